package clt.oasis.server.opt.dao;

import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Both queries take the same schedule and differ only in volume or weight.
 */
public interface OptDao {

	public List getOptimizeMetrics(VslSchedule sked) throws DataAccessException;
	
	public List getWgtOptimizeMetrics(VslSchedule sked) throws DataAccessException;
	
}
