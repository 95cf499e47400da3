/*
 * Subclass of the model TrdrSummary adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TrdrSummary extends clt.oasis.server.trdr.model.TrdrSummary {

	private static final long serialVersionUID = 1L;
}
