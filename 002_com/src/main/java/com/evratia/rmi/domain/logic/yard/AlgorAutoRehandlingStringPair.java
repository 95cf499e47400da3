/*
 * Carries one from/to result plus its container number and scoring fields across serialization.
 * toString prints the pair as "first -> second". The three constructors fill different field sets:
 * point and commodity, rank and penalty, or only an error code.
 */
package com.evratia.rmi.domain.logic.yard;

import java.io.Serializable;

public class AlgorAutoRehandlingStringPair implements Serializable {

	public String first;
	public String second;
	public String contNo;
	public int contPoint;
	public String errorCode = null;
	public String commodity;

	public int rank;
	public int penalty;
	public int score;

	public AlgorAutoRehandlingStringPair(String first, String second, String contNo, int contPoint, String commodity) {
		this.first	= first;
		this.second = second;
		this.contNo = contNo;
		this.contPoint = contPoint;
		this.commodity = commodity;
	}

	/**
	 * The score is summed once here; later writes to the public rank or penalty fields do not
	 * update it.
	 */
	public AlgorAutoRehandlingStringPair(String first, String second, String contNo, int rank, int penalty) {
		this.first	= first;
		this.second = second;
		this.contNo = contNo;
		this.rank	= rank;
		this.penalty = penalty;
		this.score	= this.rank + this.penalty;
	}

	/**
	 * Error-only form: first and second stay null, so toString prints "null -> null".
	 */
	public AlgorAutoRehandlingStringPair(String errorCode) {
		this.errorCode = errorCode;
	}

	public String toString() {
		return (this.first + " -> " + this.second);
	}

}
