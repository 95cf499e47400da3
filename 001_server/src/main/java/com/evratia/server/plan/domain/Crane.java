/*
 * Subclass of clt.oasis.server.plan.model.Crane adding a private int productivity, zero by
 * default.
 */
package com.evratia.server.plan.domain;

public class Crane extends clt.oasis.server.plan.model.Crane {

	private static final long serialVersionUID = 1L;

	private int productivity;
}
