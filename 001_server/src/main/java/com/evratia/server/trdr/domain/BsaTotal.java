/*
 * Subclass of the model BsaTotal adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class BsaTotal extends clt.oasis.server.trdr.model.BsaTotal {

	private static final long serialVersionUID = 1L;
}
