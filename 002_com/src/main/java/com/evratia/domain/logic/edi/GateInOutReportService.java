/*
 * Declares report listing, single and multiple resend, and CODECO deletion; both resends answer
 * with a ResultDataDomain success flag.
 */
package com.evratia.domain.logic.edi;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GateInOutReportService {

	public ArrayList<CodecoCoarriDomain> getListGateInOutReport(CodecoCoarriDomain codecoCoarriDomain);
	
	public ResultDataDomain getGateInOutReportReSend(HashMap hm);
	public ResultDataDomain saveGateInOutReportMultiReSend(HashMap hm);
	public void deleteCodeco(HashMap hm,String map);

}
