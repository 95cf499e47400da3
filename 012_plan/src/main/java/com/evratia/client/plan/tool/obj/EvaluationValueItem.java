/*
 * Holds the limits an evaluation uses, as strings, plus one on/off flag per check. Every setter
 * replaces a null or empty argument with a fixed default, but the fields start null, so a getter
 * returns null until its setter has run. The flags are reached by the CHECK_ constants, and all of
 * them start selected.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.client.widget.common.util.NullChecker;

public class EvaluationValueItem {
	private String basisAftTrim;
	private String basisfwdTrim;
	private String basisHeeling;
	private String basisMinGM;
	private String basisSF;
	private String basisBM;
	private String basisTM;
	private String basisStackWeight;
	private String basisInvalidDG;
	private String basisRehandlingCount;
	private String basisOverStowage;
	private String basisVoidSpace;
	private String basisVisibility;
	private String basisMixedPod;
	private String basisHCMove;
	
	private String basisMaxGM;

	private String basisMixedPodBlock;
	
	/**
	 * Indexed by the CHECK_ constants 0 to 13. The constructor replaces this array with a fresh
	 * one, so the initializer's all-false array is never what callers see.
	 */
	public boolean[] selections = new boolean[14];
	
	/**
	 * Each constant is a position in selections. CHECK_TRIM is a single flag, while trim has
	 * separate aft and forward limits.
	 */
	public static final int CHECK_TRIM = 0;
	public static final int CHECK_HEELING = 1;
	public static final int CHECK_GM = 2;
	public static final int CHECK_SHEAR_FORCE = 3;
	public static final int CHECK_BENDING_MOMENT = 4;
	public static final int CHECK_TORSION_MOMENT = 5;
	public static final int CHECK_STACK_WEIGHT = 6;
	public static final int CHECK_IMDG = 7;
	public static final int CHECK_REHANDLING = 8;
	public static final int CHECK_OVER_STOWAGE = 9;
	public static final int CHECK_VOID_SPACE = 10;
	public static final int CHECK_VISIBILITY = 11;
	public static final int CHECK_MIXED_POD_IN_BLOCK = 12;
	public static final int CHECK_HC_MOVEMENT = 13;
	
	/**
	 * Sets every flag to true, so a new item has all fourteen checks selected.
	 */
	public EvaluationValueItem() {
		selections = new boolean[14];
		for(int i=0;i<selections.length;i++){
			selections[i] = true;
		}
	}

	
	public String getBasisAftTrim() {
		return basisAftTrim;
	}
	/**
	 * A null or empty argument stores "2" for aft trim, while the forward trim setter below falls
	 * back to "0".
	 */
	public void setBasisAftTrim(String basisAftTrim) {
		if(NullChecker.isNullOrEmpty(basisAftTrim)){
			this.basisAftTrim = "2";
		}else{
			this.basisAftTrim = basisAftTrim;
		}
	}
	public String getBasisfwdTrim() {
		return basisfwdTrim;
	}
	public void setBasisfwdTrim(String basisfwdTrim) {
		if(NullChecker.isNullOrEmpty(basisfwdTrim)){
			this.basisfwdTrim = "0";
		}else{
			this.basisfwdTrim = basisfwdTrim;
		}
	}
	public String getBasisHeeling() {
		return basisHeeling;
	}
	/**
	 * Heeling falls back to "0.5" and minimum GM to "0.8". The maximum GM setter further down uses
	 * "10", so an item left on defaults has minimum below maximum.
	 */
	public void setBasisHeeling(String basisHeeling) {
		if(NullChecker.isNullOrEmpty(basisHeeling)){
			this.basisHeeling = "0.5";
		}else{
			this.basisHeeling = basisHeeling;
		}
	}
	public String getBasisMinGM() {
		return basisMinGM;
	}
	public void setBasisMinGM(String basisMinGM) {
		if(NullChecker.isNullOrEmpty(basisMinGM)){
			this.basisMinGM = "0.8";
		}else{
			this.basisMinGM = basisMinGM;		
		}
	}
	public String getBasisSF() {
		return basisSF;
	}
	/**
	 * The SF, BM and TM setters all fall back to "100".
	 */
	public void setBasisSF(String basisSF) {
		if(NullChecker.isNullOrEmpty(basisSF)){
			this.basisSF = "100";
		}else{
			this.basisSF = basisSF;
		}
	}
	public String getBasisBM() {
		return basisBM;
	}
	public void setBasisBM(String basisBM) {
		if(NullChecker.isNullOrEmpty(basisBM)){
			this.basisBM = "100";
		}else{
			this.basisBM = basisBM;
		}
	}
	public String getBasisTM() {
		return basisTM;
	}
	public void setBasisTM(String basisTM) {
		if(NullChecker.isNullOrEmpty(basisTM)){
			this.basisTM = "100";
		}else{
			this.basisTM = basisTM;
		}
	}
	public String getBasisStackWeight() {
		return basisStackWeight;
	}
	/**
	 * Stack weight, invalid DG, rehandling count, over-stowage, void space and HC move all fall
	 * back to "0".
	 */
	public void setBasisStackWeight(String basisStackWeight) {
		if(NullChecker.isNullOrEmpty(basisStackWeight)){
			this.basisStackWeight = "0";
		}else{
			this.basisStackWeight = basisStackWeight;
		}
	}
	public String getBasisInvalidDG() {
		return basisInvalidDG;
	}
	public void setBasisInvalidDG(String basisInvalidDG) {
		if(NullChecker.isNullOrEmpty(basisInvalidDG)){
			this.basisInvalidDG = "0";
		}else{
			this.basisInvalidDG = basisInvalidDG;
		}
	}
	public String getBasisRehandlingCount() {
		return basisRehandlingCount;
	}
	public void setBasisRehandlingCount(String basisRehandlingCount) {
		if(NullChecker.isNullOrEmpty(basisRehandlingCount)){
			this.basisRehandlingCount = "0";
		}else{
			this.basisRehandlingCount = basisRehandlingCount;
		}
	}
	public String getBasisOverStowage() {
		return basisOverStowage;
	}
	public void setBasisOverStowage(String basisOverStowage) {
		if(NullChecker.isNullOrEmpty(basisOverStowage)){
			this.basisOverStowage = "0";
		}else{
			this.basisOverStowage = basisOverStowage;
		}
	}
	public String getBasisVoidSpace() {
		return basisVoidSpace;
	}
	public void setBasisVoidSpace(String basisVoidSpace) {
		if(NullChecker.isNullOrEmpty(basisVoidSpace)){
			this.basisVoidSpace = "0";
		}else{
			this.basisVoidSpace = basisVoidSpace;
		}
	}
	public String getBasisVisibility() {
		return basisVisibility;
	}
	/**
	 * Visibility falls back to "500", the largest default here.
	 */
	public void setBasisVisibility(String basisVisibility) {
		if(NullChecker.isNullOrEmpty(basisVisibility)){
			this.basisVisibility = "500";
		}else{
			this.basisVisibility = basisVisibility;
		}
	}
	public String getBasisMixedPod() {
		return basisMixedPod;
	}
	/**
	 * Mixed POD falls back to "1", while the mixed-POD-block setter below falls back to "0".
	 */
	public void setBasisMixedPod(String basisMixedPod) {
		if(NullChecker.isNullOrEmpty(basisMixedPod)){
			this.basisMixedPod = "1";
		}else{
			this.basisMixedPod = basisMixedPod;
		}
	}
	public String getBasisHCMove() {
		return basisHCMove;
	}
	public void setBasisHCMove(String basisHCMove) {
		if(NullChecker.isNullOrEmpty(basisHCMove)){
			this.basisHCMove = "0";
		}else{
			this.basisHCMove = basisHCMove;
		}
	}
	public String getBasisMaxGM() {
		return basisMaxGM;
	}
	public void setBasisMaxGM(String basisMaxGM) {
		if(NullChecker.isNullOrEmpty(basisMaxGM)){
			this.basisMaxGM = "10";
		}else{
			this.basisMaxGM = basisMaxGM;
		}
	}
	public String getBasisMixedPodBlock() {
		return basisMixedPodBlock;
	}
	public void setBasisMixedPodBlock(String basisMixedPodBlock) {
		if(NullChecker.isNullOrEmpty(basisMixedPodBlock)){
			this.basisMixedPodBlock = "0";
		}else{
			this.basisMixedPodBlock = basisMixedPodBlock;
		}
	}


	/**
	 * Returns the live array, so writes through it change this item's flags directly, as can
	 * writes to the public field.
	 */
	public boolean[] getSelections() {
		return selections;
	}
	
	/**
	 * type should be a CHECK_ constant; any value outside 0 to 13 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean getSelection(int type) {
		return selections[type];
	}
	
	/**
	 * Same index range as getSelection; the flag stays set until changed again.
	 */
	public void setSelections(int type, boolean selection) {
		this.selections[type] = selection;
	}
		
}
