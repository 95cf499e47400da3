/*
 * Subclass of the model TrdrDetailIB adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrDetailIB extends clt.oasis.server.trdr.model.TrdrDetailIB {

	private static final long serialVersionUID = 1L;
}
