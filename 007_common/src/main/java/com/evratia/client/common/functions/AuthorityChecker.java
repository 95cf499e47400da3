/*
 * Decides whether a user may update through a command by asking AuthorManagerServer for the user's
 * module rows and checking the matching row's rights text. The command id is first rewritten to
 * the menu names that the rights are stored under.
 */
package com.evratia.client.common.functions;

import com.evratia.client.core.service.auth.AuthorManagerServer;
import com.evratia.server.auth.domain.AuthorUserModuleListDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rights of the logged-in user on a ribbon command, read from the server. A command's id is the
 * handler class name that the menu rows carry as pgmNm; the user's right on it is a CRUD string.
 * Stand-alone clients do not ask (their callers skip the check).
 */
public class AuthorityChecker {

	/**
	 * True where the user's right on the menu of commandId holds update ("U"); false where the
	 * user has no such menu.
	 */
	public static boolean isCanUpdate(String commandId, String userId) {
		// the code program runs the CODE rows under its own package (CodeTabBuilder's rewrite); the rights stay
		// under the rows' names
		commandId = commandId.replace("com.evratia.client.code.command", "com.evratia.client.plan.action.code");
		// the edi program's buttons (ediTabBuilder) run its own handlers; the rights stay under the EDI rows' names
		commandId = commandId.replace("com.evratia.client.edi.action.ActionHandlerOpenEDIFile", "com.evratia.client.plan.action.edi.ActionHandlerEdIOpen")
				.replace("com.evratia.client.edi.action", "com.evratia.client.plan.action.edi");
		// The full OpenEDIFile name has been replaced before the package prefix. Otherwise the
		// prefix rewrite would turn it into plan.action.edi.ActionHandlerOpenEDIFile and no row
		// would match. For example, com.evratia.client.code.command.X is looked up as
		// com.evratia.client.plan.action.code.X.
		HashMap<String, Object> argument = new HashMap<String, Object>();
		argument.put("userId", userId);
		argument.put("pgmNm", commandId);
		ArrayList<AuthorUserModuleListDomain> modules = AuthorManagerServer.getInstance().SelectUserModule(argument);
		// A null result from the server counts as no right.
		if (modules == null) return false;
		for (AuthorUserModuleListDomain module : modules) {
			// Only a row whose pgmNm equals the rewritten id counts. Any "U" in its rights text
			// passes, so "CRUD" is true and "CR" is false. Among duplicate rows, the first with
			// "U" decides.
			if (commandId.equals(module.getPgmNm()) && module.getAuth() != null && module.getAuth().indexOf("U") != -1) return true;
		}
		return false;
	}
}
