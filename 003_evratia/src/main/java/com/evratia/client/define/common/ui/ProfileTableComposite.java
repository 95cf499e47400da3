/*
 * Wraps a ProfileGridTableViewer and its Grid in a white single-column composite and adds
 * spreadsheet-style editing on top of it. A selection listener stores the top-left and
 * bottom-right selected cells in spMouse and epMouse. A key listener uses that rectangle for copy,
 * paste and delete, and paste and delete write through the ContentConverter taken from the viewer
 * in setInput. setInput must therefore run before those keys are used. Pasted cells are also
 * pushed to the view given to setSyncView, if any. Import and export to CSV or Excel go to
 * FileConverter with the viewer.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.ContentConverter;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.util.FileConverter;
import com.evratia.client.define.view.AbstractView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.read.biff.BiffException;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * 自定义表格类
 *
 */
public class ProfileTableComposite extends Composite {

	public Grid getGrid() {
		return grid;
	}

	public ContentConverter getContent() {
		return content;
	}

	public ProfileGridTableViewer GetTableViewer() {
		return tableViewer;
	}

	/*
	 * 键盘复制的用的
	 */
	private final char CTRL_C = 0x03;
	/**
	 * ASCII control codes delivered as KeyEvent.character: 0x03 comes with Ctrl+C, 0x16 with
	 * Ctrl+V and 0x7F with Delete.
	 */
	private final char CTRL_V = 0x16;
	private final char  DEL =  (char)0x7F;

	private AbstractView view;
	private ProfileGridTableViewer tableViewer;
	private Grid grid;
	/**
	 * Start and end corners of the cell selection, with x as the column and y as the row; copy and
	 * delete walk the rectangle between them.
	 */
	private Point spMouse;
	private Point epMouse;
	private Point mvMouse;
	/**
	 * The list last passed to setInput; getData returns it.
	 */
	private ArrayList list;
	private ContentConverter content;
	/**
	 * Passed to every ProfileGridTableViewer built here; empty unless a constructor supplies it.
	 */
	private int[] noVerifyCells = {};

	public ProfileTableComposite(Composite parent, int style,
			boolean useCheckBox) {
		super(parent, style);
		super.setBackground(ResourceColor.WHITE);
		setLayout(new GridLayout(1, false));
		createTableViewer(useCheckBox);
	}

	public ProfileTableComposite(Composite parent, int style, boolean useCheckBox,int[] noVerifyCells) {
		super(parent, style);
		super.setBackground(ResourceColor.WHITE);
		setLayout(new GridLayout(1, false));
		this.noVerifyCells = noVerifyCells;
		createTableViewer(useCheckBox);
	}

	public ProfileTableComposite(Composite parent, int style,
			boolean useCheckBox,int[] noVerifyCells, int gridHeight) {
		super(parent, style);
		super.setBackground(ResourceColor.WHITE);
		setLayout(new GridLayout(1, false));
		this.noVerifyCells = noVerifyCells;
		createTableViewer(useCheckBox ,gridHeight);
	}
	public String[] getTitles() {
		return tableViewer.getHeaderTitles();
	}

	public void setTitles(String[] titles) {
		tableViewer.setTitleColumns(titles);
	}

	public ProfileTableComposite(Composite parent, int style,
			boolean useCheckBox, boolean isUseComparator) {
		super(parent, style);
		super.setBackground(ResourceColor.WHITE);
		setLayout(new GridLayout(1, false));
		createTableViewer(useCheckBox);
	}

	public ProfileTableComposite(Composite parent, int style) {
		super(parent, style);
		super.setBackground(ResourceColor.WHITE);
		setLayout(new GridLayout(1, false));
		createTableViewer(false);
	}

	public void setContentProvider(ArrayContentProvider arrayContentProvider) {
		tableViewer.setContentProvider(arrayContentProvider);
	}

	private void createTableViewer(boolean useCheckBox) {
		tableViewer = new ProfileGridTableViewer(this, SWT.BORDER | SWT.V_SCROLL,
				useCheckBox, noVerifyCells);
		grid = tableViewer.getGrid();
		GridData gd_grid = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1);
		// Fixed grid height for these constructors; the gridHeight variant takes it from the
		// caller instead.
		gd_grid.heightHint = 430;
		grid.setLayoutData(gd_grid);
		spMouse = new Point(0, 0);
		epMouse = new Point(0, 0);
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				spMouse.x = ((Grid) e.widget).getCellSelection()[0].x;
				spMouse.y = ((Grid) e.widget).getCellSelection()[0].y;
				// Reads the first and last entries of the cell selection as the rectangle corners.
				// Column 0 holds the row index, so it is moved to column 1 and never enters copy
				// or delete.
				if (spMouse.x == 0) {// 选择的是index字段
					spMouse.x = 1;
				}
				// 选择的是最后的一个单元格子，那么说明是多选多个单元格
				// 得到最后选择的单元格位置信息
				int eIndex = ((Grid) e.widget).getCellSelectionCount() - 1;
				epMouse.x = ((Grid) e.widget).getCellSelection()[eIndex].x;
				epMouse.y = ((Grid) e.widget).getCellSelection()[eIndex].y;
				if (epMouse.x == 0) {
					epMouse.x = 1;
				}
				// 表格是多选状态，但是当前选择了checkbox那栏，那么，只选择当前行
				if (((Grid) e.widget).getCellSelection()[0].x == 0
						&& spMouse.x == epMouse.x && spMouse.y == epMouse.y) {
					grid.setSelectionEnabled(true);
					grid.select(spMouse.y);
					grid.setSelectionEnabled(false);
				}
			}
		});

		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// A single digit, '.' or '-' passes through to the grid. Any other character is
				// consumed with doit false and sets Activator.isModified, even when it triggers no
				// copy, paste or delete.
				if (String.valueOf(e.character).matches("\\d{1}") || ".".equals(String.valueOf(e.character)) || "-".equals(String.valueOf(e.character))) {

				} else {
					if (CTRL_V == e.character) {
						editPaste();
					} else if (CTRL_C == e.character) {
						editCopy();
					} else if (DEL == e.character) {
						doDelete();
					}
					Activator.isModified = true;
					e.doit = false;
				}
			}
		});
	}

	private void createTableViewer(boolean useCheckBox, int gridHeight) {
		tableViewer = new ProfileGridTableViewer(this, SWT.BORDER | SWT.V_SCROLL,
				useCheckBox, noVerifyCells);
		grid = tableViewer.getGrid();
		GridData gd_grid = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1);
		gd_grid.heightHint = gridHeight;
		grid.setLayoutData(gd_grid);
		spMouse = new Point(0, 0);
		epMouse = new Point(0, 0);

		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				gridWidgetSelected(e);
			}
		});
		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (String.valueOf(e.character).matches("\\d{1}") || ".".equals(String.valueOf(e.character)) || "-".equals(String.valueOf(e.character))) {

				} else {
					// 系统快捷键的效果
					if (CTRL_V == e.character) {
						editPaste();
					} else if (CTRL_C == e.character) {
						editCopy();
					} else if (DEL == e.character) {
						doDelete();
					}
					Activator.isModified = true;
					e.doit = false;
				}
			}
		});
	}


	/**
	 * Same corner logic as the inline listener in the one-argument createTableViewer, exposed so
	 * other code can run it.
	 */
	public void gridWidgetSelected(SelectionEvent e){
			spMouse.x = ((Grid) e.widget).getCellSelection()[0].x;
			spMouse.y = ((Grid) e.widget).getCellSelection()[0].y;
			if (spMouse.x == 0) {// 选择的是index字段
				spMouse.x = 1;
			}
			// 选择的是最后的一个单元格子，那么说明是多选多个单元格
			// 得到最后选择的单元格位置信息
			int eIndex = ((Grid) e.widget).getCellSelectionCount() - 1;
			epMouse.x = ((Grid) e.widget).getCellSelection()[eIndex].x;
			epMouse.y = ((Grid) e.widget).getCellSelection()[eIndex].y;
			if (epMouse.x == 0) {
				epMouse.x = 1;
			}
			// 表格是多选状态，但是当前选择了checkbox那栏，那么，只选择当前行
			if (((Grid) e.widget).getCellSelection()[0].x == 0
					&& spMouse.x == epMouse.x && spMouse.y == epMouse.y) {
				grid.setSelectionEnabled(true);
				grid.select(spMouse.y);
				grid.setSelectionEnabled(false);
			}

	}
	public void setLabelProvider(ProfileLabelProvider labelProvider) {
		tableViewer.setLabelProvider(labelProvider);
	}

	public ArrayList setInput(ArrayList list) {
		this.list = list;
		tableViewer.setInput(list);
		content = tableViewer.getContent();

		return this.list;
	}
	public void setInput(ArrayList list , int kind) {
		this.list = list;
		tableViewer.setInput(list, kind);
		content = tableViewer.getContent();
	}

	/**
	 * Overrides Widget.getData() to return the setInput list (null before setInput) instead of
	 * widget data.
	 */
	@Override
	public ArrayList getData() {
		return list;
	}

	public void setTableColumn(String[] columnProperties, int[] columnWidth) {
		tableViewer.setTitleWidth(columnWidth);
		tableViewer.setTitleColumns(columnProperties);
	}

	public void setTableColumn(String[] columnProperties, int[] columnWidth,
			int[] style) {
		tableViewer.setTitleWidth(columnWidth);
		tableViewer.setTitleColumns(columnProperties);
		tableViewer.setColumnsAlign(style);
	}

	/**
	 * 将列表信息导入到Excel文件中
	 *
	 * @throws IOException
	 */
	public void convertExcel(String filePath, String sheetName)
			throws IOException {
		FileConverter.convertTableToExcel(tableViewer, filePath, sheetName);
	}

	/**
	 * 将列表信息导入到CSV文件中
	 *
	 * @throws IOException
	 */
	public void convertCSV(String filePath) throws IOException {
		FileConverter.convertTableToCSV(tableViewer, filePath);
	}

	/**
	 * 将CSV文件信息导入到列表中
	 *
	 * @throws IOException
	 */
	public ArrayList ImportCSV(String filePath) throws IOException {

		return FileConverter.CSVtoGrid(tableViewer, filePath);
	}

	/**
	 * 将excel文件信息导入到列表中
	 *
	 * @throws BiffException
	 *
	 * @throws IOException
	 */
	public ArrayList ImportExcel(String filePath, String sheetName)
			throws IOException, BiffException {

		return FileConverter.ExceltoGrid(tableViewer, filePath, sheetName);
	}

	/**
	 * 清除所有数据行信息
	 */
	public void removeItems() {
		tableViewer.getGrid().removeAll();
	}

	/**
	 * 清除所有列信息(不包括listIndex列)
	 */
	public void removeColumns() {
		// Runs from the last column down to 1 so each index stays valid after the dispose before
		// it. Column 0, the index column, is kept.
		for (int i = tableViewer.getGrid().getColumnCount() - 1; i > 0; i--) {
			tableViewer.getGrid().getColumn(i).dispose();
		}
	}

	/**
	 * 设置表格listIndex列的数据信息
	 */
	public void setIndexNumber() {
		for (int i = 0; i < grid.getItemCount(); i++) {
			// Writes 1-based numbers, so row 0 shows "1".
			grid.getItem(i).setText(0, String.valueOf(i + 1));
		}
	}


	/**
	 * 返回表格最后所选择的单元格所在的行
	 * @return
	 */
	public int getSelectionIndex() {
		return epMouse.y;
	}

	public ArrayList getSelectionIndexes(){
		ArrayList collection = new ArrayList( );
		// Walks rows from last to first, so checked rows 1 and 4 give [4, 1]. Removing rows in
		// that order leaves the remaining indices valid.
		for( int i = grid.getItemCount( ) - 1; i >= 0; i-- )
		{
			if( grid.getItem( i ).getChecked() )
			{
				collection.add( i );
			}
		}
		return collection;
	}

	private void editCopy() {
		Clipboard cb = new Clipboard(null);
		Transfer[] transfer = new Transfer[] { TextTransfer.getInstance() };
		String[] data = new String[] { getSelectionString4Transfer() };

		try {
			// An empty selection string leaves the clipboard untouched; the clipboard is disposed
			// in either case.
			if (data[0].length() > 0) {
				cb.setContents(data, transfer);
			}
		} finally {
			cb.dispose();
		}
	}

	private void editPaste() {
		Clipboard cb = new Clipboard(null);
		String cbData = (String) cb.getContents(TextTransfer.getInstance());
		if (cbData != null) {

			doPaste(cbData);
		}
		cb.dispose();
	}

	private void doPaste(String cbData) {

		// 对粘贴的内容进行清洗，去掉\n，按\r拆分行
		cbData = cbData.replace(String.valueOf('\n'), "");
		String[] cntrs = cbData.split(String.valueOf('\r'));

		pasteAction(cntrs);
	}

	private void pasteAction(String[] cntrs) {

		ArrayList<Point> items = new ArrayList<Point>(10);
		int stRowIdx = grid.getSelectionIndex();
		// The paste starts at the selected row and at the column of the first selected cell.
		int stColIdx = grid.getCellSelection()[0].x;

		if (grid.getSelectionIndices().length > 0) {
			// The active workbench part is cast to AbstractView so rows can be added through its
			// addTableItemAction.
			AbstractView currentView = (AbstractView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
			int firstIdx = grid.getSelectionIndices()[0];
			int pasteIdx = cntrs.length - 1;
			int lastRowIdx = grid.getItemCount() - 1;
			// Adds rows when the paste would run past the end. With the first selected row 8,
			// three pasted lines and last row 9: 8 + 2 - 9 = 1 row added.
			if (firstIdx + pasteIdx > lastRowIdx) {
				int count = firstIdx + pasteIdx - lastRowIdx;

				for (int i = 0; i < count; i++) {
					currentView.addTableItemAction();
				}
			}
		}

		int i = 0, j = 0;
		// The paste block repeats to fill the selected rows. Six selected rows and two lines give
		// three passes, with pass k starting at row stRowIdx + 2k. A larger block than the
		// selection still pastes once.
		int loopCount = grid.getSelectionIndices().length/cntrs.length;

		if (loopCount < 1) {
			loopCount = 1;
		}

		for (int k = 0; k < loopCount; k++) {

			for (i = 0; i < cntrs.length; i++) {
				String[] value = cntrs[i].split(String.valueOf('\t'));

				for (j = 0; j < value.length; j++) {
					int rowIdx = stRowIdx + i + k * cntrs.length;
					// Commas are removed before conversion, so "1,234" is stored as "1234". Each
					// cell goes to the ContentConverter first, then to the sync view.
					content.convertObject(rowIdx, stColIdx + j, value[j]
							.replace(",", ""));
					items.add(new Point(stColIdx + j, rowIdx));

					executeSync(rowIdx, stColIdx + j, value[j]
							.replace(",", ""));
				}
			}

		}

		Point[] gridItems = new Point[items.size()];

		for (int k = 0; k < items.size(); k++) {
			gridItems[k] = items.get(k);
		}

		// The refresh makes the grid show the converted values, and the pasted cells become the
		// new selection.
		tableViewer.refresh();
		grid.setCellSelection(gridItems);
	}

	private void executeSync(int rowIdx, int colIdx, String value) {
		// Does nothing until setSyncView has supplied a view.
		if (view == null) {
			return;
		} else {
			view.syncGridToMemory(rowIdx, colIdx, value);
		}
	}

	private void doDelete() {
		int[] editCell = tableViewer.getNoEditCell();
		List<Integer> aEditCell = new ArrayList<Integer>();
		for (int x = 0; x < editCell.length; x++) {
			aEditCell.add(editCell[x]);
		}
		// Only the end column of the rectangle is checked against the viewer's non-editable cells.
		// If it is free, every cell from spMouse to epMouse is set to "" through the
		// ContentConverter.
		if(!aEditCell.contains(epMouse.x)){
			for (int i = spMouse.y; i <= epMouse.y; i++) {
				for (int j = spMouse.x; j <= epMouse.x; j++) {
					content.convertObject(i, j, "");
				}
			}
			tableViewer.refresh();
		}
	}

	/**
	 * 将所选单元格的内容拼成文本，列之间用\t，行之间用\r分隔
	 */
	private String getSelectionString4Transfer() {
		String selectionString = "";

		// Uses the same separators doPaste splits on, so a copied block pastes back with the same
		// shape. A 2x2 block gives "a\tb\rc\td".
		for (int i = spMouse.y; i <= epMouse.y; i++) {
			GridItem item = grid.getItem(i);
			for (int j = spMouse.x; j <= epMouse.x; j++) {
				selectionString += item.getText(j);
				if (j != epMouse.x){
					selectionString += '\t';
				}
			}

			if (i != epMouse.y){
				selectionString += '\r';
			}
		}
		return selectionString;
	}

	public void setSyncView(AbstractView view) {
		// A null argument is ignored, so a view once set stays in place.
		if (view != null) {
			this.view = view;
		}
	}

	class ContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// Returns the elements of an ArrayList input as an array, and null for any other
			// input.
			if (inputElement instanceof ArrayList) {
				return ((ArrayList) inputElement).toArray();
			}
			return null;

		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
