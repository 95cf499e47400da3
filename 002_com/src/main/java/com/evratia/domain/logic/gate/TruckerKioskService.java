/*
 * Declares trucker kiosk and washer operations: validation results, revalidation and slip data as
 * AutoGateEirDomain, monitoring rows by call type, washer container details by visit number, and
 * the grade list.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.GradeDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.WasherDomain;

import java.util.ArrayList;

public interface TruckerKioskService {

	public AutoGateEirDomain getValidationResultByVisitNo(AutoGateEirDomain autoGateEirDomain);
	
	public ArrayList<KioskDomain> getMonitoringResult(String callType);
	
	public WasherDomain getWasherContainerInfoByVisit(String visitNo);

	public AutoGateEirDomain getWasherSlipData(WasherDomain domain);
	
	public ArrayList<GradeDomain> selectGradeList();
	
	public AutoGateEirDomain getSelectedContSlipDataAtWasher(AutoGateEirDomain domain);
	
	public AutoGateEirDomain getSelectedReValidation(AutoGateEirDomain domain);
}
