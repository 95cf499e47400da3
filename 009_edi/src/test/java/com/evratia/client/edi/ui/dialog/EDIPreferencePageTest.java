/*
 * Checks that pressing OK on the EDI preference page writes each text field to its own preference
 * key. An anonymous Activator subclass returns an in-memory store from getPreferences. The page is
 * built on a bare shell and its Text fields are collected in widget order. Some of them are
 * filled, then performOk runs and the store is read back.
 */
package com.evratia.client.edi.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.core.IPreferenceStore2;
import com.evratia.client.edi.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The EDI settings page on the plug-in's preferences, which the EDI screens read (edi.carrier,
 * edi.path.import and the other paths).
 */
class EDIPreferencePageTest {

	/** The plug-in's preference store, in memory. */
	static class Store extends PreferenceStore implements IPreferenceStore2 {
		public IPreferenceStore2 getChildNode(String nodePath) {
			return null;
		}

		public boolean hasChildNode(String nodePath) {
			return false;
		}
	}

	/**
	 * Depth-first walk that collects Text widgets in the order getChildren gives them; the field
	 * indices used below depend on that order.
	 */
	static void texts(Control control, List<Text> found) {
		if (control instanceof Text) found.add((Text) control);
		if (control instanceof Composite) for (Control child : ((Composite) control).getChildren()) texts(child, found);
	}

	@Test
	void okStoresEachFieldUnderItsOwnKey() {
		final Store store = new Store();
		new Activator() {
			public synchronized IPreferenceStore2 getPreferences() {
				return store;
			}
		};
		Shell shell = new Shell();
		EDIPreferencePage page = new EDIPreferencePage();
		page.createControl(shell);
		List<Text> fields = new ArrayList<Text>();
		texts(shell, fields);
		// carrier, working, import, export, temp plan and ODF directory
		fields.get(0).setText("CLT");
		// Indices 1 (working) and 4 (temp plan) stay unset, so only four keys are checked.
		fields.get(2).setText("/edi/receive");
		fields.get(3).setText("/edi/send");
		fields.get(5).setText("/edi/odf");
		page.performOk();
		shell.dispose();

		assertEquals("CLT", store.getString("edi.carrier"));
		assertEquals("/edi/receive", store.getString("edi.path.import"));
		assertEquals("/edi/send", store.getString("edi.path.export"));
		assertEquals("/edi/odf", store.getString("edi.path.odf"));
	}
}
