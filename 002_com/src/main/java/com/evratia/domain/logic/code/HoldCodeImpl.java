/*
 * Reads and writes hold codes through HoldCodeDao, which must be set with setHoldCodeDao first.
 * The two list methods wrap the DAO's rows in a ResultDataDomain. They mark success and attach the
 * rows when there are any, and otherwise mark failure with the WN038 message for HoldCode. Insert,
 * update and delete pass the domain and the caller's sql string to the DAO unchanged and return
 * nothing.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.HoldCodeDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.HoldCodeDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class HoldCodeImpl implements HoldCodeService
{
	private HoldCodeDao holdCodeDao = null;
	private HoldCodeDomain holdCodeDomain;
	
	
	
	public void setHoldCodeDao(HoldCodeDao holdCodeDao)
	{
		this.holdCodeDao = holdCodeDao;
	}

	/**
	 * 
	 * 화면 목록 가져오기
	 * @return ResultDataDomain
	 */
	public ResultDataDomain getListData() throws DataAccessException
	{
		ArrayList arrResult = new ArrayList();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		arrResult = holdCodeDao.getListData();
		
		// A null list and an empty list are treated the same: no data is attached, only the WN038
		// message.
		if (arrResult != null && arrResult.size() > 0)
		{
			resultDataDomain.setSuccess(true);
			resultDataDomain.setResultData(arrResult);
		}
		else
		{
			resultDataDomain.setSuccess(false);
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","HoldCode");
			resultDataDomain.setMessageVO(msgDomain);
		}
		
		return resultDataDomain;
	}
	
	
	/**
	 * Hold Code 저장
	 * @param Hold CodeDomain
	 * @throws DataAccessException
	 */	
	public void insertData(HoldCodeDomain holdCodeDomain,String sql)
			throws DataAccessException {
		// The sql string is passed through untouched; HoldCodeDao decides how it is used.
		holdCodeDao.insertData(holdCodeDomain,sql);
	}	
	
	
	/**
	 * Hold Code 저장
	 * @param Hold CodeDomain
	 * @throws DataAccessException
	 */	
	public void updateData(HoldCodeDomain holdCodeDomain,String sql)
			throws DataAccessException {
		holdCodeDao.updateData(holdCodeDomain,sql);
	}	
	
	/**
	 * Hold Code 삭제
	 * @param Hold CodeDomain
	 * @throws DataAccessException
	 */	
	public void deleteData(HoldCodeDomain holdCodeDomain,String sql)
			throws DataAccessException {
		holdCodeDao.deleteData(holdCodeDomain,sql);
	}	
	
	
	/**
	 * 
	 * 화면 목록 가져오기
	 * @param HoldCodeDomain
	 * @return ResultDataDomain
	 */
	public ResultDataDomain getPopupListData(HoldCodeDomain holdCodeDomain) throws DataAccessException
	{
		ArrayList arrResult = new ArrayList();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		// Same result rules as getListData, but the rows come from a query driven by the given
		// domain.
		arrResult = holdCodeDao.getPopupListData(holdCodeDomain);
		
		if (arrResult != null && arrResult.size() > 0 )
		{
			resultDataDomain.setSuccess(true);
			resultDataDomain.setResultData(arrResult);
		}
		else
		{
			resultDataDomain.setSuccess(false);
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","HoldCode");
			resultDataDomain.setMessageVO(msgDomain);
		}
		
		return resultDataDomain;
	}
	
	
	
}
