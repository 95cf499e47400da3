/*
 * Carries a list of text models and a draw2d Rectangle for the bay area. The constructor sets
 * neither, so both stay null until their setters run.
 */
package com.evratia.client.plan.vessel.crane.model;

import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Rectangle;

public class VesselModel extends AbstractModelElement
{
	private ArrayList textmodels;
	private Rectangle bayRect;

	public VesselModel()
	{
		super();
	}

	public ArrayList getTextmodels() {
		return textmodels;
	}

	public void setTextmodels(ArrayList textmodels) {
		this.textmodels = textmodels;
	}

	public Rectangle getBayRect() {
		return bayRect;
	}

	public void setBayRect(Rectangle bayRect) {
		this.bayRect = bayRect;
	}

	
	
}
