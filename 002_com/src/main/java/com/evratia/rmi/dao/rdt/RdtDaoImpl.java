/*
 * Runs statements of the Rdt SQL map through the SqlMapClientTemplate inherited from
 * SqlMapClientDaoSupport, which must be given an SqlMapClient before use. Lookup methods pass the
 * given domain object as the statement parameter and return either one row or a list, and update
 * methods pass it through unchanged. The login, logout and job methods instead copy chosen fields
 * into a fresh string map with rtnMsg preset to an empty string. They run one statement with that
 * map and return whatever rtnMsg holds afterwards. Each call builds its own map, so calls share no
 * state.
 */
package com.evratia.rmi.dao.rdt;

import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RdtDaoImpl extends SqlMapClientDaoSupport  implements RdtDao {

	
	/**
	 * iBATIS queryForObject yields null when no row matches, so callers must handle a null
	 * RdtDomain; more than one row makes iBATIS fail, which surfaces as a DataAccessException.
	 */
	@SuppressWarnings("unchecked")
	public RdtDomain selectRdtUser(RdtDomain rdtDomain) throws DataAccessException{
		return (RdtDomain)getSqlMapClientTemplate().queryForObject("Rdt.selectRdtUser",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public RdtDomain getMachine(RdtDomain rdtDomain) throws DataAccessException{
		return (RdtDomain)getSqlMapClientTemplate().queryForObject("Rdt.selectMachine",rdtDomain);
	}
	/**
	 * The cast assumes the template hands back an ArrayList; any other List type would throw
	 * ClassCastException here and in every list lookup below.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RdtRowMappDomain> getCdyMappingRowList() throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectCdyMappingRow");
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<RdtRowMappDomain> getCdyYardNwrowList() throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectCdyYardNwrow");
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getJobOrderContList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectJobOrderContList",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectJobRequestCont",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getCyyContinerList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectCyyContinerList",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getVirtualStacking(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectVirtualStacking",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getBayBoxDataList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectBayBoxData",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getBlockList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectBlockList",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectBayList",rdtDomain);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<RdtDomain> getYtNoList(RdtDomain rdtDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("Rdt.selectYtNoList",rdtDomain);
	}
	
	
	
	/**
	 * Returns the number of rows the statement changed, for example 0 when nothing matched; the
	 * three update methods after it discard that count.
	 */
	public int updateGrade(RdtDomain rdtDomain) throws DataAccessException{
		return getSqlMapClientTemplate().update("Rdt.updateGrade",rdtDomain);
	}
	public void updateCdyMachinTposition(RdtDomain rdtDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("Rdt.updateCdyMachinTposition",rdtDomain);
	}
	public void updateCdyMachineOnOff(RdtDomain rdtDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("Rdt.updateCdyMachineOnOff",rdtDomain);
	}
	public void updateJobOrderRotate(RdtDomain rdtDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("Rdt.updateJobOrderRotate",rdtDomain);
	}
	

	/**
	 * rtnMsg is preset so the key exists before the statement may fill it; if nothing writes it,
	 * the method returns the empty string. The statement sees getMchTmdrCode() under the key
	 * mchTeam.
	 */
	public String setRdtLogIn(RdtDomain rdtDomain) throws DataAccessException{
		String rtnValue="";
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg","");
		map.put("mchNo",rdtDomain.getMchNo()); 
		map.put("userId",rdtDomain.getUserId()); 
		map.put("mchTeam",rdtDomain.getMchTmdrCode()); 
		
		
		// The query result itself is ignored; only the map, which the statement can write into,
		// carries the answer back.
		getSqlMapClientTemplate().queryForObject("Rdt.funRdtLogin",map);
		rtnValue =  map.get("rtnMsg");

		return rtnValue;
	}
	
	public String setRdtLogOut(RdtDomain rdtDomain) throws DataAccessException{
		String rtnValue="";
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg",""); 
		map.put("mchNo",rdtDomain.getMchNo()); 
		map.put("userId",rdtDomain.getUserId()); 
		map.put("startDateTime",rdtDomain.getStartDateTime()); 
		// lastblockbay is preset empty like rtnMsg but is never read back here, so only rtnMsg
		// reaches the caller.
		map.put("lastblockbay",""); 

		getSqlMapClientTemplate().queryForObject("Rdt.funRdtLogout",map);
		rtnValue =  map.get("rtnMsg");

		return rtnValue;
	}
	/**
	 * Uses the same map pattern as login, sending both preLocation and newLocation so that one
	 * statement sees the source and the target of the move.
	 */
	public String funRestacking(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		String rtnValue="";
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

		getSqlMapClientTemplate().queryForObject("Rdt.funRestacking",map);
		rtnValue =  map.get("rtnMsg");
		
		return rtnValue;
		
	}
	/**
	 * Compared with funRestacking, this also sends stcode, jobOdrSeqno, armgc and foreAfter, and
	 * sends no preLocation.
	 */
	public String funJobcomplete(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		String rtnValue="";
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
		map.put("foreAfter", rdtRestackingDomain.getForeAfter());

		getSqlMapClientTemplate().queryForObject("Rdt.funJobcomplete", map);
		rtnValue =  map.get("rtnMsg");
		
		return rtnValue;
		
	}
	public String funEmptySwap(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		String rtnValue="";
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", ""); 
		map.put("mcontno", rdtRestackingDomain.getMcontno()); 
		map.put("contno", rdtRestackingDomain.getContno());
		map.put("mchNo", rdtRestackingDomain.getMchNo());
		map.put("userId", rdtRestackingDomain.getUserId());
		map.put("mchTeam", rdtRestackingDomain.getMchTeam());
		// The statement receives getRegNo() under regoNo and getJobOdrSeqno() under seqNo, so
		// these keys, not the getter names, must match the mapping.
		map.put("regoNo", rdtRestackingDomain.getRegNo());
		map.put("seqNo", rdtRestackingDomain.getJobOdrSeqno());

		getSqlMapClientTemplate().queryForObject("Rdt.funEmptySwap", map);
		rtnValue =  map.get("rtnMsg");
		
		return rtnValue;
		
	}
	
	public String funSwapYT(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		String rtnValue="";
		Map<String,String> map = new HashMap<String,String>();
		map.put("rtnMsg", ""); 
		map.put("contno", rdtRestackingDomain.getContno());
		// The map holds only strings, so the job order point is turned into text with
		// String.valueOf before it is sent.
		map.put("jobodrpoint", String.valueOf(rdtRestackingDomain.getJobOdrPoint()));
		map.put("jobodrseqno", rdtRestackingDomain.getJobOdrSeqno());
		map.put("ytno", rdtRestackingDomain.getNewYtNo());

		getSqlMapClientTemplate().queryForObject("Rdt.funSwapYT", map);
		rtnValue =  map.get("rtnMsg");
		
		return rtnValue;
		
	}
}
