/*
 * Declares four list queries that take string-keyed parameter maps, and two saves that take either
 * a list of row maps or a single map.
 */
package com.evratia.domain.logic.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefPlugInOutService {

	public ArrayList selectPlugInOut(HashMap<String, String> hm);
	
	public ArrayList selectPlugInOut_Loading(HashMap<String, String> hm);
	
	public ArrayList selectPlugInOut_PtiOut(HashMap<String, String> hm);
	
	public ArrayList selectPlugInOut_Cancel(HashMap<String, String> hm);
	
	public void savePlugInOut(ArrayList list);
	
	public void saveJobCancel(HashMap hm);
}
