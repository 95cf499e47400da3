/*
 * Opens a new TCP connection for each call, writes the message as EUC-KR bytes, flushes and closes
 * it, and never reads a reply. A true result means only that the bytes were written.
 */
package com.evratia.socket.onestop;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one request ("[SLP001,...]" slip print and the like) to the gate socket server whose
 * address is "ip:port" (the "GATE" entry of the socket server table). clientIp is the device the
 * request is meant for; it is carried in the message too.
 */
public class TransGateSocket {

	/**
	 * Milliseconds allowed for connecting. No read or write timeout is set.
	 */
	private static final int TIMEOUT = 5000;

	private final String serverAddress;
	private final String clientIp;
	private final String message;

	public TransGateSocket(String serverAddress, String clientIp, String message) {
		this.serverAddress = serverAddress;
		this.clientIp = clientIp;
		this.message = message;
	}

	public String getClientIp() {
		return clientIp;
	}

	/** Writes the message to the server; false when it cannot be reached or written. */
	public boolean transMessage() {
		// The last colon splits host from port, e.g. "gatehost:7000" gives host gatehost and port
		// 7000. No colon, or a non-numeric port, throws an unchecked exception that this method
		// does not catch.
		int colon = serverAddress.lastIndexOf(':');
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(serverAddress.substring(0, colon), Integer.parseInt(serverAddress.substring(colon + 1))), TIMEOUT);
			OutputStream out = socket.getOutputStream();
			out.write(message.getBytes("EUC-KR"));
			out.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
