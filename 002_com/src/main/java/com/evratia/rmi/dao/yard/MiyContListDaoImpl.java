/*
 * Implements MiyContListDao with statements from the MiyContList namespace, building a
 * MiyContListDomain parameter from the string arguments. The no-argument getListMiyCont, its three
 * string overloads and getSearchWorkStatus all run the one statement selectListMiyCont. They pass
 * either null or an object with only some properties set, so that statement alone decides how
 * missing values narrow the result. Nothing is cached between calls.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MiyContListDaoImpl extends SqlMapClientDaoSupport implements MiyContListDao {

	/**
	 * Passes a null parameter, so selectListMiyCont must accept a call with no filter values.
	 */
	public ArrayList<MiyContListDomain> getListMiyCont() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyCont", null);
	}
	
	public ArrayList<MiyContListDomain> getListMiyContJobOrder(String MIYOrderNo) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistCode(MIYOrderNo);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyContJobOrder", miyContListDomain);
	}

	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistCode(MIYOrderNo);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyCont", miyContListDomain);
	}
	
	/**
	 * Sets the order code plus lastdate and lasttime, storing the strings as given with no parsing
	 * or format check here.
	 */
	public ArrayList<MiyContListDomain> getListMiyCont(String MIYOrderNo, String lastdate, String lasttime) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistCode(MIYOrderNo);
		miyContListDomain.setCymOlistLastdate(lastdate);
		miyContListDomain.setCymOlistLasttime(lasttime);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyCont", miyContListDomain);
	}

	public ArrayList<MiyContListDomain> getListMiyCont(String lastdate, String lasttime) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistLastdate(lastdate);
		miyContListDomain.setCymOlistLasttime(lasttime);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyCont", miyContListDomain);
	}

	
	public void insertMiyCont(MiyContListDomain miyContListDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MiyContList.insertMiyCont", miyContListDomain);
	}
	
	/**
	 * Each result row is stored as a map value under that row's cymOlistCode, so the outer map
	 * holds at most one entry per code.
	 */
	public HashMap<String, HashMap<String,String>> getCymOlistCount() throws DataAccessException {
		return (HashMap) getSqlMapClientTemplate().queryForMap("MiyContList.olistGroupCount", null, "cymOlistCode");
	}
	
	/**
	 * Sets the work status on the jobOdrJobstatus property alongside the order code, and reuses
	 * selectListMiyCont rather than a statement of its own.
	 */
	public ArrayList<MiyContListDomain> getSearchWorkStatus(String MIYOrderNo, String workStatus) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistCode(MIYOrderNo);
		miyContListDomain.setJobOdrJobstatus(workStatus);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyCont", miyContListDomain);
	}
	
	
	public ArrayList<MiyContListDomain> getListMiyContJobOrderImport(String MIYOrderNo, String contNo) throws DataAccessException {
		MiyContListDomain miyContListDomain = new MiyContListDomain();
		miyContListDomain.setCymOlistCode(MIYOrderNo);
		miyContListDomain.setCymOlistContno(contNo);
		return (ArrayList)getSqlMapClientTemplate().queryForList("MiyContList.selectListMiyContJobOrderImport", miyContListDomain);
	}

	/**
	 * Takes a YardPlanContInfoDomain as the parameter, so selectMiyCont reads that object's
	 * properties. Returns null when no row matches.
	 */
	public MiyContListDomain getMiyOrderContainer(YardPlanContInfoDomain yardPlanContInfoDomain) throws DataAccessException {
		return (MiyContListDomain)getSqlMapClientTemplate().queryForObject("MiyContList.selectMiyCont", yardPlanContInfoDomain);
	}
}
