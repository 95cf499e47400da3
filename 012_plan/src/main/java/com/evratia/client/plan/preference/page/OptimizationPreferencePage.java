/*
 * Preference page with two free-text fields for the optimization server IP and port, saved under
 * the OptiPrefConst keys.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class OptimizationPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    /**
     * The title and store are set here rather than in a constructor; the workbench calls init
     * before the page creates its field editors.
     */
    @Override
    public void init(IWorkbench workbench) {

    	setTitle("Optimization Setting");
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }

    @Override
    protected void createFieldEditors() {
    	Composite fieldEditorParent = getFieldEditorParent();

        StringFieldEditor path = new StringFieldEditor(OptiPrefConst.OPTI_SERVER_IP, "Optimize Server IP", fieldEditorParent);
        addField(path);
        
        StringFieldEditor port = new StringFieldEditor(OptiPrefConst.OPTI_SERVER_PORT, "Optimize Server Port", fieldEditorParent);
        addField(port);

    }
}
