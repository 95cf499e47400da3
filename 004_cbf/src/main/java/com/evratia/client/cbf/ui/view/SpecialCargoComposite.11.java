/*
 * Saves a CBF panel. First a booking-name lookup decides whether a new CBF must be set up through
 * NewCbfDialog or the data can be saved. When saving, a progress dialog runs a task that inserts
 * or updates the CBF header and sends one batch of volume rows built from the volume grid. It then
 * publishes a schedule indicator, checks eight special-cargo categories in order and inserts them.
 * Progress goes both to the dialog monitor and to a status-line monitor, and cancellation is
 * checked between steps. On failure, the label, flag, tab and toolbar fields are used to point the
 * user at the category that failed.
 */
package com.evratia.client.cbf.ui.view;
import com.evratia.client.cbf.ui.dialog.NewCbfDialog;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.VslSchedule;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Composite that holds the special-cargo tabs of a CBF editor and runs the full save that spans
 * the volume grid and every cargo category.
 */
public class SpecialCargoComposite extends Composite {
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);	

	/**
	 * Taken from the workbench when the object is built; every message box opened during the save
	 * is parented to this window.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * One label per special-cargo category; when a category fails, its label's image is changed to
	 * the matching "...1.png" icon from the widget plugin.
	 */
	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;
	
	/**
	 * Selection flags for the category tabs: btn2 through btn9 go with categories 0 through 7 in
	 * AllSave, and only btn2 starts out true; a failed category sets its own flag to true.
	 */
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	
	private CTabFolder tabFolder = null;
	private CbfEditorView cbfView = null;
	/**
	 * Holds the volume grid's item count, read when AllSave starts; -1 until then, and a value of
	 * 0 makes the save task only warn that there is no data.
	 */
	private int nCheck = -1;
	private ToolBar toolBar;

	/**
	 * Only calls the SWT parent constructor, so the view, tab folder, labels and toolbar keep
	 * their initial values here.
	 */
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Save All
	 * @param cbfBaseInfo 패널의 기본정보
	 */
	public synchronized void AllSave(final String cbfBaseInfo){
		// key is the panel's base description: a non-empty value triggers the base-information
		// update, and it is passed to every weight lookup.
		final String key = cbfBaseInfo;
		// Read on the calling thread before the progress task is built, so the task sees the row
		// count as it was when the save began.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		try{
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("bkgFcastNo", cbfView.getBkgFcastNo());
			// A null booking name means the CBF is not set up yet, so the dialog branch runs
			// instead of a save.
			String BkgNm = CbfManagerServer.getInstance().SelectBKG_NM(map);
			if(BkgNm == null){
			    OpenScheduleDomain scheduleDomain = cbfView.getOpenSchedule();
			    NewCbfDialog newCbfDialog = new NewCbfDialog(getShell(),true, scheduleDomain);
				// Both results of the dialog return without saving; the save itself happens only
				// on a later call, once the lookup returns a name.
				if((Boolean) newCbfDialog.open()) {
					return;
				}
				return;
			}else{
				final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
				// The task runs with fork=false at the bottom of the method, so its body,
				// including all grid reads and widget updates, runs on the thread that calls
				// progressDlg.run.
				final IRunnableWithProgress runnable = new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitorView) throws InvocationTargetException, InterruptedException {
						progressDlg.getShell().getDisplay().syncExec(new Runnable() {
							public void run() {
								// The total of 3 matches the three worked(1) calls: after the
								// volume step, after the special-cargo step and after the inserts.
								monitorView.beginTask("CBF Save All...", 3);
							}
						});
						try { Thread.sleep(10); } catch (InterruptedException e) { }
						// The status-line manager is looked up by the active window's toString
						// value; its progress monitor mirrors the dialog monitor for the whole
						// save.
						String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
						final IProgressMonitor monitor = Activator.getStatusLineManager(statusKey)
								.getProgressMonitor();
						monitor.beginTask("CBF Save All...", 3);
						
						try {
							if (nCheck != 0) {
								monitor.setTaskName("CBF Save All...");
								String BkgFcastNo = cbfView.getBkgFcastNo();
								
								// Header map for InsertCbf / UpdateCbfRemark, built from the open
								// schedule plus the current user and remark.
								HashMap<String,Object> map = new HashMap<String,Object>();
								OpenScheduleDomain Domain = cbfView.getOpenSchedule();
								map.put("vslCd",Domain.getVslCd());
								map.put("skdVoyNo",Domain.getSkdVoyNo());
								map.put("skdDirCd",Domain.getSkdDirCd());
								map.put("polCd",Domain.getPolCd());
								map.put("laneCd",Domain.getLaneCd());
								map.put("sysUser",Activator.getUSER());
								map.put("remark",Domain.getRemark());
								monitor.subTask("The volume data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable() {
									public void run() {
										monitorView.subTask("The volume data is saving...");
									}
								});
								try { Thread.sleep(10); } catch (InterruptedException e) { }
								Message(10,"The volume data is saving...");
		
								monitorView.worked(1);
								monitor.worked(1);
								// The dialog is run as non-cancelable, so a cancel request can
								// come from either monitor; both are checked and both are closed
								// before returning.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10,"CBF Saving was failed.");
									MessageHandler.openMessage(window,"CBF_SAVE_CBF Saving was failed.", "CBF Saving was failed.","WARN");
									monitor.done();
									monitorView.done();
			   	 	    	    	return;
								}
								try { Thread.sleep(10); } catch (InterruptedException e) { }
			   	 	    	   										
								/* 최초 저장시 */
								if (BkgFcastNo.trim().length() == 0) {
									BkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);
									Domain.setBkgFcastNo(BkgFcastNo);
									cbfView.setBkgFcastNo(BkgFcastNo);
									cbfView.setComposite_seek(Domain);
								}else{
									map.put("bkgFcastNo",BkgFcastNo);
									CbfManagerServer.getInstance().UpdateCbfRemark(map);
								}
								// Put again after the branch because only the update branch had
								// added it; InsertFcastNormal and the base-info update both need
								// it.
								map.put("bkgFcastNo",BkgFcastNo);
								// An empty base description skips updateCbfBaseInformation
								// entirely.
								if(!"".equals(key)){
									map.put("baseDesc",key);
									updateCbfBaseInformation(map); 
								}
								map.put("podCd",cbfView.volumeComposite.getPod()); 
								ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
								// Only the first entry that is exactly one space is replaced with
								// "X"; further blank entries stay as they are.
								int nIndex = aOpr.indexOf(" ");
								if (nIndex != -1)
									aOpr.set(nIndex, "X");
								map.put("operCd",cbfView.volumeComposite.getOperator()); //Operator
								CbfManagerServer.getInstance().InsertFcastNormal(map);
								
								// Cleared so the header keys (vessel, voyage, remark and so on)
								// are not carried into the volume rows.
								map.clear();
		
								/* Volume Saving */
								List<HashMap<String,Object>> cbfVolumeList = new ArrayList<HashMap<String,Object>>();
								HashMap<String,Object> ImsiMap = new HashMap<String,Object>();
								cbfView.volumeComposite.VolumeSave.clear();
								map.put("dvnCd","U");
								map.put("laneCd",Domain.getLaneCd());
								map.put("bkgFcastNo",BkgFcastNo);
								map.put("sysUser",Activator.getUSER());
								// dvnCd, laneCd, bkgFcastNo, sysUser and wgtGrp stay fixed for
								// every volume row; only the per-cell keys below are overwritten
								// each time.
								map.put("wgtGrp","A"); 
								
								GridItem[] volumeItems = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItems();
								GridItem parentItem = null;
		
								String totWgt = "";
								// The loop checks cancellation before each grid item, so a cancel
								// stops the save before any volume row reaches the server.
								for(int i=0;i<volumeItems.length;i++){
									try { Thread.sleep(10); } catch (InterruptedException e) { }
									if (monitor.isCanceled() || monitorView.isCanceled()) {
										ErrorMSG(10,"CBF Saving was failed.");
										MessageHandler.openMessage(window,"CBF_SAVE_CBF Saving was failed.", "CBF Saving was failed.","WARN");
										monitor.done();
										monitorView.done();
				   	 	    	    	return;
									}	
									
									parentItem = volumeItems[i].getParentItem();
									// Only child items are saved; top-level items have no parent
									// and are skipped, and each child's POD is taken from column 0
									// of its parent.
									if(parentItem != null){
										
										//HashMap items for DB Query 
										// OPR
										// POD
										// 20
										// FULL 
										// NORMAL
										map.put("cntrQty",volumeItems[i].getText(1));
										// A blank operator cell is sent as a single space rather
										// than an empty string.
										map.put("oprCd",(volumeItems[i].getText(0).trim().length()==0? " " : volumeItems[i].getText(0)));
										map.put("podCd",parentItem.getText(0).trim());
										map.put("cntrSzCd","2");
										map.put("fullMtyCd","F");
										map.put("cgoTpCd","N");
										// The weight for each row comes from getWeightFromList,
										// keyed by grid index, size code, full/empty code and the
										// base description.
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);

		                                // The working map is reused for all eight cells of an
		                                // item, so each entry is a clone taken right after the
		                                // cell is filled; without it every list element would be
		                                // the same map holding the last cell's values.
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);
										
										// Each child item gives eight rows: columns 1/2 for size
										// "2", 4/5 for "4", 7/8 for "H" and 10/11 for "L", each
										// pair full/normal then empty; columns 3, 6 and 9 are not
										// read. Three child items therefore give 24 rows.
										map.put("cntrQty",volumeItems[i].getText(2));
										map.put("cntrSzCd","2");
										map.put("fullMtyCd","E");
										map.put("cgoTpCd","EM");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);

		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);
		               
										
										//40
										// FULL 
										// NORMAL
										map.put("cntrQty",volumeItems[i].getText(4));
										map.put("cntrSzCd","4");
										map.put("fullMtyCd","F");
										map.put("cgoTpCd","N");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
										// EMPTY
										map.put("cntrQty",volumeItems[i].getText(5));
										map.put("cntrSzCd","4");
										map.put("fullMtyCd","E");
										map.put("cgoTpCd","EM");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
										
										// FULL 
										// NORMAL
										map.put("cntrQty",volumeItems[i].getText(7));
										map.put("cntrSzCd","H");
										map.put("fullMtyCd","F");
										map.put("cgoTpCd","N");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
										// EMPTY
										map.put("cntrQty",volumeItems[i].getText(8));
										map.put("cntrSzCd","H");
										map.put("fullMtyCd","E");
										map.put("cgoTpCd","EM");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
		                                
										// FULL 
										// NORMAL
										map.put("cntrQty",volumeItems[i].getText(10));
										map.put("cntrSzCd","L");
										map.put("fullMtyCd","F");
										map.put("cgoTpCd","N");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
										// EMPTY
										map.put("cntrQty",volumeItems[i].getText(11));
										map.put("cntrSzCd","L");
										map.put("fullMtyCd","E");
										map.put("cgoTpCd","EM");
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
										map.put("totWgt", totWgt);
		                                ImsiMap = (HashMap)map.clone();
		                                cbfVolumeList.add(ImsiMap);		                                
									}
								}
								
								// All volume rows go to the server in a single call, after the
								// whole grid has been read.
								CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);
									
								// After the volume rows are sent, the schedule and forecast number
								// are published through DataHelper; on the first save the code is
								// the number InsertCbf just returned.
								VslSchedule indicator = new VslSchedule();
								indicator.setLane(Domain.getLaneCd());
								indicator.setPort(Domain.getPolCd());
								indicator.setDirection(Domain.getSkdDirCd());
								indicator.setUser(Activator.getUSER());
								indicator.setVoyNo(Domain.getSkdVoyNo());
								indicator.setVslCode(Domain.getVslCd());
								indicator.setCode(Domain.getBkgFcastNo());
								indicator.setEta(getDate(Domain.getVpsEtaDt()));
								indicator.setEtd(getDate(Domain.getVpsEtdDt()));
								DataHelper.setIndicator(indicator);			
								
								monitor.subTask("The special cargo data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable() {
									public void run() {
										monitorView.subTask("The special cargo data is saving...");
									}
								});
								try { Thread.sleep(10); } catch (InterruptedException e) { }
								Message(10,"The special cargo data is saving...");
								monitor.worked(1);
								monitorView.worked(1);
								
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									monitor.done();
									monitorView.done();
			   	 	    	    	return;
								}
								try { Thread.sleep(10); } catch (InterruptedException e) { }
								// Categories 0 to 7 are checked in order and the first false
								// result stops the save. Each failure line closes both monitors,
								// shows an error titled with that category, resets colors, sets
								// that category's flag and label image, selects the tab with the
								// same index, and re-enables the save buttons and toolbar.
								if(SpecialCargoSave(0)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Reefer", "CBF Saving was failed.","ERROR"); ErrorMSG(0,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn2 = true; label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png")); tabFolder.setSelection(0); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(1)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Dangerous", "CBF Saving was failed.","ERROR"); ErrorMSG(1,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn3 = true; label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG1.png")); tabFolder.setSelection(1); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(2)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Awkward", "CBF Saving was failed.","ERROR"); ErrorMSG(2,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn4 = true; label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK1.png")); tabFolder.setSelection(2); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(3)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Break bulk", "CBF Saving was failed.","ERROR"); ErrorMSG(3,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn5 = true; label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB1.png")); tabFolder.setSelection(3); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(4)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Bundle", "CBF Saving was failed.","ERROR"); ErrorMSG(4,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn6 = true; label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN1.png")); tabFolder.setSelection(4); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(5)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Damage", "CBF Saving was failed.","ERROR"); ErrorMSG(5,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn7 = true; label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM1.png")); tabFolder.setSelection(5); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(6)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - Hanger", "CBF Saving was failed.","ERROR"); ErrorMSG(6,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn8 = true; label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG1.png")); tabFolder.setSelection(6); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
								if(SpecialCargoSave(7)==false) { monitor.done(); monitorView.done(); MessageHandler.openMessage(window,"CBF - H/I", "CBF Saving was failed.","ERROR"); ErrorMSG(7,"The special cargo data is saving... [ CBF Saving was failed. ]"); InitColor(); isClick_btn9 = true; label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI1.png")); tabFolder.setSelection(7); cbfView.toolBar_save.getItem(0).setEnabled(true); cbfView.toolBar_saveAs.getItem(0).setEnabled(true); toolBar.setVisible(true); return; }
		  							
								// Reached only when all eight checks pass; the trees are collapsed
								// before the inserts run.
								isBtnSave(false); //button control
		   	    	    	    	/* Collapse */
		   	    	    	    	cbfView.composite_cbf.collapseAll();
								
		   	    	    	    	cbfView.volumeComposite.collapseAll();
								
								// The else-if chain stops at the first insert that returns false,
								// so later categories are not attempted, and every failure gets
								// the same connection-error message.
								boolean isInsert = true;
								if(SpecialCargoInsert(0)==false)	isInsert = false;
								else if(SpecialCargoInsert(1)==false)	isInsert = false;
								else if(SpecialCargoInsert(2)==false)	isInsert = false;
								else if(SpecialCargoInsert(3)==false)	isInsert = false;
								else if(SpecialCargoInsert(4)==false)	isInsert = false;
								else if(SpecialCargoInsert(5)==false)	isInsert = false;
								else if(SpecialCargoInsert(6)==false)	isInsert = false;
								else if(SpecialCargoInsert(7)==false)	isInsert = false;
								// On insert failure the save buttons and toolbar are restored, but
								// the category tab and label are left as they were.
								if(isInsert == false){
									monitor.done();
									monitorView.done();
									MessageHandler.openMessage(window,"CBF", "Server connection error was occured.","ERROR");
									cbfView.toolBar_save.getItem(0).setEnabled(true);
									cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
									toolBar.setVisible(true);		   	 	    	    	
			   	 	    	    	return;
								}
								monitor.worked(1);
								monitorView.worked(1);
								
								// Success path: reports the upload, then restores both save
								// buttons and the toolbar before closing the monitors.
								Message(10,"CBF was uploaded into DB.");
								MessageHandler.openMessage(window,"Information", "CBF was saved.",	"INFO");
								cbfView.toolBar_save.getItem(0).setEnabled(true);
								cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
								toolBar.setVisible(true);
								monitor.done();
								monitorView.done();
								try { Thread.sleep(10); } catch (InterruptedException e) { }
								
								// These two checks run after the success message; a pending cancel
								// only adds a warning, because nothing is rolled back at this
								// point.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10,"CBF Saving was failed.");
									MessageHandler.openMessage(window,"CBF - CBF Saving was failed.", "CBF Saving was failed.","WARN");
									monitor.done();
									monitorView.done();
			   	 	    	    	return;
								}
								try { Thread.sleep(10); } catch (InterruptedException e) { }
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10,"CBF Saving was failed.");
									MessageHandler.openMessage(window,"CBF - CBF Saving was failed.", "CBF Saving was failed.","WARN");
								}
								monitor.done();
								monitorView.done();
							} else {
								
								// Shown when the volume grid had no items when the save began;
								// nothing is sent to the server.
								MessageHandler.openMessage(window,"CBF", "Data does not exist.",	"WARN");
							}	
						} catch (Exception e) {
						// Any exception from the server calls or grid reads ends up here: both
						// monitors are closed and the exception text is shown in the status
						// message and the warning box.
						monitor.done();
						monitorView.done();
						ErrorMSG(10,"CBF Saving was failed. - ["+e.toString()+"]");
						MessageHandler.openMessage(window,"CBF - CBF Saving was failed.", "CBF Saving was failed. - ["+e.toString()+"]",	"WARN");
					}
           	 	    }
				 };
				// progressDlg.run(false, false, ...) runs the task on the current thread with no
				// cancel button; wrapping it in syncExec makes that thread the display thread, so
				// the task's own syncExec calls run inline.
				getShell().getDisplay().syncExec((new Runnable() {
	       	 	    public void run() {
			            try {
			            	progressDlg.run(false, false, runnable);
			            } catch (InvocationTargetException e) {
			            	log.error(e);
			            } catch (InterruptedException e) {
			            	log.error(e);
			            }
	       	 	    }
	       	 	})); 
		 	}
			
        }catch(Exception e1){
        	// Catches failures before or around the dialog, such as the booking-name lookup; they
        	// are only logged and the user gets no message.
        	log.error(e1);
        }   
	}

}
