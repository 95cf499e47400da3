/*
 * Re-exposes the clt.oasis bay plan model here with no added state.
 */
package com.evratia.server.edi.domain;

public class BayPlanDTO extends clt.oasis.server.edi.model.BayPlanDTO {

	private static final long serialVersionUID = 1L;
}
