/*
 * Holds a bay index, tier index and size together with a draw2d rectangle, which is used to test
 * whether another rectangle overlaps this tier's area.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import org.eclipse.draw2d.geometry.Rectangle;

public class TierModel {
	int ibay;
	int itier;
	int isize;	
	int pos_x;
	int pos_y;
	Rectangle rect;
	
	public TierModel(int ibay, int itier, int isize) {
		this.ibay = ibay;
		this.itier = itier;
		this.isize = isize;
	}
	
	public void setRectangle(Rectangle rt)
	{
		this.rect = rt;
	}
	
	public Rectangle getRectangle()
	{
		return this.rect;
	}
	
	/**
	 * setRectangle must have been called first, because rect stays null until then.
	 */
	public boolean isInclude(Rectangle rt)
	{
		return this.rect.intersects(rt);
	}

	/**
	 * @return the ibay
	 */
	public int getIbay() {
		return ibay;
	}

	/**
	 * @return the itier
	 */
	public int getItier() {
		return itier;
	}

	/**
	 * @return the isize
	 */
	public int getIsize() {
		return isize;
	}
}
