/*
 * Two report queries, each taking a parameter map and returning rows as maps.
 */
package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;

public interface MrReportService {

	public ArrayList<HashMap> mrReportMainList(HashMap hm);
	public ArrayList<HashMap> mrReportMain2List(HashMap hm);
}
