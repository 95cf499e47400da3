/*
 * Adds only its own serialVersionUID; all state and behaviour come from the superclass.
 */
package com.evratia.server.code.domain;

public class CntrTypeIB extends clt.oasis.server.code.model.CntrTypeIB {

	private static final long serialVersionUID = 1L;
}
