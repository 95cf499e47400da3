/*
 * Command identifiers used as action ids; ShowStandaloneViewAction takes the open-view id.
 */
package com.evratia.client.plan.general.action;

public interface ICommandIds {
	public static final String CMD_OPEN_VIEW = "planning.file.action.OpenView";
	public static final String CMD_OPEN_EDITOR = "planning.file.action.OpenEditor";
	
}
