/*
 * Holds an OasisWeight and a zoom level, on top of the state inherited from AbstractModelElement.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.client.plan.obj.OasisWeight;

public class HCoverModel extends AbstractModelElement
{
	private OasisWeight oweight;
	
	private int zoom;
	
	public HCoverModel(OasisWeight oweight) {
		this.oweight = oweight;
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
