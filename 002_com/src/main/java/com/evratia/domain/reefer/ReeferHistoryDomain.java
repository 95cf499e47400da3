package com.evratia.domain.reefer;

import java.io.Serializable;

/**
 * A history row. Every field is a String and stays null until set. No serialVersionUID is
 * declared, so the computed one changes with the members, and older serialized copies then fail to
 * deserialize.
 */
public class ReeferHistoryDomain implements Serializable{
		private String cyrHistContno;
		/**
		 * Text here, while ReeferMasterDomain holds the point as a double. String.valueOf on that
		 * double gives "1234.0", not "1234", so the two forms need not match.
		 */
		private String cyrHistPoint;
		private String cyrHistDate;
		private String cyrHistTime;
		/**
		 * Kept as a String; nothing here checks that it is numeric.
		 */
		private String cyrHistTemp;
		private String cyrHistLocation;
		private String cyrHistBroken;
		private String cyrHistUserid;
		private String cyrHistChecktype;
		private String cyrHistRemark;
		
		/**
		 * newContNo and newPoint sit beside cyrHistContno and cyrHistPoint so one object can carry
		 * both before and after values of a modify. Nothing here copies between the two pairs.
		 */
		private String newContNo; 	/* 기기번호 MODIFY 시 New 번호 */ 
		private String newPoint;		/* 전산상자리  MODIFY시 New 번호 */
		
		public String getNewContNo() {
			return newContNo;
		}
		public void setNewContNo(String newContNo) {
			this.newContNo = newContNo;
		}
		public String getNewPoint() {
			return newPoint;
		}
		public void setNewPoint(String newPoint) {
			this.newPoint = newPoint;
		}
	
		/**
		 * Property cyrHistContno(Accessor Method)
		 */
		public String getCyrHistContno() {
			return cyrHistContno;
		}
		/**
		 * Property cyrHistPoint(Accessor Method)
		 */
		public String getCyrHistPoint() {
			return cyrHistPoint;
		}
		/**
		 * Property cyrHistDate(Accessor Method)
		 */
		public String getCyrHistDate() {
			return cyrHistDate;
		}
		/**
		 * Property cyrHistTime(Accessor Method)
		 */
		public String getCyrHistTime() {
			return cyrHistTime;
		}
		/**
		 * Property cyrHistTemp(Accessor Method)
		 */
		public String getCyrHistTemp() {
			return cyrHistTemp;
		}
		/**
		 * Property cyrHistLocation(Accessor Method)
		 */
		public String getCyrHistLocation() {
			return cyrHistLocation;
		}
		/**
		 * Property cyrHistBroken(Accessor Method)
		 */
		public String getCyrHistBroken() {
			return cyrHistBroken;
		}
		/**
		 * Property cyrHistUserid(Accessor Method)
		 */
		public String getCyrHistUserid() {
			return cyrHistUserid;
		}
		/**
		 * Property cyrHistChecktype(Accessor Method)
		 */
		public String getCyrHistChecktype() {
			return cyrHistChecktype;
		}
		/**
		 * Property cyrHistRemark(Accessor Method)
		 */
		public String getCyrHistRemark() {
			return cyrHistRemark;
		}
		
		/**
		 * Property cyrHistContno(Mutator Method)
		 */
		public void setCyrHistContno(String cyrHistContno) {
			this.cyrHistContno = cyrHistContno;
		}
		/**
		 * Property cyrHistPoint(Mutator Method)
		 */
		public void setCyrHistPoint(String cyrHistPoint) {
			this.cyrHistPoint = cyrHistPoint;
		}
		/**
		 * Property cyrHistDate(Mutator Method)
		 */
		public void setCyrHistDate(String cyrHistDate) {
			this.cyrHistDate = cyrHistDate;
		}
		/**
		 * Property cyrHistTime(Mutator Method)
		 */
		public void setCyrHistTime(String cyrHistTime) {
			this.cyrHistTime = cyrHistTime;
		}
		/**
		 * Property cyrHistTemp(Mutator Method)
		 */
		public void setCyrHistTemp(String cyrHistTemp) {
			this.cyrHistTemp = cyrHistTemp;
		}
		/**
		 * Property cyrHistLocation(Mutator Method)
		 */
		public void setCyrHistLocation(String cyrHistLocation) {
			this.cyrHistLocation = cyrHistLocation;
		}
		/**
		 * Property cyrHistBroken(Mutator Method)
		 */
		public void setCyrHistBroken(String cyrHistBroken) {
			this.cyrHistBroken = cyrHistBroken;
		}
		/**
		 * Property cyrHistUserid(Mutator Method)
		 */
		public void setCyrHistUserid(String cyrHistUserid) {
			this.cyrHistUserid = cyrHistUserid;
		}
		/**
		 * Property cyrHistChecktype(Mutator Method)
		 */
		public void setCyrHistChecktype(String cyrHistChecktype) {
			this.cyrHistChecktype = cyrHistChecktype;
		}
		/**
		 * Property cyrHistRemark(Mutator Method)
		 */
		public void setCyrHistRemark(String cyrHistRemark) {
			this.cyrHistRemark = cyrHistRemark;
		}
}
