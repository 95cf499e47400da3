/*
 * Implements the RDT data-access interface on Spring's iBATIS support, and every method runs
 * exactly one mapped statement in the PncRdt namespace through the inherited template. Reads go
 * through queryForObject or queryForList and cast the result, and writes go through update. The
 * login, logout, restacking, job-complete and empty-delivery methods share one pattern: they copy
 * domain fields into a fresh string map that starts with an empty rtnMsg entry, run the statement
 * with that map, and return whatever rtnMsg holds afterwards. The class keeps no state of its own,
 * so the inherited support class must have its SqlMapClient set before any call.
 */
package com.evratia.rmi.dao.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtPncDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * rdt
 */
public class PncRdtDaoImpl extends SqlMapClientDaoSupport implements PncRdtDao {
    /**
	 * 
	 * rdt login user
	 * @param 
	 * @return user info
	 * @throws DataAccessException
	 */
    public RdtDomain selectRdtUser(RdtDomain rdtDomain) throws DataAccessException {
		// Single-row lookup: the template returns null when no row matches, so callers must check
		// for null before using the user.
		return (RdtDomain)getSqlMapClientTemplate().queryForObject("PncRdt.selectRdtUser", rdtDomain);
	}

	/**
	 * 
	 * Machine Type
	 * @param 
	 * @return String
	 * @throws DataAccessException
	 */
	public String getMachineType(String mchNo) throws DataAccessException {
		// The PncRdtDao interface declares no such method, so a caller can reach it only through a
		// reference typed as this class.
		return (String)getSqlMapClientTemplate().queryForObject("PncRdt.selectMachineType", mchNo);
	}

	/**
	 * getCyyContPlocation 
	 * @param 
	 * @return container location
	 * @throws DataAccessException
	 */
	public String getCyyContPlocation(RdtPncDomain rdtDomain) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("PncRdt.selectCyyPlocation", rdtDomain);
	}

	/**
	 * machine 
	 * @param 
	 * @return ytinfo
	 * @throws DataAccessException
	 */
	public RdtDomain getMachine(RdtDomain rdtDomain) throws DataAccessException {
		return (RdtDomain)getSqlMapClientTemplate().queryForObject("PncRdt.selectMachine", rdtDomain);
	}

	/**
	 * Takes no parameter, so the mapped statement runs without filter input.
	 */
	public ArrayList<HashMap<String,String>> getBlockMachine() throws DataAccessException {
		// The raw cast works only if the template's list is an ArrayList; any other List type
		// would raise ClassCastException here and in the other list methods.
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectBlockMachine");
	}

	/**
	 * rdt 
	 * @param 
	 * @return list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtRowMappDomain> getCdyMappingRowList() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectCdyMappingRow");
	}

	/**
	 * rdt 
	 * @param
	 * @return list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtRowMappDomain> getCdyYardNwrowList() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectCdyYardNwrow");
	}

	public ArrayList<RdtPncDomain> getConSearch(RdtPncDomain rdtPncDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectConSearch",rdtPncDomain);
	}

	/**
	 * Goes through the same job-order list statement every time, while getChangedOrderList below
	 * uses a separate statement keyed by a raw map.
	 */
	public ArrayList<RdtPncDomain> getOrderList(RdtPncDomain rdtPncDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectJobOrderList",rdtPncDomain);
	}

	public ArrayList<RdtPncDomain> getChangedOrderList(HashMap map) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectChangedJobOrderList",map);
	}

	/**
	 * Runs the same mapped statement as getConSearch with the same argument type, so both methods
	 * return the same rows for the same input.
	 */
	public ArrayList<RdtPncDomain> getRdtBlockBay (RdtPncDomain rdtPncDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectConSearch",rdtPncDomain);
	}

	/**
	 * job Order Container 
	 * @param
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getJobOrderContList(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectJobOrderContList", rdtDomain);
	}

	/**
	 * get container
	 * @param
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectJobRequestCont", rdtDomain);
	}
	/**
	 * getVirtualStacking 
	 * @param
	 * @return container info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getVirtualStacking(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectVirtualStacking", rdtDomain);
	}

	/**
	 * BayBoxData 
	 * @param
	 * @return BayBoxData info
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBayBoxDataList(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectBayBoxData", rdtDomain);
	}

	/**
	 * block list
	 * @param
	 * @return block list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBlockList(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectBlockList", rdtDomain);
	}

	/**
	 * bay list
	 * @param
	 * @return bay list
	 * @throws DataAccessException
	 */
	public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectBayList", rdtDomain);
	}

	/**
	 * machine work time
	 * @param
	 * @return work time
	 * @throws DataAccessException
	 */
	public HashMap<String,String> getMachineWorkTime(RdtDomain rdtDomain) throws DataAccessException {
		// The statement's result must be a HashMap for this cast to hold; the method returns null
		// when no row matches.
		return (HashMap)getSqlMapClientTemplate().queryForObject("PncRdt.selectMachineWorkTime", rdtDomain);
	}

	/**
	 * machine work operation
	 * @param
	 * @return Operation List
	 * @throws DataAccessException
	 */
	public ArrayList<HashMap> getMachineOperation(HashMap<String,String> work) throws DataAccessException {
		// The map that comes back from getMachineWorkTime fits the parameter type here, which
		// allows it to be passed straight in.
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectMachineOperation", work);
	}

	/**
	 * getMachinePosition
	 * @param
	 * @return machine position
	 * @throws DataAccessException
	 */
	public String getMachinePosition(RdtDomain rdtDomain) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("PncRdt.selectMachinePosition", rdtDomain);
	}

	/**
	 * block Usage
	 * @param
	 * @return block usage
	 * @throws DataAccessException
	 */
	public String getBlockUsage(String blockName) throws DataAccessException {
		// Passes the bare block name as the whole parameter object, so the statement must take a
		// simple string value.
		return (String)getSqlMapClientTemplate().queryForObject("PncRdt.selectBlockUsage", blockName);
	}

	/**
	 * machine 
	 * @param
	 * @throws DataAccessException
	 */
	public void updateCdyMachinTposition(RdtDomain rdtDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateCdyMachinTposition", rdtDomain);
	}

	/**
	 * machine 
	 * @param 
	 * @throws DataAccessException
	 */
	public void updateCdyMachineOnOff(RdtDomain rdtDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateCdyMachineOnOff", rdtDomain);
	}

	/**
	 * job order  
	 * @param
	 * @throws DataAccessException
	 */
	public int updateGrade(RdtDomain rdtDomain) throws DataAccessException {
		// Returns the affected row count from update; a result of 0 means no row matched the
		// domain's keys.
		return getSqlMapClientTemplate().update("PncRdt.updateGrade", rdtDomain);
	}

	/**
	 * job order  
	 * @param rdtDomain
	 * @throws DataAccessException
	 */
	public void updateJobOrderRotate(RdtDomain rdtDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateJobOrderRotate", rdtDomain);
	}

	/**
	 * job order  
	 * @param
	 * @throws DataAccessException
	 */
	public void updateJobOrderYtno(RdtDomain rdtDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateJobOrderYtno", rdtDomain);
	}

	public void updateCllWeight(RdtPncDomain rdtDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateCllWeight", rdtDomain);
	}

	/**
	 * update DMG, RFR
	 * @param
	 * @throws DataAccessException
	 */
	public void updateDamage(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updateDamage", map);
	}

	/**
	 * insert DMG
	 * @param
	 * @throws DataAccessException
	 */
	public void insertCycDamage(HashMap map) throws DataAccessException {
		// Goes through update like the other writes, and the row count is discarded.
		getSqlMapClientTemplate().update("PncRdt.insertCycDamage", map);
	}

	/**
	 * update plan location
	 * @param
	 * @throws DataAccessException
	 */
	public void updatePlanLocation(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("PncRdt.updatePlanLocation", map);
	}


	/**
	 * login  
	 * @param
	 * @throws DataAccessException
	 */
	public String setRdtLogIn(RdtDomain rdtDomain, String reLogin) throws DataAccessException {
		// A new map per call keeps each procedure call's inputs and its returned message apart.
		Map<String,String> map = new HashMap<String,String>();
		// rtnMsg is preset to an empty string, so if the statement leaves it untouched the method
		// returns "" rather than null.
		map.put("rtnMsg", "");
		map.put("mchNo", rdtDomain.getMchNo());
		map.put("userId", rdtDomain.getUserId());
		// The team value comes from getMchTmdrCode but is stored under the key mchTeam, which is
		// the name the statement reads.
		map.put("mchTeam", rdtDomain.getMchTmdrCode());
		map.put("reLogin", reLogin);
		// The returned object is ignored; the result is read back from the parameter map itself,
		// so the statement must write its message into the rtnMsg entry.
		getSqlMapClientTemplate().queryForObject("PncRdt.funRdtLogin", map);
		return map.get("rtnMsg");
	}

	/**
	 * logout  
	 * @param
	 * @throws DataAccessException
	 */
	public String setRdtLogOut(RdtDomain rdtDomain) throws DataAccessException {
		// Builds the same map as setPncRdtLogOut but with lastblockbay fixed to "", so both
		// logouts run the same statement and differ only in that value.
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", "");
		map.put("mchNo", rdtDomain.getMchNo());
		map.put("userId", rdtDomain.getUserId());
		map.put("startDateTime", rdtDomain.getStartDateTime());
		map.put("lastblockbay", "");
		getSqlMapClientTemplate().queryForObject("PncRdt.funRdtLogout", map);
		return map.get("rtnMsg");
	}

	/**
	 * For example, a blockBay of "A01" reaches the logout statement as lastblockbay "A01", whereas
	 * setRdtLogOut always sends "".
	 */
	public String setPncRdtLogOut(RdtDomain rdtDomain, String blockBay) throws DataAccessException {
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", "");
		map.put("mchNo", rdtDomain.getMchNo());
		map.put("userId", rdtDomain.getUserId());
		map.put("startDateTime", rdtDomain.getStartDateTime());
		// HashMap accepts null, so a null blockBay is passed on as a null lastblockbay rather than
		// failing here.
		map.put("lastblockbay", blockBay);
		getSqlMapClientTemplate().queryForObject("PncRdt.funRdtLogout", map);
		return map.get("rtnMsg");
	}

	/**
	 * <Restacking ó¸®>
	 * <void>
	 */
	public String funRestacking( RdtRestackingDomain rdtRestackingDomain ) throws DataAccessException {
		// Restacking sends both preLocation and newLocation, so the statement gets the container's
		// old and new slots in one call.
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", "");
		map.put("contno", rdtRestackingDomain.getContno());
		map.put("block", rdtRestackingDomain.getBlock());
		map.put("bay", rdtRestackingDomain.getBay());
		map.put("mchNo", rdtRestackingDomain.getMchNo());
		map.put("userId", rdtRestackingDomain.getUserId());
		map.put("preLocation", rdtRestackingDomain.getPreLocation());
		map.put("newLocation", rdtRestackingDomain.getNewLocation());
		map.put("mchTeam", rdtRestackingDomain.getMchTeam());
		getSqlMapClientTemplate().queryForObject("PncRdt.funRestacking", map);
		// As in the login methods, the outcome is only the message the statement left under
		// rtnMsg.
		return map.get("rtnMsg");
	}

	/**
	 * <Jobcomplete ó¸®>
	 * <void>
	 */
	public String funJobcomplete( RdtRestackingDomain rdtRestackingDomain ) throws DataAccessException {
		// Unlike restacking, job completion sends stcode, jobOdrSeqno and armgc and no
		// preLocation; any field that is null on the domain goes to the statement as null.
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", "");
		map.put("contno", rdtRestackingDomain.getContno());
		map.put("stcode", rdtRestackingDomain.getStcode());
		map.put("block", rdtRestackingDomain.getBlock());
		map.put("bay", rdtRestackingDomain.getBay());
		map.put("mchNo", rdtRestackingDomain.getMchNo());
		map.put("userId", rdtRestackingDomain.getUserId());
		map.put("jobOdrSeqno", rdtRestackingDomain.getJobOdrSeqno());
		map.put("newLocation", rdtRestackingDomain.getNewLocation());
		map.put("mchTeam", rdtRestackingDomain.getMchTeam());
		map.put("armgc", rdtRestackingDomain.getArmgc());
		getSqlMapClientTemplate().queryForObject("PncRdt.funJobcomplete", map);
		return map.get("rtnMsg");
	}

	/**
	 * <EmptyDelivery ó¸®>
	 * <void>
	 */
	public String funEmptyDelivery( RdtRestackingDomain rdtRestackingDomain ) throws DataAccessException {
		// Empty delivery sends two container keys, mcontno and contno, along with the truck and
		// location fields.
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", "");
		map.put("mcontno", rdtRestackingDomain.getMcontno());
		map.put("contno", rdtRestackingDomain.getContno());
		map.put("block", rdtRestackingDomain.getBlock());
		map.put("bay", rdtRestackingDomain.getBay());
		map.put("mchNo", rdtRestackingDomain.getMchNo());
		map.put("userId", rdtRestackingDomain.getUserId());
		map.put("newLocation", rdtRestackingDomain.getNewLocation());
		map.put("mchTeam", rdtRestackingDomain.getMchTeam());
		// The value from getRegNo is stored under the key regoNo, so the mapped statement must
		// read regoNo.
		map.put("regoNo", rdtRestackingDomain.getRegNo());
		getSqlMapClientTemplate().queryForObject("PncRdt.funEmptyDelivery", map);
		return map.get("rtnMsg");
	}

	public ArrayList<YardNWBayDomain> getNWBay(String blk) throws DataAccessException{
		// Writes the block name to standard output on every call, outside any logging framework.
		System.out.println("<tracer>===============" + blk);
		// Wraps the bare block name in a new YardNWBayDomain, setting only the block field,
		// because the statement takes that domain type as its parameter.
		YardNWBayDomain yardNWBayDomain = new YardNWBayDomain();
		yardNWBayDomain.setCdyYbayBlock(blk);

		// Every other field of the domain keeps its default value, so the statement can filter
		// only on the block.
		return (ArrayList)getSqlMapClientTemplate().queryForList("PncRdt.selectListNoWorkBayRow", yardNWBayDomain);
	}
}
