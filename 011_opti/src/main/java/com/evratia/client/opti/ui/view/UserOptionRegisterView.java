/*
 * Builds two tabs, Option and Parameter, each a composite made for the same schedule key, which is
 * read once from the common Activator when the part is created. Both composites are updated right
 * after being placed, and the tab folder is passed to setSelectionListner.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The user's option and parameter values for the schedule of the plan view it was opened from
 * (the key "user-vessel-port-direction" that the opening command stores in the common Activator).
 */
public class UserOptionRegisterView extends AbstractParentView {

	@Override
	public void createPartControl(Composite parent) {
		// Read once here, so a key stored later does not reach a view that is already open.
		String vvd = Activator.getCreModel_VVD();
		parent.setLayout(new FillLayout());
		CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER);

		CTabItem optionItem = new CTabItem(tabFolder, SWT.NONE);
		optionItem.setText("Option");
		OptionCodeCompo optionCompo = new OptionCodeCompo(tabFolder, SWT.NONE, vvd);
		optionItem.setControl(optionCompo);

		CTabItem paramItem = new CTabItem(tabFolder, SWT.NONE);
		paramItem.setText("Parameter");
		ParamCodeCompo paramCompo = new ParamCodeCompo(tabFolder, SWT.NONE, vvd);
		paramItem.setControl(paramCompo);

		tabFolder.setSelection(0);
		optionCompo.update();
		paramCompo.update();
		setSelectionListner(tabFolder);
	}
}
