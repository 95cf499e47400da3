/*
 * Subclass of the model TrdrDetail adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrDetail extends clt.oasis.server.trdr.model.TrdrDetail {

	private static final long serialVersionUID = 1L;
}
