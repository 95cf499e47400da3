package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same operations as EDIFileStatusService, with getBaplieOutboundPnc in place of
 * getBaplieOutbound.
 */
public interface EDIFileStatusServicePNC {
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain edi);
	public ResultDataDomain sendFunction(EtcStatusDomain edi);
	public HashMap getDataHandle(String refno);
	public ResultDataDomain getTrDataHandle(ArrayList edi);
	public ResultDataDomain getBaplieOutboundPnc(EtcStatusDomain edi);
}
