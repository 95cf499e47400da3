package com.evratia.dao.statistics;

import com.evratia.domain.report.StackHandlingDomain;
import com.evratia.domain.report.WeeklyStackingSummaryDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Fixed-id methods run statements in the StackHandlingReport namespace, while grid methods take
 * the id from the caller. DataAccessException is unchecked, so the throws clauses oblige no caller
 * to catch it.
 */
public class StackHandlingRpxDaoImpl extends SqlMapClientDaoSupport implements StackHandlingRpxDao {
    /**
     * Daily Yard Stacking   List
     * 
     * @return List
     * @throws DataAccessException
     */ 
	public List getDailyYardStackingInYard(HashMap requestMap) throws DataAccessException { 
    	
		// An empty result comes back as an empty list, not null.
		return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyYardStackingInyard", requestMap); 
    }
		
		
	/**
     * Daily Yard Stacking Total List
     * 
     * @throws DataAccessException
     */
	public int getDailyYardStackingBlock1() throws DataAccessException {

    	// The empty string is the parameter object, so the statement receives no caller values. No
    	// row gives null, and intValue then throws NullPointerException.
    	return ((Integer)getSqlMapClientTemplate().queryForObject("StackHandlingReport.selectDailyYardStackingBlockTotal1", ""))
                .intValue();
    }
		
	/**
     * Daily Yard Stacking Total List
     * 
     * @throws DataAccessException
     */
	public int getDailyYardStackingBlock2() throws DataAccessException {

    	// Same contract as Block1: exactly one integer row is expected.
    	return ((Integer)getSqlMapClientTemplate().queryForObject("StackHandlingReport.selectDailyYardStackingBlockTotal2", ""))
                .intValue();
    }
		
		
	/**
     * Daily Stacking Summary Date LIST
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyYardStackingDate(HashMap requestMap) throws DataAccessException {

    	 
        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyYardStackingDate", requestMap);
    }
		
		
	/**
     * Daily Stacking Summary DCY/A20 기준
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryClass08(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryClass08", requestMap);
    }
		

	/**
     * Daily Stacking Summary DCY/A20 최대점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryClassPeak(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryClassPeak", requestMap);
    }
		
	/**
     * Daily Stacking Summary DCY/A20 평균점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryClassAverage(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryClassAverage", requestMap);
    }
		
		
	/**
     * Daily Stacking Summary I/E 기준
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryType08(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryType08", requestMap);
    }
		
	/**
     * Daily Stacking Summary I/E 최대점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryTypePeak(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryTypePeak", requestMap);
    }	
		
		
	/**
     * Daily Stacking Summary I/E 평균점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryTypeAverage(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryTypeAverage", requestMap);
    }	
		
		
	/**
     * Daily Stacking Summary Shipper 기준
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryOperator08(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryOperator08", requestMap);
    }
		
		
	/**
     * Daily Stacking Summary Shipper 최대점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryOperatorPeak(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryOperatorPeak", requestMap);
    }
		
		
	/**
     * Daily Stacking Summary Shipper 평균점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getDailyStackingSummaryOperatorAverage(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectDailyStackingSummaryOperatorAverage", requestMap);
    }
		
		
	/**
     * Monthly Stacking Summary 장치장별 EQTY 기준
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getMonthlyStackingSummary08(HashMap requestMap) throws DataAccessException {



        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMonthlyStackingSummary08", requestMap);
    }
		
	
		
	/**
     * Monthly Stacking Summary 장치장별 EQTY 최대점유율
     * 
     * @return List
     * @throws DataAccessException
     */
	public List getMonthlyStackingSummaryPeak(HashMap requestMap) throws DataAccessException {



        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMonthlyStackingSummaryPeak", requestMap);
    }
		

	/**
     * Monthly Stacking Summary 장치장별 EQTY 평균점유율
     * 
     * @return List
     * @throws DataAccessException */
	
	public List getMonthlyStackingSummaryAverage(HashMap requestMap) throws DataAccessException {



        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMonthlyStackingSummaryAverage", requestMap);
    }
		
		
	/**
     * Stack Days Summary Stack Day (Terminal In only)
     * 
     * @return List
     * @throws DataAccessException */ 
	public List getStackDaysSummaryStackDay(HashMap requestMap) throws DataAccessException {



        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectStackDaysSummaryStackDay", requestMap);
    }
		
		
	/**
     * Stack Days Summary In/Out DAYS (Terminal+Container검색기능Out only)
     * 
     * @return List
     * @throws DataAccessException */
	public List getStackDaysSummaryTerminalOut(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectStackDaysSummaryTerminalOut", requestMap);
    }
		
		
	/**
     * Stack Days Summary (월별대상) (Terminal In only)
     * 
     * @return List
     * @throws DataAccessException */
	public List getStackDaysSummaryByMonth(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectStackDaysSummaryByMonth", requestMap);
    }
		
		
	/**
     * Over Storage Summary by Shipper
     * 
     * @return List
     * @throws DataAccessException */
	public List getOverStorageSummaryByOperator(HashMap requestMap) throws DataAccessException {


        return  getSqlMapClientTemplate().queryForList("StackHandlingReport.selectOverStorageSummaryByOperator", requestMap);
    }

    /**
     * Daily Yard Stacking LIST 구하기
     * 
     * @return List
     */
	public ArrayList<StackHandlingDomain> getDailyYardStackingGrid(HashMap hm, String queryId){
		// The return type narrows the interface's Collection. The cast assumes queryForList
		// returns an ArrayList, and queryId needs the namespace prefix used by the fixed ids in
		// this class.
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
    
    /**
     * Daily Yard Stacking Total LIST 구하기
     */
	public int getBlockTotal(String queryId){
		// Any statement id is accepted, but it must yield one integer row, as the block totals do,
		// or intValue fails.
		return ((Integer)getSqlMapClientTemplate().queryForObject(queryId, "")).intValue();
	}
    /**
     * Daily Yard Stacking Total LIST 구하기
     * 
     * @return List
     */
	public Collection getTotalBlockDailyYardGrid(HashMap hm, String queryId) {
		// Element type depends on the statement named by queryId, not on this method.
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	
    /**
     * Daily Yard Stacking Total LIST 구하기
     * 
     * @return List
     */
	public Collection getDailyStackingSummaryGrid(HashMap hm, String queryId) {
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	
    /**
     * Monthly Stacking Summary LIST 구하기
     * 
     * @return List
     */
	public ArrayList<StackHandlingDomain> getMonthlyStackingSummaryGrid(HashMap hm, String queryId){
		// Element types are not checked at runtime; rows are StackHandlingDomain only if the
		// chosen statement maps to it.
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	
    /**
     * Total Block 1,000TEU별 점유비율 LIST 구하기
     * 
     * @return List
     */
	public Collection getTotalBlockCapacityGrid(HashMap hm, String queryId) {
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	
	/**
	 * Stack Days Summary (Terminal In Only) 
	 * 
	 * @return List
	 */
	public Collection getStackDaysSummaryGrid(HashMap hm, String queryId){
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}

	/**
	 * Stack Days Summary (월별대상) (Terminal In only)
	 * 
	 * @return List
	 */
	public Collection getStackDaysSummarybyMonthGrid(HashMap hm, String queryId){
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	/**
	 * Over Storage Summary By Shipper
	 * 
	 * @return List
	 */
	public Collection getOverStorageSummaryByOperatorGrid(HashMap hm, String queryId){
		return (ArrayList)getSqlMapClientTemplate().queryForList(queryId, hm);
	}
	
	/**
	 * Weekly Stacking Summary (1. 8시 기준)
	 * 
	 * @return List
	 */
	public List<String> selectWeeklyStackingSummaryEight(HashMap hm) {
		// Unchecked cast: elements are whatever the statement produces, and a non-String element
		// fails only where it is read as a String.
		return (List<String>)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryEight", hm);
	}

	/**
	 * Runs a separate statement from the list method above with the same map; the generic element
	 * type is not checked at runtime.
	 */
	public ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryEightGrid(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryEightGrid", hm);
	}

	/**
	 * Weekly Stacking Summary (Peak_Time)
	 * 
	 * @return List
	 */
	public List<String> selectWeeklyStackingSummaryPeakTime(HashMap hm) {
		return (List<String>)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryPeakTime", hm);
	}

	public ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryPeakTimeGrid(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryPeakTimeGrid", hm);
	}
	
	/**
	 * Weekly Stacking Summary (Average)
	 * 
	 * @return List
	 */
	public List<String> selectWeeklyStackingSummaryAverageTime(HashMap hm) {
		return (List<String>)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryAverageTime", hm);
	}

	public ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryAverageTimeGrid(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectWeeklyStackingSummaryAverageTimeGrid", hm);
	}
	
/**
 * Stack Days Summary (월별대상) (Terminal In only)In Operator Selection
 * 
 * @return List
 * @throws DataAccessException
 */
	public ArrayList getMonthlyStackingSummaryByMonthInYard(HashMap hm) {
		// This statement id lacks the select prefix and uses a lower-case "by", so searches and
		// renames must match it exactly.
		return (ArrayList) getSqlMapClientTemplate().queryForList("StackHandlingReport.stackDaysSummarybyMonthInYard", hm);
	}
	
	/**
	 * Machine Summary(TCRS) : Duplicate GridData
	 * 
	 * @return List
	 */
	public ArrayList selectMachineSummaryTcRs(HashMap hm) {
		// Rows are returned exactly as the statement produces them; this method removes no
		// duplicates.
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMachineSummaryTcRs",hm);
	}

	/**
	 * Machine Summary(GC) : Duplicate GridData
	 * 
	 * @return List
	 */
	public ArrayList selectMachineSummaryGc(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMachineSummaryGc",hm);
	}

	/**
	 * Machine Summary(TC): always returns null
	 */
	public ArrayList selectMachineSummaryTc(HashMap hm) {
		return null;
	}
	
	/** Monthly Driver Summary Report
	 * 
	 * @return List
	 */
	public ArrayList selectMonthlyDriverSummary(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("StackHandlingReport.selectMonthlyDriverSummary",hm);
	}
}
