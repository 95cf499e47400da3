/*
 * Declares the customs report queries that CustomRpxImpl serves, each taking query parameters plus
 * a header map and returning XML text.
 */
package com.evratia.domain.logic.customs;

import java.util.ArrayList;
import java.util.HashMap;

// 각 메소드는 조회 결과를 header 정보와 결합한 xml 문자열로 반환하며, 결과가 없으면 빈 문자열을 반환한다.
public interface CustomRpxService {
	/**
	 * The only method that takes a list of parameter maps; the implementation queries once per map
	 * and merges all rows into one BondList.
	 */
	public String getBondListData(ArrayList paramList, HashMap hearderMap) ;

	public String getCargoListData(HashMap paramMap ,HashMap hearderMap);

	public String getStatisticsData(HashMap paramMap, HashMap hearderMap);

	public String getStockListData(HashMap paramMap, HashMap hearderMap);

	public String getCongestionListCusData(HashMap paramMap, HashMap hearderMap);

	public String getCongestionListSysData(HashMap paramMap, HashMap hearderMap);

	public String getCongestionNoticeData(HashMap paramMap, HashMap hearderMap);

	public String getManifestListRevisionData(HashMap paramMap, HashMap hearderMap);

	public String getBondAreaChangeData(HashMap paramMap, HashMap hearderMap);

	public String getNonArrivalListData(HashMap paramMap, HashMap hearderMap);

	public String getStockListCompareData(HashMap paramMap, HashMap hearderMap);

	public String getOverStorageListData(HashMap paramMap, HashMap hearderMap);
}
