/*
 * Subclass of the model BsaPort adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class BsaPort extends clt.oasis.server.trdr.model.BsaPort {

	private static final long serialVersionUID = 1L;
}
