/*
 * Re-exposes the clt.oasis file extension model here with no additions.
 */
package com.evratia.server.edi.domain;

public class FileExtDTO extends clt.oasis.server.edi.model.FileExtDTO {

	private static final long serialVersionUID = 1L;
}
