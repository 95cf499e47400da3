/*
 * Runs gate-side database work by handing one named mapped statement per method to the Spring
 * SqlMapClientTemplate and returning what comes back, cast to the declared type or turned into a
 * boolean. Each method packs its inputs into a single parameter: a bare value, a domain object
 * read through its getters, or a HashMap keyed by the names the statement references. The class
 * keeps no fields of its own, so calls share nothing but the database, and whether a sequence of
 * calls commits together depends on the transaction the caller runs them in. SQL failures surface
 * as Spring's unchecked DataAccessException, which the template translates them into.
 */
package com.evratia.dao.gate;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.CycDamageDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyrDomain;
import com.evratia.domain.gate.DamageDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateTimeDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.GradeDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.IsoCodeDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.KioskErrorDomain;
import com.evratia.domain.gate.LineCarrierDomain;
import com.evratia.domain.gate.NewIsoDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.TruckHistoryDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitDamageDomain;
import com.evratia.domain.gate.VisitLogDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.VisitPreAdviceDomain;
import com.evratia.domain.gate.VoyageDateTime;
import com.evratia.domain.gate.WasherDomain;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Implements GateAdminDao on top of SqlMapClientDaoSupport, which supplies
 * getSqlMapClientTemplate() and needs a SqlMapClient before any method here can run. Every
 * statement id is in the GateAdmin namespace of the SQL map. An id the map lacks is only noticed
 * when its method is called, not when the bean starts.
 */
public class GateAdminDaoImpl extends SqlMapClientDaoSupport 
											implements GateAdminDao {	

	/**
	 * Passes the ISO string itself as the parameter. queryForObject yields null when no row
	 * matches, and the template throws a DataAccessException if the statement returns more than
	 * one row, so the mapping must select at most one.
	 */
	@Override
	public IsoCodeDomain selectCotainerIsoCheck(String ocrIso)
			throws DataAccessException {
		return (IsoCodeDomain)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCotainerIsoCheck", ocrIso);
	}
	
	/**
	 * Uses the map for both input and output. The three v-prefixed keys feed the statement and
	 * "result" is seeded with an empty string before the call. The return value of queryForObject
	 * is ignored and the answer is read from the map afterwards. If the statement leaves "result"
	 * alone, the caller gets "" rather than null, which is why the seed goes in first.
	 */
	@Override
	public String selectGateSysIso(String vCONTNO, String vOCRISO, String vWEIGHT)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("result", "");
		paramMap.put("vCONTNO", vCONTNO);
		paramMap.put("vOCRISO", vOCRISO);
		paramMap.put("vWEIGHT", vWEIGHT);
		// the statement writes its output back into the "result" entry
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectGateSysIso", paramMap);
		
		return (paramMap.get("result"));
	}

	/**
	 * Follows the same output-through-the-map pattern as selectGateSysIso. The keys pVisitNo and
	 * pContNo must match the names the statement references exactly, because iBATIS looks map
	 * values up by key and a key it does not find binds as null.
	 */
	@Override
	public String funMsnStatusCheck(String pVisitNo, String pContNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("result", "");
		paramMap.put("pVisitNo", pVisitNo);
		paramMap.put("pContNo", pContNo);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.funMsnStatusCheck", paramMap);
		
		return (paramMap.get("result"));		
	}

	/**
	 * Converts one location string through the statement using a single input key, inLoc. The
	 * converted value comes back under "result", so a statement that writes nothing yields the
	 * seeded "" and never null.
	 */
	@Override
	public String funChangeSysLocByAlpaLoc(String inLoc)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("result", "");
		paramMap.put("inLoc", inLoc);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.funChangeSysLocByAlpaLoc", paramMap);
		
		return (paramMap.get("result"));
	}

	/**
	 * contPoint travels as a String here, while selectCotainerHistory and selectRealGateOutCheck
	 * send their point as a boxed Integer. Each statement is written for the type its method
	 * passes, so keep that type when editing either side. Returns null when nothing matches.
	 */
	@Override
	public VisitNoDomain selectOygEditTagByContNo(String contNo, String contPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		return (VisitNoDomain) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectOygEditTagByContNo", paramMap);	
	}
	
	/**
	 * Returns every row the statement yields for one rego number. With no rows, queryForList gives
	 * an empty list rather than null, so callers can loop without a null check.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> selectPreAdviceAndXrayOutCont(String regoNo)
			throws DataAccessException {
		return (ArrayList<PreAdviceDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectPreAdviceAndXrayOutCont", regoNo);
	}

	/**
	 * Takes the same parameter and returns the same element type as selectPreAdviceAndXrayOutCont,
	 * but runs a different statement. The two are interchangeable at a call site only if the
	 * caller accepts the other statement's rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> selectPreAdviceOnly(String regoNo)
			throws DataAccessException {
		return (ArrayList<PreAdviceDomain>)  this.getSqlMapClientTemplate().queryForList("GateAdmin.selectPreAdviceOnly", regoNo);
	}

	/**
	 * Takes a map built by the caller, so nothing here checks its keys; they must match what
	 * selectVisitListByRegoNo references. The cast through raw ArrayList only satisfies the
	 * compiler; the element objects are whatever the statement's result mapping builds.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> getVisitNoList(HashMap paramMap)
			throws DataAccessException {
		
		return (ArrayList<VisitNoDomain>) (ArrayList) this.getSqlMapClientTemplate().
		queryForList("GateAdmin.selectVisitListByRegoNo", paramMap);		
	}

	/**
	 * Filters by sender id and operator under the keys senderId and opr. A fresh map is built on
	 * every call, so concurrent calls never see each other's values.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<LineCarrierDomain> selectLineCarrier(String senderId,
			String opr) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("senderId", senderId);
		paramMap.put("opr", opr);
		
		return (ArrayList<LineCarrierDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectLineCarrier", paramMap);
	}

	/**
	 * Sends the visit number as a bare String, while selectVisitInDateTime below wraps the same
	 * value in a map under "visitNo". Each mapped statement must be written for its own parameter
	 * class, so the two cannot swap statements without changing the parameter too.
	 */
	@Override
	public String selectMissionInDateTime(String visitNo)
			throws DataAccessException {
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionInDateTime",visitNo);	
	}
	
	@Override
	public String selectVisitInDateTime(String visitNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectVisitInDateTime", paramMap);	
	}	
	
	/**
	 * Looks up one String for a visit, pad sequence and container together. All three are bound as
	 * Strings, so a numeric padSeq has to be formatted by the caller. Returns null when no row
	 * matches; more than one row makes the template throw.
	 */
	@Override
	public String selectMissionByPadSeq(String visitNo, String padSeq, String contNo) throws DataAccessException {
		
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("padSeq", padSeq);
		paramMap.put("contNo", contNo);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionByPadSeq", paramMap);	
	}
	
	/**
	 * Runs queryForObject, so the statement must produce at most one row for the rego number and
	 * the preDate/inDate pair. A lookup that finds nothing returns null.
	 */
	@Override
	public String getVisitNoExistList(String regoNo, String preDate, String inDate)
			throws DataAccessException {
		
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("preDate", preDate);
		paramMap.put("inDate", inDate);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectVisitExistByRegoNo", paramMap);		
	}

	/**
	 * Returns all rows for the visit and container pair as a list, which is empty rather than null
	 * when nothing matches. The map keys visitNo and contNo are the names the statement must use.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitAndContainerDomain> getExistVisitNoData(String visitNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		
		return (ArrayList<VisitAndContainerDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectExistVisitDataByVisitNo", paramMap);	
	}
	
	/**
	 * Same keys as getExistVisitNoData but a different statement and element type (VisitNoDomain).
	 * Pick the one whose row shape the caller reads.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(String visitNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		
		return (ArrayList<VisitNoDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectExistVisitDataChangedContNo", paramMap);	
	}

	/**
	 * Turns a count into a boolean: the statement must return one Integer, and any value above
	 * zero gives true. For example, a count of 2 for a visit and status returns true, while 0
	 * returns false. The Integer is unboxed directly, so the statement must always produce a
	 * value, even when nothing matches.
	 */
	@Override
	public boolean checktMissionStatList(String visitNo, String misStat)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("misStat", misStat);
		boolean returnVal =  false;
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionStatList", paramMap);	
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		
		return returnVal;
	}

	/**
	 * Uses a raw HashMap because point is an int, boxed to Integer, which a Map<String,String>
	 * could not hold. The statement therefore receives a numeric "point" next to the String
	 * "contNo".
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<HistoryDomain> selectCotainerHistory(String contNo, int point)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		return (ArrayList<HistoryDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectCotainerHistory", paramMap);	
	}
	
	/**
	 * Narrows getExistVisitNoData by adding missionNo. All three keys go to the statement as
	 * Strings, and no rows gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitAndContainerDomain> getExistMissionNoData(String visitNo, String contNo, String missionNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("missionNo", missionNo);
		
		return (ArrayList<VisitAndContainerDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectExistMissionDataByMissionNo", paramMap);	
	}

	/**
	 * Passes the visit number itself as the parameter and returns every matching row, or an empty
	 * list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitAndContainerDomain> selectContainerInfoByVisitNo(
			String visitNo) throws DataAccessException {		
		
		return (ArrayList<VisitAndContainerDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectContainerInfoByVisitNo", visitNo);
	}
	
	/**
	 * Forwards the caller's map as given. The keys and value types that selectDamagePrintData
	 * needs are set by the SQL map, not by this method.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitDamageDomain> getDamagePrintData(HashMap paramMap)
			throws DataAccessException {
		
		return (ArrayList<VisitDamageDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectDamagePrintData", paramMap);
	}	

	/**
	 * Like getDamagePrintData, this only forwards the caller's map; the rows come back as
	 * EirDomain objects built by the statement's result mapping.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<EirDomain> getSlipDataForRepeatPrint(HashMap paramMap)
			throws DataAccessException {
		
		return (ArrayList<EirDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectSlipDataForRepeatPrint", paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> selectMissionListByVisitNo(String VisitNo)
			throws DataAccessException {
		
		return (ArrayList<VisitNoDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectMissionListByVisitNo", VisitNo);
	}
	
	/**
	 * Puts contNo and visitNo into a fresh map. The order of the puts has no effect, because the
	 * statement reads values by key.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> selectOnlyMsnListByVisitNo(
			String visitNo, String contNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("visitNo", visitNo);

		return (ArrayList<VisitNoDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectOnlyMsnListByVisitNo", 
				paramMap);
	}

	/**
	 * Takes the same two keys as selectOnlyMsnListByVisitNo but runs a different statement, so the
	 * two return different row sets for the same inputs.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> selectCompleteMsnListByVisitNo(
			String visitNo, String contNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("visitNo", visitNo);

		return (ArrayList<VisitNoDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectCompleteMsnListByVisitNo", 
				paramMap);
	}
		
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VisitNoDomain> getMissionExceptByVisitNo(String VisitNo)
			throws DataAccessException {
		
		return (ArrayList<VisitNoDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectExceptionContByVisitNo", VisitNo);
	}

	/**
	 * Passes the rego number itself and returns every matching row, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<ContainerDomain> getContainerInfo(String regoNo)
			throws DataAccessException {

		return (ArrayList<ContainerDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectContainerInfo", regoNo);
	}
	
	/**
	 * Three String keys (contNo, vessel, voyage) select one value. A vessel and voyage pair with
	 * no matching row returns null, which callers must tell apart from any empty string the
	 * statement itself might return.
	 */
	@Override
	public String getDGImdgByContNo(String contNo, String vessel, String voyage)
			throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String> ();
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);

		return (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectDGImdgByContNo", paramMap);
	}
	
	/**
	 * Returns at most one String for a visit, container and mission type. If the statement matches
	 * several rows, the template throws instead of picking one.
	 */
	@Override
	public String selectMissionTypeByContNo(String visitNo, String contNo, String misType)
			throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String> ();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("misType", misType);

		return (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionTypeByContNo", paramMap);
	}
	
	/**
	 * point is sent as a String under "point", unlike selectCotainerHistory, which sends it as an
	 * Integer under the same key name.
	 */
	@Override
	public String selectContCLocation(String contNo, String point)
			throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String> ();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);

		return (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectContCLocation", paramMap);
	}

	@Override
	public String selectContainerNewIso(String contNo) throws DataAccessException {

		return (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectContainerNewIso", contNo);
	}



	/**
	 * Passes the domain object itself, so the statement reads its fields through getters. insert()
	 * returns a key object from the mapping, which this method drops.
	 */
	@Override
	public void insertMissionLog(VisitLogDomain visitLogDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertMissionLog", visitLogDomain);				
	}

	/**
	 * Like the other insert methods taking a VisitNoDomain, this writes from the object's
	 * properties; which properties are used is set by insertVisitAdd in the SQL map.
	 */
	@Override
	public void insertVisitAdd(VisitNoDomain visitNoDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertVisitAdd", visitNoDomain);	
	}

	@Override
	public void insertMissionAdd(VisitNoDomain visitNoDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertMissionAdd", visitNoDomain);		
	}

	/**
	 * The statement id is insertPreadviceByVisit, with a lower-case "a" in advice, which differs
	 * from the method name's spelling; search the SQL map for that id when editing.
	 */
	@Override
	public void insertPreAdviceByVisit(VisitNoDomain visitNoDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertPreadviceByVisit", visitNoDomain);		
	}

	/**
	 * Runs through insert() even though the id names an update. iBATIS executes the mapped SQL
	 * either way, and no affected-row count reaches the caller.
	 */
	@Override
	public void updatePreadviceInfo(VisitNoDomain visitNoDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.updatePreadviceInfo", visitNoDomain);			
	}

	/**
	 * Runs the statement updateContMasterInfoByVisitNo, whose id differs from this method's name;
	 * look for that id in the SQL map when changing this update.
	 */
	@Override
	public void updateVisitInfoByVisitNo(VisitNoDomain visitNoDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateContMasterInfoByVisitNo", visitNoDomain);			
	}
	
	/**
	 * Forwards the caller's raw map unchanged, so this method checks neither key names nor value
	 * types.
	 */
	@Override
	public void updateMissionExceptionTag(HashMap paramMap)	throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionExceptionTag", paramMap);			
	}
	
	@Override
	public void insertPreGateCheck(GateInspectionDomain gateInspectionDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertPreGateCheck", gateInspectionDomain);		
	}
	/**
	 * Passes errCode next to the visit and container keys; what the statement does with errCode is
	 * set by the SQL map.
	 */
	@Override
	public void updateMissionErrNull(String visitNo, String contNo, String errCode)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("errCode", errCode);

		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionErrNull", paramMap);					
	}

	/**
	 * The edit date and time arrive from the caller as Strings rather than being computed here, so
	 * the stored moment is whatever the caller passes. updateFirstVisitStatChange below takes no
	 * edit stamp at all.
	 */
	@Override
	public void updateVisitStatChange(String visitNo, String truckStatus, String editDate, String editTime)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("truckStatus", truckStatus);
		paramMap.put("editDate", editDate);
		paramMap.put("editTime", editTime);
		
		this.getSqlMapClientTemplate().update("GateAdmin.updateVisitStatChange", paramMap);		
	}

	@Override
	public void updateFirstVisitStatChange(String visitNo, String truckStatus)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("truckStatus", truckStatus);
		
		this.getSqlMapClientTemplate().update("GateAdmin.updateFirstVisitStatChange", paramMap);
	}

	/**
	 * Takes a caller-built map, like deleteMissionExceptionTagByNoPre and
	 * insertMissionExceptionTagByNoPre below. The three share the NoPre naming, but each forwards
	 * its map to its own statement.
	 */
	@Override
	public void updateMissionExceptionTagByNoPre(HashMap paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionExceptionTagByNoPre", paramMap);		
	}
	
	/**
	 * Passes the whole VisitNoDomain; the statement decides which properties form the key and
	 * which are written.
	 */
	@Override
	public void updateMissionByReValidation(VisitNoDomain visitNoDomain) throws DataAccessException {
		
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionByReValidation", visitNoDomain);
	}

	/**
	 * Runs through update() even though the id names a delete. The mapped SQL runs either way, and
	 * the row count that update() returns is discarded.
	 */
	@Override
	public void deleteMissionExceptionTagByNoPre(HashMap paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.deleteMissionExceptionTagByNoPre", paramMap);					
	}

	/**
	 * An unmatched visit and container pair simply affects no rows; nothing is thrown for that
	 * case.
	 */
	@Override
	public void deleteSlipData(String visitNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		this.getSqlMapClientTemplate().delete("GateAdmin.deleteSlipData", paramMap);					
	}

	/**
	 * All three keys are Strings, including point. This differs from selectDamageSeqNo, which
	 * binds the point as an Integer under "contPoint".
	 */
	@Override
	public void deleteJobOrderList(String contNo, String point, String jobType)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("point", point);
		paramMap.put("contNo", contNo);
		paramMap.put("jobType", jobType);
		
		this.getSqlMapClientTemplate().delete("GateAdmin.deleteJobOrderList", paramMap);
	}

	/**
	 * Passes the bare visit number as the parameter. An unknown visit number removes nothing and
	 * raises no error.
	 */
	@Override
	public void deleteMissionByVisitNo(String visitNo)
			throws DataAccessException {
		
		this.getSqlMapClientTemplate().delete("GateAdmin.deleteMissionByVisitNo", visitNo);		
	}

	/**
	 * emptySeq goes in as a String here, while updateAutoEmptyPadInfo binds emptySeq as a boxed
	 * int. Callers must format it to the type each statement expects.
	 */
	@Override
	public void deletePreAdviceList(String regoNo, String contNo,
			String ioMode, String emptySeq) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("ioMode", ioMode);
		paramMap.put("emptySeq", emptySeq);
		this.getSqlMapClientTemplate().delete("GateAdmin.deletePreAdviceList", paramMap);				
	}

	/**
	 * Runs through update() even though the id names an insert; no generated key or row count
	 * comes back.
	 */
	@Override
	public void insertMissionExceptionTagByNoPre(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.insertMissionExceptionTagByNoPre", paramMap);					
	}

	/**
	 * This method and the map-taking updates after it (updateVisitComplete,
	 * updateGoGateOutMission, updateGoGateOutMissionOygCancel, updateToXrayMission,
	 * updateMissionStatusChange) forward the caller's raw map as given. Their key names and value
	 * types are fixed by the mapped statements.
	 */
	@Override
	public void updateMissionComplete(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionComplete", paramMap);					
	}

	@Override
	public void updateVisitComplete(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateVisitComplete", paramMap);					
	}
	
	@Override
	public void updateGoGateOutMission(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateGoGateOutMission", paramMap);					
	}

	@Override
	public void updateGoGateOutMissionOygCancel(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateGoGateOutMissionOygCancel", paramMap);							
	}
	
	/**
	 * Wraps the single visit number in a map under "visitNo" instead of passing it bare, so the
	 * statement must reference #visitNo# rather than #value#.
	 */
	@Override
	public void updateMissionPrintStatus(String visitNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionPrintStatus", paramMap);							
	}
	
	@Override
	public void updateToXrayMission(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateToXrayMission", paramMap);									
	}
	
	@Override
	public void updateMissionStatusChange(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateMissionStatusChange", paramMap);									
	}
	
	/**
	 * Passes the container number bare. deletePreGateCheck further down also takes only a
	 * container number, but it runs a separate statement.
	 */
	@Override
	public void deletePreGate(String contNo)
			throws DataAccessException {
		
		this.getSqlMapClientTemplate().delete("GateAdmin.deletePreGate", contNo);											
	}

	/**
	 * Runs through update() even though the id names a delete. deleteSealTempTable below uses the
	 * same pattern with the same bare container-number parameter.
	 */
	@Override
	public void deleteDamageTempTable(String contNo)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.deleteDamageTempTable", contNo);													
	}


	@Override
	public void deleteSealTempTable(String contNo)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.deleteSealTempTable", contNo);																
	}
	
	/**
	 * Writes one validation-log row from the domain object's properties.
	 * insertGateErrorRealDbFromTempDb takes the same domain type, so one object can feed either
	 * statement.
	 */
	@Override
	public void insertGateErrorTempDbByValidation(
			GateValidationLogDomain gateValidationLogDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertGateErrorTempDbByValidation", gateValidationLogDomain);
	}
	
	@Override
	public void insertGateErrorRealDbFromTempDb(
			GateValidationLogDomain gateValidationLogDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertGateErrorRealDbFromTempDb", gateValidationLogDomain);
		
	}

	/**
	 * Declares no throws clause, but DataAccessException is unchecked, so database failures still
	 * propagate to the caller.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<GateValidationLogDomain> selectGateErrorLogTempDb(
			String regoNo, String contNo) {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);

		return (ArrayList<GateValidationLogDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectGateErrorLogTempDb", 
				paramMap);
	}

	/**
	 * The date bounds yestDate and toDate come from the caller as Strings; their format must match
	 * whatever the statement compares them against.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<CopinoLogDomain> selectCopinoLog(String regoNo,
			String contNo, String yestDate, String toDate) {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		paramMap.put("yestDate", yestDate);
		paramMap.put("toDate", toDate);

		return (ArrayList<CopinoLogDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectCopinoLog", 
				paramMap);
	}
	
	/**
	 * Uses the same regoNo and contNo keys as selectGateErrorLogTempDb, so the pair identifies the
	 * same rows for both statements.
	 */
	@Override
	public void deleteGateErrorTempDb(String regoNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		this.getSqlMapClientTemplate().delete("GateAdmin.deleteGateErrorTempDb", paramMap);		
	}

	/**
	 * Runs through delete() even though the id names an update. iBATIS executes the mapped SQL
	 * regardless of the call kind, and the row count is not returned.
	 */
	@Override
	public void updateSlipLocation(String visitNo, String contNo, String newLoc)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("newLoc", newLoc);
		this.getSqlMapClientTemplate().delete("GateAdmin.updateSlipLocation", paramMap);
	}

	/**
	 * Takes only the visit and container; updateGateErrorListByErrorCode and
	 * updateGateErrorListByErrorType below narrow the same kind of change by an error code or
	 * error type.
	 */
	@Override
	public void updateGateErrorListClear(String visitNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		this.getSqlMapClientTemplate().update("GateAdmin.updateGateErrorListClear", paramMap);		
	}

	@Override
	public void updateGateErrorListByErrorCode(String visitNo, String contNo, String errCode)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("errCode", errCode);
		this.getSqlMapClientTemplate().update("GateAdmin.updateGateErrorListByErrorCode", paramMap);
	}
	
	/**
	 * This is the only error-list update that also passes regoNo; all four keys are Strings.
	 */
	@Override
	public void updateGateErrorListByErrorType(String visitNo, String regoNo, String contNo, String errType)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("errType", errType);
		this.getSqlMapClientTemplate().update("GateAdmin.updateGateErrorListByErrorType", paramMap);	
	}

	/**
	 * msnSeq travels as a String, so a numeric sequence must be turned into text before the call.
	 */
	@Override
	public void updateErrorTableSeq(String visitNo, String contNo, String msnSeq)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		paramMap.put("msnSeq", msnSeq);
		this.getSqlMapClientTemplate().update("GateAdmin.updateErrorTableSeq", paramMap);		
	}

	/**
	 * The text goes in under the short key "desc" and the location under "loc"; both names must
	 * match the statement.
	 */
	@Override
	public void updatePreadviceLocation(String regoNo, String contNo, String desc, String loc)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();		
		paramMap.put("loc", loc);
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		paramMap.put("desc", desc);
		this.getSqlMapClientTemplate().update("GateAdmin.updatePreadviceLocation", paramMap);				
	}

	/**
	 * Sends the editing user id and edit date and time along with the visit number, and runs
	 * through update(). Whether those stamp values are stored is up to the statement.
	 */
	@Override
	public void deleteVisitNo(String visitNo, String editDate, String editTime, String userid) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("editDate", editDate);
		paramMap.put("editTime", editTime);
		paramMap.put("userid", userid);
		this.getSqlMapClientTemplate().update("GateAdmin.deleteVisitNo", paramMap);				
	}

	@Override
	public void deleteGateErrorList(String visitNo, String contNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		this.getSqlMapClientTemplate().update("GateAdmin.deleteGateErrorList", paramMap);						
	}
		
	@Override
	public void deletePreGateCheck(String contNo) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("GateAdmin.deletePreGateCheck", contNo);	
	}
	
	/**
	 * Carries seven String keys. Mission number, container and msnSeq pick out the mission, while
	 * the edit stamp and userid travel with it for the statement to use.
	 */
	@Override
	public void cancelMissionNo(String visitNo, String editDate,
			String editTime, String userid, String contNo, String missionNo, String msnSeq)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("editDate", editDate);
		paramMap.put("editTime", editTime);
		paramMap.put("userid", userid);
		paramMap.put("missionNo", missionNo);
		paramMap.put("contNo", contNo);
		paramMap.put("msnSeq", msnSeq);
		this.getSqlMapClientTemplate().update("GateAdmin.cancelMissionNo", paramMap);				
	}
	

	/**
	 * Uses the parameterless overload of queryForObject. It returns null when the statement finds
	 * no row, so a caller deriving the next number must handle null.
	 */
	@Override
	public String getLastVisitNo() throws DataAccessException {
		
		String LastVisitNo = null;
		
		LastVisitNo = (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectLastVisitNo");
		
		return LastVisitNo;
	}
	
	/**
	 * The value returned is whatever the statement yields for the visit number, or null when no
	 * row matches.
	 */
	@Override
	public String selectMissionLastNo(String visitNo)
			throws DataAccessException {
		
		String LastMissionSeqNo = "1";
		
		LastMissionSeqNo = (String)this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionLastNo",	visitNo);

		return LastMissionSeqNo;
	}

	/**
	 * Applies the same count-above-zero rule as checktMissionStatList to four String inputs.
	 * inDate, inDate2 and inDateTime must be in the format the statement compares against.
	 */
	@Override
	public boolean checkVisitNotCompleteInYard(String regoNo, String inDate, String inDate2, String inDateTime)
			throws DataAccessException {
		
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("inDate", inDate);
		paramMap.put("inDate2", inDate2);
		paramMap.put("inDateTime", inDateTime);
		boolean returnVal =  false;
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectVisitNotCompleteInYard", paramMap);
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		
		return returnVal;
	}

	/**
	 * Takes a caller-built map and applies the count-above-zero rule; the count must not be null,
	 * because it is unboxed directly.
	 */
	@Override
	public boolean checkContainerProcessingInYard(HashMap paramMap)
			throws DataAccessException {
		
		boolean returnVal =  false;
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectContainerProcessingInYard", paramMap);
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		
		return returnVal;
	}

	/**
	 * Returns true when the count for the rego number is above zero. A count of 1 or more gives
	 * true, and 0 gives false.
	 */
	@Override
	public boolean selectRegoInYardCount(String regoNo)
			throws DataAccessException {
		
		boolean returnVal =  false;
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRegoInYardCount", regoNo);
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		
		return returnVal;
	}
	
	/**
	 * Returns true only when the statement yields a non-empty String: null (no row) and "" both
	 * give false, and anything else, even a single space, gives true. "".equals(...) is evaluated
	 * first and treats null as unequal, so a null never reaches a method call.
	 */
	@Override
	public boolean selectWasherOpr(String opr)
			throws DataAccessException {
		boolean returnVal =  false;
		String resultString = (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectWasherOpr", opr);
		if("".equals(resultString) || resultString == null){
			returnVal=false;
		}else
			returnVal=true;
		
		return returnVal;
	}
	
	
	/**
	 * Applies the same count-above-zero rule to the visit and container pair: for example, a count
	 * of 3 returns true.
	 */
	@Override
	public boolean selectMissionRemainCheck(String visitNo, String contNo) throws DataAccessException {
		boolean returnVal =  false;
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionRemainCheck", paramMap);
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		
		return returnVal;
	}

	/**
	 * The statement id is spelt selectLastMissonNo, without the second "i"; use that spelling when
	 * looking it up in the SQL map.
	 */
	@Override
	public String getLastMissionNo(String visitNo) throws DataAccessException {

		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectLastMissonNo", visitNo);
	}
	
	@Override
	public String getMissionExptagForPrint(String visitNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMissionExptagForPrint", visitNo);
	}
	

	@Override
	public String selectRegoNoByVisitNo(String visitNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRegoNoByVisitNo", visitNo);
	}
	
	/**
	 * Returns the sequence as a String, or null when no row matches the visit and pad sequence.
	 */
	@Override
	public String selectMsnSeqByVisitNo(String visitNo, String padSeq)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("padSeq", padSeq);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMsnSeqByVisitNo", 
				paramMap);
	}
	
	/**
	 * The value comes back as a String and is not unboxed, unlike the boolean checks above, so the
	 * caller compares or parses it.
	 */
	@Override
	public String selectSlipDataCount(String visitNo, String contNo)
			throws DataAccessException {

		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectSlipDataCount", 
																	  paramMap);
	}

	/**
	 * Boxes the int contPoint into a raw map, so the statement receives a numeric value.
	 * selectRealGateInCheck below is built the same way.
	 */
	@Override
	public String selectRealGateOutCheck(String contNo, int contPoint)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRealGateOutCheck", paramMap);
	}
	
	@Override
	public String selectRealGateInCheck(String contNo, int contPoint)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRealGateInCheck", paramMap);
	}	


	/**
	 * toDate comes from the caller here, whereas selectJobOrderStatus computes its own dates.
	 */
	@Override
	public String selectOrderFaCheck(String regoNo, String toDate)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("toDate", toDate);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectOrderFaCheck", paramMap);
	}

	@Override
	public String selectVisitNoByContNo(String contNo, String contPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectVisitNoByContNo", paramMap);
	}


	/**
	 * The cancel flag is passed as a String with the rego number; the statement decides how it
	 * filters on it.
	 */
	@Override
	public String getCurrentVisitNo(String regoNo, String cancel)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("cancel", cancel);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCurrentVisitNo", paramMap);
	}

	@Override
	public String selectContClassAtTempError(String contNo)
			throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectContClassAtTempError", contNo);		
	}

	@Override
	public String selectKioskAllowTag(String visitNo)
			throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectKioskAllowTag", visitNo);		
	}
	
	/**
	 * Passes four Strings. inDate, inTime and preTime must be in the format the statement compares
	 * against, since they are passed through unconverted.
	 */
	@Override
	public String selectLastRegoNo(String regoNo, String inDate, String inTime,
			String preTime) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("inDate", inDate);
		paramMap.put("inTime", inTime);
		paramMap.put("preTime", preTime);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectLastRegoNo", paramMap);
	}

	/**
	 * Forwards a caller-built map to the statement selectNewVisitPreAdviceVO, whose id differs
	 * from the method name.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> getPreAdviceList(HashMap paramMap) {

		return (ArrayList<PreAdviceDomain>)this.getSqlMapClientTemplate().queryForList("GateAdmin.selectNewVisitPreAdviceVO", 
		paramMap);
	}

	/**
	 * Uses queryForList and takes the first row, so several matches do not throw as they would
	 * with queryForObject. Which row comes first depends on the statement's ordering, and no match
	 * returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public VisitPreAdviceDomain getAnotherPreAdvice(String etgPreRegono,
			String etgPreContno) {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("etgPreRegono", etgPreRegono);
		paramMap.put("etgPreContno", etgPreContno);
		List list = this.getSqlMapClientTemplate().queryForList("GateAdmin.selectAnotherPreAdviceVO", 
				paramMap);
		return list.isEmpty() ? null : (VisitPreAdviceDomain) list.get(0);
	}

	/**
	 * Passes the rego number bare and returns every row, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> selectEmptyPreAdvice(String regoNo)
			throws DataAccessException {
		return (ArrayList<PreAdviceDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectEmptyPreAdvice", 
				regoNo);
	}
	


	/**
	 * Uses the parameterless overload of queryForList; the rows come back as CommonComboDataDomain
	 * objects.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<CommonComboDataDomain> getMissionType()
			throws DataAccessException {
		return (ArrayList<CommonComboDataDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectMissionType");
	}

	/**
	 * Passes the domain object as the filter; the statement reads the criteria from its
	 * properties.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(
			PreAdviceDomain preAdviceDomain) throws DataAccessException {
		return (ArrayList<PreAdviceDomain>) (ArrayList) this.getSqlMapClientTemplate().
		queryForList("GateAdmin.selectPreAdviceListMonitoring", preAdviceDomain);
	}
	
	/**
	 * Renames keys on the way in: regoNo goes under "etgPreRegono" and contNo under
	 * "etgPreContno", while ioMode keeps its own name. The statement is selectKioskPreAdvice.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> getSelectPreAdvice(String regoNo, String contNo, String ioMode)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("etgPreRegono", regoNo);
		paramMap.put("etgPreContno", contNo);
		paramMap.put("ioMode", ioMode);

		return (ArrayList<PreAdviceDomain>) this.getSqlMapClientTemplate().
		queryForList("GateAdmin.selectKioskPreAdvice", paramMap);
	}
	

	/**
	 * Uses a raw map because etgPreSeq is an int, boxed to Integer. The other three keys are
	 * Strings with the etgPre prefix the statement expects.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<PreAdviceDomain> getPreAdviceByRegoAndContNo(String etgPreRegono,
			String etgPreContno, String etgPreIomode, int etgPreSeq) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgPreRegono", etgPreRegono);
		paramMap.put("etgPreIomode", etgPreIomode);
		paramMap.put("etgPreContno", etgPreContno);
		paramMap.put("etgPreSeq", etgPreSeq);
		return (ArrayList<PreAdviceDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectPreAdviceByRegoAndContNo" ,paramMap);
		}

	/**
	 * Returns a raw ArrayList whose element type is set entirely by the statement's result
	 * mapping; callers must cast each element themselves.
	 */
	@Override
	public ArrayList getRegoNoAndVisitNoByContNo(String contNo) {
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectRegoNoAndVisitNoByContNo", contNo);	
	}
	
	/**
	 * Takes no parameter and returns every row the statement produces.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<KioskDomain> selectKioskListError() throws DataAccessException {
		return (ArrayList<KioskDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectKioskListError");	
	}

	/**
	 * The date keys are yestDate and toDayDate, with a capital D, while selectKioskErrorList uses
	 * todayDate. Each method's key must match its own statement.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<KioskDomain> selectKioskListNormal(String yestDate, String toDayDate)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("yestDate", yestDate);
		paramMap.put("toDayDate", toDayDate);
		return (ArrayList<KioskDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectKioskListNormal",paramMap);	
	}
	
	/**
	 * Adds visitNo to the two date keys used by selectEcoTruckGroupList below.
	 */
	@Override
	public ArrayList<KioskDomain> selectEcoTruckList(String yestDate,
			String toDayDate, String visitNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("yestDate", yestDate);
		paramMap.put("toDayDate", toDayDate);
		paramMap.put("visitNo", visitNo);
		return (ArrayList<KioskDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectEcoTruckList",paramMap);	
	}	

	@Override
	public ArrayList<KioskDomain> selectEcoTruckGroupList(String yestDate,
			String toDayDate) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("yestDate", yestDate);
		paramMap.put("toDayDate", toDayDate);
		return (ArrayList<KioskDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectEcoTruckGroupList",paramMap);	
	}	
	
	/**
	 * Sends five String keys. Note the lowercase "todayDate" here, which differs from the
	 * "toDayDate" used by the other kiosk lists.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<KioskDomain> selectKioskErrorList(String visitNo, String regoNo,
			String contNo, String yestDate, String todayDate)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		paramMap.put("yestDate", yestDate);
		paramMap.put("todayDate", todayDate);
		return (ArrayList<KioskDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectKioskErrorList",paramMap);	
	}

	/**
	 * Passes the domain object itself. insertCycDamage below follows the same pattern with its own
	 * domain type.
	 */
	@Override
	public void insertCyhMaster(CyhMasterDomain cyhMasterDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertCyhMaster", cyhMasterDomain);						
	}

	@Override
	public void insertCycDamage(CycDamageDomain cycDamageDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertCycDamage", cycDamageDomain);						
	}

	/**
	 * Writes slip data from the KioskDomain's properties; the generated key object that insert()
	 * returns is dropped.
	 */
	@Override
	public void insertSlipDataByValidation(KioskDomain kioskDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertSlipDataByValidation", kioskDomain);								
	}

	/**
	 * Returns every slip row for the visit, or an empty list. selectGateAdminSlipDataList below
	 * takes the same parameter but runs another statement.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<EirDomain> selectkioskSlipData(String visitNo)
			throws DataAccessException {
		return (ArrayList<EirDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectkioskSlipData", visitNo);
	}								

	@Override
	public ArrayList<EirDomain> selectGateAdminSlipDataList(String visitNo)
			throws DataAccessException {
		return (ArrayList<EirDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectGateAdminSlipDataList", visitNo);
	}

	/**
	 * Returns at most one String for the visit; more than one row makes the template throw.
	 */
	@Override
	public String selectSlipDbContNoByVisitNo(String visitNo)
			throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectSlipDbContNoByVisitNo", visitNo);
	}

	/**
	 * Uses a raw HashMap even though all three values are Strings, so padSeq reaches the statement
	 * as text.
	 */
	@Override
	public String selectPADKioskTag(String regoNo, String contNo, String padSeq)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		paramMap.put("padSeq", padSeq);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectPADKioskTag", paramMap);
	}

	/**
	 * Binds seq as a boxed int. updatePreadviceByUsing passes its seq as a String, so the two
	 * statements take different types for the same-named key.
	 */
	@Override
	public void updatePreadviceKioskTag(String regoNo, String contNo, int seq)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		paramMap.put("seq", seq);
		this.getSqlMapClientTemplate().update("GateAdmin.updatePreadviceKioskTag", paramMap);
				
	}

	/**
	 * inDate and inTime are supplied by the caller; nothing in this method stamps the current
	 * time.
	 */
	@Override
	public void updateSlipDbPrintTag(String visitNo, String inDate,
			String inTime) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("inDate", inDate);
		paramMap.put("inTime", inTime);
		this.getSqlMapClientTemplate().update("GateAdmin.updateSlipDbPrintTag", paramMap);	
		
	}

	/**
	 * contPoint goes in as a String here.
	 */
	@Override
	public void updateBondPoint(String contNo, String contPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		this.getSqlMapClientTemplate().update("GateAdmin.updateBondPoint", paramMap);	
		
	}

	/**
	 * Mixes an int emptySeq, boxed to Integer, with String values, which is why the map is raw.
	 */
	@Override
	public void updateAutoEmptyPadInfo(String regoNo, int emptySeq, String planContNo, String planLoc) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("regoNo", regoNo);
		paramMap.put("emptySeq", emptySeq);
		paramMap.put("planContNo", planContNo);
		paramMap.put("planLoc", planLoc);
		
		this.getSqlMapClientTemplate().update("GateAdmin.updateAutoEmptyPadInfo", paramMap);
	}

	/**
	 * The allowTag value is stored as given; selectKioskAllowTag reads a value back for the same
	 * visit number.
	 */
	@Override
	public void updateKioskAllowTag(String visitNo, String allowTag)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("allowTag", allowTag);
		this.getSqlMapClientTemplate().update("GateAdmin.updateKioskAllowTag", paramMap);
				
	}

	/**
	 * Passes the tag value under "yTag" along with the visit number.
	 */
	@Override
	public void updateKioskValidationOkTag(String visitNo, String yTag)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("yTag", yTag);
		this.getSqlMapClientTemplate().update("GateAdmin.updateKioskValidationOkTag", paramMap);
	}

	/**
	 * Takes no parameter and returns every lane row the statement yields.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<GateLaneDomain> getAllLaneList()
			throws DataAccessException {
		return (ArrayList<GateLaneDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectAllLaneList");
	}

	/**
	 * Passes one GateLaneDomain; which lanes it touches is decided by the statement, not by this
	 * method.
	 */
	@Override
	public void updateAllGateLane(GateLaneDomain gateLaneDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateAllGateLane", gateLaneDomain);
	}

	/**
	 * Returns every lane row for the user id, or an empty list.
	 */
	@Override
	public ArrayList<GateLaneDomain> getLaneIdAndIoModeByUserId(String userId)
			throws DataAccessException {
		return (ArrayList<GateLaneDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectLaneIdAndIoModeByUserId", userId);
	}

	/**
	 * Returns null when the lane id matches nothing.
	 */
	@Override
	public String getGateIoModeByLaneId(String laneId)
			throws DataAccessException {

		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectGateIoModeByLaneId", laneId);
	}

	/**
	 * Runs through insert() even though the id names an update; no key or row count comes back.
	 */
	@Override
	public void updateOcrDbByGateOCR(GateOcrDomain gateOcrDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.updateOcrDbByGateOCR", gateOcrDomain);

	}

	/**
	 * The statement must produce a map-shaped row. The cast is unchecked, so the key names and the
	 * String value type come from the result mapping, and a non-String column only fails when a
	 * caller reads it as a String.
	 */
	@Override
	public HashMap<String, String> getRegoNoGateNoByVisitNo(String visitNo)
			throws DataAccessException {
		
		return (HashMap<String,String>) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRegoNoGateNoByVisitNo", visitNo);
	}
	
	/**
	 * The VoyageDateTime created first is replaced by whatever queryForObject returns, so the
	 * result is null when the vessel and voyage match no row.
	 */
	@Override
	public VoyageDateTime getVoyageDateTime(String vessel, String voyage)
			throws DataAccessException {
		VoyageDateTime voyageDateTime = new VoyageDateTime();
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		voyageDateTime = (VoyageDateTime) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectVoyageDateTime", paramMap);		
		return voyageDateTime;
	}

	/**
	 * Returns a GateOcrDomain built by the statement for the lane number, or null.
	 */
	@Override
	public GateOcrDomain selectLaneInfoByLane(String laneNo)
			throws DataAccessException {
		return (GateOcrDomain) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectLaneInfoByLane", laneNo);

	}

	@Override
	public String selectErrorCode(String code) throws DataAccessException {
		return  (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectErrorCode", code);
	}
	

	/**
	 * Returns at most one String for the rego number and planned container.
	 */
	@Override
	public String selectAutoPickupPad(String regoNo, String planCont)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("planCont", planCont);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectAutoPickupPad", paramMap);
	}

	/**
	 * Returns every damage row for the container, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<DamageDomain> getDamageDesc(String contNo)
			throws DataAccessException {
		return  (ArrayList<DamageDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectDamageDesc",contNo);
	}

	/**
	 * Passes the whole DamageDomain; the statement picks the properties it needs.
	 */
	@Override
	public void updateDamageContPoint(DamageDomain damageDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateDamageContPoint",damageDomain);		
		
	}

	/**
	 * Runs through update() even though the id names an insert. insertToSealDdFromTemp below does
	 * the same for seals and takes only a container number.
	 */
	@Override
	public void insertToDamageDdFromTemp(DamageDomain damageDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.insertToDamageDdFromTemp",damageDomain);					
		
	}

	/**
	 * Returns null when the container has no matching row.
	 */
	@Override
	public String getSealNoByContNo(String contNo) throws DataAccessException {
		String rtnVal = null;
		rtnVal = (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectSealNoByContNo",contNo);
		
		return rtnVal;
	}

	/**
	 * sealPoint is a double, boxed to Double, so the map is raw and the statement receives a
	 * floating-point value.
	 */
	@Override
	public void updateSealNoPoint(double sealPoint, String sealContNo)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("sealPoint", sealPoint);
		paramMap.put("sealContNo", sealContNo);
		this.getSqlMapClientTemplate().update("GateAdmin.updateSealNoPoint", paramMap);
		
	}

	@Override
	public void insertToSealDdFromTemp(String contNo)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.insertToSealDdFromTemp", contNo);
		
	}

	/**
	 * Returns a list typed with YardInContainerDomain, built by the statement's result mapping.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<YardInContainerDomain> selectTruckLoadedContByregoNo(String regoNo) {
		return (ArrayList<YardInContainerDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectTruckLoadedContByregoNo",regoNo);		
	}

	/**
	 * Both the container number and the grade are bound as Strings.
	 */
	@Override
	public void updatePreContainerGrade(String contNo, String grade)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("grade", grade);
		this.getSqlMapClientTemplate().update("GateAdmin.updatePreContainerGrade", paramMap);
		
	}

	/**
	 * useTag is passed with the rego, container and String seq. updatePreadviceByUsingAndPlanClear
	 * below takes the same first three keys but no tag.
	 */
	@Override
	public void updatePreadviceByUsing(String regoNo, String contNo, String seq, String useTag)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("seq", seq);
		paramMap.put("useTag", useTag);
		this.getSqlMapClientTemplate().update("GateAdmin.updatePreadviceByUsing", paramMap);
		
	}
	
	@Override
	public void updatePreadviceByUsingAndPlanClear(String regoNo, String contNo,
			String seq) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("seq", seq);
		this.getSqlMapClientTemplate().update("GateAdmin.updatePreadviceByUsingAndPlanClear", paramMap);				
	}

	/**
	 * Passes the bare container number to the statement.
	 */
	@Override
	public void updateEtgPreGateErrCode(String contNo)
			throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updateEtgPreGateErrCode",contNo);				
		
	}

	/**
	 * Returns a list typed with WasherDomain for the visit, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<WasherDomain> selectContGradeByPreGate(String visitNo) throws DataAccessException {
		return (ArrayList<WasherDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectContGradeByPreGate", visitNo);

	}

	/**
	 * Parameterless, like selectWasherTime further down; the two run different statements.
	 */
	@Override
	public String selectWasherOprTime() throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectWasherOprTime");
	}

	/**
	 * Returns the Integer without unboxing it, so null reaches the caller when no row matches; a
	 * caller that unboxes it would throw then.
	 */
	@Override
	public Integer selectCycContainerMaxPoint(String contNo)
			throws DataAccessException {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCycContainerMaxPoint",contNo);

	}

	/**
	 * Takes no parameter and returns every grade row.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<GradeDomain> selectGradeList() throws DataAccessException {
		return (ArrayList<GradeDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectGradeList");
	}

	/**
	 * Returns every error row for the visit and container, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<GateValidationLogDomain> selectErrContentByContNo(
			String visitNo, String contNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("visitNo", visitNo);

		return (ArrayList<GateValidationLogDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectErrContentByContNo", 
				paramMap);
	}

	/**
	 * yestDate is not taken from the caller. It is computed on every call from
	 * DateTimeUtil.getDay(-1) and turned into a decimal String, while toDate is passed in, so the
	 * two bounds come from different sources.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<GateValidationLogDomain> selectSavedError(
			String visitNo, String contNo, String regoNo, String errCode, String toDate) throws DataAccessException {
		
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("visitNo", visitNo);
		paramMap.put("errCode", errCode);
		paramMap.put("toDate", toDate);
		paramMap.put("yestDate", yestDate);

		return (ArrayList<GateValidationLogDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectSavedError", 
				paramMap);
	}

	/**
	 * Computes both bounds on every call: yestDate from DateTimeUtil.getDay(-1) and toDate from
	 * DateTimeUtil.getDay(), each turned into a decimal String. Callers cannot choose the range.
	 */
	@Override
	public String selectJobOrderStatus(String contNo, String contPoint,
			String jobType) throws DataAccessException {
		
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String toDate = Integer.toString(DateTimeUtil.getDay());
		
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		paramMap.put("jobType", jobType);
		paramMap.put("yestDate", yestDate);
		paramMap.put("toDate", toDate);		

		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectJobOrderStatus", 
				paramMap);
	}

	/**
	 * Unlike selectJobOrderStatus, this method takes toDate from the caller and sends no yestDate.
	 */
	@Override
	public String selectJobOrderGCLocation(String contNo, String contPoint,
			String toDate) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		paramMap.put("toDate", toDate);

		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectJobOrderGCLocation", 
				paramMap);
	}

	/**
	 * Writes from the NewIsoDomain's properties; selectNewIsoContainer reads back a count for a
	 * container number.
	 */
	@Override
	public void insertNewIsoContainer(NewIsoDomain newIsoDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertNewIsoContainer", newIsoDomain);						
		
	}

	/**
	 * Returns true when the count is above zero; the Integer is unboxed directly, so the statement
	 * must always return a value.
	 */
	@Override
	public boolean selectNewIsoContainer(String contNo)
			throws DataAccessException {
		boolean returnVal =  false;
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectNewIsoContainer", contNo);
		if(resultValue.intValue() > 0){
			returnVal=true;
		}else
			returnVal=false;
		return returnVal;
	}

	/**
	 * Returns the Integer as is, so no row gives null rather than zero.
	 */
	@Override
	public Integer selectMaxContPoint(String contNo)
			throws DataAccessException {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMaxContPoint",contNo);
	}

	/**
	 * Uses a raw map because contPoint is an int, boxed to Integer; the result is returned
	 * unboxed-free and can be null.
	 */
	@Override
	public Integer selectDamageSeqNo(String contNo, int contPoint)
			throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("contPoint", contPoint);
		return (Integer) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectDamageSeqNo",paramMap);
	}

	/**
	 * Returns every row for the rego and container pair, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<EdiStatusDomain> selectEtcStatusList(String regoNo, String contNo) throws DataAccessException {

		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);

		return (ArrayList<EdiStatusDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectEtcStatusList", paramMap);

	}

	/**
	 * Invokes a stored routine through queryForObject and discards the result. The map is local,
	 * so anything the routine writes back into it never reaches the caller. The keys carry the x
	 * prefix the statement expects.
	 */
	@Override
	public void proGateValidation(String fileName, String checkPoint,String dirName)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("xFILENAME", fileName);
		paramMap.put("xCHECKPOINT", checkPoint);
		paramMap.put("xDIRNAME", dirName);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.proGateValidation", paramMap);
		
	}

	/**
	 * Uses the same discard-the-result call pattern as proGateValidation. The keys are vCONTNO and
	 * vDONO.
	 */
	@Override
	public void proDoChangeByGateOut(String contNo, String DoNo)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("vCONTNO", contNo);
		paramMap.put("vDONO", DoNo);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.proDoChangeByGateOut", paramMap);
				
	}

	/**
	 * proGateSealCopy and proGateDamageCopy below use the same two keys, pContNo and pPoint, each
	 * with its own routine.
	 */
	@Override
	public void proNestBundleDataSave(String pContNo, String pPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("pContNo", pContNo);
		paramMap.put("pPoint", pPoint);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.proNestBundleDataSave", paramMap);		
	}

	@Override
	public void proGateSealCopy(String pContNo, String pPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("pContNo", pContNo);
		paramMap.put("pPoint", pPoint);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.proGateSealCopy", paramMap);				
	}

	@Override
	public void proGateDamageCopy(String pContNo, String pPoint)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("pContNo", pContNo);
		paramMap.put("pPoint", pPoint);
		this.getSqlMapClientTemplate().queryForObject("GateAdmin.proGateDamageCopy", paramMap);		
	}

	/**
	 * Returns every row for the visit as EirDomain, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<EirDomain> selectSwappingSlipDataList(String visitNo)
			throws DataAccessException {
		return (ArrayList<EirDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectSwappingSlipDataList", visitNo);	
	}

	/**
	 * Returns a GateTimeDomain for the operator, or null when none matches.
	 */
	@Override
	public GateTimeDomain selectGatePadTime(String opr)
			throws DataAccessException {
		return (GateTimeDomain) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectGatePadTime", opr);
	}
	
	/**
	 * Returns at most one CyrDomain for the container and point.
	 */
	@Override
	public CyrDomain selectCyrMaster(String contNo, String point)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		return (CyrDomain) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCyrMaster", paramMap);
	}

	@Override
	public ContainerDomain selectCycContBooking(String contNo)
			throws DataAccessException {
		return (ContainerDomain) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCycContBooking", contNo);
	}

	/**
	 * Returns the value as a String, so a caller wanting the next sequence must parse it and
	 * handle null.
	 */
	@Override
	public String selectCycDataChangeMaxSeq(String contNo, String point)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectCycDataChangeMaxSeq", paramMap);
	}

	/**
	 * Only the container and point are passed; the statement decides what the booking number
	 * becomes.
	 */
	@Override
	public void updateCycBookingNo(String contNo, String point)
			throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		this.getSqlMapClientTemplate().update("GateAdmin.updateCycBookingNo", paramMap);				
	}

	@Override
	public void insertCycDataChange(CycDatachangeDomain cycDatachangeDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertCycDataChange", cycDatachangeDomain);								
	}

	/**
	 * Start and end hour and minute go in as four separate Strings; any range check happens in the
	 * statement or the caller, not here.
	 */
	@Override
	public void updateWasherTime(String sHour, String sMin, String eHour,
			String eMin) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("sHour",sHour);
		paramMap.put("sMin",sMin);
		paramMap.put("eHour",eHour);
		paramMap.put("eMin",eMin);
		this.getSqlMapClientTemplate().update("GateAdmin.updateWasherTime", paramMap);
				
	}
	
	/**
	 * Returns null when the rego number has no matching row.
	 */
	@Override
	public String selectRFIDRegister(String regoNo)
			throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectRFIDRegister", regoNo);	
	}

	/**
	 * selectMapRow and selectMapRowSys each take one code String and run their own statement.
	 */
	@Override
	public String selectMapRow(String rowCode) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMapRow", rowCode);
	}

	@Override
	public String selectMapRowSys(String pncCode) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectMapRowSys", pncCode);
	}

	@Override
	public String selectISOType(String isoCode) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectISOType", isoCode);
	}
	
	/**
	 * Forwards a caller-built map to an insert, so the keys are whatever the caller and statement
	 * agree on.
	 */
	@Override
	public void insertLocationLogTemp(HashMap paramMap)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertLocationLogTemp", paramMap);								
	}

	@Override
	public String selectWasherTime() throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectWasherTime");
	}
	

	/**
	 * Writes one kiosk error row from the domain object's properties.
	 */
	@Override
	public void insertKioskError(KioskErrorDomain kioskErrorDomain)
			throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertKioskError", kioskErrorDomain);								
	}
	
	/**
	 * Runs through update() even though the id names a delete; the key set matches
	 * selectSavedKioskError plus contNo.
	 */
	@Override
	public void deleteKioskErrorList(String visitNo, String regoNo, String contNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		this.getSqlMapClientTemplate().update("GateAdmin.deleteKioskErrorList", paramMap);						
	}

	/**
	 * Returns every saved kiosk error row for the visit and rego, or an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<KioskErrorDomain> selectSavedKioskError(
			String visitNo, String regoNo) throws DataAccessException {
		HashMap<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("visitNo", visitNo);
		paramMap.put("regoNo", regoNo);
		return (ArrayList<KioskErrorDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectSavedKioskError", paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo) throws DataAccessException {
		return (ArrayList<TruckHistoryDomain>) this.getSqlMapClientTemplate().queryForList("GateAdmin.selectPenaltyList", regoNo);
	}

	/**
	 * Writes one penalty row from the TruckHistoryDomain's properties.
	 */
	@Override
	public void insertPenaltyContents(
			TruckHistoryDomain truckHistoryDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("GateAdmin.insertPenaltyContents", truckHistoryDomain);								
	}

	/**
	 * updatePenaltyHold and updatePenaltyHoldHistory below each forward a caller map to their own
	 * statement.
	 */
	@Override
	public void updatePenaltyHold(HashMap paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updatePenaltyHold", paramMap);
				
	}

	@Override
	public void updatePenaltyHoldHistory(HashMap paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().update("GateAdmin.updatePenaltyHoldHistory", paramMap);										
	}
	
	/**
	 * Returns the count as a String, not unboxed, so null comes back when no row matches.
	 */
	@Override
	public String selectPenaltyCount(String regoNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectPenaltyCount", regoNo);	
	}

	@Override
	public String selectTruckHoldCheck(String regoNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("GateAdmin.selectTruckHoldCheck", regoNo);
	}
}
