/*
 * Lets the user enter a vessel's drafts, breadth, block coefficient, speed and waterway
 * dimensions, checks them against the vessel's particulars, then runs a squat calculation and
 * shows the result in a dialog. The constructor seeds a single SquatObject model from the
 * stability drafts and vessel particulars, with a shallow-water default and derived depths and
 * widths. createPartControl builds the widgets and ends with refreshScreen, which copies the model
 * into the text fields and enables only the fields the selected condition uses. Picking a radio
 * button, or pressing Calculate, first copies the edited fields back into the model, so the model
 * and the enabled state of the fields are the state every method shares.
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
import org.eclipse.swt.events.SelectionAdapter;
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

public class SquatView extends AbstractParentView implements IStabilityListener {
	public final static String ID = "com.evratia.client.plan.stability.view.SquatView";
	
	public final static String HEAD = "Squat Calculation";
	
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
	/**
	 * The one model that the fields, validation and result dialog all read and write; it persists
	 * across option changes so entered values survive a switch.
	 */
	private SquatObject squatObject = new SquatObject();
	
	/**
	 * These indices are the option IDs stored in the model and must match the case labels in
	 * refreshScreen and invalidationCheck.
	 */
	private static int OPT_WATER_IDX = 0;
	private static int OPT_CANAL_IDX = 1;
	private static int OPT_CHANNEL_IDX = 2;
	/**
	 * These strings are both the radio button captions and the keys changeSquatOption compares
	 * against, so a caption change must go through these constants.
	 */
	private static String OPT_WATER = "Shallow Water";
	private static String OPT_CANAL = "Canal";
	private static String OPT_CHANNEL = "Channel";
	
	private Label lblConditionTitle;
	private Composite childComp;
	private Shell shell;
	private Label imgSquat;

	/**
	 * Two-decimal format for the metre fields shown in refreshScreen.
	 */
	private DecimalFormat df2 = new DecimalFormat("0.00");
	
	public SquatView() {
		// Only the model is filled here; the widgets don't exist until createPartControl runs.
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		setInitialValue();
	}

	/**
	 * Must run only after createPartControl has created the fields. Block coefficient and speed
	 * are shown by string concatenation, so they keep full float precision rather than two
	 * decimals.
	 */
	private void refreshScreen() {
		// Blanks every field first, so fields the current option disables stay empty; getTextValue
		// later reads those blanks as 0.
		clearTextBox();
		
		txtDraftAtAP.setText(df2.format(squatObject.getDraftAtAP()));
		txtDraftAtFP.setText(df2.format(squatObject.getDraftAtFP()));
		txtBreadth.setText(df2.format(squatObject.getBreadth()));
		txtBlockCoefficient.setText(squatObject.getBlockCoefficient()+"");
		txtServiceSpeed.setText(squatObject.getServiceSpeed()+"");
		txtMinKeelClearance.setText(df2.format(squatObject.getMinKeelClearance()));
	
		// An option ID outside 0–2 matches no case, which leaves all depth and width fields blank
		// with their enabled state unchanged.
		switch(squatObject.getOptionID()) {
		case 0 : //Shallow Water
			txtWaterDepth.setEnabled(true);
			txtWaterDepth.setText(df2.format(squatObject.getWaterDepth()));
			txtCanalWidth.setEnabled(false);
			txtCanalDepth.setEnabled(false);
			txtChannelWidth.setEnabled(false);
			txtChannelDepth.setEnabled(false);
			txtNatualDepth.setEnabled(false);
			break;
		case 1 : //Canal
			txtCanalWidth.setEnabled(true);
			txtCanalDepth.setEnabled(true);
			
			txtCanalWidth.setText(df2.format(squatObject.getCanalWidth()));
			txtCanalDepth.setText(df2.format(squatObject.getCanalDepth()));
			
			txtWaterDepth.setEnabled(false);
			txtChannelWidth.setEnabled(false);
			txtChannelDepth.setEnabled(false);
			txtNatualDepth.setEnabled(false);
			break;
		case 2 : //Channel 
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
	
	private void clearTextBox() {
		// Only direct children of childComp are scanned; every text field is created there, while
		// the group holds only radio buttons.
		for(int i=0 ; i<childComp.getChildren().length ; i++) {
			if(childComp.getChildren()[i] instanceof Text) {
				Text text = (Text)childComp.getChildren()[i];
				text.setText("");
			}
		}
	}
	
	private void setInitialValue() {
		// Drafts come from static fields on Stability, not from the stabilityObject fetched in the
		// constructor.
		squatObject.setDraftAtAP(Stability.draftAP);
		squatObject.setDraftAtFP(Stability.draftFP);
		squatObject.setDraftAtMid(Stability.draftMid);
		
		squatObject.setBreadth(particularObject.getWidth());
		squatObject.setServiceSpeed(particularObject.getServiceSpeed());
		// A default minimum keel clearance of 1 m, which invalidationCheck adds to the basis
		// draft.
		squatObject.setMinKeelClearance(1);
		
	
		squatObject.setOptionID(OPT_WATER_IDX);
		setWidthAndDepth();
	}
	
	/**
	 * Uses the deeper of the two drafts times 1.4 as every depth. Example: FP 8, AP 7.5 gives 11.2
	 * for water, canal and channel depth; breadth 32 gives widths of 64 and natural depth 11.2 ×
	 * 0.5 = 5.6. With the default 1 m clearance, 11.2 lies inside the range invalidationCheck
	 * accepts, which is more than 9 and less than 12.
	 */
	private void setWidthAndDepth() {
		float fpBase = squatObject.getDraftAtFP() * 1.4f;
		float apBase = squatObject.getDraftAtAP() * 1.4f;

		if(squatObject.getDraftAtFP()>=squatObject.getDraftAtAP()) {
			squatObject.setWaterDepth(fpBase);
			squatObject.setCanalDepth(fpBase);
			squatObject.setChannelDepth(fpBase);
		}
		else {
			squatObject.setWaterDepth(apBase);
			squatObject.setCanalDepth(apBase);
			squatObject.setChannelDepth(apBase);
		}
		
		squatObject.setCanalWidth(squatObject.getBreadth() * 2);
		squatObject.setChannelWidth(squatObject.getBreadth() * 2);
		// Must follow setChannelDepth above, because it halves the value just stored.
		squatObject.setNatualDepth(squatObject.getChannelDepth() * 0.5f);	
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		shell = parent.getShell();
		parent.setLayout(new FillLayout());
		
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		childComp = new Composite(parentComp, SWT.NONE);
		// Fixed size larger than needed at small view sizes, so the ScrolledComposite shows scroll
		// bars instead of squeezing the layout.
		childComp.setSize(469, 369);
		
		//Group Condition
		Group grpSelectCondition = new Group(childComp, SWT.NONE);
		grpSelectCondition.setText("Select Condition");
		grpSelectCondition.setBounds(10, 48, 161, 97);
		
		// One listener serves all three radios; changeSquatOption tells them apart by caption.
		SelectionListener listner = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				changeSquatOption(e.widget);
			}
		};
		
		Button btnRadioShallow = new Button(grpSelectCondition, SWT.RADIO);
		// Matches the OPT_WATER_IDX option that setInitialValue stores.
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
		
		//Label Condition title 
		lblConditionTitle = new Label(childComp, SWT.NONE);
		lblConditionTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblConditionTitle.setBounds(18, 17, 435, 20);
		lblConditionTitle.setText(OPT_WATER + " " + "Condition");
			
		//Image 
		imgSquat = new Label(childComp, SWT.NONE);
		imgSquat.setBounds(195, 43, 250, 105);
		imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_ShallowWater.png"));
		
		//Left Side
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
		
		//Right Side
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
		
		
		//Calculate button
		Button btnCalculate = new Button (childComp, SWT.NONE);
		// Runs on mouse release only; a keyboard press of the button delivers no mouseUp event.
		btnCalculate.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				calculateSquat();
			}
		});
		btnCalculate.setBounds(295, 322, 76, 25);
		btnCalculate.setText("Calculate");

		//close button
		Button btnClose = new Button(childComp, SWT.NONE);
		btnClose.setText("Close");
		btnClose.setBounds(377, 322, 76, 25);
			
		parent.setBackground(SharedColors.COLOR_WHITE);
		setSelectionListner(parent);

		parentComp.setContent(childComp);
		
		// Kept last, since it writes into the text fields created above.
		refreshScreen();
	}

	protected void changeSquatOption(Widget widget) {
		if(!(widget instanceof Button)) return;
		
		Button button = (Button)widget;
		// SWT sends a selection event to the radio being cleared as well as the one being set;
		// this skips the cleared one.
		if(!button.getSelection()) return;
		String optionLabel = button.getText();
		String conditionText = "Condition";
		if(optionLabel.equals(OPT_WATER)) {
			squatObject.setOptionID(OPT_WATER_IDX);
			lblConditionTitle.setText(OPT_WATER + " "+ conditionText);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_ShallowWater.png"));
		}
		else if(optionLabel.equals(OPT_CANAL)) {
			squatObject.setOptionID(OPT_CANAL_IDX);
			lblConditionTitle.setText(OPT_CANAL + " "+ conditionText);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_Canal.png"));
		}
		else {
			squatObject.setOptionID(OPT_CHANNEL_IDX);
			lblConditionTitle.setText(OPT_CHANNEL + " "+ conditionText);
			imgSquat.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Squat_Channel.png"));
		}
		
		// Runs before refreshScreen, while the fields still have the enabled state of the previous
		// option, so the values edited for that option are saved into the model. Its result is
		// ignored: if any enabled field fails to parse, nothing is copied and refreshScreen then
		// shows the model's older values.
		setSquatObject();
		refreshScreen();
	}

	/**
	 * Parse, then validate, then calculate; a failure at either check only prints to standard
	 * output and opens no dialog.
	 */
	protected void calculateSquat() {
		boolean ret = setSquatObject();
		if(!ret) {
			System.out.println("Set Error");
			return;
		}
		
		ret = invalidationCheck();
		if(!ret) {
			System.out.println("Condition Error");
			return;
		}
		
		squatObject.calculate();
		SquatResultDialog dlg = new SquatResultDialog(shell, squatObject);
		dlg.open();
	}

	/**
	 * The six vessel fields are always copied. A depth or width field is copied only when it is
	 * enabled for the current option.
	 */
	private boolean setSquatObject() {
		// Every enabled field is checked before anything is written, so a parse failure leaves the
		// model untouched.
		if(!isAllFloatValue()) {
			System.out.println("Not float value");
			return false;
		}
		
		float value = getTextValue(txtDraftAtAP);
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
		
		// Disabled fields are still read (blank gives 0) but discarded, so the model keeps the
		// values derived by setWidthAndDepth or entered under another option.
		value = getTextValue(txtWaterDepth);
		if(txtWaterDepth.getEnabled()) squatObject.setWaterDepth(value);
		
		value = getTextValue(txtCanalWidth);
		if(txtCanalWidth.getEnabled()) squatObject.setCanalWidth(value);
		
		value = getTextValue(txtCanalDepth);
		if(txtCanalDepth.getEnabled()) squatObject.setCanalDepth(value);
		
		value = getTextValue(txtChannelWidth);
		if(txtChannelWidth.getEnabled()) squatObject.setChannelWidth(value);
		
		value = getTextValue(txtChannelDepth);
		if(txtChannelDepth.getEnabled()) squatObject.setChannelDepth(value);
		
		value = getTextValue(txtNatualDepth);
		if(txtNatualDepth.getEnabled()) squatObject.setNatualDepth(value);

		return true;
	}
	
	/**
	 * Blank gives 0; any other non-numeric text makes Float.valueOf throw NumberFormatException,
	 * so callers check with isAllFloatValue first.
	 */
	private float getTextValue(Text text) {
		if("".equals(text.getText())) return 0;
		return Float.valueOf(text.getText());
	}
	
	
	/**
	 * Returns false on the first rule broken. Drafts must be in (0, vessel depth], block
	 * coefficient in (0, 1] and speed above 0.
	 */
	private boolean invalidationCheck() {
		if(squatObject.getDraftAtAP()>particularObject.getDepth() || squatObject.getDraftAtAP()<=0) return false;
		if(squatObject.getDraftAtFP()>particularObject.getDepth() || squatObject.getDraftAtFP()<=0) return false;
		if(squatObject.getBlockCoefficient()>1 || squatObject.getBlockCoefficient()<=0) return false;
		if(squatObject.getServiceSpeed()<=0) return false;
		
		// The deeper draft is the basis. Example: FP 8, AP 7.5 and clearance 1 require a depth
		// above 9 and below 12. Once clearance is half the basis draft or more, no depth passes:
		// basis 2 with clearance 1 needs more than 3 and less than 3.
		float basisDraft = 0;
		if(squatObject.getDraftAtFP()>=squatObject.getDraftAtAP())basisDraft = squatObject.getDraftAtFP();
		else basisDraft = squatObject.getDraftAtAP();
		
		switch(squatObject.getOptionID()) {
		case 0: //Water
			if(squatObject.getWaterDepth()<=(basisDraft + squatObject.getMinKeelClearance())) return false;
			if(squatObject.getWaterDepth()>=(basisDraft * 1.5)) return false;
			break;
		case 1: //Canal
			if(squatObject.getCanalDepth()<=(basisDraft + squatObject.getMinKeelClearance())) return false;
			if(squatObject.getCanalDepth()>=(basisDraft * 1.5)) return false;
			// Width is compared with the vessel's particular width, not with the breadth typed
			// into the form.
			if(squatObject.getCanalWidth()<=particularObject.getWidth()) return false;
			break;
		case 2: //Channel
			if(squatObject.getChannelDepth()<=(basisDraft + squatObject.getMinKeelClearance())) return false;
			if(squatObject.getChannelDepth()>=(basisDraft * 1.5)) return false;
			if(squatObject.getChannelWidth()<=particularObject.getWidth()) return false;
			// Natural depth may equal the channel depth but not exceed it.
			if(squatObject.getNatualDepth()>squatObject.getChannelDepth()) return false;
			break;
		}
		
		return true;
	}

	private boolean isAllFloatValue() {
		for(int i=0 ; i<childComp.getChildren().length ; i++) {
			if(childComp.getChildren()[i] instanceof Text) {
				Text text = (Text)childComp.getChildren()[i];
				if(text.getEnabled()) {
					String txtValue = text.getText();
					try {
						// An empty enabled field fails here too, because Float.valueOf rejects an
						// empty string.
						Float.valueOf(txtValue).floatValue();
					}catch(Exception e) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public void setFocus() {
		super.setFocus();
	}

	/**
	 * Does nothing, so changes in stability or tank results don't update this view's fields.
	 */
	@Override
	public void changeStabilityResult() {
		
	}

	@Override
	public void changeTankResult() {
		
	}
	
}
