/*
 * Shows an SWT form for entering a vessel's squat inputs, checks them and opens a result dialog
 * with the computed squat. The constructor fills a SquatObject with defaults taken from the static
 * drafts in Stability and from the vessel's Particular. createPartControl builds the widgets and
 * calls refreshScreen, which copies the SquatObject into the text boxes and enables only the
 * fields for the chosen condition (shallow water, canal or channel). Changing the condition or
 * pressing Calculate runs setSquatObject, which parses the enabled boxes back into the same
 * SquatObject. Calculate then runs invalidationCheck before SquatObject.calculate and the dialog.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.dialog.SquatResultDialog;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.SquatObject;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.stability.Particular;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SquatView extends AbstractParentView implements IStabilityListener
{
	public static final String ID = "com.evratia.client.plan.stability.view.SquatView";
	public static final String HEAD = "Squat Calculation";

	private Text txtDraftAtAP;
	private Text txtDraftAtFP;
	private Text txtBreadth;
	private Text txtBlockCoefficient;
	private Text txtServiceSpeed;
	private Text txtMinKeelClearance;
	private Text txtWaterDepth;
	private Text txtCanalDepth;
	private Text txtCanalWidth;
	private Text txtChannelDepth;
	private Text txtChannelWidth;
	private Text txtNatualDepth;

	private Stability stabilityObject;
	private Particular particularObject;
	private SquatObject squatObject = new SquatObject();

	/**
	 * These indices must match the case labels 0, 1 and 2 in refreshScreen and invalidationCheck.
	 */
	private static int OPT_WATER_IDX = 0;
	private static int OPT_CANAL_IDX = 1;
	private static int OPT_CHANNEL_IDX = 2;

	/**
	 * Each string is both a radio button's text and the key that changeSquatOption compares that
	 * text against, so both sides change together.
	 */
	private static String OPT_WATER = "Shallow Water";
	private static String OPT_CANAL = "Canal";
	private static String OPT_CHANNEL = "Channel";
	private Label lblConditionTitle;
	private Composite childComp;
	private Shell shell;
	private Label imgSquat;
	
	/**
	 * Two-decimal pattern used for every displayed value except block coefficient and service
	 * speed.
	 */
	private DecimalFormat df2 = new DecimalFormat("0.00");	
	
	/**
	 * Runs before any widget exists, so setInitialValue may fill only the SquatObject; the text
	 * boxes get these values later from refreshScreen in createPartControl.
	 */
	public SquatView() {
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		setInitialValue();
	}

	/**
	 * Clears every box first, so boxes for conditions not chosen stay empty as well as disabled;
	 * setSquatObject relies on this.
	 */
	private void refreshScreen()
	{

		clearTextBox();
	
		txtDraftAtAP.setText(df2.format(squatObject.getDraftAtAP()));
		txtDraftAtFP.setText(df2.format(squatObject.getDraftAtFP()));
		txtBreadth.setText(df2.format(squatObject.getBreadth()));
		// Block coefficient and service speed are shown by string concatenation, giving Java's
		// full float text (for example 12.5) rather than two decimals.
		txtBlockCoefficient.setText(squatObject.getBlockCoefficient()+"");
		txtServiceSpeed.setText(squatObject.getServiceSpeed()+"");
		txtMinKeelClearance.setText(df2.format(squatObject.getMinKeelClearance()));

		// Exactly one branch runs for options 0 to 2; for any other value only the six common
		// boxes are filled.
		switch (squatObject.getOptionID())
		{
		case 0: // Water
			txtWaterDepth.setEnabled(true);
			txtWaterDepth.setText(df2.format(squatObject.getWaterDepth()));

			txtCanalWidth.setEnabled(false);

			txtCanalDepth.setEnabled(false);

			txtChannelWidth.setEnabled(false);

			txtChannelDepth.setEnabled(false);

			txtNatualDepth.setEnabled(false);
			break;
		case 1: // Canal
			txtCanalWidth.setEnabled(true);
			txtCanalDepth.setEnabled(true);

			txtCanalWidth.setText(df2.format(squatObject.getCanalWidth()));
			txtCanalDepth.setText(df2.format(squatObject.getCanalDepth()));

			txtWaterDepth.setEnabled(false);

			txtChannelWidth.setEnabled(false);

			txtChannelDepth.setEnabled(false);

			txtNatualDepth.setEnabled(false);
			break;
		case 2: // Channel
			txtChannelWidth.setEnabled(true);
			txtChannelDepth.setEnabled(true);
			txtNatualDepth.setEnabled(true);

			txtChannelWidth.setText(df2.format(squatObject.getChannelWidth()));
			txtChannelDepth.setText(df2.format(squatObject.getChannelDepth()));
			txtNatualDepth.setText(df2.format(squatObject.getNatualDepth()));

			txtWaterDepth.setEnabled(false);

			txtCanalWidth.setEnabled(false);

			txtCanalDepth.setEnabled(false);

			break;
		}

	}

	/**
	 * Walks only the direct children of childComp; the radio buttons live inside the group, and
	 * they are not Text anyway.
	 */
	private void clearTextBox()
	{
		for (int i = 0; i < childComp.getChildren().length; i++)
		{
			if (childComp.getChildren()[i] instanceof Text)
			{
				Text text = (Text) childComp.getChildren()[i];
				text.setText("");
			}
		}

	}

	/**
	 * Seeds the model with the shared drafts, the vessel width and service speed, a 1.0 m keel
	 * clearance and the shallow-water option, then derives the depth and width defaults.
	 */
	private void setInitialValue()
	{
		squatObject.setDraftAtAP(Stability.draftAP);
		squatObject.setDraftAtFP(Stability.draftFP);
		squatObject.setDraftAtMid(Stability.draftMid);

		/** Vessel information **/
		squatObject.setBreadth(particularObject.getWidth());
		squatObject.setServiceSpeed(particularObject.getServiceSpeed());
		squatObject.setMinKeelClearance(1.0f);
		squatObject.setOptionID(OPT_WATER_IDX);

		setWidthAndDepth();

	}

	/**
	 * With FP draft 8 and AP draft 10 the deeper one gives 10 × 1.4 = 14.0 for water, canal and
	 * channel depth, and natural depth becomes 7.0. A breadth of 32 gives 64 for both widths.
	 */
	private void setWidthAndDepth()
	{
		float fpBase = squatObject.getDraftAtFP() * 1.4f;
		float apBase = squatObject.getDraftAtAP() * 1.4f;

		// Ties pick the FP draft; the result is the same either way.
		if (squatObject.getDraftAtFP() >= squatObject.getDraftAtAP())
		{
			squatObject.setWaterDepth(fpBase);
			squatObject.setCanalDepth(fpBase);
			squatObject.setChannelDepth(fpBase);
		}
		else
		{
			squatObject.setWaterDepth(apBase);
			squatObject.setCanalDepth(apBase);
			squatObject.setChannelDepth(apBase);
		}

		squatObject.setCanalWidth(squatObject.getBreadth() * 2.0f);
		squatObject.setChannelWidth(squatObject.getBreadth() * 2.0f);

		// Must run after the channel depth is set just above, since it halves that value.
		squatObject.setNatualDepth(squatObject.getChannelDepth() * 0.5f);
	}

	@Override
	public void createPartControl(Composite parent)
	{
		// The inherited setup runs first, before the layout is replaced.
		super.createPartControl(parent);
		shell = parent.getShell();

		/** Basic -----------------------------------------**/
	      
		parent.setLayout(new FillLayout());
	    
		// The content composite gets a fixed size of 469 × 369, so scroll bars appear whenever the
		// view is smaller than that.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
	      
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
	  
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setSize(469, 369);
		
		/**** GROUP 1 *****************************************************/
		Group grpSelectCondition = new Group(childComp, SWT.NONE);
		grpSelectCondition.setText("Select Condition");
		grpSelectCondition.setBounds(10, 48, 161, 97);

		// One listener serves all three radio buttons; changeSquatOption works out which option
		// was chosen from the button's text.
		SelectionListener listner = new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				changeSquatOption(e.widget);

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		};

		Button btnRadioShallow = new Button(grpSelectCondition, SWT.RADIO);
		// Shallow water starts selected to match the option set in setInitialValue and the title
		// and image set below.
		btnRadioShallow.setSelection(true);
		btnRadioShallow.setBounds(10, 23, 108, 16);
		btnRadioShallow.setText(OPT_WATER);
		btnRadioShallow.addSelectionListener(listner);

		Button btnRadioCanal = new Button(grpSelectCondition, SWT.RADIO);
		btnRadioCanal.setBounds(10, 45, 91, 16);
		btnRadioCanal.setText(OPT_CANAL);
		btnRadioCanal.addSelectionListener(listner);

		Button btnRadioChannel = new Button(grpSelectCondition, SWT.RADIO);
		btnRadioChannel.setBounds(10, 67, 91, 16);
		btnRadioChannel.setText(OPT_CHANNEL);
		btnRadioChannel.addSelectionListener(listner);

		/**** Label Navigator *****************************************************/
		lblConditionTitle = new Label(childComp, SWT.NONE);
		lblConditionTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblConditionTitle.setBounds(18, 17, 435, 20);
		lblConditionTitle.setText(OPT_WATER + " " + "Condition");

		imgSquat = new Label(childComp, SWT.NONE);
		imgSquat.setBounds(195, 43, 250, 105);
		imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_ShallowWater.png"));

		Label lblDraftAtAp = new Label(childComp, SWT.NONE);
		lblDraftAtAp.setBounds(20, 159, 161, 20);
		lblDraftAtAp.setText("Draft at AP(m)");

		Label lblDraftAtFp = new Label(childComp, SWT.NONE);
		lblDraftAtFp.setText("Draft at FP(m)");
		lblDraftAtFp.setBounds(20, 185, 161, 20);

		Label lblBreadth = new Label(childComp, SWT.NONE);
		lblBreadth.setText("Breadth(m)");
		lblBreadth.setBounds(20, 211, 161, 20);

		Label lblBlockCoefficient = new Label(childComp, SWT.NONE);
		lblBlockCoefficient.setText("Block Coefficient");
		lblBlockCoefficient.setBounds(20, 236, 161, 20);

		Label lblServiceSpeedknt = new Label(childComp, SWT.NONE);
		lblServiceSpeedknt.setText("Service Speed(kts)");
		lblServiceSpeedknt.setBounds(20, 261, 161, 20);

		Label lblMinUnderKeel = new Label(childComp, SWT.NONE);
		lblMinUnderKeel.setText("Min under keel clearance(m)");
		lblMinUnderKeel.setBounds(20, 286, 161, 20);

		txtDraftAtAP = new Text(childComp, SWT.BORDER);
		txtDraftAtAP.setBounds(187, 159, 53, 20);

		txtDraftAtFP = new Text(childComp, SWT.BORDER);
		txtDraftAtFP.setBounds(187, 184, 53, 21);

		txtBreadth = new Text(childComp, SWT.BORDER);
		txtBreadth.setBounds(187, 211, 53, 20);

		txtBlockCoefficient = new Text(childComp, SWT.BORDER);
		txtBlockCoefficient.setBounds(187, 236, 53, 21);

		txtServiceSpeed = new Text(childComp, SWT.BORDER);
		txtServiceSpeed.setBounds(187, 260, 53, 20);

		txtMinKeelClearance = new Text(childComp, SWT.BORDER);
		txtMinKeelClearance.setBounds(187, 285, 53, 21);

		Label lblWaterDepth = new Label(childComp, SWT.NONE);
		lblWaterDepth.setText("Water Depth(m)");
		lblWaterDepth.setBounds(276, 159, 110, 20);

		txtWaterDepth = new Text(childComp, SWT.BORDER);
		txtWaterDepth.setBounds(392, 159, 53, 20);

		txtCanalDepth = new Text(childComp, SWT.BORDER);
		txtCanalDepth.setBounds(392, 184, 53, 21);

		Label lblCanalDepth = new Label(childComp, SWT.NONE);
		lblCanalDepth.setText("Canal Depth(m)");
		lblCanalDepth.setBounds(276, 185, 110, 20);

		Label lblCanalWidthm = new Label(childComp, SWT.NONE);
		lblCanalWidthm.setText("Canal Width(m)");
		lblCanalWidthm.setBounds(276, 211, 110, 20);

		txtCanalWidth = new Text(childComp, SWT.BORDER);
		txtCanalWidth.setBounds(392, 211, 53, 20);

		txtChannelDepth = new Text(childComp, SWT.BORDER);
		txtChannelDepth.setBounds(392, 236, 53, 21);

		Label lblChannelDepth = new Label(childComp, SWT.NONE);
		lblChannelDepth.setText("Channel Depth(m)");
		lblChannelDepth.setBounds(276, 236, 110, 20);

		Label lblChannelWidth = new Label(childComp, SWT.NONE);
		lblChannelWidth.setText("Channel Width(m)");
		lblChannelWidth.setBounds(276, 261, 110, 20);

		txtChannelWidth = new Text(childComp, SWT.BORDER);
		txtChannelWidth.setBounds(392, 260, 53, 20);

		txtNatualDepth = new Text(childComp, SWT.BORDER);
		txtNatualDepth.setBounds(392, 285, 53, 21);

		Label lblNaturalDepth = new Label(childComp, SWT.NONE);
		lblNaturalDepth.setText("Natural Depth(m)");
		lblNaturalDepth.setBounds(276, 286, 110, 20);

		Button btnCalculate = new Button(childComp, SWT.NONE);
		// This reacts to mouse release, not to a selection event, so activating the button from
		// the keyboard does not calculate.
		btnCalculate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e)
			{
				calculateSquat();
			}
		});
		btnCalculate.setBounds(295, 322, 76, 25);
		btnCalculate.setText("Calculate");

		Button btnClose = new Button(childComp, SWT.NONE);
		btnClose.setText("Close");
		btnClose.setBounds(377, 322, 76, 25);
		parent.setBackground(SharedColors.COLOR_WHITE);
		setSelectionListner(parent);
		
		// refreshScreen must come after every text box exists, since it writes to all of them.
		parentComp.setContent(childComp);

		refreshScreen();

	}

	/**
	 * A deselected button is ignored; the selected button's label picks the option. Any label
	 * other than the first two falls through to Channel.
	 */
	protected void changeSquatOption(Widget widget)
	{
		// SWT reports selection changes on radio buttons for both the button turned off and the
		// one turned on, which is why the check at the next step is needed.
		if (!(widget instanceof Button)) return;

		Button button = (Button) widget;
		if (!button.getSelection()) return;
		String optionLabel = button.getText();

		String conditionWord = "Condition";

		if (optionLabel.equals(OPT_WATER))
		{
			squatObject.setOptionID(OPT_WATER_IDX);

			lblConditionTitle.setText(OPT_WATER + " " + conditionWord);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_ShallowWater.png"));
		}
		else if (optionLabel.equals(OPT_CANAL))
		{
			squatObject.setOptionID(OPT_CANAL_IDX);

			lblConditionTitle.setText(OPT_CANAL + " " + conditionWord);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_Canal.png"));
		}
		else
		{
			squatObject.setOptionID(OPT_CHANNEL_IDX);

			lblConditionTitle.setText(OPT_CHANNEL + " " + conditionWord);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_Channel.png"));
		}

		// The model's option is already the new one here, but the boxes still have the old enabled
		// states, so this saves what the user typed into the previous condition's fields. If any
		// enabled box fails to parse, nothing is saved, and the refresh then overwrites the boxes
		// with the last stored values.
		setSquatObject();
		refreshScreen();
	}

	/**
	 * On failure it only prints to standard output and returns; no dialog opens and no message
	 * reaches the user.
	 */
	protected void calculateSquat()
	{
		boolean ret = setSquatObject();
		if (!ret)
		{
			System.out.println("Set Error");
			return;
		}

		ret = invalidationCheck();
		if (!ret)
		{
			System.out.println("Condition Error");
			return;
		}

		// Runs only after both the parse and the range checks pass, so the dialog always shows a
		// result computed from checked inputs.
		squatObject.calculate();

		new SquatResultDialog(shell, squatObject).open();
	}

	/**
	 * Either all values are stored or none are, because parsing is checked for every enabled box
	 * before any setter runs. The six common boxes are always stored.
	 */
	private boolean setSquatObject()
	{
		if (!isAllFloatValue())
		{
			System.out.println("Not float value");
			return false;
		}

		float value;

		value = getTextValue(txtDraftAtAP);
		squatObject.setDraftAtAP(value);

		value = getTextValue(txtDraftAtFP);
		squatObject.setDraftAtFP(value);

		value = getTextValue(txtBreadth);
		squatObject.setBreadth(value);

		value = getTextValue(txtBlockCoefficient);
		squatObject.setBlockCoefficient(value);

		value = getTextValue(txtServiceSpeed);
		squatObject.setServiceSpeed(value);

		value = getTextValue(txtMinKeelClearance);
		squatObject.setMinKeelClearance(value);

		// Disabled fields were emptied by refreshScreen, so only the enabled ones are stored.
		value = getTextValue(txtWaterDepth);
		// Each value is still parsed even when disabled, but an empty box parses to 0 through
		// getTextValue and the value is then dropped.
		if (txtWaterDepth.getEnabled()) squatObject.setWaterDepth(value);

		value = getTextValue(txtCanalWidth);
		if (txtCanalWidth.getEnabled()) squatObject.setCanalWidth(value);

		value = getTextValue(txtCanalDepth);
		if (txtCanalDepth.getEnabled()) squatObject.setCanalDepth(value);

		value = getTextValue(txtChannelWidth);
		if (txtChannelWidth.getEnabled()) squatObject.setChannelWidth(value);

		value = getTextValue(txtChannelDepth);
		if (txtChannelDepth.getEnabled()) squatObject.setChannelDepth(value);

		value = getTextValue(txtNatualDepth);
		if (txtNatualDepth.getEnabled()) squatObject.setNatualDepth(value);

		return true;
	}

	/**
	 * An empty box counts as 0. Any other text goes through Float.valueOf, which throws on text
	 * that is not a number.
	 */
	private float getTextValue(Text text)
	{
		if ("".equals(text.getText())) return 0.0f;
		else
			return Float.valueOf(text.getText()).floatValue();
	}

	/**
	 * Drafts must lie in (0, hull depth], block coefficient in (0, 1] and speed above 0. The
	 * condition depth must then lie strictly between the deeper draft plus keel clearance and 1.5
	 * times that draft. With drafts 10 and 8 and clearance 1.0, the depth must be above 11 and
	 * below 15, so the 14.0 default passes. With a draft of 2, the default 2.8 fails because it is
	 * not above 3.0.
	 */
	private boolean invalidationCheck()
	{
		// Drafts are checked against the vessel's Particular depth, not against any value entered
		// on the form.
		if (squatObject.getDraftAtAP() > particularObject.getDepth() || squatObject.getDraftAtAP() <= 0)
		{
			return false;
		}

		if (squatObject.getDraftAtFP() > particularObject.getDepth() || squatObject.getDraftAtFP() <= 0)
		{
			return false;
		}

		if (squatObject.getBlockCoefficient() > 1 || squatObject.getBlockCoefficient() <= 0)
		{
			return false;
		}

		if (squatObject.getServiceSpeed() <= 0)
		{
			return false;
		}

		float basisDraft = 0.0f;

		// the deeper of the two drafts is the basis
		if (squatObject.getDraftAtFP() >= squatObject.getDraftAtAP())
			basisDraft = squatObject.getDraftAtFP();
		else
			basisDraft = squatObject.getDraftAtAP();

		switch (squatObject.getOptionID())
		{
		case 0: // water
			// The lower bound uses the entered keel clearance, which is not range checked, so a
			// large clearance can leave no valid depth.
			if (squatObject.getWaterDepth() <= basisDraft + squatObject.getMinKeelClearance())
			{
				return false;
			}
			if (squatObject.getWaterDepth() >= basisDraft * 1.5)
			{
				return false;
			}
			break;
		case 1: // canal
			if (squatObject.getCanalDepth() <= basisDraft + squatObject.getMinKeelClearance())
			{
				return false;
			}
			if (squatObject.getCanalDepth() >= basisDraft * 1.5)
			{
				return false;
			}
			// Width is compared with the vessel width from Particular rather than the breadth
			// typed into the form.
			if (squatObject.getCanalWidth() <= particularObject.getWidth())
			{
				return false;
			}
			break;
		case 2: // channel
			if (squatObject.getChannelDepth() <= basisDraft + squatObject.getMinKeelClearance())
			{
				return false;
			}
			if (squatObject.getChannelDepth() >= basisDraft * 1.5)
			{
				return false;
			}
			if (squatObject.getChannelWidth() <= particularObject.getWidth())
			{
				return false;
			}
			// A natural depth equal to the channel depth is allowed; only a greater one fails.
			if (squatObject.getNatualDepth() > squatObject.getChannelDepth())
			{
				return false;
			}
			break;
		}

		return true;
	}

	/**
	 * Only enabled boxes are checked. Float.valueOf throws on an empty string, so an enabled box
	 * left empty fails here, while getTextValue would have read it as 0.
	 */
	private boolean isAllFloatValue()
	{
		for (int i = 0; i < childComp.getChildren().length; i++)
		{
			if (childComp.getChildren()[i] instanceof Text)
			{
				Text text = (Text) childComp.getChildren()[i];

				if (text.getEnabled())
				{
					String txtValue = text.getText();

					try
					{
						Float.valueOf(txtValue).floatValue();
					}
					catch (Exception e)
					{
						return false;
					}
				}
			}
		}

		return true;
	}

	

	@Override
	public void setFocus()
	{
		super.setFocus();
	}

	/**
	 * Stability and tank change notifications are ignored, so the form keeps the drafts read when
	 * the view was constructed.
	 */
	@Override
	public void changeStabilityResult()
	{

	}
	
	@Override
	public void changeTankResult() {
		// do nothing	
	}

}
