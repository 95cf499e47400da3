/*
 * Re-exposes the clt.oasis ODF header model here with no additions.
 */
package com.evratia.server.edi.domain;

public class ODFHeaderDTO extends clt.oasis.server.edi.model.ODFHeaderDTO {

	private static final long serialVersionUID = 1L;
}
