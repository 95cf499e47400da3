/*
 * Shows the server's EDI transaction history in one bordered log box. When the view's controls are
 * made, it asks the EDI manager service for the history under a HistoryCondition with nothing set
 * and hands the result to the box in one call. A failed request is only logged, so the view then
 * opens with an empty box.
 */
package com.evratia.client.edi.ui;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.ui.dialog.component.LogBoxComposite;
import com.evratia.client.imdg.ui.AbstractParentView;
import com.evratia.server.edi.domain.HistoryCondition;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The translation history: the EDI transactions the server has logged, newest as the server
 * gives them, in a log box.
 */
public class HistoryView extends AbstractParentView {
	private static Logger log = Logger.getLogger(HistoryView.class);

	public static final String ID = "com.evratia.client.edi.ui.HistoryView"; //$NON-NLS-1$

	public static final String HEAD = "Translate History";

	private LogBoxComposite logBox = null;

	public void createPartControl(Composite parent) {
		logBox = new LogBoxComposite(parent, SWT.BORDER);
		try {
			logBox.setInput(EdiManagerServer.getInstance().selectTransactionHistory(new HistoryCondition()));
		} catch (Exception e) {
			log.error(e);
		}
		setSelectionListner(parent);
	}

	public void setFocus() {
		logBox.setFocus();
	}
}
