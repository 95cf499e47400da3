/*
 * Extends BsaAllocation with release, unknown-weight and "abaiable" TEU and tonnage values, each
 * held in a plain field. The constructor presets the total rate to "R".
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.server.code.domain.BsaAllocation;

public class CargoAllocation extends BsaAllocation{

	private float unknownWgt;
	
	private int releaseTeu;
	
	private float releaseTon;
	
	private int abaiableTeu;
	
	private float abaiableTon;
	
	public CargoAllocation()
	{
		super();
		// Runs after the parent constructor, so "R" is the initial total rate of every new
		// instance until a caller sets another.
		this.setTotalRate("R");
	}

	public float getUnknownWgt() {
		return unknownWgt;
	}

	public void setUnknownWgt(float unknownWgt) {
		this.unknownWgt = unknownWgt;
	}

	public int getReleaseTeu() {
		return releaseTeu;
	}

	public void setReleaseTeu(int releaseTeu) {
		this.releaseTeu = releaseTeu;
	}

	public float getReleaseTon() {
		return releaseTon;
	}

	public void setReleaseTon(float releaseTon) {
		this.releaseTon = releaseTon;
	}

	public int getAbaiableTeu() {
		return abaiableTeu;
	}

	public void setAbaiableTeu(int abaiableTeu) {
		this.abaiableTeu = abaiableTeu;
	}

	public float getAbaiableTon() {
		return abaiableTon;
	}

	public void setAbaiableTon(float abaiableTon) {
		this.abaiableTon = abaiableTon;
	}
	
}
