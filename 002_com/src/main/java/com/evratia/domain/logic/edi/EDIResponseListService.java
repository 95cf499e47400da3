/*
 * Declares a single list query whose filters come in a map.
 */
package com.evratia.domain.logic.edi;

import java.util.ArrayList;
import java.util.HashMap;

public interface EDIResponseListService {

	public ArrayList getListEDIResponseList(HashMap hm);
}
