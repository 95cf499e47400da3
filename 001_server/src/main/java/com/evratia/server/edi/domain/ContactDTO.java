/*
 * Adds a public email field, empty by default, to the clt.oasis contact.
 */
package com.evratia.server.edi.domain;

public class ContactDTO extends clt.oasis.server.edi.model.ContactDTO {

	private static final long serialVersionUID = 1L;

	public String email = "";
}
