/*
 * Read-only serializable row holding a tRn value and twenty numbered columns, col1 to col20, all
 * strings that start empty. The class has getters only and no method of its own writes a field
 * after construction.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class ContainerTypeSizeHeaderListDomain implements Serializable {

	/**
	 * Fixed version number, so reordering or adding columns does not break loading earlier
	 * serialized rows, though new columns then read as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tRn = "";
	/**
	 * Columns are positional and map one to one onto their getters, e.g. getCol7 returns col7; a
	 * twenty-first column needs both a new field and a new getter.
	 */
	private String col1 = "";
	private String col2 = "";
	private String col3 = "";
	private String col4 = "";
	private String col5 = "";
	private String col6 = "";
	private String col7 = "";
	private String col8 = "";
	private String col9 = "";
	private String col10 = "";
	private String col11 = "";
	private String col12 = "";
	private String col13 = "";
	private String col14 = "";
	private String col15 = "";
	private String col16 = "";
	private String col17 = "";
	private String col18 = "";
	private String col19 = "";
	private String col20 = "";

	/**
	 * The lowercase t after get is deliberate for bean introspection: decapitalizing "tRn" keeps
	 * it as tRn, matching the field, while a getter named getTRn would expose a property called
	 * TRn instead.
	 */
	public String gettRn() {
		return tRn;
	}

	public String getCol1() {
		return col1;
	}

	public String getCol2() {
		return col2;
	}

	public String getCol3() {
		return col3;
	}

	public String getCol4() {
		return col4;
	}

	public String getCol5() {
		return col5;
	}

	public String getCol6() {
		return col6;
	}

	public String getCol7() {
		return col7;
	}

	public String getCol8() {
		return col8;
	}

	public String getCol9() {
		return col9;
	}

	public String getCol10() {
		return col10;
	}

	public String getCol11() {
		return col11;
	}

	public String getCol12() {
		return col12;
	}

	public String getCol13() {
		return col13;
	}

	public String getCol14() {
		return col14;
	}

	public String getCol15() {
		return col15;
	}

	public String getCol16() {
		return col16;
	}

	public String getCol17() {
		return col17;
	}

	public String getCol18() {
		return col18;
	}

	public String getCol19() {
		return col19;
	}

	public String getCol20() {
		return col20;
	}
}
