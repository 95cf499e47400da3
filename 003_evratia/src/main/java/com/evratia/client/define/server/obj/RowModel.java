package com.evratia.client.define.server.obj;

import java.util.ArrayList;

public class RowModel {
	private ArrayList bayNo;
	private String data;


	public ArrayList getBayNo() {
		return bayNo;
	}

	public void setBayNo(ArrayList bayNo) {
		this.bayNo = bayNo;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
