/*
 * Re-exposes the clt.oasis vessel model here with no added state.
 */
package com.evratia.server.edi.domain;

public class VesselDTO extends clt.oasis.server.edi.model.VesselDTO {

	private static final long serialVersionUID = 1L;
}
