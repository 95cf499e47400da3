/*
 * Turns gate in and gate out traffic figures fetched through GateHandlingRpxDao into report
 * output. Three select methods wrap a DAO list under a fixed key and serialize it with
 * XmlUtility.XmlMaker, while the grid methods reshape rows into GateInOutTimeWeekDomain lists. For
 * hourly grids, selectGateInOutTimeGrid either returns the DAO rows unchanged or, for the Average
 * option, pairs VAN and TEU rows by index and passes each pair to calcAverage, which uses
 * calcTotal for the other unit's total. For weekday grids, selectGateInOutWeekGrid fetches Gate In
 * and Gate Out rows and hands them to makeGateArrayList, which calls makeGateAllArrayList or
 * makeGateAvgArrayList for Gate In first and then for Gate Out. The injected DAO is the only state
 * the methods share, so the setter must run before any query method.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.GateHandlingRpxDao;
import com.evratia.domain.report.GateInOutTimeWeekDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class GateHandlingRpxImpl implements GateHandlingRpxService{

	/**
	 * Set only through setGateHandlingRpxDao; every query method calls it without a null check, so
	 * it must be injected before the first call.
	 */
	private GateHandlingRpxDao gateHandlingRpxDao;
	/**
	 * Messages go to the logger category of LogReader, not of this class, so log configuration for
	 * this class name has no effect on these debug lines.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	public void setGateHandlingRpxDao(GateHandlingRpxDao gateHandlingRpxDao) {
		this.gateHandlingRpxDao = gateHandlingRpxDao;
	}
	
	// Gate 시간대별 VAN 실적을 조회
	@Override
	public String selectGateInOutTimeVAN(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
    	String return_value = "";
    	
		// The same request map is used as the query parameters and is also passed to XmlMaker
		// together with the result list.
		List list  = gateHandlingRpxDao.selectGateInOutTimeVAN(map);
		
		HashMap listMap = new HashMap();
		// The rows are stored under the key GateInOutTime, the same key the TEU query uses.
		listMap.put("GateInOutTime", list);
		
		return_value = xUtil.XmlMaker(map, listMap);
		
		return return_value;
	}
	
	// Gate 시간대별 TEU 실적을 조회
	@Override
	public String selectGateInOutTimeTEU(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
    	String return_value = "";
    	
		// Same flow as the VAN query; only the DAO call differs.
		List list = gateHandlingRpxDao.selectGateInOutTimeTEU(map);
		
		HashMap listMap = new HashMap();
		listMap.put("GateInOutTime", list);
		
		return_value = xUtil.XmlMaker(map, listMap);
		
		return return_value;
	}
	
	//Gate VAN및 TEU 요일별 실적을 조회
	@Override
	public String selectGateInOutWeek(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
    	String return_value = "";
    	
    	// Both directions are queried with the same parameter map.
    	List list1 = gateHandlingRpxDao.selectGateInWeek(map);
    	List list2 = gateHandlingRpxDao.selectGateOutWeek(map);
    	// list is the same object as list1, so addAll appends the Gate Out rows to the list the
    	// DAO returned for Gate In; in rows come first, then out rows, all under the single key
    	// GateInOutWeek.
    	List list = list1;
    	list.addAll(list2);
   		
		HashMap listMap = new HashMap();
		listMap.put("GateInOutWeek", list);
		
		return_value = xUtil.XmlMaker(map, listMap);
		
		return return_value;
	}
	
	// VO 객체 클래스에 저장된 데이터에서 일 평균 값의 합계를 계산
	@Override
	public int calcTotal(GateInOutTimeWeekDomain gateInOutTimeWeekDomain, int dayGap){
		// Each of the 24 hourly values, T01 through T23 and then T00, is divided by dayGap and
		// rounded separately before the sum, so the total is a sum of per-hour daily averages. For
		// example, with dayGap 3 and T01 = 30, hour 01 adds 10. dayGap is used as a divisor, so
		// callers must pass a non-zero day count.
		int totSum = 0;
		totSum = Math.round((gateInOutTimeWeekDomain.getT01()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT02()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT03()/dayGap)) +  
				 Math.round((gateInOutTimeWeekDomain.getT04()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT05()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT06()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT07()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT08()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT09()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT10()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT11()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT12()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT13()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT14()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT15()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT16()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT17()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT18()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT19()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT20()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT21()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT22()/dayGap)) +
				 Math.round((gateInOutTimeWeekDomain.getT23()/dayGap)) + 
				 Math.round((gateInOutTimeWeekDomain.getT00()/dayGap));
					
		return totSum;
	}
	
	// VO 객체 클래스에 저장된 데이터에서 일 평균 값을 계산하여 새로운 객체 클래스 생성
	@Override
	public GateInOutTimeWeekDomain calcAverage(String type, GateInOutTimeWeekDomain gateInOutTimeWeekDomainVAN,
			GateInOutTimeWeekDomain gateInOutTimeWeekDomainTEU, int dayGap){
		// All hourly values and the title keep these zero or empty defaults unless type is exactly
		// "VAN" or "TEU". For any other type the method returns a row with an empty title, all
		// hours 0 and both totals "0"; a null type throws NullPointerException at equals.
		String title = "";
		int t01 = 0;
		int t02 = 0;
		int t03 = 0;
		int t04 = 0;
		int t05 = 0;
		int t06 = 0;
		int t07 = 0;
		int t08 = 0;
		int t09 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t13 = 0;
		int t14 = 0;
		int t15 = 0;
		int t16 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t20 = 0;
		int t21 = 0;
		int t22 = 0;
		int t23 = 0;
		int t00 = 0;
		int totVAN = 0;
		int totTEU = 0;
		// For VAN, the title and hourly columns come from the VAN row and totVAN is their sum.
		// totTEU comes from the paired TEU row through calcTotal, so each output row carries the
		// daily totals of both units.
		if(type.equals("VAN")){
			title = gateInOutTimeWeekDomainVAN.getTitle1();
			t01 = Math.round((gateInOutTimeWeekDomainVAN.getT01()/dayGap));
			t02 = Math.round((gateInOutTimeWeekDomainVAN.getT02()/dayGap));
			t03 = Math.round((gateInOutTimeWeekDomainVAN.getT03()/dayGap));
			t04 = Math.round((gateInOutTimeWeekDomainVAN.getT04()/dayGap));
			t05 = Math.round((gateInOutTimeWeekDomainVAN.getT05()/dayGap));
			t06 = Math.round((gateInOutTimeWeekDomainVAN.getT06()/dayGap));
			t07 = Math.round((gateInOutTimeWeekDomainVAN.getT07()/dayGap));
			t08 = Math.round((gateInOutTimeWeekDomainVAN.getT08()/dayGap));
			t09 = Math.round((gateInOutTimeWeekDomainVAN.getT09()/dayGap));
			t10 = Math.round((gateInOutTimeWeekDomainVAN.getT10()/dayGap));
			t11 = Math.round((gateInOutTimeWeekDomainVAN.getT11()/dayGap));
			t12 = Math.round((gateInOutTimeWeekDomainVAN.getT12()/dayGap));
			t13 = Math.round((gateInOutTimeWeekDomainVAN.getT13()/dayGap));
			t14 = Math.round((gateInOutTimeWeekDomainVAN.getT14()/dayGap));
			t15 = Math.round((gateInOutTimeWeekDomainVAN.getT15()/dayGap));
			t16 = Math.round((gateInOutTimeWeekDomainVAN.getT16()/dayGap));
			t17 = Math.round((gateInOutTimeWeekDomainVAN.getT17()/dayGap));
			t18 = Math.round((gateInOutTimeWeekDomainVAN.getT18()/dayGap));
			t19 = Math.round((gateInOutTimeWeekDomainVAN.getT19()/dayGap));
			t20 = Math.round((gateInOutTimeWeekDomainVAN.getT20()/dayGap));
			t21 = Math.round((gateInOutTimeWeekDomainVAN.getT21()/dayGap));
			t22 = Math.round((gateInOutTimeWeekDomainVAN.getT22()/dayGap));
			t23 = Math.round((gateInOutTimeWeekDomainVAN.getT23()/dayGap));
			t00 = Math.round((gateInOutTimeWeekDomainVAN.getT00()/dayGap));
			// Summing the already divided locals gives the same value calcTotal would return for
			// the VAN row, because both divide each hour before adding.
			totVAN = t01 + t02 + t03 + t04 + t05 + t06 + t07 + t08 + t09 + t10 
						 + t11 + t12 + t13 + t14 + t15 + t16 + t17 + t18 + +t19 + t20 
						 + t21 + t22 + t23 + t00;
			totTEU = calcTotal(gateInOutTimeWeekDomainTEU, dayGap);
		}else if(type.equals("TEU")){
			title = gateInOutTimeWeekDomainTEU.getTitle1();
			t01 = Math.round((gateInOutTimeWeekDomainTEU.getT01()/dayGap));
			t02 = Math.round((gateInOutTimeWeekDomainTEU.getT02()/dayGap));
			t03 = Math.round((gateInOutTimeWeekDomainTEU.getT03()/dayGap));
			t04 = Math.round((gateInOutTimeWeekDomainTEU.getT04()/dayGap));
			t05 = Math.round((gateInOutTimeWeekDomainTEU.getT05()/dayGap));
			t06 = Math.round((gateInOutTimeWeekDomainTEU.getT06()/dayGap));
			t07 = Math.round((gateInOutTimeWeekDomainTEU.getT07()/dayGap));
			t08 = Math.round((gateInOutTimeWeekDomainTEU.getT08()/dayGap));
			t09 = Math.round((gateInOutTimeWeekDomainTEU.getT09()/dayGap));
			t10 = Math.round((gateInOutTimeWeekDomainTEU.getT10()/dayGap));
			t11 = Math.round((gateInOutTimeWeekDomainTEU.getT11()/dayGap));
			t12 = Math.round((gateInOutTimeWeekDomainTEU.getT12()/dayGap));
			t13 = Math.round((gateInOutTimeWeekDomainTEU.getT13()/dayGap));
			t14 = Math.round((gateInOutTimeWeekDomainTEU.getT14()/dayGap));
			t15 = Math.round((gateInOutTimeWeekDomainTEU.getT15()/dayGap));
			t16 = Math.round((gateInOutTimeWeekDomainTEU.getT16()/dayGap));
			t17 = Math.round((gateInOutTimeWeekDomainTEU.getT17()/dayGap));
			t18 = Math.round((gateInOutTimeWeekDomainTEU.getT18()/dayGap));
			t19 = Math.round((gateInOutTimeWeekDomainTEU.getT19()/dayGap));
			t20 = Math.round((gateInOutTimeWeekDomainTEU.getT20()/dayGap));
			t21 = Math.round((gateInOutTimeWeekDomainTEU.getT21()/dayGap));
			t22 = Math.round((gateInOutTimeWeekDomainTEU.getT22()/dayGap));
			t23 = Math.round((gateInOutTimeWeekDomainTEU.getT23()/dayGap));
			t00 = Math.round((gateInOutTimeWeekDomainTEU.getT00()/dayGap));
			totVAN = calcTotal(gateInOutTimeWeekDomainVAN, dayGap); 
			totTEU = t01 + t02 + t03 + t04 + t05 + t06 + t07 + t08 + t09 + t10 +
					 t11 + t12 + t13 + t14 + t15 + t16 + t17 + t18 + t19 + t20 +
					 t21 + t22 + t23 + t00;
		}
		// Arguments are passed as the title, the hourly averages in the order t01 to t23 and then
		// t00, and the two totals converted to strings.
		return new GateInOutTimeWeekDomain(
				title, t01, t02, t03, t04, t05, t06, t07,
				t08, t09, t10, t11, t12, t13, t14,
				t15, t16, t17, t18, t19, t20, t21,
				t22, t23, t00, String.valueOf(totVAN), String.valueOf(totTEU));
	}
	
	// Gate 시간대 실적을 조회 : grid용
	// List 객체에 저장된 데이터 값을 option, based 값에 따라서 구분한다.
	@Override
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Only the first element of arrayList is read. It must be the HashMap holding fromDate,
		// toDate, option and based, otherwise the cast fails.
		map = (HashMap)arrayList.get(0);
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainVAN = new GateInOutTimeWeekDomain();
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainTEU= new GateInOutTimeWeekDomain();
		ArrayList<GateInOutTimeWeekDomain> arrayResult = new ArrayList<GateInOutTimeWeekDomain>();
		ArrayList<GateInOutTimeWeekDomain> arrayResultVAN = new ArrayList<GateInOutTimeWeekDomain>();
		ArrayList<GateInOutTimeWeekDomain> arrayResultTEU = new ArrayList<GateInOutTimeWeekDomain>();
		
		// fromDate and toDate must be numeric strings; a non-numeric or missing value makes
		// parseInt throw NumberFormatException. The dayGap derived from them is used only by the
		// Average branches.
		int fromDate = Integer.parseInt((String)map.get("fromDate"));
		int toDate = Integer.parseInt((String)map.get("toDate"));
		int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
		log.debug("fromDate = " + fromDate + ", toDate = " + toDate + ", dayGap " + dayGap);
		
		// A null option makes equals throw. Combinations other than All or Average with VAN or TEU
		// match no branch and return the empty list created above.
		String option = (String)map.get("option");
		String based = (String)map.get("based");
		if(option.equals("All") && based.equals("VAN")){
			// For All, the DAO grid rows are returned as they come, with no division by dayGap.
			arrayResult  = gateHandlingRpxDao.selectGateInOutTimeVANGrid(map);
		} else if(option.equals("All") && based.equals("TEU")){
			arrayResult = gateHandlingRpxDao.selectGateInOutTimeTEUGrid(map);
		} else if(option.equals("Average") && based.equals("VAN")){
			// Average fetches both units because calcAverage puts the other unit's total into each
			// result row.
			arrayResultVAN = gateHandlingRpxDao.selectGateInOutTimeVANGrid(map);
			arrayResultTEU = gateHandlingRpxDao.selectGateInOutTimeTEUGrid(map);
			// Rows are paired by index j, so both grids must list the same rows in the same order.
			// The loop length comes from the VAN list, so a shorter TEU list throws
			// IndexOutOfBoundsException.
			for(int j = 0; j < arrayResultVAN.size(); j++){
				gateInOutTimeWeekDomainVAN = arrayResultVAN.get(j);
				gateInOutTimeWeekDomainTEU = arrayResultTEU.get(j);
				GateInOutTimeWeekDomain gateInOutTimeWeekDomainSum = calcAverage("VAN", gateInOutTimeWeekDomainVAN, 
																		  gateInOutTimeWeekDomainTEU, dayGap);
				// j always equals the current size here, so add(j, ...) appends and the result
				// keeps the DAO row order.
				arrayResult.add(j, gateInOutTimeWeekDomainSum);
			}
		} else if(option.equals("Average") && based.equals("TEU")){
			// Same pairing as the VAN case, but the TEU list sets the loop length, so the VAN list
			// must be at least as long.
			arrayResultTEU = gateHandlingRpxDao.selectGateInOutTimeTEUGrid(map);
			arrayResultVAN = gateHandlingRpxDao.selectGateInOutTimeVANGrid(map);
			for(int j = 0; j < arrayResultTEU.size(); j++){
				gateInOutTimeWeekDomainVAN = arrayResultVAN.get(j);
				gateInOutTimeWeekDomainTEU = arrayResultTEU.get(j);
				GateInOutTimeWeekDomain gateInOutTimeWeekDomainSum  = calcAverage("TEU", gateInOutTimeWeekDomainVAN, 
																		   gateInOutTimeWeekDomainTEU, dayGap);
				arrayResult.add(j, gateInOutTimeWeekDomainSum);
			}
		}
		return arrayResult;
	}
	
	//Gate All 조회 : grid용 (VAN and TEU)
	// List 객체에 저장된 데이터를 type 값에 따라서 VAN/TEU로 분류하고 gate in out 값에 따라 
	// ArrayList 객에 key 값과 실적을 저장한다.
	@Override 
	public ArrayList<GateInOutTimeWeekDomain> makeGateAllArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult,
			ArrayList<GateInOutTimeWeekDomain> arrayList, String type, String inOut){
		// nf0 prints whole numbers without grouping separators and rounds any fraction with
		// NumberFormat's default half-even mode, so 12.5 prints "12" and 13.5 prints "14".
		NumberFormat nf0 = NumberFormat.getInstance();
	    nf0.setGroupingUsed( false );
	    nf0.setMaximumFractionDigits(0);
	    nf0.setMinimumFractionDigits(0);
	    // nf2 always prints exactly two decimals, so 2.5 becomes "2.50". Both formatters use the
	    // default locale, so the decimal separator follows it.
	    NumberFormat nf2 = NumberFormat.getInstance();
	    nf2.setGroupingUsed( false );
	    nf2.setMaximumFractionDigits(2);
	    nf2.setMinimumFractionDigits(2);
	    GateInOutTimeWeekDomain gateInOutTimeWeekDomain = new GateInOutTimeWeekDomain();
		// Two output rows are built. New holds each weekday's count and the sums, and TTime holds
		// time per unit. Both start with empty titles and "0" in every string argument, so any
		// column never set below keeps showing 0.
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainNew = 
			new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainTTime = 
			new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
		int totalVAN = 0;
		int totalTEU = 0;
		int totalTTime = 0;
		float totalSTime = 0;
	    String weekValue = "";
		// Each input row's title1 is a weekday code from "1" to "7", mapped in order to Sun
		// through Sat. A row with any other code sets no column but still adds to the totals. If
		// two rows share a code, the later row overwrites the column.
		for(int i = 0; i < arrayList.size(); i++){
			gateInOutTimeWeekDomain = arrayList.get(i);
			if(gateInOutTimeWeekDomain.getTitle1().equals("1")){
				// The count column uses the unit named by type. The T/TIME column divides the
				// row's stime by that same count and prints "0" instead of dividing when the count
				// is zero.
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setSun((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setSun((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("2")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setMon((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setMon((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("3")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setTue((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setTue((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("4")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setWed((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setWed((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("5")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setThu((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setThu((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("6")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setFri((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setFri((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("7")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setSat((gateInOutTimeWeekDomain.getNumVAN() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumVAN()) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setSat((gateInOutTimeWeekDomain.getNumTEU() != 0) ? 
							nf2.format(gateInOutTimeWeekDomain.getStime()/gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}
			// Totals add both units and the time of every row whatever type is, so the count row
			// carries the VAN and TEU sums whichever unit its columns show.
			totalVAN += gateInOutTimeWeekDomain.getNumVAN();
			totalTEU += gateInOutTimeWeekDomain.getNumTEU();
			totalSTime += gateInOutTimeWeekDomain.getStime();
		}
		// Gate In rows are inserted at indexes 0 and 1 and Gate Out rows at 2 and 3. On a fresh
		// list the Gate In call must therefore come first, because add(2, ...) on a list shorter
		// than 2 throws IndexOutOfBoundsException. An inOut or type other than the expected
		// strings adds nothing.
		if(type.equals("VAN")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(0, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				// Overall time per unit is total time divided by total count. For example,
				// totalSTime 150 and totalVAN 60 give "2.50". With no VAN traffic the value is
				// "0.00", while the weekday columns fall back to "0".
				gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? nf2.format(totalSTime/totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(1, gateInOutTimeWeekDomainTTime);
			} else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(2, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? nf2.format(totalSTime/totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(3, gateInOutTimeWeekDomainTTime);
			}
			
		} else if(type.equals("TEU")){
			// Same layout as the VAN branch, except that the T/TIME ratio goes into the TEU sum
			// field and is divided by totalTEU.
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(0, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? nf2.format(totalSTime/totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(1, gateInOutTimeWeekDomainTTime);
			} else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(2, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? nf2.format(totalSTime/totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(3, gateInOutTimeWeekDomainTTime);
			}
		}
		return arrayResult;
	}
	
	//Gate Average 조회 : grid용 (VAN and TEU)
	// List 객체에 저장된 데이터를 type 값에 따라서 VAN/TEU로 분류하고 gate in out 값에 따라 
	// 일 평균값을 계산하여 ArrayList 객에 key 값과 실적을 저장한다.
	@Override 
	public ArrayList<GateInOutTimeWeekDomain> makeGateAvgArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult,
			ArrayList<GateInOutTimeWeekDomain> arrayList, String type, String inOut, int dayGap){
		NumberFormat nf0 = NumberFormat.getInstance();
	    nf0.setGroupingUsed( false );
	    nf0.setMaximumFractionDigits(0);
	    nf0.setMinimumFractionDigits(0);
	    NumberFormat nf2 = NumberFormat.getInstance();
	    nf2.setGroupingUsed( false );
	    nf2.setMaximumFractionDigits(2);
	    nf2.setMinimumFractionDigits(2);
		// Same formatters, rows and insert positions as makeGateAllArrayList, but every figure is
		// a daily average over dayGap days. dayGap is a divisor throughout, so it must be
		// non-zero.
		GateInOutTimeWeekDomain gateInOutTimeWeekDomain = new GateInOutTimeWeekDomain();
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainNew  = 
			new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
		GateInOutTimeWeekDomain gateInOutTimeWeekDomainTTime = 
			new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
		int totalVAN = 0;
		int totalTEU = 0;
		int totalTTime = 0;
		float totalSTime = 0;
		for(int i = 0; i < arrayList.size(); i++){
			gateInOutTimeWeekDomain = arrayList.get(i);
			if(gateInOutTimeWeekDomain.getTitle1().equals("1")){
				// Each weekday column shows the row's count divided by dayGap. The T/TIME check
				// tests that averaged count, which is the divisor actually used, and shows "0"
				// when it is zero.
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
						gateInOutTimeWeekDomainTTime.setSun(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
								nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
						gateInOutTimeWeekDomainTTime.setSun(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
								nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("2")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setMon(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setMon(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("3")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setTue(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setTue(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("4")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setWed(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setWed(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("5")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setThu(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setThu(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("6")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setFri(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setFri(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			} else if(gateInOutTimeWeekDomain.getTitle1().equals("7")){
				if(type.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setSat(((gateInOutTimeWeekDomain.getNumVAN()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				} else if(type.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setSat(((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0) ? 
							nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}
			// Totals are summed from the raw row values and divided by dayGap only when the sums
			// are written out.
			totalVAN += gateInOutTimeWeekDomain.getNumVAN();
			totalTEU += gateInOutTimeWeekDomain.getNumTEU();
			totalSTime += gateInOutTimeWeekDomain.getStime();
		}
		if(type.equals("VAN")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				// totalVAN and dayGap are both int, so this is integer division that truncates: 10
				// vans over 3 days gives 3, and a dayGap of 0 throws ArithmeticException.
				// totalSTime is a float, so its average is rounded by nf0 instead: 100 over 3 days
				// is 33.33 and prints "33".
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(0, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				// dayGap cancels out of the ratio, so the total time is divided by the total count.
				// "0.00" is shown only when there was no traffic.
				gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? 
									nf2.format(totalSTime/totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(1, gateInOutTimeWeekDomainTTime);
			} else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				// These rows land at indexes 2 and 3, which only works after the Gate In call has
				// filled indexes 0 and 1.
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(2, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? 
						nf2.format(totalSTime/totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(3, gateInOutTimeWeekDomainTTime);
			}
		} else if(type.equals("TEU")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				// The TEU branch computes the same daily sums. Only the T/TIME row differs,
				// storing its ratio in the TEU sum field.
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(0, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? 
						nf2.format(totalSTime/totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(1, gateInOutTimeWeekDomainTTime);
			} else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(2, gateInOutTimeWeekDomainNew);
				
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? 
						nf2.format(totalSTime/totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(3, gateInOutTimeWeekDomainTTime);
			}
		}
		return arrayResult;
	}
	
	// ArrayList 객체에 저장된 데이터를 option에 따라서 ALL, AVERAGE로 구분하여 해당 값을 하나의 ArrayList 객체로 합친다.
	@Override
	public ArrayList<GateInOutTimeWeekDomain> makeGateArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResultIN,
			ArrayList<GateInOutTimeWeekDomain> arrayResultOUT, String type, String option, int dayGap){
		// Starts from an empty list and always adds Gate In before Gate Out, which the fixed
		// insert positions in both builders require. For type VAN or TEU, the result has four
		// rows: in counts, in T/TIME, out counts, out T/TIME.
		ArrayList<GateInOutTimeWeekDomain> arrayResult  = new ArrayList<GateInOutTimeWeekDomain>();
		// dayGap is read only for Average, so callers may pass 0 for All. An option other than All
		// or Average returns the empty list.
		if(option.equals("All")){
			arrayResult = makeGateAllArrayList(arrayResult, arrayResultIN, type, "Gate In");
			arrayResult = makeGateAllArrayList(arrayResult, arrayResultOUT, type, "Gate Out");
		} else if(option.equals("Average")){
			arrayResult = makeGateAvgArrayList(arrayResult, arrayResultIN, type, "Gate In", dayGap);
			arrayResult = makeGateAvgArrayList(arrayResult, arrayResultOUT, type, "Gate Out", dayGap);
		}
		return arrayResult;
	}
	
	//Gate VAN및 TEU 요일별 실적을 조회 : grid용
	//List 객체에 저장된 데이터 값을 option, based 값에 따라서 구분한다.
	@Override
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutWeekGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// As in the hourly grid, the first element of arrayList must be the parameter map with
		// fromDate, toDate, option and based.
		map = (HashMap)arrayList.get(0);
		ArrayList<GateInOutTimeWeekDomain> arrayResult = new ArrayList<GateInOutTimeWeekDomain>();
		ArrayList<GateInOutTimeWeekDomain> arrayResultIN = new ArrayList<GateInOutTimeWeekDomain>();
		ArrayList<GateInOutTimeWeekDomain> arrayResultOUT = new ArrayList<GateInOutTimeWeekDomain>();
		
		int fromDate = Integer.parseInt((String)map.get("fromDate"));
		int toDate = Integer.parseInt((String)map.get("toDate"));
		int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
		log.debug("fromDate = " + fromDate + ", toDate = " + toDate + ", dayGap " + dayGap);
		
		String option = (String)map.get("option");
		String based = (String)map.get("based");
		// Both directions are fetched before option and based are checked, so the queries run even
		// when no branch matches and an empty list is returned.
		arrayResultIN = gateHandlingRpxDao.selectGateInWeekGrid(map);
    	arrayResultOUT = gateHandlingRpxDao.selectGateOutWeekGrid(map);
		if(option.equals("All") && based.equals("VAN")){
			// All passes 0 as dayGap because makeGateArrayList ignores it for that option; only
			// the Average branches divide by the dayGap computed from the dates.
			arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "VAN", option, 0);
		} else if(option.equals("All") && based.equals("TEU")){
			arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "TEU", option, 0);
		} else if(option.equals("Average") && based.equals("VAN")){
			arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "VAN", option, dayGap);
		} else if(option.equals("Average") && based.equals("TEU")){
			arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "TEU", option, dayGap);
		}
		return arrayResult;
	}
	
}
