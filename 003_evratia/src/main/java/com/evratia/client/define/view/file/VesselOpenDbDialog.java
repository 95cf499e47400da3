/*
 * Lists vessel profiles in a table and lets the user pick one, either to load it into the
 * workbench or to save CVP content to a folder. The profile list is loaded once when the dialog
 * area is built, from one service with a fallback to a second, and it feeds both the table and the
 * bulk download. The search text, the search-column radios and table clicks all keep one shared
 * field, the selected vessel code, in line with the table selection. Open and OK both run
 * buttonPressed with id 0, which loads that code; File Download writes either that one vessel or
 * every listed vessel, through a progress dialog and a retry without it.
 */
package com.evratia.client.define.view.file;

import com.evratia.client.define.Activator;
import com.evratia.client.define.action.ActionCloseAll;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.constant.ErrorMsg;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.cvp.model.VspCvpDomain;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class VesselOpenDbDialog extends Dialog {

	/**
	 * Download and open errors are only logged here at severe level, not rethrown.
	 */
	private Logger logger = Logger.getLogger(VesselOpenDbDialog.class.getName());
	private ShipUtilityCommonControl shipCommonService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean("shipUtilityCommonService");
	private ICvpPlanner cvpPlanner = (ICvpPlanner)ContextFactory.getInstance().ctx.getBean("ICvpPlanner");
	private IPreferenceStore preference = Activator.getDefault().getPreferenceStore();
	private Table table;
	private Text txtVessel;
	private Button btnRadioButton, btnName, btnCallsign, btnLloydNo, btnCheckButton;
	/**
	 * Column 0 of the selected row; reset to "" whenever the search text changes and finds no row,
	 * and read by both the single download and the open step.
	 */
	private String vesselCode;
	/**
	 * Filled once in createDialogArea and never reloaded; its elements must be of the profile
	 * class that downloadFile casts to for the current profile.server.type preference.
	 */
	private List profileList;
	/**
	 * Set by the bulk-download runnable on the progress dialog's worker thread and read on the UI
	 * thread after run returns.
	 */
	private boolean isSuccess;

	public VesselOpenDbDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.numColumns = 2;

		Group grpVessel = new Group(container, SWT.NONE);
		grpVessel.setText("Vessel");
		grpVessel.setLayout(new GridLayout(6, false));
		grpVessel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Each of the four radios picks the column the search text matches against, and clearing
		// the text on a switch runs the modify listener, which drops the selection and empties
		// vesselCode.
		btnRadioButton = new Button(grpVessel, SWT.RADIO);
		btnRadioButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txtVessel.setText("");
			}
		});
		btnRadioButton.setSelection(true);
		btnRadioButton.setText("Code");

		btnName = new Button(grpVessel, SWT.RADIO);
		btnName.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txtVessel.setText("");
			}
		});
		btnName.setText("Name");

		btnCallsign = new Button(grpVessel, SWT.RADIO);
		btnCallsign.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txtVessel.setText("");
			}
		});
		btnCallsign.setText("CallSign");

		btnLloydNo = new Button(grpVessel, SWT.RADIO);
		GridData gd_btnLloydNo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_btnLloydNo.widthHint = 180;
		btnLloydNo.setLayoutData(gd_btnLloydNo);
		btnLloydNo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txtVessel.setText("");
			}
		});
		btnLloydNo.setText("Lloyd No");

		new Label(grpVessel, SWT.NONE);

		btnCheckButton = new Button(grpVessel, SWT.CHECK);
		btnCheckButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With Download all ticked the search text is made read-only, since the bulk
				// download iterates profileList and ignores vesselCode.
				txtVessel.setEditable(!btnCheckButton.getSelection());
			}
		});
		btnCheckButton.setText("Download all");

		txtVessel = new Text(grpVessel, SWT.BORDER);
		txtVessel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		txtVessel.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent arg0) {
				// Both the filter and the cell text are upper-cased, so typing "abc" finds a row
				// whose chosen column holds "ABC" or "XABCY".
				String filter = txtVessel.getText().toUpperCase();
				// An index of -1 clears the selection first, so a search with no hit leaves no row
				// selected.
				table.setSelection(-1);
				vesselCode = "";
				TableItem selectitem = null;
				for(TableItem item : table.getItems()) {
					String vesselFilter = item.getText(0);
					if(btnName.getSelection()) {
						vesselFilter = item.getText(1);
					} else if(btnCallsign.getSelection()) {
						vesselFilter = item.getText(2);
					} else if(btnLloydNo.getSelection()) {
						vesselFilter = item.getText(3);
					}

					// An empty filter skips every row, so clearing the text ends with no selection
					// and vesselCode "".
					if(NullChecker.isNullOrEmpty(vesselFilter) || NullChecker.isNullOrEmpty(filter)) {
						continue;
					}
					// an exact match wins, otherwise the first partial match is kept
					if(NullChecker.fixNullStarString(vesselFilter).toUpperCase().equals(filter)) {
						selectitem = item;
						break;
					} else {
						if(NullChecker.fixNullStarString(vesselFilter).toUpperCase().contains(filter)) {
							if(selectitem==null) {
								selectitem = item;
							}
							continue;
						}
					}

				}

				if (selectitem != null) {
					table.setSelection(selectitem);
					// The code always comes from column 0, whichever column the match was made on.
					vesselCode = table.getItem(table.getSelectionIndex()).getText(0);
				}
			}
		});
		Button btnNewButton = new Button(grpVessel, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 0 is the OK id, so this runs the same open path as the dialog's OK button,
				// including the dialog closing after a successful open.
				buttonPressed(0);
			}
		});
		btnNewButton.setText("Open");

		Button btnDownload = new Button(grpVessel, SWT.NONE);
		btnDownload.setText("File Download");
		btnDownload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
				DirectoryDialog dialog = new DirectoryDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE);
				String text = "Save Vessel Directory";
				dialog.setText(text);
				final IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
				// The folder chooser opens at the path stored under the "profile.cvp.path"
				// preference.
				dialog.setFilterPath(preferenceStore.getString("profile.cvp.path"));
				String selected = dialog.open();

				// A cancelled chooser returns null, which ends the handler before any question is
				// asked.
				if (NullChecker.isNullOrEmpty(selected)) {
					return;
				}
				if (MessageDialog.openQuestion(null, Messages.Question, "Do you want to download CVP files to '"+dialog.getFilterPath()+"' folder ?")) {
					// Starts as true so that the single-vessel branch counts as success unless it
					// throws, in which case control jumps to the outer catch.
					isSuccess = true;
					if(!btnCheckButton.getSelection()) {

						// The "profile.server.type" preference decides which service supplies the
						// file content; both branches write the same file name and encoding.
						if("U".equals(preference.getString("profile.server.type"))) {
							VspCvpDomain domain = cvpPlanner.selectVesselProfile(vesselCode);

							// The file is named after the selected vesselCode, as the bulk download
							// names its files, and written as UTF-8. Directory "C:\cvp" and code
							// "ABC" give "C:\cvp\ABC.cvp".
							BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dialog.getFilterPath()+File.separator+vesselCode+".cvp"), Charset.forName("UTF-8")));
						       out.write(domain.getFileContent());
						    out.close();
						} else {
							com.evratia.tos.dto.shiputility.model.VspCvpDomain file = shipCommonService.selectVesselProfile(vesselCode);

							BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dialog.getFilterPath()+File.separator+vesselCode+".cvp"), Charset.forName("UTF-8")));
						       out.write(file.getFileContent());
						    out.close();
						}
					} else {
						// The first true forks the runnable to a worker thread and the second
						// allows cancel; run returns only after the runnable ends, so isSuccess is
						// read after it finishes.
						ProgressMonitorDialog progress = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
						progress.run(true, true, new IRunnableWithProgress() {
							public void run(IProgressMonitor monitor) {
								try {
									// The task total is the number of profiles, and downloadFile
									// adds one unit per written file, so three profiles advance 0,
									// 1, 2, 3.
									monitor.beginTask("Download CVP files", profileList.size());
									isSuccess = downloadFile(dialog.getFilterPath(), monitor);
									monitor.done();
								} catch (Exception err) {
									logger.severe(err.toString());
									isSuccess = false;
								}
							}
						});
					}

					// retry once without a progress monitor
					if(!isSuccess) {
						// isSuccess can be false here only after the bulk branch, so the retry
						// rewrites every profile file, including any already saved.
						isSuccess = downloadFile(dialog.getFilterPath(), null);
					}
					if (isSuccess) {
						MessageDialog.openInformation(null, Messages.Information, Messages.SavingSuccess);
					} else {
						MessageDialog.openError(null, Messages.Warning, Messages.SavingFailed);
					}
				}
				}catch(Exception err) {
					logger.severe(err.toString());
				}
			}
		});

		// FULL_SELECTION lets a click anywhere on a row select it, which the listener below turns
		// into vesselCode.
		TableViewer tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = table.getSelectionIndex();
				// Reads column 0 of the clicked row, whichever radio is active.
				vesselCode = table.getItem(index).getText(0);
				if (btnRadioButton.getSelection()) {
					// In Code mode the code is copied into the search text; the modify listener
					// then finds that exact code and reselects the row.
					txtVessel.setText(NullChecker.fixNullString(vesselCode));
				} else {
					// Clearing the text runs the modify listener, which drops the selection and
					// empties vesselCode, so the next two lines restore both.
					txtVessel.setText("");
					table.setSelection(index);
					vesselCode = table.getItem(index).getText(0);
				}
			}
		});
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(70);
		tableColumn.setText("Vessel Code");

		TableColumn tcName = new TableColumn(table, SWT.LEFT);
		tcName.setWidth(200);
		tcName.setText("Vessel Name");

		TableColumn tcCallSign = new TableColumn(table, SWT.NONE);
		tcCallSign.setWidth(70);
		tcCallSign.setText("Callsign");

		TableColumn colLloydNo = new TableColumn(table, SWT.NONE);
		colLloydNo.setWidth(70);
		colLloydNo.setText("Lloyd No");

		TableColumn colMajorVer = new TableColumn(table, SWT.NONE);
		colMajorVer.setWidth(30);
		colMajorVer.setText("Major Ver");

		TableColumn colMinorVer = new TableColumn(table, SWT.NONE);
		colMinorVer.setWidth(110);
		colMinorVer.setText("Minor Ver");

		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new VesselProfileLabelProvider());

		try {
			// If the first service throws, the list is loaded from the CVP planner instead.
			profileList = shipCommonService.selectVesselProfileList();
		}catch(Exception e1) {
			profileList = cvpPlanner.selectVesselProfileList();
		}

		tableViewer.setInput(profileList);

		return container;
	}

	/**
	 * Writes one "<vessel>.cvp" file in UTF-8 under path for each profile, asking the service
	 * chosen by the profile.server.type preference for its content. The monitor may be null, as in
	 * the retry. Returns true only after every file is written; the first exception is logged and
	 * gives false, and files written before it stay on disk.
	 */
	private boolean downloadFile(String path, IProgressMonitor monitor) {
		try {
			if("U".equals(preference.getString("profile.server.type"))) {
				for(Object itemObj : profileList) {
					VspCvpDomain item = (VspCvpDomain) itemObj;

					if(monitor != null) monitor.subTask(item.getVessel());

					VspCvpDomain domain = cvpPlanner.selectVesselProfile(item.getVessel());

					// FileOutputStream replaces an existing file of the same name, so downloading
					// again overwrites earlier copies.
					BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path+File.separator+item.getVessel()+".cvp"), Charset.forName("UTF-8")));
				       out.write(domain.getFileContent());
				    out.close();

				    if(monitor != null) monitor.worked(1);
				}
				return true;
			} else {
				for(Object itemObj : profileList) {
					com.evratia.tos.dto.shiputility.model.VspCvpDomain item = (com.evratia.tos.dto.shiputility.model.VspCvpDomain) itemObj;

					if(monitor != null) monitor.subTask(item.getVessel());

					com.evratia.tos.dto.shiputility.model.VspCvpDomain file = shipCommonService.selectVesselProfile(item.getVessel());

					BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path+File.separator+item.getVessel()+".cvp"), Charset.forName("UTF-8")));
				       out.write(file.getFileContent());
				    out.close();

				    if(monitor != null) monitor.worked(1);
				}
				return true;
			}

		} catch (Exception e) {
			logger.severe(e.toString());
		}
		return false;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Id 0 is IDialogConstants.OK_ID. With no row selected it returns early and the dialog
		// stays open; otherwise the views are closed before the vessel is loaded from the
		// database.
		if (buttonId == 0) {
			if (table.getSelectionIndex() < 0) {
				return;
			}

			ActionCloseAll.closeAllView();
			DataManager.openVesselFile(vesselCode, DefineLoaderUtil.TYPE_DB);
			// Must be set before readSavedInformation below, which reads its key from this field.
			Activator.cvpFileFullName = vesselCode;
			
			Activator.setRibbonGroupEnable(true);
			try {
				Activator.redrawRibbonTitle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			SavedTableInfo.getInstance().readSavedInformation(Activator.cvpFileFullName);
			// Validation state and error messages are cleared after loading so that none carried
			// over from the previously open vessel remain.
			ValidationChecker.setCheckerNull();
			ErrorMsg.getInstance().clearAllMessage();
			new ShowViewAction(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow(), "Vessel Particular",
					"com.evratia.client.define.view.general.ParticularView",
					false).run();
		}
		// For OK this leads to okPressed, which closes the dialog with the OK return code, and
		// Cancel leads to cancelPressed.
		super.buttonPressed(buttonId);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, width 600 and height 500, giving the six-column table
		// room.
		return new Point(600, 500);
	}
}
