/*
 * Resolves a set of selected containers by querying up to four DAO sources in a fixed order
 * (in-yard, pre-discharge, pre-advice, then CLL) and merging their maps into one result. After
 * each source, only the containers still missing are written back into the query domain for the
 * next lookup, so later sources never see containers already found.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.dao.general.CommonContainerMasterDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonContainerMasterServiceImpl  implements CommonContainerMasterService {
	
	private CommonContainerMasterDao commonCntrMstDao;

	public void setCommonCntrMasterDao(CommonContainerMasterDao commonCntrMstDao){
		this.commonCntrMstDao = commonCntrMstDao;
	}

	public HashMap<String, CommonContainerMasterDomain>  getContainerMaster(CommonContainerMasterDomain domain) {
		// Worked case: selected {A,B,C}; in-yard finds A, so {B,C} go to pre-discharge; it finds
		// B, leaving {C}; pre-advice finds nothing, so {C} goes to the CLL lookup. The caller's
		// domain keeps the last narrowed array after return.
		HashMap<String, CommonContainerMasterDomain> map = commonCntrMstDao.getInYardCntrList(domain);
		String[] notFoundCntrArr = getNotFoundCntrList(map, domain.getSelectedContArr());
		
		if(notFoundCntrArr.length == 0) return map;
		domain.setSelectedContArr(notFoundCntrArr);
		
		HashMap<String, CommonContainerMasterDomain> preDSMap = commonCntrMstDao.getPreDischargeCntrList(domain);
		
		// A null or empty map leaves notFoundCntrArr as it was, so the same remaining containers
		// pass on to the next source.
		if(preDSMap != null && preDSMap.size() > 0) {
			map.putAll(preDSMap);
			notFoundCntrArr = getNotFoundCntrList(preDSMap, domain.getSelectedContArr());
			if(notFoundCntrArr.length == 0) return map;
		}
		
		domain.setSelectedContArr(notFoundCntrArr);
		
		HashMap<String, CommonContainerMasterDomain> preAdvMap = commonCntrMstDao.getPreadviceCntrList(domain);
		
		if(preAdvMap != null && preAdvMap.size() > 0) {
			map.putAll(preAdvMap);
			notFoundCntrArr = getNotFoundCntrList(preAdvMap, domain.getSelectedContArr());
			if(notFoundCntrArr.length == 0) return map;
		}
		
		domain.setSelectedContArr(notFoundCntrArr);
		
		HashMap<String, CommonContainerMasterDomain> cllMap = commonCntrMstDao.getCllCntrList(domain);
		
		if(cllMap != null && cllMap.size() > 0) {
			map.putAll(cllMap);
		}
		
		
		return map;
	}

	
	/**
	 * Keeps the selected ids that are not keys of the map, preserving their order and any
	 * duplicates; returns an empty array when every one is found.
	 */
	private String[] getNotFoundCntrList(HashMap<String, CommonContainerMasterDomain> map, String[] selectedCntrArr) {
		
		if(selectedCntrArr == null) return null;
		
		ArrayList<String> notFindCntrArr = new ArrayList<String>();
		
		for(int i = 0; i < selectedCntrArr.length; i++) {
			if(!map.containsKey(selectedCntrArr[i])) {
				notFindCntrArr.add(selectedCntrArr[i]);
			}
		}
		
		return notFindCntrArr.toArray(new String[notFindCntrArr.size()]);			
	}
	
	public HashMap<String, CommonContainerMasterDomain> getInYardCntrList(CommonContainerMasterDomain domain) {
		return null;
	}

	public HashMap<String, CommonContainerMasterDomain> getPreDischargeCntrList(CommonContainerMasterDomain domain) {
		return null;
	}

	public HashMap<String, CommonContainerMasterDomain> getPreadviceCntrList(CommonContainerMasterDomain domain) {
		return null;
	}
}
