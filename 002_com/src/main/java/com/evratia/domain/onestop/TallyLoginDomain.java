/*
 * Holds a tally user's id, password and name, plus the chosen machine and chosen driver (name,
 * team, code) and raw lists to pick them from. It is a plain mutable bean: every field starts null
 * and is read or replaced only through its getter and setter, with no checks.
 */
package com.evratia.domain.onestop;

import java.util.ArrayList;

public class TallyLoginDomain {	
	private String userId;//사용자ID
	private String userPwd;//사용자패스워드
	private String userName;//사용자명
	private String machine;//기계번호
	/**
	 * A raw ArrayList, so the element type is unchecked; the setter keeps the caller's own list,
	 * so later changes made by the caller show through the getter.
	 */
	private ArrayList cdyMachineArr;//기계번호배열
	
	/**
	 * The chosen driver, team and code are three separate strings; nothing here keeps them
	 * consistent with each other or with the lists below.
	 */
	private String tallyDriver;//선택드라이버
	private String tallyDriverTeam;//선택드라이버팀
	private String tallyDriverCode;//선택드라이버코드
	private ArrayList driverArr;//드라이버
	private ArrayList codeArr;//drivercode
	private ArrayList TeamArr;//driverteam

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public ArrayList getCdyMachineArr() {
		return cdyMachineArr;
	}

	public void setCdyMachineArr(ArrayList cdyMachineArr) {
		this.cdyMachineArr = cdyMachineArr;
	}

	public String getMachine() {
		return machine;
	}

	public void setMachine(String machine) {
		this.machine = machine;
	}

	public String getTallyDriver() {
		return tallyDriver;
	}

	public void setTallyDriver(String tallyDriver) {
		this.tallyDriver = tallyDriver;
	}

	public String getTallyDriverTeam() {
		return tallyDriverTeam;
	}

	public void setTallyDriverTeam(String tallyDriverTeam) {
		this.tallyDriverTeam = tallyDriverTeam;
	}

	public String getTallyDriverCode() {
		return tallyDriverCode;
	}

	public void setTallyDriverCode(String tallyDriverCode) {
		this.tallyDriverCode = tallyDriverCode;
	}

	public ArrayList getDriverArr() {
		return driverArr;
	}

	public void setDriverArr(ArrayList driverArr) {
		this.driverArr = driverArr;
	}

	public ArrayList getCodeArr() {
		return codeArr;
	}

	public void setCodeArr(ArrayList codeArr) {
		this.codeArr = codeArr;
	}

	public ArrayList getTeamArr() {
		return TeamArr;
	}

	/**
	 * The field name starts with a capital letter, so this assignment needs no this. to tell it
	 * apart from the parameter teamArr.
	 */
	public void setTeamArr(ArrayList teamArr) {
		TeamArr = teamArr;
	}
	
}
