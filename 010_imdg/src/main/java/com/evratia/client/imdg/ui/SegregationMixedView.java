/*
 * Builds a static compatibility-group matrix and its numbered notes inside a scrollable white
 * pane, all in one pass of createPartControl. A ScrolledComposite wraps a packed child composite.
 * That child holds a fixed-size box containing a table, with one header row and thirteen group
 * rows, and a two-column grid of labels giving the legend and notes 1 to 6. A cell such as X4
 * carries the number of one of those note labels. The only state kept is the table field, which
 * setFocus needs, so setFocus relies on createPartControl having run first.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 혼재위험표
 */
public class SegregationMixedView extends AbstractParentView {
	
	public static final String ID = "com.evratia.client.imdg.ui.SegregationMixedView";
	
	public static final String HEAD = "Class1";
	
	/**
	 * Assigned in createPartControl and read by setFocus; it stays null until the part control has
	 * been built.
	 */
	private Table table;
	
	public SegregationMixedView() {
	}

	@Override
	public void setFocus() {
		// Depends on createPartControl having assigned table.
		table.setFocus();
	}

	@Override
	public void createPartControl(Composite parent) {
		// FillLayout lets the ScrolledComposite take the whole view area.
		parent.setLayout(new FillLayout());
		
		final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
		
		final Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(ResourceManager.getColor(255, 255, 255));
		childComp.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		GridLayout gl_parent = new GridLayout();
		// Two columns here, and composite_2 below asks for a span of 2, so the box occupies the
		// whole row.
		gl_parent.numColumns = 2;
		childComp.setLayout(gl_parent);
		
		Composite composite_2 = new Composite(childComp, SWT.NONE);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gridLayout = new GridLayout(1, false);
		composite_2.setLayout(gridLayout);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1);
		// The hints fix the box's preferred size at 716 by 623 pixels. pack() later sizes
		// childComp from this, and the table and notes are laid out within that area.
		gd_composite_2.widthHint = 716;
		gd_composite_2.heightHint = 623;
		composite_2.setLayoutData(gd_composite_2);
		
		// Holder for the table. FILL/TOP with the grab flags stretches it across the box's width,
		// and its horizontal FillLayout makes the table fill it.
		Composite composite = new Composite(composite_2, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// The viewer is used only to obtain the Table. No content or label provider is set, so
		// every row is added directly as a TableItem below.
		TableViewer tableViewer = new TableViewer(composite, SWT.BORDER);
		table = tableViewer.getTable();
		// Grid lines draw the cell borders. The table header is never made visible, so the column
		// texts set below do not show and the first TableItem serves as the header instead.
		table.setLinesVisible(true);
		
		TableColumn headerColumnE = new TableColumn(table, SWT.CENTER);
		// Column 0 has zero width, so it never shows. Every row puts an empty string at index 0,
		// and visible content starts at index 1. The 15 indices are: 1 group name, 2 A, 3 B, 4 C,
		// 5 D, 6 E, 7 F, 8 G, 9 H, 10 J, 11 K, 12 L, 13 N, 14 S.
		headerColumnE.setWidth(0);
		headerColumnE.setText("");
		
		TableColumn headerColumn = new TableColumn(table, SWT.CENTER);
		headerColumn.setWidth(50);
		headerColumn.setText("");
		
		// These texts stay hidden while the header is off, but they record which group each index
		// holds; a new group needs a column here and a cell in every row array.
		TableColumn aColumn = new TableColumn(table, SWT.CENTER);
		aColumn.setWidth(50);
		aColumn.setText("A");
		
		TableColumn bColumn = new TableColumn(table, SWT.CENTER);
		bColumn.setWidth(50);
		bColumn.setText("B");
		
		TableColumn cColumn = new TableColumn(table, SWT.CENTER);
		cColumn.setWidth(50);
		cColumn.setText("C");
		
		TableColumn dColumn = new TableColumn(table, SWT.CENTER);
		dColumn.setWidth(50);
		dColumn.setText("D");
		
		TableColumn eColumn = new TableColumn(table, SWT.CENTER);
		eColumn.setWidth(50);
		eColumn.setText("E");
		
		TableColumn fColumn = new TableColumn(table, SWT.CENTER);
		fColumn.setWidth(50);
		fColumn.setText("F");
		
		TableColumn gColumn = new TableColumn(table, SWT.CENTER);
		gColumn.setWidth(50);
		gColumn.setText("G");
	
		TableColumn hColumn = new TableColumn(table, SWT.CENTER);
		hColumn.setWidth(50);
		hColumn.setText("H");
		
		TableColumn jColumn = new TableColumn(table, SWT.CENTER);
		jColumn.setWidth(50);
		jColumn.setText("J");
		
		TableColumn kColumn = new TableColumn(table, SWT.CENTER);
		kColumn.setWidth(50);
		kColumn.setText("K");
	
		TableColumn lColumn = new TableColumn(table, SWT.CENTER);
		lColumn.setWidth(50);
		lColumn.setText("L");
		
		TableColumn nColumn = new TableColumn(table, SWT.CENTER);
		nColumn.setWidth(50);
		nColumn.setText("N");
		
		TableColumn sColumn = new TableColumn(table, SWT.CENTER);
		sColumn.setWidth(50);
		sColumn.setText("S");
	
		// Header row: all 15 cells, 0 through 14, get the grey (219,219,219) background. Its texts
		// Group, A … S follow the column order above.
		TableItem headerRow = new TableItem(table, SWT.BORDER);
		headerRow.setBackground(14, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground(13, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground(12, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground(11, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground(10, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 9, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 8, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 7, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 6, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 5, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 4, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 3, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 2, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 1, SWTResourceManager.getColor(219,219,219));
		headerRow.setBackground( 0, SWTResourceManager.getColor(219,219,219));
		headerRow.setText(new String[] {"","Group","A","B","C","D","E","F","G","H","J","K","L","N","S"});
		
		TableItem aRow = new TableItem(table, SWT.BORDER);
		// Each group row shades only cell 1, its group name. Cells past the end of a shorter text
		// array stay empty, so aRow shows X only at index 2, under A.
		aRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		aRow.setText(new String[] {"","A","X"});
		
		TableItem bRow = new TableItem(table, SWT.BORDER);
		bRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		bRow.setText(new String[] {"","B","","X","","","","","","","","","","","X"});
		
		TableItem cRow = new TableItem(table, SWT.BORDER);
		cRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		// Tracing cRow: index 4 (C) is X, 5 (D) and 6 (E) are X6, 8 (G) is X1, 13 (N) is X4 and 14
		// (S) is X. So C with G points to note 1, C with N to note 4, and C with D or E to note 6.
		cRow.setText(new String[] {"","C","","","X","X6","X6","","X1","","","","","X4","X"});
		
		TableItem dRow = new TableItem(table, SWT.BORDER);
		dRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		dRow.setText(new String[] {"","D","","","X6","X","X6","","X1","","","","","X4","X"});
		
		TableItem eRow = new TableItem(table, SWT.BORDER);
		eRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		eRow.setText(new String[] {"","E","","","X6","X6","X","","X1","","","","","X4","X"});
		
		TableItem fRow = new TableItem(table, SWT.BORDER);
		fRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		fRow.setText(new String[] {"","F","","","","","","X","","","","","","","X"});
		
		TableItem gRow = new TableItem(table, SWT.BORDER);
		gRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		gRow.setText(new String[] {"","G","","","X1","X1","X1","","X","","","","","","X"});
		
		TableItem hRow = new TableItem(table, SWT.BORDER);
		hRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		hRow.setText(new String[] {"","H","","","","","","","","X","","","","","X"});
		
		TableItem jRow = new TableItem(table, SWT.BORDER);
		jRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		jRow.setText(new String[] {"","J","","","","","","","","","X","","","","X"});
		
		TableItem kRow = new TableItem(table, SWT.BORDER);
		kRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		kRow.setText(new String[] {"","K","","","","","","","","","","X","","","X"});
		
		TableItem lRow = new TableItem(table, SWT.BORDER);
		lRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		// The only mark in lRow is X2 at index 12 (L with L). Index 14 (S) is an empty string,
		// unlike most rows.
		lRow.setText(new String[] {"","L","","","","","","","","","","","X2","",""});
		
		TableItem nRow = new TableItem(table, SWT.BORDER);
		nRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		// nRow has X4 against C, D and E at indices 4 to 6, X3 against N itself at 13 and X5
		// against S at 14. These mirror cRow, dRow and eRow at 13 and sRow's X5 at 13.
		nRow.setText(new String[] {"","N","","","X4","X4","X4","","","","","","","X3","X5"});
		
		TableItem sRow = new TableItem(table, SWT.BORDER);
		sRow.setBackground(1, SWTResourceManager.getColor(219,219,219));
		// sRow marks X in every group column except index 12 (L), and holds the X5 that pairs with
		// nRow.
		sRow.setText(new String[] {"","S","","X","X","X","X","X","X","X","X","X","","X5","X"});
		
		// Notes area under the table, inside the same fixed box. Its grid has two columns and each
		// entry is a pair of labels: a bold number or marker on the left and wrapping text on the
		// right. Labels must be added in pairs, or numbers and texts shift into the wrong rows.
		Composite composite_1 = new Composite(composite_2, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gridLayout_2 = new GridLayout(2, false);
		composite_1.setLayout(gridLayout_2);
		
		// The marker label keeps its natural width, with no grab. Its text partner grabs the
		// remaining width, so the long explanation wraps there.
		Label lblX = new Label(composite_1, SWT.WRAP);
		lblX.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblX.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblX.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblX.setAlignment(SWT.CENTER);
		lblX.setText(" X -  ");
		
		Label xIndicatesLabel = new Label(composite_1, SWT.WRAP);
		xIndicatesLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1));
		xIndicatesLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		xIndicatesLabel.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		xIndicatesLabel.setText(
				"indicates that goods of the corresponding compatibility groups may be stowed "
				+ "in the same compartment, magazine, cargo transport unit or vehicle (see 6.2)");
		
		Label lblNote = new Label(composite_1, SWT.WRAP);
		// The Note heading spans both columns, so it takes a row of its own and the numbered pairs
		// after it start again in the left column.
		lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
		lblNote.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		lblNote.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblNote.setText("Note :");
		
		// Number label for note 1. The digit printed here is what a table cell such as X1 refers
		// to.
		Label label_6 = new Label(composite_1, SWT.WRAP);
		label_6.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_6.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_6.setAlignment(SWT.CENTER);
		label_6.setText(" 1 - ");
		
		// The note text labels set no font, so they use the control default rather than the bold
		// Arial 10 of the number labels.
		Label lblExplosiveArticlesIn = new Label(composite_1, SWT.WRAP);
		lblExplosiveArticlesIn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblExplosiveArticlesIn.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblExplosiveArticlesIn.setText(" Explosive articles in compatibility group G (other than fireworks and those requiring special stowage) may be stowed with "
				+ "explosive articles of compatibility  group C, D and E provided no explosive substances are transported in the same compartment, portable magazine, cargo transport unit or vehicle.");
		
		Label label_7 = new Label(composite_1, SWT.WRAP);
		label_7.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_7.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_7.setText(" 2 - ");
		
		Label lblAConsignmentOf = new Label(composite_1, SWT.WRAP);
		lblAConsignmentOf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblAConsignmentOf.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblAConsignmentOf.setText(" A consignment of one type in compatibility group L should only be stowed with a consignment of the same type within"
				+ " compatibility group L. ");
		
		Label label_8 = new Label(composite_1, SWT.WRAP);
		label_8.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_8.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_8.setText(" 3 - ");
		
		Label lblDifferentTypesOf = new Label(composite_1, SWT.WRAP);
		lblDifferentTypesOf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblDifferentTypesOf.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblDifferentTypesOf.setText(" Different types of articles of division 1.6, compatibility group N, may only be transported together when it is proven that there is"
				+ " no additional risk of sympathetic detonation between the articles. Otherwise they should be treated as division 1.1.");
		
		Label label_9 = new Label(composite_1, SWT.WRAP);
		label_9.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_9.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_9.setText(" 4 - ");
		
		Label lblWhenArticlesOf = new Label(composite_1, SWT.WRAP);
		lblWhenArticlesOf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblWhenArticlesOf.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblWhenArticlesOf.setText(" When articles of compatibility group N are transported with articles or substances of compatibility groups "
				+ "C, D or E, the goods of compatibility group N should be treated as compatibility group D ");
		
		Label label_10 = new Label(composite_1, SWT.WRAP);
		label_10.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_10.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_10.setText(" 5 - ");
		
		Label lblWhenArticlesOf_1 = new Label(composite_1, SWT.WRAP);
		lblWhenArticlesOf_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblWhenArticlesOf_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblWhenArticlesOf_1.setText(" When articles of compatibility group N are transported together with articles or substances of compatibility group S, "
				+ "the entire load should be treated as compatibility group N.");
		
		Label label_11 = new Label(composite_1, SWT.WRAP);
		label_11.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_11.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_11.setText(" 6 - ");
		
		Label lblAnyCombinationOf = new Label(composite_1, SWT.WRAP);
		lblAnyCombinationOf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblAnyCombinationOf.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblAnyCombinationOf.setText(" Any combination of articles in compatibility groups  C, D and E should be treated as compatibility group E. Any combination of substances "
				+ "in compatibility groups C and D should be treated as the most appropriate compatibility group shown in 2.1.2.3, taking "
				+ "into account the predominant characteristics of the combined load. This overall classification code should be displayed on any "
				+ "label or placard placed on a unit load or cargo transport unit as prescribed in 5.2.2.2.2.");
		
		
		// pack() runs after every child exists, so childComp's size comes from the 716 by 623 box
		// plus its margins. The ScrolledComposite does not stretch its content, so scroll bars
		// appear whenever the view is smaller than that.
		childComp.pack();
		
		parentComp.setContent(childComp);
		setSelectionListner(parent);
	}
}
