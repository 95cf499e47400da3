/*
 * Serializable bean for one program list entry: thirteen String columns plus an extra int level.
 * Every value passes through plain getters and setters. The Strings start null and the level
 * starts at 0, so a reader sees only what the caller set.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * cds_pgm : Program 리스트 <br>
 * <B>CdsProgramDomain Desc</B><br>
 */
public class CdsProgramDomain implements Serializable {

	//Variable
		private String cdsPgmProgramid;
		private String cdsPgmGroup;
		private String cdsPgmMenu;
		private String cdsPgmName;
		private String cdsPgmPath;
		private String cdsPgmRef;
		/**
		 * Order is a String, so sorting on it compares characters: "10" comes before "2" unless a
		 * caller parses it first.
		 */
		private String cdsPgmOrder;
		/**
		 * Nothing here limits the use flag to a fixed set of values, so a comparison must match
		 * whatever spelling was stored.
		 */
		private String cdsPgmUseYn;
		private String cdsPgmUserId;
		private String cdsPgmInputDate;
		private String cdsPgmGubun;
		private String cdsPgmPgmtype;
		/**
		 * cdsPgmMenuRef is separate from cdsPgmRef. Each has its own accessors, and setting one
		 * leaves the other unchanged.
		 */
		private String cdsPgmMenuRef;	

	//Extra
		private int cdsLevel;
		
	//getter method
		public String getCdsPgmMenuRef() { return cdsPgmMenuRef;}
		/**
		 * This setter sits beside its getter while the other setters are grouped below; both
		 * layouts behave the same.
		 */
		public void   setCdsPgmMenuRef(String str) {this.cdsPgmMenuRef = str;}
		public String getCdsPgmProgramid() {return cdsPgmProgramid;}
		public String getCdsPgmGroup() {return cdsPgmGroup;}
		public String getCdsPgmMenu() {return cdsPgmMenu;}
		public String getCdsPgmName() {return cdsPgmName;}
		public String getCdsPgmPath() {return cdsPgmPath;}
		public String getCdsPgmRef() {return cdsPgmRef;}
		public String getCdsPgmOrder() {return cdsPgmOrder;}
		public String getCdsPgmUseYn() {return cdsPgmUseYn;}
		public String getCdsPgmUserId() {return cdsPgmUserId;}
		public String getCdsPgmInputDate() {return cdsPgmInputDate;}
		public String getCdsPgmGubun() {return cdsPgmGubun;}
	  //Setter method
		public void setCdsPgmProgramid(String cdsPgmProgramid) {this.cdsPgmProgramid = cdsPgmProgramid;}
		public void setCdsPgmGroup(String cdsPgmGroup) {this.cdsPgmGroup = cdsPgmGroup;}
		public void setCdsPgmMenu(String cdsPgmMenu) {this.cdsPgmMenu = cdsPgmMenu;}
		public void setCdsPgmName(String cdsPgmName) {this.cdsPgmName = cdsPgmName;}
		public void setCdsPgmPath(String cdsPgmPath) {this.cdsPgmPath = cdsPgmPath;}
		public void setCdsPgmRef(String cdsPgmRef) {this.cdsPgmRef = cdsPgmRef;}
		public void setCdsPgmOrder(String cdsPgmOrder) {this.cdsPgmOrder = cdsPgmOrder;}
		public void setCdsPgmUseYn(String cdsPgmUseYn) {this.cdsPgmUseYn = cdsPgmUseYn;}
		public void setCdsPgmUserId(String cdsPgmUserId) {this.cdsPgmUserId = cdsPgmUserId;}
		public void setCdsPgmInputDate(String cdsPgmInputDate) {this.cdsPgmInputDate = cdsPgmInputDate;}
		public void setCdsPgmGubun(String cdsPgmGubun) {this.cdsPgmGubun = cdsPgmGubun;}
		
		/**
		 * cdsLevel is an extra int, not one of the row columns. Being primitive it reads 0 when
		 * unset, so a level of 0 and a level never set look alike.
		 */
		public int getCdsLevel() {	return cdsLevel;}
		public void setCdsLevel(int cdsLevel) {	this.cdsLevel = cdsLevel;}
		
		/**
		 * The space before the parentheses has no effect in Java, so these are ordinary bean
		 * accessors for cdsPgmPgmtype.
		 */
		public String getCdsPgmPgmtype () {return cdsPgmPgmtype;}
		public void   setCdsPgmPgmtype (String cdsPgmPgmtype) {this.cdsPgmPgmtype = cdsPgmPgmtype; }
		
}
