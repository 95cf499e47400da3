/*
 * Contract for listing, fetching, inserting, updating and deleting plan situation code records.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.code.PlanSituationCodeDomain;

import java.util.ArrayList;

public interface PlanSituationCodeService {
	
	/**
	 * Raw ArrayList, so callers must cast the elements themselves.
	 */
	ArrayList getListCdyPsituation();
	PlanSituationCodeDomain getCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain);
	void insertCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain);
	void updateCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain);
	void deleteCdyPsituation(PlanSituationCodeDomain planSituationCodeDomain);
	

}
