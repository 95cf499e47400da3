/*
 * Shows the option codes of one user in an editable Nebula grid, loaded from the server by the
 * dash-separated key passed to the constructor. The constructor creates the grid, calls
 * attachEditAction to set up edit activation and the two shared cell editors, adds five columns,
 * and loads rows through GridDataInput; update reloads them later. Only the Value column can be
 * edited: rows of type BOOLEAN get a read-only Y/N combo, others a text editor. Committing a value
 * also moves the cell selection one row down.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.opti.domain.UserOptionCodeDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridViewerEditor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OptionCodeCompo extends Composite {
	
	private static Logger log = Logger.getLogger(OptionCodeCompo.class);
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	private Hashtable<String, HashMap<String, Object>> SaveMap = new Hashtable<String, HashMap<String, Object>>();
	
	public GridTableViewer gridTableViewer;
	/**
	 * Read by the text editor's focus handler, which uses a non-null value once and then resets it
	 * to null.
	 */
	private String activekey = null;
	private TextCellEditor textEdit;
	private ComboBoxViewerCellEditor comboEdit;

	/**
	 * GridDataInput needs at least four dash-separated parts: user id, vessel, port and direction
	 * codes.
	 */
	private String vvd;
	
	public OptionCodeCompo(Composite parent, int style,String vvd) {
		super(parent, style);
		
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		this.vvd = vvd;
		gridTableViewer = new GridTableViewer(this, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
		// Hash lookup maps elements to grid items by equals/hashCode, so row objects need
		// consistent implementations.
		gridTableViewer.setUseHashlookup(true);
		//Grid and Grid Column Setting.
		
		Grid grid = gridTableViewer.getGrid();
		grid.setAutoHeight(true);
		grid.setHeaderVisible(true);
		
		// Must run before the columns are used: it creates textEdit and comboEdit, which
		// getCellEditor returns, and enables the cell selection that setValue reads.
		attachEditAction();
		
		GridViewerColumn codeViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn codeColumn = codeViewerColumn.getColumn();
		// Width 0 keeps the Code column in the viewer without showing it.
		codeColumn.setWidth(0);
		codeColumn.setText("Code");
		
		GridViewerColumn nameViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn nameColumn = nameViewerColumn.getColumn();
		nameColumn.setWidth(400);
		nameColumn.setText("Name");
		
		GridViewerColumn valueTypeViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn valueTypeColumn = valueTypeViewerColumn.getColumn();
		valueTypeColumn.setWidth(100);
		valueTypeColumn.setText("Value Type");
		
		GridViewerColumn defaultViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn defaultColumn = defaultViewerColumn.getColumn();
		defaultColumn.setWidth(100);
		defaultColumn.setText("Default");
		
		GridViewerColumn valueViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		valueViewerColumn.setEditingSupport(new EditingSupport(gridTableViewer) {
			protected void setValue(Object element, Object value) {
				UserOptionCodeDomain domain = (UserOptionCodeDomain)element;
				try {
					// The new value is compared with the trimmed current value, so " Y" replaced
					// by "Y" changes nothing and skips the refresh. A null current value is always
					// replaced.
					if (domain.getOptVal() == null || !domain.getOptVal().trim().equals(value)) {
						domain.setOptVal((String)value);
						gridTableViewer.update(domain, null);
					}
					// Moves the cell selection to the same column one row below, scrolls down one
					// row and focuses it. Any exception, such as an empty cell selection, is
					// swallowed, and the committed value stands.
					Point CurrentItem = gridTableViewer.getGrid().getCellSelection()[0];
					int CurrentIndex = gridTableViewer.getGrid().getSelectionIndex();	
					
					gridTableViewer.getGrid().setCellSelection(new Point(CurrentItem.x, CurrentIndex+1));
					gridTableViewer.getGrid().setFocusItem(gridTableViewer.getGrid().getSelection()[0]);
					gridTableViewer.getGrid().setTopIndex(gridTableViewer.getGrid().getTopIndex() + 1);
					gridTableViewer.getGrid().setFocusColumn(gridTableViewer.getGrid().getColumn(gridTableViewer.getGrid().getCellSelection()[0].x));

				} catch(Exception e){
				}
				
			}
			
			protected Object getValue(Object element) {
				return ((UserOptionCodeDomain)element).getOptVal();
			}
			protected CellEditor getCellEditor(Object element) {
				UserOptionCodeDomain domain = (UserOptionCodeDomain)element;
				// Only this exact type string gets the combo; every other type, including null, is
				// edited as text.
				if("BOOLEAN".equals(domain.getOptTp())){
					return comboEdit;
				}
				return textEdit;
			}
			protected boolean canEdit(Object element) {
				return true;
			}
		});
		GridColumn valueColumn = valueViewerColumn.getColumn();
		valueColumn.setWidth(100);
		valueColumn.setText("Value");
		
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new OptionCodeCompoLabelProvider());
		
		gridTableViewer.setInput(GridDataInput());
		
		
		
	}

	
	private void attachEditAction() {
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(gridTableViewer) {
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				// Events of types 3, 4 and 5 always start editing, whatever key or mouse data they
				// carry.
				if(event.eventType == 5
						|| event.eventType == 3
						|| event.eventType == 4) {
					return true;
				}
				// A click activates editing only when the typed character is numeric, '.' or '-'
				if(event.eventType == 1
						&& String.valueOf(event.character).matches("[\\d.-]*")) {
					return true;
				}
				return false;
			}
		};
		
		//Activate Selection Clicking on Grid
		GridViewerEditor.create(gridTableViewer, actSupport, 58);
		
		gridTableViewer.getGrid().setCellSelectionEnabled(true);
		textEdit = new TextCellEditor(gridTableViewer.getGrid(), SWT.CENTER);
		// Read-only, so BOOLEAN rows can hold only the "Y" or "N" given as input below.
		comboEdit = new ComboBoxViewerCellEditor(gridTableViewer.getGrid(), SWT.READ_ONLY);
		comboEdit.setLabelProvider(new LabelProvider());
		comboEdit.setContenProvider(new ArrayContentProvider());
		comboEdit.setInput(new String[]{"Y", "N"});
		
		((Text)textEdit.getControl()).addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
			}
		});
		
		
		((Text)textEdit.getControl()).addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				
			}
			
			public void focusGained(FocusEvent e) {
				// A pending key other than "." or "-" becomes the editor text, with the caret
				// placed after its first character. Clearing it ensures it is applied only once.
				if(activekey != null && !(".".equals(activekey.trim()) || "-".equals(activekey.trim()))){
					((Text)textEdit.getControl()).setText(activekey);
					((Text)textEdit.getControl()).setSelection(1, 1);
					activekey = null;
				}
			}
		});
		
	}
	
	@SuppressWarnings("unchecked")
	public Object GridDataInput() {
		
		ArrayList<UserOptionCodeDomain> userOptionCodeDomain = null;
		// For example, "U1-ABC-PUS-E" gives usrId U1, vslCd ABC, portCd PUS and dirCd E. Fewer
		// than four parts throw here, outside the try, so the caller gets the exception.
		String[] buff = vvd.split("-");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("usrId" , buff[0]);
		map.put("vslCd"  , buff[1]);
		map.put("portCd", buff[2]);
		map.put("dirCd" , buff[3]);
		// The group is fixed at "O" for every query made by this view.
		map.put("optGrp", "O");
		
		try{
			userOptionCodeDomain = ModelManagerServer.getInstance().selectUserOptionCodeList(map);
			return userOptionCodeDomain;
		}catch(Exception e){
			log.error(e);
			MessageHandler.openMessage(window, "Code","System Error - ["+e.toString()+"]","ERROR");
			// A null input makes ArrayContentProvider supply no elements, so the grid is left
			// empty after the error dialog.
			return null;
		}
	}
	
	/**
	 * SWT normally rejects subclasses of its widgets; this empty override allows extending
	 * Composite.
	 */
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	 * This overrides Control.update() without calling super, so it does not flush pending paints.
	 * Instead it queries the server again and replaces the grid's rows.
	 */
	public void update(){
		gridTableViewer.setInput(GridDataInput());
	}
	
}
