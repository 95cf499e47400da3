/*
 * Re-exposes the clt.oasis sender model here with no added state.
 */
package com.evratia.server.edi.domain;

public class SenderDTO extends clt.oasis.server.edi.model.SenderDTO {

	private static final long serialVersionUID = 1L;
}
