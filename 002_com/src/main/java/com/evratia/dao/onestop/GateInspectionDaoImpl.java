/*
 * Data access for a container gate inspection workflow, built on Spring's SqlMapClientDaoSupport,
 * so each method runs a named iBATIS statement from the GateInspection namespace through
 * getSqlMapClientTemplate(). Each method puts its arguments into a HashMap under the parameter
 * names its statement expects, then casts the raw result to the declared type. Reads cover OCR
 * data, container lists, gate main records, damage, seal and reefer lists, and max point or
 * sequence numbers. Writes insert, update or delete pregate rows, damage, operator seals and
 * temporary damage, seal, nest and pregate rows. The class holds no state of its own beyond the
 * template it inherits from the support class.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.GateInspectionDomain;
import com.evratia.domain.onestop.GateInspectionGateDamageDomain;
import com.evratia.domain.onestop.GateInspectionGateInDomain;
import com.evratia.domain.onestop.GateInspectionGateMainDomain;
import com.evratia.domain.onestop.GateInspectionGateSealDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Every method goes through getSqlMapClientTemplate(), so the inherited SqlMapClient must be set
 * on this object before any call.
 */
public class GateInspectionDaoImpl extends SqlMapClientDaoSupport implements GateInspectionDao {

	public GateInspectionDaoImpl() {}

	/**
	 * Returns the single row of selectOCRInfo as a map, or null when no row matches.
	 */
	public HashMap getOCRContainerInfo(HashMap paramMap) throws DataAccessException {
		return (HashMap) getSqlMapClientTemplate().queryForObject("GateInspection.selectOCRInfo", paramMap);
	}

	/**
	 * The statement is picked from three string flags. If searchFlg is anything other than "cur",
	 * prevSelectContainerList runs. If searchFlg is "cur" and gateNo is "ECO",
	 * selectECOContainerList runs whatever preGate holds. If searchFlg is "cur" and the gate is
	 * any other, selectContainerList runs. The literal sits on the left of equals, so a missing
	 * key counts as not equal and takes the else branch.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<GateInspectionGateInDomain> getConatinerList(HashMap<String, String> paramMap) throws DataAccessException {
		String queryId = "";
		if ("cur".equals(paramMap.get("searchFlg"))) {
			if ("ECO".equals(paramMap.get("gateNo"))) {
				if ("Y".equals(paramMap.get("preGate"))) {
					queryId = "GateInspection.selectECOContainerList";
				} else {
					queryId = "GateInspection.selectECOContainerList";
				}
			} else {
				queryId = "GateInspection.selectContainerList";
			}
		} else {
			queryId = "GateInspection.prevSelectContainerList";
		}
		return (ArrayList<GateInspectionGateInDomain>) getSqlMapClientTemplate().queryForList(queryId, paramMap);
	}

	/**
	 * Runs selectECOContInfo for gate "ECO" and selectGateMain otherwise, and returns null when no
	 * row matches.
	 */
	public GateInspectionGateMainDomain getGateMain(HashMap<String, String> gateMap) throws DataAccessException {
		GateInspectionGateMainDomain gateMain = null;
		try {
			String queryId = "";
			if ("ECO".equals(gateMap.get("gateNo"))) {
				queryId = "GateInspection.selectECOContInfo";
			} else {
				queryId = "GateInspection.selectGateMain";
			}
			gateMain = (GateInspectionGateMainDomain) getSqlMapClientTemplate().queryForObject(queryId, gateMap);
		} catch (DataAccessException e) {
			e.printStackTrace();
			throw e;
		}
		return gateMain;
	}

	/**
	 * Passes the container number itself as the parameter and returns the single string result, or
	 * null when there is no row.
	 */
	public String getContainerDamageChk(String contNo) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("GateInspection.selectContainerDamageChk", contNo);
	}

	/**
	 * Lists the damage rows for one container at one point; the int point is autoboxed to Integer
	 * when it is put in the map.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<GateInspectionGateDamageDomain> getDamageDesc(String contNo, int point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgpregcontno", contNo);
		paramMap.put("etgpregpoint", point);
		return (ArrayList<GateInspectionGateDamageDomain>) getSqlMapClientTemplate().queryForList("GateInspection.selectDamageList", paramMap);
	}

	/**
	 * The query result is unboxed with intValue, so a null result from containerMaxPoint throws
	 * NullPointerException here instead of returning a number.
	 */
	public int getContPoint(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgpregcontno", contNo);
		return ((Integer) getSqlMapClientTemplate().queryForObject("GateInspection.containerMaxPoint", paramMap)).intValue();
	}

	/**
	 * The key is etgprecontno, spelled without the g that the other pregate keys carry, and it
	 * must match the parameter name inside etgPregateCheckCount.
	 */
	public int getPreGateCount(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgprecontno", gateInspectionDomain.getEtgPreContno());
		return ((Integer) getSqlMapClientTemplate().queryForObject("GateInspection.etgPregateCheckCount", paramMap)).intValue();
	}

	/**
	 * Builds the full pregate row from the domain and updates it through updatePregate.
	 * insertPregate fills the same set of keys, so the two maps have to be changed together to
	 * stay aligned.
	 */
	public void updatePregate(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();
		// The day and time are read once, up front; etgpregdatetime later joins the day number, as
		// text, directly to the time string with no separator.
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();
		String overValue = "";

		hm.put("etgPregRegono", gateInspectionDomain.getRegono());
		hm.put("etgpregcontno", gateInspectionDomain.getEtgPreContno());
		hm.put("etgpregiso", gateInspectionDomain.getEtgPreIso());
		hm.put("etgpregconttype", gateInspectionDomain.getEtgPreConttype());
		hm.put("etgpregspecialtype", gateInspectionDomain.getEtgPreSpecialtype());

		// Joins the five dimension values as F/A/R/L/H. When all five are empty strings the result
		// is exactly "////", the replacement turns it into "", and an empty string is stored. With
		// F="10" and the rest empty the result is "10////", the replacement leaves "10", which is
		// not empty, so "10////" is stored as it is. A null getter contributes the text "null", so
		// the empty case does not apply then.
		overValue = gateInspectionDomain.getEtgPreF() + "/" + gateInspectionDomain.getEtgPreA() + "/" + gateInspectionDomain.getEtgPreR() + "/" + gateInspectionDomain.getEtgPreL() + "/" + gateInspectionDomain.getEtgPreH();
		if ("".equals(overValue.replaceAll("////", ""))) {
			hm.put("etgpregovervalue", "");
		} else {
			hm.put("etgpregovervalue", overValue);
		}

		hm.put("etgpregoperseal1", gateInspectionDomain.getEtgPreOperseal1());
		hm.put("etgpregoperseal2", gateInspectionDomain.getEtgPreOperseal2());
		hm.put("etgpregoperseal3", gateInspectionDomain.getEtgPreOperseal3());
		hm.put("etgpregforeafter", gateInspectionDomain.getEtgPreForeafter());

		// The raw description is stored only when fixNullString of it is non-empty; otherwise the
		// column gets an empty string.
		if (!"".equals(NullChecker.fixNullString(gateInspectionDomain.getDamageDescription()))) {
			hm.put("etgpregdamage", gateInspectionDomain.getDamageDescription());
		} else {
			hm.put("etgpregdamage", "");
		}

		hm.put("etgpregcontgrade", gateInspectionDomain.getEtgPreContgrade());
		hm.put("etgpreghztagmismathch", gateInspectionDomain.getEtgPreHztagmismathch());
		hm.put("etgpregfrstand", gateInspectionDomain.getEtgPreFrstand());
		hm.put("etgpregrffa", gateInspectionDomain.getEtgPreRffa());
		hm.put("etgpregrfmgsetno", gateInspectionDomain.getEtgPreRfmgsetno());
		hm.put("etgPregRfUnitDamage", gateInspectionDomain.getRfunitDamage());
		hm.put("etgPregRfMgSetDamage", gateInspectionDomain.getMgsetDamage());
		// goToEco feeds both etgpregpregate and etgpregeco, so in this row those two columns
		// always carry the same value.
		hm.put("etgpregpregate", gateInspectionDomain.getGoToEco());
		hm.put("etgpregdatetime", dataDate + dataTime);
		hm.put("etgpreginputid", gateInspectionDomain.getUserId());
		hm.put("etgpregthru", gateInspectionDomain.getEtgpregthru());
		hm.put("etgpregeco", gateInspectionDomain.getGoToEco());
		hm.put("etgpregmsg", gateInspectionDomain.getGoToEcoMsg());

		hm.put("etgPregOperator", gateInspectionDomain.getEtgPreOperator());
		hm.put("etgPregStatus", gateInspectionDomain.getEtgPreStatus());
		
		hm.put("copinoTemp", gateInspectionDomain.getCopinoTemp());
		hm.put("etgPregImdg", gateInspectionDomain.getEtgPreImdg());
		hm.put("etgPregClass", gateInspectionDomain.getEtgPreClass());

		// The count of updated rows is neither returned nor checked here.
		getSqlMapClientTemplate().update("GateInspection.updatePregate", hm);
	}
	
	/**
	 * Uses the same key mapping as updatePregate but runs the insertPregate statement.
	 */
	public void insertPregate(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();
		String overValue = "";

		hm.put("etgPregRegono", gateInspectionDomain.getRegono());
		hm.put("etgpregcontno", gateInspectionDomain.getEtgPreContno());
		hm.put("etgpregiso", gateInspectionDomain.getEtgPreIso());
		hm.put("etgpregconttype", gateInspectionDomain.getEtgPreConttype());
		hm.put("etgpregspecialtype", gateInspectionDomain.getEtgPreSpecialtype());

		// Same collapse rule as the update: five empty values, giving "////", are stored as an
		// empty string, and any other combination is stored joined.
		overValue = gateInspectionDomain.getEtgPreF() + "/" + gateInspectionDomain.getEtgPreA() + "/" + gateInspectionDomain.getEtgPreR() + "/" + gateInspectionDomain.getEtgPreL() + "/" + gateInspectionDomain.getEtgPreH();
		if ("".equals(overValue.replaceAll("////", ""))) {
			hm.put("etgpregovervalue", "");
		} else {
			hm.put("etgpregovervalue", overValue);
		}

		hm.put("etgpregoperseal1", gateInspectionDomain.getEtgPreOperseal1());
		hm.put("etgpregoperseal2", gateInspectionDomain.getEtgPreOperseal2());
		hm.put("etgpregoperseal3", gateInspectionDomain.getEtgPreOperseal3());
		hm.put("etgpregforeafter", gateInspectionDomain.getEtgPreForeafter());

		// Same rule as the update: the description is kept only when fixNullString yields a
		// non-empty string.
		if (!"".equals(NullChecker.fixNullString(gateInspectionDomain.getDamageDescription()))) {
			hm.put("etgpregdamage", gateInspectionDomain.getDamageDescription());
		} else {
			hm.put("etgpregdamage", "");
		}

		hm.put("etgpregcontgrade", gateInspectionDomain.getEtgPreContgrade());
		hm.put("etgpreghztagmismathch", gateInspectionDomain.getEtgPreHztagmismathch());
		hm.put("etgpregfrstand", gateInspectionDomain.getEtgPreFrstand());
		hm.put("etgpregrffa", gateInspectionDomain.getEtgPreRffa());
		hm.put("etgpregrfmgsetno", gateInspectionDomain.getEtgPreRfmgsetno());
		hm.put("etgPregRfUnitDamage", gateInspectionDomain.getRfunitDamage());
		hm.put("etgPregRfMgSetDamage", gateInspectionDomain.getMgsetDamage());

		hm.put("etgpregpregate", gateInspectionDomain.getGoToEco());
		hm.put("etgpregdatetime", dataDate + dataTime);
		hm.put("etgpreginputid", gateInspectionDomain.getUserId());
		hm.put("etgpregthru", gateInspectionDomain.getEtgpregthru());
		hm.put("etgpregeco", gateInspectionDomain.getGoToEco());
		hm.put("etgpregmsg", gateInspectionDomain.getGoToEcoMsg());

		hm.put("etgPregOperator", gateInspectionDomain.getEtgPreOperator());
		hm.put("etgPregStatus", gateInspectionDomain.getEtgPreStatus());	
		
		hm.put("copinoTemp", gateInspectionDomain.getCopinoTemp());
		hm.put("etgPregImdg", gateInspectionDomain.getEtgPreImdg());
		hm.put("etgPregClass", gateInspectionDomain.getEtgPreClass());		

		// A duplicate key or any other database failure comes back from the template as a
		// DataAccessException.
		getSqlMapClientTemplate().insert("GateInspection.insertPregate", hm);
	}

	/**
	 * The Integer result is unboxed on return, so a null count throws NullPointerException.
	 */
	public int getCountDamage(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycdmgcontno", gateInspectionDomain.getEtgPreContno());
		return (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.countDamage", hm);
	}

	/**
	 * Deletes through deleteCycDamage, with the container number under cycdmgcontno as the only
	 * parameter.
	 */
	public void deletedamage(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycdmgcontno", gateInspectionDomain.getEtgPreContno());
		getSqlMapClientTemplate().delete("GateInspection.deleteCycDamage", hm);
	}

	/**
	 * Passes contno itself, not a map, as the parameter of containerMaxPoint.
	 */
	public int getContainerMaxPoint(String contno) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycdmgcontno", contno);

		// 1 is the result when the lookup fails.
		int re = 1;

		// Any exception is printed and swallowed, including the NullPointerException from unboxing
		// a null result, and the method then returns the default of 1.
		try {
			re = (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.containerMaxPoint", contno);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * Records one damage entry for the container, stamped with the current day and time and the
	 * domain's user id.
	 */
	public void insertCycDamage(GateInspectionDomain gateInspectionDomain, String cycdmgdamage, String cycdmgpart, String cycdmgrange, int point, int dmgSeq) throws DataAccessException {
		HashMap hm = new HashMap();
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();

		// The point is the container's last visit, read with its number in the map.
		hm.put("cycdmgcontno", gateInspectionDomain.getEtgPreContno());
		// The cast is to Integer with no unboxing, so a null point is stored as null in the map
		// rather than failing here.
		hm.put("cycdmgpoint", (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.containerMaxPoint", hm));
		// This lookup reuses the same map, which by now also holds cycdmgpoint, so damageMaxSeq
		// can read both the container number and the point.
		hm.put("cycdmgseq", (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.damageMaxSeq", hm));
		hm.put("cycdmgdamage", cycdmgdamage);
		hm.put("cycdmgpart", cycdmgpart);
		hm.put("cycdmgrange", cycdmgrange);
		// Date and time are stored in separate keys here, unlike the combined etgpregdatetime of
		// the pregate row.
		hm.put("cycdmgdate", dataDate);
		hm.put("cycdmgtime", dataTime);
		hm.put("cycdmguserid", gateInspectionDomain.getUserId());

		getSqlMapClientTemplate().insert("GateInspection.insertCycDamage", hm);
	}

	/**
	 * The result is unboxed on return, so a null maximum throws NullPointerException.
	 */
	public int getDamageMaxSeq(String contno) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycdmgcontno", contno);
		return (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.damageMaxSeq", hm);
	}

	/**
	 * Looks up seal rows through selectGateOut for the container at the given point, under the
	 * keys contNo and point.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<GateInspectionGateSealDomain> gateseal(String contNo, int point) throws DataAccessException {
		GateInspectionDomain gateInspection = new GateInspectionDomain();
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		gateInspection.setPoint(point + "");
		return (ArrayList<GateInspectionGateSealDomain>) getSqlMapClientTemplate().queryForList("GateInspection.selectGateOut", paramMap);
	}

	/**
	 * Same pattern as getContPoint, but it runs containerMaxPointGateOut with the key contNo, and
	 * a null result also throws at intValue.
	 */
	public int getContPointGateOut(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		return ((Integer) getSqlMapClientTemplate().queryForObject("GateInspection.containerMaxPointGateOut", paramMap)).intValue();
	}

	/**
	 * Counts rows for the container at the point the domain holds; getPoint is passed as it is,
	 * with no conversion.
	 */
	public int getCycContCheckCount(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgpregcontno", gateInspectionDomain.getEtgPreContno());
		paramMap.put("etgpregpoint", gateInspectionDomain.getPoint());
		return ((Integer) getSqlMapClientTemplate().queryForObject("GateInspection.cycContCheckCount", paramMap)).intValue();
	}

	/**
	 * Updates the three operator seals of one container at one point; insertOperseal builds the
	 * same five keys for its insert.
	 */
	public void updateOperseal(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();

		hm.put("etgpregcontno", gateInspectionDomain.getEtgPreContno());
		hm.put("etgpregpoint", gateInspectionDomain.getPoint());
		hm.put("etgpregoperseal1", gateInspectionDomain.getEtgPreOperseal1());
		hm.put("etgpregoperseal2", gateInspectionDomain.getEtgPreOperseal2());
		hm.put("etgpregoperseal3", gateInspectionDomain.getEtgPreOperseal3());

		getSqlMapClientTemplate().update("GateInspection.updateOperseal", hm);

	}

	public void insertOperseal(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("etgpregcontno", gateInspectionDomain.getEtgPreContno());
		hm.put("etgpregpoint", gateInspectionDomain.getPoint());
		hm.put("etgpregoperseal1", gateInspectionDomain.getEtgPreOperseal1());
		hm.put("etgpregoperseal2", gateInspectionDomain.getEtgPreOperseal2());
		hm.put("etgpregoperseal3", gateInspectionDomain.getEtgPreOperseal3());

		getSqlMapClientTemplate().insert("GateInspection.insertOperseal", hm);
	}

	/**
	 * The keys here are camel case (cycDmgContNo), unlike the lowercase keys of the other damage
	 * methods. Maps are case-sensitive, so each key must match its own statement exactly.
	 */
	public void deleteCycDamageTemp(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycDmgContNo", contNo);
		getSqlMapClientTemplate().delete("GateInspection.deleteCycDamageTemp", paramMap);
	}

	/**
	 * Writes one temporary damage row taken from the domain's cycDmg fields.
	 */
	public void insertCycDamageTemp(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycDmgContNo", gateInspectionDomain.getEtgPreContno());
		// The sequence comes from the domain rather than from a lookup; getDamageTempMaxSeq reads
		// the current maximum for this temp data.
		paramMap.put("cycDmgSeq", gateInspectionDomain.getCycDmgSeq());
		paramMap.put("cycDmgInOut", gateInspectionDomain.getCycDmgInOut());
		paramMap.put("cycDmgDamage", gateInspectionDomain.getCycDmgDamage());
		paramMap.put("cycDmgDescription", gateInspectionDomain.getCycDmgDescription());
		paramMap.put("cycDmgPart", gateInspectionDomain.getCycDmgPart());
		paramMap.put("cycDmgRange", gateInspectionDomain.getCycDmgRange());
		paramMap.put("cycDmgLocation", gateInspectionDomain.getCycDmgLocation());
		paramMap.put("cycDmgPlace", gateInspectionDomain.getCycDmgPlace());
		// The grade goes under the key ctcDmgGrade and is taken from the pregate container grade.
		paramMap.put("ctcDmgGrade", gateInspectionDomain.getEtgPreContgrade());
		paramMap.put("cycDmgChkArea", gateInspectionDomain.getCycDmgChkArea());
		paramMap.put("cycDmgPartSn", gateInspectionDomain.getCycDmgPartSn());
		paramMap.put("cycDmgDate", Integer.toString(DateTimeUtil.getDay()));
		paramMap.put("cycDmgTime", DateTimeUtil.getTimeStr());
		paramMap.put("cycDmgUserId", gateInspectionDomain.getUserId());

		getSqlMapClientTemplate().insert("GateInspection.insertCycDamageTemp", paramMap);
	}
	
	// OCR Container No 인식 정보 입력
	public int updateOCRInfo(GateInspectionGateInDomain gateInDomain) throws DataAccessException {
		
		// All four container and type slots start as empty strings, so the statement always sees
		// every key, even when the array holds no container or only one.
		HashMap paramMap = new HashMap();		
		paramMap.put("cdgOcrContNo1", "");
		paramMap.put("cdgOcrContNo2", "");
		paramMap.put("cdgOcrContType1", "");
		paramMap.put("cdgOcrContType2", "");
		paramMap.put("cdgOcrGateNo", gateInDomain.getGateNo());
		paramMap.put("cdgOcrRegoNo", gateInDomain.getEtgPreRegono());
		// Index 0 fills slot 1 and every later index overwrites slot 2, so with three containers
		// slot 2 ends up holding the third. The ISO array is read at the same index, so it must be
		// at least as long as the container array.
		for(int i=0; i < gateInDomain.getEtgPreContNoVec().length; i++){
			if(i == 0){
				paramMap.put("cdgOcrContNo1", gateInDomain.getEtgPreContNoVec()[i]);
				paramMap.put("cdgOcrContType1", gateInDomain.getEtgPreIsoVec()[i]);
			}else{
				paramMap.put("cdgOcrContNo2", gateInDomain.getEtgPreContNoVec()[i]);
				paramMap.put("cdgOcrContType2", gateInDomain.getEtgPreIsoVec()[i]);
			}
		}
		
		paramMap.put("cdgOcrInDate", Integer.toString(DateTimeUtil.getDay()));
		paramMap.put("cdgOcrInTime", DateTimeUtil.getTimeStr());
		
		// Returns the number of rows the update changed; boxing through Integer.valueOf and
		// unboxing back to int leaves the count unchanged.
		return Integer.valueOf(getSqlMapClientTemplate().update("GateInspection.updateOCRInfo", paramMap));	
	}

	/**
	 * Reads damageTempMaxSeq with the lowercase key cycdmgcontno; a null result throws
	 * NullPointerException when it is unboxed on return.
	 */
	public int getDamageTempMaxSeq(String contno) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycdmgcontno", contno);
		return (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.damageTempMaxSeq", hm);
	}

	/**
	 * The seal sequence and seal number both come from the domain as set by the caller.
	 */
	public void insertCycSealNoTemp(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycSealContNo", gateInspectionDomain.getEtgPreContno());
		paramMap.put("cycSealSeq", gateInspectionDomain.getCycSealSeq());
		paramMap.put("cycSealSealNo", gateInspectionDomain.getCycSealSealNo());
		getSqlMapClientTemplate().insert("GateInspection.insertCycSealNoTemp", paramMap);
	}

	public void deleteCycSealNoTemp(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycSealContNo", contNo);
		getSqlMapClientTemplate().delete("GateInspection.deleteCycSealNoTemp", paramMap);
	}

	/**
	 * Unboxed on return like the other max-sequence reads, so a null from sealNoTempMaxSeq throws
	 * NullPointerException.
	 */
	public int getSealNoTempMaxSeq(String contno) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("cycSealContNo", contno);
		return (Integer) getSqlMapClientTemplate().queryForObject("GateInspection.sealNoTempMaxSeq", hm);
	}
	
	/**
	 * The main container is the pregate container number. The child container, group, ISO and
	 * stand come from the domain's nest fields, and the tier key takes getCycNestPriority.
	 */
	public void insertCycNestTemp(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycNestMainContNo", gateInspectionDomain.getEtgPreContno());
		paramMap.put("cycNestChildContNo", gateInspectionDomain.getCycNestContNo());
		paramMap.put("cycNestGroup", gateInspectionDomain.getCycNestGroup());
		paramMap.put("cycNestTier", gateInspectionDomain.getCycNestPriority());
		paramMap.put("cycNestDate", Integer.toString(DateTimeUtil.getDay()));
		paramMap.put("cycNestChildContIso", gateInspectionDomain.getCycNestContIso());
		paramMap.put("cycNestFRStand", gateInspectionDomain.getCycNestContFRStand());
		paramMap.put("cycNestTime", DateTimeUtil.getTimeStr());
		paramMap.put("cycNestUserId", gateInspectionDomain.getUserId());
		getSqlMapClientTemplate().insert("GateInspection.insertCycNestTemp", paramMap);
	}
	
	/**
	 * Deletes by main container number, the same key that insertCycNestTemp writes as
	 * cycNestMainContNo.
	 */
	public void deleteCycNestTemp(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("cycNestMainContNo", contNo);
		getSqlMapClientTemplate().delete("GateInspection.deleteCycNestTemp", paramMap);
	}

	/**
	 * Stores only the reefer MG set number and the two reefer damage values for the container.
	 */
	public void insertEtgPregateTemp(GateInspectionDomain gateInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgPregContNo",gateInspectionDomain.getEtgPreContno());
		paramMap.put("etgPregRfMGSetNo",gateInspectionDomain.getEtgPreRfmgsetno());
		paramMap.put("etgPregRfMGSetDamage",gateInspectionDomain.getMgsetDamage());
		paramMap.put("etgPregRfUnitDamage",gateInspectionDomain.getRfunitDamage());
		getSqlMapClientTemplate().insert("GateInspection.insertEtgPregateTemp", paramMap);
	}

	/**
	 * Uses the same etgPregContNo key as deleteEtgPregateCheck but runs a different statement.
	 */
	public void deleteEtgPregateTemp(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgPregContNo", contNo);
		getSqlMapClientTemplate().delete("GateInspection.deleteEtgPregateTemp", paramMap);
	}

	public void deleteEtgPregateCheck(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("etgPregContNo", contNo);
		getSqlMapClientTemplate().delete("GateInspection.deleteEtgPregateCheck", paramMap);
	}
	
	/**
	 * Passes mainCode itself as the statement parameter; each row comes back as a map of column
	 * values.
	 */
	public ArrayList<HashMap> getRegoNoCombo(String mainCode) throws DataAccessException {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectRegoNoCombo", mainCode);
	}

	/**
	 * Runs selectGateNo with no parameter object.
	 */
	public ArrayList<HashMap> getGateCombo() throws DataAccessException {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectGateNo");
	}

	/**
	 * The stack trace is printed and the same exception is rethrown, so the caller still has to
	 * handle the failure.
	 */
	public ArrayList<HashMap> getSealList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectCopinoSealList", paramMap);
		} catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}

	/**
	 * Same print-and-rethrow handling as getSealList, over selectEtgPregateBundleList.
	 */
	public ArrayList<HashMap> getEtgPregateBundleList(
			HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectEtgPregateBundleList", paramMap);
		} catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}

	/**
	 * Returns one map per damage row that selectEtgPregateDamageList finds for the given
	 * parameters.
	 */
	public ArrayList<HashMap> getEtgPregateDamageList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectEtgPregateDamageList", paramMap);
		} catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}

	/**
	 * Prints, then rethrows, any DataAccessException from selectEtgPregateSealList.
	 */
	public ArrayList<HashMap> getEtgPregateSealList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectEtgPregateSealList", paramMap);
		} catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}

	/**
	 * Returns one map per reefer row from selectEtgPregateReeferList, with the same
	 * print-and-rethrow handling as the other list reads.
	 */
	public ArrayList<HashMap> getEtgPregateReeferList(HashMap<String, String> paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("GateInspection.selectEtgPregateReeferList", paramMap);
		} catch (DataAccessException de) {
			de.printStackTrace();
			throw de;
		}
	}
	

	
}
