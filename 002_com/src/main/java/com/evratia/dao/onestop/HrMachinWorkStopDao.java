/*
 * Interface for work-stop rows where the caller names the mapped statement in sqlMap; only
 * getSeqNo uses a fixed statement.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.HrMachinWorkStopDomain;

import java.util.Collection;
import java.util.HashMap;

public interface  HrMachinWorkStopDao {
	public Collection gethrMachinWorkStopData(HashMap hm,String sqlMap);
	public String getSeqNo(HashMap hm);
	public void insertData(HrMachinWorkStopDomain domain,String sqlMap);
	public void updateData(HrMachinWorkStopDomain domain,String sqlMap);
	public void deleteData(HrMachinWorkStopDomain domain,String sqlMap);
}
