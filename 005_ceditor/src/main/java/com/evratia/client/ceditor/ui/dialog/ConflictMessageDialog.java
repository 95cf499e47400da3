/*
 * Shows a modal merge-conflict question with five buttons: Yes, Yes to All, No, No to All and
 * Cancel. The static open stores the message, resets the result code to Cancel, builds a dialog
 * and runs the instance open. The instance open builds the shell and pumps events until the shell
 * is disposed. Each button's mouse-up handler writes a code from 0 to 4 into the static resultVal
 * and closes the shell. The static open then returns that code. Because msg and resultVal are
 * static, every instance shares them, and only one dialog's result can be held at a time.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.widget.ribbon.generic.Utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ConflictMessageDialog extends Dialog {

	protected Object result;
	protected Shell shell;
	/**
	 * Text shown by the next createContents call; it is set by the three-argument constructor or
	 * by the static open, and it is shared by all instances.
	 */
	public static String msg;
	/**
	 * Result codes: 0 Yes, 1 Yes to All, 2 No, 3 No to All, 4 Cancel.
	 */
	private static int resultVal = 4;

	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public ConflictMessageDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	/**
	 * The message is stored statically, so any dialog built later through the two-argument
	 * constructor shows this text too.
	 */
	public ConflictMessageDialog(Shell parent, int style, String msg) {
		super(parent, style);

		ConflictMessageDialog.msg = msg;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller by dispatching events until the shell is gone; a button's Close() ends
		// the loop this way.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	public static int open(Shell parent, String title, String message, int style){
		msg = message;
		// closing the shell without a button counts as Cancel
		resultVal = 4;
        ConflictMessageDialog dialog = new ConflictMessageDialog(parent, style);
        dialog.setText(title);
        dialog.open();
        // For example, clicking "No to All" sets resultVal to 3 before the shell closes, so 3 is
        // returned here; with no button click the reset value 4 is returned.
        return resultVal;
    }

	
	/**
	 * Closing the shell disposes it, which ends the event loop in open().
	 */
	private void Close() {
		shell.close();
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog's
		// loop runs.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setSize(450, 199);
		// Centering runs after setSize, so it uses the fixed 450 by 199 size.
		Utils.centerDialogOnScreen(shell);
		shell.setText("Merge Confliction");
		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.verticalSpacing = 4;
		shell.setLayout(gl_shell);
		
		Composite composite = new Composite(shell, SWT.NONE);
		// Two columns: the question icon on the left and the wrapping message on the right.
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.horizontalSpacing = 15;
		composite.setLayout(gl_composite);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 142;
		gd_composite.widthHint = 42;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SharedColors.COLOR_WHITE);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		lblNewLabel_1.setText("");
		lblNewLabel_1.setImage(shell.getDisplay().getSystemImage(SWT.ICON_QUESTION));
		lblNewLabel_1.setBackground(SharedColors.COLOR_WHITE);
		
		
		Label lblNewLabel = new Label(composite, SWT.WRAP);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText(msg);
		
		lblNewLabel.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_1 = new Composite(shell, SWT.NONE);
		// Five columns hold all five buttons in a single row, aligned to the right of the shell.
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.horizontalSpacing = 10;
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		Button btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("   Yes   ");
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				resultVal = 0;
				Close();
			}
		});
		
		Button btnNewButton_2 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_2 = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gd_btnNewButton_2.heightHint = 25;
		btnNewButton_2.setLayoutData(gd_btnNewButton_2);
		btnNewButton_2.setText("   Yes to All   ");
		btnNewButton_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				resultVal = 1;
				Close();
			}
		});
		
		Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_1 = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gd_btnNewButton_1.heightHint = 25;
		btnNewButton_1.setLayoutData(gd_btnNewButton_1);
		btnNewButton_1.setText("   No   ");
		btnNewButton_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				resultVal = 2;
				Close();
			}
		});
		
		Button btnNewButton_4 = new Button(composite_1, SWT.NONE);
		// Unlike the other four buttons, this one does not take extra horizontal space.
		GridData gd_btnNewButton_4 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_4.heightHint = 25;
		btnNewButton_4.setLayoutData(gd_btnNewButton_4);
		btnNewButton_4.setText("   No to All   ");
		btnNewButton_4.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				resultVal = 3;
				Close();
			}
		});
		
		Button btnNewButton_3 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_3 = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gd_btnNewButton_3.heightHint = 25;
		btnNewButton_3.setLayoutData(gd_btnNewButton_3);
		btnNewButton_3.setText("   Cancel   ");
		btnNewButton_3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				resultVal = 4;
				Close();
			}
		});
	}
}
