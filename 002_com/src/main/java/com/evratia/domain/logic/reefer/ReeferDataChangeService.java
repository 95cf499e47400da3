package com.evratia.domain.logic.reefer;

import com.evratia.domain.reefer.ReeferDataChangeDomain;

/** 
 * ReeferDataChange 처리를 위한 인터페이스<br/>
 * <br/>
 */
public interface ReeferDataChangeService {
	
	/**
	 * CYR_DATACHANGE 입력 및 CYR_PLUGINOUT 삭제 처리<br/><br/>
	 */
	public void insert_CyrDataChange_DeleteCyrPlugInOut(ReeferDataChangeDomain reeferDataChangeDomain);
}
