/*
 * Declares one count lookup and two terminal-out updates for CYM orders, all taking HashMaps.
 */
package com.evratia.dao.container;

import java.util.HashMap;

public interface MiyOrderDao {	
	public HashMap getCymOrderComplateCountByCode(HashMap hm);
	public void updateCYMOrderForTmlOut(HashMap hm);
	public void updateCYMOrderListForTmlOut(HashMap hm);
}
