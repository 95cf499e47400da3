/*
 * Declares gate in/out report data access over CodecoCoarriDomain: a list query, single and multi
 * resend calls, and a caller-named delete.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GateInOutReportDao {

	public ArrayList<CodecoCoarriDomain> getListGateInOutReport(CodecoCoarriDomain codecoCoarriDomain);
	public String getGateInOutReportReSend(HashMap hm);
	public int saveGateInOutReportMultiReSend(HashMap hm);
	public void deleteCodeco(HashMap hm, String queryId);
}
