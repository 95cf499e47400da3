/*
 * Declares gate monitoring operations with no logic of its own: a lookup of cancellable jobs by
 * job type and lane, cancelling a list of containers, an x-ray lookup by container number and
 * point, a validity check, and cancel and delete calls that take a parameter map, return Boolean
 * and may throw Exception.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;
import java.util.HashMap;
import com.evratia.domain.gate.EtgPreadviceDomain;

public interface GateMonitoringService {

    public ArrayList<GateMonitoringDomain> getPopupListJobCancelByArgs(String jobType, String lane);

    public ResultDataDomain cancelInContainer(ArrayList containerList);

	public String selectXray(String contNo, int point);

	public String checkValid(HashMap map) throws Exception;

	public Boolean cycTruckInCancel(HashMap map) throws Exception;

	public Boolean deleteTruckInContainer(HashMap map) throws Exception;

	public Boolean deleteSpecialTruckIn(HashMap map) throws Exception;

	public Boolean deleteJobOrderList(HashMap map) throws Exception;

	public Boolean cycTruckOutInCancel(HashMap map) throws Exception;

	public Boolean deleteTruckOutPreadvice(HashMap map) throws Exception;

	public Boolean truckOutBookCancel(EtgPreadviceDomain etgPreadviceDomain) throws Exception;
}
