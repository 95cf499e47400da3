/*
 * Preference page for the personal schedule view. It holds two free-text day offsets, a region
 * combo filled from a server code list, a bold section title, a read-only column-names field and a
 * 1–365 day slider for ETA/ETD. Each editor is backed by the plug-in's preference store, which the
 * page uses to load and save its values.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class MyLanePreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    public MyLanePreferencePage() {
        // GRID lets the page widen the span of each editor to match the editor that uses the most
        // columns.
        super(GRID);
        setPreferenceStore(Activator.getDefault().getPreferenceStore());

        setTitle("My Schedule period (MAX:30)");

    }

    @Override
    protected void createFieldEditors() {

        Composite fieldEditorParent = getFieldEditorParent();

        /*
         * Loading instruction 이전날짜
         */
        StringFieldEditor path = new StringFieldEditor("plan.mysked.li", "Loading Instruction (+)", fieldEditorParent);
        // StringFieldEditor accepts any text, so the stored value need not be a number.
        addField(path);

        /*
         * Final plan 이전날짜
         */
        StringFieldEditor path1 = new StringFieldEditor("plan.mysked.final", "Final Plan (-)", fieldEditorParent);
        addField(path1);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clssTpCd", "C-004");
        Date currDate = new Date();
        map.put("crntDt", currDate);
        // Queries class code C-004 as valid on the current date; each entry supplies a description
        // shown in the combo and a code that is stored.
        ArrayList<SystemClassCodeListDomain> list = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
        // One extra row is reserved for the ALL entry, so an empty list still yields a combo that
        // offers ALL alone.
        String srgn[][] = new String[list.size() + 1][2];
        for (int i = 0; i < list.size(); i++) {

            SystemClassCodeListDomain classCode = list.get(i);
            srgn[i][1] = classCode.getClssCd();
            srgn[i][0] = classCode.getClssDesc();
        }
        // Choosing ALL stores an empty string.
        srgn[list.size()][1] = "";
        srgn[list.size()][0] = "ALL";

        ComboFieldEditor region = new ComboFieldEditor("plan.my.lane.region", "My Region", srgn, fieldEditorParent);
        addField(region);

        /*
         * Open Vessel with Schedule
         */
        NameMarkFieldEditor markFieldEditor = new NameMarkFieldEditor(
            "markField_Open_Vessel_With_Schedule",
            "Open Vessel with Schedule",
            fieldEditorParent);
        addField(markFieldEditor);

        // Columns names 열이름설정 필드
        CColumnsFieldEditor cColumnsFieldEditor = new CColumnsFieldEditor(
            "plan.schedule.column",
            "Columns Name : ",
            getFieldEditorParent());
        // Blocks typing into the columns text box.
        cColumnsFieldEditor.getTextControl(getFieldEditorParent()).setEditable(false);

        addField(cColumnsFieldEditor);
        
        
        // [ ETA_ETD 설정 필드  - 	CScaleFieldEditor.java ]
        final CScaleFieldEditor scaleFieldEditor = new CScaleFieldEditor(
                "plan.schedule.date", "ETA_ETD", getFieldEditorParent(), 1, 365, 1, 10);
        // The range is 1 to 365, with an arrow step of 1 and a page step of 10. The scale already
        // exists here because the FieldEditor constructor builds the controls.
        final Scale scale = scaleFieldEditor.getScaleControl(); //Scale을 불러온다.
        // Runs alongside the editor's own listener. It refreshes the ETA/ETD date line and shows
        // the selection as a tooltip, for example 30 [1 ~ 365].
        scale.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                scaleFieldEditor.setStatus();
                scale.setToolTipText(String.valueOf(scale.getSelection()) + " [1 ~ 365]");
            }
        });
        addField(scaleFieldEditor);

    }

    @Override
    public void init(IWorkbench workbench) {}

}
