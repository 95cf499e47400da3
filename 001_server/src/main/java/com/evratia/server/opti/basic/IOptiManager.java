/*
 * Declares the optimization engine interface: a run entry point, a series of HashMap-driven
 * interface steps for ports, cargo, schedules, restrictions and options, an engine stop, tank
 * inputs, and simulation plan retrieval and history update.
 */
package com.evratia.server.opti.basic;

import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import java.util.ArrayList;
import java.util.HashMap;

public interface IOptiManager {

	/**
	 * trnksCntTwo travels as a plain string beside the run domain; no format is enforced by this
	 * signature.
	 */
	void RunsInterface(RunsInterfaceListDomain runDomain, String trnksCntTwo);
	void InsertNextPortDg(HashMap hm);
	void InsertNextPortAwk(HashMap hm);
	void PolPortCallCbfVolume(HashMap hm);
	void PolPortCallCbfDg(HashMap hm);
	void AwkwardCbfInterface(HashMap hm);
	void TankInfoInterface(HashMap hm);
	void ContainerType(HashMap hm);
	void PortGcInterface(HashMap hm);
	void ShipScheduleInterface_1(HashMap hm);
	void ShipScheduleInterface_2(HashMap hm);
	void InitialPortIndicator(HashMap hm);
	void FinalBayPlanStowageInterface(HashMap hm);
	void VvdTrstaInterface(HashMap hm);
	void UserOptionInterface(HashMap hm);
	void WorkingRestrictionBayPsnInterface(HashMap hm);
	void EngineStop(HashMap hm);
	void PortOptionInterface(HashMap hm);
	void WorkingRestrictionBlockInterface(HashMap hm);
	void WorkingRestrictionPositionInterface(HashMap hm);
	void WorkingRestrictionByPodInterface(HashMap hm);
	void SimulationInterfaceData(HashMap hm);
	void inputInitalMove_Tank(String vslCd, ArrayList containers);
	void inputTankData(String vslCd, ArrayList tanks);
	/**
	 * Takes a typed list of SimulationPlanDomain, the same element type SimulationPlanMap groups.
	 */
	void updateByBatchPlanHistoryList(ArrayList<SimulationPlanDomain> patternList);
	/**
	 * Returns plans grouped by string key; params has Object values, unlike the raw maps the other
	 * steps take.
	 */
	HashMap<String, ArrayList<SimulationPlanDomain>> SimulationPlanMap(HashMap<String, Object> params);
}
