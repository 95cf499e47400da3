/*
 * Modal dialog for viewing or editing the remark of the schedule open in the CBF editor view.
 * Built with only a shell, it loads the remark from that view and, on OK, writes the edited text
 * back to the view's open schedule before closing. Built with a remark string, it shows that text
 * read-only and OK only closes. Text is held to 4000 characters; over-long text gets trailing
 * whitespace trimmed from each line before the cut.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.util.NullChecker;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/** Remark Dialog
 *
 *
 * <p/>
 * <ul>
 * <li><b>Package Name : </b> com.evratia.client.cbf.ui.view</li>
 * <li><b>File Name : </b> CbfRemark.java</li>
 * </ul>
 *
 */
public class CbfRemark extends Dialog {

    private StyledText remarkText;
    private String remark;
    /**
     * Set only by the two-argument constructor, it selects read-only display instead of loading
     * from and saving to the editor view.
     */
    private boolean isJustRetrieved;

    /**
     * Create the dialog
     * @param parentShell
     */
    public CbfRemark(Shell parentShell) {
        super(parentShell);
    }

    public CbfRemark(Shell parentShell, String remark) {
        super(parentShell);
        this.remark = remark;
        isJustRetrieved = true;
    }

    /**
     * Create contents of the dialog
     * @param parent
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);

        Label otherInformationremarkLabel = new Label(container, SWT.NONE);
        otherInformationremarkLabel.setLayoutData(new GridData());
        otherInformationremarkLabel.setText("Other Information (Remark)");

        remarkText = new StyledText(container, SWT.BORDER | SWT.V_SCROLL);
        remarkText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // This fires on every change. The replacement text is at most 4000 characters, so
                // the setText inside triggers this listener once more without recursing further.
                if(remarkText.getText().length()>4000)
                    remarkText.setText(removeSpace(remarkText.getText()));
            }
        });
        GridData gd_remarkText = new GridData(SWT.FILL, SWT.FILL, true, true);
        remarkText.setLayoutData(gd_remarkText);
        remarkText.setTextLimit(4000);
        remarkText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));

        // Edit mode loads from the editor view. Read-only mode shows the passed remark, which must
        // be non-null for StyledText.setText.
        if(!isJustRetrieved)
            setRemarkText();
        else {
            remarkText.setText(remark);
            remarkText.setEditable(false);
        }

        return container;
    }

    private void setRemarkText(){
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // The view is found by its id in the active page; with no such view or no open schedule
        // the text stays empty.
        CbfEditorView editorView = (CbfEditorView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
        if(editorView!=null)
            if(editorView.getOpenSchedule()!=null)
                remarkText.setText(NullChecker.fixNullOrEmpty(editorView.getOpenSchedule().getRemark(),""));
    }

    private String removeSpace(String remark) {

        // Lines are split on CRLF only, and each line is appended without its trailing whitespace
        // and followed by CRLF. For example, "ab  " and "cd" separated by CRLF become "ab", CRLF,
        // "cd", CRLF; a whitespace-only line adds just CRLF.
        String[] rmk = remark.split("\r\n");
        String rRmk = "";
        for(int i = 0; i < rmk.length; i++) {
            System.out.print(i+"\r\n");
            for(int j = rmk[i].length(); j > 0 ;j--) {
                if(!StringUtils.isEmpty(rmk[i].substring(j-1, j).trim())) {
                    rRmk += rmk[i].substring(0, j);
                    break;
                }
            }
            if(i<rmk.length)
                rRmk+="\r\n";
        }
        // Appending CRLF after every line can push the result past the limit again, so it is cut
        // to 4000 characters.
        if(rRmk.length()>4000)
            rRmk  = rRmk.substring(0,4000);
        return rRmk;
    }

    /**
     * Create contents of the button bar
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
            true);
        createButton(parent, IDialogConstants.CANCEL_ID,
            IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Return the initial size of the dialog
     */
    protected Point getInitialSize() {
        return new Point(500, 375);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("CBF Remark");
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // Only edit mode saves. In read-only mode, OK falls through to the default handling, which
        // closes the dialog with the matching return code.
        if(buttonId==IDialogConstants.OK_ID && (!isJustRetrieved)) {
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            CbfEditorView editorView = (CbfEditorView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
            if(editorView!=null)
                if(editorView.getOpenSchedule()!=null) {
                    editorView.getOpenSchedule().setRemark(remarkText.getText());
                }
            close();
            return;
        }
        super.buttonPressed(buttonId);
    }
}
