/*
 * Holds one SimulationPlanDomain pattern together with its Bay, hatch cover index, hatchVpsn and a
 * modified flag that callers set. Editability is fixed once, in the constructor.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.opti.domain.SimulationPlanDomain;

public class PatternModel extends AbstractModelElement {

	private SimulationPlanDomain pattern;
	private int                  hatchCoverIndex = 0;
	private String               hatchVpsn       = "";
	private boolean              isModified      = false;
	private boolean              isEditable      = false;
	private Bay                  bay             = null;

	public PatternModel(Bay bay, SimulationPlanDomain pattern, int hatchCoverIndex, String hatchVpsn) {
		this.bay = bay;
		this.pattern = pattern;
		this.hatchCoverIndex = hatchCoverIndex;
		this.hatchVpsn = hatchVpsn;

		// Editable only when bay and pattern both exist and the bay number equals the bay code
		// without its first character, so a code "A05" is compared as "05". setBay and setPattern
		// never recompute it.
		if (bay != null && pattern != null && bay.getBayNo().equals(pattern.getBayCd().substring(1))) {
			this.isEditable = true;
		}
	}

	public SimulationPlanDomain getPattern() {
		return pattern;
	}

	public void setPattern(SimulationPlanDomain pattern) {
		this.pattern = pattern;
	}

	public int getHatchCoverIndex() {
		return hatchCoverIndex;
	}

	public void setHatchCoverIndex(int hatchIndex) {
		this.hatchCoverIndex = hatchIndex;
	}

	public boolean isModified() {
		return isModified;
	}

	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}

	public Bay getBay() {
		return bay;
	}

	public void setBay(Bay bay) {
		this.bay = bay;
	}

	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * Assumes the parent is a BayLayerModel; any other parent fails the cast.
	 */
	@Override
	public BayLayerModel getParent() {
		return (BayLayerModel) super.getParent();
	}
	
	public String getHatchVpsn() {
		return hatchVpsn;
	}

	public void setHatchVpsn(String hatchVpsn) {
		this.hatchVpsn = hatchVpsn;
	}
}
