/*
 * Runs a two-page wizard that lets the user pick a vessel port schedule and then edit the list of
 * target ports built from it. Page 0 asks ModelManagerServer for the schedules of the vessel typed
 * or chosen in the combo within the ETD range, and shows them in targetPortGrid. Next, or a
 * double-click on a row, calls processNextStep, which loads the port list for the selected row
 * into selectTargetGrid and shows page 1. On page 1 a mouse handler toggles the check column and
 * records checked rows in models. It also sends delete ("D") or row ("R") requests, built from the
 * page-0 row kept in targetPortScheduleList. OK then closes the dialog, and callers read the
 * loaded list through getTargetSchedule and the last clicked-row flag through isTargetPort.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CbfTargetPortScheduleDialogForOpti extends TitleAreaDialog
{
	/**
	 * One header renderer and one cell renderer are shared by every styled column of both grids.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	
	private static Logger log = Logger.getLogger(CbfTargetPortScheduleDialogForOpti.class);
	/**
	 * Captured when the dialog is constructed and used as the parent of every message box opened
	 * through MessageHandler.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Combo  combo_vessel  = null;
	
	private DateTime dateTime_sdate  = null;
	private DateTime dateTime_edate  = null;
	
	private GridTableViewer selectTargetGrid =null;
	private GridTableViewer targetPortGrid 	=null;
	
	/**
	 * Port rows loaded by inquiryTargetPortSchedule and bound to selectTargetGrid; null until step
	 * 0 has succeeded once.
	 */
	private ArrayList<ModelTargetScheduleListDomain> targetSchedule;
	
	private Button button_ok;
	private Button button_prev;
	private Button btnReset;
	private CTabFolder folder;
	/**
	 * Index of the visible page, 0 for the schedule inquiry and 1 for the port list;
	 * processNextStep raises it and the Prev button lowers it.
	 */
	private int currentTab = 0;
	/**
	 * makeKey value of the first port row when that row arrives already checked; the mouse handler
	 * refuses to uncheck a row with this key.
	 */
	private String firstVVD = "";
	/**
	 * Passed as mdlVerId in the "D" and "R" requests sent from page 1.
	 */
	private String sMdlVerId = "";
	/**
	 * While true, clicking a checked box asks to delete the port on the server, and clicks on
	 * other columns send an "R" request.
	 */
	private boolean isGenerated = true;
	private boolean isTargetPort = false;
	private MouseListener selectGridMouseAdapter;
	
	/**
	 * Checked port rows keyed by makeKey, so a row toggled on and then off is added and removed
	 * under the same key.
	 */
	private Hashtable<String, ModelTargetScheduleListDomain> models = new Hashtable<String, ModelTargetScheduleListDomain>();
	/**
	 * Schedule row chosen on page 0; its vessel and lane codes fill the page-1 server requests.
	 */
	private ModelTargetPortScheduleListDomain targetPortScheduleList = null;
	/**
	 * Result of the last "R" request sent by a click on a non-check column.
	 */
	private ArrayList<ModelTargetListDomain> targetListDomains = null;
	
	public CbfTargetPortScheduleDialogForOpti(Shell parentShell)
	{
		super(parentShell);
	}
	protected Control createDialogArea(Composite parent)
	{
				setTitle("Target Port Schedule Inquiry");
					
		Composite area = (Composite) super.createDialogArea(parent);		
		
		folder = new CTabFolder(area, SWT.NONE);
		GridData gd_folder = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_folder.heightHint = 353;
		folder.setLayoutData(gd_folder);
		// A tab height of 0 hides the tab headers, so pages change only through
		// folder.setSelection in the button logic.
		folder.setTabHeight(0);
		
		CTabItem item1 = new CTabItem(folder, SWT.NONE);
		CTabItem item2 = new CTabItem(folder, SWT.NONE);

		// createMouseAdapter has to run before createSelectTargetPort, which hands
		// selectGridMouseAdapter to addMouseListener; the inquiry page goes into item1, so it is
		// page 0.
		Composite container = createTargetPortInquiry(folder);
		createMouseAdapter();
		Composite container1 = createSelectTargetPort(folder);
		
		item1.setControl(container);
		item2.setControl(container1);
		
		return area;
	}
	
	private void createMouseAdapter()
	{
		// Handles clicks on page 1 by finding which column of the clicked row holds the pointer.
		// Column 1 toggles the Y/N flag kept in hidden column 0, and the other columns send an "R"
		// request.
		selectGridMouseAdapter = new MouseAdapter()
		{
			@Override
			public void mouseUp(MouseEvent e) 
			{
				// Clicks that leave nothing selected, or that land outside any row, are ignored.
				if (selectTargetGrid.getSelection().isEmpty()) return;
			
				Point pt = new Point(e.x, e.y);
				GridItem item = selectTargetGrid.getGrid().getItem(pt);
				
				ISelection               sel        = null;
				IStructuredSelection     selection  = null;
				ModelTargetScheduleListDomain domain     = null;
				
				if(item == null) return ;

				// Walks the columns to find the one whose cell bounds contain the click, so i is
				// that column's index in the order set by createTargetGridColumns.
				for (int i = 0 ; i < selectTargetGrid.getGrid().getColumnCount() ; i++)
				{
					Rectangle rect = item.getBounds(i);
					
					if (rect.contains(pt))
					{
						sel = selectTargetGrid.getSelection(); 
						selection = (IStructuredSelection)sel;
						
							// column 0 holds the Y/N flag, column 1 shows the check box image
							if((i == 1))
							{
								// The row object comes from the viewer selection, not from item,
								// so this relies on the clicked row being the selected one.
								domain = (ModelTargetScheduleListDomain) selection.getFirstElement();
								
								// The preselected first port (firstVVD) can't be unchecked; the
								// click is rejected before any state changes.
								if(firstVVD.trim().equals(makeKey(domain).trim()) && isGenerated) 
								{
									MessageHandler.openMessage(window, "This port cannot be deselected.","WARN");
									return;
								}
								
								String message = "Do you want to delete a PORT("+domain.getPortCd()+") ?";
								
								// A checked row is unchecked and the user is asked whether to
								// delete the port. Answering no puts the check back, and either
								// way the plain toggle below is skipped.
								if(isGenerated && "Y".equals(item.getText(0).trim()))
								{
									if("Y".equals(item.getText(0).trim()))
									{
										item.setText(0, "N");
										item.setImage(1,ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_00.png"));

										if(firstVVD.trim().equals(makeKey(domain).trim()) && isGenerated)
										{
											MessageHandler.openMessage(window, "This port cannot be deselected.","WARN");
											item.setText(0, "Y");
											item.setImage(1,ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png"));
											return;
										}
									}
									
									// MessageDialog.open returns true only when the question is
									// confirmed.
									if(MessageDialog.open(MessageDialog.QUESTION, window.getShell(), "Delete", message, SWT.NONE)) 
									{										
										HashMap<String, Object> map = new HashMap<String, Object>();
										
										// The "D" request names the vessel of the page-0 row plus
										// this row's voyage, direction and port; after it the
										// selected grid row is removed.
										map.put("dvnCd", "D");
										map.put("mdlVerId", sMdlVerId);
										
										map.put("vslCd", targetPortScheduleList.getVslCd());										
										map.put("voyNo", domain.getVoyNo());
										map.put("dirCd", domain.getDirCd());
										map.put("portCd", domain.getPortCd());
										
										ModelManagerServer.getInstance().ModelTargetList(map);
										
										selectTargetGrid.getGrid().remove(selectTargetGrid.getGrid().getSelectionIndex());
									}
									else
									{
										// Declined delete: restores the checked flag and image
										// cleared a few lines earlier.
										item.setText(0, "Y");
										item.setImage(1,ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png"));
									}

									return;
								}

								// Plain toggle: flips the hidden flag and the image and keeps
								// models in step, adding the row on check and removing it on
								// uncheck.
								if("N".equals(item.getText(0).trim()))
								{
									item.setText(0, "Y");
									item.setImage(1,ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png"));
									models.put(makeKey(domain), domain);
								}
								else if("Y".equals(item.getText(0).trim()))
								{
									item.setText(0, "N");
									item.setImage(1,ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_00.png"));
									models.remove(makeKey(domain));
								}
							}
							else if(isGenerated)
							{
								// While isGenerated holds, a click on any other column sends an
								// "R" request for the selected row, carrying the lane and vessel
								// of the page-0 row.
								int index = selectTargetGrid.getGrid().getSelectionIndex();
								if (index == -1) return;

								sel = selectTargetGrid.getSelection(); 
								selection = (IStructuredSelection)sel;
								domain = (ModelTargetScheduleListDomain) selection.getFirstElement();
								
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("dvnCd", "R");
								map.put("mdlVerId", sMdlVerId);
								
								map.put("laneCd", targetPortScheduleList.getLaneCd());
								map.put("vslCd", targetPortScheduleList.getVslCd());										
								map.put("voyNo", domain.getVoyNo());
								map.put("dirCd", domain.getDirCd());
								map.put("portCd", domain.getPortCd());
								
								targetListDomains = ModelManagerServer.getInstance().ModelTargetList(map);
								// True only when the clicked row is the first one in the grid;
								// index 0 gives true, index 2 gives false.
								isTargetPort = index == 0;
							}
						}
					}
				}
		};
	}
	
	protected void createButtonsForButtonBar(Composite parent) 
	{
		 // Prev is created hidden and is shown only once step 0 has moved to page 1.
		 button_prev = createButton(parent, IDialogConstants.BACK_ID, "Prev", false);
		 button_prev.setVisible(false);
		 button_prev.addSelectionListener(new SelectionAdapter()
		 {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Steps back to page 0, hides Prev and relabels OK to "Next" as on opening.
				folder.setSelection(--currentTab);
				button_prev.setVisible(false);
				button_ok.setText("Next");
			}
		 });
		 
		// The OK_ID button starts labelled "Next"; processNextStep renames it "OK" on page 1, and
		// the Prev listener renames it back.
		button_ok = createButton(parent, IDialogConstants.OK_ID, "Next", true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	/**
	 * Builds page 1: a reset button above the port grid, whose mouse handler does the check
	 * toggling and the server requests.
	 */
	private Composite createSelectTargetPort(CTabFolder folder)
	{
		Composite container = new Composite(folder, SWT.NONE);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		container.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		btnReset = new Button(container, SWT.CENTER);
		btnReset.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnReset.setBounds(85, 0, 56, 28);
		btnReset.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_reset.png"));
		
		selectTargetGrid = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
		selectTargetGrid.setUseHashlookup(true);
		Grid grid = selectTargetGrid.getGrid();
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		grid.addMouseListener(selectGridMouseAdapter);
		grid.setLineColor(ResourceManager.getColor(179, 179, 179));
		grid.setHeaderVisible(true);
		GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, false, false, 4, 2);
		gd_grid.widthHint = 733;
		int height = grid.getItemHeight();
		// The grid is made ten rows tall, using the item height the grid reports at creation time.
		gd_grid.heightHint = height*10;
		grid.setLayoutData(gd_grid);
		createTargetGridColumns();

		selectTargetGrid.setContentProvider(new ArrayContentProvider());
		selectTargetGrid.setLabelProvider(new CreateModelLabelProvider());
		
		return container;
	}
	
	/**
	 * Column order fixes the indices the mouse handler uses: 0 is the hidden Y/N flag, 1 the check
	 * box image, then Voyage, Dir, Port, ETA, ETD, G/C, Trim, GoM, St. and an untitled spacer,
	 * twelve in all.
	 */
	protected void createTargetGridColumns()
	{
		GridViewerColumn gridViewerColumn_check_yn = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_check_yn = gridViewerColumn_check_yn.getColumn();
		gridColumn_check_yn.setWidth(25);
		gridColumn_check_yn.setResizeable(false);
		// Hidden, yet its cell text still carries the "Y"/"N" flag that the mouse handler reads
		// and writes through item.getText(0).
		gridColumn_check_yn.setVisible(false);

		GridViewerColumn gridViewerColumn_check = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_check = gridViewerColumn_check.getColumn();
		gridColumn_check.setWidth(25);
		gridColumn_check.setResizeable(false);
		gridColumn_check.setHeaderRenderer(headerRenderer);
		gridColumn_check.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_voyage = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_voyage = gridViewerColumn_voyage.getColumn();
		gridColumn_voyage.setWidth(80);
		gridColumn_voyage.setText("Voyage");
		gridColumn_voyage.setResizeable(false);
		gridColumn_voyage.setHeaderRenderer(headerRenderer);
		gridColumn_voyage.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_dir = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_dir = gridViewerColumn_dir.getColumn();
		gridColumn_dir.setWidth(50);
		gridColumn_dir.setText("Dir");
		gridColumn_dir.setResizeable(false);
		gridColumn_dir.setHeaderRenderer(headerRenderer);
		gridColumn_dir.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_port = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_port = gridViewerColumn_port.getColumn();
		gridColumn_port.setWidth(80);
		gridColumn_port.setText("Port");
		gridColumn_port.setResizeable(false);
		gridColumn_port.setHeaderRenderer(headerRenderer);
		gridColumn_port.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_eat = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_eat = gridViewerColumn_eat.getColumn();
		gridColumn_eat.setWidth(150);
		gridColumn_eat.setText("ETA");
		gridColumn_eat.setResizeable(false);
		gridColumn_eat.setHeaderRenderer(headerRenderer);
		gridColumn_eat.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_edt = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_etd = gridViewerColumn_edt.getColumn();
		gridColumn_etd.setWidth(150);
		gridColumn_etd.setText("ETD");
		gridColumn_etd.setResizeable(false);
		gridColumn_etd.setHeaderRenderer(headerRenderer);
		gridColumn_etd.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_gc = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_gc = gridViewerColumn_gc.getColumn();
		gridColumn_gc.setWidth(50);
		gridColumn_gc.setText("G/C");
		gridColumn_gc.setResizeable(false);
		gridColumn_gc.setHeaderRenderer(headerRenderer);
		gridColumn_gc.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_trim = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_trim = gridViewerColumn_trim.getColumn();
		gridColumn_trim.setWidth(50);
		gridColumn_trim.setText("Trim");
		gridColumn_trim.setResizeable(false);
		gridColumn_trim.setHeaderRenderer(headerRenderer);
		gridColumn_trim.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_gom = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_gom = gridViewerColumn_gom.getColumn();
		gridColumn_gom.setWidth(50);
		gridColumn_gom.setText("GoM");
		gridColumn_gom.setResizeable(false);
		gridColumn_gom.setHeaderRenderer(headerRenderer);
		gridColumn_gom.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_apply = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_apply = gridViewerColumn_apply.getColumn();
		gridColumn_apply.setWidth(25);
		gridColumn_apply.setText("St.");
		gridColumn_apply.setResizeable(false);
		gridColumn_apply.setHeaderRenderer(headerRenderer);
		gridColumn_apply.setCellRenderer(cellRenderer);
		
		// Untitled trailing column used as filler.
		GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(selectTargetGrid, SWT.CENTER);
		GridColumn gridColumn_Space = gridViewerColumn_Space.getColumn();
		gridColumn_Space.setWidth(80);
		gridColumn_Space.setResizeable(false);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);
	}
	
	/**
	 * Builds page 0 (vessel combo, search button, ETD start and end pickers and the schedule
	 * grid), then runs a first query with the first vessel and the default dates.
	 */
	protected Composite createTargetPortInquiry(CTabFolder folder)
	{
				Composite container = new Composite(folder, SWT.NONE);
				container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				container.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
				// Seven layout columns; the separator and the schedule grid span all seven.
				container.setLayout(new GridLayout(7, false));
				container.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				
				Label label_vessel = new Label(container, SWT.NONE);
				label_vessel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				label_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				label_vessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				label_vessel.setText("Vessel");
				
				combo_vessel = new Combo(container, SWT.NONE);
				combo_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				combo_vessel.addVerifyListener(new VerifyListener()
				{
					@Override
					public void verifyText(VerifyEvent e)
					{
						// Accepts only input whose default-charset encoding has one byte per
						// character, such as "abc", which is inserted upper-cased as "ABC". Any
						// insertion that holds a multi-byte character is rejected whole.
						if(e.text.getBytes().length == e.text.length()){
							e.text = e.text.toUpperCase();
						}else{
							e.doit = false;
						}
					}
				});
				combo_vessel.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyPressed(KeyEvent e)
					{
						if(e.keyCode == SWT.CR){ //엔터키 누르면 데이터 나오게 한다.
							if(validCheck())
							{
								targetPortGrid.setInput(setInput());
								targetPortGrid.getGrid().setFocus();
							}
							else
							{
								MessageHandler.openMessageBtnEvent(window,"Confirm","The start-date is later than the end-date. please check start date.", "CONFIRM");
							}
						}else{  //콤보박스에서 리스트 목록을 보고 선택하게 해준다.
							combo_vessel.setListVisible(true);
						}
					}
				});
				
				combo_vessel.addSelectionListener(new SelectionAdapter()
				{
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						// A list selection with a blank vessel code does nothing; otherwise, like
						// Enter and the search button, it checks the dates and queries again.
						if(combo_vessel.getText().trim().length() == 0)
						{
							return ;
						}
						
						if(validCheck())
						{
							targetPortGrid.setInput(setInput());
							targetPortGrid.getGrid().setFocus();
						}
						else
						{
							MessageHandler.openMessageBtnEvent(window,"Confirm","The start-date is later than the end-date. please check start date.", "CONFIRM");
						}
					}
				});
				GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
				gd_combo_vessel.widthHint = 215;
				combo_vessel.setLayoutData(gd_combo_vessel);
				
				
				Button btnNewButton = new Button(container, SWT.NONE);
				btnNewButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				btnNewButton.addSelectionListener(new SelectionAdapter()
				{
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						if(validCheck())
						{
							targetPortGrid.setInput(setInput());
							targetPortGrid.getGrid().setFocus();
						}
						else
						{
							MessageHandler.openMessageBtnEvent(window,"Confirm","The start-date is later than the end-date. please check start date.", "CONFIRM");
						}
					}
				});
				GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 2);
				gd_btnNewButton.widthHint = 50;
				btnNewButton.setLayoutData(gd_btnNewButton);
				btnNewButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/help/Help_Search.png"));
				
				Label label_etd = new Label(container, SWT.NONE);
				label_etd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				label_etd.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				label_etd.setText("ETD");
				
				dateTime_sdate = new DateTime(container, SWT.BORDER | SWT.DROP_DOWN ); 
				dateTime_sdate.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				GridData gd_dateTime_sdate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_dateTime_sdate.widthHint = 110;
				dateTime_sdate.setLayoutData(gd_dateTime_sdate);
				
				Label label_init = new Label(container, SWT.NONE);
				label_init.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				label_init.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				label_init.setText("~");
				
				dateTime_edate = new DateTime(container, SWT.BORDER | SWT.DROP_DOWN ); 
				dateTime_edate.setEnabled(true);
				dateTime_edate.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				// Needs dateTime_edate to exist already. It sets the end date to fourteen days
				// ahead, while the start picker keeps its initial value.
				setConditionToDate();
				GridData gd_dateTime_edate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_dateTime_edate.widthHint = 110;
				dateTime_edate.setLayoutData(gd_dateTime_edate);
				
				Label label_line = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_line = new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1);
				gd_label_line.widthHint = 596;
				label_line.setLayoutData(gd_label_line);
				

				targetPortGrid = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
				targetPortGrid.setUseHashlookup(true);
				Grid grid = targetPortGrid.getGrid();
				grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
				// A double-click on a schedule row acts like Next.
				grid.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mouseDoubleClick(MouseEvent e)
					{
						processNextStep();
					}
				});
				grid.setHeaderVisible(true);
				grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 7, 1));
				createSelectGridColumn();
				
				targetPortGrid.setContentProvider(new ArrayContentProvider());
				targetPortGrid.setLabelProvider(new ModelVesselScheduleLabelProvider());
				// Fills the combo and selects its first vessel before the first query, which reads
				// the combo text.
				Init();
				targetPortGrid.setInput(setInput());
				return container;
	}
	protected void createSelectGridColumn()
	{
		GridViewerColumn gridViewerColumn_Vessel = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_Vessel = gridViewerColumn_Vessel.getColumn();
		gridColumn_Vessel.setResizeable(false);
		gridColumn_Vessel.setWidth(70);
		gridColumn_Vessel.setText("Vessel");
		gridColumn_Vessel.setHeaderRenderer(headerRenderer);
		gridColumn_Vessel.setCellRenderer(cellRenderer);
	
		GridViewerColumn gridViewerColumn_Voyage = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_Voyage = gridViewerColumn_Voyage.getColumn();
		gridColumn_Voyage.setResizeable(false);
		gridColumn_Voyage.setWidth(80);
		gridColumn_Voyage.setText("Voyage");
		gridColumn_Voyage.setHeaderRenderer(headerRenderer);
		gridColumn_Voyage.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_EW = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_EW = gridViewerColumn_EW.getColumn();
		gridColumn_EW.setResizeable(false);
		gridColumn_EW.setWidth(40);
		gridColumn_EW.setText("E/W");
		gridColumn_EW.setHeaderRenderer(headerRenderer);
		gridColumn_EW.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_POL = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_POL = gridViewerColumn_POL.getColumn();
		gridColumn_POL.setResizeable(false);
		gridColumn_POL.setWidth(90);
		gridColumn_POL.setText("POL");
		gridColumn_POL.setHeaderRenderer(headerRenderer);
		gridColumn_POL.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_Lane = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_Lane = gridViewerColumn_Lane.getColumn();
		gridColumn_Lane.setResizeable(false);
		gridColumn_Lane.setWidth(70);
		gridColumn_Lane.setText("Lane");
		gridColumn_Lane.setHeaderRenderer(headerRenderer);
		gridColumn_Lane.setCellRenderer(cellRenderer);			

		GridViewerColumn gridViewerColumn_ETA = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_ETA = gridViewerColumn_ETA.getColumn();
		gridColumn_ETA.setResizeable(false);
		gridColumn_ETA.setWidth(130);
		gridColumn_ETA.setText("ETA");
		gridColumn_ETA.setHeaderRenderer(headerRenderer);
		gridColumn_ETA.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_ETD = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_ETD = gridViewerColumn_ETD.getColumn();
		gridColumn_ETD.setResizeable(false);
		gridColumn_ETD.setWidth(130);
		gridColumn_ETD.setText("ETD");
		gridColumn_ETD.setHeaderRenderer(headerRenderer);
		gridColumn_ETD.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(targetPortGrid,SWT.CENTER);
		GridColumn gridColumn_Space = gridViewerColumn_Space.getColumn();
		gridColumn_Space.setResizeable(false);
		gridColumn_Space.setWidth(50);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);
	}
	private void setConditionToDate(){
		
		long nowDate = System.currentTimeMillis();
		
		// day is a long, so day*14 is computed in long: 86,400,000 × 14 = 1,209,600,000 ms added
		// to now.
		long day = (1000*60*60*24);
		
		long conditionDate = nowDate + (day*14);
		
		Calendar calendar = Calendar.getInstance();
		
		calendar.setTimeInMillis(conditionDate);
		
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, which is what DateTime.setDate expects, so no adjustment
		// is needed.
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DATE);
		
		dateTime_edate.setDate(year, month, date);	
	}
	/**
	 * Queries the schedules for the combo's vessel from the start day at 00:00:00 to the end day
	 * at 23:59:59, so both ends of the range are whole days. On any exception it logs the error,
	 * shows it and returns null.
	 */
	private ArrayList<ModelTargetPortScheduleListDomain> setInput()
	{
		ArrayList<ModelTargetPortScheduleListDomain> domains_Schedule = null;
		
		try 
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			map.put("vslCd", combo_vessel.getText().trim());
			// The deprecated Date constructor takes the year minus 1900 and a zero-based month,
			// the same month base DateTime.getMonth returns, so only the year is adjusted.
			map.put("strtDt", 
					new Date(dateTime_sdate.getYear()-1900, 
							 dateTime_sdate.getMonth(), 
							 dateTime_sdate.getDay(), 
							 0,0,0));
			map.put("endDt", 
					new Date(dateTime_edate.getYear()-1900, 
							 dateTime_edate.getMonth(), 
							 dateTime_edate.getDay(), 
							 23,59,59));
			
			domains_Schedule = ModelManagerServer.getInstance().ModelTargetPortScheduleList(map);
		} 
		catch (Exception e) 
		{
			log.error(e);
			MessageHandler.openMessage(window,"System Error - [ "+e.toString()+" ]", "ERROR");
			return null;
		}
		
		return domains_Schedule;
		
	}

	
	@Override
	protected void buttonPressed(int buttonId)
	{
		// OK_ID goes through the steps instead of super.buttonPressed, so Next advances the page
		// and OK closes the dialog. Other ids, such as Cancel, keep the default handling.
		if (buttonId == IDialogConstants.OK_ID)
		{
			processNextStep();
		}
		else
		{
			super.buttonPressed(buttonId);
		}
	
	}
	
	/**
	 * Packs each date as year*10000 + month*100 + day, so integer order equals calendar order;
	 * month runs 0 to 11 and day is at most 31, so no field spills into the next. Example: year Y,
	 * month 11, day 31 gives Y*10000+1131, while year Y+1, month 0, day 1 gives Y*10000+10001,
	 * which is larger. Equal dates give 0 and pass.
	 */
	protected boolean validCheck()
	{
		int sdate = (dateTime_sdate.getYear()*10000)+(dateTime_sdate.getMonth()*100)+(dateTime_sdate.getDay());
		int edate = (dateTime_edate.getYear()*10000)+(dateTime_edate.getMonth()*100)+(dateTime_edate.getDay());
		
		int total = edate - sdate;
		
		if(total<0)
		{
			return false;
		}
		else
		{
			return true;
		}
		
	}

	@Override
	protected Point getInitialSize() {
		return new Point(727, 500);
	}

	/**
	 * Loads every vessel code into the combo in list order and selects the first one. An error
	 * from DataHelper is logged and shown, leaving the combo with whatever was added before it.
	 */
	protected void Init()
	{
		try 
		{
			ArrayList<VesselCodeListDomain> domains_CodeList = DataHelper.getAllVessel();

			int nTotal = domains_CodeList.size();
			
			VesselCodeListDomain domain = null;
			
			for(int j=0; j<nTotal; j++) {
				domain = domains_CodeList.get(j);
				combo_vessel.add(domain.getVslCd(), j);
			}
			
			// With an empty list there is no index 0, and SWT ignores the out-of-range select, so
			// nothing is selected.
			combo_vessel.select(0);
		}
		catch (Exception e)
		{
			log.error(e);
			MessageHandler.openMessage(window,"System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}

	/**
	 * Step-0 work: returns false when no schedule row is selected or the load fails, and true once
	 * the port list for the selected row is bound to page 1.
	 */
	private boolean inquiryTargetPortSchedule() {
		boolean isSelection = false;
		if (targetPortGrid.getSelection().isEmpty()) return isSelection;
		else isSelection = true;
		
		try
		{
			ISelection selection = targetPortGrid.getSelection();
			IStructuredSelection ISel = (IStructuredSelection) selection;
			ModelTargetPortScheduleListDomain targetInfo = (ModelTargetPortScheduleListDomain) ISel.getFirstElement();
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Both date bounds are set to the current time, mdlVerId is empty and yn is "Y"; the
			// lookup keys are the vessel, voyage, direction, port and lane of the selected row.
			map.put("strtDt", new Date());
			map.put("endDt", new Date());
			map.put("vslCd", targetInfo.getVslCd());
			map.put("voyNo", targetInfo.getVoyCd());
			map.put("dirCd", targetInfo.getDirCd());
			map.put("portCd", targetInfo.getPortCd());
			map.put("lanCd", targetInfo.getLaneCd());
			map.put("mdlVerId", "");
			map.put("yn", "Y");
			
			targetSchedule = (ModelManagerServer.getInstance().ModelTargetScheduleList(map));
			
			// Clears the grid before the new list is bound.
			selectTargetGrid.getGrid().removeAll();
			
			selectTargetGrid.setInput(targetSchedule);
						
			if(targetInfo != null) {
				// Selects the first port row; if the server sent it checked ("Y"), its key becomes
				// firstVVD and the row is recorded in models.
				if(selectTargetGrid.getGrid().getItemCount()!=0) {
					StructuredSelection ss = new StructuredSelection(selectTargetGrid.getElementAt(0));
					
					selectTargetGrid.setSelection(ss);
					
					ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain) ss.getFirstElement();
					
					if("Y".equals(domain.getChk().trim()))
					{
						firstVVD = makeKey(domain);
						models.put(firstVVD, domain);
					}
				}
				
				// Kept for the page-1 requests, which take vslCd and laneCd from it.
				this.targetPortScheduleList = targetInfo;
			}
		}
		catch (Exception e)
		{
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ " + e.toString() + " ]", "ERROR");
			// Returning false makes processNextStep show the selection warning after this error as
			// well.
			return false;
		}
		
		return isSelection;
	}
	
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		
		newShell.setText("Optimizer Creation Dialog");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/opti/opti_creation_s.png"));
	}

	/**
	 * Returns the list loaded at step 0, or null if step 0 never succeeded.
	 */
	public ArrayList<ModelTargetScheduleListDomain> getTargetSchedule() {
		return targetSchedule;
	}

	/**
	 * Step 0 loads the chosen schedule, moves to page 1 and relabels the button to "OK". Step 1
	 * closes the dialog with OK. A double-click on the schedule grid runs the same step.
	 */
	protected void processNextStep() {
		switch (currentTab)
		{
			// Page 0 advances only when inquiryTargetPortSchedule finds a selected row and loads
			// it.
			case 0:
				// check selection
				if (!inquiryTargetPortSchedule())
				{
					MessageDialog.openWarning(getShell(), "Warning", "Please select vessel schedule to make CBF.");
					return;
				}
				
				folder.setSelection(1);
				// currentTab has to follow the folder, so that the next press reaches case 1 and
				// Prev can step back.
				currentTab++;
				button_prev.setVisible(true);
				button_ok.setText("OK");
				break;
			case 1:
				// okPressed sets the OK return code and closes the dialog.
				okPressed();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Builds "port:voyage:direction"; for port "P1", voyage "0012" and direction "E" the key is
	 * "P1:0012:E". It identifies rows in models and in firstVVD.
	 */
	private String makeKey(ModelTargetScheduleListDomain domain)
	{
		return domain.getPortCd()+":"+domain.getVoyNo()+":"+domain.getDirCd();
	}
	
	/**
	 * True when the last non-check click on page 1 landed on the first row.
	 */
	public boolean isTargetPort() 
	{
		return isTargetPort;
	}
}
