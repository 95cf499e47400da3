/*
 * Process-wide store for arrays of definition records, kept in private static fields with one
 * public static getter and setter per field. A setter replaces the array that every later getter
 * call returns, for any code in the same class loader. A getter yields null until its setter has
 * run, so the setter must come first. Plain types and their 61-suffixed counterparts sit in
 * separate fields, and setting one never fills or clears the other. The class holds no instance
 * state and is used only through its static methods.
 */
package com.evratia.client.define.convert.model;

public class Global {
	
	/**
	 * Arrays are held by reference: a getter hands out the stored array itself, so changes to its
	 * elements are seen by every other caller.
	 */
	private static def_GEN_PART_TYPE defGenPart[];
	private static def_GEN_PART_TYPE61 defGenPart61[];
	private static def_BAY_TYPE	defBayType[];
	private static def_BAY_TYPE61	defBayType61[];
	private static def_BAY_BASIC bsc[];
	private static def_BAY_BASIC61 bsc61[];
	private static def_BAY_RT rt[];
	private static def_BAY_RT61 rt61[];
	private static def_BAY_COG G[];
	private static def_BAY_COG61 G61[];
	private static def_BAY_RF rF[];
	private static def_BAY_RF61 rF61[];
	private static def_Tank tk[];
	private static def_Tank_vol tk_vol[];
	private static def_TANK61 tk61[];
	private static def_TANK_VOL61 tk_vol61[];
	private static def_FRAME61 Frame61[];
	private static defLashingPattern NewdefLashingPattern[];

	public static def_GEN_PART_TYPE[] getDefGenPart() {
		return defGenPart;
	}
	/**
	 * Stores the caller's array without copying; passing null returns the field to its starting
	 * state.
	 */
	public static void setDefGenPart(def_GEN_PART_TYPE[] defGenPart) {
		Global.defGenPart = defGenPart;
	}
	public static def_GEN_PART_TYPE61[] getDefGenPart61() {
		return defGenPart61;
	}
	public static void setDefGenPart61(def_GEN_PART_TYPE61[] defGenPart61) {
		Global.defGenPart61 = defGenPart61;
	}
	public static def_BAY_TYPE[] getDefBayType() {
		return defBayType;
	}
	public static void setDefBayType(def_BAY_TYPE[] defBayType) {
		Global.defBayType = defBayType;
	}
	public static def_BAY_TYPE61[] getDefBayType61() {
		return defBayType61;
	}
	public static void setDefBayType61(def_BAY_TYPE61[] defBayType61) {
		Global.defBayType61 = defBayType61;
	}
	public static def_BAY_BASIC[] getBsc() {
		return bsc;
	}
	public static void setBsc(def_BAY_BASIC[] bsc) {
		Global.bsc = bsc;
	}
	public static def_BAY_BASIC61[] getBsc61() {
		return bsc61;
	}
	public static void setBsc61(def_BAY_BASIC61[] bsc61) {
		Global.bsc61 = bsc61;
	}
	public static def_BAY_RT[] getRt() {
		return rt;
	}
	public static void setRt(def_BAY_RT[] rt) {
		Global.rt = rt;
	}
	public static def_BAY_RT61[] getRt61() {
		return rt61;
	}
	public static void setRt61(def_BAY_RT61[] rt61) {
		Global.rt61 = rt61;
	}
	public static def_BAY_COG[] getG() {
		return G;
	}
	/**
	 * No Global. prefix is needed because the parameter g differs in case from the field G, so the
	 * field is not shadowed.
	 */
	public static void setG(def_BAY_COG[] g) {
		G = g;
	}
	public static def_BAY_COG61[] getG61() {
		return G61;
	}
	public static void setG61(def_BAY_COG61[] g61) {
		G61 = g61;
	}
	public static def_BAY_RF[] getrF() {
		return rF;
	}
	public static void setrF(def_BAY_RF[] rF) {
		Global.rF = rF;
	}
	public static def_BAY_RF61[] getrF61() {
		return rF61;
	}
	public static void setrF61(def_BAY_RF61[] rF61) {
		Global.rF61 = rF61;
	}
	public static def_Tank[] getTk() {
		return tk;
	}
	public static void setTk(def_Tank[] tk) {
		Global.tk = tk;
	}
	public static def_Tank_vol[] getTk_vol() {
		return tk_vol;
	}
	public static void setTk_vol(def_Tank_vol[] tk_vol) {
		Global.tk_vol = tk_vol;
	}
	public static def_TANK61[] getTk61() {
		return tk61;
	}
	public static void setTk61(def_TANK61[] tk61) {
		Global.tk61 = tk61;
	}
	public static def_TANK_VOL61[] getTk_vol61() {
		return tk_vol61;
	}
	public static void setTk_vol61(def_TANK_VOL61[] tk_vol61) {
		Global.tk_vol61 = tk_vol61;
	}
	public static def_FRAME61[] getFrame61() {
		return Frame61;
	}
	public static void setFrame61(def_FRAME61[] frame61) {
		// The same case difference lets frame61 be assigned to Frame61 unqualified.
		Frame61 = frame61;
	}
	public static defLashingPattern[] getNewdefLashingPattern() {
		return NewdefLashingPattern;
	}
	public static void setNewdefLashingPattern(
			defLashingPattern[] newdefLashingPattern) {
		NewdefLashingPattern = newdefLashingPattern;
	}
	
	
}
