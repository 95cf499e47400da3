/*
 * Subclass that adds no state, only giving the inherited model type a name in this package.
 */
package com.evratia.server.code.domain;

public class EdiCode extends clt.oasis.server.code.model.EdiCode {

	private static final long serialVersionUID = 1L;
}
