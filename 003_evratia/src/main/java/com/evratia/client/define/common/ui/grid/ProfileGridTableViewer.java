/*
 * Extends a Nebula grid viewer into an editable table whose data columns, header renderers, cell
 * editors and editing supports are all built in setTitleWidth. An optional leading check column
 * (grid column 0) shows a box image, and each row's Y/N check value is kept as text in the grid's
 * last column. On commit, an edit is checked against the column's verify pattern, written to the
 * grid item and to the ContentConverter, and recorded in lastEdit; focus then moves to the next
 * visible editable cell. With Enter on the last row, the user may be asked to add a row through
 * the ITableUpdatable callback. Call setNoEditCell before setTitleWidth, and call setTitleColumns,
 * setColumnsAlign and setVerifyStrings after it.
 */
package com.evratia.client.define.common.ui.grid;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.ContentConverter;
import com.evratia.client.define.view.ITableUpdatable;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ProfileGridTableViewer extends GridTableViewer {
	/**
	 * Set to this in initialize so that the anonymous listeners can call viewer methods.
	 */
	private ProfileGridTableViewer viewer;

	private Grid grid;

	private ArrayList list;

	/**
	 * Rebuilt on every setInput; setValue writes each committed cell through it, addressed by the
	 * selected cell's row and grid column.
	 */
	private ContentConverter content;

	/**
	 * Asked to add a table item when Enter is pressed on the last row; may be null, in which case
	 * no row is added.
	 */
	private ITableUpdatable iTable;

	private boolean isUseCheckBox = false;

	/**
	 * True only after setTitleWidth received a non-empty width array; while false, setTitleColumns
	 * and setColumnsAlign return without doing anything.
	 */
	private boolean isSetWidths = false;

	private final int DEFAULT_ROW_HEIGHT = 22;

	/**
	 * colCount is the number of data columns passed to setTitleWidth and does not include the
	 * check column.
	 */
	private int colCount, rowHeight, checkColumnWidth = 25,
			verticalScrollBarWidth = 22;

	/**
	 * setTitleWidth creates one editor per column, but this field keeps only the last one, and
	 * every editing support and focus handler reads the field when it runs.
	 */
	private TextCellEditor textCellEditor = null;

	/**
	 * Record of the last commit: [0] and [4] selected row index, [1] grid column, [2] committed
	 * value with commas removed, [3] the cell text before the write. "-1" means no edit; every
	 * slot is reset when the grid loses focus.
	 */
	private String[] lastEdit = { "-1", "-1", "-1", "-1", "-1" };

	/**
	 * Grid column indices (the check column counts as 0) that get no editing support and that
	 * focus moves skip.
	 */
	private int[] noEditCells = new int[0];

	private int[] verifyCells = new int[0];

	/**
	 * activekey holds the printable key that opened the editor until focusGained uses it;
	 * valueBeforeEdit is the cell text at editor focus and is written back when a commit is
	 * invalid.
	 */
	private String activekey = null, valueBeforeEdit = null;

	private DefineComparator comparator;

	/**
	 * One pattern per data column, indexed without the check column; "" disables both keystroke
	 * filtering and comma removal.
	 */
	private String[] verifyStrings;

	/**
	 * Both lists hold one entry per data column in the same order; the check column's renderer and
	 * column are not in them.
	 */
	private ArrayList<DrawGridHeaderRenderer> headerRendererList = new ArrayList<DrawGridHeaderRenderer>();

	private ArrayList<GridColumn> gridColumnList = new ArrayList<GridColumn>();

	/**
	 * Kept from setTitleWidth; a width of 0 marks a hidden column that focus moves pass over.
	 */
	private int[] columnWidths;
	
	/**
	 * Kept up to date by the grid key listener; while Shift is held, a mouse click toggles every
	 * selected check cell together.
	 */
	private boolean isShift = false;
	
	/**
	 * isValidCheck and removeComma compare patterns with equals, so a column gets numeric
	 * validation only when its verify string is exactly one of these constants.
	 */
	public final String numFloat = "[ \\d.-]*";

	public final String numFloatPosi = "[\\d.]*";

	public final String numFloatNeg = "[\\d.-]*";

	public final String numAlpha = "[\\w-_,]*";

	public final String numInt = "[\\d-]*";

	public final String numIntPosi = "[\\d]*";

	// enter, 엔터키를 입력한 상태인지 확인 (포커스 이동을 enter로만 제한하기 위해)
	private boolean isPressEnterKey = false;

	// 줄 추가를 허용 (default: true)
	private boolean isCanAddRow = true;

	public int getCheckColumnWidth() {
		return checkColumnWidth;
	}

	public void setView(ITableUpdatable mainShell) {
		iTable = mainShell;
	}

	public void setHeaderVisible(boolean isVisible) {
		grid.setHeaderVisible(isVisible);
	}

	/**
	 * With at most 10 renderers, counts those with a non-null title and copies that many titles
	 * from the start of the list; with more than 10, copies every title.
	 */
	public String[] getHeaderTitles() {
		int size = 0;
		if (headerRendererList.size() <= 10) {
			for (int i = 0; i < headerRendererList.size(); i++) {
				if (headerRendererList.get(i).getTitle() != null) {
					size++;
				}
			}
		} else {
			size = headerRendererList.size();
		}
		String[] titles = new String[size];
		for (int i = 0; i < size; i++) {
			titles[i] = headerRendererList.get(i).getTitle();
		}
		return titles;
	}

	/**
	 * A new input always gets a fresh ContentConverter, so edits go to the list that was set last.
	 */
	public void setInput(ArrayList list) {
		this.list = list;
		content = new ContentConverter(list);
		super.setInput(list);
	}

	public void setInput(ArrayList list, int kind) {
		this.list = list;
		content = new ContentConverter(list, kind);
		super.setInput(list);
	}

	public int getRowHeight() {
		return rowHeight;
	}

	/**
	 * Keeps the field and the grid's item height the same; getRowHeight returns the field.
	 */
	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		grid.setItemHeight(rowHeight);
	}

	public boolean isUseCheckBox() {
		return isUseCheckBox;
	}

	/**
	 * Only updates the flag; the check column and its mouse handler are created in initialize, so
	 * use the three- or four-argument constructor to get them.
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
	
	/**
	 * The flag is set before initialize because initialize decides from it whether to build the
	 * check column.
	 */
	public ProfileGridTableViewer(Composite parent, int style, boolean isUseCheckBox) {
		super(parent, style);
		this.isUseCheckBox = isUseCheckBox;
		initialize();
	}

	public ProfileGridTableViewer(Composite parent, int style,
			boolean isUseCheckBox, int[] noVerifyCells) {
		super(parent, style);
		this.isUseCheckBox = isUseCheckBox;
		this.verifyCells = noVerifyCells;
		initialize();
	}

	/**
	 * Runs once from every constructor, before any data columns exist.
	 */
	private void initialize() {
		viewer = this;
		grid = getGrid();

		Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL); // Font
		// Setting
		grid.setFont(font);
		grid.setForeground(Activator
				.getSharedColor(SharedColors.TABLE_FONT_COLOR));
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
		grid.setColumnScrolling(true);
		// Cells are selected one by one instead of whole rows, and the handlers below read the
		// first entry of getCellSelection.
		grid.setSelectionEnabled(false);
		grid.setCellSelectionEnabled(true);

		comparator = new DefineComparator();
		viewer.setComparator(comparator);

		// Created before setTitleWidth adds data columns, so it is grid column 0 and each data
		// column i becomes grid column i + 1.
		if (isUseCheckBox) {
			GridViewerColumn checkViewerColumn = new GridViewerColumn(this,
					SWT.NONE);
			GridColumn checkGridColumn = checkViewerColumn.getColumn();
			checkGridColumn.setWidth(checkColumnWidth);
			DrawGridHeaderRenderer checkHR = new DrawGridHeaderRenderer("");
			checkGridColumn.setHeaderRenderer(checkHR);
			checkGridColumn.setCellRenderer(new CellRenderer());
		}

		rowHeight = DEFAULT_ROW_HEIGHT;

		grid.addFocusListener(new FocusAdapter() {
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
			grid.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					// For a click in the header, looks for the column whose header bounds contain
					// the point; if none does, columnNum stays 0 and the click is treated as a
					// click on the check header.
					if (e.y > 0 && e.y < grid.getHeaderHeight()) {
						int columnNum = 0;

						for (int i = 0; i < grid.getColumnCount(); i++) {
							if (grid.getColumn(i).getHeaderRenderer()
									.getBounds().contains(e.x, e.y)) {
								columnNum = i;
								break;
							}
						}

						// The check header toggles every row, and any other header sets the
						// comparator's sort column and refreshes.
						if (columnNum == 0 && isUseCheckBox) {
							checkRow();
						} else if (columnNum > 0 && isUseCheckBox) {
							comparator.setColumn(columnNum);
							viewer.refresh();
						}
					// Column Header 아닌
					} else {
						// A click in column 0 of the body flips the row between "Y" and "N" in the
						// last column and swaps the box image in column 0.
						if (grid.getCellSelection().length > 0 && grid.getCellSelection()[0].x == 0) {
							// Y check
							if (!"Y".equals(grid.getSelection()[0].getText(grid
									.getColumnCount() - 1))) {
								grid.getSelection()[0].setText(grid.getColumnCount() - 1, "Y");
								grid.getSelection()[0].setImage(
										0,
										ResourceManager.getPluginImage(
												"com.evratia.client.define",
												"icons/check_box_01.png"));

							}
							// N check
							else {
								grid.getSelection()[0].setText(grid.getColumnCount() - 1, "N");
								grid.getSelection()[0].setImage(
										0,
										ResourceManager.getPluginImage(
												"com.evratia.client.define",
												"icons/check_box_00.png"));
							}
						}
					}
					//shift, keyCode 131072
					if (isShift) {
						// Collects the selected cells in column 0 and counts how many of their
						// rows are already "Y".
						ArrayList arr = new ArrayList();
						int checkCount = 0;
						for (int i = 0; i < grid.getCellSelection().length; i++) {
							if (grid.getCellSelection()[i].x == 0) {
								arr.add(grid.getCellSelection()[i]);
								if(grid.getItem(grid.getCellSelection()[i].y).
										getText(grid.getColumnCount() - 1).equals("Y")){
									checkCount++;
								}
							}
						}
						// The clicked row was already flipped above, so when all rows but one are
						// "Y" the whole range becomes "N"; otherwise it becomes "Y". Example: 4
						// selected rows with 3 "Y" gives all "N", and with 2 "Y" gives all "Y".
						if(arr.size()-1 != checkCount){ //마지막 row 포함
							for (int i = 0; i < arr.size(); i++) {
								grid.getItem(((Point)arr.get(i)).y).setText(grid.getColumnCount() - 1, "Y");
								grid.getItem(((Point)arr.get(i)).y).setImage(0,ResourceManager.getPluginImage
										("com.evratia.client.define","icons/check_box_01.png"));
							}
						}else{
							for (int i = 0; i < arr.size(); i++) {
								grid.getItem(((Point)arr.get(i)).y).setText(grid.getColumnCount() - 1, "N");
								grid.getItem(((Point)arr.get(i)).y).setImage(0,ResourceManager.getPluginImage
										("com.evratia.client.define", "icons/check_box_00.png"));
							}
						}
						selectLines(arr);
					}
				}
			});
		}
		
		// Only tracks Shift; any other key is left to the grid and the editor strategy.
		grid.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == SWT.SHIFT){
					isShift = false;
				}					
			}
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.SHIFT){
					isShift = true;
				}
			}
		});
	}
	
	/**
	 * Expands each given row to a point for every grid column, so 2 rows in a 5-column grid give
	 * 10 selected cells and the rows show as fully selected.
	 */
	private void selectLines(ArrayList arr){
		ArrayList<Point> arr1 = new ArrayList<Point>();
		for (int i = 0; i < arr.size(); i++) {
			for (int j = 0; j < grid.getColumnCount(); j++) {
				arr1.add(new Point(j, ((Point)arr.get(i)).y));
			}
		}
		Point[] points = new Point[arr1.size()];
		points = arr1.toArray(points);
		grid.setCellSelection(points);
	}

	// * Profile - profile grid Title 설정 (column name)
	public void setTitleColumns(String[] titles) {
		// Titles map to data columns from index 0. Columns without a title get "": with colCount 5
		// and 3 titles, the last 2 are blanked. More titles than columns throws
		// IndexOutOfBoundsException.
		if (!isSetWidths) {
			return;
		}
		if (titles == null) {
			return;
		} else if (titles.length == 0) {
			return;
		}
		int emptyCount = 0;
		if (titles.length < colCount) {
			emptyCount = colCount - titles.length;
		}
		for (int i = 0; i < titles.length; i++) {
			headerRendererList.get(i).setTitle(titles[i]);
		}

		for (int i = 0; i < emptyCount; i++) {
			int idx = titles.length;
			headerRendererList.get(idx + i).setTitle("");
		}
	}

	/**
	 * Works like setTitleColumns; columns without an alignment are centred, and extra entries
	 * throw IndexOutOfBoundsException.
	 */
	public void setColumnsAlign(int[] alignments) {
		if (!isSetWidths) {
			return;
		}
		if (alignments == null) {
			return;
		} else if (alignments.length == 0) {
			return;
		}
		int emptyCount = 0;
		if (alignments.length < colCount) {
			emptyCount = colCount - alignments.length;
		}
		for (int i = 0; i < alignments.length; i++) {
			gridColumnList.get(i).setAlignment(alignments[i]);
		}

		for (int i = 0; i < emptyCount; i++) {
			int idx = alignments.length;
			gridColumnList.get(idx + i).setAlignment(SWT.CENTER);
		}
	}

	// enter, 엔터키를 통해 마지막 편집 가능한 열 찾아내기
	private int getLastEditableCol() {
		// Starts at the second-to-last grid column because the last one holds the Y/N check value,
		// and returns the rightmost column that is editable and wider than zero, or 0 if none is.
		int i;
		for (i = grid.getColumnCount() - 2; i >= 0; i--) { // 마지막 열 빼고
			if (isNoEditCell(i) == false && grid.getColumn(i).getWidth() != 0) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The verify pattern of the column of the first selected cell; a check column, when used,
	 * has no pattern of its own, so grid column x maps to pattern x-1.
	 */
	private String selectedColumnPattern() {
		return verifyStrings[grid.getCellSelection()[0].x - (isUseCheckBox ? 1 : 0)];
	}

	// * Profile - profile grid width 설정 (문자열 길이 아님)
	public void setTitleWidth(int[] widths) {
		// The verify array is replaced here with one "" per column, so any earlier
		// setVerifyStrings call is lost.
		columnWidths = widths;
		verifyStrings = new String[widths.length];
		for (int i = 0; i < widths.length; i++) {
			verifyStrings[i] = ""; // initializing
		}
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(
				viewer) {
			protected boolean isEditorActivationEvent(
					ColumnViewerEditorActivationEvent event) {
				// Enter key, event.keyCode 16777296
				// Enter key, event.keyCode 13
				if (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED) {
					// Any non-blank typed character is kept so that the editor's focusGained can
					// put it into the editor as its starting text.
					if (String.valueOf(event.character).trim().length() > 0) {
						activekey = String.valueOf(event.character);
					}
					// Enter moves the selection down one row. On the last row, only when the last
					// editable column is selected and the user agrees, the callback adds a row and
					// selection goes to grid column 2 of the new row.
					if (event.keyCode == SWT.KEYPAD_CR || event.keyCode == SWT.CR) {
						// enter, 엔터키로 편집가능셀로 이동
						int i = grid.getItemCount() - 1;
						int row;
						if(i != grid.getCellSelection()[0].y){
							grid.setCellSelection(new Point(grid.getCellSelection()[0].x, grid.getCellSelection()[0].y + 1));
							grid.setFocusItem(grid.getSelection()[0]);
						}
						else if (i == grid.getCellSelection()[0].y) {
							row = grid.getCellSelection()[0].y + 1;
						
							// enter, 엔터키로 편집가능셀로 이동
							int lastEditableCol = getLastEditableCol();
							if (grid.getCellSelection()[0].x == lastEditableCol
									&& isWantedAddRow()) {
								// 마지막 빈 row 선택 시 row add
								if (iTable != null) {
									iTable.addTableItemAction();
									}
									grid.setFocus();
									grid.setCellSelection(new Point(2, row));
									grid.setFocusItem(grid.getItem(row));
									grid.setFocusColumn(grid.getColumn(2));
								}
						}

						// Scrolls one row once the selection is more than 5 rows below the top
						// visible row.
						if (grid.getSelectionIndex() - grid.getTopIndex() > 5)
							grid.setTopIndex(grid.getTopIndex() + 1);
					}
				}
				// Enter's character is "\r", which fails the [\w-]* test, so Enter only moves the
				// selection; letters, digits, "_" and "-" open the editor.
				if (event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL
						|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION
						|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && String
								.valueOf(event.character).matches("[\\w-]*"))
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC) {
					return true;
				}
				return false;

			}
		};
		// Tab moves across columns and wraps to neighbouring rows, and typing opens the editor
		// through the strategy above.
		GridViewerEditor.create(viewer, actSupport, ColumnViewerEditor.TABBING_HORIZONTAL | ColumnViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR | ColumnViewerEditor.TABBING_VERTICAL | ColumnViewerEditor.KEYBOARD_ACTIVATION);
		viewer.getGrid().setCellSelectionEnabled(true);
		// Cleared first, so a null or empty width array leaves the title and alignment setters
		// disabled.
		isSetWidths = false;
		if (widths == null) {
			return;
		}
		colCount = widths.length;
		if (colCount == 0) {
			return;
		}
		isSetWidths = true;
		headerRendererList.clear();
		gridColumnList.clear();
		for (int i = 0; i < colCount; i++) {
			GridViewerColumn newViewerColumn = new GridViewerColumn(this,
					SWT.NONE);
			GridColumn newGridColumn = newViewerColumn.getColumn();
			newGridColumn.setCellRenderer(new CellRenderer());
			newGridColumn.setWidth(widths[i]);
			newGridColumn.setMinimumWidth(widths[i]);
			// A zero-width column is hidden and cannot be resized, but it still gets an editor
			// unless it is listed in noEditCells.
			if (widths[i] == 0) {
				newGridColumn.setVisible(false);
				newGridColumn.setResizeable(false);
			}
			DrawGridHeaderRenderer headerRenderer = new DrawGridHeaderRenderer(
					"");
			newGridColumn.setHeaderRenderer(headerRenderer); // 배경색 그라이데이션
																// 처리
			newGridColumn.setAlignment(SWT.CENTER);

			// Grid index of this data column: with the check column, data column 0 is grid column
			// 1.
			final int colIdx = isUseCheckBox ? i + 1 : i;
			textCellEditor = new TextCellEditor(grid);

			((Text) textCellEditor.getControl())
					.addVerifyListener(new VerifyListener() {
						@Override
						public void verifyText(VerifyEvent e) {
							// Every text change in the editor marks the shared modified flag, even
							// if the change is then rejected.
							Activator.isModified = true;
							// modified value
							String str = selectedColumnPattern();
							if (!str.equals("")) {
								// Only the inserted fragment is checked: with numIntPosi, pasting
								// "1,200" becomes "1200" and is accepted, while typing "a" is
								// rejected.
								e.doit = removeComma(e.text, str).matches(str);
							}
						}
					});

			// enter, 엔터키 입력 체크
			((Text) textCellEditor.getControl())
					.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
								isPressEnterKey = true; // 엔터키 입력 true
							}
						}
					});

			((Text) textCellEditor.getControl())
					.addFocusListener(new FocusAdapter() {
						// A valid starting key replaces the editor text; a key that fails the
						// column pattern empties the editor. Either way activekey is cleared.
						public void focusGained(FocusEvent e) {
							valueBeforeEdit = grid.getItem(
									grid.getCellSelection()[0].y).getText(
									grid.getCellSelection()[0].x);
							String kkk = selectedColumnPattern();
							valueBeforeEdit = removeComma(valueBeforeEdit, kkk);
							if (activekey != null) {
								if ( !kkk.equals("") ) {
									if (activekey.matches(kkk)) {
										((Text)textCellEditor.getControl()).setText(activekey);
										((Text)textCellEditor.getControl()).setSelection(2, 1);
										activekey = null;
									} else { // validation check (invalid value)
										((Text)textCellEditor.getControl()).setText("");
										activekey = null;
									}
								} else { // validation check 필요없는 열
									((Text)textCellEditor.getControl()).setText(activekey);
									((Text)textCellEditor.getControl()).setSelection(2, 1);
									activekey = null;
								}
							}
						}
					});

			// Columns in noEditCells get no editing support, so they never open an editor.
			if (!isNoEditCell(colIdx)) {
				newViewerColumn.setEditingSupport(new EditingSupport(viewer) {
					protected void setValue(Object element, Object value) {
						// An invalid value brings up a warning and writes back the value from
						// before the edit, but focus does not move.
						boolean isvalid = isValidCheck((String) value, selectedColumnPattern());
						if (!isvalid) {
							lastEdit[2] = valueBeforeEdit;
							MessageDialog.openWarning(grid.getShell(), "Warning", "Value is not valid.");
						} else {
							lastEdit[2] = textCellEditor.getValue().toString();
						}
						lastEdit[0] = String.valueOf(grid.getSelectionIndex());
						lastEdit[1] = String.valueOf(colIdx);
						lastEdit[3] = grid.getSelection()[0].getText(colIdx);
						lastEdit[4] = String.valueOf(grid.getSelectionIndex());
						// The grid shows the text as typed, commas included, while lastEdit and
						// the converter get the value with commas removed.
						grid.getSelection()[0].setText(colIdx, lastEdit[2]);
						lastEdit[2] = removeComma(lastEdit[2], selectedColumnPattern());
						content.convertObject(
								grid.getCellSelection()[0].y,
								grid.getCellSelection()[0].x,
								lastEdit[2]);
						if (isvalid) {
							// tab 키로 인한 포커스 이동한 셀이 editable cell인지
							// 확인
							int currentCol = grid.getCellSelection()[0].x,
									maxEnableCol = 0, nextCol = 0;
							boolean toNext = true;
							for (int i = 0; i < columnWidths.length; i++)
								if(columnWidths[i]>0&&!isNoEditCell(i+1))
									maxEnableCol=i+1;
							if (maxEnableCol > currentCol)
								nextCol = currentCol + 1;

							// When the next column cannot be edited, the scan moves on to the next
							// visible editable column after it, passing over the check column.
							if (isNoEditCell(nextCol)) {
								if (isUseCheckBox && nextCol == 0) nextCol++;
								for (int i = nextCol; i < columnWidths.length; i++) {
									if (columnWidths[i] > 0&& !isNoEditCell(i + 1)) {
										toNext = false;
										nextCol = i + 1;
										break;
									}
								}
							} else if (maxEnableCol == currentCol) {
							} else {
								toNext = false;
							}

							if (toNext) {
								int startPos = 0;
								if (isUseCheckBox)
									startPos++;
								for (int i = 0; i < columnWidths.length; i++) {
									if (columnWidths[i] > 0&& !isNoEditCell(i + startPos)) {
										nextCol = i + startPos;
										break;
									}
								}
							}

							// enter, 엔터키 입력 시 포커스 이동 추가 처리
							int row = grid.getCellSelection()[0].y;
							// Enter at the last editable column moves to the next row. On the last
							// row, it adds a row if confirmed; if declined, it stays in the
							// current cell. Tab only wraps within the row.
							if (toNext && isPressEnterKey) {
								int lastEditableCol = getLastEditableCol();
								// 마지막 row인 경우만
								if (grid.getItemCount() - 1 == grid.getCellSelection()[0].y) {
									// 마지막 편집가능 column에서 enter key 입력 시, 마지막 빈 row에 row add
									if (grid.getCellSelection()[0].x == lastEditableCol) {
										if (isWantedAddRow()) {
											// 마지막 빈 row 선택 시 row add
											if (iTable != null){
												iTable.addTableItemAction();
												}
											grid.setFocus();
											grid.setFocusItem(grid.getItem(row));
											grid.setFocusColumn(grid.getColumn(lastEditableCol));
											row++;
										} else {
											nextCol = grid.getCellSelection()[0].x;
										}
									}
								} else {
									// 마지막 편집 가능 column에서 enter key입력 시, 다음row 첫번째 col로 이동
									if (grid.getCellSelection()[0].x == lastEditableCol) {
										row++;
									}
								}
							}

							// 그리드 포커스 이동 실제 처리
							grid.setFocus();

							// Selection, focus item and focus column are set together so the grid
							// and the editor agree on the target cell.
							grid.setCellSelection(new Point(nextCol, row));
							grid.setFocusItem(grid.getItem(row));
							grid.setFocusColumn(grid.getColumn(nextCol));

							if (grid.getSelectionIndex() - grid.getTopIndex() > 5&& toNext) {
								grid.setTopIndex(grid.getTopIndex() + 1);
							}
							// Reset only after a valid commit; after an invalid one the flag stays
							// set for the next commit.
							isPressEnterKey = false;
						}
					}

					// Reads the selected row's text instead of the element, so the editor starts
					// from what the grid shows.
					protected Object getValue(Object element) {
						return grid.getSelection()[0].getText(colIdx);
					}

					protected CellEditor getCellEditor(Object element) {
						return textCellEditor;
					}

					protected boolean canEdit(Object element) {
						return true;
					}
				});
			}

			headerRendererList.add(headerRenderer);
			gridColumnList.add(newGridColumn);
		}
	}

	// 사용자에게 row 추가에 대한 confirm 요구
	protected boolean isWantedAddRow() {
		// Returns false without asking when adding rows is turned off; otherwise asks with a
		// Yes/No dialog.
		if (isCanAddRow == false) {
			return false;
		} else {
			return MessageDialog.openQuestion(grid.getShell(), "Question", "Do you want to add new row?");
		}
	}

	public void AfterEdit() {

	}

	/**
	 * Indices above colCount are clamped to colCount. Index 0 turns the colspan flag off on its
	 * renderer and any higher index turns it on; the renderer is then set on its column again.
	 */
	public void SetPrevColspan(int columnIndex) {
		int index;
		if (colCount < columnIndex) {
			index = colCount;
		} else {
			index = columnIndex;
		}

		if (index <= 0) {
			headerRendererList.get(index).setUseHeaderColspan(false);
		} else {
			headerRendererList.get(index).setUseHeaderColspan(true);
		}

		gridColumnList.get(index).setHeaderRenderer(
				headerRendererList.get(index));
	}

	public int getVerticalScrollBarWidth() {
		return verticalScrollBarWidth;
	}

	public TextCellEditor getEditText() {
		return textCellEditor;
	}

	/**
	 * Returns the array the editor keeps writing to, so later edits change what the caller holds.
	 */
	public String[] LastEditValue() {
		return lastEdit;
	}

	/**
	 * Editing supports are chosen in setTitleWidth, so set this first; later changes still affect
	 * where focus moves.
	 */
	public void setNoEditCell(int[] cells) {
		noEditCells = cells;
	}

	public int[] getNoEditCell() {
		return noEditCells;
	}

	private boolean isNoEditCell(int i) {
		boolean tempBool = false;
		for (int j = 0; j < noEditCells.length; j++) {
			if (noEditCells[j] == i) {
				tempBool = true;
				break;
			}
		}
		return tempBool;
	}

	/**
	 * Unlike the focus-loss reset, this leaves slot [4] unchanged.
	 */
	public void defaultLastEdit(){
		lastEdit[0] = "-1";
		lastEdit[1] = "-1";
		lastEdit[2] = "-1";
		lastEdit[3] = "-1";
	}
	
	// Focus move to next
	// toright = true, toright : next column
	public void FocusNext(boolean toRight) {
		// Moves one column right. From the last grid column, it wraps to the first data column of
		// the next row (past the check column) unless the current row is the last one.
		if (toRight) {
			int i = 0;
			if (isUseCheckBox) {
				i = 1;
			}
			if (grid.getCellSelection()[0].x < grid.getColumnCount() - 1) {
				grid.setCellSelection(new Point(
						grid.getCellSelection()[0].x + 1,
						grid.getCellSelection()[0].y));
				grid.setFocusItem(grid.getSelection()[0]);
			}
			// move sub last column to next row first column
			else if (grid.getCellSelection()[0].x == grid.getColumnCount() - 1) {
				if (grid.getItemCount() - 1 != grid.getCellSelection()[0].y) {
					grid.setCellSelection(new Point(0 + i, grid
							.getCellSelection()[0].y + 1));
					grid.setFocusItem(grid.getSelection()[0]);
					if (grid.getSelectionIndex() - grid.getTopIndex() > 5)
						grid.setTopIndex(grid.getTopIndex() + 1);
				}
			} else {
				// moved last row
				if (grid.getItemCount() - 1 != grid.getCellSelection()[0].y) {
					grid.setCellSelection(new Point(grid.getCellSelection()[0].x,
							grid.getCellSelection()[0].y + 1));
					grid.setFocusItem(grid.getSelection()[0]);
				}
				if (grid.getSelectionIndex() - grid.getTopIndex() > 5)
					grid.setTopIndex(grid.getTopIndex() + 1);
			}
		}
	}

	// check all row( Y/N Check)
	public void checkRow() {
		// If any row is not "Y" every row becomes "Y"; if all rows are already "Y" they all become
		// "N". An empty grid is left unchanged.
		boolean toYes = false;
		for (int i = 0; i < grid.getItemCount(); i++) {
			if (!"Y".equals(grid.getItem(i).getText(grid.getColumnCount() - 1))) {
				toYes = true;
				break;
			}
		}
		if (toYes) {
			for (int i = 0; i < grid.getItemCount(); i++) {
				grid.getItem(i).setText(grid.getColumnCount() - 1, "Y");
				grid.getItem(i).setImage(
						0,
						ResourceManager.getPluginImage("com.evratia.client.define",
								"icons/check_box_01.png"));
			}
		} else {
			for (int i = 0; i < grid.getItemCount(); i++) {
				grid.getItem(i).setText(grid.getColumnCount() - 1, "N");
				grid.getItem(i).setImage(
						0,
						ResourceManager.getPluginImage("com.evratia.client.define",
								"icons/check_box_00.png"));
			}
		}
	}

	/**
	 * Indexed by data column like columnWidths; call after setTitleWidth, which replaces this
	 * array.
	 */
	public void setVerifyStrings(String[] verifyTexts) {
		verifyStrings = verifyTexts;
	}

	/**
	 * Commas stay for numAlpha, where they are allowed characters, and for columns without a
	 * pattern. Example: "1,234" with numInt becomes "1234".
	 */
	private String removeComma(String targetText, String verify) {
		String temp = targetText;
		if (!verify.equals("") && !verify.equals(numAlpha)) {
			temp = StringUtils.remove(temp, ",");
		}
		return temp;
	}

	/** Verify pattern of a column of signed decimal numbers. */
	public String doubleContext = numFloat;

	/**
	 * Parses by pattern: "1,5" with numFloatPosi is 15 and valid, "3" fails numFloatNeg, empty
	 * text or an int overflow fails the numeric patterns, and any other pattern is always valid.
	 */
	public boolean isValidCheck(String targetString, String verify) {
		String targetText = removeComma(targetString, verify);
		float k = 0f;
		int i = 0;
		boolean isValid = true;
		if (targetText.length() >= 0) {
			if (verify.equals(numFloat)) {
				try {
					k = Float.parseFloat(targetText);
				} catch (NumberFormatException ex) {
					isValid = false;
				}
			} else if (verify.equals(numFloatPosi)) {
				try {
					k = Float.parseFloat(targetText);
				} catch (NumberFormatException ex) {
					isValid = false;
				}
				if (isValid && k < 0) {
					isValid = false;
				}
			} else if (verify.equals(numFloatNeg)) {
				try {
					k = Float.parseFloat(targetText);
				} catch (NumberFormatException ex) {
					isValid = false;
				}
				if (isValid && k > 0) {
					isValid = false;
				}
			} else if (verify.equals(numInt)) {
				try {
					i = Integer.valueOf(targetText);
				} catch (NumberFormatException ex) {
					isValid = false;
				}
			} else if (verify.equals(numIntPosi)) {
				try {
					i = Integer.valueOf(targetText);
				} catch (NumberFormatException ex) {
					isValid = false;
				}
				if (isValid && i < 0) {
					isValid = false;
				}
			}
		} else {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Passing true allows rows to be added; false makes isWantedAddRow return false without
	 * asking.
	 */
	public void setCantAddRow(boolean isCanAddRow) {
		this.isCanAddRow = isCanAddRow;
	}

	public boolean isCanAddRow() {
		return isCanAddRow;
	}

	public ContentConverter getContent(){
		return content;
	}
}
