/*
 * A serializable data holder for one part type record: a type code and sixty string label slots,
 * each with its own plain getter and setter. Callers that need to walk the slots in order use
 * getLbl with a position from 1 to FIELD_NUM, which dispatches to the matching getter. No method
 * here changes more than one field or depends on another having been called first.
 */
package com.evratia.mr.domain;

/**
 * Holds a type code plus sixty label slots, lbl01 to lbl60, reachable by name or by position
 * through getLbl. The slots are separate fields rather than an array. Adding or removing one means
 * changing the field, its getter and setter, the switch in getLbl and FIELD_NUM together. If they
 * drift apart, positions with no case come back as empty strings instead of failing. Serializable:
 * the part type service sends it remotely.
 */
public class PartTypeDomain implements java.io.Serializable {

	// 固定字段个数
	public static final int FIELD_NUM = 60;

	/**
	 * The type code for the record; it is held apart from the labels and has no position in
	 * getLbl.
	 */
	private String type;

	/**
	 * Slot names use two digits, so position 1 is lbl01 and position 60 is lbl60; getLbl relies on
	 * that one-to-one mapping between number and field.
	 */
	private String lbl01;
	private String lbl02;
	private String lbl03;
	private String lbl04;
	private String lbl05;
	private String lbl06;
	private String lbl07;
	private String lbl08;
	private String lbl09;
	private String lbl10;
	private String lbl11;
	private String lbl12;
	private String lbl13;
	private String lbl14;
	private String lbl15;
	private String lbl16;
	private String lbl17;
	private String lbl18;
	private String lbl19;
	private String lbl20;
	private String lbl21;
	private String lbl22;
	private String lbl23;
	private String lbl24;
	private String lbl25;
	private String lbl26;
	private String lbl27;
	private String lbl28;
	private String lbl29;
	private String lbl30;
	private String lbl31;
	private String lbl32;
	private String lbl33;
	private String lbl34;
	private String lbl35;
	private String lbl36;
	private String lbl37;
	private String lbl38;
	private String lbl39;
	private String lbl40;
	private String lbl41;
	private String lbl42;
	private String lbl43;
	private String lbl44;
	private String lbl45;
	private String lbl46;
	private String lbl47;
	private String lbl48;
	private String lbl49;
	private String lbl50;
	private String lbl51;
	private String lbl52;
	private String lbl53;
	private String lbl54;
	private String lbl55;
	private String lbl56;
	private String lbl57;
	private String lbl58;
	private String lbl59;
	/**
	 * The last slot; its position, 60, equals FIELD_NUM, so a loop from 1 to FIELD_NUM inclusive
	 * reaches every label.
	 */
	private String lbl60;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Reached through getLbl(1) as well as by name, so both paths return the same field.
	 */
	public String getLbl01() {
		return lbl01;
	}

	public void setLbl01(String lbl01) {
		this.lbl01 = lbl01;
	}

	public String getLbl02() {
		return lbl02;
	}

	public void setLbl02(String lbl02) {
		this.lbl02 = lbl02;
	}

	public String getLbl03() {
		return lbl03;
	}

	public void setLbl03(String lbl03) {
		this.lbl03 = lbl03;
	}

	public String getLbl04() {
		return lbl04;
	}

	public void setLbl04(String lbl04) {
		this.lbl04 = lbl04;
	}

	public String getLbl05() {
		return lbl05;
	}

	public void setLbl05(String lbl05) {
		this.lbl05 = lbl05;
	}

	public String getLbl06() {
		return lbl06;
	}

	public void setLbl06(String lbl06) {
		this.lbl06 = lbl06;
	}

	public String getLbl07() {
		return lbl07;
	}

	public void setLbl07(String lbl07) {
		this.lbl07 = lbl07;
	}

	public String getLbl08() {
		return lbl08;
	}

	public void setLbl08(String lbl08) {
		this.lbl08 = lbl08;
	}

	public String getLbl09() {
		return lbl09;
	}

	public void setLbl09(String lbl09) {
		this.lbl09 = lbl09;
	}

	public String getLbl10() {
		return lbl10;
	}

	public void setLbl10(String lbl10) {
		this.lbl10 = lbl10;
	}

	public String getLbl11() {
		return lbl11;
	}

	public void setLbl11(String lbl11) {
		this.lbl11 = lbl11;
	}

	public String getLbl12() {
		return lbl12;
	}

	public void setLbl12(String lbl12) {
		this.lbl12 = lbl12;
	}

	public String getLbl13() {
		return lbl13;
	}

	public void setLbl13(String lbl13) {
		this.lbl13 = lbl13;
	}

	public String getLbl14() {
		return lbl14;
	}

	public void setLbl14(String lbl14) {
		this.lbl14 = lbl14;
	}

	public String getLbl15() {
		return lbl15;
	}

	public void setLbl15(String lbl15) {
		this.lbl15 = lbl15;
	}

	public String getLbl16() {
		return lbl16;
	}

	public void setLbl16(String lbl16) {
		this.lbl16 = lbl16;
	}

	public String getLbl17() {
		return lbl17;
	}

	public void setLbl17(String lbl17) {
		this.lbl17 = lbl17;
	}

	public String getLbl18() {
		return lbl18;
	}

	public void setLbl18(String lbl18) {
		this.lbl18 = lbl18;
	}

	public String getLbl19() {
		return lbl19;
	}

	public void setLbl19(String lbl19) {
		this.lbl19 = lbl19;
	}

	public String getLbl20() {
		return lbl20;
	}

	public void setLbl20(String lbl20) {
		this.lbl20 = lbl20;
	}

	public String getLbl21() {
		return lbl21;
	}

	public void setLbl21(String lbl21) {
		this.lbl21 = lbl21;
	}

	public String getLbl22() {
		return lbl22;
	}

	public void setLbl22(String lbl22) {
		this.lbl22 = lbl22;
	}

	public String getLbl23() {
		return lbl23;
	}

	public void setLbl23(String lbl23) {
		this.lbl23 = lbl23;
	}

	public String getLbl24() {
		return lbl24;
	}

	public void setLbl24(String lbl24) {
		this.lbl24 = lbl24;
	}

	public String getLbl25() {
		return lbl25;
	}

	public void setLbl25(String lbl25) {
		this.lbl25 = lbl25;
	}

	public String getLbl26() {
		return lbl26;
	}

	public void setLbl26(String lbl26) {
		this.lbl26 = lbl26;
	}

	public String getLbl27() {
		return lbl27;
	}

	public void setLbl27(String lbl27) {
		this.lbl27 = lbl27;
	}

	public String getLbl28() {
		return lbl28;
	}

	public void setLbl28(String lbl28) {
		this.lbl28 = lbl28;
	}

	public String getLbl29() {
		return lbl29;
	}

	public void setLbl29(String lbl29) {
		this.lbl29 = lbl29;
	}

	public String getLbl30() {
		return lbl30;
	}

	public void setLbl30(String lbl30) {
		this.lbl30 = lbl30;
	}

	public String getLbl31() {
		return lbl31;
	}

	public void setLbl31(String lbl31) {
		this.lbl31 = lbl31;
	}

	public String getLbl32() {
		return lbl32;
	}

	public void setLbl32(String lbl32) {
		this.lbl32 = lbl32;
	}

	public String getLbl33() {
		return lbl33;
	}

	public void setLbl33(String lbl33) {
		this.lbl33 = lbl33;
	}

	public String getLbl34() {
		return lbl34;
	}

	public void setLbl34(String lbl34) {
		this.lbl34 = lbl34;
	}

	public String getLbl35() {
		return lbl35;
	}

	public void setLbl35(String lbl35) {
		this.lbl35 = lbl35;
	}

	public String getLbl36() {
		return lbl36;
	}

	public void setLbl36(String lbl36) {
		this.lbl36 = lbl36;
	}

	public String getLbl37() {
		return lbl37;
	}

	public void setLbl37(String lbl37) {
		this.lbl37 = lbl37;
	}

	public String getLbl38() {
		return lbl38;
	}

	public void setLbl38(String lbl38) {
		this.lbl38 = lbl38;
	}

	public String getLbl39() {
		return lbl39;
	}

	public void setLbl39(String lbl39) {
		this.lbl39 = lbl39;
	}

	public String getLbl40() {
		return lbl40;
	}

	public void setLbl40(String lbl40) {
		this.lbl40 = lbl40;
	}

	public String getLbl41() {
		return lbl41;
	}

	public void setLbl41(String lbl41) {
		this.lbl41 = lbl41;
	}

	public String getLbl42() {
		return lbl42;
	}

	public void setLbl42(String lbl42) {
		this.lbl42 = lbl42;
	}

	public String getLbl43() {
		return lbl43;
	}

	public void setLbl43(String lbl43) {
		this.lbl43 = lbl43;
	}

	public String getLbl44() {
		return lbl44;
	}

	public void setLbl44(String lbl44) {
		this.lbl44 = lbl44;
	}

	public String getLbl45() {
		return lbl45;
	}

	public void setLbl45(String lbl45) {
		this.lbl45 = lbl45;
	}

	public String getLbl46() {
		return lbl46;
	}

	public void setLbl46(String lbl46) {
		this.lbl46 = lbl46;
	}

	public String getLbl47() {
		return lbl47;
	}

	public void setLbl47(String lbl47) {
		this.lbl47 = lbl47;
	}

	public String getLbl48() {
		return lbl48;
	}

	public void setLbl48(String lbl48) {
		this.lbl48 = lbl48;
	}

	public String getLbl49() {
		return lbl49;
	}

	public void setLbl49(String lbl49) {
		this.lbl49 = lbl49;
	}

	public String getLbl50() {
		return lbl50;
	}

	public void setLbl50(String lbl50) {
		this.lbl50 = lbl50;
	}

	public String getLbl51() {
		return lbl51;
	}

	public void setLbl51(String lbl51) {
		this.lbl51 = lbl51;
	}

	public String getLbl52() {
		return lbl52;
	}

	public void setLbl52(String lbl52) {
		this.lbl52 = lbl52;
	}

	public String getLbl53() {
		return lbl53;
	}

	public void setLbl53(String lbl53) {
		this.lbl53 = lbl53;
	}

	public String getLbl54() {
		return lbl54;
	}

	public void setLbl54(String lbl54) {
		this.lbl54 = lbl54;
	}

	public String getLbl55() {
		return lbl55;
	}

	public void setLbl55(String lbl55) {
		this.lbl55 = lbl55;
	}

	public String getLbl56() {
		return lbl56;
	}

	public void setLbl56(String lbl56) {
		this.lbl56 = lbl56;
	}

	public String getLbl57() {
		return lbl57;
	}

	public void setLbl57(String lbl57) {
		this.lbl57 = lbl57;
	}

	public String getLbl58() {
		return lbl58;
	}

	public void setLbl58(String lbl58) {
		this.lbl58 = lbl58;
	}

	public String getLbl59() {
		return lbl59;
	}

	public void setLbl59(String lbl59) {
		this.lbl59 = lbl59;
	}

	/**
	 * Reached through getLbl(60).
	 */
	public String getLbl60() {
		return lbl60;
	}

	public void setLbl60(String lbl60) {
		this.lbl60 = lbl60;
	}

	/**
	 * Returns the label at a 1-based position by switching on the index and calling the matching
	 * named getter. It does not read the fields directly, so any logic added to a getter also
	 * applies here. For example, getLbl(7) returns getLbl07(), while getLbl(0), getLbl(-1) and
	 * getLbl(61) match no case and return the initial value.
	 */
	public String getLbl(int index) {
		// The result for positions outside 1 to 60. A slot that was never set still returns null
		// from its case, so callers may get null as well as "".
		String label = "";
		// Each case assigns its label and then breaks, so exactly one getter runs for any index in
		// range.
		switch (index) {
			case 1:
				label = getLbl01();
				break;
			case 2:
				label = getLbl02();
				break;
			case 3:
				label = getLbl03();
				break;
			case 4:
				label = getLbl04();
				break;
			case 5:
				label = getLbl05();
				break;
			case 6:
				label = getLbl06();
				break;
			case 7:
				label = getLbl07();
				break;
			case 8:
				label = getLbl08();
				break;
			case 9:
				label = getLbl09();
				break;
			case 10:
				label = getLbl10();
				break;
			case 11:
				label = getLbl11();
				break;
			case 12:
				label = getLbl12();
				break;
			case 13:
				label = getLbl13();
				break;
			case 14:
				label = getLbl14();
				break;
			case 15:
				label = getLbl15();
				break;
			case 16:
				label = getLbl16();
				break;
			case 17:
				label = getLbl17();
				break;
			case 18:
				label = getLbl18();
				break;
			case 19:
				label = getLbl19();
				break;
			case 20:
				label = getLbl20();
				break;
			case 21:
				label = getLbl21();
				break;
			case 22:
				label = getLbl22();
				break;
			case 23:
				label = getLbl23();
				break;
			case 24:
				label = getLbl24();
				break;
			case 25:
				label = getLbl25();
				break;
			case 26:
				label = getLbl26();
				break;
			case 27:
				label = getLbl27();
				break;
			case 28:
				label = getLbl28();
				break;
			case 29:
				label = getLbl29();
				break;
			case 30:
				label = getLbl30();
				break;
			case 31:
				label = getLbl31();
				break;
			case 32:
				label = getLbl32();
				break;
			case 33:
				label = getLbl33();
				break;
			case 34:
				label = getLbl34();
				break;
			case 35:
				label = getLbl35();
				break;
			case 36:
				label = getLbl36();
				break;
			case 37:
				label = getLbl37();
				break;
			case 38:
				label = getLbl38();
				break;
			case 39:
				label = getLbl39();
				break;
			case 40:
				label = getLbl40();
				break;
			case 41:
				label = getLbl41();
				break;
			case 42:
				label = getLbl42();
				break;
			case 43:
				label = getLbl43();
				break;
			case 44:
				label = getLbl44();
				break;
			case 45:
				label = getLbl45();
				break;
			case 46:
				label = getLbl46();
				break;
			case 47:
				label = getLbl47();
				break;
			case 48:
				label = getLbl48();
				break;
			case 49:
				label = getLbl49();
				break;
			case 50:
				label = getLbl50();
				break;
			case 51:
				label = getLbl51();
				break;
			case 52:
				label = getLbl52();
				break;
			case 53:
				label = getLbl53();
				break;
			case 54:
				label = getLbl54();
				break;
			case 55:
				label = getLbl55();
				break;
			case 56:
				label = getLbl56();
				break;
			case 57:
				label = getLbl57();
				break;
			case 58:
				label = getLbl58();
				break;
			case 59:
				label = getLbl59();
				break;
			// There is no break after this assignment, so control falls into default, which breaks
			// without changing label. getLbl(60) therefore still returns lbl60.
			case 60:
				label = getLbl60();
			// Any index without a case lands here and leaves label at its initial empty string.
			default:
				break;
		}

		// The value may be null, "" or the stored label, so callers that concatenate or compare it
		// should allow for all three.
		return label;
	}

}
