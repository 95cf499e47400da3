/*
 * Shows a modal SWT dialog for picking a simulation plan: the vessel and lane combos filter a
 * server query, and the results fill a two-level tree of voyage rows (gbn "P") with plan rows
 * under them. Selecting any row builds targetSchedule from that row's VVDListDomain. Open stores
 * it in OasisDataManager, reloads the simulation history for it, converts that history into
 * SimulationPlanDomain rows and hands them to OptimizeHelper. The icon on a "C" row deletes that
 * plan on the server and in the tree. open() blocks in the event loop until the shell is disposed
 * and returns result, which becomes true only when Open completes.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.plan.action.opti.ActionHandlerSimulationNew;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.vessel.bay.ui.part.PatternView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SimulationListDialog extends Dialog {

	private static Logger			log							= Logger.getLogger(SimulationListDialog.class);
	/**
	 * Captured at construction and used as the parent for the delete confirmation message.
	 */
	private IWorkbenchWindow		window						= PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	// Images
	private Image					img_checkd					= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_03.png");
	/**
	 * Put on column 0 of the parent row of a selected item; the next refresh of that row reapplies
	 * the label provider's img_checkd.
	 */
	private Image					img_selectd_check			= ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png");
	/**
	 * Column 0 image for every non-"P" row.
	 */
	private Image					img_child					= ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/plus.png");
	/**
	 * Column 1 image for non-"P" rows; a mouse-up inside its 16x16 box on a "C" row starts a
	 * delete.
	 */
	private Image					img_del						= ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/del.png");

	/**
	 * Stays false unless the Open handler runs to the end; open() and getResult() both return it.
	 */
	protected Object				result						= false;
	protected Shell					shell;
	/**
	 * Optional; when set, its vessel code and lane are written into the combos before the first
	 * search, so that search is already filtered.
	 */
	private VslSchedule				schedule					= null;
	private ComboViewer				comboViewer_selectedVessel	= null;
	private Combo					combo_vessel				= null;
	private ComboViewer				comboViewer_selectedLane	= null;
	private Combo					combo_lane					= null;
	/**
	 * A tree viewer in spite of its name; its input is the root TreeModel built by setTree.
	 */
	private GridTreeViewer			gridTableViewer				= null;
	private Button					btnSearch					= null;
	private Button					btnOpen						= null;
	private Button					btnCancel					= null;
	private Label					label_state					= null;
	private Label					label_img					= null;
	/**
	 * The VVDListDomain of the most recently selected row; each new selection overwrites it.
	 */
	private VVDListDomain 			domain						= null;
	/**
	 * Null until a row is selected, and the Open handler returns early while it is null.
	 */
	private ModelVersionListDomain	targetSchedule;


	/**
	 * Node of the two-level tree: the root has empty fields and no domain, and gbn "P" marks
	 * voyage rows while any other gbn marks plan rows. Delete removes a node through its parent
	 * link.
	 */
	private class TreeModel {

		/**
		 * Read directly by setTree and TreeContentProvider, not through getChild.
		 */
		ArrayList<TreeModel>	child	= new ArrayList<TreeModel>();
		String					gbn		= "";
		String					vvd		= "";
		String					eta_etd	= "";
		/**
		 * Key passed to deleteSimulationPlanData when this row is deleted.
		 */
		String					bkg_fcast_no	= "";
		/**
		 * Null for the root and for "P" rows, because setTree passes null for them; plan rows
		 * point to their voyage row.
		 */
		TreeModel				parent	= null;
		VVDListDomain 			vvdDomain = null;

		TreeModel(String gbn, String nVvd, String nEta_etd, String nBkg_sq, VVDListDomain domain, TreeModel nPareTreeModel) {
			this.gbn = gbn;
			this.vvd = nVvd;
			this.eta_etd = nEta_etd;
			this.bkg_fcast_no = nBkg_sq;
			this.parent = nPareTreeModel;
			this.vvdDomain = domain;
		}

		protected ArrayList<TreeModel> getChild() {
			return child;
		}
		
		protected VVDListDomain getVvdDomain() {
			return vvdDomain;
		}
		
		protected String getGbn() {
			return gbn;
		}

		protected String getVvd() {
			return vvd;
		}

		protected String getEta_etd() {
			return eta_etd;
		}
		
		protected String getBkg_fcast_no() {
			return bkg_fcast_no;
		}
	}

	
	/**
	 * With no schedule the combos start empty, so the first search sends no filter keys.
	 */
	public SimulationListDialog(Shell parent) {
		super(parent);
		setText("Select Master Simulation Plan");
	}
	
	
	public SimulationListDialog(Shell parent, VslSchedule schedule) {
		super(parent);
		setText("Select Master Simulation Plan");
		this.schedule			= schedule;
	}
	

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		// Must come before shell.open() because createContents is what creates shell.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Standard SWT modal loop: it ends once Open, Cancel or the title-bar close disposes the
		// shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		
		return result;
	}

	
	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		// APPLICATION_MODAL blocks input to the application's other windows until this dialog
		// closes.
		shell = new Shell(getParent(), SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		shell.setSize(368, 500);
		shell.setText(getText());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/opti/Open-Plan_s.gif"));
		Utils.centerDialogOnScreen(shell);

		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.verticalSpacing = 2;
		gl_shell.horizontalSpacing = 2;
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
		shell.setLayout(gl_shell);

		/*SEARCH*/
		Group grpSearch = new Group(shell, SWT.NONE);
		grpSearch.setBackground(SharedColors.COLOR_WHITE);
		grpSearch.setText(" Search ");
		GridData gd_grpSearch = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_grpSearch.heightHint = 45;
		grpSearch.setLayoutData(gd_grpSearch);
		grpSearch.setFont(SharedColors.SYSTEM_FONT_10_B);

		Label label_vessel = new Label(grpSearch, SWT.NONE);
		label_vessel.setBounds(16, 28, 44, 15);
		label_vessel.setText("Vessel : ");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);

		// Items load lazily: initialCombo(0) fills this viewer the first time the combo is clicked
		// or typed in while it is empty.
		comboViewer_selectedVessel = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());

		combo_vessel = comboViewer_selectedVessel.getCombo();

		combo_vessel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					initialCombo(0);
				}
			}
		});

		// The load check runs before the key is handled, so the list opened for a non-Enter key
		// already has items; Enter moves focus on to the lane combo.
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					initialCombo(0);
				}

				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					combo_lane.setFocus();
				} else {
					combo_vessel.setListVisible(true);
				}
			}
		});

		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// ASCII 문자일경우만
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});

		combo_vessel.setBounds(69, 25, 88, 23);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		combo_vessel.setBackground(SharedColors.COLOR_WHITE);
		// Typed vessel codes are capped at 7 characters; the lane combo below uses the same cap.
		combo_vessel.setTextLimit(7);

		Label label_lane = new Label(grpSearch, SWT.NONE);
		label_lane.setBounds(170, 28, 36, 15);
		label_lane.setText("Lane : ");
		label_lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_lane.setBackground(SharedColors.COLOR_WHITE);

		comboViewer_selectedLane = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());

		combo_lane = comboViewer_selectedLane.getCombo();

		// Same lazy load and list popup as the vessel combo; here Enter moves focus to the search
		// button.
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_lane.getItemCount() == 0) {
					initialCombo(1);
				}

				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					btnSearch.setFocus();
				} else {
					combo_lane.setListVisible(true);
				}
			}
		});

		combo_lane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_lane.getItemCount() == 0) {
					initialCombo(1);
				}
			}
		});

		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// ASCII 문자일경우만
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});

		combo_lane.setBounds(212, 25, 88, 23);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		combo_lane.setBackground(SharedColors.COLOR_WHITE);
		combo_lane.setTextLimit(7);

		btnSearch = new Button(grpSearch, SWT.NONE);
		btnSearch.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Clears the status area and disables Open before reloading, because setTree
				// replaces the tree and the old selection no longer exists; Open comes back only
				// on a new selection.
				try {
					// init Buttons enable & Lable Stae
					label_img.setBackgroundImage(null);
					label_state.setText("");
					label_state.setToolTipText("");
					label_state.pack();
					btnOpen.setEnabled(false);

					inputTreeData();
					gridTableViewer.getGrid().setFocus();
				} catch (Exception eLog) {
					System.out.println(eLog);
				}
			}
		});

		btnSearch.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		btnSearch.setBounds(311, 17, 34, 37);
		btnSearch.setText("");	
		/*SEARCH*/

		/*---------Table---------*/
		gridTableViewer = new GridTreeViewer(shell, SWT.VIRTUAL | SWT.BORDER | SWT.V_SCROLL);
		// Hash lookup lets the viewer map a TreeModel to its item quickly, which expandToLevel and
		// getExpandedState do with item data on double-click.
		gridTableViewer.setUseHashlookup(true);
		
		Grid grid = gridTableViewer.getGrid(); 
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1)); 
		grid.setItemHeight(18); 
		grid.setHeaderVisible(false); 
		grid.setColumnScrolling(true); 
		grid.setSelectionEnabled(true); 
		grid.setCellSelectionEnabled(false); 
		grid.setLinesVisible(false); 
		grid.setBackground(ResourceManager.getColor(200, 200, 200));

		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// An index of -1 means no selection, and nothing changes; otherwise only the first
				// selected item is used.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				if (nSel == -1) { } else {
					btnOpen.setEnabled(true);
					GridItem item = gridTableViewer.getGrid().getSelection()[0];
					TreeModel model = (TreeModel) item.getData();
					
					domain = model.getVvdDomain();
					// Built from the row's domain for both "P" and plan rows; the model version id
					// comes from bkg_fcast_no.
					targetSchedule = new ModelVersionListDomain();
					targetSchedule.setMdlVerId(domain.getBkg_fcast_no());
					targetSchedule.setTgtLaneCd(domain.getLane_cd());
					targetSchedule.setTgtVslCd(domain.getVsl_cd());
					targetSchedule.setTgtVoyNo(domain.getVoy_no());
					targetSchedule.setTgtDirCd(domain.getDir_cd());
					
					label_img.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/add.png"));
					// Status text joins the fields with dashes, e.g. vessel ABC, voyage 001, dir
					// E, lane XY gives "ABC-001-E-XY".
					label_state.setText(domain.getVsl_cd() + "-" + domain.getVoy_no() + "-" + domain.getDir_cd() + "-" + domain.getLane_cd());
					label_state.setToolTipText("Vessel-Voyage-Dir-Lane");
					label_state.pack();
					// Refresh comes before the parent image is set, so this refresh does not
					// replace img_selectd_check with the provider's img_checkd.
					gridTableViewer.refresh();
					
					if(item.getParentItem() != null) {
						item.getParentItem().setImage(0, img_selectd_check);
					} 
					
				} 
			}
		});

		/*on double event*/
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null) {
					return;
				}

				// Toggles expansion when the click falls inside any cell of the row; level 2
				// covers the row and its direct children.
				for (int x = 0; x < gridTableViewer.getGrid().getColumnCount(); x++) { 
					Rectangle rect = item.getBounds(x);
					if (rect.contains(pt)) {
						if(gridTableViewer.getExpandedState(item.getData())) {
							gridTableViewer.collapseToLevel(item.getData(), 2);
						} else {
							gridTableViewer.expandToLevel(item.getData(), 2);
						}
					} 
				} 
			}

			/*on mouse up event*/
			@Override
			public void mouseUp(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null) {
					return;
				}
				TreeModel element = (TreeModel) item.getData();
				
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) { 
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						if(i == 1) {
							if("C".equals(element.getGbn())) {
								
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								if (check_Img.contains(pt)) {
									try {
										VVDListDomain vvdDomain = element.getVvdDomain();
										// The confirmation names the plan by fcast_seq, but the
										// server delete below is keyed by bkg_fcast_no.
										boolean isDelete = MessageHandler.openMessageBtnEvent(window, "Delete", "Delete Simulation Plan ( " + vvdDomain.getFcast_seq() + " ) ?", "CONFIRM");
										if(isDelete) {
											// The node leaves the tree only after the server call
											// returns; if the call throws, the catch logs the
											// error and the tree stays as it was.
											ModelManagerServer.getInstance().deleteSimulationPlanData(element.getBkg_fcast_no());
											
											element.parent.getChild().remove(element);
											gridTableViewer.refresh();
											
											// 모델삭제 후 버튼 비활성 및 상태문구 삭제
											btnOpen.setEnabled(false);
											label_img.setBackgroundImage(null);
											label_state.setText("");
											label_state.setToolTipText("");
											label_state.pack();
										}
									} catch (Exception e2) {
										log.error(e2);
										return;
									}
								}
							} 
						}
					}
				}
			} 
		});

		/*on mouse move event*/
		grid.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null) {
					return;
				}
				TreeModel element = (TreeModel) item.getData();
				
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) { 
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						if(i == 1) {
							if("C".equals(element.getGbn())) {
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								if (check_Img.contains(pt)) {
									shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
								} 
							} 
						} else {
							shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
						}
					} else {
						shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
					}
				}
			} 
		});

		/*Vessel-Voyage-Dir-Lane*/
		GridViewerColumn gridViewerColumn_vvd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_vvd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Font getFont(Object element) {
				String nCheck = ((TreeModel) element).getGbn();
				if ("P".equals(nCheck)) {
					return SharedColors.SYSTEM_FONT_9;
				} else {
					return SharedColors.SYSTEM_FONT_8;
				}
			}
			@Override
			public Image getImage(Object element) {
				String nCheck = ((TreeModel) element).getGbn();
				if ("P".equals(nCheck)) {
					return img_checkd;
				} else {
					return img_child;
				}
			}
			
			@Override
			public String getText(Object element) {
				return ((TreeModel) element).getVvd();
			}
			
			@Override
			public Color getBackground(Object element) {
				String nCheck = ((TreeModel) element).getGbn();
				if ("P".equals(nCheck)) {
					return ResourceManager.getColor(180, 180, 180);
				} else {
					return ResourceManager.getColor(200, 200, 200);
				}
			}
		});

		GridColumn gridColumn_vvd = gridViewerColumn_vvd.getColumn();
		// The two fixed widths, 220 and 260, add up to 480, wider than the 368-pixel shell.
		gridColumn_vvd.setWidth(220);
		gridColumn_vvd.setText("");
		gridColumn_vvd.setResizeable(false);
		// Puts the expand and collapse toggles in this column.
		gridColumn_vvd.setTree(true);

		/*ETA, ETD*/
		GridViewerColumn gridViewerColumn_eta_etd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_eta_etd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_8;
			}
			@Override		
			public String getText(Object element) {
				// setTree always passes "" here, so this column shows only the delete image on
				// plan rows.
				return ((TreeModel) element).getEta_etd();
			}
			@Override	
			public Image getImage(Object element) {
				String nCheck = ((TreeModel) element).getGbn();
				if ("P".equals(nCheck)) {
					return null;
				} else {
					return img_del;
				}
			}
			@Override
			public Color getBackground(Object element) {
				String nCheck = ((TreeModel) element).getGbn();
				if ("P".equals(nCheck)) {
					return ResourceManager.getColor(180, 180, 180);
				} else {
					return ResourceManager.getColor(200, 200, 200);
				}
			}
		});

		GridColumn gridColumn_eta_etd = gridViewerColumn_eta_etd.getColumn();
		gridColumn_eta_etd.setWidth(260);
		gridColumn_eta_etd.setText("");
		gridColumn_eta_etd.setResizeable(false);

		/*indication*/
		gridTableViewer.setContentProvider(new TreeContentProvider());
		/*---------Table---------*/
		
		/*---BUTTON---*/
		Composite composite_btn = new Composite(shell, SWT.NONE);
		composite_btn.setBackground(SharedColors.COLOR_WHITE);
		// Four columns hold the status icon, the status text, Open and Cancel.
		GridLayout gl_composite_btn = new GridLayout(4, false);
		gl_composite_btn.verticalSpacing = 2;
		gl_composite_btn.horizontalSpacing = 2;
		gl_composite_btn.marginHeight = 2;
		gl_composite_btn.marginWidth = 2;
		composite_btn.setLayout(gl_composite_btn);
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		label_img = new Label(composite_btn, SWT.NONE);
		label_img.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_label_img = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_img.heightHint = 16;
		gd_label_img.widthHint = 16;
		label_img.setLayoutData(gd_label_img);
		label_img.setText("");

		label_state = new Label(composite_btn, SWT.NONE);
		label_state.setBackground(SharedColors.COLOR_WHITE);
		label_state.setFont(SharedColors.SYSTEM_FONT_9);
		label_state.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_state.setText("");

		btnOpen = new Button(composite_btn, SWT.NONE);
		btnOpen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				if(targetSchedule == null) {
					return;
				} 
				
				// The target is stored first because the calls below read it back from
				// OasisDataManager rather than from the local field.
				OasisDataManager.getInstance().setTargetSchedule(targetSchedule);
				ViewFunction.closeActiveViews();
				
				// Runs before the conversion below, which reads OasisDataManager.getMyVessel() for
				// bay and bridge data.
				ActionHandlerSimulationNew.initialNewVessel(OasisDataManager.getInstance().getTargetSchedule().getTgtVslCd(), OasisDataManager.getInstance().getTargetSchedule().getTgtLaneCd());
				HashMap<String, ArrayList<SimulationPlanDomain>> map = new HashMap<String, ArrayList<SimulationPlanDomain>>();
				// The plans are stored under the empty-string key, and this one map feeds both
				// setSimulationData and createPattenDataList.
				map.put("", getSimulationPlanDomain(ModelManagerServer.getInstance().selectSimulationData(OasisDataManager.getInstance().getTargetSchedule())));
				OptimizeHelper.getInstance().setSimulationData(map);
				
				PatternView patternView = new PatternView();
				OptimizeHelper.getInstance().setPatternList(patternView.createPattenDataList(map));
				
				/*RESULT OBJECT SET*/
				result = true;
				shell.close();
			}
		});
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.widthHint = 95;
		btnOpen.setLayoutData(gd_btnNewButton_1);
		btnOpen.setText("&Open");
		btnOpen.setEnabled(false);

		btnCancel = new Button(composite_btn, SWT.NONE);
		btnCancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Leaves result false, so open() reports that no plan was opened.
				shell.close();
			}
		});
		GridData gd_btnNewButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_2.widthHint = 75;
		btnCancel.setLayoutData(gd_btnNewButton_2);
		btnCancel.setText("&Cancel");

		/*Initial Data Set*/
		if(schedule != null){
			combo_vessel.setText(schedule.getVslCode());
			combo_lane.setText(schedule.getLane());
		}
		
		/*initial search*/
		inputTreeData();
		
		/* Initialise Set*/
		grid.setFocus();
	}
	/**
	 * Converts history rows into plan rows one to one and in the same order; an empty list gives
	 * an empty result.
	 */
	private  ArrayList<SimulationPlanDomain> getSimulationPlanDomain(ArrayList<SimulationPlanHistoryDomain> simulationData) {
		ArrayList<SimulationPlanDomain> planList = new ArrayList<>();
		Vessel vessel = OasisDataManager.getMyVessel();
		DecimalFormat df = new DecimalFormat("000");
		for (SimulationPlanHistoryDomain historyDomain : simulationData) {
			SimulationPlanDomain planDomain = null;
			// The hatch number is the bay's zero-based hatch index plus one, plus one more past
			// the bridge. With bridge position 5, index 6 becomes 7 and then 8 ("008"), while
			// index 5 becomes 6 ("006").
			int hatchIdx = vessel.getBay(historyDomain.getFmBayCd()).getHatchIdx() + 1;
			if ((hatchIdx - 1) > vessel.getDVesselDTO().getBridgePos()) {
				hatchIdx++;
			}
			planDomain = new SimulationPlanDomain();
			planDomain.setHtchCd(df.format(hatchIdx));
			// "Hold" maps to "UN"; any other value, null included, maps to "ON".
			if("Hold".equals(historyDomain.getFmHtchCvrCd())) {
				planDomain.setVpsnCd("UN");
		
			} else {
				planDomain.setVpsnCd("ON");
			}
			// Port gives P, Center and CnPort both give C1, CnStbd gives C2, and anything else,
			// null included, gives S.
			if("Port".equals(historyDomain.getToHtchCvrCd())) {
				planDomain.setHtchCvrCd("P");
			} else if("Center".equals(historyDomain.getToHtchCvrCd())){
				planDomain.setHtchCvrCd("C1");			
			} else if("CnPort".equals(historyDomain.getToHtchCvrCd())){
				planDomain.setHtchCvrCd("C1");
			} else if("CnStbd".equals(historyDomain.getToHtchCvrCd())){
				planDomain.setHtchCvrCd("C2");
			} else {
				planDomain.setHtchCvrCd("S");
			}
			planDomain.setPlnPodCd(historyDomain.getToPlnPodCd());

			// The from-fields copy the values just set, so each plan starts with its from position
			// equal to its current one.
			planDomain.setFmHtchCd(planDomain.getHtchCd());
			planDomain.setFmVpsnCd(planDomain.getVpsnCd());
			planDomain.setFmHtchCvrCd(planDomain.getHtchCvrCd());

			planList.add(planDomain);
		}
		
		return planList;
	}
	/**
	 * nNum 0 fills the vessel list, 1 fills the lane list, and other values do nothing. Cached
	 * DataHelper lists are used unless they are null or empty, in which case the server is queried
	 * with an empty map. The typed text is saved and written back after setInput replaces the
	 * items.
	 */
	private void initialCombo(int nNum) {
		try {

			String Imsi = "";
			HashMap<String, Object> map = new HashMap<String, Object>();

			switch (nNum) {
			case 0:
				Imsi = combo_vessel.getText();

				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
				boolean result = VesselModel == null || VesselModel.size() == 0;
				if (result) {
					VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				}

				comboViewer_selectedVessel.setInput(VesselModel);
				combo_vessel.setText(Imsi);
				// The drop-down height is capped at 5 rows only when there are more than 5 items.
				if (combo_vessel.getItemCount() > 5) {
					combo_vessel.setVisibleItemCount(5);
				}
				break;
			case 1:
				Imsi = combo_lane.getText();
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
				boolean result1 = LaneModel == null || LaneModel.size() == 0;
				if (result1) {
					LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
				}

				comboViewer_selectedLane.setInput(LaneModel);
				combo_lane.setText(Imsi);
				if (combo_lane.getItemCount() > 5) {
					combo_lane.setVisibleItemCount(5);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// On failure the combo stays empty, so the next click or key press tries the load
			// again.
			log.error(e);
		}
	}
	
	/*Tree Selection 조회 event*/
	private void inputTreeData() {
		
		try {
			// Only non-empty combo texts become filters, under the keys vslCd and laneCd.
			HashMap<String, Object> map = new HashMap<String, Object>();

			if (!NullChecker.isNullOrEmpty(combo_vessel.getText())) {
				map.put("vslCd", combo_vessel.getText());
			}

			if (!NullChecker.isNullOrEmpty(combo_lane.getText())) {
				map.put("laneCd", combo_lane.getText());
			}
			
			ArrayList<VVDListDomain> list = ModelManagerServer.getInstance().selectSimulationVVDList(map);
			setTree(list);
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Expects each plan row to follow its voyage row in the list. A non-"P" row before any "P" row
	 * hits a null topItem and throws, and so does a null list; inputTreeData catches and logs
	 * both. Plan rows are labelled "fcast_seq  /  bkg_fcast_no".
	 */
	public void setTree(ArrayList<VVDListDomain> list) {
		
		/* process data set */
		VVDListDomain domain = null;
		int nCnt = list.size();

		TreeModel root = new TreeModel("", "", "", "", null, null);
		TreeModel topItem = null;
		TreeModel subItem = null;

		for (int x = 0; x < nCnt; x++) {
			domain = list.get(x);
			if("P".equals(domain.getGbn())) {
				topItem = new TreeModel(domain.getGbn(), domain.getVsl_cd() + "-" + domain.getVoy_no() + "-"+ domain.getDir_cd() + "-"+ domain.getPort_cd() + "-"+ domain.getLane_cd(), "", domain.getBkg_fcast_no(), domain, null);
				root.child.add(topItem);
			} else {
				subItem = new TreeModel(domain.getGbn(),  domain.getFcast_seq() + "  /  " + domain.getBkg_fcast_no(), "", domain.getBkg_fcast_no(), domain, topItem);
				topItem.child.add(subItem);
			}
		}

		/* Grid Tree set InputData */
		gridTableViewer.setInput(root);
		// The new root replaces the whole tree, and every voyage row is shown expanded.
		gridTableViewer.expandAll();
	}

	public class TreeContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object inputElement) {
			// getChildren delegates here, so the root and every node list their child lists the
			// same way.
			return ((TreeModel) inputElement).child.toArray();
		}

		public void dispose() { }
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
		
		public Object[] getChildren(Object parentElement) {
			return getElements(parentElement);
		}

		public Object getParent(Object element) {
			if (element == null) {
				return null;
			} else {
				// Returns null for "P" rows as well, since setTree never links them to the root.
				return ((TreeModel) element).parent;
			}
		}

		public boolean hasChildren(Object element) {
			if (((TreeModel) element).child.size() > 0) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * RETURN RESULT
	 * @return
	 */
	public Object getResult() {
		// Same value open() returns, readable after the dialog has closed.
		return this.result;
	}
}
