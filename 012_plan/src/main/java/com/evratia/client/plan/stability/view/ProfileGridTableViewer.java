/*
 * Configures a Nebula grid viewer as a spreadsheet-like editor whose cells are edited in place as
 * text. After construction, setTitleWidth must run first: it creates one column per width, fills
 * headerRendererList and gridColumnList, sets isSetWidths and installs text editing, and only then
 * do setTitleColumns and setColumnsAlign take effect. Each edit is written straight into the grid
 * item and recorded in the shared lastEdit array, which LastEditValue exposes and grid focus loss
 * resets. When the check column is used it sits at grid index 0, so data column i appears at grid
 * index i + 1.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridViewerEditor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ProfileGridTableViewer extends GridTableViewer {
	private ProfileGridTableViewer viewer;
	private Grid grid;

	private ArrayList list;

	// CheckBox 사용여부.
	private boolean isUseCheckBox = false;

	/**
	 * True only after setTitleWidth received a non-empty widths array; setTitleColumns and
	 * setColumnsAlign do nothing while it is false.
	 */
	private boolean isSetWidths = false;
	
	// default values
	private final int DEFAULT_ROW_HEIGHT = 22;
	
	// Draw column renderer
	private CellRenderer cellRenderer = new CellRenderer();

	private int colCount;

	private int rowHeight;

	private int checkColumnWidth = 25;
	
	private int verticalScrollBarWidth = 22;
	
	/**
	 * Record of the last in-place edit: row index, grid column, new text, previous text, row index
	 * again; "-1" in a slot means no edit.
	 */
	private String[] lastEdit = {"-1","-1","-1","-1","-1"};
	
	/**
	 * Data column indexes, not counting the check column, that get no editor; they are read while
	 * setTitleWidth builds columns, so setExceptCell has to be called before it.
	 */
	private int[] exceptCells = new int[0];
	
	/**
	 * Character of the last key press, set by the activation strategy and consumed by the editor
	 * text's focusGained, which shows it as the cell's starting text.
	 */
	private String activekey = null;
	
	public int getCheckColumnWidth() {
		return checkColumnWidth;
	}

	/**
	 * Both lists hold data columns only, in column order, and are rebuilt by each setTitleWidth
	 * call.
	 */
	private ArrayList<DrawGridHeaderRenderer> headerRendererList = new ArrayList<DrawGridHeaderRenderer>();
	private ArrayList<GridColumn> gridColumnList = new ArrayList<GridColumn>();

	public void setHeaderVisible(boolean isVisible) {
		grid.setHeaderVisible(isVisible);
	}

	/**
	 * With ten or fewer headers, the length is the count of non-null titles and that many titles
	 * are copied from the front of the list; with more than ten, every title is copied, nulls
	 * included.
	 */
	public String[] getHeaderTitles() {
		int size=0;
		if(headerRendererList.size()<=10){
			for(int i=0;i<headerRendererList.size();i++){
				if(headerRendererList.get(i).getTitle()!=null){
					size++;
				}
			}
		}else{
			size=headerRendererList.size();
		}
		String[] titles = new String[size];
		for (int i = 0; i < size; i++) {
			titles[i] = headerRendererList.get(i).getTitle();
		}

		return titles;
	}

	public void setInput(ArrayList list) {
		this.list = list;
		super.setInput(list);
	}

	public int getRowHeight() {
		return rowHeight;
	}

	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		grid.setItemHeight(rowHeight);
	}

	public boolean isUseCheckBox() {
		return isUseCheckBox;
	}

	/**
	 * Only the flag changes: the check column and its click listener are built in initialize, so
	 * this adds neither, though it still shifts colIdx in later setTitleWidth calls.
	 */
	public void setUseCheckBox(boolean isUseCheckBox) {
		this.isUseCheckBox = isUseCheckBox;
	}

	public ProfileGridTableViewer(Composite parent) {
		super(parent);
		initialize();
	}

	public ProfileGridTableViewer(Grid grid) {
		super(grid);
		initialize();
	}

	public ProfileGridTableViewer(Composite parent, int style) {
		super(parent, style);

		initialize();
	}

	// Checkbox 생성자
	public ProfileGridTableViewer(Composite parent, int style,
			boolean isUseCheckBox) {
		super(parent, style);
		this.isUseCheckBox = isUseCheckBox;
		initialize();
	}

	// 기본 설정.
	private void initialize() {
		this.viewer = this;
		grid = this.getGrid();
		Font font = ResourceManager.getFont("Arial", 9, SWT.NONE);
		grid.setFont(font);
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);

		grid.setColumnScrolling(true);
		grid.setSelectionEnabled(false);
		grid.setCellSelectionEnabled(true);

		// 체크박스 포함일 경우
		if (isUseCheckBox) {
			GridViewerColumn checkViewerColumn = new GridViewerColumn(this, SWT.NONE);
			GridColumn checkGridColumn = checkViewerColumn.getColumn();
			checkGridColumn.setWidth(checkColumnWidth);
			DrawGridHeaderRenderer checkHR = new DrawGridHeaderRenderer("");
			checkGridColumn.setHeaderRenderer(checkHR);
		}
		
		rowHeight = DEFAULT_ROW_HEIGHT;
		grid.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e) {
			}

			// Leaving the grid discards the edit record, so LastEditValue then returns "-1" in all
			// five slots.
			public void focusLost(FocusEvent e) {
				lastEdit[0] = "-1";
				lastEdit[1] = "-1";
				lastEdit[2] = "-1";
				lastEdit[3] = "-1";
				lastEdit[4] = "-1";				
			}
			
		});
		grid.setItemHeight(DEFAULT_ROW_HEIGHT);
		if (isUseCheckBox) {
			// Check Box Column 클릭시 checkbox update
			grid.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					// A press in grid column 0 flips the selected row's last column between "Y"
					// and "N"; any text other than "Y", empty included, becomes "Y".
					if (grid.getCellSelection().length > 0 && grid.getCellSelection()[0].x == 0) {
						if (!"Y".equals(grid.getSelection()[0].getText(grid.getColumnCount() - 1)))
							grid.getSelection()[0].setText(grid.getColumnCount() - 1, "Y");
						else
							grid.getSelection()[0].setText(grid.getColumnCount() - 1, "N");
					}
				}
			});
		}
	}

	public void setTitleColumns(String[] titles) {
		if (!isSetWidths) {
			return;
		}

		// 필수 값 check.
		if (titles == null) {
			return;
		}

		if (titles.length == 0) {
			return;
		}

		int emptyCount = 0;
		// Trailing headers are blanked, e.g. colCount 5 with 3 titles sets headers 3 and 4 to "";
		// an array longer than colCount reaches past headerRendererList and throws
		// IndexOutOfBoundsException.
		if (titles.length < colCount) {
			emptyCount = colCount - titles.length;
		}

		for (int i = 0; i < titles.length; i++) {
			headerRendererList.get(i).setTitle(titles[i]);
		}

		for (int i = 0; i < emptyCount; i++) {
			int idx = titles.length;
			headerRendererList.get(idx+i).setTitle("");
		}
	}

	public void setColumnsAlign(int[] alignments) {
		if (!isSetWidths) {
			return;
		}

		// 필수 값 check.
		if (alignments == null) {
			return;
		}

		if (alignments.length == 0) {
			return;
		}
		
		int emptyCount = 0;
		if(alignments.length < colCount){
			emptyCount = colCount - alignments.length;
		}

		for(int i=0; i<alignments.length; i++){
			gridColumnList.get(i).setAlignment(alignments[i]);
		}
		
		for(int i=0; i<emptyCount; i++){
			int idx = alignments.length;
			// Missing trailing alignments default to SWT.CENTER, by the same padding rule as
			// setTitleColumns.
			gridColumnList.get(idx+i).setAlignment(SWT.CENTER);
		}
	}

	public void setTitleWidth(int[] widths) {
		
		// Enter moves the cell selection down through FocusNext without opening an editor; an
		// editor opens only on traversal, double-click, a digit key or a programmatic request.
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(viewer) {
		    protected boolean isEditorActivationEvent(
		        ColumnViewerEditorActivationEvent event) {
		    	
		    	// The typed character is kept in activekey so the editor can open showing it.
		    	if(event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED){
		    		activekey = String.valueOf(event.character);
		    		
		    		if(event.keyCode == SWT.KEYPAD_CR || event.keyCode == SWT.CR) {
		    			FocusNext();
		    		}
		    	}	
		    	
		    	if(event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL || 
		    			event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION || 
		    			(event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED &&
		    			(event.character == '0' || event.character == '1' || event.character == '2' || event.character == '3' ||
		    			event.character == '4' || event.character == '5' || event.character == '6' || event.character == '7' ||
		    			event.character == '8' || event.character == '9')) ||
		    			event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC
		    			) {
		    		return true;
		    	
		    	}
		        return false;
		    }
		};
		// The editor and strategy are installed on every call, even when widths turns out null or
		// empty, which returns just below with isSetWidths false.
		GridViewerEditor.create(viewer, actSupport, ColumnViewerEditor.TABBING_HORIZONTAL
				| ColumnViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR | ColumnViewerEditor.TABBING_VERTICAL
				| ColumnViewerEditor.KEYBOARD_ACTIVATION);
		
		viewer.getGrid().setCellSelectionEnabled(true);
		
		isSetWidths = false;

		if (widths == null) {
			return;
		}

		colCount = widths.length;

		if (colCount == 0) {
			return;
		}

		isSetWidths = true;

		// Only the lists are cleared; each call still adds new grid columns, so the lists cover
		// only the columns from the latest call.
		headerRendererList.clear();
		gridColumnList.clear();
		for (int i = 0; i < colCount; i++) {
			GridViewerColumn newViewerColumn = new GridViewerColumn(this, SWT.NONE);
			GridColumn newGridColumn = newViewerColumn.getColumn();
			newGridColumn.setCellRenderer(cellRenderer);
			newGridColumn.setWidth(widths[i]);
			newGridColumn.setMinimumWidth(widths[i]);
			// A width of 0 hides the column and blocks resizing, since the minimum width equals
			// the given width.
			if(widths[i] == 0){
				newGridColumn.setVisible(false);
				newGridColumn.setResizeable(false);
			}
			DrawGridHeaderRenderer headerRenderer = new DrawGridHeaderRenderer("");
			newGridColumn.setHeaderRenderer(headerRenderer);
			newGridColumn.setAlignment(SWT.CENTER);
			
			final TextCellEditor textCellEditor = new TextCellEditor(grid);
			
			if(!isExceptCell(i))	{
				((Text)textCellEditor.getControl()).addVerifyListener(
					new VerifyListener() {
						public void verifyText(VerifyEvent e) {
							
						}
					}
				);
				
				((Text)textCellEditor.getControl()).addFocusListener(
					new FocusListener() {
						public void focusGained(FocusEvent e) {
							// Replaces the editor text with the typed character and puts the caret
							// after it, so typing a digit starts a new value; clearing activekey
							// keeps later focus gains from overwriting the text.
							if(activekey != null){
								((Text)textCellEditor.getControl()).setText(activekey);
								((Text)textCellEditor.getControl()).setSelection(1,1);
								activekey = null;
							}
						}

						public void focusLost(FocusEvent e) {
						}
						
					}
				);
			}
			
			int colIdx;
			if(isUseCheckBox){
				colIdx = i + 1;
			} else {
				colIdx = i;
			}
			
			if(!isExceptCell(i)){
				newViewerColumn.setEditingSupport(new EditingSupport(viewer) {
					@Override
					protected void setValue(Object element, Object value) {
						// Slot 3 is read before setText overwrites the cell. Editing data column 2
						// of row 4 with the check column gives {"4","3",new,old,"4"}.
						lastEdit[0] = String.valueOf(grid.getSelectionIndex());
						lastEdit[1] = String.valueOf(colIdx);
						lastEdit[2] = textCellEditor.getValue().toString();
						lastEdit[3] = grid.getSelection()[0].getText(colIdx);
						lastEdit[4] = String.valueOf(grid.getSelectionIndex());
						// The value goes into the selected grid item's text, not into element;
						// getValue reads the same text back.
						grid.getSelection()[0].setText(colIdx, textCellEditor.getValue().toString());
						
						// After a commit the cell selection moves one row down in the same column,
						// except on the last row.
						if(grid.getItemCount() -1 != grid.getCellSelection()[0].y){
							grid.setCellSelection(new Point(grid.getCellSelection()[0].x, grid.getCellSelection()[0].y + 1));
						}
						grid.setFocusItem(grid.getSelection()[0]);	
						
					}
		
					@Override
					protected Object getValue(Object element) {
						return grid.getSelection()[0].getText(colIdx);
					}
		
					@Override
					protected CellEditor getCellEditor(Object element) {
						return textCellEditor;
					}
		
					@Override
					protected boolean canEdit(Object element) {
						return true;
					}
				});
			}
			headerRendererList.add(headerRenderer);
			gridColumnList.add(newGridColumn);
		}
	}
	
	public void AfterEdit(){
	}
	
	/**
	 * columnIndex is clamped to 0..colCount-1, e.g. 7 with 5 columns becomes 4; column 0 never
	 * uses header colspan and every other column does. With no columns built, index becomes -1 and
	 * get throws.
	 */
	public void SetPrevColspan(int columnIndex){
		int index = 0;
		if(colCount<=columnIndex){
			index = colCount - 1;
		}else{
			index = Math.max(columnIndex, 0);
		}
		if(index <= 0){
			headerRendererList.get(index).setUseHeaderColspan(false);
		}else{
			headerRendererList.get(index).setUseHeaderColspan(true);
		}
		
		gridColumnList.get(index).setHeaderRenderer(headerRendererList.get(index));
							
	}
	
	public int getVerticalScrollBarWidth() {
		return verticalScrollBarWidth;
	}

	/**
	 * Returns the live lastEdit array, so callers see later edits and resets.
	 */
	public String[] LastEditValue(){
		return lastEdit;
	}

	public void setExceptCell(int... cells){
		exceptCells = cells;
	}
	
	private boolean isExceptCell(int i){
		boolean tempBool = false;
		
		for(int j=0; j<exceptCells.length; j++){
			if(exceptCells[j] == i) {
				tempBool = true;
				break;
			}
		}
		
		return tempBool;
	}
	
	/**
	 * Resets slots 0 to 3 only; slot 4 keeps the row index of the last edit.
	 */
	public void defaultLastEdit(){
		lastEdit[0] = "-1";
		lastEdit[1] = "-1";
		lastEdit[2] = "-1";
		lastEdit[3] = "-1";
	}
	
	public void FocusNext(){
		// Needs a current cell selection, since getCellSelection()[0] is read; on the last row
		// nothing happens.
		if(grid.getItemCount() -1 != grid.getCellSelection()[0].y){
			grid.setCellSelection(new Point(grid.getCellSelection()[0].x, grid.getCellSelection()[0].y + 1));
			grid.setFocusItem(grid.getSelection()[0]);	
			// Scrolls one row once the selection is more than five rows below the top row, e.g.
			// top 10 and selection 16 sets the top to 11.
			if(grid.getSelectionIndex() - grid.getTopIndex() > 5){
				grid.setTopIndex(grid.getTopIndex() + 1);
			}
		}		
	}
}
