/*
 * Model element that wraps an OasisWeight with a zoom level, which starts at 0 and changes only
 * through setZoom.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.client.plan.obj.OasisWeight;

public class WeightModel extends AbstractModelElement {

	private OasisWeight oweight         = null;
	private int         zoom            = 0;

	public WeightModel(OasisWeight owgt) {
		oweight = owgt;
	}

	public OasisWeight getOasisWeight() {
		return oweight;
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

}
