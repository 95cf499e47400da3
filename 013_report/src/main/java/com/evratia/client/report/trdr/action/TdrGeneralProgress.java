/*
 * Collects, for one vessel schedule, the data sets of the TDR report and puts each one in a static
 * field of TrdrModels, in the same way as the RDR runnable. run first asks the shared
 * TrdrManagerServer for the previous-port schedule. It then fills the header, inbound, outbound,
 * shifting, slot, container and BSA results in monitored stages. The previous-port schedule goes
 * to most queries, either whole or as its port string, and its port decides whether the inbound
 * stage runs at all.
 */
package com.evratia.client.report.trdr.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.server.code.domain.VslSchedule;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class TdrGeneralProgress implements IRunnableWithProgress {

	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	
	/**
	 * Replaced by the constructor argument; run reads only that schedule.
	 */
	private VslSchedule sked = new VslSchedule();
	
	public TdrGeneralProgress(VslSchedule sked) {
		this.sked = sked;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		
		// Eight units are declared, but the inbound worked(1) sits inside the condition. Without a
		// previous port, only seven units are reported before run returns.
		monitor.beginTask("Running operation of generalting TDR", 8);
		// The result must not be null: its port is read below, and it is passed to most later
		// queries.
		VslSchedule presked = helper.getPrevPort(sked);		
		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-Schedule");
		TrdrModels.tdrHead = helper.getTdrHead(sked);
		TrdrModels.tdrNextPort = helper.getRdrNextPort(sked);

		// Inbound figures only exist when there is a previous port
		if(!StringUtils.isEmpty(presked.getPort())){

			monitor.worked(1);
			monitor.setTaskName("Caculating TDR-Inbound");
			// Each inbound query pairs the current schedule with the previous-port schedule and
			// uses the same flag throughout this stage.
			TrdrModels.tdrInSum = (ArrayList)helper.getInDisSum(sked, presked);
			TrdrModels.tdrInBb = (ArrayList)helper.getBb(sked, "I", presked);
			TrdrModels.tdrInAk = (ArrayList)helper.getAk(sked, "I", presked);
			TrdrModels.tdrInRf = (ArrayList)helper.getRf(sked, "I", presked);
			TrdrModels.tdrIn45 = (ArrayList)helper.getDetail(sked, "L", "I", presked);
			TrdrModels.tdrInDg = (ArrayList)helper.getDg(sked, "I", presked);
			TrdrModels.tdrInDm = (ArrayList)helper.getDetail(sked, "DM", "I", presked);
			// getSlotUtil is called with two different selectors to fill tdrInMainSlot and
			// tdrInIntSlot.
			TrdrModels.tdrInMainSlot = (ArrayList)helper.getSlotUtil(sked,"PM",presked);
			TrdrModels.tdrInIntSlot = (ArrayList)helper.getSlotUtil(sked,"PI",presked);
			TrdrModels.tdrInTrans = (ArrayList)helper.getTranship(sked, presked, "I");
		}
		
		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-Outbound");
		TrdrModels.tdrOutMainSum = (ArrayList)helper.getOutSum(sked, "M");
		TrdrModels.tdrOutIntSum = (ArrayList)helper.getOutSum(sked, "I");
		TrdrModels.tdrOutMainSt = (ArrayList)helper.getOutSumSt(sked, "M", "ST");
		TrdrModels.tdrOutIntSt = (ArrayList)helper.getOutSumSt(sked, "I", "ST");
		// The outbound category queries still receive presked even when its port is empty and the
		// inbound stage was skipped.
		TrdrModels.tdrOutBb = (ArrayList)helper.getBb(sked, "O", presked);
		TrdrModels.tdrOutAk = (ArrayList)helper.getAk(sked, "O", presked);
		TrdrModels.tdrOutVoidSt = (ArrayList)helper.getVoidSt(sked);
		TrdrModels.tdrOutRf = (ArrayList)helper.getRf(sked, "O", presked);
		TrdrModels.tdrOut45 = (ArrayList)helper.getDetail(sked, "L", "O", presked);
		TrdrModels.tdrOutDg = (ArrayList)helper.getDg(sked, "O", presked);
		TrdrModels.tdrOutDm = (ArrayList)helper.getDetail(sked, "DM", "O", presked);
		
		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-Shifting");
		// Uses the string-key overload, with the indicator passed in its String form.
		TrdrModels.tdrCod = (ArrayList)helper.getCod(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()));
		TrdrModels.tdrShift = (ArrayList)helper.getRestow(sked);
		// Fall back to shifting data when no restow records exist
		if(TrdrModels.tdrShift.size() == 0){
			TrdrModels.tdrShift = (ArrayList)helper.getShifting(presked,sked);
		}

		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-Slot Allocation");
		TrdrModels.tdrOutMainSlot = (ArrayList)helper.getOutSumSt(sked, "M", "LD");
		TrdrModels.tdrOutIntSlot = (ArrayList)helper.getOutSumSt(sked, "I", "LD");		
		
		TrdrModels.tdrOutTrans = (ArrayList)helper.getTranship(sked, presked, "O");
		TrdrModels.tdrTransship = (ArrayList)helper.getDetail(sked, "T", "O", presked);
		// getMishand is called twice with different selectors to fill tdrShortLandMisHndl and
		// tdrOverLandMisHndl.
		TrdrModels.tdrShortLandMisHndl = (ArrayList)helper.getMishand(sked,presked,"SD");
		TrdrModels.tdrOverLandMisHndl = (ArrayList)helper.getMishand(sked,presked,"OD");
		
		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-Container Info");
		TrdrModels.tdrSlot = (ArrayList)helper.getSlotUtil(sked);
		// These use the string-key overloads with presked.getPort() as the filter, the same form
		// the RDR runnable uses, so when there is no previous port its port value is passed
		// through unchanged.
		TrdrModels.tdr45 = (ArrayList)helper.getDetail(sked.getVslCode(), sked.getVoyNo(), sked.getPort(),sked.getDirection(), String.valueOf(sked.getIndicator()),"L","R",presked.getPort());
		TrdrModels.tdrHc = (ArrayList)helper.getDetail(sked.getVslCode(), sked.getVoyNo(), sked.getPort(),sked.getDirection(), String.valueOf(sked.getIndicator()),"H","R",presked.getPort());
		TrdrModels.tdrBb = (ArrayList)helper.getBb(sked.getVslCode(), sked.getVoyNo(), sked.getPort(),sked.getDirection(), String.valueOf(sked.getIndicator()),"R",presked.getPort());
		TrdrModels.tdrAk = (ArrayList)helper.getAk(sked.getVslCode(), sked.getVoyNo(), sked.getPort(),sked.getDirection(), String.valueOf(sked.getIndicator()),"R",presked.getPort());
		
		monitor.worked(1);
		monitor.setTaskName("Caculating TDR-BSA");
		// Allocation is keyed by lane, vessel and direction only, while release and swap take the
		// whole schedule.
		TrdrModels.tdrBsa = (ArrayList)helper.getBsaAllocation(sked.getLane(),sked.getVslCode(),sked.getDirection());
		TrdrModels.tdrBsaRelease = (ArrayList)helper.getBsaRelease(sked);
		TrdrModels.tdrBsaSwap = (ArrayList)helper.getBsaSwap(sked);
		// Final unit. Unlike the RDR runnable, no swap-to list is reset here.
		monitor.worked(1);
	}

}
