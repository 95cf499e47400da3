/*
 * Declares lookups that each take a CommonContainerMasterDomain as the query and return matches as
 * a map from String keys to domain objects; CommonContainerMasterServiceImpl builds
 * getContainerMaster from several DAO lookups.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;

import java.util.HashMap;

public interface CommonContainerMasterService {
	HashMap<String, CommonContainerMasterDomain>  getContainerMaster(CommonContainerMasterDomain domain);
	HashMap<String, CommonContainerMasterDomain>  getInYardCntrList(CommonContainerMasterDomain domain);
	HashMap<String, CommonContainerMasterDomain>  getPreDischargeCntrList(CommonContainerMasterDomain domain);
	HashMap<String, CommonContainerMasterDomain>  getPreadviceCntrList(CommonContainerMasterDomain domain);
}
