/*
 * Subclass of the model TrdrRf adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrRf extends clt.oasis.server.trdr.model.TrdrRf {

	private static final long serialVersionUID = 1L;
}
