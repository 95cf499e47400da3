/*
 * Wraps the SimulationPlanDomain whose cargo fields CargoFigure reads to decide which icons to
 * draw.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.server.opti.domain.SimulationPlanDomain;

public class CargoModel extends AbstractModelElement {
	private SimulationPlanDomain pattern;

	public CargoModel(SimulationPlanDomain pattern){
		this.pattern = pattern;
	}
	public SimulationPlanDomain getPattern() {
		return pattern;
	}

	public void setPattern(SimulationPlanDomain pattern) {
		this.pattern = pattern;
	}
	
	
}
