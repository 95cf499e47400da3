package com.evratia.domain.logic.code;

import com.evratia.domain.code.CurrentSituationCodeDomain;

import java.util.ArrayList;

/**
 * No throws clauses are needed, since the implementation's DataAccessException from Spring is
 * unchecked.
 */
public interface CurrentSituationCodeService
{
	//Current Situation Code 조회하기
	public ArrayList getListCdyCsituation();
	
	//Current Situation Code 가져오기
	public CurrentSituationCodeDomain getCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain);
	
	//Current Situation Code INSERT
	public void insertCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain);

	//Current Situation Code UPDATE
	public void updateCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain);
	
	//Current Situation Code DELETE
	public void deleteCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain);
}
