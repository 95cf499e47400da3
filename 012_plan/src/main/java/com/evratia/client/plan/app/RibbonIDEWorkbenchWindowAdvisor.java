/*
 * Wraps each planning workbench window in a ribbon layout and keeps per-window state in the plugin
 * Activator's maps. Once the workbench has built a window, postWindowCreate calls
 * createWindowContents. That method builds the ribbon from server or local tab definitions, moves
 * the workbench's own controls into a composite below a hidden strip, and creates hidden fast-view
 * toolbars under a temporary key. postWindowOpen then moves that state to the window's toString id
 * and stores the ribbon shell and control. It then either opens the palette dialogs and pod
 * selection view when no vessel is loaded, or sets up an additional window. postWindowClose
 * removes the entries stored under that id.
 */
package com.evratia.client.plan.app;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.builder.ShellBuilder;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.config.AuthorityConnectionModule;
import com.evratia.client.plan.config.StandAloneAuthorityConnectionModule;
import com.evratia.client.plan.dialog.pallet.CargoTypeDialog;
import com.evratia.client.plan.dialog.pallet.ContainerSizeDialog;
import com.evratia.client.plan.dialog.pallet.ContainerTypeDialog;
import com.evratia.client.plan.dialog.pallet.PlanningModeDialog;
import com.evratia.client.plan.dialog.pallet.PortDialog;
import com.evratia.client.plan.dialog.pallet.WeightGroupDialog;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.RibbonShell;
import com.evratia.server.plan.domain.MenuCreationListDomain;
import com.evratia.server.plan.domain.TabCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchWindowAdvisor;

@SuppressWarnings("restriction")
public class RibbonIDEWorkbenchWindowAdvisor extends IDEWorkbenchWindowAdvisor {

	private static Logger log = Logger.getLogger(RibbonIDEWorkbenchWindowAdvisor.class);
	
	/**
	 * Set in createWindowContents and read by postWindowOpen and postWindowClose, so both of those
	 * depend on the contents having been created first.
	 */
	private RibbonShell ribbonShell;
	private ShellBuilder shellBuilder;
	/**
	 * Static, so every new window overwrites both; createPageComposite compares shell children
	 * against ribbon to leave it in place.
	 */
	public static Control ribbon;
	public static Composite comp;
	
	/**
	 * Assigned in postWindowOpen and used by postWindowClose as the key for every removal.
	 */
	private String windowID;
	
	public RibbonIDEWorkbenchWindowAdvisor(IDEWorkbenchAdvisor wbAdvisor, IWorkbenchWindowConfigurer configurer) {
		super(wbAdvisor, configurer);
	}

	/**
	 * The 4.x workbench builds the window contents itself and no longer calls
	 * createWindowContents, so the ribbon is put around them once the window exists.
	 */
	@Override
	public void postWindowCreate() {
		// super runs first, so the workbench's own controls are already on the shell when
		// createWindowContents moves them.
		super.postWindowCreate();
		createWindowContents(getWindowConfigurer().getWindow().getShell());
	}

	@Override
	public void createWindowContents(final Shell shell) {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// The shell's original layout is captured before the shell switches to FormLayout, so the
		// moved workbench controls can keep being arranged by it.
		Layout workbenchLayout = shell.getLayout();

		configurer.setShowStatusLine(false);
		
		// The full-size initial window applies only in connected mode with no vessel loaded;
		// postWindowOpen uses the same null-vessel test to pick its first-window path.
		if(!CorePlugin.getClient().isbStandAlone() && OasisDataManager.getMyVessel() == null){
			setWindowToFull(configurer);
		}
		// The ribbon is created before comp and before the page move, so the move loop can skip it
		// by identity.
		ribbon = createRibbon(configurer.getWindow());
		
		// create window composite
		comp = new Composite(shell, SWT.NONE);
		comp.setBackground(ResourceManager.getColor(SharedColors.WINDOW_BG));
		GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(comp);		

		FormLayout layout = new FormLayout();
		shell.setLayout(layout);
		shell.setBackground(ResourceManager.getColor(SharedColors.WINDOW_BG));

		FormData formData = new FormData();
		
		// Only left and right are attached, inset 1 pixel on each side; with no top attachment
		// FormLayout places the ribbon at the top of the shell.
		formData.left = new FormAttachment(0, 1); 
		formData.right = new FormAttachment(100, -1);
		ribbon.setLayoutData(formData);	
		
		Control pageComposite = createPageComposite(shell, comp, workbenchLayout);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(pageComposite);
		// A plain RowLayout composite that holds the fast-view toolbars, separate from the
		// workbench status line, which is hidden above.
		Control statusLineControl = new Composite(comp, SWT.NONE);
		((Composite) statusLineControl).setLayout(new RowLayout());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(statusLineControl);
		
		ribbonShell = shellBuilder.getShell();
		// The window id is not assigned until postWindowOpen, so the fast-view state is first
		// stored under this key (toString plus hash code) and moved to the id there.
		String ImsiKey = ribbonShell.toString() + ribbonShell.hashCode();
		Activator.setImsiKey_fastViewBar(ImsiKey);
		CreateFastViewBar((Composite)statusLineControl, ImsiKey);
		Hashtable<String, IViewReference> saveViewList	=	new Hashtable<String, IViewReference>();

		Activator.setFastView(ImsiKey, saveViewList);
		int EXAPANDED_HEIGHT = com.evratia.client.widget.Activator.HIDDEN_EXAPANDED_HEIGHT;
		
		// Hidden strip between the ribbon and comp, given its expanded height; comp's top is
		// attached to it below.
		Composite hiddenComp = com.evratia.client.widget.Activator.getHiddenComposite(shell, 0);
		ribbonShell.setHiddenComp(hiddenComp);
		com.evratia.client.widget.Activator.setHiddenHeight(hiddenComp, EXAPANDED_HEIGHT);
		
		FormData comProp = new FormData();
		// comp fills the rest of the shell below the hidden strip, inset 3 pixels on the left and
		// 4 on the right and bottom.
		comProp.top = new FormAttachment(hiddenComp, 0);
		comProp.left = new FormAttachment(0, 3); 
		comProp.right = new FormAttachment(100, -4);
		comProp.bottom = new FormAttachment(100, -4);		
        comp.setLayoutData(comProp);
       	getWindowConfigurer().getWindow().getShell().setMinimumSize(500, 300);
       	// Forces a relayout so the new FormLayout arrangement applies right away.
       	shell.layout(true);
	}

	/**
	 * Moves the controls the workbench put on the shell (page, trims and status line; all but the
	 * ribbon's) into a new composite inside parent, which takes over the workbench's layout.
	 */
	private Control createPageComposite(Shell shell, Composite parent, Layout workbenchLayout) {
		// Every shell child except the ribbon and parent is reparented into page, then page reuses
		// the workbench's original layout.
		Composite page = new Composite(parent, SWT.NONE);
		for (Control child : shell.getChildren()) {
			if (child != ribbon && child != parent) {
				child.setParent(page);
			}
		}
		page.setLayout(workbenchLayout);
		return page;
	}
	
	/**
	 * The initial size is the monitor bounds minus the area outside its client area. For example,
	 * bounds 1920x1080 with a client area of height 1040 at y 0 fail the first test, since the y
	 * difference is 0. They then take the second branch, cutting the height to 1040, and the size
	 * becomes 1920x1038.
	 */
	private void setWindowToFull(IWorkbenchWindowConfigurer configurer)
	{
		Monitor primaryMonitor = configurer.getWindow().getShell().getMonitor();
		
		Rectangle monitorRect;
		
		monitorRect = primaryMonitor.getBounds();
		
		// Only the first matching branch runs, so a vertical difference wins over a horizontal
		// one; only width and height are used at the end.
		if(primaryMonitor.getBounds().y - primaryMonitor.getClientArea().y < 0)
		{
			int i = 0;
			
			i = primaryMonitor.getBounds().y - primaryMonitor.getClientArea().y;
			
			monitorRect.y -= i;
			
			i = primaryMonitor.getBounds().height - primaryMonitor.getClientArea().height;
			
			monitorRect.height -= i;
		}
		else if(primaryMonitor.getBounds().height - primaryMonitor.getClientArea().height > 0)
		{
			int i = 0;
			
			i = primaryMonitor.getBounds().height - primaryMonitor.getClientArea().height;
			
			monitorRect.height -= i;
		}
		else if(primaryMonitor.getBounds().x - primaryMonitor.getClientArea().x < 0)
		{
			int i = 0;
			
			i = primaryMonitor.getBounds().x - primaryMonitor.getClientArea().x;
			
			monitorRect.x -= i;
			
			i = primaryMonitor.getBounds().width - primaryMonitor.getClientArea().width;
			
			monitorRect.width -= i;
		}
		else if(primaryMonitor.getBounds().width - primaryMonitor.getClientArea().width > 0)
		{
			int i = 0;
			
			i = primaryMonitor.getBounds().width - primaryMonitor.getClientArea().width;
			
			monitorRect.width -= i;
		}
		configurer.setInitialSize(new Point(monitorRect.width, monitorRect.height - 2));
	}
	
	@Override
	public void preWindowOpen() {
		// super runs first, so these settings replace the inherited window options.
		super.preWindowOpen();
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShellStyle(536870920);		
		configurer.setShowPerspectiveBar(false);
		configurer.setShowCoolBar(true);
	    configurer.setShowProgressIndicator(true);  
	}	
	
	private Control createRibbon(final IWorkbenchWindow window) {
		// A new ShellBuilder per window. Each module constructed with it adds its tab and menus,
		// and create() turns the result into the ribbon control.
		shellBuilder = new ShellBuilder(window);
		ArrayList<MenuCreationListDomain>	menuList	=	null;
		ArrayList<TabCreationListDomain>	tabList		=	null;
			
		try {
			// Sub button function
			Activator.setSubButtonId(null);
			
			// Stand-alone mode reads tab definitions through CodeManagerServer; connected mode
			// fetches both menus and tabs for the logged-in user id.
			if(CorePlugin.getClient().isbStandAlone()){
				tabList	=	CodeManagerServer.getInstance().TabCreation();
				
				// add Tab and Menu
				for(TabCreationListDomain tabListDomain : tabList){
					new StandAloneAuthorityConnectionModule(shellBuilder,
							tabListDomain.getMdlNm(),
							tabListDomain.getPgmNm(),
							tabListDomain.getTab());
				}
			}else{
				String connUser = OasisDataManager.getInstance().getUser().getId();
				HashMap<String, String>	map	=	new HashMap<String, String>();
				
				map.put("sysUser", connUser);

				menuList	=	PlanManagerServer.getInstance().MenuCreation(map);
				// Stored globally; the workbench advisor's postStartup reads this list to decide
				// whether to open the import dialog.
				com.evratia.client.common.Activator.setPLAN_MENU_LIST(menuList);
				tabList	=	PlanManagerServer.getInstance().TabCreation(map);
				// add Tab and Menu
				for(TabCreationListDomain tabListDomain : tabList){
					new AuthorityConnectionModule(shellBuilder,
							tabListDomain.getMdlNm(),
							tabListDomain.getPgmNm(),
							tabListDomain.getTab());
				}
			}			
		} catch (Exception e) {
			// The error is logged and shown on the UI thread by syncExec, and create() below still
			// runs with any tabs added before the exception.
			log.error(e);
			window.getShell().getDisplay().syncExec(
					new Runnable() {
						public void run() {
							MessageHandler.openMessage(window, "", e.toString(), "ERROR");
						}
					});
		}
		return shellBuilder.create();
	}
	
	@Override
	public void postWindowClose() {
		// Each per-window entry stored under windowID is removed before the inherited close
		// handling runs.
		String delKey = windowID;
		com.evratia.client.common.Activator.delStatusLineManager(delKey);
		Activator.delFastViewBar(delKey);
		Activator.delFastView(delKey);
		Activator.delRibbonShell(delKey);
		Activator.delRibbonControl(delKey);
		Activator.delRibbonButtonList(delKey);
		Activator.delShellFromList(delKey, ribbonShell.getShell());
		Activator.delWindowHandle(delKey);

		super.postWindowClose();
	}

	@Override
	public synchronized void postWindowOpen() {
		Activator.setRibbonGroupEnable(false,PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());
		
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		// The active window's toString becomes windowID, the same key the workbench advisor uses
		// for the ribbon shell in preShutdown.
		windowID = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		IStatusLineManager statusLineManager = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
		com.evratia.client.common.Activator.setStatusLineManager(windowID, statusLineManager);
		// The toolbar list and view table created under the temporary key are copied to windowID,
		// and the temporary entries are then removed.
		String fastViewKey = Activator.getImsiKey_fastViewBar();
		HashMap<String, List<ToolBar>> changeValueFastViewBar = Activator.getFastViewBar();
		changeValueFastViewBar.put(windowID, changeValueFastViewBar.get(fastViewKey));
		changeValueFastViewBar.remove(Activator.getImsiKey_fastViewBar());
		Map<String, Hashtable<String, IViewReference>> changeValueFastView = Activator.getFastView();
		changeValueFastView.put(windowID, changeValueFastView.get(fastViewKey));
		changeValueFastView.remove(Activator.getImsiKey_fastViewBar());
		
		Activator.setRibbonShell(windowID, ribbonShell);
		Activator.setRibbonControl(windowID, ribbon);
		// No vessel loaded: the window handle is registered, palette dialogs may open, and the pod
		// selection view is shown or hidden.
		if(OasisDataManager.getMyVessel() == null){
			Activator.setWindowHandle(ribbonShell.getShell().handle, windowID);

			// All six palette dialogs are constructed before any is opened. They then open in
			// order: port, planning mode, container size, cargo type, container type, weight
			// group.
			if(!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")){
				PortDialog portDialog = new PortDialog(parent);
				
				PlanningModeDialog planningModeDialog = new PlanningModeDialog(parent);
				
				ContainerSizeDialog containerSizeDialog = new ContainerSizeDialog(parent);
				
				CargoTypeDialog cargoTypeDialog = new CargoTypeDialog(parent);
				
				ContainerTypeDialog containerTypeDialog = new ContainerTypeDialog(parent);
				
				WeightGroupDialog weightGroupDialog = new WeightGroupDialog(parent);
				
				portDialog.open();
				
				planningModeDialog.open();
				
				containerSizeDialog.open();
				
				cargoTypeDialog.open();
				
				containerTypeDialog.open();
				
				weightGroupDialog.open();
			}
			
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// With the bay display option set, palette alpha is set to 0 and the pod selection
			// view is shown; otherwise that view is hidden and the palettes are arranged.
			if(Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")){
				Activator.setAllPalletteAlpha(0);
				new ShowViewAction(window,"", "com.evratia.client.plan.menu.ui.part.PodSelectionView", false).run();
			}else{
				window.getActivePage().hideView(window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PodSelectionView"));
			}
			
			if(!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")){
				Activator.getAbstractPortDialog().arrangePallets();
			}
			
			Activator.isPaletteShown = true;
		}else{
			// Additional window: its ribbon is disabled, its shell is added to the shell list, it
			// gets the current header as title, and default views open.
			Activator.setNewWindowRibbonEnable(false, windowID);
			Activator.getShellList().add(ribbonShell.getShell());
			
			ribbonShell.getShell().setText(OasisDataManager.getInstance().getStrHeader());
			
			ViewFunction.openDefaultViews();
		}
	}
	
	/**
	 * Creates 35 hidden flat toolbars, each holding one empty item, and registers the list under
	 * the given key; postWindowOpen later moves it to the window id.
	 */
	private void CreateFastViewBar(final Composite comp, String fastViewKey){
		List<ToolBar> toolbar = new ArrayList<ToolBar>();
		for(int x = 0;x < 35;x++){
			ToolBar toolBarView = new ToolBar(comp, SWT.FLAT | SWT.RIGHT);
			ToolItem Item = new ToolItem(toolBarView, SWT.NONE);
			Item.setText("");
			toolBarView.setVisible(false);
			toolbar.add(toolBarView);
		}
		Activator.setFastViewBar(fastViewKey, toolbar);
	}

	@Override
	public boolean preWindowShellClose() {		
		// Active views are closed only when the inherited check allows the close; a veto from
		// super is passed through unchanged.
		if(super.preWindowShellClose()){
			ViewFunction.closeActiveViews();

			return true;
		}else{
			return false;
		}
	}
}
