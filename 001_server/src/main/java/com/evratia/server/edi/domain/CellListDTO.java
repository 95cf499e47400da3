/*
 * Re-exposes the clt.oasis cell list model here with no added state.
 */
package com.evratia.server.edi.domain;

public class CellListDTO extends clt.oasis.server.edi.model.CellListDTO {

	private static final long serialVersionUID = 1L;
}
