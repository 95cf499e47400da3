/*
 * Builds the File ribbon tab with Local, DB, Save and System groups, and RibbonActionFactory binds
 * each button to a handler class. fillRibbonTab fetches the shared file-button list from Activator
 * and lets the group methods append every button except Exit to it in creation order. It then
 * stores the list back, so other code can reach these buttons by position. The DB group is
 * disabled when the core client reports stand-alone mode, and Save and Save As start disabled.
 */
package com.evratia.client.ceditor.tab;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.builder.AbstractTabBuilder;
import com.evratia.client.ceditor.builder.AbstractWindowBuilder;
import com.evratia.client.ceditor.presentation.RibbonActionFactory;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public final class FileTabBuilder extends AbstractTabBuilder {
    private final IWorkbenchWindow window;

    public static String TabName = "File"; //$NON-NLS-1$
    public static String MenuName1 = "Local"; //$NON-NLS-1$
    public static String MenuName2 = "DB"; //$NON-NLS-1$
    public static String MenuName3 = "Save"; //$NON-NLS-1$
    public static String MenuName5 = "System"; //$NON-NLS-1$

    public static String ButtonName_G1_B1 = "New   \nBayPlan"; //$NON-NLS-1$
    public static String ButtonName_G1_B2 = "Open   \nBayPlan"; //$NON-NLS-1$
    public static String ButtonName_G1_B3 = "Open   \nASC File"; //$NON-NLS-1$

    public static String ButtonName_G2_B1 = "Open  \nSchedule"; //$NON-NLS-1$

    public static String ButtonName_G3_B1 = "Save"; //$NON-NLS-1$
    public static String ButtonName_G3_B2 = "Save As.."; //$NON-NLS-1$

    public static String ButtonName_G4_B1 = "Export File"; //$NON-NLS-1$
    public static String ButtonName_G4_B2 = "Open   \nCSV File"; //$NON-NLS-1$

    public static String ButtonName_G5_B1 = "Exit"; //$NON-NLS-1$

    private Font font = SharedColors.SYSTEM_FONT_9;

    /**
     * Assigned only inside fillRibbonTab. The createGroup methods add to it and would throw
     * NullPointerException if it were still null.
     */
    private ArrayList<RibbonButton> oFileList;

    public FileTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.ceditor.EditorPerspective");
        window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(final RibbonTab tab) {

        // The thread wraps a syncExec call so that widget creation takes place on the SWT display
        // thread.
        Thread fillRibbonTab = new Thread(new Runnable() {

            @Override
            public void run() {

                window.getShell().getDisplay().syncExec(new Runnable() {
                    public void run() {

                        // The list from Activator is appended to, not replaced, so any buttons
                        // already in it stay ahead of the new ones.
                        oFileList = Activator.getoFileButtons();

                        // Group order sets both the tab layout and the list order: four Local
                        // buttons, then Open Schedule, then Save and Save As, seven in all, with
                        // createGroup5 adding none. If the list starts empty, Save lands at index
                        // 5 and Save As at index 6.
                        createGroup1(tab);
                        createGroup2(tab);
                        createGroup3(tab);
                        createGroup5(tab);

                        // Writes the filled list back, so Activator holds the buttons added above.
                        Activator.setoFileButtons(oFileList);
                    }
                });
            }
        });

        fillRibbonTab.setPriority(Thread.MIN_PRIORITY);

        // run() executes the Runnable on the calling thread and starts no new thread. The priority
        // set above therefore has no effect, and the groups exist once fillRibbonTab returns.
        fillRibbonTab.run();
    }

    private void createGroup1(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName1);

        sg.setFont(font);

        RibbonButton btn_NewBayPlan = RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1, "icons/32/Editor_File_NewBayplan.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerNewBayplan"); //$NON-NLS-1$
        RibbonButton btn_OpenBayPlan = RibbonActionFactory.createButton(sg, window, ButtonName_G1_B2, "icons/32/Editor_File_OpenBayplan.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerOpenBayPlan"); //$NON-NLS-1$
        RibbonButton btn_OpenASCPlan = RibbonActionFactory.createButton(sg, window, ButtonName_G1_B3, "icons/32/Editor_File_OpenASCFile.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerOpenASCFile"); //$NON-NLS-1$
        // The CSV button takes its label from the G4_B2 constant and is wired to the import
        // handler.
        RibbonButton btn_OpenCSVPlan = RibbonActionFactory.createButton(sg, window, ButtonName_G4_B2, "icons/32/Editor_File_Import.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerImport"); //$NON-NLS-1$

        oFileList.add(btn_NewBayPlan);
        oFileList.add(btn_OpenBayPlan);
        oFileList.add(btn_OpenASCPlan);
        oFileList.add(btn_OpenCSVPlan);
    }

    private void createGroup2(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName2);

        sg.setFont(font);

        RibbonButton btn_OpenSchedule = RibbonActionFactory.createButton(sg, window, ButtonName_G2_B1, "icons/32/Editor_File_Schedule.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerOpenSchedule"); //$NON-NLS-1$
        oFileList.add(btn_OpenSchedule);

        // In stand-alone mode the whole DB group is disabled, though its button has already been
        // added to the list.
        if (CorePlugin.getClient().isbStandAlone()) {
            sg.setEnabled(false);
        }
    }

    private void createGroup3(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName3);

        sg.setFont(font);

        RibbonButton btn_Save = RibbonActionFactory.createButton(sg, window, ButtonName_G3_B1, "icons/32/Editor_File_Save.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerSave"); //$NON-NLS-1$
        RibbonButton btn_SaveAs = RibbonActionFactory.createButton(sg, window, ButtonName_G3_B2, "icons/32/Editor_File_SaveAs.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerSaveAs"); //$NON-NLS-1$

        // Save and Save As start disabled. They are kept in the shared list, where any code
        // holding that list can reach them.
        btn_Save.setEnabled(false);
        btn_SaveAs.setEnabled(false);

        oFileList.add(btn_Save);
        oFileList.add(btn_SaveAs);
    }

    private void createGroup5(RibbonTab tab) {
        RibbonGroup sg = new RibbonGroup(tab, MenuName5);

        sg.setFont(font);

        // Exit is the only File button left out of the shared list, and its group is not disabled
        // here.
        RibbonActionFactory.createButton(sg, window, ButtonName_G5_B1, "icons/32/Editor_File_Exit.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerExit"); //$NON-NLS-1$
    }
}
