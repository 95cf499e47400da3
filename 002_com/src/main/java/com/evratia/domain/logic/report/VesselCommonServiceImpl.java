/*
 * Serves vessel and berth report data by passing a caller's parameter map to ReportCommonDao under
 * a named query and returning the rows, in most methods untouched. Each method that takes an
 * ArrayList reads only its first element as the query parameters. The monthly berth occupancy call
 * picks a basis from the base parameter and a year from fromDate, then reshapes each returned
 * berth row into three output rows, BERTH TIME, VESSEL COUNT and BERTH RATE, each with month
 * values and a TOTAL. The two performance report methods run several fixed queries against one
 * parameter map and gather their results into one map under fixed keys.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReportCommonDao;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Every query method goes through reportCommonDao, so the setter must run before any of them;
 * results are built in local variables and nothing is kept between calls.
 */
public class VesselCommonServiceImpl implements VesselCommonService {

	private ReportCommonDao reportCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Divisor for the length-based rate: a month's L_ value over BERTH_LENTH*24*daysInMonth is
	 * that month's rate, e.g. L_JAN 744000 in a 31-day January gives 744000 / 1488000 = 0.5.
	 */
	private final double BERTH_LENTH = 2000d;	// BERTH 전체 길이
	/**
	 * Divisor for the ship-based rate in the same way, e.g. C_JAN 2232 in a 31-day January gives
	 * 2232 / (6*24*31 = 4464) = 0.5.
	 */
	private final double BERTH_COUNT = 6d;		// BERTH 전체 갯수
	
	/**
	 * Setter injection of the DAO; until it is called, each query method throws
	 * NullPointerException at its first DAO call.
	 */
	public void setReportCommonDao(ReportCommonDao reportCommonDao) {
		this.reportCommonDao = reportCommonDao;
	}
	
	/**
	 * Generic pass-through: the first element of acList must be a HashMap of query parameters and
	 * map names the query; an empty list throws IndexOutOfBoundsException and any other element
	 * type throws ClassCastException.
	 */
	public Collection getListData(ArrayList acList, String map)	{
		HashMap hm = new HashMap();
		
		// The map created on the line above is replaced, so the parameters are the caller's own
		// map object rather than a copy.
		hm = (HashMap)acList.get(0);
		
		List arrResult = null;
				
		arrResult = (List)reportCommonDao.getListData(hm, map);
		
		return arrResult;
	} 	
	
	/**
	* 기간별 Berth 점유율 데이터 조회
	*/
	public List<Map<String, String>> selectBerthOccRateByPeriod(ArrayList paramList, String sqlId) {
		// Same first-element rule as getListData; the rows come back as the query named by sqlId
		// returns them, with no post-processing.
		HashMap parameter = new HashMap();

		parameter = (HashMap)paramList.get(0);

		List arrResult = null;

		arrResult = (List)reportCommonDao.getListData(parameter, sqlId);

		return arrResult;
	}

	/**
	* 월별 Berth 점유율 데이터 조회
	* base 가 "1" 이면 길이 기준, 그 외에는 선박 기준으로 계산
	*/
	public List<Map<String, String>> selectBerthOccRateByMonth(ArrayList paramList, String sqlId) {
		HashMap parameter = new HashMap();

		parameter = (HashMap)paramList.get(0);
		// The year is the first four characters of fromDate parsed as an integer, so "20230115"
		// and "2023-01" both give 2023; a missing fromDate, or one shorter than four characters,
		// throws here before any query runs.
		int year = Integer.valueOf(parameter.get("fromDate").toString().substring(0, 4));
		
		// base is compared with the String "1" through equals, so only that exact string picks the
		// length basis; a missing base, "2" or an Integer 1 all select the ship basis. Both
		// branches run the same sqlId, so the query must return the columns the chosen calculator
		// reads.
		if("1".equals(parameter.get("base"))){
			return this.calcBerthUtiliztionRateByLength((List)reportCommonDao.getListData(parameter, sqlId), year);
		}else{
			return this.calcBerthUtiliztionRateByShip((List)reportCommonDao.getListData(parameter, sqlId), year);
		}
	}
	
	/**
	* Berth Utiliztion Rate 계산 (길이 기준)
	*/
	public List calcBerthUtiliztionRateByLength(List searchList, int year){
		// Output has exactly three rows per input row, in the order BERTH TIME, VESSEL COUNT,
		// BERTH RATE, each tagged with the input's BERTHNO and a GUBUN label; an empty searchList
		// gives an empty result.
		List<Map> result = new ArrayList<Map>();
		int i = 0;
		Map resultRow = null;
		Map temp = null;
		// The pattern groups thousands and keeps at most two fraction digits, so 1234.567 becomes
		// "1,234.57"; only the BERTH RATE cells pass through it.
		DecimalFormat df = new DecimalFormat("#,###.##");
		
		while(searchList.size() > i){
			// Each row must be a HashMap holding BERTHNO and the twelve P_, S_ and L_ month
			// columns; a null month value throws NullPointerException when its toString is called
			// below.
			resultRow = (HashMap)searchList.get(i++);
			temp = new HashMap(); //Berth Time
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "BERTH TIME");
			// Month cells copy the P_ values as the DAO returned them, with no parsing or
			// formatting.
			temp.put("JAN", resultRow.get("P_JAN"));
			temp.put("FEB", resultRow.get("P_FEB"));
			temp.put("MAR", resultRow.get("P_MAR"));
			temp.put("APR", resultRow.get("P_APR"));
			temp.put("MAY", resultRow.get("P_MAY"));
			temp.put("JUN", resultRow.get("P_JUN"));
			temp.put("JUL", resultRow.get("P_JUL"));
			temp.put("AUG", resultRow.get("P_AUG"));
			temp.put("SEP", resultRow.get("P_SEP"));
			temp.put("OCT", resultRow.get("P_OCT"));
			temp.put("NOV", resultRow.get("P_NOV"));
			temp.put("DEC", resultRow.get("P_DEC"));
			// TOTAL parses each month through its string form and adds them as doubles, so it is a
			// Double whatever type the month cells hold; a value that is not numeric throws
			// NumberFormatException.
			temp.put("TOTAL", (Double.valueOf(resultRow.get("P_JAN").toString())
					+Double.valueOf(resultRow.get("P_FEB").toString())
					+Double.valueOf(resultRow.get("P_MAR").toString())
					+Double.valueOf(resultRow.get("P_APR").toString())
					+Double.valueOf(resultRow.get("P_MAY").toString())
					+Double.valueOf(resultRow.get("P_JUN").toString())
					+Double.valueOf(resultRow.get("P_JUL").toString())
					+Double.valueOf(resultRow.get("P_AUG").toString())
					+Double.valueOf(resultRow.get("P_SEP").toString())
					+Double.valueOf(resultRow.get("P_OCT").toString())
					+Double.valueOf(resultRow.get("P_NOV").toString())
					+Double.valueOf(resultRow.get("P_DEC").toString())));
			result.add(temp);
			//Vessel Count
			temp = new HashMap(); //Vessel Count
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "VESSEL COUNT");
			temp.put("JAN", resultRow.get("S_JAN"));
			temp.put("FEB", resultRow.get("S_FEB"));
			temp.put("MAR", resultRow.get("S_MAR"));
			temp.put("APR", resultRow.get("S_APR"));
			temp.put("MAY", resultRow.get("S_MAY"));
			temp.put("JUN", resultRow.get("S_JUN"));
			temp.put("JUL", resultRow.get("S_JUL"));
			temp.put("AUG", resultRow.get("S_AUG"));
			temp.put("SEP", resultRow.get("S_SEP"));
			temp.put("OCT", resultRow.get("S_OCT"));
			temp.put("NOV", resultRow.get("S_NOV"));
			temp.put("DEC", resultRow.get("S_DEC"));
			// Same summing as the BERTH TIME total, over the S_ columns.
			temp.put("TOTAL", (Double.valueOf(resultRow.get("S_JAN").toString())
					+Double.valueOf(resultRow.get("S_FEB").toString())
					+Double.valueOf(resultRow.get("S_MAR").toString())
					+Double.valueOf(resultRow.get("S_APR").toString())
					+Double.valueOf(resultRow.get("S_MAY").toString())
					+Double.valueOf(resultRow.get("S_JUN").toString())
					+Double.valueOf(resultRow.get("S_JUL").toString())
					+Double.valueOf(resultRow.get("S_AUG").toString())
					+Double.valueOf(resultRow.get("S_SEP").toString())
					+Double.valueOf(resultRow.get("S_OCT").toString())
					+Double.valueOf(resultRow.get("S_NOV").toString())
					+Double.valueOf(resultRow.get("S_DEC").toString())));
			result.add(temp);

			//Berth Rate
			temp = new HashMap(); //Berth Rate
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "BERTH RATE");
			double days = 0d;
			// The year's length as the sum of DateTimeUtil's twelve month lengths for the given
			// year; it is the denominator of the yearly rate below.
			days = DateTimeUtil.getDaysInMonth(year, 1)+DateTimeUtil.getDaysInMonth(year, 2)+DateTimeUtil.getDaysInMonth(year, 3)+DateTimeUtil.getDaysInMonth(year, 4)+
					DateTimeUtil.getDaysInMonth(year, 5)+DateTimeUtil.getDaysInMonth(year, 6)+DateTimeUtil.getDaysInMonth(year, 7)+DateTimeUtil.getDaysInMonth(year, 8)+
					DateTimeUtil.getDaysInMonth(year, 9)+DateTimeUtil.getDaysInMonth(year, 10)+DateTimeUtil.getDaysInMonth(year, 11)+DateTimeUtil.getDaysInMonth(year, 12);
			double dblTemp = 0d;
			double sumTemp = 0d;
			// Each month's rate divides L_ by BERTH_LENTH times that month's hours, 24 per day;
			// the unrounded rate is weighted by the month's days into sumTemp, and only the stored
			// cell is rounded by df, so rounding never carries into TOTAL.
			dblTemp = Double.valueOf(resultRow.get("L_JAN").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 1));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 1);
			// Rate cells are formatted Strings, while the TOTAL cells of the two rows above are
			// Doubles.
			temp.put("JAN", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_FEB").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 2));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 2);
			temp.put("FEB", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_MAR").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 3));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 3);
			temp.put("MAR", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_APR").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 4));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 4);
			temp.put("APR", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_MAY").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 5));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 5);
			temp.put("MAY", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_JUN").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 6));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 6);
			temp.put("JUN", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_JUL").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 7));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 7);
			temp.put("JUL", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_AUG").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 8));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 8);
			temp.put("AUG", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_SEP").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 9));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 9);
			temp.put("SEP", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_OCT").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 10));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 10);
			temp.put("OCT", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_NOV").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 11));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 11);
			temp.put("NOV", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("L_DEC").toString()) / (BERTH_LENTH*24*DateTimeUtil.getDaysInMonth(year, 12));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 12);
			temp.put("DEC", df.format(dblTemp));
			// The year's rate: the months' rates weighted by their days, i.e. the year's total over the year's hours.
			dblTemp = sumTemp / days;
			temp.put("TOTAL", df.format(dblTemp));
			result.add(temp);
		}
		
		return result;
	}
	
	/**
	* Berth Utiliztion Rate 계산 (선박 기준)
	*/
	public List calcBerthUtiliztionRateByShip(List searchList, int year){
		// Mirrors the length calculator with another column set: T_ values feed BERTH TIME, S_
		// values VESSEL COUNT and C_ values BERTH RATE, divided by BERTH_COUNT instead of
		// BERTH_LENTH; output order and the three rows per input row are the same.
		List<Map> result = new ArrayList<Map>();
		int i = 0;
		Map resultRow = null;
		Map temp = null;
		DecimalFormat df = new DecimalFormat("#,###.##");
		
		while(searchList.size() > i){
			// Each row must be a HashMap with BERTHNO and the twelve T_, S_ and C_ month columns,
			// none of them null.
			resultRow = (HashMap)searchList.get(i++);
			temp = new HashMap(); //Berth Time
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "BERTH TIME");
			temp.put("JAN", resultRow.get("T_JAN"));
			temp.put("FEB", resultRow.get("T_FEB"));
			temp.put("MAR", resultRow.get("T_MAR"));
			temp.put("APR", resultRow.get("T_APR"));
			temp.put("MAY", resultRow.get("T_MAY"));
			temp.put("JUN", resultRow.get("T_JUN"));
			temp.put("JUL", resultRow.get("T_JUL"));
			temp.put("AUG", resultRow.get("T_AUG"));
			temp.put("SEP", resultRow.get("T_SEP"));
			temp.put("OCT", resultRow.get("T_OCT"));
			temp.put("NOV", resultRow.get("T_NOV"));
			temp.put("DEC", resultRow.get("T_DEC"));
			// TOTAL parses each T_ month through its string form and returns a Double sum.
			temp.put("TOTAL", (Double.valueOf(resultRow.get("T_JAN").toString())
					+Double.valueOf(resultRow.get("T_FEB").toString())
					+Double.valueOf(resultRow.get("T_MAR").toString())
					+Double.valueOf(resultRow.get("T_APR").toString())
					+Double.valueOf(resultRow.get("T_MAY").toString())
					+Double.valueOf(resultRow.get("T_JUN").toString())
					+Double.valueOf(resultRow.get("T_JUL").toString())
					+Double.valueOf(resultRow.get("T_AUG").toString())
					+Double.valueOf(resultRow.get("T_SEP").toString())
					+Double.valueOf(resultRow.get("T_OCT").toString())
					+Double.valueOf(resultRow.get("T_NOV").toString())
					+Double.valueOf(resultRow.get("T_DEC").toString())));
			result.add(temp);
			//Vessel Count
			temp = new HashMap(); //Vessel Count
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "VESSEL COUNT");
			temp.put("JAN", resultRow.get("S_JAN"));
			temp.put("FEB", resultRow.get("S_FEB"));
			temp.put("MAR", resultRow.get("S_MAR"));
			temp.put("APR", resultRow.get("S_APR"));
			temp.put("MAY", resultRow.get("S_MAY"));
			temp.put("JUN", resultRow.get("S_JUN"));
			temp.put("JUL", resultRow.get("S_JUL"));
			temp.put("AUG", resultRow.get("S_AUG"));
			temp.put("SEP", resultRow.get("S_SEP"));
			temp.put("OCT", resultRow.get("S_OCT"));
			temp.put("NOV", resultRow.get("S_NOV"));
			temp.put("DEC", resultRow.get("S_DEC"));
			temp.put("TOTAL", (Double.valueOf(resultRow.get("S_JAN").toString())
					+Double.valueOf(resultRow.get("S_FEB").toString())
					+Double.valueOf(resultRow.get("S_MAR").toString())
					+Double.valueOf(resultRow.get("S_APR").toString())
					+Double.valueOf(resultRow.get("S_MAY").toString())
					+Double.valueOf(resultRow.get("S_JUN").toString())
					+Double.valueOf(resultRow.get("S_JUL").toString())
					+Double.valueOf(resultRow.get("S_AUG").toString())
					+Double.valueOf(resultRow.get("S_SEP").toString())
					+Double.valueOf(resultRow.get("S_OCT").toString())
					+Double.valueOf(resultRow.get("S_NOV").toString())
					+Double.valueOf(resultRow.get("S_DEC").toString())));
			result.add(temp);

			//Berth Rate
			temp = new HashMap(); //Berth Rate
			temp.put("BERTHNO", resultRow.get("BERTHNO"));
			temp.put("GUBUN", "BERTH RATE");
			double days = 0d;
			days = DateTimeUtil.getDaysInMonth(year, 1)+DateTimeUtil.getDaysInMonth(year, 2)+DateTimeUtil.getDaysInMonth(year, 3)+DateTimeUtil.getDaysInMonth(year, 4)+
					DateTimeUtil.getDaysInMonth(year, 5)+DateTimeUtil.getDaysInMonth(year, 6)+DateTimeUtil.getDaysInMonth(year, 7)+DateTimeUtil.getDaysInMonth(year, 8)+
					DateTimeUtil.getDaysInMonth(year, 9)+DateTimeUtil.getDaysInMonth(year, 10)+DateTimeUtil.getDaysInMonth(year, 11)+DateTimeUtil.getDaysInMonth(year, 12);
			double dblTemp = 0d;
			double sumTemp = 0d;
			// In a year where February has 28 days, C_FEB 1344 gives 1344 / (6*24*28 = 4032),
			// about 0.333, stored after two-digit rounding.
			dblTemp = Double.valueOf(resultRow.get("C_JAN").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 1));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 1);
			temp.put("JAN", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_FEB").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 2));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 2);
			temp.put("FEB", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_MAR").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 3));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 3);
			temp.put("MAR", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_APR").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 4));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 4);
			temp.put("APR", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_MAY").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 5));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 5);
			temp.put("MAY", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_JUN").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 6));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 6);
			temp.put("JUN", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_JUL").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 7));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 7);
			temp.put("JUL", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_AUG").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 8));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 8);
			temp.put("AUG", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_SEP").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 9));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 9);
			temp.put("SEP", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_OCT").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 10));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 10);
			temp.put("OCT", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_NOV").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 11));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 11);
			temp.put("NOV", df.format(dblTemp));
			dblTemp = Double.valueOf(resultRow.get("C_DEC").toString()) / (BERTH_COUNT*24*DateTimeUtil.getDaysInMonth(year, 12));
			sumTemp += dblTemp*DateTimeUtil.getDaysInMonth(year, 12);
			temp.put("DEC", df.format(dblTemp));
			// The yearly total is weighted as in the length calculator: sumTemp equals the sum of
			// the C_ values over BERTH_COUNT*24, then divided by the year's days.
			dblTemp = sumTemp / days;
			temp.put("TOTAL", df.format(dblTemp));
			result.add(temp);
		}
		return result;
	}
	
	/**
	* 선박 톤수별 생산성 데이터 조회
	*/
	public List<Map<String, String>> selectProductivityByVesselTonage(ArrayList paramList, String sqlId) {
		// Pass-through: the first element of paramList must be a HashMap, and the query named by
		// sqlId decides the returned rows.
		HashMap parameter = new HashMap();

		parameter = (HashMap)paramList.get(0);

		List arrResult = null;

		arrResult = (List)reportCommonDao.getListData(parameter, sqlId);

		return arrResult;
	}
	
	/**
	* TEU 기준 생산성 데이터 조회
	*/
	public List<Map<String, String>> selectProductivityByTEU(ArrayList paramList, String sqlId) {
		// Pass-through with the same first-element rule; no rows are altered.
		HashMap parameter = new HashMap();

		parameter = (HashMap)paramList.get(0);

		List arrResult = null;

		arrResult = (List)reportCommonDao.getListData(parameter, sqlId);

		return arrResult;
	}

	
	
	/**
	* selectAnalysisContainerInformation RAW Data 조회
	* oprGubun 이 0 이면 BL Operator 우선, 그 외에는 Operator 기준으로 그룹핑
	*/
	public List<Map<String, String>> selectAnalysisContainerInformation(ArrayList paramList, String sqlId) {

		HashMap hm = new HashMap();

		// These parameters are the caller's map itself, so the oprGroup entry added below stays in
		// the first element of paramList after the call.
		hm = (HashMap)paramList.get(0);
		
		String oprGroup = "";
		
		try{
			// oprGubun is read through toString and Integer.valueOf, so "0" or 0 select the NVL
			// expression that prefers the BL operator column and falls back to the operator
			// column, and any other integer selects the operator column alone; a non-integer
			// string throws NumberFormatException, which this try does not catch.
			if(Integer.valueOf(hm.get("oprGubun").toString())==0){
				oprGroup = "NVL(B.VSP_SHP_BLOPERATOR, B.VSP_SHP_OPERATOR)"; 
	
			}else{
				oprGroup = "B.VSP_SHP_OPERATOR"; 
			}
	
			// The stored value is SQL expression text for the query named by sqlId.
			hm.put("oprGroup", oprGroup);
		}catch(NullPointerException ne){
			oprGroup = ""; 
		}

		List arrResult = null;

		arrResult = (List)reportCommonDao.getListData(hm ,sqlId);

		return arrResult;
				 
	}

	
	
	/**
	* VESSEL OPERATION REPORT 행 데이터 조회
	*/
	public List<Map<String, String>> selectVORReport(ArrayList paramList, String sqlId) {
		HashMap parameter = new HashMap();

		// Pass-through: only the first element of paramList is read, and it must be a HashMap.
		parameter = (HashMap)paramList.get(0);

		List arrResult = null;

		arrResult = (List)reportCommonDao.getListData(parameter, sqlId);

		return arrResult;
	}
	
	
	
	/**
	* Performance Report 정보 조회
	*/
	public Map selectPerformanceReport(Map paramMap) {
		// Runs six queries on the same parameters, in this order, and returns them under fixed
		// keys: vessel, arrdep and productivity hold single-row results, while workquan, qcwork
		// and stoppage hold lists. paramMap must be a HashMap, because every call casts it.
		Map result = new HashMap();
		
		result.put("vessel", reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportVessel"));
		result.put("arrdep", reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportArrDep"));
		
		result.put("workquan", (List)reportCommonDao.getListData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportWorkQuan"));
		result.put("qcwork", 	(List)reportCommonDao.getListData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportQCWork"));
		result.put("stoppage", 	(List)reportCommonDao.getListData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportStoppage"));
		
		result.put("productivity", reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectPerformanceReportProductivity"));
		
		return result;
	}
	
	/**
	* Check List Performance Report 정보 조회
	*/
	public Map selectCheckListPerformanceReport(Map paramMap) {
		// Same pattern for the checklist: vessel, planed, actual, worksum and productivity hold
		// single-row results and crane holds a list; key spellings such as planed are what callers
		// of this map must look up.
		Map result = new HashMap();
		
		result.put("vessel", 			reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectCheckListVessel"));
		result.put("planed", 			reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectPlanedTimeInform"));
		result.put("actual", 			reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectActualTimeInform"));
		result.put("worksum", 			reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectWorkSummury"));
		
		result.put("crane", 			(List)reportCommonDao.getListData((HashMap)paramMap, "VesselStatistics.selectCraneDeployment"));
		result.put("productivity", 		reportCommonDao.getSingleRowData((HashMap)paramMap, "VesselStatistics.selectCheckListProductivity"));
		
		return result;
	}
	
}
