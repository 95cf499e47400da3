/*
 * Keeps every added child in one list, and also keeps the TextModel children in a second list so
 * text elements can be reached without filtering.
 */
package com.evratia.client.plan.vessel.bay.model;

import com.evratia.client.plan.vessel.crane.model.TextModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RootLayerModel implements Cloneable, Serializable {

	private List children     = new ArrayList();
	private List textChildren = new ArrayList();

	public void addChild(Object child) {
		this.children.add(child);

		if (child instanceof TextModel) {
			textChildren.add(child);
		}
	}

	public List getChildren() {
		return children;
	}

	/**
	 * Replaces only the main list and leaves textChildren as addChild built it, so after this call
	 * the two lists may no longer agree.
	 */
	public void setChildren(List children) {
		this.children = children;
	}

	public List getTextChildren() {
		return textChildren;
	}
}
