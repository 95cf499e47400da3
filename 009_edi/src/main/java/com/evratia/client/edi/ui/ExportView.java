/*
 * View of the files in the EDI export folder. createPartControl builds a file box for EXPORT,
 * registers it for export-list changes, loads the list once on the UI thread under a busy cursor
 * and posts the count to the status line, then starts a refresh job and puts it to sleep. setFocus
 * wakes and sleeps the jobs of the viewer family by name, and dispose unregisters the box and
 * cancels the job.
 */
package com.evratia.client.edi.ui;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.controller.TimeExportViewerJob;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.dialog.component.FileBoxComposite;
import com.evratia.client.edi.utils.EDIFileMetaService;
import com.evratia.client.edi.utils.Utils;
import com.evratia.client.imdg.ui.AbstractParentView;
import com.evratia.client.widget.ResourceManager;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;

/**
 * View of files in the EDI receive folder. On creation it loads the list once, then hands
 * refreshing to a background job.
 */
public class ExportView extends AbstractParentView{
	private static Logger log = Logger.getLogger(ExportView.class);
	
	public static final String ID = "com.evratia.client.edi.ui.ExportView"; //$NON-NLS-1$
	
	/**
	 * Also forms the job name "Job-EDI Receive Folder". setFocus tells jobs apart by exact name,
	 * so changing this text changes which job is matched.
	 */
	public static final String HEAD = "EDI Send Folder";
	
	private TableViewer viewer = null;
	private Table table = null;
	
	/**
	 * The send folder's file box.
	 */
	public FileBoxComposite exportBox = null;
	
	/**
	 * Null until createPartControl runs; dispose checks for that.
	 */
	private TimeExportViewerJob timeExportViewerJob = null;

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		// initialize
		exportBox = new FileBoxComposite(parent
				, SWT.BORDER
				, "EXPORT");
		// The viewer and table come from the file box and are not made here.
		viewer = exportBox.getTableViewer();
		
		table = viewer.getTable();
			
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

		exportBox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// add listener
		EDIFileMetaService.getEDIFileMetaService().addExportMetaListener(exportBox);
		
		// read file list from server foreground
		// 1. get instance of the client process handler
		// 2. get list of files in the export path
		// 3. fire export meta changed listeners: EDIFileMetaService#fireExportMetaChanged(metaList);
		BusyIndicator.showWhile(Display.getCurrent(), new Runnable(){
			// BusyIndicator runs this on the calling UI thread, so the view waits for the server's
			// answer before going on.
			List<?> metaList = null;
			public void run(){
				try {
					metaList = Utils.getEDIClientProcess()
							.getEDIFilesMetaInfo(Activator.getDefault().getPreferences().getString("edi.path.export")
								                 , "EXPORT");
					// Listeners get the list as returned, which may be null.
					EDIFileMetaService.getEDIFileMetaService().fireExportMetaChanged(metaList);
					
					// A null list is reported as 0 files in the status line.
					int fileCount = 0;
					if(metaList != null){
						fileCount = metaList.size();
					}
					IStatusLineManager slmgr = getViewSite().getActionBars().getStatusLineManager();
					// Example: 3 files put 3 into {0} of the edi.file.total.count text; if the
					// bundle lacks that key, the key itself is shown.
					slmgr.setMessage(EDIMessages.getString("edi.file.total.count"
							       	, new String[]{String.valueOf(fileCount)}));
				} catch (ClientBizException bizEx){
					// Only ClientBizException becomes a message here; other exceptions leave
					// showWhile and createPartControl.
					EDIMessageHandler.handleMessage(5,bizEx.getMessage());
				}
			}
		});

		createActions();
		
		// get selection notify
		getSite().setSelectionProvider(exportBox.getTableViewer());
		initializeToolBar();
		
		
		timeExportViewerJob = new TimeExportViewerJob("Job-" + HEAD, viewer.getControl());
		timeExportViewerJob.setPriority(Job.SHORT);
		timeExportViewerJob.belongsTo("ViewerJobFamily");
		timeExportViewerJob.setName("Job-" + HEAD);
		// The job is scheduled and at once put to sleep, so it stays idle until setFocus wakes it.
		timeExportViewerJob.schedule();
		timeExportViewerJob.sleep();
		
		
		setSelectionListner(parent);
	}


	private void createActions() {
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
	    try{
    		IJobManager jobManager = Job.getJobManager();
    		// On focus, every job in the viewer family is woken except the send-folder job, which
    		// is put to sleep. Matching is by exact job name.
    		final Job[] jobList = jobManager.find("ViewerJobFamily");
    	    if(jobList.length!=0){
    	      // put the receive folder job to sleep and wake the others
    	      for(int x=0; x < jobList.length; x++) {
    	    	  // The job named Job-EDI Receive Folder sleeps and every other one wakes, this
    	    	  // view's own Job-EDI Send Folder included.
    	    	  if ( jobList[x].getName().equals("Job-EDI Receive Folder") ){
    	    		  jobList[x].sleep();
    	    	  }else {
    	    		  jobList[x].wakeUp();
    	    	  }
    	      }
    	    }
	    }catch(Exception e){
	    	log.error(e);
	    }
		// Runs whether or not the job handling threw, since such a failure is only logged.
		this.table.setFocus();
	}

	public void dispose() {
		// The listener is removed before the box is disposed with the view.
		EDIFileMetaService.getEDIFileMetaService().removeExportMetaListener(exportBox);
		// Null when the part closes before its controls were made.
		if (timeExportViewerJob != null) {
			timeExportViewerJob.cancel();
		}
		// The parent is disposed last, after the listener and job are released.
		super.dispose();
	}
	
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}
}
