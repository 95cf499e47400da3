/*
 * Builds the shifting order view: a header composite above a list composite. The list's content
 * provider reports shift changes to the header, and the header filters the list's viewer. The
 * toolbar offers a history toggle, CSV export of the table as shown, and printing of the shift
 * data root's children. checkWarning sets the plan warning flag from whether the shift data root
 * holds entries. It runs when the view is created, and again on dispose after the header listener
 * is removed.
 */
package com.evratia.client.plan.shift.ui.part;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.print.operation.PrintShiftOperation;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShiftingOrderView extends AbstractParentView {

	private static Logger log = Logger.getLogger(ShiftingOrderView.class); 
	/**
	 * Taken from the active workbench window when the view object is constructed; its shell is the
	 * parent for the export dialogs.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Action printAction;
	private Action historyAction;
	private Action excelAction;
	public static final String ID = "com.evratia.client.plan.shift.ui.part.ShiftingOrderView"; 
	public static final String HEAD = "Shifting Order List"; 
	private ShiftListComposite compositeShift;
	private Shell shell;
	/**
	 * Last folder chosen in the export dialog. It is empty until the first export, so the first
	 * dialog opens in the user's home directory.
	 */
	private String ExcelPath = ""; 

	@Override
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		
		ShiftHeaderComposite compositeSum = new ShiftHeaderComposite(parent, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
		gridData.heightHint = 30;
		compositeSum.setLayoutData(gridData);
		compositeSum.setBackground(ResourceManager.getColor(224, 224, 224));
		
		compositeShift = new ShiftListComposite(parent, SWT.NONE);
		compositeShift.setLayout(new FillLayout());
		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		compositeShift.setLayoutData(gridData);
		
		// The header becomes the provider's shift listener and receives the list viewer to filter;
		// dispose undoes the listener registration.
		compositeShift.getCprovider().setShiftListener(compositeSum);
		compositeSum.setFilterViewer(compositeShift.getViewer());

		createActions();
		initializeToolBar();
		setSelectionListner(parent);
		checkWarning();
	}
	
	/**
	 * The flag is true only when the shift data root has size 0, and false as soon as it holds at
	 * least one entry.
	 */
	public static void checkWarning(){
		 if(OasisShiftData.getRoot().getSize() > 0){
			PlanOption.setWarning(false);
		 }else{
			PlanOption.setWarning(true); 
		 }
	}

	private void exportExcel(){

		
		try {
			Table table   = compositeShift.table;
			int   total   = table.getItemCount();
			TableColumn[] columns = table.getColumns();
			TableItem[]   items	  = table.getItems();	
			
			// With an empty table nothing happens: no file dialog, no file and no message.
			if(total > 0){

				FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE );
				dialog.setFilterPath(ExcelPath.trim().length() == 0 ? System.getProperty("user.home") : ExcelPath);  //$NON-NLS-1$
				dialog.setText("Excel File (*.cvs)"); 


				String[] FILTER_NAME =  {"Comma Separated Values Files (*.csv)",}; //$NON-NLS-1$
				String[] EXTENSION   =  {"*.csv",}; //$NON-NLS-1$

				dialog.setFilterNames(FILTER_NAME);
				dialog.setFilterExtensions(EXTENSION);

				dialog.setOverwrite(true);

				String fileName = dialog.open(); //$NON-NLS-1$
                // fileName is null when the dialog is cancelled, and then nothing is written.
                if(fileName!= null){
                
                	ExcelPath = dialog.getFilterPath();
                	// Builds the target from the chosen folder and file name, and keeps the folder
                	// in ExcelPath for the next export.
                	String fullPath = ExcelPath + File.separator + dialog.getFileName();
                	
                	CSVWriter csvWriter = new CSVWriter(new FileWriter(fullPath));
                	String[] fields = null;
  	                
  	    			//title
       	    		fields = new String[columns.length];
  	    			// The header row takes one cell per table column, and its length sets the
  	    			// width of every data row.
  	    			for(int x=0; x<columns.length; x++){
  	    				fields[x] = columns[x].getText();	
  	    			}
  	    			csvWriter.writeNext(fields);
  	    		
  	    		
  	    			//details(body)
  	    			for(int x=0; x<total; x++){

    	    			// The same fields array is refilled for each table item and written at
    	    			// once, so each CSV row has one cell per column.
    	    			for(int y=0; y<fields.length; y++){  	    				
    	    				if(y==0){
    	    					// Hyphens in the first column become spaces, so "AB-12" is written
    	    					// as "AB 12"; the other columns are copied unchanged.
    	    					fields[y]=  items[x].getText(y).replaceAll("-", " ");    
    	    				}else{
    	    					fields[y]=  items[x].getText(y);   
    	    				}	    				
    	    			}

    	    			csvWriter.writeNext(fields);
    	    		}

  	    			csvWriter.close();
                	MessageDialog.openInformation(window.getShell(), "Excel(CSV) - Exporting succeed!", fullPath + " - Container information exporting succeeded!" );  //$NON-NLS-1$ //$NON-NLS-2$
                }
			}


		} catch (Exception e) {
			// Any failure while opening or writing the file is shown to the user with its message
			// and also logged.
			MessageDialog.openError(window.getShell(), "Excel(CSV) - Exporting Faile!", e.getLocalizedMessage());  //$NON-NLS-1$ //$NON-NLS-2$
			log.error(e);
		}

	}
	
	/**
	 * 메뉴에 동작에 대해 정의한다.
	 */
	private void createActions() {
		/*엑셀 다운로드*/
		excelAction = new Action("Excel(CSV)", Action.AS_PUSH_BUTTON) { 
			@Override
			public void run() {
				exportExcel();
			}
		};
		excelAction.setImageDescriptor(ResourceImages.getImageDescriptor("excel.png")); //$NON-NLS-1$
		
		/*현재Document 프린트*/
		printAction = new Action("Print"){ //$NON-NLS-1$
			@Override
			public void run() {
					
					PrintShiftOperation print = new PrintShiftOperation();
			    	// Prints the children of the shift data root, not the table rows, using the
			    	// shell captured in createPartControl.
			    	print.CommandPrint(OasisShiftData.getRoot().getChild(), shell);
			    	
				}
		};

	    printAction.setImageDescriptor(ResourceImages.getImageDescriptor("print.png")); //$NON-NLS-1$
	    printAction.setToolTipText("Print"); //$NON-NLS-1$
	    
	    historyAction = new Action("History", Action.AS_CHECK_BOX) { //$NON-NLS-1$ 
	    	@Override
	    	public void run() {
	    		// Unchecking shows an info message before the new state is stored. The action's
	    		// initial checked state is read from the same PlanOption setting.
	    		if ( !historyAction.isChecked() )
					PlanMessageHandler.handleMessage(1, "plan.info.shift.history"); //$NON-NLS-1$
	    		PlanOption.setShiftHistory(historyAction.isChecked());
	    	}
	    };
	    historyAction.setToolTipText("With Shifting History"); //$NON-NLS-1$
	    historyAction.setImageDescriptor(ResourceImages.getImageDescriptor("shift_his.png")); //$NON-NLS-1$
	    historyAction.setChecked(PlanOption.isShiftHistory());
	    
	}
	
	/**
	 * 메뉴에 관련된 메뉴바와 이벤트 등록.
	 */
	private void initializeToolBar(){	
		
		// Toolbar order is history toggle, separator, then export and print.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(historyAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(excelAction);
		toolbarManager.add(printAction);
	}
	
	@Override
	public void setFocus() {

		compositeShift.setFocus();

	}
	
	@Override
	public void dispose() {
		// Detaches the header registered in createPartControl and recomputes the warning flag
		// before the view is disposed.
		compositeShift.getCprovider().removeShiftListener();
		checkWarning();
		super.dispose();
	}
}
