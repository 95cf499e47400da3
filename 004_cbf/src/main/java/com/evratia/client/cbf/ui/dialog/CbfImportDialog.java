/*
 * Lets the user pick an Excel CBF file and, on OK, parses it with the importer that matches the
 * type reported by the subclass, then shows a message with the outcome. buttonPressed asks
 * getCbfType and calls openDialog. openDialog constructs one of four importers, passing the file
 * name and this dialog as the progress callback. An invalid VVD prompts the user for a corrected
 * value and retries the construction. The outcome is kept in isImportedSuccessfully, and the data
 * getters read from the last importer that was built without an exception.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.file.convert.excel.CbfImportManager;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.egl.CbfImportForEvergreen;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.hjs.CbfImportForHJSExternal;
import com.evratia.client.cbf.file.convert.excel.hjs.CbfImportForHJSInternal;
import com.evratia.client.cbf.file.convert.excel.kmtc.CbfImportForKMTC;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public abstract class CbfImportDialog extends Dialog implements
		ICbfImportProgress {
	/**
	 * Selects which importer class openDialog constructs.
	 */
	public enum CbfType {
		HJS_Internal, HJS_External, EGL, KMTC
	}

	private static Logger log = Logger.getLogger(CbfImportDialog.class);

	private Text txtFileName;
	private String fileName;

	/**
	 * Parent for the warning and information boxes; only the Shell constructor sets it, so it
	 * stays null when the dialog is built from an IShellProvider.
	 */
	protected Shell shell = null;
	private CbfType cbfType = CbfType.HJS_Internal;
	protected ProgressBar progressBar;
	protected Label lblProgressText;
	private boolean isImportedSuccessfully;

	/**
	 * Set only when an importer constructor returns normally; it is null until then, and every
	 * data getter below delegates to it.
	 */
	private CbfImportManager manager;

	public CbfImportDialog(Shell parentShell) {
		super(parentShell);
		shell = parentShell;
	}

	public CbfImportDialog(IShellProvider parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// A null layout means every control is placed by the absolute bounds set below.
		container.setLayout(null);

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(10, 19, 88, 15);
		lblNewLabel.setText("CBF File Name");

		txtFileName = new Text(container, SWT.BORDER);
		// Read-only, so the file name can be set only through the chooser button.
		txtFileName.setEditable(false);
		txtFileName.setBounds(99, 16, 303, 21);

		Button button = new Button(container, SWT.NONE);
		button.setText("...");
		button.setBounds(408, 16, 25, 21);

		progressBar = new ProgressBar(container, SWT.NONE);
		progressBar.setBounds(0, 131, 449, 17);

		lblProgressText = new Label(container, SWT.NONE);
		lblProgressText.setBounds(10, 110, 423, 15);
		lblProgressText.setText("Import From Excel");

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String sResult = null;
				FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
				fd.setText("CBF Information File");
				String[] filterExt = { "*.xls; *.xlsx" };
				fd.setFilterNames(new String[] { "Excel File (*.xls, *.xlsx)" });
				fd.setFilterExtensions(filterExt);

				// open returns null when the user cancels, which leaves the previous file name
				// unchanged.
				sResult = fd.open();

				if (sResult != null) {
					txtFileName.setText(sResult);
					fileName = sResult;
				}
			}
		});

		return container;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Select CBF File");
	}

	/**
	 * Final, so subclasses cannot change this flow. For OK, the import runs first;
	 * super.buttonPressed(OK) then closes the dialog with the OK code even when the import failed,
	 * so callers must check isImportedSuccessfully. Other button ids go straight to the
	 * superclass.
	 */
	@Override
	protected final void buttonPressed(int buttonId) {
		if (buttonId == OK) {
			cbfType = getCbfType();
			openDialog(buttonId, cbfType);
		}

		super.buttonPressed(buttonId);
	}

	/**
	 * Tries to build the importer for the given type; the constructors are the only calls in the
	 * try block, so they raise every failure caught below.
	 */
	protected void openDialog(int buttonId, CbfType type) {
		boolean isValid = false;
		String vvd = "";
		if (buttonId == OK) {
			// repeats only when a corrected VVD was entered
			do {
				try {
					// An empty vvd marks the first attempt, which uses the two-argument
					// constructors; after a correction, the entered VVD is passed as a third
					// argument.
					if ("".equals(vvd)) {
						// new object
						if (type == CbfType.HJS_Internal) {
							manager = new CbfImportForHJSInternal(fileName,
									this);
						} else if (type == CbfType.HJS_External) {
							manager = new CbfImportForHJSExternal(fileName,
									this);
						} else if (type == CbfType.EGL) {
							manager = new CbfImportForEvergreen(fileName, this);
						} else if (type == CbfType.KMTC) {
							manager = new CbfImportForKMTC(fileName, this);
						}
					} else {
						if (type == CbfType.HJS_Internal) {
							manager = new CbfImportForHJSInternal(fileName,
									this, vvd);
						} else if (type == CbfType.HJS_External) {
							manager = new CbfImportForHJSExternal(fileName,
									this, vvd);
						} else if (type == CbfType.EGL) {
							manager = new CbfImportForEvergreen(fileName, this,
									vvd);
						} else if (type == CbfType.KMTC) {
							manager = new CbfImportForKMTC(fileName, this, vvd);
						}
					}

					// Reached only if the constructor returned without throwing, so the import is
					// counted as successful.
					isValid = true;

				} catch (FileNotFoundException e) {
					MessageDialog.openWarning(shell, "Warning",
							"File is not found.");
					log.error(e);
				} catch (IOException e) {
					MessageDialog.openWarning(shell, "Warning",
							"I/O exception occurred");
					log.error(e);
				} catch (InvalidFormatException e) {
					MessageDialog.openWarning(shell, "Warning",
							"OPUS Stowage supports only excel format.");
					log.error(e);
				} catch (CBFInvalidVVDFormatException e) {
					MessageDialog.openWarning(shell, "Warning",
							"Please check VVD.");

					// The input dialog starts with the VVD carried by the exception.
					CbfVVDInputDialog dialog = new CbfVVDInputDialog(
							getShell(), e.getVvd());

					if (dialog.open() == IDialogConstants.OK_ID) {
						vvd = dialog.getVvd();
						log.error(e);
						// continue jumps to the loop condition; isValid is still false, so the
						// loop runs again with the corrected VVD.
						continue;
					} else {
						// On cancel, the close request goes back through buttonPressed; CLOSE_ID
						// is not OK, so only the superclass handles it, and this pass then ends
						// with isValid false.
						buttonPressed(IDialogConstants.CLOSE_ID);
					}
				} catch (CBFUnidentifiedCargoException e) {
					// Unidentified cargo leaves no importer, so the import counts as failed and is only logged.
					isValid = false;
					System.out.println(e);
					log.error(e);
				} catch (CBFNotLogicalCBFInformation e) {
					MessageDialog.openWarning(shell, "Warning", e.toString());
					isValid = false;
					log.error(e);
				}

				if (isValid) {
					MessageDialog.openInformation(shell, "Information",
							"CBF was imported from excel file.");
				}

				isImportedSuccessfully = isValid;
				// The break ends the loop after every pass that does not continue, so no failure
				// other than an invalid VVD is retried.
				break;
			} while (!isValid);

		}
	}

	@Override
	protected Point getInitialSize() {
		return new Point(455, 227);
	}

	public boolean isImportedSuccessfully() {
		return isImportedSuccessfully;
	}

	/**
	 * These getters read from manager, so they need a successful import first; before one, manager
	 * is null.
	 */
	public String getCbfInfoKey() {
		return manager.getCbfInfoKey();
	}

	public String getLaneCode() {
		return manager.getLaneCode();
	}

	public String getPort() {
		return manager.getPort();
	}

	public String getVesselCode() {
		return manager.getVesselCode();
	}

	public String getDirection() {
		return manager.getDirection();
	}

	public String getVoyage() {
		return manager.getVoyage();
	}

	public String getBookingForecastNumber() {
		return manager.getBookingForecastNumber();
	}

	public ArrayList<CbfGeneralInformation> getGeneralCargoList() {
		return manager.getGeneralCargoList();
	}

	public ArrayList<CbfSpecialInformation> getSpecialCargoList() {
		return manager.getSpecialCargoList();
	}

	public ArrayList<CbfGeneralInformation> getEmptyList() {
		return manager.getEmptyList();
	}

	public boolean isIncludedWeight() {
		return manager.isIncludedWeight();
	}

}
