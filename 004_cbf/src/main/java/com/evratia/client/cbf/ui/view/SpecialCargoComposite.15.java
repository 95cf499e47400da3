/*
 * Saves the CBF shown in the owning editor view in one modal progress run. AllSaveAs reads the
 * open schedule and the volume grid from cbfView. It then calls CbfManagerServer to create the CBF
 * record (or update its remark), write the normal forecast, and write one record per size and
 * full/empty pair for each child grid row, and it passes a schedule indicator to DataHelper. Next
 * it runs SpecialCargoSave for categories 0 to 7 in order, stopping at the first false, and only
 * if all pass sends them through SpecialCargoInsert in the same order. Two progress monitors, the
 * dialog's and the workbench status line's, are advanced and finished together.
 */
package com.evratia.client.cbf.ui.view;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the special cargo category labels and tabs that AllSaveAs highlights when a category fails
 * to save.
 */
public class SpecialCargoComposite extends Composite {
	
	/**
	 * Only failures raised while launching the dialog are logged; failures inside the save are
	 * reported through message boxes instead.
	 */
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);

	/**
	 * Captured once when the composite is built, so message boxes open against the window that was
	 * active then, not at save time.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Category labels; on failure the label's image is swapped for its highlighted variant.
	 * Category order in AllSaveAs is rf 0, dg 1, ak 2, bb 3, bn 4, dm 5, hg 6, hi 7.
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
	 * When category k fails, flag isClick_btn(k+2) is set true after InitColor; for example a
	 * failure at category 3 sets isClick_btn5. Only btn2 starts true.
	 */
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	/**
	 * Tab index equals the category index passed to SpecialCargoSave, so setSelection(k) brings
	 * the failing category forward.
	 */
	private CTabFolder tabFolder = null;
	/**
	 * Must be assigned before AllSaveAs runs, because it is dereferenced there without a null
	 * check.
	 */
	private CbfEditorView cbfView = null;
	/**
	 * Stays -1 until AllSaveAs runs, then holds the volume grid's item count; zero ends the save
	 * with a "Data does not exist" warning before any server call.
	 */
	private int nCheck = -1;
	
	/**
	 * Only passes parent and style to Composite; the labels, tab folder and view stay null here.
	 */
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Synchronized on this composite, so a second call from another thread waits. The argument is
	 * passed unchanged to getWeightFromList for every volume record.
	 */
	public synchronized void AllSaveAs(String cbfBaseInfo) {
		final String key = cbfBaseInfo;
		
		// Counted before the dialog opens; the runnable reads this value to decide whether
		// anything is saved.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		try {

			// Created here but not opened until run is called below.
			final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
			
			final IRunnableWithProgress runnable = new IRunnableWithProgress() {
				// Executes on the UI thread because the dialog is run with fork set to false, so
				// the syncExec calls inside run inline.
				public void run(final IProgressMonitor monitorView) throws InvocationTargetException, InterruptedException {

					progressDlg.getShell().getDisplay().syncExec(new Runnable() {
						public void run() {
							// Three units of work: volume save, special cargo save, and special
							// cargo insert each call worked(1) on both monitors.
							monitorView.beginTask("CBF Save As...", 3);

						}
					});
					// Pauses 10 ms; an interrupt is swallowed and the save continues. The same
					// pattern recurs between the steps below.
					try {
						Thread.sleep(10);
					} catch (InterruptedException ex) {
					}
					
					// The status line monitor is looked up by the active window's toString() value
					// and is driven in step with monitorView.
					String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		        	IProgressMonitor monitor = Activator.getStatusLineManager(statusKey).getProgressMonitor();
					monitor.beginTask("CBF Save As...", 3);
					
					try {
						if(nCheck != 0){

							monitor.setTaskName("CBF Save As...");
							// A blank number means the CBF has not been stored yet; trim() needs
							// the value to be non-null.
							String BkgFcastNo = cbfView.getBkgFcastNo();
							// One map is reused throughout. It first carries the schedule keys,
							// then gains bkgFcastNo, podCd and operCd for the normal forecast, and
							// is cleared before the volume records are built.
							HashMap<String, Object> map = new HashMap<String, Object>();
				
							OpenScheduleDomain Domain = cbfView.getOpenSchedule();
							map.put("vslCd", Domain.getVslCd()); 
							map.put("skdVoyNo", Domain.getSkdVoyNo());
							map.put("skdDirCd", Domain.getSkdDirCd());
							map.put("polCd", Domain.getPolCd());
							map.put("laneCd", Domain.getLaneCd());
							map.put("sysUser", Activator.getUSER());

							monitor.subTask("The volume data is saving...");
							progressDlg.getShell().getDisplay().syncExec(new Runnable() {
								public void run() {
									monitorView.subTask("The volume data is saving...");
								}
							});	
							try {
								Thread.sleep(10);
							} catch (InterruptedException ex) {
							}
							// Index 10 marks messages that belong to no category; failures of
							// category k use k instead.
							SpecialCargoComposite.this.Message(10,"The volume data is saving...");
							monitorView.worked(1);
							monitor.worked(1);

							// First cancel check, made after the first unit of work and before any
							// server write.
							if (monitor.isCanceled() || monitorView.isCanceled()) {
								ErrorMSG(10, "CBF Saving was failed.");
								MessageHandler.openMessage(window, "CBF_SAVE_" +"CBF Saving was failed.", "CBF Saving was failed.", "WARN");
								monitor.done();
								monitorView.done();
								return;
							}

							try {
								Thread.sleep(10);
							} catch (InterruptedException ex) {
							}
				
							// Insert branch: the server returns the new number, which is stored on
							// the domain, on the view and in the seek composite.
							if (BkgFcastNo.trim().length() == 0) {
								BkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);
								Domain.setBkgFcastNo(BkgFcastNo);
								cbfView.setBkgFcastNo(BkgFcastNo);
								cbfView.setComposite_seek(Domain);
								
							} else {
								// Update branch: only the remark is sent, together with the
								// existing number.
								map.put("bkgFcastNo", BkgFcastNo);
								map.put("remark", Domain.getRemark());
								CbfManagerServer.getInstance().UpdateCbfRemark(map);
							}
							
							
							// Put again so that the insert branch's new number is also present for
							// the normal forecast.
							map.put("bkgFcastNo", BkgFcastNo);
							map.put("podCd", cbfView.volumeComposite.getPod());
							
							ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
							// indexOf finds only the first blank entry, so only that one becomes
							// X; for example [A, " ", " "] becomes [A, X, " "].
							int nIndex = aOpr.indexOf(" ");
							if(nIndex != -1) aOpr.set(nIndex, "X");
							map.put("operCd", cbfView.volumeComposite.getOperator());
							
							
							CbfManagerServer.getInstance().InsertFcastNormal(map);
							
				
							// Cleared so the schedule keys used above do not reach the volume
							// records. dvnCd, laneCd, bkgFcastNo, sysUser and wgtGrp then stay
							// fixed for every record.
							map.clear();
							List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
							HashMap<String, Object> ImsiMap = new HashMap<String, Object>();
							cbfView.volumeComposite.VolumeSave.clear();
							map.put("dvnCd", "U");
							map.put("laneCd", Domain.getLaneCd());
							map.put("bkgFcastNo", BkgFcastNo);
							map.put("sysUser", Activator.getUSER());
							map.put("wgtGrp", "A");
							// Holds both top-level and child rows; only child rows produce
							// records.
							GridItem[] items = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItems();
							GridItem gridItem = null;
							String totWgt = ""; 
							for (int i = 0; i < items.length; i++) {
								try {
									Thread.sleep(10);
								} catch (InterruptedException ex) {
								}

								
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10, "CBF Saving was failed.");
									MessageHandler.openMessage(window, "CBF_SAVE_" +"CBF Saving was failed.", "CBF Saving was failed.", "WARN");
									monitor.done();
									monitorView.done();
									return;
								}
				
				
								// A parent row supplies the POD from its column 0, and the child
								// row supplies the operator from its column 0.
								gridItem = items[i].getParentItem();
								if (gridItem != null) {
									// Each child row yields eight records, sizes 2, 4, H and L,
									// each full (F, N) and empty (E, EM), read from columns 1, 2,
									// 4, 5, 7, 8, 10 and 11; columns 3, 6 and 9 are not read.
									map.put("cntrQty", items[i].getText(1));
									// A blank operator is stored as a single space rather than an
									// empty string.
									map.put("oprCd", items[i].getText(0).trim().length() == 0 ? " " : items[i].getText(0));
									map.put("podCd", gridItem.getText(0).trim());
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									// The weight is looked up by row index i, size code,
									// full/empty code and the caller's key.
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									// Cloning is required because the map is mutated for the next
									// record; without it every list entry would be the same map
									// holding the last values. The clone is shallow, and its
									// values are Strings.
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
				
									map.put("cntrQty", items[i].getText(2));
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(4));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(5));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(7));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(8));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(10));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
									
									map.put("cntrQty", items[i].getText(11));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i, (String)map.get("cntrSzCd"), (String)map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>)map.clone();
									cbfVolumeList.add(ImsiMap);
								}
							}
				
							// All volume records are sent in one call; the list is empty if the
							// grid has no child rows.
							CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);
				
				
							VslSchedule indicator = new VslSchedule();
							indicator.setLane(Domain.getLaneCd());
							indicator.setPort(Domain.getPolCd());
							indicator.setDirection(Domain.getSkdDirCd());
							indicator.setUser(Activator.getUSER());
							indicator.setVoyNo(Domain.getSkdVoyNo());
							indicator.setVslCode(Domain.getVslCd());
				
							// In the insert branch this is the number just returned by the server.
							indicator.setCode(Domain.getBkgFcastNo());
							indicator.setEta(getDate(Domain.getVpsEtaDt()));
							indicator.setEtd(getDate(Domain.getVpsEtdDt()));
				
							// The indicator describes the saved schedule and is handed to
							// DataHelper before the special cargo steps.
							DataHelper.setIndicator(indicator);

							monitor.subTask("The special cargo data is saving...");
							progressDlg.getShell().getDisplay().syncExec(new Runnable() {
								public void run() {
									monitorView.subTask("The special cargo data is saving...");
								}
							});	
							try {
								Thread.sleep(10);
							} catch (InterruptedException ex) {
							}
							SpecialCargoComposite.this.Message(10,"The special cargo data is saving...");
							// Second unit of work, counted before the special cargo categories are
							// checked.
							monitor.worked(1);
							monitorView.worked(1);

							// Unlike the other cancel checks, this one returns without showing a
							// message.
							if (monitor.isCanceled() || monitorView.isCanceled()) {
								monitor.done();
								monitorView.done();
								return ;
							}
				
				
							try {
								Thread.sleep(10);
							} catch (InterruptedException ex) {
							}

							

							// Categories 0 to 7 run in order, and the first false stops the chain.
							// Its else branch finishes the monitors, shows the category-specific
							// error and highlights that category.
							if (SpecialCargoComposite.this.SpecialCargoSave(0)){
								if (SpecialCargoComposite.this.SpecialCargoSave(1)){
									if (SpecialCargoComposite.this.SpecialCargoSave(2)){
										if (SpecialCargoComposite.this.SpecialCargoSave(3)){
											if (SpecialCargoComposite.this.SpecialCargoSave(4)){
												if (SpecialCargoComposite.this.SpecialCargoSave(5)){
													if (SpecialCargoComposite.this.SpecialCargoSave(6)){
														if (SpecialCargoComposite.this.SpecialCargoSave(7)){
															
															// Reached only when all eight categories returned
															// true.
															SpecialCargoComposite.this.isBtnSave(false);
															
															cbfView.composite_cbf.collapseAll();
															cbfView.volumeComposite.collapseAll();
				
															// The else-if chain stops at the first failed
															// insert; the categories before it have already been
															// sent.
															boolean isInsert = true;
				
															if (!SpecialCargoComposite.this.SpecialCargoInsert(0)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(1)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(2)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(3)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(4)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(5)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(6)){
																isInsert = false; 
															}else if (!SpecialCargoComposite.this.SpecialCargoInsert(7)){
																isInsert = false; 
															}
				
															// An insert failure re-enables both Save and Save As
															// so the user can retry.
															if (!isInsert) {
																monitor.done();
																monitorView.done();
				
																MessageHandler.openMessage(window, "CBF", "Server connection error was occured.", "ERROR");
																cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
																cbfView.toolBar_saveAs.getItem(0).setEnabled(true);  //saveAs버튼활성화
																return;
															}
				
															monitor.worked(1);
															monitorView.worked(1);
				
															SpecialCargoComposite.this.Message(10,"CBF was uploaded into DB.");
															MessageHandler.openMessage(window, "Information", "CBF was saved.", "INFO");
															// After success, Save is disabled while Save As
															// keeps its current state.
															cbfView.toolBar_save.getItem(0).setEnabled(false);  //저장버튼비활성화
															monitor.done();
															monitorView.done();
				
															try {
																Thread.sleep(10);
															} catch (InterruptedException ex) {
															}
				
															// Checked after both monitors are already done; it
															// only shows a warning and returns.
															if (monitor.isCanceled() || monitorView.isCanceled()) {
																SpecialCargoComposite.this.ErrorMSG(10,"CBF Saving was failed.");
																MessageHandler.openMessage(window, "CBF - "  + "CBF Saving was failed.", "CBF Saving was failed.", "WARN");
																monitor.done();
																monitorView.done();
																return ;
															}
				
														}else{
															// Category 7 (H/I) failed.
															monitor.done();
															monitorView.done();
															
															MessageHandler.openMessage(window, "CBF - H/I", "CBF Saving was failed.", "ERROR");
															SpecialCargoComposite.this.ErrorMSG(7,"The special cargo data is saving... [ CBF Saving was failed. ]");
														
															
															// Resets the highlighting, then marks category 7
															// with flag btn9, the HI image and tab 7. This is
															// the only failure branch that also re-enables Save
															// As.
															SpecialCargoComposite.this.InitColor();
															SpecialCargoComposite.this.isClick_btn9 = true;
															SpecialCargoComposite.this.label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI1.png"));												tabFolder.setSelection(7);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
															cbfView.toolBar_saveAs.getItem(0).setEnabled(true);  //saveAs버튼활성화
															return;
														}
													}else{
														monitor.done();
														monitorView.done();
														
														MessageHandler.openMessage(window, "CBF - Hanger", "CBF Saving was failed.", "ERROR");
														SpecialCargoComposite.this.ErrorMSG(6,"The special cargo data is saving... [ CBF Saving was failed. ]");
													
														
														// Category 6: flag btn8, the HG image and tab 6;
														// only Save is re-enabled.
														SpecialCargoComposite.this.InitColor();
														SpecialCargoComposite.this.isClick_btn8 = true;
														SpecialCargoComposite.this.label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG1.png"));												tabFolder.setSelection(6);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
														return;
													}
												}else{
													monitor.done();
													monitorView.done();
													
													MessageHandler.openMessage(window, "CBF - Damage", "CBF Saving was failed.", "ERROR");
													SpecialCargoComposite.this.ErrorMSG(5,"The special cargo data is saving... [ CBF Saving was failed. ]");
												
													
													// Category 5: flag btn7, the DM image and tab 5.
													SpecialCargoComposite.this.InitColor();
													SpecialCargoComposite.this.isClick_btn7 = true;
													SpecialCargoComposite.this.label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM1.png"));												tabFolder.setSelection(5);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
													return;
												}
											}else{
												monitor.done();
												monitorView.done();
												
												MessageHandler.openMessage(window, "CBF - Bundle", "CBF Saving was failed.", "ERROR");
												SpecialCargoComposite.this.ErrorMSG(4,"The special cargo data is saving... [ CBF Saving was failed. ]");
											
												
												// Category 4: flag btn6, the BN image and tab 4.
												SpecialCargoComposite.this.InitColor();
												SpecialCargoComposite.this.isClick_btn6 = true;
												SpecialCargoComposite.this.label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN1.png"));												tabFolder.setSelection(4);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
												return;
											}
										}else{
											monitor.done();
											monitorView.done();
											
											MessageHandler.openMessage(window, "CBF - Break bulk", "CBF Saving was failed.", "ERROR");
											SpecialCargoComposite.this.ErrorMSG(3,"The special cargo data is saving... [ CBF Saving was failed. ]");
										
											
											// Category 3: flag btn5, the BB image and tab 3.
											SpecialCargoComposite.this.InitColor();
											SpecialCargoComposite.this.isClick_btn5 = true;
											SpecialCargoComposite.this.label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB1.png"));												tabFolder.setSelection(3);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
											return;
										}
									}else{
										monitor.done();
										monitorView.done();
										
										MessageHandler.openMessage(window, "CBF - Awkward", "CBF Saving was failed.", "ERROR");
										SpecialCargoComposite.this.ErrorMSG(2,"The special cargo data is saving... [ CBF Saving was failed. ]");
									
										
										// Category 2: flag btn4, the AK image and tab 2.
										SpecialCargoComposite.this.InitColor();
										SpecialCargoComposite.this.isClick_btn4 = true;
										SpecialCargoComposite.this.label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK1.png"));												tabFolder.setSelection(2);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
										return;
									}
								}else{
									monitor.done();
									monitorView.done();
									
									MessageHandler.openMessage(window, "CBF - Dangerous", "CBF Saving was failed.", "ERROR");
									SpecialCargoComposite.this.ErrorMSG(1,"The special cargo data is saving... [ CBF Saving was failed. ]");
								
									
									// Category 1: flag btn3, the DG image and tab 1.
									SpecialCargoComposite.this.InitColor();
									SpecialCargoComposite.this.isClick_btn3 = true;
									SpecialCargoComposite.this.label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG1.png"));												tabFolder.setSelection(1);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
									return;
								}
							}else{
								monitor.done();
								monitorView.done();
								
								MessageHandler.openMessage(window, "CBF - Reefer", "CBF Saving was failed.", "ERROR");
								SpecialCargoComposite.this.ErrorMSG(0,"The special cargo data is saving... [ CBF Saving was failed. ]");
							
								
								// Category 0: flag btn2, the RF image and tab 0.
								SpecialCargoComposite.this.InitColor();
								SpecialCargoComposite.this.isClick_btn2 = true;
								SpecialCargoComposite.this.label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));												tabFolder.setSelection(0);											cbfView.toolBar_save.getItem(0).setEnabled(true);  //저장버튼활성화
								return;
							}
						}else{

							// The grid was empty when counted, so nothing is sent and the monitors
							// are left as they are.
							MessageHandler.openMessage(window, "CBF", "Data does not exist.", "WARN");
							return ;
						}
					} catch (Exception e) {
						// Any exception thrown by the steps above, including server calls,
						// finishes both monitors and shows the exception's message; steps already
						// completed stay written.
						monitor.done();
						monitorView.done();
						
						ErrorMSG(10, "CBF Saving was failed.");
						MessageHandler.openMessage(window, "CBF - "+"CBF Saving was failed.", e.getMessage(), "WARN");
						return;
					}
					
					try {
						Thread.sleep(10);
					} catch (InterruptedException ex) {
					}

					// Reached only on the full-success path, because every other path inside the
					// try returns.
					if (monitor.isCanceled() || monitorView.isCanceled()) {
						ErrorMSG(10, "CBF Saving was failed.");
						MessageHandler.openMessage(window, "CBF - "+"CBF Saving was failed.", "CBF Saving was failed.", "WARN");
						monitor.done();
						monitorView.done();
						return;
					}
				
					monitor.done();
					monitorView.done();
				}
			};

			// The dialog runs on the display thread, with fork false and cancelable false; if the
			// caller is already on that thread, syncExec runs this inline.
			getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						progressDlg.run(false, false, runnable);
					} catch (InvocationTargetException e) {
						// Failures of the dialog run are only logged; the user sees no message for
						// them.
						log.error(e);
					} catch (InterruptedException e) {
						log.error(e);
					}
				}
			});

		} catch (Exception e1) {
			// Failures while creating or launching the dialog are only logged.
			log.error(e1);
		}
	}

}
