/*
 * Builds gate in/out statistics in two forms. The XML methods fetch rows through the injected
 * GateStatisticsDao and pass them, together with the request map, to XmlUtility. The grid methods
 * return lists of GateStatisticsDomain rows. Both grid methods read fromDate, toDate and based
 * from the first map of their argument list, get a day count from DateTimeUtil.gapFromTo, and pick
 * the VAN or TEU query by based. For the weekly grid, makeGateArrayList calls makeGateAllArrayList
 * and makeGateAvgArrayList for gate in and gate out; each call inserts rows at fixed indices of
 * one shared list, so the order of those four calls matters.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.GateStatisticsDao;
import com.evratia.domain.report.GateStatisticsDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The only instance state is the DAO. It must be injected through setGateStatisticsDao before a
 * select method runs, because the select methods call it without a null check.
 */
public class GateStatisticsImpl implements GateStatisticsService {

	/**
	 * Supplies every row that the select methods turn into XML or grid rows; it is set once
	 * through the setter below.
	 */
	private GateStatisticsDao	gateStatisticsDao;
	/**
	 * A static log4j logger that the two grid methods use for their debug traces of dates, day
	 * gaps and fetched rows.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	public void setGateStatisticsDao(GateStatisticsDao gateStatisticsDao) {
		this.gateStatisticsDao = gateStatisticsDao;
	}
	/**
	 * Fetches the hourly VAN rows for the criteria in map and files them under the key
	 * GateInOutStatisticsTime. It returns the string that XmlUtility.XmlMaker builds from the
	 * criteria map and that keyed list.
	 */
	public String selectGateInOutTimeVAN(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = gateStatisticsDao.selectGateInOutTimeVAN(map);
		HashMap listMap = new HashMap();
		listMap.put("GateInOutStatisticsTime", list);
		return_value = xUtil.XmlMaker(map, listMap);
		return return_value;
	}
	/**
	 * Follows the same flow as selectGateInOutTimeVAN but runs the TEU query. The key stays
	 * GateInOutStatisticsTime, so both methods hand XmlMaker an identically keyed map.
	 */
	public String selectGateInOutTimeTEU(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = gateStatisticsDao.selectGateInOutTimeTEU(map);
		HashMap listMap = new HashMap();
		listMap.put("GateInOutStatisticsTime", list);
		return_value = xUtil.XmlMaker(map, listMap);
		return return_value;
	}

	/**
	 * Returns one XML string that covers both directions. It runs the gate-in weekly query first
	 * and the gate-out weekly query second, and puts both sets of rows under the key
	 * GateInOutStatisticsWeek.
	 */
	public String selectGateInOutWeek(HashMap map) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list1 = gateStatisticsDao.selectGateInWeek(map);
		List list2 = gateStatisticsDao.selectGateOutWeek(map);
		// list is the same object as list1, so addAll extends the gate-in list the DAO returned in
		// place. The result holds all gate-in rows followed by all gate-out rows; for example, 7
		// in rows and 7 out rows give 14 rows, with the out rows at indices 7 to 13.
		List list = list1;
		list.addAll(list2);
		HashMap listMap = new HashMap();
		listMap.put("GateInOutStatisticsWeek", list);
		return_value = xUtil.XmlMaker(map, listMap);
		return return_value;
	}

	/**
	 * Sums the 24 hourly cells of one domain after dividing each cell by dayGap and rounding it on
	 * its own. The total therefore equals the sum of the rounded cells that calcAverage puts in a
	 * row. For example, cells of 6 and 9 with dayGap 3 give 2 + 3 = 5. getT00 comes last, matching
	 * the t01..t23, t00 order used in calcAverage.
	 */
	public int calcTotal(GateStatisticsDomain gateInOutTimeWeekDomain, int dayGap){

		return Math.round(gateInOutTimeWeekDomain.getT01()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT02()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT03()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT04()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT05()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT06()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT07()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT08()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT09()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT10()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT11()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT12()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT13()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT14()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT15()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT16()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT17()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT18()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT19()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT20()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT21()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT22()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT23()/dayGap)+
			Math.round(gateInOutTimeWeekDomain.getT00()/dayGap);
	}
	
	/**
	 * Turns one VAN row and one TEU row for the same key into a single per-day row. type chooses
	 * which input supplies the title and the 24 hour cells, and the row also carries both a VAN
	 * total and a TEU total.
	 */
	public GateStatisticsDomain calcAverage(String type, GateStatisticsDomain gateInOutTimeWeekDomainVAN, GateStatisticsDomain gateInOutTimeWeekDomainTEU, int dayGap){
		// The date field of the returned row stays empty; only the title, the hour cells and the
		// two totals are filled.
		String cyc_cont_indate = "";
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
		// Both totals start at 0, so a type other than VAN or TEU yields a row with an empty
		// title, every hour 0, and both totals "0". A null type throws NullPointerException at the
		// first equals.
		int totVAN = 0;
		int totTEU = 0;
		
		// In the VAN branch, each VAN hour is divided by dayGap and rounded. The VAN total is
		// summed from those rounded cells, while the TEU total comes from calcTotal over the TEU
		// input. Both totals are thus filled even though only VAN hours are shown.
		if(type.equals("VAN")){
			title = gateInOutTimeWeekDomainVAN.getTitle1();
			t01 = Math.round(gateInOutTimeWeekDomainVAN.getT01()/dayGap);
			t02 = Math.round(gateInOutTimeWeekDomainVAN.getT02()/dayGap);
			t03 = Math.round(gateInOutTimeWeekDomainVAN.getT03()/dayGap);
			t04 = Math.round(gateInOutTimeWeekDomainVAN.getT04()/dayGap);
			t05 = Math.round(gateInOutTimeWeekDomainVAN.getT05()/dayGap);
			t06 = Math.round(gateInOutTimeWeekDomainVAN.getT06()/dayGap);
			t07 = Math.round(gateInOutTimeWeekDomainVAN.getT07()/dayGap);
			t08 = Math.round(gateInOutTimeWeekDomainVAN.getT08()/dayGap);
			t09 = Math.round(gateInOutTimeWeekDomainVAN.getT09()/dayGap);
			t10 = Math.round(gateInOutTimeWeekDomainVAN.getT10()/dayGap);
			t11 = Math.round(gateInOutTimeWeekDomainVAN.getT11()/dayGap);
			t12 = Math.round(gateInOutTimeWeekDomainVAN.getT12()/dayGap);
			t13 = Math.round(gateInOutTimeWeekDomainVAN.getT13()/dayGap);
			t14 = Math.round(gateInOutTimeWeekDomainVAN.getT14()/dayGap);
			t15 = Math.round(gateInOutTimeWeekDomainVAN.getT15()/dayGap);
			t16 = Math.round(gateInOutTimeWeekDomainVAN.getT16()/dayGap);
			t17 = Math.round(gateInOutTimeWeekDomainVAN.getT17()/dayGap);
			t18 = Math.round(gateInOutTimeWeekDomainVAN.getT18()/dayGap);
			t19 = Math.round(gateInOutTimeWeekDomainVAN.getT19()/dayGap);
			t20 = Math.round(gateInOutTimeWeekDomainVAN.getT20()/dayGap);
			t21 = Math.round(gateInOutTimeWeekDomainVAN.getT21()/dayGap);
			t22 = Math.round(gateInOutTimeWeekDomainVAN.getT22()/dayGap);
			t23 = Math.round(gateInOutTimeWeekDomainVAN.getT23()/dayGap);
			t00 = Math.round(gateInOutTimeWeekDomainVAN.getT00()/dayGap);
			// Summing the already rounded cells keeps this total consistent with the cells in the
			// same row. It matches what calcTotal would return for the same domain.
			totVAN = t01+t02+t03+t04+t05+t06+t07+t08+t09+t10+t11+t12+t13+t14+t15+t16+t17+t18+t19+t20+t21+t22+t23+t00;
			totTEU = calcTotal(gateInOutTimeWeekDomainTEU, dayGap);
		}else if(type.equals("TEU")){
			title = gateInOutTimeWeekDomainTEU.getTitle1();
			t01 = Math.round(gateInOutTimeWeekDomainTEU.getT01()/dayGap);
			t02 = Math.round(gateInOutTimeWeekDomainTEU.getT02()/dayGap);
			t03 = Math.round(gateInOutTimeWeekDomainTEU.getT03()/dayGap);
			t04 = Math.round(gateInOutTimeWeekDomainTEU.getT04()/dayGap);
			t05 = Math.round(gateInOutTimeWeekDomainTEU.getT05()/dayGap);
			t06 = Math.round(gateInOutTimeWeekDomainTEU.getT06()/dayGap);
			t07 = Math.round(gateInOutTimeWeekDomainTEU.getT07()/dayGap);
			t08 = Math.round(gateInOutTimeWeekDomainTEU.getT08()/dayGap);
			t09 = Math.round(gateInOutTimeWeekDomainTEU.getT09()/dayGap);
			t10 = Math.round(gateInOutTimeWeekDomainTEU.getT10()/dayGap);
			t11 = Math.round(gateInOutTimeWeekDomainTEU.getT11()/dayGap);
			t12 = Math.round(gateInOutTimeWeekDomainTEU.getT12()/dayGap);
			t13 = Math.round(gateInOutTimeWeekDomainTEU.getT13()/dayGap);
			t14 = Math.round(gateInOutTimeWeekDomainTEU.getT14()/dayGap);
			t15 = Math.round(gateInOutTimeWeekDomainTEU.getT15()/dayGap);
			t16 = Math.round(gateInOutTimeWeekDomainTEU.getT16()/dayGap);
			t17 = Math.round(gateInOutTimeWeekDomainTEU.getT17()/dayGap);
			t18 = Math.round(gateInOutTimeWeekDomainTEU.getT18()/dayGap);
			t19 = Math.round(gateInOutTimeWeekDomainTEU.getT19()/dayGap);
			t20 = Math.round(gateInOutTimeWeekDomainTEU.getT20()/dayGap);
			t21 = Math.round(gateInOutTimeWeekDomainTEU.getT21()/dayGap);
			t22 = Math.round(gateInOutTimeWeekDomainTEU.getT22()/dayGap);
			t23 = Math.round(gateInOutTimeWeekDomainTEU.getT23()/dayGap);
			t00 = Math.round(gateInOutTimeWeekDomainTEU.getT00()/dayGap);
			totVAN = calcTotal(gateInOutTimeWeekDomainVAN, dayGap);
			totTEU = t01+t02+t03+t04+t05+t06+t07+t08+t09+t10+t11+t12+t13+t14+t15+t16+t17+t18+t19+t20+t21+t22+t23+t00;
		}
		
		// The constructor takes the date, the title, the hours in t01..t23, t00 order, and then
		// the VAN and TEU totals as strings. This argument order must stay in step with the
		// getters above, or values land in the wrong fields.
		return new GateStatisticsDomain(
																				cyc_cont_indate,
																				title,
																				t01,
																				t02,
																				t03,
																				t04,
																				t05,
																				t06,
																				t07,
																				t08,
																				t09,
																				t10,
																				t11,
																				t12,
																				t13,
																				t14,
																				t15,
																				t16,
																				t17,
																				t18,
																				t19,
																				t20,
																				t21,
																				t22,
																				t23,
																				t00,
																				String.valueOf(totVAN),
																				String.valueOf(totTEU)
																			   );
	}
	
	/**
	 * Only the first element of arrayList is read. It must be a HashMap whose fromDate and toDate
	 * values are Strings that Integer.parseInt accepts, and whose based value is not null. A based
	 * of VAN or TEU picks the matching hourly grid query, and those rows are returned as the DAO
	 * gives them. Any other value returns the empty list created below.
	 */
	public ArrayList<GateStatisticsDomain> selectGateInOutTimeGrid(ArrayList arrayList){
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);

		GateStatisticsDomain gateInOutTimeWeekDomainVAN = new GateStatisticsDomain();
		GateStatisticsDomain gateInOutTimeWeekDomainTEU = new GateStatisticsDomain();
		ArrayList<GateStatisticsDomain> arrayResult = new ArrayList();
		ArrayList<GateStatisticsDomain> arrayResultVAN = new ArrayList();
		ArrayList<GateStatisticsDomain> arrayResultTEU = new ArrayList();

		// fromDate, toDate의 날짜의  gap을 구하는 method
		int fromDate = Integer.parseInt((String)map.get("fromDate"));
		int toDate = Integer.parseInt((String)map.get("toDate"));
		int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
		log.debug("★★20090122★★fromDate = "+fromDate+", toDate = "+toDate+", dayGap "+dayGap);
		// based is compared with equals on the value itself, so a map without a based entry throws
		// NullPointerException here.
		String based = (String)map.get("based");
		if(based.equals("VAN")){
			arrayResult = gateStatisticsDao.selectGateInOutTimeVANGrid(map);
			log.debug("★★VAN★★arrayResult = "+arrayResult);
		}else if(based.equals("TEU")){
			arrayResult = gateStatisticsDao.selectGateInOutTimeTEUGrid(map);
			log.debug("★★TEU★★arrayResult = "+arrayResult);
		}else if(based.equals("VAN")){
			arrayResultVAN = gateStatisticsDao.selectGateInOutTimeVANGrid(map);
			arrayResultTEU = gateStatisticsDao.selectGateInOutTimeTEUGrid(map);
			log.debug("★★VAN★★arrayResultVAN = "+arrayResultVAN);
			log.debug("★★VAN★★arrayResultTEU = "+arrayResultTEU);

			for(int i=0;i<arrayResultVAN.size();i++){
				gateInOutTimeWeekDomainVAN = arrayResultVAN.get(i);
				gateInOutTimeWeekDomainTEU = arrayResultTEU.get(i);
				GateStatisticsDomain gateInOutTimeWeekDomainSum = calcAverage("VAN", gateInOutTimeWeekDomainVAN, gateInOutTimeWeekDomainTEU, dayGap);
				arrayResult.add(i, gateInOutTimeWeekDomainSum) ;
			}
		}else if(based.equals("TEU")){
			arrayResultTEU = gateStatisticsDao.selectGateInOutTimeTEUGrid(map);
			arrayResultVAN = gateStatisticsDao.selectGateInOutTimeVANGrid(map);
			for(int i=0;i<arrayResultTEU.size();i++){
				gateInOutTimeWeekDomainTEU = arrayResultTEU.get(i);
				GateStatisticsDomain gateInOutTimeWeekDomainSum = calcAverage("TEU", gateInOutTimeWeekDomainVAN, gateInOutTimeWeekDomainTEU, dayGap);
				arrayResult.add(i, gateInOutTimeWeekDomainSum) ;
			}
		}
	
		return arrayResult;
	}
	
	/**
	 * Folds one list of per-weekday rows into two summary rows and inserts them into arrayResult.
	 * The first is a count row with each day's count for type1. The second is a T/TIME row
	 * holding, per day, getStime divided by that day's count. The indices that receive the two
	 * rows depend on inOut. The method returns the same arrayResult it was given.
	 */
	public ArrayList<GateStatisticsDomain> makeGateAllArrayList(ArrayList<GateStatisticsDomain> arrayResult, ArrayList<GateStatisticsDomain> arrayList, String type1, String inOut){
		// Total
		NumberFormat nf0 = NumberFormat.getInstance();
		// With grouping off and zero fraction digits, counts print as bare integers; for example,
		// 12345.6 prints as "12346". NumberFormat.getInstance follows the default locale.
		nf0.setGroupingUsed(false);
		nf0.setMaximumFractionDigits(0);
		nf0.setMinimumFractionDigits(0);

		NumberFormat nf2 = NumberFormat.getInstance();
		// nf2 pads or cuts to exactly two decimals: 4.5 becomes "4.50" and 3.14159 becomes "3.14".
		// The decimal separator follows the default locale.
		nf2.setGroupingUsed(false);
		nf2.setMaximumFractionDigits(2);
		nf2.setMinimumFractionDigits(2);

		GateStatisticsDomain gateInOutTimeWeekDomain = new GateStatisticsDomain();
		// Both summary rows start from the 13-argument constructor with string zeros. A weekday
		// that has no row in arrayList keeps its initial value in both summary rows.
		GateStatisticsDomain gateInOutTimeWeekDomainNew = new GateStatisticsDomain("","","0","0","0","0","0","0","0","0","0","0",0);
		GateStatisticsDomain gateInOutTimeWeekDomainTTime = new GateStatisticsDomain("","","0","0","0","0","0","0","0","0","0","0",0);
		int totalVAN = 0;
		int totalTEU = 0;
		int totalTTime = 0;
		// Declared float so that totalSTime / totalVAN below divides in floating point and keeps
		// the fraction; for example, 7 / 2 gives 3.5 and prints "3.50".
		float totalSTime = 0;
		String weekValue = "";

		for(int i=0;i<arrayList.size();i++){
			gateInOutTimeWeekDomain = arrayList.get(i);
			// title1 holds the weekday as a string from "1" (Sun) to "7" (Sat). A null title1
			// throws NullPointerException here. A row with any other value fills no day cell but
			// is still added to the totals below.
			if(gateInOutTimeWeekDomain.getTitle1().equals("1")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					// The T/TIME day cell is that day's stime divided by that day's count. When
					// the count is zero, the cell gets "0" in place of the division, which avoids
					// dividing by zero; this fallback is "0", not "0.00".
					gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("2")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("3")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("4")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("5")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("6")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("7")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
					gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumVAN()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
					gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumTEU()!=0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
				}
			
			}
			// Both VAN and TEU counts accumulate whatever type1 is, because the count row shows
			// both sums. Only the day cells above are limited to type1.
			totalVAN += gateInOutTimeWeekDomain.getNumVAN();
			totalTEU += gateInOutTimeWeekDomain.getNumTEU();
			totalSTime += gateInOutTimeWeekDomain.getStime();
		}
		// Gate In rows go to indices 0 and 1, and Gate Out rows go to indices 2 and 3. A Gate Out
		// call therefore needs at least two rows already in arrayResult, or add throws
		// IndexOutOfBoundsException. A type1 or inOut outside these values inserts nothing.
		if(type1.equals("VAN")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				// SumTime on the count row is the total stime rounded to a whole number; for
				// example, 90.4 prints "90".
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(0,gateInOutTimeWeekDomainNew);
	
				// The T/TIME row has a blank title1 and the label T/TIME in title2, so it reads as
				// the line under the count row.
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				// The sum cell on the T/TIME row is the overall ratio, not the sum of the day
				// ratios. With no VAN traffic it shows "0.00".
				gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN!=0 ? nf2.format(totalSTime / totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(1,gateInOutTimeWeekDomainTTime);
			}else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(2,gateInOutTimeWeekDomainNew);

				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN!=0 ? nf2.format(totalSTime / totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(3,gateInOutTimeWeekDomainTTime);
			}
		}else if(type1.equals("TEU")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(0,gateInOutTimeWeekDomainNew);
	
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU!=0 ? nf2.format(totalSTime / totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(1,gateInOutTimeWeekDomainTTime);
			}else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));
				arrayResult.add(2,gateInOutTimeWeekDomainNew);

				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU!=0 ? nf2.format(totalSTime / totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));
				arrayResult.add(3,gateInOutTimeWeekDomainTTime);
			}
		}
		return arrayResult;		
	}
	
	/**
	 * Builds the same pair of rows as makeGateAllArrayList, but every count and time is divided by
	 * dayGap first, which turns the figures into per-day values for the date span. dayGap must not
	 * be zero, because totalVAN / dayGap below is int division and throws ArithmeticException.
	 */
	public ArrayList<GateStatisticsDomain> makeGateAvgArrayList(ArrayList<GateStatisticsDomain> arrayResult, ArrayList<GateStatisticsDomain> arrayList, String type1, String inOut, int dayGap){
		// Daily average over dayGap days
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setGroupingUsed(false);
		nf0.setMaximumFractionDigits(0);
		nf0.setMinimumFractionDigits(0);

		NumberFormat nf2 = NumberFormat.getInstance();
		nf2.setGroupingUsed(false);
		nf2.setMaximumFractionDigits(2);
		nf2.setMinimumFractionDigits(2);

		GateStatisticsDomain gateInOutTimeWeekDomain = new GateStatisticsDomain();
		GateStatisticsDomain gateInOutTimeWeekDomainNew = new GateStatisticsDomain("","","0","0","0","0","0","0","0","0","0","0",0);
		GateStatisticsDomain gateInOutTimeWeekDomainTTime = new GateStatisticsDomain("","","0","0","0","0","0","0","0","0","0","0",0);
		int totalVAN = 0;
		int totalTEU = 0;
		int totalTTime = 0;
		float totalSTime = 0;
		for(int i=0;i<arrayList.size();i++){
			gateInOutTimeWeekDomain = arrayList.get(i);
			if(gateInOutTimeWeekDomain.getTitle1().equals("1")){
				if(type1.equals("VAN")){
					// With evenly divisible numbers, numVAN 21 and dayGap 3 put "7" in the day
					// cell.
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					// The guard tests the divided count. With stime 84, numVAN 21 and dayGap 3 the
					// cell becomes (84 / 3) / (21 / 3) = 28 / 7, printed "4.00". A day whose
					// divided count is 0 shows "0".
					gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("2")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("3") ){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("4")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("5")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("6")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}else if(gateInOutTimeWeekDomain.getTitle1().equals("7")){
				if(type1.equals("VAN")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
					gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumVAN()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0");
				}else if(type1.equals("TEU")){
					gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
					gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumTEU()/dayGap != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime()/dayGap / (gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0");
				}
			}
			// The totals accumulate undivided values; they are divided by dayGap only once, when
			// the summary cells are written below.
			totalVAN += gateInOutTimeWeekDomain.getNumVAN();
			totalTEU += gateInOutTimeWeekDomain.getNumTEU();
			totalSTime += gateInOutTimeWeekDomain.getStime();
		}
		if(type1.equals("VAN")){
			if(inOut.equals("Gate In")){
				
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				// totalVAN and dayGap are both int, so this is whole-number division before
				// formatting: 20 / 3 gives 6, printed "6".
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				// totalSTime is float, so 90 / 3 stays 30.0 and prints "30", while 100 / 3 gives
				// 33.33 and prints "33".
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(0,gateInOutTimeWeekDomainNew);
	
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				// dayGap cancels out of the ratio, so the raw totals are divided directly.
				// Example: totalSTime 90, totalVAN 20 and dayGap 3 give 90 / 20 = "4.50". "0.00"
				// is shown only when there was no traffic.
				gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN != 0 ? nf2.format(totalSTime / totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(1,gateInOutTimeWeekDomainTTime);
			}else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(2,gateInOutTimeWeekDomainNew);

				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN != 0 ? nf2.format(totalSTime / totalVAN) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(3,gateInOutTimeWeekDomainTTime);
			}
		}else if(type1.equals("TEU")){
			if(inOut.equals("Gate In")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(0,gateInOutTimeWeekDomainNew);
	
				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU != 0 ? nf2.format(totalSTime / totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(1,gateInOutTimeWeekDomainTTime);
			}else if(inOut.equals("Gate Out")){
				gateInOutTimeWeekDomainNew.setTitle1(inOut);
				gateInOutTimeWeekDomainNew.setTitle2(type1);
				gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
				gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
				gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(2,gateInOutTimeWeekDomainNew);

				gateInOutTimeWeekDomainTTime.setTitle1("");
				gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
				gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU != 0 ? nf2.format(totalSTime / totalTEU) : "0.00");
				gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));
				arrayResult.add(3,gateInOutTimeWeekDomainTTime);
			}
		}
		return arrayResult;
	}
	
	/**
	 * The four calls share arrayResult and each inserts at indices 0 to 3, so later calls push
	 * earlier rows down. After the two totals calls the list is [AllIn, AllInT, AllOut, AllOutT].
	 * The Gate In average then inserts at 0 and 1, and the Gate Out average at 2 and 3. The final
	 * list is [AvgIn, AvgInT, AvgOut, AvgOutT, AllIn, AllInT, AllOut, AllOutT], with the averages
	 * first.
	 */
	public ArrayList<GateStatisticsDomain> makeGateArrayList(ArrayList<GateStatisticsDomain> arrayResultIN, ArrayList<GateStatisticsDomain> arrayResultOUT, String type, String option, int dayGap){
		ArrayList<GateStatisticsDomain> arrayResult = new ArrayList();
		// Gate In must come before Gate Out in each pair, because the Gate Out inserts at index 2
		// need the two Gate In rows already present.
		arrayResult = makeGateAllArrayList(arrayResult, arrayResultIN, type, "Gate In");
		arrayResult = makeGateAllArrayList(arrayResult, arrayResultOUT, type, "Gate Out");
		arrayResult = makeGateAvgArrayList(arrayResult, arrayResultIN, type, "Gate In", dayGap);
		arrayResult = makeGateAvgArrayList(arrayResult, arrayResultOUT, type, "Gate Out", dayGap);
		return arrayResult;
	}
	
	/**
	 * Reads the same fromDate, toDate and based keys as selectGateInOutTimeGrid from the first map
	 * in arrayList. Both weekly grids are fetched before based is examined. A based of VAN or TEU
	 * then chooses which count drives the day cells in makeGateArrayList. For any other value the
	 * fetched rows go unused and an empty list is returned.
	 */
	public ArrayList<GateStatisticsDomain> selectGateInOutWeekGrid(ArrayList arrayList){
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);

		ArrayList<GateStatisticsDomain> arrayResult = new ArrayList();
		ArrayList<GateStatisticsDomain> arrayResultIN = new ArrayList();
		ArrayList<GateStatisticsDomain> arrayResultOUT = new ArrayList();
		// fromDate, toDate의 날짜의  gap을 구하는 method
		int fromDate = Integer.parseInt((String)map.get("fromDate"));
		int toDate = Integer.parseInt((String)map.get("toDate"));
		// dayGap becomes the divisor that makeGateAvgArrayList applies to every count and time, so
		// a zero here makes its int divisions throw.
		int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
		log.debug("fromDate = "+fromDate+", toDate = "+toDate+", dayGap "+dayGap);
		String based = (String)map.get("based");
		String option = "Gate In";
		// The two queries take the same criteria map, so the gate-in and gate-out rows cover the
		// same date span and can be laid side by side.
		arrayResultIN = gateStatisticsDao.selectGateInWeekGrid(map);
		arrayResultOUT = gateStatisticsDao.selectGateOutWeekGrid(map);
		if(based.equals("VAN")){
			log.debug("3333333333333333333333333333");
			arrayResult = makeGateArrayList(arrayResultIN,arrayResultOUT,"VAN",option, dayGap);
		}else if(based.equals("TEU")){
			log.debug("4444444444444444444444");
			arrayResult = makeGateArrayList(arrayResultIN,arrayResultOUT,"TEU",option, dayGap);
		}	
		return arrayResult;
	}
}
