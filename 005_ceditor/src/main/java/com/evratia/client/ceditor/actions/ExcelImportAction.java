/*
 * Imports a bay plan from a delimited text file that the user picks, into a newly opened bay plan
 * view. run() asks for a file, checks that it exists, and lets NewAction open an empty view.
 * Inside a progress dialog it then passes the file to one of two parsers, chosen by extension, and
 * installs the returned document in that view. Both parsers read the same 43-column layout, skip
 * the first line as a header, turn each row into a ConBox and key it either by container number or
 * by its bay-row-tier position. The view and document pass from run() to the progress runnable
 * through the instance fields.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVReader;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.widget.common.message.MessageHandler;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ExcelImportAction extends Action {

	private static Logger log = Logger.getLogger(ExcelImportAction.class);
	/**
	 * Set in run() to the view that NewAction has just activated, and read inside the progress
	 * runnable.
	 */
	private BayPlanView bayplanView = null;
	private IWorkbenchWindow window = null;
	/**
	 * Written only by run(); both parser methods declare a local of the same name, so they never
	 * touch this field.
	 */
	private BayplanDoc bayplanDoc = null;

	public ExcelImportAction() {
		super(Messages.ExcelImportAction_0, ResourceImages.getImageDescriptor("excel.png")); //$NON-NLS-1$ 
	}

	@Override
	public void run() {
		this.window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		IPreferenceStore store = Activator.getDefault().getPreferences();

		FileDialog dlg = new FileDialog(window.getShell(), SWT.OPEN);
		// The dialog starts in the folder stored under this preference key; the folder the user
		// finally picks is not stored back here.
		String filePath = store.getString("ceditor.xls.path"); //$NON-NLS-1$

		dlg.setFilterPath(filePath);
		dlg.setText(Messages.ExcelImportAction_1); //$NON-NLS-1$

		String FILTER_NAME[] = { "Comma Separated Values Files (*.csv)", "Trusted Execution Technology (*.txt)" }; //$NON-NLS-1$ //$NON-NLS-2$
		// Names and extensions pair by index: entry 0 lists .csv files, entry 1 lists .txt files.
		String EXTENSION[] = { "*.csv", "*.txt" }; //$NON-NLS-1$ //$NON-NLS-2$

		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);

		// open() returns null when the user cancels, and then nothing else happens.
		if (dlg.open() != null) {

			filePath = dlg.getFilterPath();
			final String fileName = dlg.getFileName();
			// The path is rebuilt from folder and name, e.g. folder /data and name a.csv give
			// /data/a.csv where the separator is /.
			final String fullPath = filePath + File.separator + fileName;
			final String sFilePath = filePath;

			File fCheck = new File(fullPath);
			// A name typed into the dialog may not exist, so stop with a warning before any view
			// is opened.
			if (!fCheck.exists()) {
				MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, "[" + fullPath + "] - "
						+ Messages.NOT_FILE);
				return;
			}

			// NewAction opens and activates an empty BayPlanView, and the next line takes the
			// active part as that view, so this order must stay.
			new NewAction(window).run();

			bayplanView = (BayPlanView) window.getActivePage().getActivePart();

			try {

				ProgressMonitorDialog monitorDialog = new ProgressMonitorDialog(window.getShell());

				// fork=false runs the runnable on the UI thread, so it can touch the view and open
				// message boxes directly; cancelable=false offers no cancel button.
				monitorDialog.run(false, false, new IRunnableWithProgress() {

					public void run(IProgressMonitor monitor) throws InvocationTargetException,
							InterruptedException {
						// -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate bar because
						// the row count is not known in advance.
						monitor.beginTask(fullPath + " Loading...", -1);

						// Lower-casing makes the test case-insensitive: plan.TXT takes the TXT
						// parser, and any other name, including .csv, takes the CSV parser.
						if (fullPath.toLowerCase().endsWith("txt")) {
							bayplanDoc = ImportTXTToBayPlanDoc(sFilePath, fileName);
							bayplanView.setBayplanDoc(bayplanDoc);
						} else {
							bayplanDoc = ImportCSVToBayPlanDoc(sFilePath, fileName);
							bayplanView.setBayplanDoc(bayplanDoc);
						}

						bayplanView.setIsFile(true);
						bayplanView.setSaveCheckd(false);
						MessageDialog.openInformation(window.getShell(), Messages.CEDITOR_HEAD + " - "
								+ Messages.ExcelImportAction_6, Messages.ExcelImportAction_7);

						monitor.done();
					}
				});

			} catch (Exception e) {
				// Only failures that escape the runnable reach here, wrapped in
				// InvocationTargetException; errors inside a parser are handled in that parser.
				log.error(e);
				MessageHandler.openMessage(window, Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR + " - " + "[ "
						+ e.toString() + " ]", "ERROR");

				return;
			}

		}

	}

	/**
	 * Parses by plain comma splitting, so a quoted field that contains a comma becomes two fields
	 * and shifts every later column. On any exception, the rows parsed before it stay in the
	 * returned document, and the error goes to ExceptionHandler.
	 */
	public BayplanDoc ImportTXTToBayPlanDoc(final String filepath, final String filename) {

		final BayplanDoc bayplanDoc = new BayplanDoc(filepath, filename);

		Thread threadSave = new Thread(new Runnable() {

			public void run() {

				try {

					File file = new File(filepath + File.separator + filename);
					FileInputStream fis = new FileInputStream(file);
					BufferedInputStream bis = new BufferedInputStream(fis);
					DataInputStream dis = new DataInputStream(bis);

					String[] aNextLine = null;
					String[] aImsi = null;
					boolean isHeader = true;

					// available() falls to 0 once the local file is fully read, and each pass
					// consumes exactly one line.
					while (dis.available() != 0) {
						ConBox conBox = new ConBox();

						// DataInputStream.readLine takes each byte as one character, so multi-byte
						// text in a field is not decoded.
						aNextLine = dis.readLine().split(",");
						// the first line is the column header
						if (isHeader) {
							isHeader = false;
							continue;
						}

						// Each row needs at least 43 columns (indexes 0 to 42); a shorter row
						// throws ArrayIndexOutOfBoundsException, which ends the whole import at
						// that row.
						conBox.setStatus(aNextLine[0].trim());
						conBox.setContainer_no(aNextLine[1].trim());
						// Column 2 holds the position as three space-separated parts, e.g. "12 04
						// 82" gives bay 12, row 04, tier 82; fewer parts end the import.
						aImsi = aNextLine[2].split(" ");
						conBox.setBay(aImsi[0].trim());
						conBox.setRow(aImsi[1].trim());
						conBox.setTier(aImsi[2].trim());
						conBox.setOperator(aNextLine[3].trim());
						conBox.setSztp(aNextLine[4].trim());
						conBox.setFe(aNextLine[5].trim());
						conBox.setCargo_type(aNextLine[6].trim());
						conBox.setPor(aNextLine[7].trim());
						conBox.setPol(aNextLine[8].trim());
						conBox.setPod(aNextLine[9].trim());
						conBox.setPod2(aNextLine[10].trim());
						conBox.setFpod(aNextLine[11].trim());
						conBox.setFdest(aNextLine[12].trim());
						// Float.valueOf ignores surrounding whitespace itself, but an empty or
						// non-numeric weight throws NumberFormatException and ends the import.
						conBox.setWeight(Float.valueOf(aNextLine[13]));
						conBox.setWgtgroup(aNextLine[14].trim());
						conBox.setImdg(aNextLine[15].trim());
						conBox.setUnno(aNextLine[16].trim());
						conBox.setDelivery(aNextLine[17].trim());
						conBox.setTemp(aNextLine[18].trim());

						// Column 19 packs up to two two-character values: "45" sets only Hi1,
						// "4596" gives Hi1 45 and Hi2 96, "459601" still gives Hi2 96 because the
						// end index is capped at 4, and "459" gives Hi2 9.
						if (aNextLine[19].length() < 3) {

							conBox.setHi1(aNextLine[19].trim());

						} else {
							conBox.setHi1(aNextLine[19].substring(0, 2).trim());
							conBox.setHi2(aNextLine[19].substring(2, Math.min(4, aNextLine[19].length())).trim());
						}

						conBox.setOver_h(aNextLine[20].trim());
						conBox.setOver_f(aNextLine[21].trim());
						conBox.setOver_a(aNextLine[22].trim());
						conBox.setOver_p(aNextLine[23].trim());
						conBox.setOver_s(aNextLine[24].trim());
						conBox.setOver_sloth(aNextLine[25].trim());
						conBox.setOver_slotp(aNextLine[26].trim());
						conBox.setOver_slots(aNextLine[27].trim());
						conBox.setOver_slotf(aNextLine[28].trim());
						conBox.setOver_slota(aNextLine[29].trim());
						conBox.setRemark(aNextLine[30].trim());
						conBox.setRemark2(aNextLine[31].trim());
						conBox.setCod(aNextLine[32].trim());
						conBox.setCod_rsn(aNextLine[33].trim());

						// Column 34 is the previous position, in the same three-part form as
						// column 2.
						aImsi = aNextLine[34].split(" ");

						conBox.setPrebay(aImsi[0].trim());
						conBox.setPrerow(aImsi[1].trim());
						conBox.setPretier(aImsi[2].trim());

						conBox.setShift_port(aNextLine[35].trim());
						conBox.setShift_rsn(aNextLine[36].trim());
						conBox.setShift_acct(aNextLine[37].trim());
						conBox.setShift_resp(aNextLine[38].trim());
						conBox.setShift_type(aNextLine[39].trim());
						conBox.setShift_loc(aNextLine[40].trim());
						conBox.setBl_no(aNextLine[41].trim());
						conBox.setBook_no(aNextLine[42].trim());

						// Rows whose status starts with the stack status are keyed by container
						// number; all others are keyed by position, e.g. bay 12, row 04, tier 82
						// become key 120482.
						if (aNextLine[0].startsWith(CntrProperty.STATUS_STACK)) {
							bayplanDoc.getCntrs().put(aNextLine[1].trim(), conBox);
						} else {
							bayplanDoc.getCntrs().put(
									conBox.getBay() + conBox.getRow() + conBox.getTier(),
									conBox);
						}
					}

				} catch (Exception e) {
					log.error(e);
					// The exception message is used as a lookup key in the common message bundle
					// to get the text shown.
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
				}

			}

		});

		// run() is called directly instead of start(), so parsing happens on the caller's thread
		// and is finished before the document is returned; the daemon and priority settings below
		// are applied after that.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);

		return bayplanDoc;

	}

	/**
	 * Uses the same column layout and keying as the TXT parser, but CSVReader splits the fields,
	 * so quoted fields may contain commas.
	 */
	public BayplanDoc ImportCSVToBayPlanDoc(final String filepath, final String filename) {

		final BayplanDoc bayplanDoc = new BayplanDoc(filepath, filename);

		Thread threadSave = new Thread(new Runnable() {

			public void run() {

				try {

					CSVReader reader = new CSVReader(new FileReader(filepath + File.separator
							+ filename));
					String[] aNextLine = null;
					String[] aImsi = null;
					boolean isHeader = true;

					// readNext() returns null at end of file; each call yields one record that is
					// already split into fields.
					while ((aNextLine = reader.readNext()) != null) {
						ConBox conBox = new ConBox();

						// the first line is the column header
						if (isHeader) {
							isHeader = false;
							continue;
						}

						// The same 43-column minimum applies as in the TXT parser; a short record
						// ends the import and keeps the earlier rows.
						conBox.setStatus(aNextLine[0].trim());
						conBox.setContainer_no(aNextLine[1].trim());
						aImsi = aNextLine[2].split(" ");
						conBox.setBay(aImsi[0].trim());
						conBox.setRow(aImsi[1].trim());
						conBox.setTier(aImsi[2].trim());
						conBox.setOperator(aNextLine[3].trim());
						conBox.setSztp(aNextLine[4].trim());
						conBox.setFe(aNextLine[5].trim());
						conBox.setCargo_type(aNextLine[6].trim());
						conBox.setPor(aNextLine[7].trim());
						conBox.setPol(aNextLine[8].trim());
						conBox.setPod(aNextLine[9].trim());
						conBox.setPod2(aNextLine[10].trim());
						conBox.setFpod(aNextLine[11].trim());
						conBox.setFdest(aNextLine[12].trim());
						conBox.setWeight(Float.valueOf(aNextLine[13]));
						conBox.setWgtgroup(aNextLine[14].trim());
						conBox.setImdg(aNextLine[15].trim());
						conBox.setUnno(aNextLine[16].trim());
						conBox.setDelivery(aNextLine[17].trim());
						conBox.setTemp(aNextLine[18].trim());

						if (aNextLine[19].length() < 3) {

							conBox.setHi1(aNextLine[19].trim());

						} else {
							// Unlike the TXT parser, these parts are not trimmed, e.g. "4 96"
							// gives Hi1 "4 " and Hi2 "96".
							conBox.setHi1(aNextLine[19].substring(0, 2));
							conBox.setHi2(aNextLine[19].substring(2, Math.min(4, aNextLine[19].length())));
						}

						conBox.setOver_h(aNextLine[20].trim());
						conBox.setOver_f(aNextLine[21].trim());
						conBox.setOver_a(aNextLine[22].trim());
						conBox.setOver_p(aNextLine[23].trim());
						conBox.setOver_s(aNextLine[24].trim());
						conBox.setOver_sloth(aNextLine[25].trim());
						conBox.setOver_slotp(aNextLine[26].trim());
						conBox.setOver_slots(aNextLine[27].trim());
						conBox.setOver_slotf(aNextLine[28].trim());
						conBox.setOver_slota(aNextLine[29].trim());
						conBox.setRemark(aNextLine[30].trim());
						conBox.setRemark2(aNextLine[31].trim());
						conBox.setCod(aNextLine[32].trim());
						conBox.setCod_rsn(aNextLine[33].trim());

						aImsi = aNextLine[34].split(" ");

						conBox.setPrebay(aImsi[0].trim());
						conBox.setPrerow(aImsi[1].trim());
						conBox.setPretier(aImsi[2].trim());

						conBox.setShift_port(aNextLine[35].trim());
						conBox.setShift_rsn(aNextLine[36].trim());
						conBox.setShift_acct(aNextLine[37].trim());
						conBox.setShift_resp(aNextLine[38].trim());
						conBox.setShift_type(aNextLine[39].trim());
						conBox.setShift_loc(aNextLine[40].trim());
						conBox.setBl_no(aNextLine[41].trim());
						conBox.setBook_no(aNextLine[42].trim());

						// Keyed as in the TXT parser: by container number for stack status,
						// otherwise by bay, row and tier joined.
						if (aNextLine[0].startsWith(CntrProperty.STATUS_STACK)) {
							bayplanDoc.getCntrs().put(aNextLine[1].trim(), conBox);
						} else {
							bayplanDoc.getCntrs().put(
									conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
						}
					}

				} catch (Exception e) {
					log.error(e);
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
				}

			}

		});

		// Invoked directly, as in the TXT parser, so the document is complete when it is returned.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);

		return bayplanDoc;

	}

}
