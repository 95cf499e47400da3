/*
 * Builds a read-only, colour-coded grid of segregation codes between dangerous goods classes
 * inside an SWT view, with a legend of the codes below it. createPartControl does all the work in
 * one pass: a scrolling container, a 22-column table, a heading item, one item per class in the
 * same order as the columns, and then the legend labels. Each cell holds a code (1 to 4, x or *),
 * and a separate call gives it a background colour tied to that code, with white text on the
 * darker blue and green fills. A preference read at the start chooses between two value sets for a
 * few cells. createPartControl also stores the table field that setFocus later relies on.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.constants.ImdgContent;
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
 * 隔离表视图
 */
public class SegregationTableView extends AbstractParentView {
    public static final String ID = "com.evratia.client.imdg.ui.SegregationTableView";
    public static final String HEAD = "Table";
    /**
     * Assigned only in createPartControl and null until then. setFocus dereferences it, so it must
     * not run before the controls are built.
     */
    private Table table = null;
    /**
     * Shared colours for cell fills, built from RGB components when the view object is
     * constructed. In the rows below, White is used only as a text colour, paired with Blue and
     * Green fills. Red, Orange and Yellow cells keep the table's default text colour.
     */
    private Color White = SWTResourceManager.getColor(255, 255, 255);
    private Color Yellow = SWTResourceManager.getColor(255, 255, 0);
    private Color Red = SWTResourceManager.getColor(255, 0, 0);
    /**
     * Orange marks cells whose code is "3", for example the 4.1 and 4.2 columns of the 1.3 row.
     */
    private Color Orange = SWTResourceManager.getColor(255, 147, 38);
    private Color Blue = SWTResourceManager.getColor(0, 128, 255);
    private Color Green = SWTResourceManager.getColor(0, 128, 0);

    /**
     * Create contents of the view part.
     *
     * @param parent parent composite
     */
    @SuppressWarnings("unused")
    @Override
    public void createPartControl(Composite parent) {
        // FillLayout lets the scroller take the whole area the workbench gives this view.
        parent.setLayout(new FillLayout());
        // Read once here and compared with ImdgContent.IMDG_3714 in every version branch below.
        // The table is built only in this method, so a changed preference appears only when the
        // view is created again. The comparison is written as constant.equals(version), so a null
        // or any other value takes the else branches instead of throwing.
        String version = Activator.getDefault().getPreferences().getString("imdg.code.version");
        // Provides both scrollbars. The scrolled content is childComp, which gets its size from
        // pack() at the end of this method.
        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        parentComp.setLayout(new FillLayout());
        parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
        // The single content control of the scroller. It must be a child of parentComp for
        // setContent at the end to accept it.
        Composite childComp = new Composite(parentComp, SWT.NONE);
        childComp.setBackground(ResourceManager.getColor(255, 255, 255));
        childComp.setLayout(new GridLayout());
        
        // One-column grid that stacks the table above the legend. The width and height hints set
        // its preferred size to 780 by 606 pixels, and pack() uses that size, so the scrollbars
        // appear when the view is smaller.
        Composite composite_total = new Composite(childComp, SWT.NONE);
        composite_total.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        composite_total.setLayout(new GridLayout(1, false));
        GridData gd_composite_total = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd_composite_total.heightHint = 606;
        gd_composite_total.widthHint = 780;
        composite_total.setLayoutData(gd_composite_total);
        
        Composite composite_table = new Composite(composite_total, SWT.NONE);
        composite_table.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 2));
        composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        composite_table.setLayout(new FillLayout(SWT.HORIZONTAL));
        // The viewer is used only to create the Table. No content provider or input is set; every
        // row is added as a TableItem directly below.
        TableViewer tableViewer_1 = new TableViewer(composite_table, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        table = tableViewer_1.getTable();
        table.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
        // Column 0 is given width 0 and so is hidden. The visible "Class" column is index 1, and
        // the class columns begin at index 2. Because of this offset, every cell index in the
        // setBackground and setForeground calls below is the class's position in the column order
        // plus 2: 1.1 is index 2, 2.1 is index 8 and 9 is index 21.
        TableColumn headerColumnE = new TableColumn(table, SWT.RIGHT);
        headerColumnE.setWidth(0);
        TableColumn headerColumn = new TableColumn(table, SWT.CENTER);
        headerColumn.setWidth(50);
        // The class columns run 1.1, 1.2, 1.5, 1.3, 1.6, 1.4, and then 2.1 through 9, which is not
        // numeric order. The rows below follow the same order, and every text array lists its
        // values in this order. Moving a column therefore means reordering every array and
        // renumbering every colour call.
        TableColumn dg11Column = new TableColumn(table, SWT.CENTER);
        dg11Column.setWidth(35);
        TableColumn dg12Column = new TableColumn(table, SWT.CENTER);
        dg12Column.setWidth(35);
        TableColumn dg15Column = new TableColumn(table, SWT.CENTER);
        dg15Column.setWidth(35);
        TableColumn dg13Column = new TableColumn(table, SWT.CENTER);
        dg13Column.setWidth(35);
        TableColumn dg16Column = new TableColumn(table, SWT.CENTER);
        dg16Column.setWidth(35);
        TableColumn dg14Column = new TableColumn(table, SWT.CENTER);
        dg14Column.setWidth(35);
        TableColumn dg21Column = new TableColumn(table, SWT.CENTER);
        dg21Column.setWidth(35);
        TableColumn dg22Column = new TableColumn(table, SWT.CENTER);
        dg22Column.setWidth(35);
        TableColumn dg23Column = new TableColumn(table, SWT.CENTER);
        dg23Column.setWidth(35);
        TableColumn dg3Column = new TableColumn(table, SWT.CENTER);
        dg3Column.setWidth(35);
        TableColumn dg41Column = new TableColumn(table, SWT.CENTER);
        dg41Column.setWidth(35);
        TableColumn dg42Column = new TableColumn(table, SWT.CENTER);
        dg42Column.setWidth(35);
        TableColumn dg43Column = new TableColumn(table, SWT.CENTER);
        dg43Column.setWidth(35);
        TableColumn dg51Column = new TableColumn(table, SWT.CENTER);
        dg51Column.setWidth(35);
        TableColumn dg52Column = new TableColumn(table, SWT.CENTER);
        dg52Column.setWidth(35);
        TableColumn dg61Column = new TableColumn(table, SWT.CENTER);
        dg61Column.setWidth(35);
        TableColumn dg62Column = new TableColumn(table, SWT.CENTER);
        dg62Column.setWidth(35);
        TableColumn dg7Column = new TableColumn(table, SWT.CENTER);
        dg7Column.setWidth(35);
        TableColumn dg8Column = new TableColumn(table, SWT.CENTER);
        dg8Column.setWidth(35);
        TableColumn dg9Column = new TableColumn(table, SWT.CENTER);
        dg9Column.setWidth(35);
        // These column titles are set, but the table header is never made visible here, and SWT
        // keeps it hidden by default. The heading item built below is therefore what the user sees
        // as the top row.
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


        // Grid lines separate the cells. The colour fills alone would leave adjacent same-coloured
        // cells without borders.
        table.setLinesVisible(true);

        //初始值
        TableItem headerRow = new TableItem(table, SWT.BORDER);
        headerRow.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
        headerRow.setText(new String[]{"", "Class", "1.1", "1.2", "1.5", "1.3", "1.6", "1.4",
                "2.1", "2.2", "2.3", "3", "4.1", "4.2", "4.3", "5.1", "5.2", "6.1",
                "6.2", "7", "8", "9"});

        // Also writes "Class" into the zero-width column 0, replacing the empty string set just
        // above. At width 0 it is not shown.
        headerRow.setText(0, "Class");

        //1.1行信息
        TableItem dg11Row = new TableItem(table, SWT.BORDER);
        // Colour key used by this row and those after it, read from each row's colour calls
        // alongside its text: "4" Red, "3" Orange, "2" Yellow, "1" Green, "x" Blue with white
        // text, and "*" no fill. In this row, index 8 (2.1) holds "4" and is Red, index 9 (2.2)
        // holds "2" and is Yellow, and index 21 (9) holds "x" and is Blue. Text and colour are set
        // by separate calls, so changing a value means changing its colour call too.
        dg11Row.setForeground(21, White);
        dg11Row.setBackground(21, Blue);
        dg11Row.setBackground(19, Yellow);
        dg11Row.setBackground(17, Yellow);
        dg11Row.setBackground(10, Yellow);
        dg11Row.setBackground(9, Yellow);
        dg11Row.setBackground(20, Red);
        dg11Row.setBackground(18, Red);
        dg11Row.setBackground(16, Red);
        dg11Row.setBackground(15, Red);
        dg11Row.setBackground(14, Red);
        dg11Row.setBackground(13, Red);
        dg11Row.setBackground(12, Red);
        dg11Row.setBackground(11, Red);
        dg11Row.setBackground(8, Red);

        // Layout of every row array: index 0 empty for the hidden column, index 1 the row's class
        // label, indexes 2 to 7 the six class 1 columns (all "*" in class 1 rows), then 2.1
        // through 9. The array has 22 entries to match the 22 columns.
        dg11Row.setText(new String[]{"", "1.1", "*", "*", "*", "*", "*", "*",
                "4", "2", "2", "4", "4", "4", "4",
                "4", "4", "2", "4", "2",
                "4", "x"});

        //1.2行信息
        TableItem dg12Row = new TableItem(table, SWT.BORDER);
        // The 1.2 row uses exactly the same colour indexes and values as the 1.1 row.
        dg12Row.setForeground(21, White);
        dg12Row.setBackground(21, Blue);
        dg12Row.setBackground(19, Yellow);
        dg12Row.setBackground(17, Yellow);
        dg12Row.setBackground(10, Yellow);
        dg12Row.setBackground(9, Yellow);
        dg12Row.setBackground(20, Red);
        dg12Row.setBackground(18, Red);
        dg12Row.setBackground(16, Red);
        dg12Row.setBackground(15, Red);
        dg12Row.setBackground(14, Red);
        dg12Row.setBackground(13, Red);
        dg12Row.setBackground(12, Red);
        dg12Row.setBackground(11, Red);
        dg12Row.setBackground(8, Red);

        dg12Row.setText(new String[]{"", "1.2", "*", "*", "*", "*", "*", "*",
                "4", "2", "2", "4", "4", "4", "4",
                "4", "4", "2", "4", "2",
                "4", "x"});

        //1.5行信息
        TableItem dg15Row = new TableItem(table, SWT.BORDER);
        // The 1.5 row repeats the 1.1 and 1.2 rows cell for cell, so these three stay identical
        // unless edited together.
        dg15Row.setForeground(21, White);
        dg15Row.setBackground(21, Blue);
        dg15Row.setBackground(19, Yellow);
        dg15Row.setBackground(17, Yellow);
        dg15Row.setBackground(10, Yellow);
        dg15Row.setBackground(9, Yellow);
        dg15Row.setBackground(20, Red);
        dg15Row.setBackground(18, Red);
        dg15Row.setBackground(16, Red);
        dg15Row.setBackground(15, Red);
        dg15Row.setBackground(14, Red);
        dg15Row.setBackground(13, Red);
        dg15Row.setBackground(12, Red);
        dg15Row.setBackground(11, Red);
        dg15Row.setBackground(8, Red);

        dg15Row.setText(new String[]{"", "1.5", "*", "*", "*", "*", "*", "*",
                "4", "2", "2", "4", "4", "4", "4",
                "4", "4", "2", "4", "2",
                "4", "x"});

        //1.3行信息
        TableItem dg13Row = new TableItem(table, SWT.BORDER);
        // The 1.3 row differs from 1.1 at indexes 12 and 13 (4.1 and 4.2), which hold "3" and are
        // Orange. It also differs at index 20 (8), which holds "2" and is Yellow instead of "4"
        // Red.
        dg13Row.setForeground(21, White);
        dg13Row.setBackground(21, Blue);
        dg13Row.setBackground(13, Orange);
        dg13Row.setBackground(12, Orange);
        dg13Row.setBackground(20, Yellow);
        dg13Row.setBackground(19, Yellow);
        dg13Row.setBackground(17, Yellow);
        dg13Row.setBackground(10, Yellow);
        dg13Row.setBackground(9, Yellow);
        dg13Row.setBackground(18, Red);
        dg13Row.setBackground(16, Red);
        dg13Row.setBackground(15, Red);
        dg13Row.setBackground(14, Red);
        dg13Row.setBackground(11, Red);
        dg13Row.setBackground(8, Red);

        dg13Row.setText(new String[]{"", "1.3", "*", "*", "*", "*", "*", "*",
                "4", "2", "2", "4", "3", "3", "4",
                "4", "4", "2", "4", "2",
                "2", "x"});
        //1.6行信息
        TableItem dg16Row = new TableItem(table, SWT.BORDER);
        // The 1.6 row copies the 1.3 row's values and colours.
        dg16Row.setForeground(21, White);
        dg16Row.setBackground(21, Blue);
        dg16Row.setBackground(13, Orange);
        dg16Row.setBackground(12, Orange);
        dg16Row.setBackground(20, Yellow);
        dg16Row.setBackground(19, Yellow);
        dg16Row.setBackground(17, Yellow);
        dg16Row.setBackground(10, Yellow);
        dg16Row.setBackground(9, Yellow);
        dg16Row.setBackground(18, Red);
        dg16Row.setBackground(16, Red);
        dg16Row.setBackground(15, Red);
        dg16Row.setBackground(14, Red);
        dg16Row.setBackground(11, Red);
        dg16Row.setBackground(8, Red);

        dg16Row.setText(new String[]{"", "1.6", "*", "*", "*", "*", "*", "*",
                "4", "2", "2", "4", "3", "3", "4",
                "4", "4", "2", "4", "2",
                "2", "x"});
        //1.4行信息
        TableItem dg14Row = new TableItem(table, SWT.BORDER);
        // The 1.4 row is mostly "2" on Yellow. The exceptions are indexes 9 and 10 (2.2, 2.3),
        // which hold "1" on Green with white text, index 17 (6.1), which holds "x" on Blue, and
        // index 18 (6.2), which holds "4" on Red.
        dg14Row.setForeground(21, White);
        dg14Row.setForeground(17, White);
        dg14Row.setBackground(21, Blue);
        dg14Row.setBackground(17, Blue);
        dg14Row.setForeground(10, White);
        dg14Row.setForeground(9, White);
        dg14Row.setBackground(10, Green);
        dg14Row.setBackground(9, Green);
        dg14Row.setBackground(20, Yellow);
        dg14Row.setBackground(19, Yellow);
        dg14Row.setBackground(16, Yellow);
        dg14Row.setBackground(15, Yellow);
        dg14Row.setBackground(14, Yellow);
        dg14Row.setBackground(13, Yellow);
        dg14Row.setBackground(12, Yellow);
        dg14Row.setBackground(11, Yellow);
        dg14Row.setBackground(8, Yellow);
        dg14Row.setBackground(18, Red);

        dg14Row.setText(new String[]{"", "1.4", "*", "*", "*", "*", "*", "*",
                "2", "1", "1", "2", "2", "2", "2",
                "2", "2", "x", "4", "2",
                "2", "x"});


        //2.1行信息
        TableItem dg21Row = new TableItem(table, SWT.BORDER);
        // Foreground and background are independent per-cell properties, so setting all white text
        // before the fills gives the same result as interleaving the calls.
        dg21Row.setForeground(21, White);
        dg21Row.setForeground(17, White);
        dg21Row.setForeground(10, White);
        dg21Row.setForeground(9, White);
        dg21Row.setForeground(8, White);

        dg21Row.setBackground(21, Blue);
        dg21Row.setBackground(17, Blue);
        // Version-dependent cell at index 14 (the 4.3 column). With IMDG_3714 it shows "2" on
        // Yellow; otherwise it shows "x" on Blue, and the text turns white to stay readable. The
        // same condition is tested again at the setText call below, and the two branches must be
        // changed together.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg21Row.setBackground(14, Yellow);
        } else {
            dg21Row.setBackground(14, Blue);
            dg21Row.setForeground(14, White);
        }
        dg21Row.setBackground(10, Blue);
        dg21Row.setBackground(9, Blue);
        dg21Row.setBackground(8, Blue);

        dg21Row.setForeground(20, White);
        dg21Row.setForeground(12, White);
        dg21Row.setBackground(20, Green);
        dg21Row.setBackground(12, Green);
        dg21Row.setBackground(19, Yellow);
        dg21Row.setBackground(16, Yellow);
        dg21Row.setBackground(15, Yellow);
        dg21Row.setBackground(13, Yellow);
        dg21Row.setBackground(11, Yellow);
        dg21Row.setBackground(7, Yellow);
        dg21Row.setBackground(18, Red);
        dg21Row.setBackground(6, Red);
        dg21Row.setBackground(5, Red);
        dg21Row.setBackground(4, Red);
        dg21Row.setBackground(3, Red);
        dg21Row.setBackground(2, Red);
        // The two arrays differ only at index 14: "2" for IMDG_3714 and "x" otherwise, matching
        // the colour chosen above.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg21Row.setText(new String[]{"", "2.1", "4", "4", "4", "4", "4", "2",
                    "x", "x", "x", "2", "1", "2", "2",
                    "2", "2", "x", "4", "2",
                    "1", "x"});
        } else {
            dg21Row.setText(new String[]{"", "2.1", "4", "4", "4", "4", "4", "2",
                    "x", "x", "x", "2", "1", "2", "x",
                    "2", "2", "x", "4", "2",
                    "1", "x"});
        }

        //2.2行信息
        TableItem dg22Row = new TableItem(table, SWT.BORDER);
        // The 2.2 row has no Red or Orange cells. It holds "2" on Yellow for the class 1 columns
        // except 1.4 (indexes 2 to 6) and for 6.2 (index 18), "1" on Green for indexes 7, 11, 13,
        // 16 and 19, and "x" on Blue elsewhere.
        dg22Row.setForeground(21, White);
        dg22Row.setForeground(20, White);
        dg22Row.setForeground(17, White);
        dg22Row.setForeground(15, White);
        dg22Row.setForeground(14, White);
        dg22Row.setForeground(12, White);
        dg22Row.setForeground(10, White);
        dg22Row.setForeground(9, White);
        dg22Row.setForeground(8, White);

        dg22Row.setBackground(21, Blue);
        dg22Row.setBackground(20, Blue);
        dg22Row.setBackground(17, Blue);
        dg22Row.setBackground(15, Blue);
        dg22Row.setBackground(14, Blue);
        dg22Row.setBackground(12, Blue);
        dg22Row.setBackground(10, Blue);
        dg22Row.setBackground(9, Blue);
        dg22Row.setBackground(8, Blue);

        dg22Row.setForeground(19, White);
        dg22Row.setForeground(16, White);
        dg22Row.setForeground(13, White);
        dg22Row.setForeground(11, White);
        dg22Row.setForeground(7, White);

        dg22Row.setBackground(19, Green);
        dg22Row.setBackground(16, Green);
        dg22Row.setBackground(13, Green);
        dg22Row.setBackground(11, Green);
        dg22Row.setBackground(7, Green);

        dg22Row.setBackground(18, Yellow);
        dg22Row.setBackground(6, Yellow);
        dg22Row.setBackground(5, Yellow);
        dg22Row.setBackground(4, Yellow);
        dg22Row.setBackground(3, Yellow);
        dg22Row.setBackground(2, Yellow);

        dg22Row.setText(new String[]{"", "2.2", "2", "2", "2", "2", "2", "1",
                "x", "x", "x", "1", "x", "1", "x",
                "x", "1", "x", "2", "1",
                "x", "x"});

        //2.3行信息
        TableItem dg23Row = new TableItem(table, SWT.BORDER);
        // The 2.3 row matches 2.2 except at indexes 11, 13 and 16 (3, 4.2, 5.2). There the value
        // is "2" on Yellow instead of "1" on Green.
        dg23Row.setForeground(21, White);
        dg23Row.setForeground(20, White);
        dg23Row.setForeground(17, White);
        dg23Row.setForeground(15, White);
        dg23Row.setForeground(14, White);
        dg23Row.setForeground(12, White);
        dg23Row.setForeground(10, White);
        dg23Row.setForeground(9, White);
        dg23Row.setForeground(8, White);

        dg23Row.setBackground(21, Blue);
        dg23Row.setBackground(20, Blue);
        dg23Row.setBackground(17, Blue);
        dg23Row.setBackground(15, Blue);
        dg23Row.setBackground(14, Blue);
        dg23Row.setBackground(12, Blue);
        dg23Row.setBackground(10, Blue);
        dg23Row.setBackground(9, Blue);
        dg23Row.setBackground(8, Blue);

        dg23Row.setForeground(19, White);
        dg23Row.setForeground(7, White);

        dg23Row.setBackground(19, Green);
        dg23Row.setBackground(7, Green);

        dg23Row.setBackground(18, Yellow);
        dg23Row.setBackground(16, Yellow);
        dg23Row.setBackground(13, Yellow);
        dg23Row.setBackground(11, Yellow);
        dg23Row.setBackground(6, Yellow);
        dg23Row.setBackground(5, Yellow);
        dg23Row.setBackground(4, Yellow);
        dg23Row.setBackground(3, Yellow);
        dg23Row.setBackground(2, Yellow);

        dg23Row.setText(new String[]{"", "2.3", "2", "2", "2", "2", "2", "1",
                "x", "x", "x", "2", "x", "2", "x",
                "x", "2", "x", "2", "1",
                "x", "x"});


        //3行信息
        TableItem dg3Row = new TableItem(table, SWT.BORDER);
        // In the 3 row, index 18 (6.2) is the only "3" and is Orange, and index 9 (2.2) is the
        // only unconditional "1" and is Green. Indexes 2 to 6 hold "4" on Red.
        dg3Row.setForeground(21, White);
        dg3Row.setForeground(20, White);
        dg3Row.setForeground(17, White);
        dg3Row.setForeground(12, White);
        dg3Row.setForeground(11, White);

        dg3Row.setBackground(21, Blue);
        dg3Row.setBackground(20, Blue);
        dg3Row.setBackground(17, Blue);
        dg3Row.setBackground(12, Blue);
        dg3Row.setBackground(11, Blue);

        dg3Row.setBackground(18, Orange);
        dg3Row.setForeground(9, White);
        // Version-dependent cell at index 14 (4.3): "2" on Yellow for IMDG_3714, otherwise "1" on
        // Green with white text. The row arrays below must agree with this choice.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg3Row.setBackground(14, Yellow);
        } else {
            dg3Row.setBackground(14, Green);
            dg3Row.setForeground(14, White);
        }
        dg3Row.setBackground(9, Green);

        dg3Row.setBackground(19, Yellow);
        dg3Row.setBackground(16, Yellow);
        dg3Row.setBackground(15, Yellow);
        dg3Row.setBackground(13, Yellow);
        dg3Row.setBackground(10, Yellow);
        dg3Row.setBackground(8, Yellow);
        dg3Row.setBackground(7, Yellow);

        dg3Row.setBackground(6, Red);
        dg3Row.setBackground(5, Red);
        dg3Row.setBackground(4, Red);
        dg3Row.setBackground(3, Red);
        dg3Row.setBackground(2, Red);

        // The two arrays differ only at index 14, with "2" for IMDG_3714 and "1" otherwise.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg3Row.setText(new String[]{"", "3", "4", "4", "4", "4", "4", "2",
                    "2", "1", "2", "x", "x", "2", "2",
                    "2", "2", "x", "3", "2",
                    "x", "x"});
        } else {
            dg3Row.setText(new String[]{"", "3", "4", "4", "4", "4", "4", "2",
                    "2", "1", "2", "x", "x", "2", "1",
                    "2", "2", "x", "3", "2",
                    "x", "x"});
        }

        //4.1行信息
        TableItem dg41Row = new TableItem(table, SWT.BORDER);
        // The table is symmetric here. The 1.3 row holds "3" at the 4.1 column (index 12), and
        // this 4.1 row holds "3" at the 1.3 column (index 5), both Orange. Editing one side of
        // such a pair usually means editing its mirror cell as well.
        dg41Row.setForeground(21, White);
        dg41Row.setForeground(17, White);
        dg41Row.setForeground(14, White);
        dg41Row.setForeground(12, White);
        dg41Row.setForeground(11, White);
        dg41Row.setForeground(10, White);
        dg41Row.setForeground(9, White);

        dg41Row.setBackground(21, Blue);
        dg41Row.setBackground(17, Blue);
        dg41Row.setBackground(14, Blue);
        dg41Row.setBackground(12, Blue);
        dg41Row.setBackground(11, Blue);
        dg41Row.setBackground(10, Blue);
        dg41Row.setBackground(9, Blue);

        dg41Row.setBackground(18, Orange);
        dg41Row.setBackground(6, Orange);
        dg41Row.setBackground(5, Orange);

        dg41Row.setForeground(20, White);
        dg41Row.setForeground(15, White);
        dg41Row.setForeground(13, White);
        dg41Row.setForeground(8, White);

        dg41Row.setBackground(20, Green);
        dg41Row.setBackground(15, Green);
        dg41Row.setBackground(13, Green);
        dg41Row.setBackground(8, Green);

        dg41Row.setBackground(19, Yellow);
        dg41Row.setBackground(16, Yellow);
        dg41Row.setBackground(7, Yellow);

        dg41Row.setBackground(4, Red);
        dg41Row.setBackground(3, Red);
        dg41Row.setBackground(2, Red);

        dg41Row.setText(new String[]{"", "4.1", "4", "4", "4", "3", "3", "2",
                "1", "x", "x", "x", "x", "1", "x",
                "1", "2", "x", "3", "2",
                "1", "x"});


        //4.2行信息
        TableItem dg42Row = new TableItem(table, SWT.BORDER);

        // The 4.2 row has only two Blue cells, index 13 (itself) and index 21 (9). Its Orange
        // cells at 5, 6 and 18 hold "3", and its Red cells at 2 to 4 hold "4".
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
        dg42Row.setForeground(9, White);

        dg42Row.setBackground(20, Green);
        dg42Row.setBackground(17, Green);
        dg42Row.setBackground(14, Green);
        dg42Row.setBackground(12, Green);
        dg42Row.setBackground(9, Green);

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

        dg42Row.setText(new String[]{"", "4.2", "4", "4", "4", "3", "3", "2",
                "2", "1", "2", "2", "1", "x", "1",
                "2", "2", "1", "3", "2",
                "1", "x"});

        //4.3行信息
        TableItem dg43Row = new TableItem(table, SWT.BORDER);

        // The Green fill for index 13 (4.2) is set first and on its own. Its value is "1" in both
        // version arrays below.
        dg43Row.setForeground(13, White);
        dg43Row.setBackground(13, Green);

        dg43Row.setForeground(21, White);
        dg43Row.setForeground(17, White);
        dg43Row.setForeground(14, White);
        dg43Row.setForeground(12, White);
        dg43Row.setForeground(10, White);
        dg43Row.setForeground(9, White);

        dg43Row.setBackground(21, Blue);
        dg43Row.setBackground(17, Blue);
        dg43Row.setBackground(14, Blue);
        dg43Row.setBackground(12, Blue);
        dg43Row.setBackground(10, Blue);
        dg43Row.setBackground(9, Blue);
        // Version-dependent cell at index 8 (the 2.1 column). It mirrors the 2.1 row's 4.3 cell:
        // "2" on Yellow for IMDG_3714, otherwise "x" on Blue with white text.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg43Row.setBackground(8, Yellow);
        } else {
            dg43Row.setBackground(8, Blue);
            dg43Row.setForeground(8, White);
        }

        dg43Row.setForeground(20, White);

        dg43Row.setBackground(20, Green);
        // Version-dependent cell at index 11 (the 3 column). It mirrors the 3 row's 4.3 cell: "2"
        // on Yellow for IMDG_3714, otherwise "1" on Green with white text.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg43Row.setBackground(11, Yellow);
        } else {
            dg43Row.setBackground(11, Green);
            dg43Row.setForeground(11, White);
        }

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

        // These arrays differ at indexes 8 and 11. IMDG_3714 gives "2" and "2"; otherwise they are
        // "x" and "1", matching the two colour branches above.
        if (ImdgContent.IMDG_3714.equals(version)){
            dg43Row.setText(new String[]{"", "4.3", "4", "4", "4", "4", "4", "2",
                    "2", "x", "x", "2", "x", "1", "x",
                    "2", "2", "x", "2", "2",
                    "1", "x"});
        } else {
            dg43Row.setText(new String[]{"", "4.3", "4", "4", "4", "4", "4", "2",
                    "x", "x", "x", "1", "x", "1", "x",
                    "2", "2", "x", "2", "2",
                    "1", "x"});
        }

        //5.1行信息
        TableItem dg51Row = new TableItem(table, SWT.BORDER);

        // In the 5.1 row, "x" appears on Blue at indexes 9, 10, 15 and 21. Index 15 is the row's
        // own class.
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

        dg51Row.setText(new String[]{"", "5.1", "4", "4", "4", "4", "4", "2",
                "2", "x", "x", "2", "1", "2", "2",
                "x", "2", "1", "3", "1",
                "2", "x"});

        //5.2行信息
        TableItem dg52Row = new TableItem(table, SWT.BORDER);

        // In the 5.2 row, index 16 (its own class) and index 21 (9) are "x" on Blue. Index 18
        // (6.2) is "3" on Orange.
        dg52Row.setForeground(21, White);
        dg52Row.setForeground(16, White);

        dg52Row.setBackground(21, Blue);
        dg52Row.setBackground(16, Blue);

        dg52Row.setBackground(18, Orange);

        dg52Row.setForeground(17, White);

        dg52Row.setForeground(9, White);

        dg52Row.setBackground(17, Green);


        dg52Row.setBackground(9, Green);

        dg52Row.setBackground(20, Yellow);
        dg52Row.setBackground(19, Yellow);
        dg52Row.setBackground(15, Yellow);
        dg52Row.setBackground(14, Yellow);
        dg52Row.setBackground(13, Yellow);
        dg52Row.setBackground(12, Yellow);
        dg52Row.setBackground(11, Yellow);
        dg52Row.setBackground(10, Yellow);
        dg52Row.setBackground(8, Yellow);
        dg52Row.setBackground(7, Yellow);

        dg52Row.setBackground(6, Red);
        dg52Row.setBackground(5, Red);
        dg52Row.setBackground(4, Red);
        dg52Row.setBackground(3, Red);
        dg52Row.setBackground(2, Red);


        dg52Row.setText(new String[]{"", "5.2", "4", "4", "4", "4", "4", "2",
                "2", "1", "2", "2", "2", "2", "2",
                "2", "x", "1", "3", "2",
                "2", "x"});

        //6.1行信息
        TableItem dg61Row = new TableItem(table, SWT.BORDER);
        // The 6.1 row has no Red or Orange. Its strictest value is "2" on Yellow for indexes 2 to
        // 6, and most other cells are "x" on Blue, so nearly every cell gets white text.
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

        dg61Row.setText(new String[]{"", "6.1", "2", "2", "2", "2", "2", "x",
                "x", "x", "x", "x", "x", "1", "x",
                "1", "1", "x", "1", "x",
                "x", "x"});

        //6.2行信息
        TableItem dg62Row = new TableItem(table, SWT.BORDER);

        // Most cells of the 6.2 row are Orange ("3") or Red ("4"). Index 17 (6.1) is the only "1"
        // and is Green.
        dg62Row.setForeground(21, White);
        dg62Row.setForeground(18, White);

        dg62Row.setBackground(21, Blue);
        dg62Row.setBackground(18, Blue);

        dg62Row.setBackground(20, Orange);
        dg62Row.setBackground(19, Orange);
        dg62Row.setBackground(16, Orange);
        dg62Row.setBackground(15, Orange);
        dg62Row.setBackground(13, Orange);
        dg62Row.setBackground(12, Orange);
        dg62Row.setBackground(11, Orange);

        dg62Row.setForeground(17, White);

        dg62Row.setBackground(17, Green);

        dg62Row.setBackground(14, Yellow);
        dg62Row.setBackground(10, Yellow);
        dg62Row.setBackground(9, Yellow);

        dg62Row.setBackground(8, Red);
        dg62Row.setBackground(7, Red);
        dg62Row.setBackground(6, Red);
        dg62Row.setBackground(5, Red);
        dg62Row.setBackground(4, Red);
        dg62Row.setBackground(3, Red);
        dg62Row.setBackground(2, Red);


        dg62Row.setText(new String[]{"", "6.2", "4", "4", "4", "4", "4", "4",
                "4", "2", "2", "3", "3", "3", "2",
                "3", "3", "1", "x", "3",
                "3", "x"});

        //7行信息
        TableItem dg7Row = new TableItem(table, SWT.BORDER);

        // In the 7 row, indexes 17, 19 and 21 are "x" on Blue. Index 18 (6.2) is "3" on Orange.
        // Green marks the "1" cells at 9, 10 and 15.
        dg7Row.setForeground(21, White);
        dg7Row.setForeground(19, White);
        dg7Row.setForeground(17, White);

        dg7Row.setBackground(21, Blue);
        dg7Row.setBackground(19, Blue);
        dg7Row.setBackground(17, Blue);

        dg7Row.setBackground(18, Orange);

        dg7Row.setForeground(15, White);
        dg7Row.setForeground(10, White);
        dg7Row.setForeground(9, White);

        dg7Row.setBackground(15, Green);
        dg7Row.setBackground(10, Green);
        dg7Row.setBackground(9, Green);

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

        dg7Row.setText(new String[]{"", "7", "2", "2", "2", "2", "2", "2",
                "2", "1", "1", "2", "2", "2", "2",
                "1", "2", "x", "3", "x",
                "2", "x"});

        //8行信息
        TableItem dg8Row = new TableItem(table, SWT.BORDER);

        // In the 8 row, "1" appears on Green at indexes 8 and 12 to 14. Index 18 (6.2) is "3" on
        // Orange, and indexes 2 to 4 are "4" on Red.
        dg8Row.setForeground(21, White);
        dg8Row.setForeground(20, White);
        dg8Row.setForeground(17, White);
        dg8Row.setForeground(11, White);
        dg8Row.setForeground(10, White);
        dg8Row.setForeground(9, White);

        dg8Row.setBackground(21, Blue);
        dg8Row.setBackground(20, Blue);
        dg8Row.setBackground(17, Blue);
        dg8Row.setBackground(11, Blue);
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

        dg8Row.setText(new String[]{"", "8", "4", "4", "4", "2", "2", "2",
                "1", "x", "x", "x", "1", "1", "1",
                "2", "2", "x", "3", "2",
                "x", "x"});

        //9行信息
        TableItem dg9Row = new TableItem(table, SWT.BORDER);

        // Every class cell in the 9 row, indexes 2 through 21, is "x". Each gets white text here
        // and a Blue fill below.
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

        // All 20 class entries are "x", which lines up with the all-Blue fills set above.
        dg9Row.setText(new String[]{"", "9", "x", "x", "x", "x", "x", "x",
                "x", "x", "x", "x", "x", "x", "x",
                "x", "x", "x", "x", "x",
                "x", "x"});

        // The legend block is the second child of composite_total's one-column grid, so it sits
        // below the table.
        Composite composite_text = new Composite(composite_total, SWT.NONE);
        composite_text.setLayout(new GridLayout(1, false));
        composite_text.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
        composite_text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        // Each legend line is a separate wrapping label in a one-column grid, so they stack in
        // order. The texts explain the codes used in the cells: numbers 1 to 4, then x and *.
        Label numbersAndSymbolsLabel = new Label(composite_text, SWT.WRAP);
        numbersAndSymbolsLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        numbersAndSymbolsLabel.setText("Numbers and symbols relate to the following terms as defined in this chapter:");
        Label label = new Label(composite_text, SWT.WRAP);
        label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        label.setText("1 - \"Away from\".");
        Label label_1 = new Label(composite_text, SWT.WRAP);
        label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        label_1.setText("2 - \"Separated from\".");
        Label label_2 = new Label(composite_text, SWT.WRAP);
        label_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        label_2.setText("3 - \"Separated by a complete compartment or hold from\".");
        Label label_3 = new Label(composite_text, SWT.WRAP);
        label_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        label_3.setText("4 - \"Separated longitudinally by an intervening complete compartment or hold from\".");
        Label xTheLabel = new Label(composite_text, SWT.WRAP);
        xTheLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        xTheLabel.setText("x - The segregation, if any, is shown in the Dangerous Goods List.");
        Label seeLabel = new Label(composite_text, SWT.WRAP);
        seeLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        seeLabel.setText("* - See IMDG Code chapter 7.2.7.2.");

        //创建滚动条
        childComp.pack();
        // childComp was packed just above, so it already has its preferred size. The scroller
        // shows the content at that size, and an unpacked Composite would stay 0 by 0 and show
        // nothing.
        parentComp.setContent(childComp);

        // Runs only after every control exists. It passes the view's parent composite to the
        // method inherited from AbstractParentView.
        this.setSelectionListner(parent);
    }


    /**
     * 设置焦点
     */
    @Override
    public void setFocus() {
        // Uses the table field assigned in createPartControl. The field is null until that method
        // has run.
        table.setFocus();
    }

}
