/*
 * Pairs a socket server's IP and port, both held as strings exactly as set; nothing here parses
 * the port or checks its range.
 */
package com.evratia.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class SocketServerInfo implements Serializable {
	private String socketIp;
	private String socketPort;

	public String getSocketIp() {
		return socketIp;
	}

	public void setSocketIp(String socketIp) {
		this.socketIp = socketIp;
	}

	public String getSocketPort() {
		return socketPort;
	}

	public void setSocketPort(String socketPort) {
		this.socketPort = socketPort;
	}
}
