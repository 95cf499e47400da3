package com.evratia.dao.gate;

import com.evratia.domain.gate.CopinoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Copino monitoring queries; doCopinoResend is the only method that returns a call result rather
 * than rows.
 */
public interface CopinoMonitoringDao {
	public ArrayList getListCopino();
	
	public ArrayList<CopinoDomain> getListCopinoByArgs(CopinoDomain copinoDomain);
	
	public String doCopinoResend(String receiveDate, String fileName, String fileType);
	
	
	public ArrayList getAllError(String allError);

	/**
	 * Raw HashMap: the keys it needs are fixed by the SQL map statement and are not checked here.
	 */
	public ArrayList<CopinoDomain> getCopinoErrorLog(HashMap hm);
	
	/**
	 * 
	 *  메소드 명 : getListCopinoByArgsPnc
	 *  설명 : get CopinoList By file type PNC 
	 * @param copinoDomain
	 * @return
	 */
	public ArrayList<CopinoDomain> getListCopinoByArgsPnc(CopinoDomain copinoDomain);
	
	/**
	 * 
	 *  메소드 명 : getListCopinoByArgsAllData
	 * @param copinoDomain
	 * @return
	 */
	public ArrayList<CopinoDomain> getListCopinoByArgsAllData(CopinoDomain copinoDomain);
	/**
	 * 
	 *  메소드 명 : getCyGateInInfo
	 *  설명 : 인터체인지 정보를 조회한다.
	 * @param hm
	 * @return
	 */
	public CopinoDomain getCyGateInInfo(HashMap hm) ;
	/**
	 * 
	 *  메소드 명 : getCyGateInfoRefNo
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getCyGateInfoRefNo(HashMap hm) throws DataAccessException;
	
}
