/*
 * Menu action whose run opens a new SelectVvd dialog on the stored shell with the stored id; the
 * constructor sets only the action's text.
 */
package com.evratia.client.report.action;

import com.evratia.client.report.trdr.ui.SelectVvd;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

public class SelectView extends Action {
	String id;
	Shell shell;

	public SelectView(Shell shell,String id, String text, String toolTip, String icon) {
		this.shell =shell;
		this.id = id;
		setText(text);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		new SelectVvd(shell,id).open();
	}

}
