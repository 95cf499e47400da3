/*
 * Runnable that sets the given label's text to the stored message when run, for use with an SWT
 * display's syncExec or asyncExec.
 */
package com.evratia.client.plan.common.control;

import org.eclipse.swt.widgets.Label;

class ProgressMessageTask implements Runnable {
    private final Label progressMsg;
    private final String msg;

    ProgressMessageTask(Label progressMsg, String msg) {
        this.progressMsg = progressMsg;
        this.msg = msg;
    }

    public void run() {
        progressMsg.setText(msg);
    }
}
