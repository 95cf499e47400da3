/*
 * Service contract for reading a vessel schedule's CBF volume and special-cargo rows.
 */
package clt.oasis.server.cbf.service;

import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

public interface CbfManager {
	public static final String NAME = "cbfManagerProxy";
	
	public List getCbfbyVolumn(VslSchedule vslSchedule);
	public List getCbfbySpecial(VslSchedule vslSchedule);

}
