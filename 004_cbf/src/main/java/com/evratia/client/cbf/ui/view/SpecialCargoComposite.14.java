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
 * Panel of special cargo tabs. Each label's image and its isClick flag mark one cargo type, and a
 * failed save switches to that type's tab.
 */
public class SpecialCargoComposite extends Composite {

	/**
	 * Only the exceptions that reach the outer handlers of AllSaveAs are logged here.
	 */
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);	
	/**
	 * The window is taken once, when the composite is built, and every message box opened by the
	 * save uses it.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
	
	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;
	
	/**
	 * isClick_btn2 to isClick_btn9 follow label_rf to label_hi and tab indexes 0 to 7. Only the
	 * reefer flag starts set.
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
	 * Volume grid row count taken at the start of a save. -1 means no save has run yet, and 0
	 * stops the save with a warning.
	 */
	private int nCheck = -1;
	
	/* 전체를 한번에 저장 수정 할 경우 전체를 다 저장  */
	
	public synchronized void AllSaveAs(final String cbfBaseInfo){
		
		// Saves the whole CBF in order: base record, operators, volume rows, indicator, the eight
		// special cargo saves, then the eight special cargo inserts. The count is read here, on
		// the calling thread, before the forked runnable starts, because the runnable does not
		// touch the grid count itself.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		
		try {
			
			final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
			
			final IRunnableWithProgress runnable = new IRunnableWithProgress() {
				
				public void run(final IProgressMonitor monitorView) throws InvocationTargetException ,
						InterruptedException {
					
					// The runnable runs off the UI thread, so calls on the dialog monitor go
					// through syncExec. Both monitors get 3 units: one after the volume step
					// starts, one before the special cargo step, and one after the inserts
					// succeed.
					progressDlg.getShell().getDisplay().syncExec(new Runnable() {
						public void run() {
							monitorView.beginTask(
									"CBF Save As...", 3);
						}
					});
					// An interrupt during these short pauses is swallowed, so it never stops the
					// save. Only the cancel flag of either monitor does.
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}

					String statusKey = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().toString();
					// The status line monitor is tracked alongside the dialog's monitor. Every
					// cancel check looks at both, and every exit path calls done() on both.
					IProgressMonitor monitor = Activator
							.getStatusLineManager(statusKey)
							.getProgressMonitor();
					monitor.beginTask("CBF Save As...", 3);

					try {
						if (nCheck != 0) {

							// CBF Base 정보 저장
							monitor.setTaskName("CBF Save As...");

							String BkgFcastNo = cbfView.getBkgFcastNo();

							HashMap<String, Object> map = new HashMap<String, Object>();

							OpenScheduleDomain Domain = cbfView.getOpenSchedule();

							map.put("vslCd", Domain.getVslCd());
							map.put("skdVoyNo", Domain.getSkdVoyNo());
							map.put("skdDirCd", Domain.getSkdDirCd());
							map.put("polCd", Domain.getPolCd());
							map.put("laneCd", Domain.getLaneCd());
							map.put("sysUser", Activator.getUSER());

							monitor.subTask("The volume data is saving...");
							progressDlg.getShell().getDisplay()
									.syncExec(new Runnable() {
										public void run() {
											monitorView
													.subTask(
															"The volume data is saving...");
										}
									});
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							Message(10, "The volume data is saving...");

							// -- progress monitor
							monitorView.worked(1);
							monitor.worked(1);

							// -- is cancel
							if (monitor.isCanceled()
									|| monitorView
											.isCanceled()) {
								ErrorMSG(10, "CBF Saving was failed.");
								MessageHandler
										.openMessage(
												window,
												"CBF_SAVE_CBF Saving was failed.",
												"CBF Saving was failed.",
												"WARN");
								monitor.done();
								monitorView.done();
								return;
							}
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}

							// A blank forecast number means the CBF is new. The number returned by
							// the insert is pushed into the domain and the view, so the volume
							// rows and the indicator below use it. An existing CBF only gets its
							// remark updated.
							if (BkgFcastNo.trim().length() == 0) {
								BkgFcastNo = CbfManagerServer.getInstance()
										.InsertCbf(map);
								Domain.setBkgFcastNo(BkgFcastNo);
								cbfView.setBkgFcastNo(BkgFcastNo);
								cbfView.setComposite_seek(Domain);
							} else {
								CbfManagerServer.getInstance().UpdateCbfRemark(
										map);
							}

							map.put("bkgFcastNo", BkgFcastNo);
							map.put("podCd", cbfView.volumeComposite.getPod());

							ArrayList<String> aOpr = cbfView.volumeComposite
									.getOperator();
							// Only the first operator entry equal to a single space is replaced
							// with "X".
							int nIndex = aOpr.indexOf(" ");

							if (nIndex != -1) {
								aOpr.set(nIndex, "X");
							}
							map.put("operCd",
									cbfView.volumeComposite.getOperator());
							CbfManagerServer.getInstance().InsertFcastNormal(
									map);

							// The map is reused for volume rows. Clearing it drops the vessel,
							// voyage, direction and POL keys that the header calls needed.
							map.clear();

							// 볼륨 데이터 저장
							List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();

							HashMap<String, Object> ImsiMap = new HashMap<String, Object>();
							cbfView.volumeComposite.VolumeSave.clear();

							map.put("dvnCd", "U");
							map.put("laneCd", Domain.getLaneCd());
							map.put("bkgFcastNo", BkgFcastNo);
							map.put("sysUser", Activator.getUSER());
							map.put("wgtGrp", "A");

							String totWgt = "";
							String key = cbfBaseInfo;

							// Parent grid items are POD groups and children are operator rows.
							// Only children produce volume rows, taking their POD from the
							// parent's first column.
							GridItem[] items = cbfView.volumeComposite.gridTableViewer_volume
									.getGrid().getItems();
							GridItem item_Parent = null;

							for (int i = 0; i < items.length; i++) {

								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
								}

								// -- is cancel
								if (monitor.isCanceled()
										|| monitorView
												.isCanceled()) {
									ErrorMSG(10, "CBF Saving was failed.");
									MessageHandler
											.openMessage(
													window,
													"CBF_SAVE_CBF Saving was failed.",
													"CBF Saving was failed.",
													"WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								// getWeightFromList gets the grid index i. That index also counts
								// the parent rows.
								item_Parent = items[i].getParentItem();

								if (item_Parent != null) {

									// Each child row yields eight entries from columns 1,2 (size
									// 2), 4,5 (size 4), 7,8 (H) and 10,11 (L). In each pair the
									// first column is full (F, type N) and the second is empty (E,
									// type EM). Example: 2 PODs with 3 operators each give 6
									// children and 48 entries. Columns 3, 6 and 9 are never read.
									map.put("cntrQty", items[i].getText(1));
									// A blank operator cell is sent as a single space, not as an
									// empty string.
									map.put(
											"oprCd",
											items[i].getText(0).trim().length() == 0 ? " "
													: items[i].getText(0));
									map.put("podCd", item_Parent.getText(0)
											.trim());
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									// A clone is stored because the same map is overwritten for
									// the next entry. The values are immutable strings, so a
									// shallow copy is enough.
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(2));
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(4));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(5));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(7));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(8));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(10));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(11));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

								}

							}
							
							// All volume entries go to the server in one call after the loop. If
							// the user cancels during the loop, nothing from the loop has been
							// sent.
							CbfManagerServer.getInstance().CbfVolumeList(
									cbfVolumeList);
							
							
							// --------------------------
							// Indicator
							// --------------------------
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

							// -- 2. 특수화물 저장
							monitor.subTask("The special cargo data is saving...");
							progressDlg.getShell().getDisplay()
									.syncExec(new Runnable() {
										public void run() {
											monitorView
													.subTask(
															"The special cargo data is saving...");
										}
									});
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							Message(10, "The special cargo data is saving...");

							// -- progress monitor
							monitor.worked(1);
							monitorView.worked(1);

							// -- is cancel
							if (monitor.isCanceled()
									|| monitorView
											.isCanceled()) {
								ErrorMSG(10, "CBF Saving was failed.");
								MessageHandler
										.openMessage(
												window,
												"CBF_SAVE_CBF Saving was failed.",
												"CBF Saving was failed.",
												"WARN");
								monitor.done();
								monitorView.done();
								return;
							}
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}

							// The eight special cargo saves run in tab order 0 to 7: reefer,
							// dangerous, awkward, break bulk, bundle, damage, hanger and H/I. The
							// first one that fails stops the chain. Its branch passes the same
							// index to ErrorMSG, highlights that type's label, selects that tab
							// and re-enables Save.
							if (SpecialCargoSave(0)) {

								if (SpecialCargoSave(1)) {

									if (SpecialCargoSave(2)) {

										if (SpecialCargoSave(3)) {

											if (SpecialCargoSave(4)) {

												if (SpecialCargoSave(5)) {

													if (SpecialCargoSave(6)) {

														if (SpecialCargoSave(7)) {

															// Saving is turned off and both trees are collapsed
															// only after all eight saves have succeeded.
															isBtnSave(false);

															cbfView.composite_cbf
																	.collapseAll();
															cbfView.volumeComposite
																	.collapseAll();

															// The inserts run only after every save has passed,
															// and also stop at the first failure. A failure here
															// is reported as a server connection error.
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

															if (!isInsert) {
																monitor.done();
																monitorView
																		.done();
																MessageHandler
																		.openMessage(
																				window,
																				"CBF",
																				"Server connection error was occured.",
																				"ERROR");
																cbfView.toolBar_save
																		.getItem(
																				0)
																		.setEnabled(
																				true);
																cbfView.toolBar_saveAs
																		.getItem(
																				0)
																		.setEnabled(
																				true);
																return;
															}

															// -- progress
															monitor.worked(1);
															monitorView
																	.worked(1);
															// ErrorMSG and Message use 10 for progress that is
															// not tied to one cargo type.
															Message(
																	10,
																	"CBF was uploaded into DB.");

															MessageHandler
																	.openMessage(
																			window,
																			"Information",
																			"CBF was saved.",
																			"INFO");
															cbfView.toolBar_save
																	.getItem(0)
																	.setEnabled(
																			false);

															monitor.done();
															monitorView
																	.done();

															try {
																Thread
																		.sleep(10);
															} catch (InterruptedException e) {
															}
															// The monitors are already done here. This check
															// only reports a cancel made after the success
															// message was shown.
															if (monitor
																	.isCanceled()
																	|| monitorView
																			.isCanceled()) {
																ErrorMSG(10,
																		"CBF Saving was failed.");
																MessageHandler
																		.openMessage(
																				window,
																				"CBF - CBF Saving was failed.",
																				"CBF Saving was failed.",
																				"WARN");
																monitor.done();
																monitorView
																		.done();
																return;
															}
														} else {
															monitor.done();
															monitorView
																	.done();
															MessageHandler
																	.openMessage(
																			window,
																			"CBF - H/I",
																			"CBF Saving was failed.",
																			"ERROR");
															ErrorMSG(
																	7,
																	"The special cargo data is saving... [ CBF Saving was failed. ]");
															InitColor();
															isClick_btn9 = true;
															label_hi
																	.setImage(ResourceManager
																			.getPluginImage(
																					"com.evratia.client.widget",
																					"icons/cbf/SpecialCargo_bt_HI1.png"));
															tabFolder
																	.setSelection(7);
															cbfView.toolBar_save
																	.getItem(0)
																	.setEnabled(
																			true);
															cbfView.toolBar_saveAs
																	.getItem(0)
																	.setEnabled(
																			true);
															return;
														}

													} else {
														monitor.done();
														monitorView
																.done();
														MessageHandler
																.openMessage(
																		window,
																		"CBF - Hanger",
																		"CBF Saving was failed.",
																		"ERROR");
														ErrorMSG(
																6,
																"The special cargo data is saving... [ CBF Saving was failed. ]");
														InitColor();
														isClick_btn8 = true;
														label_hg
																.setImage(ResourceManager
																		.getPluginImage(
																				"com.evratia.client.widget",
																				"icons/cbf/SpecialCargo_bt_HG1.png"));
														tabFolder
																.setSelection(6);
														cbfView.toolBar_save
																.getItem(0)
																.setEnabled(
																		true);
														return;
													}
												} else {
													monitor.done();
													monitorView
															.done();
													MessageHandler
															.openMessage(
																	window,
																	"CBF - Damage",
																	"CBF Saving was failed.",
																	"ERROR");
													ErrorMSG(
															5,
															"The special cargo data is saving... [ CBF Saving was failed. ]");
													InitColor();
													isClick_btn7 = true;
													label_dm.setImage(ResourceManager
															.getPluginImage(
																	"com.evratia.client.widget",
																	"icons/cbf/SpecialCargo_bt_DM1.png"));
													tabFolder.setSelection(5);
													cbfView.toolBar_save
															.getItem(0)
															.setEnabled(true);
													return;
												}
											} else {
												monitor.done();
												monitorView
														.done();
												MessageHandler
														.openMessage(
																window,
																"CBF - Bundle",
																"CBF Saving was failed.",
																"ERROR");
												ErrorMSG(
														4,
														"The special cargo data is saving... [ CBF Saving was failed. ]");
												InitColor();
												isClick_btn6 = true;
												label_bn.setImage(ResourceManager
														.getPluginImage(
																"com.evratia.client.widget",
																"icons/cbf/SpecialCargo_bt_BN1.png"));
												tabFolder.setSelection(4);
												cbfView.toolBar_save.getItem(0)
														.setEnabled(true);
												return;
											}
										} else {
											monitor.done();
											monitorView
													.done();
											MessageHandler
													.openMessage(
															window,
															"CBF - Break bulk",
															"CBF Saving was failed.",
															"ERROR");
											ErrorMSG(
													3,
													"The special cargo data is saving... [ CBF Saving was failed. ]");
											InitColor();
											isClick_btn5 = true;
											label_bb.setImage(ResourceManager
													.getPluginImage(
															"com.evratia.client.widget",
															"icons/cbf/SpecialCargo_bt_BB1.png"));
											tabFolder.setSelection(3);
											cbfView.toolBar_save.getItem(0)
													.setEnabled(true);
											return;
										}
									} else {
										monitor.done();
										monitorView
												.done();
										MessageHandler.openMessage(window,
												"CBF - Awkward",
												"CBF Saving was failed.",
												"ERROR");
										ErrorMSG(
												2,
												"The special cargo data is saving... [ CBF Saving was failed. ]");
										InitColor();
										isClick_btn4 = true;
										label_ak.setImage(ResourceManager
												.getPluginImage(
														"com.evratia.client.widget",
														"icons/cbf/SpecialCargo_bt_AK1.png"));
										tabFolder.setSelection(2);
										cbfView.toolBar_save.getItem(0)
												.setEnabled(true);
										return;
									}
								} else {
									monitor.done();
									monitorView.done();
									MessageHandler.openMessage(window,
											"CBF - Dangerous",
											"CBF Saving was failed.", "ERROR");
									ErrorMSG(
											1,
											"The special cargo data is saving... [ CBF Saving was failed. ]");
									InitColor();
									isClick_btn3 = true;
									label_dg.setImage(ResourceManager
											.getPluginImage(
													"com.evratia.client.widget",
													"icons/cbf/SpecialCargo_bt_DG1.png"));
									tabFolder.setSelection(1);
									cbfView.toolBar_save.getItem(0).setEnabled(
											true);
									return;
								}
							} else {
								monitor.done();
								monitorView.done();
								MessageHandler.openMessage(window,
										"CBF - Reefer", "CBF Saving was failed.",
										"ERROR");
								ErrorMSG(
										0,
										"The special cargo data is saving... [ CBF Saving was failed. ]");
								InitColor();
								isClick_btn2 = true;
								label_rf.setImage(ResourceManager
										.getPluginImage(
												"com.evratia.client.widget",
												"icons/cbf/SpecialCargo_bt_RF1.png"));
								tabFolder.setSelection(0);
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								return;
							}

						} else {
							MessageHandler.openMessage(window, "CBF",
									"Data does not exist.", "WARN");
							return;
						}

					} catch (Exception e) {
						monitor.done();
						monitorView.done();
						ErrorMSG(10, "CBF Saving was failed.");
						MessageHandler.openMessage(window,
								"CBF - CBF Saving was failed.", e.getMessage(),
								"WARN");
						return;
					}

					// Final cancel check after a successful save
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
					// This is reached only when the save chain runs to the end.
					if (!monitor.isCanceled()
							&& !monitorView.isCanceled()) {
						monitor.done();
						monitorView.done();
						return;
					}
					ErrorMSG(10, "CBF Saving was failed.");
					MessageHandler.openMessage(window,
							"CBF - CBF Saving was failed.",
							"CBF Saving was failed.", "WARN");
					monitor.done();
					monitorView.done();
				}
			};

			// The dialog is started on the UI thread. fork=true runs the runnable in a separate
			// thread, and cancelable=true lets the dialog set the cancel flag checked above.
			getShell().getDisplay()
					.syncExec(new Runnable() {
						public void run() {
							try {
								progressDlg.run(true, true, runnable);
							} catch (InvocationTargetException e) {
								MessageHandler.openMessage(window, "CBF",
										"Server connection error was occured.",
										"ERROR");
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								log.error(e);
								return;
							} catch (InterruptedException e) {
								MessageHandler.openMessage(window, "CBF",
										"Server connection error was occured.",
										"ERROR");
								log.error(e);
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								cbfView.toolBar_saveAs.getItem(0).setEnabled(
										true);
								return;
							}
						}
					});
		} catch (Exception e1) {
			log.error(e1);
		}
		
	}	
	
}
