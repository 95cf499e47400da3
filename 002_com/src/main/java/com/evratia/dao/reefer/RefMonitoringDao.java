/*
 * Declares one monitoring query that takes and returns HashMap data.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefMonitoringDao {
	public ArrayList<HashMap> select_Monitoring(HashMap hm);
}
