/*
 * A dialog that lists vessel movement rows from the shared list TrdrModels.rdrHead in a
 * five-column table. A toolbar offers new, delete, edit and schedule buttons. New and edit open
 * RdrMoveInput after recording the chosen row in the static selectedHead, which is -1 for a new
 * row and is otherwise kept current by the viewer's selection listener. After each child dialog
 * closes, the viewer is given the same list again so that changes to it show. Deletes change the
 * list directly, so Cancel does not undo them; OK calls ReflectReportEvent.refrectRdr and closes.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.report.Activator;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class RdrHeadView extends Dialog {
    private TableViewer tv;
    private Table table;
    /**
     * This is public and static, so the value is shared by every instance and readable from other
     * classes. It holds -1 for a new entry, or the first selected table index, which is also -1
     * when nothing is selected.
     */
    public static int selectedHead; 
    
	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public RdrHeadView(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
    protected Control createDialogArea(final Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);
		ToolBar toolBar = new ToolBar(container, SWT.NONE);
		
		ToolItem newItemToolItem = new ToolItem(toolBar, SWT.PUSH);
		newItemToolItem.setToolTipText("New Schedule");
		newItemToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Setting -1 marks the coming input as a new row rather than an edit of the last
				// selection.
				selectedHead = -1;
				// JFace dialogs block in open by default, so the refresh on the next line runs
				// only after the input dialog closes.
				new RdrMoveInput(parent.getShell()).open();
				tv.setInput(TrdrModels.rdrHead);
			}
		});
		
		newItemToolItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/add.png"));
		
		ToolItem delItemTool = new ToolItem(toolBar, SWT.PUSH);
		delItemTool.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openConfirm(null, "Delete", "Do you really delete ?")) {
					// The loop walks the selection index array from its last entry to its first.
					// The table is not refreshed until setInput, so the indices still refer to the
					// original rows. When the array is ascending, removing from the back keeps
					// earlier indices valid; for example, the selection {1,3} removes row 3 and
					// then row 1.
					for (int i = table.getSelectionCount(); i > 0; i--) {
						TrdrModels.rdrHead.remove(table.getSelectionIndices()[i - 1]);
					}
					
					tv.setInput(TrdrModels.rdrHead);
				}
			}
		});
		delItemTool.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/del.png"));
		
		ToolItem editToolItem = new ToolItem(toolBar, SWT.PUSH);
		editToolItem.setToolTipText("Edit Schedule");
		editToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// selectedHead is not reset here, so it still holds the index set by the last
				// selection change.
				new RdrMoveInput(parent.getShell()).open();
				tv.setInput(TrdrModels.rdrHead);
			}
		});
		editToolItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/edit.png"));
		
		ToolItem skedToolItem = new ToolItem(toolBar, SWT.PUSH);
		skedToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The schedule dialog may change the shared list, so the viewer is refreshed from
				// it afterwards.
				new AddScheduleDialog(parent.getShell()).open();
				tv.setInput(TrdrModels.rdrHead);
			}
		});
		skedToolItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/RDR_Vessel_schedule2.png"));
		
		
		tv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);

		tv.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
            public void selectionChanged(SelectionChangedEvent event) {
				// getSelectionIndex gives only the first selected row, even under SWT.MULTI.
				selectedHead = table.getSelectionIndex();
			}
		});
		
		table = tv.getTable();
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click does the same as the edit button, using the row the selection
				// listener has just recorded.
				new RdrMoveInput(parent.getShell()).open();
				tv.setInput(TrdrModels.rdrHead);
			}
		});
		
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		
	    TableColumn tc = new TableColumn(table, SWT.CENTER);
	    tc.setWidth(70);
	    tc.setText("Port");
	    
	    tc = new TableColumn(table, SWT.CENTER);
	    tc.setWidth(150);
	    tc.setText("Arrival");
	    
	    tc = new TableColumn(table, SWT.CENTER);
	    tc.setWidth(150);
	    tc.setText("Berthing");
	    
	    tc = new TableColumn(table, SWT.CENTER);
	    tc.setWidth(150);
	    tc.setText("Unberthing");
	    
	    tc = new TableColumn(table, SWT.CENTER);
	    tc.setWidth(150);
	    tc.setText("Departure");
	    
	    table.setHeaderVisible(true);
	    table.setLinesVisible(true);
	    
	    
	    // Every row is measured at a fixed height of 20 pixels, whatever the font.
	    table.addListener(SWT.MeasureItem, new Listener() {
	        @Override
	        public void handleEvent(Event event) {
	          event.height = 20;
	        }
	    });
	    
	    // The content provider and label provider turn TrdrModels.rdrHead into the rows and the
	    // five column texts.
	    tv.setContentProvider(new ReportContentProvider());
	    tv.setLabelProvider(new TrdrLabelProvider());
	    tv.setInput(TrdrModels.rdrHead);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
    protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
    protected Point getInitialSize() {
		return new Point(705, 380);
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
    protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel Movement");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/RDR_Vessel_Movement_s.png"));
	}
	
	 /**
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if(buttonId == IDialogConstants.OK_ID) {
			// No data is copied at this point, because every change was already made to the shared
			// list; OK only sends the refresh event and closes.
			ReflectReportEvent.refrectRdr();
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	} 
	
	
}
