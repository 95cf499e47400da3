/*
 * Lets the user pick a vessel and an ETD date range, fetches the matching target port schedules
 * from ModelManagerServer and lists them in a grid. createDialogArea builds the form, fills the
 * vessel combo through Init and runs a first search through setInput. Searches rerun from Enter in
 * the combo, from picking a combo entry or from the search button, and each is gated by
 * validCheck. A double-click or OK passes the selected row to CallCreateModelViewAction, which
 * asks isExistSameEtdSchedule for a conflict. With no conflict it loads that row's target
 * schedules into a CreateModelView and closes the dialog.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.Activator;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.ModelVesselScheduleLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TargetPortScheduleInquiryDialog extends Dialog {
	private static Logger log = Logger.getLogger(TargetPortScheduleInquiryDialog.class);
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	
	public TargetPortScheduleInquiryDialog(Shell parentShell) {
		super(parentShell);
	}

	private Button button_ok = null;
	/**
	 * Taken from the workbench when the dialog object is built, not when it opens. It supplies the
	 * parent for every message box and the active page used to find and show CreateModelView.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Combo combo_vessel = null;
	private DateTime dateTime_sdate = null;
	private DateTime dateTime_edate = null;
	private GridTableViewer gridTableViewer = null;
	/**
	 * Written only by isExistSameEtdSchedule and read only by the conflict branch of
	 * CallCreateModelViewAction, which builds its warning text from it. It is reset to null before
	 * each check, so a result from an earlier row is never shown.
	 */
	private ModelTargetPortScheduleListDomain sameETDInfo;
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite container = new Composite(area, SWT.NONE);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		container.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		// Seven columns: the first row has the vessel label (1), the combo (3) and the search
		// button (3, also spanning 2 rows). The ETD row therefore fits its four cells beside the
		// button. The separator and the grid each span all 7.
		container.setLayout(new GridLayout(7, false));
		
		Label label_vessel = new Label(container, SWT.NONE);
		label_vessel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_vessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_vessel.setText("Vessel");
		
		combo_vessel = new Combo(container, SWT.NONE);
		combo_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// accept single-byte input only, upper-cased
		combo_vessel.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// String.getBytes uses the platform default charset, so the byte count equals the
				// character count only when every inserted character encodes to one byte. For
				// example, a pasted "ab" gives 2 bytes for 2 chars and is kept as "AB". If any
				// character needs more than one byte, the whole insertion is refused.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Unlike the selection handler, Enter searches even when the combo text is blank,
				// so an empty vslCd goes to the server.
				if (e.keyCode == SWT.CR) {
					if (validCheck()) {
						gridTableViewer.setInput(setInput());
						gridTableViewer.getGrid().setFocus();
					} else {
						MessageHandler.openMessageBtnEvent(window, "CONFIRM", "The start-date is later than the end-date. please check start date.", "CONFIRM");
					}
				} else {
					// Any other key, including navigation keys, just opens the drop-down so the
					// user can see the codes while typing.
					combo_vessel.setListVisible(true);
				}
			}
		});
		combo_vessel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A blank selection is ignored here, so no query is made.
				if (combo_vessel.getText().trim().length() != 0) {
					if (validCheck()) {
						gridTableViewer.setInput(setInput());
						gridTableViewer.getGrid().setFocus();
					} else {
						MessageHandler.openMessageBtnEvent(window, "CONFIRM", "The start-date is later than the end-date. please check start date.", "CONFIRM");
					}	
				}
			}
		});
		GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_combo_vessel.widthHint = 215;
		combo_vessel.setLayoutData(gd_combo_vessel);
		
		Button btnNewButton = new Button(container, SWT.NONE);
		btnNewButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (validCheck()) {
					gridTableViewer.setInput(setInput());
					gridTableViewer.getGrid().setFocus();
				} else {
					MessageHandler.openMessageBtnEvent(window, "CONFIRM", "The start-date is later than the end-date. please check start date.", "CONFIRM");
				}
			}
		});
		// A span of 3 columns by 2 rows keeps the button beside both the vessel row and the ETD
		// row.
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.FILL, false, false, 3, 2);
		gd_btnNewButton.widthHint = 50;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/help/Help_Search.png"));

		Label label_etd = new Label(container, SWT.NONE);
		label_etd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_etd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_etd.setText("ETD");

		dateTime_sdate = new DateTime(container, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_sdate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));		
		GridData gd_dateTime_sdate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_sdate.widthHint = 110;
		dateTime_sdate.setLayoutData(gd_dateTime_sdate);

		Label label_init = new Label(container, SWT.NONE);
		label_init.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_init.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_init.setText("~");

		dateTime_edate = new DateTime(container, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_edate.setEnabled(true);
		dateTime_edate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));		
		// Must run after dateTime_edate exists, because it writes into that widget. The start date
		// is left at the DateTime default, so the initial range runs from today to two weeks
		// ahead.
		setConditionToDate();		
		GridData gd_dateTime_edate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_edate.widthHint = 110;
		dateTime_edate.setLayoutData(gd_dateTime_edate);

		Label label_line = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_line = new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1);
		gd_label_line.widthHint = 596;
		label_line.setLayoutData(gd_label_line);
		
		gridTableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();	
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));		
		// Acts on whatever row is currently selected. A double-click that leaves nothing selected
		// does nothing, because CallCreateModelViewAction first checks for an empty selection.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				CallCreateModelViewAction();
				return;
			}
		});
		
		grid.setHeaderVisible(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 7, 1));
		
		// Columns are added left to right. A label provider that answers by column index would put
		// its values under different headers if columns were inserted or reordered here.
		GridViewerColumn gridViewerColumn_Vessel = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Vessel = gridViewerColumn_Vessel.getColumn();
		gridColumn_Vessel.setResizeable(false);
		gridColumn_Vessel.setWidth(70);
		gridColumn_Vessel.setText("Vessel");
		gridColumn_Vessel.setHeaderRenderer(headerRenderer);
		gridColumn_Vessel.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_Voyage = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Voyage = gridViewerColumn_Voyage.getColumn();
		gridColumn_Voyage.setResizeable(false);
		gridColumn_Voyage.setWidth(80);
		gridColumn_Voyage.setText("Voyage");
		gridColumn_Voyage.setHeaderRenderer(headerRenderer);
		gridColumn_Voyage.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_EW = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_EW = gridViewerColumn_EW.getColumn();
		gridColumn_EW.setResizeable(false);
		gridColumn_EW.setWidth(40);
		gridColumn_EW.setText("Dir");
		gridColumn_EW.setHeaderRenderer(headerRenderer);
		gridColumn_EW.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_POL = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_POL = gridViewerColumn_POL.getColumn();
		gridColumn_POL.setResizeable(false);
		gridColumn_POL.setWidth(90);
		gridColumn_POL.setText("Port");
		gridColumn_POL.setHeaderRenderer(headerRenderer);
		gridColumn_POL.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_Lane = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Lane = gridViewerColumn_Lane.getColumn();
		gridColumn_Lane.setResizeable(false);
		gridColumn_Lane.setWidth(70);
		gridColumn_Lane.setText("Lane");
		gridColumn_Lane.setHeaderRenderer(headerRenderer);
		gridColumn_Lane.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_ETA = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_ETA = gridViewerColumn_ETA.getColumn();
		gridColumn_ETA.setResizeable(false);
		gridColumn_ETA.setWidth(130);
		gridColumn_ETA.setText("ETA");
		gridColumn_ETA.setHeaderRenderer(headerRenderer);
		gridColumn_ETA.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_ETD = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_ETD = gridViewerColumn_ETD.getColumn();
		gridColumn_ETD.setResizeable(false);
		gridColumn_ETD.setWidth(130);
		gridColumn_ETD.setText("ETD");
		gridColumn_ETD.setHeaderRenderer(headerRenderer);
		gridColumn_ETD.setCellRenderer(cellRenderer);
		
		// This column has no header text.
		GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Space = gridViewerColumn_Space.getColumn();
		gridColumn_Space.setResizeable(false);
		gridColumn_Space.setWidth(50);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);
		
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new ModelVesselScheduleLabelProvider());
				
		// Init must fill and preselect the vessel combo before setInput runs, so the first query
		// uses that vessel rather than an empty code.
		Init();
		gridTableViewer.setInput(setInput());						
		
		return area;
	}
	
	// sets the end date to 14 days after the current date
	private void setConditionToDate(){
		// 24*60*60*1000 ms is one day, so the end date is now plus 14 days. For example, today
		// being day 1 of a month with 31 days gives day 15. Calendar.MONTH is zero-based, which
		// matches what DateTime.setDate expects, so the month passes through unchanged.
		long nowDate = System.currentTimeMillis();
		long day = 24*60*60*1000L;
		long conditionDate = nowDate + day*14;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(conditionDate);
		
		int year = calendar.get(Calendar.YEAR);
		int month= calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DATE);
		
		dateTime_edate.setDate(year, month, date);
	}	
	
	/**
	 * Returns the server's list for the current combo and date widgets. It is used directly as
	 * viewer input. On any exception it logs, shows the error text and returns null, and that null
	 * then becomes the viewer input.
	 */
	private ArrayList<ModelTargetPortScheduleListDomain> setInput() {		
		ArrayList<ModelTargetPortScheduleListDomain> domains_Schedule = null;		
		try {
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("vslCd", combo_vessel.getText().trim());
			// The deprecated Date constructor takes years since 1900 and a zero-based month, which
			// is why 1900 is subtracted and getMonth (also zero-based) is passed as is. The start
			// is set to 00:00:00 and the end to 23:59:59, so both boundary days are wholly
			// included.
			map.put("strtDt", new Date(dateTime_sdate.getYear()-1900, dateTime_sdate.getMonth(), dateTime_sdate.getDay() , 0, 0, 0));
			map.put("endDt", new Date(dateTime_edate.getYear()-1900, dateTime_edate.getMonth(), dateTime_edate.getDay(), 23, 59, 59));
			
			domains_Schedule = ModelManagerServer.getInstance().ModelTargetPortScheduleList(map);
			
			return domains_Schedule;
		} catch (Exception e) {
			log.error(e);			
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
			return null;
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		// The id is YES_ID rather than OK_ID. Dialog.buttonPressed therefore does not call
		// okPressed, and this button never closes the dialog by itself. Only a successful
		// CallCreateModelViewAction closes it.
		button_ok = createButton(parent, IDialogConstants.YES_ID, IDialogConstants.OK_LABEL, true);
		button_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e){
				CallCreateModelViewAction();
				return;
			}
		});
		// CANCEL_ID goes through Dialog.cancelPressed, which closes the dialog without touching
		// any view.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);			
	}
	
	protected boolean validCheck(){
		// Packs each date as year*10000 + month*100 + day with a zero-based month. Month and day
		// both stay below 100, so integer order matches calendar order. For example, month index 2
		// and day 5 give year*10000 + 205. Equal start and end dates give 0 and pass.
		int sdate = dateTime_sdate.getYear()*10000+dateTime_sdate.getMonth()*100+dateTime_sdate.getDay();
		int edate = dateTime_edate.getYear()*10000+dateTime_edate.getMonth()*100+dateTime_edate.getDay();
		int total = edate - sdate;
		
		if(total < 0) return false;
		else return true; 	
	}
		
	
	@Override
	protected Point getInitialSize() {
		return new Point(650, 500);
	}

	/**
	 * Adds every vessel code at its list position and preselects the code matching DataHelper's
	 * indicator, or index 0 if there is no indicator or no match. If the list has duplicate codes,
	 * the last match wins. On an exception the error is shown and the combo keeps whatever was
	 * added before the failure.
	 */
	protected void Init() {
		try {			
			ArrayList<VesselCodeListDomain> domains_CodeList = DataHelper.getAllVessel();
			int nTotal = domains_CodeList.size();
			VesselCodeListDomain domain = null;
			int idx = 0;
			for (int j = 0; j < nTotal; j++) {
				domain = domains_CodeList.get(j);
				combo_vessel.add(domain.getVslCd(), j);
				if ((DataHelper.getIndicator()!=null) && DataHelper.getIndicator().getVslCode().equals(domain.getVslCd()))
					idx = j;
			}
			combo_vessel.select(idx);
		} catch(Exception e) {
			log.error(e);			
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");			
		}
	}
	
	/**
	 * Opens or reuses CreateModelView for the selected schedule only when the server reports no
	 * other schedule with the same ETD. Otherwise it shows which VVD clashes and leaves the dialog
	 * open.
	 */
	private void CallCreateModelViewAction() {
		if(gridTableViewer.getSelection().isEmpty()==false){			
			try {
				ISelection selection = gridTableViewer.getSelection();
				IStructuredSelection ISel = (IStructuredSelection)selection;
				// Only the first selected row is used.
				ModelTargetPortScheduleListDomain TargetInfo = (ModelTargetPortScheduleListDomain)ISel.getFirstElement();
				
				sameETDInfo=null;
				boolean sameETD = isExistSameEtdSchedule(TargetInfo);
				if(!sameETD){									
					IViewPart[] TotalView = window.getActivePage().getViews();
					CreateModelView modelView = null;
					boolean isView = false;
					if(TotalView.length != 0){
						// Scans the page's views from last to first and stops at the first
						// CreateModelView found, comparing the trimmed view id.
						for(int i = TotalView.length-1; i >= 0; i--){
							if("com.evratia.client.opti.view.CreateModelView".equals(TotalView[i].getViewSite().getId().trim())){
								modelView = (CreateModelView) TotalView[i];
								isView = true;
								break;
							}
						}
					}											
					// If a CreateModelView exists and the user confirms, a new instance is opened
					// under a secondary id from Activator. If the user declines, neither branch
					// runs, and the existing view found above is reused and overwritten with the
					// new data.
					if(isView&&MessageHandler.openMessageBtnEvent(window, "Confirm", "Do you want to create new plan?", "CONFIRM")){
 						modelView = (CreateModelView) window.getActivePage().showView("com.evratia.client.opti.view.CreateModelView", Activator.getCreateMode_instanceNum()+"", IWorkbenchPage.VIEW_ACTIVATE);
					}else if(!isView){
						modelView = (CreateModelView) window.getActivePage().showView("com.evratia.client.opti.view.CreateModelView", Activator.getCreateMode_instanceNum()+"", IWorkbenchPage.VIEW_ACTIVATE);
					}
					
					// Request values for ModelTargetScheduleList2: the current time is used for
					// both date keys, and the rest is copied from the chosen row, with fixed ""
					// and "Y" for the last two keys.
					HashMap<String,Object> map = new HashMap<String,Object>();
					map.put("strtDt", new Date());
					map.put("endDt", new Date());
					map.put("vslCd", TargetInfo.getVslCd());
					map.put("voyNo", TargetInfo.getVoyCd());
					map.put("dirCd", TargetInfo.getDirCd());
					map.put("portCd", TargetInfo.getPortCd());
					map.put("lanCd", TargetInfo.getLaneCd());
					map.put("mdlVerId", "");
					map.put("yn", "Y");
					
					ArrayList<ModelTargetScheduleListDomain> gridTargetScheduleListDomains = ModelManagerServer.getInstance().ModelTargetScheduleList2(map);					
					// The grid is cleared before the new input is set, so rows from the view's
					// earlier content do not remain.
					modelView.gridTableViewer.getGrid().removeAll();
					modelView.gridTableViewer.setInput(gridTargetScheduleListDomains);					
										
					modelView.setGrid_targetinfo(TargetInfo);
					window.getActivePage().activate(modelView);
					// The shell closes only after the view has been filled and activated. An
					// exception anywhere above skips this line, so the dialog stays open.
					getShell().close();
				}else{
					// Builds the clashing schedule's key as vessel-voyage-direction-port joined
					// with hyphens.
					String vvd = sameETDInfo.getVslCd()+"-"+sameETDInfo.getVoyCd()+"-"+sameETDInfo.getDirCd()+"-"+sameETDInfo.getPortCd();
					MessageHandler.openMessageBtnEvent(window, "WARING", "This VVD has same ETD with "+vvd, "CONFIRM");
				}
				
			} catch (Exception e1) {
				log.error(e1);
				MessageHandler.openMessage(window, "System Error - [ "+e1.toString()+" ]", "ERROR");
			}
		}
	}	
	
	/**
	 * Returns true when the server finds a schedule with the same ETD as the target. As a side
	 * effect, it stores that schedule in sameETDInfo for the caller's message.
	 */
	private boolean isExistSameEtdSchedule(ModelTargetPortScheduleListDomain targetInfo){		
		HashMap<String, String> map = new HashMap<String,String>();
		map.put("vslCd", targetInfo.getVslCd());
		map.put("voyNo", targetInfo.getVoyCd());
		map.put("dirCd", targetInfo.getDirCd());
		map.put("portCd", targetInfo.getPortCd());
		map.put("laneCd", targetInfo.getLaneCd());
		
		sameETDInfo =  ModelManagerServer.getInstance().getScheduleHasSameETD(map);
		if(sameETDInfo == null){
			return false;
		}else{
			return true;
		}		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Sets the window title and icon shown by the dialog's shell.
		newShell.setText("Select Target Port");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/opti/opti_creation_s.png"));
	}	
}
