/*
 * Implements EmptyInspectionDao by building a raw HashMap on each call, with keys that follow each
 * EmptyInspection statement's parameter names, and running it through SqlMapClientTemplate. The
 * damage methods share the cycdmgcontno and cycdmgpoint keys, so the count, max-sequence and
 * delete calls address the same container and point. setInsertCycDamage stores the maxseq the
 * caller supplies and does not compute it.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.EmptyInspectionDamageDomain;
import com.evratia.domain.onestop.EmptyInspectionDomain;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EmptyInspectionDaoImpl extends SqlMapClientDaoSupport implements EmptyInspectionDao{
	public ArrayList getConatinerList(String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("contNo",contNo);

		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyInspection.selectContainerList", paramMap);
	}
	public int getContMaxpoint(String contno) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("etgpregcontno",contno);

		// The Integer result is unboxed to int, so a null from the statement throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject("EmptyInspection.containerMaxPoint", paramMap);		
	}
	@SuppressWarnings("unchecked")
	public ArrayList<EmptyInspectionDamageDomain> getDamageDesc(String contno, int maxpoint) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("etgpregcontno",contno);
		// The int point is boxed to Integer inside the map.
		paramMap.put("etgpregpoint",maxpoint);

		return (ArrayList<EmptyInspectionDamageDomain>) getSqlMapClientTemplate().queryForList("EmptyInspection.selectDamageList", paramMap);
	}
	public void setUpdateEmptyContainer(EmptyInspectionDomain emptyInspectionDomain) throws DataAccessException {
		HashMap paramMap = new HashMap();
		// Only the contno, point and grade are copied from the domain; no other fields are sent.
		paramMap.put("cyycontcontno",emptyInspectionDomain.getCyyContContno());
		paramMap.put("cyycontpoint",emptyInspectionDomain.getCyyContPoint());		
		paramMap.put("cyycontgrade",emptyInspectionDomain.getGrade());
		
		getSqlMapClientTemplate().update("EmptyInspection.updateEmptyContainer", paramMap);		
	}

	public void setInsertCycDamage(String contno, String contPoint, String dmgDescript, int maxseq, String userId) throws DataAccessException {
		HashMap paramMap = new HashMap();
		// dmgDescript must hold at least four slash-separated parts, or the indexing below throws
		// ArrayIndexOutOfBoundsException; a null string throws NullPointerException. For "A / B /
		// C / D" the trimmed parts give damage A, part B, partsn C and range D, and any parts
		// after the fourth are ignored.
		String[] cycdamage = dmgDescript.split("/");
		
		paramMap.put("cycdmgcontno", contno);
		paramMap.put("cycdmgpoint", contPoint);
		paramMap.put("cycdmgseq", maxseq);
		paramMap.put("cycdmgdamage", cycdamage[0].trim());
		paramMap.put("cycdmgpart", cycdamage[1].trim());
		paramMap.put("cycdmgpartsn", cycdamage[2].trim());
		paramMap.put("cycdmgrange", cycdamage[3].trim());
		// The date is sent as a string of getDay, and the time comes from getTimeStr; both are
		// taken when the row is built.
		paramMap.put("cycdmgdate", Integer.toString(DateTimeUtil.getDay()));
		paramMap.put("cycdmgtime", DateTimeUtil.getTimeStr());
		paramMap.put("cycdmguserid", userId);

		getSqlMapClientTemplate().insert("EmptyInspection.insertCycDamage", paramMap);
	}
	
	public int getDamageMaxseq(String contno, String contPoint) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("cycdmgcontno",contno);
		paramMap.put("cycdmgpoint",contPoint);

		// Unboxed as in getContMaxpoint, so a null result throws NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject("EmptyInspection.damageMaxSeq", paramMap);
	}
	
	public int getDamageCount(String contno, String contPoint) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("cycdmgcontno",contno);
		paramMap.put("cycdmgpoint",contPoint);

		return (Integer) getSqlMapClientTemplate().queryForObject("EmptyInspection.countDamage", paramMap);		
	}
	
	public void setDeleteCycDamage(String p_contno, String p_contPoint) throws DataAccessException {
		HashMap paramMap = new HashMap();

		paramMap.put("cycdmgcontno", p_contno);
		paramMap.put("cycdmgpoint", p_contPoint);

		// Deletes by container and point together, the same pair used by the count and
		// max-sequence reads.
		getSqlMapClientTemplate().delete("EmptyInspection.deleteCycDamage", paramMap);
	}
}
