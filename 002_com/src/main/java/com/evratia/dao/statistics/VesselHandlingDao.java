/*
 * Declares the vessel handling report queries, each taking a raw HashMap of parameters. The get
 * methods return List<String> only. The select methods mostly pair a List<String> query with a
 * Grid method of the same base name that returns VesselHandlingDomain rows. The gate in/out and
 * special cargo reports have only the Grid form, and getVesselHandlingGridData lets the caller
 * name the statement id. The map keys each query reads are set by its mapped statement.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.VesselHandlingDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface VesselHandlingDao {


	/**
	 * The String element type is not checked when the list is built, so a statement yielding other
	 * values fails only when a caller reads an element as String.
	 */
	List<String> getStatPerVessel(HashMap hm);

	List<String> getStatPerLane(HashMap hm);

	List<String> getStatPerVsOp(HashMap hm);

	List<String> getRehandlePerVessel(HashMap hm);

	List<String> getSummaryPerVessel(HashMap hm);

	List<String> getVesselProductivity(HashMap hm);

	List<String> getBerthingLog(HashMap hm);

	List<String> getAnalGCWorkTime(HashMap hm);

	List<String> getPerformanceVessel(HashMap hm);

	List<String> getPerformanceVesselTime(HashMap hm);

	List<String> getPerformanceVesselDischarg(HashMap hm);

	List<String> getPerformanceVesselLoad(HashMap hm);

	List<String> getPerformanceVesselDiscLoadTotal(HashMap hm);

	List<String> getPerformanceVesselTotalShift(HashMap hm);

	List<String> getPerformanceVesselOperTotal(HashMap hm);

	List<String> getPerformanceVesselGCWorkging(HashMap hm);

	List<String> getPerformanceVesselGCWorkTime(HashMap hm);

	List<String> getPerformanceVesselYardAvg(HashMap hm);

	/**
	 * Paired with selectThroughputByContainerTypeGrid below; one map serves both calls only if it
	 * holds the keys each statement reads.
	 */
	List<String> selectThroughputByContainerType(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectThroughputByContainerTypeGrid(HashMap hm);

	List<String> selectThroughputByOperatorTS(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorTSGrid(HashMap hm);

	List<String> selectThroughputByOperatorOper(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorOperGrid(HashMap hm);

	List<String> selectThroughputByOperatorVessel(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselGrid(HashMap hm);

	List<String> selectThroughputByOperatorVesselSum(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselSumGrid(HashMap hm);

	List<String> selectReeferOOGThroughputOper(HashMap hm);
	
	public ArrayList<VesselHandlingDomain> selectReeferOOGThroughputOperGrid(HashMap hm);

	List<String> selectReeferOOGThroughputVessel(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectReeferOOGThroughputVesselGrid(HashMap hm);

	List<String> selectDirectDeliveryThroughputByOper(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectDirectDeliveryThroughputByOperGrid(HashMap hm);

	/**
	 * The day/night report is split into four pairs: day, night, holiday day and holiday night.
	 */
	List<String> selectDayNightThroughputDay(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectDayNightThroughputDayGrid(HashMap hm);

	List<String> selectDayNightThroughputNight(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectDayNightThroughputNightGrid(HashMap hm);

	List<String> selectDayNightThroughputHolidayDay(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectDayNightThroughputHolidayDayGrid(HashMap hm);

	List<String> selectDayNightThroughputHolidayNight(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectDayNightThroughputHolidayNightGrid(HashMap hm);

	List<String> selectRCRThroughputByOper(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectRCRThroughputByOperGrid(HashMap hm);

	List<String> selectMonthlyBDODCThroughput(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectMonthlyBDODCThroughputGrid(HashMap hm);

	List<String> selectMonthlyThroughputTon(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectMonthlyThroughputTonGrid(HashMap hm);
	
	/**
	 * The four gate methods below exist only in Grid form, with no List<String> query beside them.
	 */
	public ArrayList<VesselHandlingDomain> selectGateInOutTimeVANGrid(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectGateInOutTimeTEUGrid(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectGateInWeekGrid(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectGateOutWeekGrid(HashMap hm);

	/**
	 * Runs whichever statement id the caller passes, so a wrong id fails only at run time; the
	 * returned Collection is untyped.
	 */
	public Collection getVesselHandlingGridData(HashMap hm, String queryId);

	/**
	 * The special cargo report comes in operator and vessel Grid forms only.
	 */
	public ArrayList<VesselHandlingDomain> selectSpecialCargoOperGrid(HashMap hm);

	public ArrayList<VesselHandlingDomain> selectSpecialCargoVesselGrid(HashMap hm);

}
