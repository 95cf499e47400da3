/*
 * Shows a modal weight-configuration dialog whose widgets are placed at fixed pixel positions, and
 * keeps it in step with two boolean preferences in the plug-in's preference store.
 * createDialogArea builds a weight-color radio pair and a checkbox, then initWeightOption loads
 * the stored values into them. On OK, buttonPressed writes the widget states back through
 * setNewWeightOption before the base class closes the dialog; Cancel closes without writing
 * anything. The key plan.change.weight.color is also read and written by PlanConfigDialog, so each
 * dialog shows the choice last saved by the other.
 */
package com.evratia.client.plan.preference.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ConfigWeightDialog extends Dialog {
	/**
	 * The two radio buttons share one Group parent, so SWT keeps a user's click mutually exclusive
	 * between them. Only the lane button's state is persisted, and the pod button is always its
	 * complement.
	 */
	private Button optWgtColorLane;
	private Button optWgtColorPod;
	
	/**
	 * Checkbox backed by the preference plan.simulate.weight, which is read in initWeightOption
	 * and written in setNewWeightOption.
	 */
	private Button chkApplyLI;
	 
	public ConfigWeightDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Builds every widget first and only then loads the stored values. The order matters because
	 * initWeightOption dereferences the button fields, which stay null until this method has
	 * created them.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		parent.setBackground(SharedColors.COLOR_WHITE);
		Composite container = (Composite) super.createDialogArea(parent);
		container.setBackground(SharedColors.COLOR_WHITE);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 5;
		// With a null layout, each child is placed only by its own setBounds call. Moving or
		// resizing a widget therefore means editing its pixel rectangle by hand.
		container.setLayout(null);
		
		Group grpWeightColorOptionna = new Group(container, SWT.NONE);
		grpWeightColorOptionna.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpWeightColorOptionna.setBackground(SharedColors.COLOR_WHITE);
		// This group spans y 5 to 197, and the second group starts at y 203, leaving a 6 pixel gap
		// between them.
		grpWeightColorOptionna.setBounds(5, 5, 404, 192);
		grpWeightColorOptionna.setText("Weight Color Option(N,A)");
		grpWeightColorOptionna.setLayout(null);
		
		Label pleaseChooseWeightLabel_2 = new Label(grpWeightColorOptionna, SWT.NONE);
		pleaseChooseWeightLabel_2.setBounds(10, 25, 369, 16);
		pleaseChooseWeightLabel_2.setBackground(SharedColors.COLOR_WHITE);
		pleaseChooseWeightLabel_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_2.setText("Please choose weight color option for change color of 'N', 'A'.");
		
		Label pleaseChooseWeightLabel_1_3 = new Label(grpWeightColorOptionna, SWT.NONE);
		pleaseChooseWeightLabel_1_3.setBounds(30, 47, 342, 16);
		pleaseChooseWeightLabel_1_3.setBackground(SharedColors.COLOR_WHITE);
		pleaseChooseWeightLabel_1_3.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_3.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_3.setText("\"Don't using weight color\" means that weight group(N,A)");
		
		Label pleaseChooseWeightLabel_1_1_2 = new Label(grpWeightColorOptionna, SWT.NONE);
		pleaseChooseWeightLabel_1_1_2.setBounds(50, 62, 354, 16);
		pleaseChooseWeightLabel_1_1_2.setBackground(SharedColors.COLOR_WHITE);
		pleaseChooseWeightLabel_1_1_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1_2.setText("will be applied POD color instead of weight color.");	
		
		Label pleaseChooseWeightLabel_1_2_1 = new Label(grpWeightColorOptionna, SWT.NONE);
		pleaseChooseWeightLabel_1_2_1.setBounds(30, 84, 342, 16);
		pleaseChooseWeightLabel_1_2_1.setBackground(SharedColors.COLOR_WHITE);
		pleaseChooseWeightLabel_1_2_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_2_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_2_1.setText("\"Using color by weight\" means that");
		
		Label pleaseChooseWeightLabel_1_1_1_1 = new Label(grpWeightColorOptionna, SWT.NONE);
		pleaseChooseWeightLabel_1_1_1_1.setBounds(50, 99, 342, 16);
		pleaseChooseWeightLabel_1_1_1_1.setBackground(SharedColors.COLOR_WHITE);
		pleaseChooseWeightLabel_1_1_1_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1_1_1.setText("weight group color will be applied by service lane.");			

		// The nested Group gives the radio buttons their own parent, which makes them a radio set
		// separate from anything else in the dialog.
		Group grpWeightColorOption = new Group(grpWeightColorOptionna, SWT.NONE);
		grpWeightColorOption.setBounds(10, 121, 352, 50);
		grpWeightColorOption.setBackground(SharedColors.COLOR_WHITE);
		grpWeightColorOption.setLayout(null);
		
		optWgtColorPod = new Button(grpWeightColorOption, SWT.RADIO);
		optWgtColorPod.setBounds(8, 20, 153, 16);
		// This default is always overwritten by initWeightOption, which runs at the end of
		// createDialogArea.
		optWgtColorPod.setSelection(true);
		optWgtColorPod.setFont(SharedColors.SYSTEM_FONT_9_B);
		optWgtColorPod.setText("Don't using weight color");
		
		optWgtColorLane = new Button(grpWeightColorOption, SWT.RADIO);
		optWgtColorLane.setBounds(200, 20, 142, 16);
		optWgtColorLane.setFont(SharedColors.SYSTEM_FONT_9_B);
		optWgtColorLane.setText("Using color by weight"); 
		
		
		Group grpApplyWeightGroup = new Group(container, SWT.NONE);
		grpApplyWeightGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpApplyWeightGroup.setBackground(SharedColors.COLOR_WHITE);
		// At y 203 with height 106, this group ends at y 309, inside the fixed initial size.
		grpApplyWeightGroup.setBounds(5, 203, 404, 106);
		grpApplyWeightGroup.setText("Apply Weight Group ( N-None )");
		grpApplyWeightGroup.setLayout(null);
		
		Label itWillbeLabel = new Label(grpApplyWeightGroup, SWT.NONE);
		itWillbeLabel.setBackground(SharedColors.COLOR_WHITE);
		itWillbeLabel.setBounds(10, 30, 388, 15);
		itWillbeLabel.setText("It will be apllied the registered weight in the \"Weight Simlulation Menu\". ");
		itWillbeLabel.setForeground(SharedColors.COLOR_0_64_128);
		itWillbeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		
		Group grpApplyOption = new Group(grpApplyWeightGroup, SWT.NONE);
		grpApplyOption.setBackground(SharedColors.COLOR_WHITE);
		grpApplyOption.setBounds(10, 48, 217, 48);
		
		
		chkApplyLI = new Button(grpApplyOption, SWT.CHECK);
		chkApplyLI.setBounds(10, 20, 201, 15);
		chkApplyLI.setFont(SharedColors.SYSTEM_FONT_9_B);
		chkApplyLI.setText("Apply weight when LI planning");
		
		// This call must stay after the widget construction above, because it sets selections on
		// the fields created there.
		initWeightOption();

		return container;
	}
	/**
	 * Copies the stored preferences into the widgets. getBoolean yields false for a key with no
	 * stored or default value, so an empty store opens with the pod option selected and the
	 * checkbox cleared. Both radio buttons are set explicitly because calling setSelection on one
	 * radio does not clear its sibling.
	 */
	private void initWeightOption(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean wgtColor = store.getBoolean("plan.change.weight.color");
		this.chkApplyLI.setSelection( store.getBoolean("plan.simulate.weight") );
		if(!wgtColor){
			this.optWgtColorPod.setSelection(true);
			this.optWgtColorLane.setSelection(false);
		}else{
			this.optWgtColorPod.setSelection(false);
			this.optWgtColorLane.setSelection(true);
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(SharedColors.COLOR_WHITE);
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	@Override
	protected Point getInitialSize() {
		// The fixed 424 by 397 size holds the 404-wide groups plus their 5 pixel offset, with the
		// groups ending at y 309.
		return new Point(424, 397);
	}
	
	@Override
    protected void configureShell( Shell newShell ) {
		newShell.setBackground(SharedColors.COLOR_WHITE);
		super.configureShell( newShell );
        newShell.setText( "Weight Config" );
        newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Plan/Plan_weight_s.png"));
    }
	
	/**
	 * Saving must come before super.buttonPressed, because for OK the base class closes the dialog
	 * and disposes the widgets whose selection setNewWeightOption reads. Any other button, such as
	 * Cancel, leaves the store unchanged.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			this.setNewWeightOption();
		} 
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Writes only the lane radio's state: true means color by weight and false means pod color.
	 * This matches how initWeightOption reads the value back.
	 */
	private void setNewWeightOption(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("plan.change.weight.color", this.optWgtColorLane.getSelection());
		store.setValue("plan.simulate.weight", this.chkApplyLI.getSelection() );
	}	
}
