/*
 * Reads and writes web program and menu entries through ProgramList mapped statements on the
 * Spring iBATIS template. Lists come back as ArrayLists of CdsProgramDomain, single lookups come
 * back as one domain or null, and the Opus menu comes back as a map keyed by menu. Deleting a
 * program also removes its user group links first.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.CdsProgramDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ProgramListDaoImpl  extends SqlMapClientDaoSupport implements ProgramListDao {


	public ArrayList<CdsProgramDomain> getListCdsProgramWeb() throws DataAccessException {
		
		return (ArrayList<CdsProgramDomain>)getSqlMapClientTemplate().queryForList("ProgramList.selectListCdsProgramWeb", null);
	}
	
	public ArrayList<CdsProgramDomain> getListWebMenu(HashMap map) throws DataAccessException {

		return (ArrayList<CdsProgramDomain>)getSqlMapClientTemplate().queryForList("ProgramList.selectWebMenu", map);
	}



	public CdsProgramDomain getCdsProgramWeb(CdsProgramDomain param) throws DataAccessException {

		return (CdsProgramDomain)getSqlMapClientTemplate().queryForObject("ProgramList.selectKeyCdsProgramWeb", param);		
	}

	
	/**
	 * Returns null when the statement finds no menu for the values in hm.
	 */
	public CdsProgramDomain getMenuInfoByMeneName(HashMap hm) throws DataAccessException {
		return (CdsProgramDomain)getSqlMapClientTemplate().queryForObject("ProgramList.selectMenuInfoByMeneName", hm);	
	}

	public void insertCdsProgramWeb(CdsProgramDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("ProgramList.insertCdsProgramWeb", param);		
	}

	public void updateCdsProgramWeb(CdsProgramDomain param) throws DataAccessException {

		getSqlMapClientTemplate().update("ProgramList.updateCdsProgramWeb", param);		
	}

	public void deleteCdsProgramWeb(CdsProgramDomain param) throws DataAccessException {

		// The user group links to the program go first, then the program row itself; the method
		// starts no transaction of its own around the two deletes.
		deleteCdsUsergroupProgram(param);
		
		getSqlMapClientTemplate().delete("ProgramList.deleteCdsProgramWeb", param);		
	}

	public void deleteCdsUsergroupProgram(CdsProgramDomain param) throws DataAccessException {

		getSqlMapClientTemplate().delete("ProgramList.deleteCdsUsergroupProgram", param);		
	}
	
	public HashMap<String,CdsProgramDomain> getListOpusMenu(HashMap map) throws DataAccessException {

		// Builds a map keyed by each row's cdsPgmMenu property; when rows share a key, only the
		// last one read is kept.
		return (HashMap<String,CdsProgramDomain>)getSqlMapClientTemplate().queryForMap("ProgramList.selectOpusMenu", map, "cdsPgmMenu");	
	}

}//end of class ProgramListDaoImpl
