/*
 * Shows a modal JFace dialog with a two-branch tree, POD and Operator, that lists the favorite
 * codes set up for the open schedule's lane and lets the user tick codes on or off. Input loads
 * the codes, either from local tables in standalone mode or from the server, and setTree builds
 * the tree model, pre-ticks the codes already in use and records each ticked code in saveTable.
 * Mouse clicks add and remove saveTable entries, and the OK handler reads them back, puts them
 * back into lane order using the Index lists and the comparator, and then either hands the result
 * to the wizard through the plug-in activator or pushes it into the editor view and refreshes its
 * trees. The constructor that takes the view serves an open editor, and the one that takes two
 * lists serves the wizard.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.dialog.tree.ItemContentProvider;
import com.evratia.client.cbf.ui.dialog.tree.ItemLabelProvider;
import com.evratia.client.cbf.ui.dialog.tree.ItemTreeModel;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ItemDialog extends Dialog {
	private static Logger log = Logger.getLogger(ItemDialog.class);
	/**
	 * Taken once, when the dialog object is created. It is the parent of every message box, and
	 * the wizard constructor uses it to find the editor view.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();

	private GridTreeViewer tree = null;

	/**
	 * Set when Input gives up and closes the dialog. From then on, the mouse handler ignores every
	 * click.
	 */
	private boolean isChk = false;

	/**
	 * True only when the wizard constructor was used. It decides how setTree flags leaves, whether
	 * OK asks for confirmation, and where the result goes.
	 */
	private boolean isWizard = false;

	/**
	 * Filled by Input. setTree removes each element while it builds the tree, so after a
	 * successful load both lists are empty.
	 */
	private ArrayList<PodListDomain> operList = null;
	private ArrayList<PodListDomain> podList = null;

	/**
	 * Lane order of the codes. setTree inserts each new code at index 0, so these lists hold the
	 * loaded lists in reverse order. They are never cleared, so a code keeps its first position
	 * across reloads.
	 */
	private ArrayList<String> IndexOperList = new ArrayList<String>();
	private ArrayList<String> IndexPodList = new ArrayList<String>();
	/**
	 * Codes currently in use, taken from the editor's volume table or passed in by the wizard
	 * caller. In editor mode, a blank operator entry is rewritten as X.
	 */
	private ArrayList<String> File_operList = null;
	private ArrayList<String> File_podList = null;

	/**
	 * Filled only by the wizard constructor, from the editor's volume table. In wizard mode, a
	 * code found here or in the File lists starts ticked.
	 */
	private ArrayList<String> Volume_operList = null;
	private ArrayList<String> Volume_podList = null;

	/**
	 * In editor mode it starts disabled and follows whether saveTable is empty after each click.
	 */
	private Button btn_ok = null;

	/**
	 * Holds the ticked codes. Each key is the group label, an underscore and the code (for example
	 * POD_ABC maps to ABC). setTree fills it, clicks edit it, and OK reads and clears it.
	 */
	private Hashtable<String, String> saveTable = new Hashtable<String, String>(
			20);

	private CbfEditorView view = null;

	private int CheckCount = 0;

	boolean bupdate;

	public ItemDialog(Shell sShell, CbfEditorView view) {
		super(sShell);

		this.view = view;
		isWizard = false;

		File_podList = view.volumeComposite.getPod();
		File_operList = view.volumeComposite.getOperator();
		
		// Only the first blank entry becomes X, which is the placeholder setTree compares against
		// for an operator with a blank code.
		if(File_operList != null)if(File_operList.contains(" "))File_operList.set(File_operList.indexOf(" "), "X");
	}

	public ItemDialog(Shell sShell, ArrayList<String> Pod,
			ArrayList<String> Operator) {
		super(sShell);

		// The wizard still needs the editor view for the schedule, the lane lookup in Input and
		// the volume table lists. This looks the view up by its id in the active page.
		view = (CbfEditorView) window.getActivePage().findView(
				"com.evratia.client.cbf.ui.view.CbfEditorView");

		File_operList = Operator;
		File_podList = Pod;

		Volume_podList = view.volumeComposite.getPod();
		Volume_operList = view.volumeComposite.getOperator();
		// Blank operator entries in the volume list are written as X so they match setTree's
		// comparisons.
		if(Volume_operList.indexOf(" ")!= -1)Volume_operList.set(Volume_operList.indexOf(" "), "X");
		
		isWizard = true;
	}

	/**
	 * Builds the grid viewer and its click handling, then calls Input. Input may close the dialog
	 * straight away when there is no schedule, no lane or no usable favorite codes.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setBackground(SharedColors.COLOR_WHITE);
		container.setFont(SharedColors.SYSTEM_FONT_9);

		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		tree = new GridTreeViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
		tree.setUseHashlookup(true);

		Grid grid = tree.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Once Input has given up, clicks do nothing.
				if(isChk)return;
				
				if (tree.getGrid().getSelectionCount() != 0) {
					GridItem item = tree.getGrid().getSelection()[0];
					GridItem[] childItem = item.getItems();

					// Group rows are never ticked. A click only expands or collapses them by one
					// level.
					if ("POD".equals(item.getText().trim())
							|| "Operator".equals(item.getText().trim())) {
						// 트리확장,축소
						GridItem[] items = tree.getGrid().getSelection();

						if (tree.getExpandedState(items[0].getData())) {
							tree.collapseToLevel(items[0].getData(), 1);
						} else {
							tree.expandToLevel(items[0].getData(), 1);
						}
					} else {
						// 아이템의 Y|N체크
						if ("Y".equals(item.getText(1).trim())) {

							// Only leaf rows change saveTable. The key is the parent's label, an
							// underscore and the code, with a blank code written as X, which
							// matches the keys setTree writes in editor mode for operators.
							if (childItem.length == 0) {
								saveTable
										.remove(item.getParentItem().getText(0)
												+ "_"
												+ (item.getText(0).trim()
														.length() == 0 ? "X"
														: item.getText(0)));

								// OK is enabled exactly when at least one code in either group is
								// still ticked.
								if (saveTable.size() != 0)
									btn_ok.setEnabled(true);
								else
									btn_ok.setEnabled(false);
							}

							item.setImage(0, ResourceManager
									.getPluginImage("com.evratia.client.widget",
											"icons/common/check_box_00.png"));
							// Only rows whose flag text is exactly Y or N react to a click. Rows
							// flagged with any other text keep their state.
							item.setText(1, "N");

						} else if ("N".equals(item.getText(1).trim())) {

							// Ticking stores the same key as un-ticking removes, with the code (or
							// X) as the value.
							if (childItem.length == 0) {
								saveTable
										.put(item.getParentItem().getText(0)
												+ "_"
												+ (item.getText(0).trim()
														.length() == 0 ? "X"
														: item.getText(0)),
												item.getText(0).trim()
														.length() == 0 ? "X"
														: item.getText(0));

								if (saveTable.size() != 0)
									btn_ok.setEnabled(true);
								else
									btn_ok.setEnabled(false);
							}

							item.setText(1, "Y");

							item.setImage(0, ResourceManager
									.getPluginImage("com.evratia.client.widget",
											"icons/common/check_box_01.png"));
						}
					}
				}
			}
		});

		grid.setLinesVisible(false);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Column정의
		GridViewerColumn gridViewerColumn_name = new GridViewerColumn(tree,
				SWT.NONE);
		GridColumn gridColumn_name = gridViewerColumn_name.getColumn();
		gridColumn_name.setWidth(250);
		// Only the first column draws the hierarchy and shows the code.
		gridColumn_name.setTree(true);
		gridColumn_name.setResizeable(false);
		gridColumn_name.setText("Name");

		// Column정의
		GridViewerColumn gridViewerColumn_flat = new GridViewerColumn(tree,
				SWT.NONE);
		GridColumn gridColumn_flat = gridViewerColumn_flat.getColumn();
		// The hidden second column holds the Y/N flag text that the mouse handler reads and
		// rewrites.
		gridColumn_flat.setVisible(false);
		gridColumn_flat.setWidth(30);

		// 아이템 라벨
		tree.setLabelProvider(new ItemLabelProvider());
		// 아이템 컨텐츠
		tree.setContentProvider(new ItemContentProvider());

		// Runs after both providers are set, because setTree ends with setInput on this viewer.
		Input();

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Custom button id, so the dialog does not close on its own
		btn_ok = createButton(parent, 2,
				IDialogConstants.OK_LABEL, true);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean isMsg = false;
				// The wizard path applies without asking. The editor path first asks for
				// confirmation, because it rewrites the volume table.
				if (isWizard) {
					isMsg = true;
				} else {
					isMsg = MessageHandler.openMessageBtnEvent(window,"Warning","The values will be changed in volume table. Do you want to apply that?", "CONFIRM");	
				}

				if (isMsg) {
					ArrayList<String> POD = new ArrayList<String>();
					ArrayList<String> Operator = new ArrayList<String>();
					String cKey = "";

					try {

						// Sorting puts every Operator_ key before every POD_ key. The final order
						// inside each group is set later from the Index lists.
						Object[] keys = saveTable.keySet().toArray();
						Arrays.sort(keys);

						// 선택된 Operator와 POD를 구하는 로직
						for (int y = 0; y < keys.length; y++) {
							// Only the text before the first underscore is used, to pick the
							// group. The code itself comes from the table value, so codes that
							// contain underscores still pass through whole.
							String[] aTemp = keys[y].toString().split("_");

							if ("POD".equals(aTemp[0].trim())) {
								POD.add(saveTable.get(keys[y]));
							} else if ("Operator".equals(aTemp[0].trim())) {
								cKey = saveTable.get(keys[y]);
								if (cKey.trim().length() == 0)
									cKey = "X";
								Operator.add(cKey);
							}
						}

						// Both groups need at least one selection. Returning here keeps the dialog
						// open with focus on the grid.
						if (POD.isEmpty()) {
							MessageHandler.openMessage(window, "CBF",
									"User have to select POD, OPR.", "ERROR");
							tree.getGrid().setFocus();
							return;
						} else if (Operator.isEmpty()) {
							MessageHandler.openMessage(window, "CBF",
									"User have to select POD, OPR.", "ERROR");
							tree.getGrid().setFocus();
							return;
						}

						// Schedule array positions used here: 0 vessel, 1 voyage, 2 lane, 3 port
						// of loading, 4 direction.
						String[] aSchedule = view.getSchedule();
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("sysUser", Activator.getUSER());
						map.put("vslCd", aSchedule[0]);
						map.put("skdVoyNo", aSchedule[1]);
						map.put("skdDirCd", aSchedule[4]);
						map.put("polCd", aSchedule[3]);
						map.put("laneCd", aSchedule[2]);
						String BkgFcasNo = view.getBkgFcastNo();
						List<Integer> IndexList = new ArrayList<Integer>();
						Hashtable<Integer, String> IndexMap = new Hashtable<Integer, String>();
						int nTemp = -1;

						// Example: loaded PODs A, B, C give IndexPodList C, B, A. Selecting A and
						// C yields indices 2 and 0, which sort descending to 2, 0, so POD becomes
						// A, C in loaded order.
						for (int x = 0; x < POD.size(); x++) {
							nTemp = IndexPodList.indexOf(POD.get(x));
							IndexList.add(nTemp);
							IndexMap.put(nTemp, POD.get(x));
						}
						// The comparator sorts descending, which undoes the reversed Index lists.
						Collections.sort(IndexList, comparator);

						POD.clear();
						for (int i = 0; i < IndexList.size(); i++) {
							POD.add(IndexMap.get(IndexList.get(i)));
						}

						IndexList.clear();
						IndexMap.clear();

						// X is mapped back to the empty string for the lookup, because
						// IndexOperList holds the raw codes.
						for (int x = 0; x < Operator.size(); x++) {
							nTemp = IndexOperList.indexOf("X"
									.equals(Operator.get(x)) ? "" : Operator
									.get(x));
							IndexList.add(nTemp);
							IndexMap.put(nTemp, Operator.get(x));
						}

						Collections.sort(IndexList, comparator);

						Operator.clear();
						for (int i = 0; i < IndexList.size(); i++) {
							Operator.add(IndexMap.get(IndexList.get(i)));
						}

						map.put("podCd", POD);
						map.put("operCd", Operator);
						map.put("bkgFcastNo", BkgFcasNo);

						// The wizard receives the whole map, including schedule keys and both
						// lists, through the plug-in activator.
						if (isWizard) {
							com.evratia.client.cbf.Activator.setPodOpr(map);
						} else {
							view.volumeComposite.setPod(POD);
							view.volumeComposite.setOperator(Operator);

							// If the first attempt throws, the same three refresh calls are
							// repeated once. A second exception reaches the outer handler and
							// keeps the dialog open.
							try {
								view.volumeComposite.ResetVolumeTree(); // volumetree
								view.composite_cbf.ResetMainCBFTree(); // CBF Tree
								view.composite_cbf.setOpenSchedule(view.composite_cbf
										.getOpenScheduleDomain());
							} catch (Exception ex) {
								view.volumeComposite.ResetVolumeTree(); // volumetree
								view.composite_cbf.ResetMainCBFTree(); // CBF Tree
								view.composite_cbf.setOpenSchedule(view.composite_cbf
										.getOpenScheduleDomain());
							}

							// special Cargo MainTree의 하위논리에 대하여 새롭게
							// 현시한다.

							if (view.specialComposite.SpecialCargoSave(0)) {
								// Special-cargo categories 0 to 7 are handled in turn. Each
								// SpecialCargoSave that returns true is followed by
								// ComprehensiveMinusCheck on that category's viewer, and the first
								// false return stops the chain. Only when all eight pass is the
								// save button turned off, the volume values checked and both trees
								// collapsed.
								view.specialComposite
										.ComprehensiveMinusCheck(
												view.specialComposite.gridTableViewer_rf,
												0);
								if (view.specialComposite.SpecialCargoSave(1)) {
									view.specialComposite
											.ComprehensiveMinusCheck(
													view.specialComposite.gridTableViewer_dg,
													1);
									if (view.specialComposite
											.SpecialCargoSave(2)) {
										view.specialComposite
												.ComprehensiveMinusCheck(
														view.specialComposite.gridTableViewer_ak,
														2);
										if (view.specialComposite
												.SpecialCargoSave(3)) {
											view.specialComposite
													.ComprehensiveMinusCheck(
															view.specialComposite.gridTableViewer_bb,
															3);
											if (view.specialComposite
													.SpecialCargoSave(4)) {
												view.specialComposite
														.ComprehensiveMinusCheck(
																view.specialComposite.gridTableViewer_bn,
																4);
												if (view.specialComposite
														.SpecialCargoSave(5)) {
													view.specialComposite
															.ComprehensiveMinusCheck(
																	view.specialComposite.gridTableViewer_dm,
																	5);
													if (view.specialComposite
															.SpecialCargoSave(6)) {
														view.specialComposite
																.ComprehensiveMinusCheck(
																		view.specialComposite.gridTableViewer_hg,
																		6);
														if (view.specialComposite
																.SpecialCargoSave(7)) {
															view.specialComposite
																	.ComprehensiveMinusCheck(
																			view.specialComposite.gridTableViewer_hi,
																			7);
															view.specialComposite
																	.isBtnSave(false);
															// When checkValue passes, messages are reset, the
															// schedule is reapplied and all eight categories are
															// saved once more.
															if (view.volumeComposite
																	.checkValue()) {
																view.InitMessage();
																view.composite_cbf
																		.setOpenSchedule(view.composite_cbf
																				.getOpenScheduleDomain());
																view.specialComposite
																		.SpecialCargoSave(0);
																view.specialComposite
																		.SpecialCargoSave(1);
																view.specialComposite
																		.SpecialCargoSave(2);
																view.specialComposite
																		.SpecialCargoSave(3);
																view.specialComposite
																		.SpecialCargoSave(4);
																view.specialComposite
																		.SpecialCargoSave(5);
																view.specialComposite
																		.SpecialCargoSave(6);
																view.specialComposite
																		.SpecialCargoSave(7);
															}
															view.composite_cbf
																	.collapseAll();
															view.volumeComposite
																	.collapseAll();
														}
													}
												}
											}
										}
									}
								}
							}

							// Reached whether or not the special-cargo chain completed. Both save
							// toolbar items are enabled.
							view.toolBar_save.getItem(0).setEnabled(true);
							view.toolBar_saveAs.getItem(0).setEnabled(true);
						}

						// The custom button id means JFace will not close the dialog, so the
						// handler closes the shell itself after clearing the selections.
						saveTable.clear();

						getShell().close();
					} catch (Exception ex) {
						// Any failure is logged and reported, and the dialog stays open.
						log.error(ex);
						MessageHandler.openMessage(window, "CBF",
								"The client system error has occurred. - ["
										+ ex.toString() + "]", "ERROR");
					}
				}
			}
		});

		// The wizard gets an always-enabled OK and no Cancel. The editor gets a disabled OK plus
		// Cancel.
		if (isWizard) {
			btn_ok.setEnabled(true);
		} else {
			btn_ok.setEnabled(false);
			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		}

	}

	protected Point getInitialSize() {
		return new Point(252, 385);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Operator & POD");
	}

	/**
	 * Validates that a schedule with a lane is open, loads the lane's favorite POD and operator
	 * codes, and hands them to setTree. On any missing data or exception it shows a message and
	 * closes the dialog.
	 */
	public void Input() {
		try {

			// Cleared because setTree refills it from the current state.
			saveTable.clear();
			HashMap<String, Object> map = new HashMap<String, Object>();
			OpenScheduleDomain domain = view.getOpenSchedule();
			if (domain == null) {
				MessageHandler.openMessage(window, "CBF",
						"Create new CBF or load CBF.", "WARN");
				close();
				return;
			}
			String sLane = domain.getLaneCd();

			if (sLane.trim().length() != 0) {
				if (CorePlugin.getClient().isbStandAlone()) {
					// In standalone mode each map key is a favorite code and its value list holds
					// the background colour then the foreground colour. Keys are sorted, so codes
					// appear alphabetically.
					Map<String, ArrayList<String>> podTable = CodebyLaneController.buildMdbCBFFavoritePod(sLane);
					Map<String, ArrayList<String>> operTable = CodebyLaneController.buildMdbCbfFavoriteOpers(sLane);
					ArrayList<String> tempList = null;

					podList = new ArrayList<PodListDomain>();
					Object[] keys = podTable.keySet().toArray();
					Arrays.sort(keys);
					
					for(int x = 0; x < keys.length; x++) {
						tempList = podTable.get(keys[x]);
						PodListDomain podDomain = new PodListDomain();
						podDomain.setFavoriteCd((String) keys[x]);
						podDomain.setBgColrCtnt(tempList.get(0));
						podDomain.setFrgrndColrCtnt(tempList.get(1));
						podList.add(podDomain);
					}
					
					operList = new ArrayList<PodListDomain>();
					keys = operTable.keySet().toArray();
					Arrays.sort(keys);
					
					for(int x = 0; x < keys.length; x++) {
						tempList = operTable.get(keys[x]);
						PodListDomain podDomain = new PodListDomain();
						podDomain.setFavoriteCd((String) keys[x]);
						podDomain.setBgColrCtnt(tempList.get(0));
						podDomain.setFrgrndColrCtnt(tempList.get(1));
						operList.add(podDomain);
					}
				} else {
					map.put("laneCd", sLane);
					map.put("bkgNo", domain.getBkgFcastNo());
					map.put("cateCd", "PORT");
					podList = CbfManagerServer.getInstance().CbfPodList(map);
					
					// The same map is reused, and only cateCd changes between the POD and operator
					// queries.
					map.put("cateCd", "OPER");
					operList = CbfManagerServer.getInstance().GetOperatorList(map);
				}

				if (podList.size() != 0 && operList.size() != 1) {
					setTree(podList, operList);
					// Records how many codes setTree pre-ticked.
					CheckCount = saveTable.size();
					tree.expandAll();
				} else {
					MessageHandler
							.openMessage(
									window,
									"CBF",
									"You have to set port/operator code for the lane in favorite code",
									"WARN");
					// Setting isChk here makes the grid ignore clicks while the dialog closes.
					isChk = true;
					tree.getGrid().setFocus();
					close();
					return;
				}
			} else {
				MessageHandler.openMessage(window, "CBF",
						"Create new CBF or load CBF.", "WARN");
				close();
				return;
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler
					.openMessage(window, "CBF",
							"The client system error has occurred. - ["
									+ e.toString() + "]", "ERROR");
			close();
		}
	}

	/**
	 * Builds an invisible root with a POD group and an Operator group, both created with level
	 * text 0. Each loaded code becomes a leaf created with level text 1 and is pre-ticked
	 * according to the mode.
	 */
	private void setTree(ArrayList<PodListDomain> pod,
			ArrayList<PodListDomain> oper) {

		int nCnt = pod.size();
		PodListDomain returnVo = new PodListDomain();
		ItemTreeModel root = new ItemTreeModel("", "", "", "", "", null);
		ItemTreeModel pod_r = new ItemTreeModel("", "", "POD", "", "0", root);
		ItemTreeModel oper_r = new ItemTreeModel("", "", "Operator", "", "0",
				root);
		ItemTreeModel subItem_pod = null;
		String sImsi = "";
		boolean isPod = false;

		// POD
		for (int x = 0; x < nCnt; x++) {
			returnVo = pod.get(x);

			// Because x is back to 0 on every pass, this inserts at the front, so IndexPodList
			// ends up in reverse load order.
			if (!IndexPodList.contains(returnVo.getFavoriteCd()))
				IndexPodList.add(x, returnVo.getFavoriteCd());

			// Wizard leaves are flagged YES or NO and are ticked if the code is in either the
			// given list or the volume table. Load leaves are flagged Y or N, based only on
			// File_podList.
			if (isWizard) {// NEW-WIZARD
				isPod = File_podList.contains(returnVo.getFavoriteCd());

				if (!isPod && !Volume_podList.contains(returnVo.getFavoriteCd())) {
					sImsi = "NO";
				} else {
					saveTable.put("POD_" + returnVo.getFavoriteCd(), returnVo.getFavoriteCd());
					sImsi = "YES";
				}

				subItem_pod = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), 
						returnVo.getFavoriteCd(), sImsi, "1", pod_r);

			} else {// NEW-LOAD
				isPod = File_podList.contains(returnVo.getFavoriteCd());

				if (isPod) {
					saveTable.put("POD_" + returnVo.getFavoriteCd(), returnVo.getFavoriteCd());
					sImsi = "Y";
				} else {
					sImsi = "N";
				}

				subItem_pod = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(),
						returnVo.getFavoriteCd(), sImsi, "1", pod_r);

			}
			pod_r.child.add(subItem_pod);

			// Removing element x and then decrementing both x and nCnt means every pass reads
			// index 0, so the list is consumed entirely.
			pod.remove(x);
			x--;
			nCnt--;
		}
		root.child.add(pod_r);

		// Operator
		boolean isOpr = false;
		nCnt = oper.size();
		ItemTreeModel subItem_oper = null;

		for (int x = 0; x < nCnt; x++) {
			returnVo = oper.get(x);

			if (!IndexOperList.contains(returnVo.getFavoriteCd()))
				IndexOperList.add(x, returnVo.getFavoriteCd());

			if (isWizard) {// NEW-WIZARD
				// A blank operator code is compared as X, the same placeholder the constructors
				// write into the lists.
				isOpr = File_operList.contains((returnVo.getFavoriteCd().trim()
						.length() == 0 ? "X" : returnVo.getFavoriteCd()));

				if (!isOpr && !Volume_operList.contains((returnVo.getFavoriteCd()
								.trim().length() == 0 ? "X" : returnVo.getFavoriteCd()))) {
					sImsi = "NO";
				} else {
					// In wizard mode the key and value use the code as it is, without the X
					// substitution.
					saveTable.put("Operator_" + returnVo.getFavoriteCd(),
							returnVo.getFavoriteCd());
					sImsi = "YES";
				}

				subItem_oper = new ItemTreeModel(returnVo.getBgColrCtnt(),
						returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(),
						sImsi, "1", pod_r);

			} else {// NEW-LOAD
				isOpr = File_operList.contains((returnVo.getFavoriteCd().trim()
						.length() == 0 ? "X" : returnVo.getFavoriteCd()));

				if (isOpr) {
					saveTable.put("Operator_"
							+ (returnVo.getFavoriteCd().trim().length() == 0 ? "X"
									: returnVo.getFavoriteCd()),
							returnVo.getFavoriteCd().trim().length() == 0 ? "X"
									: returnVo.getFavoriteCd());
					sImsi = "Y";
				} else {
					sImsi = "N";
				}

				subItem_oper = new ItemTreeModel(returnVo.getBgColrCtnt(),
						returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(),
						sImsi, "1", pod_r);

			}
			oper_r.child.add(subItem_oper);

			oper.remove(x);
			x--;
			nCnt--;
		}
		root.child.add(oper_r);

		// Set only after both groups are attached, so the viewer receives the complete model in
		// one call.
		tree.setInput(root);
	}

	/**
	 * Orders integers from largest to smallest, for example 0, 2, 1 sorts to 2, 1, 0. Equal values
	 * compare as 0.
	 */
	Comparator<Integer> comparator = new Comparator<Integer>() {
		public int compare(Integer o1, Integer o2) {
			if (o1 < o2) {
				return 1;
			} else if (o1 > o2) {
				return -1;
			} else {
				return 0;
			}
		}
	};

	/**
	 * Returns the list object Input loaded, which holds no elements once setTree has run.
	 */
	public ArrayList<PodListDomain> getPods() {
		return podList;
	}

	public ArrayList<PodListDomain> getOprs() {
		return operList;
	}
}
