/*
 * Saves the bay plan shown in the active BayPlanView under a name and folder the user picks, and
 * chooses the output format from the file's extension. run() does the dialog and dispatch work
 * inside Display.syncExec. Names ending in .asc go to FileManager.runAction with code 3, .xml with
 * code 2, .txt to convertBayPlanDocToTXT, and any other name to convertBayPlanDocToCSV. Both
 * writers record failure in the shared saveFailed flag, which run() resets before writing and
 * checks afterwards so the success dialogs are skipped. After a successful save, the user may
 * confirm to rebind the document to the view as a saved, unchanged file.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ColumnMeta;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.plan.domain.VContainer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SaveAsAction extends Action {
	private static Logger log = Logger.getLogger(SaveAsAction.class);
	/**
	 * Workbench window whose active page must show a BayPlanView for a save to go ahead; it is
	 * also the parent of the error and confirm messages.
	 */
	protected final IWorkbenchWindow window;
	/**
	 * When true, which is the default unless the second constructor passes false, a success
	 * message is shown after a save that did not fail.
	 */
	protected boolean isMSG = true;
	// Set by the CSV and TXT writers when they fail, after they have shown the error.
	private boolean saveFailed;

	public SaveAsAction(IWorkbenchWindow window) {
		super(Messages.SaveAsAction_0, ResourceImages
				.getImageDescriptor("save_as.ico"));
		this.window = window;
	}
	/**
	 * isCheck decides only whether the success information dialog appears; the confirm question
	 * after it is asked either way.
	 */
	public SaveAsAction(IWorkbenchWindow window, boolean isCheck) {
		super(Messages.SaveAsAction_0, ResourceImages
				.getImageDescriptor("save_as.ico"));
		this.window = window;
		this.isMSG = isCheck;
	}

	@Override
	public void run() {

		// The whole save runs synchronously on the UI thread because it opens dialogs and reads
		// the active workbench part.
		final Display display = Display.getDefault();
		if (display != null) {
			Runnable runner = new Runnable() {
				public void run() {
					if (!(window.getActivePage().getActivePart() instanceof BayPlanView)) {
						return;
					}

					BayPlanView bayplanView = (BayPlanView) window.getActivePage().getActivePart();
					BayplanDoc bayplanDoc = bayplanView.getBayplanDoc();

					// With no document there is nothing to save, so focus goes back to the view.
					if (bayplanDoc == null) {
						bayplanView.setFocus();
						return;
					}

					String sFileName = bayplanDoc.getFileName();
					Shell parent = display.getActiveShell();

					IPreferenceStore store = Activator.getDefault().getPreferences();

					FileDialog dlg = new FileDialog(parent, SWT.SAVE);
					// The dialog starts in the folder stored under the preference key
					// ceditor.xml.path, whatever format is chosen.
					String filePath = store.getString("ceditor.xml.path");
					dlg.setFilterPath(filePath);
					dlg.setText(Messages.SaveAsAction_1);
					String[] FILTER_NAME = { "XML File (*.xml)",
							"ASC File (*.ASC)",
							"Comma Separated Values Files (*.csv)",
							"Trusted Execution Technology (*.txt)" };
					String[] EXTENSION = { "*.xml", "*.ASC", "*.csv", "*.txt" };

					dlg.setFilterNames(FILTER_NAME);
					dlg.setFilterExtensions(EXTENSION);
					dlg.setOverwrite(true);

					// A known four-character extension is stripped so the chosen filter supplies
					// the new one: "plan.XML" becomes "plan", while "plan.bak" is kept whole.
					if (sFileName.toLowerCase().endsWith(".xml") || sFileName.toLowerCase().endsWith(".csv")
							|| sFileName.toLowerCase().endsWith(".txt") || sFileName.toLowerCase().endsWith(".asc")) {
						dlg.setFileName(sFileName.substring(0, sFileName.length() - 4));
					} else {
						dlg.setFileName(sFileName);
					}
					if (dlg.open() != null) {
						// The folder actually chosen is used from here on; it is not written back
						// to the preference store.
						filePath = dlg.getFilterPath();
						String fileName = dlg.getFileName();
						try {
							// The active part is checked again after the dialog closes; if it is
							// no longer a BayPlanView, the user is warned and nothing is written.
							if (window.getActivePage().getActivePart() instanceof BayPlanView) {

								// The new name and folder are set on the document, and
								// FileManager's shared bayplanDoc field is pointed at it, before
								// the format branch, so every writer path sees the new location.
								bayplanDoc.setFileName(fileName);
								bayplanDoc.setFilePath(filePath);
								FileManager.bayplanDoc = bayplanDoc;

								// The flag is reset here because it keeps its value between runs
								// of the same action.
								saveFailed = false;
								// Matching ignores case, and any name without a listed extension
								// falls through to CSV, so "plan.dat" is written as CSV.
								if (fileName.toLowerCase().endsWith(".asc")) {
									FileManager.getInstance().runAction(parent, 3, filePath, fileName);
								} else if (fileName.toLowerCase().endsWith(".xml")) {
									FileManager.getInstance().runAction(parent, 2, filePath, fileName);
								} else if (fileName.toLowerCase().endsWith(".txt")) {
									convertBayPlanDocToTXT(bayplanDoc, filePath + File.separator + fileName);
								} else {
									convertBayPlanDocToCSV(bayplanDoc, filePath + File.separator + fileName);
								}
								// The writers finish before control returns here, so a failure is
								// already recorded; the writer has already shown the error, so
								// run() just stops.
								if (saveFailed) {
									return;
								}
								if (isMSG) {
									MessageDialog.openInformation(PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow().getShell(), Messages.SaveAsAction_11,
											Messages.SaveAsAction_12);
								}

								// Answering yes hands the document back to the view and marks it
								// as an unchanged file; answering no leaves the view's state as it
								// was.
								if (MessageHandler.openMessageBtnEvent(window, "CONFIRM - " + filePath,
										"Do you want to check the files( " + fileName + " )?", "CONFIRM")) {
									bayplanView.setBayplanDoc(bayplanDoc);
									bayplanView.setContentChanged(false);
									bayplanView.setIsFile(true);
								}
							} else {
								MessageDialog.openWarning(window.getShell(),
										Messages.CEDITOR_HEAD + " - " + Messages.SaveAsAction_8,
										Messages.SaveAsAction_9);
								return;
							}
						} catch (Exception e) {
							log.error(e);
							MessageHandler.openMessage(window,
									Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR
											+ " - [ " + e.toString() + " ]",
									"ERROR");
						}
					} else {
						bayplanView.setFocus();
					}

				}
			};

			display.syncExec(runner);
		}
	}


	/**
	 * Writes one header line of column titles, then one line per container, through CSVWriter,
	 * which quotes each field.
	 */
	public void convertBayPlanDocToCSV(final BayplanDoc doc, final String filepath) {
		Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {
					CSVWriter csvWriter = new CSVWriter(new FileWriter(filepath));
					Set<String> key = doc.getCntrs().keySet();
					Iterator<String> iterator = null;
					Object conBox = null;
					VContainer cn = null;
					// One 44-slot buffer is reused for the header and every row. A column list
					// longer than 44 throws, which is caught below and marks the save failed. Rows
					// fill slots 0 to 42.
					String fields[] = new String[44];
					
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					
					ColumnMeta meta = null;
					for (int x = 0; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						fields[x] = meta.getText();
					}
					
					// writeNext writes the array out at once, so overwriting the buffer for the
					// next row does not alter lines already written.
					csvWriter.writeNext(fields);

					// Rows follow the key order of the container map, one line per container.
					for (iterator = key.iterator(); iterator.hasNext();) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
						fields[0] = cn.getStatus();
						fields[1] = cn.getContainer_no();
						// Position is bay, row and tier separated by spaces, with each blank part
						// written as 00: bay "12", row " ", tier "82" gives "12 00 82".
						fields[2] = (cn.getBay().trim().length() == 0 ? "00" : cn.getBay())
								+ " "
								+ (cn.getRow().trim().length() == 0 ? "00" : cn.getRow())
								+ " "
								+ (cn.getTier().trim().length() == 0 ? "00" : cn.getTier());
						fields[3] = cn.getOperator();
						fields[4] = cn.getSztp();
						fields[5] = cn.getFe();
						fields[6] = cn.getCargo_type();
						fields[7] = cn.getPor();
						fields[8] = cn.getPol();
						fields[9] = cn.getPod();
						fields[10] = cn.getPod2();
						fields[11] = cn.getFpod();

						fields[12] = cn.getFdest();
						fields[13] = cn.getWeight() + "";
						fields[14] = cn.getWgtgroup();
						fields[15] = cn.getImdg();
						fields[16] = cn.getUnno();
						fields[17] = cn.getDelivery();
						fields[18] = cn.getTemp();
						fields[19] = cn.getHi1() + cn.getHi2();

						fields[20] = cn.getOver_h();
						fields[21] = cn.getOver_f();
						fields[22] = cn.getOver_a();
						fields[23] = cn.getOver_p();
						fields[24] = cn.getOver_s();
						fields[25] = cn.getOver_sloth();
						fields[26] = cn.getOver_slotp();
						fields[27] = cn.getOver_slots();
						fields[28] = cn.getOver_slotf();
						fields[29] = cn.getOver_slota();
						fields[30] = cn.getRemark();
						fields[31] = cn.getRemark2();
						fields[32] = cn.getCod();
						fields[33] = cn.getCod_rsn();

						// The previous position uses the same encoding, with 00 for each blank
						// part.
						fields[34] = (cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay())
								+ " "
								+ (cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow())
								+ " "
								+ (cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier());
						fields[35] = cn.getShift_port();
						fields[36] = cn.getShift_rsn();
						fields[37] = cn.getShift_acct();
						fields[38] = cn.getShift_resp();
						fields[39] = cn.getShift_type();
						fields[40] = cn.getShift_loc();
						fields[41] = cn.getBl_no();
						fields[42] = cn.getBook_no();
						
						csvWriter.writeNext(fields);
					}
					csvWriter.close();
				} catch (Exception e) {
					saveFailed = true;
					log.error(e);
					MessageHandler.openMessage(window, Messages.CEDITOR_HEAD,
							Messages.SYSTEM_ERROR + " - [ " + e.toString()
									+ " ]", "ERROR");
				}
			}
		});
		// Calling run() instead of start() executes the Runnable on the current UI thread. It
		// returns only once the file is written or the error is shown, and the saveFailed check in
		// run() relies on this. The daemon and priority settings come after the work has finished.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}

	/**
	 * Writes the same columns and values as the CSV writer, but as plain lines joined with " ,"
	 * and no quoting, so a value containing a comma is not set apart. Null values appear as the
	 * text null.
	 */
	public void convertBayPlanDocToTXT(final BayplanDoc doc, final String filepath) {
		Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {
					BufferedWriter out = new BufferedWriter(new FileWriter(filepath));
					Set<String> key = doc.getCntrs().keySet();
					Iterator<String> iterator = null;
					Object conBox = null;
					VContainer cn = null;
					
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					
					ColumnMeta meta = null;
					// The header starts from the first column and appends the rest with " ,", so
					// columns A, B, C give "A ,B ,C". A null first title becomes empty. An empty
					// column list throws here and is reported as a failed save.
					String temp =  ColumnsStyle[0].getText();
					for (int x = 1; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						temp = (temp == null ? "" : temp) + " ," + meta.getText();
					}
					out.write(temp);
					out.newLine();

					for (iterator = key.iterator(); iterator.hasNext();) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;

						// Unlike the header, every data line ends with a trailing " ,".
						temp = cn.getStatus()
								+ " ," + cn.getContainer_no()
								+ " ," + (cn.getBay().trim().length() == 0 ? "00" : cn.getBay())
								+ " " + (cn.getRow().trim().length() == 0 ? "00" : cn.getRow())
								+ " " + (cn.getTier().trim().length() == 0 ? "00" : cn.getTier())
								+ " ," + cn.getOperator()
								+ " ," + cn.getSztp()
								+ " ," + cn.getFe()
								+ " ," + cn.getCargo_type()
								+ " ," + cn.getPor()
								+ " ," + cn.getPol()
								+ " ," + cn.getPod()
								+ " ," + cn.getPod2()
								+ " ," + cn.getFpod()

								+ " ," + cn.getFdest()
								+ " ," + cn.getWeight()
								+ " ," + cn.getWgtgroup()
								+ " ," + cn.getImdg()
								+ " ," + cn.getUnno()
								+ " ," + cn.getDelivery()
								+ " ," + cn.getTemp()
								+ " ," + cn.getHi1() + cn.getHi2()

								+ " ," + cn.getOver_h()
								+ " ," + cn.getOver_f()
								+ " ," + cn.getOver_a()
								+ " ," + cn.getOver_p()
								+ " ," + cn.getOver_s()
								+ " ," + cn.getOver_sloth()
								+ " ," + cn.getOver_slotp()
								+ " ," + cn.getOver_slots()
								+ " ," + cn.getOver_slotf()
								+ " ," + cn.getOver_slota()
								+ " ," + cn.getRemark()
								+ " ," + cn.getRemark2()
								+ " ," + cn.getCod()
								+ " ," + cn.getCod_rsn()

								+ " ," + (cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay())
								+ " " + (cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow())
								+ " " + (cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier())
								+ " ," + cn.getShift_port()
								+ " ," + cn.getShift_rsn()
								+ " ," + cn.getShift_acct()
								+ " ," + cn.getShift_resp()
								+ " ," + cn.getShift_type()
								+ " ," + cn.getShift_loc()
								+ " ," + cn.getBl_no()
								+ " ," + cn.getBook_no()
								+ " ,";
						
						// newLine writes the platform line separator, so line endings differ by
						// operating system.
						out.write(temp);
						out.newLine();
					}
					out.close();
				} catch (Exception e) {
					saveFailed = true;
					log.error(e);
					MessageHandler.openMessage(window, Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR
									+ " - [ " + e.toString() + " ]", "ERROR");
				}
			}
		});
		// Like the CSV writer, this runs synchronously, so saveFailed is set before the method
		// returns.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}

}
