/*
 * Runs a subclass's work on the calling UI thread and keeps the window alive between steps. open
 * builds a title-only, application-modal shell holding a label and a smooth bar, then loops over
 * the steps. After each step it drains the event queue so the label and bar repaint. Both setters
 * must be called before open, because executeTime and processMessage are read only while the shell
 * is built.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal progress window that runs a task in executeTime steps: each step calls process with its
 * 1-based number, shows the text it returns and moves the bar; the window closes after the last.
 */
public abstract class ProgressBarDialog extends Dialog {

    /**
     * Step count and the bar's maximum. With 0 or less the loop body never runs, and the window
     * opens and closes at once.
     */
    private int executeTime = 50;
    private String processMessage = "";

    public ProgressBarDialog(Shell parent) {
        super(parent, SWT.NONE);
    }

    public void setExecuteTime(int executeTime) {
        this.executeTime = executeTime;
    }

    public void setProcessMessage(String processMessage) {
        this.processMessage = processMessage;
    }

    /** Runs step times (1..executeTime) and returns the text shown for it. */
    protected abstract String process(int times);

    public void open() {
        Shell shell = new Shell(getParent(), SWT.TITLE | SWT.APPLICATION_MODAL);
        shell.setText(processMessage);
        shell.setLayout(new GridLayout());
        Label label = new Label(shell, SWT.NONE);
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        ProgressBar bar = new ProgressBar(shell, SWT.SMOOTH);
        bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        bar.setMaximum(executeTime);
        shell.setSize(320, 90);
        shell.open();

        Display display = shell.getDisplay();
        // Example: with executeTime 50, step 25 sets the bar to 25 of 50, half full. The loop also
        // stops early once the shell has been disposed.
        for (int i = 1; i <= executeTime && !shell.isDisposed(); i++) {
            label.setText(process(i));
            bar.setSelection(i);
            // Dispatches every pending event without sleeping and then returns to the next step;
            // nothing here waits for user input.
            while (display.readAndDispatch()) {
            }
        }
        if (!shell.isDisposed()) {
            shell.dispose();
        }
    }
}
