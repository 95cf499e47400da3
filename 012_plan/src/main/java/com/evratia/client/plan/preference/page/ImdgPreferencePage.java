/*
 * Preference page with a single radio group that chooses whether IMDG segregation is checked when
 * a bay view opens. The choice is stored in the plug-in's preference store under
 * plan.display.bayview.type, as the string form of a DisplayConst value.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ImdgPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    public ImdgPreferencePage() {
        setTitle("IMDG Segregation");
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }

    @Override
    protected void createFieldEditors() {

        // One column stacks the two options vertically; each pair gives the label first and then
        // the stored value.
        this.addField(
            new RadioGroupFieldEditor(
                "plan.display.bayview.type",
                "When bay_view open, check IMDG segregation",
                1,
                new String[][] {
                    { "Do checking", String.valueOf(DisplayConst.CHECK_IMDG_YES) },
                    { "Don't checking", String.valueOf(DisplayConst.CHECK_IMDG_NO) },
                },
                getFieldEditorParent()));

    }

    @Override
    public void init(IWorkbench workbench) {}

}
