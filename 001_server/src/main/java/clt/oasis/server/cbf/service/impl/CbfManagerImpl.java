package clt.oasis.server.cbf.service.impl;

import clt.oasis.server.cbf.dao.CbfDao;
import clt.oasis.server.cbf.service.CbfManager;
import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

public class CbfManagerImpl implements CbfManager {
	private CbfDao dao;
	
	/**
	 * Must be called before either query method, or they throw NullPointerException.
	 */
	public void setCbfDao(CbfDao cbfDao) {
		this.dao = cbfDao;
	}

	/**
	 * Delegates straight to the dao with no caching or checks of its own.
	 */
	public List getCbfbySpecial(VslSchedule vslSchedule) {
		return this.dao.getCbfSpecial(vslSchedule);
	}

	public List getCbfbyVolumn(VslSchedule vslSchedule) {
		return this.dao.getCbfVolumn(vslSchedule);
	}

}
