/*
 * Contract for querying monitoring orders and batch-saving monitoring updates.
 */
package com.evratia.domain.logic.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefMonOrderService {
		
	public ArrayList selectMonOrder(HashMap hm);	
	
	public void saveMonitoring(ArrayList<HashMap> arr);
}
