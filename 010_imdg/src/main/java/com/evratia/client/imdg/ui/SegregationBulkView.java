/*
 * Builds a read-only Eclipse view that shows a fixed, colour-coded segregation matrix between bulk
 * cargo classes and dangerous-goods classes, with a legend underneath. All content is created
 * once, in createPartControl. The widget tree is a ScrolledComposite holding a GridLayout column
 * of two parts: a table whose rows are added directly as TableItems, and a stack of legend labels.
 * Each cell's colour follows its code: 4 red, 3 orange, 2 yellow, 1 green and x blue, with white
 * text on green and blue. setFocus relies on the table field that createPartControl assigns.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Only createPartControl and setFocus are overridden; all layout, data and colouring are
 * hard-coded in createPartControl.
 */
public class SegregationBulkView extends AbstractParentView {

	/**
	 * Assigned from the TableViewer in createPartControl and read by setFocus, so setFocus needs
	 * createPartControl to have run first.
	 */
	private Table table;

    /**
     * Colours are fetched once, when the instance is created, and reused for every cell of every
     * row; White is used only as a text colour, over the Blue and Green backgrounds.
     */
    private Color White = SWTResourceManager.getColor(255, 255, 255);
    
	private Color Yellow = SWTResourceManager.getColor(255, 255, 0);
	
    private Color Red = SWTResourceManager.getColor(255, 0, 0);
    /**
     * Orange marks code 3 cells and is the only non-primary mix among the backgrounds.
     */
    private Color Orange = SWTResourceManager.getColor(255, 147, 38);
    private Color Blue = SWTResourceManager.getColor(0, 128, 255);
    private Color Green = SWTResourceManager.getColor(0, 128, 0);
    /**
     * ID equals the class's fully qualified name.
     */
    public static final String ID = "com.evratia.client.imdg.ui.SegregationBulkView";
    public static final String HEAD = "Bulk and DG";
    
    
	@Override
	public void createPartControl(Composite parent) {
		// The FillLayout makes the single ScrolledComposite child take the whole area of the part.
		parent.setLayout(new FillLayout());
        // Scroll bars appear when the part is smaller than the packed content, which is at least
        // the 785 x 433 hint given below.
        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        parentComp.setLayout(new FillLayout());
        
        parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
        // childComp is the scrolled content; it is never resized by the ScrolledComposite, so its
        // size comes only from the pack() call at the end.
        Composite childComp = new Composite(parentComp, SWT.NONE);
        childComp.setBackground(ResourceManager.getColor(255, 255, 255));
        childComp.setLayout(new GridLayout());

		final Composite composite_total = new Composite(childComp, SWT.NONE);
		composite_total.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_total.setLayout(new GridLayout(1, false));
		
		final GridData gd_composite_total = new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1);
		// These hints fix the preferred size of the area that holds the table and legend, so
		// pack() sizes childComp around 785 x 433 plus GridLayout margins, not around the table's
		// natural size.
		gd_composite_total.heightHint = 433;
		gd_composite_total.widthHint = 785;
		composite_total.setLayoutData(gd_composite_total);

		final Composite composite_table = new Composite(composite_total, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		final FillLayout fillLayout_1 = new FillLayout(SWT.HORIZONTAL);
		composite_table.setLayout(fillLayout_1);
		// SWT.LEFT/SWT.TOP alignment keeps the table at its own preferred width (the column
		// widths) instead of stretching it across the 785-pixel area.
		composite_table.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1));

		// The TableViewer is used only to create the Table; no content provider or input is set,
		// so rows are plain TableItems added by hand below.
		final TableViewer tableViewer = new TableViewer(composite_table, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table = tableViewer.getTable();
		table.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		// This zero-width column takes index 0 in every row. The visible columns therefore start
		// at index 1 (class name), and indices 2 to 21 hold the twenty class columns, which is why
		// every text array below begins with an empty string.
		TableColumn headerColumn_E =new TableColumn(table, SWT.RIGHT);
		headerColumn_E.setWidth(0);
		
		// 50 pixels for the row label column, wide enough for the longest label, MHB.
		final TableColumn headerColumn = new TableColumn(table, SWT.CENTER);
		headerColumn.setWidth(50);

		// Each of the twenty class columns is 35 pixels, so the table is 0 + 50 + 20 × 35 = 750
		// pixels wide, inside the 785-pixel width hint.
		final TableColumn dg11Column = new TableColumn(table, SWT.CENTER);
		dg11Column.setWidth(35);
		
		final TableColumn dg12Column = new TableColumn(table, SWT.CENTER);
		dg12Column.setWidth(35);
		
		final TableColumn dg15Column = new TableColumn(table, SWT.CENTER);
		dg15Column.setWidth(35);
		
		// Columns are created in the order 1.1, 1.2, 1.5, 1.3, 1.6, 1.4, so 1.5 sits at index 4
		// and 1.3 at index 5. Every row's text and colour indices must follow this creation order,
		// not numeric order.
		final TableColumn dg13Column = new TableColumn(table, SWT.CENTER);
		dg13Column.setWidth(35);
		
		final TableColumn dg16Column = new TableColumn(table, SWT.CENTER);
		dg16Column.setWidth(35);
		
		final TableColumn dg14Column = new TableColumn(table, SWT.CENTER);
		dg14Column.setWidth(35);		
		
		final TableColumn dg21Column = new TableColumn(table, SWT.CENTER);
		dg21Column.setWidth(35);
		
		final TableColumn dg22Column = new TableColumn(table, SWT.CENTER);
		dg22Column.setWidth(35);
		
		final TableColumn dg23Column = new TableColumn(table, SWT.CENTER);
		dg23Column.setWidth(35);
		
		final TableColumn dg3Column = new TableColumn(table, SWT.CENTER);
		dg3Column.setWidth(35);
		
		final TableColumn dg41Column = new TableColumn(table, SWT.CENTER);
		dg41Column.setWidth(35);

		final TableColumn dg42Column = new TableColumn(table, SWT.CENTER);
		dg42Column.setWidth(35);
		
		final TableColumn dg43Column = new TableColumn(table, SWT.CENTER);
		dg43Column.setWidth(35);

		final TableColumn dg51Column = new TableColumn(table, SWT.CENTER);
		dg51Column.setWidth(35);

		final TableColumn dg52Column = new TableColumn(table, SWT.CENTER);
		dg52Column.setWidth(35);

		final TableColumn dg61Column = new TableColumn(table, SWT.CENTER);
		dg61Column.setWidth(35);

		final TableColumn dg62Column = new TableColumn(table, SWT.CENTER);
		dg62Column.setWidth(35);

		final TableColumn dg7Column = new TableColumn(table, SWT.CENTER);
		dg7Column.setWidth(35);

		final TableColumn dg8Column = new TableColumn(table, SWT.CENTER);
		dg8Column.setWidth(35);

		final TableColumn dg9Column = new TableColumn(table, SWT.CENTER);
		dg9Column.setWidth(35);
		// These captions belong to the TableColumns, but the table's header line is never made
		// visible (SWT hides it by default), so the same captions are repeated as the first
		// ordinary row below.
		headerColumn.setText("Class");
		dg11Column.setText("1.1");
		dg12Column.setText("1.2");
		dg15Column.setText("1.5");
		dg13Column.setText("1.3");
		dg16Column.setText("1.6");
		dg14Column.setText("1.4");
		dg21Column.setText("2.1");
		dg22Column.setText("2.2");
		dg23Column.setText("2.3");
		dg3Column.setText("3");
		dg41Column.setText("4.1");
		dg42Column.setText("4.2");
		dg43Column.setText("4.3");
		dg51Column.setText("5.1");
		dg52Column.setText("5.2");
		dg61Column.setText("6.1");
		dg62Column.setText("6.2");
		dg7Column.setText("7");
		dg8Column.setText("8");
		dg9Column.setText("9");
		// Grid lines separate the single-character cells, which share one centred 35-pixel width.
		table.setLinesVisible(true);

		
		// This header row holds 22 entries, one per column, starting with the empty hidden column
		// and "Class". Changing a column means changing this array and every data row in step.
		TableItem headerRow = new TableItem(table, SWT.BORDER);
		headerRow.setText(new String[] { "", "Class", "1.1", "1.2", "1.5", "1.3", "1.6", "1.4", "2.1", "2.2", "2.3", "3",
				"4.1", "4.2", "4.3", "5.1", "5.2", "6.1", "6.2", "7", "8", "9" });


		// Row for class 4.1. Colours are set per cell index, and each call affects only its own
		// cell, so the order of the calls does not matter. Example: index 18 is the 6.2 column and
		// holds "3", so it gets Orange; index 13 is the 4.2 column and holds "1", so it gets Green
		// with White text.
		TableItem dg41Row = new TableItem(table, SWT.BORDER);
		dg41Row.setForeground(21, White);
		dg41Row.setForeground(17, White);
		dg41Row.setForeground(14, White);
		dg41Row.setForeground(12, White);
		dg41Row.setBackground(21, Blue);
		dg41Row.setBackground(17, Blue);
		dg41Row.setBackground(14, Blue);
		dg41Row.setBackground(12, Blue);
		dg41Row.setBackground(11, Yellow);
		dg41Row.setBackground(10, Yellow);
		dg41Row.setBackground(9, Yellow);
		dg41Row.setBackground(18, Orange);
		dg41Row.setBackground(6, Orange);
		dg41Row.setBackground(5, Orange);
		dg41Row.setForeground(20, White);
		dg41Row.setForeground(15, White);
		dg41Row.setForeground(13, White);
		dg41Row.setBackground(20, Green);
		dg41Row.setBackground(15, Green);
		dg41Row.setBackground(13, Green);	
		dg41Row.setBackground(8, Yellow);
		dg41Row.setBackground(19, Yellow);
		dg41Row.setBackground(16, Yellow);
		dg41Row.setBackground(7, Yellow);
		dg41Row.setBackground(4, Red);
		dg41Row.setBackground(3, Red);
		dg41Row.setBackground(2, Red);	

		// The array must keep 22 entries lined up with the columns. Indices 0 and 1 never get
		// colours here or in any other row, so they keep the table defaults.
		dg41Row.setText(new String[] { "", "4.1", "4", "4", "4", "3", "3", "2", "2", "2", "2", "2", "x", "1", "x", "1", "2", "x",
				"3", "2", "1", "x" });
		
		// Row for class 4.2, with the same index and colour rules. Example: index 13, the 4.2
		// column, holds "x" and gets Blue with White text, while index 12, the 4.1 column, holds
		// "1" and gets Green.
		TableItem dg42Row = new TableItem(table, SWT.BORDER);
		dg42Row.setForeground(21, White);
		dg42Row.setForeground(13, White);
		dg42Row.setBackground(21, Blue);
		dg42Row.setBackground(13, Blue);		
		dg42Row.setBackground(18, Orange);
		dg42Row.setBackground(6, Orange);
		dg42Row.setBackground(5, Orange);

		dg42Row.setForeground(20, White);
		dg42Row.setForeground(17, White);
		dg42Row.setForeground(14, White);
		dg42Row.setForeground(12, White);
		dg42Row.setBackground(20, Green);
		dg42Row.setBackground(17, Green);
		dg42Row.setBackground(14, Green);
		dg42Row.setBackground(12, Green);
		
		dg42Row.setBackground(9, Yellow);
		dg42Row.setBackground(19, Yellow);
		dg42Row.setBackground(16, Yellow);
		dg42Row.setBackground(15, Yellow);
		dg42Row.setBackground(11, Yellow);
		dg42Row.setBackground(10, Yellow);
		dg42Row.setBackground(8, Yellow);
		dg42Row.setBackground(7, Yellow);
		
		dg42Row.setBackground(4, Red);
		dg42Row.setBackground(3, Red);
		dg42Row.setBackground(2, Red);		
		dg42Row.setText(new String[] { "", "4.2", "4", "4", "4", "3", "3", "2", "2", "2", "2", "2", "1", "x", "1", "2", "2", "1",
				"3", "2", "1", "x" });
		
		// Row for class 4.3. Here all five indices 2 to 6 hold "4" and are Red, while 3 for the
		// 1.4 column becomes 2 (Yellow) at index 7. Index 8, the 2.1 column, holds "1" and is
		// Green with White text.
		TableItem dg43Row = new TableItem(table, SWT.BORDER);
		dg43Row.setForeground(13, White);
		dg43Row.setBackground(13, Green);	
		
		dg43Row.setForeground(21, White);
		dg43Row.setForeground(17, White);
		dg43Row.setForeground(14, White);
		dg43Row.setForeground(12, White);
		dg43Row.setForeground(10, White);
		dg43Row.setForeground(9, White);
		dg43Row.setForeground(8, White);
		
		dg43Row.setBackground(21, Blue);
		dg43Row.setBackground(17, Blue);
		dg43Row.setBackground(14, Blue);
		dg43Row.setBackground(12, Blue);
		dg43Row.setBackground(10, Blue);	
		dg43Row.setBackground(9, Blue);
		
		dg43Row.setBackground(8, Green);
		
		dg43Row.setForeground(20, White);	
		
		dg43Row.setBackground(20, Green);	
		dg43Row.setBackground(11, Yellow);	
		dg43Row.setBackground(19, Yellow);
		dg43Row.setBackground(18, Yellow);
		dg43Row.setBackground(16, Yellow);
		dg43Row.setBackground(15, Yellow);
		dg43Row.setBackground(7, Yellow);
		dg43Row.setBackground(6, Red);
		
		dg43Row.setBackground(5, Red);
		dg43Row.setBackground(4, Red);
		dg43Row.setBackground(3, Red);
		dg43Row.setBackground(2, Red);
		dg43Row.setText(new String[] { "", "4.3", "4", "4", "4", "4", "4", "2", "1", "x", "x", "2", "x", "1", "x", "2", "2", "x",
				"2", "2", "1", "x" });
		

		// Row for class 5.1. Example: index 15, its own 5.1 column, holds "x", so it gets Blue
		// with White text; index 19, the 7 column, holds "1" and gets Green.
		TableItem dg51Row = new TableItem(table, SWT.BORDER);
		dg51Row.setForeground(21, White);
		dg51Row.setForeground(15, White);
		dg51Row.setForeground(10, White);
		dg51Row.setForeground(9, White);
		
		dg51Row.setBackground(21, Blue);
		dg51Row.setBackground(15, Blue);
		dg51Row.setBackground(10, Blue);
		dg51Row.setBackground(9, Blue);
		dg51Row.setBackground(18, Orange);	
		
		dg51Row.setForeground(19, White);	
		dg51Row.setForeground(17, White);
		dg51Row.setForeground(12, White);
		dg51Row.setBackground(19, Green);	
		dg51Row.setBackground(17, Green);
		dg51Row.setBackground(12, Green);
		
		dg51Row.setBackground(20, Yellow);		
		dg51Row.setBackground(16, Yellow);
		dg51Row.setBackground(14, Yellow);
		dg51Row.setBackground(13, Yellow);
		dg51Row.setBackground(11, Yellow);
		dg51Row.setBackground(8, Yellow);
		dg51Row.setBackground(7, Yellow);
		dg51Row.setBackground(6, Red);
		dg51Row.setBackground(5, Red);
		dg51Row.setBackground(4, Red);
		dg51Row.setBackground(3, Red);
		dg51Row.setBackground(2, Red);
		dg51Row.setText(new String[] { "", "5.1", "4", "4", "4", "4", "4", "2", "2", "x", "x", "2", "1", "2", "2", "x", "2", "1",
				"3", "1", "2", "x" });
	
		// Row for class 6.1. It has no 3 or 4 codes, so no cell is Red or Orange. Indices 2 to 6
		// hold "2" (Yellow), and Blue covers the eleven "x" cells from index 7 to 21.
		TableItem dg61Row = new TableItem(table, SWT.BORDER);

		dg61Row.setForeground(21, White);
		dg61Row.setForeground(20, White);
		dg61Row.setForeground(19, White);
		dg61Row.setForeground(17, White);
		dg61Row.setForeground(14, White);
		dg61Row.setForeground(12, White);
		dg61Row.setForeground(11, White);
		dg61Row.setForeground(10, White);
		dg61Row.setForeground(9, White);
		dg61Row.setForeground(8, White);
		dg61Row.setForeground(7, White);
		
		dg61Row.setBackground(21, Blue);
		dg61Row.setBackground(20, Blue);
		dg61Row.setBackground(19, Blue);
		dg61Row.setBackground(17, Blue);
		dg61Row.setBackground(14, Blue);
		dg61Row.setBackground(12, Blue);
		dg61Row.setBackground(11, Blue);
		dg61Row.setBackground(10, Blue);
		dg61Row.setBackground(9, Blue);	
		dg61Row.setBackground(8, Blue);
		dg61Row.setBackground(7, Blue);
		
		
		dg61Row.setForeground(18, White);
		dg61Row.setForeground(16, White);
		dg61Row.setForeground(15, White);
		dg61Row.setForeground(13, White);		
		dg61Row.setBackground(18, Green);
		dg61Row.setBackground(16, Green);	
		dg61Row.setBackground(15, Green);
		dg61Row.setBackground(13, Green);
		
		dg61Row.setBackground(6, Yellow);
		dg61Row.setBackground(5, Yellow);
		dg61Row.setBackground(4, Yellow);
		dg61Row.setBackground(3, Yellow);
		dg61Row.setBackground(2, Yellow);
			
		dg61Row.setText(new String[] { "", "6.1", "2", "2", "2", "2", "2", "x", "x", "x", "x", "x", "x", "1", "x", "1", "1", "x",
				"1", "x", "x", "x" });
		
		// Row for class 7. Example: index 15, the 5.1 column, is the only "1" (Green, White text),
		// and index 18, the 6.2 column, is the only "3" (Orange). Every other non-x cell is "2"
		// and Yellow.
		TableItem dg7Row = new TableItem(table, SWT.BORDER);

		dg7Row.setForeground(21, White);
		dg7Row.setForeground(19, White);
		dg7Row.setForeground(17, White);
		
		dg7Row.setBackground(21, Blue);
		dg7Row.setBackground(19, Blue);
		dg7Row.setBackground(17, Blue);
		
		dg7Row.setBackground(18, Orange);
		dg7Row.setForeground(15, White);
		dg7Row.setBackground(15, Green);
		
		
		dg7Row.setBackground(10, Yellow);
		dg7Row.setBackground(9, Yellow);
		dg7Row.setBackground(20, Yellow);
		dg7Row.setBackground(16, Yellow);
		dg7Row.setBackground(14, Yellow);
		dg7Row.setBackground(13, Yellow);
		dg7Row.setBackground(12, Yellow);
		dg7Row.setBackground(11, Yellow);
		dg7Row.setBackground(8, Yellow);
		dg7Row.setBackground(7, Yellow);
		dg7Row.setBackground(6, Yellow);
		dg7Row.setBackground(5, Yellow);
		dg7Row.setBackground(4, Yellow);
		dg7Row.setBackground(3, Yellow);
		dg7Row.setBackground(2, Yellow);		
		

		dg7Row.setText(new String[] { "", "7", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "1", "2", "x",
				"3", "x", "2", "x" });
		
		// Row for class 8. Example: index 11, the class 3 column, holds "1" and gets Green with
		// White text, while its neighbours at indices 9 and 10 hold "x" and get Blue.
		TableItem dg8Row = new TableItem(table, SWT.BORDER);
		
		dg8Row.setForeground(21, White);
		dg8Row.setForeground(20, White);
		dg8Row.setForeground(17, White);	
		dg8Row.setForeground(11, White);
		dg8Row.setForeground(10, White);		
		dg8Row.setForeground(9, White);		
		
		dg8Row.setBackground(21, Blue);
		dg8Row.setBackground(20, Blue);
		dg8Row.setBackground(17, Blue);
		
		dg8Row.setBackground(11, Green);
		dg8Row.setBackground(10, Blue);	
		dg8Row.setBackground(9, Blue);
		dg8Row.setBackground(18, Orange);
		
		dg8Row.setForeground(14, White);		
		dg8Row.setForeground(13, White);
		dg8Row.setForeground(12, White);
		dg8Row.setForeground(8, White);
		
		dg8Row.setBackground(14, Green);
		dg8Row.setBackground(13, Green);
		dg8Row.setBackground(12, Green);
		dg8Row.setBackground(8, Green);
		dg8Row.setBackground(19, Yellow);	
		dg8Row.setBackground(16, Yellow);
		dg8Row.setBackground(15, Yellow);
		dg8Row.setBackground(7, Yellow);
		dg8Row.setBackground(6, Yellow);
		dg8Row.setBackground(5, Yellow);
		dg8Row.setBackground(4, Red);
		dg8Row.setBackground(3, Red);
		dg8Row.setBackground(2, Red);		

		
		dg8Row.setText(new String[] { "", "8", "4", "4", "4", "2", "2", "2", "1", "x", "x", "1", "1", "1", "1", "2", "2", "x",
				"3", "2", "x", "x" });
		
		// Row for class 9. Indices 2 to 21 all hold "x", so all twenty cells get Blue with White
		// text.
		TableItem dg9Row = new TableItem(table, SWT.BORDER);
		
		dg9Row.setForeground(21, White);
		dg9Row.setForeground(20, White);
		dg9Row.setForeground(19, White);
		dg9Row.setForeground(18, White);
		dg9Row.setForeground(17, White);
		dg9Row.setForeground(16, White);
		dg9Row.setForeground(15, White);
		dg9Row.setForeground(14, White);
		dg9Row.setForeground(13, White);
		dg9Row.setForeground(12, White);
		dg9Row.setForeground(11, White);
		dg9Row.setForeground(10, White);
		dg9Row.setForeground(9, White);
		dg9Row.setForeground(8, White);
		dg9Row.setForeground(7, White);
		dg9Row.setForeground(6, White);
		dg9Row.setForeground(5, White);
		dg9Row.setForeground(4, White);
		dg9Row.setForeground(3, White);
		dg9Row.setForeground(2, White);
		
		
		dg9Row.setBackground(21, Blue);
		dg9Row.setBackground(20, Blue);
		dg9Row.setBackground(19, Blue);
		dg9Row.setBackground(18, Blue);	
		dg9Row.setBackground(17, Blue);
		dg9Row.setBackground(16, Blue);
		dg9Row.setBackground(15, Blue);
		dg9Row.setBackground(14, Blue);
		dg9Row.setBackground(13, Blue);
		dg9Row.setBackground(12, Blue);
		dg9Row.setBackground(11, Blue);
		dg9Row.setBackground(10, Blue);
		dg9Row.setBackground(9, Blue);
		dg9Row.setBackground(8, Blue);
		dg9Row.setBackground(7, Blue);
		dg9Row.setBackground(6, Blue);
		dg9Row.setBackground(5, Blue);
		dg9Row.setBackground(4, Blue);
		dg9Row.setBackground(3, Blue);
		dg9Row.setBackground(2, Blue);
		
		

		dg9Row.setText(new String[] { "", "9", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x",
				"x", "x", "x", "x" });
		
		// Row labelled MHB. Index 18, the 6.2 column, holds "3" and is Orange; it is left out of
		// the White-text list so it keeps the default text colour like other Orange cells. The
		// other nineteen cells hold "x" and are Blue.
		TableItem dgNoneRow = new TableItem(table, SWT.BORDER);
		
		dgNoneRow.setForeground(21, White);
		dgNoneRow.setForeground(20, White);
		dgNoneRow.setForeground(19, White);
		dgNoneRow.setForeground(17, White);
		dgNoneRow.setForeground(16, White);
		dgNoneRow.setForeground(15, White);
		dgNoneRow.setForeground(14, White);
		dgNoneRow.setForeground(13, White);
		dgNoneRow.setForeground(12, White);
		dgNoneRow.setForeground(11, White);
		dgNoneRow.setForeground(10, White);
		dgNoneRow.setForeground(9, White);
		dgNoneRow.setForeground(8, White);
		dgNoneRow.setForeground(7, White);
		dgNoneRow.setForeground(6, White);
		dgNoneRow.setForeground(5, White);
		dgNoneRow.setForeground(4, White);
		dgNoneRow.setForeground(3, White);
		dgNoneRow.setForeground(2, White);
		
		dgNoneRow.setBackground(21, Blue);
		dgNoneRow.setBackground(20, Blue);
		dgNoneRow.setBackground(19, Blue);
		dgNoneRow.setBackground(18, Orange);	
		dgNoneRow.setBackground(17, Blue);
		dgNoneRow.setBackground(16, Blue);
		dgNoneRow.setBackground(15, Blue);
		dgNoneRow.setBackground(14, Blue);
		dgNoneRow.setBackground(13, Blue);
		dgNoneRow.setBackground(12, Blue);
		dgNoneRow.setBackground(11, Blue);
		dgNoneRow.setBackground(10, Blue);
		dgNoneRow.setBackground(9, Blue);
		dgNoneRow.setBackground(8, Blue);
		dgNoneRow.setBackground(7, Blue);
		dgNoneRow.setBackground(6, Blue);
		dgNoneRow.setBackground(5, Blue);
		dgNoneRow.setBackground(4, Blue);
		dgNoneRow.setBackground(3, Blue);
		dgNoneRow.setBackground(2, Blue);
	
		dgNoneRow.setText(new String[] { "", "MHB", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x",
				"3", "x", "x", "x" });	
		
		// The legend sits below the table in the same single-column GridLayout; its lines explain
		// the codes used in the cells.
		final Composite composite_text = new Composite(composite_total, SWT.NONE);
		composite_text.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1));
		composite_text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_text.setLayout(new GridLayout(1, false));

		final Label numbersAndSymbolsRelateLabel = new Label(composite_text, SWT.NONE);
		numbersAndSymbolsRelateLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The numeric codes 1 to 4 in the cells map to these four lines in order.
		numbersAndSymbolsRelateLabel.setText("Numbers and symbols relate to the following terms as defined in this chapter:");

		final Label label_1 = new Label(composite_text, SWT.NONE);
		label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_1.setText("1 - \"Away from\".");

		final Label label_2 = new Label(composite_text, SWT.NONE);
		label_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_2.setText("2 - \"Separated from\".");

		final Label label_3 = new Label(composite_text, SWT.NONE);
		label_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_3.setText("3 - \"Separated by a complete compartment or hold from\".");

		final Label label_4 = new Label(composite_text, SWT.NONE);
		label_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_4.setText("4 - \"Separated longitudinally by an intervening complete compartment or hold from\".");

		// SWT.WRAP is set on this label, and it has the longest text in the legend.
		final Label xTheSegregationLabel = new Label(composite_text, SWT.WRAP);
		xTheSegregationLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		xTheSegregationLabel.setText("x - The segregation, if any, is shown in the Dangerous Goods List or the individual entries in the Code of Safe Practice for Solid Bulk Cargoes.");

		final Label mhbMaterialsHazardousLabel = new Label(composite_text, SWT.NONE);
		mhbMaterialsHazardousLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Explains the MHB row label, not a cell code.
		mhbMaterialsHazardousLabel.setText("MHB - Materials hazardous only in bulk");


		// pack() must come before setContent, because the ScrolledComposite shows the content at
		// its current size; an unpacked composite would still be 0 x 0 and nothing would appear.
		childComp.pack();
		parentComp.setContent(childComp);
		// This inherited AbstractParentView method is called last, once the whole widget tree
		// under parent exists.
		setSelectionListner(parent);
	}

	@Override
	public void setFocus() {
		// Moves keyboard focus to the matrix table; table is only non-null after createPartControl
		// has run.
		this.table.setFocus();
	}
}
