/*
 * Declares three parallel sets of operations over HoldSerialRangeDomain: hold ranges, container
 * ranges and port codes. Each set has a list query taking a HashMap plus insert, update and
 * delete; hold and container ranges also have a check returning Integer.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.HoldSerialRangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface HoldSerialRangeDao {
	public ArrayList getListHoldSerialRange(HashMap hashMap);
	/**
	 * chkHoldRange and chkContRange return Integer, not int, so an implementation can hand back
	 * null when its query finds no row.
	 */
	public Integer chkHoldRange(HoldSerialRangeDomain holdSRDomain);
	public void insHoldRange(HoldSerialRangeDomain holdSRDomain);
	public void upHoldRange(HoldSerialRangeDomain holdSRDomain);
	public void delHoldRange(HoldSerialRangeDomain holdSRDomain);
	public ArrayList getListContSerialRange(HashMap hashMap);
	public Integer chkContRange(HoldSerialRangeDomain holdSRDomain);
	public void insContRange(HoldSerialRangeDomain holdSRDomain);
	public void upContRange(HoldSerialRangeDomain holdSRDomain);
	public void delContRange(HoldSerialRangeDomain holdSRDomain);
	
	public ArrayList getListPortCode(HashMap hashMap);
	public void insertPortData(HoldSerialRangeDomain holdSRDomain);
	public void updatePortData(HoldSerialRangeDomain holdSRDomain);
	public void deletePortData(HoldSerialRangeDomain holdSRDomain);

}
