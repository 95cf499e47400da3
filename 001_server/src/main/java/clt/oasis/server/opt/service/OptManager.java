/*
 * Service contract returning volume-based and weight-based optimization rows for one vessel
 * schedule.
 */
package clt.oasis.server.opt.service;

import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

public interface OptManager {

	public static final String NAME = "optManagerProxy";
	
	public List getOptimizeResult(VslSchedule sked);
	
	public List getWgtOptimizeResult(VslSchedule sked);
	
}
