/*
 * Interface for empty-container inspection data: container lookup, the latest inspection point,
 * damage rows per container and point, and the grade update.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.EmptyInspectionDamageDomain;
import com.evratia.domain.onestop.EmptyInspectionDomain;

import java.util.ArrayList;

public interface EmptyInspectionDao {
	//Container 정보
	public ArrayList getConatinerList(String contNo);
	//Container 점검 Count
	public int getContMaxpoint(String contno);
	//Container Damage 정보
	public ArrayList<EmptyInspectionDamageDomain> getDamageDesc(String contno, int maxpoint);
	//Container Grade Update
	public void setUpdateEmptyContainer(EmptyInspectionDomain emptyInspectionDomain);
	//Container Damage
	public void setInsertCycDamage(String contno, String p_cyycontcontpoint
								  , String dmgDescript, int maxseq, String userId);
	//Container Damage - Damage 삭제 
	public void setDeleteCycDamage(String p_contno, String p_cyycontcontpoint);
	
	/**
	 * Both take the container and point as Strings, matching setInsertCycDamage and
	 * setDeleteCycDamage.
	 */
	public int getDamageMaxseq(String contno, String contPoint);
	public int getDamageCount(String contno, String contPoint);
}
