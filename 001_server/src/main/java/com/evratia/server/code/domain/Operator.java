/*
 * Subclass that adds no state, only naming the inherited model type in this package.
 */
package com.evratia.server.code.domain;

public class Operator extends clt.oasis.server.code.model.Operator {

	private static final long serialVersionUID = 1L;
}
