/*
 * Subclass of the model TrdrDg adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrDg extends clt.oasis.server.trdr.model.TrdrDg {

	private static final long serialVersionUID = 1L;
}
