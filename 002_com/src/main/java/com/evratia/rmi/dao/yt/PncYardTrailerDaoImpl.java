/*
 * Gives the yard-trailer (yard truck) layer its database access through Spring's iBatis
 * SqlMapClientTemplate, each method running one mapped statement, mostly in the PncYardTrailer
 * namespace. Plain reads and writes pass the caller's domain object, map or string straight
 * through as the statement parameter. Login, logout and job completion instead build a String map
 * seeded with an empty "rtnMsg", run the statement through queryForObject, ignore its return value
 * and read "rtnMsg" back from that same map. Database failures surface as Spring's
 * DataAccessException.
 */
package com.evratia.rmi.dao.yt;

import com.evratia.rmi.domain.yt.PncYardTrailerDomain;
import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 * <b> PncYardTrailerDaoImpl </b>
 * description : 야드트레일러 이송작업지시
 * </pre>
 * 
 */
public class PncYardTrailerDaoImpl extends SqlMapClientDaoSupport implements PncYardTrailerDao {
	
	/** 로그인시 사용자 체크 */
	@Override
	public YardTrailerDomain selectYtUser(YardTrailerDomain pndYardTrailerDomain)  throws DataAccessException {
		// queryForObject gives null when no row matches, so callers get null for an unknown user
		// rather than an exception.
		return (YardTrailerDomain) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectYtUser",pndYardTrailerDomain);
	}
	
	/** 장비번호에 따른 야드 트럭/로드 타입 */
	@Override
	public String getMachineType(String mchNo)  throws DataAccessException {
		// Runs a statement from the PncRdt namespace rather than PncYardTrailer, with the machine
		// number as the whole parameter.
		return (String) getSqlMapClientTemplate().queryForObject("PncRdt.selectMachineType",mchNo);
	}
	
	/** 장비별 작업실적 데이터 */ 
	@Override
	public HashMap<String, String> getMachineWorkTime(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException{
		return (HashMap<String, String>) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectMachineWorkTime",pndYardTrailerDomain);
	}
	
	/** 장비별 작업위치 유무 데이터 */ 
	@Override
	public String getMachinePosition(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException{
		return (String) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectMachinePosition",pndYardTrailerDomain);
	}
	
	/** 덮개 재고현황조회 */
	@Override
	public ArrayList<String> getHatchCoverMachine()  throws DataAccessException {
		return (ArrayList<String>) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectHatchCoverMachine");
	}
	
	/** 미끼지시 리스트 */
	@Override
	public ArrayList<PncYardTrailerDomain> getYtOrderList(YardTrailerDomain pndYardTrailerDomain)  throws DataAccessException {
		return (ArrayList<PncYardTrailerDomain> ) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectYtOrderList",pndYardTrailerDomain);
	}
	
	/** VSP SHIP PLAN 정보 */
	@Override
	public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain pndYardTrailerDomain)  throws DataAccessException {
		return (ArrayList<VspShipDomain> ) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectVspShipPlanList",pndYardTrailerDomain);
	}
	
	/** VSB 항차정보 */
	@Override
	public ArrayList<VspShipDomain> getVsbVoyageList()  throws DataAccessException {
		return (ArrayList<VspShipDomain> ) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectVsbVoyageList");
	}
	
	/** 야드 트럭의 초기값 INSERT (CDY_MACHINE, MCH_YTTRAILER_STATUS)*/
	public void updateInitCdyMachineOnOff(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException{	
    	getSqlMapClientTemplate().update("PncYardTrailer.updateInitCdyMachineOnOff", pndYardTrailerDomain);
    }
	
	/** ORIGIN 지시 수행시 작업지시 상태값을 수행중으로 UPDATE (JOB_ORDER, YT_Order)*/
	public void setYtOrderActiveStatus(YardTrailerDomain pndYardTrailerDomain)  throws DataAccessException{	
		getSqlMapClientTemplate().update("PncYardTrailer.setYtOrderActiveStatus", pndYardTrailerDomain);
    }
	
	/** 야드장비의 로그인 상태를 로그인 상태로 변경 */
	@Override
	public void setCdyMachineOnOff(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setCdyMachineOnOff", pndYardTrailerDomain);
	}
	
	/** 해당장비의 지시작업의 상태를 갱신 */
	@Override
	public void setYtOrderStatus(YardTrailerDomain pndYardTrailerDomain)  throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setYtOrderStatus", pndYardTrailerDomain);
	}
	
	/** 해당 장비로 할당된 컨테이너내용을 갱신 */
	@Override
	public void updateCyyContainer(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.updateCyyContainer", pndYardTrailerDomain);
	}

	/** 미끼로딩지시수행시 작업지시의 TOPOSITION을 갱신 */
	@Override
	public void setYtLDOrderToposition(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setYtLDOrderToposition", pndYardTrailerDomain);
	}

	/** 컨테이너의 현재 위치정보 */
	@Override
	public YardTrailerDomain selectCyyPlocation(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		return (YardTrailerDomain) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectCyyPlocation", pndYardTrailerDomain);
	}

	/** MI 작업지시 중복갯수 */
	@Override
	public int selectYtMiOrderCnt(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		// The Integer result is unboxed into int, so the statement must return a row; a null
		// result would throw NullPointerException here.
		return (Integer) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectYtMiOrderCnt", pndYardTrailerDomain);
	}

	/** MI 작업지시 수행 */
	@Override
	public void setYtMiJobOrder(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		// Despite the set prefix this performs an insert, through the statement id
		// insertYtMiJobOrder.
		getSqlMapClientTemplate().insert("PncYardTrailer.insertYtMiJobOrder", pndYardTrailerDomain);
		
	}

	@Override
	public void setMchOperation(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		// Also an insert, through insertMchOperation, taking the same domain object as parameter.
		getSqlMapClientTemplate().insert("PncYardTrailer.insertMchOperation", pndYardTrailerDomain);
	}

	@Override
	public String setYTLogIn(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		
		// The map is both input and output: the statement reads mchNo, userId and mchTeam from it,
		// and rtnMsg is read back from it afterwards.
		Map<String, String> map = new HashMap<String, String>();
	    // Seeding rtnMsg with an empty string means that if the statement writes nothing, the
	    // caller gets "" rather than null.
	    map.put("rtnMsg", "");
	    map.put("mchNo", pndYardTrailerDomain.getCdyMchnCode());
	    map.put("userId", pndYardTrailerDomain.getUserId());
	    map.put("mchTeam", pndYardTrailerDomain.getMchTmdrCode());
		// The returned object is discarded; the result travels only through the map entry read on
		// the next line.
		getSqlMapClientTemplate().queryForObject("PncYardTrailer.funYTLogin", map);
		return map.get("rtnMsg");
	}
	
	@Override
	public String setYTLogIn(YardTrailerDomain pndYardTrailerDomain, String reLogin) throws DataAccessException {
		
		// Builds the same parameter map as the one-argument setYTLogIn and runs the same
		// funYTLogin statement.
		Map<String, String> map = new HashMap<String, String>();
		map.put("rtnMsg", "");
		map.put("mchNo", pndYardTrailerDomain.getCdyMchnCode());
		map.put("userId", pndYardTrailerDomain.getUserId());
		map.put("mchTeam", pndYardTrailerDomain.getMchTmdrCode());
		// Only this overload sets the reLogin key; in the other overload the key is absent from
		// the map the statement sees.
		map.put("reLogin", reLogin);
		getSqlMapClientTemplate().queryForObject("PncYardTrailer.funYTLogin", map);
		return map.get("rtnMsg");
	}
	
	@Override
	public String setYTLogOut(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		
		// Logout sends startDateTime instead of the team code used at login, and reads its message
		// from rtnMsg the same way.
		Map<String, String> map = new HashMap<String, String>();
	    map.put("rtnMsg", "");
	    map.put("mchNo", pndYardTrailerDomain.getCdyMchnCode());
	    map.put("userId", pndYardTrailerDomain.getUserId());
	    map.put("startDateTime", pndYardTrailerDomain.getStartDateTime());
	    
	    
	    // Every call sends an empty lastblockbay; no caller value reaches this key.
	    map.put("lastblockbay", ""); //이동중로그아웃 
	    
	    getSqlMapClientTemplate().queryForObject("PncYardTrailer.funYTLogout", map);
		return map.get("rtnMsg");
	}
	
	/** 선점관리 작업 완료*/
	@Override
	public String funJobcomplete(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		// Like login, the map carries inputs and receives rtnMsg, which is returned as is.
		Map<String, String> map = new HashMap<String, String>();
	    map.put("rtnMsg", "");
	    map.put("contno", pndYardTrailerDomain.getJobOdrContno());
	    // The job type is translated before sending. For example "LD" becomes "OYS", while an
	    // unlisted code such as "XX" becomes "" and is still sent.
	    map.put("stcode", convertJobType(pndYardTrailerDomain.getJobOdrJobtype()));
	    map.put("block", pndYardTrailerDomain.getBlock());
	    map.put("bay", pndYardTrailerDomain.getBay());
	    // The armgc value fills both mchNo and armgc, so the two keys always match.
	    map.put("mchNo", pndYardTrailerDomain.getArmgc());
	    map.put("userId", pndYardTrailerDomain.getUserId());
	    map.put("jobOdrSeqno", pndYardTrailerDomain.getJobOdrSeqno());
	    // location repeats block, so the statement receives the block code twice.
	    map.put("location", pndYardTrailerDomain.getBlock());
	    // The team comes from getCdsUserGroup here, whereas login takes it from getMchTmdrCode.
	    map.put("mchTeam", pndYardTrailerDomain.getCdsUserGroup());
	    map.put("armgc", pndYardTrailerDomain.getArmgc());
	    
	    getSqlMapClientTemplate().queryForObject("PncYardTrailer.funJobcomplete", map);
		return map.get("rtnMsg");
	}
	
	/** 장비별 작업 done 상태 변경*/
	@Override
	public void updateMachineCompleteTime(YardTrailerDomain pndYardTrailerDomain) throws DataAccessException {
		// The statement id completeYtStatus differs from the method name.
		getSqlMapClientTemplate().update("PncYardTrailer.completeYtStatus", pndYardTrailerDomain);
	}
	
	@Override
	public void insertMchChassisHistory(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("PncYardTrailer.insertMchChassisHistory", map);
	}
	
	@Override
	public void updateMchChassisHistory(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setMchChassisHistory", map);
	}
	
	@Override
	public void updateCdyMachineChassis(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setCdyMachineChassis", map);
	}
	
	@Override
	public void updateCdyMachineChassisFree(String chassisNo) throws DataAccessException {
		// The chassis number string is the whole statement parameter, with no map around it.
		getSqlMapClientTemplate().update("PncYardTrailer.setCdyMachineChassisFree", chassisNo);
	}
	
	@Override
	public void updateMchChassisHistoryByYtNo(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("PncYardTrailer.setMchChassisHistoryByYtNo", map);
	}
	
	@Override
	public int getLoginChassisCount(String chassisNo) throws DataAccessException {
		// As with selectYtMiOrderCnt, the Integer result is unboxed, so a null result throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectLoginChassisCount", chassisNo);
	}
	
	@Override
	public ArrayList<HashMap<String, String>> getWorkStopCode() throws DataAccessException {
		// Each row comes back as a HashMap of column values; an empty list means no stop codes.
		return (ArrayList<HashMap<String, String>> ) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectWorkStopCode");
	}
	
	@Override
	public void insertMchYTWorkStop(HashMap<String, String> map) throws DataAccessException {
		getSqlMapClientTemplate().insert("PncYardTrailer.insertMchYTWorkStop", map);
	}
	
	@Override
	public ArrayList<HashMap<String, String>> getMchYTWorkStop(HashMap<String, String> map) throws DataAccessException {
		return (ArrayList<HashMap<String, String>> ) getSqlMapClientTemplate().queryForList("PncYardTrailer.selectMchYTWorkStop", map);
	}
	
	/** 장비별 최근위치 RFID 정보(Block Level)*/
	@Override
	public HashMap<String, String> getRfidBlock(HashMap<String, String> map) throws DataAccessException {
		return (HashMap<String, String>) getSqlMapClientTemplate().queryForObject("PncYardTrailer.selectRfidBlock", map);
	}
	
	/**
	 * Maps a size code by its first character. For example "45G1" gives "40", "L5G1" gives "45",
	 * and "2210" gives "20".
	 */
	private String convertSize(String size) {
		
		String str = "";
		// The length check keeps substring from throwing on an empty string, which yields "".
		if(size.length() > 0) {
			if("2".equals(size.substring(0, 1))) {
				str = "20";
			}else if("4".equals(size.substring(0, 1))) {
				str = "40";
			}else if("9".equals(size.substring(0, 1))) {
				// Both "9" and "L" as the first character map to "45".
				str = "45";
			}else if("L".equals(size.substring(0, 1))) {
				str = "45";
			}
		}
		
		return str;
	}
	
	/**
	 * Maps two-letter job types to three-letter codes sent as stcode.
	 */
	private String convertJobType(String jobType) {
		
		String str = "";
		// Calling equals on the literal means a null jobType matches nothing and yields "" instead
		// of throwing.
		if("GI".equals(jobType)) {
			str = "YGY";
		}else if("MI".equals(jobType)) {
			str = "YYY";
		}else if("DS".equals(jobType)) {
			str = "YSY";
		}else if("GO".equals(jobType)) {
			str = "OYG";
		}else if("MO".equals(jobType)) {
			str = "OYY";
		}else if("LD".equals(jobType)) {
			str = "OYS";
		}else if("GC".equals(jobType)) {
			str = "YGR";
		}else if("LC".equals(jobType)) {
			str = "YSR";
		}else if("RH".equals(jobType)) {
			str = "YYR";
		}
		
		// Codes outside the nine listed fall through to the empty string.
		return str;
	}

}
