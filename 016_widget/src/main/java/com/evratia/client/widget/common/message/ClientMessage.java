/*
 * Fixed English texts for dialogs and status messages, covering group, user, EDI code, report,
 * plan, program exit, perspective, code conversion, calendar and engine events. Each one is a
 * public static final String set from a literal, so it is a compile-time constant that the
 * compiler copies into every class that uses it. If a text changes, those classes must be
 * recompiled too, or they keep showing the old wording. Nothing in this class reads or formats the
 * texts.
 */
package com.evratia.client.widget.common.message;

public class ClientMessage {

	/**
	 * Short headings: a general error text and a label for authority-related dialogs.
	 */
	public final static String SYSTEM_ERROR = "System Error";
	public final static String AUTH_HEAD = "Authority";
	
	/**
	 * Group prompts are phrased as yes/no questions for delete, add, update and permission
	 * actions. User prompts below follow the same pattern.
	 */
	public final static String GROUP_CONFIRM_DEL = "Do you want to delete a group?";
	public final static String GROUP_CONFIRM_ADD = "Do you want to add a group?";
	public final static String GROUP_CONFIRM_UP = "Do you want to update a group?";
	public final static String GROUP_CONFIRM_PER = "Do you want to set the group permissions?";
	
	public final static String USER_CONFIRM_DEL = "Do you want to delete a user?";
	public final static String USER_CONFIRM_ADD = "Do you want to add a user?";
	public final static String USER_CONFIRM_UP = "Do you want to update a user?";
	public final static String USER_CONFIRM_PER = "Do you want to set the user permissions?";
	
	/**
	 * Texts for a user ID that already exists and for role, tree and main-menu problems.
	 */
	public final static String USER_DUP = "Same ID exists. Please input different ID.";
	
	public final static String NOT_DISPLAY = "The roll of user and group can't be displayed. Please refresh it.";
	public final static String TREE_ERROR = "Tree can not be configured.";
	public final static String NO_PERMISSIONS = "It can't be modified. Bacause it is the main menu.";
	
	/**
	 * A code heading, plus a prompt to enter a different code after a duplicate.
	 */
	public final static String CODE_HEAD= "Code";
	public final static String DUPLICATE_MSG = "The code was duplicated. Please check and enter it again.";

	/**
	 * EDI conversion code prompts, plus a date-order warning for the EDI calendar.
	 */
	public final static String EDI_CONFIRM_DEL = "Do you want to delete a EDI conversion code?";
	public final static String EDI_CONFIRM_ADD = "Do you want to add a EDI conversion code?";
	public final static String EDI_CONFIRM_UP = "Do you want to update a EDI conversion code?";
	public final static String EDI_CALENDAR_MISS = "The toDate is later than the fromdate.";
	
	/**
	 * Report prompts, then the group-delete error shown while a group still holds users.
	 */
	public final static String REPORT_CONFIRM_DEL = "Do you want to delete a report?";
	public final static String REPORT_CONFIRM_ADD = "Do you want to add a report?";
	public final static String REPORT_CONFIRM_UP = "Do you want to update a report?";
	
	public final static String GROUP_DELETE_REPORT_ERROR = "There is user in group which you want to delete. Please delete all users in group first.";
	
	/**
	 * Plan, grid and input checks, then startup-failure and exit prompts.
	 */
	public final static String VIEW_CREATE = "Do you want to create new plan?";
	public final static String GRID_EDIT_ERROR = "This port cannot be deselected.";
	public final static String VALUE_OF_THE_INPUT = "Please check the typed value.";
	
	public final static String START_ERROR = "Some problem has occurred during the execution.";
	public final static String PROGRAM_EXIT = "Do you want to exit OPUS-Stowage program?";
	
	/**
	 * The '#' here is part of the literal text as stored.
	 */
	public final static String DELETE_PERSPECTIVE = "Do you want to delete a # Perspective?";
	
	/**
	 * Data-lookup, code-conversion, calendar and engine texts, with a heading for conversion
	 * errors.
	 */
	public final static String NO_DATE = "Data does not exist.";
	public final static String CONVERSION_ERROR = "System can't convert code because matched code was not found.";
	public final static String CONVERSION_ERROR_HEAD = "Container Type/Size ERROR";
	public final static String CALENDAR_ERROR = "The start-date is later than the end-date. please check start date.";
	public final static String STOP_ENGINE = "Do you want to close pop-up window?";
	public final static String COMPLETED_ENGINE = "The calculation of engine has been completed.";
}
