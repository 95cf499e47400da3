/*
 * Shows a modal dialog with two tabs, each holding fixed-position labels and a radio pair, and
 * keeps those pairs in step with two boolean preferences. createDialogArea builds both tab pages
 * and then calls initWeightOption to select one radio in each pair from the preference store. On
 * OK, buttonPressed saves both choices through setNewWeightOption before the base class closes the
 * dialog, while Cancel saves nothing. The key plan.change.weight.color is the same one
 * ConfigWeightDialog edits, whereas plan.option.weight is handled only here.
 */
package com.evratia.client.plan.preference.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class PlanConfigDialog extends Dialog {
	/**
	 * Radio pair for plan.option.weight: true selects wgtGroup and false selects wgtPol. Only
	 * wgtGroup's state is saved, and wgtPol is implied as its complement.
	 */
	private Button wgtGroup;
	private Button wgtPol;
	
	/**
	 * Radio pair for plan.change.weight.color, which is saved through optWgtColorLane's state
	 * alone.
	 */
	private Button optWgtColorLane;
	private Button optWgtColorPod;
	 
	public PlanConfigDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
	    // FillLayout makes the tab folder fill the whole dialog area. The page composites get no
	    // layout, so their children rely on setBounds.
	    container.setLayout(new FillLayout());
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		// Tab order follows TabItem creation, so this tab comes first even though its page
		// composite is built after the color tab's page.
		TabItem weightOptionTabItem = new TabItem(tabFolder, SWT.NONE);
		weightOptionTabItem.setText("Weight Group Option");
		
		TabItem weightColorOptionTabItem = new TabItem(tabFolder, SWT.NONE);
		weightColorOptionTabItem.setText("Weight Color Option (N,A)");
		
		Composite composite_1 = new Composite(tabFolder, SWT.NONE);
		// SWT only accepts a control here whose parent is the tab folder itself, which is why
		// composite_1 is created with tabFolder as its parent.
		weightColorOptionTabItem.setControl(composite_1);
		
		Label pleaseChooseWeightLabel_2 = new Label(composite_1, SWT.NONE);
		pleaseChooseWeightLabel_2.setBounds(10, 10, 369, 16);
		pleaseChooseWeightLabel_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_2.setText("Please choose weight color option for change color of 'N', 'A'.");
		
		Label pleaseChooseWeightLabel_1_3 = new Label(composite_1, SWT.NONE);
		pleaseChooseWeightLabel_1_3.setBounds(10, 32, 342, 16);
		pleaseChooseWeightLabel_1_3.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_3.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_3.setText("\"Don't using weigh color\" means that weigh group(N,A)");
		
		Label pleaseChooseWeightLabel_1_1_2 = new Label(composite_1, SWT.NONE);
		pleaseChooseWeightLabel_1_1_2.setBounds(25, 47, 354, 16);
		pleaseChooseWeightLabel_1_1_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1_2.setText("will be applied POD color instead of weight color");	
		
		Label pleaseChooseWeightLabel_1_2_1 = new Label(composite_1, SWT.NONE);
		pleaseChooseWeightLabel_1_2_1.setBounds(10, 69, 342, 16);
		pleaseChooseWeightLabel_1_2_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_2_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_2_1.setText("\"Using color by weight\" means that");
		
		Label pleaseChooseWeightLabel_1_1_1_1 = new Label(composite_1, SWT.NONE);
		pleaseChooseWeightLabel_1_1_1_1.setBounds(25, 84, 342, 16);
		pleaseChooseWeightLabel_1_1_1_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1_1_1.setText("weight group color will be applied by service lane.");			

		// Giving each radio pair its own Group parent keeps the pairs independent, so choosing a
		// color option does not clear the weight-group choice.
		Group group_1 = new Group(composite_1, SWT.NONE);
		group_1.setBounds(25, 106, 327, 41);
		
		optWgtColorPod = new Button(group_1, SWT.RADIO);
		// This default is overwritten by initWeightOption at the end of createDialogArea.
		optWgtColorPod.setSelection(true);
		optWgtColorPod.setFont(SharedColors.SYSTEM_FONT_9_B);
		optWgtColorPod.setBounds(10, 15, 159, 16);
		optWgtColorPod.setText("Don't using weigh color");
		
		optWgtColorLane = new Button(group_1, SWT.RADIO);
		optWgtColorLane.setFont(SharedColors.SYSTEM_FONT_9_B);
		optWgtColorLane.setBounds(169, 15, 148, 16);
		optWgtColorLane.setText("Using color by weight"); 
		
		Composite composite = new Composite(tabFolder, SWT.NONE);
		weightOptionTabItem.setControl(composite);
		
		Label pleaseChooseWeightLabel = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel.setText("Please choose weight group option for apply weight when planning.");
		pleaseChooseWeightLabel.setBounds(10, 10, 369, 16);
		
		Label pleaseChooseWeightLabel_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1.setBounds(10, 32, 342, 16);
		pleaseChooseWeightLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1.setText("\"Using weight group\" means that");
		
		Label pleaseChooseWeightLabel_1_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1.setBounds(25, 47, 354, 16);
		pleaseChooseWeightLabel_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1.setText("container weight will be applied weight group by service lane.");
		
		Label pleaseChooseWeightLabel_1_2 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_2.setBounds(10, 69, 342, 16);
		pleaseChooseWeightLabel_1_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_2.setText("\"Using weight by POL\" means that");
		
		Label pleaseChooseWeightLabel_1_1_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_1_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_1.setBounds(25, 84, 342, 16);
		pleaseChooseWeightLabel_1_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1_1.setText("container weight will be applied registered weight by POL.");			

		Group group = new Group(composite, SWT.NONE);
		group.setBounds(25, 106, 309, 41);
		
		// Neither button in this pair gets a default selection here; initWeightOption selects
		// exactly one of them in both of its branches.
		wgtGroup = new Button(group, SWT.RADIO);
		wgtGroup.setBounds(10, 15, 130, 16);
		wgtGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		wgtGroup.setText("Using weight Group");
		
		wgtPol = new Button(group, SWT.RADIO);
		wgtPol.setBounds(160, 15, 130, 16);
		wgtPol.setFont(SharedColors.SYSTEM_FONT_9_B);
		wgtPol.setText("Using weight by POL");

		// This call must follow the construction of all four radio buttons, because it
		// dereferences each of those fields.
		initWeightOption();

		return container;
	}
	/**
	 * getBoolean gives false for an absent key, so an empty store opens on "Using weight by POL"
	 * and on the pod color option. Each branch sets both buttons of a pair because setSelection on
	 * one radio does not deselect the other.
	 */
	private void initWeightOption(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean wgtOpt = store.getBoolean("plan.option.weight");
		boolean wgtColor = store.getBoolean("plan.change.weight.color");
		if(wgtOpt){
			this.wgtGroup.setSelection(true);
			this.wgtPol.setSelection(false);
		}else{
			this.wgtGroup.setSelection(false);
			this.wgtPol.setSelection(true);
		}
		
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
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed 404 by 268 size; within each tab page the radio groups end at y 147 (106 plus 41).
		return new Point(404, 268);
	}
	
	@Override
    protected void configureShell( Shell newShell ) {
        super.configureShell( newShell );
        newShell.setText( "Weight Config" );
        // Shell.setImage replaces any image set earlier, so after the next line the shell shows
        // the image from ResourceImages.
        newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/config.ico"));
        newShell.setImage( ResourceImages.getImage( "config_wgt.ico" ) );
    }
	
	/**
	 * The preferences are written before super.buttonPressed closes the dialog and disposes the
	 * radio buttons that setNewWeightOption reads. Buttons other than OK write nothing.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			this.setNewWeightOption();
		} 
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Each pair is stored as one boolean. wgtGroup true means weight group and false means by POL,
	 * and optWgtColorLane true means color by weight, which mirrors how initWeightOption reads
	 * them back.
	 */
	private void setNewWeightOption(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("plan.option.weight", this.wgtGroup.getSelection());
		store.setValue("plan.change.weight.color", this.optWgtColorLane.getSelection());
	}
}
