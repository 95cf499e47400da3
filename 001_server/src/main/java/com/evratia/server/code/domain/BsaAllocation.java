/*
 * Adds only its own serialVersionUID; all state and behaviour come from the superclass.
 */
package com.evratia.server.code.domain;

public class BsaAllocation extends clt.oasis.server.code.model.BsaAllocation {

	private static final long serialVersionUID = 1L;
}
