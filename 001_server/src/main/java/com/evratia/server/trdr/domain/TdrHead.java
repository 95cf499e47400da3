/*
 * Subclass of the model TdrHead adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class TdrHead extends clt.oasis.server.trdr.model.TdrHead {

	private static final long serialVersionUID = 1L;
}
