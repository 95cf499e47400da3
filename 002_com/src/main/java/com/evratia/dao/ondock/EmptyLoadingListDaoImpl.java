/*
 * Implements EmptyLoadingListDao with mapped statements in the EmptyLoadingList namespace plus one
 * ContainerMaster update. The batch method walks the given containers in order and inserts each
 * one. For saveType "edi" it also tags each container with the sender id and updates its container
 * record. sendEdiEmptyLoadingList returns whatever the statement leaves in the caller's map.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.EmptyContainerDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EmptyLoadingListDaoImpl extends SqlMapClientDaoSupport 
								implements EmptyLoadingListDao  {
	
	public ArrayList<EmptyContainerDomain> getListEmptyCont(EmptyContainerDomain domain) 
				throws DataAccessException {
	 return (ArrayList<EmptyContainerDomain>) getSqlMapClientTemplate().queryForList("EmptyLoadingList.selectListEmptyCont", domain);
	}
	
	public void insertEvtBookingLoad(EmptyContainerDomain domain) 
				throws DataAccessException {
		 getSqlMapClientTemplate().insert("EmptyLoadingList.insertEvtBookingLoad", domain);
	}
	
	public void insertBatchEvtBookingLoad(final ArrayList<EmptyContainerDomain> emptyAry,final HashMap hm, final String saveType) 
			throws DataAccessException {
			// Each row goes through insertEvtBookingLoad and, for edi,
			// updateCycContByEmptyLoading, the same methods used for single-row calls.
			getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor)
			throws SQLException {
				excutor.startBatch();
					for(EmptyContainerDomain emptyContainerDomain : emptyAry) {
						insertEvtBookingLoad(emptyContainerDomain);
						// saveType must be non-null, and for "edi" the map must hold a senderid
						// entry, or a NullPointerException is thrown; the remark is set on the
						// caller's own domain object.
						if(saveType.equals("edi")){ 
							emptyContainerDomain.setRemark(hm.get("senderid").toString());
							updateCycContByEmptyLoading(emptyContainerDomain);
						}
					}
				excutor.executeBatch();
				return null;
			}
		});
	}
	public void deleteEvtBookingLoad() 
			throws DataAccessException {
		// Passes null as the parameter, so the statement receives no input.
		getSqlMapClientTemplate().delete("EmptyLoadingList.deleteEvtBookingLoad", null);
	}
	
	public String sendEdiEmptyLoadingList(HashMap hm) 
			throws DataAccessException {
		// The returned value is whatever result holds in the caller's map after the call, so it
		// stays empty unless the statement sets it.
		hm.put("result", ""); 
		getSqlMapClientTemplate().queryForObject("EmptyLoadingList.funCllCreate",hm);		
		return (String)hm.get("result");
	}
	
	@Override
	public void updateCycContByEmptyLoading(
			EmptyContainerDomain emptyContOutDomain) {
		getSqlMapClientTemplate().update("ContainerMaster.updateCycContByEmptyLoading",emptyContOutDomain);
	}
}
