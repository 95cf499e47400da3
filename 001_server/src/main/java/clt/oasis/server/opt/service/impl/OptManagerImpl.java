package clt.oasis.server.opt.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.opt.dao.OptDao;
import clt.oasis.server.opt.service.OptManager;

import java.util.List;

/**
 * Forwards to OptDao without changes. setOptDao must run first, or calls throw
 * NullPointerException.
 */
public class OptManagerImpl implements OptManager {

	private OptDao dao;
	
	
	
	/**
	 * @param dao the dao to set
	 */
	public void setOptDao(OptDao dao) {
		this.dao = dao;
	}
	
	public List getOptimizeResult(VslSchedule sked) {
		return dao.getOptimizeMetrics(sked);
	}

	public List getWgtOptimizeResult(VslSchedule sked) {
		return dao.getWgtOptimizeMetrics(sked);
	}
	
	
}
