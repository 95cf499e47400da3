/*
 * Client-side facade that hands optimisation and common-batch requests to two Spring beans fetched
 * from the context held by ContextFactory. A caller gets the shared instance from getInstance, or
 * rebuilds it with getReConnection, which looks both beans up again. Every request method then
 * forwards its arguments unchanged to optiService, except InsertCommobBatchList, which goes to
 * commonService. Nearly all forwarding methods are synchronized on the instance, so only one such
 * call runs through a given instance at a time; SimulationPlanMap is not synchronized and can run
 * alongside them.
 */
package com.evratia.client.core.service.opti;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.common.basic.ICommonManager;
import com.evratia.server.opti.basic.IOptiManager;
import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class OptiManagerServer {

	private IOptiManager optiService;
	/**
	 * Shared instance returned by getInstance and replaced wholesale by getReConnection, so a
	 * caller still holding an older reference keeps using the beans that older instance looked up.
	 */
	private static OptiManagerServer inxManager;
	private ICommonManager commonService;

	public static OptiManagerServer getInstance() {

		// Lazily builds the instance on first use; the constructor performs the bean lookups, so
		// the context in ContextFactory must be ready before the first call.
		if (inxManager == null) {
			synchronized (OptiManagerServer.class) {
				inxManager = new OptiManagerServer();
			}
		}

		return inxManager;
	}

	/**
	 * Drops the cached instance and builds a new one, so the next getInstance returns an object
	 * with freshly looked-up beans; this method takes no lock.
	 */
	public static void getReConnection() {
		inxManager = null;
		inxManager = new OptiManagerServer();
	}

	
	public OptiManagerServer() {
		
		// Both services are resolved by bean name here in the constructor, so a missing bean shows
		// up as a failure while building the instance rather than on a later request.
		optiService = (IOptiManager) ContextFactory.getInstance().ctx.getBean("optiManagerService");
		commonService = (ICommonManager) ContextFactory.getInstance().ctx.getBean("optiCommonManagerService");
	}

	/**
	 * The synchronized modifier on this and the following forwarders serializes calls per instance
	 * only; after getReConnection, calls on the old and new instances do not block each other.
	 */
	public synchronized void RunsInterface(RunsInterfaceListDomain runDomain,String trnksCntTwo) {
		this.optiService.RunsInterface(runDomain,trnksCntTwo);
	}

	public synchronized void InsertNextPortDg(HashMap hm) {
		this.optiService.InsertNextPortDg(hm);
	}
	
	public synchronized void InsertNextPortAwk(HashMap hm) {
		this.optiService.InsertNextPortAwk(hm);
	}
	
	public synchronized void PolPortCallCbfVolume(HashMap hm) {
		this.optiService.PolPortCallCbfVolume(hm);
	}
	
	public synchronized void PolPortCallCbfDg(HashMap hm) {
		this.optiService.PolPortCallCbfDg(hm);
	}
	
	public synchronized void AwkwardCbfInterface(HashMap hm) {
		this.optiService.AwkwardCbfInterface(hm);
	}
	
	public synchronized void TankInfoInterface(HashMap hm) {
		this.optiService.TankInfoInterface(hm);
	}
	
	public synchronized void ContainerType(HashMap hm) {
		this.optiService.ContainerType(hm);
	}
	
	public synchronized void PortGcInterface(HashMap hm) {
		this.optiService.PortGcInterface(hm);
	}
	
	public synchronized void ShipScheduleInterface_1(HashMap hm) {
		this.optiService.ShipScheduleInterface_1(hm);
	}
	
	public synchronized void ShipScheduleInterface_2(HashMap hm) {
		this.optiService.ShipScheduleInterface_2(hm);
	}
	
	public synchronized void InitialPortIndicator(HashMap hm) {
		this.optiService.InitialPortIndicator(hm);
	}
	
	public synchronized void FinalBayPlanStowageInterface(HashMap hm) {
		this.optiService.FinalBayPlanStowageInterface(hm);
	}
	
	public synchronized void VvdTrstaInterface(HashMap hm) {
		this.optiService.VvdTrstaInterface(hm);
	}
	
	public synchronized void UserOptionInterface(HashMap hm) {
		this.optiService.UserOptionInterface(hm);
	}
	
	public synchronized void WorkingRestrictionBayPsnInterface(HashMap hm) {
		this.optiService.WorkingRestrictionBayPsnInterface(hm);
	}
	
	public synchronized void EngineStop(HashMap hm) {
		this.optiService.EngineStop(hm);
	}
	
	public synchronized void PortOptionInterface(HashMap hm) {
		this.optiService.PortOptionInterface(hm);
	}
	
	public synchronized void WorkingRestrictionBlockInterface(HashMap hm) {
		this.optiService.WorkingRestrictionBlockInterface(hm);
	}
	
	public synchronized void WorkingRestrictionPositionInterface(HashMap hm) {
		this.optiService.WorkingRestrictionPositionInterface(hm);
	}
	
	public synchronized void WorkingRestrictionByPodInterface(HashMap hm) {
		this.optiService.WorkingRestrictionByPodInterface(hm);
	}
	
	public synchronized void SimulationInterfaceData(HashMap hm) {
		this.optiService.SimulationInterfaceData(hm);
	}
	
	public synchronized void inputInitalMove_Tank(String vslCd, ArrayList containers) {
		this.optiService.inputInitalMove_Tank(vslCd,containers);
	}
	
	public synchronized void inputTankData(String vslCd, ArrayList tanks) {
		this.optiService.inputTankData(vslCd,tanks);
	}
	
	/**
	 * The only method routed to commonService rather than optiService; method, list and hashMap
	 * are passed through untouched.
	 */
	public synchronized void InsertCommobBatchList(String method, ArrayList list, HashMap hashMap) {
		this.commonService.InsertCommobBatchList(method, list, hashMap);
	}
	
	public synchronized void updateByBatchPlanHistoryList(ArrayList<SimulationPlanDomain> patternList) {
		this.optiService.updateByBatchPlanHistoryList(patternList);
	}
	
	/**
	 * Not synchronized, unlike the other forwarders, so it may run at the same time as them on the
	 * same instance; the map of plan lists is returned exactly as the server builds it.
	 */
	public HashMap<String, ArrayList<SimulationPlanDomain>> SimulationPlanMap(HashMap<String, Object> params) {
		return optiService.SimulationPlanMap(params);
	}

}
