/*
 * Adds a getter that returns the inherited vessel field as the clt.oasis vessel type.
 */
package com.evratia.server.edi.domain;

public class ExportUIDTO extends clt.oasis.server.edi.model.ExportUIDTO {

	private static final long serialVersionUID = 1L;

	public clt.oasis.server.edi.model.VesselDTO getVessel() {
		return vessel;
	}
}
