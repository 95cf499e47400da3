/*
 * Declares EDI file status operations that take an EtcStatusDomain filter: a status list, an
 * outbound result and a send. It also declares data handling by file name, returning a HashMap,
 * and by a list, returning a ResultDataDomain.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EDIFileStatusService {
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain etcStatusDomain);
	public ResultDataDomain getBaplieOutbound(EtcStatusDomain etcStatusDomain);
	public ResultDataDomain sendFunction(EtcStatusDomain etcStatusDomain);
	public HashMap getDataHandle(String fileName);
	public ResultDataDomain getTrDataHandle(ArrayList edi);
}
