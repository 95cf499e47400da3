/*
 * Declares hold set, hold clear and hold/release switching calls that return a String result, plus
 * void writes for MSN, container and remark data, all taking parameter maps.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.Map;

public interface CusManifestManualDao {

	public String callCusFunBlHoldSet(HashMap<?, ?> paramObj);

	public String callCusFunBlHoldClear(HashMap<?, ?> paramObj);

	public String callCusFunContHoldSet(HashMap<?, ?> paramObj);

	public String callCusFunContHoldClear(HashMap<?, ?> paramObj);
	
	public void insertMSNInfo(Map paramObj);
	
	public void updateMSNInfo(Map paramObj);
	
	public void updateCntrInfo(Map paramObj);
	
	public void updateContRemark(Map paramObj);

	public String callHoldToRelease(HashMap paramObj);

	public String callReleaseToHold(HashMap paramObj);
}
