/*
 * Mutable parameter object for a source-generation step: table name, generation mode, output file
 * and directory, the option for an existing file, interface and package names, two raw column
 * lists and a nested SourceGeneratorDomain. Every field starts null and is reached only through
 * plain accessors, so a consumer sees exactly what its caller set.
 */
package com.evratia.domain;

import java.util.ArrayList;

public class SrcGenDomainVO {
		

	private String tableName ; /* 테이블 명 */
	private String genEvent; /* 생성구분 */
	private String fileName; /* 파일명 */
	private String srcDir; /* 생성될 파일 디렉토리 */
	private String createEvent; /* 기존파일 처리 옵션 */
	private String itfCalss; /* 상속받을 인터페이스 */
	private String pkgName; /* 패키지명 */

	/**
	 * A raw ArrayList has no element type, so readers get Object back and must cast it. A wrong
	 * cast fails only at run time, with ClassCastException.
	 */
	private ArrayList tableList; /* 테이블 컬럼 정보 리스트 */
	private ArrayList columnListAry; /* 테이블 컬럼 정보 리스트 배열 */

	/**
	 * Held by reference: getDomain returns the very instance the setter received, so a change made
	 * through either handle shows in both.
	 */
	private SourceGeneratorDomain domain;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getGenEvent() {
		return genEvent;
	}

	public void setGenEvent(String genEvent) {
		this.genEvent = genEvent;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSrcDir() {
		return srcDir;
	}

	public void setSrcDir(String srcDir) {
		this.srcDir = srcDir;
	}

	public String getCreateEvent() {
		return createEvent;
	}

	public void setCreateEvent(String createEvent) {
		this.createEvent = createEvent;
	}

	public String getItfCalss() {
		return itfCalss;
	}

	public void setItfCalss(String itfCalss) {
		this.itfCalss = itfCalss;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object's state.
	 */
	public ArrayList getTableList() {
		return tableList;
	}

	public void setTableList(ArrayList tableList) {
		this.tableList = tableList;
	}

	public ArrayList getColumnListAry() {
		return columnListAry;
	}

	public void setColumnListAry(ArrayList columnListAry) {
		this.columnListAry = columnListAry;
	}

	public SourceGeneratorDomain getDomain() {
		return domain;
	}

	public void setDomain(SourceGeneratorDomain domain) {
		this.domain = domain;
	}


}
