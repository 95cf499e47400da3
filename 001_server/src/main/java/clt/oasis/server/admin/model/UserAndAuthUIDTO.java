/*
 * Bundles the full user list with a map of their rights for one transfer; getUserIds derives the
 * id array that is passed on to the rights query.
 */
package clt.oasis.server.admin.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserAndAuthUIDTO implements Serializable {

	/**
	 * Serializable    
	 */
	private static final long serialVersionUID = -3698323324710321260L;

	// 전달 객체
	public List userList = null;

	// 전달객체
	public Map userAuthMap = null;
	private Log logger = LogFactory.getLog(getClass());

	public List getUserList() {
		return userList;
	}

	public void setUserList(List userList) {
		this.userList = userList;
	}

	public Map getAuthMap() {
		return userAuthMap;
	}

	public void setAuthMap(Map userAuthMap) {
		this.userAuthMap = userAuthMap;
	}

	public String[] getUserIds() {
		// Every element must be a User or the cast throws ClassCastException, a null list throws
		// NullPointerException, and ids keep the list's order.
		String[] userIds = new String[this.userList.size()];
		User dto = null;
		for (int i = 0; i < this.userList.size(); i++) {
			dto = (User)this.userList.get(i);
			userIds[i] = dto.getUserId();
			this.logger.debug(userIds[i]);
		}
		return userIds;
	}

}
