/*
 * Shows per-bay cargo figures (weight, LCG, VCG, TCG, quantity) from the shared Stability
 * compartment array in a grid. Below the grid, a one-row strip holds All/Dk/Hd filter toggles and
 * the total weight and quantity. createPartControl builds both grids, registers the view as a
 * stability listener, and fills the table once through createActions. Clicking a toggle runs
 * booleanArrange, which picks the mode, redraws the check icons, rebuilds the rows and refills
 * them. Stability and tank callbacks only refill the existing rows, so the row count built for the
 * current mode must still match the vessel's bay count.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CargoSummary extends AbstractParentView implements IStabilityListener {

	private Action exportToExcelAction;
	private Text txtQTY;
	private Text txtWeight;
	private Vessel myVessel ;
	private Stability myStability ;	
	/**
	 * Filter mode flags. After booleanArrange with 0, 1 or 2, exactly one is true. They start in
	 * All mode, which matches the checked icon given to lblNewLabel at creation.
	 */
	private boolean isAll = true, isDeck = false, isHold = false;
	/**
	 * Check-box icon labels for All (lblNewLabel), Dk (lblNewLabel_3) and Hd (lblNewLabel_5).
	 * setCheckImage swaps their images to reflect the mode flags.
	 */
	private Label lblNewLabel;
	private Label lblNewLabel_3;
	private Label lblNewLabel_5;
	private Grid table ;
	
	public static final String ID = "com.evratia.client.plan.stability.view.CargoSummary"; 
	public static final String HEAD = "Cargo Summary"; 
	
	@Override
	public void createPartControl(Composite parent) {
		
			// The cast requires the part's parent to arrive with a FillLayout; any other layout
			// throws ClassCastException. The GridLayout set just below then replaces it.
			FillLayout fillLayout = (FillLayout)parent.getLayout();
			fillLayout.spacing = 5;
			parent.setBackground(SharedColors.COLOR_WHITE);
			
			GridLayout gl_parent = new GridLayout();
			gl_parent.verticalSpacing = 50;
			gl_parent.horizontalSpacing = 0;			
			gl_parent.marginHeight = 0;
			gl_parent.marginWidth = 0;
			parent.setLayout(gl_parent);
			
			// Vessel and stability data are read once here. The table filling below depends on
			// myVessel being set, so these lines must stay ahead of createActions.
			myVessel = StabilityManager.getStabilityVessel();
			myStability =  StabilityManager.getStabilityData();
				
			Composite container = new Composite(parent, SWT.NONE);
			GridData gd_container = new GridData(GridData.FILL_VERTICAL);		
			gd_container.horizontalAlignment = SWT.CENTER;
			container.setLayoutData(gd_container);
			
			GridLayout gl_container = new GridLayout();
			gl_container.horizontalSpacing = 0;
			container.setLayout(gl_container);		
			container.setBackground(SharedColors.COLOR_WHITE);
			
			// widths, align and titles are index-matched per column: column 0 is Bay (50 px,
			// centred) and column 6 is Qty. (60 px, right-aligned). Adding a column means
			// extending all three arrays together.
			int[] widths = new int[]{50, 60, 60, 60, 60, 60, 60};
			int[] align = new int[]{SWT.CENTER,SWT.CENTER,SWT.RIGHT,SWT.RIGHT,SWT.RIGHT,SWT.RIGHT,SWT.RIGHT};
			String[] titles = new String[]{"Bay","DK/HD","Weight","LCG","VCG","TCG","Qty."};		
			ProfileGridTableViewer tvCargo = new ProfileGridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
		    table = tvCargo.getGrid();
		    int[] exceptCol = new int[]{0, 1, 2, 3, 4, 5, 6};
		    tvCargo.setExceptCell(exceptCol);
		    table.setSelectionEnabled(false);
			table.setCellSelectionEnabled(false);
			tvCargo.setTitleWidth(widths);
			tvCargo.setTitleColumns(titles);
			tvCargo.setColumnsAlign(align);
			table.setBackground(SharedColors.COLOR_WHITE);
			table.setLinesVisible(true);
			table.setFont(SharedColors.SYSTEM_FONT_9);
			table.setHeaderVisible(true);
			GridData gd_table = new GridData(GridData.FILL_VERTICAL);
			gd_table.heightHint = 310;
			table.setLayoutData(gd_table);
			
		    int[] widths1 = new int[]{140,150,120};
			int[] align1 = new int[]{SWT.CENTER,SWT.CENTER,SWT.CENTER};
			String[] titles1 = new String[]{"","",""};
			// Second grid: a header-less strip with one row whose three cells host editor
			// composites for the filter toggles, total weight and total quantity.
			ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE, false);
		    
		    Grid newGrid1 = newGrid.getGrid();
		    newGrid1.setSelectionEnabled(false);
		    newGrid1.setCellSelectionEnabled(false);
		    newGrid.setTitleWidth(widths1);
		    newGrid.setTitleColumns(titles1);
		    newGrid.setColumnsAlign(align1);
		    
		    newGrid1.setBackground(SharedColors.COLOR_WHITE);
		    newGrid1.setLinesVisible(true);
		    newGrid1.setFont(SharedColors.SYSTEM_FONT_9);
		    newGrid1.setHeaderVisible(true);
		    GridData gd_table12 = new GridData(GridData.FILL_HORIZONTAL);
		    gd_table12.horizontalAlignment = SWT.LEFT;
		    gd_table12.widthHint = 410;
		    gd_table12.heightHint = 23;
		    newGrid1.setLayoutData(gd_table12);
		    
		    newGrid1.setHeaderVisible(false);
		    // The single strip row needs its three cells set before getCompGridEditor places a
		    // composite over each column.
		    GridItem Item1 = new GridItem(newGrid1, SWT.NONE);		    		    
		    Item1.setHeight(22);
		    Item1.setText(0,"");
		    Item1.setText(1,"");
		    Item1.setText(2,"");
		 		    
		    // The editor composite has no layout, so every label inside it is positioned with
		    // absolute setBounds. On this 140 px column, the icon/text pairs sit at x = 0, 24, 48,
		    // 68, 92 and 112.
		    Composite itemComp = getCompGridEditor(newGrid1, Item1, 0); 
		    GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		    itemComp.setLayoutData(gd_composite);
		    				    
		    lblNewLabel = new Label(itemComp, SWT.NONE);
		    lblNewLabel.setBounds(0, 1, 16, 16);
		    lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		    // Each icon label acts as a radio-style button: mouseDown selects its mode (0 All, 1
		    // Dk, 2 Hd), clears the other two and refreshes the table.
		    lblNewLabel.addMouseListener(new MouseAdapter() {
		    	 @Override
		    	public void mouseDown(MouseEvent e) {
		    		 booleanArrange(0);
		    	}
		   });		    
		    lblNewLabel.setBackground(SharedColors.COLOR_215_219_218);
		    		    
		    Label lblNewLabel_1 = new Label(itemComp, SWT.NONE);
		    lblNewLabel_1.setBounds(24, 1, 20, 16);
		    lblNewLabel_1.setText("All");
		    lblNewLabel_1.setBackground(SharedColors.COLOR_215_219_218);
		    
		    lblNewLabel_3 = new Label(itemComp, SWT.NONE);
		    lblNewLabel_3.setBounds(48, 1, 16, 16);
		    lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		    lblNewLabel_3.addMouseListener(new MouseAdapter() {
		    	 @Override
		    	public void mouseDown(MouseEvent e) {
		    		 booleanArrange(1);
		    	}
		    });		    
		    lblNewLabel_3.setBackground(SharedColors.COLOR_215_219_218);
		    
		    Label lblNewLabel_2 = new Label(itemComp, SWT.NONE);
		    lblNewLabel_2.setBounds(68, 1, 20, 16);
		    lblNewLabel_2.setText("Dk");
		    lblNewLabel_2.setBackground(SharedColors.COLOR_215_219_218);
		    
		    lblNewLabel_5 = new Label(itemComp, SWT.NONE);
		    lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		    lblNewLabel_5.addMouseListener(new MouseAdapter() {
		    	 @Override
		    	public void mouseDown(MouseEvent e) {
		    		 booleanArrange(2);
		    	}
		    });
		    lblNewLabel_5.setBounds(92, 1, 16, 16);
		    lblNewLabel_5.setBackground(SharedColors.COLOR_215_219_218);
		    
		    Label lblNewLabel_4 = new Label(itemComp, SWT.NONE);
		    lblNewLabel_4.setBounds(112, 1, 20, 16);
		    lblNewLabel_4.setText("Hd");
		    lblNewLabel_4.setBackground(SharedColors.COLOR_215_219_218);
		    		    
		    Composite itemComp1 = getCompGridEditor(newGrid1, Item1, 1); 
		    GridData gd_composite1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		    itemComp1.setLayoutData(gd_composite1);
		    
		    Label ttlWtLabel = new Label(itemComp1, SWT.CENTER);
		    ttlWtLabel.setBounds(0, 0, 75, 20);
		    ttlWtLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
			ttlWtLabel.setText("Total Weight");
			ttlWtLabel.setBackground(SharedColors.COLOR_215_219_218);
			
			txtWeight = new Text(itemComp1, SWT.CENTER);
			txtWeight.setBounds(75, 0, 75, 20);
			txtWeight.setEditable(false);
			txtWeight.setFont(SharedColors.SYSTEM_FONT_9);
			txtWeight.setBackground(SharedColors.COLOR_WHITE);
			// Every mouse event moves the caret to the end of the read-only text, which keeps the
			// selection collapsed so the total cannot be highlighted by clicking or dragging.
			txtWeight.addMouseListener(new MouseAdapter() {				 
				@Override
				public void mouseUp(MouseEvent e) {
					txtWeight.setSelection(txtWeight.getText().length());
				}
				@Override
				public void mouseDown(MouseEvent e) {
					txtWeight.setSelection(txtWeight.getText().length());
				}
				public void mouseDoubleClick(MouseEvent e) {
					txtWeight.setSelection(txtWeight.getText().length());
				}
			});
			txtWeight.addMouseMoveListener(new MouseMoveListener() {				
				@Override
				public void mouseMove(MouseEvent e) {
					txtWeight.setSelection(txtWeight.getText().length());
				}
			});
		    
		    Composite itemComp2 = getCompGridEditor(newGrid1, Item1, 2); 
		    		    		    
			Label ttlWtLabel_1 = new Label(itemComp2, SWT.CENTER);
			ttlWtLabel_1.setBounds(0, 0, 60, 20);
			ttlWtLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
			ttlWtLabel_1.setAlignment(SWT.CENTER);
			ttlWtLabel_1.setText("Qty");
			ttlWtLabel_1.setBackground(SharedColors.COLOR_215_219_218);
			
			txtQTY = new Text(itemComp2, SWT.CENTER );
			txtQTY.setBounds(60, 0, 60, 20);			
			txtQTY.setFont(SharedColors.SYSTEM_FONT_9);
			txtQTY.setEditable(false);
			txtQTY.setBackground(SharedColors.COLOR_WHITE);
			// Same caret pinning as txtWeight, applied to the quantity total.
			txtQTY.addMouseMoveListener(new MouseMoveListener() {				
				@Override
				public void mouseMove(MouseEvent e) {
					txtQTY.setSelection(txtQTY.getText().length());
				}
			});
			txtQTY.addMouseListener(new MouseAdapter() {				
				@Override
				public void mouseUp(MouseEvent e) {
					txtQTY.setSelection(txtQTY.getText().length());
				}
				@Override
				public void mouseDown(MouseEvent e) {
					txtQTY.setSelection(txtQTY.getText().length());
				}
				public void mouseDoubleClick(MouseEvent e) {
					txtQTY.setSelection(txtQTY.getText().length());
				}
			});
			
			// Registration must come before the first fill so later stability changes reach this
			// view; dispose removes it.
			Stability.addStabilityListener(this);
		    
		    // Order matters: createActions fills the table and writes txtWeight/txtQTY, so both
		    // texts must already exist. initializeToolBar then adds exportToExcelAction, which
		    // only exists after createActions.
		    createActions();
			initializeToolBar();
			
			setSelectionListner(parent);
			
	}
	
	/**
	 * Clears all three flags, then sets the one chosen by num. A value outside 0–2 leaves all
	 * three false: FillTableList then creates one blank row per bay, GetTableItemText fills none
	 * of them, and both totals show zero. The steps run in order because GetTableItemText indexes
	 * rows that FillTableList has just rebuilt.
	 */
	private void booleanArrange(int num){
		isAll = false;
		isDeck = false;
		isHold = false;
		switch(num){
		case 0:
			isAll = true;
		    break;
		case 1:
			isDeck = true;
		    break;
		case 2:
			isHold = true;
		    break;		
		}
		
		setCheckImage();
		FillTableList();
		GetTableItemText();
	}
	
	/**
	 * Gives each of the three labels the _01 image when its flag is set and the _00 image
	 * otherwise, so the icons always mirror isAll, isDeck and isHold.
	 */
	private void setCheckImage(){		
		if(isAll)
			lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		else
			lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		
		if(isDeck)
			lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		else
			lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
				
		if(isHold)
			lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		else
			lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
	}
	
    /**
     * Clamps colIndex into [0, columnCount - 1]: with three columns, 5 becomes 2 and -1 becomes 0.
     * The grid needs at least one column, or the clamp yields -1. The editor's minimum width is
     * the column width minus 20; the 140 px first column, for example, gives 120. The grey
     * bordered composite is returned so callers can add their own children.
     */
    protected Composite getCompGridEditor(Grid grid, GridItem item, int colIndex) {
        
    	final int col;
		if(colIndex < 0)
			col = 0;
		else if((grid.getColumnCount() - 1) < colIndex)
			col = grid.getColumnCount() - 1;
		else
			col = colIndex;			
		
		int colWidth =  grid.getColumn(col).getWidth() - 20;
        final GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = true;
        editor.grabVertical = true;
        editor.minimumWidth = colWidth;        
        editor.minimumHeight = 18; 
        editor.verticalAlignment = SWT.CENTER;
		Composite comp = new Composite(grid, SWT.BORDER);		
		comp.setBackground(SharedColors.COLOR_215_219_218);
		
	    // Binds the composite to the given row and clamped column; the grab flags above let it
	    // stretch to fill the cell.
	    editor.setEditor(comp, item, col);
	    
        return comp;
    }
	
	// "All" shows a deck row and a hold row per bay; otherwise one row per bay
	private void FillTableList(){
		// Rows are rebuilt from scratch so the row count always matches the mode: with maxBay 10,
		// All mode gives 20 rows and Dk or Hd mode gives 10.
		table.removeAll();
		
		if(isAll){
			for(int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++){
				new GridItem(table, SWT.NONE);
				new GridItem(table, SWT.NONE);				
			}	        
		}
		else{
			for(int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++){
				new GridItem(table, SWT.NONE);							
			}	
		}
	}
	
	// deck compartments start at index 400, hold compartments at index 200
	public void GetTableItemText(){		
		// The three patterns give weight one decimal (1234.56 → "1234.6"), LCG/VCG/TCG two
		// decimals (3.14159 → "3.14") and quantity no decimals. DecimalFormat's default half-even
		// rounding turns 12.6 into "13" and 12.5 into "12".
		DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance(); 
 		DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();		
 		DecimalFormat fmt2 = (DecimalFormat)NumberFormat.getInstance();		 		
 		fmt = new DecimalFormat("#####0.0");
 		fmt1 = new DecimalFormat("###0.00");
 		fmt2 = new DecimalFormat("####");
 		
 		// Totals accumulate only over the rows shown, so Dk mode sums deck compartments alone and
 		// All mode sums deck plus hold.
 		float TotalQty = 0;
 		float TotalWGT = 0;
 		
		if(isAll){			
			// Bay i fills rows 2i (deck) and 2i+1 (hold); for i = 3 these are rows 6 and 7, read
			// from compartments 403 and 203. The table must already hold 2 × maxBay rows, the bay
			// list must have at least maxBay entries, and comparts must reach index 400 + maxBay -
			// 1.
			for(int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++){	
				
				int RowCnt = 2 * i;
				final GridItem Item1 = table.getItem(RowCnt);
				Bay BayCust = myVessel.getBayList().get(i);				
				Item1.setText(0, BayCust.getBayNo());
				Item1.setText(1, "Dk");
				Item1.setText(2,fmt.format(Stability.comparts[400 + i].weight));
				Item1.setText(3,fmt1.format(Stability.comparts[400 + i].lcg));
				Item1.setText(4,fmt1.format(Stability.comparts[400 + i].vcg));
				Item1.setText(5,fmt1.format(Stability.comparts[400 + i].tcg));				
				Item1.setText(6,fmt2.format(Stability.comparts[400 + i].volume));
				TotalQty += Stability.comparts[400 + i].volume;
				TotalWGT += Stability.comparts[400 + i].weight;
				
				Item1.setForeground(0, SharedColors.COLOR_BLACK);
				Item1.setForeground(1, SharedColors.COLOR_BLACK);				
				Item1.setForeground(2, SharedColors.COLOR_BLACK);
				Item1.setForeground(3, SharedColors.COLOR_BLACK);
				Item1.setForeground(4, SharedColors.COLOR_BLACK);
				Item1.setForeground(5, SharedColors.COLOR_BLACK);
				Item1.setForeground(6, SharedColors.COLOR_BLACK);				
				// Weight (column 2) and quantity (column 6) get a highlight background, marking
				// the two figures that feed the totals.
				Item1.setBackground(2, SharedColors.COLOR_152_151_201);
				Item1.setBackground(6, SharedColors.COLOR_152_151_201);
				
				RowCnt = 2 * i + 1;
				final GridItem Item2 = table.getItem(RowCnt);				
				Item2.setText(0, BayCust.getBayNo());
				Item2.setText(1, "HD");
				Item2.setText(2, fmt.format(Stability.comparts[200 + i].weight));
				Item2.setText(3, fmt1.format(Stability.comparts[200 + i].lcg));
				Item2.setText(4, fmt1.format(Stability.comparts[200 + i].vcg));
				Item2.setText(5, fmt1.format(Stability.comparts[200 + i].tcg));
				Item2.setText(6, fmt2.format(Stability.comparts[200 + i].volume));
				TotalQty += Stability.comparts[200 + i].volume;
				TotalWGT += Stability.comparts[200 + i].weight;
								
				Item2.setForeground(0, SharedColors.COLOR_BLACK);
				Item2.setForeground(1, SharedColors.COLOR_BLACK);
				Item2.setForeground(2, SharedColors.COLOR_BLACK);
				Item2.setForeground(3, SharedColors.COLOR_BLACK);
				Item2.setForeground(4, SharedColors.COLOR_BLACK);
				Item2.setForeground(5, SharedColors.COLOR_BLACK);
				Item2.setForeground(6, SharedColors.COLOR_BLACK);
				Item2.setBackground(2, SharedColors.COLOR_152_151_201);
				Item2.setBackground(6, SharedColors.COLOR_152_151_201);
			}			        
		}//end if
		else if(isDeck){
			for(int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++){				
				final GridItem Item1 = table.getItem(i);
				Bay BayCust = myVessel.getBayList().get(i);				
				Item1.setText(0, BayCust.getBayNo());
				Item1.setText(1, "Dk");
				Item1.setText(2,fmt.format(Stability.comparts[400 + i].weight));
				Item1.setText(3,fmt1.format(Stability.comparts[400 + i].lcg));
				Item1.setText(4,fmt1.format(Stability.comparts[400 + i].vcg));
				Item1.setText(5,fmt1.format(Stability.comparts[400 + i].tcg));				
				Item1.setText(6,fmt2.format(Stability.comparts[400 + i].volume));
				TotalQty += Stability.comparts[400 + i].volume;
				TotalWGT += Stability.comparts[400 + i].weight;
				
				Item1.setForeground(0, SharedColors.COLOR_BLACK);
				Item1.setForeground(1, SharedColors.COLOR_BLACK);				
				Item1.setForeground(2, SharedColors.COLOR_BLACK);
				Item1.setForeground(3, SharedColors.COLOR_BLACK);
				Item1.setForeground(4, SharedColors.COLOR_BLACK);
				Item1.setForeground(5, SharedColors.COLOR_BLACK);
				Item1.setForeground(6, SharedColors.COLOR_BLACK);			
				Item1.setBackground(2, SharedColors.COLOR_152_151_201);				
				Item1.setBackground(6, SharedColors.COLOR_152_151_201);				
			}
		}
		else if(isHold){
			for(int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++){				
				final GridItem Item2 = table.getItem(i);				
				Bay BayCust = myVessel.getBayList().get(i);				
				Item2.setText(0, BayCust.getBayNo());
				Item2.setText(1, "HD");
				Item2.setText(2, fmt.format(Stability.comparts[200 + i].weight));
				Item2.setText(3, fmt1.format(Stability.comparts[200 + i].lcg));
				Item2.setText(4, fmt1.format(Stability.comparts[200 + i].vcg));
				Item2.setText(5, fmt1.format(Stability.comparts[200 + i].tcg));				
				Item2.setText(6, fmt2.format(Stability.comparts[200 + i].volume));
				TotalQty += Stability.comparts[200 + i].volume;
				TotalWGT += Stability.comparts[200 + i].weight;
								
				Item2.setForeground(0, SharedColors.COLOR_BLACK);
				Item2.setForeground(1, SharedColors.COLOR_BLACK);
				Item2.setForeground(2, SharedColors.COLOR_BLACK);
				Item2.setForeground(3, SharedColors.COLOR_BLACK);
				Item2.setForeground(4, SharedColors.COLOR_BLACK);
				Item2.setForeground(5, SharedColors.COLOR_BLACK);
				Item2.setForeground(6, SharedColors.COLOR_BLACK);
				Item2.setBackground(2, SharedColors.COLOR_152_151_201);
				Item2.setBackground(6, SharedColors.COLOR_152_151_201);
			}			
		}		
		
		// Totals use the same formats as the columns: weight with one decimal, quantity with none.
		txtWeight.setText(fmt.format(TotalWGT));
		txtQTY.setText(fmt2.format(TotalQty));
	}
	
	private void ExportToExcel(){
		
	}
	
	private void createActions(){
		// The toolbar button's run delegates to ExportToExcel.
		exportToExcelAction = new Action("Export to Excel") {
			@Override
			public void run() {
				ExportToExcel();
			}
		};
		exportToExcelAction.setToolTipText("Export to Excel");
		exportToExcelAction.setImageDescriptor(ResourceImages
				.getImageDescriptor("excel.png"));
		
		// The table's first fill happens here, in the All mode the flags start in.
		FillTableList();
		GetTableItemText();		
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Adds the export action to this view site's toolbar; it must be created first.
		final IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(exportToExcelAction);
	}

	@Override
	public void setFocus() {
				
	}

	@Override
	public void dispose() {
		// Unregisters the listener added in createPartControl, so the stability data no longer
		// calls back into this view.
		Stability.removeStabilityListener(this);		
	}
	
	@Override
	public void changeStabilityResult() {
		// Refills values in place without rebuilding rows. This relies on the row count from the
		// last FillTableList still matching the mode and maxBay.
		GetTableItemText();		
	}

	@Override
	public void changeTankResult() {
		// Tank changes trigger the same in-place refill as stability changes, recomputing both
		// totals.
		GetTableItemText();	
		
	}
	

}
