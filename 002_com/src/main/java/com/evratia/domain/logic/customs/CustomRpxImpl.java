/*
 * Turns customs report queries into XML strings: each method asks the injected CustomRpxDao for
 * rows, files the row list under one report key in a new map, and passes that map with the
 * caller's header map to XmlUtility.XmlMaker. Every method except the bond list one runs a single
 * DAO query and returns an empty string when it yields nothing. The bond list method loops over
 * several parameter maps, numbers each one, splices joined container numbers into the first row of
 * each result, and merges all rows under one key.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CustomRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class CustomRpxImpl implements CustomRpxService{

	/**
	 * Shared by every method; it stays null until setCustomRpxDao is called, and any query before
	 * that fails with a NullPointerException.
	 */
	private CustomRpxDao customRpxDao;

	public void setCustomRpxDao(CustomRpxDao customRpxDao){
		this.customRpxDao = customRpxDao;
	}


	/**
	 * Returns an empty string only when paramList is null or empty; for a non-empty list XmlMaker
	 * is always called, even when every query returned nothing, in which case it gets an empty
	 * BondList list.
	 */
	@Override
	public String getBondListData(ArrayList paramList, HashMap headerMap){
		// BL 해당 컨테이너 정보 조회
		// 넘겨받은 파라메터별로 조회 결과를 받아서 처리한다.
		XmlUtility xUtil = new XmlUtility();

		String return_value = "";
		if(paramList!=null && paramList.size()!=0){
			List editEndList = new ArrayList();
			for(int i=0;i<paramList.size();i++){
				HashMap paramMap = (HashMap)paramList.get(i);
				// Writes a 1-based sequence number into the caller's own map before querying, so
				// three maps get "1", "2" and "3"; both DAO calls below see this value.
				paramMap.put("no", String.valueOf(i+1));

				// Only the first row of each result is edited; any further rows are added
				// unchanged.
				List resultList = this.customRpxDao.getBondListData(paramMap);
				if(resultList!=null && resultList.size()!=0){
					//컨테이너부분붙히기작업
					String xmlResult = (String)resultList.get(0);

					// Runs only when the bond query returned rows, and uses the same map,
					// including its "no" value.
					List resultCntr = this.customRpxDao.getBondCNTRData(paramMap);
					if(resultCntr!=null && resultCntr.size()!=0){
						//조회된값을 문자열로 결합해야됨.
						StringBuffer sbCntrNo = new StringBuffer();
						// Joins the container values with newline separators and no trailing one,
						// so A, B and C become "A\nB\nC".
						for(int j=0;j<resultCntr.size();j++){
							sbCntrNo.append(resultCntr.get(j));
							if(j!=resultCntr.size()-1){
								sbCntrNo.append("\n");
							}
						}
						// Cuts the first row at its last closing BondList tag and closes it again
						// after a contno element, so "<BondList><x/></BondList>" becomes
						// "<BondList><x/><contno>A\nB</contno></BondList>"; a row without that tag
						// makes lastIndexOf return -1 and substring throw.
						xmlResult = xmlResult.substring(0,xmlResult.lastIndexOf("</BondList>"))+"<contno>"+sbCntrNo.toString()+"</contno></BondList>";
						resultList.set(0, xmlResult);
					}
					// Rows from all parameter maps are merged in loop order into one list.
					editEndList.addAll(resultList);
				}
			}

			HashMap listMap = new HashMap();
			listMap.put("BondList", editEndList);
			return_value = xUtil.XmlMaker(headerMap, listMap);
		}
		return return_value;
	}

	/**
	 * Runs one query; a null or empty result skips XmlMaker and returns "". DataAccessException is
	 * unchecked, so declaring it here beyond the interface is allowed, and DAO failures reach the
	 * caller.
	 */
	@Override
	public String getCargoListData(HashMap paramMap ,HashMap hearderMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getCargoListData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("CargoList", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getStatisticsData(HashMap paramMap, HashMap hearderMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getStatisticsData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("Statistics", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getStockListData(HashMap paramMap, HashMap hearderMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getStockListData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("StockList", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getCongestionListCusData(HashMap paramMap, HashMap hearderMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getCongestionListCusData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("CongestionListCus", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getCongestionListSysData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getCongestionListSysData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("CongestionListSys", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getCongestionNoticeData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getCongestionNoticeData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("CongestionNotice", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getManifestListRevisionData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getManifestListRevisionData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("ManifestListRevision", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}


	@Override
	public String getBondAreaChangeData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getBondAreaChangeData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("BondAreaChange", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getNonArrivalListData(HashMap paramMap, HashMap hearderMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getNonArrivalListData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("NonArrivalList", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	@Override
	public String getStockListCompareData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getStockListCompareData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("StockListCompare", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}

	/**
	 * As in each single-query method here, paramMap goes only to the DAO and the header map goes
	 * to XmlMaker as given.
	 */
	@Override
	public String getOverStorageListData(HashMap paramMap, HashMap hearderMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<String> resultList = this.customRpxDao.getOverStorageListData(paramMap);
		if(resultList!=null && resultList.size()!=0){
			HashMap listMap = new HashMap();
			listMap.put("OverStorageList", resultList);
			return_value = xUtil.XmlMaker(hearderMap, listMap);
		}
		return return_value;
	}
}
