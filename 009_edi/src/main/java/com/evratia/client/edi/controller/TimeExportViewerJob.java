/*
 * Polls the EDI client process at a set interval for the metadata of files in the configured
 * export folder and shows them in an SWT table, keeping the user's selected row across refreshes.
 * run() loops: it sleeps for the number of seconds in the "edi.time" preference, stops once the
 * table is disposed, fetches the list on the job thread, and then hands it to the UI thread. On
 * the UI thread the nested ContentProvider and TableLabelProvider turn each EDIFileMetaDTO into a
 * row. After the loop, endJob either shows a completion dialog or leaves a completion action on
 * the job, depending on whether the job ran in a progress dialog.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.edi.domain.EDIFileMetaDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

public class TimeExportViewerJob extends Job {
	
	private static Logger log=Logger.getLogger(TimeExportViewerJob.class);
	
	public static final String VIEWER_FAMILY = "ViewerJobFamily"; //$NON-NLS-1$	

	/**
	 * Captured when the job is constructed and used only as the parent shell of the completion
	 * dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private TableViewer viewer=null;
	
	public TimeExportViewerJob(String name, Control control_viewer) {
		super(name);
		// control_viewer must be an SWT Table or the cast throws ClassCastException; the viewer
		// wraps that existing table rather than creating one.
		viewer=new TableViewer((Table)control_viewer);
	}	

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		
		String nSec="";
		
		while(true){
			nSec = Activator.getDefault().getPreferences().getString("edi.time");
			try {
				this.sleep();
				// "edi.time" is read again on each pass, so a changed interval takes effect from
				// the next cycle; a value of 30 gives a 30000 ms pause.
				Thread.sleep(1000*Integer.valueOf(nSec));
				this.wakeUp();
			} catch (InterruptedException e) {
				// An interruption is only logged; the loop then goes on to the disposal check and
				// the fetch early.
				log.error(e);
			}
			
			// This is the only way out of the loop: polling stops once the table widget is
			// disposed. It comes before the fetch, so a failing fetch cannot skip it.
			if(viewer.getTable().isDisposed()){	
				break;
			}
			
			// The file list is read on this job thread so a slow server or a large folder does
			// not block the UI.
			final List fetchedList;
			try {
				// The folder comes from the "edi.path.export" preference and "EXPORT" is passed as
				// the second argument; a ClientBizException is logged and skips only this cycle,
				// so the next one starts with a fresh sleep.
				fetchedList=Utils.getEDIClientProcess().getEDIFilesMetaInfo(Activator.getDefault().getPreferences().getString("edi.path.export"),"EXPORT");
			} catch(ClientBizException e){
				log.error(e);
				continue;
			}
			
			// syncExec holds the job thread until the UI update has run, so the next sleep is
			// measured from the end of the refresh.
			viewer.getTable().getDisplay().syncExec(new Runnable(){

				public void run() {
					
					// The refresh is skipped while a cell editor is open, so new input never
					// replaces a row that is being edited.
					// Status Refresh  
					if (!viewer.isCellEditorActive()){							
						String SeekItem="";
						// Only the first selected row's column-0 text, the file name, is kept, and
						// it is matched by name after setInput rebuilds the rows.
						if(!viewer.getSelection().isEmpty())
							SeekItem=viewer.getTable().getSelection()[0].getText(0);
						
						viewer.setLabelProvider(new TableLabelProvider());
						viewer.setContentProvider(new ContentProvider());
						viewer.setInput(fetchedList);
						if(SeekItem.trim().length()!=0){
							TableItem[] items = viewer.getTable().getItems();
							// The first row whose trimmed name equals the saved name is selected.
							for(int x=0;x<items.length;x++){
								if(SeekItem.trim().equals(items[x].getText(0).trim())){
									viewer.getTable().select(x);
									break;
								}		
							}	
						}		
						
					}
				}				
			});
		}	
		
		// Reached only after the table is disposed.
		return endJob(monitor);
		
	}	
	
	@Override
	public boolean belongsTo(Object family) {
		// Compared by identity; both job classes declare the same compile-time constant text,
		// which Java interns, so either constant matches both jobs.
		if (family == VIEWER_FAMILY){
			return true;			
		}else{
			return false;
		} 
			
	}	
	
	public boolean isModal(Job job) {
		// A missing property counts as not modal.
		Boolean isModal = (Boolean) job.getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
		if (isModal == null) {
			return false;
		}

		return isModal.booleanValue();
	}	

	protected Action getCompletedAction() {
		// Both the action text and the dialog's title and message are empty strings.
		return new Action("") {	
			public void run() { 
				MessageDialog.openInformation(window.getShell(), "",""); //$NON-NLS-1$ 
			}
		};
	}	

	protected void showResults() {
		// asyncExec queues the dialog on the UI thread without blocking the job thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				getCompletedAction().run();					
			} 
		});
	}	

	protected IStatus endJob(IProgressMonitor monitor){
		// In a progress dialog the result opens at once; otherwise KEEP_PROPERTY keeps the
		// finished job listed in the progress view and ACTION_PROPERTY attaches the same action
		// for the user to run there.
		if (isModal(this)) {
			showResults();
		} else {
			this.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
			this.setProperty(IProgressConstants.ACTION_PROPERTY, getCompletedAction());
		}	
		
		monitor.done();			
		
		return Status.OK_STATUS;		
	}
	
	class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss"); //$NON-NLS-1$

		public String getColumnText(Object element, int columnIndex) {
			EDIFileMetaDTO meta = (EDIFileMetaDTO)element;
			switch(columnIndex){
				case 0:					
					return meta.name;
				case 1:						
					// Bytes are divided by 1000 and truncated, with a floor of 1: 500 bytes shows
					// "1KB", 2999 bytes shows "2KB".
					long size=meta.size/1000;
					if(size==0)
						size=1;
					return String.valueOf(size)+"KB";
				case 2:
					// meta.date is read as milliseconds since the epoch.
					return dateFormat.format(new Date(meta.date));
				case 3:
					return meta.msgType;
				case 4:
					return meta.version;
				case 5:
					return meta.partner;
				case 6:
					return (meta.imported)?"Yes":"No";
				default:
					// Columns past 6 show this text instead of throwing.
					return "invalid column number : "+columnIndex;
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	class ContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			// The input must be a List; each element becomes one row, in list order.
			return ((List)inputElement).toArray();
		}
		public void dispose() {			
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {			
		}
	}	

}
