/*
 * Subclass of the model RdrSummary adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class RdrSummary extends clt.oasis.server.trdr.model.RdrSummary {

	private static final long serialVersionUID = 1L;
}
