/*
 * Carries one message between a client and the broadcast server as four mutable string properties,
 * all null after the no-argument constructor.
 */
package com.evratia.mina.ssm;

import java.io.Serializable;

/**
 * One message of the MINA broadcast server (NetProtocolHandler): its command (LOGIN, QUIT,
 * BROADCAST, see NetCommand), the client that sent it, the text and the server's status answer.
 */
public class MessageTransport implements Serializable {

	private String commandType;
	private String client;
	private String message;
	/**
	 * Null until set, so a freshly built message carries no answer.
	 */
	private String status;

	public MessageTransport() {
	}

	/**
	 * Sets only the command; client, message and status stay null until their setters run.
	 */
	public MessageTransport(String commandType) {
		this.commandType = commandType;
	}

	public String getCommandType() {
		return commandType;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
