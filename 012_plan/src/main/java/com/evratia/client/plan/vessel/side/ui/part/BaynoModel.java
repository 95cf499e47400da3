/*
 * Holds one label's text and size, fixed when it is made, and a location that the drawing code
 * sets later; the location stays null until setLocation is called.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import org.eclipse.draw2d.geometry.Point;

/**
 * One bay number label of the vessel side view: the bay number, the bay's cell size as text
 * ("2" for a 20ft bay, "4" for a 40ft bay) and where VesselFigure draws it.
 */
public class BaynoModel {

	private String text;
	private String size;
	private Point location;

	public BaynoModel(String text, String size) {
		this.text = text;
		this.size = size;
	}

	public String getText() {
		return text;
	}

	public String getSize() {
		return size;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}
}
