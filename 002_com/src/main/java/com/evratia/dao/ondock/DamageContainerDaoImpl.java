/*
 * Runs container damage data access over iBATIS: each method passes its argument to one mapped
 * statement in the DamageContainer namespace. It does this through the template inherited from
 * SqlMapClientDaoSupport, which needs a SqlMapClient set before the first call. No state is shared
 * between calls. Deletes and updates return affected-row counts. Integer lookups turn a missing
 * value into -1, except selectMaxContPoint, which reports 0. selectDamageContainer picks its
 * statement from the map's option entry.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.ondock.DamageContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DamageContainerDaoImpl 
		extends SqlMapClientDaoSupport
		implements DamageContainerDao {
	
	/**
	 * Returns the number of rows the delete removed, so 0 means nothing matched the map's keys.
	 */
	public int deleteCycDamage(HashMap DamageHashMap) throws DataAccessException {
		int intResult 	= 0;
		intResult 		= getSqlMapClientTemplate().delete("DamageContainer.deleteCycDamage",DamageHashMap);
		return intResult;
	}
	public int insertCycDamage(HashMap DamageHashMap) throws DataAccessException {
		int intResult = 0;
		// iBATIS insert returns the object its statement produces, such as a generated key, or
		// null when it produces none; null becomes -1, so a real 0 stays distinguishable.
		Integer intObj = (Integer)getSqlMapClientTemplate().insert("DamageContainer.insertCycDamage",DamageHashMap);
		if(intObj == null){
		   intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}
	public void insertCycDamageByMaxSeq(HashMap DamageHashMap) throws DataAccessException {
		getSqlMapClientTemplate().insert("DamageContainer.insertCycDamageByMaxSeq", DamageHashMap);
	}
	public ArrayList<CycDamageDomain> selectCycDamage(HashMap DamageHashMap) throws DataAccessException {
		// The raw list from queryForList is cast to ArrayList and treated as CycDamageDomain rows
		// without any check.
		return (ArrayList) getSqlMapClientTemplate().queryForList("DamageContainer.selectCycDamage", DamageHashMap);
	}
	public ArrayList<DamageContainerDomain> selectDamageContainer(HashMap DamageHashMap) throws DataAccessException {

		ArrayList<DamageContainerDomain> aryResult = null;
		String	strOption = "";
		// A missing option key leaves strOption empty, which matches none of the branches below.
		if(DamageHashMap.get("option") != null){
		 	strOption = (String)DamageHashMap.get("option");
		}
		// Example: option "TerminalOut" runs selectDamageContainerTerminalOut, while option "Yard"
		// or no option returns null rather than an empty list, so callers must null-check;
		// matching is case sensitive.
		if(strOption.equals("Manage")){
			aryResult = (ArrayList)getSqlMapClientTemplate().queryForList("DamageContainer.selectDamageContainerManage", DamageHashMap);
		}else if(strOption.equals("ListYard")){
			aryResult = (ArrayList)getSqlMapClientTemplate().queryForList("DamageContainer.selectDamageContainerListYard", DamageHashMap);
		}else if(strOption.equals("TerminalOut")){
			aryResult = (ArrayList)getSqlMapClientTemplate().queryForList("DamageContainer.selectDamageContainerTerminalOut", DamageHashMap);
		}else{ aryResult = null; }
		return aryResult;
	}
	public int selectCycDamageMinSeq(HashMap DamageHashMap) {
		int intResult 		= 0;
		// queryForObject gives null when no row comes back, and that case is reported as -1;
		// selectCycDamageMaxSeq follows the same rule.
		Integer intObj 		= (Integer)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCycDamageMinSeq", DamageHashMap);
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}
	public int selectCycDamageMaxSeq(HashMap DamageHashMap) {
		int intResult 		= 0;
		Integer intObj 		= (Integer)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCycDamageMaxSeq", DamageHashMap);
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}
	public int selectCycDamageCount(HashMap DamageHashMap) {
		int intResult = 0;
		// A missing result is reported as -1, kept apart from a returned 0.
		Integer intObj = (Integer)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCycDamageCount", DamageHashMap);
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}
	public String selectCycDamageDamageCode(HashMap DamageHashMap) {
		String strResult = "";
		// The empty-string start value is overwritten, so the method returns null, not "", when no
		// row matches.
		strResult = (String)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCycDamageDamageCode", DamageHashMap);
		return strResult;
	}
	public int updateCycContainerDamage(HashMap DamageHashMap) throws DataAccessException {
		int intResult = 0;
		// update returns the affected-row count, as do the two update methods below.
		intResult = getSqlMapClientTemplate().update("DamageContainer.updateCycContainerDamage",DamageHashMap);
		return intResult;
	}
	public int updateCycContainerGrade(HashMap DamageHashMap) throws DataAccessException {
		int intResult = 0;
		intResult = getSqlMapClientTemplate().update("DamageContainer.updateCycContainerGrade",DamageHashMap);
		return intResult;
	}
	public int updateCycDamage(HashMap DamageHashMap) throws DataAccessException {
		int intResult = 0;
		intResult = getSqlMapClientTemplate().update("DamageContainer.updateCycDamage",DamageHashMap);
		return intResult;
	}

	public String selectCdyDamage(HashMap hmDamage) {
		String strResult = "";
		// Like selectCycDamageDamageCode, this yields null when the statement finds no row.
		strResult = (String)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCdyDamage", hmDamage);
		return strResult;
	}
	public ArrayList selectDamageListRpt(HashMap dpCont) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("DamageContainer.selectDamageListGrid", dpCont);
	}
	public List<String> getDamageListRpt(HashMap hashMap) {
		return getSqlMapClientTemplate().queryForList("DamageContainer.selectDamageListRpx", hashMap);
	}
	public HashMap getEirContainerInfo(HashMap hashMap) {
		// Returns one row as a map, or null when no row matches.
		return (HashMap) getSqlMapClientTemplate().queryForObject("DamageContainer.selectEirContainerInfo", hashMap);
	}
	public List<String> getDamageListEirRpt(HashMap hashMap) {
		return getSqlMapClientTemplate().queryForList("DamageContainer.selectCycDamageXml", hashMap);
	}
	@Override
	public ArrayList<HashMap> getEirRptMap(HashMap hMap) {
		return(ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("DamageContainer.selectEirRptMap", hMap);
	}
	public int selectMaxContPoint(HashMap DamageHashMap) throws DataAccessException {
		// Example: a returned 5 gives 5; -2, 0 or no row give 0.
		Integer intObj = (Integer)getSqlMapClientTemplate().queryForObject("DamageContainer.selectMaxContPoint", DamageHashMap);
		// missing or non-positive values are reported as 0
		if(intObj == null || intObj.intValue() <= 0){
			intObj = null;
		}
		return (intObj == null ? 0 : intObj);
	}
	public HashMap getHeaderGeneralInfo(HashMap hashMap) throws DataAccessException {
		// Each header lookup returns one row as a map, or null when none matches.
		return (HashMap) getSqlMapClientTemplate().queryForObject("DamageContainer.selectHeaderGeneralInfo", hashMap);
	}
	public HashMap getHeaderReeferInfo(HashMap hashMap) throws DataAccessException {
		return (HashMap) getSqlMapClientTemplate().queryForObject("DamageContainer.selectHeaderReeferInfo", hashMap);
	}
	public HashMap getHeaderDamageInfo(HashMap hashMap) throws DataAccessException {
		return (HashMap) getSqlMapClientTemplate().queryForObject("DamageContainer.selectHeaderDamageInfo", hashMap);
	}
	public List<String> getDamageListEirRptPnc(HashMap hashMap) {
		return getSqlMapClientTemplate().queryForList("DamageContainer.selectDamagePrint", hashMap);
	}
}
