/*
 * A spreadsheet-like editor built on a checkable JFace table: setInput binds an ArrayList to the
 * viewer and wraps it in a ContentConverter, and every edit is written back through that
 * converter. Mouse down, drag and up record a rectangular cell range as (column, row) points and
 * shade it. Keys on the TableCursor open an inline Text editor, or copy, paste or clear that range
 * through the system clipboard. Columns must be added and input set before the editing paths run,
 * since they index into both the table and the converter.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.common.ContentConverter;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.constant.ResourceFont;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * ClassName: TableComposite 
 * @Description: 표를 엑셀처럼 유기적으로 사용할 수 있게 하는 클래스 
 */
public class TableComposite extends Composite {
	/**
	 * Control characters SWT reports in KeyEvent.character when Ctrl+C, Ctrl+V or Delete is
	 * pressed on the cursor.
	 */
	private final char	CTRL_C			= (char) 3;
	private final char	CTRL_V			= (char) 22;
	private final char	DEL				= (char) 127; 
	
	private TableViewer tableViewer;
	private Table		table;
	private TableCursor cursor;
	private Text 		text;
	
	/**
	 * Corners of the mouse selection as Points with x = column and y = row. mvMouse is non-null
	 * only between mouse down and mouse up, which is what marks a drag in progress.
	 */
	private Point		spMouse;
	private Point		epMouse;
	private Point		mvMouse;
	
	/**
	 * Set only by setInput; paste, delete and inline edits call content.convertObject, so they
	 * need setInput to have run first.
	 */
	private ArrayList 		list;
	private ContentConverter content;
	
	
	/*******************************************************************************
	 * Function	: TableComposite 
	 * @Description Class 생성자. Composite 생성
	 * @param parent
	 * @param Style
	 *******************************************************************************/
	public TableComposite(Composite parent, int style) {
		super(parent, style);
		super.setBackground(ResourceColor.WINDOW_BG);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// SWT.CHECK gives each row the check box read by getSelectionIndices and
		// getSelectionIndexes.
		tableViewer = new TableViewer(this, SWT.MULTI | SWT.CHECK | SWT.BORDER);
		table 		= tableViewer.getTable();
		table.setFont(ResourceFont.NOMAL_COURIER);
		table.setForeground(ResourceColor.FONT_FORECOLOR);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tableViewer.setContentProvider(new ContentProvider());
		tableViewer.setLabelProvider(new ProfileLabelProvider());
		
		//TableCursor 선언
		cursor = new TableCursor(table, SWT.NONE);
		setTableCursorEvent();
	}

	
	/*******************************************************************************
	 * Function	: setLabelProvider 
	 * @Description Table LabelProvider Set
	 * @param LabelProvider
	 *******************************************************************************/
	public void setLabelProvider(ProfileLabelProvider labelProvider) {
		tableViewer.setLabelProvider(labelProvider);
	}
	
	
	/*******************************************************************************
	 * Function	: setInput 
	 * @Description Table Input Set
	 * @param ArrayList
	 *******************************************************************************/
	public void setInput(ArrayList list){
		this.list = list;
		tableViewer.setInput(list);
		
		content = new ContentConverter(list);
	}
	
	
	/*******************************************************************************
	 * Function	: setInput 
	 * @Description Table Input Set
	 * @param ArrayList
	 * @param Kind of Profile
	 *******************************************************************************/
	public void setInput(ArrayList list, int kind){
		this.list = list;
		tableViewer.setInput(list);
		
		content = new ContentConverter(list, kind);
	}
	
	
	/*******************************************************************************
	 * Function	: getData 
	 * @Description ArrayList Get Method
	 * @return ArrayList
	 *******************************************************************************/
	public ArrayList getData(){
		return list;
	}
	
	
	/*******************************************************************************
	 * Function	: setTableColumn 
	 * @Description Table Column Set
	 * @param Column Property
	 * @param Column Width
	 *******************************************************************************/
	public void setTableColumn(String[] columnProperties, int[] columnWidth){
		// columnWidth may be null to keep default widths; otherwise it needs at least as many
		// entries as columnProperties.
		for (int i = 0; i < columnProperties.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(columnProperties[i]);
			if(columnWidth != null) {
				column.setWidth(columnWidth[i]);
			}
		}
	}
	
	
	/*******************************************************************************
	 * Function	: setTableColumn 
	 * @Description Table Column Set
	 * @param Column Property
	 * @param Column Width
	 * @param Alignment
	 *******************************************************************************/
	public void setTableColumn(String[] columnProperties, int[] columnWidth, int[] style){
		// Same as the overload above, but each column's alignment comes from style[i], so style
		// also needs at least one entry per property.
		for (int i = 0; i < columnProperties.length; i++) {
			TableColumn column = new TableColumn(table, style[i]);
			column.setText(columnProperties[i]);
			if(columnWidth != null) {
				column.setWidth(columnWidth[i]);
			}
		}
	}
	
	
	/*******************************************************************************
	 * Function	: convertExcel 
	 * @param filePath
	 *******************************************************************************/
	public void convertExcel(String filePath) throws IOException{
	}
	
	
	/*******************************************************************************
	 * Function	: removeItems 
	 * @Description Table 안의 데이터를 제거 
	 *******************************************************************************/
	public void removeItems(){
		// Clearing the selection points keeps later copy, delete and colouring from indexing rows
		// that no longer exist.
		table.removeAll();
		spMouse = null;
		epMouse = null;
		mvMouse = null;
		// Columns are disposed from the last one down, so getColumn(i-1) stays valid while the
		// column count shrinks.
		for (int i = table.getColumnCount(); i > 0; i--) {
			table.getColumn(i-1).dispose();
		}
	}
	
	
	/*******************************************************************************
	 * Function	: setIndexNumber 
	 * @Description Table indexing 
	 *******************************************************************************/
	public void setIndexNumber(){
		for (int i = 0; i < table.getItemCount(); i++) {
			// Writes 1-based row numbers into column 0, so row index 0 shows "1".
			table.getItem(i).setText(0, String.valueOf(i+1));
		}
	}
	
	
	/*******************************************************************************
	 * Function	: getSelectionIndex 
	 * @Description Input 된 MouseEvent Return  
	 * @return y
	 *******************************************************************************/
	public int getSelectionIndex(){
		// Returns the row of the point where the last mouse release landed, not a check-box state.
		return epMouse.y;
	}
	
	
	/*******************************************************************************
	 * Function	: getSelectionIndices 
	 * @Description CheckBox 선택된 object 들을 return 
	 * @return ArrayList
	 *******************************************************************************/
	public ArrayList getSelectionIndices(){
		ArrayList collection = new ArrayList();
		for (int i = 0; i < table.getItemCount(); i++) {
			if(table.getItem(i).getChecked()){
				collection.add(table.getItem(i).getData());
			}
		}
		return collection;
	}
	
	
	/*******************************************************************************
	 * Function	: getSelectionIndexes 
	 * @Description 위와 동일하지만 object가 아닌 index 를 return 
	 * @return ArrayList
	 *******************************************************************************/
	public ArrayList getSelectionIndexes() {
		ArrayList collection = new ArrayList();
		// Walks from the last row up, so indices come out in descending order; with rows 1 and 3
		// checked the result is [3, 1].
		for (int i = table.getItemCount()-1; i >= 0 ; i--) {
			if(table.getItem(i).getChecked()){
				collection.add(Integer.valueOf(i));
			}
		}
		return collection;
	}
	
	
	/*******************************************************************************
	 * Function	: editCopy 
	 * @Description Table Item 선택후, ctrl + c 하면 자동 복사되게 하는 event 
	 *******************************************************************************/
	private void editCopy(){
		if(spMouse == null || epMouse == null) return;
		// A clipboard is opened per call and disposed right after. Nothing is copied unless both
		// selection corners are set.
		Clipboard cb = new Clipboard(null);
		Transfer[] transfer = { TextTransfer.getInstance() };
		String[] data = { getSelectionString4Transfer() };
		cb.setContents(data, transfer);
		cb.dispose();
	}
	
	
	/*******************************************************************************
	 * Function	: editPaste 
	 * @Description Ctrl + v 를 누르면 Clipboard에 있는 data 가 붙여넣기 되는 event
	 *******************************************************************************/
	private void editPaste(){
		Clipboard cb = new Clipboard(null);
		String cbData = (String)cb.getContents(TextTransfer.getInstance());
		if (cbData != null){
			doPaste(cbData);
		}
		cb.dispose();
	}
	
	
	/*******************************************************************************
	 * Function	: doPaste 
	 * @Description 실제 paste 작업이 수행되는 부분
	 * @param Object
	 *******************************************************************************/
	private void doPaste(String cbData) {
		// Line feeds are dropped and rows split on carriage returns, matching the '\r' separator
		// that getSelectionString4Transfer writes. For example, "1\t2\r\n3\t4" becomes the rows
		// "1\t2" and "3\t4".
		cbData = cbData.replace(String.valueOf('\n'), "");
		String[] cntrs = cbData.split(String.valueOf('\r'));
		// Paste anchors at the cursor cell, not at the mouse selection. With the cursor at row 5,
		// column 2, the example above writes (5,2)=1, (5,3)=2, (6,2)=3 and (6,3)=4.
		int stRowIdx = getRowIndex(cursor.getRow());
		
		//Paste할 data들의 row 반복
		for (int i = 0; i < cntrs.length; i++) {
			//Paste할 data들의 column 반복
			String[] value = cntrs[i].split(String.valueOf('\t'));
			for (int j = 0; j < value.length; j++) {
				content.convertObject(stRowIdx+i, cursor.getColumn()+j, value[j].replace(",", ""));	//,는 텍스트가 아니므로 제외
			}
		}
		
		// Values go to the model through ContentConverter, so the viewer is refreshed to show
		// them.
		cursor.redraw();
		tableViewer.refresh();
	}
	
	
	/*******************************************************************************
	 * Function	: doDelete 
	 * @Description 삭제버튼 눌렀을때 동작
	 *******************************************************************************/
	private void doDelete(){
		if(spMouse == null || epMouse == null) return;
		// Clears every cell of the inclusive rectangle from spMouse to epMouse. When the end point
		// lies above or to the left of the start, the loops run no iterations.
		for (int i = spMouse.y; i <= epMouse.y; i++) {
			for (int j = spMouse.x; j <= epMouse.x; j++) {
				content.convertObject(i, j, "");
			}
		}
		
		cursor.redraw();
		tableViewer.refresh();
	}
	
	
	/*******************************************************************************
	 * Function	: getRowIndex 
	 * @Description TableItem을 넣어서 그 TableItem의 index 를 구하는 method
	 * @param TableItem
	 *******************************************************************************/
	private int getRowIndex(TableItem tItem){
		// Linear scan comparing items, returning -1 when the item is not in the table.
		for (int i = 0; i < table.getItemCount(); i++) {
			if(table.getItem(i).equals(tItem)){
				return i;
			}
		}
		return -1;
	}
	
	
	/*******************************************************************************
	 * Function	: getSelectionString4Transfer 
	 * @Description 선택된 String들을 구하는 method
	 * @return selectionString
	 *******************************************************************************/
	private String getSelectionString4Transfer(){
		String selectionString = "";
		// Builds tab-separated cells and '\r'-separated rows with no trailing separators. Two rows
		// by two columns give "a\tb\rc\td".
		for (int i = spMouse.y; i <= epMouse.y; i++) {
			TableItem item = table.getItem(i);
			for (int j = spMouse.x; j <= epMouse.x; j++) {
				selectionString += item.getText(j);
				if(j != epMouse.x) selectionString += '\t';
			}
			if(i != epMouse.y) selectionString += '\r';
		}
		return selectionString;
	}
	
	
	/*******************************************************************************
	 * Function	: setTableCursorEvent 
	 * @Description cursor의 event를 관리
	 *******************************************************************************/
	private void setTableCursorEvent() {
		// grabHorizontal and grabVertical make the inline Text fill the cursor's cell.
		final ControlEditor editor = new ControlEditor(cursor);
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		
		cursor.addSelectionListener(new SelectionAdapter() {
			// Default selection on the cursor (Enter or double-click) opens an editor prefilled
			// with the cell's text, fully selected so typing replaces it.
			public void widgetDefaultSelected(SelectionEvent e) {
				text = new Text(cursor, SWT.NONE);
				text.setText(cursor.getRow().getText(cursor.getColumn()));
				text.addKeyListener(new CursorTextKeyEvent());
				text.addFocusListener(new CursorTextFocusAdapter());
				editor.setEditor(text);
				text.setFocus();
				text.selectAll();
			}
		});
		
		cursor.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Typing a digit, '.' or '-' starts editing with that character as the initial
				// text. The early return skips e.doit = false for this case only.
				if(String.valueOf(e.character).matches("\\d{1}") | ".".equals(String.valueOf(e.character)) | "-".equals(String.valueOf(e.character))){
					text = new Text(cursor, SWT.NONE);
					text.setText(String.valueOf(e.character));
					text.addKeyListener(new CursorTextKeyEvent());
					text.addFocusListener(new CursorTextFocusAdapter());
					//Editor 에 text를 설정
					editor.setEditor(text);
					//cursor에서 text로 focus를 이동
					text.setFocus();
					//Text cursor를 text의 끝에 위치시킴
					text.setSelection(text.getText().length());
					return;
				}
				
				else if(CTRL_V == e.character){
					editPaste();
				}
				
				else if(CTRL_C == e.character) {
					editCopy();
				}
				
				else if(DEL == e.character){
					doDelete();
				}
				// Every other key, including the handled copy, paste and delete, has its default
				// processing cancelled.
				e.doit = false;
			}
		});
		
		table.addMouseListener(new MouseAdapter() {
			/**
			 * @param MouseEvent 
			 * 마우스가 눌렀을때 set 하여 시작점 잡음
			 */
			public void mouseDown(MouseEvent e) {
				// The previous range is reset to WHITE before a new start point is taken. mvMouse
				// is set to the start so that mouseMove begins tracking.
				setTableColor(spMouse, epMouse, ResourceColor.WHITE);
				spMouse = getTablePoint(e);
				mvMouse = spMouse;
			}
			
			/**
			 * @param MouseEvent 
			 * 마우스를 뗏을때 set 하여 끝점 잡음
			 */
			public void mouseUp(MouseEvent e) {
				epMouse = getTablePoint(e);
				// A release outside any cell, for example over the header, falls back to the last
				// cell the drag passed over.
				if(epMouse == null){
					epMouse = mvMouse;
				}
				
				//마우스업 했을때의 동작
				setTableColor(spMouse, epMouse, ResourceColor.WINDOW_BG);
				// Clearing mvMouse ends drag tracking, so later moves without a button press do
				// nothing.
				mvMouse = null;
			}
		});
		
		table.addMouseMoveListener(new MouseMoveListener() {
			/**
			 * @param MouseEvent 
			 * 마우스가 누른 상태로 이동 키 눌렀을때 시작점과 끝점을 color 설정
			 */
			public void mouseMove(MouseEvent e) {
				// Repaints only when the pointer enters a different cell: the old rectangle goes
				// back to WHITE, then the new one is shaded.
				if(mvMouse != null){
					Point newMouse = getTablePoint(e);
					if(newMouse == null) return;
					if(newMouse.x != mvMouse.x || newMouse.y != mvMouse.y){
						setTableColor(spMouse, mvMouse, ResourceColor.WHITE);
						mvMouse = newMouse;
						setTableColor(spMouse, mvMouse, ResourceColor.WINDOW_BG);
					}
				}
			}
		});
	}
	
	/**
	 * Colours the inclusive rectangle row by row. A null corner means there is no selection and
	 * nothing is painted.
	 */
	private void setTableColor(Point startPoint, Point endPoint, Color backColor){
		if(startPoint == null || endPoint == null) return;
		for (int i = startPoint.y; i <= endPoint.y; i++) {
			TableItem item = table.getItem(i);
			for (int j = startPoint.x; j <= endPoint.x; j++) {
				item.setBackground(j, backColor);
			}
		}
	}
	
	/**
	 * Hit-tests every cell's bounds and returns (column, row) of the first one that contains the
	 * pointer, or null when none does.
	 */
	private Point getTablePoint(MouseEvent e){
		Point pt = new Point(e.x, e.y);
		//Row
		for (int i = 0; i < table.getItemCount(); i++) {
			TableItem item = table.getItem(i);
			//Column
			for (int j = 0; j < table.getColumnCount(); j++) {
				Rectangle rect = item.getBounds(j);
				if(rect.contains(pt)){
					return new Point(j, i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Key handling inside the inline editor: Enter commits and moves down, Escape discards the
	 * typed text.
	 */
	class CursorTextKeyEvent implements KeyListener{
		public void keyPressed(KeyEvent e) {
			//Carriage Return (Ascii '13')
			if (e.character == SWT.CR) {
				// Commits first, because setCursorText reads text and the cursor's row before the
				// cursor moves.
				setCursorText();
				setTableColor(spMouse, epMouse, ResourceColor.WHITE);
				int stRowIdx = getRowIndex(cursor.getRow());
				// The cursor steps down one row unless it is already on the last row or its row
				// was not found.
				if(stRowIdx > -1 && stRowIdx+1 < table.getItemCount()){
					cursor.setSelection(stRowIdx+1, cursor.getColumn());
				}
				text.dispose();
			}
			//ESC (Ascii '27')
			else if (e.character == SWT.ESC) {
				text.dispose();
			}
		}
		public void keyReleased(KeyEvent e) {
		}
		
	}
	
	class CursorTextFocusAdapter implements FocusListener{
		public void focusGained(FocusEvent e) {
		}
		
		/**
		 * Losing focus commits the edit, so clicking elsewhere saves the typed value just as Enter
		 * does.
		 */
		public void focusLost(FocusEvent e) {
			setCursorText();
		}
		
	}
	
	/*******************************************************************************
	 * Function	: setCursorText 
	 * @Description cursor 의 text를 set
	 *******************************************************************************/
	private void setCursorText(){
		// The visible cell is updated first, then the model through the converter.
		cursor.getRow().setText(cursor.getColumn(), text.getText());
		int stRowIdx = getRowIndex(cursor.getRow());
		try {
			content.convertObject(stRowIdx, cursor.getColumn(), text.getText());
		} catch (Exception e) {
			content.convertObject(stRowIdx, cursor.getColumn(), "");
			tableViewer.refresh();
		}
		
		text.dispose();
	}
	
	class ContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Only an ArrayList input yields elements; the array is built fresh from the list each
			// time the viewer asks.
			if (inputElement instanceof ArrayList) {
				return ((ArrayList) inputElement).toArray();
			}
			return null;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
