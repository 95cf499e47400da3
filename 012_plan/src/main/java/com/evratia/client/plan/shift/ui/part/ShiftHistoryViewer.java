/*
 * Provides a workbench view that lists shift history through a ShiftHistoryComposite, shows a row
 * count above it, and offers toolbar actions to re-query, add an entry through a dialog, and
 * export the table to CSV. createPartControl builds the label and composite first, then the
 * actions, then the toolbar, because the toolbar adds the action objects that createActions
 * assigns. Each action that changes the list re-runs the composite's query and then rewrites the
 * count through the static setLabel. The export reads the composite's SWT table directly, so it
 * writes what the table currently displays.
 */
package com.evratia.client.plan.shift.ui.part;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.common.ResourceImages;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShiftHistoryViewer extends AbstractParentView {
	
	private static Logger log = Logger.getLogger(ShiftHistoryViewer.class);

	
	public static final String ID = "com.evratia.client.plan.shift.ui.part.ShiftHistoryViewer"; //$NON-NLS-1$
	public static final String HEAD = "Shifting History"; //$NON-NLS-1$

	/**
	 * Captured once when the view object is created; the export dialogs use this window's shell as
	 * their parent.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
	.getActiveWorkbenchWindow();
	private ShiftHistoryComposite compositeShift;
	private Action inquiryAction;
	private Action addAction;
	private Action excelAction;

	/**
	 * Static, so setLabel needs no view reference; it points at the label of the most recently
	 * created view, and calling setLabel or setFocus before any createPartControl would fail on a
	 * null label.
	 */
	static Label countLabel;
	Shell shell;

	/**
	 * Folder of the last successful export; an empty value makes the dialog open in the user's
	 * home directory.
	 */
	private String ExcelPath = "";
	
	
	
	@Override
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true));
		
		countLabel = new Label(parent, SWT.NONE);
		countLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));       
		countLabel.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL)); //$NON-NLS-1$

		// Composite Search Result
		this.compositeShift = new ShiftHistoryComposite(parent, SWT.NONE);
		compositeShift.setLayout(new FillLayout());
		compositeShift.setLayoutData(new GridData(GridData.FILL, GridData.FILL,true, true));
		// The count is read right after the composite is built, before any inquiry has run.
		countLabel.setText("Count : "+compositeShift.getList().size()); //$NON-NLS-1$
		createActions();
		initializeToolBar();
		setSelectionListner(parent);
		
	}
	
	public static void setLabel(int count){
		countLabel.setText("Count : "+count); //$NON-NLS-1$
	}

	/**
	 * Write Cvs
	 */
	private void exportExcel() {
		// Does nothing when the table has no items; otherwise asks for a target file, writes one
		// header row of column titles and then one row per table item, and reports success, or any
		// exception, in a dialog and the log.
		try {
			Table table = compositeShift.table;
			String[] fields = null;
			int total = table.getItemCount();
			TableColumn[] columns = table.getColumns();
			TableItem[] items = table.getItems();
			
			if (total > 0) {
				FileDialog dialog = new FileDialog(this.window.getShell(), SWT.SAVE);
				dialog.setFilterPath(ExcelPath.trim().length()==0?System.getProperty("user.home"):ExcelPath); //$NON-NLS-1$
				dialog.setText("Excel File (*.cvs)"); //$NON-NLS-1$
				String FILTER_NAME[] = {"Comma Separated Values Files (*.csv)"}; //$NON-NLS-1$
				String EXTENSION[] = { "*.csv" }; //$NON-NLS-1$
				dialog.setFilterNames(FILTER_NAME);
				dialog.setFilterExtensions(EXTENSION);
				// With overwrite enabled, the dialog itself asks for confirmation before an
				// existing file is replaced.
				dialog.setOverwrite(true);

				String fullPath = dialog.open();
				if (fullPath != null) {

					// The chosen folder is remembered for the next export, and the path is rebuilt
					// from that folder plus the dialog's file name.
					ExcelPath = dialog.getFilterPath();
					fullPath = ExcelPath+File.separator+dialog.getFileName();
					CSVWriter csvWriter = new CSVWriter(new FileWriter(fullPath));

					// One array is reused for the header and every data row; this works because
					// writeNext writes each row out before the next loop pass overwrites the
					// entries.
					fields = new String[columns.length];
					for (int x=0;x<columns.length;x++) {
						fields[x] = columns[x].getText();
					}
					csvWriter.writeNext(fields);
					
					for (int x = 0; x < total; x++) {
						for (int y = 0; y < fields.length; y++) {
							// Only columns 0 and 16 have every hyphen turned into a space, e.g. a
							// cell "A-B-C" is exported as "A B C"; all other cells are copied
							// unchanged, and a table with 16 or fewer columns never reaches the
							// y==16 branch.
							if (y==0) {
								fields[y] =  items[x].getText(y).replaceAll("-"," ");
							}else if (y==16) {
								fields[y] =  items[x].getText(y).replaceAll("-"," ");
							} else{
								fields[y] =  items[x].getText(y);
							}
						}
						csvWriter.writeNext(fields);
					}
					
					csvWriter.close();
					MessageDialog.openInformation(this.window.getShell(), "Excel(CSV) - Exporting succeed!", //$NON-NLS-1$
							fullPath+" - Container information exporting succeeded!"); //$NON-NLS-1$
				}
			} else {
				return;
			}

		} catch (Exception e) {
			MessageDialog.openError(this.window.getShell(),"Excel(CSV) - Exporting Faile!", e.getLocalizedMessage()); //$NON-NLS-1$
			log.error(e);
		}
	}

	/**
	 * Actions
	 */
	private void createActions() {
		//Inquiry
		inquiryAction = new Action("Inquiry", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
			// Re-runs the composite's query, then shows the new list size.
			public void run() {
				compositeShift.getContainersbyOption();
				setLabel(compositeShift.getList().size());
			}
		};
		inquiryAction.setImageDescriptor(ResourceImages.getImageDescriptor("page_refresh.png")); //$NON-NLS-1$
		
		//Add
		addAction = new Action("ADD", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
			public void run() {
				 // The list is re-queried only after open() returns, so with a blocking dialog the
				 // count includes whatever was added in it.
				 new ShiftHistoryDialog(shell).open();
				 compositeShift.getContainersbyOption();
				 setLabel(compositeShift.getList().size());
			}
		};
		addAction.setImageDescriptor(ResourceImages.getImageDescriptor("layout_add.png")); //$NON-NLS-1$
		
		//Excel
		excelAction = new Action("Excel(CSV)", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
			public void run() {
				exportExcel();
			}
		};
		excelAction.setImageDescriptor(ResourceImages.getImageDescriptor("excel.png")); //$NON-NLS-1$

	}
	/**
	 * InitializeToolBar
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(inquiryAction);
		toolbarManager.add(addAction);
		// The separator sets the export action apart from the two list actions.
		toolbarManager.add(new Separator());
		toolbarManager.add(excelAction);
	}

	@Override
	public void setFocus() {
		countLabel.setFocus();
	}

}
