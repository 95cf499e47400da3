/*
 * Collects a start and end date, then starts a background data-gathering job for either the weight
 * group view (flag 0) or the average weight view (flag 1). open builds the widgets and runs the
 * event loop until the shell is disposed. The Ok handler turns the two pickers into a whole-day
 * date range and rejects a reversed range. It then adds the user, the flag and the lane code read
 * from the matching open view, opens a progress window and schedules a ProgressJob with that map.
 * The dialog closes itself only when the job ends with an OK status.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.ProgressJob;
import com.evratia.client.code.view.AverageWeightView;
import com.evratia.client.code.view.WeightGroupView;
import com.evratia.client.common.Activator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.DataGatheringProgressBackground;
import com.evratia.client.widget.common.DataGatheringProgressBar;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DataGatheringDialog extends Dialog {
	private static Logger log = Logger.getLogger(DataGatheringDialog.class);
	
	private DateTime dateTime_Start;
	private DateTime dateTime_End;

	protected Object result;
	protected Shell shell;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * 0 means weight group and 1 means average weight. The flag picks the icon, the view the lane
	 * code is read from and the job title, and it is sent on as isFlag.
	 */
	private int flag = 0;
	private DataGatheringProgressBar progress = null;
	private ProgressJob progressJob = null;
	private DataGatheringProgressBackground background = null;

	/**
	 * Create the dialog.
	 */
	public DataGatheringDialog(Shell parent, int style, int flag) {
		super(parent, style);
		// createContents copies this title onto the shell.
		setText("Data Gathering Dialog");
		this.flag = flag;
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
		shell = new Shell(getParent(), getStyle());
		
		// Any flag other than 0 or 1 leaves the shell without an icon.
		if(flag == 0) {
			shell.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Weight_Group_01_s.png"));
		} else if(flag == 1) {
			shell.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Average_Weight_s.png"));
		}
		
		shell.setSize(230, 138);
		Utils.centerDialogOnScreen(shell);
		shell.setText(getText());
		shell.setLayout(new GridLayout(2, false));
		
		Label lblFromDate = new Label(shell, SWT.NONE);
		lblFromDate.setFont(SharedColors.SYSTEM_FONT_10);
		lblFromDate.setText("Start Date : ");
		
		dateTime_Start = new DateTime(shell, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_Start.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		dateTime_Start.setFont(SharedColors.SYSTEM_FONT_10);
		
		Label lblEndDate = new Label(shell, SWT.NONE);
		lblEndDate.setText("End Date : ");
		lblEndDate.setFont(SharedColors.SYSTEM_FONT_10);

		dateTime_End = new DateTime(shell, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_End.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		dateTime_End.setFont(SharedColors.SYSTEM_FONT_10);

		// Start defaults to one year before the end picker's year, keeping the same month and day.
		dateTime_Start.setYear(dateTime_End.getYear() - 1);

		Composite composite_btn = new Composite(shell, SWT.NONE);
		GridData gd_composite_btn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_btn.widthHint = 215;
		gd_composite_btn.heightHint = 46;
		composite_btn.setLayoutData(gd_composite_btn);

		Button btnCancel = new Button(composite_btn, SWT.NONE);
		btnCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		btnCancel.setText("Close");
		btnCancel.setBounds(131, 10, 76, 25);
		
		Button btnOk = new Button(composite_btn, SWT.NONE);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				
				try {
					// DateTime months are zero-based, like the month argument of
					// Date(int,int,int,...), so they pass through unchanged. Only the year needs
					// 1900 subtracted: 5 March 2024 gives year 124, month 2, day 5.
					int sday = dateTime_Start.getDay();
					int smonth = dateTime_Start.getMonth();
					int syear = dateTime_Start.getYear() - 1900;
					
					int eday = dateTime_End.getDay();
					int emonth = dateTime_End.getMonth();
					int eyear = dateTime_End.getYear() - 1900;
					
					// Start is pinned to 00:00:00 and end to 23:59:59 so both whole days are
					// included. Picking the same day twice passes the check below as a one-day
					// range.
					Date beforeDt = new Date(syear, smonth, sday, 0, 0, 0);
					Date crntDt = new Date(eyear, emonth, eday, 23, 59, 59);
					
					if(beforeDt.after(crntDt)) {
						//start date after end date
						MessageHandler.openMessage(window, "The start date and end date is not valid.", "The date is not correct.", "WARN");
						return;
					}
					
					map.put("beforeDt", beforeDt);
					map.put("crntDt", crntDt);
					map.put("sysUser", Activator.getUSER());
					map.put("isFlag", flag);
										
					if(flag == 0) {
						// The lane code comes from the matching view, found by its id in the
						// active workbench page.
						WeightGroupView view = (WeightGroupView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.WeightGroup");
						map.put("laneCd", view.weightComp.getLaneCode());
					} else if(flag == 1) {
						AverageWeightView view = (AverageWeightView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.AverageWeight");
						map.put("laneCd", view.averComp.getLaneCode());
					}
					
					// Opens the progress window on the default display. Its shell, label and bar,
					// plus the map, are then passed to a ProgressJob titled by mode, which is
					// scheduled at once. Flag 1 gives the title "Average Weight - Data
					// Gathering...".
					progress = new DataGatheringProgressBar(Display.getDefault());
					progress.setTotalSize(20);
					progress.open();
					
					//Create Job
					progressJob = new ProgressJob((flag==0?"Weight Group":"Average Weight")+" - Data Gathering" + "...", progress.getShell(), progress.getLabel(), progress.getProgressBar(), progress, map);
					progressJob.schedule();
					
					// done may run on the job's own thread, so closing the shell is handed to the
					// UI thread with syncExec. On any status other than OK, the date dialog stays
					// open.
					progressJob.addJobChangeListener(new JobChangeAdapter() {
						@Override
						public void done(IJobChangeEvent event) {
							if(event.getResult().isOK()) {
								shell.getDisplay().syncExec(new Runnable() {
									@Override
									public void run() {
										shell.close();
									}
								});
							}
						}
					});
				} catch (Exception e2) {
					// Errors while building the map or starting the job are logged and shown in an
					// error box. background is closed first when it has been set.
					log.error(e2);
					if(background != null) {
						background.close();
					}
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e2.toString() + "]", "ERROR");
				}
			}
		});
		btnOk.setBounds(49, 10, 76, 25);
		btnOk.setText("Ok");
	}
}
