/*
 * Runs the group box export. performFinish takes the group values ticked on GroupboxExportPage1
 * and copies every container of those groups from the active BayPlanView into a new BayplanDoc. It
 * then writes that document to a file the user picks in a save dialog. The chosen name's ending
 * selects the writer: txt and csv go to the two convert methods here, and asc and any other name
 * go to FileManager.runAction. The convert methods write a header from the CntrColumns labels,
 * then one line per container in map order. Exceptions during the export are reported through
 * ExceptionHandler and leave the wizard open.
 */
package com.evratia.client.ceditor.ui.dialog.wizard;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ColumnMeta;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Group Box extracting the export wizard class.
 */
public class GroupboxExportWizard extends Wizard {

	private static Logger log = Logger.getLogger(GroupboxExportWizard.class);
	/**
	 * The only page; addPages must have created it before performFinish reads its check map.
	 */
	protected GroupboxExportPage1 one;

	public GroupboxExportWizard() {
		super();
		setWindowTitle("Export Group Box"); //Export [Group Box]
		setNeedsProgressMonitor(true);
	}

	/**
	 * Add to the wizard a page. 
	 */
	@Override
	public void addPages() {
		one = new GroupboxExportPage1();
		addPage(one);
	}

	@Override
	public boolean performFinish() {

		try{
			HashMap<String, GridItem> map = one.getCheckMap();
			// With nothing ticked, returning false keeps the wizard open without showing any
			// dialog.
			if(map.size() == 0) return false;

			BayPlanView bayPlanView = (BayPlanView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
			TreeListTableViewer viewer = bayPlanView.getViewer();

			Shell parent = getShell();
			IPreferenceStore store  = Activator.getDefault().getPreferences();
			FileDialog dlg = new FileDialog(parent, SWT.SAVE);            
			// The preference value only seeds the dialog's start folder; it is not written back
			// here.
			String filePath = store.getString("ceditor.xml.path");                                
			dlg.setFilterPath(filePath);
			dlg.setText(Messages.ExcelAction_1);
			/** Extension list **/
			final String[] FILTER_NAME = {"XML File (*.xml)", "ASC File (*.ASC)", "Comma Separated Values Files (*.csv)", "Trusted Execution Technology (*.txt)"};
			final String[] EXTENSION = {"*.xml", "*.ASC", "*.csv", "*.txt"};
			dlg.setFilterNames(FILTER_NAME);
			dlg.setFilterExtensions(EXTENSION);
			// With overwrite enabled, the SWT dialog asks for confirmation before an existing file
			// is replaced.
			dlg.setOverwrite(true);

			// The default name's suffix comes from the first grouping column; with no grouping
			// column get(0) throws and the catch below reports it.
			String subTitle = viewer.getTable().getGroupingColumns().get(0).getText();

			BayplanDoc viewBayplanDoc = bayPlanView.getBayplanDoc();

			String sFileName = bayPlanView.getBayplanDoc().getFileName();
			// A known four-character extension is cut off before the suffix is added, so plan.xml
			// grouped by POD gives plan_POD. Other names keep their full text, so plan.edi gives
			// plan.edi_POD.
			if(sFileName.toLowerCase().endsWith(".xml") || sFileName.toLowerCase().endsWith(".csv") 
					|| sFileName.toLowerCase().endsWith(".txt") || sFileName.toLowerCase().endsWith(".asc") )
				dlg.setFileName(sFileName.substring(0, sFileName.length() - 4) + "_" + subTitle);
			else 
				dlg.setFileName(sFileName + "_" + subTitle);	

			// open returns null when the user cancels, which also ends in false.
			if(dlg.open() != null) { 
				filePath = dlg.getFilterPath();                         
				final String fileName = dlg.getFileName();                        
				final String fullPath = filePath + File.separator + fileName;

				String sName = "";
				int nSaveRow = 0;
				VContainer conBox = null;

				// Only the vessel schedule is copied from the viewed document; containers are
				// added by the loop below.
				BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
				bayplanDoc.setVslSchedule(viewBayplanDoc.getVslSchedule());
				LinkedHashMap Cntr = bayplanDoc.getCntrs();

				for (int x = 0; x < viewer.getTable().getGroups().getAll().size(); x++) {
					sName = viewer.getTable().getGroups().getAll().get(x).getValue()+"";
					// Groups are matched on the same value-to-text conversion that the page used
					// for its checkMap keys.
					if(map.containsKey(sName)) {
						nSaveRow = viewer.getTable().getGroups().getAll().get(x).getRows().size();
						for (int y = 0; y < nSaveRow; y++) {
							conBox = (VContainer) viewer.getTable().getGroups().getAll().get(x).getRows().get(y).getData();           
							// Containers whose status starts with S are keyed by container number;
							// the rest are keyed by bay, row and tier joined with no separator, so
							// 12, 04, 82 gives 120482. A repeated key overwrites the earlier
							// container.
							if(conBox.getStatus().startsWith("S")) {
								Cntr.put(conBox.getContainer_no(), conBox);
							} else {
								Cntr.put(conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
							}
						}
					}
				} 


				// The extension checks are case-insensitive suffix tests. asc selects mode 3 of
				// runAction, and any other ending, including xml or none, selects mode 2.
				if(fullPath.toLowerCase().endsWith("txt")) { //txt
					convertBayPlanDocToTXT(bayplanDoc, fullPath);    
				}else if (fullPath.toLowerCase().endsWith("csv")) {//csv
					convertBayPlanDocToCSV(bayplanDoc, fullPath);
				} else {
					if(fullPath.toLowerCase().endsWith("asc")) {//asc
						// runAction takes no document argument; the export document is placed in
						// FileManager's static bayplanDoc field before each call.
						FileManager.bayplanDoc = bayplanDoc;
						FileManager.getInstance().runAction(parent, 3, filePath, fileName); 
					} else {                                                     
						FileManager.bayplanDoc = bayplanDoc;
						FileManager.getInstance().runAction(parent, 2, filePath, fileName);                               
					}
				}
				MessageDialog.openInformation( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.ExcelAction_6, "[" + fullPath + "] - " + Messages.ExcelAction_7);
				return true;

			}
			return false;
		}catch(Exception e){
			// The exception message is used as a key to look up the text shown by
			// ExceptionHandler; returning false keeps the wizard open.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		}        
	}

	/**
	 * CSV file format string generation and the save. <br/>
	 * The header row is taken from the CntrColumns column labels.
	 */
	public static void convertBayPlanDocToCSV(final BayplanDoc doc, final String filepath) {
		Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {
					CSVWriter csvWriter = new CSVWriter(new FileWriter(filepath)); 

					//write the label
					Set<String> key = doc.getCntrs().keySet();
					Object conBox = null;
					VContainer cn = null;
					// One array is reused for the header and every row; writeNext writes it out on
					// each call, so later overwrites do not change lines already written.
					String [] fields = new String[44];
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();                    
					ColumnMeta meta = null;      
					// Header cells are the column labels in CntrColumns order.
					for (int x = 0; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						fields[x] = meta.getText();
					}        
					csvWriter.writeNext(fields);        

					// write the values 
					for (Iterator iterator = key.iterator(); iterator.hasNext();) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;

						fields[0] = cn.getStatus();
						fields[1] = cn.getContainer_no();        	         
						// The location is bay, row and tier separated by spaces, with each blank
						// part written as 00, so blank bay, row 04 and tier 82 give 00 04 82.
						fields[2] = (cn.getBay().trim().length() == 0 ? "00" : cn.getBay()) + " " + (cn.getRow().trim().length() == 0 ? "00" : cn.getRow()) + " " + (cn.getTier().trim().length() == 0 ? "00" : cn.getTier());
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
						// The two height values are joined with no separator.
						fields[19] = cn.getHi1() + "" + cn.getHi2();           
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
						// The previous location uses the same 00 filling as the current one.
						fields[34] = (cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay()) + " " + (cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow()) + " " + (cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier());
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
					// final close
					csvWriter.close();

				}catch(Exception e){
					// Failures are logged and thrown back to performFinish, which reports them.
					log.error(e);
					throw new RuntimeException(e);
				}
			}});

		// Calling run rather than start executes the writer on the caller's thread, so the file is
		// complete and any RuntimeException reaches performFinish before its success dialog.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}

	/** 
	 * TXT file format string generation and the save. <br/>
	 * The header line is taken from the CntrColumns column labels. 
	 */
	public void convertBayPlanDocToTXT(final BayplanDoc doc, final String filepath) {
		Thread threadSave = new Thread(new Runnable() {
			public void run() {
				try {	                    
					BufferedWriter out = new BufferedWriter(new FileWriter(filepath));       
					Set<String> key = doc.getCntrs().keySet();      
					Object conBox = null;
					VContainer cn = null;        	        	
					ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();                    
					ColumnMeta meta = null;
					// Header labels are joined with space-comma, starting from the first label,
					// with a null start treated as empty; labels A, B, C give A ,B ,C.
					String temp = ColumnsStyle[0].getText();
					for (int x = 1; x < ColumnsStyle.length; x++) {
						meta = ColumnsStyle[x];
						temp = (temp==null ? "" : temp) + " ," + meta.getText();            
					} 
					out.write(temp);
					out.newLine();           

					for (Iterator iterator = key.iterator(); iterator.hasNext();) {
						conBox = doc.getCntrs().get(iterator.next());
						cn = (VContainer) conBox;
						// Each line has the same field order and 00 filling as the CSV rows, but
						// joins fields with space-comma and ends with a trailing space-comma.
						temp = (cn.getStatus())                        
								+ " ," + cn.getContainer_no()
								+ " ," + (cn.getBay().trim().length() == 0 ? "00" : cn.getBay()) + " " + (cn.getRow().trim().length() == 0 ? "00" : cn.getRow()) + " " + (cn.getTier().trim().length() == 0 ? "00" : cn.getTier())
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
								+ " ," + cn.getWeight() + ""          
								+ " ," + cn.getWgtgroup()       
								+ " ," + cn.getImdg()           
								+ " ," + cn.getUnno()           
								+ " ," + cn.getDelivery()       
								+ " ," + cn.getTemp()           
								+ " ," + cn.getHi1() + "" + cn.getHi2()           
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
								+ " ," + (cn.getPrebay().trim().length() == 0 ? "00" : cn.getPrebay()) + " " + (cn.getPrerow().trim().length() == 0 ? "00" : cn.getPrerow()) + " " + (cn.getPretier().trim().length() == 0 ? "00" : cn.getPretier())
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
					// final close
					out.close();
				}catch(Exception e){
					// Failures are logged and thrown back to performFinish, which reports them.
					log.error(e);
					throw new RuntimeException(e);
				}
			}});

		// As in the CSV writer, run executes synchronously, so failures reach performFinish.
		threadSave.run();
		threadSave.setDaemon(true);
		threadSave.setPriority(Thread.MAX_PRIORITY);
	}

}
