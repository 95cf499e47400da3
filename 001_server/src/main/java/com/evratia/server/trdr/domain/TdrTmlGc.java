/*
 * Subclass of the model TdrTmlGc adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TdrTmlGc extends clt.oasis.server.trdr.model.TdrTmlGc {

	private static final long serialVersionUID = 1L;
}
