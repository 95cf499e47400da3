/*
 * String field editor that masks its text after the base class has laid it out; each character
 * shows as '*' while getStringValue still returns the plain text.
 */
package com.evratia.client.define.preference;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A string field editor whose text is shown masked, for the FTP passwords.
 */
public class PasswordFieldEditor extends StringFieldEditor {

	public PasswordFieldEditor(String name, String labelText, int width, int strategy, Composite parent) {
		super(name, labelText, width, strategy, parent);
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		super.doFillIntoGrid(parent, numColumns);
		// getTextControl(parent) returns the text that the base class has just made, so the echo
		// char lands on that control.
		Text text = getTextControl(parent);
		text.setEchoChar('*');
	}
}
