/*
 * Service over PickUpRuleDao for pick-up rules: list reads pass through, and saving stamps a
 * date-time value, then inserts or updates by the rule's sequence key.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.PickUpRuleDao;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PickUpRuleImpl implements PickUpRuleService {
	private PickUpRuleDao pickUpRuleDao;

	public void setPickUpRuleDao(		PickUpRuleDao pickUpRuleDao	) 		{		this.pickUpRuleDao = pickUpRuleDao;	}
	
	/** Object to Interface 리스트 데이터를 조회한다. */
	public ArrayList getListData(HashMap hm, String sqlMap) {
		
		
		return	pickUpRuleDao.getListData(hm, sqlMap);
	}

	/** Object to Interface 리스트 데이터를 저장한다. */
	public void saveData(String selectSql, HashMap<String, Object> hm) {
		
		// Day value followed by the time zero-padded to six digits, e.g. a time of 93005 becomes
		// "093005".
		hm.put("cypMpickAtvdatetime", Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime()));
		// An empty sequence marks a new rule and inserts; a null or any other value updates.
		if("".equals(hm.get("cypMpickSeq"))){
			pickUpRuleDao.insertPickUpRule(hm);
		}else{
			pickUpRuleDao.updatePickUpRule(hm);
		}
	}
	
	/** Object to Interface 리스트 데이터를 삭제한다. */
	public void deleteData(HashMap hm) {
		pickUpRuleDao.deletePickUpRule(hm);
	}
}
