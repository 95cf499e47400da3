/*
 * Contract for combo lookups; every method returns raw types, so callers cast list elements
 * themselves.
 */
package com.evratia.domain.logic;

import java.util.ArrayList;
import java.util.HashMap;

public interface CommonComboDataService {
	public ArrayList getMenuList(HashMap arg);

	public ArrayList getListComboData(HashMap arg,int gubun);

	public String getDate();
	
	public String getDbMilliTime();
}
