package com.evratia.dao.statistics;

import com.evratia.domain.report.StackHandlingDomain;
import com.evratia.domain.report.WeeklyStackingSummaryDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * HashMap keys must match the names the mapped statements read. Methods taking a queryId run
 * whichever statement the caller names, namespace included, rather than a fixed one.
 * getDailyYardStackingBlock1 and Block2 take no arguments, so their totals cannot be filtered per
 * request.
 */
public interface StackHandlingRpxDao {
	/**
	 * Daily Yard Stacking   List
	 * 
	 * @return List
	 */
	public abstract List getDailyYardStackingInYard(HashMap requestMap);

	/**
	 * Daily Yard Stacking Total List
	 */
	public abstract int getDailyYardStackingBlock1();

	/**
	 * Daily Yard Stacking Total List
	 */
	public int getDailyYardStackingBlock2();

	/**
	 * Daily Stacking Summary Date LIST
	 * 
	 * @return List
	 */
	public abstract List getDailyYardStackingDate(HashMap requestMap);

	/**
	 * Daily Stacking Summary DCY/A20 기준
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryClass08(HashMap requestMap);

	/**
	 * Daily Stacking Summary DCY/A20 최대점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryClassPeak(HashMap requestMap);

	/**
	 * Daily Stacking Summary DCY/A20 평균점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryClassAverage(HashMap requestMap);

	/**
	 * Daily Stacking Summary I/E 기준
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryType08(HashMap requestMap);

	/**
	 * Daily Stacking Summary I/E 최대점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryTypePeak(HashMap requestMap);

	/**
	 * Daily Stacking Summary I/E 평균점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryTypeAverage(HashMap requestMap);

	/**
	 * Daily Stacking Summary Shipper 기준
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryOperator08(HashMap requestMap);

	/**
	 * Daily Stacking Summary Shipper 최대점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryOperatorPeak(HashMap requestMap);

	/**
	 * Daily Stacking Summary Shipper 평균점유율
	 * 
	 * @return List
	 */
	public abstract List getDailyStackingSummaryOperatorAverage(HashMap requestMap);

	/**
	 * Monthly Stacking Summary 장치장별 EQTY 기준
	 * 
	 * @return List
	 */
	public abstract List getMonthlyStackingSummary08(HashMap requestMap);

	/**
	 * Monthly Stacking Summary 장치장별 EQTY 최대점유율
	 * 
	 * @return List
	 */
	public abstract List getMonthlyStackingSummaryPeak(HashMap requestMap);

	/**
	 * Monthly Stacking Summary 장치장별 EQTY 평균점유율
	 * 
	 * @return List */
	public abstract List getMonthlyStackingSummaryAverage(HashMap requestMap);

	/**
	 * Stack Days Summary Stack Day (Terminal In only)
	 * 
	 * @return List */
	public abstract List getStackDaysSummaryStackDay(HashMap requestMap);

	/**
	 * Stack Days Summary In/Out DAYS (Terminal+Container검색기능Out only)
	 * 
	 * @return List */
	public abstract List getStackDaysSummaryTerminalOut(HashMap requestMap);

	/**
	 * Stack Days Summary (월별대상) (Terminal In only)
	 * 
	 * @return List */
	public abstract List getStackDaysSummaryByMonth(HashMap requestMap);

	/**
	 * Over Storage Summary by Shipper
	 * 
	 * @return List */
	public abstract List getOverStorageSummaryByOperator(HashMap requestMap);

	/**
	 * Daily Yard Stacking LIST 구하기
	 * 
	 * @return List
	 */
	public Collection<StackHandlingDomain> getDailyYardStackingGrid(HashMap hm, String queryId);

	/**
	 * Daily Yard Stacking Total LIST 구하기
	 */
	public int getBlockTotal(String queryId);
	/**
	 * Daily Yard Stacking Total LIST 구하기
	 * 
	 * @return List
	 */
	public Collection getTotalBlockDailyYardGrid(HashMap hm, String queryId);
	/**
	 * Daily Yard Stacking Total LIST 구하기
	 * 
	 * @return List
	 */
	public Collection getDailyStackingSummaryGrid(HashMap hm, String queryId);

	/**
	 * Monthly Stacking Summary LIST 구하기
	 * 
	 * @return List
	 */
	public Collection<StackHandlingDomain> getMonthlyStackingSummaryGrid(HashMap hm, String queryId);

	/**
	 * Total Block 1,000TEU별 점유비율 LIST 구하기
	 * 
	 * @return List
	 */
	public Collection getTotalBlockCapacityGrid(HashMap hm, String queryId);

	/**
	 * Stack Days Summary (Terminal In Only) 
	 * 
	 * @return List
	 */
	public Collection getStackDaysSummaryGrid(HashMap hm, String queryId);

	/**
	 * Stack Days Summary (월별대상) (Terminal In only)
	 * 
	 * @return List
	 */
	public Collection getStackDaysSummarybyMonthGrid(HashMap hm, String queryId);
	
	/**
	 * Over Storage Summary By Shipper
	 * 
	 * @return List
	 */
	public Collection getOverStorageSummaryByOperatorGrid(HashMap hm, String queryId);

	/**
	 * Weekly Stacking Summary (1. 8시 기준)
	 * 
	 * @return List
	 */
	public abstract List<String> selectWeeklyStackingSummaryEight(HashMap hm);
	/**
	 * Takes the same map as selectWeeklyStackingSummaryEight above but runs its own statement and
	 * returns domain rows instead of strings.
	 */
	public abstract ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryEightGrid(HashMap hm);

	/**
	 * Weekly Stacking Summary (Peak_Time)
	 * 
	 * @return List
	 */
	public abstract List<String> selectWeeklyStackingSummaryPeakTime(HashMap hm);
	/**
	 * Same pairing as the eight o'clock variant, for the peak-time figures.
	 */
	public abstract ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryPeakTimeGrid(HashMap hm);

	/**
	 * Weekly Stacking Summary (Average)
	 * 
	 * @return List
	 */
	public abstract List<String> selectWeeklyStackingSummaryAverageTime(HashMap hm);
	/**
	 * Same pairing again, for the average figures; the three grid methods differ only in the
	 * statement they run.
	 */
	public abstract ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryAverageTimeGrid(HashMap hm);

	/**
	 * Stack Days Summary (월별대상) (Terminal In only)In Operator Selection
	 * 
	 * @return List
	 */
	public abstract ArrayList getMonthlyStackingSummaryByMonthInYard(HashMap hm) ;
	
	/**
	 * Machine Summary(TCRS) : Duplicate GridData
	 * 
	 * @return List
	 */
	public abstract ArrayList selectMachineSummaryTcRs(HashMap hm) ;

	/**
	 * Machine Summary(GC) : Duplicate GridData
	 * 
	 * @return List
	 */
	public abstract ArrayList selectMachineSummaryGc(HashMap hm) ;

	/** Monthly Driver Summary Report
	 * 
	 * @return List
	 */
	public abstract ArrayList selectMonthlyDriverSummary(HashMap hm) ;

}
