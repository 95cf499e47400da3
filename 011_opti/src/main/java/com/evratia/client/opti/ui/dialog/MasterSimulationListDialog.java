/*
 * Shows a modal dialog listing simulation plans as a two-level tree and returns the row the user
 * picks. open() builds the widgets, runs the SWT event loop until the shell is disposed, and
 * returns resultCode. The vessel and lane combo texts filter a server query in inputTreeData().
 * setTree() then turns the flat result rows into parent ("P") rows, each followed by its child
 * rows. Selecting a row fills domain and targetSchedule, and the OK button only closes once
 * targetSchedule is set. A click on the 16x16 square at the left of a child row's second cell
 * deletes that plan on the server and drops it from the tree. setVslNLaneCode() must run before
 * open() so the header labels have text.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;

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

/**
 * Master Simulation Plan 선택 Dialog <br>
 * Vessel-Voyage 별 Simulation Plan 목록을 Tree로 표시하고, 선택 또는 삭제한다.<br>
 */
public class MasterSimulationListDialog extends Dialog {	
	private static Logger log = Logger.getLogger(MasterSimulationListDialog.class);
	/**
	 * Parent window for the delete confirmation message in the grid's mouseUp handler.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Image for "P" (parent) rows in the first column.
	 */
	private Image img_checkd = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_03.png");
	/**
	 * Put on the parent row of whichever child row was last selected.
	 */
	private Image img_selectd_check = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png");
	/**
	 * Image for every row that is not "P".
	 */
	private Image img_child = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/plus.png");
	private Image img_del = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/del.png");
	protected Object result;
	/**
	 * The value open() returns: SWT.OK or SWT.CANCEL from the buttons. Closing from the title bar
	 * leaves whatever was last assigned, initially 0.
	 */
	protected int resultCode;
	protected Shell shell;
	/**
	 * Optional. When given, its vessel and lane codes replace the combo texts before the first
	 * query.
	 */
	private VslSchedule schedule = null;
	
	/* Search(S) */
	private ComboViewer comboViewer_selectedVessel = null;
	/**
	 * Created hidden, but its text is still read by inputTreeData() as a query filter.
	 */
	private Combo combo_vessel = null;
	private ComboViewer comboViewer_selectedLane = null;
	private Combo combo_lane = null;
	
	/* Tree(S) */
	private GridTreeViewer gridTableViewer = null;
	
	/* Button(S) */
	private Button btnSearch = null;
	private Button btnOpen = null;
	private Button btnCancel = null;
	private Label label_state = null;
	private Label label_img = null;
	
	/* Etc(S) */
	private VVDListDomain domain = null;
	/**
	 * Rebuilt from the selected row on every grid selection; the OK button does nothing while it
	 * is null.
	 */
	private ModelVersionListDomain targetSchedule; // Master 계획
	private CreateModelView modelView;
	/**
	 * Shown in the header labels; set through setVslNLaneCode() before open().
	 */
	private String vslCd;
	private String laneCd;
	private Label lblSelVessel;
	private Label lblSelLane;

	public MasterSimulationListDialog(Shell parent) {
		super(parent);
		setText("Select Master Simulation Plan");
	}
	
	/**
	 * Same as the one-argument constructor, plus a schedule whose vessel and lane seed the search
	 * filter.
	 */
	public MasterSimulationListDialog(Shell parent, VslSchedule schedule) {
		super(parent);
		setText("Select Master Simulation Plan");
		this.schedule = schedule;
	}

	/**
	 * shell open<br>
	 * @return
	 */
	public int open() {
		// Builds the whole shell, including the first tree query, before it becomes visible.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// Reached only after a button handler or the window frame closes and disposes the shell.
		return resultCode;
	}
	
	private void createContents() {
		/* shell */
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		// 490 pixels wide fits the two fixed tree columns, 220 + 260 = 480, plus the 2-pixel
		// margins.
		shell.setSize(490, 500);
		shell.setText(getText());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/CBF_Editor_New.png"));
		Utils.centerDialogOnScreen(shell);
		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.verticalSpacing = 2;
		gl_shell.horizontalSpacing = 2;
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
		shell.setLayout(gl_shell);

		/* Group > Search(S) */
		Group grpSearch = new Group(shell, SWT.NONE);
		grpSearch.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_grpSearch = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_grpSearch.heightHint = 30;
		grpSearch.setLayoutData(gd_grpSearch);
		grpSearch.setFont(SharedColors.SYSTEM_FONT_10_B);
		
		/* component vessel(S) */
		Label label_vessel = new Label(grpSearch, SWT.NONE);
		label_vessel.setBounds(33, 22, 44, 15);
		label_vessel.setText("Vessel : ");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		lblSelVessel = new Label(grpSearch, SWT.NONE);
		lblSelVessel.setBounds(86, 22, 88, 19);
		lblSelVessel.setBackground(SharedColors.COLOR_WHITE);
		// Requires vslCd to be non-null: SWT Label.setText throws on a null string, so
		// setVslNLaneCode() has to be called first.
		lblSelVessel.setText(vslCd);
	
		comboViewer_selectedVessel = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();
		combo_vessel.setText(vslCd);
		combo_vessel.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {
				// Lazy loading: the vessel list is fetched the first time the combo is clicked
				// while it is still empty.
				if(combo_vessel.getItemCount() == 0	) {
					initialCombo(0);
				}				
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(combo_vessel.getItemCount() == 0	) {
					initialCombo(0);
				}
				// Enter moves focus on to the lane combo; any other key opens the drop-down list.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					combo_lane.setFocus();
				} else {
					combo_vessel.setListVisible(true);
				}
			}
		});
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Accepts only text that encodes to one byte per character in the platform default
				// charset. "AB" is 2 bytes for 2 chars and passes; a character that encodes to
				// several bytes makes the counts differ, and the edit is cancelled.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		combo_vessel.setBounds(86, 19, 88, 23);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		combo_vessel.setBackground(SharedColors.COLOR_WHITE);
		// Typed codes are capped at 7 characters.
		combo_vessel.setTextLimit(7);
		combo_vessel.setVisible(false);
		
		/* component lane(S) */
		Label label_lane = new Label(grpSearch, SWT.NONE);
		label_lane.setBounds(194, 23, 44, 15);
		label_lane.setText("Lane : ");
		label_lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_lane.setBackground(SharedColors.COLOR_WHITE);
		
		lblSelLane = new Label(grpSearch, SWT.NONE);
		lblSelLane.setBounds(239, 23, 88, 18);
		lblSelLane.setBackground(SharedColors.COLOR_WHITE);
		lblSelLane.setText(laneCd);
		
		comboViewer_selectedLane = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();
		combo_lane.setText(laneCd);
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Same lazy load and key handling as the vessel combo, using case 1 of
				// initialCombo().
				if(combo_lane.getItemCount() == 0	) {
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
				if(combo_lane.getItemCount() == 0	) {
					initialCombo(1);
				}				
			}
		});
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		combo_lane.setBounds(247, 20, 88, 23);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		combo_lane.setBackground(SharedColors.COLOR_WHITE);
		combo_lane.setTextLimit(7);
		combo_lane.setVisible(false);
	
		gridTableViewer = new GridTreeViewer(shell, SWT.VIRTUAL | SWT.BORDER | SWT.V_SCROLL);
		// Hash lookup maps each TreeModel element to its item, which is how refresh() and
		// expand/collapse find the rows for an element.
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
				// -1 means nothing is selected, for example after the selection was cleared; the
				// handler then leaves all state untouched.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				if (nSel == -1)
					return;
				
				btnOpen.setEnabled(true);
				GridItem item = gridTableViewer.getGrid().getSelection()[0];
				TreeModel model = (TreeModel)item.getData();

				/* Vessel, Voy 선정*/
				domain = model.getVvdDomain();
				// Copies the forecast number, lane, vessel, voyage and direction of the selected
				// row. Both parent and child rows carry a domain, so either kind can become the
				// target.
				targetSchedule = new ModelVersionListDomain();
				targetSchedule.setMdlVerId(domain.getBkg_fcast_no());
				targetSchedule.setTgtLaneCd(domain.getLane_cd());
				targetSchedule.setTgtVslCd(domain.getVsl_cd());
				targetSchedule.setTgtVoyNo(domain.getVoy_no());
				targetSchedule.setTgtDirCd(domain.getDir_cd());
				
				label_img.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/add.png"));
				// Status text is vessel-voyage-dir-lane. Unlike the tree label it has no port,
				// e.g. vessel V, voyage 1, dir E, lane L gives "V-1-E-L".
				label_state.setText(domain.getVsl_cd() + "-" + domain.getVoy_no() + "-"
						+ domain.getDir_cd() + "-" + domain.getLane_cd());
				label_state.setToolTipText("Vessel-Voyage-Dir-Lane");
				label_state.pack();
				
				// The parent row's image is set after refresh(), so the refresh does not reset it
				// straight away.
				gridTableViewer.refresh();
			
				if (item.getParentItem() != null) {
					item.getParentItem().setImage(0, img_selectd_check);
				}				
			}
		});
		
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				Point pt= new Point(e.x, e.y);			   
				GridItem item = gridTableViewer.getGrid().getItem(pt);
                if (item == null)
                  return;
				// Toggles the row under the pointer when the double click falls inside any
				// column's bounds of that row.
				for (int x=0; x<gridTableViewer.getGrid().getColumnCount(); x++) {
					Rectangle rect = item.getBounds(x);
                    if (rect.contains(pt)) {
                    	if (gridTableViewer.getExpandedState(item.getData())) {
                    		gridTableViewer.collapseToLevel(item.getData(), 2);
                    	} else {
                    		// Level 2 opens the clicked row and its direct children.
                    		gridTableViewer.expandToLevel(item.getData(), 2);
                    	}
                    }
				}
			}
			
			public void mouseUp(MouseEvent e) {
				Point pt= new Point(e.x, e.y);			   
				GridItem item = gridTableViewer.getGrid().getItem(pt);
                if (item == null)
                  return;
                
                TreeModel element = (TreeModel)item.getData();
                for (int i=0; i<gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
                    // Only the second column of a row is checked for the delete action.
                    if (rect.contains(pt) && i == 1) {
                    	if ("C".equals(element.getGbn())) {
                    		// Only child rows ("C") react, and only in the 16x16 square at the
                    		// cell's top-left corner, which works as a delete button.
                    		Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
                            if (check_Img.contains(pt)) {
                            	/* Delete Simulation List*/                            
                            	try {
                            		VVDListDomain vvdDomain = element.getVvdDomain();
	                            	// Deletes only if the user confirms; the prompt shows the
	                            	// plan's forecast sequence.
	                            	if(MessageHandler.openMessageBtnEvent(window, "Warning", "Delete Simulation Plan ( "+vvdDomain.getFcast_seq()+" ) ?", "CONFIRM")){
	                            		
                            			// The server delete runs first, so if it throws, the tree
                            			// is left unchanged.
                            			ModelManagerServer.getInstance().deleteSimulationPlanData(element.getBkg_fcast_no());
	                            		
	                            		// Removes the row from its parent's child list. Child rows
	                            		// always have their parent set by setTree(), so refresh()
	                            		// then drops the row.
	                            		element.parent.getChild().remove(element);
		            					gridTableViewer.refresh();
		            					// Disables OK and clears the status line, so the deleted
		            					// row no longer appears as the current pick.
		            					btnOpen.setEnabled(false);
		            					
		            					label_img.setBackgroundImage(null);
		            					label_state.setText("");
		            					label_state.setToolTipText("");
		            					label_state.pack();
	                            	}
                            	} catch (Exception e2) {
									// Failures are only logged; the tree keeps the row.
									log.error(e2);
									return;
								}
                            }
                    	} 
                    }                    
                }               
			}
		});
		
		grid.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				Point pt= new Point(e.x, e.y);			   
				GridItem item = gridTableViewer.getGrid().getItem(pt);
                if (item == null)
                  return;
                
                TreeModel element = (TreeModel)item.getData();
                // Columns are visited in order, so column 1's check decides the cursor last. The
                // hand cursor shows only over a child row's 16x16 delete square; elsewhere the
                // cursor is the arrow.
                for (int i=0; i<gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
                    if (rect.contains(pt) ) {
                    	if (i == 1) {
	                    	if ("C".equals(element.getGbn())) {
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

		/* Tree Column(S) */
		GridViewerColumn gridViewerColumn_vvd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_vvd.setLabelProvider(new ColumnLabelProvider() { 
			@Override
			public Font getFont(Object element) {
				// Parent rows use the 9-point font and a darker gray (180) background; child rows
				// use 8-point on lighter gray (200).
				if ("P".equals(((TreeModel)element).getGbn())) {
					return SharedColors.SYSTEM_FONT_9;
				}
				return SharedColors.SYSTEM_FONT_8;
			}
			
			@Override
			public Image getImage(Object element) {
				 if ("P".equals(((TreeModel)element).getGbn())) {
					  return img_checkd;
				 } else {
					 return img_child;
				 }
			 }
			@Override
			public String getText(Object element) {
				return ((TreeModel)element).getVvd();
			}
			
			@Override
			public Color getBackground(Object element) {
				if ("P".equals(((TreeModel)element).getGbn())) {
					return ResourceManager.getColor(180, 180, 180);
				}
				return ResourceManager.getColor(200, 200, 200);
			}
		});
		GridColumn gridColumn_vvd = gridViewerColumn_vvd.getColumn();
		// Fixed, non-resizable widths; this column carries the tree expanders.
		gridColumn_vvd.setWidth(220);
		gridColumn_vvd.setText("");
		gridColumn_vvd.setResizeable(false);
		gridColumn_vvd.setTree(true);

		GridViewerColumn gridViewerColumn_eta_etd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_eta_etd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_8;
			}
			
			@Override
			public String getText(Object element) {
				// Second column text; its cell also holds the 16x16 delete hit area used by the
				// mouse handlers.
				return ((TreeModel)element).getEta_etd();
			}			
			
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public Color getBackground(Object element) {
				if ("P".equals(((TreeModel)element).getGbn())) {
					return ResourceManager.getColor(180, 180, 180);
				}
				return ResourceManager.getColor(200, 200, 200);
			}
		});
		GridColumn gridColumn_eta_etd = gridViewerColumn_eta_etd.getColumn();
		gridColumn_eta_etd.setWidth(260);
		gridColumn_eta_etd.setText("");
		gridColumn_eta_etd.setResizeable(false);
		// The content provider is set after the columns exist, and before setTree() calls
		// setInput().
		gridTableViewer.setContentProvider(new TreeContentProvider());
		
		/* Group > Select(S) */
		Composite composite_btn = new Composite(shell, SWT.NONE);
		composite_btn.setBackground(SharedColors.COLOR_WHITE);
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
				// Ignores OK until a row has been selected.
				if(targetSchedule == null) {
					return;
				}
				resultCode = SWT.OK;
				shell.close();
			}
		});
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.widthHint = 95;
		btnOpen.setLayoutData(gd_btnNewButton_1);
		btnOpen.setText("&OK");
		btnOpen.setEnabled(false);
		
		btnCancel = new Button(composite_btn, SWT.NONE);
		btnCancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {					
				// Cancel closes the shell; domain keeps any earlier selection.
				resultCode = SWT.CANCEL;
				shell.close();
			}
		});
		GridData gd_btnNewButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_2.widthHint = 75;
		btnCancel.setLayoutData(gd_btnNewButton_2);
		btnCancel.setText("&Cancel");
		
		// A passed schedule overrides the vslCd/laneCd texts as the query filter.
		if(schedule != null) {
			combo_vessel.setText(schedule.getVslCode());
			combo_lane.setText(schedule.getLane());
		}	
		// Loads the tree immediately, so the dialog opens showing the current results.
		inputTreeData();
		grid.setFocus();
	}

	/**
	 * Vessel, Lane Combo 기본값 설정 
	 * @param p_Num
	 */
	private void initialCombo(int p_Num) {
		try {
			String savedText = "";
			HashMap<String, Object> map = new HashMap<String, Object>();	
			
			// 0 loads vessels, 1 loads lanes; any other value leaves both combos unchanged.
			switch (p_Num) {
				case 0:	// vessel
					savedText = combo_vessel.getText();
					ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
					// Uses the locally cached code list first and queries the server with an empty
					// filter only when the cache is null or empty.
					if(VesselModel == null || VesselModel.size() == 0) {
						VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
					}
					comboViewer_selectedVessel.setInput(VesselModel);
					// setInput replaces the combo items, so the text typed before loading is put
					// back afterwards.
					combo_vessel.setText(savedText);
					// With more than 5 items, the drop-down shows 5 rows and scrolls.
					if(combo_vessel.getItemCount() > 5) {
						combo_vessel.setVisibleItemCount(5);  
					}
					break;

				case 1:	//lane
					savedText = combo_lane.getText();
					ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
					if(LaneModel == null || LaneModel.size() == 0) {
						LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
					}
					comboViewer_selectedLane.setInput(LaneModel);
					combo_lane.setText(savedText);
					if(combo_lane.getItemCount() > 5) {
						combo_lane.setVisibleItemCount(5);  
					}
					break;
			}
		} catch(Exception e) {
			// A failed load leaves the combo empty, so the next click or key press tries again.
			log.error(e);
		}
	}

	/**
	 * Simulation VVD List 조회 후 Tree 설정
	 */
	 private void inputTreeData() {
		 try {
			 HashMap<String, Object> map = new HashMap<String, Object>();	
			 
			 // Empty combo text adds no key, so the query is not filtered by that field; with both
			 // empty the map is empty.
			 if(!NullChecker.isNullOrEmpty(combo_vessel.getText())) {
				 map.put("vslCd", combo_vessel.getText());
			 }
			 if(!NullChecker.isNullOrEmpty(combo_lane.getText())) {
				 map.put("laneCd", combo_lane.getText());
			 }
			 // Rows come back flat and are grouped by setTree(); an exception here is logged and
			 // the tree keeps its previous input.
			 ArrayList<VVDListDomain> list = ModelManagerServer.getInstance().selectSimulationVVDList(map);
			 setTree(list);
		 } catch (Exception e) {
			log.error(e);
		}
	 }
	 
	 /**
	  * Vessel, Voy 조회 
	  * @param list VVD List
	  */
	 public void setTree(ArrayList<VVDListDomain> list) {
		 VVDListDomain domain = null;
		 // list must be non-null. An empty list yields a root with no children, i.e. an empty
		 // tree.
		 int nCnt = list.size();
		 // Invisible root used as viewer input; its children are the top-level rows.
		 TreeModel root = new TreeModel("", "", "", "", null, null);
		 TreeModel topItem = null;
		 TreeModel subItem = null;
		 
		 for (int x=0; x<nCnt; x++) {
			 domain = list.get(x);

			 // Depends on row order: each "P" row must come before its children, because every
			 // non-"P" row is attached to the most recent "P" row. A non-"P" row before any "P"
			 // row would find topItem null.
			 if ("P".equals(domain.getGbn())) {
				topItem = new TreeModel(domain.getGbn(),
						domain.getVsl_cd() + "-" + domain.getVoy_no() + "-" + domain.getDir_cd() + "-" + domain.getPort_cd() + "-" + domain.getLane_cd(),
						"", domain.getBkg_fcast_no(), domain, null);
				root.child.add(topItem);
			 } else {
				// Child label is sequence plus forecast number, e.g. sequence 2 and number N give
				// "2  /  N".
				subItem = new TreeModel(domain.getGbn(), domain.getFcast_seq() + "  /  " + domain.getBkg_fcast_no(), 
						"", domain.getBkg_fcast_no(), domain, topItem);
				topItem.child.add(subItem);
			 }
		 }
		 // Replaces the whole tree and expands every level, so all plans are visible without
		 // clicking.
		 gridTableViewer.setInput(root);
		 gridTableViewer.expandAll();		 
	 }
	 /**
	  * Tree Content Provider
	  */
	 public class TreeContentProvider implements ITreeContentProvider {
		@Override
		public void dispose() {
		}
	
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {			
		}
	
		@Override
		public Object[] getChildren(Object parentElement) {
			// Children come from the same child list as the root's elements, so one rule serves
			// every level.
			return getElements(parentElement);
		}
	
		@Override
		public Object[] getElements(Object inputElement) {
			return ((TreeModel)inputElement).child.toArray();
		}
	
		@Override
		public Object getParent(Object element) {
			// Top-level rows were built with a null parent, so they report none.
			if( element == null)
		        return null;
			return ((TreeModel)element).parent;
		}
	
		@Override
		public boolean hasChildren(Object element) {
			// Only rows with at least one child show an expander.
			if(((TreeModel)element).child.size() > 0) {
				return true;
			}
			return false;
		}
	 }
	 
	 /**
	  * Vessel, Voy 선택값 return(Master 계획)
	  * @return
	  */
	public VVDListDomain getMasterPlanDomain() {
		// Returns the last selected row's data, or null if none was selected. It does not check
		// resultCode, so callers should test open()'s return value first.
		return domain;
	}
	/**
	 * Dialog open시 전달 받은 Vessel, Lane Code Set
	 * @param vslCd Vessel Code
	 * @param laneCd Lane Code
	 */
	public void setVslNLaneCode(String vslCd, String laneCd) {
		// Values go only to the header labels and combo texts that createContents() sets up, so
		// this must be called before open().
		this.vslCd = vslCd;
		this.laneCd = laneCd;
	}
}
