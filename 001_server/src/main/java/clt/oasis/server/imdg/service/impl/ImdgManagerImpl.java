/*
 * Passes each ImdgManager call unchanged to an injected ImdgDao, and adds three entry points: a
 * bulk load of ship-certificate restriction rows, an alias of the schedule-filtered policy query,
 * and a map-driven read, create or delete of one vessel's restrictions. setImdgDao must run before
 * any call, because every method dereferences dao.
 */
package clt.oasis.server.imdg.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.imdg.dao.ImdgDao;
import clt.oasis.server.imdg.model.ImdgCompany;
import clt.oasis.server.imdg.model.ImdgRestrict;
import clt.oasis.server.imdg.service.ImdgManager;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImdgManagerImpl implements ImdgManager {

	private ImdgDao dao;

	public void setImdgDao(ImdgDao dao) {
		this.dao = dao;
	}

	public List getDGRestriction(String VslCode) {
		return dao.getDGRestriction(VslCode);
	}

	public void deleteDGRestrictItem(ImdgRestrict imdgRestrict) {
		dao.deleteDGRestrictItem(imdgRestrict);
	}

	public void insertDGRestrictItem(ImdgRestrict imdgRestrict) {
		dao.insertDGRestrictItem(imdgRestrict);
	}

	public void insertDGRestrictVessel(String masterVsl, List otherVsls, String User) {
		dao.insertDGRestrictVessel(masterVsl, otherVsls, User);
	}

	public void setDGRestrictItem(ImdgRestrict imdgRestrict) {
		dao.setDGRestrictItem(imdgRestrict);
	}

	public void deleteDGCompanyItem(ImdgCompany imdgCompany) {
		dao.deleteDGCompanyItem(imdgCompany);
	}

	public void insertDGCompanyItem(ImdgCompany imdgCompany) {
		dao.insertDGCompanyItem(imdgCompany);
	}

	public List getDGCompanyPolicy() {
		return dao.getDGCompanyPolicy();
	}

	public List getDGCompanyPolicy(VslSchedule sked) {
		return dao.getDGCompanyPolicy(sked);
	}

	/**
	 * The copy of the code program's DG synchronization: inserts the DG restrictions of
	 * "table.imdg.shipcert".
	 */
	public void InsertMdbList(String table, List list) {
		// Any other table name is ignored, so the call does nothing. Each element must be an
		// ImdgRestrict or the cast throws ClassCastException, and rows inserted before a failing
		// one are not undone here.
		if ("table.imdg.shipcert".equals(table)) {
			for (int i = 0; i < list.size(); i++) {
				dao.insertDGRestrictItem((ImdgRestrict) list.get(i));
			}
		}
	}

	// The name the client's IImdgManager calls this overload by.
	public List getDGCompanyPolicy_schedule(VslSchedule sked) {
		return getDGCompanyPolicy(sked);
	}

	/**
	 * The ship's certificate view: dvnCd R reads the restrictions of the vessel vslCd, C adds the
	 * restriction the map holds (vslCd, imdgType, imdgList, cargo, area, restrictBays, flashPoint,
	 * cntrType, user), D deletes it.
	 */
	public ArrayList<VesselShipCertDomain> VesselShipCert(HashMap map) {
		// Only "R" returns data, which is the DAO's rows for vslCd copied into a new list. "C" and
		// "D" return an empty list, and any other dvnCd builds the item and returns an empty list
		// without touching the database.
		if ("R".equals(map.get("dvnCd"))) return new ArrayList<VesselShipCertDomain>(dao.getVesselShipCert((String) map.get("vslCd")));
		// Each map value is cast to String, so a value of another type throws ClassCastException;
		// a missing key leaves that field null.
		ImdgRestrict item = new ImdgRestrict();
		item.setVslCd((String) map.get("vslCd"));
		item.setImdgType((String) map.get("imdgType"));
		item.setImdgList((String) map.get("imdgList"));
		item.setCargo((String) map.get("cargo"));
		item.setArea((String) map.get("area"));
		item.setRestrictBays((String) map.get("restrictBays"));
		item.setFlashPoint((String) map.get("flashPoint"));
		item.setCntrType((String) map.get("cntrType"));
		item.setUser((String) map.get("user"));
		// Both branches go through this class's own insert and delete, which hand the same item to
		// the DAO.
		if ("C".equals(map.get("dvnCd"))) insertDGRestrictItem(item);
		else if ("D".equals(map.get("dvnCd"))) deleteDGRestrictItem(item);
		return new ArrayList<VesselShipCertDomain>();
	}
}
