/*
 * Lets the user choose a new folder, name and type for a bay plan document and saves it there. run
 * shows a save dialog on the UI thread, renames the document to the choice, then picks the output
 * from the chosen name's extension: ASC and XML names go to FileManager.runAction, and TXT and CSV
 * names go to the two writer methods of this class. The writers report a failure by setting
 * saveFailed and showing their own error, and run reads that flag afterwards to decide whether to
 * show the success message. Both writers write one header line from the CntrColumns column texts
 * and one line per container in the document.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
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

public class SaveAsTempAction extends Action {
    private static Logger log = Logger.getLogger(SaveAsTempAction.class);
    /**
     * Owner window for the error messages shown through MessageHandler, both by run and by the two
     * writers.
     */
    protected final IWorkbenchWindow window;
    // Set by the CSV and TXT writers when they fail, after they have shown the error.
    private boolean saveFailed;

    public SaveAsTempAction(IWorkbenchWindow window) {
        super(Messages.SaveAsAction_0, ResourceImages.getImageDescriptor("save_as.ico"));
        this.window = window;
    }

    /**
     * The whole dialog-and-save sequence runs through syncExec on the SWT UI thread, so the caller
     * is blocked until the file is written, an error is shown or the user cancels.
     */
    public void run(final BayplanDoc doc) {
        Display display = Display.getDefault();
        if (display != null) {
            Runnable runner = new Runnable() {
                public void run() {
                    BayplanDoc bayplanDoc = doc;
                    String sFileName = bayplanDoc.getFileName();
                    // The active shell parents the file dialog and is passed on to FileManager for
                    // ASC and XML saves; SWT returns null here when no shell of this display is
                    // active.
                    Shell parent = display.getActiveShell();
                    IPreferenceStore store = Activator.getDefault().getPreferences();
					FileDialog dlg = new FileDialog(parent,SWT.SAVE);
                    // The dialog opens in the folder stored under the ceditor.xml.path preference,
                    // whichever file type is chosen.
                    String filePath = store.getString("ceditor.xml.path");
                    dlg.setFilterPath(filePath);
                    dlg.setText(Messages.SaveAsAction_1);
                    // Filter names and extensions are matched by position, so an entry added to
                    // one array needs its counterpart at the same index in the other.
                    String[] FILTER_NAME =
                            {
                                    "XML File (*.xml)",
                                    "ASC File (*.ASC)",
                                    "Comma Separated Values Files (*.csv)",
                                    "Trusted Execution Technology (*.txt)"
                            };
                    String[] EXTENSION =
                            {
                                    "*.xml",
                                    "*.ASC",
                                    "*.csv",
                                    "*.txt"
                            };
                    dlg.setFilterNames(FILTER_NAME);
                    dlg.setFilterExtensions(EXTENSION);
                    // With overwrite on, SWT asks the user to confirm before an existing file can
                    // be chosen.
                    dlg.setOverwrite(true);
                    // The dialog is prefilled with the current name minus a known four-character
                    // extension, matched without regard to case: "Plan01.ASC" is offered as
                    // "Plan01", while "Plan01.dat" is offered unchanged.
                    if (!(sFileName.toLowerCase().endsWith(".xml") || sFileName.toLowerCase().endsWith(".csv") || sFileName.toLowerCase().endsWith(".txt") || sFileName.toLowerCase().endsWith(".asc"))) {
                        dlg.setFileName(sFileName);
                    } else {
                        dlg.setFileName(sFileName.substring(0, sFileName.length() - 4));
                    }
                    // open returns null when the user cancels, which leaves the document and
                    // FileManager untouched.
                    if (null != dlg.open()) {
                        filePath = dlg.getFilterPath();
                        String fileName = dlg.getFileName();
                        try {
                            // The document takes the chosen name and folder before anything is
                            // written and keeps them even if the write fails; SaveTempAction later
                            // saves straight to this stored path and name.
                            bayplanDoc.setFileName(fileName);
                            bayplanDoc.setFilePath(filePath);
                            // Stored in the static FileManager.bayplanDoc before any branch runs,
                            // replacing whatever document was held there.
                            FileManager.bayplanDoc = bayplanDoc;
                            saveFailed = false;
                            // The chosen name decides the format, ignoring case: .asc goes to
                            // runAction with 3, .xml with 2, .txt to the text writer, and every
                            // other name, one without an extension included, to the CSV writer.
                            if (fileName.toLowerCase().endsWith(".asc")) {
                                FileManager.getInstance().runAction(parent, 3,filePath, fileName);
                            } else if (fileName.toLowerCase().endsWith(".xml")) {
                                FileManager.getInstance().runAction(parent, 2,filePath, fileName);
                            } else if (fileName.toLowerCase().endsWith(".txt")) {//txt
                            	// The target path joins folder and name with the platform
                            	// separator, for example "/plans" and "p.txt" give "/plans/p.txt"
                            	// on Unix-like systems.
                            	convertBayPlanDocToTXT(bayplanDoc, filePath+File.separator+fileName);
                            }else{//csv
                                convertBayPlanDocToCSV(bayplanDoc, filePath+File.separator+fileName);
                            }
                            // The CSV and TXT writers catch their own errors and show their own
                            // message, so this dialog opens only when they did not fail. Only
                            // exceptions from runAction or the lines above reach the catch below.
                            if (saveFailed) return;
                            MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.SaveAsAction_11, Messages.SaveAsAction_12);
                        } catch (Exception e) {
                            log.error(e);
                            // The message carries the exception's class and message through
                            // toString.
                            MessageHandler.openMessage(window, Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR+" - [ "+e.toString()+" ]", "ERROR");
                            return;
                        }
                    }
                }
            };
            display.syncExec(runner);
        }
    }

    /**
     * The body is wrapped in a Thread but invoked with run, so it executes on the calling UI
     * thread and has finished, with saveFailed settled, by the time run's check reads it.
     * CSVWriter handles quoting of values.
     */
    public void convertBayPlanDocToCSV(final BayplanDoc doc,final String filepath){
        Thread threadSave=new Thread(new Runnable() {
            public void run() {
                CSVWriter csvWriter;
                try {
                    csvWriter = new CSVWriter(new FileWriter(filepath));
                    Set<String> key = doc.getCntrs().keySet();
                    Object conBox =null;
                    VContainer cn = null;
                    // One array serves the header and every data row, each written before the next
                    // overwrites it. The header loop fills one slot per column, so a column list
                    // longer than 44 throws here and leaves only the empty file just created.
                    String[] fields = new String[44];
                    ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
                    ColumnMeta meta =null;
                    for(int x=0;x<ColumnsStyle.length;x++){
                    	meta=ColumnsStyle[x];
                    	fields[x]=meta.getText();
                    }
                    csvWriter.writeNext(fields);
                	Iterator<String> iterator = key.iterator();
                    // Rows follow the iteration order of the container map's key set, each value
                    // cast to VContainer.
                    while (iterator.hasNext()){
                    	conBox = doc.getCntrs().get(iterator.next());
                    	cn = (VContainer)conBox;
                        fields[0]=cn.getStatus();
                        fields[1]=cn.getContainer_no();
                        // Location is bay, row and tier joined by spaces, each blank part written
                        // as "00": bay "14", row " ", tier "82" gives "14 00 82".
                        fields[2]=(cn.getBay().trim().length()==0?"00":cn.getBay())+" "+(cn.getRow().trim().length()==0?"00":cn.getRow())+" "+(cn.getTier().trim().length()==0?"00":cn.getTier());
                        fields[3]=cn.getOperator();
                        fields[4]=cn.getSztp();
                        fields[5]=cn.getFe();
                        fields[6]=cn.getCargo_type();
                        fields[7]=cn.getPor();
                        fields[8]=cn.getPol();
                        fields[9]=cn.getPod();
                        fields[10]=cn.getPod2();
                        fields[11]=cn.getFpod();
                        fields[12]=cn.getFdest();
                        fields[13]=cn.getWeight()+"";
                        fields[14]=cn.getWgtgroup();
                        fields[15]=cn.getImdg();
                        fields[16]=cn.getUnno();
                        fields[17]=cn.getDelivery();
                        fields[18]=cn.getTemp();
                        fields[19]=cn.getHi1()+cn.getHi2();
                        fields[20]=cn.getOver_h();
                        fields[21]=cn.getOver_f();
                        fields[22]=cn.getOver_a();
                        fields[23]=cn.getOver_p();
                        fields[24]=cn.getOver_s();
                        fields[25]=cn.getOver_sloth();
                        fields[26]=cn.getOver_slotp();
                        fields[27]=cn.getOver_slots();
                        fields[28]=cn.getOver_slotf();
                        fields[29]=cn.getOver_slota();
                        fields[30]=cn.getRemark();
                        fields[31]=cn.getRemark2();
                        fields[32]=cn.getCod();
                        fields[33]=cn.getCod_rsn();
                        // Previous location is built the same way from prebay, prerow and pretier.
                        fields[34]=(cn.getPrebay().trim().length()==0?"00":cn.getPrebay())+" "+(cn.getPrerow().trim().length()==0?"00":cn.getPrerow())+" "+(cn.getPretier().trim().length()==0?"00":cn.getPretier());
                        fields[35]=cn.getShift_port();
                        fields[36]=cn.getShift_rsn();
                        fields[37]=cn.getShift_acct();
                        fields[38]=cn.getShift_resp();
                        fields[39]=cn.getShift_type();
                        fields[40]=cn.getShift_loc();
                        fields[41]=cn.getBl_no();
                        fields[42]=cn.getBook_no();
                    	csvWriter.writeNext(fields);
                    }
                    // Closing flushes the rows and is reached only when no step above threw.
                    csvWriter.close();
				} catch (Exception e) {
                    // Read by run after this method returns, so the success message is skipped.
                    saveFailed = true;
                    log.error(e);
                    MessageHandler.openMessage(window, Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR+" - [ "+e.toString()+" ]", "ERROR");
                    return;
				}
            }
        });
        // run executes the body here and returns once the file is closed or the error shown.
        threadSave.run();
        threadSave.setDaemon(true);
        threadSave.setPriority(Thread.MAX_PRIORITY);
    }
    /**
     * Writes the same columns as the CSV writer as plain lines joined by " ,", through a
     * BufferedWriter with no quoting or escaping of values.
     */
    public void convertBayPlanDocToTXT(final BayplanDoc doc,final String filepath){
        Thread threadSave=new Thread(new Runnable() {
            public void run() {
                BufferedWriter out;
                try {
                    out = new BufferedWriter(new FileWriter(filepath));
                    Set<String> key = doc.getCntrs().keySet();
                    Object conBox =null;
                    VContainer cn = null;
                    ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
                    ColumnMeta meta =null;
                    // The header starts from the first column's text and appends the rest after "
                    // ,": texts "Status" and "Cntr No" give "Status ,Cntr No". A null first text
                    // becomes empty before the second is appended, later null texts are written as
                    // "null", and an empty column list throws here and is reported by the catch.
                    String temp = ColumnsStyle[0].getText();
                    for(int x =1;x<ColumnsStyle.length;x++){
                    	meta=ColumnsStyle[x];
                    	temp=(temp==null?"":temp)+" ,"+meta.getText();
                    }
                	out.write(temp);	
                    out.newLine();
                	Iterator<String> iterator = key.iterator();
                	while (iterator.hasNext()){
                    	conBox = doc.getCntrs().get(iterator.next());
                    	cn = (VContainer)conBox;
                    	// Each data line holds the same fields in the same order as a CSV row,
                    	// joined by string concatenation, so null values appear as "null", hi1 and
                    	// hi2 are joined as text, and the line ends with a trailing " ,".
                    	temp = cn.getStatus()+" ,"+cn.getContainer_no()+" ," +(cn.getBay().trim().length()==0?"00":cn.getBay())+" "+(cn.getRow().trim().length()==0?"00":cn.getRow())+" "+(cn.getTier().trim().length()==0?"00":cn.getTier())+" ,"
                    			+cn.getOperator()+" ,"+cn.getSztp()+" ,"+cn.getFe()+" ,"+cn.getCargo_type()
                    			+" ,"+cn.getPor()+" ,"+cn.getPol()+" ,"+cn.getPod()+" ,"+cn.getPod2()+" ,"+cn.getFpod()+" ,"+cn.getFdest()
                    			+" ,"+cn.getWeight()+" ,"+cn.getWgtgroup()+" ,"+cn.getImdg()+" ,"+cn.getUnno()+" ,"+cn.getDelivery() +" ,"
                    			+cn.getTemp()+" ,"+cn.getHi1()+cn.getHi2()+" ,"+cn.getOver_h()+" ,"+cn.getOver_f()+" ,"+cn.getOver_a() +" ,"
                    			+cn.getOver_p()+" ,"+cn.getOver_s()+" ,"+cn.getOver_sloth()+" ,"+cn.getOver_slotp()+" ,"+cn.getOver_slots()+" ,"
                    			+cn.getOver_slotf()+" ,"+cn.getOver_slota()+" ,"+cn.getRemark()+" ,"+cn.getRemark2()+" ,"+cn.getCod()+" ,"
                    			+cn.getCod_rsn()+" ,"+(cn.getPrebay().trim().length()==0?"00":cn.getPrebay())+" "+(cn.getPrerow().trim().length()==0?"00":cn.getPrerow())+" "+(cn.getPretier().trim().length()==0?"00":cn.getPretier())+" ,"+cn.getShift_port()+" ,"+cn.getShift_rsn()
                    			+" ,"+cn.getShift_acct()+" ,"+cn.getShift_resp()+" ,"+cn.getShift_type()+" ,"+cn.getShift_loc()+" ,"
                    			+cn.getBl_no()+" ,"+cn.getBook_no()+" ,";
                        	out.write(temp);
                        	out.newLine();
                    }
                    // Closing, which flushes the buffer, happens only on success.
                    out.close();
				} catch (Exception e) {
                    saveFailed = true;
                    log.error(e);
                    MessageHandler.openMessage(window, Messages.CEDITOR_HEAD, Messages.SYSTEM_ERROR+" - [ "+e.toString()+" ]", "ERROR");
                    return;
				}
            }
        });
        threadSave.run();
        threadSave.setDaemon(true);
        threadSave.setPriority(Thread.MAX_PRIORITY);
    }
}
