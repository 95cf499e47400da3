package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReeferReportDao;
import com.evratia.domain.report.ContainerInformationDomain;
import com.evratia.domain.report.ReeferListTodayDomain;
import com.evratia.domain.report.ReeferPreadvisedContainerListDomain;
import com.evratia.domain.report.StackDaysSummaryDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Service for reefer reports. Each report has an XML method that returns a string for report
 * output and a Grid method that returns rows; every query goes to reeferReportDao.
 */
public class ReeferReportImpl implements ReeferReportService {
	private ReeferReportDao reeferReportDao;

	public void setReeferReportDao(ReeferReportDao reeferReportDao) {
		this.reeferReportDao = reeferReportDao;
	}

	/**
	 * 설 명 : Reefer Plug In/Out - Summary Grid용 리스트를 조회한다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메타
	 * @return sql을 실행한 결과
	 */
	public ArrayList selectRefPlugInOutSummaryGrid(HashMap hm) {
		return reeferReportDao.selectRefPlugInSummaryGrid(hm);
	}

	/**
	 * 설 명 : Reefer Plug In/Out - Summary Report용 리스트를 조회한다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메타
	 * @return XML화 된 item list.
	 */
	public String selectRefPlugInOutSummaryReport(HashMap hm) {
		List<String> list = reeferReportDao.selectRefPlugInSummaryReport(hm);

		// The row list is stored under a report-specific key and passed to XmlMaker together with
		// the query map, so the parameters and rows go into one XML string.
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("RefPlugInOutSummaryReport", list);

		return xUtil.XmlMaker(hm, dataMap);
	}

	/**
	 * @param param
	 * @return 일별 + 기간별 PlugIn/Out 조회 결과를 Report에 전달하기위해서 필요한 XML 형식의 문자열을 만드는 메소드
	 *         파라미터로는 쿼리에서 필요한 파라미터가 담겨있음(예:실행년도,날짜 등)
	 */
	public String selectPlugInOutContSummary(HashMap<String, String> param) {

		String xYearly = NullChecker.fixNullString((param.get("xYearly")));
		String xYearMonth = NullChecker.fixNullString((param.get("xYearMonth")));

		String xFrYearMonth = "";
		String xToYearMonth = "";

		// With xYearly "Y" the range covers the whole year of xYearMonth, so "201305" gives
		// "201301" to "201312". Otherwise both ends are xYearMonth. substring(0, 4) needs at least
		// four characters or it throws StringIndexOutOfBoundsException.
		if ("Y".equals(xYearly)) {
			xFrYearMonth = xYearMonth.substring(0, 4) + "01";
			xToYearMonth = xYearMonth.substring(0, 4) + "12";
		} else {
			xFrYearMonth = xYearMonth;
			xToYearMonth = xYearMonth;
		}

		// The range is written back into the caller's map, so the summary query and XmlMaker both
		// see xFrYearMonth and xToYearMonth.
		param.put("xFrYearMonth", xFrYearMonth);
		param.put("xToYearMonth", xToYearMonth);

		List<String> list = null;
		List<String> list1 = null;
		List<String> list2 = null;

		// The daily query gets only the start month, so in yearly mode it receives January of that
		// year.
		list1 = reeferReportDao.selectPlugInOutContDay(xFrYearMonth);
		list2 = reeferReportDao.selectPlugInOutContSummary(param);

		// ArrayList 2개를 하나로 합침
		list = list1;
		// list1 is extended in place, so daily rows come before the period summary rows in the
		// XML.
		list.addAll(list2);

		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("PlugInOutContainer", list);

		return xUtil.XmlMaker(param, dataMap);
	}

	/**
	 * @param param
	 * @return 일별 PlugIn/Out 결과와 기간별 PlugIn/Out Summary 결과를 차례로 담은 ArrayList
	 */
	public ArrayList selectPlugInOutContSummaryGrid(ArrayList param) throws DataAccessException {
		HashMap<String, String> hm = new HashMap<String, String>();
		// Only the first element of param is used. It must be a HashMap, and an empty list throws
		// IndexOutOfBoundsException.
		hm = (HashMap) param.get(0);

		// 입력받은 변수
		String xYearly = NullChecker.fixNullString((hm.get("xYearly")));
		String xYearMonth = NullChecker.fixNullString((hm.get("xYearMonth")));

		// 쿼리에 넘겨줄 변수 (위변수로 년도,월도,일로 가공)
		ArrayList return_value = new ArrayList();
		String xFrYearMonth = "";
		String xToYearMonth = "";

		// Same range rule as the XML variant: yearly mode spans months 01 to 12 of the given year.
		if ("Y".equals(xYearly)) {
			xFrYearMonth = xYearMonth.substring(0, 4) + "01";
			xToYearMonth = xYearMonth.substring(0, 4) + "12";
		} else {
			xFrYearMonth = xYearMonth;
			xToYearMonth = xYearMonth;
		}

		hm.put("xFrYearMonth", xFrYearMonth);
		hm.put("xToYearMonth", xToYearMonth);

		ArrayList tmpArray = new ArrayList();
		tmpArray = reeferReportDao.selectPlugInOutContDayGrid(xFrYearMonth);
		// Callers read the result by position: element 0 holds the daily grid rows and element 1
		// the period summary rows.
		return_value.add(tmpArray);

		tmpArray = new ArrayList();
		tmpArray = reeferReportDao.selectPlugInOutContSummaryGrid(hm);
		return_value.add(tmpArray);

		return return_value;
	}

	/**
	 * 설 명 : XML 파일만들때 사용 된다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메터
	 * @return XML화 된 item list.
	 */
	public String selectReeferListToday(HashMap<String, String> hm) {

		List<String> list = null;
		list = reeferReportDao.selectReeferListToday(hm);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("ReeferListToday", list);
		return xUtil.XmlMaker((HashMap) hm, dataMap);
	}

	/**
	 * 설 명 : 조회된 결과를 그리드로 보여준다.
	 * 
	 * @param arrayList
	 *            첫 번째 요소에 쿼리에 사용될 파라메터 맵
	 * @return 조회결과
	 */
	public ArrayList<ReeferListTodayDomain> selectReeferListTodayGrid(
			ArrayList arrayList) {
		HashMap hm = new HashMap();
		// Only the first element is read, and it is cast to HashMap; the same applies to the other
		// Grid methods.
		hm = (HashMap) arrayList.get(0);
		return reeferReportDao.selectReeferListTodayGrid(hm);
	}

	/**
	 * 설 명 : XML 파일만들때 사용 된다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메터
	 * @return XML화 된 item list.
	 */
	public String selectReeferPreadvisedContainerList(HashMap<String, String> hm) {
		List<String> list = null;

		list = reeferReportDao.selectReeferPreadvisedContainerList(hm);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("ReeferPreadvisedContainerList", list);
		return xUtil.XmlMaker((HashMap) hm, dataMap);
	}

	/**
	 * 설 명 : 조회된 결과를 그리드로 보여준다.
	 * 
	 * @param arrayList
	 *            첫 번째 요소에 쿼리에 사용될 파라메터 맵
	 * @return 조회결과
	 */
	public ArrayList<ReeferPreadvisedContainerListDomain> selectReeferPreadvisedContainerListGrid(
			ArrayList arrayList) {
		HashMap hm = new HashMap();
		hm = (HashMap) arrayList.get(0);
		return reeferReportDao.selectReeferPreadvisedContainerListGrid(hm);
	}

	/**
	 * 설 명 : XML 파일만들때 사용 된다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메터
	 * @return XML화 된 item list.
	 */
	public String selectStackDaysSummary(HashMap<String, String> hm) {
		List<String> list = null;
		list = reeferReportDao.selectStackDaysSummary(hm);
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("StackDaysSummary", list);
		return xUtil.XmlMaker((HashMap) hm, dataMap);
	}

	/**
	 * 설 명 : 조회된 결과를 그리드로 보여준다.
	 * 
	 * @param arrayList
	 *            첫 번째 요소에 쿼리에 사용될 파라메터 맵
	 * @return 조회결과
	 */
	public ArrayList<StackDaysSummaryDomain> selectStackDaysSummaryGrid(
			ArrayList arrayList) {
		HashMap hm = new HashMap();
		hm = (HashMap) arrayList.get(0);
		return reeferReportDao.selectStackDaysSummaryGrid(hm);
	}

	/**
	 * 설 명 : XML 파일만들때 사용 된다.
	 * 
	 * @param hm
	 *            쿼리에 사용될 파라메터
	 * @return XML화 된 item list.
	 */
	public String selectContainerInformation(HashMap<String, String> hm) {
		List<String> list1 = null;
		List<String> list2 = null;
		List<String> list3 = null;
		List<String> list4 = null;
		List<String> list = null;
		list1 = reeferReportDao.selectCheckTime(hm);
		list2 = reeferReportDao.selectPlugInOutDateTemp(hm);
		list3 = reeferReportDao.selectMonitoringDate(hm);
		list4 = reeferReportDao.selectHistoryDateTemp(hm);

		// ArrayList 5개를 하나로 합침
		list = reeferReportDao.selectContainerInformation(hm);
		list.addAll(list1);
		list.addAll(list2);
		list.addAll(list3);
		list.addAll(list4);

		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("ContainerInformation", list);

		return xUtil.XmlMaker((HashMap) hm, dataMap);
	}

	/**
	 * 설 명 : 조회된 결과를 그리드로 보여준다.
	 * 
	 * @param arrayList
	 *            첫 번째 요소에 쿼리에 사용될 파라메터 맵
	 * @return 조회결과
	 */
	public ArrayList<ContainerInformationDomain> selectContainerInformationGrid(
			ArrayList arrayList) {
		HashMap hm = new HashMap();
		hm = (HashMap) arrayList.get(0);
		return reeferReportDao.selectContainerInformationGrid(hm);
	}
}
