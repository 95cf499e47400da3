/*
 * Repair report service that hands each parameter map to RepairRpxDao. Every list method returns
 * the DAO result unchanged. getGateInOutListRpx is the one exception: it wraps the rows in XML
 * through XmlUtility.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.RepairRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepairRpxServiceImpl implements RepairRpxService {
	/**
	 * Injected through setRepairRpxDao; every method dereferences it, so it must be set before the
	 * first call.
	 */
	private RepairRpxDao repairRpxDao;
	
	
	public void setRepairRpxDao(RepairRpxDao repairRpxDao) {
		this.repairRpxDao = repairRpxDao;
	}


	/**
	 * 수리 리스트
	 */
	@Override
	public ArrayList getRepairList(HashMap paramMap) {
		
		return repairRpxDao.getRepairList(paramMap);
	}
	
	
	/**
	 * 클리닝 리스트
	 */
	@Override
	public ArrayList getCleaningList(HashMap paramMap) {
		
		return repairRpxDao.getCleaningList(paramMap);
	}
	
	
	
	/**
	 * 수리및클리닝 리스트
	 */
	@Override
	public ArrayList getRepairaAndCleaningList(HashMap paramMap) {
		
		return repairRpxDao.getRepairaAndCleaningList(paramMap);
	}

	
	/**
	 * 정비 리스트
	 */
	@Override
	public ArrayList getSoundList(HashMap paramMap) {
		
		return repairRpxDao.getSoundList(paramMap);
	}
	
	
	/**
	 * 견적 작성 대기 리스트
	 */
	@Override
	public ArrayList getEstimateRepairList(HashMap paramMap) {
		
		return repairRpxDao.getEstimateRepairList(paramMap);
	}
	
	
	/**
	 * 적 대기 리스트(정비)
	 */
	@Override
	public ArrayList getAfterRepairList(HashMap paramMap) {
		
		return repairRpxDao.getAfterRepairList(paramMap);
	}
	
	
	/**
	 * 트레드 바이 라이너( 청구주간 )
	 */
	@Override
	public ArrayList getTrendByLinerList1(HashMap paramMap) {
		
		return repairRpxDao.getTrendByLinerList1(paramMap);
	}
	
	
	/**
	 * 라이너 볼륨 위클리
	 */
	@Override
	public ArrayList getLinerVolumeWeekList(HashMap paramMap) {
		
		return repairRpxDao.getLinerVolumeWeekList(paramMap);
	}
	
	/**
	 * Gate In/Out 리스트
	 * 결과값을 XML문자열로 반환
	 */
	@Override
	public String getGateInOutListRpx(HashMap paramMap) {
		XmlUtility xmlUtil = new XmlUtility();
		
		// Uses the DAO's XML-oriented query getGateInOutListXml, not the grid or summary query.
		List list = repairRpxDao.getGateInOutListXml(paramMap);
		
		HashMap listMap = new HashMap();
		// The key gateInOutList names this row set inside the data map given to XmlMaker.
		listMap.put("gateInOutList", list);
		
		// XmlMaker receives the original request map as well as the rows, so the request
		// parameters and the data go into the same XML string.
		return xmlUtil.XmlMaker(paramMap, listMap);
		
	}

	@Override
	public ArrayList selectGateInOutListSummary(HashMap paramMap) {
		return repairRpxDao.selectGateInOutListSummary(paramMap);
	}

}
