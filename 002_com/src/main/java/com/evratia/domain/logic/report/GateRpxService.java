package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate report queries that take the filter map directly; getGateInOutListRpx returns the generated
 * report text.
 */
public interface GateRpxService {
	/**
	 * Gate In/Out 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateInOutList(HashMap paramMap);
	
	/**
	 * Gate In 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateInList(HashMap paramMap);
	
	/**
	 * Gate Out 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateOutList(HashMap paramMap);
	
	/**
	 * Gate In/Out List - Carrior 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList selectGateInOutListSummary(HashMap paramMap);
	
	/**
	 * Gate In/Out RPX
	 * @return String
	 */
	public String getGateInOutListRpx(HashMap requestMap);

}
