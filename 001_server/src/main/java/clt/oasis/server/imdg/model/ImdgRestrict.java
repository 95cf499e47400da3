package clt.oasis.server.imdg.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Restriction row for one vessel, passed whole to the insert, update and delete calls of
 * ImdgManager. Every field starts null and nothing in this class checks or fills them.
 */
public class ImdgRestrict extends BaseObject {
	private String vslCd;// 선박코드

	private String imdgType; // 등급

	private String imdgList;

	private String cargo; // cgo_tp

	private String area; // 할당 된 영역

	/**
	 * One string rather than a list, so how several bays are separated is left to whoever writes
	 * and reads it.
	 */
	private String restrictBays;// 제한 된 Bays

	/**
	 * Stored as text, so any numeric comparison needs parsing by the caller; "9" sorts after "10"
	 * as a string.
	 */
	private String flashPoint;

	private String cntrType;

	/**
	 * Plain holder set by callers; nothing here fills it.
	 */
	private String user;

	/**
	 * default constructor
	 */
	public ImdgRestrict() {
	}

	/**
	 * getter for vslCd
	 * 
	 * @return Returns the vslCd.
	 */
	public String getVslCd() {
		return vslCd;
	}

	/**
	 * setter for vslCd
	 * 
	 * @param vslCd
	 *            The vslCd to set.
	 */
	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	/**
	 * getter for imdgType
	 * 
	 * @return Returns the imdgType.
	 */
	public String getImdgType() {
		return imdgType;
	}

	/**
	 * setter for imdgType
	 * 
	 * @param imdgType
	 *            The imdgType to set.
	 */
	public void setImdgType(String imdgType) {
		this.imdgType = imdgType;
	}

	/**
	 * getter for imdgList
	 * 
	 * @return Returns the imdgList.
	 */
	public String getImdgList() {
		return imdgList;
	}

	/**
	 * setter for imdgList
	 * 
	 * @param imdgList
	 *            The imdgList to set.
	 */
	public void setImdgList(String imdgList) {
		this.imdgList = imdgList;
	}

	/**
	 * getter for cargo
	 * 
	 * @return Returns the cargo.
	 */
	public String getCargo() {
		return cargo;
	}

	/**
	 * setter for cargo
	 * 
	 * @param cargo
	 *            The cargo to set.
	 */
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	/**
	 * getter for area
	 * 
	 * @return Returns the area.
	 */
	public String getArea() {
		return area;
	}

	/**
	 * setter for area
	 * 
	 * @param area
	 *            The area to set.
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * getter for restrictBays
	 * 
	 * @return Returns the restrictBays.
	 */
	public String getRestrictBays() {
		return restrictBays;
	}

	/**
	 * setter for restrictBays
	 * 
	 * @param restrictBays
	 *            The restrictBays to set.
	 */
	public void setRestrictBays(String restrictBays) {
		this.restrictBays = restrictBays;
	}

	/**
	 * getter for flashPoint
	 * 
	 * @return Returns the flashPoint.
	 */
	public String getFlashPoint() {
		return flashPoint;
	}

	/**
	 * setter for flashPoint
	 * 
	 * @param flashPoint
	 *            The flashPoint to set.
	 */
	public void setFlashPoint(String flashPoint) {
		this.flashPoint = flashPoint;
	}

	/**
	 * getter for cntrType
	 * 
	 * @return Returns the cntrType.
	 */
	public String getCntrType() {
		return cntrType;
	}

	/**
	 * setter for cntrType
	 * 
	 * @param cntrType
	 *            The cntrType to set.
	 */
	public void setCntrType(String cntrType) {
		this.cntrType = cntrType;
	}

	/**
	 * getter for user
	 * 
	 * @return Returns the user.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * setter for user
	 * 
	 * @param user
	 *            The user to set.
	 */
	public void setUser(String user) {
		this.user = user;
	}

}
