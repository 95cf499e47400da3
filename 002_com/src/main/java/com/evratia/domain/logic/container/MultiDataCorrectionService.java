package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads container info for batch correction, then saves the whole list with one id and
 * searchOption.
 */
public interface MultiDataCorrectionService {
	
	public ArrayList<MultiDataCorrectionDomainVO> getListContainerInfo(HashMap requestMap) throws Exception;	
	
	public ResultDataDomain saveMultiDataCorrection(ArrayList<MultiDataCorrectionDomainVO> multiList, String id, String searchOption) throws Exception;

}
