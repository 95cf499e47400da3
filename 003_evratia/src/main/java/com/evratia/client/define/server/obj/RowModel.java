/*
 * Pairs a bay number with a data text for that bay; both start null and are set through the
 * setters.
 */
package com.evratia.client.define.server.obj;

import java.util.ArrayList;

public class RowModel {
	private String bayNo;
	private String data;


	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
