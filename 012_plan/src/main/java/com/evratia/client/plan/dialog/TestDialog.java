/*
 * Modal dialog shell of 300 by 200, centred on the screen by Utils, holding one OK button at the
 * bottom right. open blocks in an event loop until the shell is closed, then returns the result
 * field.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.widget.ribbon.generic.Utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog of ActionHandlerBSA. Its caller gives it a parent shell and opens it, nothing more,
 * so nothing says what it shows: it is an empty window with OK.
 */
public class TestDialog extends Dialog {
	protected Object result;
	protected Shell shell;

	public TestDialog(Shell parent, int style) {
		super(parent, style);
		setText("BSA");
	}

	public Object open() {
		// The caller's style bits are added to the close, title and application-modal bits.
		shell = new Shell(getParent(), SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL | getStyle());
		shell.setText(getText());
		shell.setSize(300, 200);
		Utils.centerDialogOnScreen(shell);
		shell.setLayout(new GridLayout(1, false));
		Button btn_ok = new Button(shell, SWT.NONE);
		// Grabbing spare space in both directions pushes the only control into the bottom-right
		// corner of the one-column grid.
		btn_ok.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, true));
		btn_ok.setText("OK");
		btn_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		shell.open();
		Display display = getParent().getDisplay();
		// This loop makes open block until OK or the close box disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
}
