/*
 * Wraps one Bay for the bay number label. The text and size getters read the bay on every call, so
 * they follow later changes to it. The location stays null until setLocation stores a point.
 */
package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.draw2d.geometry.Point;

/**
 * The bay number label of one bay in the profile manager drawing: the bay's number and size,
 * drawn at the location.
 */
public class BaynoModel {

	private final Bay bay;

	private Point location;

	public BaynoModel(Bay bay) {
		this.bay = bay;
	}

	public Bay getBay() {
		return bay;
	}

	public String getText() {
		return bay.getBayNo();
	}

	public String getSize() {
		return bay.getBaySize();
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}
}
