package com.evratia.client.ceditor.ui.view;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnEvent;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class BayPlanView extends AbstractParentView  implements
	IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener, EditorKeyListener  {

	private static Logger log = Logger.getLogger(BayPlanView.class);
	
	private boolean isContentChanged = false;
	private TreeListTableViewer viewer;
	private BayplanDoc bayplanDoc;
	private VslSchedule vsl ;
	private String fileName;
	private boolean isFile = true;

	private IAction fixAction = null;
	private IAction GroupboxAction = null;
	private IAction addAction = null;
	private IAction delAction = null;
	private IAction FilterAction = null;
	private IAction PgUpAction = null;
	private IAction PgDnAction = null;
	private Action SelectdSaveAs = null;

	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private TreeListCell beforeCell = null;   
	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";

	// image
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");
	private Image imgFile = null;

	private TreeListView table = null;
	private List<VContainer> oRedConBox = new ArrayList<VContainer>();

	private boolean isFilter = false;
	private int nFindCount = 0;
	private boolean isDupCheckd = false;
	private int nDupCount = 0;	

	public BayplanDoc getBayplanDoc() {
		ViewerFilter[] filters = viewer.getFilters();

		// The duplicate check runs only when no filter is set. With a filter, the user picks which
		// rows to save instead.
		if (filters.length == 0) {
			if( checkDupKey() ) {
				boolean isEnd = 
					MessageHandler.openMessageBtnEvent(window, Messages.CEDITOR_HEAD+" - [Duplicate values] "+Messages.SAVE_RED, Messages.SAVE_RED_PROBLEM+" [Duplicate values : "+nDupCount+"] ", "CONFIRM");
				// Returns null when the user declines to save with duplicates, so callers must
				// treat null as "do not save".
				if( !isEnd ) return null;
			}
		}
		
		statusLine.setErrorMessage(null, null);
		statusLine.setMessage(imgFile, sStatusTxt);

		LinkedHashMap saveMap = bayplanDoc.getCntrs();

		// with a filter set, ask whether to keep only the filtered rows
		if( filters.length != 0 ) {
			MessageBox mb = new MessageBox(window.getShell(), SWT.ICON_INFORMATION| SWT.YES| SWT.NO| SWT.CANCEL);
			mb.setText(Messages.CEDITOR_HEAD+" - [ Y : filter Rows ], [ N : All Rows ]");
			mb.setMessage(Messages.SCREEN_SAVE +"\r\n[ Y : filter Rows ], [ N : All Rows ]");
			int val = mb.open();
			switch (val) {
			// NO returns the document with its container map unchanged, and that map was last
			// rebuilt by checkDupKey. YES falls through and rebuilds the map from only the rows
			// the table currently holds.
			case SWT.NO: 
				return bayplanDoc;
			default:
				if( val == SWT.CANCEL ) {
					return null;
				}
				break; 
			}
		} 
		int Total = table.getRows().size();
		TreeListRow row = null;   
		VContainer conBox = null;

		// The document's map is rebuilt from the table rows, so the table row order decides which
		// duplicate is kept.
		saveMap.clear();
		for(int x=0; x<Total; x++) {
			row = table.getRows().get(x);
			conBox = (VContainer)row.getData();

			// stacked containers are keyed by container number, the others by bay/row/tier
			if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
				if( !saveMap.containsKey(conBox.getContainer_no()) ) {
					saveMap.put(conBox.getContainer_no(), conBox);
				}
			} else {
				// Non-stacked containers are keyed by their location, so two containers in one
				// slot count as a duplicate.
				if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
					saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
				}
			}  
		}                   

		VCntrTableLabelProvider.setnCount(1);

		return bayplanDoc;
	}

	// check duplicate keys
	private boolean checkDupKey() {
		nDupCount = 0;
		isDupCheckd = false;

		ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);

		try {
			dialog.run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					statusLine.setErrorMessage(null, null);
					statusLine.setMessage(imgFile, sStatusTxt);

					LinkedHashMap saveMap = bayplanDoc.getCntrs();
					ViewerFilter[] filters = viewer.getFilters();
					if( filters.length != 0 ) viewer.resetFilters();
					int Total = table.getRows().size();

					monitor.beginTask("[CNTR_No, LOC] Checkd ...", Total);
					TreeListRow row = null;   
					VContainer conBox = null;

					saveMap.clear();
					for(int x=0; x<Total; x++) {
						row = table.getRows().get(x);
						conBox = (VContainer)row.getData();

						if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
							if( !saveMap.containsKey(conBox.getContainer_no()) ) {
								saveMap.put(conBox.getContainer_no(), conBox);

								// Column 0 is skipped here and in the other loops because
								// displayContentDescription uses cell 0 to mark the selected row.
								// Stacked rows mark columns 1 and 2 as required.
								for(int y=1; y<row.getCells().size(); y++) {
									if( (y != 1) && (y != 2) ) row.getCell(y).setBackground(null);
									else  row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
								}
							} else {
								// Every repeat after the first is painted red and counted in
								// nDupCount, which appears in the save prompt.
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								table.scrollIntoView(row);
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);

								isDupCheckd = true;
								nDupCount++;
							}
						} else {
							if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
								saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
								// Non-stacked rows mark only column 2 as required.
								for(int y=1; y<row.getCells().size(); y++) { 
									if(y==2) row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
									else row.getCell(y).setBackground(null);
								}
							} else {
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								table.scrollIntoView(row);
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);

								isDupCheckd = true;
								nDupCount++;
							}
						}

						monitor.worked(1);
						try { Thread.sleep(1); } catch (InterruptedException e) { }
						monitor.setTaskName("[CNTR_No, LOC] Duplicate values check...    ["+x+"/"+Total+"]");
					}
					VCntrTableLabelProvider.setnCount(1);
					// restore the filters
					viewer.setFilters(filters);
					monitor.done();

					// The rebuilt map is stored back, holding only the first row for each key.
					bayplanDoc.setCntrs(saveMap);
				}
			});
		} catch (Exception e){
			log.error(e);
		}
		return isDupCheckd;
	}

	// marks rows with duplicate keys and returns their containers
	public List<VContainer> tempDupKey() {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);

		try {
			dialog.run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					statusLine.setErrorMessage(null, null);
					statusLine.setMessage(imgFile, sStatusTxt);

					LinkedHashMap saveMap = bayplanDoc.getCntrs();
					ViewerFilter[] filters = viewer.getFilters();
					if( filters.length != 0 ) viewer.resetFilters();
					int Total = table.getRows().size();

					monitor.beginTask("[CNTR_No, LOC] Filter settings of...", Total);
					TreeListRow row = null;   
					VContainer conBox = null;

					saveMap.clear();
					for(int x=0; x<Total; x++) {
						row = table.getRows().get(x);
						conBox = (VContainer)row.getData();

						if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
							if( !saveMap.containsKey(conBox.getContainer_no()) ) {
								saveMap.put(conBox.getContainer_no(), conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									if( (y != 1) && (y != 2) ) row.getCell(y).setBackground(null);
									else  row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
								}
							} else {
								oRedConBox.add(conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);					
								isDupCheckd = true;
								nDupCount++;
							}
						} else {
							if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
								saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									if(y==2) row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
									else row.getCell(y).setBackground(null);
								}
							} else {
								oRedConBox.add(conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);	
								isDupCheckd = true;
								nDupCount++;
							}
						}
						monitor.worked(1);
						monitor.setTaskName("[CNTR_No, LOC] Filter settings of...    ["+x+"/"+Total+"]");
					}
					VCntrTableLabelProvider.setnCount(1);
					// restore the filters
					viewer.setFilters(filters);
					monitor.done();

					bayplanDoc.setCntrs(saveMap);
				}
			});
		} catch (Exception e){
			log.error(e);
		}
		return oRedConBox;
	}

	/**
	 * Writes the header line and updates which actions are enabled for the current selection and
	 * view mode.
	 */
	public void displayContentDescription() {
		try {	
		    nFindCount = 0;
		    
			VslSchedule vsl = bayplanDoc.getVslSchedule();
	
			String description = "\tFile Path : " + (bayplanDoc.getFilePath() == null ? "DataBase" : bayplanDoc.getFilePath())
				+ ", " + '\t' + '\t';
			description += "Containers : " + table.getRows().size() + ", " + '\t' + '\t' ;
			
			if(vsl != null) {
				// schedule properties are available
				if( (vsl.getVslCode() != null) && (vsl.getPort() != null) ) {
					description += 
						"Schedule Property : " + (vsl.getVslCode() == null ? "(?)[Vessel]"  : (vsl.getVslCode().equalsIgnoreCase("null") ? "(?)[Vessel]" : vsl.getVslCode())) 
						+ "-" + (vsl.getVoyNo() == null ? "(?)[Voage No]" : (vsl.getVoyNo().equalsIgnoreCase("null") ? "(?)[Voage No]" : vsl.getVoyNo())) 
						+ "-" + (vsl.getPort() == null ? "(?)[Port]" : (vsl.getPort().equalsIgnoreCase("null") ? "(?)[Port]" : vsl.getPort())) 
						+ "-" + (vsl.getDirection() == null ? "(?)[E/W/S/N]" : (vsl.getDirection().equalsIgnoreCase("null") ? "(?)[E/W/S/N]" : vsl.getDirection().substring(0, 1))) 
						+ "-" + (vsl.getStatus() == null ? "(?)[SI/FINAL]" : (vsl.getStatus().equalsIgnoreCase("null") ? "(?)[SI/FINAL]" : vsl.getStatus()))
						+ "-" + (vsl.getLane() == null ? "(?)[Lane]" : (vsl.getLane().equalsIgnoreCase("null") ? "(?)[Lane]" : vsl.getLane()));
				} else {
					description += "Schedule Property : [xml] - (Schedule Property) This file can be applied.      [cvs, txt] - This file can not be applied.";
				}
			}

			// highlight the first cell of the selected row
			if (table.getSelectedElements().size() > 0) {
				// Restores the previously marked cell before marking the cell of the newly
				// selected row.
				if(beforeCell != null) {
					beforeCell.setFont(SharedColors.SYSTEM_FONT_8);
					beforeCell.setForeground(SharedColors.COLOR_BLACK);
				}    
				
				// With a selection but no rows, the method returns before the description and the
				// action states are set.
				if( table.getRows().size() == 0 ) return;  
				
				beforeCell = table.getRows().get(table.getActiveElement().getSelectionIndex()).getCell(0);
				beforeCell.setFont(SharedColors.SYSTEM_FONT_9_B_I);
	            beforeCell.setForeground( SharedColors.COLOR_RED); 
			}

			setContentDescription(description);
		} catch(Exception e) {
			log.error(e);
			return;
		}
		
		// Group-box mode disables add and delete. A filter disables only add. Saving the selection
		// is always disabled.
		if (table.getSelectedElements().size() > 0) {
			if (table.isShowGroupbox()) {
				addAction.setEnabled(false);
				delAction.setEnabled(false);
				SelectdSaveAs.setEnabled(false);
			} else {
				if(this.isFilter) {
					addAction.setEnabled(false);
					delAction.setEnabled(true);
				} else {
					addAction.setEnabled(true);
					delAction.setEnabled(true);										
				}
				SelectdSaveAs.setEnabled(false);
			}
		} else {
			delAction.setEnabled(false); 
		}
	}
	
	public boolean getIsFile() {
		return isFile;
	}

	public void setIsFile(boolean isFile) {
		this.isFile = isFile;
	}

	/**
	 * A leading "> " in the tab title marks unsaved changes.
	 */
	public void setContentChanged(boolean isContentChanged) {
		this.isContentChanged = isContentChanged;

		if (this.isContentChanged) {
			setPartName("> " + fileName);
		} else {
			setPartName(fileName);
		}
	}

	public boolean isSaveCheckd() {
		return isContentChanged;
	}

	/**
	 * Unlike setContentChanged, this does not update the tab title.
	 */
	public void setSaveCheckd(boolean isSave) {
		this.isContentChanged = isSave;
	}
	
	@Override
	public void setFocus() {
		viewer.getTable().setFocus();
	}	

	public void doubleClick(DoubleClickEvent event) {
	}

	public void selectionChanged(SelectionChangedEvent event) {

	}

	public void moveStart(ColumnEvent e) {

	}
	
	public void moveEnd(ColumnEvent e) {

	}	

	/**
	 * Toolbar order: export, paging, filter and fix, group box, then add and delete. The actions
	 * must exist before this runs.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();

		bars.getToolBarManager().add(exportExcelAction);
		
		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(PgUpAction);
		bars.getToolBarManager().add(PgDnAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(FilterAction);
		bars.getToolBarManager().add(fixAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(GroupboxAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(addAction);
		bars.getToolBarManager().add(delAction);
	}
	
	private Action exportExcelAction;

}
