/*
 * Serves yard reports by turning a request map into a query on YardRpxDao and returning the rows
 * either as an XML string or as a grid list. The XML methods put the DAO result under one key of a
 * fresh data map and hand both that data map and the request map to XmlUtility.XmlMaker. The Grid
 * methods take element 0 of the argument list as the request map and return the DAO rows almost
 * unchanged. The summary reports first write SQL fragments under "strgroup" and "strselect" into
 * the request map, built by three helpers from slot codes "strid1" onward. The only state shared
 * by the methods is the injected DAO, so setYardRpxDao has to run before any query method.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.YardRpxDao;
import com.evratia.domain.report.MovementSummaryListDomain;
import com.evratia.domain.report.OverstorageContainerDomain;
import com.evratia.domain.report.YardReportDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Implements YardRpxService with no state of its own apart from the DAO. Most reports come in
 * pairs: a method that takes a HashMap and returns XML text, and a Grid method that takes an
 * ArrayList whose first element is the request map and returns rows.
 */
public class YardRpxImpl implements YardRpxService{

	/**
	 * Every query method in this class reads this field and none of them assigns it, so it stays
	 * null until the setter below is called.
	 */
	private YardRpxDao yardRpxDao;
	
	/**
	 * @param yardRpxDao the yardRpxDao to set
	 */
	public void setYardRpxDao(YardRpxDao yardRpxDao) {
		// If this is never called, the first DAO call in any report method throws
		// NullPointerException.
		this.yardRpxDao = yardRpxDao;
	}
	
	
	/**
	 * 입항 컨테이너 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getInYardContainerList(HashMap requestMap) throws DataAccessException {		
		// Each call creates its own XmlUtility, so no builder object is shared between calls.
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// requestMap reaches the DAO unchanged. The row list is stored under "NameSpace", and
		// XmlMaker receives both that data map and the request map.
		List list = yardRpxDao.getInYardContainerList(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}


	/**
	 * 입항 컨테이너 Sumamry List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getInYardContainerSummary(HashMap requestMap) throws DataAccessException {	
		
		HashMap hm = new HashMap();
		// The helper writes strgroup and strselect into requestMap itself and returns that same
		// map. putAll therefore copies entries onto themselves, and the fragments are in place
		// before the DAO call below reads them.
		hm = inYardContSummaryOrderSql(requestMap);
		requestMap.putAll(hm);
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The summary query gets the whole requestMap, including the two fragments written just
		// above.
		List list = yardRpxDao.getInYardContainerSummary(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		return return_value;
	}

	/**
	 * 생관 입항 재고  상세를  조회한다.(XML Type으로 가져온다.)
	 */
	public String getContainerCustomsInventoryListInyard(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// Same flow as the in-yard list. The only differences are the DAO method and the use of a
		// raw HashMap for the data map.
		List list = yardRpxDao.getContainerCustomsInventoryListInyard(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	/**
	 * 생관 조회일 재고  상세를  조회한다.(XML Type으로 가져온다.)
	 */
	public String getContainerCustomsInventoryListDate(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The date-based customs inventory list follows the same steps and differs only in the DAO
		// method it calls.
		List list = yardRpxDao.getContainerCustomsInventoryListDate(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}	

	/**
	 * 생관 입항 재고  summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getContainerCustomsInventorySummaryInyard(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The customs summary variants pass requestMap as it stands. No select or group-by
		// fragment is built for them.
		List list = yardRpxDao.getContainerCustomsInventorySummaryInyard(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 생관 조회일 재고  summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getContainerCustomsInventorySummaryDate(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The date-based customs summary differs from the in-yard one only in the DAO method it
		// calls.
		List list = yardRpxDao.getContainerCustomsInventorySummaryDate(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 입항 보세구역 초과 보관  입항 리스트를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerListInyard(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The Inyard, All and Period over-storage lists differ only in the DAO method. All three
		// use the key "NameSpace", while the select* over-storage methods further down use
		// "OverstorageContainerList".
		List list = yardRpxDao.getOverStorageContainerListInyard(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 전체 보세구역 초과 보관  입항 리스트를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerListAll(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The All variant reads no extra keys. requestMap goes to the DAO exactly as the caller
		// built it.
		List list = yardRpxDao.getOverStorageContainerListAll(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 기간 조회 보세구역 초과 보관  입항 리스트를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerListPeriod(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The Period variant leaves the period keys to the caller's map, because nothing here adds
		// or checks them.
		List list = yardRpxDao.getOverStorageContainerListPeriod(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 입항 보세구역 초과 보관 summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerSummaryInyard(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// These over-storage summaries call no fragment helper. Only the Grid summary methods near
		// the end run makeHashMap first.
		List list = yardRpxDao.getOverStorageContainerSummaryInyard(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 전체 보세구역 초과 보관 summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerSummaryAll(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The All summary differs from the Inyard summary only in the DAO method it calls.
		List list = yardRpxDao.getOverStorageContainerSummaryAll(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 기간 조회 보세구역 초과 보관 summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getOverStorageContainerSummaryPeriod(HashMap requestMap) throws DataAccessException {	
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The Period summary differs from the Inyard summary only in the DAO method it calls.
		List list = yardRpxDao.getOverStorageContainerSummaryPeriod(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 기간 보세구역 장기 보관 list를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getStorageContainerList(HashMap requestMap) throws DataAccessException {	
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The storage list needs no fragments, so requestMap is passed through untouched.
		List list = yardRpxDao.getStorageContainerList(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	
	/**
	 * 기간 보세구역 장기 보관 summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getStorageContainerSummary(HashMap requestMap) throws DataAccessException {	
		HashMap hm = new HashMap();
		// As in the in-yard summary, storageContSumOrderSql writes strgroup and strselect into
		// requestMap and returns that same map before the query runs.
		hm = storageContSumOrderSql(requestMap);
		requestMap.putAll(hm);
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		List list = yardRpxDao.getStorageContainerSummary(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}

	/**
	 * 기간 블럭 점유 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getBlcokStackingSummaryListBlock(HashMap requestMap) throws DataAccessException {
		
		// multiBlock is read as a String. The text "null" means no block filter, and any other
		// value is treated as a comma-separated list of blocks.
		String searchBc = (String) requestMap.get("multiBlock");
		
		if(!"null".equals(searchBc)) {
			// Splits on commas, so "A1,B2" becomes ["A1", "B2"]. String.split drops trailing empty
			// tokens, so "A1," gives one element, and the array it returns is never null.
			String[] array = searchBc.split(",");
			
			ArrayList arList = new ArrayList();
			
			int arSize = array==null ? 0 : array.length;
			
			for(int x=0;x<arSize; x++) {
				arList.add(array[x]);
			}
			
			// The DAO receives an ArrayList of block codes under multiBlock in place of the comma
			// text.
			requestMap.put("multiBlock", arList);
		} else {
			// With no filter the query receives "", and searchBc is reset so that the write-back
			// after the query also stores "".
			requestMap.put("multiBlock", "");
			searchBc = "";
		}
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		List list = yardRpxDao.getBlcokStackingSummaryListBlock(requestMap);
		
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		// The comma text, or "", is written back after the query, so XmlMaker sees text under
		// multiBlock and not the ArrayList.
		requestMap.put("multiBlock", searchBc);
		
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 기간 블럭 점유 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getBlcokStackingSummaryListOperator(HashMap requestMap) throws DataAccessException {
		
		// Same block handling as the Block variant: "null" means no filter, any other text is
		// split into an ArrayList for the query and restored afterwards.
		String searchBc = (String) requestMap.get("multiBlock");
		
		if(!"null".equals(searchBc)) {
			String[] array = searchBc.split(",");
			
			ArrayList arList = new ArrayList();
			
			int arSize = array==null ? 0 : array.length;
			
			for(int x=0;x<arSize; x++) {
				arList.add(array[x]);
			}
			
			requestMap.put("multiBlock", arList);
		} else {
			requestMap.put("multiBlock", "");
			searchBc = "";
		}
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The block-list conversion must stay ahead of this call and the write-back must stay
		// after it; only the DAO method differs from the Block variant.
		List list = yardRpxDao.getBlcokStackingSummaryListOperator(requestMap);
		
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		requestMap.put("multiBlock", searchBc);
		
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	
	/**
	 * 기간 블럭 점유 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getBlcokStackingSummaryListPOD(HashMap requestMap) throws DataAccessException {
		
		// Same block handling as the Block and Operator variants, here feeding the POD query.
		String searchBc = (String) requestMap.get("multiBlock");
		
		if(!"null".equals(searchBc)) {
			String[] array = searchBc.split(",");
			
			ArrayList arList = new ArrayList();
			
			int arSize = array==null ? 0 : array.length;
			
			for(int x=0;x<arSize; x++) {
				arList.add(array[x]);
			}
			
			requestMap.put("multiBlock", arList);
		} else {
			requestMap.put("multiBlock", "");
			searchBc = "";
		}
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		List list = yardRpxDao.getBlcokStackingSummaryListPOD(requestMap);
		
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		// The original text is restored before the XML is built, exactly as in the other two
		// stacking reports.
		requestMap.put("multiBlock", searchBc);
		
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 기간 야드 장치  현황을 list를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getGroundSlotOccupancyList(HashMap requestMap) throws DataAccessException {
		List list = null;
		
		// A missing fromMonth, toMonth or bulk becomes "", so none of them is null in the steps
		// below.
		String fromMonth = requestMap.get("fromMonth")==null ? "" : (String)requestMap.get("fromMonth");
		String toMonth = requestMap.get("toMonth")==null ? "" : (String)requestMap.get("toMonth");
		String bulk = requestMap.get("bulk")==null ? "" : (String)requestMap.get("bulk");
		
		// The month text gets day "01" appended, so a value of the form YYYYMM becomes YYYYMM01.
		// An empty fromMonth becomes just "01".
		fromMonth = fromMonth+"01";
		// toMonth with "01" appended is parsed as an int and passed to DateTimeUtil.lastMonthDay,
		// and the int it returns is turned back into text. An empty toMonth parses as 1, and
		// non-digit text throws NumberFormatException before any query runs.
		toMonth = Integer.toString(DateTimeUtil.lastMonthDay(Integer.parseInt(toMonth+"01")));

		int dayCnt = 0;
		
		//월별dayCount를 세어본다.
		dayCnt = yardRpxDao.getDayCount(fromMonth, toMonth);
		
		// The day count is stored as text so that both the list query below and XmlMaker can read
		// it from requestMap. It must be set before the list query runs.
		requestMap.put("dayCount", Integer.toString(dayCnt));
		
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
	
		
		// The derived start and end strings and bulk are passed as separate arguments. requestMap,
		// which now carries dayCount, is passed as well.
		list = yardRpxDao.getGroundSlotOccupancyList(fromMonth, toMonth, bulk, requestMap);
		
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(GIY)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListGIY(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// The GIY, QYG, OYG, OYS, SDY, GIS and SDG lists are identical except for the DAO method
		// they call.
		List list = yardRpxDao.getIncompletedContainerListGIY(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(QYG)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListQYG(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// QYG variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListQYG(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(OYG)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListOYG(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// OYG variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListOYG(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(OYS)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListOYS(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// OYS variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListOYS(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(SDY)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListSDY(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// SDY variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListSDY(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(GIS)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListGIS(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// GIS variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListGIS(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 미완 재삭 상황 List를 조회한다.(SDG)(XML Type으로 가져온다.)
	 */
	public String getIncompletedContainerListSDG(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// SDG variant: requestMap goes to the DAO unchanged.
		List list = yardRpxDao.getIncompletedContainerListSDG(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 각 선박별 잔존 yard volume를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getRemainYardVolumeofEachVessel(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		// The remaining-volume report adds nothing to requestMap before the query.
		List list = yardRpxDao.getRemainYardVolumeofEachVessel(requestMap);
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, dataMap);
		
		return return_value;
	}
	
	/**
	 * 입항 Awkward화물 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getVesselAwkwardHandlingList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The four awkward and reefer lists, vessel-based and period-based, differ only in the DAO
		// method they call.
		List list = yardRpxDao.getVesselAwkwardHandlingList(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 입항 Reefer화물 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getVesselReeferHandlingList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The reefer list by vessel uses the same raw HashMap data map under "NameSpace".
		List list = yardRpxDao.getVesselReeferHandlingList(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 기간내 Awkward화물 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getPeriodAwkwardHandlingList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The period awkward list leaves any period keys to the caller's map.
		List list = yardRpxDao.getPeriodAwkwardHandlingList(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 기간내 Reefer화물 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getPeriodReeferHandlingList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The period reefer list leaves any period keys to the caller's map.
		List list = yardRpxDao.getPeriodReeferHandlingList(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 일자별 Awkward화물 현황 Summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getAwkwardHandlingSummary(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The awkward and reefer daily summaries pass requestMap as it stands, with no fragment
		// building.
		List list = yardRpxDao.getAwkwardHandlingSummary(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	/**
	 * 일자별 Reefer화물 현황 Summary를 조회한다.(XML Type으로 가져온다.)
	 */
	public String getReeferHandlingSummary(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		
		// The reefer summary differs from the awkward summary only in the DAO method it calls.
		List list = yardRpxDao.getReeferHandlingSummary(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	

	/**
	 * 입항 컨테이너 List를 그리드로 조회한다.
	 */
	public ArrayList<YardReportDomain> getInYardContainerListGrid(ArrayList acList ,String map) throws DataAccessException {
		// Element 0 of acList is the request map, so an empty acList throws
		// IndexOutOfBoundsException, and a non-HashMap element throws ClassCastException. The new
		// HashMap created on the line above is discarded.
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// The map argument goes straight to the DAO, and the returned list is cast to ArrayList.
		resultArrayList = (ArrayList)yardRpxDao.getInYardContainerListGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 // Each row's outrego and inrego values are passed back through their own setters, and
			 // the row is stored at the same index. The list keeps its length and order, and what
			 // this changes depends only on YardReportDomain's setters.
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setOutrego((yardReportDomain.getOutrego()));
				 yardReportDomain.setInrego(yardReportDomain.getInrego());
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}
	
	/**
	 * 입항 컨테이너 Summary List를 그리드로 조회한다.
	 */
	public Collection getInYardContainerSummaryGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// The helper writes strgroup and strselect into the caller's map object, so element 0 of
		// acList also carries the fragments after this call.
		hm = inYardContSummaryOrderSql(hm);

		return (List)yardRpxDao.getInYardContainerSummaryGrid(hm, map);
	}
	
	/**
	 * 입항 컨택이너 SUMMARY sql map에 select 와 group by 를 제어한다.
	 * 입항 컨테이너 Sumamry List를 조회한다.(XML Type으로 가져온다.) 에 적용된다.
	 * @param hm
	 * @return
	 */
	private HashMap inYardContSummaryOrderSql (HashMap hm) {

		// Each of the eight slots defaults to "" when absent. A value that is not a String throws
		// ClassCastException at the cast.
		String strid1 = (hm.get("strid1")==null) ? "" : (String)hm.get("strid1");
		String strid2 = (hm.get("strid2")==null) ? "" : (String)hm.get("strid2");
		String strid3 = (hm.get("strid3")==null) ? "" : (String)hm.get("strid3");
		String strid4 = (hm.get("strid4")==null) ? "" : (String)hm.get("strid4");
		String strid5 = (hm.get("strid5")==null) ? "" : (String)hm.get("strid5");
		String strid6 = (hm.get("strid6")==null) ? "" : (String)hm.get("strid6");
		String strid7 = (hm.get("strid7")==null) ? "" : (String)hm.get("strid7");
		String strid8 = (hm.get("strid8")==null) ? "" : (String)hm.get("strid8");
		
		String strGroup = "";
		String strSelect = "";
		
		// arrvalue lists the eight accepted codes and arrStrid the slot choices in slot order.
		// Slot order sets the column order in both fragments, and matching is case-sensitive, so
		// "OPR" adds nothing.
		ArrayList arrStrid = new ArrayList();
		ArrayList arrvalue = new ArrayList();
		
		arrvalue.add(0, "opr");
		arrvalue.add(1, "pod");
		arrvalue.add(2, "cls");
		arrvalue.add(3, "scls");
		arrvalue.add(4, "blk");
		arrvalue.add(5, "bay");
		arrvalue.add(6, "type");
		arrvalue.add(7, "comm");
		
		arrStrid.add(0, strid1);
		arrStrid.add(1, strid2);
		arrStrid.add(2, strid3);
		arrStrid.add(3, strid4);
		arrStrid.add(4, strid5);
		arrStrid.add(5, strid6);
		arrStrid.add(6, strid7);
		arrStrid.add(7, strid8);
		
		// The size is taken before the empty sentinel is appended, so the loop visits only the
		// eight real slots.
		int stridsize = arrStrid.size();
		
		arrStrid.add("");
		for(int i = 0; i < stridsize; i++) {
			// The empty entry added after slot 8 keeps get(i + 1) inside the list, so slot 8 takes
			// the same branches as the others. A comma follows a group entry only when the next
			// choice is non-empty.
			if(!"".equals(arrStrid.get(i))) {
				if(arrvalue.get(0).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// opr adds the operator column. No comma is written when the next slot is
						// empty, so choices are read as a run starting at slot 1.
						strGroup = strGroup + "CYY_CONT_OPERATOR";
					} else {
						strGroup = strGroup + "CYY_CONT_OPERATOR,";
					}
					strSelect = strSelect + "CYY_CONT_OPERATOR AS OPERATOR, ";
				} else if (arrvalue.get(1).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup = strGroup + "CYY_CONT_DISCHPORT";
					} else {
						strGroup = strGroup + "CYY_CONT_DISCHPORT,";
					}
					strSelect = strSelect + "CYY_CONT_DISCHPORT AS DISCHPORT, ";
				} else if (arrvalue.get(2).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup = strGroup + "CDY_CLSS_DESCRIPTION";
					} else {
						strGroup = strGroup + "CDY_CLSS_DESCRIPTION,";
					}
					strSelect = strSelect + "CDY_CLSS_DESCRIPTION AS CCLASS, ";
				} else if (arrvalue.get(3).equals(arrStrid.get(i)) ) {
					// scls groups by a CASE on the class code: II and TI become IMPORT, XX, TX and
					// TL become EXPORT, and any other code, including null, falls to ELSE and
					// becomes STORAGE.
					if("".equals(arrStrid.get(i+1))) {
						strGroup = strGroup + "CASE CYY_CONT_CLASS " +
												"WHEN 'II' THEN 'IMPORT' " +
												"WHEN 'TI' THEN 'IMPORT' " +
												"WHEN 'XX' THEN 'EXPORT' " +
												"WHEN 'TX' THEN 'EXPORT' " +
												"WHEN 'TL' THEN 'EXPORT' " +
												"ELSE 'STORAGE' END";
					} else {
						strGroup = strGroup + "CASE CYY_CONT_CLASS " +
												"WHEN 'II' THEN 'IMPORT' " +
												"WHEN 'TI' THEN 'IMPORT' " +
												"WHEN 'XX' THEN 'EXPORT' " +
												"WHEN 'TX' THEN 'EXPORT' " +
												"WHEN 'TL' THEN 'EXPORT' " +
												"ELSE 'STORAGE' END,";
					}
					strSelect = strSelect + "CASE CYY_CONT_CLASS " +
											 "WHEN 'II' THEN 'IMPORT' " +
											 "WHEN 'TI' THEN 'IMPORT' " +
											 "WHEN 'XX' THEN 'EXPORT' " +
											 "WHEN 'TX' THEN 'EXPORT' " +
											 "WHEN 'TL' THEN 'EXPORT' " +
											 "ELSE 'STORAGE' END AS SCLASS, ";
				} else if (arrvalue.get(4).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// blk uses the first two characters of the location and bay the first
						// five. The select side wraps them in NVL(..., ' ') while the group side
						// uses the bare SUBSTR.
						strGroup = strGroup + "SUBSTR (CYY_CONT_CLOCATION, 1, 2)";
					} else {
						strGroup = strGroup + "SUBSTR (CYY_CONT_CLOCATION, 1, 2),";
					}
					strSelect = strSelect + "NVL(SUBSTR (CYY_CONT_CLOCATION, 1, 2), ' ') AS BLOCK, ";
				} else if (arrvalue.get(5).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup = strGroup + "SUBSTR (CYY_CONT_CLOCATION, 1, 5)";
					} else {
						strGroup = strGroup + "SUBSTR (CYY_CONT_CLOCATION, 1, 5),";
					}
					strSelect = strSelect + "NVL(SUBSTR (CYY_CONT_CLOCATION, 1, 5), ' ') AS BAY, ";
				} else if (arrvalue.get(6).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// type groups by container type, and the select shows ' ' where the type
						// is null.
						strGroup = strGroup + "CYY_CONT_CONTTYPE";
					} else {
						strGroup = strGroup + "CYY_CONT_CONTTYPE,";
					}
					strSelect = strSelect + "NVL(CYY_CONT_CONTTYPE, ' ') AS CONTTYPE, ";
					
				} else if (arrvalue.get(7).equals(arrStrid.get(i)) ) {
					// comm adds the commodity name, choosing the comma by the same next-slot test
					// as the other codes.
					strGroup = strGroup + ("".equals(arrStrid.get(i+1)) ? "CDC_CMMD_NAME" : "CDC_CMMD_NAME,");
					strSelect = strSelect + "NVL(CDC_CMMD_NAME, ' ') AS COMMDITY, ";
				}
			} else if(!"".equals(arrStrid.get(i)) && i == 7) {
				strGroup = strGroup + "CDC_CMMD_NAME";
				strSelect = strSelect + "NVL(CDC_CMMD_NAME, ' ') AS COMMDITY, ";
			}
			
		}
			
		// Example: strid1 = "opr", strid2 = "blk", others empty gives strgroup
		// "CYY_CONT_OPERATOR,SUBSTR (CYY_CONT_CLOCATION, 1, 2)" and strselect "CYY_CONT_OPERATOR
		// AS OPERATOR, NVL(SUBSTR (CYY_CONT_CLOCATION, 1, 2), ' ') AS BLOCK, ". With no slots set,
		// both are "". A repeated code adds its column twice.
		hm.put("strgroup", strGroup);
		hm.put("strselect", strSelect);
		return hm;
	}
	
	/**
	 * Storage 컨테이너 List를 그리드로 조회한다.
	 */
	public Collection getStorageContainerListGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// The storage grid list passes element 0 of acList to the DAO with no fragment building.
		return (List)yardRpxDao.getStorageContainerListGrid(hm, map);
	}
	
	/**
	 * Storage 컨테이너 Summary List를 그리드로 조회한다.
	 */
	public Collection getStorageContainerSummaryGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		// The fragments are written into element 0 of acList and that same map is passed to the
		// DAO.
		hm = storageContSumOrderSql(hm);
		return (List)yardRpxDao.getStorageContainerSummaryGrid(hm, map);
	}
	
	/**
	 * Storage 컨테이너 Summary  select, group by수정
	 * @param hm
	 * @return
	 */
	private HashMap storageContSumOrderSql (HashMap hm) {
		
		// Same eight slots and defaults as the in-yard helper. Only the column expressions and
		// aliases differ.
		String strid1 = (hm.get("strid1")==null) ? "" : (String)hm.get("strid1");
		String strid2 = (hm.get("strid2")==null) ? "" : (String)hm.get("strid2");
		String strid3 = (hm.get("strid3")==null) ? "" : (String)hm.get("strid3");
		String strid4 = (hm.get("strid4")==null) ? "" : (String)hm.get("strid4");
		String strid5 = (hm.get("strid5")==null) ? "" : (String)hm.get("strid5");
		String strid6 = (hm.get("strid6")==null) ? "" : (String)hm.get("strid6");
		String strid7 = (hm.get("strid7")==null) ? "" : (String)hm.get("strid7");
		String strid8 = (hm.get("strid8")==null) ? "" : (String)hm.get("strid8");
		
		// StringBuffers are converted with toString at the end, so the map receives Strings,
		// unlike makeHashMap, which stores the buffers themselves.
		StringBuffer strGroup = new StringBuffer();
		StringBuffer strSelect = new StringBuffer();
		
		ArrayList arrStrid = new ArrayList();
		ArrayList arrvalue = new ArrayList();
		
		arrvalue.add(0, "opr");
		arrvalue.add(1, "pod");
		arrvalue.add(2, "cls");
		arrvalue.add(3, "scls");
		arrvalue.add(4, "blk");
		arrvalue.add(5, "bay");
		arrvalue.add(6, "type");
		arrvalue.add(7, "comm");
		
		arrStrid.add(0, strid1);
		arrStrid.add(1, strid2);
		arrStrid.add(2, strid3);
		arrStrid.add(3, strid4);
		arrStrid.add(4, strid5);
		arrStrid.add(5, strid6);
		arrStrid.add(6, strid7);
		arrStrid.add(7, strid8);
		
		int stridsize = arrStrid.size();
		
		arrStrid.add("");
		for(int i = 0; i < stridsize; i++) {
			if(!"".equals(arrStrid.get(i))) {
				// Container columns are qualified with alias G, location with A and commodity with
				// B. CDY_CLSS_DESCRIPTION has no alias.
				if(arrvalue.get(0).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("G.CYC_CONT_OPERATOR");
					} else {
						strGroup.append("G.CYC_CONT_OPERATOR,");
					}
					strSelect.append("G.CYC_CONT_OPERATOR AS OPERATOR, ");
				} else if (arrvalue.get(1).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("G.CYC_CONT_DISCHPORT");
					} else {
						strGroup.append("G.CYC_CONT_DISCHPORT,");
					}
					strSelect.append("G.CYC_CONT_DISCHPORT AS DISCHPORT, ");
				} else if (arrvalue.get(2).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("CDY_CLSS_DESCRIPTION");
					} else {
						strGroup.append("CDY_CLSS_DESCRIPTION,");
					}
					// The cls column is aliased CLASS here, while the in-yard helper uses CCLASS.
					strSelect.append("CDY_CLSS_DESCRIPTION AS CLASS, ");
				} else if (arrvalue.get(3).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// The scls CASE maps the same codes as the in-yard helper, but reads
						// G.CYC_CONT_CLASS.
						strGroup.append("CASE G.CYC_CONT_CLASS "+
								 		"WHEN 'II' THEN 'IMPORT' " +
								 		"WHEN 'TI' THEN 'IMPORT' " +
								 		"WHEN 'XX' THEN 'EXPORT' " +
								 		"WHEN 'TX' THEN 'EXPORT' " +
								 		"WHEN 'TL' THEN 'EXPORT' " +
								 		"ELSE 'STORAGE' END");
					} else {
						strGroup.append("CASE G.CYC_CONT_CLASS " +
										"WHEN 'II' THEN 'IMPORT' " +
										"WHEN 'TI' THEN 'IMPORT' " +
										"WHEN 'XX' THEN 'EXPORT' " +
										"WHEN 'TX' THEN 'EXPORT' " +
										"WHEN 'TL' THEN 'EXPORT' " +
								 		"ELSE 'STORAGE' END,");
					}
					strSelect.append("CASE G.CYC_CONT_CLASS " +
									 "WHEN 'II' THEN 'IMPORT' " +
									 "WHEN 'TI' THEN 'IMPORT' " +
									 "WHEN 'XX' THEN 'EXPORT' " +
									 "WHEN 'TX' THEN 'EXPORT' " +
									 "WHEN 'TL' THEN 'EXPORT' " +
									 "ELSE 'STORAGE' END AS SCLASS, ");
				} else if (arrvalue.get(4).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// The block and bay expressions here have no NVL wrapper, so a null
						// location stays null in the select.
						strGroup.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 2)");
					} else {
						strGroup.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 2),");
					}
					strSelect.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 2) AS BLOCK, ");
				} else if (arrvalue.get(5).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 5)");
					} else {
						strGroup.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 5),");
					}
					strSelect.append("SUBSTR (A.CYC_CONT_CLOCATION, 1, 5) AS BAY, ");
				} else if (arrvalue.get(6).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("G.CYC_CONT_CONTTYPE");
					} else {
						strGroup.append("G.CYC_CONT_CONTTYPE,");
					}
					strSelect.append("G.CYC_CONT_CONTTYPE AS CONTTYPE, ");
				} else if (arrvalue.get(7).equals(arrStrid.get(i)) ) {
					// comm adds B.CDC_CMMD_NAME, with the comma again decided by whether the next
					// slot is filled.
					strGroup.append("".equals(arrStrid.get(i+1)) ? "B.CDC_CMMD_NAME" : "B.CDC_CMMD_NAME,");
					strSelect.append("B.CDC_CMMD_NAME AS COMMDITY, ");
				}
			}else if(!"".equals(arrStrid.get(i)) && i == 7){
					strGroup.append("B.CDC_CMMD_NAME");
					strSelect.append("B.CDC_CMMD_NAME AS COMMDITY, ");
			}
			
		}
		
		// Example: strid1 = "blk", strid2 = "bay" gives strgroup "SUBSTR (A.CYC_CONT_CLOCATION, 1,
		// 2),SUBSTR (A.CYC_CONT_CLOCATION, 1, 5)" and a strselect that ends in "AS BAY, ".
		hm.put("strgroup", strGroup.toString());
		hm.put("strselect", strSelect.toString());
		
		return hm;
	}
	
	/**
	 * 블럭 점유 현황 list를 조회한다.(GRID)
	 * requestmap의 opt의 값에 따라 실행할 SQL문이 달라진다.
	 * block, operator, pod 세가지 경우이다.
	 */
	public Collection getBlcokStackingSummaryListGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// A missing opt becomes "". Only "block", "operator" or "pod" selects a query; any other
		// value returns null.
		String opt = (hm.get("opt")==null) ? "" : (String)hm.get("opt");
		
		List list = null;
		if("block".equals(opt)) {
			// The map argument is not used here. Each branch names its own statement id for the
			// DAO.
			list = (List) yardRpxDao.getBlcokStackingSummaryListBlockGrid(hm, "YardReport.selectBlockStackingSummaryListBlockGrid");
		} else if ("operator".equals(opt)) {
			list = (List) yardRpxDao.getBlockStackingSummaryListOperatorGrid(hm, "YardReport.selectBlockStackingSummaryListOperatorGrid");
		} else if ("pod".equals(opt)) {
			list = (List) yardRpxDao.getBlcokStackingSummaryListPODGrid(hm, "YardReport.selectBlockStackingSummaryListPODGrid");
		}
		
		return list;
	}
	
	/**
	 * 기간 야드 장치 현황을 list를 조회한다.(GRID)
	 */
	public Collection getGroundSlotOccupancyListGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// The ground-slot grid passes element 0 unchanged. No day count or month text is derived
		// here, unlike the XML variant.
		return (List)yardRpxDao.getGroundSlotOccupancyListGrid(hm, map);
	}
	
	/**
	 * Day Count를 List로 조회한다.(GRID)
	 */
	public Collection getDayCountGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		// The day-count grid passes element 0 of acList to the DAO as it is.
		return (List)yardRpxDao.getDayCountGrid(hm, map);
	}

	/**
	 * 미완 재삭 내역 리스트를 조회한다.(GIY)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListGIYGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// The result is cast to ArrayList and each row's regono is passed back through setRegono
		// at the same index. The same loop appears in all seven incompleted-container Grid
		// methods.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListGIYGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}

	/**
	 * 미완 재삭 내역 리스트를 조회한다.(QYG)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListQYGGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// QYG grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListQYGGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}
	
	/**
	 * 미완 재삭 내역 리스트를 조회한다.(OYG)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListOYGGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// OYG grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListOYGGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}
	
	/**
	 * 미완 재삭 내역 리스트를 조회한다.(OYS)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListOYSGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// OYS grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListOYSGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}
	
	/**
	 * 미완 재삭 내역 리스트를 조회한다.(SDY)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListSDYGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// SDY grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListSDYGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}

	/**
	 * 미완 재삭 내역 리스트를 조회한다.(GIS)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListGISGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// GIS grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListGISGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}
	
	/**
	 * 미완 재삭 내역 리스트를 조회한다.(SDG)GRID
	 */
	public ArrayList<YardReportDomain> getIncompletedContainerListSDGGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		ArrayList<YardReportDomain> resultArrayList = new ArrayList<YardReportDomain>();
		YardReportDomain yardReportDomain = new YardReportDomain();
		
		// SDG grid: same regono round-trip over the rows, with list length and order kept.
		resultArrayList = (ArrayList)yardRpxDao.getIncompletedContainerListSDGGrid(hm, map);
		
		int resultSize = resultArrayList.size();
		
		if(resultArrayList != null && resultSize > 0) {
			 for(int i = 0; i < resultSize; i++) {
				 yardReportDomain = resultArrayList.get(i);
				 yardReportDomain.setRegono((yardReportDomain.getRegono()));
				 
				 resultArrayList.set(i, yardReportDomain);
			 }
		}
		return resultArrayList;
	}

	/**
	 * 각 선박별 잔존 yard volume를 조회한다.(GRID)
	 */
	public Collection getRemainYardVolumeofEachVesselGrid(ArrayList acList ,String map) throws DataAccessException {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		// The remaining-volume grid passes element 0 of acList through unchanged.
		return (List)yardRpxDao.getRemainYardVolumeofEachVesselGrid(hm, map);
	}
	
	/**
	 * 기간내 Movement 현황 List를 조회한다.(XML Type으로 가져온다.)
	 */
	public String selectMovementList(HashMap map) {
		String xBlock = "";
		
		// A missing multiBlock is stored as "". There is no check for the text "null" here, unlike
		// in the block-stacking reports.
		if(map.get("multiBlock") == null){
			map.put("multiBlock", xBlock);
		} else {
			xBlock = (String) map.get("multiBlock");
			String block[] = xBlock.split(",");
			// The DAO receives a String array, not an ArrayList. An empty string splits to a
			// single empty element.
			map.put("multiBlock", block);
		}
		
		List<String> list = yardRpxDao.selectMovementList(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		// The key is present after the branch above, so the comma text, or "", is written back
		// before XmlMaker runs.
		if(map.get("multiBlock") != null)
			map.put("multiBlock", xBlock);
			
		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * The movement grid gets element 0 of the list with no multiBlock conversion, so the DAO sees
	 * whatever value the caller stored there.
	 */
	public ArrayList selectMovementListGrid(ArrayList arrayList){
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		return yardRpxDao.selectMovementListGrid(map);
	}

	/**
	 * Same multiBlock handling as selectMovementList: split into an array for the query, text
	 * restored before the XML is built.
	 */
	public String selectMovementSummary(HashMap map) {
		String xBlock = "";
		
		if(map.get("multiBlock") == null){
			map.put("multiBlock", xBlock);
		} else {
			xBlock = (String) map.get("multiBlock");
			String block[] = xBlock.split(",");
			map.put("multiBlock", block);
		}
		
		// The summary query runs while multiBlock still holds the split array.
		List<String> list = yardRpxDao.selectMovementSummary(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("NameSpace", list);
		
		if(map.get("multiBlock") != null)
			map.put("multiBlock", xBlock);
			
		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * The summary grid passes element 0 of the list straight to the DAO.
	 */
	public ArrayList<MovementSummaryListDomain> selectMovementSummaryGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		return yardRpxDao.selectMovementSummaryGrid(map);
	}
	
	/**
	 * The rows go under "OverstorageContainerList" rather than "NameSpace", and the map is passed
	 * as it stands.
	 */
	public String selectOverstorageContainerListInYard(HashMap map) {
		List<String> list = yardRpxDao.selectOverstorageContainerListInYard(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerList", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * The over-storage grid list passes element 0 of the list to the DAO with no fragment
	 * building.
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListInYardGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		return yardRpxDao.selectOverstorageContainerListInYardGrid(map);
	}
	
	public String selectOverstorageContainerListAll(HashMap map) {
		// The All list differs from the InYard list only in the DAO method it calls.
		List<String> list = yardRpxDao.selectOverstorageContainerListAll(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerList", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListAllGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		return yardRpxDao.selectOverstorageContainerListAllGrid(map);
	}
	
	public String selectOverstorageContainerListPeriod(HashMap map) {
		// The Period list differs from the InYard list only in the DAO method it calls.
		List<String> list = yardRpxDao.selectOverstorageContainerListPeriod(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerList", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListPeriodGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		// The Period grid list passes element 0 of the list through unchanged.
		return yardRpxDao.selectOverstorageContainerListPeriodGrid(map);
	}
	
	/**
	 * Overstorage 컨테이너 Summary의 select 와 group by 를 map에 설정한다.
	 */
	public HashMap makeHashMap (HashMap map) {
		
		// Overstorage variant with six slots and the codes opr, vsl, cls, pod, comm and type. An
		// empty entry added after the six slots keeps get(i + 1) inside the list, and type
		// appends the container status column. Example: strid1 =
		// "cls", strid2 = "pod" gives strgroup "b.cyc_cont_class,b.cyc_cont_dischport" and
		// strselect "b.cyc_cont_class AS CLS, b.cyc_cont_dischport AS POD, ".
		String strid1 = (map.get("strid1")==null) ? "" : (String)map.get("strid1");
		// Only six slots are read, so strid7 and strid8 play no part in the result.
		String strid2 = (map.get("strid2")==null) ? "" : (String)map.get("strid2");
		String strid3 = (map.get("strid3")==null) ? "" : (String)map.get("strid3");
		String strid4 = (map.get("strid4")==null) ? "" : (String)map.get("strid4");
		String strid5 = (map.get("strid5")==null) ? "" : (String)map.get("strid5");
		String strid6 = (map.get("strid6")==null) ? "" : (String)map.get("strid6");
		
		StringBuffer strGroup = new StringBuffer();
		StringBuffer strSelect = new StringBuffer();
		
		ArrayList arrStrid = new ArrayList();
		ArrayList arrvalue = new ArrayList();
		
		// These six codes are the only ones recognised here. Codes such as blk or bay, accepted by
		// the other helpers, add nothing.
		arrvalue.add(0, "opr");
		arrvalue.add(1, "vsl");
		arrvalue.add(2, "cls");
		arrvalue.add(3, "pod");
		arrvalue.add(4, "comm");
		arrvalue.add(5, "type");
		
		arrStrid.add(0, strid1);
		arrStrid.add(1, strid2);
		arrStrid.add(2, strid3);
		arrStrid.add(3, strid4);
		arrStrid.add(4, strid5);
		arrStrid.add(5, strid6);
		
		arrStrid.add("");
		// The bound includes the sentinel, so the loop runs seven times. The sentinel fails the
		// first test, so get(i + 1) is never reached past the end.
		for(int i = 0; i < arrStrid.size(); i++) {
			if(!"".equals(arrStrid.get(i))) {
				if(arrvalue.get(0).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("b.cyc_cont_operator" );
					} else {
						strGroup.append("b.cyc_cont_operator" + ",");
					}
					strSelect.append("b.cyc_cont_operator" + " AS OPER, ");
				} else if (arrvalue.get(1).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						// vsl groups by out-vessel joined with '-' to out-voyage when the
						// out-vessel is not null, and by in-vessel joined with in-voyage
						// otherwise.
						strGroup.append("CASE WHEN b.cyc_cont_outvessel IS NOT NULL THEN b.cyc_cont_outvessel || \'-\' || b.cyc_cont_outvoyage ELSE b.cyc_cont_invessel || \'-\' || b.cyc_cont_invoyage END" );
					} else {
						strGroup.append("CASE WHEN b.cyc_cont_outvessel IS NOT NULL THEN b.cyc_cont_outvessel || \'-\' || b.cyc_cont_outvoyage ELSE b.cyc_cont_invessel || \'-\' || b.cyc_cont_invoyage END" + ",");
					}
					// The select side repeats the same CASE and names it VVD without AS.
					strSelect.append("CASE WHEN b.cyc_cont_outvessel IS NOT NULL THEN b.cyc_cont_outvessel || \'-\' || b.cyc_cont_outvoyage ELSE b.cyc_cont_invessel || \'-\' || b.cyc_cont_invoyage END" + " VVD, ");
				} else if (arrvalue.get(2).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("b.cyc_cont_class" );
					} else {
						strGroup.append("b.cyc_cont_class" + ",");
					}
					strSelect.append("b.cyc_cont_class" + " AS CLS, ");
				} else if (arrvalue.get(3).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("b.cyc_cont_dischport" );
					} else {
						strGroup.append("b.cyc_cont_dischport" + ",");
					}
					strSelect.append("b.cyc_cont_dischport" + " AS POD, ");
				} else if (arrvalue.get(4).equals(arrStrid.get(i)) ) {
					if("".equals(arrStrid.get(i+1))) {
						strGroup.append("b.cyc_cont_commodity");
					} else {
						strGroup.append("b.cyc_cont_commodity" + ",");
					}
					strSelect.append("b.cyc_cont_commodity" + " AS COMM, ");
				} else if (arrvalue.get(5).equals(arrStrid.get(i)) ) {
					// type maps to the container status column, which the select names FM.
					strGroup.append("".equals(arrStrid.get(i+1)) ? "b.cyc_cont_status" : "b.cyc_cont_status,");
					strSelect.append("b.cyc_cont_status" + " AS FM, ");
				}
			} else if(!"".equals(arrStrid.get(i)) && i == 5) {
				strGroup.append("b.cyc_cont_status");
				strSelect.append("b.cyc_cont_status" + " AS FM, ");
			}
			
		}
		
		// The StringBuffer objects themselves are stored under these keys, not their string
		// values.
		map.put("strgroup", strGroup);
		map.put("strselect", strSelect);
		
		return map;
	}
	
	public String selectOverstorageContainerSummaryInYard(HashMap map) {
		// The XML summary does not call makeHashMap. Its rows go under
		// "OverstorageContainerSummary".
		List<String> list = yardRpxDao.selectOverstorageContainerSummaryInYard(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerSummary", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryInYardGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		// The fragments are written into element 0 of the list, and that same map is then passed
		// to the grid query.
		map = makeHashMap (map);
		
		return yardRpxDao.selectOverstorageContainerSummaryInYardGrid(map);
	}
	
	public String selectOverstorageContainerSummaryAll(HashMap map) {
		// The All summary differs from the InYard summary only in the DAO method it calls.
		List<String> list = yardRpxDao.selectOverstorageContainerSummaryAll(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerSummary", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryAllGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		// Same fragment building as the InYard grid summary, before the All query runs.
		map = makeHashMap (map);
		
		return yardRpxDao.selectOverstorageContainerSummaryAllGrid(map);
	}
	
	public String selectOverstorageContainerSummaryPeriod(HashMap map) {
		// The Period summary differs from the InYard summary only in the DAO method it calls.
		List<String> list = yardRpxDao.selectOverstorageContainerSummaryPeriod(map);
		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("OverstorageContainerSummary", list);
		
		return xUtil.XmlMaker(map, dataMap);
	}
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryPeriodGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		
		// Same fragment building as the InYard grid summary, before the Period query runs.
		map = makeHashMap (map);
		
		return yardRpxDao.selectOverstorageContainerSummaryPeriodGrid(map);
	}
}
