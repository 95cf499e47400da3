/*
 * Holds four String values (contNo, point, jobCode and workTemp) in a mutable bean with no checks;
 * each reads null until its setter is called.
 */
package com.evratia.domain.gate;

public class CyrDomain {
	
	private String contNo;    // 컨테이너 번호
	
	private String point;     // 신고관 신고번호
	
	private String jobCode;   // 작업코드
	
	private String workTemp;  // 수동온도
	
	public String getContNo() {
		return contNo;
	}
	
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	
	public String getPoint() {
		return point;
	}
	
	public void setPoint(String point) {
		this.point = point;
	}
	
	public String getJobCode() {
		return jobCode;
	}
	
	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}
	
	public String getWorkTemp() {
		return workTemp;
	}
	
	/**
	 * workTemp is kept as text, so no numeric range or unit is checked when it is set.
	 */
	public void setWorkTemp(String workTemp) {
		this.workTemp = workTemp;
	}
}
