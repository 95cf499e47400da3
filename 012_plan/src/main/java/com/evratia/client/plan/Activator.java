/*
 * Plug-in activator that also keeps, in static fields, the UI state the planning client shares
 * between windows. On start it opens a LogService tracker, configures log4j from a properties file
 * inside the bundle, and deletes dated client log files older than seven days; stop closes the
 * tracker again. String-keyed maps (for example under PrgName) hold ribbon shells, ribbon
 * controls, ribbon button lists, main window handles, fast-view tables and the toolbar slots that
 * show them. createFastView and clearFastView need both the key's view table (setFastView) and its
 * toolbar list (setFastViewBar) to be registered first. Palette dialog shells and their
 * AbstractDialog objects sit in single static slots behind plain getters and setters.
 */
package com.evratia.client.plan;

import com.evratia.client.plan.dialog.pallet.AbstractDialog;
import com.evratia.client.plan.dialog.pallet.WeightGroupDialog;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.widget.ribbon.QuickAccessShellToolbar;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonShell;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.service.log.LogService;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {
	
	/**
	 * log4j logger used by start when log cleanup fails and by log(int, Exception) when no
	 * LogService is held.
	 */
	private static Logger log = Logger.getLogger(Activator.class);
	public static final String ID = "de.volanakis.ui.ide.ribbon"; //$NON-NLS-1$
	public static final String THEME_ID = 	"de.volanakis.ribbonide.theme";
	/**
	 * Read once when the class loads, case-insensitively, from the "debug" system property; it
	 * gates all output of trace.
	 */
	public static boolean DEBUG = "true".equalsIgnoreCase(System.getProperty("debug"));
	private static ColorRegistry colorReg;
	
	/**
	 * Opened in start and closed in stop; logService is the service the tracker held at start time
	 * and stays null if none was registered then.
	 */
	private static ServiceTracker logServiceTracker; 
	private static LogService logService;
	public static final String PrgName       = "Plan.program";
	// Fast views per key
	private static Map<String, Hashtable<String, IViewReference>> saveViewList =Collections.synchronizedMap(new HashMap<String, Hashtable<String, IViewReference>>());
	// Toolbars of the fast view bar per key
	private static HashMap<String, List<ToolBar>> FastViewBar     = new HashMap<String, List<ToolBar>>();
	/**
	 * Stays null until setCbfMap is called.
	 */
	private static HashMap<String, Object> CbfMap     = null;
	private static String ImsiKey_fastViewBar     = "";
	/**
	 * Ribbon shell per window key; getRibbonShell returns null for a key that was never set or was
	 * deleted.
	 */
	private static HashMap<String, RibbonShell> ribbonShellMap = new HashMap<String, RibbonShell>();
	private static HashMap<String, Control> ribbonControllMap = new HashMap<String, Control>();
	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.plan";
	// The shared instance
	private static Activator plugin;
	/**
	 * Plain flag with getter and setter; nothing in this class reads it.
	 */
	private static boolean restart = false;
	/**
	 * Each palette shell stays null until its setter runs; setAllPalletteAlpha skips the null
	 * ones.
	 */
	private static Shell PortDialog       = null;
	private static Shell PlanningModeDialog    = null;
	private static Shell ContainerSizeDialog     = null;
	private static Shell CargoTypeDialog   = null;
	private static Shell ContainerTypeDialog    = null;
	private static Shell WeightGroupDialog       = null;
	/**
	 * Dialog object for the weight group palette, held apart from the WeightGroupDialog shell
	 * field above.
	 */
	private static com.evratia.client.plan.dialog.pallet.WeightGroupDialog weightGroup   = null;
	private static Shell SearchDialog      = null;
	/**
	 * AbstractDialog counterparts of the palette shells, each null until its setter is called.
	 */
	private static AbstractDialog abstractPortDialog  = null;
	private static AbstractDialog abstractPlanningModeDialog = null;
	private static AbstractDialog abstractContainerSizeDialog = null;
	private static AbstractDialog abstractCargoTypeDialog = null;
	private static AbstractDialog abstractContainerTypeDialog = null;
	private static AbstractDialog abstractWeightGroupDialog   = null;
	private static AbstractDialog abstractSearchDialog = null;
	/**
	 * Native handle of the main window per key, read by isMainWindow; a stored 0 never counts as a
	 * match.
	 */
	private static HashMap<String,Long> windowHandleMap = new HashMap<String,Long>();
	/**
	 * Button list per key, created on first request by getRibbonButtonList and walked by the two
	 * enable methods.
	 */
	private static HashMap<String,ArrayList<RibbonButton>> ribbonButtonsMap = new HashMap<String,ArrayList<RibbonButton>>();
	
	/**
	 * Public flag that this class never reads or writes after initialisation.
	 */
	public static boolean isPaletteShown = false;
	
	/**
	 * Shells opened as extra windows; closeNewWindowShell closes and forgets them,
	 * delShellFromList removes one.
	 */
	private static ArrayList<Shell> shellList = new ArrayList<Shell>();
	/**
	 * Null until setSubButtonId is called; getSubButtonId returns it as stored.
	 */
	private static List<String> subButtonId = null;
	
	// Quick Access ToolBar
	private static QuickAccessShellToolbar quickAccessToolbar;
	
	private static boolean useOnlineMode = false;
	
	public static String programVersion = "";

	/**
	 * The constructor
	 */
	public Activator() {
		// Stores the instance the framework creates so getDefault can hand it out statically.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// The superclass is started first so the plug-in is fully initialised before the logging
		// setup below runs.
		super.start(context);
		
		// No customizer is passed, so the tracker only follows the registered LogService objects.
		logServiceTracker = new ServiceTracker(context, LogService.class.getName(), null);				
		logServiceTracker.open();
		
		// Captured once; if no LogService exists yet this is null and log() falls back to log4j
		// until the next start.
		logService = (LogService) logServiceTracker.getService();		
		
		// Configure log4j
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		// find resolves the path inside the bundle, and toFileURL makes sure a real file exists on
		// disk, so that configure can read it by file path.
		URL url = FileLocator.find(bundle, new Path("properties/log4j.properties"), null);
		URL fileURL = FileLocator.toFileURL(url);
		PropertyConfigurator.configure(fileURL.getFile());

		// Delete client log files older than 7 days
		try
        {            
            // Folder holding the rolled client log files; if it does not exist, listFiles returns
            // null and the loop throws, which the catch below logs.
            File logFiles = new File("c:/opus/logs");            
            
            // Reference time is the current moment, including the time of day.
            Calendar getToday = Calendar.getInstance();            
            getToday.setTime(new Date());
            
            Calendar cmpDate = Calendar.getInstance();
            
            
            // Every entry is checked except the active log file, whose name has no date suffix.
            for (File f : logFiles.listFiles())
            {
            	String fileName = f.getName();
            	
            	// Skip the current log file
            	if(!"stowage_client.log".equals(fileName)) {            		
            		// Strips the file name prefix and keeps the date suffix; replaceAll takes a
            		// regular expression, so each dot in the pattern matches any character.
            		fileName = fileName.replaceAll("stowage_client.log.", "");

            		// Parsed dates fall at midnight; a name that does not fit yyyy-MM-dd throws
            		// ParseException, which leaves the loop and skips every remaining file.
            		Date date = new SimpleDateFormat("yyyy-MM-dd").parse(fileName);
                    cmpDate.setTime(date);
                    
                    // Whole days are cut from the elapsed milliseconds. Example: a file dated
                    // seven days ago, checked at 10:00, gives 7 days and 10 hours, so 7, and is
                    // kept; one dated eight days ago gives 8 and is deleted.
                    long diffSec = (getToday.getTimeInMillis() - cmpDate.getTimeInMillis()) / 1000; 
                    long diffDays = diffSec / (24*60*60); 
                    
                    // Strictly more than seven whole days; a file at exactly seven stays.
                    if(diffDays > 7) {
                    	f.delete();            
                    }            		
            	}
          
            }
                        
        }
        catch (Exception e)
        {
        	// Only the message is logged, so the stack trace of a cleanup failure is lost; start
        	// still completes normally.
        	log.error(e.getMessage());
        }
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The tracker is closed and both fields are cleared before the superclass stops, so later
		// log calls go to log4j.
		logServiceTracker.close();
		logServiceTracker = null;
		logService = null;
		super.stop(context);
	}

	/**
	 * Logs at error severity through the LogService, or through log4j when none is held.
	 */
	public static void log(Exception exc) {
		log(LogService.LOG_ERROR, exc);
	}
	
	/**
	 * Same route as log(Exception), but at warning severity.
	 */
	public static void logWarning(Exception exc) {
		log(LogService.LOG_WARNING, exc);
	}	
	
	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	// Prints a debug message prefixed with the calling file name
	public static void trace(String format, Object... args) {
		if (DEBUG) {
			// A fresh exception's stack starts with trace itself at index 0, so index 1 is the
			// caller whose file name becomes the prefix.
			StackTraceElement[] stackTrace = new Exception().getStackTrace();
			String filename = "?";
			// With two frames or fewer the prefix stays "?".
			if (stackTrace.length > 2) {
				StackTraceElement se = stackTrace[1];
				String fullname = se.getFileName();
				int idxDot = fullname.indexOf('.');
				if (idxDot != -1) {
					// Cuts at the first dot, e.g. "Activator.java" gives "Activator".
					filename = fullname.substring(0,fullname.indexOf('.'));
				} else {
					filename = fullname;
				}
			}
			// Output goes to standard output, not log4j, as "[Activator] " followed by the
			// formatted message.
			System.out.println(String.format("[%s] ", filename) + String.format(format,args));
		}
	}
	
	private static void log(int severity, Exception exc) {
		
		// logService is null before start, after stop, or when no service existed at start; the
		// log4j fallback always logs at error level and drops the severity.
		if(logService != null) {
			logService.log(severity, exc.getMessage(), exc);			
		} else {
			log.error(exc);
		}
	}
	
	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Path is relative to this plug-in's bundle root.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Port Dialog static Get, Set Function
	 */
	public static Shell getPortDialog() {
		return PortDialog;
	}
	public static void setPortDialog(Shell portDialog) {
		PortDialog = portDialog;
	}

	/**
	 * Planing Mode Dialog static Get, Set Function
	 */
	public static Shell getPlanningModeDialog() {
		return PlanningModeDialog;
	}
	public static void setPlanningModeDialog(Shell planningModeDialog) {
		PlanningModeDialog = planningModeDialog;
	}

	/**
	 * Container Size Dialog static Get, Set Function
	 */
	public static Shell getContainerSizeDialog() {
		return ContainerSizeDialog;
	}
	public static void setContainerSizeDialog(Shell containerSizeDialog) {
		ContainerSizeDialog = containerSizeDialog;
	}

	/**
	 * Cargo Type Dialog static Get, Set Function
	 */
	public static Shell getCargoTypeDialog() {
		return CargoTypeDialog;
	}
	public static void setCargoTypeDialog(Shell cargoTypeDialog) {
		CargoTypeDialog = cargoTypeDialog;
	}

	/**
	 * Container Type Dialog static Get, Set Function
	 */
	public static Shell getContainerTypeDialog() {
		return ContainerTypeDialog;
	}
	public static void setContainerTypeDialog(Shell containerTypeDialog) {
		ContainerTypeDialog = containerTypeDialog;
	}

	/**
	 * Weight Group Dialog static Get, Set Function
	 */
	public static Shell getWeightGroupDialog() {
		return WeightGroupDialog;
	}
	public static void setWeightGroupDialog(Shell weightGroupDialog) {
		WeightGroupDialog = weightGroupDialog;
	}
	/**
	 * Weight Group Dialog static Get, Set Function
	 */
	public static WeightGroupDialog getWeightGroup() {
		// Returns the dialog object, not its shell; the shell is read through
		// getWeightGroupDialog.
		return weightGroup;
	}
	
	public static void setWeightGroup(WeightGroupDialog weightGroup) {
		Activator.weightGroup = weightGroup;
	}
	
	/**
	 * Search Dialog
	 */
	public static void setSearchDialog(Shell Search) {
		// The search shell is not among those setAllPalletteAlpha changes.
		Activator.SearchDialog = Search;
	}
	public static Shell getSearchDialog() {
		return SearchDialog;
	}
	
	
	
	public static Hashtable<String, IViewReference> getFastView(String saveViewListKey) {
		// Null when no table is registered under the key.
		return saveViewList.get(saveViewListKey);
	}
	public static Map<String, Hashtable<String, IViewReference>> getFastView() {
		// Returns the live synchronized map; iterating it requires holding its lock, as
		// createFastView does.
		return saveViewList;
	}
	public static void setFastView(String saveViewListKey, Hashtable<String, IViewReference> mView) {
		// Replaces any table already stored under the key.
		saveViewList.put(saveViewListKey, mView);
	}
	public static void delFastView(String fastViewKey) {
		// Drops only the view table; the key's toolbar slots stay until delFastViewBar.
		saveViewList.remove(fastViewKey);
	}
	// Removes all fast views of the key and resets its bar
	public static void clearFastView(String fastViewKey) {
		// Each view is restored on its own page, then the same table is
		// emptied, so the key stays registered with no views.
		Hashtable<String, IViewReference > fastToolBars = saveViewList.get(fastViewKey);
		// An unknown key is ignored, and resetFastView is then not called.
		if (fastToolBars != null) {
			Collection<IViewReference> coll = fastToolBars.values();
			Iterator<IViewReference> it =  coll.iterator();
			
			IViewReference viewRef = null;		
			while(it.hasNext()){
				viewRef = it.next();
				
		        // Each view is put back into restored state on its own page before its entry is
		        // dropped.
		        viewRef.getPage().setPartState(viewRef, IWorkbenchPage.STATE_RESTORED);
			}
			
			// resetFastView needs a toolbar list registered for this key, or it throws.
			fastToolBars.clear();
			resetFastView(fastViewKey);
		}
	}
	public static HashMap<String, List<ToolBar>> getFastViewBar() {
		// Returns the live map, so changes made through it affect every later fast-view call.
		return FastViewBar;
	}
	public static void delFastViewBar(String fastViewKey) {
		FastViewBar.remove(fastViewKey);
	}
	public static void setFastViewBar(String fastViewKey, List<ToolBar> fastViewBar) {
		FastViewBar.put(fastViewKey, fastViewBar);
	}
	
	
	public static HashMap<String, Object> getCbfMap() {
		return CbfMap;
	}
	public static void setCbfMap(HashMap<String, Object> cbfMap) {
		CbfMap = cbfMap;
	}
	public static String getImsiKey_fastViewBar() {
		return ImsiKey_fastViewBar;
	}
	public static void setImsiKey_fastViewBar(String imsiKey_fastViewBar) {
		ImsiKey_fastViewBar = imsiKey_fastViewBar;
	}
		
	/** Fills the fast view bar of the key with its views, sorted by title.
	*/ 
	public static void createFastView(final String fastViewKey) {
		// Locks the same monitor that the synchronized map uses internally, so other access to the
		// map waits until the rebuild ends.
		synchronized (saveViewList) {
			// Disposing and recreating the filled items also drops the selection listeners added
			// by the previous rebuild.
			resetFastView(fastViewKey);
			ToolBar toolBar = null;
			// The key must have a table and a toolbar list, or the calls below throw.
			Hashtable<String,IViewReference> map   = saveViewList.get(fastViewKey);
			Enumeration<String> keys  = map.keys();
			
			List<String> sortList = new ArrayList<String>();
			String sKey  = "";
			// An empty table hides the first slot; the loop below then does nothing.
			if(map.size() == 0 )  FastViewBar.get(fastViewKey).get(0).setVisible(false);
			while(keys.hasMoreElements()) {
				sKey  =keys.nextElement();
				sortList.add(sKey);
			}
			
			// Natural String order puts uppercase before lowercase, e.g. "Bay", "Deck", "bay";
			// slot x shows the x-th key.
			Collections.sort(sortList);
			for(int x=0 ; x < sortList.size();x++){
				sKey = sortList.get(x);
				final IViewReference viewReference = map.get(sKey);
				final int nItem = x;
				// The toolbar list must hold at least as many slots as the table has views.
				toolBar = FastViewBar.get(fastViewKey).get(x);
				toolBar.setVisible(true);
				// A tooltip set here marks the slot as filled, and resetFastView stops at the
				// first slot without one.
				toolBar.getItem(0).setToolTipText(sKey);
				toolBar.getItem(0).setImage(viewReference.getTitleImage());
				SelectionAdapter adapter = new SelectionAdapter() {
					public void widgetDefaultSelected(SelectionEvent e) {

					}	        	
					public void widgetSelected(SelectionEvent e) {
							// Restore the view and rebuild the bar without it
							((Hashtable) saveViewList.get(fastViewKey)).remove(viewReference.getTitle());									
							 // Shows the view again in the active workbench window.
							 new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
									 			 viewReference.getTitle(),
									 			 viewReference.getId(),
									 			 false).run();
							 // The clicked slot is hidden, then the whole bar is rebuilt from the
							 // remaining views.
							 FastViewBar.get(fastViewKey).get(nItem).setVisible(false);							 
							createFastView(fastViewKey);							   
					}
				};
				toolBar.getItem(0).addSelectionListener(adapter);
			}
		}
	}
	

	/**
	 * Clears filled slots from the start, stopping at the first slot whose item has no tooltip.
	 * Example: after three views fill slots 0 to 2, slot 3 has none, so three slots are cleared.
	 */
	private static void resetFastView(String fastViewKey) {
		List<ToolBar> toolbar = FastViewBar.get(fastViewKey);				
		
		for(int x=0 ; x < toolbar.size();x++){
			ToolBar toolBarView =  toolbar.get(x);				
			if(toolBarView.getItem(0).getToolTipText() == null) break;
			
			// The new item gets text but no tooltip, so a later reset stops at this slot.
			toolBarView.getItem(0).dispose();
			ToolItem Item = new ToolItem(toolBarView, SWT.NONE);
			Item.setText("");
			toolBarView.setVisible(false);					
			// Stores the same toolbar object back; the list itself does not change.
			toolbar.set(x, toolBarView);
		}
	}
	
	public static AbstractDialog getAbstractPortDialog() {
		return abstractPortDialog;
	}
	public static void setAbstractPortDialog(AbstractDialog abstractPortDialog) {
		Activator.abstractPortDialog = abstractPortDialog;
	}
	public static AbstractDialog getAbstractPlanningModeDialog() {
		return abstractPlanningModeDialog;
	}
	public static void setAbstractPlanningModeDialog(
			AbstractDialog abstractPlanningModeDialog) {
		Activator.abstractPlanningModeDialog = abstractPlanningModeDialog;
	}
	public static AbstractDialog getAbstractContainerSizeDialog() {
		return abstractContainerSizeDialog;
	}
	public static void setAbstractContainerSizeDialog(
			AbstractDialog abstractContainerSizeDialog) {
		Activator.abstractContainerSizeDialog = abstractContainerSizeDialog;
	}
	public static AbstractDialog getAbstractCargoTypeDialog() {
		return abstractCargoTypeDialog;
	}
	public static void setAbstractCargoTypeDialog(
			AbstractDialog abstractCargoTypeDialog) {
		Activator.abstractCargoTypeDialog = abstractCargoTypeDialog;
	}
	public static AbstractDialog getAbstractContainerTypeDialog() {
		return abstractContainerTypeDialog;
	}
	public static void setAbstractContainerTypeDialog(
			AbstractDialog abstractContainerTypeDialog) {
		Activator.abstractContainerTypeDialog = abstractContainerTypeDialog;
	}
	public static AbstractDialog getAbstractWeightGroupDialog() {
		return abstractWeightGroupDialog;
	}
	public static void setAbstractWeightGroupDialog(
			AbstractDialog abstractWeightGroupDialog) {		
		Activator.abstractWeightGroupDialog = abstractWeightGroupDialog;
	}

	public static AbstractDialog getAbstractSearchDialog() {
		return abstractSearchDialog;
	}
	public static void setAbstractSearchDialog(
			AbstractDialog abstractSearchDialog) {
		Activator.abstractSearchDialog = abstractSearchDialog;
	}
	
	public static void setWindowHandle(long windowHandle,String winHandleKey) {
		// The handle comes first and the key second, the reverse of the map's order.
		Activator.windowHandleMap.put(winHandleKey,windowHandle);
	}
	
	public static void delWindowHandle(String winHandleKey) {
		Activator.windowHandleMap.remove(winHandleKey);
	}	
	
	/**
	 * True only when the key holds this exact handle; an empty map, an unknown key or a stored 0
	 * all give false.
	 */
	public static boolean isMainWindow(long windowHandle,String winHandleKey) {
		if(windowHandleMap.size() == 0)
			return false;
		
		if(windowHandleMap.get(winHandleKey) != null) {
			// The stored Long is unboxed for this numeric comparison with 0.
			if(windowHandleMap.get(winHandleKey) == 0){
				return false;
			}
			if(windowHandleMap.get(winHandleKey).longValue() == windowHandle){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
  	/**
  	 * Sets the same alpha on each registered palette shell (in SWT, 0 is fully transparent and 255
  	 * opaque), then returns focus to the active workbench window.
  	 */
  	public static void setAllPalletteAlpha(int alpha) {
		if(getPortDialog() != null)
			getPortDialog().getShell().setAlpha(alpha);
		
		if(getCargoTypeDialog() !=null)
			getCargoTypeDialog().getShell().setAlpha(alpha);
		
		if(getContainerSizeDialog() !=null)
			getContainerSizeDialog().getShell().setAlpha(alpha);
		
		if(getContainerTypeDialog() !=null)
			getContainerTypeDialog().getShell().setAlpha(alpha);
		
		if(getPlanningModeDialog() !=null)
			getPlanningModeDialog().getShell().setAlpha(alpha);
		
		if(getWeightGroupDialog() !=null)
			getWeightGroupDialog().getShell().setAlpha(alpha);		
			
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setFocus();  // give focus back to the workbench window
	}
	public static ArrayList<RibbonButton> getRibbonButtonList(String buttonKey) {		
		// Creates and stores an empty list on first use, so each later call returns that same list
		// for callers to fill.
		if(ribbonButtonsMap.get(buttonKey) == null) {
			ArrayList<RibbonButton> ribbonButtons = new ArrayList<RibbonButton>();					
			ribbonButtonsMap.put(buttonKey, ribbonButtons);
		}
		
		return ribbonButtonsMap.get(buttonKey);
	}
	
	public static void delRibbonButtonList(String buttonKey) {
		// After this, the enable methods throw for the key until getRibbonButtonList registers a
		// new list.
		ribbonButtonsMap.remove(buttonKey);		
	}

	public static void setNewWindowRibbonEnable(boolean bFlag, String buttonKey) {
		// A false flag returns at once and changes nothing; the key's list must exist, or the
		// loops throw.
		if(!bFlag) return;
		
		// The first pass enables every button and its group.
		for(int i=0; i < ribbonButtonsMap.get(buttonKey).size(); i++) {			
			ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(true);
			ribbonButtonsMap.get(buttonKey).get(i).setEnabled(true);			
		}
		
		// The second pass matches upper-cased tab and button names, so matching ignores case; e.g.
		// a PLAN button named "Set Weight" contains "WEIGHT", so its group is set.
		for(int i=0; i < ribbonButtonsMap.get(buttonKey).size(); i++) {
			String tabName = ribbonButtonsMap.get(buttonKey).get(i).getParent().getParentTab().getName().toUpperCase();
			
			if("HOME".equals(tabName)||  "CODE".equals(tabName) ||
					"WINDOWS".equals(tabName) || "HELP".equals(tabName)) {
				ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);
				ribbonButtonsMap.get(buttonKey).get(i).redraw();
			}else if("PLAN".equals(tabName)) {
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("POD") >=0 || 
				   ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("FORCE") >=0 || 
				   ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("WEIGHT") >=0||
				   ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("BY LANE") >=0) {
					
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);	
				}	
			}else if("TOOL".equals(tabName)) {
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("REPLACE") >=0) {					
					ribbonButtonsMap.get(buttonKey).get(i).setEnabled(bFlag);
				}
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("SIMULATION") >=0) {					
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);
				}
			}else if("STABILITY".equals(tabName)) {
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("WATER") >=0) {
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);
				}
			}else if("OPTIMIZATION".equals(tabName)) {
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().toUpperCase().indexOf("PLAN") >=0) {
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);
				}
			}
		}		
	}
	/**
	 * Enables or disables the ribbon buttons registered under the key, depending on their tab.
	 * bFlag : true enables, false disables
	 * buttonKey : key of the button list
	 */
	public static void setRibbonGroupEnable(boolean bFlag, String buttonKey) {
		for(int i=0; i < ribbonButtonsMap.get(buttonKey).size(); i++) {
			String tabName = ribbonButtonsMap.get(buttonKey).get(i).getParent().getParentTab().getName().toUpperCase();
			
			if("HOME".equals(tabName)) {
				// Tab names are compared in upper case, but button names here are matched
				// case-sensitively. With bFlag true every HOME button is enabled; with false,
				// buttons containing both "Open" and "Plan", or "Set Lane Code", "Open Vessel" or
				// "Exit", keep their current state.
				if(((ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Open") < 0 ||
					 ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Plan") < 0 ) &&
					   ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Set Lane Code") < 0 &&
					   ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Exit") < 0 || bFlag) &&
					((ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Open") < 0 ||
					   ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Plan") < 0) &&
					   ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Open Vessel") < 0 &&
					   ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Exit") < 0 || bFlag)) {					
						ribbonButtonsMap.get(buttonKey).get(i).setEnabled(bFlag);					
				}
			}else if("HELP".equals(tabName)|| "REPORT".equals(tabName)||  "CODE".equals(tabName)
					|| "CEDITOR".equals(tabName) || "OPTIMIZATION".equals(tabName) || "CBF".equals(tabName)) {
				// These tabs are always enabled, whatever bFlag says.
				ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(true);
				ribbonButtonsMap.get(buttonKey).get(i).setEnabled(true);
			}else if("EDI".equals(tabName)) {
				// When disabling, EDI buttons whose names contain "Open" are left as they are.
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Open") < 0 || bFlag) {					
					ribbonButtonsMap.get(buttonKey).get(i).setEnabled(bFlag);
				}
			}else{			
				// && binds before ||, so a name with both "Set" and "Configuration", or any name
				// with "Run", is always disabled along with its group.
				if(ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Set")  >= 0 && ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Configuration")  >= 0 ||
						ribbonButtonsMap.get(buttonKey).get(i).getName().indexOf("Run") >= 0 ) {
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(false);
					ribbonButtonsMap.get(buttonKey).get(i).setEnabled(false);
				}else{
					// Every other button and its group simply follow bFlag.
					ribbonButtonsMap.get(buttonKey).get(i).getParent().setEnabled(bFlag);
					ribbonButtonsMap.get(buttonKey).get(i).setEnabled(bFlag);
				}
			}
		}		
	}
	
	/**
	 * Returns the RibbonShell registered under the given key,
	 * e.g. Activator.getRibbonShell(Activator.PrgName);
	 */
	public static RibbonShell getRibbonShell(String ribbonKey) {
		// Null when nothing is registered under the key.
		return ribbonShellMap.get(ribbonKey);	
	}
	public static void setRibbonShell(String ribbonKey, RibbonShell ribbonShell) {
		ribbonShellMap.put(ribbonKey, ribbonShell);		
	}
	public static void delRibbonShell(String ribbonKey) {
		ribbonShellMap.remove(ribbonKey);			
	}
	/**
	 * Returns the ribbon Control registered under the given key,
	 * e.g. Activator.getRibbonControl(Activator.PrgName);
	 */
	public static Control getRibbonControl(String ribbonKey) {
		// Null when nothing is registered under the key.
		return ribbonControllMap.get(ribbonKey);	
	}
	public static void setRibbonControl(String ribbonKey, Control ribbonControl) {
		ribbonControllMap.put(ribbonKey, ribbonControl);		
	}
	public static void delRibbonControl(String ribbonKey) {
		ribbonControllMap.remove(ribbonKey);			
	}
	
	/** List of shells opened as new windows
	 * */
	public static ArrayList<Shell> getShellList() {
		// Returns the live list, so callers add new window shells to it directly.
		return shellList;
	}
	/** Closes all new window shells that are not yet disposed and clears the list
	 * */
	public static void closeNewWindowShell() {
		// Disposed shells are skipped; clear then drops every entry, including those skipped.
		for(int i=0; i < shellList.size(); i++) {
			if(!shellList.get(i).isDisposed()) {
				shellList.get(i).close();
			}
		}
		shellList.clear();
	}
	
	public static void delShellFromList(final String ribbonKey, final Shell shell ) {
		// The key's main window shell is never removed from the list.
		if(isMainWindow(shell.handle,ribbonKey)){
			return;
		}
		// Walks from the end and removes the first entry that is the same object, not merely an
		// equal one.
		for(int i=shellList.size()-1; i >= 0; i--) {
			if(shell == shellList.get(i)) {
				shellList.remove(i);
				break;
			}
		}
	}
	
	/** 
	 * Returns the sub button ids
	 * */ 
	public static List<String> getSubButtonId() {
		return subButtonId;
	}
	
	/** 
	 * Sets the sub button ids; null sets the default ids.
	 * */ 
	public static void setSubButtonId(List<String> subButton) {
		if(subButton == null) {
			// Null installs a fixed default list held in a modifiable ArrayList.
			subButtonId = new ArrayList<String>(Arrays.asList("7.1.1","7.1.2","7.2.1",
																											"8.3.2","4.5.1",
																											"12.1.3","12.2.3","11.2.1","11.2.2",
																											"11.5.3"));
		} else {
			// Any other list is stored as given, so later changes to it by the caller show through
			// getSubButtonId.
			subButtonId = subButton;
		}
	}	
	
	// Quick Access ToolBar 
	public static void setQuickAccessToolbar(QuickAccessShellToolbar qat) {
		quickAccessToolbar = qat;
	}
	public static QuickAccessShellToolbar getQuickAccessToolbar() {		
		return quickAccessToolbar;
	}
	
	public static boolean isRestart() {
		// Plain flag; no code in this class sets or reads it except these two accessors.
		return restart;
	}
	
	public static void setRestart(boolean restart) {
		Activator.restart = restart;
	}

	public static boolean isUseOnlineMode() {
		// Defaults to false until setUseOnlineMode is called.
		return useOnlineMode;
	}

	public static void setUseOnlineMode(boolean useOnlineMode) {
		Activator.useOnlineMode = useOnlineMode;
	}
	
}
