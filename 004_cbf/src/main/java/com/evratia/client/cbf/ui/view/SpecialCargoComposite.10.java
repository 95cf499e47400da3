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
 * @desc Special Cargo
 */
public class SpecialCargoComposite extends Composite {

	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	/**
	 * The window active when this composite is built; every message of the save goes to it, and it
	 * is null if no window was active then.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
	.getActiveWorkbenchWindow();

	/**
	 * Field order differs from category order: awkward is category 2 and break bulk category 3.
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
	 * Flag n is category n minus 2; only the reefer flag starts set.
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

	CbfEditorView cbfView = null;
	/**
	 * -1 until the first save; overwritten with the volume row count on each call.
	 */
	private int nCheck = -1;

	private ToolBar toolBar;

	/**
	 * Saves the header, operators, volume rows and the eight special cargo categories in that
	 * order. cbfBaseInfo is the base description; an empty string skips that update.
	 */
	public synchronized void AllSave(final String cbfBaseInfo) {
		
		String key = cbfBaseInfo;
		
		// Read before the runnable is built; zero rows means nothing is saved and only a warning
		// is shown.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid()
					.getItemCount();

		try {

			// Check Basis Information
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bkgFcastNo", cbfView.getBkgFcastNo());
			String BkgNm = CbfManagerServer.getInstance().SelectBKG_NM(map);
			// Without a stored BKG_NM no save runs in this call; the dialog is shown instead,
			// whatever it returns.
			if (BkgNm == null) {
				OpenScheduleDomain scheduleDomain = cbfView.getOpenSchedule();
				final NewCbfDialog newCbfDialog = new NewCbfDialog(getShell(),true, scheduleDomain);
				if ((Boolean) newCbfDialog.open() == true) return;
			} else {
				final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
				IRunnableWithProgress runnable = new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitorView)
							throws InvocationTargetException,
							InterruptedException {

						// Both monitors count three units: volume, special cargo and the final
						// step, each marked with worked(1).
						progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
							public void run() {
								monitorView.beginTask("",3);
							}
						});
						// Any interrupt during the pause is dropped and the save continues.
						try { Thread.sleep(10);	} catch (InterruptedException e) { }

						// -------------------------------------------------------------------
						String statusKey=PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
						// A second monitor on the status line, keyed by the active window's
						// string; both are updated together and a cancel on either stops the save.
						IProgressMonitor monitor=Activator.getStatusLineManager(statusKey).getProgressMonitor();			   

						monitor.beginTask("CBF Save All...", 3);


						try {
							if (nCheck != 0) {

								monitor.setTaskName("CBF Save All...");
								String BkgFcastNo = cbfView.getBkgFcastNo();
								HashMap<String, Object> map = new HashMap<String, Object>();
								OpenScheduleDomain Domain = cbfView.getOpenSchedule();

								map.put("vslCd", Domain.getVslCd());
								map.put("skdVoyNo", Domain.getSkdVoyNo());
								map.put("skdDirCd", Domain.getSkdDirCd());
								map.put("polCd", Domain.getPolCd());
								map.put("laneCd", Domain.getLaneCd());
								map.put("sysUser", Activator.getUSER());
								map.put("remark", Domain.getRemark());


								monitor.subTask("The volume data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
									public void run() {
										monitorView.subTask("The volume data is saving...");
									}
								});
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								// 10 is used for messages not tied to one category; 0 to 7 name
								// the failing category.
								Message(10, "The volume data is saving...");

								monitorView.worked(1);
								monitor.worked(1);

								// Checked before any server write of this step, so a cancel here
								// leaves the stored CBF unchanged.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10, "CBF Saving was failed.");
									MessageHandler.openMessage(window,
										"CBF" + "_SAVE_"
										+ "CBF Saving was failed.", "CBF Saving was failed.",
										"WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								try { Thread.sleep(10);	} catch (InterruptedException e) { }

								// Insert
								if (BkgFcastNo.trim().length() == 0) {
									BkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);

									Domain.setBkgFcastNo(BkgFcastNo);
									cbfView.setBkgFcastNo(BkgFcastNo);
									// Set Basis Information
									cbfView.setComposite_seek(Domain);
								}
								// Update Remark Information
								else {
									map.put("bkgFcastNo", BkgFcastNo);
									CbfManagerServer.getInstance().UpdateCbfRemark(map);
								}

								// Both branches need the number in the map from here on; the
								// insert branch did not put it.
								map.put("bkgFcastNo",BkgFcastNo);

								// An empty key skips the base information update. A null key is
								// not equal to "" and also reaches the update.
								if(!"".equals(key)) {
									map.put("baseDesc",key);
									updateCbfBaseInformation(map);
								}

								map.put("podCd", cbfView.volumeComposite.getPod());
								ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
								// indexOf finds only the first single-space entry, so only that
								// one becomes "X".
								int nIndex = aOpr.indexOf(" ");
								if (nIndex != -1) aOpr.set(nIndex, "X");
								map.put("operCd", cbfView.volumeComposite.getOperator());
								CbfManagerServer.getInstance().InsertFcastNormal(map);

								// Clear the header keys (vessel, voyage, remark, operator and so
								// on) so they do not travel into every volume record; only the
								// keys put below are sent.
								map.clear();
								// Volume rows
								List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
								HashMap<String, Object> ImsiMap = new HashMap<String, Object>();
								cbfView.volumeComposite.VolumeSave.clear();
								map.put("dvnCd", "U");
								map.put("laneCd", Domain.getLaneCd());
								map.put("bkgFcastNo", BkgFcastNo);
								map.put("sysUser", Activator.getUSER());
								map.put("wgtGrp", "A");
								GridItem[] volumeItems = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItems();
								GridItem parentItem = null;
								String totWgt = "";
								for ( int i=0; i<volumeItems.length; i++) {

									try { Thread.sleep(10);	} catch (InterruptedException e) { }
									// Volume rows are sent only after the loop, so a cancel here
									// sends none of them, though the header and operators are
									// already written.
									if (monitor.isCanceled() || monitorView.isCanceled()) {
										ErrorMSG(10, "CBF Saving was failed.");
										MessageHandler.openMessage(window,
											"CBF" + "_SAVE_"
											+ "CBF Saving was failed.", "CBF Saving was failed.",
											"WARN");
										monitor.done();
										monitorView.done();
										return;
									}

									parentItem = volumeItems[i].getParentItem();
									// Only child items are volume rows; top-level items are
									// skipped and only give the POD through their first column.
									// Each child yields eight records from columns 1, 2, 4, 5, 7,
									// 8, 10 and 11, so three child rows send 24 records. Columns
									// 3, 6 and 9 are not read.
									if (parentItem != null) {

										map.put("cntrQty", volumeItems[i].getText(1));
										// A blank operator is stored as a single space, the same
										// convention replaced with "X" above.
										map.put("oprCd", volumeItems[i].getText(0).trim().length() == 0 ? " " : volumeItems[i].getText(0));
										map.put("podCd", parentItem.getText(0).trim());
										map.put("cntrSzCd", "2");
										map.put("fullMtyCd",	"F");
										map.put("cgoTpCd", "N");

										// i indexes the full item array, parent items included.
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										// The map is reused for every record, so each record must
										// be a clone; without it every list entry would be the
										// same map holding the last values written (size L,
										// empty). A shallow clone is enough because the values put
										// here are Strings.
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 20 feet Empty
										map.put("cntrQty", volumeItems[i].getText(2));
										map.put("cntrSzCd",	"2");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 40 feet Full
										map.put("cntrQty", volumeItems[i].getText(4));
										map.put("cntrSzCd",	"4");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 40 feet Empty
										map.put("cntrQty", volumeItems[i].getText(5));
										map.put("cntrSzCd",	"4");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size H Full
										map.put("cntrQty", volumeItems[i].getText(7));
										map.put("cntrSzCd",	"H");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size H Empty
										map.put("cntrQty", volumeItems[i].getText(8));
										map.put("cntrSzCd",	"H");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size L Full
										map.put("cntrQty", volumeItems[i].getText(10));
										map.put("cntrSzCd",	"L");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size L Empty
										map.put("cntrQty", volumeItems[i].getText(11));
										map.put("cntrSzCd",	"L");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);
									}
								}

								// All volume records go to the server in one call.
								CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);

								VslSchedule indicator = new VslSchedule();
								indicator.setLane(Domain.getLaneCd());
								indicator.setPort(Domain.getPolCd());
								indicator.setDirection(Domain.getSkdDirCd());
								indicator.setUser(Activator.getUSER());
								indicator.setVoyNo(Domain.getSkdVoyNo());
								indicator.setVslCode(Domain.getVslCd());
								// For a new CBF this reads the number set on the domain after the
								// insert.
								indicator.setCode(Domain.getBkgFcastNo());
								indicator.setEta(getDate(Domain.getVpsEtaDt()));
								indicator.setEtd(getDate(Domain.getVpsEtdDt()));
								DataHelper.setIndicator(indicator);

								// ----------------------------------------------------------------------------------------------------------
								monitor.subTask("The special cargo data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
									public void run() {
										monitorView.subTask("The special cargo data is saving...");
									}
								});
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								Message(10, "The special cargo data is saving...");
								monitor.worked(1);
								monitorView.worked(1);

								// Returns with no message and leaves the volume data already
								// stored.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									monitor.done();
									monitorView.done();
									return;
								}

								// The eight special cargo categories are checked in a fixed order:
								// 0 reefer, 1 dangerous, 2 awkward, 3 break bulk, 4 bundle, 5
								// damage, 6 hanger, 7 H/I. The first failure stops the chain and
								// selects the tab with the same index, so a failure in 3 selects
								// tab 3.
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								
								
								// Reefer Cargo
								if (SpecialCargoSave(0)) {
									// Dangerous Cargo
									if (SpecialCargoSave(1)) {
										// Awkward Cargo
										if (SpecialCargoSave(2)) {
											// Break bulk Cargo
											if (SpecialCargoSave(3)) {
												// Bundle Cargo
												if (SpecialCargoSave(4)) {
													// Damage Cargo
													if (SpecialCargoSave(5)) {
														// Hanger Cargo
														if (SpecialCargoSave(6)) {
															// H/I Cargo
															if (SpecialCargoSave(7)) {

																isBtnSave(false);
																// Tab Folder TreeItem Collapse
																cbfView.composite_cbf.collapseAll();
																cbfView.volumeComposite.collapseAll();

																// The inserts run only after all eight save checks
																// have passed, in the same order 0 to 7, and stop at
																// the first failure. Any failure gives the same
																// server error message without naming the category,
																// and the volume rows stored above are kept.
																boolean isInsert = true;
																if (!SpecialCargoInsert(0)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(1)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(2)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(3)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(4)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(5)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(6)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(7)) {
																	isInsert = false;
																}
																if (isInsert == false) {
																	monitor.done();
																	monitorView.done();
																	MessageHandler.openMessage(window, "CBF","Server connection error was occured.",	"ERROR");
																	// Save and save-as are enabled again and the toolbar
																	// shown before returning.
																	cbfView.toolBar_save.getItem(0).setEnabled(true);
																	cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																	toolBar.setVisible(true);
																	return;
																} else {

																	monitor.worked(1);
																	monitorView.worked(1);
																	Message(10,
																			"CBF was uploaded into DB.");
																	MessageHandler
																			.openMessage(
																					window,
																					"Information",
																					"CBF was saved.",
																					"INFO");
																	cbfView.toolBar_save.getItem(0).setEnabled(true);
																	cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																	toolBar.setVisible(true);

																	monitor.done();
																	monitorView.done();
																	
																	try { Thread.sleep(10);	} catch (InterruptedException e) { }
																	
																	if (monitor.isCanceled() || monitorView.isCanceled()) {
																		ErrorMSG(10, "CBF Saving was failed.");
																		MessageHandler.openMessage(window,
																				"CBF - CBF Saving was failed.", "CBF Saving was failed.",
																						"WARN");
																		monitor.done();
																		monitorView.done();
																		return;
																	}

																}
															} else {

																monitor.done();
																monitorView.done();
																MessageHandler.openMessage(						   // H/I cargo message.
																	window, "CBF - H/I",
																	"CBF Saving was failed.", "ERROR");
																ErrorMSG(7, "The special cargo data is saving... [ CBF Saving was failed. ]");
																// The failed category's flag and highlighted image
																// are set after InitColor, so InitColor cannot undo
																// them.
																InitColor();
																// The flag numbers run two above the category index:
																// category 7 uses isClick_btn9, category 0 uses
																// isClick_btn2.
																isClick_btn9 = true;
																label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_HI1.png"));
																tabFolder.setSelection(7);	// tabFolder focus.
																cbfView.toolBar_save.getItem(0).setEnabled(true);
																cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																toolBar.setVisible(true);
																return;
															}
														} else {
															monitor.done();
															monitorView.done();
															MessageHandler.openMessage(				 // Hanger cargo message.
																window, "CBF - Hanger",
																"CBF Saving was failed.", "ERROR");
															ErrorMSG(6, "The special cargo data is saving... [ CBF Saving was failed. ]");
															InitColor();
															isClick_btn8 = true;
															label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_HG1.png"));
															tabFolder.setSelection(6);	// tabFolder focus.
															cbfView.toolBar_save.getItem(0).setEnabled(true);
															cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
															toolBar.setVisible(true);
															return;
														}
													} else {
														monitor.done();
														monitorView.done();
														MessageHandler.openMessage(					   // Damage cargo message.
																window, "CBF - Damage",
																"CBF Saving was failed.", "ERROR");
														ErrorMSG(5, "The special cargo data is saving... [ CBF Saving was failed. ]");
														InitColor();
														isClick_btn7 = true;
														label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_DM1.png"));
														tabFolder.setSelection(5);	// tabFolder focus.
														cbfView.toolBar_save.getItem(0).setEnabled(true);
														cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
														toolBar.setVisible(true);
														return;
													}
												} else {
													monitor.done();
													monitorView.done();
													MessageHandler.openMessage(						 // Bundle cargo message.
															window, "CBF - Bundle",
															"CBF Saving was failed.", "ERROR");
													ErrorMSG(4, "The special cargo data is saving... [ CBF Saving was failed. ]");
													InitColor();
													isClick_btn6 = true;
													label_bn
															.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_BN1.png"));
													tabFolder.setSelection(4);		// tabFolder focus.
													cbfView.toolBar_save.getItem(0).setEnabled(true);
													cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
													toolBar.setVisible(true);
													return;
												}
											} else {
												monitor.done();
												monitorView.done();
												MessageHandler.openMessage(							 // Break bulk cargo message.
														window, "CBF - Break bulk",
														"CBF Saving was failed.", "ERROR");
												ErrorMSG(3, "The special cargo data is saving... [ CBF Saving was failed. ]");
												InitColor();
												isClick_btn5 = true;
												label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_BB1.png"));
												tabFolder.setSelection(3);		// tabFolder focus.
												cbfView.toolBar_save.getItem(0).setEnabled(true);
												cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
												toolBar.setVisible(true);
												return;
											}
										} else {
											monitor.done();
											monitorView.done();
											MessageHandler.openMessage(								// Awkward cargo message.
													window, "CBF - Awkward",
													"CBF Saving was failed.", "ERROR");
											ErrorMSG(2, "The special cargo data is saving... [ CBF Saving was failed. ]");
											InitColor();
											isClick_btn4 = true;
											label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_AK1.png"));
											tabFolder.setSelection(2);		// tabFolder focus.
											cbfView.toolBar_save.getItem(0).setEnabled(true);
											cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
											toolBar.setVisible(true);
											return;
										}
									} else {
										monitor.done();
										monitorView.done();
										// Dangerous cargo message.
										MessageHandler.openMessage(
												window, "CBF - Dangerous",
												"CBF Saving was failed.", "ERROR");
										ErrorMSG(1, "The special cargo data is saving... [ CBF Saving was failed. ]");
										InitColor();
										isClick_btn3 = true;
										label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_DG1.png"));
										tabFolder.setSelection(1);				// tabFolder focus.
										cbfView.toolBar_save.getItem(0).setEnabled(true);
										cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
										toolBar.setVisible(true);
										return;
									}
								} else {
									monitor.done();
									monitorView.done();
									MessageHandler.openMessage(window,
											"CBF - Reefer",
											"CBF Saving was failed.", "ERROR");
									ErrorMSG(0, "The special cargo data is saving... [ CBF Saving was failed. ]");
									InitColor();
									isClick_btn2 = true;
									label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_RF1.png"));
									tabFolder.setSelection(0);					// tabFolder focus.
									cbfView.toolBar_save.getItem(0).setEnabled(true);
									cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
									toolBar.setVisible(true);
									return;
								}

							} else {

								// Volume Data is not exist.
								MessageHandler.openMessage(window, "CBF",
										"Data does not exist.", "WARN");
								return;
							}
						} catch (Exception e) {
							monitor.done();
							monitorView.done();
							ErrorMSG(10,"CBF Saving was failed. - [" + e.toString()+ "]");
							MessageHandler.openMessage(
								window, "CBF - CBF Saving was failed.",
								"CBF Saving was failed. - [" + e.toString()
										+ "]", "WARN");
							return;
						}
						
						// Reached only after a successful save; every other path returns earlier.
						try { Thread.sleep(10);	} catch (InterruptedException e) { }
						if (monitor.isCanceled() || monitorView.isCanceled()) {
							ErrorMSG(10, "CBF Saving was failed.");
							MessageHandler.openMessage(window,
								"CBF - CBF Saving was failed.", "CBF Saving was failed.",
								"WARN");
							monitor.done();
							monitorView.done();
						} else {
							monitor.done();
							monitorView.done();
						}
						
					}
				}; 
				getShell().getDisplay().syncExec(new Runnable() {
					public void run() {
						try {
							// false runs the runnable on the UI thread, so the syncExec calls
							// inside it run at once; true lets the dialog offer Cancel. Failures
							// inside the runnable are caught there, so these catches see only what
							// escapes it.
							progressDlg.run(
									false,true, runnable);
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e1) {
			// Catches failures of the BKG_NM lookup and the dialog, and logs only.
			log.error(e1);
		}

	}// end AllSave
}
