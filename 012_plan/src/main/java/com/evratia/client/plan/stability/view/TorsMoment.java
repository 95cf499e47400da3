/*
 * Shows per-frame heeling and torsion moments from the shared Stability data, both as a six-column
 * grid and as a vertical graph of the ship's length drawn on a canvas, with an optional overlay of
 * per-hatch cargo moment bars or tank outlines. createPartControl builds the widgets, then
 * createActions registers the view as a stability listener and fills the grid. FillItemData
 * rebuilds the rows, records maxTorsion and ends by calling DrawGraph, which paints the axes and
 * both curves and stores the scale in Stability.tint. TorsionAdd then draws the cargo (1) or tank
 * (2) overlay using that scale, so it must run after DrawGraph. The three selection flags decide
 * which overlay is drawn again on each paint and on each stability or tank change event.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * A view that implements IStabilityListener, so changeStabilityResult and changeTankResult rebuild
 * the grid and the graph whenever the shared Stability results change.
 */
public class TorsMoment extends AbstractParentView implements
		IStabilityListener {

	/**
	 * Fetched from StabilityManager in createPartControl. FillItemData, DrawGraph and TorsionAdd
	 * all read LBP, hatches, bays and tanks from it, so it must be set before createActions runs.
	 */
	private Vessel myVessel;
	private Stability myStability;
	/**
	 * Used only in the tank overlay, to turn a tank's frame-based aft and forward limits into
	 * distances from AP.
	 */
	private calStability myCalStabilty;
	
	/**
	 * Main torsion grid. FillItemData empties it and refills it from Stability.frames each time it
	 * runs.
	 */
	private Grid table;
	
	/**
	 * Read-only cell in the one-row summary strip that holds the heeling angle followed by its
	 * direction; txtDisplacement below holds the displacement.
	 */
	private StyledText txtDisplacement_1;
	private StyledText txtDisplacement;
	
	/**
	 * Every drawing method opens its own GC on this canvas rather than using the paint event's GC.
	 * The paint listener repaints the whole graph and the current overlay.
	 */
	private Canvas TScanvas;
	public static final String ID = "com.evratia.client.plan.stability.view.TorsMoment";
	public static final String HEAD = "Torsion Moment";

	public enum EDIT_TYPE {
		TEXT, LABEL
	};
	/**
	 * Used for the "%" column: red at 100 percent or more, black below.
	 */
	private Color redcolor = SharedColors.COLOR_RED;
	private Color blackcolor = SharedColors.COLOR_BLACK;
	
	private Label torsionLabel;
	private Label cargoLabel;
	private Label tankLabel;
	/**
	 * A label click sets at most one of these flags. With torsionLabelSelected (General) no
	 * overlay is drawn. All start false, so the first paint shows only the base graph.
	 */
	private boolean torsionLabelSelected=false;
	private boolean cargoLabelSelected=false;
	private boolean tankLabelSelected=false;
	/**
	 * Largest allowable torsion moment among the grid rows, reset to 0 by each FillItemData. While
	 * it is 0, TorsionAdd never draws the red over-limit bar.
	 */
	private int maxTorsion;
	
	private FontData fd;
    private Font font;
    
	/**
	 * Builds the layout. A white scrolled composite holds a container with the graph canvas on the
	 * left (x 5, width 230) and a group on the right (x 240) with the selector check labels, the
	 * torsion grid and the summary strip. The initial fill happens at the end, through
	 * createActions.
	 */
	@Override
	public void createPartControl(Composite parent) {
		
		font = SharedColors.SYSTEM_FONT_9;
		
		parent.setLayout(new FillLayout()); 
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(SharedColors.COLOR_WHITE);
		
		Composite container = new Composite(childComp, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);
		 
		//From StabilityManager to VesselInformation 
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();
		myCalStabilty = StabilityManager.getcalStability();
		
		
		// The group overlaps the canvas when moved to x 5. The toggle button switches it between
		// that position and x 240, next to the canvas.
		final Group group = new Group(container, SWT.NONE);
		group.setBounds(240, 0, 390, 570);
		group.setBackground(SharedColors.COLOR_WHITE);
		
		final Button button = new Button(group, SWT.NONE);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The button's own text is the toggle state: "<<" means the group sits at the
				// right and the click moves it left.
				if("<<".equals(button.getText()))
				{
					group.setLocation(5, 5);
					button.setText(">>");
					button.setToolTipText("Expanding");
				}
				else
				{
					group.setLocation(240, 5);
					button.setText("<<");
					button.setToolTipText("Reducing");
				}					
			}
		});
		button.setBounds(350, 16, 22, 22);
		button.setText("<<");
		button.setToolTipText("Reducing");

		//Grid 설정
		ProfileGridTableViewer tvTorsion = new ProfileGridTableViewer(group, SWT.BORDER | SWT.V_SCROLL);
		int[] widths={48,48,78,72,71,46};								//Column 크기 설정
		// Every one of the six column indices is listed, so the whole torsion grid is read-only.
		int[] exceptCells={0,1,2,3,4,5};								//수정할 수 없는 Column 지정
		tvTorsion.setExceptCell(exceptCells);
		int[] aligns={SWT.CENTER,SWT.CENTER,SWT.CENTER,SWT.CENTER,SWT.CENTER,SWT.CENTER};	//Column align 설정
		String[] titles={"Bay","Fr","Heel","TM(T)","Allow","%"};		//Column Title 설정
		table = tvTorsion.getGrid();
		table.setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정
		table.setBounds(5, 42, 385, 490);
		tvTorsion.setColumnsAlign(aligns);
		tvTorsion.setTitleWidth(widths);
		tvTorsion.setTitleColumns(titles);
		//Grid의 선과 Header 설정
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// A blank placeholder row. The removeAll in FillItemData discards it on the first fill.
		new GridItem(table, SWT.BORDER);
		
		//General과 선택 Checkbox 좌측 Label 설정.
		torsionLabel = new Label(group, SWT.NONE);
		torsionLabel.setImage(ResourceManager.getPluginImage(
				"com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_01.png"));
		torsionLabel.setBounds(22, 18, 16, 16);
		torsionLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
					// TorsionAdd(0) matches no switch case, so only the freshly drawn base graph
					// remains, which erases any cargo or tank overlay.
					DrawGraph();
					TorsionAdd(0);

					torsionLabelSelected=true;
					cargoLabelSelected=false;
					tankLabelSelected=false;
					
					tankLabel.setImage(ResourceManager.getPluginImage(
							"com.evratia.client.widget",
							"icons/plan/button/stab/etc/check_box_00.png"));
					torsionLabel.setImage(ResourceManager.getPluginImage(
							"com.evratia.client.widget",
							"icons/plan/button/stab/etc/check_box_01.png"));
					cargoLabel.setImage(ResourceManager.getPluginImage(
							"com.evratia.client.widget",
							"icons/plan/button/stab/etc/check_box_00.png"));
				}
		});

		Label torsionName = new Label(group, SWT.NONE);
		torsionName.setText("General");
		torsionName.setBounds(40, 18, 47, 16);
		torsionName.setBackground(SharedColors.COLOR_WHITE);

		
		//Cargo와 선택 Checkbox 좌측 Label 설정.
		cargoLabel = new Label(group, SWT.NONE);
		cargoLabel.setImage(ResourceManager.getPluginImage(
						"com.evratia.client.widget",
						"icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setBounds(97, 18, 16, 16);
		cargoLabel.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseDown(MouseEvent e) {
						// The flag is set before drawing so that later paints and change events
						// keep redrawing the cargo overlay.
						torsionLabelSelected=false;
						cargoLabelSelected=true;
						tankLabelSelected=false;
						
						DrawGraph();
						TorsionAdd(1);
						
						tankLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_00.png"));
						torsionLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_00.png")); 
						cargoLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_01.png"));		
									
										
					}
				});
				
		Label cargoName = new Label(group, SWT.NONE);
		cargoName.setText("Cargo");
		cargoName.setBounds(117, 18, 43, 16);
		cargoName.setBackground(SharedColors.COLOR_WHITE);
		
		
		//Tank와 선택 Checkbox 좌측 Label 설정.
				tankLabel = new Label(group, SWT.NONE);
				tankLabel.setImage(ResourceManager.getPluginImage(
						"com.evratia.client.widget",
						"icons/plan/button/stab/etc/check_box_00.png"));
				tankLabel.setBounds(162, 18, 16, 16);
				tankLabel.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseDown(MouseEvent e) {
						// Same pattern as Cargo, but TorsionAdd(2) overlays tank outlines and fill
						// levels.
						torsionLabelSelected=false;
						cargoLabelSelected=false;
						tankLabelSelected=true;
						
						DrawGraph();
						TorsionAdd(2);
						
						tankLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_01.png"));		
						torsionLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_00.png")); 
						cargoLabel.setImage(ResourceManager.getPluginImage(
								"com.evratia.client.widget",
								"icons/plan/button/stab/etc/check_box_00.png"));		
									
										
					}
				});
				
				Label tankName = new Label(group, SWT.NONE);
				tankName.setText("Tank");
				tankName.setBounds(182, 18, 47-6, 16);
				tankName.setBackground(SharedColors.COLOR_WHITE);
		
		
		//Grid 신규 생성
		ProfileGridTableViewer newGrid = new ProfileGridTableViewer(group, SWT.NONE,false);
		int[] widths0={109,67,101,67};
		int[] aligns0={SWT.CENTER,SWT.CENTER,SWT.CENTER,SWT.CENTER};
		String[] titles0={"","","",""};
		newGrid.getGrid().setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정
		newGrid.getGrid().setBounds(5, 540, 356, 20);
		newGrid.setColumnsAlign(aligns0);
		newGrid.setTitleWidth(widths0);
		newGrid.setTitleColumns(titles0);
		newGrid.getGrid().setLinesVisible(true);
		newGrid.getGrid().setHeaderVisible(false);
		newGrid.getGrid().setSelectionEnabled(false);
		newGrid.getGrid().setCellSelectionEnabled(false);
		GridItem grItem = new GridItem(newGrid.getGrid(), SWT.NONE);
		grItem.setHeight(20);
		
        // getGridEditor returns Object. The cast must match the EDIT_TYPE passed: LABEL gives a
        // Label, TEXT gives a StyledText.
        Label displacementmLabel_2 = (Label)getGridEditor(newGrid.getGrid(), grItem,0, EDIT_TYPE.LABEL, false);
        displacementmLabel_2.setForeground(SharedColors.COLOR_BLACK);
        displacementmLabel_2.setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정
        displacementmLabel_2.setAlignment(SWT.CENTER);
        displacementmLabel_2.setText("Displacement(M)");
        displacementmLabel_2.setBackground(SharedColors.COLOR_215_219_218);
        
        // FillItemData writes the displacement here with the "##,##0" pattern.
        txtDisplacement = (StyledText)getGridEditor(newGrid.getGrid(), grItem,1, EDIT_TYPE.TEXT, false);
        txtDisplacement.setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정
        
        Label displacementmLabel_2_1 = (Label)getGridEditor(newGrid.getGrid(), grItem,2, EDIT_TYPE.LABEL, false);
        displacementmLabel_2_1.setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정
        displacementmLabel_2_1.setAlignment(SWT.CENTER);
        displacementmLabel_2_1.setText("Heeling Angle");
        displacementmLabel_2_1.setBackground(SharedColors.COLOR_215_219_218);
        
        txtDisplacement_1 = (StyledText)getGridEditor(newGrid.getGrid(), grItem,3, EDIT_TYPE.TEXT, false);
        txtDisplacement_1.setFont(SharedColors.SYSTEM_FONT_9);	//Font 설정

		//Canvas Part Setting
		TScanvas = new Canvas(container, SWT.BORDER);
		TScanvas.setBackground(SharedColors.COLOR_WHITE);
		TScanvas.addPaintListener(new PaintListener() {		
			@Override
			public void paintControl(PaintEvent e) {
				FillItemData();
				if (tankLabelSelected == true ) {
					DrawGraph();
					TorsionAdd(2);
				}
				else if (cargoLabelSelected == true ) {
					DrawGraph();
					TorsionAdd(1);
				}
			}
		});
		TScanvas.setBounds(5, 5, 230, 565);
		
		TScanvas.setRedraw(true);	


		// Must come after the table, canvas and summary texts exist, because createActions calls
		// FillItemData, which writes to all of them.
		createActions();
		setSelectionListner(parent);
		// Packing first gives the child its preferred size, which the ScrolledComposite uses for
		// its scroll range.
		childComp.pack();
		parentComp.setContent(childComp);
		
	}

	/**
	 * Rebuilds one grid row for each frame with a positive allowable sea SF or BM, walking from
	 * the last frame index down to 0. Stability.heem and Stability.torq are read at the same index
	 * as the frame. The Allow and "%" columns are filled only when the frame has a positive
	 * allowable TM.
	 */
	public void FillItemData() {

		//입력값 변수 설정.
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();	
        DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
        
        
		// The instances returned by getInstance are replaced right away. Only these fixed patterns
		// are used: integer, grouped integer, and two decimals.
		fmt = new DecimalFormat("#####0");
		fmt1 = new DecimalFormat("##,##0");
		fmt2 = new DecimalFormat("###0.00");

		table.removeAll();
		maxTorsion=0;
		
		for (int i = Stability.frames.size()-1; i > -1; i--) {
			if((Stability.frames.get(i).allowableSFSeaPos > 0) || (Stability.frames.get(i).allowableBMSeaPos > 0)) {
				GridItem Item = new GridItem(table, SWT.NONE);
				//1st column
				Item.setText(0, GetBayNo((int)Stability.frames.get(i).frameDistanceFromAP));
				//2nd column
				String frName = Stability.frames.get(i).name;
				// Passing the name through Float normalizes it, so "12" becomes "12.0". A
				// non-numeric frame name throws NumberFormatException here.
				frName =  String.valueOf(Float.valueOf(frName));
				Item.setText(1, frName);
				//3rd column
				Item.setText(2, fmt.format(Stability.heem.get(i))); 
				//4th column
				Item.setText(3, fmt.format((Float) Stability.torq.get(i)));
				Item.setForeground(5, SharedColors.COLOR_BLACK);
				//5th column
				if(Stability.frames.get(i).allowableTMSeaPos > 0){
					Item.setText(4, fmt.format(Stability.frames.get(i).allowableTMSeaPos)); 
					//6th column
					float tmpercent = Math.abs((Float) Stability.torq.get(i) / Stability.frames.get(i).allowableTMSeaPos * 100);
					if (tmpercent>=100){
						Item.setForeground(5, redcolor);	//색상 설정
					}
					else{
						Item.setForeground(5,  blackcolor);	//색상 설정
					}
					Item.setText(5, fmt1.format(tmpercent)+"%");
					// maxTorsion keeps the largest allowable TM seen. TorsionAdd later uses it to
					// cap cargo bars.
					if(maxTorsion < (int)Stability.frames.get(i).allowableTMSeaPos){
						maxTorsion=(int)Stability.frames.get(i).allowableTMSeaPos;
					}
				}
				
				Item.setBackground(0, SharedColors.COLOR_152_151_201);			//BackGround-Color	
				Item.setForeground(0, SharedColors.COLOR_BLACK);			//Letter-Color
				
				Item.setBackground(1, ResourceManager.getColor(0, 153, 152));		
				Item.setForeground(1, SharedColors.COLOR_WHITE);				
				
				Item.setBackground(3, ResourceManager.getColor(245, 255, 204));		
				Item.setBackground(4, ResourceManager.getColor(242, 242, 217));	
				Item.setBackground(5, ResourceManager.getColor(218, 224, 40));
				Item.setForeground(3, SharedColors.COLOR_BLACK);
				Item.setForeground(4, SharedColors.COLOR_BLACK);
			}
			
			
		}
		
		txtDisplacement.setText(fmt1.format(Stability.displacement));
		// Shows the angle to two decimals, a space, then Stability.heelingDirection as stored.
		txtDisplacement_1.setText(fmt2.format(Stability.heelingAngle)+ " " + Stability.heelingDirection);
		
		// Because the graph is redrawn here, any overlay is wiped out. Every caller that wants an
		// overlay calls TorsionAdd after this.
		DrawGraph();

	}

	// Draw Torsion graph
    private void DrawGraph(){

        // Paints the frame box, the PORT/STBD captions, the horizontal scale ticks, the frame
        // ticks along the centre line at x 110, and the TM (red) and HM (blue) curves. Each point
        // sits at x = 110 - value / tint × 25, so positive moments plot toward the PORT side on
        // the left. Along the length, y = 538 - distFromAP / LBP × 528: AP is at 538 and a point
        // one LBP forward is at 10.
        DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
        fmt2 = new DecimalFormat("#0");
		
		GC igc = new GC(TScanvas);     
		
		int dx1 = 10;
		int dx2 = 202;
		int dy1 = 10;
		int dy2 = 530;
		
		
		// Draw Grid
		igc.fillRectangle(1, 1,TScanvas.getBounds().width,TScanvas.getBounds().height);
		igc.setForeground(ResourceManager.getColor(210, 210, 212));
		igc.setBackground(SharedColors.COLOR_WHITE);
		igc.drawRectangle(dx1,dy1,dx2,dy2);
		
		dx1 = 22;
		dy1 = 22;
		igc.drawString("(+)PORT", dx1, dy1, true);		
		
		dx1 = 160;
		dy1 = 22;
		igc.drawString("STBD(-)", dx1, dy1, true);
		
		
		igc.dispose();
		
		//Vertical Scale Line
		float maxTM;
		// Scale selection: the larger absolute value of the max torsion and max heeling moments is
		// divided by 4000. For example, 9000 gives 2.25, which rounds up to 3, so ratio becomes
		// 3000. When the quotient has no fractional part, ratio stays 1000.
		if (Math.abs(Stability.maxTorsionMoment) > Math.abs(Stability.maxHeelingMoment)) {
			maxTM = Math.abs(Stability.maxTorsionMoment / (50 * 80));
		} else {
			maxTM = Math.abs(Stability.maxHeelingMoment / (50 * 80));
		}

		float ratio = 1000;

		if (maxTM > (int) maxTM) {
			maxTM = (int) maxTM + 1;
			ratio = ratio * maxTM;
		}	
		
		// Stored in the shared Stability object so that TorsionAdd uses the same units per 25 px
		// as the curves.
		Stability.tint = ratio;
		
		for (int i = 1; i <= 7; i++) {
			
			// Index 4 is the centre line at x 110, so it gets no tick or label. With ratio 3000,
			// the labels at i = 1..7 read 9, 6, 3, (none), 3, 6, 9, in thousands.
			if(i != 4){
				int x = 10 + i * 25;
				GC gc = new GC(TScanvas);
				gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				//horizontal scale line
				dx1 = x;
				dx2 = x;
				dy1 = 10;
				dy2 = 15;
				gc.drawLine(dx1, dy1, dx2, dy2);
				dx1 = x;
				dx2 = x;
				dy1 = 533;
				dy2 = 539;
				gc.drawLine(dx1, dy1, dx2, dy2);
				String Val = fmt2.format((ratio * Math.abs(4-i)) / 1000);
				dx1 = x - 3;
				dy1 = 520;
				gc.drawString(Val, dx1, dy1);
				gc.dispose();
			}
		}
		
		//Vertical Frame Index
		int sCnt = 0;
		int eCnt = 0;
		int FrIdx = 0;
		boolean isNotExistPerpendicular = false;
		
		sCnt = Stability.frames.size()-1;
		FrIdx = sCnt;
		
		// Normally only frames from FPIndex down to APIndex are plotted. If either perpendicular
		// index is -1, all frames are plotted, and each curve is closed back to the centre line at
		// y 539.
		if(Stability.FPIndex == -1 ||  Stability.APIndex == -1) {
			sCnt = FrIdx;
			eCnt = 0;
			isNotExistPerpendicular = true;
		} else {
			sCnt = Stability.FPIndex;
			eCnt = Stability.APIndex;	
		}

		
		for (int i = sCnt; i >= eCnt; i--) {
			GC gc = new GC(TScanvas);
			gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
			int y = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * (538 - 10));

			//horizontal frame line
			dx1 = 107;
			dx2 = 113;
			dy1 = y;
			dy2 = y;
			
			// Same filter as the grid rows, so the tick marks line up with the frames listed in
			// the table.
			if((Stability.frames.get(i).allowableSFSeaPos > 0) || Stability.frames.get(i).allowableBMSeaPos > 0) {
				gc.drawLine(dx1, dy1, dx2, dy2);
				String Val =  Stability.frames.get(i).name;
				String frName =  String.valueOf(Float.valueOf(Val));

				dx1 = 115;
				// Shifts the label vertically according to the raw name's length.
				dy1 = y-(Val.length() * 3)+12; //Text position adjust
				
				gc.setFont(font);
				gc.drawString(frName, dx1, dy1);
				
			}
			
			
			gc.dispose();
		}

		//Frame Vertical
		GC gc = new GC(TScanvas);	
		dx1 = 110; 
		dx2 = 110;
		dy1 = 10;
		dy2 = 538;
		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		gc.drawLine(dx1, dy1, dx2, dy2);

		dx1 = 13; 
		dy1 = 532;
		gc.drawString("(x1000)", dx1-3, dy1+13);
		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		dx1 = 100; 
		dy1 = 532;
		gc.drawString("---HM", dx1, dy1+13);
		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		dx1 = 150; 
		dy1 = 532;
		gc.drawString("---TM", dx1, dy1+13);
		gc.dispose();
		
		// TORQ
		dx1 = 110; 
		dy1 = 10;
		// Each TM curve starts at the top centre (110, 10) and joins successive frame points.
		// Example: torq 4500 with tint 3000 is offset 1.5 × 25 = 37 px, so x = 73.
		for (int i = sCnt; i >= eCnt; i--) {
			GC ygc = new GC(TScanvas);
			ygc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
			int x = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * (538 - 10));
			dx2 = 110 - (int) (((Float) Stability.torq.get(i) / Stability.tint) * 25);
			dy2 = x;
			ygc.drawLine(dx1, dy1, dx2, dy2);
			dx1 = dx2;
			dy1 = dy2;
			if(i==eCnt && isNotExistPerpendicular ==true) {
				dx2 = 110; 
				dy2 = 539;
				ygc.drawLine(dx1, dy1, dx2, dy2);				
			}	
			ygc.dispose();
		}
		// HEEM
		dx1 = 110;
		dy1 = 10;
		for (int i = sCnt; i >= eCnt; i--) {
			//HEEM value
			GC ygc = new GC(TScanvas);
			ygc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
			int x = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * (538 - 10));
			dx2 = 110 - (int) (((Float) Stability.heem.get(i) / Stability.tint) * 25);
			dy2 = x;
			// Skips a segment whose end is at the same canvas y as the previous point, which
			// happens when two frames round to the same pixel row.
			if (dy1 != dy2) {
				ygc.drawLine(dx1, dy1, dx2, dy2);
			}

			ygc.setLineStyle(SWT.LINE_SOLID);
			dx1 = dx2;
			dy1 = dy2;
			if(i==eCnt && isNotExistPerpendicular ==true) {
				dx2 = 110;
				dy2 = 539;
				ygc.drawLine(dx1, dy1, dx2, dy2);
			}
			ygc.dispose();
		}

		
	}
	
	// 적재 ,Tank DrawPart
    private void TorsionAdd(int iCombo) {
		
		// Overlays the hatch or tank layer selected by iCombo (1 cargo, 2 tank; other values draw
		// nothing), using Stability.tint and maxTorsion from the last DrawGraph and FillItemData.
		// Each hatch moment is the sum of weight × tcg over its bays' compartments at indices
		// bay+400 and bay+200.
		double lsa, lsf, lsp, mmt ;
		boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();
		
		switch(iCombo)
		{
		case 1 : //Cargo
			for(int i = 0; i<myVessel.getDVesselDTO().getMaxHatch();i++)
			{
				mmt = 0.0;
				float lcgPos;
				for(int j = myVessel.getHatch(i).getStartBay(); j<=myVessel.getHatch(i).getEndBay();j++)
				{				
					mmt = mmt + Stability.comparts[j + 400].weight * Stability.comparts[j + 400].tcg
							  + Stability.comparts[j + 200].weight * Stability.comparts[j + 200].tcg;
				}

				// Hatch length depends on how many bay indices it spans. Three indices (end -
				// start 2) use the LCG of compartment start+401 ± 6.09. Two indices use end+400 ±
				// 3.04. A single index uses ± 6.09 for an even bay number and ± 3.04 for an odd
				// one.
				if(myVessel.getHatch(i).getEndBay()-myVessel.getHatch(i).getStartBay()==2){
					
					// When the stowage LCG is measured from midship, half the LBP is added so the
					// position is measured from AP, like the curve coordinates.
					if(isUseMidShipInStowageLCG) {
						lcgPos = myVessel.getPVesselDTO().getLbp()/2 + Stability.comparts[myVessel.getHatch(i).getStartBay()+401].lcg;
					} else {
						lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay()+401].lcg;
					}
					
					// lsa (aft end) and lsf (forward end) are mapped to canvas y with the same 538
					// - d / LBP × 528 formula as the frame axis. This makes lsa larger than lsf,
					// and lsa - lsf becomes the bar height.
					lsa = 538 - ( lcgPos - 6.09) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
					lsf = 538 - ( lcgPos + 6.09) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;					
				} else if (myVessel.getHatch(i).getEndBay()-myVessel.getHatch(i).getStartBay()==1) {
							
					if(isUseMidShipInStowageLCG) {
						lcgPos = myVessel.getPVesselDTO().getLbp()/2 + Stability.comparts[myVessel.getHatch(i).getEndBay()+400].lcg;
					} else {
						lcgPos = Stability.comparts[myVessel.getHatch(i).getEndBay()+400].lcg;
					}
					
					lsa = 538 - ( lcgPos - 3.04) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
					lsf = 538 - ( lcgPos + 3.04) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
				
				} else {
					
					int xR =Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;
					if (xR == 0) {
						
						if(isUseMidShipInStowageLCG) {
							lcgPos = myVessel.getPVesselDTO().getLbp()/2 + Stability.comparts[myVessel.getHatch(i).getStartBay()+400].lcg;
						} else {
							lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay()+400].lcg;
						}
						
						lsa = 538 - ( lcgPos - 6.09) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
						lsf = 538 - ( lcgPos + 6.09) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
					} else  {
						
						if(isUseMidShipInStowageLCG) {
							lcgPos = myVessel.getPVesselDTO().getLbp()/2 + Stability.comparts[myVessel.getHatch(i).getStartBay()+400].lcg;
						} else {
							lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay()+400].lcg;
						}
						
						lsa = 538 - ( lcgPos - 3.04) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;
						lsf = 538 - ( lcgPos + 3.04) / myVessel.getPVesselDTO().getLbp() * (538 - 10) ;	}
					
				}
							
				if(lsa > 538) 	lsa = 538;
				
				// Over the limit, a green bar is drawn for the full moment and then a red bar out
				// to the signed maxTorsion on top of it. Example: mmt -5000, maxTorsion 3000, tint
				// 3000 gives a green bar to x 151 and a red bar to x 135.
				if(Math.abs(mmt) > maxTorsion && maxTorsion != 0){ //maxTorsion보다 큰 값
					// The float tint is converted to double through its decimal string, so the
					// division uses the printed value.
					lsp = 110 - mmt / Double.valueOf(String.valueOf(Stability.tint))*25 ;
					CargoDraw((int)lsp,(int) lsa -20  ,(int) (110 -lsp),(int) (lsa - lsf), i+1 ,0);
					
					lsp = 110 - Math.signum(mmt) * maxTorsion / Double.valueOf(String.valueOf(Stability.tint))*25 ;
					CargoDraw((int)lsp,(int) lsa -20  ,(int) (110 -lsp),(int) (lsa - lsf), i+1 ,1);

				}else{ //maxTorsion보다 작은 값
					lsp = 110 - mmt  / Double.valueOf(String.valueOf(Stability.tint))*25 ;
					CargoDraw((int)lsp,(int) lsa -20 , (int) (110 -lsp),(int) (lsa - lsf), i+1,0);
				}
				
			}
			break;
			
		case 2 : //Tank
			
			for(int k = 0; k< myVessel.getTankList().size(); k++)
			{				
				//Mid Index가 0인 항목은 화면에 출력하지 않는다
				if( ( Stability.tanks[k].midPort !=0) && (Stability.tanks[k].midStbd !=0) ) {
				

					TankInfo TankCust = myVessel.getTankList().get(k);
					
					int x,x1,wh;			
					int y,y1,ht;
					
					boolean isUseFrameInTankArrange = TableBasis.getInstance().isUseFrameInTankArrange();
					boolean isUseMidShipInTankArrange = TableBasis.getInstance().isUseMidShipInTankArrange();
					TableBasis.getInstance().isUseMidShipinFrame();
					
					// Three position modes. Frame numbers are converted to distances from AP and
					// then offset from midship. Midship-based distances are used as they are.
					// AP-based distances have LBP/2 subtracted. In every mode, canvas row 269
					// marks midship, y is the forward end and y1 the aft end.
					if(isUseFrameInTankArrange) {
						float tankStartPos = myCalStabilty.frameToDistanceFromAP(TankCust.getAftDist());
						float tankEndPos = myCalStabilty.frameToDistanceFromAP(TankCust.getFwdDist());
						
						y = 269 - (int) ( (tankEndPos - (myVessel.getPVesselDTO().getLbp() / 2))/ myVessel.getPVesselDTO().getLbp() * (538-10));
						y1 = 269 - (int) ( (tankStartPos - (myVessel.getPVesselDTO().getLbp() / 2))/ myVessel.getPVesselDTO().getLbp() * (538-10));
						
					} else { 
						if(isUseMidShipInTankArrange) {
							y = 269 - (int) (TankCust.getFwdDist() / myVessel.getPVesselDTO().getLbp() * (538-10));
							y1 = 269 - (int) (TankCust.getAftDist() / myVessel.getPVesselDTO().getLbp() * (538-10));
						} else {
							y = 269 - (int) ( (TankCust.getFwdDist() - (myVessel.getPVesselDTO().getLbp() / 2))/ myVessel.getPVesselDTO().getLbp() * (538-10));
							y1 = 269 - (int) ( (TankCust.getAftDist() - (myVessel.getPVesselDTO().getLbp() / 2))/ myVessel.getPVesselDTO().getLbp() * (538-10));
						}				
					} 
					
					//Pos check
					if(y1 > 538) 	y1 = 538;
					if(y < 10) 		y = 10;
					
					// Frame Pos	
					x= 110 -(TankCust.getMidPrt()); // + 한 값
					x1=110 -(TankCust.getMidStb()); // - 한 값
					

					wh=x1 -x;
					ht=y1 -y;
					
					TankDraw(x,y,wh,ht,0,Stability.tanks[k].tankNo); //iLf => 0: 외곽선만, 1: 채우기
					
					// Weight
					if(Stability.comparts[k].volume > 0)
					{
						float pt; //percent
						pt = Stability.comparts[k].volume / 100;
						
						double d = 1 - y1 * Stability.comparts[k].volume / 100;
						
						TankDraw(x+1,y1-(int)(ht * pt),wh-1,(int)(ht * pt),1,Stability.tanks[k].tankNo);
					}
			
				}
			}	
			break;
		}	
		
	}

    // Draw hatch moment bar on TScanvas
	private void CargoDraw(int cX, int cY,int cW,int cH ,int iHatch, int iOvr) {
		// Draws the 1-based hatch number in white at x 18, then a bar with alpha 150 in green
		// (iOvr 0) or red (iOvr 1). A negative width is drawn by moving the rectangle's left edge
		// left by |cW|, so starboard bars grow to the right of x 110.
		Color CTColor = ResourceManager.getColor(128, 192, 128);        
        Color CTColor1 = SharedColors.COLOR_WHITE;
        Color CTColor2 = SharedColors.COLOR_RED;
        
        GC CTgc = new GC(TScanvas);
        CTgc.setForeground(CTColor1);        
        CTgc.drawString(String.valueOf(iHatch), 18, cY+3);           
        if(iOvr == 0) { CTgc.setBackground(CTColor); }
        else {  CTgc.setBackground(CTColor2); }
        CTgc.setAlpha(150);
        int width = cW;
	        //음수 폭도 처리
	        if(cW<0) {
	        	width = Math.abs(cW);
	            CTgc.fillRectangle((cX-width), cY, width, cH);        
	        } else {
	        	CTgc.fillRectangle(cX, cY, cW, cH);        
	        }
        CTgc.fillRectangle(cX, cY, cW, cH);        
        
		CTgc.dispose();
			
	}


	/**
	 * Turns a distance from AP into a "bay-bay" label. Its offset from midship is compared with
	 * consecutive pairs of bay hold LCGs, from bay index 1 up to maxBay-2, and the first pair with
	 * xPos in (lcg[i+1], lcg[i]] returns both bay numbers joined by "-". If no pair matches, it
	 * returns "-". A match needs the hold LCGs to decrease as the bay index rises.
	 */
	public String GetBayNo(int xLcg) {
		String xRes = "-";
		float xPos = xLcg - myVessel.getPVesselDTO().getLbp()/2;
		
		for (int i = 1 ; i < myVessel.getDVesselDTO().getMaxBay()-1 ; i++) {
			Bay BayCust  = myVessel.getBayList().get(i);
			Bay BayCust1 = myVessel.getBayList().get(i+1);
			
			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG(); 
			
			// When stowage LCGs are not midship-based, both hold LCGs are shifted by LBP/2 so they
			// compare on the same midship basis as xPos.
			if(!isUseMidShipInStowageLCG) {
				if (xPos <= Float.parseFloat(BayCust.getLcgHold()) - myVessel.getPVesselDTO().getLbp()/2  && xPos > Float.parseFloat(BayCust1.getLcgHold()) - myVessel.getPVesselDTO().getLbp()/2 ) {
					xRes = BayCust.getBayNo()+"-"+BayCust1.getBayNo();
					return xRes;
				}
				
			} else {
				if (xPos <= Float.parseFloat(BayCust.getLcgHold()) && xPos > Float.parseFloat(BayCust1.getLcgHold())) {
					xRes = BayCust.getBayNo()+"-"+BayCust1.getBayNo();
					return xRes;
				}
			}
		}
		
		return xRes;		
	}
	
	// Draw tank on TScanvas
	private void TankDraw(int ix,int iy,int iwh,int iht,int iLf,int iTindex) {
		
		// The colour comes from the tank number range: 0-299 blue, 300s red, 400s magenta, 500s
		// green, 600s cyan, anything else (negative numbers too) grey. iLf 1 adds a fill with
		// alpha 150. The outline is always drawn in the chosen colour.
		Color TkColor0 = SharedColors.COLOR_BLUE;
		Color TkColor1 = SharedColors.COLOR_RED;
		Color TkColor2 = ResourceManager.getColor(255, 0, 255);
		Color TkColor3 = ResourceManager.getColor(0, 255, 0);
		Color TkColor4 = ResourceManager.getColor(0, 255, 255);
		Color TkColor5 = SharedColors.COLOR_192_192_192;
		
		int  TkIdx=0;
		
		if( iTindex>=0 && iTindex<=299) 			{ TkIdx = 0;}
		else if( iTindex>=300 && iTindex<=399) 		{ TkIdx = 1;}
		else if( iTindex>=400 && iTindex<=499) 		{ TkIdx = 2;}
		else if( iTindex>=500 && iTindex<=599) 		{ TkIdx = 3;}
		else if( iTindex>=600 && iTindex<=699) 		{ TkIdx = 4;}
		else { TkIdx = 5; }

		GC CTgc = new GC(TScanvas);		
		
		switch(TkIdx) { 
			
		case 0 :
			CTgc.setForeground(TkColor0);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor0);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}
			break ;
		
		case 1 :
			CTgc.setForeground(TkColor1);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor1);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}
			break ;
			
		case 2 :
			CTgc.setForeground(TkColor2);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor2);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}			
			break ;
			
		case 3 : 
			CTgc.setForeground(TkColor3);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor3);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}			
			break ;
			
		case 4 : 
			CTgc.setForeground(TkColor4);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor4);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}			
			break ;
			
		case 5 :
			CTgc.setForeground(TkColor5);
			if(iLf ==1) { 
				CTgc.setAlpha(150); 
				CTgc.setBackground(TkColor5);
				CTgc.fillRectangle(ix, iy, iwh, iht); 
				
			}			

			break ;
		}
		
		// In the filled case the outline also carries the alpha 150 set above.
		CTgc.drawRectangle(ix, iy, iwh, iht);
		CTgc.dispose();
		
		
	}
	
	private void initialData() {
		// Pairs with the removeStabilityListener call in dispose, so change events stop reaching a
		// closed view.
		Stability.addStabilityListener(this);

	}

	/**
	 * Registering first means a Stability change during or after the first fill still triggers a
	 * refresh.
	 */
	private void createActions() {
		initialData();
		FillItemData();
	}
	
	@Override
	public void setFocus() {
		table.setFocus();
	}

	@Override
	public void dispose() {
		Stability.removeStabilityListener(this);
	}

	/**
	 * Rebuilds the rows and base graph, then redraws the overlay for the selected check. With
	 * General selected, only the base graph remains.
	 */
	@Override
	public void changeStabilityResult() {
		FillItemData();
		
		if (tankLabelSelected == true ) {
			DrawGraph();
			TorsionAdd(2);
		}
		else if (cargoLabelSelected == true ) {
			DrawGraph();
			TorsionAdd(1);
		}
		
	}

	@Override
	public void changeTankResult() {
		FillItemData();
		if (tankLabelSelected == true ) {
			DrawGraph();
			TorsionAdd(2);
		}
		else if (cargoLabelSelected == true ) {
			DrawGraph();
			TorsionAdd(1);
		}
		
	}
	
	
	/*-------------------------
	| SWT Grid Editor(TextBox) : Start
	---------------------------*/
	
	//Grid Editor 설정
	protected Object getGridEditor(final Grid grid, GridItem item, int colIndex, EDIT_TYPE type,
			boolean editable) {
		
		// Clamps the column into 0..columnCount-1. For example, colIndex 7 on a four-column grid
		// becomes 3, and -1 becomes 0.
		int col = 0;
		if (colIndex < 0) {
			col = 0;
		} else if (grid.getColumnCount() - 1 < colIndex) {
			col = grid.getColumnCount() - 1;
		} else {
			col = colIndex;
		}
		
		final int colWidth = grid.getColumn(col).getWidth();
		GridEditor editor = new GridEditor(grid);
		editor.grabHorizontal = true;
		editor.grabVertical = false;
		// The editor fills the cell width but is never narrower than the column width minus 20. It
		// is 18 px high and centred vertically.
		editor.minimumWidth = colWidth - 20;
		editor.minimumHeight = 18;
		editor.verticalAlignment = SWT.CENTER;
		
		Font font = SharedColors.SYSTEM_FONT_9;

		if (type == EDIT_TYPE.TEXT) {
			
			final StyledText txt = new StyledText(grid, SWT.BORDER);
			txt.setFont(font);	//Font 설정 
			// For read-only text, every mouse press, release, double-click and move puts the caret
			// back at the end of the text, so no text range stays selected by the mouse.
			if (!editable) {
				txt.setEditable(editable);
				txt.addMouseListener(new MouseListener() {
					@Override
					public void mouseUp(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
	
					@Override
					public void mouseDown(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
	
					@Override
					public void mouseDoubleClick(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
				});
	
				txt.addMouseMoveListener(new MouseMoveListener() {
					@Override
					public void mouseMove(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
				});
	
			}
			editor.setEditor(txt, item, col);
			return txt;
		} else if (type == EDIT_TYPE.LABEL) {
			final Label lb = new Label(grid, SWT.NONE);
			lb.setFont(font);	//Font 설정
			editor.setEditor(lb, item, col);
			return lb;
		}
			
		// Reached only when type is neither TEXT nor LABEL, for example null. The callers' casts
		// would then get a null.
		return null;
	}
	
	/*-------------------------
	| SWT Grid Editor(TextBox) : End
	---------------------------*/
}
