/*
 * Runs one file action inside a cancelable progress dialog: opening or saving a bay plan as XML or
 * ASC, or saving a job quantity file. runAction stores the shell, action id, path and name in
 * fields of the single shared instance, then hands that instance to the dialog, whose worker calls
 * run to read them back. An opened plan goes into the static bayplanDoc, and every save action
 * writes that same document. A plan must therefore be loaded or set before a save.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.file.InterfacePlanFile;
import com.evratia.client.ceditor.file.PlanConvertRoot;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;

public class FileManager implements IRunnableWithProgress{

	private static Logger log = Logger.getLogger(FileManager.class);
	
	/**
	 * The constructor is private, so this is the only instance, and it carries the settings of the
	 * latest runAction call.
	 */
	public static FileManager singleton = new FileManager();
	public static BayplanDoc bayplanDoc;
	
	public static final int OPEN_XML = 0;
	public static final int OPEN_ASC = 1;
	public static final int SAVE_XML = 2;
	public static final int SAVE_ASC = 3;
	public static final int SAVE_JOB = 4;
	
	private String filePath;
	private String fileName;	
	
	private Shell shell;
	
	private int actionId;
	
	private FileManager(){

	}
	
	public static FileManager getInstance(){
		if(singleton==null) singleton = new FileManager();			
		return singleton;
	}
					
	public void runAction(Shell shell,int actionId,String file_path,String file_name){
		
		this.shell = shell;		
		this.actionId = actionId;		
		this.filePath = file_path;
		this.fileName = file_name;		
				
		try {
			// fork and cancelable are both true. A failure thrown by run arrives wrapped in
			// InvocationTargetException and a cancel arrives as InterruptedException; each is
			// logged and shown in an error dialog.
			new ProgressMonitorDialog(shell).run(true, true, FileManager.getInstance());
		} catch (InvocationTargetException ex) {
			log.error(ex);
			MessageDialog.openError(shell,Messages.FileManager_0,ex.toString());
		} catch (InterruptedException e) {
			log.error(e);
			MessageDialog.openError(shell,Messages.FileManager_1,e.toString());
		}			
	}
	
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException{
		
		PlanConvertRoot.setProgressMonitor(monitor);

		if(actionId == OPEN_XML){
			bayplanDoc = PlanConvertRoot.convertLocalPlanFile(filePath,fileName);					
		}
		else if(actionId == OPEN_ASC){
			bayplanDoc = PlanConvertRoot.convertHasnconFile(filePath,fileName);			
		}
		else if(actionId == SAVE_XML){
			PlanConvertRoot.saveLocalPlanFile(bayplanDoc);			
		}				
		else if(actionId == SAVE_ASC){
			// The ASC format comes from the ceditor.asc.ver preference. VERSION_6 and VERSION_62
			// both write the 66 layout, and a version that matches none of the listed ones writes
			// nothing. The target path is the document's own path and name, not the arguments
			// given to runAction.
			IPreferenceStore ps = Activator.getDefault().getPreferences();
			String version = ps.getString("ceditor.asc.ver");
			
			InterfacePlanFile ipf = new InterfacePlanFile(bayplanDoc);
			
			if(  PlanConvertRoot.VERSION_6.equals(version) ||
				 PlanConvertRoot.VERSION_62.equals(version)) {
				ipf.saveToASC_66(bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName());
			}
			else if(PlanConvertRoot.VERSION_55.equals(version)){
				ipf.saveToASC_55(bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName());				
			}
			else if(PlanConvertRoot.VERSION_52.equals(version)){
				ipf.saveToASC_52(bayplanDoc.getFilePath()+File.separator+bayplanDoc.getFileName());
			}
		}
		else if(actionId == SAVE_JOB){
			PlanConvertRoot.saveLocalQtyFile(bayplanDoc);
		}
		
		// Cancellation is checked only after the action has finished, so a cancelled open has
		// already set bayplanDoc.
		if(monitor!=null){
			monitor.done();			
			if(monitor.isCanceled()){
				throw new InterruptedException(Messages.FileManager_2);
			}
		}		
	}
}
