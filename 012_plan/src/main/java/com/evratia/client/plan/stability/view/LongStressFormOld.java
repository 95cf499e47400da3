/*
 * Shows longitudinal shear force and bending moment results as a vertically split view: a bar of
 * four check-box labels, a canvas graph, and a summary grid above a per-frame table.
 * createPartControl builds the widgets and loads the vessel and stability data once from
 * StabilityManagerOld. FillItemData rebuilds the table and repaints the whole graph from those two
 * objects. CargoTankDraw then overlays cargo, tank or stress bars, according to the selection
 * flags that arrangeLabel keeps. The paint listener and both listener callbacks run this same
 * fill-then-overlay sequence. The data must be loaded before createActions runs, because it
 * registers the listener and performs the first fill.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Registered with StabilityOld by initialData (called from createActions) and removed again in
 * dispose; both callbacks rebuild the table and graph in place.
 */
public class LongStressFormOld extends AbstractParentView implements IStabilityListener 
{
	// Editor type : Grid사용시 TextCell, LabelCell 자주 사용하므로 Enum 정의
	public enum EDIT_TYPE {
		/**
		 * getGridEditor creates a StyledText for TEXT and a bordered Label for any other value.
		 */
		TEXT, LABEL;
	}
	
	 /**
	   * define the various DecimalFormat
	   */
	  protected DecimalFormat df0 = new DecimalFormat("0");

	  /**
	   * define the action
	   */
	  private Action maxAction;

	  /**
	   * Defined Action Mininum
	   */
	  private Action minAction;

	  /**
	   * Stability Data Uses
	   */
	  private  Vessel myVessel;
	  /**
	   * Assigned once in createPartControl and read on every repaint by FillItemData and
	   * CargoTankDraw; nothing here refreshes the reference afterwards.
	   */
	  private StabilityOld myStability;

	  /**
	   * Longitudinal stress table
	   */
	  private Grid table;
	  /**
	   * All drawing on this canvas uses fixed pixel coordinates sized for its 575x300 bounds; the
	   * value axis runs through y = 110.
	   */
	  private Canvas LScanvas;

	  /**
	   * Shows "max BM/CP M", written by FillItemData.
	   */
	  private StyledText txtDisplacement_1;
	  /**
	   * Shows "max SF/FR. frame", written by FillItemData.
	   */
	  private StyledText txtDisplacement;

	  /* Part ID Public Area*/
	  public static final String ID = "com.evratia.client.plan.stability.view.LongStressFormOld";
	  public static final String HEAD = "Longitudinal Stress";
	  /**
	   * Percentage cells at 100 or above are drawn in this colour; lower values use blackcolor.
	   */
	  private Color redcolor = SharedColors.COLOR_RED;
	  private Color blackcolor = SharedColors.COLOR_BLACK;
	  private Label generalLabel;
	  private Label cargoLabel;
	  private Label tankLabel;
	  private Label stressLabel;

	  /**
	   * At most one of these four flags is true at a time, which arrangeLabel enforces. "general"
	   * starts selected, and with it the graph gets no overlay.
	   */
	  private boolean generalLabelSelected = true;
	  private boolean cargoLabelSelected = false;
	  private boolean tankLabelSelected = false;
	  private boolean stressLabelSelected = false;

	  /**
	   * Background colours for the two header labels in the summary grid, plus the grey text
	   * colour of the value cells.
	   */
	  private final Color COLOR_125_126_128 = ResourceManager.getColor(125, 126, 128);
	  private final Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);
	  private final Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);

	  /**
	   * Holds the boolean "plan.stability.logi.graph", which minAction flips on every run.
	   */
	  IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	/**
	 * Three panes in order: check-box bar, graph, tables. minAction maximizes the tables pane
	 * (container).
	 */
	SashForm sashForm;
	Composite container;
	/**
   * run the part
   */
	@Override
	public void createPartControl(Composite parent) 
    {
  	  parent.setLayout(new FillLayout());
  	  
  	  // The whole view scrolls; childComp becomes its content only after being packed at the end
  	  // of this method.
  	  ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
  	  parentComp.setLayout(new FillLayout());
  	  parentComp.setBackground(SharedColors.COLOR_WHITE);
  	  

  	  Composite childComp = new Composite(parentComp, SWT.NONE);
  	  childComp.setBackground(SharedColors.COLOR_WHITE);
  	  childComp.setLayout(new FillLayout(SWT.VERTICAL));
  	  
  	  
      Composite composite_1 = new Composite(childComp, SWT.NONE);
      // Null layouts from here on mean every child is placed by the absolute setBounds values.
      composite_1.setLayout(null);
      
		sashForm = new SashForm(composite_1, SWT.BORDER | SWT.VERTICAL);
		sashForm.setBounds(0, 0, 595, 580);
		sashForm.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(null);
		composite_2.setBackground(SharedColors.COLOR_WHITE);
		
		// Starts with the checked image, matching generalLabelSelected = true; the other three
		// labels start unchecked.
		this.generalLabel = new Label(composite_2, SWT.NONE);
		this.generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		this.generalLabel.setBounds(275, 10, 16, 16);
		generalLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) 
			{
				// The indices 0..3 passed to arrangeLabel map to general, cargo, tank and stress
				// in that order.
				LongStressFormOld.this.arrangeLabel(0);
				
			} 
		});
		
		Label generalLabelName = new Label(composite_2, SWT.NONE);
		generalLabelName.setText("general");
		generalLabelName.setBackground(SharedColors.COLOR_WHITE);
		generalLabelName.setBounds(295, 10, 50, 16);
 
		
		cargoLabel = new Label(composite_2, SWT.NONE);
		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setBounds(350, 10, 16, 16);
		cargoLabel.addMouseListener(new MouseAdapter() {
 
			@Override
			public void mouseDown(MouseEvent e) 
			{
				LongStressFormOld.this.arrangeLabel(1);
				
			}
		});
		Label cargoLabelName = new Label(composite_2, SWT.NONE);
		cargoLabelName.setText("Cargo");
		cargoLabelName.setBackground(SharedColors.COLOR_WHITE);
		cargoLabelName.setBounds(370, 10, 50, 16);
		
		
		tankLabel = new Label(composite_2, SWT.NONE);
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		tankLabel.setBounds(425, 10, 16, 16);
		tankLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e)
			{
				LongStressFormOld.this.arrangeLabel(2);

			}
		});
		Label tankLabelName = new Label(composite_2, SWT.NONE);
		tankLabelName.setText("Tank");
		tankLabelName.setBackground(SharedColors.COLOR_WHITE);
		tankLabelName.setBounds(445, 10, 50, 16);
		
		
		stressLabel = new Label(composite_2, SWT.NONE);
		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		stressLabel.setBounds(500, 10, 16, 16);
		stressLabel.addMouseListener(new MouseAdapter() 
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				LongStressFormOld.this.arrangeLabel(3);
			}
		});
		Label stressLabelName = new Label(composite_2, SWT.NONE);
		stressLabelName.setText("Stress");
		stressLabelName.setBackground(SharedColors.COLOR_WHITE);
		stressLabelName.setBounds(520, 10, 50, 16);

      
       
      Composite composite = new Composite(sashForm, SWT.NONE);
      composite.setLayout(null);
      composite.setBackground(SharedColors.COLOR_WHITE);
      
  	LScanvas = new Canvas(composite, SWT.BORDER);
	  LScanvas.setBounds(10, 0, 575, 300);
	  
	  LScanvas.setFont(SharedColors.SYSTEM_FONT_8);

	  LScanvas.setBackground(SharedColors.COLOR_WHITE);

  	LScanvas.setLayout(new FillLayout(SWT.HORIZONTAL));

  	// Every paint rebuilds the table rows and redraws the graph through FillItemData, then adds
  	// the overlay for the selected label. With "general" selected, no overlay is drawn.
  	LScanvas.addPaintListener(new PaintListener() 
  	{
        public void paintControl(PaintEvent e) 
        {
      	  LongStressFormOld.this.FillItemData();
      	  
      	  if (tankLabelSelected)
      	  {
      		  LongStressFormOld.this.CargoTankDraw(2);
      	  }
      	  else if (cargoLabelSelected)
      	  {
      		 LongStressFormOld.this.CargoTankDraw(1);
      	  }
      	  else if (stressLabelSelected)
      	  {
      		  LongStressFormOld.this.CargoTankDraw(3);
      	  }
        }
      });
  	
  	container = new Composite(sashForm, SWT.NONE);
  	container.setLayout(null);
  	container.setBackground(SharedColors.COLOR_WHITE);
  	
  	
  	
  	// One-row summary grid with no header; its four column widths (100+180+100+180 = 560) fit
  	// inside the 570 px bounds.
  	ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE);
  	Grid grid = newGrid.getGrid();
  	grid.setBounds(10, 12, 570, 20);
	
	int[] widths1	= new int[]		{ 100, 180, 100, 180 };
	int[] aligns	= new int[]		{ SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
	newGrid.setExceptCell(0, 1,2,3);
	String[] titiles1 = new String[] { "", "", "", ""};
	
	newGrid.getGrid().setSelectionEnabled(false);
	newGrid.getGrid().setCellSelectionEnabled(false);
	newGrid.setTitleWidth(widths1);
	newGrid.setColumnsAlign(aligns);
	newGrid.setTitleColumns(titiles1);
	
	newGrid.getGrid().setBackground(SharedColors.COLOR_WHITE);
	newGrid.getGrid().setLinesVisible(true);
	newGrid.getGrid().setFont(SharedColors.SYSTEM_FONT_9);
	newGrid.getGrid().setHeaderVisible(false);
	
	GridData gd_table = new GridData(GridData.FILL_VERTICAL);
	gd_table.heightHint = 22;
	newGrid.getGrid().setLayoutData(gd_table);
		
	// Cells 0 and 2 are covered by coloured label editors and cells 1 and 3 by read-only
	// StyledText editors. The item texts set here are therefore hidden behind those controls.
	GridItem labelItem = new GridItem(newGrid.getGrid(), SWT.NONE);
	labelItem.setText(0, "Max SF/Frame No.");
	labelItem.setText(1, "");
	labelItem.setText(2, "Max.BM/Distance");
	labelItem.setText(3, "");
	labelItem.setHeight(20);
	
	Label displacementmLabel = (Label)this.getGridEditor(newGrid.getGrid(), labelItem, 0, EDIT_TYPE.LABEL, false);
	displacementmLabel.setBackground(COLOR_57_84_163);
	displacementmLabel.setForeground(SharedColors.COLOR_WHITE);
	displacementmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
	displacementmLabel.setText("Max.SF/Frame No.");
	
	// Read-only, so getGridEditor adds mouse listeners that keep the caret at the end and block
	// any visible selection.
	txtDisplacement = (StyledText) this.getGridEditor(newGrid.getGrid(), labelItem, 1, EDIT_TYPE.TEXT, false);
	txtDisplacement.setForeground(COLOR_125_126_128);
	txtDisplacement.setFont(SharedColors.SYSTEM_FONT_9_B);
	
	Label displacementmLabel_1 = (Label)this.getGridEditor(newGrid.getGrid(), labelItem, 2, EDIT_TYPE.LABEL, false);
	displacementmLabel_1.setBackground(COLOR_235_33_36);
	displacementmLabel_1.setForeground(SharedColors.COLOR_WHITE);
	displacementmLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
	displacementmLabel_1.setText("Max.BM/Distance");
	
	txtDisplacement_1 = (StyledText) this.getGridEditor(newGrid.getGrid(), labelItem, 3, EDIT_TYPE.TEXT, false);
	txtDisplacement_1.setForeground(COLOR_125_126_128);
	txtDisplacement_1.setFont(SharedColors.SYSTEM_FONT_9_B);

    // Long. Stress information
    {
        // Ten per-frame columns. FillItemData writes SF, allowable and two percentages into
        // columns 2..5, and BM, allowable and two percentages into 6..9.
        int[] widths=	new int[] { 60, 50, 60, 60, 50, 50, 60, 60, 50, 50 };
    	String[] titles = new String[] { "Bay", "Fr", "SF kt", "Allow", "Sea", "Port", "BM ktm", "Allow", "Sea", "Port" };	    	    	
	      int[] alignments = new int[] { SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.CENTER };
	      ProfileGridTableViewer tvLong = new ProfileGridTableViewer(container, SWT.V_SCROLL, false);
	     table = tvLong.getGrid();
	     // Positioned just under the summary grid (y 12 + 20 high), filling the rest of the
	     // 224-weight pane.
	     table.setBounds(10, 38, 570, 188);
	
		tvLong.setExceptCell(0, 1,2,3,4,5,6,7,8,9);
		table.setSelectionEnabled(false);
		table.setCellSelectionEnabled(false);
		tvLong.setTitleWidth(widths);
		tvLong.setTitleColumns(titles);
		tvLong.setColumnsAlign(alignments);
		table.setBackground(SharedColors.COLOR_WHITE);
		table.setLinesVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setHeaderVisible(true);
    }
	
	Label lblNewLabel = new Label(container, SWT.NONE);
	lblNewLabel.setBounds(5, 5, 581, 31);
   		
	// Relative shares of the sash height for the check-box bar, the graph and the tables.
	sashForm.setWeights(new int[] {28, 310, 224});
			
	IWorkbenchWindow	window 	= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	// findView returns null when the status view is not open; in that case no stability info is
	// re-registered there.
	IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
	if( null != part ) {
		((PlanStatusView)part).removeStabilityListener();
		((PlanStatusView)part).addStabilityInfo();
	}
	
	
	
/**
 * Initialize Data Part
 */
myVessel = StabilityManagerOld.getStabilityVessel();
// Must be loaded before createActions below, because that call runs FillItemData, which reads both
// objects.
myStability = StabilityManagerOld.getStabilityData();

// A negative GM only raises a warning here. FillItemData also returns early for any GM at or below
// zero, leaving the table empty and the graph unpainted.
if (myStability.gm < 0) {
	PlanMessageHandler.handleMessage(5, "plan.warning.stability.gm");

}

	composite_1.addControlListener(new ControlListener() 
	{
		
		@Override
		public void controlResized(ControlEvent e) 
		{
			int height = composite_1.getBounds().height;
			int[] x1 = new int[2];
			float h1 = 280.0F;
			
			x1[0] = (int)(h1 / height * 2000000000f + 0.5);
			if (height > h1) {
				x1[1] = (int)((height - h1) / height * 2000000000f + 0.5);
			} else {
				x1[1] = 0;
			}
		}
		
		@Override
		public void controlMoved(ControlEvent e) {
			
		}
	});
	
	
    // Also registers this view as a stability listener and performs the first table fill.
    createActions();
    
    
  	setSelectionListner(parent);
  	
  	// Packing gives childComp its preferred size, which the ScrolledComposite then uses as its
  	// scrollable extent.
  	childComp.pack();
  	parentComp.setContent(childComp);

     } 
	
	  /**
	   * Fill for the table
	   */
	  public void FillItemData() {

		// Rows are cleared first because this method runs on every paint and every result change;
		// without it rows would pile up.
		table.removeAll();
	    int i,j;
	    float mpsf;

	    DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
	    DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
	    DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
	    DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getInstance();
	    DecimalFormat instance = (DecimalFormat) NumberFormat.getInstance();
	    // The formats assigned here replace the locale instances above. fmt2 groups and keeps one
	    // decimal, so 12345.67 becomes "12,345.7"; the others print integers.
	    fmt = new DecimalFormat("#####0");
	    fmt1 = new DecimalFormat("###0");
	    fmt2 = new DecimalFormat("##,###.0");
	    fmt3 = new DecimalFormat("#0");
	    instance = new DecimalFormat("###0.00");

	    // Returns before any canvas drawing, so with GM <= 0 the canvas is not cleared or redrawn
	    // by this method.
	    if (myStability.gm <= 0.0) {
	      return;
	    }

	    // Visits indices 0..frno inclusive. fr therefore needs frno+1 entries, sf at least
	    // 2*frno+1 and bm/gbm at least 4*frno+1.
	    for (i = 0; i < myStability.frno+1; i++) {

	      // Only frames with a positive psf[0] or pbm[0] get a row, so table rows do not line up
	      // one-to-one with frame indices.
	      if (myStability.fr[i].psf[0] > 0 || myStability.fr[i].pbm[0] > 0L) {

	        GridItem Item = new GridItem(table, SWT.NONE);

	        Item.setText(0,GetBayNo(myStability.fr[i].fr));
	        
	        // na is parsed as a number; a non-numeric value throws NumberFormatException.
	        // Concatenating the float prints it with a decimal, e.g. "12.0".
	        float frName= Float.valueOf(myStability.fr[i].na);

	        Item.setText(1,""+frName);

	        // SF is sampled at every second index and BM at every fourth, matching the 2 and 4
	        // sub-steps per frame interval used by the curve loops below.
	        Item.setText(2,fmt.format(myStability.sf[i * 2]));
	        
	        Item.setBackground(0, SharedColors.COLOR_152_151_201);
			Item.setBackground(1, SharedColors.COLOR_152_151_201);

	        // The same fr[1].fac == -30000L test chooses gbm over bm here, in both curve loops,
	        // and in the BM marker placement.
	        if (myStability.fr[1].fac == -30000L) {
	      //Grid Bm Item
	          Item.setText(6,fmt.format(myStability.gbm[i * 4]));
	        }
	        else {
	      //Ship Bm Item
	          Item.setText(6,fmt.format(myStability.bm[i * 4]));
	        }

	        // The allowable shown depends on the sign of the value: a negative SF such as -1200
	        // shows psf[1], a zero or positive one shows psf[0].
	        if (myStability.fr[i].psf[0] > 0) {

	          if (myStability.sf[i * 2] < 0) {
	            Item.setText(3,fmt.format(myStability.fr[i].psf[1]));
	          }
	          else {
	            Item.setText(3,fmt.format(myStability.fr[i].psf[0]));
	          }

	          // Red from 100 upwards, e.g. 100.4 prints as "100%" in red while 99.6 prints as
	          // "100%" in black.
	          if (myStability.sps[i] >= 100.0) {
	        	  Item.setForeground(4, redcolor);
	          }
	          else {
	        	  Item.setForeground(4,blackcolor);
	          }

	          Item.setText(4,fmt1.format(myStability.sps[i])+"%");

	          if (myStability.spp[i] >= 100.0) {
	        	  Item.setForeground(5, redcolor);
	          }
	          else{
	        	  Item.setForeground(5, blackcolor);
	          }

	          Item.setText(5,fmt1.format(myStability.spp[i])+"%");

	        }

	        if (myStability.fr[i].pbm[0] > 0L) {

	          // The sign test always reads bm, even when column 6 shows gbm.
	          if (myStability.bm[i * 4] < 0) {
	            Item.setText(7,fmt.format(myStability.fr[i].pbm[1]));
	          }
	          else {
	            Item.setText(7,fmt.format(myStability.fr[i].pbm[0]));
	          }
	          if (myStability.bps[i] >= 100.0) {
	        	  Item.setForeground(8, redcolor);
	          }
	          else{
	        	  Item.setForeground(8, blackcolor);
	          }
	          Item.setText(8,fmt1.format(myStability.bps[i])+"%");

	          if (myStability.bpp[i] >= 100.0) {
	        	  Item.setForeground(9, redcolor);
	          }
	          else{
	        	  Item.setForeground(9, blackcolor);
	          }
	          
	          Item.setText(9,fmt1.format(myStability.bpp[i])+"%");

	        }

	      }
	    }

	    // For smax 12345.6 and sfr 85 this gives "12,345.6/FR. 85".
	    String Value1 = fmt2.format(myStability.smax) +"/"+ "FR. " + myStability.sfr;
	    txtDisplacement.setText(Value1);
	    
	    String Value2 = fmt2.format(myStability.bmax) + "/" + fmt2.format(myStability.CP) + " M";
	    txtDisplacement_1.setText(Value2);

	    // Each drawing step below creates its own GC and disposes it right after, so no GC
	    // outlives this method.
	    GC igc = new GC(LScanvas);

	    int dx1 = 50, dx2 = 402, dy1 = 20, dy2 = 212;
	    // Fills with the GC background, which starts as the canvas's white background, wiping the
	    // previous graph before redrawing.
	    igc.fillRectangle(1, 1, LScanvas.getBounds().width, LScanvas.getBounds().height);
	    igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    igc.drawRectangle(dx1, dy1, dx2, dy2);
	    dx1 = 60;
	    dy1 = 215;
	    igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	    igc.drawString("SF(KT)/1000", dx1, dy1);

	    dx1 = 360;
	    dy1 = 215;
	    igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
	    igc.drawString("BM(T-M)/1000", dx1, dy1);

	    igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));

	    igc.dispose();

	    int y;
	    // Left SF axis ticks at y = 10 + i*25, i.e. 35, 60, 85, 135, 160, 185, with i = 4 (y 110,
	    // the zero line) skipped. Each label is sint*|4-i|/1000, so with sint 5000 the outer ticks
	    // at i = 1 and 7 both read "15".
	    for (i = 1; i <= 7; i++) {
	      
	      if (i == 4) {
	        continue;
	      }
	      
	      y = 10 + i * 25;

	      GC lgc = new GC(LScanvas);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	      dx1 = 50;
	      dx2 = 55;
	      dy1 = y;
	      dy2 = y;
	      lgc.drawLine(dx1, dy1, dx2, dy2);

	      String Val = fmt3.format(myStability.sint * (Math.abs(4 - i)) / 1000.0F);
	      dx1 = 57;
	      dy1 = y - 3;

	      lgc.drawString(Val, dx1, dy1);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
	      lgc.dispose();
	    }

	    // Right BM axis uses the same tick rows scaled by bint.
	    for (i = 1; i <= 7; i++) {
	      
	      if (i == 4) {
	        continue;
	      }
	      
	      y = 10 + i * 25;

	      GC lgc = new GC(LScanvas);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
	      dx1 = 445;
	      dx2 = 450;
	      dy1 = y;
	      dy2 = y;
	      lgc.drawLine(dx1, dy1, dx2, dy2);

	      String Val = fmt3.format(myStability.bint * (Math.abs(4 - i)) / 1000.0F);
	      // Right-aligns the label against x = 444, estimating text width as one char width per
	      // digit plus one.
	      dx1 = 444 - lgc.getCharWidth('a') * (Val.length() + 1);
	      dy1 = y - 3;

	      lgc.drawString(Val, dx1, dy1);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
	      lgc.dispose();
	    }

	    // Frame ticks on the zero line. x = (Lbp/2 + fr/100)/Lbp*400 + 12, then shifted by 40.
	    // With Lbp 200 and fr 0, x is 212 and the tick is drawn at 252.
	    for (i = 1; i <= myStability.frno; i++) {

	      GC lgc = new GC(LScanvas);

	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
	      int x = (int)(((myVessel.getPVesselDTO().getLbp()/2 + myStability.fr[i].fr/100)/myVessel.getPVesselDTO().getLbp()*400.0F)+12);
	      
	      dx1 = 40+x;
	      dx2 = 40+x;
	      dy1 = 107;
	      dy2 = 113;
	      lgc.drawLine(dx1, dy1, dx2, dy2);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	      String Val = myStability.fr[i].na;
	      // Only frames with a positive psf[0] get a text label, centred by roughly 3 px per
	      // character.
	      if (myStability.fr[i].psf[0] > 0) {
	    	dx1 = 40 + x - Val.length() * 3 + 1;
	        dy1 = 115;
	        lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	        Val = df0.format(Float.valueOf(Val));
	        lgc.drawString(Val, dx1, dy1);
	      }
	      lgc.dispose();
	    }

	    dx1 = 50;
	    // Values map to y = 110 - value/sint*25, so 25 px per sint unit with positive (hogging)
	    // upward; a value of 2*sint lands at y 60.
	    dy1 = 110 - (int)(myStability.sf[2] / myStability.sint * 25);
	    
	    int mdx1 = 50;
	    int mdx11 = 50;
	    // The allowable envelope is drawn as two lines mirrored about y = 110, starting at the
	    // left edge from frame 2's psf[0].
	    int mdy1 = 110 - (int)(myStability.fr[2].psf[0] / myStability.sint * 25);
	    int mdy11 = 110 + (int)(myStability.fr[2].psf[0] / myStability.sint * 25);
	    float xf;
	    float xi = 0;
	    for (i = 1; i <= myStability.frno; i++) {

	      GC lgc = new GC(LScanvas);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	      lgc.setLineStyle(SWT.LINE_DOT);
	      // xf is the left pixel of frame i-1. xi is half the interval's pixel width: with Lbp 200
	      // and a 1000-unit gap, xi = 10, so the two sub-points fall at +10 and +20 px.
	      xf = ((myVessel.getPVesselDTO().getLbp()/2+myStability.fr[i - 1].fr / 100.0F) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	      xi = (Math.abs((float)myStability.fr[i].fr - (float)myStability.fr[i - 1].fr)) / myVessel.getPVesselDTO().getLbp() * 2;

	      for (j = 1; j <= 2; j++) {
	        // Sample index across the whole curve: interval 1 reads 1 and 2, interval 2 reads 3
	        // and 4. Sample 2i therefore lands on frame i, matching the table's sf[i*2].
	        int x = (i - 1) * 2 + j;

	        lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        lgc.setLineStyle(SWT.LINE_DOT);

	        if (myStability.fr[1].fac == -30000L) {
	          dx2 = (int)(50 + xf + xi * j);
	          dy2 = (int)(110 - myStability.gsf[x] / myStability.sint * 25);
	          lgc.drawLine(dx1, dy1, dx2, dy2);
	        }
	        else {
	          dx2 = (int)(50 + xf + xi * j);
	          dy2 = (int)(110 - myStability.sf[x] / myStability.sint * 25);
	          lgc.drawLine(dx1, dy1, dx2, dy2);
	        }

	        mpsf = 0.0F;
	        mpsf = myStability.fr[i].psf[0];

	        lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	        lgc.setLineStyle(SWT.LINE_SOLID);

	        int mdx2 = (int)(50 + xf + xi * j);
	        int mdx21 = (int)(50 + xf + xi * j);
	        int mdy2 = (int)(110 - mpsf / myStability.sint * 25);
	        int mdy21 = Math.abs((int)(110 + mpsf / myStability.sint * 25));

	        // A zero allowable leaves the envelope point where it was. If that happens on the last
	        // frame, both envelope lines are closed to (400,110) and the "Allow.SF" legend is
	        // drawn.
	        if (mpsf != 0.0F) 
	        {
	          lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
	          lgc.drawLine(mdx11, mdy11, mdx21, mdy21);

	          mdx1 = mdx2;
	          mdy1 = mdy2;
	          mdx11 = mdx21;
	          mdy11 = mdy21;
	        } else if (i == myStability.frno) {
	          lgc.drawLine(mdx1, mdy1, 400, 110);
	          lgc.drawLine(mdx11, mdy11, 400, 110);
	          lgc.drawLine(140, 247, 168, 247);
	          lgc.drawString("Allow.SF", 170, 240);
	        }

	        // The curve is one polyline: each segment starts where the previous sub-step ended.
	        dx1 = dx2;
	        dy1 = dy2;
	      }

	      lgc.setLineStyle(SWT.LINE_SOLID);
	      lgc.dispose();
	    }

	    dx1 = 50;
	    dy1 = 110 - (int)(myStability.bm[4] / myStability.bint * 25);
	    
	    mdx1 = 50;
	    mdx11 = 50;
	    // The BM envelope starts from frame 4's pbm[0], scaled by bint.
	    mdy1 = 110 - (int)(myStability.fr[4].pbm[0] / myStability.bint * 25);
	    mdy11 = 110 + (int)(myStability.fr[4].pbm[0] / myStability.bint * 25);

	    for (i = 1; i <= myStability.frno; i++) {

	      GC lgc = new GC(LScanvas);
	      lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
	      xf = ((myVessel.getPVesselDTO().getLbp()/2 + myStability.fr[i - 1].fr / 100.0F) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	      // No factor 2 here, so each of the four sub-steps is a quarter of the interval: a
	      // 1000-unit gap with Lbp 200 gives 5 px steps.
	      xi = (Math.abs((float)myStability.fr[i].fr - (float)myStability.fr[i - 1].fr)) / myVessel.getPVesselDTO().getLbp();

	      for (j = 1; j <= 4; j++) {
	        // Sample 4i lands on frame i, matching the table's bm[i*4].
	        int x = (i - 1) * 4 + j;

	        lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
	        lgc.setLineStyle(SWT.LINE_SOLID);

	        if (myStability.fr[1].fac == -30000L) {
	          dx2 = (int)(50 + xf + xi * j);
	          dy2 = (int)(110 - myStability.gbm[x] / myStability.bint * 25);

	          lgc.drawLine(dx1, dy1, dx2, dy2);
	        }
	        else {
	          dx2 = (int)(50 + xf + xi * j);
	          dy2 = (int)(110 - myStability.bm[x] / myStability.bint * 25);
	          lgc.drawLine(dx1, dy1, dx2, dy2);
	        }

	        mpsf = 0.0F;
	        lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_MAGENTA));
	        lgc.setLineStyle(SWT.LINE_SOLID);
	        mpsf = myStability.fr[i].pbm[0];

	        int mdx2 = (int)(50 + xf + xi * j);
	        int mdx21 = (int)(50 + xf + xi * j);
	        // abs keeps both envelope y values non-negative when an allowable exceeds 4.4 bint
	        // units.
	        int mdy2 = Math.abs((int)(110 - mpsf / myStability.bint * 25));
	        int mdy21 = Math.abs((int)(110 + mpsf / myStability.bint * 25));

	        if (mpsf != 0.0F) {
	          lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
	          lgc.drawLine(mdx11, mdy11, mdx21, mdy21);

	          mdx1 = mdx2;
	          mdy1 = mdy2;
	          mdx11 = mdx21;
	          mdy11 = mdy21;
	        }
	        else if (i == myStability.frno) {
	          lgc.drawLine(mdx1, mdy1, 400, 110);
	          lgc.drawLine(mdx11, mdy11, 400, 110);
	          lgc.drawLine(300, 247, 328, 247);
	          lgc.drawString("Allow.BM", 330, 240);
	        }

	        dx1 = dx2;
	        dy1 = dy2;
	      }

	      lgc.dispose();
	    }

	    GC lgc = new GC(LScanvas);
	    int x;
	    
	    // Positions the max BM marker. It uses CP when fac is not -30000. Otherwise an even bmp
	    // picks frame bmp/2 and an odd bmp the midpoint of frames bmp/2 and bmp/2+1 (e.g. bmp 7
	    // uses frames 3 and 4).
	    if (myStability.fr[1].fac != -30000L) {
	      
	      x = 50 + (int)((myVessel.getPVesselDTO().getLbp()/2 + myStability.CP) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	    }
	    else if (myStability.bmp % 2 == 0) {
	      
	      x = 50 + (int)((myVessel.getPVesselDTO().getLbp()/2 + myStability.fr[myStability.bmp / 2].fr / 100) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	    }
	    else {
	      
	      int v = myStability.bmp / 2;
	      x = 50 + (int)((myVessel.getPVesselDTO().getLbp()/2 + (myStability.fr[v].fr + myStability.fr[v + 1].fr) / 200) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	    }
	    
	    dx1 = x;
	    dx2 = x;
	    dy1 = 110;
	    // The marker rises from the zero line by bmax/bint*25 px.
	    dy2 = 110 - (int)(myStability.bmax / myStability.bint * 25.0F);
	    
	    lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
	    lgc.drawLine(dx1, dy1, dx2, dy2);
	    
	    // Same even/odd placement for the dotted max SF marker, using sfp and smax.
	    if (myStability.sfp % 2 == 0) 
	    {
	      
	      x = 50 + (int)((myVessel.getPVesselDTO().getLbp()/2 + myStability.fr[myStability.sfp / 2].fr / 100) / myVessel.getPVesselDTO().getLbp() * 400.0F);
	    }
	    else 
	    {
	      
	      int v = myStability.sfp / 2;
	      x = 50 + (int)((myVessel.getPVesselDTO().getLbp()/2 + (myStability.fr[v].fr + myStability.fr[v + 1].fr) / 200) / myVessel.getPVesselDTO().getLbp() * 400.0F);

	    }
	    dx1 = x;
	    dx2 = x;
	    dy1 = 110;
	    dy2 = 110 - (int)(myStability.smax / myStability.sint * 25.0F);
	    lgc.setLineStyle(SWT.LINE_DOT);
	    lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	    lgc.drawLine(dx1, dy1, dx2, dy2);

	    lgc.setLineStyle(SWT.LINE_SOLID);
	    // The zero line is drawn last so it sits over the curves; the hogging and sagging captions
	    // mark the positive top and negative bottom halves.
	    dx1 = 52;
	    dx2 = 450;
	    dy1 = 110;
	    dy2 = 110;
	    lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	    lgc.drawLine(dx1, dy1, dx2, dy2);
	    lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	    dx1 = 50;
	    dy1 = 3;
	    lgc.drawString("(+) Hogging", dx1, dy1);
	    dx1 = 50;
	    dy1 = 240;
	    lgc.drawString("(-) Sagging", dx1, dy1);
	    lgc.dispose();

	    }

	    /**
	   * CargoTank Draw Method
	   * @param iIndex 1: cargo hold, 2: tank, 3: stress
	   */
	    private void CargoTankDraw(int iIndex) 
	    {
	    int i;

	    // Case 1 draws one bar per hatch, case 2 one outline per tank plus its fill level, and
	    // case 3 four percentage bars per frame; other values draw nothing.
	    switch (iIndex) {
	    case 1: // 화물창

	      int xR;
	      double lsa, lsf, lsp, lss, pcnt, weight;

	      for (i = 0; i < myVessel.getDVesselDTO().getMaxHatch(); i++) 
	      {
	        weight = 0;
	        // The hatch weight sums w over every bay from start to end bay inclusive, reading two
	        // entries of a per bay, at offsets 400 and 200.
	        for ( int j = myVessel.getHatch(i).getStartBay(); j <= myVessel.getHatch(i).getEndBay(); j++ ) 
	        {
	            weight = weight + StabilityOld.a[j+400].w + StabilityOld.a[j+200].w;
	        }
	        
	        // A three-bay span is centred on the middle bay's lg with a ±6.09 half-width. With Lbp
	        // 200 and lg 0, that gives lsa ≈ 197.8 and lsf ≈ 222.2, a bar about 24 px wide.
	        if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 2)
	        {
          lsa = (10 + (myVessel.getPVesselDTO().getLbp()/2+StabilityOld.a[myVessel.getHatch(i).getStartBay() + 401].lg - 6.09) / myVessel.getPVesselDTO().getLbp() * 400);
          lsf = (10 + (myVessel.getPVesselDTO().getLbp()/2+StabilityOld.a[myVessel.getHatch(i).getStartBay() + 401].lg + 6.09) / myVessel.getPVesselDTO().getLbp() * 400);
	        }
	        
	        else if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 1)//Double bay hatch
	        {
	          lsa = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getEndBay() + 400].lg - 3.04) / myVessel.getPVesselDTO().getLbp() * 400);
	          lsf = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 3.04) / myVessel.getPVesselDTO().getLbp() * 400);
	        }
	        
	        else {
	          // A single-bay hatch uses the wide half-width when its bay number is even and the
	          // narrow one when odd; a non-numeric bay number throws NumberFormatException.
	          xR = Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;

	          if (xR == 0) {
	            
	            lsa = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg - 6.09) / myVessel.getPVesselDTO().getLbp() * 400);
	            lsf = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 6.09) / myVessel.getPVesselDTO().getLbp() * 400);
	          }
	          else 
	          {
	            lsa = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg - 3.04) / myVessel.getPVesselDTO().getLbp() * 400);
	            lsf = (10 + (myVessel.getPVesselDTO().getLbp()/2 + StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 3.04) / myVessel.getPVesselDTO().getLbp() * 400);
	          }
	        }
	        
	        // Keeps the bar from starting left of x = 10.
	        if (lsa < 10) {
	          lsa = 10;
	        }

	        // The bar height is weight/40 px above the zero line, e.g. weight 2000 gives 50 px
	        // with its top at y 60.
	        lsp = 110 - weight / 40;

	        // The hatch number is drawn in red at y 95, centred over the bar and shifted by the
	        // same 40 px offset as the bar.
	        LgTextDraw(i + 1, (int)((lsa+lsf)/2 -6) + 40);
	        // Colour code 4 falls through to orange in LgDraw.
	        LgDraw((int)lsa + 40, (int)lsp, (int)(lsf - lsa), (int)(110 - lsp), 4);
	      }

	      break; //화물창 끝

	      case 2:    //Tank 항목  
	       TankInfo TankCust;
	       for (i = 0; i < myVessel.getPVesselDTO().getMaxTank(); i++) {
	          // Only tanks whose pe and se are both non-zero are drawn; the TankInfo is taken from
	          // getTankList at the same index.
	          if (StabilityOld.tk[i].pe != 0 && StabilityOld.tk[i].se != 0)
	          {
		          TankCust = myVessel.getTankList().get(i);
		
		          lsa = TankCust.getFwdDist() / myVessel.getPVesselDTO().getLbp() * 400.0F + 16.0F;	        
		          lsf = TankCust.getAftDist() / myVessel.getPVesselDTO().getLbp() * 400.0F + 14.0F;
		          
		          // Caps the right edge at 409 so the shape stays inside the plotted range.
		          if(lsf > 409)
		           	lsf = 409;
		
		          lsp = 110 - TankCust.getMidPrt() * 0.8;
		          lss = 110 - TankCust.getMidStb() * 0.8;
	
		          //tank
		          LgDrawTk((int)lsa + 227, (int)lsp, (int)(lsf - lsa), (int)(lss - lsp), 0, StabilityOld.tk[i].no);
	
		          //유량
		          if (StabilityOld.a[i].vol > 0.0F)
		          {
					  // The fill is vol percent of the inner height, measured up from the bottom.
					  // With lsp 70, lss 100 and vol 50, the fill starts at y 85 and is 14 px
					  // tall.
					  pcnt = lss - (lss - lsp - 2) / 100 * StabilityOld.a[i].vol - 1;
			          LgDrawTk((int)lsa + 228, (int)pcnt, (int)(lsf - lsa -2), (int)(lss - pcnt - 1), 1, StabilityOld.tk[i].no);
		          }
	          }
	        }
	       System.out.println("********************************************");
	      break; //Tank 끝

	      case 3: //STress
	          double X = 0;
	          int fra = 0;

	          // When bonjean is true the first frame is skipped, so the loop starts at frame 2.
	          if (myStability.bonjean == true) {
	            fra = 1;
	          }

	          for (i = 1 + fra; i <= myStability.frno; i++) {
	    	   // X uses the same frame-to-pixel mapping as the graph (plus 10), then the 40 px
	    	   // graph offset.
	    	   X = (myVessel.getPVesselDTO().getLbp()/2 + myStability.fr[i].fr / 100) / myVessel.getPVesselDTO().getLbp() * 400.0F + 10.0F;
	    	   	   X = X + 40;

	            if (myStability.fr[i].psf[0] > 0) {
	              // A bar height is percent*0.75, so 100% reaches y 35. The four bars sit side by
	              // side: sps green at X-8, spp blue at X-5, bps orange at X, and bpp red at X+3.
	              LgDraw((int)X - 5, (int)(110 - myStability.spp[i] * 0.75), 5, (int)(myStability.spp[i] * 0.75), 1);
	              LgDraw((int)X - 8, (int)(110 - myStability.sps[i] * 0.75), 3, (int)(myStability.sps[i] * 0.75), 2);
	            }

	            if (myStability.fr[i].pbm[0] > 0L) {
	              LgDraw((int)X + 3, (int)(110 - myStability.bpp[i] * 0.75), 5, (int)(myStability.bpp[i] * 0.75), 3);
	              LgDraw((int)X, (int)(110 - myStability.bps[i] * 0.75), 3, (int)(myStability.bps[i] * 0.75), 4);
	            }
	          }
	          LgDraw(51, 35, 398, 0, 4);
	          LgDraw(51, 185, 398, 0, 4);
	      break;

	    }
	    }

	    private void LgTextDraw(int i, int iX) 
	    {
	      // Draws the number in red at y 95, just above the zero line.
	      Color TColor = redcolor;
	      GC Tgc = new GC(LScanvas);
	      Tgc.setForeground(TColor);
	      Tgc.drawString(String.valueOf(i), iX, 95);

	      Tgc.dispose();
	    }

	    private void LgDraw(int cX, int cY, int cW, int cH, int iColor) 
	    {
	      int width = 0;

	      // Colour codes: 1 blue, 2 green, 3 red, and any other value orange.
	      Color CTColor = SharedColors.COLOR_BLUE;
	      Color CTColor1 = ResourceManager.getColor(51,255,0);//green
	      Color CTColor2 = SharedColors.COLOR_RED;
	      Color CTColor3 = ResourceManager.getColor(255,205,0);//orange

	      GC CTgc = new GC(LScanvas);

	      if (iColor == 1) {
	        CTgc.setBackground(CTColor);
	      }
	      else if (iColor == 2) {
	        CTgc.setBackground(CTColor1);
	      }
	      else if (iColor == 3) {
	        CTgc.setBackground(CTColor2);
	      }
	      else{

	        CTgc.setBackground(CTColor3);
	      }

	      // Alpha 150 lets the overlay bars show the curves underneath.
	      CTgc.setAlpha(150);//투명도 추가

	      width = cW;

	      // A negative width is drawn leftward from cX, so a width of -10 at cX 100 fills 90..100.
	      if (cW < 0) {
	        width = Math.abs(cW);
	        CTgc.fillRectangle(cX - width, cY, width, cH);
	      }
	      else {
	        CTgc.fillRectangle(cX, cY, cW, cH);
	      }
	      CTgc.fillRectangle(cX, cY, cW, cH);

	      CTgc.dispose();
	    }

	    private void LgDrawTk(int ix, int iy, int iwh, int iht, int iLf, int iTindex) {
	      int TkIdx;
	      int width = 0;

	      Color CTColor1 = SharedColors.COLOR_BLUE;
	      Color CTColor2 = SharedColors.COLOR_RED;
	      Color CTColor3 = ResourceManager.getColor(255,0,255);//pink
	      Color CTColor4 = ResourceManager.getColor(0,255,0);//green
	      Color CTColor5 = ResourceManager.getColor(0,255,255);//cyan
	      Color CTColor6 = SharedColors.COLOR_192_192_192;

	      // Colour bands by tank number: 0-299 blue, 300s red, 400s pink, 500s green, 600s cyan,
	      // and anything else (including negatives or 700+) grey; e.g. tank 412 is pink.
	      if (iTindex >= 0 && iTindex <= 299) {
	        TkIdx = 0;
	      }
	      else if (iTindex >= 300 && iTindex <= 399) 
	      {
	        TkIdx = 1;
	      }
	      else if (iTindex >= 400 && iTindex <= 499) 
	      {
	        TkIdx = 2;
	      }
	      else if (iTindex >= 500 && iTindex <= 599) 
	      {
	        TkIdx = 3;
	      }
	      else if (iTindex >= 600 && iTindex <= 699) {
	        TkIdx = 4;
	      }
	      else{
	        TkIdx = 5;
	      }

	      GC CTgc = new GC(LScanvas);
	      width = iwh;
	      switch (TkIdx) {
	      case 0:
	        CTgc.setForeground(CTColor1);
	        
	        // Only iLf 1 fills, translucently; the outline below is drawn for every call in the
	        // band's foreground colour.
	        if (iLf == 1) {
	          CTgc.setAlpha(150);//투명도 추가
	          CTgc.setBackground(CTColor1);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);
	          }
	        }
	        break;

	      case 1:
	        CTgc.setForeground(CTColor2);
	        
	        if (iLf == 1) {
	          CTgc.setAlpha(150);//투명도 추가
	          CTgc.setBackground(CTColor2);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);
	          }
	        }
	        break;

	      case 2:
	        CTgc.setForeground(CTColor3);
	        if (iLf == 1) {
	          CTgc.setAlpha(150);//투명도 추가
	          CTgc.setBackground(CTColor3);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);
	          }
	        }
	        break;
	      case 3:
	        CTgc.setForeground(CTColor4);
	        if (iLf == 1) {
	          CTgc.setAlpha(150); //투명도 추가
	          CTgc.setBackground(CTColor4);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);
	          }
	        }
	        break;
	      case 4:
	        CTgc.setForeground(CTColor5);
	        if (iLf == 1) {
	          CTgc.setAlpha(150);//투명도 추가
	          CTgc.setBackground(CTColor5);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);

	          }
	        }
	        break;
	      case 5:
	        CTgc.setForeground(CTColor6);
	        
	        if (iLf == 1) {
	          CTgc.setAlpha(150);//투명도 추가
	          CTgc.setBackground(CTColor6);
	          if (iwh < 0) {
	            width = Math.abs(iwh);
	            CTgc.fillRectangle(ix - width, iy, width, iht);
	          }
	          else {
	            CTgc.fillRectangle(ix, iy, iwh, iht);
	          }
	        }
	        break;
	      }
	      // The outline uses the unmodified width, so for a negative iwh it is drawn with that
	      // negative width while the fill above was shifted leftward.
	      CTgc.drawRectangle(ix, iy, iwh, iht);
	      CTgc.dispose();
	    }

	    public String GetBayNo(int xLcg) {
	      int i;
	      String xRes="-";
	      Bay BayCust; 
	      Bay BayCust1;

	      // Walks adjacent bay pairs from index 1 to maxBay-2. The bay list must hold at least
	      // maxBay entries, since index i+1 reaches maxBay-1.
	      for (i = 1; i < myVessel.getDVesselDTO().getMaxBay() - 1; i++) {

	        BayCust = myVessel.getBayList().get(i);
	        BayCust1 = myVessel.getBayList().get(i + 1);

	        // xLcg is divided by 100 and matched when it lies in (next lcg, current lcg]. For 5050
	        // → 50.5, bays with lcg 52.0 and 49.0 match, giving "bayNo-bayNo". A non-numeric lcg
	        // throws.
	        if ((xLcg / 100.0F <= Float.parseFloat(BayCust.getLcgHold())) && (xLcg / 100.0F > Float.parseFloat(BayCust1.getLcgHold()))) {

	          xRes= BayCust.getBayNo()+"-"+BayCust1.getBayNo();

	          return xRes;

	        }
	      }

	      // "-" is returned when no pair brackets the position.
	      return xRes;
	    }

	    /**
	   * Registers this view as a stability listener.
	   */
	  private void initialData() 
	  {
	    // Called from createActions; dispose removes the registration again.
	    StabilityOld.addStabilityListener(this);
	  }

	  /**
	   * create the actions
	   */
	  private void createActions() 
	  {
	    this.minAction = new Action("Min",SWT.CHECK) {
	      @Override
		@SuppressWarnings("restriction")
	      public void run() 
	      {
	    	// Toggles between the tables pane maximized and all three panes shown, then flips the
	    	// stored preference so it tracks the toggle.
	    	if(container == sashForm.getMaximizedControl())
	    	{
	    		sashForm.setMaximizedControl(null);
	    	}
	    	else
	    	{
	    		sashForm.setMaximizedControl(container);
	    	}
	    	
	    	store.setValue("plan.stability.logi.graph", !store.getBoolean("plan.stability.logi.graph"));
	      }
	    };

	    this.minAction.setToolTipText("Minimize");
	    this.minAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(	Activator.getDefault(), "icon/tick.ico"));
	    // Only the checked state is taken from the preference; the sash itself is not maximized
	    // here.
	    this.minAction.setChecked(this.store.getBoolean("plan.stability.logi.graph"));
	    
	    this.maxAction = new Action("Max") {
	      public void run() {
	    	  // Moves the per-frame table to a fixed position inside its pane.
	    	  table.setLocation(5, 320);
	      }
	    };
	    this.maxAction.setToolTipText("Maximize");
	    this.maxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(
	      Activator.getDefault(), 
	      "icon/zoom_in.png"));
	    // Registration and the first fill happen here, after the data fields were set in
	    // createPartControl; each later paint fills again.
	    initialData();
	    FillItemData();
	  }

	  public void setFocus()
	  {
	    this.table.setFocus();
	  }

	  public void dispose() 
	  {
	    StabilityOld.removeStabilityListener(this);
	  }

	  public void changeStabilityResult() 
	  {
	    // Draws directly rather than through redraw, in the same order as the paint listener.
	    FillItemData();
	    
	    if (tankLabelSelected)
	    {
	    	CargoTankDraw(2);
	    }
	    else if (cargoLabelSelected)
	    {
	    	CargoTankDraw(1);
	    }
	    else if (stressLabelSelected)
	    {
	    	CargoTankDraw(3);
	    }
	  }

	  public void changeTankResult() 
	  {
	    // Same sequence as changeStabilityResult.
	    FillItemData();
	    
	    if (tankLabelSelected)
	    {
	    	CargoTankDraw(2);
	    }
	    else if (cargoLabelSelected)
	    {
	    	CargoTankDraw(1);
	    }
	    else if (stressLabelSelected)
	    {
	    	CargoTankDraw(3);
	    }
	  }
	  
	  private void arrangeLabel(int num)
	  {
		  // All four are reset first so exactly one ends up checked. A num outside 0..3 leaves
		  // every flag false and the canvas is not redrawn.
		  generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		  cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		  stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		  tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
			
		  generalLabelSelected = false;
		  cargoLabelSelected = false;
		  stressLabelSelected = false;
		  tankLabelSelected = false;
		  
		  switch(num)
		  {
		  	case 0 :
		  	{
		  		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		  		generalLabelSelected = true;
		  		
		  		// redraw triggers the paint listener, which reads the flags just set.
		  		LScanvas.redraw();
		  		
		  		break; 
		  	}
		  	case 1 :
		  	{
		  		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		  		cargoLabelSelected = true;
		  		
		  		LScanvas.redraw();
		  		break; 
		  	}
		  	case 2 :
		  	{
		  		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		  		tankLabelSelected = true;
		  		
		  		LScanvas.redraw();
		  		break; 
		  	}
		  	case 3 :
		  	{
		  		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		  		stressLabelSelected = true;
		  		
		  		LScanvas.redraw();
		  		
		  		break; 
		  	}
		  		
		  }
		  
	  }
	  
	  	/**
		 * grid > item의 입력가능한 cell에  Edit 기능 정의. 
		 * @param grid
		 * @param item
		 * @param colIndex
		 * @param type : TEXT, LABEL
		 * @param editable : true(입력), false(출력)
		 * @return the created editor control
		 */
		protected Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, boolean editable) {
			Font font = null;
			int col = 0, colWidth = 0;

			// Clamps the column into range, e.g. colIndex 7 on a four-column grid uses column 3.
			if(colIndex < 0)
				col = 0;
			else if(colIndex > grid.getColumnCount()-1)
				col = grid.getColumnCount()-1;
			else
				col = colIndex;

			// The editor's minimum width is 20 px less than the column width; grabbing in both
			// directions still lets it fill the cell.
			colWidth = grid.getColumn(col).getWidth()-20;

			GridEditor editor = new GridEditor(grid);
			editor.grabHorizontal	= true;
			editor.grabVertical	 = true;
			editor.minimumWidth	 = colWidth;		
			editor.minimumHeight = 18;
			editor.verticalAlignment = SWT.CENTER;

			font = SharedColors.SYSTEM_FONT_9;

				if( type == EDIT_TYPE.TEXT ) {
					final StyledText txt = new StyledText(grid, SWT.CENTER);
					txt.setFont(font);
					editor.setEditor(txt, item, col);

					// For read-only text every mouse event moves the caret to the end, collapsing
					// any selection the user starts.
					if( editable == false ) {
						txt.setEditable(editable);
						txt.addMouseListener(new MouseListener() {
							public void mouseUp(MouseEvent e) {
								txt.setSelection(txt.getText().length());
							}	
							public void mouseDown(MouseEvent e) {
								txt.setSelection(txt.getText().length());
							}	
							public void mouseDoubleClick(MouseEvent e) {
								txt.setSelection(txt.getText().length());
							}	
						});
						txt.addMouseMoveListener(new MouseMoveListener() {
							public void mouseMove(MouseEvent e) {
								txt.setSelection(txt.getText().length());
							}
						});
					}
					return txt;
				}else {
					// Labels are never editable, so the editable flag is ignored for this type.
					final Label txt = new Label(grid, SWT.CENTER | SWT.BORDER);
					txt.setFont(font);
					editor.setEditor(txt, item, col);

					return txt;
				}
		}
	  

}
