/*
 * Carries a search mode code together with the imdg, unno and limitqty strings that go with it.
 */
package com.evratia.client.plan.common.constants;

public class FindProperty {

	/**
	 * Mode codes for find_mode. The no-argument constructor leaves find_mode at the int default 0,
	 * which equals FIND_RF, and leaves the three strings null.
	 */
	public static int FIND_TAG    = -1;
	public static int FIND_RF     = 0;
	public static int FIND_45     = 1;
	public static int FIND_IMDG   = 2;

	private int    find_mode;
	private String imdg;
	private String unno;
	private String limitqty;

	public FindProperty() {

	}

	public FindProperty(int find_mode) {
		setFind_mode(find_mode);
	}

	/**
	 * Stores each argument through its setter exactly as given, with no checks on mode or strings.
	 */
	public FindProperty(int find_mode, String imdg, String unno, String limitqty) {
		this.setFind_mode(find_mode);
		this.setImdg(imdg);
		this.setUnno(unno);
		this.setLimitqty(limitqty);
	}


	public int getFind_mode() {
		return find_mode;
	}

	public void setFind_mode(int find_mode) {
		this.find_mode = find_mode;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public String getLimitqty() {
		return limitqty;
	}

	public void setLimitqty(String limitqty) {
		this.limitqty = limitqty;
	}

}
