/*
 * Exports EDI data for the current schedule. It runs the upload check, copies the indicator
 * schedule's identifying and plan-status fields into a new schedule object, and opens the EDI
 * export dialog with that copy and every current container.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.edi.ui.action.ExportEDIAction;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.server.code.domain.VslSchedule;

import org.eclipse.ui.IWorkbenchWindow;

public class ExportEdiFileAction extends ExportEDIAction {
	public ExportEdiFileAction(IWorkbenchWindow window) {
		// Passes null as the second argument; run uses only the inherited window for the dialog's
		// parent shell.
		super(window, null);

	}
	@Override
	public void run() {
		//업로드 데이터 체크하기
		OasisDataManager.getInstance().checkUploadPlan();
		
		// The result is dereferenced right away, so an indicator schedule must be set before this
		// action runs.
		VslSchedule skd = DataHelper.getIndicator();
		
		// Only the listed fields are copied, so the dialog gets a separate object rather than the
		// indicator itself.
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(skd.getVslCode());
		schedule.setVoyNo(skd.getVoyNo());
		schedule.setDirection(skd.getDirection());
		schedule.setPort(skd.getPort());
		schedule.setIndicator(skd.getIndicator());
		schedule.setLane(skd.getLane());
		schedule.setFinalplan(skd.isFinalplan());
		schedule.setLiplan(skd.isLiplan());
		schedule.setEfinalplan(skd.isEfinalplan());
		schedule.setStatus(skd.getStatus());
		
		ExportDialog exportDlg = new ExportDialog(
				super.window.getShell(), schedule, ContainerManager.getCurrentContainers(ContainerManager.GET_ALL));

		
		exportDlg.open();
			
	}

}
