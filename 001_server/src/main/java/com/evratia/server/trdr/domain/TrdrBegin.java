/*
 * Subclass of the model TrdrBegin adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrBegin extends clt.oasis.server.trdr.model.TrdrBegin {

	private static final long serialVersionUID = 1L;
}
