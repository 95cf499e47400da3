/*
 * Acts as a container layer whose children list starts empty and grows in insertion order through
 * addChild, which accepts objects of any type.
 */
package com.evratia.client.plan.vessel.crane.model;

import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;

import java.util.ArrayList;
import java.util.List;

public class QtyLayerModel extends AbstractModelElement
{
	private List children = new ArrayList();
	
	public QtyLayerModel()
	{
		super();
	}
	
	public void addChild(Object obj)
	{
		children.add(obj);
	}
	
	public List getChildren() {
		return children;
	}
}
