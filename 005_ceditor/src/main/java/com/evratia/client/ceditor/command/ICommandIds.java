/*
 * Command id constants for the editor's menus, grouped into file, edit and tool sections. Each
 * value is spelled as a fully qualified handler class name in this package. Ids are numbered
 * within their group, and the numbering drives the constant names.
 */
package com.evratia.client.ceditor.command;

/**
 * This interface holds only constants, so any class can implement it or reference it statically to
 * read the ids.
 */
public interface ICommandIds {

	// 파일 메뉴 컨텍스트
	public static final String CMD_MENU_FILE_1 = "com.evratia.client.ceditor.command.ActionHandlerNewBayplan";
	public static final String CMD_MENU_FILE_2 = "com.evratia.client.ceditor.command.ActionHandlerOpenBayPlan";
	public static final String CMD_MENU_FILE_3 = "com.evratia.client.ceditor.command.ActionHandlerOpenASCFile";
	public static final String CMD_MENU_FILE_4 = "com.evratia.client.ceditor.command.ActionHandlerOpenSchedule";
	public static final String CMD_MENU_FILE_5 = "com.evratia.client.ceditor.command.ActionHandlerSave";
	public static final String CMD_MENU_FILE_6 = "com.evratia.client.ceditor.command.ActionHandlerSaveAs";
	/**
	 * The 6_1 suffix keeps this id beside CMD_MENU_FILE_6 without renumbering the later file ids.
	 */
	public static final String CMD_MENU_FILE_6_1 = "com.evratia.client.ceditor.command.ActionHandlerSaveASC";
	public static final String CMD_MENU_FILE_7 = "com.evratia.client.ceditor.command.ActionHandlerExport";
	public static final String CMD_MENU_FILE_8 = "com.evratia.client.ceditor.command.ActionHandlerExit";
	/**
	 * FILE_10 follows FILE_8 directly; the interface defines no FILE_9 constant.
	 */
	public static final String CMD_MENU_FILE_10 = "com.evratia.client.ceditor.command.ActionHandlerImport";
	
	// 편집 메뉴 컨텍스트 
	
	public static final String CMD_MENU_EDIT_1 = "com.evratia.client.ceditor.command.ActionHandlerCut";
	public static final String CMD_MENU_EDIT_2 = "com.evratia.client.ceditor.command.ActionHandlerCopy";
	public static final String CMD_MENU_EDIT_3 = "com.evratia.client.ceditor.command.ActionHandlerPaste";
	public static final String CMD_MENU_EDIT_4 = "com.evratia.client.ceditor.command.ActionHandlerFind";
	public static final String CMD_MENU_EDIT_5 = "com.evratia.client.ceditor.command.ActionHandlerFill";
	public static final String CMD_MENU_EDIT_6 = "com.evratia.client.ceditor.command.ActionHandlerReplace";
	public static final String CMD_MENU_EDIT_7 = "com.evratia.client.ceditor.command.ActionHandlerDelete";
	public static final String CMD_MENU_EDIT_8 = "com.evratia.client.ceditor.command.ActionHandlerSelect";
	
	// 도구 메뉴 컨텍스트 
	public static final String CMD_MENU_TOOL_1 = "com.evratia.client.ceditor.command.ActionHandlerScheduleProperty";
	/**
	 * TOOL_2 and TOOL_3 name the filter and merge handlers, which act only when bay plan views are
	 * present on the active page.
	 */
	public static final String CMD_MENU_TOOL_2 = "com.evratia.client.ceditor.command.ActionHandlerFilter";
	public static final String CMD_MENU_TOOL_3 = "com.evratia.client.ceditor.command.ActionHandlerMerge";
	
	/**
	 * TOOL_4 names the handler that runs the platform's preferences action.
	 */
	public static final String CMD_MENU_TOOL_4 = "com.evratia.client.ceditor.command.ActionHandlerPreferences";
}
