/*
 * Runs seal-number change statements for containers through SqlMapClientTemplate. Generic insert,
 * update, delete and list methods execute whatever statement id the caller names with a HashMap
 * parameter, while the fixed methods build the data-change map, read the data-change sequence and
 * apply seal updates together with data-change inserts for a list of containers. No fields are
 * kept; the only shared state is the inherited template.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerDataChangeDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SealNoChangeDaoImpl extends SqlMapClientDaoSupport implements
		SealNoChangeDao {

	
	public ArrayList getListSealNoChange(HashMap map, String strQueryName) throws DataAccessException {
		ArrayList arrayList = null;
		// The caller chooses the statement, so this one method serves any list query that takes a
		// HashMap.
		arrayList = (ArrayList) getSqlMapClientTemplate().queryForList(strQueryName, map);
		return arrayList;
	}
	
	public void insertData(HashMap hm, String strQueryId)
	throws DataAccessException {
	
		getSqlMapClientTemplate().insert(strQueryId, hm);
	}

	
	public void updateData(HashMap hm, String strQueryId)
	throws DataAccessException {
	
		// updateData, updateCycData and updateVscData run the caller's statement id in exactly the
		// same way; only the id passed decides what changes.
		getSqlMapClientTemplate().update(strQueryId, hm);
	}

	
	public void updateCycData(HashMap hm, String strQueryId)
	throws DataAccessException {

		getSqlMapClientTemplate().update(strQueryId, hm);
	}

	
	public void updateVscData(HashMap hm, String strQueryId)
	throws DataAccessException {

		getSqlMapClientTemplate().update(strQueryId, hm);
	}

	
	public void deleteSealNoChange(HashMap hm, String strQueryID)
	throws DataAccessException {

		getSqlMapClientTemplate().delete(strQueryID, hm);
	}
	
	//==========ContainerDataChange==========
	  public int getDataChangeMaxSeq(String strContno, String strPoint) throws DataAccessException {
		  // contcontno and contpoint are the statement's parameter names; if the query returns
		  // null, the intValue call throws NullPointerException.
		  HashMap hm = new HashMap();
		  hm.put("contcontno", strContno);
		  hm.put("contpoint", strPoint);
		  return ((Integer)getSqlMapClientTemplate().queryForObject("SealNoChange.selectDataChangeMaxSeq", hm)).intValue();
	}
	    
	public void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException { 
		HashMap hm = new HashMap();

		// Copies eleven fields of the domain object into map keys named after its getters, so the
		// statement reads a HashMap rather than the domain object.
		hm.put("cycDataSeq", containerDataChangeDomain.getCycDataSeq());
		hm.put("cycDataFieldname", containerDataChangeDomain.getCycDataFieldname());
		hm.put("cycDataOldval", containerDataChangeDomain.getCycDataOldval());
		hm.put("cycDataNewval", containerDataChangeDomain.getCycDataNewval());
		hm.put("cycDataRemark", containerDataChangeDomain.getCycDataRemark());
		hm.put("cycDataDate", containerDataChangeDomain.getCycDataDate());
		hm.put("cycDataTime", containerDataChangeDomain.getCycDataTime());
		hm.put("cycDataApplname", containerDataChangeDomain.getCycDataApplname());
		hm.put("cycDataContno", containerDataChangeDomain.getCycDataContno());
		hm.put("cycDataPoint", containerDataChangeDomain.getCycDataPoint());
		hm.put("cycDataUserid", containerDataChangeDomain.getCycDataUserid());

		getSqlMapClientTemplate().insert("SealNoChange.insertCycDatachange", hm);
    }

	public int setBatchList(ArrayList acList, String strUserid, String insertMap, String updateMap)
	throws DataAccessException {

		int resultNum = 0;
		HashMap hm = new HashMap();

		Integer intObj = (Integer) getSqlMapClientTemplate().insert("SealNoChange.insertCycDatachange", hm);
		if(intObj == null) {
			resultNum = 1;
		}
		else {
			resultNum = intObj.intValue();
		}
		
		return resultNum;
	}
	
	public ArrayList selectEtvColdltCont(HashMap hm) throws DataAccessException {
		return (ArrayList)  getSqlMapClientTemplate().queryForList("SealNoChange.selectEtvColdltCont", hm);
	}

	public ArrayList selectCycContainer(HashMap hm) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SealNoChange.selectCycContainer", hm);
	}
	
	public void updateCycSealAndDataChg(final ArrayList list){
		//Seal변경시 DataChange Table Insert
		 getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			 public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
			 // Each map is used twice in order, first for the seal update and then for the
			 // data-change insert, so it must hold the keys both statements read; two maps give
			 // seal, change, seal, change.
			 excutor.startBatch();
			 for (int i=0; i<list.size(); i++) {
				 updateCycSeal((HashMap)list.get(i));
				 insertDataChgl((HashMap)list.get(i));
			 }
			 // executeBatch runs once after the loop, and null is returned because the template
			 // result is unused.
			 excutor.executeBatch();
			 return null;
			 }
			 });
	}
	
	public void updateCycSeal(HashMap map) throws DataAccessException {
		// Reads the same map that insertDataChgl later reads for the history row.
		getSqlMapClientTemplate().update("SealNoChange.updateCycSeal", map);
	}
	
	public void insertDataChgl(HashMap map) throws DataAccessException {
		// The data-change insert statement runs through update(), which returns a row count
		// instead of a generated key.
		getSqlMapClientTemplate().update("SealNoChange.insertCycDatachange", map);
	}
	// Duplication Check
	public String duplicationVscContainer(HashMap hm) throws DataAccessException {
		
		// Returns the single string the statement selects, or null when no row matches.
		return (String) getSqlMapClientTemplate().queryForObject("SealNoChange.duplicationVscContainer", hm);
	}
}
