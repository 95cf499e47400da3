/*
 * Serializable holder pairing one Cate with a list of Boundary objects, filled through the setters
 * and read back through the getters; toString prints both fields.
 */
package com.evratia.tos.yard.boundary.restriction.group.uimanager;

import com.evratia.tos.eq.cntr.cate.Cate;
import com.evratia.tos.yard.boundary.Boundary;

import java.io.Serializable;
import java.util.List;

public class CateHavingRestricter implements Serializable {
	private static final long serialVersionUID = 1L;
	private Cate cate;
	private List<Boundary> boundaries;

	public Cate getCate() {
		return cate;
	}

	public void setCate(Cate cate) {
		this.cate = cate;
	}

	public List<Boundary> getBoundaries() {
		return boundaries;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes to that list also show through
	 * getBoundaries.
	 */
	public void setBoundaries(List<Boundary> boundaries) {
		this.boundaries = boundaries;
	}

	@Override
	public String toString() {
		return "CateHavingRestricter [cate=" + cate + ", boundaries=" + boundaries + "]";
	}

}
