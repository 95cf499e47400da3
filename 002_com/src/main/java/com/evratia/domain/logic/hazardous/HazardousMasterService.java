package com.evratia.domain.logic.hazardous;

import com.evratia.domain.hazardous.DGMasterDomain;

import java.util.ArrayList;

/**
 * No checked exceptions are declared. Implementations may still throw Spring's unchecked
 * DataAccessException.
 */
public interface HazardousMasterService {

	// DG Master
	// DG Master List를 lookup 하는 메소드
	public ArrayList getListCyhMaster();

	// DG Master를 lookup 하는 메소드
	public DGMasterDomain getCyhMaster(DGMasterDomain domain);

	// DG Master를 저장하는 메소드
	public void insertCyhMaster(DGMasterDomain domain);

	// DG Master를 수정하는 메소드
	public void updateCyhMaster(DGMasterDomain domain);

	// DG Master를 삭제하는 메소드
	public void deleteCyhMaster(DGMasterDomain domain);
}
