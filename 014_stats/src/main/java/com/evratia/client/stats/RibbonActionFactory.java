/*
 * Builds the statistics ribbon's buttons, one static method per button. Each method creates a
 * RibbonButton under the given parent with an icon from the widget plugin, a label and a size
 * argument, and returns it. When a workbench window is supplied, the button is also wrapped in a
 * CommandButton that carries a command id. With a null window the button is still created, but no
 * command is attached.
 */
package com.evratia.client.stats;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonButtonGroup;
import com.evratia.client.widget.ribbon.RibbonGroup;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Static factories for the statistics ribbon buttons, all using icons from the
 * com.evratia.client.widget plugin.
 */
public final class RibbonActionFactory {

	/**
	 * Buttons placed directly in a RibbonGroup pass 16 as the last constructor argument, and their
	 * labels put a newline between the words.
	 */
	public static RibbonButton createStatisticsDataModel(RibbonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_DataModel.png"), //$NON-NLS-1$
				"Statistics \n  DataModel", 16);
		// The window itself is never passed on. It only decides whether a command is attached, so
		// a caller can pass null to build a button with no command behind it.
		if (window != null){
			new CommandButton(result,
					"com.evratia.client.stats.command.statisticsDataModel");
		}
		return result;
	}
	
	public static RibbonButton createExportToExcel(RibbonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_ExportToExcel.png"), //$NON-NLS-1$
				"Export \n To Excel", 16);
		if (window != null){
			new CommandButton(result,
					"com.evratia.client.stats.command.ExportToExcel");
		}
		return result;
	}
	public static RibbonButton createGroupResister(RibbonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_GroupRegister.png"), //$NON-NLS-1$
				"Group \n Register", 16);
		if (window != null){
			new CommandButton(result, "com.evratia.client.stats.command.GroupRegister");
		}
		return result;
	}
	public static RibbonButton createTempleteRegister(RibbonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_TempleteRegister.png"), //$NON-NLS-1$
				"Templete \n  Register", 16);
		if (window != null){
			new CommandButton(result, "com.evratia.client.stats.command.templeteRegister");
		}
		return result;
	}
	
	/**
	 * This method and createVerify take a RibbonButtonGroup instead of a RibbonGroup, and they
	 * pass 4 instead of 16 as the last constructor argument.
	 */
	public static RibbonButton createAutoResizeAllColumns(RibbonButtonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_Auto_Resize.png"), //$NON-NLS-1$
				"Auto Resize All Columns", 4);
		if (window != null){
			new CommandButton(result,
					"com.evratia.client.stats.command.AutoResizeAllColumns");
		}
		return result;
	}
	public static RibbonButton createVerify(RibbonButtonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/stats/Stats_Verify.png"), //$NON-NLS-1$
				" Show Line ", 4);
		if (window != null){
			new CommandButton(result,
					"com.evratia.client.stats.command.Verify");
		}
		return result;
	}
	/**
	 * Unlike the other buttons, this one takes its icon from the icons/opti folder and binds a
	 * command id outside the stats command namespace.
	 */
	public static RibbonButton createCreation(RibbonGroup parent,
			final IWorkbenchWindow window) {
		final RibbonButton result = new RibbonButton(parent,ResourceManager.getPluginImage(
				"com.evratia.client.widget", //$NON-NLS-1$
				"icons/opti/opti_creation.png"), //$NON-NLS-1$
				"New Plan", 16);
		if (window != null){
			new CommandButton(result,
					"com.evratia.client.plan.action.opti.ActionHandlerTargetPortDialog");
		}
		return result;
	}
}
