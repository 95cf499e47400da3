/*
 * Preference keys for the optimization server address and port.
 */
package com.evratia.client.plan.preference.page;

public class OptiPrefConst {

	public final static String OPTI_SERVER_IP   = "opti.server.ip";
	public final static String OPTI_SERVER_PORT = "opti.server.port";
}
