/*
 * Builds the Edit ribbon tab for the editor perspective with two button groups: First holds cut,
 * copy, paste and delete, and Second holds find, fill and replace. RibbonActionFactory binds each
 * button to a handler class named by string. fillRibbonTab hands the work to a pooled thread,
 * which posts it to the SWT display thread with syncExec. Both groups are created disabled.
 */
package com.evratia.client.ceditor.tab;

import com.evratia.client.ceditor.builder.AbstractTabBuilder;
import com.evratia.client.ceditor.builder.AbstractWindowBuilder;
import com.evratia.client.ceditor.presentation.RibbonActionFactory;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

public final class EditTabBuilder extends AbstractTabBuilder {

    /**
     * Used for a single job. fillRibbonTab submits one task and then shuts the pool down, so a
     * second fillRibbonTab call on the same instance would have its task rejected.
     */
    private final ExecutorService exec = Executors.newCachedThreadPool();

    private final IWorkbenchWindow window;

    /**
     * Public and not final, so a new value only affects the tab title if it is set before
     * construction. The constructor reads it once and passes it to the superclass.
     */
    public static String TabName = "Edit"; //$NON-NLS-1$
    public static String MenuName1 = "First"; //$NON-NLS-1$
    public static String MenuName2 = "Second"; //$NON-NLS-1$

    public static String ButtonName_G1_B1 = "Cut   \n<Ctrl+x>"; //$NON-NLS-1$
    public static String ButtonName_G1_B2 = "Copy  \n <Ctrl+c>"; //$NON-NLS-1$
    public static String ButtonName_G1_B3 = "Paste \n <Ctrl+p>"; //$NON-NLS-1$
    public static String ButtonName_G3_B1 = "Delete  \n <Ctrl+d>"; //$NON-NLS-1$

    public static String ButtonName_G2_B1 = "Find...\n <Ctrl+f>"; //$NON-NLS-1$
    public static String ButtonName_G2_B2 = "Fill...\n <Ctrl+i>"; //$NON-NLS-1$
    public static String ButtonName_G2_B3 = "Replace"; //$NON-NLS-1$

    /**
     * Applied to each group in this tab; it is a shared instance from SharedColors, not one
     * created here.
     */
    private Font font = SharedColors.SYSTEM_FONT_9;

    public EditTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, "com.evratia.client.ceditor.EditorPerspective");
        window = shellBuilder.getWindow();

    }

    @Override
    protected void fillRibbonTab(final RibbonTab tab) {

        // fillRibbonTab returns at once, and the groups appear only after the worker's syncExec
        // has run on the display thread.
        exec.execute(new Runnable() {
            @Override
            public void run() {
                // SWT widgets must be created on the display thread, so the worker blocks in
                // syncExec until that thread has built both groups, First then Second.
                window.getShell().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        createGroup1(tab);
                        createGroup2(tab);
                    }
                });
            }
        });

        // shutdown lets the job already submitted finish but accepts no new ones.
        exec.shutdown();
    }

    /**
     * The buttons returned by createButton are not kept, so only the group's enabled state is set
     * here; all four buttons start disabled through their group.
     */
    private void createGroup1(RibbonTab tab) {
        RibbonGroup sg_first = new RibbonGroup(tab, MenuName1);

        sg_first.setFont(font);

        RibbonActionFactory.createButton(sg_first, window, ButtonName_G1_B1, "icons/32/Editor_Edit_Cut.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerCut"); //$NON-NLS-1$
        RibbonActionFactory.createButton(sg_first, window, ButtonName_G1_B2, "icons/32/Editor_Edit_Copy.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerCopy"); //$NON-NLS-1$
        RibbonActionFactory.createButton(sg_first, window, ButtonName_G1_B3, "icons/32/Editor_Edit_Paste.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerPaste"); //$NON-NLS-1$

        RibbonActionFactory.createButton(sg_first, window, ButtonName_G3_B1, "icons/32/Editor_Edit_Delete.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerDelete"); //$NON-NLS-1$

        sg_first.setEnabled(false);
    }

    private void createGroup2(RibbonTab tab) {
        RibbonGroup sg_second = new RibbonGroup(tab, MenuName2);

        sg_second.setFont(font);

        RibbonActionFactory.createButton(sg_second, window, ButtonName_G2_B1, "icons/32/Editor_Edit_Find.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerFind"); //$NON-NLS-1$
        RibbonActionFactory.createButton(sg_second, window, ButtonName_G2_B2, "icons/32/Editor_Edit_Fill.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerFill"); //$NON-NLS-1$
        RibbonActionFactory.createButton(sg_second, window, ButtonName_G2_B3, "icons/32/Editor_Edit_Replace.png", //$NON-NLS-1$
                "com.evratia.client.ceditor.command.ActionHandlerReplace"); //$NON-NLS-1$

        sg_second.setEnabled(false);
    }
}
