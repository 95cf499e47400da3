/*
 * Declares manifest operations over string-keyed maps and lists: four methods that take and return
 * parameter maps, a list query, bond cancel and update calls, and a statistics lookup.
 */
package com.evratia.domain.logic.customs;

import java.util.ArrayList;
import java.util.HashMap;

public interface CusManifestService {
	
	HashMap<String, String> man5ffSet(HashMap<String, String> pMap);
	HashMap<String, String> inf5fhSet(HashMap<String, String> pMap);
	HashMap<String, String> res5imSet(HashMap<String, String> pMap);
	HashMap<String, String> res5lgSet(HashMap<String, String> pMap);

	ArrayList selectManifestList(HashMap param);

	String setBondCancel(ArrayList param);

	String updateManifestList(ArrayList param);

	void updateBondOK(ArrayList param);

	HashMap getStatisticsInfo(HashMap param);
}
