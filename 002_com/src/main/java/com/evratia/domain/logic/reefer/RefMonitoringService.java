/*
 * Contract for fetching monitoring information filtered by a parameter map.
 */
package com.evratia.domain.logic.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefMonitoringService {

	/**
 	 * 모니터링 정보 조회
 	 */
	public ArrayList select_Monitoring(HashMap hm);
	
	
}
