/*
 * Builds the contents of the application window's ribbon menus and ties perspective changes to the
 * shell. fillBigButtonImageMenu adds vessel-profile entries to a RibbonBigButtonMenu. It picks
 * some entries from the data type DataManager reports and from the launch arguments, then hangs
 * two export sub menus under "Export All Data". fillBigButtonMenu adds two workbench command items
 * to a plain SWT Menu, and postCreate registers a PerspectiveToTabSynchronizer on the window; both
 * of these skip their work when getWindow() is null.
 */
package com.evratia.client.define.builder;

import com.evratia.client.define.PerspectiveToTabSynchronizer;
import com.evratia.client.define.action.ActionNewVessel;
import com.evratia.client.define.action.CloseAllAction;
import com.evratia.client.define.action.ExcelSaveAll;
import com.evratia.client.define.action.ExitVesselAction;
import com.evratia.client.define.action.ExportAllCSVAction;
import com.evratia.client.define.action.ExportAllExcelAction;
import com.evratia.client.define.action.OpenVesselAction;
import com.evratia.client.define.action.OpenVesselDbAction;
import com.evratia.client.define.action.SaveAsVesselAction;
import com.evratia.client.define.action.SaveVesselAction;
import com.evratia.client.define.action.SynchronizeVesselSiteAction;
import com.evratia.client.define.action.UploadFolderAction;
import com.evratia.client.define.action.UploadTosAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.widget.ribbon.RibbonBigButtonMenu;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

public final class ShellBuilder extends AbstractWindowBuilder {

    public ShellBuilder(Shell shell) {
        super(shell);
    }

    public ShellBuilder(IWorkbenchWindow window) {
        super(window);
    }

    protected void fillBigButtonImageMenu(RibbonBigButtonMenu bigButtonMenu) {
    	// Read once per call, so the DB-only entries "Open Profile at DB" and "Synchronize for
    	// Site" depend on the data type at the moment the menu is filled.
    	final boolean isDbDataType = DefineLoaderUtil.TYPE_DB.equals(DataManager.getCvpDataType()); 

    	bigButtonMenu.addMenu("New Vessel Profile", ICF.getImage("menu/main_new.png"), "N", new ActionNewVessel());
    	bigButtonMenu.addMenu("Open Vessel Profile", ICF.getImage("menu/main_open.png"), "O", new OpenVesselAction());
    	bigButtonMenu.addMenu("Save Vessel Profile", ICF.getImage("menu/main_save.png"), "S", new SaveVesselAction());
    	bigButtonMenu.addMenu("Save As Vessel Profile", ICF.getImage("menu/main_save.png"), "A", new SaveAsVesselAction());
    	// A "-" label with no image, key or action marks a separator, and separators are counted
    	// in getMenuList(), which the exportAll index below relies on.
    	bigButtonMenu.addMenu("-", null, "", null);
    	if(isDbDataType) bigButtonMenu.addMenu("Open Profile at DB", ICF.getImage("menu/Simbol_DB_LoadVesselwithSked.png"), "D", new OpenVesselDbAction());
    	bigButtonMenu.addMenu("Upload to DB", ICF.getImage("menu/Simbol_DB_UploadtoDB.png"), "U", new UploadTosAction(true, true));
    	// Added only when the application was launched with -TOS:MIG as an argument, in any letter
    	// case.
    	if(hasAuthority("-TOS:MIG")) bigButtonMenu.addMenu("Upload Folder to DB", ICF.getImage("menu/main_optimized.png"), "F", new UploadFolderAction());
    	if(isDbDataType) bigButtonMenu.addMenu("Synchronize for Site", ICF.getImage("menu/SendEDI_filebyFTP.png"), "Y", new SynchronizeVesselSiteAction());
    	bigButtonMenu.addMenu("-", null, "", null);
    	// its place among the entries that are not separators (the two separators above come before it)
    	int exportAll = bigButtonMenu.getMenuList().size() - 2;
    	bigButtonMenu.addMenu("Export All Data", ICF.getImage("menu/main_export.png"), "E", new ExcelSaveAll());
    	bigButtonMenu.addMenu("Close All", ICF.getImage("menu/main_closeAll.png"), "Q", new CloseAllAction());
    	bigButtonMenu.addMenu("-", null, "", null);
    	bigButtonMenu.addMenu("Exit", ICF.getImage("menu/main_exit.png"), "X", new ExitVesselAction());

    	// sub menus of the "Export All Data" entry
    	bigButtonMenu.addSubMenu(exportAll,"Export All to Excel",Messages.ShellBuilder_29, ICF.getImage("menu/Sub_Export-All.png"), "E", new ExportAllExcelAction());
    	// Both sub menus use the index taken before "Export All Data" was added, so they attach to
    	// that entry however many optional entries precede it.
    	bigButtonMenu.addSubMenu(exportAll,"Export All to CSV", Messages.ShellBuilder_33, ICF.getImage("menu/Sub_Export-CSV.png"), "C", new ExportAllCSVAction());
    }

	/**
	 * True only if some application argument equals key ignoring case: "-tos:mig" matches
	 * "-TOS:MIG", but "-TOS:MIG=1" does not, and an empty argument array gives false.
	 */
	private boolean hasAuthority(String key) {
		String[] rcpArgs = Platform.getApplicationArgs();
		
		for(int i=0; i<rcpArgs.length; i++) {
			if(rcpArgs[i].equalsIgnoreCase(key)) return true;
		}
		return false;
	}


    protected void fillBigButtonMenu(Menu bbMenu) {
	if (getWindow() == null)
	    return;

    CommandContributionItem vesselOpenitem = new CommandContributionItem(
    		new CommandContributionItemParameter(getWindow(), null,"com.evratia.client.define.command.SetVesselOpen",CommandContributionItem.STYLE_PUSH));
    // Index -1 appends, so the open-vessel command comes first and the workbench exit command
    // after it.
    vesselOpenitem.fill(bbMenu, -1);

	 CommandContributionItem item = new CommandContributionItem(
	 new CommandContributionItemParameter(getWindow(), null,
	 "org.eclipse.ui.file.exit", CommandContributionItem.STYLE_PUSH));
	 item.fill(bbMenu, -1);

    }

    protected void postCreate() {
	hookPerspectivesToTabs();
    }

    /**
     * Each call registers a new listener built with the current shell, so calling it twice adds
     * two listeners.
     */
    private void hookPerspectivesToTabs() {
	IWorkbenchWindow window = getWindow();
	if (window != null) {
	    window.addPerspectiveListener(new PerspectiveToTabSynchronizer(
		    getShell()));
	}
    }

}
