/*
 * Looks up, checks and saves vessel particulars by delegating each call to the injected
 * VesselDefineDao, which must be set through its setter first.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.pnc.dto.define.control.VesselDefineControl;
import com.evratia.rmi.dao.shiputility.VesselDefineDao;
import com.evratia.tos.dto.berth.model.VesselCodeDomain;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * The define program's vessel definition service ("vslDefService"): a vessel code's particulars, the
 * call sign check and the particulars' update (an unknown code is added).
 */
public class VesselDefineImpl implements VesselDefineControl
{
	private VesselDefineDao vesselDefineDao;

	public void setVesselDefineDao(VesselDefineDao vesselDefineDao) {
		this.vesselDefineDao = vesselDefineDao;
	}

	public VesselCodeDomain selectVesselDetail(String vesselCode) throws DataAccessException
	{
		return vesselDefineDao.getVesselDetail(vesselCode);
	}

	public int searchVslListCallSign(String vesselCode, String callSign) throws DataAccessException
	{
		// The two parameters go to the DAO as a map under the keys vesselCode and callSign, so
		// those names must match what its statement reads; the int is returned as the DAO gives
		// it.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("vesselCode", vesselCode);
		map.put("callSign", callSign);
		return vesselDefineDao.getCountCallSign(map);
	}

	public void updateVesselInfo(VesselCodeDomain codeDomain) throws DataAccessException
	{
		// Update first; only when it reports 0 rows changed is the record inserted.
		if (vesselDefineDao.updateVesselInfo(codeDomain) == 0) {
			vesselDefineDao.insertVesselInfo(codeDomain);
		}
	}
}
