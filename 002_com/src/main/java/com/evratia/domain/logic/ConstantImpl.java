/*
 * Integer codes for the kind of data change: none, insert, update, delete.
 */
package com.evratia.domain.logic;

public class ConstantImpl {

	/** 데이터 처리 구분 */
	public final static int DATA_DEFAULT = 0;

	public final static int DATA_INSERT = 1;
	
	public final static int DATA_UPDATE = 2;
	
	public final static int DATA_DELETE = 3;
	

}
