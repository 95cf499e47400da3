/*
 * Re-exposes the clt.oasis instruction plan here with no added state.
 */
package com.evratia.server.edi.domain;

public class InstructionPlanDTO extends clt.oasis.server.edi.model.InstructionPlanDTO {

	private static final long serialVersionUID = 1L;
}
