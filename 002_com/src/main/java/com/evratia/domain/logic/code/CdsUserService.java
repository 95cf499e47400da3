/*
 * Declares the user service contract: CDS_USER listing, detail and writes, id lookup, login,
 * password change, bond-area check and per-user-type menu lists. CdsUserImpl implements it by
 * delegating to DAOs.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsProgramDomain;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.rmi.domain.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public interface CdsUserService
{

	//CDS_USER 조회하기
	public ArrayList getListCdsUser(HashMap arg) throws Exception;
	
	//CDS_USER 가져오기
	public CdsUserDomain getCdsUser(CdsUserDomain cdsUserDomain) throws Exception;
	
	//CDS_USER INSERT
	public ResultDataDomain insertCdsUser(CdsUserDomain cdsUserDomain) throws Exception;

	//CDS_USER UPDATE
	public ResultDataDomain updateCdsUser(CdsUserDomain cdsUserDomain) throws Exception;
	
	//CDS_USER SAVE
	public void saveCdsUser(CdsUserDomain cdsUserDomain) throws Exception;
	
	//CDS_USER DELETE
	public void deleteCdsUser(CdsUserDomain cdsUserDomain) throws Exception;
	
	/**
	 * CdsUserImpl.insertCdsUser reuses this lookup to reject an id that already exists.
	 */
	public CdsUserDomain selectUser(String userId) throws Exception;
	
	public UserSession userAuthentication(String userID, String passwd) throws Exception;
	
	/**
	 * In CdsUserImpl the result is "1" when the old password matched and the change was written,
	 * and "2" otherwise.
	 */
	public String changeUserPwd(HashMap hm) throws Exception;
	
	public String selectUserBondArea() throws Exception;
	
	public ArrayList<CdsProgramDomain> getListWebMenu(HashMap arg) throws Exception;
	
	public HashMap<String, CdsProgramDomain> getListOpusMenu(HashMap arg) throws Exception;	
	
	public CdsUserDomain getWebUser(String webuserid) throws Exception;	
	
}
