/*
 * Auto-save target that writes a local plan file through PlanConvertRoot, using the stored
 * operator and POL. Unlike the ASC option, creating it does not register it with PlanAutoSaver.
 */
package com.evratia.client.plan.file.convert.autosave;

import com.evratia.client.plan.file.convert.PlanConvertRoot;

/**
 * Saves the open plan as a local plan file (XML), with the operator and POL of the save dialog.
 */
public class PlanSaveXMLOption extends PlanSaveOption {

	private final String operator;
	private final String polPort;

	public PlanSaveXMLOption(String path, String operator, String polPort) {
		super(path);
		this.operator = operator;
		this.polPort = polPort;
	}

	@Override
	public void save() {
		PlanConvertRoot.saveLocalPlanFile(path, operator, polPort);
	}
}
