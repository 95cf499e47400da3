/*
 * Contributes an editable drop-down to a JFace contribution manager, which calls createControl
 * when it builds its bar. The combo gets a 9-point Verdana font and four fixed find choices. Its
 * SWT.NONE style, unlike SWT.READ_ONLY, also lets users type free text.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.control;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class FindControl extends ControlContribution {

	public FindControl(String id) {
		super(id);
	}

	@Override
	protected Control createControl(Composite parent) {
		final Combo combo = new Combo(parent, SWT.NONE);
		combo.setFont(ResourceManager.getFont("Verdana", 9, SWT.NORMAL));
		combo.add("RF Pos");
		combo.add("IMDG Pos");
		combo.add("45' Pos");
		combo.add("Loadable Space");
		
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		return combo;
	}
}
