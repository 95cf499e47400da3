/*
 * Serves CDS_USER maintenance, login, password change and menu lookups by forwarding each call to
 * one of two DAOs, which must be injected through the setters before use. Insert looks the id up
 * first and refuses a duplicate with a message instead of writing. getWebUser adds a derived grant
 * flag to the loaded user. The list, detail and insert methods log failures and rethrow them,
 * while the rest let DAO exceptions pass through unlogged.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.code.ProgramListDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsProgramDomain;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.rmi.domain.UserSession;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

public class CdsUserImpl implements CdsUserService {

	/**
	 * Handles every CDS_USER query and update in this class; stays null until setCdsUserDao is
	 * called.
	 */
	private CdsUserDao userSerurityCodeDao;
	/**
	 * Used only for the web and menu lookups; set through setProgramListDao.
	 */
	private ProgramListDaoImpl programListDao;
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(LogReader.class);
	
	public void setCdsUserDao(CdsUserDao userSerurityCodeDao) throws Exception {
        try {
        	this.userSerurityCodeDao = userSerurityCodeDao;
        } catch(Exception e){
            log.error("CdsUserImpl.setCdsUserDao error",e);
            throw e;
        }
        
    }
	
	public void setProgramListDao(ProgramListDaoImpl programListDao) throws Exception {
        try {
        	this.programListDao = programListDao;
        } catch(Exception e){
            log.error("CdsUserImpl.setProgramListDao error",e);
            throw e;
        }
        
    }
	
	
	
	/**
	 * CDS_USER 목록 가져오기
	 */
	public ArrayList getListCdsUser(HashMap arg) throws Exception
	{
		try {
			return userSerurityCodeDao.getListCdsUser(arg);
        } catch(Exception e){
            log.error("CdsUserImpl.getListCdsUser error",e);
            throw e;
        }
		
	}
	/**
	 * CDS_USER 상세 가져오기
	 */
	public CdsUserDomain getCdsUser(CdsUserDomain cdsUserDomain) throws Exception
	{
		try {
			return userSerurityCodeDao.getCdsUser(cdsUserDomain);
        } catch(Exception e){
            log.error("CdsUserImpl.CdsUserDomain error",e);
            throw e;
        }
		
	}
	
	
	/**
	 * CDS_USER 입력
	 */
	public ResultDataDomain insertCdsUser(CdsUserDomain cdsUserDomain) throws Exception
	{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		try {
			// Looks the id up first, so an existing user produces the IN010 message rather than a
			// second insert.
			CdsUserDomain userDomain = userSerurityCodeDao.selectUser(cdsUserDomain.getCdsUserId());
	
			if (userDomain == null)
			{
				// The IS001 message is set before the insert runs; if the insert throws, the catch
				// rethrows and this result is never returned.
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("IS001"));
				userSerurityCodeDao.insertCdsUser(cdsUserDomain);
			}
			else
			{
				// The user id is passed along with the #val# token, and only this branch sets
				// success to false explicitly.
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("IN010","#val#",cdsUserDomain.getCdsUserId()));
				resultDataDomain.setSuccess(false);
			}
			
			return resultDataDomain;
        } catch(Exception e){
            log.error("CdsUserImpl.insertCdsUser error",e);
            throw e;
        }
		
	}
	/**
	 * CDS_USER UPDATE
	 */
	public ResultDataDomain updateCdsUser(CdsUserDomain cdsUserDomain) throws Exception
	{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// No existence check or try/catch here: IS001 is set up front, and any DAO failure reaches
		// the caller without being logged.
		resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("IS001"));
		userSerurityCodeDao.updateCdsUser(cdsUserDomain);
		return resultDataDomain;
	}
	/**
	 * CDS_USER SAVE
	 */
	public void saveCdsUser(CdsUserDomain cdsUserDomain) throws Exception
	{

		userSerurityCodeDao.saveCdsUser(cdsUserDomain);

	}
	/**
	 * CDS_USER DELETE
	 */
	public void deleteCdsUser(CdsUserDomain cdsUserDomain) throws Exception
	{

		userSerurityCodeDao.deleteCdsUser(cdsUserDomain);

	}	
	/**
	 * CDS_USER 입력시 아이디 체크
	 */
	public CdsUserDomain selectUser(String userId) throws Exception
	{
		return userSerurityCodeDao.selectUser(userId);
	}
	
	/**
	 * Bond구역 체크
	 * @exception Exception
	 */
	public String selectUserBondArea() throws Exception
	{
		return userSerurityCodeDao.getUserBondArea();
	}

	public UserSession userAuthentication(String userID, String passwd) throws Exception
	{
		return userSerurityCodeDao.userAuthentication(userID,passwd);
	}
	
	public String changeUserPwd(HashMap hm) throws Exception {
		String strRet = "";
		
		// The lookup uses the same map as the update, so a non-empty result is what allows the new
		// password to be written.
		HashMap arResult = userSerurityCodeDao.selectUserPwd(hm); 
		if(arResult.size()>0){
			userSerurityCodeDao.updateUserPwd(hm);
			
			strRet= "1"; // 변경 성공
		}
		else{
			strRet= "2"; // 변경 실패 기존 비밀번호 불일치
		}
		
		return strRet;
	}
	
	//Program User Type 별 메뉴리스트 가져오기
	public ArrayList<CdsProgramDomain> getListWebMenu(HashMap arg) throws Exception
	{
		return programListDao.getListWebMenu(arg);
	}
	
	public HashMap<String, CdsProgramDomain> getListOpusMenu(HashMap arg) throws Exception
	{
		return programListDao.getListOpusMenu(arg);
	}
	
	public CdsUserDomain getWebUser(String webuserid) throws Exception {
		CdsUserDomain cdsUserDomain = userSerurityCodeDao.getWebUser(webuserid);
		if ( cdsUserDomain != null ) {
		String counterParty  = cdsUserDomain.getPtnrcode();
			// Grant "S" goes to admins ("Y"), to users whose userchk is "I", or to partner code
			// "LU". For example, admin "N" with userchk "I" gives "S", while admin "N", userchk
			// "E" and partner "AB" give an empty grant. A null user is returned as null.
			if ("Y".equals(cdsUserDomain.getAdmin()) || 
					"I".equals(cdsUserDomain.getUserchk()) ||
					"LU".equals(counterParty) ) {
				cdsUserDomain.setWebgrant("S");
			}
		else
			cdsUserDomain.setWebgrant("");
		}
		return cdsUserDomain;
	}
}
