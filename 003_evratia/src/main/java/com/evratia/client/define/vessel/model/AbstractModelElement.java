package com.evratia.client.define.vessel.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * <pre>
 * 모델 클래스들 중 parent, location, size, rectangle을 가질것들이 상속받는 모델 클래스
 * </pre>
 * 
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractModelElement implements Cloneable, Serializable {

	/**
	 * Parent Model
	 */
	private AbstractModelElement parent = null;

	/**
	 * Location
	 */
	private Point location = new Point(0, 0);

	/**
	 * Size
	 */
	private Dimension size = new Dimension(-1, -1);

	/**
	 * 모델 Rectangle
	 */
	private Rectangle rectangle = new Rectangle(0, 0, 0, 0);

	/**
	 * Listener
	 */
	private transient ListenerList listeners = new ListenerList();

	/**
	 * 생성자
	 */
	public AbstractModelElement() {
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		listeners = new ListenerList();
	}

	/**
	 * getParent
	 * 
	 * @return
	 */
	public AbstractModelElement getParent() {
		return parent;
	}

	/**
	 * setParent
	 * 
	 * @param parent
	 */
	public void setParent(AbstractModelElement parent) {
		this.parent = parent;
	}

	/**
	 * getLocation
	 * 
	 * @return
	 */
	public Point getLocation() {
		// Returns the stored Point itself, so changing it moves the model without firing any
		// event.
		return location;
	}

	/**
	 * setLocation
	 * 
	 * @param location
	 */
	public void setLocation(Point location) {
		this.location = location;
	}

	/**
	 * getSize
	 * 
	 * @return
	 */
	public Dimension getSize() {
		return size;
	}

	/**
	 * setSize
	 * 
	 * @param size
	 */
	public void setSize(Dimension size) {
		this.size = size;
	}

	/**
	 * getRectangle
	 * 
	 * @return
	 */
	public Rectangle getRectangle() {
		// Built fresh from location and size on every call, so it follows setLocation and setSize.
		// Until a size is set, width and height read -1.
		return new Rectangle(location.x, location.y, size.width, size.height);
	}

	/**
	 * setRectangle
	 * 
	 * @param rect
	 */
	public void setRectangle(Rectangle rect) {
		// Copies rect's values into a new Point and Dimension, so changing rect afterwards does
		// not move or resize the model. A null rect throws.
		this.location = new Point(rect.x, rect.y);
		this.size = new Dimension(rect.width, rect.height);
		this.rectangle = rect;
	}

	/**
	 * buildRectangle(int x,y,w,h)
	 * 
	 * @param iX
	 * @param iY
	 * @param iWidth
	 * @param iHeight
	 */
	public void buildRectangle(int iX, int iY, int iWidth, int iHeight) {
		this.location = new Point(iX, iY);
		this.size = new Dimension(iWidth, iHeight);
		this.rectangle = new Rectangle(iX, iY, iWidth, iHeight);
	}

	/**
	 * addPropertyChangeListener
	 * 
	 * @param listener
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// ListenerList keeps a single entry when the same listener is added twice.
		listeners.add(listener);
	}

	/**
	 * removePropertyChangeListener
	 * 
	 * @param listener
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * PropertyChange
	 * 
	 * @param prop
	 * @param old
	 * @param newValue
	 */
	protected void PropertyChange(String prop, Object old, Object newValue) {
		// getListeners returns a snapshot array, so a listener may add or remove listeners while
		// it is being notified.
		Object[] array = listeners.getListeners();
		for (int i = 0; i < array.length; i++) {
			// Each listener gets its own event object, with this model as the source.
			PropertyChangeEvent evlevent = new PropertyChangeEvent(this, prop,
					old, newValue);
			if ((IPropertyChangeListener) array[i] != null)
				((IPropertyChangeListener) array[i])
						.propertyChange(evlevent);
		}
	}
}
