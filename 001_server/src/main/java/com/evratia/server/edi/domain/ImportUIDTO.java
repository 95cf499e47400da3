/*
 * Adds a public vessel field typed as VesselCodeListDomain, null until assigned.
 */
package com.evratia.server.edi.domain;

public class ImportUIDTO extends clt.oasis.server.edi.model.ImportUIDTO {

	private static final long serialVersionUID = 1L;

	public com.evratia.server.code.domain.VesselCodeListDomain vessel;
}
