/*
 * Subclass that adds no state, only naming the inherited model type in this package.
 */
package com.evratia.server.code.domain;

public class OasisCode extends clt.oasis.server.code.model.OasisCode {

	private static final long serialVersionUID = 1L;
}
