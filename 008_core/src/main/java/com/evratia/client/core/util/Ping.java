/*
 * Tests whether a host is reachable by running the system ping command once and reading its exit
 * status.
 */
package com.evratia.client.core.util;

import com.evratia.client.core.config.ClientConfig;

import java.io.IOException;
import java.net.UnknownHostException;

import org.apache.commons.lang.Validate;

public class Ping {
	
	/**
	 * Defaults to the configured remote.server.host; setAddress overrides it.
	 */
	private String address = ClientConfig.getValue("remote.server.host");
	private boolean pingResult = false;
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public boolean getReachableResult() {
		// A null or empty address throws IllegalArgumentException before any process starts.
		Validate.notEmpty(address, "empty address!");
		try {
			// Windows ping takes the count with -n and other systems with -c. The address is
			// appended to the command string as given.
			Process p = Runtime.getRuntime().exec((System.getProperty("os.name").startsWith("Windows") ? "ping -n 1 " : "ping -c 1 ") + address);

			int status = p.waitFor();
			
			// waitFor blocks until ping exits. Only exit status 0 counts as reachable, and any
			// exception gives false.
			pingResult = status == 0;
		} catch (UnknownHostException e) {
			pingResult = false;
		} catch (IOException e) {
			pingResult = false;
		} catch (Exception e) {
			pingResult = false;
		}
		
		return pingResult;
	}
	
}
