/*
 * Base class for the bay model elements, holding a parent link, a location and a size. Location
 * and size can be set separately or together through a rectangle. getRectangle builds a new
 * rectangle from location and size on each call, so changing the returned object does not move or
 * resize the element.
 */
package com.evratia.client.plan.vessel.bay.model;

import java.io.Serializable;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public abstract class AbstractModelElement implements Cloneable, Serializable {
	
	private AbstractModelElement parent = null;
	private Point location = new Point(0, 0);
	/**
	 * Width and height stay -1 until a size is set.
	 */
	private Dimension size = new Dimension(-1, -1);
	private Rectangle rectangle = new Rectangle(0, 0, 0, 0);

	public AbstractModelElement getParent() {
		return parent;
	}
	
	public void setParent(AbstractModelElement parent) {
		this.parent = parent;
	}
	
	public Point getLocation() {
		return location;
	}
	
	public void setLocation(Point newLocation) {
		location = newLocation;
	}

	public Dimension getSize() {
		return size;
	}
	
	public void setSize(Dimension size) {
		this.size = size;
	}

	public Rectangle getRectangle() {
		return new Rectangle( location.x, location.y, size.width, size.height );
	}
	
	public void setRectangle( Rectangle rect ) {
		// Location and size are copied out of rect, so later changes to rect do not move the
		// element.
		location = new Point( rect.x, rect.y );
		size = new Dimension( rect.width, rect.height );
		this.rectangle = rect;
	}
	
	public void buildRectangle( int iX, int iY, int iWidth, int iHeight) {
		location = new Point( iX, iY );
		size = new Dimension( iWidth, iHeight );
		rectangle = new Rectangle( iX, iY, iWidth, iHeight );
		
	}
}
