/*
 * Dialog that shows eleven schedule column names in one row of text fields and lets the user edit
 * three of them. The caller passes the current names as one comma-separated string through
 * setsTotalColumns before open(). createContents splits that string into the fields, and open()
 * then runs its own event loop until the shell is disposed. OK checks that the three editable
 * fields are not blank, joins all eleven values back into sTotalColumns and sets result to SWT.OK.
 * Cancel clears sTotalColumns and sets SWT.CANCEL, and the caller reads getsTotalColumns once
 * open() returns.
 */
package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing the column names of "Open Vessel with Schedule".
 */
public class ColumnsNameDialog extends Dialog {

	/**
	 * Value returned by open(). If the window is closed without either button, it stays at -10 on
	 * the first open, or at whatever an earlier open of the same instance left.
	 */
	protected int result = -10;
    /**
     * Built anew on each open() call; both buttons close it, which ends the event loop in open().
     */
    protected Shell shell;
    /* vessel column name */
    private Text text_vessel;
    /* voyage column name */
    private Text text_voyage;
    /* E/W column name */
    private Text text_e_w;
    /* port column name */
    private Text text_port;
    /* C/I column name */
    private Text text_c_i;
    /* lane column name */
    private Text text_lane;
    /* type column name */
    private Text text_type;
    /* use column name */
    private Text text_use;
    /* ETA column name */
    private Text text_eta;
    /* ETD column name */
    private Text text_etd;
    /* wharf column name */
    private Text text_wharf;
    /**
     * Holds the hint label and the two buttons, which are placed by absolute bounds because this
     * composite has no layout.
     */
    private Composite composite_btn;
    /**
     * get field editor value
     */
    private String sTotalColumns = "";

    /**
     * Create the dialog
     * 
     * @param parent
     * @param style
     */
    public ColumnsNameDialog(Shell parent, int style) {

        super(parent, style);

        // This stored title is copied onto the shell in createContents.
        setText("Columns - Open Vessel with Schedule...");

    }

    /**
     * Open the dialog
     * 
     * @return the result
     */
    public int open() {

        // A fresh shell and fresh widgets are built on every call, so the fields always start from
        // the current sTotalColumns.
        createContents();
        shell.open();
        shell.layout();

        Display display = getParent().getDisplay();
        // Blocks the caller by dispatching events until OK or Cancel closes and disposes the
        // shell; sleep() waits for the next event whenever the queue is empty.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }

        return result;

    }

    /**
     * Create contents of the dialog
     */
    private void createContents() {

        shell = new Shell(getParent(), getStyle());
        // Fixed size that fits one row of eleven fields above a row holding the buttons.
        shell.setSize(675, 92);
        shell.setText(getText());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/stwg_logo_32.png"));
        // Twelve columns: the eleven text fields plus the empty label fill the first row, so the
        // button composite, which spans all twelve, starts on a second row.
        final GridLayout gl_shell = new GridLayout(12, false);
        gl_shell.verticalSpacing = 1;
        gl_shell.horizontalSpacing = 2;
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
        shell.setLayout(gl_shell);

        text_vessel = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_vessel.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_vessel = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text_vessel.heightHint = 18;
        text_vessel.setLayoutData(gd_text_vessel);
		// Every column name field is capped at ten characters, and the same limit is repeated for
		// each field below.
		text_vessel.setTextLimit(10);

        text_voyage = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_voyage.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_voyage = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_voyage.heightHint = 18;
        text_voyage.setLayoutData(gd_text_voyage);
		text_voyage.setTextLimit(10);

        text_e_w = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_e_w.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_e_w = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_e_w.heightHint = 18;
        text_e_w.setLayoutData(gd_text_e_w);
		text_e_w.setTextLimit(10);

        text_port = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_port.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_port = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_port.heightHint = 18;
        text_port.setLayoutData(gd_text_port);
		text_port.setTextLimit(10);

        text_c_i = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_c_i.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_c_i = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_c_i.heightHint = 18;
        text_c_i.setLayoutData(gd_text_c_i);
		text_c_i.setTextLimit(10);

        text_lane = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_lane.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_lane = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_lane.heightHint = 18;
        text_lane.setLayoutData(gd_text_lane);
		text_lane.setTextLimit(10);

        text_type = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_type.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_type = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_type.heightHint = 18;
        text_type.setLayoutData(gd_text_type);
		text_type.setTextLimit(10);

        text_use = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_use.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_use = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_use.heightHint = 18;
        text_use.setLayoutData(gd_text_use);
		text_use.setTextLimit(10);

        text_eta = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_eta.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_eta = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_eta.heightHint = 18;
        text_eta.setLayoutData(gd_text_eta);
		text_eta.setTextLimit(10);

        text_etd = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_etd.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_etd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_etd.heightHint = 18;
        text_etd.setLayoutData(gd_text_etd);
		text_etd.setTextLimit(10);

        text_wharf = new Text(shell, SWT.BORDER | SWT.CENTER);
		text_wharf.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gd_text_wharf = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gd_text_wharf.heightHint = 18;
        text_wharf.setLayoutData(gd_text_wharf);
		text_wharf.setTextLimit(10);

        // empty grid cell
        new Label(shell, SWT.NONE);

        composite_btn = new Composite(shell, SWT.NONE);
        composite_btn.setLayout(null);
        composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 12, 1));

        final Button btn_ok = new Button(composite_btn, SWT.NONE);
        btn_ok.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {

                // A failed check leaves sTotalColumns empty and the result unset until a later
                // attempt passes.
                sTotalColumns = "";

                // Only the three fields made editable further down are checked, because the others
                // are read-only and keep their loaded values. Text made only of spaces counts as
                // empty.
                if(text_e_w.getText().trim().length() == 0) {
                    MessageDialog.openWarning(shell, "Setting[Columns] - Open Vessel with Schedule", "Please confirm - There is no value!");
                    text_e_w.setFocus();
                    return;
                }
                if(text_lane.getText().trim().length() == 0) {
                    MessageDialog.openWarning(shell, "Setting - Open Vessel with Schedule", "Please confirm - There is no value!");
                    text_lane.setFocus();
                    return;
                }
                if(text_wharf.getText().trim().length() == 0) {
                    MessageDialog.openWarning(shell, "Setting - Open Vessel with Schedule", "Please confirm - There is no value!");
                    text_wharf.setFocus();
                    return;
                }

                // The untrimmed values are joined in the same order that createContents splits
                // them, so index 0 is vessel and index 10 is wharf; names A through K give
                // A,B,C,D,E,F,G,H,I,J,K.
                sTotalColumns = String.valueOf(text_vessel.getText())
                        + ","
                        + String.valueOf(text_voyage.getText())
                        + ","
                        + String.valueOf(text_e_w.getText())
                        + ","
                        + String.valueOf(text_port.getText())
                        + ","
                        + String.valueOf(text_c_i.getText())
                        + ","
                        + String.valueOf(text_lane.getText())
                        + ","
                        + String.valueOf(text_type.getText())
                        + ","
                        + String.valueOf(text_use.getText())
                        + ","
                        + String.valueOf(text_eta.getText())
                        + ","
                        + String.valueOf(text_etd.getText())
                        + ","
                        + String.valueOf(text_wharf.getText());

                // Set only after all three checks pass; close() disposes the shell, so open()
                // returns SWT.OK.
                result = SWT.OK;
                shell.close();

            }
        });
        // Absolute positions inside the composite: the two 85-pixel buttons sit at x 479 and x
        // 567, near the right edge of the 675-pixel shell.
        btn_ok.setBounds(479, 5, 85, 25);
        btn_ok.setText("&OK");

        final Button btn_cancel = new Button(composite_btn, SWT.NONE);
        btn_cancel.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(final SelectionEvent e) {
                result = SWT.CANCEL;

                // Clearing the string means a caller reading getsTotalColumns after Cancel gets an
                // empty string, not the names it passed in.
                sTotalColumns = "";

                shell.close();
            }
        });
        btn_cancel.setBounds(567, 5, 85, 25);
        btn_cancel.setText("&Cancel");

        // Assigned here, although the field is declared after this method.
        label_txt = new Label(composite_btn, SWT.NONE);
        label_txt.setBounds(10, 10, 463, 15);
        label_txt.setFont(SharedColors.SYSTEM_FONT_9_B);
        label_txt.setText("[Open Vessel with Schedule] - Column names can be modified.");

        /**
         * column name 설정 activation
         */
        String Columns[] = this.getsTotalColumns().split(",");
        // The string given to setsTotalColumns must hold at least eleven comma-separated entries.
        // String.split drops trailing empty entries, so an empty last name, or an unset empty
        // string (which splits into one entry), leaves fewer than eleven, and this indexing throws
        // ArrayIndexOutOfBoundsException.
        text_vessel.setText(Columns[0]);
        text_voyage.setText(Columns[1]);
        text_e_w.setText(Columns[2]);
        text_port.setText(Columns[3]);
        text_c_i.setText(Columns[4]);
        text_lane.setText(Columns[5]);
        text_type.setText(Columns[6]);
        text_use.setText(Columns[7]);
        text_eta.setText(Columns[8]);
        text_etd.setText(Columns[9]);
        text_wharf.setText(Columns[10]);

        // Only E/W, lane and wharf accept input, which matches the three fields the OK handler
        // checks.
        text_vessel.setEditable(false);/*vessel name 수정 불가*/
        text_voyage.setEditable(false);/*voyage name 수정 불가*/
        text_e_w.setEditable(true); /*E/W 수정 가능*/
        text_port.setEditable(false);
        text_c_i.setEditable(false);
        text_lane.setEditable(true);/*lane 수정 가능*/
        text_type.setEditable(false);
        text_use.setEditable(false);
        text_eta.setEditable(false);
        text_etd.setEditable(false);
        text_wharf.setEditable(true);/*wharf 수정 가능*/

        // Focus starts on the first editable field with its text selected, so typing replaces the
        // old name.
        text_e_w.selectAll();
        text_e_w.setFocus();

    }

    private Label label_txt;

    /**
     * Read after open() returns: it holds the joined names after OK, and an empty string after
     * Cancel or after a failed OK check.
     */
    public String getsTotalColumns() {
        return sTotalColumns;
    }

    /**
     * Must be called before open(), because createContents splits this value into the fields.
     */
    public void setsTotalColumns(String sTotalColumns) {
        this.sTotalColumns = sTotalColumns;
    }
}
