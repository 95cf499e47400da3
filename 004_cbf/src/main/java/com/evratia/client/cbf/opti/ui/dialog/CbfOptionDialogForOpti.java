/*
 * Dialog that hosts an option composite built from the given schedule and model version ID, and
 * turns the user's selections into an inquiry option on confirmation. On OK, it stays open until
 * both the vessel code and the lane code are non-empty. It then sets a flag and copies every
 * composite value into a new CbfOptiInquiryOption. Callers open the dialog and check isSetOption
 * before reading getOption, which stays null when the user cancels.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.client.cbf.opti.ui.dialog.composite.CbfOptionCompositeForOpti;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.OpenScheduleDomain;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * <pre>
 * Historical Data, Specific Voyage, Saved Schedule에 따라 적용해야하는 Option Setting 화면<br/>
 * </pre>
 * @name    	: com.evratia.client.cbf.opti.ui.dialog.CbfOptionDialogForOpti.java
 */
public class CbfOptionDialogForOpti extends Dialog{

	public enum Mode {
		CBF_PERIOD, CBF_VOYAGE, CBF_SAVED
	}

	protected Shell shell = null;
	private CbfOptionCompositeForOpti optionComposite;
	private CbfOptiInquiryOption option;
	private OpenScheduleDomain schedule;
	private String mdlVerId = "";

	public CbfOptionDialogForOpti(Shell parentShell, OpenScheduleDomain schedule, String mdlVerId) {
		super(parentShell);
		this.schedule = schedule;
		this.mdlVerId = mdlVerId;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The area from the superclass gets a horizontal FillLayout, so the single option
		// composite fills the whole dialog area.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		// The composite exists only after createDialogArea runs, which Dialog.open does before any
		// button can be pressed, so the getters in buttonPressed can use it.
		optionComposite = new CbfOptionCompositeForOpti(container, SWT.NONE, this.schedule, this.mdlVerId);

		return container;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("CBF with Statistics");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/cbf/Set_cbf_from_statistics.png"));
	}

	@Override
	protected final void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// An empty vessel code means no vessel was picked. Returning before
			// super.buttonPressed keeps the dialog open so the user can correct the choice.
			if ("".equals(optionComposite.getVesselCode())) {
				MessageDialog.openWarning(getShell(), "Warning", "You have to select 1 vessel at least.");
				return;
			}
			if ("".equals(optionComposite.getLaneCode())) {
				MessageDialog.openWarning(getShell(), "Warning", "You have to select 1 lane at least.");
				return;
			}
			// This block runs only for OK. Any other button leaves the flag false and the option
			// null.
			isSetOption = true;
			setInquiryOption();
		}
		
		// For OK_ID, the default handling calls okPressed and closes the dialog. Other IDs, such
		// as cancel, follow their own default path.
		super.buttonPressed(buttonId);
	}
	
	/**
	 * A new option is built on each confirmed OK, so no values carry over from an earlier build.
	 */
	private void setInquiryOption() {
		option = new CbfOptiInquiryOption();
		option.setVslCd(optionComposite.getVesselCode());
		option.setLaneCd(optionComposite.getLaneCode());
		option.setCheckLi(optionComposite.getCheckLI());
		option.setDirection(optionComposite.getDirection());
		option.setFromYear(optionComposite.getFromYear());
		option.setFromMonth(optionComposite.getFromMonth());
		option.setFromDay(optionComposite.getFromDay());
		option.setToYear(optionComposite.getToYear());
		option.setToMonth(optionComposite.getToMonth());
		option.setToDay(optionComposite.getToDay());
		option.setMode(optionComposite.getConditionMode());
		option.setVoyage(optionComposite.getVoyage());
		option.setSchedule(optionComposite.getSchedule());
		option.setNumOfVoyage(optionComposite.getNumOfVoy());
	}

	private boolean isSetOption;

	public boolean isSetOption() {
		return isSetOption;
	}

	public CbfOptiInquiryOption getOption() {
		return option;
	}
}
