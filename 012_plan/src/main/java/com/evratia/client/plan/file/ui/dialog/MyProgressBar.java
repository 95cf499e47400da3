/*
 * Feeds ProgressBarDialog with 100 numbered step messages. initGuage must run first: it fills the
 * messages and sets the execute time and the waiting text. process returns the message for a given
 * step.
 */
package com.evratia.client.plan.file.ui.dialog;

import java.util.Date;
import java.util.Random;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

public class MyProgressBar extends ProgressBarDialog {
    private static Logger log = Logger.getLogger(MyProgressBar.class);

    private String[] info;
    public MyProgressBar(Shell parent) {
        super(parent);
    }

    public void initGuage() {
        info = new String[100];
        for (int i = 0; i < info.length; i++) {
            info[i] = new StringBuilder("process task")
                    .append(i)
                    .append(".")
                    .toString();
        }
        super.setExecuteTime(100);
        super.setProcessMessage("please waiting..."); //设置处理信息
    }

    protected String process(int times) {
        try {
            Random r = new Random();
            r.setSeed(new Date().getTime());
            Thread.sleep(r.nextInt(10) / 10 * 300);
        } catch (Exception e) {
            log.error(e);
        }
        // times is 1-based: step 1 gives "process task0.", so only 1 to 100 are valid.
        return info[times - 1];
    }
}
