/*
 * Saves a bay plan document back to the folder and name it already holds, or, when run is called
 * with isExit false, hands over to SaveAsTempAction to ask for new ones. With a stored name, the
 * name's ending picks the output: TXT and CSV are written by this class's own copies of the
 * SaveAsTempAction writers, and XML and every other name go to FileManager.runAction. The writers
 * record a failure in writeError instead of showing it, and run then shows either that error or a
 * success message. All of it runs on the SWT UI thread through syncExec.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ColumnMeta;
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

public class SaveTempAction extends Action {
    private static Logger log = Logger.getLogger(SaveTempAction.class);
    /**
     * Parent of the result dialogs and of the SaveAsTempAction created on the isExit false path.
     */
    protected final IWorkbenchWindow window;
    /**
     * Exception caught by the CSV or TXT writer during the current save; cleared before each save
     * and read right after, so it only has meaning inside run.
     */
    private Exception writeError;

    public SaveTempAction(IWorkbenchWindow window) {
        super(Messages.SaveAction_0, ResourceImages.getImageDescriptor("save.ico"));
        this.window = window;
    }

    /**
     * isExit true saves in place without a dialog and false opens the Save As dialog; both run
     * synchronously on the UI thread through syncExec.
     */
    public void run(final boolean isExit,final BayplanDoc doc) {
        Display display = Display.getDefault();
        if (display != null) {
            Runnable runner = new Runnable() {
                public void run() {
                    Shell parent = display.getActiveShell();
                    if(isExit){
                    	BayplanDoc bayplanDoc = doc;
                        String filePath = bayplanDoc.getFilePath();
                        String fileName = bayplanDoc.getFileName();
                        // When StringUtils.isEmpty reports the folder or the name empty, the
                        // method returns without writing or showing anything.
                        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) return;
                        writeError = null;
                        // Endings are checked without a dot and ignoring case, in the order txt,
                        // csv, xml; any other name, such as "plan.dat", falls through to runAction
                        // with 3.
                        if(fileName.toLowerCase().endsWith("txt")){
                        	convertBayPlanDocToTXT(bayplanDoc, filePath+File.separator+fileName);
                        }else
                        if(fileName.toLowerCase().endsWith("csv")){
                        	convertBayPlanDocToCSV(bayplanDoc, filePath+File.separator+fileName);
                        }else if(fileName.toLowerCase().endsWith("xml")){
                            // Only the XML branch stores the document in FileManager.bayplanDoc;
                            // the branch below leaves that field as it was.
                            FileManager.bayplanDoc = bayplanDoc;
                            FileManager.getInstance().runAction(parent, 2,filePath, fileName);
                        }else{//*.ASC
                            FileManager.getInstance().runAction(parent, 3,filePath, fileName);//*asc
                        }
                        // CSV and TXT writers record their failure in writeError, which is shown
                        // here instead of the success message.
                        if (writeError != null) {
                            // String.valueOf turns a missing exception message into the text
                            // "null".
                            MessageDialog.openError(window.getShell(), Messages.SaveAction_1, String.valueOf(writeError.getMessage()));
                        } else {
                            // Also shown after XML and other saves, since only the CSV and TXT
                            // writers set writeError.
                            MessageDialog.openInformation(window.getShell(), Messages.SaveAction_1, Messages.SaveAction_2);
                        }
                    }else{
                    	// This code already runs on the UI thread, so the syncExec inside
                    	// SaveAsTempAction.run executes its dialog at once; that action shows its
                    	// own result, and nothing more is shown here.
                    	SaveAsTempAction saction = new SaveAsTempAction(window);
                    	saction.run(doc);
                    }
                }
            };
            display.syncExec(runner);
        }
    }
    /**
     * Same layout as the CSV writer in SaveAsTempAction, but errors are logged and recorded for
     * the caller, with no message shown here.
     */
    public void convertBayPlanDocToCSV(final BayplanDoc doc,final String filepath){
        // Invoked with run below, so the body executes on the calling thread and writeError is set
        // before run checks it.
        Thread threadSave=new Thread(new Runnable() {
            public void run() {
                CSVWriter csvWriter;
                try {
                    // FileWriter creates or empties the target at once, so a failure later in the
                    // method leaves the file empty or incomplete.
                    csvWriter = new CSVWriter(new FileWriter(filepath));
                    Set<String> key = doc.getCntrs().keySet();
                    Object conBox =null;
                    VContainer cn = null;
                    // Holds at most 44 columns. A longer column list throws before any row is
                    // written, and that failure is logged and recorded.
                    String[] fields = new String[44];
                    ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
                    ColumnMeta meta =null;
                    for(int x=0;x<ColumnsStyle.length;x++){
                    	meta=ColumnsStyle[x];
                    	fields[x]=meta.getText();
                    }
                    csvWriter.writeNext(fields);
                	Iterator<String> iterator = key.iterator();
                    // Rows follow the iteration order of the container map's key set.
                    while (iterator.hasNext()){
                    	conBox = doc.getCntrs().get(iterator.next());
                    	cn = (VContainer)conBox;
                        fields[0]=cn.getStatus();
                        fields[1]=cn.getContainer_no();
                        // Blank bay, row or tier parts become "00": bay "", row "04", tier "06"
                        // gives "00 04 06".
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
                    // Reached, and the rows flushed, only when nothing above threw.
                    csvWriter.close();
				} catch (Exception e) {
                    log.error(e);
                    // Recorded instead of shown; run turns it into an error dialog.
                    writeError = e;
				}
            }
        });
        threadSave.run();
        threadSave.setDaemon(true);
        threadSave.setPriority(Thread.MAX_PRIORITY);
    }
    /**
     * Same " ,"-separated text layout as the TXT writer in SaveAsTempAction, including the
     * trailing " ," on data rows. Errors are logged and recorded for the caller.
     */
    public void convertBayPlanDocToTXT(final BayplanDoc doc,final String filepath){
        // Invoked with run below, so it executes on the calling thread like the CSV writer.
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
                    // The header starts from the first column's text and appends each later one
                    // after " ": texts "Status" and "Cntr No" give "Status ,Cntr No". An empty
                    // column list throws here and ends up in writeError.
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
                    	// Fields are joined by string concatenation, so null values appear as
                    	// "null" and hi1 and hi2 are joined as text.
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
                    log.error(e);
                    // Recorded for run, which shows it in place of the success message.
                    writeError = e;
				}
            }
        });
        threadSave.run();
        threadSave.setDaemon(true);
        threadSave.setPriority(Thread.MAX_PRIORITY);
    }
}
