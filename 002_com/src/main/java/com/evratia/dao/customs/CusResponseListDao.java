/*
 * Declares inserts, deletes and lookups for 5IO and 5IP records, MRN and container updates, a
 * container-number lookup and container-status calls; the deletes return an int and selectContNo
 * returns a BigDecimal.
 */
package com.evratia.dao.customs;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public interface CusResponseListDao {
	public void insert5IO(HashMap<?, ?> paramObj);
	public int delete5IO(HashMap<?, ?> paramObj);
	public void insert5IP(HashMap<?, ?> paramObj);
	public int delete5IP(HashMap<?, ?> paramObj);
	public String select5IO(HashMap<?, ?> paramObj);
	public String select5IP(HashMap<?, ?> paramObj);
	public void updateMRN(Map<?,?> paramObj);
	public void updateCNTR(Map<?,?> paramObj);
	public BigDecimal selectContNo(Map<?, ?> paramObj);
	public void callContStatus5IO(HashMap paramObj);
	public void callContStatus5IP(HashMap paramObj);
}
