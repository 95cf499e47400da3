/*
 * Declares container data correction operations. updateDataCorrection takes the edited snapshot
 * and the snapshot the user started from, so an implementation can check the stored row before
 * writing.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;

import java.util.ArrayList;
import java.util.HashMap;

public interface DataCorrectionService {

	public ResultDataDomain getContainerInfo(HashMap<?, ?> hm) throws Exception;
	
	public ArrayList<?> getListISO();
	
	public ResultDataDomain updateDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception;
	
	public void deleteDataCorrection(HashMap<?, ?> hm) throws Exception;

}
