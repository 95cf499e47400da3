/*
 * Carries one user's rights on one menu. The visible and enable switches are held both as Y/N text
 * and as booleans. The create, read, update and delete rights are held both as a letter string and
 * as four booleans. Each setter keeps the two forms in step, so any boolean setter leaves the text
 * in its rebuilt form whatever text came in.
 */
package clt.oasis.server.admin.model;

import java.io.Serializable;

public class AuthDTO implements Serializable {
	
	/**
	 * Serializable    
	 */
	static final long serialVersionUID = 3353966567727357644L;

	//권한 코드
	public static final transient String CREATE_ROLE = "create_role";
	public static final transient String READ_ROLE = "read_role";
	public static final transient String UPDATE_ROLE = "update_role";
	public static final transient String DELETE_ROLE = "delete_role";
	public static final transient String VISIBLE_ROLE = "visible_role";
	public static final transient String ENABLE_ROLE = "enable_role";

	
	public String moduleId;
	public String menuId;
	public String menuName;
	
	public String userId;          //USERID
	private String visibleYn;
	private String enableYn;
	private String auth;               //AUTH
	
	private boolean isVisible = false;
	private boolean isEnable = false;
	private boolean isCreate = false;
	private boolean isRead = false;
	private boolean isUpdate = false;
	private boolean isDelete = false;
	
	public String getModuleId() {
		return moduleId;
	}
	
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}	
	
	public String getMenuId() {
		return menuId;
	}
	
	public String getMenuName() {
		return menuName;
	}
	
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVisibleYn() {
		return visibleYn;
	}
	
	public void setVisibleYn(String visibleYn) {
		this.visibleYn = visibleYn;
		// matches needs the whole string to be "Y", so "y" or "YES" count as false and setVisible
		// rewrites the text to "N". A null argument throws NullPointerException.
		setVisible(visibleYn.matches("Y"));
	}
	
	public String getEnableYn() {
		return enableYn;
	}
	
	public void setEnableYn(String enableYn) {
		this.enableYn = enableYn;
		setEnable(enableYn.matches("Y"));
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
		// A null auth is stored as given and leaves the flags alone. Letters are case-sensitive
		// and only switch flags on, so a flag already true stays true. The first flag set replaces
		// auth with the rebuilt form, e.g. "RC" ends as "CR00".
		if(auth == null) return;
		if(auth.indexOf("C") != -1) setCreate(true);
		if(auth.indexOf("R") != -1) setRead(true);
		if(auth.indexOf("U") != -1) setUpdate(true);
		if(auth.indexOf("D") != -1) setDelete(true);
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
		this.visibleYn = isVisible?"Y":"N";
	}
	
	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
		this.enableYn = isEnable?"Y":"N";
	}

	public boolean isCreate() {
		return isCreate;
	}

	public void setCreate(boolean isCreate) {
		this.isCreate = isCreate;
		this.auth = rebuildAuthStr();
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
		this.auth = rebuildAuthStr();
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
		this.auth = rebuildAuthStr();
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
		this.auth = rebuildAuthStr();
	}
	
	// 권한 플래그로 4자리 문자열(CRUD, 없는 자리는 '0')을 만든다
	private String rebuildAuthStr(){
		// Each letter is inserted before the zeros at its slot, pushing them right, so the first
		// four characters hold C, R, U and D in fixed places. With Read and Delete alone: "0000"
		// becomes "0R000", then "0R0D00", cut to "0R0D".
		StringBuffer buf = new StringBuffer("0000");
		if(isCreate) buf.insert(0, "C");
		if(isRead) buf.insert(1, "R");
		if(isUpdate) buf.insert(2, "U");
		if(isDelete) buf.insert(3, "D");
		return buf.toString().substring(0, 4);
	}

}
