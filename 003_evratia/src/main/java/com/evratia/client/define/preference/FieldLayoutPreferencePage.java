/*
 * Preference page base that hands its whole content area to the subclass; the control returned by
 * createPageContents becomes the page's control.
 */
package com.evratia.client.define.preference;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A preference page whose subclass lays out its own controls in createPageContents.
 */
public abstract class FieldLayoutPreferencePage extends PreferencePage {

	@Override
	protected Control createContents(Composite parent) {
		return createPageContents(parent);
	}

	protected abstract Control createPageContents(Composite parent);
}
