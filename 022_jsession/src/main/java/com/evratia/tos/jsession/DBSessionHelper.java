/*
 * Contract for reading, storing and clearing a user id.
 */
package com.evratia.tos.jsession;

public interface DBSessionHelper {
	String getUserId();
	void putUserId();
	void putUserId(String userId);
	void removeUserId();
	
}
