/*
 * Keeps one request context per thread, holding a user id and a flag for passing it to the
 * database; begin installs it, getContext reads it or creates an empty one, and end clears it.
 */
package com.evratia.tos.jsession;

public class TosRequestContext {
	private static ThreadLocal<TosRequestContext> TL_REQ_CTX = new ThreadLocal<TosRequestContext>();
	
	private String userId;
	private boolean isPassingUserIdToDB = false;

	public static void begin(String userId) {
		// A null id becomes an empty string, so contexts made by begin never hold null.
		if (userId == null) {
			userId = "";
		}
		
		TosRequestContext cloamsRequestContext = new TosRequestContext();
		cloamsRequestContext.userId = userId;

		// Replaces any context already set on this thread.
		TL_REQ_CTX.set(cloamsRequestContext);
	}

	public static void end() {
		TL_REQ_CTX.remove();
	}

	public static TosRequestContext getContext() {
		TosRequestContext threadContext = TL_REQ_CTX.get();

		// Lazily start an anonymous context for threads that never called begin()
		if (threadContext == null) {
			begin("");
			threadContext = TL_REQ_CTX.get();
		}

		return threadContext;
	}

	public String getUserId() {
		return userId;
	}
	
	public boolean isPassingUserIdToDB() {
		return isPassingUserIdToDB;
	}

	public void setPassingUserIdToDB(boolean isPassingUserIdToDB) {
		this.isPassingUserIdToDB = isPassingUserIdToDB;
	}

}
