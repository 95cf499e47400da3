/*
 * Shows a modal window that lists users' login and logout times for a chosen day, read from the
 * plan server. open() builds the widgets and then runs the SWT event loop until the shell is
 * closed. Opening the dialog, pressing the search button, or switching between the All and On-Line
 * radio buttons each clear the grid and call SelectLoginHistory. That method reads the picked
 * date, the radio state and the current user's id into a parameter map and sends it to the server.
 * The three column label providers turn each returned record into an id and two reformatted
 * timestamps.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.plan.domain.UserConnectionHistoryDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SystemLogStatusDialog extends Dialog {
	private static Logger log = Logger.getLogger(SystemLogStatusDialog.class);
	protected Object result;
	protected Shell shell;
	private Button btn_seek;
	private Button btnRadioButton_all;
	private Button btnRadioButton_currently_online;
	private GridTableViewer gridTableViewer;
	/**
	 * Supplies the day sent with every query, so it must exist before SelectLoginHistory is first
	 * called.
	 */
	private DateTime dateTime_config = null; 
	
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	/**
	 * The label providers write timestamp and domain on every cell they render, so these fields
	 * hold only the last row drawn and carry nothing between rows.
	 */
	private Timestamp timestamp = null;
	/**
	 * Output format for both time columns; it keeps whole seconds and drops the fractional part
	 * that Timestamp strings carry.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private UserConnectionHistoryDomain domain = null;
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public SystemLogStatusDialog(Shell parent, int style) {
		super(parent, style);
		
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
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
		// Widgets are created in grid order, so the group's six columns fill left to right as date
		// label, date picker, search button, stretching spacer, All radio, On-Line radio.
		shell = new Shell(getParent(), getStyle());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Help/Help_resource_History_s.png"));
		
		shell.setSize(435, 500);
		Utils.centerDialogOnScreen(shell);
		
		shell.setText("Log-In User Status");
		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
		shell.setLayout(gl_shell);
		
		Group group = new Group(shell, SWT.NONE);
		group.setLayout(new GridLayout(6, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_date = new Label(group, SWT.NONE);
		label_date.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_date.setText("Date : ");
		
		dateTime_config = new DateTime (group, SWT.BORDER);
		GridData gd_dateTime_config = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_config.widthHint = 96;
		dateTime_config.setLayoutData(gd_dateTime_config);
		dateTime_config.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		btn_seek = new Button(group, SWT.NONE);
		btn_seek.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears the current rows and queries again with whatever date and radio choice
				// are shown now.
				gridTableViewer.getGrid().removeAll();
				gridTableViewer.setInput(SelectLoginHistory());
			}
		});
		btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Help/Help_Search_s.png"));
		
		Label label_space1 = new Label(group, SWT.NONE);
		label_space1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		
		
		btnRadioButton_all = new Button(group, SWT.RADIO);
		GridData gd_btnRadioButton_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_all.widthHint = 45;
		btnRadioButton_all.setLayoutData(gd_btnRadioButton_all);
		btnRadioButton_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridTableViewer.getGrid().removeAll();
				// SWT sends a selection event to the radio that loses selection as well as to the
				// one that gains it, so only the newly selected button reloads.
				if (btnRadioButton_all.getSelection() == true) {
					btnRadioButton_all.setSelection(true);
					btnRadioButton_currently_online.setSelection(false);
					gridTableViewer.setInput(SelectLoginHistory());
				}
			}
		});
		btnRadioButton_all.setText("&All");
		btnRadioButton_all.setSelection(false);
		
		btnRadioButton_currently_online = new Button(group, SWT.RADIO);
		GridData gd_btnRadioButton_currently_online = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_currently_online.widthHint = 81;
		btnRadioButton_currently_online.setLayoutData(gd_btnRadioButton_currently_online);
		btnRadioButton_currently_online.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridTableViewer.getGrid().removeAll();
				if (btnRadioButton_currently_online.getSelection() == true) {
					btnRadioButton_all.setSelection(false);
					btnRadioButton_currently_online.setSelection(true);
					gridTableViewer.setInput(SelectLoginHistory());
				}
			}
		});
		btnRadioButton_currently_online.setText("&On-Line");
		// On-Line starts selected, so the first load at the end of createContents asks only for
		// currently online users.
		btnRadioButton_currently_online.setSelection(true);
		
		gridTableViewer = new GridTableViewer(shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup lets the viewer find rows by element hash instead of scanning the whole
		// list.
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		GridViewerColumn gridViewerColumn_LoginID = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_LoginID = gridViewerColumn_LoginID.getColumn();
		gridColumn_LoginID.setWidth(80);
		gridColumn_LoginID.setResizeable(false);
		gridColumn_LoginID.setText("ID");
		gridColumn_LoginID.setHeaderRenderer(headerRenderer);
		gridColumn_LoginID.setCellRenderer(cellRenderer);
		// Every cell is cast to UserConnectionHistoryDomain, so the input list must hold only that
		// type; a null id shows as an empty cell.
		gridViewerColumn_LoginID.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				domain = (UserConnectionHistoryDomain)element;
				return domain.getUsrId() == null ? "" : domain.getUsrId();
			} 
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_9_B;
			}
		});
			
		GridViewerColumn gridViewerColumn_Conn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Conn = gridViewerColumn_Conn.getColumn();
		gridColumn_Conn.setWidth(160);
		gridColumn_Conn.setResizeable(false);
		gridColumn_Conn.setText("Login");
		gridColumn_Conn.setHeaderRenderer(headerRenderer);
		gridColumn_Conn.setCellRenderer(cellRenderer);
		gridViewerColumn_Conn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				domain = (UserConnectionHistoryDomain)element;
				// A null or blank value shows as an empty cell. Anything else must be in the form
				// Timestamp.valueOf accepts, or it throws IllegalArgumentException; for example a
				// value ending in 12:30:45.0 is shown ending in 12:30:45.
				if ((domain.getLginCnnDt() != null) && (domain.getLginCnnDt().trim().length() != 0)){
					timestamp = Timestamp.valueOf(domain.getLginCnnDt());					
					return dateFormat.format(timestamp.getTime());
				}else{
					return "";
				}
			} 
		});
		
		
		GridViewerColumn gridViewerColumn_DisConn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_DisConn = gridViewerColumn_DisConn.getColumn();
		gridColumn_DisConn.setWidth(160);
		gridColumn_DisConn.setResizeable(false);
		gridColumn_DisConn.setText("Logout");
		gridColumn_DisConn.setHeaderRenderer(headerRenderer);
		gridColumn_DisConn.setCellRenderer(cellRenderer);
		gridViewerColumn_DisConn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				domain = (UserConnectionHistoryDomain)element;
				// Same parse-and-reformat rule as the Login column, applied to the disconnect
				// time.
				if ((domain.getDisCnnDt() != null) && (domain.getDisCnnDt().trim().length() != 0)){
					timestamp = Timestamp.valueOf(domain.getDisCnnDt());
					
				return dateFormat.format(timestamp.getTime());
					
				}else{
					return "";
				}
			} 
		});
		// ArrayContentProvider turns the ArrayList from SelectLoginHistory into rows, one per
		// record.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		
		// This first load must come after the radio buttons and date picker are built, because
		// SelectLoginHistory reads all three.
		gridTableViewer.setInput(SelectLoginHistory());
	}
	
	/**
	 * @explanation 사용자의 로그인 이력을 조회한다.
	 */
	private ArrayList<UserConnectionHistoryDomain> SelectLoginHistory() {
		ArrayList<UserConnectionHistoryDomain> domainsList = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		HashMap<String, Object> map = new HashMap<String, Object>();
		String allFlg = "";
		
		try {
			
			// allFlg becomes "Y" for All, "N" for On-Line, and stays empty if neither radio is
			// selected.
			if (btnRadioButton_all.getSelection()) {
				allFlg = "Y";
			}else if(btnRadioButton_currently_online.getSelection()) {
				allFlg = "N";
			}
			
			// Only the On-Line case adds allFlg to the map; with All selected the key is left out
			// entirely.
			if (!"Y".equals(allFlg) && "N".equals(allFlg)) {
				map.put("allFlg", "N");
			}
			
			// SWT's DateTime month is zero-based like the month of java.util.Date, so it is passed
			// unchanged. The year is reduced by 1900 because that Date constructor counts years
			// from 1900. The result is sent as an eight-digit yyyyMMdd string.
			map.put("lgineCnnDt", format.format(new Date((dateTime_config.getYear()-1900), dateTime_config.getMonth(), (dateTime_config.getDay()))));
			// Sends the logged-in user's id alongside the filter.
			map.put("usrId", OasisDataManager.getInstance().getUser().getId());
			domainsList = PlanManagerServer.getInstance().SelectLoginHistory(map);
		} catch (Exception e) {
			log.error(e);
		}
		return domainsList;
	}
}
