package com.evratia.client.cbf.preference;

import com.evratia.client.cbf.Activator;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/** 
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>, we
 * can use the field support built into JFace that allows us to create a page
 * that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */

public class CbfPathPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public CbfPathPreferencePage() {
		super(GRID);
		// The page reads and writes the plug-in's own store, so the value edited here is the one
		// CbfPreferenceInitializer gives a default.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setTitle("CBF Path");
	}
	/** 
	 * Creates the field editors. Field editors are abstractions of
	 * the common GUI blocks needed to manipulate various types
	 * of preferences. Each field editor knows how to save and
	 * restore itself.
	 */
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();
		// Bound to CBF_STORE_XML_PATH, so the directory chosen here is the one the initializer
		// creates on its next run.
		DirectoryFieldEditor path = new DirectoryFieldEditor(CbfPrefConst.CBF_STORE_XML_PATH, "The directory to import CBF", parent);
		addField(path);
	}

	/**
	 * Nothing to set up, because the store is already assigned in the constructor.
	 */
	@Override
	public void init(IWorkbench workbench) {
	}
	
}
