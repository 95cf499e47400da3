/*
 * Action that opens an editor, using its editor id both as the editor to open and as the path of
 * the editor's input. The constructor sets the command id from the shared ICommandIds constant,
 * which lets a key binding reach this action.
 */
package com.evratia.client.report.rcp.action;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 <b> <i> RCP의 에디터 Action을 담당하는 클래스 - RCP에서 Editor가 Open되었을 시의 Action을 담당하는 곳 
 */ 
public class ShowEditorAction extends Action {

    // Log4J
    private static Logger log = Logger.getLogger(ShowEditorAction.class);

    private final IWorkbenchWindow window;
    private final String viewId;

    public ShowEditorAction(IWorkbenchWindow window, String viewId) {
        this.window = window;
        this.viewId = viewId;
        setId(ICommandIds.CMD_OPEN_EDITOR);
        setActionDefinitionId(ICommandIds.CMD_OPEN_EDITOR);
    }

    public void run() {
        if (window != null) {
            IEditorInput input = new ShowEditorInput(new Path(viewId));
            try {
                // The page is taken from whichever window is active at run time; the stored window
                // is only checked for null. A failure to open the editor is logged and not shown
                // to the user.
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

                page.openEditor(input, viewId);
            } catch (PartInitException e) {
                log.error(e);
            }
        }
    }

}
