/*
 * Declares dangerous-goods operations: certificate rows from a criteria map, restrictions per
 * vessel, company policy per schedule, deleting one restriction item and a raw table batch insert.
 */
package com.evratia.server.imdg.basic;

import clt.oasis.server.code.model.VslSchedule;
import com.evratia.server.imdg.domain.VesselShipCertDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IImdgManager {

	ArrayList<VesselShipCertDomain> VesselShipCert(HashMap map);
	List getDGRestriction(String vessel);
	List getDGCompanyPolicy_schedule(VslSchedule sked);

	void deleteDGRestrictItem(clt.oasis.server.imdg.model.ImdgRestrict item);
	void InsertMdbList(String table, List list);
}
