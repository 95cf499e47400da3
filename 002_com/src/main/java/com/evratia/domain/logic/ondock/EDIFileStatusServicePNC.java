/*
 * Declares the same operations as EDIFileStatusService, except that the outbound method is
 * getBaplieOutboundPnc. The two interfaces share no parent type, so implementing one does not
 * satisfy the other.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EDIFileStatusServicePNC {
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain etcStatusDomain);
	public ResultDataDomain sendFunction(EtcStatusDomain etcStatusDomain);
	public HashMap getDataHandle(String fileName);
	public ResultDataDomain getTrDataHandle(ArrayList edi);
	public ResultDataDomain getBaplieOutboundPnc(EtcStatusDomain etcStatusDomain);
}
