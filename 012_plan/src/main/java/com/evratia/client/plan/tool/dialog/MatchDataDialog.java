/*
 * Opens a small dialog that shows the current schedule's identity and the match rate text returned
 * by the server. The schedule is read from OasisDataManager.getIndicator while the dialog area is
 * built. Its fields are both joined for display and sent under fixed keys to
 * PlanManagerServer.getMatchRate, and the answer is put into the INFO_MATCH_RATE message.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageConst;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.server.code.domain.VslSchedule;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows how far the plan of the current schedule matches the comparable plans (ActionHandlerRate
 * opens it only when the server has one). The server takes the schedule under the keys of its
 * match rate query and the schedule's plan status as the condition.
 */
public class MatchDataDialog extends Dialog {

	private static Logger log = Logger.getLogger(MatchDataDialog.class);

	public MatchDataDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, false));

		VslSchedule schedule = OasisDataManager.getIndicator();
		Label scheduleLabel = new Label(container, SWT.NONE);
		scheduleLabel.setFont(SharedColors.SYSTEM_FONT_9);
		// Fields are joined by hyphens in this order. For example, vessel ABC, voyage 001,
		// direction E, port XYZ and indicator 1 show as ABC-001-E-XYZ-1.
		scheduleLabel.setText(schedule.getVslCode() + "-" + schedule.getVoyNo() + "-" + schedule.getDirection()
				+ "-" + schedule.getPort() + "-" + schedule.getIndicator());

		Label rateLabel = new Label(container, SWT.NONE);
		rateLabel.setFont(SharedColors.SYSTEM_FONT_9);
		rateLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// The rate is fetched synchronously while the area is built, so the dialog appears only
		// after the server answers or the call fails.
		rateLabel.setText(PlanMessages.getString(PlanMessageConst.INFO_MATCH_RATE, new Object[] { getMatchRate(schedule) }));
		return container;
	}

	/** A failed query is logged and shown as a blank rate. */
	private String getMatchRate(VslSchedule schedule) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCode", schedule.getVslCode());
			map.put("voyNo", schedule.getVoyNo());
			map.put("direction", schedule.getDirection());
			map.put("port", schedule.getPort());
			// The indicator is sent as a String, whatever its type on VslSchedule.
			map.put("indicator", String.valueOf(schedule.getIndicator()));
			map.put("condition", schedule.getStatus());
			return PlanManagerServer.getInstance().getMatchRate(map);
		} catch (Exception e) {
			log.error(e);
			return "";
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button, because the dialog shows information and takes no input.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Match Rate");
	}
}
