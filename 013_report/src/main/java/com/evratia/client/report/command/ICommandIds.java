/*
 * Holds command id strings in three groups of four, for the TDR, RDR and BSA menus. Each value is
 * this handlers' package followed by an ActionHandler name, and the trailing comment gives its
 * menu label.
 */
package com.evratia.client.report.command;

public interface ICommandIds {
	
	/**
	 * Interface fields are implicitly public, static and final, so the modifiers written here
	 * change nothing; callers read them as ICommandIds.CMD_MENU_TDR_1 and so on.
	 */
	public static final String CMD_MENU_TDR_1 = "com.evratia.client.report.command.ActionHandlerTdrPreview";      /*TDR Preview */
	public static final String CMD_MENU_TDR_2 = "com.evratia.client.report.command.ActionHandlerGenerateTdr";     /*Generate TDR */
	public static final String CMD_MENU_TDR_3 = "com.evratia.client.report.command.ActionHandlerSaveTDR";     /*Save TDR */
	public static final String CMD_MENU_TDR_4 = "com.evratia.client.report.command.ActionHandlerOpenTDR";     /*Open TDR */

	/**
	 * The RDR group mirrors the TDR group entry for entry: preview, generate, save and open,
	 * numbered 1 to 4 in the same order.
	 */
	public static final String CMD_MENU_RDR_1 = "com.evratia.client.report.command.ActionHandlerRdrPreview";     /*RDR Preview */
	public static final String CMD_MENU_RDR_2 = "com.evratia.client.report.command.ActionHandlerGenerateRdr";    /*Generate RDR */
	public static final String CMD_MENU_RDR_3 = "com.evratia.client.report.command.ActionHandlerSaveRDR";     /*Save RDR */
	public static final String CMD_MENU_RDR_4 = "com.evratia.client.report.command.ActionHandlerOpenRDR";     /*Open RDR */

	/**
	 * The BSA group follows the same numbering, 1 to 4, and each constant holds only a string, so
	 * adding a command means adding one more field with its label comment.
	 */
	public static final String CMD_MENU_BSA_1 = "com.evratia.client.report.command.ActionHandlerBsaNHcRatio";     /*BSA & N/HC Ratio */
	public static final String CMD_MENU_BSA_2 = "com.evratia.client.report.command.ActionHandlerBasicSlotAllocation";     /*Basic Slot Allocation */
	public static final String CMD_MENU_BSA_3 = "com.evratia.client.report.command.ActionHandlerBasicSlotRelease";     /*Basic Slot Release */
	public static final String CMD_MENU_BSA_4 = "com.evratia.client.report.command.ActionHandlerBasicSlotSwap";     /*Basic Slot Swap */
}
