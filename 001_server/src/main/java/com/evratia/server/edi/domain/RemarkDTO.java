/*
 * Re-exposes the clt.oasis remark model here with no added state.
 */
package com.evratia.server.edi.domain;

public class RemarkDTO extends clt.oasis.server.edi.model.RemarkDTO {

	private static final long serialVersionUID = 1L;
}
