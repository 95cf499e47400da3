/*
 * Re-exposes the clt.oasis modify code model; ImportResultDTO.newModifyCode returns it.
 */
package com.evratia.server.edi.domain;

public class ModifyCodeDTO extends clt.oasis.server.edi.model.ModifyCodeDTO {

	private static final long serialVersionUID = 1L;
}
