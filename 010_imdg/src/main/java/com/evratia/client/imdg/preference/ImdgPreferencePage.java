package com.evratia.client.imdg.preference;

import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.constants.ImdgContent;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page to set preferences for the IMDG Segragation functionality
 */
public class ImdgPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Default constructor
	 */
	public ImdgPreferencePage() {
		setTitle("IMDG Segregation");
		// Shares the store that ImdgPreferenceInitializer fills, so the radio group shows those
		// defaults until the user saves a choice.
		setPreferenceStore(Activator.getDefault().getPreferences());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#
	 * createFieldEditors()
	 */
	@SuppressWarnings("nls")
	@Override
	protected void createFieldEditors() {
		// Each pair is label then stored value, and the store receives the ImdgContent constant,
		// not the label. A new edition needs a row here and a matching ImdgContent value.
		addField(new RadioGroupFieldEditor(IImdgPreferences.IMDG_VERSION, "IMDG Code Version", 1,
				new String[][] { {"40-20 (2020 Edition)", ImdgContent.IMDG_4020},
					{ "41-22 (2022 Edition)", ImdgContent.IMDG_4122}
				}, getFieldEditorParent()));		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
		// Setup is done in the default constructor
	}

}
