/*
 * Builds a read-only reference table of segregation requirements between freight containers: an 11
 * by 11 grid of bordered, centred, word-wrapping Text cells inside a scrollable area.
 * createPartControl does all the work in one pass. It wraps the parent in a ScrolledComposite and
 * fills an 11-column GridLayout with 82 cells, whose creation order and row and column spans
 * decide where each lands. It then packs the grid and hands it to the scroller. Every cell is kept
 * in its own field, so setFocus can reach the bottom-right cell afterwards, which means setFocus
 * needs createPartControl to have run first.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SegregationFreightView extends AbstractParentView {
	/**
	 * Kept equal to the class's own fully qualified name; renaming or moving the class without
	 * updating this string leaves the two out of step.
	 */
	public static final String ID = "com.evratia.client.imdg.ui.SegregationFreightView";
	public static final String HEAD = "Freight Container";
	/**
	 * One field per table cell, 82 in all counting the unsuffixed one. The numeric suffixes do not
	 * follow grid position: for example _15 is created between _5 and _6 and sits in the second
	 * header row. Every field is assigned exactly once, in createPartControl, and stays null until
	 * then.
	 */
	private Text segregationRequirementText_81 = null;
	private Text segregationRequirementText_80 = null;
	private Text segregationRequirementText_79 = null;
	private Text segregationRequirementText_78 = null;
	private Text segregationRequirementText_77 = null;
	private Text segregationRequirementText_76 = null;
	private Text segregationRequirementText_75 = null;
	private Text segregationRequirementText_74 = null;
	private Text segregationRequirementText_73 = null;
	private Text segregationRequirementText_72 = null;
	private Text segregationRequirementText_71 = null;
	private Text segregationRequirementText_70 = null;
	private Text segregationRequirementText_69 = null;
	private Text segregationRequirementText_68 = null;
	private Text segregationRequirementText_67 = null;
	private Text segregationRequirementText_66 = null;
	private Text segregationRequirementText_65 = null;
	private Text segregationRequirementText_64 = null;
	private Text segregationRequirementText_63 = null;
	private Text segregationRequirementText_62 = null;
	private Text segregationRequirementText_61 = null;
	private Text segregationRequirementText_60 = null;
	private Text segregationRequirementText_59 = null;
	private Text segregationRequirementText_58 = null;
	private Text segregationRequirementText_57 = null;
	private Text segregationRequirementText_56 = null;
	private Text segregationRequirementText_55 = null;
	private Text segregationRequirementText_54 = null;
	private Text segregationRequirementText_53 = null;
	private Text segregationRequirementText_52 = null;
	private Text segregationRequirementText_51 = null;
	private Text segregationRequirementText_50 = null;
	private Text segregationRequirementText_49 = null;
	private Text segregationRequirementText_48 = null;
	private Text segregationRequirementText_47 = null;
	private Text segregationRequirementText_46 = null;
	private Text segregationRequirementText_45 = null;
	private Text segregationRequirementText_44 = null;
	private Text segregationRequirementText_43 = null;
	private Text segregationRequirementText_42 = null;
	private Text segregationRequirementText_41 = null;
	private Text segregationRequirementText_40 = null;
	private Text segregationRequirementText_39 = null;
	private Text segregationRequirementText_38 = null;
	private Text segregationRequirementText_37 = null;
	private Text segregationRequirementText_36 = null;
	private Text segregationRequirementText_35 = null;
	private Text segregationRequirementText_34 = null;
	private Text segregationRequirementText_33 = null;
	private Text segregationRequirementText_32 = null;
	private Text segregationRequirementText_31 = null;
	private Text segregationRequirementText_30 = null;
	private Text segregationRequirementText_29 = null;
	private Text segregationRequirementText_28 = null;
	private Text segregationRequirementText_27 = null;
	private Text segregationRequirementText_26 = null;
	private Text segregationRequirementText_25 = null;
	private Text segregationRequirementText_24 = null;
	private Text segregationRequirementText_23 = null;
	private Text segregationRequirementText_22 = null;
	private Text segregationRequirementText_21 = null;
	private Text segregationRequirementText_20 = null;
	private Text segregationRequirementText_19 = null;
	private Text segregationRequirementText_18 = null;
	private Text segregationRequirementText_17 = null;
	private Text segregationRequirementText_16 = null;
	private Text segregationRequirementText_15 = null;
	private Text segregationRequirementText_14 = null;
	private Text segregationRequirementText_13 = null;
	private Text segregationRequirementText_12 = null;
	private Text segregationRequirementText_11 = null;
	private Text segregationRequirementText_10 = null;
	private Text segregationRequirementText_9 = null;
	private Text segregationRequirementText_8 = null;
	private Text segregationRequirementText_7 = null;
	private Text segregationRequirementText_6 = null;
	private Text segregationRequirementText_5 = null;
	private Text segregationRequirementText_4 = null;
	private Text segregationRequirementText_3 = null;
	private Text segregationRequirementText_2 = null;
	private Text segregationRequirementText_1 = null;
	/**
	 * The top-left "Segregation Requirement" header cell, the first child created and therefore
	 * the one placed at row 0, column 0 of the grid.
	 */
	private Text segregationRequirementText = null;

	/**
	 * @wbp.parser.entryPoint
	 */
	public void createPartControl(Composite parent) {
		// FillLayout makes the single scrolled composite below take the whole area of the parent,
		// so the parent's size becomes the scroller's viewport.
		parent.setLayout(new FillLayout());		
		
		// Both scroll bars are requested because the packed table can be wider and taller than the
		// parent; the scroller shows bars only when its content exceeds the visible area.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		// White background so any area of the viewport not covered by the table, for example when
		// the view is larger than the packed grid, matches the white cells.
		parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
		
		// The table itself lives in this inner composite, which becomes the scroller's content at
		// the end of the method; all 82 cells must be children of it for the GridLayout to place
		// them.
		Composite childComp = new Composite(parentComp, SWT.NULL);
		childComp.setBackground(ResourceManager.getColor(255, 255, 255));
		GridLayout gridLayout = new GridLayout();
		// Negative spacing makes neighbouring cells overlap by one pixel in each direction, so the
		// borders of adjacent Text cells draw as a single shared line instead of a double one.
		gridLayout.verticalSpacing = -1;
		gridLayout.horizontalSpacing=-1;
		// Eleven columns is the width the spans below are counted against. Every row's spans, plus
		// columns still occupied by row-spanning cells from above, add up to exactly 11; changing
		// this value or any span shifts every later cell into the wrong column.
		gridLayout.numColumns = 11;
		childComp.setLayout(gridLayout);
		
		// Cells are placed by GridLayout strictly in creation order, left to right and top to
		// bottom, skipping slots already taken by row spans. The order of these constructor calls
		// is therefore the table's layout and must not be rearranged.
		segregationRequirementText = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText.setEditable(false);
		segregationRequirementText.setText("Segregation Requirement");
		// Spans one column and three rows, so column 0 stays occupied through the three header
		// rows; the row labels (1) to (4) can only start in row 3 because of this.
		GridData gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,3);
		
		// Header column width hint. With grabExcessHorizontal true on every cell, the hints set
		// the starting proportions and any extra width is shared out among the grabbing columns.
		gridData.widthHint=82;
		segregationRequirementText.setLayoutData(gridData);
		
		// Vertical group header. As the second child it lands at row 0, columns 1 to 3, over the
		// three vertical sub-headers created next.
		segregationRequirementText_1 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_1.setText("Vertical");
		segregationRequirementText_1.setEditable(false);
		// Three columns wide, matching the three vertical cases below it (closed vs closed, closed
		// vs open, open vs open).
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,3,1);
		gridData.widthHint=120;
		segregationRequirementText_1.setLayoutData(gridData);
		
		
		segregationRequirementText_2 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_2.setText("Horizontal");
		segregationRequirementText_2.setEditable(false);
		// Seven columns, covering columns 4 to 10: one blank cell over the direction labels plus
		// three two-column pairs. Row 0 thus totals 1 + 3 + 7 = 11 columns.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,7,1);
		gridData.widthHint=120;
		segregationRequirementText_2.setLayoutData(gridData);
		
		// First cell of row 1. Column 0 is still held by the header, so this goes to column 1.
		segregationRequirementText_3 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_3.setText("Closed vs. Closed");
		segregationRequirementText_3.setEditable(false);
		// Spans two rows so that, together with its two siblings, it fills columns 1 to 3 of rows
		// 1 and 2 and leaves the vertical sub-headers one cell tall visually.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=52;
		segregationRequirementText_3.setLayoutData(gridData);
		
		segregationRequirementText_4 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_4.setText("Closed vs. Open");
		segregationRequirementText_4.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=50;
		segregationRequirementText_4.setLayoutData(gridData);
		
		segregationRequirementText_5 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_5.setText("Open vs. Open");
		segregationRequirementText_5.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_5.setLayoutData(gridData);
		
		// Deliberately text-free cell at column 4, rows 1 and 2. It sits above the Fore. and Aft.
		// and Athwartships labels and keeps column 4 filled, so the horizontal sub-headers start
		// at column 5.
		segregationRequirementText_15 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_15.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_15.setLayoutData(gridData);
		
		// Starts the three horizontal case headers. Each spans two columns: _6 takes columns 5 and
		// 6, _7 columns 7 and 8, _8 columns 9 and 10. Row 1 then totals 1 (header) + 3 + 1 + 6 =
		// 11.
		segregationRequirementText_6 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_6.setText("Closed vs. Closed");
		segregationRequirementText_6.setEditable(false);
		// Two columns and one row, so the On Deck and Under Deck pair beneath it lines up under
		// this header.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,2,1);
		gridData.widthHint=52;
		segregationRequirementText_6.setLayoutData(gridData);
		
		segregationRequirementText_7 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_7.setText("Closed vs. Open");
		segregationRequirementText_7.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,2,1);
		gridData.widthHint=50;
		segregationRequirementText_7.setLayoutData(gridData);
		
		segregationRequirementText_8 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_8.setText("Open vs. Open");
		segregationRequirementText_8.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,2,1);
		gridData.widthHint=41;
		segregationRequirementText_8.setLayoutData(gridData);
		
		// Row 2 begins here. Columns 0 to 4 are all held by row-spanning cells from above, so this
		// single cell lands at column 5, and the six deck cells fill columns 5 to 10.
		segregationRequirementText_9 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_9.setText("On Deck");
		segregationRequirementText_9.setEditable(false);
		// Default span of one column and one row; the remaining five deck cells use the same
		// shape, so each pairs under one of the two-column headers above.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_9.setLayoutData(gridData);
		
		segregationRequirementText_10 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_10.setText("Under Deck");
		segregationRequirementText_10.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_10.setLayoutData(gridData);
		
		segregationRequirementText_11 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_11.setText("On Deck");
		segregationRequirementText_11.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_11.setLayoutData(gridData);
		
		segregationRequirementText_12 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_12.setText("Under Deck");
		segregationRequirementText_12.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_12.setLayoutData(gridData);
		
		segregationRequirementText_13 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_13.setText("On Deck");
		segregationRequirementText_13.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_13.setLayoutData(gridData);
		
		segregationRequirementText_14 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_14.setText("Under Deck");
		segregationRequirementText_14.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_14.setLayoutData(gridData);
		
		// Row label for level (1), placed at column 0 of row 3 once the three-row header span has
		// ended.
		segregationRequirementText_16 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_16.setText("\"AWAY FROM\" (1)");
		segregationRequirementText_16.setEditable(false);
		// Two rows, one for the Fore. and Aft. line and one for the Athwartships line of this
		// level.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_16.setLayoutData(gridData);
		
		// Vertical closed vs closed entry for level (1), column 1. It spans the same two rows as
		// its label because the vertical rule does not split by direction.
		segregationRequirementText_20 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		// SWTResourceManager supplies this colour, whereas the composites above use
		// ResourceManager. Both are asked for the same RGB value, so the cells and the background
		// render alike.
		segregationRequirementText_20.setBackground(SWTResourceManager.getColor(255, 255, 255));
		segregationRequirementText_20.setText("One on top of the other permitted");
		segregationRequirementText_20.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_20.setLayoutData(gridData);
		
		// Vertical closed vs open entry for level (1), column 2, two rows high like its neighbour.
		segregationRequirementText_21 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_21.setText("Open on top of closed permitted.    Otherwise as for open versus open");
		segregationRequirementText_21.setEditable(false);
		segregationRequirementText_21.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_21.setLayoutData(gridData);
		
		// Vertical open vs open entry, column 3. It is shared by levels (1), (2) and (3), which is
		// why it spans rows 3 to 8 below.
		segregationRequirementText_25 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_25.setText("Not in the same vertical line unless segregated by a deck");
		segregationRequirementText_25.setEditable(false);
		segregationRequirementText_25.setBackground(SWTResourceManager.getColor(255, 255, 255));
		// Six rows: levels (1), (2) and (3) each take two rows. This keeps column 3 occupied down
		// to row 8, so every later row in that range starts its own cells at column 4.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,6);
		gridData.widthHint=41;
		segregationRequirementText_25.setLayoutData(gridData);
		
		// Direction label for level (1), first sub-row, column 4, the column kept clear by the
		// blank header cell.
		segregationRequirementText_26 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_26.setText("Fore. and Aft.");
		segregationRequirementText_26.setEditable(false);
		segregationRequirementText_26.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_26.setLayoutData(gridData);
		
		// The six horizontal values for the Fore. and Aft. sub-row of level (1), in order: closed
		// vs closed on and under deck, closed vs open on and under deck, open vs open on and under
		// deck, filling columns 5 to 10.
		segregationRequirementText_34 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_34.setText("No restriction");
		segregationRequirementText_34.setEditable(false);
		segregationRequirementText_34.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_34.setLayoutData(gridData);
		
		segregationRequirementText_35 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_35.setText("No restriction");
		segregationRequirementText_35.setEditable(false);
		segregationRequirementText_35.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_35.setLayoutData(gridData);
		
		segregationRequirementText_38 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_38.setText("No restriction");
		segregationRequirementText_38.setEditable(false);
		segregationRequirementText_38.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_38.setLayoutData(gridData);
		
		segregationRequirementText_39 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_39.setText("No restriction");
		segregationRequirementText_39.setEditable(false);
		segregationRequirementText_39.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_39.setLayoutData(gridData);
		
		// Open vs open, on deck, level (1), Fore. and Aft. (column 9).
		segregationRequirementText_42 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_42.setText("One container space");
		segregationRequirementText_42.setEditable(false);
		segregationRequirementText_42.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_42.setLayoutData(gridData);
		
		// Last cell of row 3, column 10. Row 3 totals 1 + 1 + 1 + 1 + 1 + 6 = 11, so the next cell
		// wraps to row 4.
		segregationRequirementText_53 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_53.setText("One container space or one bulkhead");
		segregationRequirementText_53.setEditable(false);
		segregationRequirementText_53.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_53.setLayoutData(gridData);
		
		// Row 4 starts here. Columns 0 to 3 are still taken by the two-row cells of level (1) and
		// the six-row cell in column 3, so this label lands at column 4.
		segregationRequirementText_27 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_27.setText("Athwartships");
		segregationRequirementText_27.setEditable(false);
		segregationRequirementText_27.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_27.setLayoutData(gridData);
		
		// Six Athwartships values for level (1), columns 5 to 10, in the same case and deck order
		// as the row above.
		segregationRequirementText_36 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_36.setText("No restriction");
		segregationRequirementText_36.setEditable(false);
		segregationRequirementText_36.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_36.setLayoutData(gridData);
		
		segregationRequirementText_37 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_37.setText("No restriction");
		segregationRequirementText_37.setEditable(false);
		segregationRequirementText_37.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_37.setLayoutData(gridData);
		
		segregationRequirementText_40 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_40.setText("No restriction");
		segregationRequirementText_40.setEditable(false);
		segregationRequirementText_40.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_40.setLayoutData(gridData);
		
		segregationRequirementText_41 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_41.setText("No restriction");
		segregationRequirementText_41.setEditable(false);
		segregationRequirementText_41.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_41.setLayoutData(gridData);
		
		// Open vs open pair for level (1) Athwartships, columns 9 and 10; the second of the two
		// closes row 4.
		segregationRequirementText_43 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_43.setText("One container space");
		segregationRequirementText_43.setEditable(false);
		segregationRequirementText_43.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_43.setLayoutData(gridData);
		
		segregationRequirementText_44 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_44.setText("One container space");
		segregationRequirementText_44.setEditable(false);
		segregationRequirementText_44.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_44.setLayoutData(gridData);
		
		// Row label for level (2) at column 0 of row 5, the first free column-0 slot after level
		// (1)'s two rows.
		segregationRequirementText_17 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_17.setText("\"SEPARATED FROM\" (2)");
		segregationRequirementText_17.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		// The only cell given a height hint. GridLayout sizes a row from its tallest member, so
		// this hint can make the two rows it spans taller than their contents alone would need.
		gridData.heightHint=50;
		gridData.widthHint=41;
		segregationRequirementText_17.setLayoutData(gridData);
		

		// Vertical closed vs closed entry, column 1, shared by levels (2) and (3).
		segregationRequirementText_22 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_22.setText("Not in the same vertical line unless segregated by a deck");
		segregationRequirementText_22.setEditable(false);
		segregationRequirementText_22.setBackground(SWTResourceManager.getColor(255, 255, 255));
		// Four rows cover levels (2) and (3), each two rows high, so column 1 stays filled through
		// row 8 and the level (3) block creates no cell of its own there.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,4);
		gridData.widthHint=41;
		segregationRequirementText_22.setLayoutData(gridData);
		

		// Vertical closed vs open entry, column 2, shared by levels (2) and (3) in the same way.
		segregationRequirementText_24 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_24.setText("As for open versus open");
		segregationRequirementText_24.setEditable(false);
		segregationRequirementText_24.setBackground(SWTResourceManager.getColor(255, 255, 255));
		// Also four rows, matching the cell to its left. If the two spans differed, rows 7 and 8
		// would gain or lose a column and every later cell would shift.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,4);
		gridData.widthHint=41;
		segregationRequirementText_24.setLayoutData(gridData);
		

		// Level (2) Fore. and Aft. label at column 4, since columns 1 to 3 are filled by the
		// spanning vertical cells.
		segregationRequirementText_28 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_28.setText("Fore. and Aft.");
		segregationRequirementText_28.setEditable(false);
		segregationRequirementText_28.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_28.setLayoutData(gridData);
		

		// Six horizontal values for level (2) Fore. and Aft., columns 5 to 10, in the same order
		// as the header pairs.
		segregationRequirementText_45 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_45.setText("One container space");
		segregationRequirementText_45.setEditable(false);
		segregationRequirementText_45.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_45.setLayoutData(gridData);
		

		segregationRequirementText_58 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_58.setText("One container space or one bulkhead");
		segregationRequirementText_58.setEditable(false);
		segregationRequirementText_58.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_58.setLayoutData(gridData);
		

		segregationRequirementText_49 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_49.setText("One container space");
		segregationRequirementText_49.setEditable(false);
		segregationRequirementText_49.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_49.setLayoutData(gridData);
		

		segregationRequirementText_57 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_57.setText("One container space or one bulkhead");
		segregationRequirementText_57.setEditable(false);
		segregationRequirementText_57.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_57.setLayoutData(gridData);
		

		segregationRequirementText_56 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_56.setText("One container space");
		segregationRequirementText_56.setEditable(false);
		segregationRequirementText_56.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_56.setLayoutData(gridData);
		

		segregationRequirementText_54 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_54.setText("One bulkhead");
		segregationRequirementText_54.setEditable(false);
		segregationRequirementText_54.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_54.setLayoutData(gridData);
		

		// Row 6 starts at column 4 because columns 0 to 3 are all covered by spans: the level (2)
		// label, the two four-row cells and the six-row cell.
		segregationRequirementText_29 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_29.setText("Athwartships");
		segregationRequirementText_29.setEditable(false);
		segregationRequirementText_29.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_29.setLayoutData(gridData);
		

		// First of the six Athwartships values for level (2), columns 5 to 10.
		segregationRequirementText_46 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_46.setText("One container space");
		segregationRequirementText_46.setEditable(false);
		segregationRequirementText_46.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_46.setLayoutData(gridData);
		

		segregationRequirementText_52 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_52.setText("One container space");
		segregationRequirementText_52.setEditable(false);
		segregationRequirementText_52.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_52.setLayoutData(gridData);
		

		segregationRequirementText_50 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_50.setText("One container space");
		segregationRequirementText_50.setEditable(false);
		segregationRequirementText_50.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_50.setLayoutData(gridData);
		

		// Open vs open on deck for level (2) Athwartships, column 9. The text is displayed as
		// written.
		segregationRequirementText_64 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_64.setText("Tow container spaces");
		segregationRequirementText_64.setEditable(false);
		segregationRequirementText_64.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_64.setLayoutData(gridData);
		

		segregationRequirementText_65 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_65.setText("Tow container spaces");
		segregationRequirementText_65.setEditable(false);
		segregationRequirementText_65.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_65.setLayoutData(gridData);
		

		// Last value of row 6, column 10.
		segregationRequirementText_55 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_55.setText("One bulkhead");
		segregationRequirementText_55.setEditable(false);
		segregationRequirementText_55.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_55.setLayoutData(gridData);
		

		// Row label for level (3), column 0 of row 7, two rows high like the other level labels.
		segregationRequirementText_18 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_18.setText("\"SEPARATED BY A COMPLETE COMPARTMENT OR HOLD FROM\" (3)");
		segregationRequirementText_18.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_18.setLayoutData(gridData);
		

		// Level (3) Fore. and Aft. label at column 4. Columns 1 to 3 are still covered by the
		// four-row and six-row vertical cells, so level (3) has no vertical cells of its own.
		segregationRequirementText_30 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_30.setText("Fore. and Aft.");
		segregationRequirementText_30.setEditable(false);
		segregationRequirementText_30.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_30.setLayoutData(gridData);
		

		// Six horizontal values for level (3) Fore. and Aft., columns 5 to 10.
		segregationRequirementText_47 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_47.setText("One container space");
		segregationRequirementText_47.setEditable(false);
		segregationRequirementText_47.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_47.setLayoutData(gridData);
		

		segregationRequirementText_59 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_59.setText("One bulkhead");
		segregationRequirementText_59.setEditable(false);
		segregationRequirementText_59.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_59.setLayoutData(gridData);
		

		segregationRequirementText_51 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_51.setText("One container space");
		segregationRequirementText_51.setEditable(false);
		segregationRequirementText_51.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_51.setLayoutData(gridData);
		

		segregationRequirementText_62 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_62.setText("One bulkhead");
		segregationRequirementText_62.setEditable(false);
		segregationRequirementText_62.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_62.setLayoutData(gridData);
		

		segregationRequirementText_66 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_66.setText("Tow container spaces");
		segregationRequirementText_66.setEditable(false);
		segregationRequirementText_66.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_66.setLayoutData(gridData);
		

		segregationRequirementText_68 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_68.setText("Tow bulkheads");
		segregationRequirementText_68.setEditable(false);
		segregationRequirementText_68.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_68.setLayoutData(gridData);
		

		// Row 8 starts at column 4. This is the last row covered by the six-row cell in column 3
		// and the four-row cells in columns 1 and 2.
		segregationRequirementText_31 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_31.setText("Athwartships");
		segregationRequirementText_31.setEditable(false);
		segregationRequirementText_31.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_31.setLayoutData(gridData);
		

		// Six Athwartships values for level (3), columns 5 to 10.
		segregationRequirementText_48 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_48.setText("One container space");
		segregationRequirementText_48.setEditable(false);
		segregationRequirementText_48.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_48.setLayoutData(gridData);
		

		segregationRequirementText_60 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_60.setText("One bulkhead");
		segregationRequirementText_60.setEditable(false);
		segregationRequirementText_60.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_60.setLayoutData(gridData);
		

		segregationRequirementText_63 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_63.setText("Tow container spaces");
		segregationRequirementText_63.setEditable(false);
		segregationRequirementText_63.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_63.setLayoutData(gridData);
		

		segregationRequirementText_61 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_61.setText("One bulkhead");
		segregationRequirementText_61.setEditable(false);
		segregationRequirementText_61.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_61.setLayoutData(gridData);
		

		segregationRequirementText_67 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_67.setText("Tow container spaces");
		segregationRequirementText_67.setEditable(false);
		segregationRequirementText_67.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_67.setLayoutData(gridData);
		

		// Last cell of row 8. After it, every row span from the level (1) to (3) blocks has ended,
		// so row 9 starts at column 0.
		segregationRequirementText_69 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_69.setText("Tow bulkheads");
		segregationRequirementText_69.setEditable(false);
		segregationRequirementText_69.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_69.setLayoutData(gridData);
		

		// Row label for level (4), column 0 of rows 9 and 10.
		segregationRequirementText_19 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_19.setText("\"SEPARATED LONGITUDINALLY BY AN INTERVENING COMPLETE COMPARTMENT OR HOLD FROM\" (4)");
		segregationRequirementText_19.setEditable(false);
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,1,2);
		gridData.widthHint=41;
		segregationRequirementText_19.setLayoutData(gridData);
		

		// One cell covering all three vertical cases for level (4), so a single "Prohibited"
		// appears across columns 1 to 3.
		segregationRequirementText_23 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_23.setText("Prohibited");
		segregationRequirementText_23.setEditable(false);
		segregationRequirementText_23.setBackground(SWTResourceManager.getColor(255, 255, 255));
		// Three columns by two rows fills columns 1 to 3 of both level (4) rows, so the direction
		// labels again land at column 4.
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false,3,2);
		gridData.widthHint=41;
		segregationRequirementText_23.setLayoutData(gridData);
		

		// Level (4) Fore. and Aft. label, row 9, column 4.
		segregationRequirementText_32 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_32.setText("Fore. and Aft.");
		segregationRequirementText_32.setEditable(false);
		segregationRequirementText_32.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_32.setLayoutData(gridData);
		

		// Six horizontal values for level (4) Fore. and Aft., columns 5 to 10, in the same case
		// and deck order as the header pairs.
		segregationRequirementText_72 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_72.setText("Minimum horizontal distance of 24 metres");
		segregationRequirementText_72.setEditable(false);
		segregationRequirementText_72.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_72.setLayoutData(gridData);
		

		segregationRequirementText_75 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_75.setText("One bulkhead and minimum horizontal distance of 24 metres");
		segregationRequirementText_75.setEditable(false);
		segregationRequirementText_75.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_75.setLayoutData(gridData);
		

		segregationRequirementText_74 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_74.setText("Minimum horizontal distance of 24 metres");
		segregationRequirementText_74.setEditable(false);
		segregationRequirementText_74.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_74.setLayoutData(gridData);
		

		segregationRequirementText_71 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_71.setText("Tow bulkheads");
		segregationRequirementText_71.setEditable(false);
		segregationRequirementText_71.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_71.setLayoutData(gridData);
		

		segregationRequirementText_73 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_73.setText("Minimum horizontal distance of 24 metres");
		segregationRequirementText_73.setEditable(false);
		segregationRequirementText_73.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_73.setLayoutData(gridData);
		

		segregationRequirementText_70 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_70.setText("Tow bulkheads");
		segregationRequirementText_70.setEditable(false);
		segregationRequirementText_70.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_70.setLayoutData(gridData);
		

		// Final row (row 10) starts at column 4 because columns 0 to 3 are covered by the level
		// (4) label and the three-by-two vertical cell.
		segregationRequirementText_33 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_33.setText("Athwartships");
		segregationRequirementText_33.setEditable(false);
		segregationRequirementText_33.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_33.setLayoutData(gridData);
		

		// Six Athwartships values for level (4), columns 5 to 10, all "Prohibited". Each is its
		// own cell, not a merged span, so each can carry its own field.
		segregationRequirementText_76 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_76.setText("Prohibited");
		segregationRequirementText_76.setEditable(false);
		segregationRequirementText_76.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_76.setLayoutData(gridData);
		

		segregationRequirementText_77 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_77.setText("Prohibited");
		segregationRequirementText_77.setEditable(false);
		segregationRequirementText_77.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_77.setLayoutData(gridData);
		

		segregationRequirementText_78 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_78.setText("Prohibited");
		segregationRequirementText_78.setEditable(false);
		segregationRequirementText_78.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_78.setLayoutData(gridData);
		

		segregationRequirementText_79 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_79.setText("Prohibited");
		segregationRequirementText_79.setEditable(false);
		segregationRequirementText_79.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_79.setLayoutData(gridData);
		

		segregationRequirementText_80 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_80.setText("Prohibited");
		segregationRequirementText_80.setEditable(false);
		segregationRequirementText_80.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_80.setLayoutData(gridData);
		

		// Last of the 82 cells, at row 10, column 10. Counting every span, the cells cover exactly
		// 121 slots, an 11 by 11 grid with no gaps.
		segregationRequirementText_81 = new Text(childComp, SWT.CENTER | SWT.BORDER | SWT.WRAP);
		segregationRequirementText_81.setText("Prohibited");
		segregationRequirementText_81.setEditable(false);
		segregationRequirementText_81.setBackground(SWTResourceManager.getColor(255, 255, 255));
		gridData= new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint=41;
		segregationRequirementText_81.setLayoutData(gridData);
		
		
		// Pack computes the grid's preferred size from the width and height hints and the cell
		// texts. The scrolled composite does not size its content itself here, so without this
		// call the grid would keep a zero size and nothing would show.
		childComp.pack();
		// Setting content after packing lets the scroller compare the grid's packed size with the
		// viewport and show scroll bars only where the grid is larger.
		parentComp.setContent(childComp);
		// Inherited helper, called with the outer parent once the table is complete.
		setSelectionListner(parent);
	}

	/**
	 * Gives keyboard focus to the bottom-right cell. It relies on createPartControl having run;
	 * before that the field is still null and this call throws a NullPointerException.
	 */
	public void setFocus() {
		segregationRequirementText_81.setFocus();
		
	}
}
