/*
 * Spring DAO for vessel-handling, throughput, gate and special-cargo reports. Each method runs one
 * iBATIS mapped statement through the SqlMapClientTemplate inherited from SqlMapClientDaoSupport
 * and returns its rows. The caller's HashMap is passed unchanged as the parameter object, so its
 * keys must match the names the mapped statement refers to. Many reports come in pairs: a method
 * typed as List<String> and a Grid method cast to ArrayList<VesselHandlingDomain>. The class keeps
 * no fields of its own, and the SqlMapClient or template must be set on the support base before
 * any call.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.VesselHandlingDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Every method here only delegates to the inherited template, which turns SQL failures into
 * Spring's DataAccessException, so no method catches or wraps errors itself.
 */
public class VesselHandlingDaoImpl extends SqlMapClientDaoSupport implements
		VesselHandlingDao {
	@Override
	public List<String> getStatPerVessel(HashMap requestMap) {
		// queryForList returns a raw List, so the List<String> type is an unchecked conversion:
		// the elements are whatever result class the StatPerVessel mapping declares, and nothing
		// checks that they are Strings until a caller reads one as a String.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.StatPerVessel", requestMap);
	}

	@Override
	public List<String> getStatPerLane(HashMap requestMap) {
		// Same pattern as getStatPerVessel, with rows grouped by the LanE statement instead of per
		// vessel.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.StatPerLane", requestMap);
	}

	@Override
	public List<String> getStatPerVsOp(HashMap requestMap) {
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.StatPerVsOp", requestMap);
	}

	@Override
	public List<String> getRehandlePerVessel(HashMap requestMap) {
		// Mapped statement ids are matched exactly, so this one must stay spelled
		// ReHandlePerVessel even though the method says Rehandle.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.ReHandlePerVessel", requestMap);
	}

	@Override
	public List<String> getSummaryPerVessel(HashMap requestMap) {
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.SummaryPerVessel", requestMap);
	}

	@Override
	public List<String> getAnalGCWorkTime(HashMap requestMap) {
		// The id AnalyGCWorkTime differs from the method name getAnalGCWorkTime; changing either
		// string alone breaks the lookup.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.AnalyGCWorkTime", requestMap);
	}

	@Override
	public List<String> getBerthingLog(HashMap requestMap) {
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.BerthLog", requestMap);
	}

	@Override
	public List<String> getVesselProductivity(HashMap requestMap) {
		// Statement id VesselProduct is shorter than the method name and must match the mapping as
		// written.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.VesselProduct", requestMap);
	}
	
	
	/* Vessel Destination Daily Performance Report */
	@Override
	public List<String> getPerformanceVessel(HashMap requestMap)
			throws DataAccessException {
		// The throws clause adds nothing the compiler enforces, because DataAccessException is
		// unchecked; the methods above without it can throw it too when a query fails.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.vesselname",requestMap);
	}
	
	/* Vessel Time Info. */
	@Override
	public List<String> getPerformanceVesselTime(HashMap requestMap)
			throws DataAccessException {
		// Reads the time information for the vessel report using the same request map as
		// getPerformanceVessel.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.vesselTimeInfo",requestMap);
	}	
	/* Vessel Summary(Due to ship operations) */
	@Override
	public List<String> getPerformanceVesselDischarg(HashMap requestMap)
			throws DataAccessException {
		// Discharging, loading and their combined total come from three separate statements (this
		// and the next two), each run with the caller's unchanged map.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.vesselDischargingSum",requestMap);
	}

	@Override
	public List<String> getPerformanceVesselLoad(HashMap requestMap)
			throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.vesselLoadingSum",requestMap);
	}
	@Override
	public List<String> getPerformanceVesselDiscLoadTotal(HashMap requestMap)
			throws DataAccessException {
		// The id uses an underscore, disc_loadTotal, unlike the camel-case ids around it, and must
		// match the mapping exactly.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.disc_loadTotal",requestMap);
	}
	/* Vessel Summary(Due to total gantry crane operations) */
	@Override
	public List<String> getPerformanceVesselTotalShift(HashMap requestMap)
			throws DataAccessException {
		// Total shift count for the gantry-crane summary; it is paired with operSum below for the
		// same report section.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.totShift",requestMap);
	}

	@Override
	public List<String> getPerformanceVesselOperTotal(HashMap requestMap)
			throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.operSum",requestMap);
	}
	/* Gantry Crane Working Log */
	@Override
	public List<String> getPerformanceVesselGCWorkging(HashMap requestMap)
			throws DataAccessException {
		// Gantry crane working log rows; the time totals come from a separate statement in the
		// next method.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.gcWorkingLog",requestMap);
	}
	/* Gantry Crane Working Time Total */
	@Override
	public List<String> getPerformanceVesselGCWorkTime(HashMap requestMap)
			throws DataAccessException {
		// The statement id is used exactly as written here, so renaming it in the mapping without
		// this string breaks the call.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.gcWorkingtTimeTotal",requestMap);
	}
	/* Yard Average Group Productivity */
	@Override
	public List<String> getPerformanceVesselYardAvg(HashMap requestMap)
			throws DataAccessException {
		// Yard average group productivity, read from the statement with id yardPercent.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.yardPercent",requestMap);
	}

	/* Throughput report */
	@Override
	public List<String> selectThroughputByContainerType(HashMap map) { 
		// Summary half of the container-type throughput pair; the Grid method below reads the
		// table rows from its own statement.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByContainerType",map);
	}
	
	/* Throughput report */
	@Override
	public ArrayList<VesselHandlingDomain> selectThroughputByContainerTypeGrid(HashMap map)
			throws DataAccessException {
		// The cast checks only the list class: it throws ClassCastException if the template
		// returns a List that is not an ArrayList. The VesselHandlingDomain element type is not
		// checked and depends on the mapping's result class.
		return   (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByContainerTypeGrid",map);
	}	
	
	/* Throughput by Operator TS. report */
	@Override
	public List<String> selectThroughputByOperatorTS(HashMap map) { 
		// Operator transshipment summary; the rows for the grid come from the companion Grid
		// statement.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorTS",map);
	}
	
	/* Throughput TS. report */
	@Override
	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorTSGrid(HashMap map)
			throws DataAccessException {
		return   (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorTSGrid",map);
	}	

	/* Throughput by Operator Operational. report */
	@Override
	public List<String> selectThroughputByOperatorOper(HashMap map) { 
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorOper",map);
	}
	
	/* Throughput Operational. report */
	@Override
	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorOperGrid(HashMap map)
			throws DataAccessException {
		// Operational grid rows, cast the same way as the other Grid methods.
		return   (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorOperGrid",map);
	}

	/* Throughput by Operator Vessel Operation. report */
	@Override
	public List<String> selectThroughputByOperatorVessel(HashMap map) { 
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorVessel",map);
	}
	
	/* Throughput Vessel Operation. report */
	@Override
	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselGrid(HashMap map)
			throws DataAccessException {
		// Vessel operation grid rows for the per-operator throughput report.
		return   (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorVesselGrid",map);
	}	
	
	/* Throughput by Operator Vessel Summary. report */
	@Override
	public List<String> selectThroughputByOperatorVesselSum(HashMap map) { 
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorVesselSum",map);
	}	
	/* Throughput Vessel Summary. report */
	@Override
	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselSumGrid(
			HashMap map) throws DataAccessException {
		// Grid counterpart of selectThroughputByOperatorVesselSum, run with the same kind of
		// request map.
		return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectThroughputByOperatorVesselSumGrid", map);
	}
	
	/* Runs the statement whose id is passed in map */
	@Override
	public Collection getVesselHandlingGridData(
			HashMap hm, String map) {

	    // Starts null but is always overwritten by the query result, so a successful call returns
	    // the template's list rather than null.
	    ArrayList arrResult = null;  

		// Argument order is id first, parameters second: the String parameter named map is the
		// statement id, for example "VesselHandlingRpt.selectGateInWeekGrid" runs the same query
		// as selectGateInWeekGrid, and hm holds the parameters.
		arrResult =  (ArrayList)getSqlMapClientTemplate().queryForList(map,hm);

		return arrResult;
	}
	/* Reefer/OOG Throughput By Operator report */
	@Override
	public List<String> selectReeferOOGThroughputOper(HashMap map) { 
		// Reefer and OOG throughput summed per operator; the next method reads the grid rows.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectReeferOOGThroughputOper",map);
	}

	@Override
	public ArrayList<VesselHandlingDomain> 
		selectReeferOOGThroughputOperGrid(HashMap map) throws DataAccessException {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectReeferOOGThroughputOperGrid", map);
		}
	/* Reefer/OOG Throughput By Vessel report */
	@Override
	public List<String> selectReeferOOGThroughputVessel(HashMap map) { 
		// Same reefer and OOG report, grouped per vessel instead of per operator.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectReeferOOGThroughputVessel",map);
	}

	@Override
	public ArrayList<VesselHandlingDomain> 
		selectReeferOOGThroughputVesselGrid(HashMap map) throws DataAccessException {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectReeferOOGThroughputVesselGrid", map);
		}
	/* Direct Delivery Throughput */
	@Override
	public List<String> selectDirectDeliveryThroughputByOper(HashMap map) { 
		// Direct delivery throughput by operator, summary form.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDirectDeliveryThroughputByOper",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectDirectDeliveryThroughputByOperGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDirectDeliveryThroughputByOperGrid", map);
		}	
	
	/* Day/Night Throughput */
	@Override
	public List<String> selectDayNightThroughputDay(HashMap map) { 
		// Day and night figures come from separate statements, so the day pair here and the night
		// pair below are read independently.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputDay",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectDayNightThroughputDayGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputDayGrid", map);
		}
	@Override
	public List<String> selectDayNightThroughputNight(HashMap map) { 
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputNight",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectDayNightThroughputNightGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputNightGrid", map);
		}
	/* Holiday Day/Night Throughput */
	@Override
	public List<String> selectDayNightThroughputHolidayDay(HashMap map) { 
		// Holiday day and night figures use their own four statements, kept apart from the
		// ordinary day and night queries above.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputHolidayDay",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectDayNightThroughputHolidayDayGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputHolidayDayGrid", map);
		}
	@Override
	public List<String> selectDayNightThroughputHolidayNight(HashMap map) { 
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputHolidayNight",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectDayNightThroughputHolidayNightGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectDayNightThroughputHolidayNightGrid", map);
		}	
	/* RCR Throughput */
	@Override
	public List<String> selectRCRThroughputByOper(HashMap map) { 
		// RCR throughput by operator, summary form; its Grid companion follows.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectRCRThroughputByOper",map);
	}

	@Override
	public ArrayList<VesselHandlingDomain> 
		selectRCRThroughputByOperGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectRCRThroughputByOperGrid", map);
		}
	/* Monthly BDODC Throughput */
	@Override
	public List<String> selectMonthlyBDODCThroughput(HashMap map) { 
		// Monthly BDODC throughput summary, read with the caller's map as is.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectMonthlyBDODCThroughput",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectMonthlyBDODCThroughputGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectMonthlyBDODCThroughputGrid", map);
		}
	/* Monthly Throughput */
	@Override
	public List<String> selectMonthlyThroughputTon(HashMap map) { 
		// Monthly throughput in tons; the grid rows come from selectMonthlyThroughputTonGrid.
		return getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectMonthlyThroughputTon",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> 
		selectMonthlyThroughputTonGrid(HashMap map) {
			return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectMonthlyThroughputTonGrid", map);
		}
	
	/* Gate in/out times and weekly gate counts */
	@Override
	public ArrayList<VesselHandlingDomain> selectGateInOutTimeVANGrid(HashMap map) {
		// Gate in and out times counted in VAN units; the next method runs the same report in TEU.
		return (ArrayList<VesselHandlingDomain>) getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectGateInOutTimeVANGrid",map);
	}
	
	@Override
	public ArrayList<VesselHandlingDomain> selectGateInOutTimeTEUGrid(HashMap map) {
		return (ArrayList<VesselHandlingDomain>) getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectGateInOutTimeTEUGrid",map);
	}
	
	@Override
	public ArrayList<VesselHandlingDomain> selectGateInWeekGrid(HashMap map) {
		// Weekly gate-in counts; gate-out weeks use the separate statement below.
		return (ArrayList<VesselHandlingDomain>) getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectGateInWeekGrid",map);
	}
	@Override
	public ArrayList<VesselHandlingDomain> selectGateOutWeekGrid(HashMap map) {
		return (ArrayList<VesselHandlingDomain>) getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectGateOutWeekGrid",map);
	}
	
	/* Special Cargo Throughput */
	@Override
	public ArrayList<VesselHandlingDomain> selectSpecialCargoOperGrid(
			HashMap map) throws DataAccessException {
		// Special cargo throughput per operator, grid rows only with no summary method.
		return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectSpecialCargoOperGrid", map);
	}

	@Override
	public ArrayList<VesselHandlingDomain> selectSpecialCargoVesselGrid(
			HashMap map) throws DataAccessException {
		// Special cargo throughput per vessel, cast to ArrayList like the other Grid methods.
		return (ArrayList<VesselHandlingDomain>)getSqlMapClientTemplate().queryForList("VesselHandlingRpt.selectSpecialCargoVesselGrid", map);
	}	
	
}
