/*
 * A modal SWT dialog that edits the manual direction rows stored for the model version selected in
 * the active CreateModelView. open() calls createContents, which stops with a warning when no
 * model version id is available; otherwise it reads the id into mdlStr, builds the toolbar, grid
 * and buttons, and loads rows from ModelManagerServer into the GridTableViewer. Cells are edited
 * by clicking: a mouse-up handler finds the cell under the pointer and places a Text or Combo over
 * it through the one shared GridEditor, writing the value back on focus loss or Return. Save
 * replaces every stored row for mdlStr with the grid's current rows.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.opti.domain.ManualDirDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ManualDirectionDialog extends Dialog {
	/**
	 * Used by saveDBAction to log the exception when a save fails.
	 */
	private static Logger log  = Logger.getLogger(ManualDirectionDialog.class);
	/**
	 * Captured when the dialog object is built, and used only as the parent window for
	 * MessageHandler messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * open() returns this value. Nothing in this class assigns it.
	 */
	protected Object result;
	protected Shell shell;
	private Text text;	
	private GridTableViewer gridTableViewer_ManualDir;
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * A single editor shared by every cell. Each click moves it to a newly created Text or Combo,
	 * so at most one cell editor is positioned at a time.
	 */
	private GridEditor editor;
	private Composite manual_Dir_Compo;
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();	
	private Button btn_Save;
	private Button btn_close;
	/**
	 * One parameter map reused for the load query, the delete and every insert. It is cleared
	 * before the load and before the delete. Inside the save loop, each key is overwritten for
	 * each row, while mdlVerId carries over from the delete.
	 */
	private HashMap<String, Object> map = new HashMap<String, Object>();
	private Grid grid_ManualDir;
	/**
	 * Stays "" unless textModelIdInput finds a CreateModelView. It must be set before the grid
	 * loads, because loadDB_ManualDir and saveDBAction both key on it.
	 */
	private String mdlStr = "";
	/**
	 * Index i here is grid column i. The same index picks the editor in the mouse handler and the
	 * getText index in saveDBAction, so these three must change together.
	 */
	private String[] col_name = {"Type", "Operation", "Vessel", "Voyage", "Dir", "Port", "Bay No. (From)", "Bay No. (To)", "Deck/Hold", "Side", "Row"};
	/**
	 * Choices for the combo editor of column 0. types_1, types_4, types_5 and types_6 serve
	 * columns 1, 4, 8 and 9 in the same way.
	 */
	private String[] types_0 = {"Stowage", "Restriction"};
	private String[] types_1 = {"Load", "Disc"};
	private String[] types_4 = {"E", "W", "S", "N"};
	private String[] types_5 = {"Deck", "Hold", "All"};
	private String[] types_6 = {"Portside", "Starboard", "Center", "Center & Portside", "Center & Starboard", "All"};
	/**
	 * Parallel to types_6: the stored code and its display label share an index. For example,
	 * index 3 pairs "Center & Portside" with "CnPort". Reordering either array alone would swap
	 * sides on load and save.
	 */
	private String[] sideCodes = {"Port", "Stbd", "Center", "CnPort", "CnStbd", "All"};
	
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public ManualDirectionDialog(Shell parent, int style) {
		super(parent, style);
		setText("Manual Direction");
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// createContents returns without creating a shell when the model version id is empty, so
		// shell can still be null here.
		createContents();
		// No shell is created when there is no model version to edit
		if (shell == null) {
			return result;
		}
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Runs the event loop on the calling thread until the shell is disposed by Close, by a
		// save or by the window manager. Only then does open() return.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		// The check runs before the shell exists, so the warning is shown while shell is still
		// null and no dialog window is created.
		if(!isValid()){
			MessageDialog.openWarning(shell, "Warning", "First you should generate Run ID by pressing Generate button.");
			return;
		}
		shell = new Shell(getParent(), getStyle());		
		shell.setSize(925, 385);		
		shell.setBackground(ResourceManager.getColor(255, 255, 255));
		Utils.centerDialogOnScreen(shell);
		shell.setText("Manual Direction");
		
		// Replaces the title set just above with the Dialog text from the constructor. The two
		// strings are the same here.
		shell.setText(getText());
		// The four columns are filled in creation order. Row one holds the hidden label, the
		// hidden text, an empty label and the toolbar. Row two holds the grid composite, which
		// spans all four. Row three holds two filler labels, then Save and Close. Changing the
		// order of the calls below shifts widgets into the wrong cells.
		GridLayout gl_shell = new GridLayout(4, false);
		
		gl_shell.marginWidth = 0;
		shell.setLayout(gl_shell);
		shell.setImage(ResourceImages.getImage("Manual_Direction.png"));
		
		
		/*********************************************************************************************
	 	 	*			Header Panel Starts.
		 *********************************************************************************************/
		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("Model ID:");		
		// The label and the read-only text are hidden but still take the first two layout cells.
		lblNewLabel.setVisible(false);		
		text = new Text(shell, SWT.BORDER | SWT.READ_ONLY);
		text.setVisible(false);
		// Must run before makeCompositeforGrid, because the grid loads its rows using mdlStr.
		textModelIdInput();
		
		
		drawToolBar();
		makeCompositeforGrid();
		
		/*********************************************************************************************
		 	*			Button Panel Starts.
		 *********************************************************************************************/
		drawButtonPanel();				
		
		/*********************************************************************************************
		 	*			Button Panel Ends.
		 *********************************************************************************************/

	}
	/**
	 * Reads the model version id from the active part. When that part is not a CreateModelView, id
	 * stays "" and the method returns false.
	 */
	private boolean isValid(){
		String id = "";
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPart part = window.getActivePage().getActivePart();
		if (part instanceof CreateModelView) {
			CreateModelView view = (CreateModelView)part;
			id = view.getMdlVerId();
		}
		
		if ( id.equals("") || id.isEmpty() ) return false;
		
		return true;
	}
	
	/**
	 * Adds the last two cells of row three.
	 */
	private void drawButtonPanel() {
		btn_Save = new Button(shell, SWT.NONE);
		// After an exception the shell stays open, and the error message is shown by saveDBAction
		// itself.
		btn_Save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// saveDBAction closes the shell after saving or when it returns early. After an
				// exception the shell stays open.
				saveDBAction();
			}
		});
		// Save grabs the spare horizontal space and sits at its right edge, next to Close.
		GridData gd_btn_Save = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1);		
		gd_btn_Save.widthHint = 80;
		btn_Save.setLayoutData(gd_btn_Save);				
		toolkit.adapt(btn_Save, true, true);
		btn_Save.setText("Save");
		
		btn_close = new Button(shell, SWT.NONE);
		btn_close.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		GridData gd_btn_close = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);		
		gd_btn_close.widthHint = 80;
		btn_close.setLayoutData(gd_btn_close);
		toolkit.adapt(btn_close, true, true);
		btn_close.setText("Close");
	}

	
	/**
	 * Fetches the rows for mdlStr and turns each stored side code into its display label, changing
	 * the returned objects in place. A code not found in sideCodes becomes "". Any exception,
	 * including a null list from the server failing at size(), shows an error and returns null.
	 */
	private ArrayList<ManualDirDomain> loadDB_ManualDir(){
		ArrayList<ManualDirDomain> list = null;
		try
		{
			map.clear();
			map.put("mdlVerId", this.mdlStr);
			list = ModelManagerServer.getInstance().selectManualDirList(map);
			for( int i = 0; i < list.size(); i++ ) {
				String side = list.get(i).getMdSide();
				list.get(i).setMdSide( convertCodeToText(side) );
			}
			return list;
		}
		catch ( Exception e )
		{
			// The error is reported through the window captured at construction, not through this
			// dialog's shell.
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
	}
	
	
	/**
	 * Writes the grid back to the server and closes the shell on success. Any exception from the
	 * delete or an insert is logged and shown, and the dialog stays open with its rows intact.
	 */
	private void saveDBAction(){
		try
		{
			if ( !isValidInput() ){
				MessageHandler.openMessage(window, "Manual Direction was saved.", "WARN");
				shell.close();
				return;
			}
			// The stored list is replaced, not merged. Every row for this model version is deleted
			// first, then each grid row is inserted again. If an insert throws, the rows inserted
			// before it remain, the later rows are lost, and the exception is logged and shown.
			map.clear();
			map.put("mdlVerId", mdlStr);
			// Deletes before inserting, so rows removed from the grid disappear from storage.
			ModelManagerServer.getInstance().deleteManualDirList(map);
			
			// Reads the Grid's items rather than the viewer's input list. Rows added by the
			// toolbar, which exist only as GridItems, are therefore saved too, and rows disposed
			// by the delete button are not.
			GridItem[] gridItems = grid_ManualDir.getItems();
			for( int x = 0; x < gridItems.length; x++ ) {
				// mdNo is the zero-based row position as text, so a grid of three rows saves "0",
				// "1" and "2" in display order.
				map.put("mdNo", ""+x);
				map.put("mdType", gridItems[x].getText(0));
				map.put("mdOpr", gridItems[x].getText(1));
				map.put("mdVslCd", gridItems[x].getText(2));				
				map.put("mdVoyNo", gridItems[x].getText(3));
				map.put("mdDirCd", gridItems[x].getText(4));
				map.put("mdPortCd", gridItems[x].getText(5));
				map.put("mdFromBay", gridItems[x].getText(6));
				map.put("mdToBay", gridItems[x].getText(7));
				
				map.put("mdDeck", gridItems[x].getText(8));
				// The grid shows side labels, and storage takes codes. "Starboard" is saved as
				// "Stbd". A blank cell or a typed value not in types_6 is saved as "".
				map.put("mdSide", convertTextToCode( gridItems[x].getText(9) ) );
				map.put("mdRow", gridItems[x].getText(10));
				
				ModelManagerServer.getInstance().insertManualDirList(map);
			}
			
			MessageHandler.openMessage(window, "Manual Direction was saved.", "INFO");
			shell.close();
		}
		catch ( Exception e )
		{
			log.error(e);
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}
	
	private boolean isValidInput(){
		
		return true;
	}
	
	/**
	 * A linear search over the parallel arrays. "Center & Starboard" is found at index 4 and
	 * returns "CnStbd". No match returns "".
	 */
	private String convertTextToCode( String text ) {
		for( int i = 0; i < types_6.length; i++ ) {
			if ( types_6[i].equals(text) ) return sideCodes[i];
		}		
		return "";
	}
	/**
	 * The reverse of convertTextToCode. "Port" at index 0 returns "Portside". A null or unknown
	 * code matches nothing and returns "".
	 */
	private String convertCodeToText( String text ) {
		for( int i = 0; i < sideCodes.length; i++ ) {
			if ( sideCodes[i].equals(text) ) return types_6[i];
		}		
		return "";
	}
	/**
	 * Builds the grid in a composite spanning all four layout columns, adds the click-to-edit
	 * handler, the two filler labels and the three column groups, then loads the rows.
	 */
	private void makeCompositeforGrid(){
		manual_Dir_Compo = new Composite(shell, SWT.NONE);
		manual_Dir_Compo.setLayout(new FillLayout(SWT.HORIZONTAL));
		manual_Dir_Compo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		
		gridTableViewer_ManualDir = new GridTableViewer(manual_Dir_Compo, SWT.V_SCROLL);
		gridTableViewer_ManualDir.setUseHashlookup(true);
		
		grid_ManualDir = gridTableViewer_ManualDir.getGrid();
		grid_ManualDir.setAutoWidth(false);
		// grabHorizontal makes each editor control as wide as the cell it covers.
		editor = new GridEditor(grid_ManualDir);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		grid_ManualDir.setHeaderVisible(true);
		grid_ManualDir.setCellSelectionEnabled(true);
		grid_ManualDir.setColumnScrolling(true);
		grid_ManualDir.setRowsResizeable(true);
		// Finds the clicked cell by scanning rows from the top visible one and testing each cell's
		// bounds against the click point. The first hit opens the editor for that column, then the
		// handler returns. Clicks below the last visible row, or on a header, open nothing.
		grid_ManualDir.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				Rectangle clientArea = grid_ManualDir.getClientArea();
				Point pt = new Point(e.x, e.y);
				// Starts at the top visible row, because rows scrolled above the view cannot be
				// under the pointer.
				int index = grid_ManualDir.getTopIndex();
				while (index < grid_ManualDir.getItemCount())
				{
					boolean visible = false;
					final GridItem item = grid_ManualDir.getItem(index);
					for (int i = 0; i < grid_ManualDir.getColumnCount(); i++)
					{
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt))
						{
							final int column = i;

							if (column == 0) {													
								columnComboinGridAction(grid_ManualDir, item, column, types_0 );
								
							}
							else if (column == 1) {
								columnComboinGridAction(grid_ManualDir, item, column, types_1 );										
								
							}
							else if (column == 2) {
								// Vessel cell: at most 4 characters, and each insertion is
								// upper-cased before it lands, so typing "ab" gives "AB".
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);	
								text_bay.setTextLimit(4);
								text_bay.addVerifyListener(new VerifyListener() {
									
									@Override
									public void verifyText(VerifyEvent e) {
										e.text = e.text.toUpperCase();
									}
								});
								// Shades the cell grey while the editor holds non-blank text, and
								// clears the shade when it is emptied. The cell text itself
								// changes only when the edit is committed.
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								// Focus loss and Return copy the editor's text into the cell.
								// Return then falls through to the Escape case, which disposes the
								// editor without copying. Setting doit to false keeps either key
								// from also traversing out of the editor or the dialog.
								Listener textListener = new Listener() {
									@Override
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								// The editor is placed over the cell before it is filled and
								// focused. selectAll lets the first keystroke replace the old
								// value.
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();									
							}	
							else if (column == 3) {
								// Voyage cell: at most 4 characters, digits only. An insertion is
								// rejected whole unless every character is a digit, so pasting
								// "12a" inserts nothing. Deletions pass, because their inserted
								// text is empty and matches.
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);	
								text_bay.setTextLimit(4);
								text_bay.addVerifyListener(new VerifyListener() {
									@Override
									public void verifyText(VerifyEvent e) {										
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();									
							}
							else if (column == 4) {	
								columnComboinGridAction(grid_ManualDir, item, column, types_4 );
								
							}
							else if (column == 5) {
								// Port cell: at most 5 characters, upper-cased like the vessel
								// cell.
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);	
								text_bay.setTextLimit(5);
								text_bay.addVerifyListener(new VerifyListener() {									
									@Override
									public void verifyText(VerifyEvent e) {
										e.text = e.text.toUpperCase();
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									@Override
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();									
							}
							else if (column == 6) {
								// From-bay cell: at most 2 characters, digits only, using the same
								// filter as the voyage cell.
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									@Override
									public void verifyText(VerifyEvent e) {										
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
												break;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();	
							}							
							else if (column == 7) {
								// To-bay cell: the same 2-digit numeric rule as the from-bay cell.
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									@Override
									public void verifyText(VerifyEvent e) {										
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
												break;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();									
							}	
							else if (column == 8) {	
								// Deck/Hold and Side both use the shared combo editor. Side shows
								// the labels of types_6, which saveDBAction converts to codes.
								columnComboinGridAction(grid_ManualDir, item, column, types_5 );								
							}	
							else if (column == 9) {	
								columnComboinGridAction(grid_ManualDir, item, column, types_6 );								
							}	
							else if (column == 10) {	
								// Row cell: at most 2 digits. Its column is created with zero
								// width, so a click cannot fall inside it unless that width is
								// changed.
								final Text text_bay = new Text(grid_ManualDir, SWT.NONE);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									@Override
									public void verifyText(VerifyEvent e) {										
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if( text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
												break;
											}
											break;
										}
									}
								};
								
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();									
							}									
							// Only the first cell containing the point gets an editor.
							return;
						}
						// Records whether any cell of this row lies inside the client area.
						if (!visible && rect.intersects(clientArea))
						{
							visible = true;
						}
					}
					// A row with no cell in the client area lies below the visible part of the
					// grid, so the scan stops there.
					if (!visible) return;
					index++;
				}
				
			}
		});
		toolkit.paintBordersFor(grid_ManualDir);		
		
		
		// Fillers for the first two cells of the row below the grid, so that Save and Close land
		// in cells three and four.
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);		
		
		// This is the same Grid as grid_ManualDir, fetched again.
		Grid grid_manual = gridTableViewer_ManualDir.getGrid();
		
		// Columns take their index from creation order across the groups: Direction holds 0 and 1,
		// VVD holds 2 to 5, and Block Position holds 6 to 10. That order must match col_name, the
		// mouse-handler dispatch and saveDBAction.
		GridColumnGroup gridColumnGroupDir = new GridColumnGroup(grid_manual, SWT.NONE);
		gridColumnGroupDir.setExpanded(false);
		gridColumnGroupDir.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroupDir.setText("Direction");
		
		GridColumn gridColumn_0 = new GridColumn(gridColumnGroupDir, SWT.NONE);
		gridColumn_0.setWidth(100);
		gridColumn_0.setText(col_name[0]);
		gridColumn_0.setHeaderRenderer(headerRenderer);
		gridColumn_0.setCellRenderer(cellRenderer);
		gridColumn_0.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_1 = new GridColumn(gridColumnGroupDir, SWT.NONE);
		gridColumn_1.setWidth(100);
		gridColumn_1.setText(col_name[1]);
		gridColumn_1.setHeaderRenderer(headerRenderer);
		gridColumn_1.setCellRenderer(cellRenderer);
		gridColumn_1.setAlignment(SWT.CENTER);
		
		
		GridColumnGroup gridColumnGroupVVD = new GridColumnGroup(grid_manual, SWT.NONE);
		gridColumnGroupVVD.setExpanded(false);
		gridColumnGroupVVD.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroupVVD.setText("VVD");
		
		GridColumn gridColumn_2 = new GridColumn(gridColumnGroupVVD, SWT.NONE);
		gridColumn_2.setWidth(60);
		gridColumn_2.setText(col_name[2]);
		gridColumn_2.setHeaderRenderer(headerRenderer);
		gridColumn_2.setCellRenderer(cellRenderer);	
		gridColumn_2.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_3 = new GridColumn(gridColumnGroupVVD, SWT.NONE);
		gridColumn_3.setWidth(60);
		gridColumn_3.setText(col_name[3]);
		gridColumn_3.setHeaderRenderer(headerRenderer);
		gridColumn_3.setCellRenderer(cellRenderer);
		gridColumn_3.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_4 = new GridColumn(gridColumnGroupVVD, SWT.NONE);
		gridColumn_4.setWidth(100);
		gridColumn_4.setText(col_name[4]);
		gridColumn_4.setHeaderRenderer(headerRenderer);
		gridColumn_4.setCellRenderer(cellRenderer);
		gridColumn_4.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_5 = new GridColumn(gridColumnGroupVVD, SWT.NONE);
		gridColumn_5.setWidth(60);
		gridColumn_5.setText(col_name[5]);
		gridColumn_5.setHeaderRenderer(headerRenderer);
		gridColumn_5.setCellRenderer(cellRenderer);
		gridColumn_5.setAlignment(SWT.CENTER);
		
		
		GridColumnGroup gridColumnGroupBlockPosition = new GridColumnGroup(grid_manual, SWT.NONE);
		gridColumnGroupBlockPosition.setExpanded(false);
		gridColumnGroupBlockPosition.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroupBlockPosition.setText("Block Position");
		
		GridColumn gridColumn_6 = new GridColumn(gridColumnGroupBlockPosition, SWT.NONE);
		gridColumn_6.setWidth(100);
		gridColumn_6.setText(col_name[6]);
		gridColumn_6.setHeaderRenderer(headerRenderer);
		gridColumn_6.setCellRenderer(cellRenderer);
		gridColumn_6.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_7 = new GridColumn(gridColumnGroupBlockPosition, SWT.NONE);
		gridColumn_7.setWidth(100);
		gridColumn_7.setText(col_name[7]);
		gridColumn_7.setHeaderRenderer(headerRenderer);
		gridColumn_7.setCellRenderer(cellRenderer);
		gridColumn_7.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_8 = new GridColumn(gridColumnGroupBlockPosition, SWT.NONE);
		gridColumn_8.setWidth(100);
		gridColumn_8.setText(col_name[8]);
		gridColumn_8.setHeaderRenderer(headerRenderer);
		gridColumn_8.setCellRenderer(cellRenderer);	
		gridColumn_8.setAlignment(SWT.CENTER);
		
		GridColumn gridColumn_9 = new GridColumn(gridColumnGroupBlockPosition, SWT.NONE);
		gridColumn_9.setWidth(120);
		gridColumn_9.setText(col_name[9]);
		gridColumn_9.setHeaderRenderer(headerRenderer);
		gridColumn_9.setCellRenderer(cellRenderer);		
		gridColumn_9.setAlignment(SWT.CENTER);
		
		
		GridColumn gridColumn_10 = new GridColumn(gridColumnGroupBlockPosition, SWT.NONE);
		// At zero width the Row column is not shown, yet its cell text is still saved as mdRow.
		gridColumn_10.setWidth(0);
		gridColumn_10.setText(col_name[10]);               
		gridColumn_10.setHeaderRenderer(headerRenderer);
		gridColumn_10.setCellRenderer(cellRenderer);		
		gridColumn_10.setAlignment(SWT.CENTER);
		
			
		
		// All columns exist before setInput, so the items the viewer creates from the loaded list
		// carry all eleven columns. A null list from a failed load is passed straight to setInput.
		gridTableViewer_ManualDir.setContentProvider(new ArrayContentProvider());
		gridTableViewer_ManualDir.setLabelProvider(new ManualDirectionLabelProvider());
		gridTableViewer_ManualDir.setInput(loadDB_ManualDir());	
		
	}
	
	/**
	 * Fills the last two cells of row one: an empty label, then the right-aligned toolbar with add
	 * and delete items.
	 */
	private void drawToolBar(){
		new Label(shell, SWT.NONE);
		ToolBar toolbar = new ToolBar(shell,SWT.RIGHT | SWT.FLAT);
		toolbar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolbar);
		toolkit.paintBordersFor(toolbar);
		
		ToolItem toolItem_add = new ToolItem(toolbar,SWT.NONE);
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				// Creates the row directly on the Grid, bypassing the viewer and its input list.
				// The combo-box image on columns 0, 1, 4, 8 and 9 marks cells edited through a
				// dropdown. It is removed once a non-blank choice is made.
				GridItem addItem = new GridItem(gridTableViewer_ManualDir.getGrid(), SWT.NONE);
				addItem.setText(0, "");
				addItem.setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
				addItem.setText(1, "");
				addItem.setImage(1, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
				addItem.setText(2, "");
				addItem.setText(3, "");
				addItem.setText(4, "");
				addItem.setImage(4, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));				
				addItem.setText(5, "");
				addItem.setText(6, "");
				addItem.setText(7, "");
				addItem.setText(8, "");
				addItem.setImage(8, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
				addItem.setText(9, "");
				addItem.setImage(9, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
				addItem.setText(10, "");
			}
		});
		toolItem_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/add_0.png"));
		
		
		ToolItem toolItem_del = new ToolItem(toolbar,SWT.NONE);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Removes only the row at the selection index, and does nothing when no row is
				// selected. Storage changes only when Save rewrites the list.
				int nSelItem = grid_ManualDir.getSelectionIndex();
				if(nSelItem != -1)
				{
					gridTableViewer_ManualDir.getGrid().getItem(nSelItem).dispose();
				}
			}
		});
		toolItem_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/del_0.png"));
	}
	
	/**
	 * Copies the model version id from the active CreateModelView into mdlStr and the hidden text.
	 * For any other active part, both keep "".
	 */
	private void textModelIdInput(){
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPart part = window.getActivePage().getActivePart();
		if (part instanceof CreateModelView) {
			CreateModelView view = (CreateModelView)part;
			mdlStr= view.getMdlVerId();
		}
		text.setText(mdlStr);
	}
	
	
	/**
	 * Opens a dropdown editor over one cell, offering types_combo. It is committed and disposed by
	 * the same focus-out, Return and Escape rules as the text editors.
	 */
	protected void columnComboinGridAction(final Grid grid_Combo, final GridItem item_Combo, final int column_Combo, String[] types_combo) {		 
	 		
		// The combo is not read-only, so a typed value outside the list can be committed. For the
		// Side column, such a value is saved as "".
		final Combo combo_column = new Combo(grid_Combo, SWT.CENTER);
		combo_column.setItems(types_combo);
		// Choosing a non-blank option removes the dropdown image and shades the cell grey. A blank
		// choice restores the image and clears the shade.
		combo_column.addSelectionListener(new SelectionListener() {			
			public void widgetSelected(SelectionEvent e) {
				if( combo_column.getText().trim().length() != 0) {
					item_Combo.setImage(column_Combo, null);
					item_Combo.setBackground(column_Combo, ResourceManager.getColor(200, 200, 200));
				} else {
					item_Combo.setImage(column_Combo, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
					item_Combo.setBackground(column_Combo, null);
				}				
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		Listener comboListener = new Listener() {
			@Override
			public void handleEvent(final Event e) {
				switch (e.type) {
				case SWT.FocusOut:
					item_Combo.setText(column_Combo, combo_column.getText());
					combo_column.dispose();
					break;
				case SWT.Traverse:
					switch (e.detail) {
					case SWT.TRAVERSE_RETURN:
						item_Combo.setText(column_Combo, combo_column.getText());
						// FALL THROUGH
					case SWT.TRAVERSE_ESCAPE:
						combo_column.dispose();						
						e.doit = false;
					}
					break;
				}
			}
		};
		
		combo_column.addListener(SWT.FocusOut, comboListener);
		combo_column.addListener(SWT.Traverse, comboListener);
		
		
		editor.setEditor(combo_column, item_Combo, column_Combo);
		// setText runs after select(0) and replaces the shown value with the cell's current text.
		// A blank cell therefore opens blank rather than showing the first option.
		combo_column.select(0);
		combo_column.setText(item_Combo.getText(column_Combo));
		// Opens the option list right away, so one click on the cell both places the editor and
		// shows the choices.
		combo_column.setListVisible(true);
		combo_column.setFocus();
	}
	
}
