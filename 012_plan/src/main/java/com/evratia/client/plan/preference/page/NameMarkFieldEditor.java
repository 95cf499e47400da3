/*
 * Field editor that only draws a bold title label and a horizontal separator line to head a group
 * of editors. Its load, default and store steps do nothing, so no value is read or written under
 * its preference name.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.SharedColors;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Field editor that shows a bold section title followed by a separator line.
 */
public class NameMarkFieldEditor extends FieldEditor {

    public NameMarkFieldEditor(String name, String labelText, Composite parent) {

        super(name, labelText, parent);

        // The label already exists here because the FieldEditor constructor creates the controls.
        this.getLabelControl().setFont(SharedColors.SYSTEM_FONT_10_B);

    }

    @Override
    protected void adjustForNumColumns(int numColumns) {

    }

    @Override
    protected void doFillIntoGrid(Composite parent, int numColumns) {

        Control control = getLabelControl(parent);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        control.setLayoutData(gd);

        Label label_line = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        label_line.setLayoutData(gd);

    }

    @Override
    protected void doLoad() {

    }

    @Override
    protected void doLoadDefault() {

    }

    @Override
    protected void doStore() {

    }

    @Override
    public int getNumberOfControls() {
        // Zero leaves the page's column count to the other editors, and the span of 3 set above is
        // never adjusted.
        return 0;
    }

}
