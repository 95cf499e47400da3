/*
 * Holds string details plus a list of voyages. setVoyage stages one voyage and addOperator moves
 * it into voy, so the two must be called in that order.
 */
package clt.oasis.server.code.model;

import java.util.ArrayList;

public class VSL extends OasisCode {

	private ArrayList voy = new ArrayList();
	private String voyage = null;

	private String operator;
	private String call;
	private String gross;
	private String length;
	private String width;

	/**
	 * Moves the staged voyage into voy and clears it; a second call without a new setVoyage adds
	 * nothing, and the same voyage may be added twice.
	 */
	public void addOperator() {
		if (voyage != null) {
			voy.add(voyage);
			voyage = null;
		}
	}

	/**
	 * Returns a new array, so changing it leaves voy as it is.
	 */
	public Object[] getVoyage() {
		return voy.toArray(new Object[voy.size()]);
	}

	public void removeVoyage(String voyage) {
		voy.remove(voyage);
		voyage = null;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getCall() {
		return call;
	}

	public void setCall(String call) {
		this.call = call;
	}

	public String getGross() {
		return gross;
	}

	public void setGross(String gross) {
		this.gross = gross;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
