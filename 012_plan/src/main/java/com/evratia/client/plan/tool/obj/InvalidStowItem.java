/*
 * Carries one stowage check finding: the numeric flag, the reason text and the container involved.
 * All three are fixed at construction, and only the reason and the container can be read back.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.server.plan.domain.VContainer;

/**
 * A container that the plan check found stowed wrongly: the check's code (11 invalid position,
 * 12 duplicate position, or the validator's own codes), the reason shown, and the container.
 */
public class InvalidStowItem {

	private final int checkFlag;
	private final String reason;
	private final VContainer container;

	public InvalidStowItem(int checkFlag, String reason, VContainer container) {
		this.checkFlag = checkFlag;
		this.reason = reason;
		this.container = container;
	}

	public String getReason() {
		return reason;
	}

	public VContainer getVContainer() {
		return container;
	}
}
