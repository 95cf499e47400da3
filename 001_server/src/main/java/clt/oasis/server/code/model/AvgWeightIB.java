/*
 * Holds one flat row of weight values for a pol and pod pair: the f20/f40 counts, e20/e40 values
 * and groups that AvgWeight keeps inside WgtGroup appear here as separate String fields. Values
 * pass through the accessors unchanged, and nothing is computed or checked.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class AvgWeightIB extends BaseObject{
	
	private String pol;	

	private String pod;

	/**
	 * These fields are public, so callers can read or assign them directly as well as through the
	 * accessors; both routes reach the same storage.
	 */
	public String f20X;
	public String f20H;
	public String f20M;
	public String f20L;
	public String f20E;
	public String e20;
	public String e20Group;
	
	public String f40X;
	public String f40H;
	public String f40M;
	public String f40L;
	public String f40E;
	public String e40;
	public String e40Group;

	/**
	 * The averages are Strings here, whereas AvgWeight stores them as float, so any conversion
	 * between the two happens outside this class.
	 */
	public String avg20;
	public String avg40;

	public String getPol() {
		return pol;
	}

	public void setPol(String pol) {
		this.pol = pol;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getF20X() {
		return f20X;
	}

	public void setF20X(String f20x) {
		f20X = f20x;
	}

	public String getF20H() {
		return f20H;
	}

	public void setF20H(String f20h) {
		f20H = f20h;
	}

	public String getF20M() {
		return f20M;
	}

	public void setF20M(String f20m) {
		f20M = f20m;
	}

	public String getF20L() {
		return f20L;
	}

	public void setF20L(String f20l) {
		f20L = f20l;
	}

	public String getF20E() {
		return f20E;
	}

	public void setF20E(String f20e) {
		f20E = f20e;
	}

	public String getE20() {
		return e20;
	}

	public void setE20(String e20) {
		this.e20 = e20;
	}

	public String getE20Group() {
		return e20Group;
	}

	public void setE20Group(String e20Group) {
		this.e20Group = e20Group;
	}

	public String getF40X() {
		return f40X;
	}

	public void setF40X(String f40x) {
		f40X = f40x;
	}

	public String getF40H() {
		return f40H;
	}

	public void setF40H(String f40h) {
		f40H = f40h;
	}

	public String getF40M() {
		return f40M;
	}

	public void setF40M(String f40m) {
		f40M = f40m;
	}

	public String getF40L() {
		return f40L;
	}

	public void setF40L(String f40l) {
		f40L = f40l;
	}

	public String getF40E() {
		return f40E;
	}

	public void setF40E(String f40e) {
		f40E = f40e;
	}

	public String getE40() {
		return e40;
	}

	public void setE40(String e40) {
		this.e40 = e40;
	}

	public String getE40Group() {
		return e40Group;
	}

	public void setE40Group(String e40Group) {
		this.e40Group = e40Group;
	}

	public String getAvg20() {
		return avg20;
	}

	public String getAvg40() {
		return avg40;
	}

	public void setAvg20(String avg20) {
		this.avg20 = avg20;
	}

	public void setAvg40(String avg40) {
		this.avg40 = avg40;
	}
}
