/*
 * Runnable that reports one progress step: it sets a label's text on the label's display thread
 * through syncExec, waits 300 ms, then moves the progress bar to the given percentage. Both
 * widgets and values are fixed at construction, so each step needs its own instance.
 */
package com.evratia.client.plan.common.control;

import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

class ProgressUpdateTask implements Runnable {
    private final Label progressMsg;
    private final ProgressBar progressBar;
    private final int percentage;
    private final String msg;

    ProgressUpdateTask(Label progressMsg, ProgressBar progressBar, int percentage, String msg) {
        this.progressMsg = progressMsg;
        this.progressBar = progressBar;
        this.percentage = percentage;
        this.msg = msg;
    }

    public void run() {
        // syncExec blocks until the display thread has applied the text, so the label is updated
        // before the pause starts.
        progressMsg.getDisplay().syncExec(new ProgressMessageTask(progressMsg, msg));
        try {
            // An interrupt is swallowed and the bar is still set; the pause only delays the bar
            // update.
            Thread.sleep(300);} catch (InterruptedException e) {}

        progressBar.setSelection(percentage);
    }
}
