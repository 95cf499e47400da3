/*
 * Fixed values kept as public static final constants: two Windows directory paths, three int
 * limits and five one-character delimiter strings. Each constant also has a static getter that
 * returns the same constant.
 */
package com.evratia.client.define.convert.model;

public class Const {
	public	static final String HANS_DEF_PATH="C:\\HANSCON55\\Define\\";
	public	static final int FIX_MAX_BAYS	=75;
	public	static final int FIX_MAX_BAYS2	=75;
	public 	static final int FIX_MAX_SPACE=100;
	public 	static final String pCONVERT_PATH="C:\\OASIS\\Common\\ProfileData\\OASIS-CP\\";
	
	public static final String STOW_DECK_DIV="D";
	public static final String STOW_HOLD_DIV="H";
	/**
	 * Since '^' and '+' are regex metacharacters, String.split on STOW_REC_DIV or STOW_FIELD_DIV
	 * needs Pattern.quote: split("+") throws PatternSyntaxException, and split("^") leaves the
	 * text unsplit.
	 */
	public static final String STOW_REC_DIV="^";
	public static final String STOW_FIELD_DIV="+";
	public static final String STOW_INSTOW_DIV="-";


	public static String getHansDefPath() {
		return HANS_DEF_PATH;
	}
	public static int getFixMaxBays() {
		return FIX_MAX_BAYS;
	}
	public static int getFixMaxBays2() {
		return FIX_MAX_BAYS2;
	}
	public static int getFixMaxSpace() {
		return FIX_MAX_SPACE;
	}
	public static String getPconvertPath() {
		return pCONVERT_PATH;
	}
	public static String getStowDeckDiv() {
		return STOW_DECK_DIV;
	}
	public static String getStowHoldDiv() {
		return STOW_HOLD_DIV;
	}
	public static String getStowRecDiv() {
		return STOW_REC_DIV;
	}
	public static String getStowFieldDiv() {
		return STOW_FIELD_DIV;
	}
	public static String getStowInstowDiv() {
		return STOW_INSTOW_DIV;
	}
}
