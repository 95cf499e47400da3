/*
 * Re-exposes the clt.oasis mail model here with no added state.
 */
package com.evratia.server.edi.domain;

public class MailDTO extends clt.oasis.server.edi.model.MailDTO {

	private static final long serialVersionUID = 1L;
}
