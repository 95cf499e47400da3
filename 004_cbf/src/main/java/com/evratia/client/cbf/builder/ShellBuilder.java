/*
 * Builds the ribbon-style main window of the CBF client on top of AbstractWindowBuilder by filling
 * in the hooks the base class provides. The big-button image menu gets database, file and exit
 * entries, each with an icon from the widget plugin and an action object. The plain big-button
 * menu gets two workbench commands. After creation, a perspective listener is attached to the
 * shell.
 */
package com.evratia.client.cbf.builder;

import com.evratia.client.cbf.PerspectiveToTabSynchronizer;
import com.evratia.client.cbf.action.DBtoSaveAction;
import com.evratia.client.cbf.action.ExitAction;
import com.evratia.client.cbf.action.OpenCbfDocAction;
import com.evratia.client.cbf.action.SaveCbfDocAction;
import com.evratia.client.cbf.ui.dialog.CreateNewCbfAction;
import com.evratia.client.cbf.ui.dialog.OpenScheduleAction;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

public final class ShellBuilder extends AbstractWindowBuilder {

	/**
	 * Set from the workbench's active window when the builder is created, whichever constructor
	 * runs; only the image-menu actions use it, while the other methods go through getWindow().
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public ShellBuilder(Shell shell) {
		super(shell);
	}

	public ShellBuilder(IWorkbenchWindow window) {
		super(window);
	}

	@Override
	protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
		bigButtonMenu.addMenu("Open CBF From DB", ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_File_OpenTank.png"), "", new OpenScheduleAction(window));
		bigButtonMenu.addMenu("Save to DB", ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_DB_UploadtoDB.png"), "", new DBtoSaveAction());
		// Entries labelled "-" with no image and no action sit between the database, file and exit
		// groups.
		bigButtonMenu.addMenu("-", null, "", null);
		bigButtonMenu.addMenu("New CBF File",ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_Hanscon.png"), "",new CreateNewCbfAction(window));
		bigButtonMenu.addMenu("Open CBF File",ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_Hanscon_OpenPlan.png"), "",new OpenCbfDocAction(window));
		bigButtonMenu.addMenu("Save CBF File",ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_File_SavePlan.png"), "",new SaveCbfDocAction());
		bigButtonMenu.addMenu("-", null, "", null);
		bigButtonMenu.addMenu("Exit",ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/simbol/Simbol_Exit.png"), "",new ExitAction(window));

	}

	@Override
	protected void fillBigButtonMenu(Menu bbMenu) {
		// With no workbench window the command items cannot be built, so the menu is left
		// unfilled.
		if(this.getWindow() == null) return;
		 CommandContributionItem Openitem = new CommandContributionItem(
		 new CommandContributionItemParameter(this.getWindow(),
							 null,"com.evratia.client.define.command.SetVesselOpen",CommandContributionItem.STYLE_PUSH));
		 // An index of -1 appends the item, so the vessel-open command comes first and exit last.
		 Openitem.fill(bbMenu, -1);
		CommandContributionItem item = new CommandContributionItem(
				new CommandContributionItemParameter(this.getWindow(),null, "org.eclipse.ui.file.exit",CommandContributionItem.STYLE_PUSH));
		item.fill(bbMenu, -1);
	}

	@Override
	protected void postCreate() {
		hookPerspectivesToTabs();
	}

	/**
	 * Configure and hook the IPerspectiveListeners to the Shell
	 */
	private void hookPerspectivesToTabs() {
		// This local hides the field of the same name, so the listener is tied to the window from
		// getWindow(), which need not be the window held in the field.
		IWorkbenchWindow window = getWindow();
		// add the perspective resources
		if (window != null)
			window.addPerspectiveListener(new PerspectiveToTabSynchronizer(getShell()));
	}
}
