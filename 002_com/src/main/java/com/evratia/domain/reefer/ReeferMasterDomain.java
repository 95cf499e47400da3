/*
 * Holds one record as mostly String properties plus two double fields, each with a plain getter
 * and setter. Two string getters are derived rather than stored. getOldPoint and getNewPointStr
 * format cyrMastPoint and newPoint as text with String.valueOf. The text they return therefore
 * follows the double fields and changes only when those are set.
 */
package com.evratia.domain.reefer;

import java.io.Serializable;

public class ReeferMasterDomain implements Serializable{
		private String cyrMastContno;			/* 컨테이너 번호   */
		/**
		 * Stored as a double, so it defaults to 0.0 when never set, and a whole-number key gains a
		 * fractional part once turned into text.
		 */
		private double cyrMastPoint;			/* 컨테이너 핵심키   */
		private String cyrMastJobcode;			/* 작업구분코드   */
		private String cyrMastDate;				/* 작업일자   */
		private String cyrMastTime;				/* 작업시간   */
		private String cyrMastWorktemp;			/* 컨테이너 적용온도   */
		private String cyrMastLocation;			/* CMC 지역코드   */
		private String cyrMastBroken;			/* 고장코드	   */
		private String cyrMastUserid;			/* 작업자 ID   */
		private String cyrMastEditemp;			/* 설정온도   */
		private String cyrMastSettemp;			/* 컨테이너 온도   */
		private String cyrMastAirvent;			/* 공기배출		   */
		private String cyrMastAirventrate;		/* 배출율		   */
		private String cyrMastGenchk;			/* 기본점검		   */
		private String cyrMastPti;				/* PTI		   */

		/**
		 * Set by setOldPoint, while getOldPoint builds its result from cyrMastPoint instead of
		 * this field.
		 */
		private String oldPoint; 	/* MODIFY 시 Old point */ 
		private String newPointStr; 	/* MODIFY 시 New point */ 
		private String newContNo; 	/* 기기번호 MODIFY 시 New 번호 */ 
		
		/**
		 * Double counterpart of the newPointStr text; getNewPointStr formats this value, and it
		 * stays 0.0 until setNewPoint is called.
		 */
		private double newPoint; 	/* MODIFY 시 New point */ 
		

		public String getCyrMastContno() {
			return cyrMastContno;
		}

		public void setCyrMastContno(String cyrMastContno) {
			this.cyrMastContno = cyrMastContno;
		}

		public double getCyrMastPoint() {
			return cyrMastPoint;
		}

		public void setCyrMastPoint(double cyrMastPoint) {
			this.cyrMastPoint = cyrMastPoint;
		}

		public String getCyrMastJobcode() {
			return cyrMastJobcode;
		}

		public void setCyrMastJobcode(String cyrMastJobcode) {
			this.cyrMastJobcode = cyrMastJobcode;
		}

		public String getCyrMastDate() {
			return cyrMastDate;
		}

		public void setCyrMastDate(String cyrMastDate) {
			this.cyrMastDate = cyrMastDate;
		}

		public String getCyrMastTime() {
			return cyrMastTime;
		}

		public void setCyrMastTime(String cyrMastTime) {
			this.cyrMastTime = cyrMastTime;
		}

		public String getCyrMastWorktemp() {
			return cyrMastWorktemp;
		}

		public void setCyrMastWorktemp(String cyrMastWorktemp) {
			this.cyrMastWorktemp = cyrMastWorktemp;
		}

		public String getCyrMastLocation() {
			return cyrMastLocation;
		}

		public void setCyrMastLocation(String cyrMastLocation) {
			this.cyrMastLocation = cyrMastLocation;
		}

		public String getCyrMastBroken() {
			return cyrMastBroken;
		}

		public void setCyrMastBroken(String cyrMastBroken) {
			this.cyrMastBroken = cyrMastBroken;
		}

		public String getCyrMastUserid() {
			return cyrMastUserid;
		}

		public void setCyrMastUserid(String cyrMastUserid) {
			this.cyrMastUserid = cyrMastUserid;
		}

		public String getCyrMastEditemp() {
			return cyrMastEditemp;
		}

		public void setCyrMastEditemp(String cyrMastEditemp) {
			this.cyrMastEditemp = cyrMastEditemp;
		}

		public String getCyrMastSettemp() {
			return cyrMastSettemp;
		}

		public void setCyrMastSettemp(String cyrMastSettemp) {
			this.cyrMastSettemp = cyrMastSettemp;
		}

		public String getCyrMastAirvent() {
			return cyrMastAirvent;
		}

		public void setCyrMastAirvent(String cyrMastAirvent) {
			this.cyrMastAirvent = cyrMastAirvent;
		}

		public String getCyrMastAirventrate() {
			return cyrMastAirventrate;
		}

		public void setCyrMastAirventrate(String cyrMastAirventrate) {
			this.cyrMastAirventrate = cyrMastAirventrate;
		}

		public String getCyrMastGenchk() {
			return cyrMastGenchk;
		}

		public void setCyrMastGenchk(String cyrMastGenchk) {
			this.cyrMastGenchk = cyrMastGenchk;
		}

		public String getCyrMastPti() {
			return cyrMastPti;
		}

		public void setCyrMastPti(String cyrMastPti) {
			this.cyrMastPti = cyrMastPti;
		}

		public String getNewContNo() {
			return newContNo;
		}

		public void setNewContNo(String newContNo) {
			this.newContNo = newContNo;
		}

		public double getNewPoint() {
			return newPoint;
		}

		public void setNewPoint(double newPoint) {
			this.newPoint = newPoint;
		}

		/**
		 * Result is String.valueOf(cyrMastPoint), so a point of 1234 comes back as "1234.0". Any
		 * value of 10^7 or more switches to exponent form, for example 12345678 gives
		 * "1.2345678E7", so callers comparing against plain digit strings must allow for both
		 * forms.
		 */
		public String getOldPoint() {
			return String.valueOf(cyrMastPoint);
		}

		public void setOldPoint(String oldPoint) {
			this.oldPoint = oldPoint;
		}

		/**
		 * Formats newPoint the same way getOldPoint formats cyrMastPoint, so an unset newPoint
		 * yields "0.0" rather than null or an empty string. The newPointStr field is not
		 * consulted.
		 */
		public String getNewPointStr() {
			return String.valueOf(newPoint);
		}

		public void setNewPointStr(String newPointStr) {
			this.newPointStr = newPointStr;
		}
		
		
		
}
