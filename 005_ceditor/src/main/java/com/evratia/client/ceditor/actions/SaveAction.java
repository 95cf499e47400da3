/*
 * Saves the bay plan in the active BayPlanView back to the file it came from, choosing how to
 * write by the end of the file name. Text and CSV are written here; XML and any other ending are
 * passed to FileManager with codes 2 and 3. run does its work on the UI thread through syncExec.
 * The writers call Thread.run, which runs on that same thread, so the shared saveFailed flag they
 * set is final when run reads it. A view with no backing file is handed to SaveAsAction instead.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ColumnMeta;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SaveAction extends Action {
	private static Logger log = Logger.getLogger(SaveAction.class);
	/**
	 * Reset to false before each save and set to true only by the catch blocks of the two writers;
	 * run reads it right after the writer returns to decide between the error path and clearing
	 * the changed flag.
	 */
	private volatile boolean saveFailed;
	protected final IWorkbenchWindow window;

	/**
	 * Initilize SaveAction
	 * 
	 * @param window
	 *            WorkbenchWindow
	 */
	public SaveAction(IWorkbenchWindow window) {
		super(Messages.SaveAction_0, ResourceImages
				.getImageDescriptor("save.ico"));
		this.window = window;

	}

	/**
	 * isExit picks the silent path: true skips the confirmation and every dialog, leaving only the
	 * write and the clearing of the changed flag. With false the user must confirm first, then
	 * sees an error or a saved message. Nothing is written when isSaveCheckd() is false.
	 */
	public void run(boolean isExit) {
		Display display = Display.getDefault();
		if (display != null) {
			final Runnable runner = new Runnable() {
				public void run() {
					Shell parent = display.getActiveShell();
					// Only an active BayPlanView can be saved; any other active part makes the
					// action do nothing.
					if (!(window.getActivePage().getActivePart() instanceof BayPlanView)) {
						return;
					}
					final BayPlanView bayplanView = (BayPlanView) window
							.getActivePage().getActivePart();
					// A view not backed by a file is saved through SaveAsAction instead of being
					// written here.
					if(bayplanView.getIsFile()){
						if(bayplanView.isSaveCheckd()){
							if(!isExit){
								if(MessageHandler.openMessageBtnEvent(window,Messages.CEDITOR_HEAD, Messages.SAVE_ROW,"CONFIRM")){
									BayplanDoc bayplanDoc = bayplanView.getBayplanDoc();
									// With no document, focus returns to the view and nothing is
									// written.
									if(bayplanDoc == null) {
										bayplanView.setFocus();
										return;
									}
									String filePath = bayplanDoc.getFilePath();
									String fileName = bayplanDoc.getFileName();
									// Both parts are needed to build the target path; if either is
									// empty the save ends with no message.
									if(StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) {
										return;
									}
									String file = filePath + File.separator + fileName;
									saveFailed = false;
									// Suffix tests ignore case, so PLAN.CSV goes to the CSV
									// writer. The XML route hands the document over through the
									// static FileManager.bayplanDoc field, which must be set
									// before runAction.
									if(fileName.toLowerCase().endsWith("txt")) {
										convertBayPlanDocToTXT(bayplanDoc,file);
									} else if(fileName.toLowerCase().endsWith("csv")){
										convertBayPlanDocToCSV(bayplanDoc,file);
									} else if(fileName.toLowerCase().endsWith("xml")){
										FileManager.bayplanDoc = bayplanDoc;
										FileManager.getInstance().runAction(parent,2, filePath, fileName);
									} else {
										FileManager.getInstance().runAction(parent,3, filePath, fileName);
									}
									// The writers catch and log their own exceptions and record a
									// failure, which keeps this flag set and shows an error in place
									// of the saved message.
									if(saveFailed) {
										MessageDialog.openError(window.getShell(),
												Messages.SaveAction_1, Messages.SYSTEM_ERROR);
										return;
									}
									// The changed flag is cleared only after a write with no
									// recorded failure.
									bayplanView.setContentChanged(false);
									MessageDialog.openInformation(
											PlatformUI.getWorkbench()
													.getActiveWorkbenchWindow()
													.getShell(),
													Messages.SaveAction_1, Messages.SaveAction_2);
								}
							} else {
								// Exit path: the same steps as above, without confirmation or
								// dialogs.
								BayplanDoc bayplanDoc = bayplanView.getBayplanDoc();
								if(bayplanDoc == null) {
									bayplanView.setFocus();
									return;
								}
								String filePath = bayplanDoc.getFilePath();
								String fileName = bayplanDoc.getFileName();
								if(StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) {
									return;
								}
								String file = filePath + File.separator + fileName;
								saveFailed = false;
								if(fileName.toLowerCase().endsWith("txt")) {
									convertBayPlanDocToTXT(bayplanDoc,file);
								} else if(fileName.toLowerCase().endsWith("csv")){
									convertBayPlanDocToCSV(bayplanDoc,file);
								} else if(fileName.toLowerCase().endsWith("xml")){
									FileManager.bayplanDoc = bayplanDoc;
									FileManager.getInstance().runAction(parent,2, filePath, fileName);
								} else {
									FileManager.getInstance().runAction(parent,3, filePath, fileName);
								}
								// A failure here returns with no dialog and leaves the view marked
								// as changed.
								if(saveFailed) {
									return;
								}
								bayplanView.setContentChanged(false);
							}
						}
					} else {
						SaveAsAction saction = new SaveAsAction(
								window.getWorkbench()
										.getActiveWorkbenchWindow(), false);
						saction.run();
					}
				}
			};
			display.syncExec(runner);
		}
	}

	/**
	 * Writes a header row of column titles, then one row per container in the order the container
	 * map's key set yields them. Because the Runnable is started with Thread.run, it runs on the
	 * calling thread, so the file is complete, or saveFailed is set, when this method returns.
	 */
	public void convertBayPlanDocToCSV(final BayplanDoc doc, final String filepath) {
		final Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {
					CSVWriter csvWriter = new CSVWriter(new FileWriter(filepath));
					Set<String> key = doc.getCntrs().keySet();
					Iterator<String> iterator = null;
					Object conBox = null;
					VContainer cn = null;
					// Up to 44 titles fit here; more columns would throw, and the catch turns that
					// into a failed save. The same array is then refilled for each container row.
					String[] fields = new String[44];
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					ColumnMeta meta = null;
					for(int x = 0 ; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						fields[x] = meta.getText();
					}
					csvWriter.writeNext(fields);
					iterator = key.iterator();
					while (iterator.hasNext()) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
						fields[0] = cn.getStatus();
						fields[1] = cn.getContainer_no();
						// The position is bay, row and tier joined by spaces, with a blank part
						// written as 00; for example, bay 12, a blank row and tier 82 give 12 00
						// 82.
						fields[2] = (cn.getBay().trim().length() == 0 ? "00"
								: cn.getBay())
								+ " "
								+ (cn.getRow().trim().length() == 0 ? "00"
										: cn.getRow())
								+ " "
								+ (cn.getTier().trim().length() == 0 ? "00"
										: cn.getTier()) ;
						fields[3] = cn.getOperator();
						fields[4] = cn.getSztp();
						fields[5] = cn.getFe();
						fields[6] = cn.getCargo_type() ;
						fields[7] = cn.getPor();
						fields[8] = cn.getPol();
						fields[9] = cn.getPod();
						fields[10] = cn.getPod2();
						fields[11] = cn.getFpod();
						fields[12] = cn.getFdest();
						fields[13] = cn.getWeight()+"";
						fields[14] = cn.getWgtgroup();
						fields[15] = cn.getImdg();
						fields[16] = cn.getUnno();
						fields[17] = cn.getDelivery();
						fields[18] = cn.getTemp();
						// The two values are joined with no separator into one column.
						fields[19] = cn.getHi1() + cn.getHi2() ;
						fields[20] = cn.getOver_h();
						fields[21] = cn.getOver_f();
						fields[22] = cn.getOver_a();
						fields[23] = cn.getOver_p();
						fields[24] = cn.getOver_s();
						fields[25] = cn.getOver_sloth() ;
						fields[26] = cn.getOver_slotp() ;
						fields[27] = cn.getOver_slots();
						fields[28] = cn.getOver_slotf();
						fields[29] = cn.getOver_slota();
						fields[30] = cn.getRemark();
						fields[31] = cn.getRemark2();
						fields[32] = cn.getCod();
						fields[33] = cn.getCod_rsn();
						// The earlier position is built the same way from prebay, prerow and
						// pretier.
						fields[34] = (cn.getPrebay().trim().length() == 0 ? "00"
								: cn.getPrebay())
								+ " "
								+ (cn.getPrerow().trim().length() == 0 ? "00"
										: cn.getPrerow())
								+ " "
								+ (cn.getPretier().trim().length() == 0 ? "00"
										: cn.getPretier());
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
					// Any exception, such as a null value reaching trim, ends the write here, and
					// the file holds only the rows written before it.
					saveFailed = true;
					log.error(e);
				}
			}
		});
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}

	// create file data
	public void convertBayPlanDocToTXT(final BayplanDoc doc, final String filepath) {
		final Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {
					BufferedWriter out = new BufferedWriter(new FileWriter(filepath));
					Set<String> key = doc.getCntrs().keySet();
					Iterator<String> iterator = null;
					Object conBox = null;
					VContainer cn = null;
					String temp;
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					ColumnMeta meta = null;
					// The first title starts the header; a null first title becomes empty when the
					// second is appended, giving a line like Title1 ,Title2 ,Title3.
					temp = ColumnsStyle[0].getText();
					for(int x = 1 ; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						temp = (temp == null ? "" : temp)+" ,"+meta.getText();
					}
					out.write(temp);
					out.newLine();
					iterator = key.iterator();
					while (iterator.hasNext()) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
						temp = cn.getStatus() + " ,"
								+ cn.getContainer_no() + " ,"
								+ (cn.getBay().trim().length() == 0 ? "00"
								: cn.getBay())
								+ " "
								+ (cn.getRow().trim().length() == 0 ? "00"
										: cn.getRow())
								+ " "
								+ (cn.getTier().trim().length() == 0 ? "00"
										: cn.getTier())
								+ " ,"
								+ cn.getOperator()
								+ " ,"
								+ cn.getSztp()
								+ " ,"
								+ cn.getFe()
								+ " ,"
								+ cn.getCargo_type()
								+ " ,"
								+ cn.getPor()
								+ " ,"
								+ cn.getPol()
								+ " ,"
								+ cn.getPod()
								+ " ,"
								+ cn.getPod2()
								+ " ,"
								+ cn.getFpod()
								+ " ,"
								+ cn.getFdest()
								+ " ,"
								+ cn.getWeight()
								+ " ,"
								+ cn.getWgtgroup()
								+ " ,"
								+ cn.getImdg()
								+ " ,"
								+ cn.getUnno()
								+ " ,"
								+ cn.getDelivery()
								+ " ,"
								+ cn.getTemp()
								+ " ,"
								+ cn.getHi1() + cn.getHi2()
								+ " ,"
								+ cn.getOver_h()
								+ " ,"
								+ cn.getOver_f()
								+ " ,"
								+ cn.getOver_a()
								+ " ,"
								+ cn.getOver_p()
								+ " ,"
								+ cn.getOver_s()
								+ " ,"
								+ cn.getOver_sloth()
								+ " ,"
								+ cn.getOver_slotp()
								+ " ,"
								+ cn.getOver_slots()
								+ " ,"
								+ cn.getOver_slotf()
								+ " ,"
								+ cn.getOver_slota()
								+ " ,"
								+ cn.getRemark()
								+ " ,"
								+ cn.getRemark2()
								+ " ,"
								+ cn.getCod()
								+ " ,"
								+ cn.getCod_rsn()
								+ " ,"
								+ (cn.getPrebay().trim().length() == 0 ? "00"
										: cn.getPrebay())
								+ " "
								+ (cn.getPrerow().trim().length() == 0 ? "00"
										: cn.getPrerow())
								+ " "
								+ (cn.getPretier().trim().length() == 0 ? "00"
										: cn.getPretier())
								+ " ,"
								+ cn.getShift_port()
								+ " ,"
								+ cn.getShift_rsn()
								+ " ,"
								+ cn.getShift_acct()
								+ " ,"
								+ cn.getShift_resp()
								+ " ,"
								+ cn.getShift_type()
								+ " ,"
								+ cn.getShift_loc()
								+ " ,"
								+ cn.getBl_no()
								+ " ,"
								+ cn.getBook_no()
								+ " ,";
						out.write(temp);
						out.newLine();
					}
					out.close();
				} catch (Exception e) {
					saveFailed = true;
					log.error(e);
				}
			}
		});
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}
}
