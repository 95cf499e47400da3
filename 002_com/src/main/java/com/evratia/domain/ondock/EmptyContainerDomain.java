/*
 * Holds one row of twenty-three values through plain getters and setters; all are Strings except
 * point, which is an int. Unlike the other classes here, it does not implement Serializable. Java
 * object serialization of an instance, or of an object graph that holds one, therefore fails with
 * NotSerializableException. Setters store the given value as is; nothing is trimmed, parsed or
 * checked.
 */
package com.evratia.domain.ondock;

public class EmptyContainerDomain {
	
	private String contno;
	/**
	 * As an int, point starts at 0 rather than null, so a caller cannot tell a point that was
	 * never set from one set to 0. Its setter also needs a number that has already been parsed,
	 * whereas the String fields accept text directly.
	 */
	private int point;
	private String contClass ;
	private String iso;
	private String commodity;
	private String outvessel;
	private String outvoyage;
	private String voyagedesc;
	private String operator;
	private String dischport;
	private String clocation;
	private String csituation;
	/**
	 * saveYn accepts any String; no check limits it to particular values.
	 */
	private String saveYn;
	private String contSize;
	private String bookingno;
	private String damage;
	
	private String remark;
	private String userId;
	/**
	 * weight and stackDay are Strings, so numeric comparison or arithmetic needs parsing by the
	 * caller, and any text passes through unchanged.
	 */
	private String weight;
	private String grade;
	/**
	 * classDesc and gradeDesc are independent of contClass and grade: setting a code neither fills
	 * nor clears its description.
	 */
	private String classDesc;
	private String gradeDesc;
	
	
	private String stackDay;
	public String getStackDay() {
		return stackDay;
	}
	public void setStackDay(String stackDay) {
		this.stackDay = stackDay;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getContSize() {
		return contSize;
	}
	public void setContSize(String contSize) {
		this.contSize = contSize;
	}
	public String getBookingno() {
		return bookingno;
	}
	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}
	public String getDamage() {
		return damage;
	}
	public void setDamage(String damage) {
		this.damage = damage;
	}
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public int getPoint() {
		return point;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public String getContClass() {
		return contClass;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public String getOutvessel() {
		return outvessel;
	}
	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}
	public String getOutvoyage() {
		return outvoyage;
	}
	public void setOutvoyage(String outvoyage) {
		this.outvoyage = outvoyage;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getDischport() {
		return dischport;
	}
	public void setDischport(String dischport) {
		this.dischport = dischport;
	}
	public String getClocation() {
		return clocation;
	}
	public void setClocation(String clocation) {
		this.clocation = clocation;
	}
	public String getCsituation() {
		return csituation;
	}
	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}
	public String getSaveYn() {
		return saveYn;
	}
	public void setSaveYn(String saveYn) {
		this.saveYn = saveYn;
	}
	public String getVoyagedesc() {
		return voyagedesc;
	}
	public void setVoyagedesc(String voyagedesc) {
		this.voyagedesc = voyagedesc;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getClassDesc() {
		return classDesc;
	}
	public void setClassDesc(String classDesc) {
		this.classDesc = classDesc;
	}
	public String getGradeDesc() {
		return gradeDesc;
	}
	public void setGradeDesc(String gradeDesc) {
		this.gradeDesc = gradeDesc;
	}

}
