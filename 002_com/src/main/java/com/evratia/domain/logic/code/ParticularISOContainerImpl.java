/*
 * Registers a container ISO code: it resolves the system ISO value for the given ISO code, then
 * updates the container record when one already exists or inserts it otherwise. Outcomes come back
 * in ResultDataDomain rather than as exceptions: an unresolved ISO code gives message EN019, and
 * any exception gives EN001 carrying the exception text, both with success false.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.ParticularISOContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.NullChecker;

/**
* @Class Name : ParticularISOContainerImpl.java
* @Description : ParticularISOContainer Logic Implements
*/
public class ParticularISOContainerImpl implements ParticularISOContainerService{
	
	private ParticularISOContainerDao particularISOContainerDao;

	public void setParticularISOContainerDao(
			ParticularISOContainerDao particularISOContainerDao) {
		this.particularISOContainerDao = particularISOContainerDao;
	}

	
	public ResultDataDomain insertCdsContainerISO(CdsContainerDomain cdsContainerDomain) throws Exception {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		try{
	        //[UI X] iso코드로부터 sysiso 조회
			String sysIso = particularISOContainerDao.getSysIsoFromIsoCode(cdsContainerDomain);
			// Stops before any write when the lookup is empty after NullChecker.fixNullString,
			// putting the new ISO code into the message with the #val# token.
			if(NullChecker.fixNullString(sysIso).equals("")){
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("EN019", "#val#",cdsContainerDomain.getNewiso()));
				resultDataDomain.setSuccess(false);
				return resultDataDomain;
			}
			// The resolved value is set on the caller's domain object, which the count, update and
			// insert below all receive.
			cdsContainerDomain.setSysiso(sysIso);
			
			//[UI Y] 기 등록여부 확인 후 등록 처리
			
			int cnt = particularISOContainerDao.getCountCdsContainer(cdsContainerDomain);
			if(cnt > 0){
				particularISOContainerDao.updateCdsContainerIso(cdsContainerDomain);
			}else{
				particularISOContainerDao.insertCdsContainer(cdsContainerDomain);
			}
			
		}catch(Exception e){
			resultDataDomain.setSuccess(false);
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			msgDomain.setMsgContent(e.getMessage());
			resultDataDomain.setMessageVO(msgDomain);
		}

		return resultDataDomain;
	}
}
