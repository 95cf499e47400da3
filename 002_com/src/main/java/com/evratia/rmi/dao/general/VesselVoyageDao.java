package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.VesselVoyageDomain;

import java.util.ArrayList;

public interface VesselVoyageDao {
	
	// 작업 정보 목록을 가져옴
	public ArrayList<VesselVoyageDomain> getListVsbVoyage();
	
	public VesselVoyageDomain getVsbVoyage(VesselVoyageDomain domain);
	
	// 작업 정보를 추가함
	public void insertVsbVoyage(VesselVoyageDomain domain);
	
	// 해당 작업 정보를 갱신함
	public void updateVsbVoyage(VesselVoyageDomain domain);
	
	// 해당 작업 정보를 삭제함
	public void deleteVsbVoyage(VesselVoyageDomain domain);
	
	/**
	 * The parameters are positional strings. The implementation stores the third as the vessel and
	 * the fourth as the status filter.
	 */
	public ArrayList<VesselVoyageDomain> getListVsbVoyageDuration(String startDate, String endDate, String vesselCode, String status);
}
