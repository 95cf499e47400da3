/*
 * Holds one lane's weight-group table as strings and resolves a single entry from it. The 20' and
 * 40' sides each have five full-container values (X, H, M, L, E), one empty value and a float
 * average. getWeight picks the side from the length code. It then returns the empty value or a
 * full value chosen by the weight-group code. Every table field starts as "0" until a setter or
 * direct field write replaces it.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class WgtGroup extends BaseObject {

	private String lane;	
	private String adjust;	
	/**
	 * getWeight compares its arguments with these codes using String.equals, so matching is exact
	 * and case-sensitive; "e" does not match FE_E.
	 */
	private String FE_F ="F";
	private String FE_E ="E";
	private String LEN_2 ="2";
	private String LEN_4 ="4";
	private String WGT_E ="E";
	private String WGT_L ="L";
	private String WGT_M ="M";
	private String WGT_H ="H";
	private String WGT_X ="X";
	private String WGT_A ="A";
	
	private String pol;
	private String pod;
	
	/**
	 * These fields are public, so callers can write them directly as well as through the setters;
	 * getWeight returns whatever string is stored.
	 */
	public String f20X="0";
	public String f20H="0";
	public String f20M="0";
	public String f20L="0";
	public String f20E="0";
	public String e20="0";
	/**
	 * getWeight never reads e20Group or e40Group; they only travel with the object through their
	 * getters and setters.
	 */
	public String e20Group = "E";
	
	public String f40X="0";
	public String f40H="0";
	public String f40M="0";
	public String f40L="0";
	public String f40E="0";
	public String e40="0";
	public String e40Group = "E";
	
	/**
	 * Unlike the table fields, the averages are floats and default to 0.0f, so getWeight returns
	 * "0.0" for code A until one is set.
	 */
	public float avgWgt20;
	public float avgWgt40;
	
	public WgtGroup() {
	}
	/**
	 * Laneを取得します
	 */
	public String getLane() {
		return lane;
	}
	/**
	 * Laneを設定します
	 */
	public void setLane(String lane) {
		this.lane = lane;
	}
	
	/**
	 * Adjustを取得します
	 */
	public String getAdjust() {
		return adjust;
	}

	/**
	 * Adjustを設定します
	 */
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
	
	public String getF20X() {
		return f20X;
	}

	public void setF20X(String x20) {
		f20X = x20;
	}

	public String getF20H() {
		return f20H;
	}

	public void setF20H(String h20) {
		f20H = h20;
	}

	public String getF20M() {
		return f20M;
	}

	public void setF20M(String m20) {
		f20M = m20;
	}

	public String getF20L() {
		return f20L;
	}

	public void setF20L(String l20) {
		f20L = l20;
	}

	public String getF20E() {
		return f20E;
	}

	public void setF20E(String e20) {
		f20E = e20;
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

	public void setF40X(String x40) {
		f40X = x40;
	}

	public String getF40H() {
		return f40H;
	}

	public void setF40H(String h40) {
		f40H = h40;
	}

	public String getF40M() {
		return f40M;
	}

	public void setF40M(String m40) {
		f40M = m40;
	}

	public String getF40L() {
		return f40L;
	}

	public void setF40L(String l40) {
		f40L = l40;
	}

	public String getF40E() {
		return f40E;
	}

	public void setF40E(String e40) {
		f40E = e40;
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

	/**
	 * Any length code other than "2" selects the 40' side, and a full/empty code of "E" returns
	 * the empty value without looking at the weight group. For example, ("F", "4", "H") returns
	 * f40H and ("E", "2", "X") returns e20. A weight-group code matching none of E, L, M, H, X or
	 * A leaves the result as "". The FeGroup and LenGroup arguments have equals called on them, so
	 * a null there throws NullPointerException. So does a null weight group when the container is
	 * full.
	 */
	public String getWeight(String FeGroup , String LenGroup , String WeightGruop){
    	
		String TgtWgt="";
		
   		if(LenGroup.equals(LEN_2)){
				// 20' S/C
    		if(FeGroup.equals(FE_E)){			
				TgtWgt =e20;
				
			}else{
			
				if (WeightGruop.equals(WGT_E))
					TgtWgt =f20E;
				if(WeightGruop.equals(WGT_L))
					TgtWgt =f20L;
				if(WeightGruop.equals(WGT_M))
					TgtWgt =f20M;
				if(WeightGruop.equals(WGT_H))
					TgtWgt =f20H;
				if(WeightGruop.equals(WGT_X))
					TgtWgt =f20X;
				// Code A converts the float average with String.valueOf, so 12.5f becomes "12.5".
				if(WeightGruop.equals(WGT_A))
					TgtWgt =String.valueOf(avgWgt20);
				//Fullの場合
			}
		}else{
				// 40' S/C
			if(FeGroup.equals(FE_E)){			
				TgtWgt =e40;
				//Emptyの場合
			}else{
			
				if (WeightGruop.equals(WGT_E))
					TgtWgt =f40E;
				if(WeightGruop.equals(WGT_L))
					TgtWgt =f40L;
				if(WeightGruop.equals(WGT_M))
					TgtWgt =f40M;
				if(WeightGruop.equals(WGT_H))
					TgtWgt =f40H;
				if(WeightGruop.equals(WGT_X))
					TgtWgt =f40X;
				if(WeightGruop.equals(WGT_A))
					TgtWgt =String.valueOf(avgWgt40);
			}
			//Fullの場合

		}
   	
   		return TgtWgt;
   		
   	}
    	
	/**
	 * Polを取得します
	 */
	public String getPol() {
		return pol;
	}
	/**
	 * Polを設定します
	 */
	public void setPol(String pol) {
		this.pol = pol;
	}
	/**
	 * Podを取得します
	 */
	public String getPod() {
		return pod;
	}
	/**
	 * Podを設定します
	 */
	public void setPod(String pod) {
		this.pod = pod;
	}
	/**
	 * @return Returns the avgWgt20.
	 */
	public float getAvgWgt20() {
		return avgWgt20;
	}
	/**
	 * @param avgWgt20 The avgWgt20 to set.
	 */
	public void setAvgWgt20(float avgWgt20) {
		this.avgWgt20 = avgWgt20;
	}
	/**
	 * @return Returns the avgWgt40.
	 */
	public float getAvgWgt40() {
		return avgWgt40;
	}
	/**
	 * @param avgWgt40 The avgWgt40 to set.
	 */
	public void setAvgWgt40(float avgWgt40) {
		this.avgWgt40 = avgWgt40;
	}
}
