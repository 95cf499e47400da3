/*
 * Exports every container in the bay plan document of the active bay plan view to a file picked in
 * a save dialog, either as CSV through CSVWriter or as a text file with " ," separated values.
 * run() finds the window and view, seeds the dialog from a stored directory and the document's
 * file name, then picks a writer by the chosen name's ending and confirms success in a dialog.
 * Both writers write a header of CntrColumns titles first, then one row per entry of the
 * document's container map, in that map's iteration order. Writer failures come back as
 * RuntimeException and are passed to ExceptionHandler.
 */
package com.evratia.client.ceditor.actions;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ColumnMeta;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ExcelExportAction extends Action {
	private static Logger log = Logger.getLogger(ExcelExportAction.class);
	
	protected IWorkbenchWindow window;
	
	public ExcelExportAction(IWorkbenchWindow window) {
		super(Messages.ExcelAction_0, ResourceImages.getImageDescriptor("excel.png"));
		this.window = window;
		
	}

	@Override
	public void run() {
		// Reads the active window again rather than using the one passed to the constructor, and
		// overwrites the field with it.
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no views open in the active page there is nothing to export, so the action returns
		// without a message.
		if (window.getActivePage().getViews().length == 0)
			return;
		
		// Requires the bay plan view to be the active part; otherwise nothing is exported.
		BayPlanView bayplanView = BayPlanView.activeIn(window);
		if (bayplanView == null)
			return;
		IPreferenceStore store = Activator.getDefault().getPreferences();
		FileDialog dlg = new FileDialog(window.getShell(), SWT.SAVE);
		// The dialog starts in the directory stored under this preference key; this method only
		// reads the key and never stores the chosen directory back.
		String filePath = store.getString("ceditor.xls.path");
		dlg.setFilterPath(filePath);
		dlg.setText(Messages.ExcelAction_1);
		String FILTER_NAME[] = {"Comma Separated Values Files (*.csv)", "Trusted Execution Technology (*.txt)"};
		String EXTENSION[] = { "*.csv", "*.txt" };
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		// With overwrite set, SWT asks the user to confirm before an existing file is replaced.
		dlg.setOverwrite(true);
		BayplanDoc bayplanDoc = bayplanView.getBayplanDoc();
		
		// strip a known four-character extension from the suggested file name
		String fileName = bayplanDoc.getFileName();
		// Example: "Plan01.XML" is compared in lower case, matches ".xml" and is offered as
		// "Plan01"; a name such as "Plan01.edi" is offered unchanged.
		if(fileName.toLowerCase().endsWith(".xml") || fileName.toLowerCase().endsWith(".csv") || fileName.toLowerCase().endsWith(".txt") || fileName.toLowerCase().endsWith(".asc")){
			fileName = bayplanDoc.getFileName().substring(0, bayplanDoc.getFileName().length()-4);
		}else{
			fileName = bayplanDoc.getFileName();
		}
		dlg.setFileName(fileName);
		
		// open() returns null when the user cancels, in which case nothing is written and no
		// message is shown.
		fileName = dlg.open();
		String fullPath = null;
		
		if (fileName != null) {
			filePath = dlg.getFilterPath();
			fileName = dlg.getFileName();
			// The path is rebuilt from the dialog's directory and file name, e.g. "/tmp/exp" and
			// "plan.csv" give "/tmp/exp/plan.csv" where the separator is "/".
			fullPath = filePath + File.separator +fileName;
			if (bayplanView != null) {
				try {	
					// Only a lower-cased name ending in "txt" selects the text writer; every other
					// name, with or without an extension, is written as CSV whatever filter was
					// chosen.
					if(fileName.toLowerCase().endsWith("txt"))
						this.convertBayPlanDocToTXT(bayplanDoc, fullPath);
					else
						this.convertBayPlanDocToCSV(bayplanDoc, fullPath);
					MessageDialog.openInformation(window.getShell(),  Messages.CEDITOR_HEAD+ " - "+Messages.ExcelAction_6, Messages.ExcelAction_7);
				} catch (Exception e) {
					log.error(e);
					// The exception's message is used as a key into the common message bundle to
					// get the text shown to the user.
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
				}
			}
		}
	}
	
	/**
	 * Writes the column titles as the first CSV record, then one record of 43 values per
	 * container, with CSVWriter quoting and escaping each value.
	 */
	public void convertBayPlanDocToCSV(final BayplanDoc bayplanDoc,final String filepath) {
		Thread threadSave=new Thread(new Runnable() {
			public void run() {
				try {
					CSVWriter csvWriter = new CSVWriter(new FileWriter(filepath));
					Set<String> key = bayplanDoc.getCntrs().keySet(); 
					Iterator<String> iterator = key.iterator();
					
					Object conBox = null;
					VContainer cn = null;
					// One 44-slot array is reused for the header and every record, so the header
					// loop needs CntrColumns to return at most 44 columns or it throws
					// ArrayIndexOutOfBoundsException.
					String[] fields = new String[44];
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					ColumnMeta meta = null;
					for(int x=0;x<ColumnsStyle.length;x++){
						meta = ColumnsStyle[x];
						fields[x] = meta.getText();
					}
					csvWriter.writeNext(fields);			
					
					while (iterator.hasNext()) {
						// Map values are cast to VContainer, so a value of any other type raises
						// ClassCastException, which the catch below logs and rethrows.
						conBox = bayplanDoc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
						fields[0] = cn.getStatus();
						fields[1] = cn.getContainer_no();
						// Position is bay, row and tier joined by spaces, with blank parts shown
						// as "00": bay "12", row "  " and tier "82" give "12 00 82".
						fields[2] = ( cn.getBay().trim().length() == 0 ? "00" : cn.getBay())+" "+( cn.getRow().trim().length() == 0 ? "00" : cn.getRow())+" "+( cn.getTier().trim().length() == 0 ? "00" : cn.getTier());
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
						fields[13] = cn.getWeight()+"";
						fields[14] = cn.getWgtgroup();
						fields[15] = cn.getImdg();
						fields[16] = cn.getUnno();
						fields[17] = cn.getDelivery();
						fields[18] = cn.getTemp();
						// The two values are concatenated into a single column.
						fields[19] = cn.getHi1()+cn.getHi2();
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
						// The same bay, row and tier format, applied to the pre-position fields.
						fields[34] = ( cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay())+" "+( cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow())+" "+( cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier());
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
					// Closing the writer flushes the buffered records to the file.
					csvWriter.close();
				}catch(Exception e){
					log.error(e);
					// Wrapping is needed because Runnable.run() cannot throw checked exceptions
					// such as IOException.
					throw new RuntimeException(e);
				}
			}
		});
		// run() executes the writer on the calling thread, so the file is written before the
		// confirmation dialog opens. Errors inside are logged there and rethrown to the caller's
		// handler.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}
	
	
	/**
	 * Writes the same columns as the CSV export to a plain text file, one line per container, with
	 * values separated by " ," and no quoting or escaping.
	 */
	public void convertBayPlanDocToTXT(final BayplanDoc bayplanDoc,final String filepath) {
		Thread threadSave=new Thread(new Runnable() {
			public void run() {
				try{
					BufferedWriter out = new BufferedWriter(new FileWriter(filepath));
					Set<String> key = bayplanDoc.getCntrs().keySet(); 
					Iterator<String> iterator = key.iterator();
					
					Object conBox = null;
					VContainer cn = null;		
			
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();
					ColumnMeta meta = null;
					// Header example: titles "Status", "Cntr" and "Pos" give "Status ,Cntr ,Pos";
					// a null first title becomes an empty start.
					String temp = ColumnsStyle[0].getText();
					for(int x=1;x<ColumnsStyle.length;x++){
						meta = ColumnsStyle[x];
						temp = (temp == null ? "" : temp) + " ," + meta.getText();
					}
					
					out.write(temp);
					out.newLine();		
					
					while (iterator.hasNext()) {
						conBox = bayplanDoc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
		
						// Values follow the CSV column order and each line ends with a trailing "
						// ,"; a null value appears as the text "null".
						temp = cn.getStatus()+" ," + cn.getContainer_no() 
								 + " ," + (cn.getBay().trim().length() == 0 ? "00" : cn.getBay())+" "+(cn.getRow().trim().length() == 0 ? "00" : cn.getRow())+" "+(cn.getTier().trim().length() == 0 ? "00" : cn.getTier())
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
								 + " ," + cn.getHi1()+cn.getHi2()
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
								 + " ," + (cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay())+" "+(cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow())+" "+(cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier())
								 + " ," + cn.getShift_port()
								 + " ," + cn.getShift_rsn()
								 + " ," + cn.getShift_acct()
								 + " ," + cn.getShift_resp()
								 + " ," + cn.getShift_type()
								 + " ," + cn.getShift_loc()
								 + " ," + cn.getBl_no()
								 + " ," + cn.getBook_no()
								 + " ,";
						out.write(temp);
						out.newLine();	
								
					}
					out.close();	
				}catch(Exception e){
					log.error(e);
					throw new RuntimeException(e);
				}
			}
		});
		// As in the CSV export, run() writes on the calling thread, so the file is complete before
		// the action shows its confirmation.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}
	
	
}
