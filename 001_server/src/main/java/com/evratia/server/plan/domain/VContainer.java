/*
 * Subclass of the model VContainer that adds only its own serialVersionUID.
 */
package com.evratia.server.plan.domain;

public class VContainer extends clt.oasis.server.plan.model.VContainer {

	private static final long serialVersionUID = 1L;
}
