/*
 * Preference field editor that pairs a label with a read-only combo of fixed choices and keeps the
 * combo's text in step with one string preference: loading copies the stored or default string
 * into the combo, and storing writes the combo's current text back.
 */
package com.evratia.client.core.logging.internal.util;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ComboFieldEditor extends FieldEditor {

	private Combo combo;
	private String[] items;

	public ComboFieldEditor(String name, String labelText, String[] items, Composite parent) {
		init(name, labelText);
		// Items must be set before createControl, because the inherited createControl lays out the
		// controls through doFillIntoGrid, which hands them to the combo.
		this.items = items;
		createControl(parent);
	}

	@Override
	public int getNumberOfControls() {
		return 2;
	}

	protected void doFillIntoGrid(Composite parent, int numColumns) {
		getLabelControl(parent);
		combo = new Combo(parent, SWT.READ_ONLY | SWT.BORDER);
		combo.setItems(items);
		GridData gd = new GridData();
		// The label takes one column, so with 3 columns the combo spans 2.
		gd.horizontalSpan = numColumns - 1;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gd);
	}

	@Override
	protected void doLoad() {
		String value = getPreferenceStore().getString(getPreferenceName());
		combo.setText(value);
	}

	@Override
	protected void doLoadDefault() {
		String value = getPreferenceStore().getDefaultString(getPreferenceName());
		combo.setText(value);
	}

	@Override
	protected void doStore() {
		getPreferenceStore().setValue(getPreferenceName(), combo.getText());
	}

	@Override
	protected void adjustForNumColumns(int numColumns) {
		GridData gd = (GridData) combo.getLayoutData();
		gd.horizontalSpan = numColumns - 1;
		// the combo only grabs the free space when it sits in a single column
		gd.grabExcessHorizontalSpace = (gd.horizontalSpan == 1);
	}
}
