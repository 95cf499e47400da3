/*
 * Subclass of the model TrdrVoid adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrVoid extends clt.oasis.server.trdr.model.TrdrVoid {

	private static final long serialVersionUID = 1L;
}
