/*
 * Declares report listing, single and multiple resend, and COARRI deletion; both resends answer
 * with a ResultDataDomain success flag.
 */
package com.evratia.domain.logic.edi;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface DisLoadReportService {

	public ArrayList<CodecoCoarriDomain> getListDisLoadReport(CodecoCoarriDomain codecoCoarriDomain);
	
	public ResultDataDomain getDisLoadReportReSend(HashMap hm);
	public ResultDataDomain saveDisLoadReportMultiReSend(HashMap hm);
	public void deleteCoarri(HashMap hm,String map);

}
