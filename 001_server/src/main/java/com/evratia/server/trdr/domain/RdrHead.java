/*
 * Adds to the model RdrHead a public ResourceManager string, empty by default.
 */
package com.evratia.server.trdr.domain;

public class RdrHead extends clt.oasis.server.trdr.model.RdrHead {

	private static final long serialVersionUID = 1L;

	public String ResourceManager = "";
}
