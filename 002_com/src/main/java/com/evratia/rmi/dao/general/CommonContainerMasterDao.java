/*
 * Declares four container lookups. Each takes a CommonContainerMasterDomain filter and returns a
 * HashMap of CommonContainerMasterDomain values keyed by String.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;

import java.util.HashMap;

public interface CommonContainerMasterDao {
	public HashMap <String, CommonContainerMasterDomain> getInYardCntrList(CommonContainerMasterDomain  inDomain);
	public HashMap <String, CommonContainerMasterDomain> getPreDischargeCntrList(CommonContainerMasterDomain  inDomain);
	public HashMap <String, CommonContainerMasterDomain> getPreadviceCntrList(CommonContainerMasterDomain  inDomain);
	public HashMap <String, CommonContainerMasterDomain> getCllCntrList(CommonContainerMasterDomain  inDomain);
}
