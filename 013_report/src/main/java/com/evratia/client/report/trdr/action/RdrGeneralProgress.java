/*
 * Loads, for one vessel schedule, the data sets the RDR report needs and puts each one in a static
 * field of TrdrModels, where other code reads it after the run. It runs as a JFace progress
 * runnable: the constructor takes the schedule, then run queries the shared TrdrManagerServer
 * singleton stage by stage and reports seven progress units. The previous port found at the start
 * filters most container queries. Some later stages read fields set earlier, so the call order
 * matters. The next port is kept on the instance and returned by getNextPort.
 */
package com.evratia.client.report.trdr.action;

import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.trdr.obj.EditorItem;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.OasisVvdIB;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class RdrGeneralProgress implements IRunnableWithProgress {

	/**
	 * Shared service singleton; every query in run goes through it.
	 */
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private VslSchedule rdrSked = new VslSchedule();
	/**
	 * Stays an empty string until run assigns it in the schedule stage, so getNextPort returns ""
	 * if called before run has reached that point.
	 */
	private String nextPort = "";

	public RdrGeneralProgress(VslSchedule sked) {
		this.rdrSked = sked;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// The total of 7 matches the seven worked(1) calls below, so the bar is full when run
		// returns normally.
		monitor.beginTask("Running operation of generalting RDR", 7);
		
		String prevPort = "";
		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-Schedule");
		// Both port lookups use the same lane, vessel, voyage, direction, port and indicator key.
		// The indicator is passed in its String form, as in every keyed call below. getPort is
		// called on both results, so each lookup must return an object.
		OasisVvdIB prevPortIB = helper.getPrevPort(rdrSked.getLane(),rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getPort(), String.valueOf(rdrSked.getIndicator()));
		OasisVvdIB nextPortId = helper.getNextPort(rdrSked.getLane(),rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getPort(), String.valueOf(rdrSked.getIndicator()));
		// Container figures below are aggregated against the schedule's own previous port
		prevPort = prevPortIB.getPort();		
		
		nextPort = nextPortId.getPort();
		// The cast to raw ArrayList needs the service to return an ArrayList instance; any other
		// List type throws ClassCastException here, and the same holds for each cast below.
		TrdrModels.rdrOper = (ArrayList)helper.getRdrOper(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(), rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()));
		// Built from the rdrOper value assigned on the line above, so these two lines must stay in
		// this order.
		TrdrModels.rdrOperMap = new EditorItem(TrdrModels.rdrOper);
		TrdrModels.rdrHead = (ArrayList)helper.getRdrHead(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(), rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),rdrSked.getCode());
		TrdrModels.rdrNextPort = helper.getRdrNextPort(rdrSked);		

		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-Container Information");
		// Each category query in this stage except getAdditionalCntr takes the same flag followed
		// by prevPort, so changing prevPort changes all of those result sets.
		TrdrModels.rdrBb = (ArrayList)helper.getBb(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"R",prevPort);
		TrdrModels.rdrAk = (ArrayList)helper.getAk(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"R",prevPort);
		TrdrModels.rdrOogCntr = (ArrayList)helper.getAdditionalCntr(rdrSked,"");
		TrdrModels.rdrRf = (ArrayList)helper.getRf(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"R",prevPort);
		// getDetail is reused with a different selector string to fill rdr45, rdrHc and rdrDm in
		// turn.
		TrdrModels.rdr45 = (ArrayList)helper.getDetail(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"L","R",prevPort);
		TrdrModels.rdrHc = (ArrayList)helper.getDetail(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"H","R",prevPort);
		TrdrModels.rdrDg = (ArrayList)helper.getDg(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"R",prevPort);
		TrdrModels.rdrDm = (ArrayList)helper.getDetail(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"DM","R",prevPort);
		
		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-Slot Allocation");
		TrdrModels.rdrSum = helper.getRdrSum(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(), rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator())); 
		// Both trailing filters are empty strings, so this call takes no previous-port filter.
		TrdrModels.rdrSlot = (ArrayList)helper.getSlotUtil(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getPort(),rdrSked.getDirection(), String.valueOf(rdrSked.getIndicator()),"","");
		TrdrModels.rdrPodVoidSlot = (ArrayList)helper.getAddSlotRdrOut(rdrSked, "R");
		
		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-IPC Reefer");
		TrdrModels.rdrRfIPC = (ArrayList)helper.getRdrIPC(rdrSked);

		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-BSA");
		// Allocation is keyed by lane, vessel and direction only, with no voyage or port, while
		// release and swap take the whole schedule.
		TrdrModels.rdrBsa = (ArrayList)helper.getBsaAllocation(rdrSked.getLane(),rdrSked.getVslCode(),rdrSked.getDirection());
		TrdrModels.rdrBsaRelease = (ArrayList)helper.getBsaRelease(rdrSked);
		TrdrModels.rdrBsaSwap = (ArrayList)helper.getBsaSwap(rdrSked);
		// Not fetched: each run replaces it with a new empty list, so nothing from an earlier run
		// stays in it.
		TrdrModels.rdrBsaSwapTo = new ArrayList<>();

		monitor.worked(1);
		monitor.setTaskName("Caculating RDR-Over used BSA");
		TrdrModels.rdrUsedBsa = (ArrayList)helper.getRdrBsa(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getPort(), String.valueOf(rdrSked.getIndicator()));
		// Reads rdrHead, so it has to run after the header was loaded in the schedule stage.
		TrdrModels.rdrBsaPort = (ArrayList)helper.getRdrBsaPort2(TrdrModels.rdrHead);
		

		monitor.worked(1);
	}
	
    public String getNextPort() {
    	return nextPort;
    }


}
