/*
 * Builds a ribbon tab with a Tool group (find/replace, filter, merge) and a Config group (schedule
 * property, preferences), and RibbonActionFactory binds each button to a handler class.
 * fillRibbonTab runs on a pooled worker thread, which posts widget creation to the SWT display
 * thread with syncExec. That step fetches the shared tool-button list from Activator first and
 * stores it back after the groups have appended their buttons.
 */
package com.evratia.client.ceditor.tab;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.builder.AbstractTabBuilder;
import com.evratia.client.ceditor.builder.AbstractWindowBuilder;
import com.evratia.client.ceditor.presentation.RibbonActionFactory;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public final class ToolTabBuilder extends AbstractTabBuilder {

    private final ExecutorService exec = Executors.newCachedThreadPool();

    private final IWorkbenchWindow window;

    /**
     * Read once by the constructor and passed to the superclass as this tab's title.
     */
    public static String TabName = "Edit"; //$NON-NLS-1$
    public static String MenuName1 = "Tool"; //$NON-NLS-1$
    public static String MenuName2 = "Config"; //$NON-NLS-1$

    public static String ButtonName_G1_B1 = "Schedule"; //$NON-NLS-1$

    public static String ButtonName_G2_B1 = "Find/Replace\n   <Ctrl+f>"; //$NON-NLS-1$
    public static String ButtonName_G2_B4 = "Filter"; //$NON-NLS-1$
    public static String ButtonName_G2_B5 = "Merge"; //$NON-NLS-1$

    public static String ButtonName_G3_B1 = "Preferences"; //$NON-NLS-1$

    private Font font = SharedColors.SYSTEM_FONT_9;

    /**
     * Set only inside the syncExec block. Both createGroup methods add to it and need it assigned
     * first.
     */
    private ArrayList<RibbonButton> oToolList;

    public ToolTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.ceditor.EditorPerspective");
        window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(final RibbonTab tab) {

        // The job runs on a worker thread, so fillRibbonTab can return before the groups or the
        // updated list exist.
        exec.execute(new Runnable() {
            @Override
            public void run() {
                window.getShell().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        // The list from Activator is appended to in place and written back after
                        // both groups are built.
                        oToolList = Activator.getoToolButtons();
                        // Appends four buttons in order: find, filter, merge, then schedule
                        // property. If the list starts empty, schedule property ends at index 3.
                        createGroup1(tab);
                        createGroup2(tab);

                        Activator.setoToolButtons(oToolList);
                    }
                });
            }
        });
    }

    private void createGroup1(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName1);

        sg.setFont(font);

        // This button uses the G2_B1 label, which reads Find/Replace, and binds to the find
        // handler.
        RibbonButton btn_find = RibbonActionFactory.createButton(sg, window, ButtonName_G2_B1, "icons/32/Editor_Edit_Find.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerFind"); //$NON-NLS-1$
        RibbonButton btn_filter = RibbonActionFactory.createButton(sg, window, ButtonName_G2_B4, "icons/32/Editor_Tool_Filter.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerFilter"); //$NON-NLS-1$
        RibbonButton btn_merge = RibbonActionFactory.createButton(sg, window, ButtonName_G2_B5, "icons/32/Editor_Tool_Marge.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerMerge"); //$NON-NLS-1$

        // The three Tool buttons are disabled one by one rather than through the group, so the
        // group itself stays enabled.
        btn_find.setEnabled(false);
        btn_merge.setEnabled(false);
        btn_filter.setEnabled(false);

        oToolList.add(btn_find);
        oToolList.add(btn_filter);
        oToolList.add(btn_merge);
    }

    private void createGroup2(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName2);

        sg.setFont(font);

        // Labelled with G1_B1 (Schedule), this button starts disabled and joins the list, while
        // Preferences stays enabled and is not kept.
        RibbonButton btn_schedule_property = RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/Editor_Tool_ScheuleProperty.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerScheduleProperty"); //$NON-NLS-1$
        RibbonActionFactory.createButton(sg, window, ButtonName_G3_B1, "icons/32/Editor_Tool_Preferences.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerPreferences"); //$NON-NLS-1$

        btn_schedule_property.setEnabled(false);
        oToolList.add(btn_schedule_property);
    }
}
