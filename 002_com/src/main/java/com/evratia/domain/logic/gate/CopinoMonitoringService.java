/*
 * Declares Copino monitoring lookups by CopinoDomain criteria, error-code and error-log queries, a
 * resend by receive date and file name, and a CY gate-in lookup by contNo and regoNo. Three
 * methods return a raw ArrayList, so their element types are unchecked.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.CopinoDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface CopinoMonitoringService {

	public ArrayList getListCopinoByArgs(
		CopinoDomain copinoDomain);

	public String doCopinoResend(
		String receiveDate,
		String fileName);

	public ArrayList getAllErrorList(
		String allError);

	public ArrayList<CopinoDomain> getCopinoErrorLog(
		HashMap<String, String> prmMap);

	public ArrayList getListCopinoByArgsPnc(
		CopinoDomain copinoDomain);

	public ArrayList<CopinoDomain> getListCopinoByArgsAllData(
		CopinoDomain copinoDomain);

	public CopinoDomain getCyGateInInfo(
		String contNo,
		String regoNo);

}
