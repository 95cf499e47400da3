package com.evratia.domain.logic.gate;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;

public interface GateMonitoringService {

    /**
     * Lists jobs for the cancel popup, filtered by job type and lane.
     */
    public ArrayList<GateMonitoringDomain> getPopupListJobCancelByArgs(String jobType, String lane);

    public ResultDataDomain cancelInContainer(ArrayList containerList);
}
