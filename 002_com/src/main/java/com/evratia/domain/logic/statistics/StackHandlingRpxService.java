/*
 * Declares yard stacking report lookups: daily and monthly stacking, stack days, over-storage by
 * operator, a weekly summary, and machine and driver summaries. Report methods take a HashMap of
 * parameters and return a String. Grid methods take an ArrayList of options, most of them with a
 * String flag, and return typed lists or raw Collection and ArrayList values.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.StackHandlingDomain;
import com.evratia.domain.report.WeeklyStackingSummaryDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface StackHandlingRpxService {
	
	//Daily yard Stacking in Yard TEU
	public String getDailyYardStackingInYard(HashMap hParam);

	
	public String getDailyYardStackingDate(HashMap hParam);
	//Daily Yard Stacking Summary
	public String getDailyStackingSummary(HashMap hParam);
	
	public ArrayList<StackHandlingDomain> getDailyYardStackingGrid(ArrayList options, String flag);

	public Collection getTotalBlockDailyYardGrid(ArrayList options, String flag);
	
	public Collection getDailyStackingSummaryGrid(ArrayList options, String flag);
	
	//Monthly Yard Stacking Summary
	public String getMonthlyStackingSummary08(HashMap hParam);
	
	public String getMonthlyStackingSummaryPeak(HashMap hParam);
	
	public String getMonthlyStackingSummaryAverage(HashMap hParam);
	
	/**
	 * Unlike the other monthly methods, this one takes an ArrayList of options with no flag and
	 * returns a raw ArrayList.
	 */
	public ArrayList getMonthlyStackingSummaryByMonthInYard(ArrayList options);
	
	public ArrayList<StackHandlingDomain> getMonthlyStackingSummaryGrid(ArrayList options, String flag);

	public Collection getTotalBlockCapacityGrid(ArrayList options, String flag);
	
	//Stack Days Summary
	public String getStackDaysSummary(HashMap hParam);
	
	public String getStackDaysSummaryByMonth(HashMap hParam);
	
	public String getOverStorageSummaryByOperator(HashMap hParam);
	
	public Collection getStackDaysSummaryGrid(ArrayList options, String flag);
	
	public Collection getStackDaysSummarybyMonthGrid(ArrayList options, String flag);
	
	public Collection getOverStorageSummaryByOperatorGrid(ArrayList options, String flag);
	
	//Weekly Yard Stacking Summary
	public String selectWeeklyStackingSummary(HashMap hParam);
	/**
	 * The weekly grid takes no flag and returns WeeklyStackingSummaryDomain rows rather than
	 * StackHandlingDomain.
	 */
	public ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryGrid(ArrayList options);
	
	
	/**
	 * The machine and driver summaries take only an options list and return an untyped ArrayList.
	 */
	public ArrayList selectMachineSummaryTcRs(ArrayList options);
	
	public ArrayList selectMachineSummaryGc(ArrayList options);
	
	public ArrayList selectMonthlyDriverSummary(ArrayList options);
	
}
