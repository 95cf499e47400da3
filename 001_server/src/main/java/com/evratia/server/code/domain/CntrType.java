/*
 * Adds only its own serialVersionUID; all state and behaviour come from the superclass.
 */
package com.evratia.server.code.domain;

public class CntrType extends clt.oasis.server.code.model.CntrType {

	private static final long serialVersionUID = 1L;
}
