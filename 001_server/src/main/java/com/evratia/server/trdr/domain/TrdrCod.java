/*
 * Subclass of the model TrdrCod adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrCod extends clt.oasis.server.trdr.model.TrdrCod {

	private static final long serialVersionUID = 1L;
}
