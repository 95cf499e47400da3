/*
 * Builds the stack-handling statistics of a container yard, both as XML report strings and as grid
 * row lists. Each public method takes its parameters from a HashMap, or from the first HashMap
 * inside an ArrayList. Option codes such as opt, stime, bulk and virtualblock choose which DAO
 * query or statement id runs. The grid builders add computed subtotal, total and percentage rows
 * at fixed indexes, so they must be called in ascending index order. The monthly driver summary
 * turns per-month rows into numbered columns, and makeTotalData and makeAllTotal then append group
 * totals and a grand total.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.StackHandlingRpxDao;
import com.evratia.domain.report.StackHandlingDomain;
import com.evratia.domain.report.WeeklyStackingSummaryDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.XmlUtility;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Holds no state besides the DAO reference. Every report method reads its inputs from the map it
 * is given, and several write extra keys (blocktotal, todate, fromdate, gubun, fromDate, toDate)
 * back into that same map. A caller that reuses one map across calls will therefore see those keys
 * on the next call.
 */
public class StackHandlingRpxImpl implements StackHandlingRpxService {
	/**
	 * Must be set through the setter before any report method is called. No method checks it for
	 * null, so a call without it throws NullPointerException at the first DAO access.
	 */
	private StackHandlingRpxDao stackHandlingRpxDao;

	public void setStackHandlingRpxDao(StackHandlingRpxDao stackHandlingRpxDao) {
		this.stackHandlingRpxDao = stackHandlingRpxDao;
	}
	// Daily Yard Stacking Report(By inyard)
	public String getDailyYardStackingInYard(HashMap requestMap) throws DataAccessException {
		// A missing virtualblock key becomes empty text. The cast throws ClassCastException if the
		// value is not a String. Only the exact text "Y" selects the first block count query; any
		// other value, including lowercase "y" or a missing key, selects the second.
		String virtualblock = requestMap.get("virtualblock") == null ? "" : (String)requestMap.get("virtualblock");
		int blocktotal;
		if ("Y".equals(virtualblock)) {
			blocktotal = stackHandlingRpxDao.getDailyYardStackingBlock1();
		} else {
			blocktotal = stackHandlingRpxDao.getDailyYardStackingBlock2();
		}//if
		// The count is stored as an Integer in the caller's own map before the report query runs.
		// Both the DAO query and XmlMaker therefore receive it alongside the original request
		// keys, and the caller's map keeps it afterwards.
		requestMap.put("blocktotal",blocktotal);

		// [3]. data set.
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// The raw rows go under the single key NameSpace. XmlMaker receives the request map and
		// this data map together, and its string is returned unchanged.
		List list = stackHandlingRpxDao.getDailyYardStackingInYard(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		// [4]. Make xml format list.
		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Daily Yard Stacking Report(By date)
	public String getDailyYardStackingDate(HashMap requestMap) throws DataAccessException {
		// Uses the same block count choice as the in-yard report: "Y" picks the first query, and
		// anything else, including a missing key, picks the second.
		String virtualblock = requestMap.get("virtualblock") == null ? "" : (String)requestMap.get("virtualblock");
		int blocktotal;
		if ("Y".equals(virtualblock)) {
			blocktotal = stackHandlingRpxDao.getDailyYardStackingBlock1();
		} else {
			blocktotal = stackHandlingRpxDao.getDailyYardStackingBlock2();
		}//if

		// todate is set from DateTimeUtil.getDay() converted to text. It overwrites any todate the
		// caller passed, so this report always uses the value computed at call time.
		requestMap.put("todate",Integer.toString(DateTimeUtil.getDay()));
		requestMap.put("blocktotal",blocktotal);
		// [3]. data set.
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// Runs only after todate and blocktotal are in the map, so the query receives both.
		List list = stackHandlingRpxDao.getDailyYardStackingDate(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		// [4]. Make xml format list.
		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Daily Stacking Summary Report
	public String getDailyStackingSummary(HashMap requestMap) throws DataAccessException {
		// opt picks the grouping (cclass, ctype or opr) and stime the time basis ("1", "2" or
		// "3"). Missing keys become empty text, so the equals checks below never meet null. A
		// non-String value throws ClassCastException.
		String opt      = requestMap.get("opt") == null ? "" : (String)requestMap.get("opt");
		String stime    = requestMap.get("stime") == null ? "" : (String)requestMap.get("stime");

		// Stays null when opt or stime matches none of the nine combinations. That null is still
		// placed under NameSpace and passed to XmlMaker, so an unknown code produces a report
		// without rows rather than an exception here.
		List list = null;
		// Each of the nine branches calls its own DAO query. The request map is passed to the
		// query as received, and stime is reassigned to display text in every matched branch.
		if ("cclass".equals(opt)) {
			if ("1".equals(stime)) {
				stime = "1. 08:00";
				list = stackHandlingRpxDao.getDailyStackingSummaryClass08(requestMap);
			} else if ("2".equals(stime)) {
				stime = "2. Peak Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryClassPeak(requestMap);
			} else if ("3".equals(stime)) {
				stime = "3. Average Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryClassAverage(requestMap);
			}//if
		} else if ("ctype".equals(opt)) {
			if ("1".equals(stime)) {
				stime = "1. 08:00";
				list = stackHandlingRpxDao.getDailyStackingSummaryType08(requestMap);
			} else if ("2".equals(stime)) {
				stime = "2. Peak Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryTypePeak(requestMap);
			} else if ("3".equals(stime)) {
				stime = "3. Average Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryTypeAverage(requestMap);
			}//if
		} else if ("opr".equals(opt)) {
			if ("1".equals(stime)) {
				stime = "1. 08:00";
				list = stackHandlingRpxDao.getDailyStackingSummaryOperator08(requestMap);
			} else if ("2".equals(stime)) {
				stime = "2. Peak Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryOperatorPeak(requestMap);
			} else if ("3".equals(stime)) {
				stime = "3. Average Time";
				list = stackHandlingRpxDao.getDailyStackingSummaryOperatorAverage(requestMap);
			}//if
		}//if

		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Monthly Stacking Summary Report(08:00)
	public String getMonthlyStackingSummary08(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// A plain pass-through: no key is added or defaulted, so every filter key the query needs
		// must already be in the request map.
		List list = stackHandlingRpxDao.getMonthlyStackingSummary08(requestMap);
		HashMap listMap = new HashMap<String, List<String>>();
		listMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	// Monthly Stacking Summary Report(Peak Time)
	public String getMonthlyStackingSummaryPeak(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// Peak-time variant. It follows the same pass-through pattern as the 08:00 report and
		// differs only in the DAO query.
		List list = stackHandlingRpxDao.getMonthlyStackingSummaryPeak(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Monthly Stacking Summary Report(Average Time)
	public String getMonthlyStackingSummaryAverage(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// Average-time variant. It follows the same pass-through pattern and wraps its rows under
		// NameSpace.
		List list = stackHandlingRpxDao.getMonthlyStackingSummaryAverage(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Stack Days Summary Report
	public String getStackDaysSummary(HashMap requestMap) throws DataAccessException {
		// Only "stack" and "terminal" select a query. Any other opt, including a missing one,
		// leaves list null, and that null is still wrapped under NameSpace.
		String opt = requestMap.get("opt") == null ? "" : (String)requestMap.get("opt");

		List list = null;
		if ("stack".equals(opt)) {
			list = stackHandlingRpxDao.getStackDaysSummaryStackDay(requestMap);
		} else if ("terminal".equals(opt)) {
			list = stackHandlingRpxDao.getStackDaysSummaryTerminalOut(requestMap);
		}//if

		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Stack Days Summary Report(By month)
	public String getStackDaysSummaryByMonth(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		// No option handling here: the request map goes to the DAO and to XmlMaker unchanged.
		List list = stackHandlingRpxDao.getStackDaysSummaryByMonth(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	// Over Storage Summary Rpt By Operator
	public String getOverStorageSummaryByOperator(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// A single query, wrapped the same way as the other XML reports.
		List list = stackHandlingRpxDao.getOverStorageSummaryByOperator(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();

		dataMap.put("NameSpace",list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

		// Daily Yard Stacking Report(By inyard) Grid
	public ArrayList<StackHandlingDomain> getDailyYardStackingGrid(ArrayList acList,String map) throws DataAccessException {
		// The new HashMap is replaced at once by the first element of acList, which must be a
		// HashMap of request parameters. An empty acList throws IndexOutOfBoundsException, and a
		// non-map element throws ClassCastException.
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		String opt = hm.get("opt") == null ? "" : (String)hm.get("opt");
		String bulk = hm.get("bulk") == null ? "" : (String)hm.get("bulk");


		// The map argument is only a fallback statement id. "inyard" and "date" replace it with
		// fixed StackHandlingReport statements, and any other opt sends the caller's id to the DAO
		// unchanged.
		if ("inyard".equals(opt)) {
			map = "StackHandlingReport.selectDailyYardStackingInyardGrid";
		} else if ("date".equals(opt)) {
			map = "StackHandlingReport.selectDailyYardStackingDateGrid";
		}//if

		ArrayList<StackHandlingDomain> resultArray = new ArrayList<StackHandlingDomain>();
		ArrayList<StackHandlingDomain> resultArrayList = new ArrayList<StackHandlingDomain>();

		// The DAO result must really be an ArrayList of StackHandlingDomain, because the cast
		// throws ClassCastException for any other List type. The empty list created above is
		// discarded.
		resultArray = (ArrayList)stackHandlingRpxDao.getDailyYardStackingGrid(hm,map);

		int blockTotal = 0;

		// bulk "Y" selects the first block-total statement, and any other value, including a
		// missing key, selects the second. This total is the divisor for every percentage in the
		// grid.
		if ("Y".equals(bulk)) {
			blockTotal = stackHandlingRpxDao.getBlockTotal("StackHandlingReport.selectDailyYardStackingBlockTotal1");
		} else {
			blockTotal = stackHandlingRpxDao.getBlockTotal("StackHandlingReport.selectDailyYardStackingBlockTotal2");
		}//if

		// Calls run in this order because each inserts at its row index, and add(index) needs the
		// list to already hold that many rows. The result is INBOUND at 0, OUTBOUND at 1, STORAGE
		// at 2, then the Total(VAN) row at 3 and the AVG(%) row at 4. Rows of any other class get
		// no row and never reach the totals.
		resultArrayList = makeDailyYardStackingList(resultArrayList,resultArray,"INBOUND",0,blockTotal);
		resultArrayList = makeDailyYardStackingList(resultArrayList,resultArray,"OUTBOUND",1,blockTotal);
		resultArrayList = makeDailyYardStackingList(resultArrayList,resultArray,"STORAGE",2,blockTotal);
		resultArrayList = makeDailyYardStackingTeuAdd(resultArrayList,blockTotal);

		return resultArrayList;
	}

	// Daily Yard Stacking Grid List 리스트 만들기
	public ArrayList<StackHandlingDomain> makeDailyYardStackingList(ArrayList<StackHandlingDomain> resultArrayList,ArrayList<StackHandlingDomain> resultArray,String cclass,int rowIndex,int blockTotal) {
		// Every count field starts as "0", so the total builder can parse it even when no source
		// row matched this class. The loop walks all result rows and keeps only those whose cclass
		// equals the requested class exactly.
		StackHandlingDomain stackHandlingDomain = new StackHandlingDomain("","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");
		int listsize = resultArray.size();
		StackHandlingDomain stackHandlingDomainList;
		// rowSum adds the TEU column of each matched row. The row20f to row40m totals and the
		// sixteen category counters add the unit-count column instead. The TEU total and the count
		// columns are therefore in different units.
		int rowSum          = 0;
		int row20f          = 0;
		int row20m          = 0;
		int row40f          = 0;
		int row40m          = 0;

		int h20f            = 0;
		int h20m            = 0;
		int h40f            = 0;
		int h40m            = 0;
		int r20f            = 0;
		int r20m            = 0;
		int r40f            = 0;
		int r40m            = 0;
		int s20f            = 0;
		int s20m            = 0;
		int s40f            = 0;
		int s40m            = 0;
		int d20f            = 0;
		int d20m            = 0;
		int d40f            = 0;
		int d40m            = 0;

		// Category order is fixed. comm "H" is tested first, so a hazardous reefer lands in the
		// hazardous columns. Then type "RF", then "SP", and every other type counts as dry. Within
		// a category, iso "1" is 20ft and "2" is 40ft, and status "F" is full and "M" is empty. A
		// row with any other iso or status adds to nothing, not even rowSum.
		for(int i=0;i<listsize;i++){
			stackHandlingDomainList = resultArray.get(i);
			if(cclass.equals(stackHandlingDomainList.getCclass())) {
				// HAZARDOUS
				if ("H".equals(stackHandlingDomainList.getComm())) {
					// 20ft
					if ("1".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							// Integer.parseInt throws NumberFormatException for null, empty or
							// decimal text, so countno and countteu must hold whole numbers.
							// Example: a matched hazardous 20ft full row with countno "3" and
							// countteu "3" raises h20f, row20f and rowSum by 3 each.
							h20f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							h20m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					// 40ft
					} else if ("2".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							h40f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
						    h40m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					}//if
				// REEFER
				} else if ("RF".equals(stackHandlingDomainList.getType())) {
					// 20ft
					if ("1".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							// Reefer branch, reached only when comm is not "H". Its counts feed
							// the same row20f to row40m totals as the hazardous ones, so those
							// totals mix all categories.
							r20f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							r20m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					// 40ft
					} else if ("2".equals(stackHandlingDomainList.getIso())) {
					// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							r40f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							r40m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					}//if
				// SPECIAL
				} else if ("SP".equals(stackHandlingDomainList.getType())) {
					// 20ft
					if ("1".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							// The special branch mirrors the reefer branch for type "SP", with the
							// same iso and status rules.
							s20f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							s20m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					// 40ft
					} else if ("2".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							s40f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							s40m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					}//if
				// DRY
				} else {
					// 20ft
					if ("1".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							// The dry branch takes everything else: any type other than "RF" or
							// "SP", including null, falls here when comm is not "H". Only rows
							// with a recognised iso and status are counted.
							d20f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							d20m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row20m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					// 40ft
					}else if ("2".equals(stackHandlingDomainList.getIso())) {
						// FULL
						if ("F".equals(stackHandlingDomainList.getStatus())) {
							d40f += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40f += Integer.parseInt(stackHandlingDomainList.getCountno());
						// MTY
						}else if ("M".equals(stackHandlingDomainList.getStatus())) {
							d40m += Integer.parseInt(stackHandlingDomainList.getCountno());
							rowSum += Integer.parseInt(stackHandlingDomainList.getCountteu());
							row40m += Integer.parseInt(stackHandlingDomainList.getCountno());
						}//if
					}//if
				}//if
			}//if
		}//for

		// The counters are written back as text because the domain object stores every column as a
		// String. The total builder parses them back with Integer.parseInt.
		stackHandlingDomain.setHazardous20f(h20f+"");
		stackHandlingDomain.setHazardous20m(h20m+"");
		stackHandlingDomain.setHazardous40f(h40f+"");
		stackHandlingDomain.setHazardous40m(h40m+"");
		stackHandlingDomain.setReefer20f(r20f+"");
		stackHandlingDomain.setReefer20m(r20m+"");
		stackHandlingDomain.setReefer40f(r40f+"");
		stackHandlingDomain.setReefer40m(r40m+"");
		stackHandlingDomain.setSpecial20f(s20f+"");
		stackHandlingDomain.setSpecial20m(s20m+"");
		stackHandlingDomain.setSpecial40f(s40f+"");
		stackHandlingDomain.setSpecial40m(s40m+"");
		stackHandlingDomain.setDry20f(d20f+"");
		stackHandlingDomain.setDry20m(d20m+"");
		stackHandlingDomain.setDry40f(d40f+"");
		stackHandlingDomain.setDry40m(d40m+"");

		// cclass labels the row with the requested class even when no source row matched. The grid
		// therefore always shows all three class rows, possibly all zeros.
		stackHandlingDomain.setCclass(cclass);
		stackHandlingDomain.setTotal20f(row20f+"");
		stackHandlingDomain.setTotal20m(row20m+"");
		stackHandlingDomain.setTotal40f(row40f+"");
		stackHandlingDomain.setTotal40m(row40m+"");
		stackHandlingDomain.setTotalteu(rowSum+"");
		// The rate is TEU as a share of the block total, rounded to a whole percent. Example:
		// rowSum 45 and blockTotal 300 give 45/300*100 = 15, shown as "15%". With blockTotal 0 the
		// float division gives Infinity or NaN, which Math.round turns into Integer.MAX_VALUE or
		// 0.
		stackHandlingDomain.setTotalrate(Math.round((float)rowSum/blockTotal*100)+"%");

		// Inserts at rowIndex rather than appending. Because the caller passes indexes 0, 1 and 2
		// in that order, each insert lands at the end of the list.
		resultArrayList.add(rowIndex,stackHandlingDomain);
		stackHandlingDomain = null;
		return resultArrayList;
	}

	// Daily Yard Stacking Grid List ( Total VAN 만들기 )
	public ArrayList<StackHandlingDomain> makeDailyYardStackingTeuAdd(ArrayList<StackHandlingDomain> resultArrayList,int blockTotal) {
		// The total row starts from "0" in every numeric field. The rate row below starts mostly
		// blank, so only the five total columns set later show values in the AVG(%) row.
		StackHandlingDomain stackHandlingDomain = new StackHandlingDomain("","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");
		StackHandlingDomain stackHandlingDomainRate = new StackHandlingDomain("","","","","","","","","","","","","","","","","","0","0","0","0","0","");
		//Total VAN과 퍼센트
		StackHandlingDomain stackHandlingDomainList;
		int h20f             = 0;
		int h20m             = 0;
		int h40f             = 0;
		int h40m             = 0;


		int r20f             = 0;
		int r20m             = 0;
		int r40f             = 0;
		int r40m             = 0;

		int s20f             = 0;
		int s20m             = 0;
		int s40f             = 0;
		int s40m             = 0;

		int d20f             = 0;
		int d20m             = 0;
		int d40f             = 0;
		int d40m             = 0;

		int tot20f           = 0;
		int tot20m           = 0;
		int tot40f           = 0;
		int tot40m           = 0;

		int totTeu           = 0;
		// Sums every row present at call time, which in getDailyYardStackingGrid is exactly the
		// three class rows. If the AVG(%) row were already in the list, its blank and "%" fields
		// would make parseInt throw NumberFormatException.
		int listsize = resultArrayList.size();
		for(int i=0;i<listsize;i++){
				stackHandlingDomainList = resultArrayList.get(i);

				d20f += Integer.parseInt(stackHandlingDomainList.getDry20f());
				d20m += Integer.parseInt(stackHandlingDomainList.getDry20m());
				d40f += Integer.parseInt(stackHandlingDomainList.getDry40f());
				d40m += Integer.parseInt(stackHandlingDomainList.getDry40m());
				r20f += Integer.parseInt(stackHandlingDomainList.getReefer20f());
				r20m += Integer.parseInt(stackHandlingDomainList.getReefer20m());
				r40f += Integer.parseInt(stackHandlingDomainList.getReefer40f());
				r40m += Integer.parseInt(stackHandlingDomainList.getReefer40m());
				s20f += Integer.parseInt(stackHandlingDomainList.getSpecial20f());
				s20m += Integer.parseInt(stackHandlingDomainList.getSpecial20m());
				s40f += Integer.parseInt(stackHandlingDomainList.getSpecial40f());
				s40m += Integer.parseInt(stackHandlingDomainList.getSpecial40m());
				h20f += Integer.parseInt(stackHandlingDomainList.getHazardous20f());
				h20m += Integer.parseInt(stackHandlingDomainList.getHazardous20m());
				h40f += Integer.parseInt(stackHandlingDomainList.getHazardous40f());
				h40m += Integer.parseInt(stackHandlingDomainList.getHazardous40m());
				tot20f += Integer.parseInt(stackHandlingDomainList.getTotal20f());
				tot20m += Integer.parseInt(stackHandlingDomainList.getTotal20m());
				tot40f += Integer.parseInt(stackHandlingDomainList.getTotal40f());
				tot40m += Integer.parseInt(stackHandlingDomainList.getTotal40m());
				totTeu += Integer.parseInt(stackHandlingDomainList.getTotalteu());
		}//for
		stackHandlingDomain.setDry20f(d20f+"");
		stackHandlingDomain.setDry20m(d20m+"");
		stackHandlingDomain.setDry40f(d40f+"");
		stackHandlingDomain.setDry40m(d40m+"");
		stackHandlingDomain.setReefer20f(r20f+"");
		stackHandlingDomain.setReefer20m(r20m+"");
		stackHandlingDomain.setReefer40f(r40f+"");
		stackHandlingDomain.setReefer40m(r40m+"");
		stackHandlingDomain.setSpecial20f(s20f+"");
		stackHandlingDomain.setSpecial20m(s20m+"");
		stackHandlingDomain.setSpecial40f(s40f+"");
		stackHandlingDomain.setSpecial40m(s40m+"");
		stackHandlingDomain.setHazardous20f(h20f+"");
		stackHandlingDomain.setHazardous20m(h20m+"");
		stackHandlingDomain.setHazardous40f(h40f+"");
		stackHandlingDomain.setHazardous40m(h40m+"");

		stackHandlingDomain.setTotal20f(tot20f+"");
		stackHandlingDomain.setTotal20m(tot20m+"");
		stackHandlingDomain.setTotal40f(tot40f+"");
		stackHandlingDomain.setTotal40m(tot40m+"");

		stackHandlingDomain.setTotalteu(totTeu+"");
		// Uses the same whole-percent rounding as the class rows, applied to the summed TEU of all
		// three classes.
		stackHandlingDomain.setTotalrate(Math.round((float)totTeu/blockTotal*100)+"%");
		stackHandlingDomain.setCclass("Total(VAN)");

		// Positions 3 and 4 assume the list holds the three class rows. With fewer than three
		// rows, add(3, ...) throws IndexOutOfBoundsException.
		resultArrayList.add(3,stackHandlingDomain);

		// These ratios divide unit counts, not TEU, by the block total. Example: tot20f 60 with
		// blockTotal 300 gives 20%. The TEU column of this row repeats the Total(VAN) percentage.
		stackHandlingDomainRate.setTotal20f(Math.round((float)tot20f/blockTotal*100)+"%");
		stackHandlingDomainRate.setTotal20m(Math.round((float)tot20m/blockTotal*100)+"%");
		stackHandlingDomainRate.setTotal40f(Math.round((float)tot40f/blockTotal*100)+"%");
		stackHandlingDomainRate.setTotal40m(Math.round((float)tot40m/blockTotal*100)+"%");
		stackHandlingDomainRate.setTotalteu(Math.round((float)totTeu/blockTotal*100)+"%");
		stackHandlingDomainRate.setCclass("AVG(%)");
		resultArrayList.add(4,stackHandlingDomainRate);
		stackHandlingDomain = null;
		stackHandlingDomainRate = null;


		return resultArrayList;
	}
	// Total Daily Yard Stacking Grid
	public Collection getTotalBlockDailyYardGrid(ArrayList acList,String map) throws DataAccessException {
		// Pass-through. The first acList element is sent with the caller's statement id unchanged.
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		return (List)stackHandlingRpxDao.getTotalBlockDailyYardGrid(hm,map);
	}

	// Daily Stacking Summary By Container Class,Type,Operator Grid
	public Collection getDailyStackingSummaryGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// Uses the same opt and stime codes as getDailyStackingSummary, here mapped to grid
		// statement ids. A pair that matches none of the nine keeps the caller's id.
		String opt = hm.get("opt") == null ? "" : (String)hm.get("opt");
		String stime = hm.get("stime") == null ? "" : (String)hm.get("stime");
		List list = null;

		if ("cclass".equals(opt)) {
			if ("1".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryClass08Grid";
			} else if ("2".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryClassPeakGrid";
			} else if ("3".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryClassAverageGrid";
			}//if
		} else if ("ctype".equals(opt)) {
			if ("1".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryType08Grid";
			} else if ("2".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryTypePeakGrid";
			} else if ("3".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryTypeAverageGrid";
			}//if
		} else if ("opr".equals(opt)) {
			if ("1".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryOperator08Grid";
			} else if ("2".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryOperatorPeakGrid";
			} else if ("3".equals(stime)) {
				map = "StackHandlingReport.selectDailyStackingSummaryOperatorAverageGrid";
			}//if
		}//if

		// The DAO result is cast to List and returned under the Collection return type. Nothing is
		// added or reordered.
		return (List)stackHandlingRpxDao.getDailyStackingSummaryGrid(hm,map);

	}

	// Monthly Stacking Summary Grid
	public ArrayList<StackHandlingDomain> getMonthlyStackingSummaryGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// The local fromdate is used for the day-count logic without any suffix, while the map
		// sent to the DAO gets fromdate with "%" appended; the caller's map keeps that change. A
		// missing fromdate becomes "%" in the map and empty text locally. The later
		// Integer.parseInt of that empty text throws NumberFormatException.
		String fromdate = hm.get("fromdate") == null ? "" : (String)hm.get("fromdate");
		String stime = hm.get("stime") == null ? "" : (String)hm.get("stime");
		hm.put("fromdate",fromdate+"%");
		// stime "1", "2" or "3" picks the 08:00, peak or average grid statement. Any other value
		// keeps the caller's statement id.
		if ("1".equals(stime)) {
				map = "StackHandlingReport.selectMonthlyStackingSummary08Grid";
			} else if ("2".equals(stime)) {
				map = "StackHandlingReport.selectMonthlyStackingSummaryPeakGrid";
			} else if ("3".equals(stime)) {
				map = "StackHandlingReport.selectMonthlyStackingSummaryAverageGrid";
			}//if

		ArrayList<StackHandlingDomain> resultArray = new ArrayList<StackHandlingDomain>();
		ArrayList<StackHandlingDomain> resultArrayList = new ArrayList<StackHandlingDomain>();

		resultArray = (ArrayList)stackHandlingRpxDao.getMonthlyStackingSummaryGrid(hm,map);
		// The rate divisor here always comes from the first block-total statement, unlike the
		// daily grid, which chooses by bulk.
		int blockRate = stackHandlingRpxDao.getBlockTotal("StackHandlingReport.selectDailyYardStackingBlockTotal1");
		// Each class builder inserts a block of five rows (F, M, SUM, TEU, %) at its rowIndex, so
		// the start indexes step by 5. They must be called in this ascending order. The all-class
		// TOTAL block follows at 25, giving 30 rows in all.
		resultArrayList = makeMonthlyStackingSummaryList(resultArrayList,resultArray,"INBOUND",0,blockRate,fromdate);
		resultArrayList = makeMonthlyStackingSummaryList(resultArrayList,resultArray,"OUTBOUND",5,blockRate,fromdate);
		resultArrayList = makeMonthlyStackingSummaryList(resultArrayList,resultArray,"T/S LOCAL",10,blockRate,fromdate);
		resultArrayList = makeMonthlyStackingSummaryList(resultArrayList,resultArray,"SHIFTING",15,blockRate,fromdate);
		resultArrayList = makeMonthlyStackingSummaryList(resultArrayList,resultArray,"STORAGE",20,blockRate,fromdate);
		resultArrayList = makeMonthlyStackingSummaryListTotal(resultArrayList,resultArray,25,blockRate,fromdate);

		return resultArrayList;
	}

	// Monthly Stacking Summary Grid List 리스트 만들기
	public ArrayList<StackHandlingDomain> makeMonthlyStackingSummaryList(ArrayList<StackHandlingDomain> resultArrayList,ArrayList<StackHandlingDomain> resultArray,String cclass,int rowIndex,int blockRate,String fromdate) {
		// Each of these five rows starts from two empty texts, 31 "0" values and four empty texts.
		// One row is built for full, empty, sum, TEU and rate.
		StackHandlingDomain stackHandlingDomainF   = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainM   = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainSum = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainTeu = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainRate = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		int listsize = resultArray.size();
		StackHandlingDomain stackHandlingDomainList;

		int blockDay = 0;

		// strMonth is the current year followed by the zero-padded month, six digits in all.
		// fromdate must have the same shape for the comparison to match.
		Calendar today = Calendar.getInstance();
		int nowYear = today.get(Calendar.YEAR);
		int nowMonth = today.get(Calendar.MONTH) + 1;
		String strMonth = "";
		if (nowMonth < 10) {
			strMonth = nowYear + "0" + nowMonth;
		} else {
			strMonth = nowYear + "" + nowMonth;
		}//if

		// 조회 월이 이번 달이면 오늘까지의 일수, 아니면 그 달의 일수
		if (fromdate.equals(strMonth)) {
			// Calendar.DATE is today's day of the month, so on day 10 every average below divides
			// by 10.
			blockDay = today.get(Calendar.DATE);
		} else {
			// fromdate is parsed as an int and passed to DateTimeUtil.getDaysInMonth, and
			// non-numeric text throws NumberFormatException. blockDay is the divisor of every
			// average in this block.
			blockDay = com.evratia.util.DateTimeUtil.getDaysInMonth(Integer.parseInt(fromdate));
		}//if

		ArrayList arrBackday = new ArrayList();
		ArrayList arrFday = new ArrayList();
		ArrayList arrMday = new ArrayList();
		ArrayList arrTeuday = new ArrayList();

		// The day keys "01" to "31" are matched against each row's backday as exact text. A
		// backday without a leading zero, or outside this range, matches no key and is ignored.
		arrBackday.add(0,"01");
		arrBackday.add(1,"02");
		arrBackday.add(2,"03");
		arrBackday.add(3,"04");
		arrBackday.add(4,"05");
		arrBackday.add(5,"06");
		arrBackday.add(6,"07");
		arrBackday.add(7,"08");
		arrBackday.add(8,"09");
		arrBackday.add(9,"10");
		arrBackday.add(10,"11");
		arrBackday.add(11,"12");
		arrBackday.add(12,"13");
		arrBackday.add(13,"14");
		arrBackday.add(14,"15");
		arrBackday.add(15,"16");
		arrBackday.add(16,"17");
		arrBackday.add(17,"18");
		arrBackday.add(18,"19");
		arrBackday.add(19,"20");
		arrBackday.add(20,"21");
		arrBackday.add(21,"22");
		arrBackday.add(22,"23");
		arrBackday.add(23,"24");
		arrBackday.add(24,"25");
		arrBackday.add(25,"26");
		arrBackday.add(26,"27");
		arrBackday.add(27,"28");
		arrBackday.add(28,"29");
		arrBackday.add(29,"30");
		arrBackday.add(30,"31");

		int backdaysize = arrBackday.size();

		// 초기화부분, Full, Mty, Teu 배열 생성 (backday 갯수 생성과 동일)
		for (int i=0;i<31;i++) {
			// Each day slot starts at Integer 0. Every later read goes through toString and
			// parseInt, so the slots can hold Integers.
			arrFday.add(i,0);
			arrMday.add(i,0);
			arrTeuday.add(i,0);
		}

		int frowSum = 0; // full/day 총 합
		int favgstack = 0; // Avg Stacking
		int favgteu = 0; // Avg TEU
		int favgrate = 0; // Avg TEU Ratio(%)

		int fteurowSum = 0; // teu/day 총 합

		int mrowSum = 0; // mty/day 총 합
		int mavgstack = 0; // Avg Stacking
		int mavgteu = 0; // Avg TEU
		int mavgrate = 0; // Avg TEU Ratio(%)

		int mteurowSum = 0; // teu/day 총 합
		int teuday = 0;

		// Only rows of this class contribute. For an F row the day cell is replaced by its
		// fmcount, while frowSum, that day's TEU cell and fteurowSum all add. Two F rows for the
		// same day therefore leave the cell showing the later count, while both count in the sums.
		// F and M rows share arrTeuday, so each day's TEU covers both full and empty.
		for(int i=0;i<listsize;i++){
			stackHandlingDomainList = resultArray.get(i);

			if(cclass.equals(stackHandlingDomainList.getCclass())) {
				// full count
				if ("F".equals(stackHandlingDomainList.getFm())) {
					for (int j=0;j<backdaysize;j++) {
						if(arrBackday.get(j).equals(stackHandlingDomainList.getBackday())) {
							// fmcount and fmsum must be whole-number text, because parseInt throws
							// NumberFormatException for null, empty or decimal values.
							arrFday.set(j,Integer.parseInt(stackHandlingDomainList.getFmcount()));
							frowSum += Integer.parseInt(stackHandlingDomainList.getFmcount());

							teuday = Integer.parseInt(arrTeuday.get(j).toString());
							teuday += Integer.parseInt(stackHandlingDomainList.getFmsum());
							arrTeuday.set(j,teuday);

							fteurowSum += Integer.parseInt(stackHandlingDomainList.getFmsum());
						}//if
					}//for
				//empty count
				} else if ("M".equals(stackHandlingDomainList.getFm())) {
					for (int j=0;j<backdaysize;j++) {
						if(arrBackday.get(j).equals(stackHandlingDomainList.getBackday())) {
							arrMday.set(j,Integer.parseInt(stackHandlingDomainList.getFmcount()));
							mrowSum += Integer.parseInt(stackHandlingDomainList.getFmcount());

							teuday = Integer.parseInt(arrTeuday.get(j).toString());
							teuday += Integer.parseInt(stackHandlingDomainList.getFmsum());
							arrTeuday.set(j,teuday);

							mteurowSum += Integer.parseInt(stackHandlingDomainList.getFmsum());
						}//if
					}//for
				}//if
			}//if
		}//for

		//FULL
		stackHandlingDomainF.setCclass(cclass);
		stackHandlingDomainF.setFm("F");
		stackHandlingDomainF.setDay1(arrFday.get(0).toString());
		stackHandlingDomainF.setDay2(arrFday.get(1).toString());
		stackHandlingDomainF.setDay3(arrFday.get(2).toString());
		stackHandlingDomainF.setDay4(arrFday.get(3).toString());
		stackHandlingDomainF.setDay5(arrFday.get(4).toString());
		stackHandlingDomainF.setDay6(arrFday.get(5).toString());
		stackHandlingDomainF.setDay7(arrFday.get(6).toString());
		stackHandlingDomainF.setDay8(arrFday.get(7).toString());
		stackHandlingDomainF.setDay9(arrFday.get(8).toString());
		stackHandlingDomainF.setDay10(arrFday.get(9).toString());
		stackHandlingDomainF.setDay11(arrFday.get(10).toString());
		stackHandlingDomainF.setDay12(arrFday.get(11).toString());
		stackHandlingDomainF.setDay13(arrFday.get(12).toString());
		stackHandlingDomainF.setDay14(arrFday.get(13).toString());
		stackHandlingDomainF.setDay15(arrFday.get(14).toString());
		stackHandlingDomainF.setDay16(arrFday.get(15).toString());
		stackHandlingDomainF.setDay17(arrFday.get(16).toString());
		stackHandlingDomainF.setDay18(arrFday.get(17).toString());
		stackHandlingDomainF.setDay19(arrFday.get(18).toString());
		stackHandlingDomainF.setDay20(arrFday.get(19).toString());
		stackHandlingDomainF.setDay21(arrFday.get(20).toString());
		stackHandlingDomainF.setDay22(arrFday.get(21).toString());
		stackHandlingDomainF.setDay23(arrFday.get(22).toString());
		stackHandlingDomainF.setDay24(arrFday.get(23).toString());
		stackHandlingDomainF.setDay25(arrFday.get(24).toString());
		stackHandlingDomainF.setDay26(arrFday.get(25).toString());
		stackHandlingDomainF.setDay27(arrFday.get(26).toString());
		stackHandlingDomainF.setDay28(arrFday.get(27).toString());
		stackHandlingDomainF.setDay29(arrFday.get(28).toString());
		stackHandlingDomainF.setDay30(arrFday.get(29).toString());
		stackHandlingDomainF.setDay31(arrFday.get(30).toString());
		stackHandlingDomainF.setRowsum(frowSum+"");
		// Averages round to one decimal: frowSum 310 over blockDay 31 gives round(100.0)/10.0 =
		// 10.0. The rate first rounds the average TEU to one decimal, then divides by blockRate
		// and rounds to one decimal of a percent. Example: average TEU 10.0 with blockRate 200
		// gives round(50.0)/10.0 = 5.0, shown as "5.0%".
		stackHandlingDomainF.setAvgstack(Math.round((float)frowSum/blockDay*10)/10.0+"");
		stackHandlingDomainF.setAvgteu(Math.round((float)fteurowSum/blockDay*10)/10.0+"");				//Avg TEU
		stackHandlingDomainF.setAvgrate(Math.round(Math.round((float)fteurowSum/blockDay*10)/10.0/(float)blockRate*1000)/10.0+"%");
		resultArrayList.add(rowIndex,stackHandlingDomainF);

		//MTY
		stackHandlingDomainM.setCclass("");
		// Only the F row carries the class name. The M, SUM, TEU and % rows of the block get empty
		// text in its place.
		stackHandlingDomainM.setFm("M");
		stackHandlingDomainM.setDay1(arrMday.get(0).toString());
		stackHandlingDomainM.setDay2(arrMday.get(1).toString());
		stackHandlingDomainM.setDay3(arrMday.get(2).toString());
		stackHandlingDomainM.setDay4(arrMday.get(3).toString());
		stackHandlingDomainM.setDay5(arrMday.get(4).toString());
		stackHandlingDomainM.setDay6(arrMday.get(5).toString());
		stackHandlingDomainM.setDay7(arrMday.get(6).toString());
		stackHandlingDomainM.setDay8(arrMday.get(7).toString());
		stackHandlingDomainM.setDay9(arrMday.get(8).toString());
		stackHandlingDomainM.setDay10(arrMday.get(9).toString());
		stackHandlingDomainM.setDay11(arrMday.get(10).toString());
		stackHandlingDomainM.setDay12(arrMday.get(11).toString());
		stackHandlingDomainM.setDay13(arrMday.get(12).toString());
		stackHandlingDomainM.setDay14(arrMday.get(13).toString());
		stackHandlingDomainM.setDay15(arrMday.get(14).toString());
		stackHandlingDomainM.setDay16(arrMday.get(15).toString());
		stackHandlingDomainM.setDay17(arrMday.get(16).toString());
		stackHandlingDomainM.setDay18(arrMday.get(17).toString());
		stackHandlingDomainM.setDay19(arrMday.get(18).toString());
		stackHandlingDomainM.setDay20(arrMday.get(19).toString());
		stackHandlingDomainM.setDay21(arrMday.get(20).toString());
		stackHandlingDomainM.setDay22(arrMday.get(21).toString());
		stackHandlingDomainM.setDay23(arrMday.get(22).toString());
		stackHandlingDomainM.setDay24(arrMday.get(23).toString());
		stackHandlingDomainM.setDay25(arrMday.get(24).toString());
		stackHandlingDomainM.setDay26(arrMday.get(25).toString());
		stackHandlingDomainM.setDay27(arrMday.get(26).toString());
		stackHandlingDomainM.setDay28(arrMday.get(27).toString());
		stackHandlingDomainM.setDay29(arrMday.get(28).toString());
		stackHandlingDomainM.setDay30(arrMday.get(29).toString());
		stackHandlingDomainM.setDay31(arrMday.get(30).toString());
		stackHandlingDomainM.setRowsum(mrowSum+"");
		// Empty containers use the same one-decimal rounding and the same two-step rate as the
		// full row, but with the M sums.
		stackHandlingDomainM.setAvgstack(Math.round((float)mrowSum/blockDay*10)/10.0+"");
		stackHandlingDomainM.setAvgteu(Math.round((float)mteurowSum/blockDay*10)/10.0+""); 		//Avg TEU
		stackHandlingDomainM.setAvgrate(Math.round(Math.round((float)mteurowSum/blockDay*10)/10.0/(float)blockRate*1000.0)/10.0+"%");
		// Inserting at rowIndex+1 through rowIndex+4 keeps the five rows of a block together in F,
		// M, SUM, TEU, % order.
		resultArrayList.add(rowIndex+1,stackHandlingDomainM);

		// SUM
		stackHandlingDomainSum.setCclass("");
		stackHandlingDomainSum.setFm("SUM");
		// Each SUM day cell adds that day's F and M counts, so 12 full and 5 empty give "17".
		stackHandlingDomainSum.setDay1(Integer.parseInt(arrFday.get(0).toString())+Integer.parseInt(arrMday.get(0).toString())+"");
		stackHandlingDomainSum.setDay2(Integer.parseInt(arrFday.get(1).toString())+Integer.parseInt(arrMday.get(1).toString())+"");
		stackHandlingDomainSum.setDay3(Integer.parseInt(arrFday.get(2).toString())+Integer.parseInt(arrMday.get(2).toString())+"");
		stackHandlingDomainSum.setDay4(Integer.parseInt(arrFday.get(3).toString())+Integer.parseInt(arrMday.get(3).toString())+"");
		stackHandlingDomainSum.setDay5(Integer.parseInt(arrFday.get(4).toString())+Integer.parseInt(arrMday.get(4).toString())+"");
		stackHandlingDomainSum.setDay6(Integer.parseInt(arrFday.get(5).toString())+Integer.parseInt(arrMday.get(5).toString())+"");
		stackHandlingDomainSum.setDay7(Integer.parseInt(arrFday.get(6).toString())+Integer.parseInt(arrMday.get(6).toString())+"");
		stackHandlingDomainSum.setDay8(Integer.parseInt(arrFday.get(7).toString())+Integer.parseInt(arrMday.get(7).toString())+"");
		stackHandlingDomainSum.setDay9(Integer.parseInt(arrFday.get(8).toString())+Integer.parseInt(arrMday.get(8).toString())+"");
		stackHandlingDomainSum.setDay10(Integer.parseInt(arrFday.get(9).toString())+Integer.parseInt(arrMday.get(9).toString())+"");
		stackHandlingDomainSum.setDay11(Integer.parseInt(arrFday.get(10).toString())+Integer.parseInt(arrMday.get(10).toString())+"");
		stackHandlingDomainSum.setDay12(Integer.parseInt(arrFday.get(11).toString())+Integer.parseInt(arrMday.get(11).toString())+"");
		stackHandlingDomainSum.setDay13(Integer.parseInt(arrFday.get(12).toString())+Integer.parseInt(arrMday.get(12).toString())+"");
		stackHandlingDomainSum.setDay14(Integer.parseInt(arrFday.get(13).toString())+Integer.parseInt(arrMday.get(13).toString())+"");
		stackHandlingDomainSum.setDay15(Integer.parseInt(arrFday.get(14).toString())+Integer.parseInt(arrMday.get(14).toString())+"");
		stackHandlingDomainSum.setDay16(Integer.parseInt(arrFday.get(15).toString())+Integer.parseInt(arrMday.get(15).toString())+"");
		stackHandlingDomainSum.setDay17(Integer.parseInt(arrFday.get(16).toString())+Integer.parseInt(arrMday.get(16).toString())+"");
		stackHandlingDomainSum.setDay18(Integer.parseInt(arrFday.get(17).toString())+Integer.parseInt(arrMday.get(17).toString())+"");
		stackHandlingDomainSum.setDay19(Integer.parseInt(arrFday.get(18).toString())+Integer.parseInt(arrMday.get(18).toString())+"");
		stackHandlingDomainSum.setDay20(Integer.parseInt(arrFday.get(19).toString())+Integer.parseInt(arrMday.get(19).toString())+"");
		stackHandlingDomainSum.setDay21(Integer.parseInt(arrFday.get(20).toString())+Integer.parseInt(arrMday.get(20).toString())+"");
		stackHandlingDomainSum.setDay22(Integer.parseInt(arrFday.get(21).toString())+Integer.parseInt(arrMday.get(21).toString())+"");
		stackHandlingDomainSum.setDay23(Integer.parseInt(arrFday.get(22).toString())+Integer.parseInt(arrMday.get(22).toString())+"");
		stackHandlingDomainSum.setDay24(Integer.parseInt(arrFday.get(23).toString())+Integer.parseInt(arrMday.get(23).toString())+"");
		stackHandlingDomainSum.setDay25(Integer.parseInt(arrFday.get(24).toString())+Integer.parseInt(arrMday.get(24).toString())+"");
		stackHandlingDomainSum.setDay26(Integer.parseInt(arrFday.get(25).toString())+Integer.parseInt(arrMday.get(25).toString())+"");
		stackHandlingDomainSum.setDay27(Integer.parseInt(arrFday.get(26).toString())+Integer.parseInt(arrMday.get(26).toString())+"");
		stackHandlingDomainSum.setDay28(Integer.parseInt(arrFday.get(27).toString())+Integer.parseInt(arrMday.get(27).toString())+"");
		stackHandlingDomainSum.setDay29(Integer.parseInt(arrFday.get(28).toString())+Integer.parseInt(arrMday.get(28).toString())+"");
		stackHandlingDomainSum.setDay30(Integer.parseInt(arrFday.get(29).toString())+Integer.parseInt(arrMday.get(29).toString())+"");
		stackHandlingDomainSum.setDay31(Integer.parseInt(arrFday.get(30).toString())+Integer.parseInt(arrMday.get(30).toString())+"");

		stackHandlingDomainSum.setRowsum((frowSum+mrowSum)+"");
		// The SUM averages use the combined counts and TEU, with the same one-decimal rounding and
		// two-step rate as the F and M rows.
		stackHandlingDomainSum.setAvgstack(Math.round((float)(frowSum+mrowSum)/blockDay*10)/10.0+"");
		stackHandlingDomainSum.setAvgteu(Math.round((float)(fteurowSum+mteurowSum)/blockDay*10)/10.0+"");
		stackHandlingDomainSum.setAvgrate(Math.round(Math.round((float)(fteurowSum+mteurowSum)/blockDay*10)/10.0/(float)blockRate*1000)/10.0+"%");

		resultArrayList.add(rowIndex+2,stackHandlingDomainSum);

		// TEU
		stackHandlingDomainTeu.setCclass("");
		stackHandlingDomainTeu.setFm("TEU");
		stackHandlingDomainTeu.setDay1(arrTeuday.get(0).toString());
		stackHandlingDomainTeu.setDay2(arrTeuday.get(1).toString());
		stackHandlingDomainTeu.setDay3(arrTeuday.get(2).toString());
		stackHandlingDomainTeu.setDay4(arrTeuday.get(3).toString());
		stackHandlingDomainTeu.setDay5(arrTeuday.get(4).toString());
		stackHandlingDomainTeu.setDay6(arrTeuday.get(5).toString());
		stackHandlingDomainTeu.setDay7(arrTeuday.get(6).toString());
		stackHandlingDomainTeu.setDay8(arrTeuday.get(7).toString());
		stackHandlingDomainTeu.setDay9(arrTeuday.get(8).toString());
		stackHandlingDomainTeu.setDay10(arrTeuday.get(9).toString());
		stackHandlingDomainTeu.setDay11(arrTeuday.get(10).toString());
		stackHandlingDomainTeu.setDay12(arrTeuday.get(11).toString());
		stackHandlingDomainTeu.setDay13(arrTeuday.get(12).toString());
		stackHandlingDomainTeu.setDay14(arrTeuday.get(13).toString());
		stackHandlingDomainTeu.setDay15(arrTeuday.get(14).toString());
		stackHandlingDomainTeu.setDay16(arrTeuday.get(15).toString());
		stackHandlingDomainTeu.setDay17(arrTeuday.get(16).toString());
		stackHandlingDomainTeu.setDay18(arrTeuday.get(17).toString());
		stackHandlingDomainTeu.setDay19(arrTeuday.get(18).toString());
		stackHandlingDomainTeu.setDay20(arrTeuday.get(19).toString());
		stackHandlingDomainTeu.setDay21(arrTeuday.get(20).toString());
		stackHandlingDomainTeu.setDay22(arrTeuday.get(21).toString());
		stackHandlingDomainTeu.setDay23(arrTeuday.get(22).toString());
		stackHandlingDomainTeu.setDay24(arrTeuday.get(23).toString());
		stackHandlingDomainTeu.setDay25(arrTeuday.get(24).toString());
		stackHandlingDomainTeu.setDay26(arrTeuday.get(25).toString());
		stackHandlingDomainTeu.setDay27(arrTeuday.get(26).toString());
		stackHandlingDomainTeu.setDay28(arrTeuday.get(27).toString());
		stackHandlingDomainTeu.setDay29(arrTeuday.get(28).toString());
		stackHandlingDomainTeu.setDay30(arrTeuday.get(29).toString());
		stackHandlingDomainTeu.setDay31(arrTeuday.get(30).toString());
		// The TEU row gets the day values and the combined TEU total. Its average fields are not
		// set here and keep their constructor values.
		stackHandlingDomainTeu.setRowsum((fteurowSum+mteurowSum)+"");
		resultArrayList.add(rowIndex+3,stackHandlingDomainTeu);

		// rate
		stackHandlingDomainRate.setCclass("");
		stackHandlingDomainRate.setFm("%");
		// Each day's rate is that day's TEU over blockRate, as a percentage with one decimal.
		// Example: 150 TEU with blockRate 1200 gives round(125.0)/10.0 = 12.5. No "%" sign is
		// added to these cells, unlike the avgrate fields.
		stackHandlingDomainRate.setDay1(Math.round((float)Integer.parseInt(arrTeuday.get(0).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay2(Math.round((float)Integer.parseInt(arrTeuday.get(1).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay3(Math.round((float)Integer.parseInt(arrTeuday.get(2).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay4(Math.round((float)Integer.parseInt(arrTeuday.get(3).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay5(Math.round((float)Integer.parseInt(arrTeuday.get(4).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay6(Math.round((float)Integer.parseInt(arrTeuday.get(5).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay7(Math.round((float)Integer.parseInt(arrTeuday.get(6).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay8(Math.round((float)Integer.parseInt(arrTeuday.get(7).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay9(Math.round((float)Integer.parseInt(arrTeuday.get(8).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay10(Math.round((float)Integer.parseInt(arrTeuday.get(9).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay11(Math.round((float)Integer.parseInt(arrTeuday.get(10).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay12(Math.round((float)Integer.parseInt(arrTeuday.get(11).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay13(Math.round((float)Integer.parseInt(arrTeuday.get(12).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay14(Math.round((float)Integer.parseInt(arrTeuday.get(13).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay15(Math.round((float)Integer.parseInt(arrTeuday.get(14).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay16(Math.round((float)Integer.parseInt(arrTeuday.get(15).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay17(Math.round((float)Integer.parseInt(arrTeuday.get(16).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay18(Math.round((float)Integer.parseInt(arrTeuday.get(17).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay19(Math.round((float)Integer.parseInt(arrTeuday.get(18).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay20(Math.round((float)Integer.parseInt(arrTeuday.get(19).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay21(Math.round((float)Integer.parseInt(arrTeuday.get(20).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay22(Math.round((float)Integer.parseInt(arrTeuday.get(21).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay23(Math.round((float)Integer.parseInt(arrTeuday.get(22).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay24(Math.round((float)Integer.parseInt(arrTeuday.get(23).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay25(Math.round((float)Integer.parseInt(arrTeuday.get(24).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay26(Math.round((float)Integer.parseInt(arrTeuday.get(25).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay27(Math.round((float)Integer.parseInt(arrTeuday.get(26).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay28(Math.round((float)Integer.parseInt(arrTeuday.get(27).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay29(Math.round((float)Integer.parseInt(arrTeuday.get(28).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay30(Math.round((float)Integer.parseInt(arrTeuday.get(29).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay31(Math.round((float)Integer.parseInt(arrTeuday.get(30).toString())/blockRate*1000.0F)/10.0+"");
		resultArrayList.add(rowIndex+4,stackHandlingDomainRate);

		return resultArrayList;
	}

	// Monthly Stacking Summary Grid List ( Total 만들기 )
	public ArrayList<StackHandlingDomain> makeMonthlyStackingSummaryListTotal(ArrayList<StackHandlingDomain> resultArrayList,ArrayList<StackHandlingDomain> resultArray,int rowIndex,int blockRate,String fromdate) {
		// Builds the TOTAL block with the same five-row layout, the same blockDay choice and the
		// same rounding as makeMonthlyStackingSummaryList, but over every row of the result.
		StackHandlingDomain stackHandlingDomainF   = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainM   = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainSum = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainTeu = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		StackHandlingDomain stackHandlingDomainRate = new StackHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","","","","");
		int listsize = resultArray.size();
		StackHandlingDomain stackHandlingDomainList;
		int blockDay = 0;

		Calendar today = Calendar.getInstance();
		int nowYear = today.get(Calendar.YEAR);
		int nowMonth = today.get(Calendar.MONTH) + 1;
		String strMonth = "";
		if (nowMonth < 10) {
			strMonth = nowYear + "0" + nowMonth;
		} else {
			strMonth = nowYear + "" + nowMonth;
		}//if

		// 조회 월이 이번 달이면 오늘까지의 일수, 아니면 그 달의 일수
		if (fromdate.equals(strMonth)) {
			blockDay = today.get(Calendar.DATE);
		} else {
			blockDay = com.evratia.util.DateTimeUtil.getDaysInMonth(Integer.parseInt(fromdate));
		}//if

		ArrayList arrBackday = new ArrayList();
		ArrayList arrFday = new ArrayList();
		ArrayList arrMday = new ArrayList();
		ArrayList arrTeuday = new ArrayList();

		arrBackday.add(0,"01");
		arrBackday.add(1,"02");
		arrBackday.add(2,"03");
		arrBackday.add(3,"04");
		arrBackday.add(4,"05");
		arrBackday.add(5,"06");
		arrBackday.add(6,"07");
		arrBackday.add(7,"08");
		arrBackday.add(8,"09");
		arrBackday.add(9,"10");
		arrBackday.add(10,"11");
		arrBackday.add(11,"12");
		arrBackday.add(12,"13");
		arrBackday.add(13,"14");
		arrBackday.add(14,"15");
		arrBackday.add(15,"16");
		arrBackday.add(16,"17");
		arrBackday.add(17,"18");
		arrBackday.add(18,"19");
		arrBackday.add(19,"20");
		arrBackday.add(20,"21");
		arrBackday.add(21,"22");
		arrBackday.add(22,"23");
		arrBackday.add(23,"24");
		arrBackday.add(24,"25");
		arrBackday.add(25,"26");
		arrBackday.add(26,"27");
		arrBackday.add(27,"28");
		arrBackday.add(28,"29");
		arrBackday.add(29,"30");
		arrBackday.add(30,"31");

		int backdaysize = arrBackday.size();

		// 초기화부분, Full, Mty, Teu 배열 생성 (backday 갯수 생성과 동일)
		for (int i=0;i<31;i++) {
			arrFday.add(i,0);
			arrMday.add(i,0);
			arrTeuday.add(i,0);
		}

		int frowSum = 0; // full/day 총 합
		int favgstack = 0; // Avg Stacking
		int favgteu = 0; // Avg TEU
		int favgrate = 0; // Avg TEU Ratio(%)

		int fteurowSum = 0; // teu/day 총 합

		int mrowSum = 0; // mty/day 총 합
		int mavgstack = 0; // Avg Stacking
		int mavgteu = 0; // Avg TEU
		int mavgrate = 0; // Avg TEU Ratio(%)

		int mteurowSum = 0; // teu/day 총 합
		int teuday = 0;
		int fday = 0;
		int mday = 0;

		// 모든 cclass를 합산
		for(int i=0;i<listsize;i++){
			// Unlike the per-class builder, there is no cclass filter, and day cells add up
			// instead of being replaced. Example: an INBOUND F row with 4 and a STORAGE F row with
			// 6 on day "03" make that cell 10. Rows of any class count, including classes that
			// have no block of their own.
			stackHandlingDomainList = resultArray.get(i);

				// full count
				if ("F".equals(stackHandlingDomainList.getFm())) {
					for (int j=0;j<backdaysize;j++) {
						if(arrBackday.get(j).equals(stackHandlingDomainList.getBackday())) {
							fday = Integer.parseInt(arrFday.get(j).toString());
							fday += Integer.parseInt(stackHandlingDomainList.getFmcount());
							arrFday.set(j,fday);
							frowSum += Integer.parseInt(stackHandlingDomainList.getFmcount());

							teuday = Integer.parseInt(arrTeuday.get(j).toString());
							teuday += Integer.parseInt(stackHandlingDomainList.getFmsum());
							arrTeuday.set(j,teuday);
							fteurowSum += Integer.parseInt(stackHandlingDomainList.getFmsum());
						}//if
					}//for
				//empty count
				} else if ("M".equals(stackHandlingDomainList.getFm())) {
					for (int j=0;j<backdaysize;j++) {
						if(arrBackday.get(j).equals(stackHandlingDomainList.getBackday())) {
							mday = Integer.parseInt(arrMday.get(j).toString());
							mday += Integer.parseInt(stackHandlingDomainList.getFmcount());
							arrMday.set(j,mday);
							mrowSum += Integer.parseInt(stackHandlingDomainList.getFmcount());

							teuday = Integer.parseInt(arrTeuday.get(j).toString());
							teuday += Integer.parseInt(stackHandlingDomainList.getFmsum());
							arrTeuday.set(j,teuday);
							mteurowSum += Integer.parseInt(stackHandlingDomainList.getFmsum());
						}//if
					}//for
				}//if
		}//for

		//FULL
		stackHandlingDomainF.setCclass("TOTAL");
		// The block is labelled TOTAL on its F row only. The other four rows get empty text, as in
		// the class blocks.
		stackHandlingDomainF.setFm("F");
		stackHandlingDomainF.setDay1(arrFday.get(0).toString());
		stackHandlingDomainF.setDay2(arrFday.get(1).toString());
		stackHandlingDomainF.setDay3(arrFday.get(2).toString());
		stackHandlingDomainF.setDay4(arrFday.get(3).toString());
		stackHandlingDomainF.setDay5(arrFday.get(4).toString());
		stackHandlingDomainF.setDay6(arrFday.get(5).toString());
		stackHandlingDomainF.setDay7(arrFday.get(6).toString());
		stackHandlingDomainF.setDay8(arrFday.get(7).toString());
		stackHandlingDomainF.setDay9(arrFday.get(8).toString());
		stackHandlingDomainF.setDay10(arrFday.get(9).toString());
		stackHandlingDomainF.setDay11(arrFday.get(10).toString());
		stackHandlingDomainF.setDay12(arrFday.get(11).toString());
		stackHandlingDomainF.setDay13(arrFday.get(12).toString());
		stackHandlingDomainF.setDay14(arrFday.get(13).toString());
		stackHandlingDomainF.setDay15(arrFday.get(14).toString());
		stackHandlingDomainF.setDay16(arrFday.get(15).toString());
		stackHandlingDomainF.setDay17(arrFday.get(16).toString());
		stackHandlingDomainF.setDay18(arrFday.get(17).toString());
		stackHandlingDomainF.setDay19(arrFday.get(18).toString());
		stackHandlingDomainF.setDay20(arrFday.get(19).toString());
		stackHandlingDomainF.setDay21(arrFday.get(20).toString());
		stackHandlingDomainF.setDay22(arrFday.get(21).toString());
		stackHandlingDomainF.setDay23(arrFday.get(22).toString());
		stackHandlingDomainF.setDay24(arrFday.get(23).toString());
		stackHandlingDomainF.setDay25(arrFday.get(24).toString());
		stackHandlingDomainF.setDay26(arrFday.get(25).toString());
		stackHandlingDomainF.setDay27(arrFday.get(26).toString());
		stackHandlingDomainF.setDay28(arrFday.get(27).toString());
		stackHandlingDomainF.setDay29(arrFday.get(28).toString());
		stackHandlingDomainF.setDay30(arrFday.get(29).toString());
		stackHandlingDomainF.setDay31(arrFday.get(30).toString());
		stackHandlingDomainF.setRowsum(frowSum+"");
		stackHandlingDomainF.setAvgstack(Math.round((float)frowSum/blockDay*10)/10.0+"");
		stackHandlingDomainF.setAvgteu(Math.round((float)fteurowSum/blockDay*10)/10.0+"");				//Avg TEU
		// The same two-step rate as the class blocks: the one-decimal average TEU over blockRate,
		// rounded to one decimal of a percent.
		stackHandlingDomainF.setAvgrate(Math.round(Math.round((float)fteurowSum/blockDay*10)/10.0/(float)blockRate*1000)/10.0+"%");
		resultArrayList.add(rowIndex,stackHandlingDomainF);
		stackHandlingDomainF = null;

		//MTY
		stackHandlingDomainM.setCclass("");
		stackHandlingDomainM.setFm("M");
		stackHandlingDomainM.setDay1(arrMday.get(0).toString());
		stackHandlingDomainM.setDay2(arrMday.get(1).toString());
		stackHandlingDomainM.setDay3(arrMday.get(2).toString());
		stackHandlingDomainM.setDay4(arrMday.get(3).toString());
		stackHandlingDomainM.setDay5(arrMday.get(4).toString());
		stackHandlingDomainM.setDay6(arrMday.get(5).toString());
		stackHandlingDomainM.setDay7(arrMday.get(6).toString());
		stackHandlingDomainM.setDay8(arrMday.get(7).toString());
		stackHandlingDomainM.setDay9(arrMday.get(8).toString());
		stackHandlingDomainM.setDay10(arrMday.get(9).toString());
		stackHandlingDomainM.setDay11(arrMday.get(10).toString());
		stackHandlingDomainM.setDay12(arrMday.get(11).toString());
		stackHandlingDomainM.setDay13(arrMday.get(12).toString());
		stackHandlingDomainM.setDay14(arrMday.get(13).toString());
		stackHandlingDomainM.setDay15(arrMday.get(14).toString());
		stackHandlingDomainM.setDay16(arrMday.get(15).toString());
		stackHandlingDomainM.setDay17(arrMday.get(16).toString());
		stackHandlingDomainM.setDay18(arrMday.get(17).toString());
		stackHandlingDomainM.setDay19(arrMday.get(18).toString());
		stackHandlingDomainM.setDay20(arrMday.get(19).toString());
		stackHandlingDomainM.setDay21(arrMday.get(20).toString());
		stackHandlingDomainM.setDay22(arrMday.get(21).toString());
		stackHandlingDomainM.setDay23(arrMday.get(22).toString());
		stackHandlingDomainM.setDay24(arrMday.get(23).toString());
		stackHandlingDomainM.setDay25(arrMday.get(24).toString());
		stackHandlingDomainM.setDay26(arrMday.get(25).toString());
		stackHandlingDomainM.setDay27(arrMday.get(26).toString());
		stackHandlingDomainM.setDay28(arrMday.get(27).toString());
		stackHandlingDomainM.setDay29(arrMday.get(28).toString());
		stackHandlingDomainM.setDay30(arrMday.get(29).toString());
		stackHandlingDomainM.setDay31(arrMday.get(30).toString());
		stackHandlingDomainM.setRowsum(mrowSum+"");
		stackHandlingDomainM.setAvgstack(Math.round((float)mrowSum/blockDay*10)/10.0+"");
		stackHandlingDomainM.setAvgteu(Math.round((float)mteurowSum/blockDay*10)/10.0+""); 		//Avg TEU
		stackHandlingDomainM.setAvgrate(Math.round(Math.round((float)mteurowSum/blockDay*10)/10.0/(float)blockRate*1000.0)/10.0+"%");
		resultArrayList.add(rowIndex+1,stackHandlingDomainM);
		stackHandlingDomainM = null;

		// SUM
		stackHandlingDomainSum.setCclass("");
		stackHandlingDomainSum.setFm("SUM");
		stackHandlingDomainSum.setDay1(Integer.parseInt(arrFday.get(0).toString())+Integer.parseInt(arrMday.get(0).toString())+"");
		stackHandlingDomainSum.setDay2(Integer.parseInt(arrFday.get(1).toString())+Integer.parseInt(arrMday.get(1).toString())+"");
		stackHandlingDomainSum.setDay3(Integer.parseInt(arrFday.get(2).toString())+Integer.parseInt(arrMday.get(2).toString())+"");
		stackHandlingDomainSum.setDay4(Integer.parseInt(arrFday.get(3).toString())+Integer.parseInt(arrMday.get(3).toString())+"");
		stackHandlingDomainSum.setDay5(Integer.parseInt(arrFday.get(4).toString())+Integer.parseInt(arrMday.get(4).toString())+"");
		stackHandlingDomainSum.setDay6(Integer.parseInt(arrFday.get(5).toString())+Integer.parseInt(arrMday.get(5).toString())+"");
		stackHandlingDomainSum.setDay7(Integer.parseInt(arrFday.get(6).toString())+Integer.parseInt(arrMday.get(6).toString())+"");
		stackHandlingDomainSum.setDay8(Integer.parseInt(arrFday.get(7).toString())+Integer.parseInt(arrMday.get(7).toString())+"");
		stackHandlingDomainSum.setDay9(Integer.parseInt(arrFday.get(8).toString())+Integer.parseInt(arrMday.get(8).toString())+"");
		stackHandlingDomainSum.setDay10(Integer.parseInt(arrFday.get(9).toString())+Integer.parseInt(arrMday.get(9).toString())+"");
		stackHandlingDomainSum.setDay11(Integer.parseInt(arrFday.get(10).toString())+Integer.parseInt(arrMday.get(10).toString())+"");
		stackHandlingDomainSum.setDay12(Integer.parseInt(arrFday.get(11).toString())+Integer.parseInt(arrMday.get(11).toString())+"");
		stackHandlingDomainSum.setDay13(Integer.parseInt(arrFday.get(12).toString())+Integer.parseInt(arrMday.get(12).toString())+"");
		stackHandlingDomainSum.setDay14(Integer.parseInt(arrFday.get(13).toString())+Integer.parseInt(arrMday.get(13).toString())+"");
		stackHandlingDomainSum.setDay15(Integer.parseInt(arrFday.get(14).toString())+Integer.parseInt(arrMday.get(14).toString())+"");
		stackHandlingDomainSum.setDay16(Integer.parseInt(arrFday.get(15).toString())+Integer.parseInt(arrMday.get(15).toString())+"");
		stackHandlingDomainSum.setDay17(Integer.parseInt(arrFday.get(16).toString())+Integer.parseInt(arrMday.get(16).toString())+"");
		stackHandlingDomainSum.setDay18(Integer.parseInt(arrFday.get(17).toString())+Integer.parseInt(arrMday.get(17).toString())+"");
		stackHandlingDomainSum.setDay19(Integer.parseInt(arrFday.get(18).toString())+Integer.parseInt(arrMday.get(18).toString())+"");
		stackHandlingDomainSum.setDay20(Integer.parseInt(arrFday.get(19).toString())+Integer.parseInt(arrMday.get(19).toString())+"");
		stackHandlingDomainSum.setDay21(Integer.parseInt(arrFday.get(20).toString())+Integer.parseInt(arrMday.get(20).toString())+"");
		stackHandlingDomainSum.setDay22(Integer.parseInt(arrFday.get(21).toString())+Integer.parseInt(arrMday.get(21).toString())+"");
		stackHandlingDomainSum.setDay23(Integer.parseInt(arrFday.get(22).toString())+Integer.parseInt(arrMday.get(22).toString())+"");
		stackHandlingDomainSum.setDay24(Integer.parseInt(arrFday.get(23).toString())+Integer.parseInt(arrMday.get(23).toString())+"");
		stackHandlingDomainSum.setDay25(Integer.parseInt(arrFday.get(24).toString())+Integer.parseInt(arrMday.get(24).toString())+"");
		stackHandlingDomainSum.setDay26(Integer.parseInt(arrFday.get(25).toString())+Integer.parseInt(arrMday.get(25).toString())+"");
		stackHandlingDomainSum.setDay27(Integer.parseInt(arrFday.get(26).toString())+Integer.parseInt(arrMday.get(26).toString())+"");
		stackHandlingDomainSum.setDay28(Integer.parseInt(arrFday.get(27).toString())+Integer.parseInt(arrMday.get(27).toString())+"");
		stackHandlingDomainSum.setDay29(Integer.parseInt(arrFday.get(28).toString())+Integer.parseInt(arrMday.get(28).toString())+"");
		stackHandlingDomainSum.setDay30(Integer.parseInt(arrFday.get(29).toString())+Integer.parseInt(arrMday.get(29).toString())+"");
		stackHandlingDomainSum.setDay31(Integer.parseInt(arrFday.get(30).toString())+Integer.parseInt(arrMday.get(30).toString())+"");

		// The grand SUM row totals full and empty across all classes, so its rowsum matches the
		// combined counts of every source row that had a known day.
		stackHandlingDomainSum.setRowsum((frowSum+mrowSum)+"");
		stackHandlingDomainSum.setAvgstack(Math.round((float)(frowSum+mrowSum)/blockDay*10)/10.0+"");
		stackHandlingDomainSum.setAvgteu(Math.round((float)(fteurowSum+mteurowSum)/blockDay*10)/10.0+"");
		stackHandlingDomainSum.setAvgrate(Math.round(Math.round((float)(fteurowSum+mteurowSum)/blockDay*10)/10.0/(float)blockRate*1000)/10.0+"%");

		resultArrayList.add(rowIndex+2,stackHandlingDomainSum);
		stackHandlingDomainSum = null;

		// TEU
		stackHandlingDomainTeu.setCclass("");
		stackHandlingDomainTeu.setFm("TEU");
		stackHandlingDomainTeu.setDay1(arrTeuday.get(0).toString());
		stackHandlingDomainTeu.setDay2(arrTeuday.get(1).toString());
		stackHandlingDomainTeu.setDay3(arrTeuday.get(2).toString());
		stackHandlingDomainTeu.setDay4(arrTeuday.get(3).toString());
		stackHandlingDomainTeu.setDay5(arrTeuday.get(4).toString());
		stackHandlingDomainTeu.setDay6(arrTeuday.get(5).toString());
		stackHandlingDomainTeu.setDay7(arrTeuday.get(6).toString());
		stackHandlingDomainTeu.setDay8(arrTeuday.get(7).toString());
		stackHandlingDomainTeu.setDay9(arrTeuday.get(8).toString());
		stackHandlingDomainTeu.setDay10(arrTeuday.get(9).toString());
		stackHandlingDomainTeu.setDay11(arrTeuday.get(10).toString());
		stackHandlingDomainTeu.setDay12(arrTeuday.get(11).toString());
		stackHandlingDomainTeu.setDay13(arrTeuday.get(12).toString());
		stackHandlingDomainTeu.setDay14(arrTeuday.get(13).toString());
		stackHandlingDomainTeu.setDay15(arrTeuday.get(14).toString());
		stackHandlingDomainTeu.setDay16(arrTeuday.get(15).toString());
		stackHandlingDomainTeu.setDay17(arrTeuday.get(16).toString());
		stackHandlingDomainTeu.setDay18(arrTeuday.get(17).toString());
		stackHandlingDomainTeu.setDay19(arrTeuday.get(18).toString());
		stackHandlingDomainTeu.setDay20(arrTeuday.get(19).toString());
		stackHandlingDomainTeu.setDay21(arrTeuday.get(20).toString());
		stackHandlingDomainTeu.setDay22(arrTeuday.get(21).toString());
		stackHandlingDomainTeu.setDay23(arrTeuday.get(22).toString());
		stackHandlingDomainTeu.setDay24(arrTeuday.get(23).toString());
		stackHandlingDomainTeu.setDay25(arrTeuday.get(24).toString());
		stackHandlingDomainTeu.setDay26(arrTeuday.get(25).toString());
		stackHandlingDomainTeu.setDay27(arrTeuday.get(26).toString());
		stackHandlingDomainTeu.setDay28(arrTeuday.get(27).toString());
		stackHandlingDomainTeu.setDay29(arrTeuday.get(28).toString());
		stackHandlingDomainTeu.setDay30(arrTeuday.get(29).toString());
		stackHandlingDomainTeu.setDay31(arrTeuday.get(30).toString());
		stackHandlingDomainTeu.setRowsum((fteurowSum+mteurowSum)+"");
		resultArrayList.add(rowIndex+3,stackHandlingDomainTeu);
		stackHandlingDomainTeu = null;

		// rate
		stackHandlingDomainRate.setCclass("");
		stackHandlingDomainRate.setFm("%");
		// The same one-decimal percentage as the class blocks, here over the TEU of all classes
		// for the day.
		stackHandlingDomainRate.setDay1(Math.round((float)Integer.parseInt(arrTeuday.get(0).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay2(Math.round((float)Integer.parseInt(arrTeuday.get(1).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay3(Math.round((float)Integer.parseInt(arrTeuday.get(2).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay4(Math.round((float)Integer.parseInt(arrTeuday.get(3).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay5(Math.round((float)Integer.parseInt(arrTeuday.get(4).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay6(Math.round((float)Integer.parseInt(arrTeuday.get(5).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay7(Math.round((float)Integer.parseInt(arrTeuday.get(6).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay8(Math.round((float)Integer.parseInt(arrTeuday.get(7).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay9(Math.round((float)Integer.parseInt(arrTeuday.get(8).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay10(Math.round((float)Integer.parseInt(arrTeuday.get(9).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay11(Math.round((float)Integer.parseInt(arrTeuday.get(10).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay12(Math.round((float)Integer.parseInt(arrTeuday.get(11).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay13(Math.round((float)Integer.parseInt(arrTeuday.get(12).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay14(Math.round((float)Integer.parseInt(arrTeuday.get(13).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay15(Math.round((float)Integer.parseInt(arrTeuday.get(14).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay16(Math.round((float)Integer.parseInt(arrTeuday.get(15).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay17(Math.round((float)Integer.parseInt(arrTeuday.get(16).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay18(Math.round((float)Integer.parseInt(arrTeuday.get(17).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay19(Math.round((float)Integer.parseInt(arrTeuday.get(18).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay20(Math.round((float)Integer.parseInt(arrTeuday.get(19).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay21(Math.round((float)Integer.parseInt(arrTeuday.get(20).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay22(Math.round((float)Integer.parseInt(arrTeuday.get(21).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay23(Math.round((float)Integer.parseInt(arrTeuday.get(22).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay24(Math.round((float)Integer.parseInt(arrTeuday.get(23).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay25(Math.round((float)Integer.parseInt(arrTeuday.get(24).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay26(Math.round((float)Integer.parseInt(arrTeuday.get(25).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay27(Math.round((float)Integer.parseInt(arrTeuday.get(26).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay28(Math.round((float)Integer.parseInt(arrTeuday.get(27).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay29(Math.round((float)Integer.parseInt(arrTeuday.get(28).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay30(Math.round((float)Integer.parseInt(arrTeuday.get(29).toString())/blockRate*1000.0F)/10.0+"");
		stackHandlingDomainRate.setDay31(Math.round((float)Integer.parseInt(arrTeuday.get(30).toString())/blockRate*1000.0F)/10.0+"");
		resultArrayList.add(rowIndex+4,stackHandlingDomainRate);
		stackHandlingDomainRate = null;

		return resultArrayList;
	}
	// Total Block Capacity Grid
	public Collection getTotalBlockCapacityGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// Pass-through. No parameter is read or changed, and the caller's statement id goes to the
		// DAO unchanged.
		return (List)stackHandlingRpxDao.getTotalBlockCapacityGrid(hm,map);
	}

	// Stack Days Summary Report Grid
	public Collection getStackDaysSummaryGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// opt "stack" or "terminal" selects the grid statement. Any other value keeps the caller's
		// statement id.
		String opt = hm.get("opt") == null ? "" : (String)hm.get("opt");

		List   list = null;

		if ("stack".equals(opt)) {
			map = "StackHandlingReport.selectStackDaysSummaryStackDayGrid";
		} else if ("terminal".equals(opt)) {
			map = "StackHandlingReport.selectStackDaysSummaryTerminalOutGrid";
		}//if

		return (List)stackHandlingRpxDao.getStackDaysSummaryGrid(hm,map);
	}

	// Stack Days Summary Report(By Month) Grid
	public Collection getStackDaysSummarybyMonthGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// Pass-through with the caller's statement id. The first acList element is sent unchanged.
		return (List)stackHandlingRpxDao.getStackDaysSummarybyMonthGrid(hm,map);
	}

	// Over Storage Summary Rpt By Operator Grid
	public Collection getOverStorageSummaryByOperatorGrid(ArrayList acList,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// Pass-through. The request map and statement id reach the DAO exactly as given.
		return (List)stackHandlingRpxDao.getOverStorageSummaryByOperatorGrid(hm,map);
	}
	// Weekly Stacking Summary Report
	public String selectWeeklyStackingSummary(HashMap map) {
		String option;
		// The stime value is cast to String before NullChecker.fixNullString is applied, so a
		// non-String value throws ClassCastException.
		option = NullChecker.fixNullString((String)map.get("stime"));

		List<String> list = null;

		// Codes "1", "2" and "3" pick the 08:00, peak and average weekly queries. Any other code
		// leaves list null, and that null is still passed to XmlMaker.
		if( "1".equals(option) ){
			list = stackHandlingRpxDao.selectWeeklyStackingSummaryEight(map);
		} else if( "2".equals(option) ){
			list = stackHandlingRpxDao.selectWeeklyStackingSummaryPeakTime(map);
		} else if( "3".equals(option) ){
			list = stackHandlingRpxDao.selectWeeklyStackingSummaryAverageTime(map);
		}else {
			list = null;
		}//if

		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		// Unlike the other XML reports, the rows go under the key WeeklyStackingSummary, so
		// XmlMaker receives that key instead of NameSpace.
		dataMap.put("WeeklyStackingSummary", list);

		return  xUtil.XmlMaker(map, dataMap);


	}

	// Weekly Stacking Summary Report Grid
	public ArrayList<WeeklyStackingSummaryDomain> selectWeeklyStackingSummaryGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);

		String option;
		// Reads the same stime code as the XML variant, here from the first acList element.
		option = NullChecker.fixNullString((String)map.get("stime"));

		// Returns the DAO list directly. Any code other than "1", "2" or "3" returns null, which
		// callers must handle.
		if( "1".equals(option) ){
			return stackHandlingRpxDao.selectWeeklyStackingSummaryEightGrid(map);
		} else if( "2".equals(option) ){
			return stackHandlingRpxDao.selectWeeklyStackingSummaryPeakTimeGrid(map);
		} else if( "3".equals(option) ){
			return stackHandlingRpxDao.selectWeeklyStackingSummaryAverageTimeGrid(map);
		}else {
			return null;
		}//if
	}

	// Monthly stacking summary By month In Yard Grid
	public ArrayList getMonthlyStackingSummaryByMonthInYard(ArrayList acList) {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// Pass-through. The first acList element goes to the DAO and its list is returned as is.
		return stackHandlingRpxDao.getMonthlyStackingSummaryByMonthInYard(hm);
	}

	// machine work Summary RS/TC grid
	public ArrayList selectMachineSummaryTcRs(ArrayList acList) {
		ArrayList returnList = new ArrayList();
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// The same DAO query runs twice on the caller's map, first with gubun "TC" and then with
		// "RS". The map still holds gubun "RS" afterwards. The last row of each list is treated as
		// that list's subtotal.
		hm.put("gubun","TC");
		ArrayList tcList = stackHandlingRpxDao.selectMachineSummaryTcRs(hm);
		hm.put("gubun","RS");
		ArrayList rsList = stackHandlingRpxDao.selectMachineSummaryTcRs(hm);

		HashMap totalMap = new HashMap();
		HashMap tempMap = new HashMap();

		// TC List에 데이터 입력 및 RS List 복제후 RS맞춰서 데이터 입력

		for (int i=0;i<tcList.size();i++) {
			// The last TC row is relabelled Total(TC), and a shallow clone of it becomes the
			// running grand total. The clone is taken before that row's worktime is converted, so
			// the clone's worktime still holds the DAO value.
			if (i == tcList.size()-1){
				tempMap = (HashMap)tcList.get(i);
				tempMap.put("mchOperMachno","Total(TC)");
				totalMap = (HashMap)tempMap.clone();
			}//if
			((HashMap)tcList.get(i)).put("worktime",Double.parseDouble((String)((HashMap)tcList.get(i)).get("worktime")));
			// By this point each TC row's worktime text has become a Double. Null text throws
			// NullPointerException, and a non-String value throws ClassCastException.
			returnList.add(tcList.get(i));
		}//for

		for (int i=0;i<rsList.size();i++) {
			// Only the last RS row is relabelled, merged into the grand total and has its worktime
			// converted. The other RS rows are appended exactly as the DAO returned them.
			if (i == rsList.size()-1){
				tempMap = (HashMap)rsList.get(i);
				tempMap.put("mchOperMachno","Total(RS)");
				// With TC rows present, the RS subtotal is added into the TC subtotal key by key.
				// With no TC rows, totalMap is still the empty map from 1354, so the RS subtotal
				// is cloned instead and no missing key is parsed. Every key summed here must exist
				// in both subtotal rows and hold whole-number text or an Integer, except worktime,
				// which is summed as a Double. A missing key throws NullPointerException, and text
				// such as "3.5" in the other keys throws NumberFormatException. Example: ygy20f "4"
				// in TC and "6" in RS gives the Integer 10.
				if( tcList.size()>0){
					totalMap.put("ygy20f", Integer.parseInt(totalMap.get("ygy20f").toString())+ Integer.parseInt(tempMap.get("ygy20f").toString()));
					totalMap.put("ygy20m", Integer.parseInt(totalMap.get("ygy20m").toString())+ Integer.parseInt(tempMap.get("ygy20m").toString()));
					totalMap.put("ygy40f", Integer.parseInt(totalMap.get("ygy40f").toString())+ Integer.parseInt(tempMap.get("ygy40f").toString()));
					totalMap.put("ygy40m", Integer.parseInt(totalMap.get("ygy40m").toString())+ Integer.parseInt(tempMap.get("ygy40m").toString()));
					totalMap.put("oyg20f", Integer.parseInt(totalMap.get("oyg20f").toString())+ Integer.parseInt(tempMap.get("oyg20f").toString()));
					totalMap.put("oyg20m", Integer.parseInt(totalMap.get("oyg20m").toString())+ Integer.parseInt(tempMap.get("oyg20m").toString()));
					totalMap.put("oyg40f", Integer.parseInt(totalMap.get("oyg40f").toString())+ Integer.parseInt(tempMap.get("oyg40f").toString()));
					totalMap.put("oyg40m", Integer.parseInt(totalMap.get("oyg40m").toString())+ Integer.parseInt(tempMap.get("oyg40m").toString()));

					totalMap.put("ysy20f", Integer.parseInt(totalMap.get("ysy20f").toString())+ Integer.parseInt(tempMap.get("ysy20f").toString()));
					totalMap.put("ysy20m", Integer.parseInt(totalMap.get("ysy20m").toString())+ Integer.parseInt(tempMap.get("ysy20m").toString()));
					totalMap.put("ysy40f", Integer.parseInt(totalMap.get("ysy40f").toString())+ Integer.parseInt(tempMap.get("ysy40f").toString()));
					totalMap.put("ysy40m", Integer.parseInt(totalMap.get("ysy40m").toString())+ Integer.parseInt(tempMap.get("ysy40m").toString()));
					totalMap.put("oys20f", Integer.parseInt(totalMap.get("oys20f").toString())+ Integer.parseInt(tempMap.get("oys20f").toString()));
					totalMap.put("oys20m", Integer.parseInt(totalMap.get("oys20m").toString())+ Integer.parseInt(tempMap.get("oys20m").toString()));
					totalMap.put("oys40f", Integer.parseInt(totalMap.get("oys40f").toString())+ Integer.parseInt(tempMap.get("oys40f").toString()));
					totalMap.put("oys40m", Integer.parseInt(totalMap.get("oys40m").toString())+ Integer.parseInt(tempMap.get("oys40m").toString()));

					totalMap.put("yyy20f", Integer.parseInt(totalMap.get("yyy20f").toString())+ Integer.parseInt(tempMap.get("yyy20f").toString()));
					totalMap.put("yyy20m", Integer.parseInt(totalMap.get("yyy20m").toString())+ Integer.parseInt(tempMap.get("yyy20m").toString()));
					totalMap.put("yyy40f", Integer.parseInt(totalMap.get("yyy40f").toString())+ Integer.parseInt(tempMap.get("yyy40f").toString()));
					totalMap.put("yyy40m", Integer.parseInt(totalMap.get("yyy40m").toString())+ Integer.parseInt(tempMap.get("yyy40m").toString()));
					totalMap.put("rpl20f", Integer.parseInt(totalMap.get("rpl20f").toString())+ Integer.parseInt(tempMap.get("rpl20f").toString()));
					totalMap.put("rpl20m", Integer.parseInt(totalMap.get("rpl20m").toString())+ Integer.parseInt(tempMap.get("rpl20m").toString()));
					totalMap.put("rpl40f", Integer.parseInt(totalMap.get("rpl40f").toString())+ Integer.parseInt(tempMap.get("rpl40f").toString()));
					totalMap.put("rpl40m", Integer.parseInt(totalMap.get("rpl40m").toString())+ Integer.parseInt(tempMap.get("rpl40m").toString()));

					totalMap.put("tot20f", Integer.parseInt(totalMap.get("tot20f").toString())+ Integer.parseInt(tempMap.get("tot20f").toString()));
					totalMap.put("tot20m", Integer.parseInt(totalMap.get("tot20m").toString())+ Integer.parseInt(tempMap.get("tot20m").toString()));
					totalMap.put("tot40f", Integer.parseInt(totalMap.get("tot40f").toString())+ Integer.parseInt(tempMap.get("tot40f").toString()));
					totalMap.put("tot40m", Integer.parseInt(totalMap.get("tot40m").toString())+ Integer.parseInt(tempMap.get("tot40m").toString()));
					totalMap.put("totvan", Integer.parseInt(totalMap.get("totvan").toString())+ Integer.parseInt(tempMap.get("totvan").toString()));
					totalMap.put("totteu", Integer.parseInt(totalMap.get("totteu").toString())+ Integer.parseInt(tempMap.get("totteu").toString()));
					totalMap.put("worktime", Double.parseDouble(totalMap.get("worktime").toString())+ Double.parseDouble(tempMap.get("worktime").toString()));
					totalMap.put("workrate", Integer.parseInt(totalMap.get("workrate").toString())+ Integer.parseInt(tempMap.get("workrate").toString()));
				}else {
					totalMap = (HashMap)tempMap.clone();
				}//if
				((HashMap)rsList.get(i)).put("worktime",Double.parseDouble((String)((HashMap)rsList.get(i)).get("worktime")));
			}//if
			returnList.add(rsList.get(i));
		}//for

		// The merged row is relabelled Total and appended after all TC and RS rows. When both
		// lists are empty, the result is a single map that holds only this label.
		totalMap.put("mchOperMachno","Total");
		returnList.add(totalMap);
		return returnList;
	}

	/**
	 * Formats with grouping commas and at most one decimal digit: 1234.56 gives "1,234.6" and 5.0
	 * gives "5". DecimalFormat rounds half-even by default. Zero, negative values and NaN all fail
	 * the > 0 test and give "0".
	 */
	private String decimalFormatSingle(double value) {
		   NumberFormat format = new DecimalFormat(",###.#");
	       return value > 0? format.format(value).toString() : "0";
	}
	
	// machine work Summary GS grid
	public ArrayList selectMachineSummaryGs(ArrayList acList) {
		// Reads its parameters from the first acList element. An empty acList throws
		// IndexOutOfBoundsException.
		ArrayList returnList = new ArrayList();
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		// 기계번호 ( 위치별 )
		ArrayList gsList = stackHandlingRpxDao.selectMachineSummaryTcRs(hm);

		//장비목표가동율
		ArrayList rateList = stackHandlingRpxDao.selectMachineSummaryTcRs(hm);

		String gsMachineNo = "";
		String rateMachineNo = "";

		for (int i=0;i<gsList.size();i++) {
			gsMachineNo = (String)((HashMap)gsList.get(i)).get("mchOperMachno");

			for (int j=0;j<rateList.size();j++) {
				rateMachineNo = (String)((HashMap)rateList.get(i)).get("mchOperMachno");
				if (gsMachineNo.equals(rateMachineNo)) {

				}//if
			}//for
		}//for

		return gsList;
	}


	// 작업날짜 차 빼기

	public long workDateTimeInterval(String fromDateTime, String toDateTime, String workFromDateTime, String workToDateTime) {
		// Integer.parseInt is applied to the arguments, so they must be numeric text within int
		// range. Longer digit strings or other text throw NumberFormatException.
		long returnLong = 0l;
		
		// workDateTime이 fromDateTime보다 이전일 경우
		if (Integer.parseInt(workFromDateTime) < Integer.parseInt(fromDateTime)) {
			returnLong = 0;
		}else { // fromDateTime < workFromDateTime
			
			// toDateTime < workToDateTime
			if (Integer.parseInt(workToDateTime) > Integer.parseInt(toDateTime)) {
				
			}
		}
		
		return returnLong;
	}

	// machine work Summary GC grid
	public ArrayList selectMachineSummaryGc(ArrayList acList) {
		ArrayList returnList = new ArrayList();
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);

		ArrayList gcList = stackHandlingRpxDao.selectMachineSummaryGc(hm);

		// Only a non-empty list has its last row relabelled Total. An empty list is returned as
		// is, without an index error.
		if (gcList.size() > 0)
		((HashMap)gcList.get(gcList.size()-1)).put("mchOperMachno","Total");

		return gcList;
	}

	// driver Work Summary ( Monthly )
	public ArrayList selectMonthlyDriverSummary(ArrayList acList) {
		// Any exception in the body, such as a missing fromDate or toDate, prints its stack trace
		// and makes the method return null instead of a list.
		try{
		ArrayList returnList 		= new ArrayList();
		
		HashMap hm = new HashMap();
		hm 		   = (HashMap) acList.get(0);
		
		String fromDate = (String) hm.get("fromDate");
		String toDate   = (String) hm.get("toDate");
		
		// Dashes are removed and written back into the caller's map, so the DAO receives digits
		// only. For YYYY-MM-DD text this leaves eight digits, and characters 2 to 5 are the
		// two-digit year and month used as YYMM keys below. Shorter text makes substring throw,
		// which ends in the null return.
		fromDate = fromDate.replaceAll("-", "");
		toDate   = toDate.replaceAll("-", "");
		
		hm.put("fromDate", fromDate );
		hm.put("toDate", 	  toDate   );
			
		String fromDateYYMM = fromDate.substring(2, 6);
		String toDateYYMM   = toDate.substring(2, 6);
		
		// searchMonthGap is the number of month columns minus one, for example 2 for three months.
		// It fixes how many columns makeTotalData reads for every driver.
		int searchMonthGap = getMonthDiff(fromDateYYMM, toDateYYMM);
		
		Double[] totalWorkTimeHr 		= new Double[searchMonthGap+1];
		Double[] totalVanCnt 			= new Double[searchMonthGap+1];
		Double[] totalVanPerHr 			= new Double[searchMonthGap+1];
		
		
		// Rows of one driver are merged only while they arrive one after another with the same
		// userName. Within a driver, seqNo must rise, because each gap is measured from the
		// previous row's month.
		ArrayList list = stackHandlingRpxDao.selectMonthlyDriverSummary(hm);

		String machTypeTemp = "";
		String userNameTemp = "";
		String seqNoTemp    = "";
		int rowCount = 1;
		
		HashMap map 			= null;
		HashMap newMap 		= null;
		boolean multiRowCheck = false; // 중복 row 여부 체크

		for (int i=0;i<list.size();i++) {

			map = (HashMap)list.get(i);

			// machType is read from the machNo column but stored under machType, which
			// makeTotalData uses for grouping. Every value is cast to String, so a non-String
			// column throws ClassCastException.
			String machType    = (String) map.get("machNo");
			String userName 	 = (String) map.get("userName");
			String userId 		 = (String) map.get("userId");
			
			String seqNo   	   = (String) map.get("seqNo");
			String workTimeHr  = (String) map.get("workTimeHr");
			String vanCnt 		 = (String) map.get("vanCnt");  		
			String vanPerHr    = (String) map.get("vanPerHr");
			
			// userNameTemp starts as empty text. A first row with an empty userName therefore
			// takes this branch while newMap is still null, and the NullPointerException ends in
			// the catch. A null userName throws here as well.
			if (userName.equals(userNameTemp)) { // 이전 사용자 이름이 현재 사용자 이름과 동일한지 확인
				newMap.put("machType", machType);
				newMap.put("userName", userName);
				newMap.put("userId", userId);
				
				// Fills the months between the previous row and this one. k runs from 1 to dayGap:
				// gap months get "0" columns, and the month equal to seqNo gets the row's values.
				// Example: months 05 then 07 give dayGap 2, so one zero column for 06 and then the
				// values. Equal months give dayGap 0, so the row adds nothing.
				int dayGap = getMonthDiff(seqNoTemp, seqNo); //  이전 작업 월과 현재 작업 월의 차이
				
				for(int k=1; k<=dayGap; k++){
					if(getAddMonth(seqNoTemp,k).equals(seqNo)){
							newMap.put("seqNo", seqNo);
							newMap.put("workTimeHr"+Integer.toString(rowCount), workTimeHr);
				    		newMap.put("vanCnt"+Integer.toString(rowCount)	  	, vanCnt);
				    		newMap.put("vanPerHr"+Integer.toString(rowCount)	, vanPerHr);
				    		newMap.put("rowCount", rowCount);
				    		rowCount++; //기계 목록 카운트 처리
					}else{
						newMap.put("seqNo", seqNo);
						newMap.put("workTimeHr"+Integer.toString(rowCount), "0");
			    		newMap.put("vanCnt"+Integer.toString(rowCount)	  	, "0");
			    		newMap.put("vanPerHr"+Integer.toString(rowCount)	, "0");
			    		newMap.put("rowCount", rowCount);
			    		

						rowCount++; //기계 목록 카운트 처리
					}
				}
			}else{
				
				// Finishes the previous driver's row before starting the next. The first row has
				// nothing to finish, so nothing is added for it.
				if( i != 0 ){
					returnList.add(newMap);
					multiRowCheck 		= true; 
				}
				
				rowCount = 1;
				newMap = new HashMap();
	    		
				newMap.put("machType", machType);
				newMap.put("userName", userName);
				newMap.put("userId", userId);
	    		
				// The leading columns run from the search start month. k runs from 0 to dayGap,
				// earlier months get "0", and the month equal to seqNo gets the values. A driver
				// first seen in month 05 of a search starting at 03 gets columns 1 and 2 as zero
				// and column 3 filled. Months after a driver's last row get no column;
				// makeTotalData reads them as "0.0".
				int dayGap = getMonthDiff(fromDateYYMM, seqNo); //  기본 쿼리 날짜와 현재 작업 한 날짜의 차이
				
				for(int k=0; k<=dayGap; k++){
					if(getAddMonth(fromDateYYMM,k).equals(seqNo)){
							newMap.put("seqNo", seqNo);
							newMap.put("workTimeHr"+Integer.toString(rowCount), workTimeHr);
				    		newMap.put("vanCnt"+Integer.toString(rowCount)	  	, vanCnt);
				    		newMap.put("vanPerHr"+Integer.toString(rowCount)	, vanPerHr);
				    		newMap.put("rowCount", rowCount);
				    		rowCount++; //기계 목록 카운트 처리
					}else{
						// seqNo follows the month of each column written, so it ends as the latest
						// month filled.
						newMap.put("seqNo", getAddMonth(fromDateYYMM,k));
						newMap.put("workTimeHr"+Integer.toString(rowCount), "0");
			    		newMap.put("vanCnt"+Integer.toString(rowCount)	  	, "0");
			    		newMap.put("vanPerHr"+Integer.toString(rowCount)	, "0");
			    		newMap.put("rowCount", rowCount);
			    		rowCount++; //기계 목록 카운트 처리
					}
				}
			}
			//기본세팅
    		machTypeTemp    = machType;
    		// userNameTemp and seqNoTemp carry the previous row's driver and month into the next
    		// iteration, where they decide merging and the gap count.
    		userNameTemp    = userName;
    		seqNoTemp 	    = seqNo;
		}
		
		// Adds the final driver. With no rows, newMap stays null and an empty list goes to
		// makeTotalData.
		if(newMap != null){
			returnList.add(newMap);	
		}
		
		return makeTotalData(returnList, searchMonthGap);
		
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
	}
	
	//두 날짜(YYMM) 사이 월차이 구하기
	private int getMonthDiff(String seqNoTemp, String seqNo){

		// Any difference in the two-digit year counts as exactly twelve months. Year parts 10 and
		// 11 with months 11 and 02 give 12 + (2 - 11) = 3, and equal years with months 03 and 05
		// give 2. Both arguments need at least four characters, or substring throws.
		int yearDiff = (seqNo.substring(0, 2).equals(seqNoTemp.substring(0, 2)))?0:1;
		int monthDiff = Integer.parseInt(seqNo.substring(2,4))-Integer.parseInt(seqNoTemp.substring(2,4)); // 기본세팅템프 값과 시퀀스 현재값과 월차이 구하기
	          
		return (yearDiff*12)+monthDiff;	
	}
	
	// 월에서 나온 차이값에 월을 붙이는 작업
	private String getAddMonth(String yymm, int i){
	
		// yy and mm are the two-digit year and month parsed from the first four characters. A
		// non-numeric part throws NumberFormatException.
		int yy = Integer.parseInt(yymm.substring(0,2));
		int mm = Integer.parseInt(yymm.substring(2,4));
		String returnYy="", returnMm="";
		// The month is handled as zero-based so the year carries over correctly. Month 12 plus 1
		// gives (11 + 1) / 12 = 1 added to the year, and (12 % 12) + 1 = month 1.
		yy += (mm - 1 + i) / 12;
		mm = (mm - 1 + i) % 12 + 1;

		// A one-digit year gets a leading zero, so the result keeps the four-character shape that
		// is compared with seqNo.
		returnYy = (Integer.toString(yy).length()==1)?"0"+Integer.toString(yy):Integer.toString(yy);
		
		// The offset is added above, rolling past December into the next year, and the month is
		// zero-padded, e.g. month 03 plus 2 gives "05" and month 11 plus 2 gives "01".
		returnMm = (Integer.toString(mm).length()==1)?"0"+Integer.toString(mm):Integer.toString(mm);
		
		return returnYy+returnMm;
	}

	// 장비 그룹별 합계/평균 행을 만들어 넣는다
	private ArrayList makeTotalData(ArrayList returnList, int searchMonthGap){
			
		// Walks the driver rows in order and treats consecutive rows with the same machType as one
		// group. It keeps running per-column totals of work hours, van counts and vans per hour.
		// When machType changes, it adds a sum row, a per-machine average row and a
		// per-machine-per-working-day row for the finished group, then restarts the totals from
		// the current row.
		ArrayList rsList 		= new ArrayList();
		HashMap map 				= null;
		String tempMachType = "";
		HashMap totalMap    = null; // 그룹 합계 행
		HashMap rateMap     = null; // 장비 1대당 평균 행
		HashMap dayPerHr    = null; // 장비 1대당 하루 평균 행
		boolean multiRowCheck = false; // 중복 row 여부 체크
		
		int machTypeCnt 	= 0; // 장비별 분류 카운트
		
		// One slot per month column; slot k belongs to the columns with suffix k+1.
		Double[] totalWorkTimeHr 		= new Double[searchMonthGap+1];
		Double[] totalVanCnt 			= new Double[searchMonthGap+1];
		Double[] totalVanPerHr 			= new Double[searchMonthGap+1];
		
		for (int i = 0; i < returnList.size(); i++) { // 기사별 리스트 변경
			map = (HashMap) returnList.get(i);
			String machType = (map.get("machType")==null)?"":(String) map.get("machType");
			String seqNo = (map.get("seqNo")==null)?"":(String) map.get("seqNo");
			if (i == 0) { // 첫번째회차라면 현재값 입력 
				machTypeCnt++;
				
				for(int k=0; k<=searchMonthGap; k++){
					// The first row seeds the totals. A missing column counts as "0.0", and a
					// vanPerHr of "Check" counts as zero. Any other non-numeric text throws
					// NumberFormatException, which selectMonthlyDriverSummary catches and turns
					// into a null result.
					String workTimeHr      = (map.get("workTimeHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("workTimeHr"+Integer.toString(k+1));
					String vanCnt  		   = (map.get("vanCnt"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanCnt"+Integer.toString(k+1));
					String vanPerHr 	   = (map.get("vanPerHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanPerHr"+Integer.toString(k+1));
					vanPerHr =vanPerHr.equals("Check")?"0.0":vanPerHr;
					
					totalWorkTimeHr[k] = Double.parseDouble(workTimeHr);
					totalVanCnt[k] 		 = Double.parseDouble(vanCnt);
					totalVanPerHr[k]   = Double.parseDouble(vanPerHr);
				}
				rsList.add(map);
			}else { // 두번째회차부터

				multiRowCheck = true;
				// When the machType matches the previous row, this row joins the group: its
				// columns are added to the totals and machTypeCnt rises. Example: 100 and 80 hours
				// in column 1 give a total of 180 with machTypeCnt 2.
				if(tempMachType.equals(machType)){ // 기본값과 다음값이 동일하다면
				// 기본값과 다음값이 동일할경우 둘의 값을 더한다.
					machTypeCnt++;
					
					for(int k=0; k<=searchMonthGap; k++){
						String workTimeHr      = (map.get("workTimeHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("workTimeHr"+Integer.toString(k+1));
						String vanCnt 		   = (map.get("vanCnt"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanCnt"+Integer.toString(k+1));
						String vanPerHr 	   = (map.get("vanPerHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanPerHr"+Integer.toString(k+1));
						vanPerHr =vanPerHr.equals("Check")?"0.0":vanPerHr;
						
						totalWorkTimeHr[k] =(totalWorkTimeHr[k]==null?0:totalWorkTimeHr[k])+Double.parseDouble(workTimeHr);
						totalVanCnt[k] = 	 (totalVanCnt[k]==null?0:totalVanCnt[k])+Double.parseDouble(vanCnt);
						totalVanPerHr[k] =   (totalVanPerHr[k]==null?0:totalVanPerHr[k])+Double.parseDouble(vanPerHr);
					}
					
					// machType is blanked on the joining row, so the type text appears only on the
					// group's first row.
					map.put("machType", "");
				}else{ 
				// 장비 그룹이 바뀌면 이전 그룹의 합계/평균 행을 넣고 현재값으로 다시 시작
					totalMap = new HashMap (); //새로운 SUM row 선언
					
					for(int k=0; k<=searchMonthGap; k++){
						if(k==0){
							// The sum row is identified by fixed marker text in userName.
							// makeAllTotal later looks for that exact text.
							totalMap.put("userName", "\ufffd\ufffd  \ufffd\ufffd");
						}
						// Work hours and vans per hour are stored as formatted text, while vanCnt
						// keeps the raw Double.
						totalMap.put("workTimeHr"+Integer.toString(k+1), decimalFormatSingle(totalWorkTimeHr[k]));
						totalMap.put("vanCnt"+Integer.toString(k+1)	  , totalVanCnt[k]);
						totalMap.put("vanPerHr"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanPerHr[k]));
					}
					
					rsList.add(totalMap);
					
					// 합계를 장비수로 나눈 행과 다시 작업일수로 나눈 행
					rateMap = new HashMap();
					dayPerHr = new HashMap();
					
					// The working-day divisor comes from the month digits of the current row's
					// seqNo, that is, the first row of the group now starting. seqNo must have at
					// least four characters, or substring throws.
					int workingDay = getWorkingDay(seqNo.substring(2, 4), "01");
					
					for(int k=0; k<=searchMonthGap; k++){
						if(k==0){
							rateMap.put("machType", "");
							rateMap.put("userName", "1\ufffd\u03b4\ufffd \ufffd\ufffd\ufffd");
							rateMap.put("userId", "\ufffd\ufffd\uaf3a");
							dayPerHr.put("machType", "1\ufffd\u03b4\ufffd");
							dayPerHr.put("userName", "\ufffd\u03f7\ufffd \ufffd\ufffd\ufffd");
							dayPerHr.put("userId", "\ufffd\u00b9\ufffd\ufffd\u00f0\ufffd");
						}
						// The per-machine averages divide each total by machTypeCnt: 180 hours
						// over 2 machines gives "90". The per-day row then also divides by
						// workingDay, so 90 over 24 gives 3.75, formatted half-even as "3.8".
						rateMap.put("workTimeHr"+Integer.toString(k+1), decimalFormatSingle(totalWorkTimeHr[k]/machTypeCnt));
						rateMap.put("vanCnt"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanCnt[k]/machTypeCnt));
						rateMap.put("vanPerHr"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanPerHr[k]/machTypeCnt));
						
						dayPerHr.put("workTimeHr"+Integer.toString(k+1), decimalFormatSingle(totalWorkTimeHr[k]/machTypeCnt/workingDay));
						dayPerHr.put("vanCnt"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanCnt[k]/machTypeCnt/workingDay));
						dayPerHr.put("vanPerHr"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanPerHr[k]/machTypeCnt/workingDay));
					}
					rsList.add(rateMap);
					rsList.add(dayPerHr);
					
					// 그룹이 여러개 인경우 각기 다른 계산식을 이용하기 때문에 초기값초기화
					machTypeCnt = 1;
					
					//다음값 sum
					for(int k=0; k<=searchMonthGap; k++){
						// The current row restarts the totals as the first member of the new
						// group, which is why machTypeCnt was reset to 1 just above.
						String workTimeHr      = (map.get("workTimeHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("workTimeHr"+Integer.toString(k+1));
						String vanCnt 		   = (map.get("vanCnt"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanCnt"+Integer.toString(k+1));
						String vanPerHr 	   = (map.get("vanPerHr"+Integer.toString(k+1))==null)?"0.0":(String) map.get("vanPerHr"+Integer.toString(k+1));
						vanPerHr =vanPerHr.equals("Check")?"0.0":vanPerHr;
						totalWorkTimeHr[k] =Double.parseDouble(workTimeHr);
						totalVanCnt[k] = 	Double.parseDouble(vanCnt);
						totalVanPerHr[k] = Double.parseDouble(vanPerHr);
					}
				}
				// Every driver row is kept after any summary rows it triggered, so a group's
				// summaries sit just above the next group's first row.
				rsList.add(map); // 두번째 회차 값을 리스트에 삽입
			}
			tempMachType = machType;
		}
		
		if(!multiRowCheck && totalMap != null){ //회차가 들어가지 않았다면 (아래에 total값삽입)
			rsList.add(totalMap);
		}
		
		// After the loop, the final group has not been summarised yet. When more than one row was
		// produced, its sum row and per-machine average row are appended, but no per-day row. A
		// result with a single driver row gets no summary rows at all.
		if(rsList.size()>1){ // rsList에 두 건 이상일 때만 마지막 그룹의 합계/평균 추가
			
			HashMap lastMap = new HashMap ();
			
			for(int k=0; k<=searchMonthGap; k++){
				if(k==0){
					lastMap.put("userName", "\ufffd\ufffd  \ufffd\ufffd");
				}
				lastMap.put("workTimeHr"+Integer.toString(k+1), decimalFormatSingle(totalWorkTimeHr[k]));
				lastMap.put("vanCnt"+Integer.toString(k+1)	  , totalVanCnt[k]);
				lastMap.put("vanPerHr"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanPerHr[k]));
			}
			rsList.add(lastMap);
			
			HashMap rate1Map = new HashMap ();
			for(int k=0; k<=searchMonthGap; k++){
				if(k==0){
					rate1Map.put("machNo", " ");
					rate1Map.put("userName", "1\ufffd\u03b4\ufffd \ufffd\ufffd\ufffd");
					rate1Map.put("userId", "\ufffd\ufffd\uaf3a");
				}
				rate1Map.put("workTimeHr"+Integer.toString(k+1), decimalFormatSingle(totalWorkTimeHr[k]/machTypeCnt));
				rate1Map.put("vanCnt"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanCnt[k]/machTypeCnt));
				rate1Map.put("vanPerHr"+Integer.toString(k+1)	  , decimalFormatSingle(totalVanPerHr[k]/machTypeCnt));
			}
			rsList.add(rate1Map);
		}
		// The group sum rows, including the last one added above, are then totalled column by
		// column in makeAllTotal.
		return makeAllTotal(rsList, searchMonthGap); //그랜드 토탈로 이동한다.
	}
	
	private ArrayList makeTotalDataSub(ArrayList list, HashMap map, int searchMonthGap, Double[] totalWorkTimeHr, Double[] totalVanCnt, Double[] totalVanPerHr, int count){
		
		for(int k=0; k<searchMonthGap; k++){
			if(k==0){
				map.put("userName", "\ufffd\ufffd  \ufffd\ufffd");
			}
			map.put("workTimeHr"+Integer.toString(k+1), totalWorkTimeHr[k]);
			map.put("vanCnt"+Integer.toString(k+1)	  , totalVanCnt[k]);
			map.put("vanPerHr"+Integer.toString(k+1)	  , totalVanPerHr[k]);
		}

        return list;
	}

	// 달에 따라 다른 작업일수를 구하는 함수
	private int getWorkingDay(String month, String day){
		int workingDay=0;
		// month and day are joined and parsed as one number, so "03" and "01" give 301, which is
		// passed to DateTimeUtil.lastMonthDay. A non-numeric month throws NumberFormatException.
		int maxDay = DateTimeUtil.lastMonthDay(Integer.parseInt(month+day));
		
		// 31일 24영업일, 30일 23영업일, 그 외 22영업일로 계산
		if(maxDay==31){
			workingDay=24;
		}else if(maxDay == 30){
			workingDay=23;
		}else{
			workingDay=22;
		}
		
		return workingDay;
	}
	
	// 그룹 합계 행들의 작업시간을 열별로 더한 총계 행을 만든다
	private ArrayList makeAllTotal(ArrayList list, int searchMonthGap){
		try {
			// Adds up the work-hour columns of every row whose userName is the group-sum marker,
			// after removing grouping commas: "1,234.5" and "10" give 1244.5 for that column. Van
			// counts and vans per hour are not totalled.
			Double[] allTotal 				= new Double[searchMonthGap+1];
			HashMap map = new HashMap();
			HashMap totalMap = new HashMap();
			for(int i=0;i<list.size(); i++){
				map = (HashMap) list.get(i);
				String userName = (String) map.get("userName");

				if(userName!=null && userName.equals("\ufffd\ufffd  \ufffd\ufffd")){
					
					for(int k=0; k<=searchMonthGap; k++){
						// A missing work-hour column counts as 0.0. A present value must be a
						// String, because the cast fails on the Double vanCnt style of value.
						Double workTimeHr      = (map.get("workTimeHr"+Integer.toString(k+1))==null)?0.0:Double.parseDouble(((String) map.get("workTimeHr"+Integer.toString(k+1))).replace(",", ""));
						allTotal[k]   = (allTotal[k]==null?0:allTotal[k])+workTimeHr;
						
						totalMap.put("workTimeHr"+Integer.toString(k+1), allTotal[k]);
					}
				}
			}
			// The grand total row carries the same marker text as the group sum rows. It is added
			// only when the list is not empty. With no marker rows, it holds nothing but the
			// marker.
			totalMap.put("userName", "\ufffd\ufffd  \ufffd\ufffd");
			if(list.size() > 0) // 목록이 비어 있지 않을 때만 총계 행 추가
			list.add(totalMap);
		
		} catch (Exception e) {
			// Any exception is printed, and the list is still returned, possibly without the grand
			// total row if the failure came inside the loop.
			e.printStackTrace();
		}
        return list;
	}
}
