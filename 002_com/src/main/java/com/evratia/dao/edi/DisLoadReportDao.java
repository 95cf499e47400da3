/*
 * Declares discharge/load report data access over CodecoCoarriDomain: a list query, single and
 * multi resend calls, and a caller-named delete.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface DisLoadReportDao {

	public ArrayList<CodecoCoarriDomain> getListDisLoadReport(CodecoCoarriDomain codecoCoarriDomain);

	public String getDisLoadReportReSend(HashMap hm);

	public int saveDisLoadReportMultiReSend(HashMap hm);

	public void deleteCoarri(HashMap hm, String queryId);
	

}
