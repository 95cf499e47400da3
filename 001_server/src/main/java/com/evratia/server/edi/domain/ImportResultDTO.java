/*
 * Adds two tank lists, each created empty per instance, to the clt.oasis import result.
 */
package com.evratia.server.edi.domain;

import java.util.List;

public class ImportResultDTO extends clt.oasis.server.edi.model.ImportResultDTO {

	private static final long serialVersionUID = 1L;

	public List InvalidTankList = new java.util.ArrayList();
	public List successTankList = new java.util.ArrayList();

	/**
	 * Makes newModifyCode return this package's ModifyCodeDTO instead of the parent type.
	 */
	protected clt.oasis.server.edi.model.ModifyCodeDTO newModifyCode() {
		return new ModifyCodeDTO();
	}
}
