/*
 * Declares EDI file status operations over EtcStatusDomain: a list query, then BAPLIE outbound,
 * send and XML-receiving calls that each return a String result.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.ArrayList;

public interface EDIFileStatusDao {
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain etcStatusDomain);
	public String getBaplieOutbound(EtcStatusDomain etcStatusDomain);
	public String sendFunction(EtcStatusDomain etcStatusDomain);
	public String receiverFunction(String xml);
	public String getBaplieOutboundPnc(EtcStatusDomain etcStatusDomain);
}
