/*
 * Wraps a Nebula Grid viewer in a one-column composite and adds spreadsheet-style keyboard editing
 * to it. The selection listener records the first and last cells of each cell selection in spMouse
 * and epMouse. Ctrl+C copies that block as tab- and CR-separated text, Delete blanks it, and
 * Ctrl+V writes clipboard text into the backing list starting at the current grid selection. Paste
 * and delete go through the ContentConverter made by setInput, so setInput must run before either
 * key is used.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.stability.ContentConverter;

import java.io.IOException;
import java.util.ArrayList;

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

public class ProfileTableComposite extends Composite
{
	public Grid getGrid() {
		return grid;
	}


	public ProfileGridTableViewer GetTableViewer() {
		return tableViewer;
	}

	/**
	 * Control characters SWT reports in KeyEvent.character for Ctrl+C (0x03), Ctrl+V (0x16) and
	 * the Delete key (0x7f).
	 */
	private final char CTRL_C = 0x03;
	private final char CTRL_V = 0x16;
	private final char DEL = 0x7f;
	
	private ProfileGridTableViewer tableViewer;
	private Grid grid;
	

	/**
	 * Corners of the last cell selection (x = column, y = row), taken from its first and last
	 * entries; copy and delete loop from spMouse up to epMouse inclusive, so a block whose last
	 * cell lies above or left of its first yields nothing.
	 */
	private Point spMouse;
	private Point epMouse;

	

	/**
	 * Same list instance given to the viewer and the ContentConverter, so converter writes show up
	 * after tableViewer.refresh().
	 */
	private ArrayList list;
	private ContentConverter content;
	
	/**
	 * 테이블 셀에 check box 표시
	 * 
	 * @param parent
	 * @param style
	 */
	public ProfileTableComposite(Composite parent, int style, boolean useCheckBox)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		createTableViewer(useCheckBox);
	}

	public String[] getTitles() {
		return this.tableViewer.getHeaderTitles();
	}
	
	
	public void setTitles(String[] titles) {
		this.tableViewer.setTitleColumns(titles);
	}
	
	/**
	 * 테이블 셀에 check box 미표시
	 * 
	 * @param parent
	 * @param style
	 */
	public ProfileTableComposite(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		createTableViewer(false);
	}

	public void setContentProvider(ArrayContentProvider arrayContentProvider) {
		tableViewer.setContentProvider(arrayContentProvider);
	}

	private void createTableViewer(boolean useCheckBox)
	{

		tableViewer = new ProfileGridTableViewer(this, SWT.BORDER | SWT.V_SCROLL, useCheckBox);
		grid = tableViewer.getGrid();

		// Fixed 400-pixel height with no grabbing, so the grid does not stretch with the
		// composite.
		GridData gd_grid = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_grid.heightHint = 400;
		grid.setLayoutData(gd_grid);

		spMouse = new Point(0, 0);
		epMouse = new Point(0, 0);
		
		
		grid.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				spMouse.x = ((Grid) e.widget).getCellSelection()[0].x;
				spMouse.y = ((Grid) e.widget).getCellSelection()[0].y;

				// Column 0 is raised to 1, so the block never starts or ends in column 0 (which
				// setIndexNumber fills with row numbers).
				if (spMouse.x == 0)
					spMouse.x = 1;

				// Index of the last selected cell, used as the block's end corner.
				int eIndex = ((Grid) e.widget).getCellSelectionCount() - 1;

				epMouse.x = ((Grid) e.widget).getCellSelection()[eIndex].x;
				epMouse.y = ((Grid) e.widget).getCellSelection()[eIndex].y;

				if (epMouse.x == 0)
					epMouse.x = 1;

				// 라인 전체 선택
				if (((Grid) e.widget).getCellSelection()[0].x == 0 && spMouse.x == epMouse.x && spMouse.y == epMouse.y)
				{
					grid.setSelectionEnabled(true);
					grid.select(spMouse.y);
					grid.setSelectionEnabled(false);
				}
			}

		});

		grid.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
			
				// Digits, '.' and '-' return before doit is cleared, so the grid keeps its default
				// handling for them.
				if (((String.valueOf(e.character)).matches("\\d{1}")) ||
						(".".equals(String.valueOf(e.character))) ||
						"-".equals(String.valueOf(e.character))
						)
				{
					return;
				}

				if (CTRL_V == e.character)
				{
					editPaste();
				}
				else if (CTRL_C == e.character)
				{
					editCopy();
				}
				else if (DEL == e.character)
				{
					doDelete();
				}

				// Every other key, whether or not it matched a shortcut, is blocked from default
				// processing.
				e.doit = false;
			}
		});

	}

	public void setLabelProvider(ProfileLabelProvider labelProvider)
	{
		tableViewer.setLabelProvider(labelProvider);
	}

	/**
	 * Replaces the list, resets the viewer input and builds a fresh converter over it; returns the
	 * same list passed in.
	 */
	public ArrayList setInput(ArrayList list)
	{
		this.list = list;
		tableViewer.setInput(this.list);
		content = new ContentConverter(this.list);
		return this.list;
	}

	/**
	 * Same as the one-argument setInput, but passes kind to the converter and returns nothing.
	 */
	public void setInput(ArrayList list, int kind)
	{
		this.list = list;
		tableViewer.setInput(this.list);
		content = new ContentConverter(this.list, kind);
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getData()
	{
		return this.list;
	}

	public void setTableColumn(String[] columnProperties, int[] columnWidth)
	{
		tableViewer.setTitleWidth(columnWidth);
		tableViewer.setTitleColumns(columnProperties);
	}

	public void setTableColumn(String[] columnProperties, int[] columnWidth, int[] style)
	{
		tableViewer.setTitleWidth(columnWidth);
		tableViewer.setTitleColumns(columnProperties);
		tableViewer.setColumnsAlign(style);
	}

	public void convertExcel(String filePath, String sheetName) throws IOException
	{
	}

	public void convertCSV(String filePath) throws IOException
	{
	}

	public void removeItems()
	{
		grid.clearAll(true);
	}
	
	/**
	 * 인덱스 번호
	 */
	public void setIndexNumber()
	{
		for (int i = 0; i < grid.getItemCount(); i++)
		{
			// Row numbers are 1-based: item 0 shows "1".
			grid.getItem(i).setText(0, String.valueOf(i+1));
		}
	}

	public int getSelectionIndex()
	{
		// This returns the last selected row, not the grid's own selection index.
		return epMouse.y;
	}

	
	/**
	 * return checked items
	 * @return ArrayList of Objects
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getSelectionIndices()
	{
		// Despite the name, returns the data objects of checked items in top-to-bottom order, not
		// their indices.
		ArrayList collection = new ArrayList();
		for (int i = 0; i < grid.getItemCount(); i++)
		{
			if (grid.getItem(i).getChecked())
			{
				collection.add(grid.getItem(i).getData());
			}
		}

		return collection;
	}

	/**
	 * return indexes of checked items, last item first
	 * @return ArrayList of Integers
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getSelectionIndexes()
	{
		ArrayList collection = new ArrayList();
		// Walking from the bottom gives descending indexes, so a caller can remove rows by them in
		// order without earlier removals shifting later ones.
		for (int i = grid.getItemCount() - 1; i >= 0; i--)
		{
			if (grid.getItem(i).getChecked())
			{
				collection.add(i);
			}
		}

		return collection;
	}

	/**
	 * Returns the elements of an ArrayList input as an array, and null for any other input.
	 */
	class ContentProvider implements IStructuredContentProvider
	{
		@Override
		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof ArrayList)
			{
				ArrayList e = (ArrayList) inputElement;
				return e.toArray();
			}
			return null;
		}

		@Override
		public void dispose()
		{

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	private void editCopy()
	{
		Clipboard cb = new Clipboard(null);
		Transfer[] transfer = new Transfer[]
		{ TextTransfer.getInstance() };
		String[] data = new String[]
		{ getSelectionString4Transfer() };
		cb.setContents(data, transfer);

		// The clipboard is disposed after each copy or paste to release its native resources.
		cb.dispose();
	}

	private void editPaste()
	{
		Clipboard cb = new Clipboard(null);
		String cbData = (String) cb.getContents(TextTransfer.getInstance());

		if (cbData != null)
		{
			doPaste(cbData);
		}
		cb.dispose();
	}

	/**
	 * Paste 수행
	 * 
	 * @param cbData
	 *            : Clipboard로 부터 입력받은 데이터
	 */
	private void doPaste(String cbData)
	{
		// Dropping '\n' and splitting on '\r' turns CRLF or CR line ends into rows; e.g.
		// "1\t2\r\n3\t4" becomes rows "1\t2" and "3\t4", which with the selection at row 5, column
		// 2 writes (5,2)=1, (5,3)=2, (6,2)=3, (6,3)=4.
		cbData = cbData.replace(String.valueOf('\n'), "");

		String[] cntrs = cbData.split(String.valueOf('\r'));

		// The paste origin comes from the grid's own selection, not from spMouse.
		int stRowIdx = this.grid.getSelectionIndex(); // 선택된 list에 Row Index.
		int stColIdx = this.grid.getCellSelection()[0].x; // 선택된 list에 Col Index.

		for (int i = 0; i < cntrs.length; i++)
		{
			String[] value = cntrs[i].split(String.valueOf('\t'));

			for (int j = 0; j < value.length; j++)
			{

				// Commas are stripped from each value, so "1,234" is written as "1234".
				this.content.converObject(stRowIdx + i, stColIdx + j, value[j].replace(",", ""));

			}

		}

		this.tableViewer.refresh();
	}

	/**
	 * Delete 수행
	 */
	private void doDelete()
	{

		// Writes an empty string into every cell of the recorded block, both corners included.
		for (int i = spMouse.y; i <= epMouse.y; i++)
		{
			for (int j = spMouse.x; j <= epMouse.x; j++)
			{
				this.content.converObject(i, j, "");
			}
		}

		this.tableViewer.refresh();
	}

	/**
	 * selection 한 String 값을 Tab으로 구분한 데이터를 리턴한다.
	 * 
	 * @return selection 한 String 값을 Tab으로 구분한 데이터
	 */
	private String getSelectionString4Transfer()
	{
		// Cells are joined with tabs and rows with '\r', without trailing separators; a 2x2 block
		// of a, b / c, d gives "a\tb\rc\td".
		String selectionString = "";

		for (int i = spMouse.y; i <= epMouse.y; i++)
		{
			GridItem item = grid.getItem(i);
			for (int j = spMouse.x; j <= epMouse.x; j++)
			{
				selectionString += item.getText(j);

				if (j == epMouse.x)
				{
					continue;
				}
				selectionString += "\t";
			}

			if (i == epMouse.y)
			{
				continue;
			}

			selectionString += "\r";
		}

		return selectionString;
	}

}
