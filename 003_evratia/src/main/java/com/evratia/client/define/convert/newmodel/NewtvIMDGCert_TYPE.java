/*
 * Holds 34 String values as a mutable bean with a public no-argument constructor, so a caller can
 * create it empty and fill it field by field through the setters. Nothing is validated or
 * converted: each setter stores the given reference and each getter returns it. Any field never
 * set reads back as null.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvIMDGCert_TYPE {
	
	/**
	 * Twenty values named Cls with a number and an optional sub-number. Like every field here they
	 * start as null, so a reader must handle null for any value the filling code skipped.
	 */
	private String Cls1_1;
	private String Cls1_2;
	private String Cls1_3;
	private String Cls1_4;
	private String Cls1_5;
	private String Cls1_6;
	private String Cls2_1;
	private String Cls2_2;
	private String Cls2_3;
	private String Cls3;
	private String Cls4_1;
	private String Cls4_2;
	private String Cls4_3;
	private String Cls5_1;
	private String Cls5_2;
	private String Cls6_1;
	private String Cls6_2;
	private String Cls7;
	private String Cls8;
	private String Cls9;
	/**
	 * Six fp values, suffixed a to c, three under deck and three under hold. They are stored as
	 * plain text with no check on content.
	 */
	private String fp_deck_a;
	private String fp_deck_b;
	private String fp_deck_c;
	private String fp_hold_a;
	private String fp_hold_b;
	private String fp_hold_c;
	/**
	 * Eight cg values, using the same four suffixes l, s, u and g for deck and for hold. The class
	 * does not relate them to the fp or Cls fields.
	 */
	private String cg_deck_l;
	private String cg_deck_s;
	private String cg_deck_u;
	private String cg_deck_g;
	private String cg_hold_l;
	private String cg_hold_s;
	private String cg_hold_u;
	private String cg_hold_g;
	public String getCls1_1() {
		return Cls1_1;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, and that
	 * difference is what lets the bare assignment reach the field. Renaming the parameter to
	 * Cls1_1 would make the line assign the parameter to itself and leave the field null. The same
	 * holds for every Cls setter.
	 */
	public void setCls1_1(String cls1_1) {
		Cls1_1 = cls1_1;
	}
	public String getCls1_2() {
		return Cls1_2;
	}
	public void setCls1_2(String cls1_2) {
		Cls1_2 = cls1_2;
	}
	public String getCls1_3() {
		return Cls1_3;
	}
	public void setCls1_3(String cls1_3) {
		Cls1_3 = cls1_3;
	}
	public String getCls1_4() {
		return Cls1_4;
	}
	public void setCls1_4(String cls1_4) {
		Cls1_4 = cls1_4;
	}
	public String getCls1_5() {
		return Cls1_5;
	}
	public void setCls1_5(String cls1_5) {
		Cls1_5 = cls1_5;
	}
	public String getCls1_6() {
		return Cls1_6;
	}
	public void setCls1_6(String cls1_6) {
		Cls1_6 = cls1_6;
	}
	public String getCls2_1() {
		return Cls2_1;
	}
	public void setCls2_1(String cls2_1) {
		Cls2_1 = cls2_1;
	}
	public String getCls2_2() {
		return Cls2_2;
	}
	public void setCls2_2(String cls2_2) {
		Cls2_2 = cls2_2;
	}
	public String getCls2_3() {
		return Cls2_3;
	}
	public void setCls2_3(String cls2_3) {
		Cls2_3 = cls2_3;
	}
	public String getCls3() {
		return Cls3;
	}
	public void setCls3(String cls3) {
		Cls3 = cls3;
	}
	public String getCls4_1() {
		return Cls4_1;
	}
	public void setCls4_1(String cls4_1) {
		Cls4_1 = cls4_1;
	}
	public String getCls4_2() {
		return Cls4_2;
	}
	public void setCls4_2(String cls4_2) {
		Cls4_2 = cls4_2;
	}
	public String getCls4_3() {
		return Cls4_3;
	}
	public void setCls4_3(String cls4_3) {
		Cls4_3 = cls4_3;
	}
	public String getCls5_1() {
		return Cls5_1;
	}
	public void setCls5_1(String cls5_1) {
		Cls5_1 = cls5_1;
	}
	public String getCls5_2() {
		return Cls5_2;
	}
	public void setCls5_2(String cls5_2) {
		Cls5_2 = cls5_2;
	}
	public String getCls6_1() {
		return Cls6_1;
	}
	public void setCls6_1(String cls6_1) {
		Cls6_1 = cls6_1;
	}
	public String getCls6_2() {
		return Cls6_2;
	}
	public void setCls6_2(String cls6_2) {
		Cls6_2 = cls6_2;
	}
	public String getCls7() {
		return Cls7;
	}
	public void setCls7(String cls7) {
		Cls7 = cls7;
	}
	public String getCls8() {
		return Cls8;
	}
	public void setCls8(String cls8) {
		Cls8 = cls8;
	}
	public String getCls9() {
		return Cls9;
	}
	public void setCls9(String cls9) {
		Cls9 = cls9;
	}
	public String getFp_deck_a() {
		return fp_deck_a;
	}
	/**
	 * From here on each parameter has the field's exact name, so the this qualifier is what
	 * targets the field. Dropping it turns each of these setters into a no-op.
	 */
	public void setFp_deck_a(String fp_deck_a) {
		this.fp_deck_a = fp_deck_a;
	}
	public String getFp_deck_b() {
		return fp_deck_b;
	}
	public void setFp_deck_b(String fp_deck_b) {
		this.fp_deck_b = fp_deck_b;
	}
	public String getFp_deck_c() {
		return fp_deck_c;
	}
	public void setFp_deck_c(String fp_deck_c) {
		this.fp_deck_c = fp_deck_c;
	}
	public String getFp_hold_a() {
		return fp_hold_a;
	}
	public void setFp_hold_a(String fp_hold_a) {
		this.fp_hold_a = fp_hold_a;
	}
	public String getFp_hold_b() {
		return fp_hold_b;
	}
	public void setFp_hold_b(String fp_hold_b) {
		this.fp_hold_b = fp_hold_b;
	}
	public String getFp_hold_c() {
		return fp_hold_c;
	}
	public void setFp_hold_c(String fp_hold_c) {
		this.fp_hold_c = fp_hold_c;
	}
	public String getCg_deck_l() {
		return cg_deck_l;
	}
	public void setCg_deck_l(String cg_deck_l) {
		this.cg_deck_l = cg_deck_l;
	}
	public String getCg_deck_s() {
		return cg_deck_s;
	}
	public void setCg_deck_s(String cg_deck_s) {
		this.cg_deck_s = cg_deck_s;
	}
	public String getCg_deck_u() {
		return cg_deck_u;
	}
	public void setCg_deck_u(String cg_deck_u) {
		this.cg_deck_u = cg_deck_u;
	}
	public String getCg_deck_g() {
		return cg_deck_g;
	}
	public void setCg_deck_g(String cg_deck_g) {
		this.cg_deck_g = cg_deck_g;
	}
	public String getCg_hold_l() {
		return cg_hold_l;
	}
	public void setCg_hold_l(String cg_hold_l) {
		this.cg_hold_l = cg_hold_l;
	}
	public String getCg_hold_s() {
		return cg_hold_s;
	}
	public void setCg_hold_s(String cg_hold_s) {
		this.cg_hold_s = cg_hold_s;
	}
	public String getCg_hold_u() {
		return cg_hold_u;
	}
	public void setCg_hold_u(String cg_hold_u) {
		this.cg_hold_u = cg_hold_u;
	}
	public String getCg_hold_g() {
		return cg_hold_g;
	}
	public void setCg_hold_g(String cg_hold_g) {
		this.cg_hold_g = cg_hold_g;
	}

	
	
}
