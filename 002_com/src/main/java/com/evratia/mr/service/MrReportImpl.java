/*
 * Fetches two report lists by running named queries through the inherited getList helper, passing
 * the caller's map as parameters and casting each result.
 */
package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;

public class MrReportImpl extends AbstractServiceImpl implements MrReportService{
	  public ArrayList<HashMap> mrReportMainList(HashMap hm){
	        return (ArrayList<HashMap>) getList("mnrReportMain", hm);
	    }

	  public ArrayList<HashMap> mrReportMain2List(HashMap hm){
		    return (ArrayList<HashMap>) getList("mnrReportMain2", hm);
		}
}
