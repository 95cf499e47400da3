/*
 * Shows a modal form for registering a statistics report or editing an existing one, depending on
 * the mode passed to the constructor. open builds the widgets in createContents and then runs the
 * SWT event loop until the shell is disposed. In update mode, createContents first prefills the
 * widgets from the report selected in the navigation view. The Browser button saves the contents
 * view's pivot table layout to a chosen XML file and keeps that path in the form. The OK button
 * gathers the fields and the selected navigation group into a map, sends it to the stats server as
 * an insert or update, adds the report to the navigation tree and closes the dialog.
 */
package com.evratia.client.stats.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.stats.StatsManagerServer;
import com.evratia.client.stats.view.ContentsView;
import com.evratia.client.stats.view.NavigationView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.jidesoft.pivot.PivotTablePane;
import com.jidesoft.pivot.PivotTablePersistenceUtils;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateReportDialog extends Dialog {
	
	private static Logger log = Logger.getLogger(CreateReportDialog.class);
	
	protected Object result;
	protected Shell shell_RegisterReport;
	private Text text_reportName;
	private Text text_author;
	private Text text_desc;
	private Text text_filePath;
	private DateTime dateTime_authorDt;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private NavigationView navigationView = null;
	/**
	 * Only 0 and 1 lead to a server call in the OK handler, and createContents prefills the form
	 * only when the flag is 1.
	 */
	private int flag = 0; // 0 - insert, 1 - update
	/**
	 * Report group name sent with the form. isUpdate sets it in update mode, and it is overwritten
	 * from the selected navigation row each time OK is pressed.
	 */
	private String rptGrpNm = "";
	protected String _lastDirectory = ".";
	private PivotTablePane _pivotTablePane;
	
	public CreateReportDialog(Shell parent, int style, int isUpdate) {
		// The mode is stored here, but no widgets exist until open calls createContents.
		super(parent, style);
		setText("SWT Dialog");
		this.flag = isUpdate;
	}
	
	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Widgets must exist before the shell is opened and laid out. The loop then blocks the
		// caller and dispatches events until OK or Cancel closes and disposes the shell.
		createContents();
		shell_RegisterReport.open();
		shell_RegisterReport.layout();
		Display display = getParent().getDisplay();
		while (!shell_RegisterReport.isDisposed()) {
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
		shell_RegisterReport = new Shell(getParent(), getStyle());
		shell_RegisterReport.setSize(330, 220);
		Utils.centerDialogOnScreen(shell_RegisterReport);
		shell_RegisterReport.setText("Report");
		// Three columns: a right-aligned label, then a field spanning the other two. The
		// layout-path row differs: its text takes one column and the Browser button takes the
		// third.
		shell_RegisterReport.setLayout(new GridLayout(3, false));
		
		Label label_reportName = new Label(shell_RegisterReport, SWT.NONE);
		label_reportName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_reportName.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_reportName.setText("Report Name");
		
		text_reportName = new Text(shell_RegisterReport, SWT.BORDER);
		text_reportName.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		text_reportName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label label_author = new Label(shell_RegisterReport, SWT.NONE);
		label_author.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_author.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_author.setText("Author");
		
		text_author = new Text(shell_RegisterReport, SWT.BORDER);
		text_author.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		text_author.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label label_authorDate = new Label(shell_RegisterReport, SWT.NONE);
		label_authorDate.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_authorDate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_authorDate.setText("Author_Date");
		
		dateTime_authorDt = new DateTime(shell_RegisterReport, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_authorDt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dateTime_authorDt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Label label_desc = new Label(shell_RegisterReport, SWT.NONE);
		label_desc.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_desc.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_desc.setText("Descriptian");
		
		text_desc = new Text(shell_RegisterReport, SWT.BORDER);
		text_desc.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		text_desc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label label_save = new Label(shell_RegisterReport, SWT.NONE);
		label_save.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_save.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_save.setText("Save Layout");
		
		text_filePath = new Text(shell_RegisterReport, SWT.BORDER);
		// The path field is disabled, so only the Browser dialog or isUpdate can fill it.
		text_filePath.setEnabled(false);
		text_filePath.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1 ,1));
		
		Button btn_browser = new Button(shell_RegisterReport, SWT.NONE);
		btn_browser.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
			        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
					FileDialog dialog = new FileDialog(shell, SWT.SAVE);
			        String[] sFilter = {"*.xml"};
			        dialog.setText("Save Layout...");
			        // The save dialog starts in the path already chosen, or in the user's home
			        // directory when the field is blank or holds only spaces.
			        if(text_filePath.getText().trim().length() != 0)
			        	dialog.setFilterPath(text_filePath.getText());
			        else
			        	dialog.setFilterPath(System.getProperty("user.home"));
			        dialog.setFilterExtensions(sFilter);
			        String sPath = dialog.open();
			        // A cancelled dialog returns null, which leaves the previous path in the
			        // field.
			        if(sPath != null){
			        	text_filePath.setText(sPath);
			        }
			        // The pivot table shown in the contents view on the active page is written to
			        // the chosen file, so the stored path and the saved layout stay paired. Any
			        // failure in this handler is only logged.
			        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					ContentsView ContentViewer = 
						ContentsView.find(window.getActivePage());
					PivotTablePane _pivotTablePane = ContentViewer._pivotTablePane;
					PivotTablePersistenceUtils.save(_pivotTablePane, sPath);
			    } catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		btn_browser.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn_browser.setText("Browser...");
		
		Composite composite_btn = new Composite(shell_RegisterReport, SWT.NONE);
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int cnt = 0;
				try{
					// The target group comes from the third column of the row selected in the
					// navigation grid. With no row selected, taking the first element fails and
					// the catch block reports the error.
					navigationView = (NavigationView)PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage().findView("com.evratia.client.stats.view.navigationView");
					GridItem item = navigationView.gridTreeViewer.getGrid().getSelection()[0];
					rptGrpNm = item.getText(2);
					
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("lginId", Activator.getUSER());
					map.put("rptNm", text_reportName.getText());
					map.put("athrNm", text_author.getText());
					// java.util.Date counts years from 1900 and months from zero, and DateTime
					// months are also zero-based, so only the year needs shifting: a year Y
					// becomes Y minus 1900.
					map.put("athrDt", new Date((dateTime_authorDt.getYear() - 1900), 
							dateTime_authorDt.getMonth(), dateTime_authorDt.getDay()));
					map.put("rptDesc", text_desc.getText());
					map.put("lyoutUrl", text_filePath.getText());
					map.put("crntDt", new Date());
					// The group name is upper-cased both for the server and for the navigation
					// tree entry, so the two match.
					map.put("rptGrpNm", rptGrpNm.toUpperCase());
					map.put("sysUser", Activator.getUSER());
					
					if(flag == 0) {
						// A positive count from the server means a matching report already exists.
						// The warning returns early and leaves the dialog open for correction.
						cnt = StatsManagerServer.getInstance().CheckStatisticsReport(map);
						if(cnt > 0) {
							MessageHandler.openMessage(window, "WARN", "The code was duplicated. Please check and enter it again.", "WARN");
							return;
						}else {
							// Declining the confirmation leaves the dialog open with its fields
							// intact.
							if(MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to add a report?", "CONFIRM")) {
								StatsManagerServer.getInstance().InsertStatisticsReport(map);
								navigationView.addUser(new String[]{rptGrpNm.toUpperCase(), text_reportName.getText()});
								shell_RegisterReport.close();
							}
						}
					}else if(flag == 1) {
						// No duplicate check runs in update mode; isUpdate has already made the
						// report name read-only.
						if(MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to update a report?", "CONFIRM")) {
							StatsManagerServer.getInstance().UpdateStatisticsReport(map);
							navigationView.addUser(new String[]{rptGrpNm.toUpperCase(), text_reportName.getText()});
							shell_RegisterReport.close();
						}
					}
				}catch(Exception ex){
					// Any lookup or server failure is shown as an error message, and the dialog
					// stays open.
					MessageHandler.openMessage(window, ex.getMessage(), "ERROR");
				}
			}
		});
		btn_ok.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// composite_btn is given no layout, so these fixed bounds place the buttons.
		btn_ok.setBounds(146, 12, 76, 25);
		btn_ok.setText("Ok");
		
		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				shell_RegisterReport.close();
			}
		});
		btn_cancel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn_cancel.setBounds(228, 12, 76, 25);
		btn_cancel.setText("Cancel");
		// Prefilling must come after every widget exists, because isUpdate writes into the text
		// and date fields.
		if(flag == 1)
			isUpdate();
	}
	
	/**
	 * Loads the selected report's details from the navigation view into the form. When
	 * getReportInfo returns null, the form stays empty.
	 */
	private void isUpdate() {
		navigationView = (NavigationView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().findView("com.evratia.client.stats.view.navigationView");
		StatisticsReportGroupListDomain domain = navigationView.getReportInfo(1);
		if(domain != null) {
			text_reportName.setText(domain.getRptNm());
			text_author.setText(domain.getAthrNm());
			text_desc.setText(domain.getRptDesc());
			text_filePath.setText(domain.getLyoutUrl());
			rptGrpNm = domain.getRptGrpNm();
			// The stored author date is split on hyphens into year, month and day parts. The day
			// part is cut to its first two characters to drop anything after them, and the month
			// is lowered by one for the zero-based DateTime, so a month part of 03 becomes 2.
			String[] aDate = domain.getAthrDt().trim().split("-");
			dateTime_authorDt.setDate(Integer.valueOf(aDate[0]), (Integer.valueOf(aDate[1])-1), Integer.valueOf(aDate[2].substring(0,2)));
			// The name is locked because it identifies the report being updated.
			text_reportName.setEditable(false);
		}
	}
}
