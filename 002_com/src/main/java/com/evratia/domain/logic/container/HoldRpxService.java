/*
 * Declares the hold list search, which returns an XML string.
 */
package com.evratia.domain.logic.container;

import java.util.HashMap;

public interface HoldRpxService {

	String searchHoldList(HashMap requestMap);
	
}
