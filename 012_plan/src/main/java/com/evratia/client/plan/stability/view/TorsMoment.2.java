/*
 * Shows a ship's per-frame torsion and heeling moments as a table and as a vertical strip chart on
 * an SWT canvas, with an optional overlay of per-hatch cargo moment bars or per-tank outlines and
 * fill levels. The data come from static collections on Stability, plus the vessel and calculator
 * that StabilityManager hands out when the part is created. FillItemData rebuilds the table and
 * then calls DrawGraph. DrawGraph writes the chart scale into Stability.tint, which TorsionAdd
 * reads, so the base chart must be drawn before any overlay. The view registers itself as a
 * stability listener on creation and repeats this sequence whenever stability or tank results
 * change.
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
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

public class TorsMoment extends AbstractParentView implements IStabilityListener {

	private Vessel myVessel = null;
	private Stability myStability = null;
	/**
	 * Used only in tank mode, to turn a tank's frame-based extent into distances from AP.
	 */
	private calStability myCalStabilty = null;

	private Grid table = null;

	private StyledText txtDisplacement_1 = null;
	private StyledText txtDisplacement = null;

	/**
	 * Chart surface. Every drawing method opens its own GC on it, so drawing also happens outside
	 * paint events, for example right after a checkbox double click.
	 */
	private Canvas TScanvas = null;

	public static final String ID = "com.evratia.client.plan.stability.view.TorsMoment"; //$NON-NLS-1$
	public static final String HEAD = "Torsion Moment";

	private Color redcolor = SharedColors.COLOR_RED;
	private Color blackcolor = SharedColors.COLOR_BLACK;

	/**
	 * The three labels act as a radio group. Their images show a checked or unchecked box, and a
	 * double click on one selects it and clears the other two.
	 */
	private Label torsionLabel; 
	private Label cargoLabel;
	private Label tankLabel;
	
	/**
	 * cargoLabelSelected and tankLabelSelected decide which overlay the paint listener and the
	 * change callbacks draw on top of the base chart. All three flags start false, even though
	 * General starts with the checked image.
	 */
	private boolean torsionLabelSelected = false;
	private boolean cargoLabelSelected = false;
	private boolean tankLabelSelected = false;

	/**
	 * Largest positive allowable sea torsion moment among the listed frames, truncated to int and
	 * recomputed by FillItemData. TorsionAdd uses it as the overflow limit for cargo bars, and a
	 * value of 0 turns that check off.
	 */
	private int maxTorsion;

	private FontData fd;
	private Font font;

	@Override
	public void createPartControl(Composite parent) {

		// Same font that DrawGraph later applies to the frame labels on the chart.
		font = SharedColors.SYSTEM_FONT_9;

		parent.setLayout(new FillLayout());
		
		// The child composite is packed and set as content at the very end, so the scroll area
		// matches the child's final size.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL |SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(SharedColors.COLOR_WHITE);
		
		// The container has no layout, so the canvas and the group are placed by absolute bounds:
		// the canvas spans x 5 to 235 and the group starts at x 240.
		Composite container = new Composite(childComp, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);

		// These must be fetched before createActions runs FillItemData, because GetBayNo and
		// DrawGraph read myVessel for bay LCGs and LBP.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();
		myCalStabilty = StabilityManager.getcalStability();

		Group group = new Group(container, SWT.NONE);
		group.setBounds(240, 0, 390, 570);
		group.setBackground(SharedColors.COLOR_WHITE);
		
		Button button = new Button(group, SWT.NONE);
		
		// Each click alternates the group's x position: the first moves it to 105 and shows ">>",
		// the next moves it to 455 and shows "<<", and so on. Both branches overwrite the initial
		// reSize, and the group's starting x of 240 is not restored.
		button.addSelectionListener(new SelectionListener() {
			private boolean flag = true;
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				int reSize = 880;
				if(flag){
					reSize =  105;
					flag = false;
					button.setText(">>");
					button.setToolTipText("Expanding");
				}else{
					reSize = 455;
					flag = true;
					button.setText("<<");
					button.setToolTipText("Reducing");
				}
				
				group.setBounds(reSize, 0, 390, 570);
				group.layout();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		button.setBounds(350, 16, 22, 22);
		button.setText("<<");
		button.setToolTipText("Reducing");
		
		
		ProfileGridTableViewer tvTorsion = new ProfileGridTableViewer(group, SWT.BORDER | SWT.V_SCROLL);
		
		int[] widths = { 48, 48, 78, 72, 71, 46 };
		int[] stickcols = new int[] {0,1,2,3,4,5};
		tvTorsion.setExceptCell(stickcols);

		int[] aligns = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		String[] titles = { "Bay", "Fr", "Heel", "TM(T)", "Allow", "%" }; //$NON-NLS-1$ //$NON-NLS-2$

		table = tvTorsion.getGrid();
		table.setFont(SharedColors.SYSTEM_FONT_9);

		table.setBounds(5, 42, 385, 490);

		tvTorsion.setColumnsAlign(aligns);
		tvTorsion.setTitleWidth(widths);
		tvTorsion.setTitleColumns(titles);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Placeholder row; FillItemData clears it with removeAll before adding real rows.
		new GridItem(table, SWT.BORDER);
		
		torsionLabel = new Label(group, SWT.NONE);

		torsionLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_01.png"));
		torsionLabel.setBounds(22, 18, 16, 16);

		// Only double clicks change the selection; single presses are ignored.
		torsionLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e){
				
			}
			@Override
			public void mouseDown(MouseEvent e) {
				
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				torsionLabelSelected = true;
				cargoLabelSelected = false;
				tankLabelSelected = false;
				
				torsionLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_01.png"));
				cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				// Selecting General redraws only the base chart. Because DrawGraph first fills the
				// whole canvas, this removes any cargo or tank overlay.
				DrawGraph();
			}
		});

		Label torsionName = new Label(group, SWT.NONE);
		torsionName.setText("General");
		torsionName.setBounds(40, 18, 47, 16);
		torsionName.setBackground(SharedColors.COLOR_WHITE);
		

		cargoLabel = new Label(group, SWT.NONE);

		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setBounds(97, 18, 16, 16);

		cargoLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
				
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				cargoLabelSelected = true;
				torsionLabelSelected = false;
				tankLabelSelected = false;
				
				cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_01.png"));
				torsionLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				// Draws the cargo bars on top of what is already on the canvas; no base redraw
				// happens here.
				TorsionAdd(1);
			}
		});


		Label cargoName = new Label(group, SWT.NONE);
		cargoName.setText("Cargo");
		cargoName.setBounds(117, 18, 43, 16);
		cargoName.setBackground(SharedColors.COLOR_WHITE);

		tankLabel = new Label(group, SWT.NONE);

		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
		tankLabel.setBounds(162, 18, 16, 16);

		tankLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
				
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				tankLabelSelected = true;
				torsionLabelSelected = false;
				cargoLabelSelected = false;
				
				tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_01.png"));
				torsionLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/check_box_00.png"));
				TorsionAdd(2);
			}
		});

		Label tankName = new Label(group, SWT.NONE);
		tankName.setText("Tank");
		tankName.setBounds(182, 18, 41, 16);
		tankName.setBackground(SharedColors.COLOR_WHITE);


		// One-row summary grid without headers: gray caption labels in columns 0 and 2, with
		// read-only text cells for displacement and heeling angle in columns 1 and 3.
		ProfileGridTableViewer newGrid = new ProfileGridTableViewer(group, SWT.NONE, false);
		int[] widths1 = { 109, 67, 101, 67 };
		int[] alignments1 = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, };
		String[] titles1 = { "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$

		newGrid.getGrid().setFont(SharedColors.SYSTEM_FONT_9);
		newGrid.getGrid().setBounds(5, 540, 356, 20);
		newGrid.setColumnsAlign(alignments1);
		newGrid.setTitleWidth(widths1);
		newGrid.setTitleColumns(titles1);
		newGrid.getGrid().setLinesVisible(true);
		newGrid.getGrid().setHeaderVisible(false);
		newGrid.getGrid().setSelectionEnabled(false);
		newGrid.getGrid().setCellSelectionEnabled(false);

		final GridItem grItem = new GridItem(newGrid.getGrid(), SWT.NONE);
		grItem.setHeight(20);

		// getGridEditor returns Object; each cast here matches the EDIT_TYPE that was requested.
		Label displacementmLabel_2 = (Label) getGridEditor(newGrid.getGrid(), grItem, 0, EDIT_TYPE.LABEL, false);
		displacementmLabel_2.setForeground(SharedColors.COLOR_BLACK);
		displacementmLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		displacementmLabel_2.setAlignment(SWT.CENTER);
		displacementmLabel_2.setText("Displacement(M)");
		displacementmLabel_2.setBackground(SharedColors.COLOR_215_219_218);

		txtDisplacement = (StyledText) getGridEditor(newGrid.getGrid(), grItem, 1, EDIT_TYPE.TEXT, false);
		txtDisplacement.setFont(SharedColors.SYSTEM_FONT_9);

		Label displacementmLabel_2_1 = (Label) getGridEditor(newGrid.getGrid(), grItem, 2, EDIT_TYPE.LABEL, false);
		displacementmLabel_2_1.setFont(SharedColors.SYSTEM_FONT_9);
		displacementmLabel_2_1.setAlignment(SWT.CENTER);
		displacementmLabel_2_1.setText("Heeling Angle");
		displacementmLabel_2_1.setBackground(SharedColors.COLOR_215_219_218);

		txtDisplacement_1 = (StyledText) getGridEditor(newGrid.getGrid(), grItem, 3, EDIT_TYPE.TEXT, false);
		txtDisplacement_1.setFont(SharedColors.SYSTEM_FONT_9);


		// 그래프 
		TScanvas = new Canvas(container, SWT.BORDER);
		TScanvas.setBackground(SharedColors.COLOR_WHITE);
		// On every paint, the base chart is drawn first and then the overlay for the selected
		// mode. General adds nothing.
		TScanvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				DrawGraph();
				if (cargoLabelSelected) {
					TorsionAdd(1);
				} else if (tankLabelSelected) {
					TorsionAdd(2);
				}
			}
		});

		TScanvas.setBounds(5, 5, 230, 565);
		TScanvas.setRedraw(true);


		// Registers the listener and fills the table, so the table and chart hold data before the
		// part is first shown.
		createActions();

		setSelectionListner(parent);
		childComp.pack();
		parentComp.setContent(childComp);
		
	}

	/**
	 * Rebuilds the torsion table from Stability's frame, heeling and torque lists, which share the
	 * same index. It also recomputes maxTorsion, fills the summary cells and redraws the base
	 * chart.
	 */
	public void FillItemData() {

		DecimalFormat fmt =  (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 =  (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 =  (DecimalFormat) NumberFormat.getInstance();

		// Formats: whole numbers without grouping for moments and limits, grouped whole numbers
		// for percent and displacement, and two decimals for the heeling angle.
		fmt = new DecimalFormat("#####0");
		fmt1 = new DecimalFormat("##,##0");
		fmt2 = new DecimalFormat("###0.00");

		table.removeAll();

		GridItem Item;

		int j = 0;
		float tmpercent = 0;

		// Reset so that the limit reflects only the current frame data.
		maxTorsion = 0;

		// Walks frames from the last index down to 0. Only frames with a positive allowable SF or
		// BM sea value get a row, which is the same filter DrawGraph uses for frame ticks.
		for (j = Stability.frames.size() - 1; j > -1; j--) {

			if (Stability.frames.get(j).allowableSFSeaPos > 0 || Stability.frames.get(j).allowableBMSeaPos > 0) {
				Item = new GridItem(table, SWT.NONE);
				// The frame's distance from AP is truncated to int and mapped to the pair of bays
				// that bracket it.
				Item.setText(0, GetBayNo((int) Stability.frames.get(j).frameDistanceFromAP));
				String frName = Stability.frames.get(j).name;
				// Float.valueOf normalizes the name to float text, so "12" becomes "12.0". A
				// non-numeric name throws NumberFormatException.
				frName = "" + Float.valueOf(frName);
				Item.setText(1, frName);
				Item.setText(2, fmt.format(Stability.heem.get(j)));
				Item.setText(3, fmt.format(Stability.torq.get(j)));

				// Limit and percent are filled only when the allowable TM is positive; otherwise
				// columns 4 and 5 stay empty. Example: torque −4500 against a limit of 6000 gives
				// |−4500/6000·100| = 75, shown as "75%" in black; torque 6600 gives 110, shown as
				// "110%" in red.
				if (Stability.frames.get(j).allowableTMSeaPos > 0) {
					Item.setText(4, fmt.format(Stability.frames.get(j).allowableTMSeaPos));
					tmpercent = Math.abs((Stability.torq.get(j))/Stability.frames.get(j).allowableTMSeaPos*100);
					if (tmpercent >= 100) {
						Item.setForeground(5, redcolor);
					} else {
						Item.setForeground(5, blackcolor);
					}
					Item.setText(5, fmt1.format(tmpercent) + "%");

					if (maxTorsion < (int) Stability.frames.get(j).allowableTMSeaPos) {
						maxTorsion = (int) Stability.frames.get(j).allowableTMSeaPos;
					}
				}

				Item.setBackground(0, SharedColors.COLOR_152_151_201);
				Item.setForeground(0, SharedColors.COLOR_BLACK);
				
				Item.setBackground(1, ResourceManager.getColor(0, 153, 152));
				Item.setForeground(1, SharedColors.COLOR_WHITE);
				
				Item.setBackground(3, ResourceManager.getColor(245, 255, 204));
				Item.setBackground(4, ResourceManager.getColor(242, 242, 217));
				Item.setBackground(5, ResourceManager.getColor(218, 224, 40));
				
				Item.setForeground(3, SharedColors.COLOR_BLACK);
				Item.setForeground(4, SharedColors.COLOR_BLACK);
				// tmpercent still holds an earlier row's value when this row has no positive
				// limit. Column 5 therefore ends black unless this row itself has a positive limit
				// and a percent of 100 or more.
				if (Stability.frames.get(j).allowableTMSeaPos <= 0 || tmpercent < 100) {
					Item.setForeground(5, SharedColors.COLOR_BLACK);
				}
			}

		}

		// Displacement is shown as a grouped integer, and the heeling angle with two decimals
		// followed by the direction text.
		txtDisplacement.setText(fmt1.format(Stability.displacement));
		txtDisplacement_1.setText(fmt2.format(Stability.heelingAngle) + " " + Stability.heelingDirection);

		// Redraws only the base chart; the change callbacks and the paint listener add overlays
		// afterwards.
		DrawGraph();
	}

	/**
	 * Vertical axis is ship length: y = 538 − distanceFromAP/LBP·528, so AP sits at y = 538 and a
	 * point one LBP forward sits at y = 10. Horizontal axis is moment: x = 110 − moment/tint·25,
	 * so positive moments plot left of the centre axis, on the "(+)PORT" side.
	 */
	private void DrawGraph() {
		DecimalFormat fmt2 =  (DecimalFormat) NumberFormat.getInstance();

		fmt2 = new DecimalFormat("#0");

		String Val = "";
		int dx1, dx2, dy1, dy2;

		GC igc = new GC(TScanvas);
		dx1 = 10;
		dx2 = 202;
		dy1 = 10;
		dy2 = 530;

		// A GC created on a control starts with that control's background, so this fill erases all
		// earlier drawing, overlays included.
		igc.fillRectangle(1, 1, TScanvas.getBounds().width, TScanvas.getBounds().height);
		igc.setForeground(ResourceManager.getColor(210, 210, 212));
		igc.setBackground(SharedColors.COLOR_WHITE);
		igc.drawRectangle(dx1, dy1, dx2, dy2);
		
	
		dx1 = 22;
		dy1 = 22;
		igc.drawString("(+)PORT",dx1, dy1 , true);
		
		dx1 = 160;
		dy1 = 22;
		igc.drawString("STBD(-)",dx1, dy1 , true);
		
		
		igc.dispose();
		
		// Scale: the larger of |maxTorsionMoment| and |maxHeelingMoment| is divided by 4000. A
		// fractional quotient is raised to the next whole number and ratio becomes 1000 times it,
		// so a quotient of 2.5 gives 3 and tint 3000.
		float maxTM;
		if(Math.abs(Stability.maxTorsionMoment) > Math.abs(Stability.maxHeelingMoment))
		{	
			maxTM = Math.abs(Stability.maxTorsionMoment /4000);
		}
		else
		{
			maxTM = Math.abs(Stability.maxHeelingMoment /4000);
		}
		
		float ratio = 1000f;
		
		if(maxTM > (int)maxTM)
		{	
			maxTM = (int)maxTM + 1;
			ratio *= maxTM;
		}
		
		// Shared static read by TorsionAdd, which is why DrawGraph must run before any overlay.
		Stability.tint = ratio ;
		
		// Six ticks 25 px apart at x = 35, 60, 85, 135, 160, 185; i = 4 is the centre axis at x =
		// 110 and is skipped. Labels read tint·|4−i|/1000, so with tint 3000 they show 9, 6, 3, 3,
		// 6, 9 in thousands, matching the "(x1000)" legend. Each 25 px step equals one tint.
		for (int i = 1; i <= 7; i++) {
			int x = 10 + (i * 25);

			if (i != 4) {
				GC gc = new GC(TScanvas);
				gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));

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

				Val = fmt2.format(Stability.tint * Math.abs(4 - i) / 1000);   
				dx1 = x - 3;
				dy1 = 520;
				gc.drawString(Val, dx1, dy1);

				gc.dispose();
			}

		}

		int j = 0;

		j = Stability.frames.size() - 1;

		int startFr, endFr = 0;
		
		// Plots from the FP frame index down to the AP frame index. If either index is −1, all
		// frames from the last index to 0 are plotted instead, and the flag makes both curves
		// close back to the axis at the bottom.
		startFr = Stability.FPIndex;
		endFr = Stability.APIndex;
		
		boolean isNotExistPerpendicular = false;
		if(Stability.FPIndex == -1 || Stability.APIndex == -1){
			startFr = j;
			endFr = 0;
			isNotExistPerpendicular = true;
		}
		
		for (int i = startFr; i >= endFr; i--) {
			GC gc = new GC(TScanvas);
			gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));

			// Frame ticks and labels appear only for frames that pass the same allowable SF/BM
			// filter as the table. The label's y shifts up 3 px per character of the raw name.
			int y = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 528);
			
			dx1 = 107;
			dx2 = 113;
			dy1 = y;
			dy2 = y;
			if (Stability.frames.get(i).allowableSFSeaPos > 0 || Stability.frames.get(i).allowableBMSeaPos > 0) {
				gc.drawLine(dx1, dy1, dx2, dy2);

				Val = Stability.frames.get(i).name;
				String frName = "" + Float.valueOf(Val);

				dx1 = 115;
				dy1 = y - Val.length() * 3 + 12;
				gc.setFont(font);
				gc.drawString(frName, dx1, dy1);
			}

			gc.dispose();
		}

		// Centre axis at x = 110 from top to bottom, then the scale and colour legend.
		GC gc = new GC(TScanvas);
		dx1 = 110;
		dx2 = 110;
		dy1 = 10;
		dy2 = 538;

		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		gc.drawLine(dx1, dy1, dx2, dy2);

		dx1 = 13;
		dy1 = 532;

		gc.drawString("(x1000)", dx1-3, dy1 +13);

		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

		dx1 = 100;
		dy1 = 532;

		gc.drawString("---HM", dx1, dy1 +13);

		gc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

		dx1 = 150;
		dy1 = 532;

		gc.drawString("---TM", dx1, dy1 +13);
		gc.dispose();


		// The red torsion polyline starts at the top of the axis (110, 10) and joins each frame's
		// point in index order. Example: torque 1500 with tint 3000 gives x = 110 − (int)12.5 =
		// 98.
		dx1 = 110;
		dy1 = 10;
		for (int i = startFr; i >= endFr; i--) {
			GC ygc = new GC(TScanvas);
			ygc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

			int x = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 528);
			dx2 = 110 - (int) ((Stability.torq.get(i) / Stability.tint) * 25);
			dy2 = x;

			ygc.drawLine(dx1, dy1, dx2, dy2);

			dx1 = dx2;
			dy1 = dy2;

			if(i == endFr && isNotExistPerpendicular)
			{
				dx2 = 110;
				dy2 = 539;
				ygc.drawLine(dx1, dy1, dx2, dy2);
			}
			
			ygc.dispose();
		}

		// The blue heeling polyline restarts from the top of the axis. Segments between
		// consecutive frames at the same y are not drawn.
		dx1 = 110;
		dy1 = 10;
		for (int i = startFr; i >= endFr; i--) {
			GC ygc = new GC(TScanvas);
			ygc.setForeground(TScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

			int x = 538 - (int) ((Stability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * 528);
			dx2 = 110 - (int) ((Stability.heem.get(i) / Stability.tint) * 25);
			dy2 = x;
			if (dy1 != dy2)
				ygc.drawLine(dx1, dy1, dx2, dy2);

			ygc.setLineStyle(SWT.LINE_SOLID);	
			dx1 = dx2;
			dy1 = dy2;
			
			if(i == endFr && isNotExistPerpendicular)
			{
				dx2 = 110;
				dy2 = 539;
				ygc.drawLine(dx1, dy1, dx2, dy2);
			}
			
			ygc.dispose();
		}

	}
	
	/**
	 * iCombo 1 draws a bar per hatch for the cargo transverse moment; iCombo 2 draws tank
	 * rectangles with fill levels; any other value draws nothing. It relies on Stability.tint from
	 * the last DrawGraph and on maxTorsion from the last FillItemData.
	 */
	private void TorsionAdd(int iCombo) {
		double lsp, lsa, lsf, mmt;
		int lst;
		int i, j;
		boolean isUseMidShipInStowageLCG=  TableBasis.getInstance().isUseMidShipInStowageLCG();
		
		switch (iCombo) {
		case 1: //Total Cargo
			// For each hatch, mmt sums weight·tcg over both compartments of every bay index in the
			// inclusive start..end range, found at comparts[j+400] and comparts[j+200].
			for (i = 0; i < myVessel.getDVesselDTO().getMaxHatch(); i++) {
				mmt = 0;
				for(j=myVessel.getHatch(i).getStartBay();j<=myVessel.getHatch(i).getEndBay();j++)
				{
					mmt = mmt + (Stability.comparts[j+400].weight * Stability.comparts[j+400].tcg) + (Stability.comparts[j+200].weight * Stability.comparts[j+200].tcg);
				}
				
				
				// The bar's centre comes from one offset-400 compartment's lcg: start+1 for three
				// bays, the end bay for two bays, and the start bay otherwise. Half-length is 6.09
				// for three bays and for a single bay with an even number, and 3.04 for two bays
				// or an odd single bay. With midship LCGs, LBP/2 is added so the value counts from
				// AP.
				if (myVessel.getHatch(i).getEndBay()-myVessel.getHatch(i).getStartBay() == 2) {//Case : Three Bay
					float lcgPos;
					if(!isUseMidShipInStowageLCG){
						lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay() + 401].lcg;
					}else{
						lcgPos = myVessel.getPVesselDTO().getLbp()/2f + Stability.comparts[myVessel.getHatch(i).getStartBay() + 401].lcg;
					}
					// Example with LBP 200 and lcgPos 100: lsa = 538 − 93.91/200·528 ≈ 290.1 (aft
					// end) and lsf ≈ 257.9 (forward end), giving a bar about 32 px tall.
					lsa = 538 - (((lcgPos - 6.09) / myVessel.getPVesselDTO().getLbp()) * 528);
					lsf = 538 - (((lcgPos + 6.09) / myVessel.getPVesselDTO().getLbp()) * 528);
					
				} else if (myVessel.getHatch(i).getEndBay()-myVessel.getHatch(i).getStartBay() == 1) {//Case : Two Bay
					float lcgPos;
					if(!isUseMidShipInStowageLCG){
						lcgPos = Stability.comparts[myVessel.getHatch(i).getEndBay() + 400].lcg;
					}else{
						lcgPos = myVessel.getPVesselDTO().getLbp()/2f + Stability.comparts[myVessel.getHatch(i).getEndBay() + 400].lcg;
					}
					
					lsa = 538 - (((lcgPos - 3.04) / myVessel.getPVesselDTO().getLbp()) * 528);
					lsf = 538 - (((lcgPos + 3.04) / myVessel.getPVesselDTO().getLbp()) * 528);
					
				} else {
					int xR = Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;
					
					if (xR == 0) {//Case, Single Bay
						float lcgPos;
						if(!isUseMidShipInStowageLCG){
							lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg;
						}else{
							lcgPos = myVessel.getPVesselDTO().getLbp()/2f + Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg;
						}
						lsa = 538 - (((lcgPos - 6.09) / myVessel.getPVesselDTO().getLbp()) * 528);
						lsf = 538 - (((lcgPos + 6.09) / myVessel.getPVesselDTO().getLbp()) * 528);
						
					} else {
						float lcgPos;
						if(!isUseMidShipInStowageLCG){
							lcgPos = Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg;
						}else{
							lcgPos = myVessel.getPVesselDTO().getLbp()/2f + Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg;
						}
						lsa = 538 - (((lcgPos - 3.04) / myVessel.getPVesselDTO().getLbp()) * 528);
						lsf = 538 - (((lcgPos + 3.04) / myVessel.getPVesselDTO().getLbp()) * 528);
					}
				}
				
				// Keeps the aft end of the bar inside the chart's bottom edge.
				if (lsa > 538)
					lsa = 538;
				// When |mmt| exceeds a nonzero limit, the full bar is drawn green, then a red bar
				// is drawn from the axis to the limit on the same side, with Math.signum keeping
				// the sign. Example: mmt 1500 and tint 3000 give lsp 97.5, so the bar starts at x
				// 97 with width 12.
				if(Math.abs(mmt) > maxTorsion && maxTorsion != 0 )//Overflow
				{
					lsp = 110 - (mmt / Double.valueOf(String.valueOf(Stability.tint)) * 25);//Start Position

					CargoDraw((int)lsp, (int)lsa-20, (int)(110 - lsp), (int)(lsa - lsf), i + 1, 0);
					
					lsp = 110 - (Math.signum(mmt) * maxTorsion / Double.valueOf(String.valueOf(Stability.tint)) * 25);//Start Position
					CargoDraw((int)lsp, (int)lsa-20, (int)(110 - lsp), (int)(lsa - lsf), i + 1, 1);
				}
				else
				{
					lsp = 110 - (mmt / Double.valueOf(String.valueOf(Stability.tint)) * 25);//Start Position

					CargoDraw((int)lsp, (int)lsa-20, (int)(110 - lsp), (int)(lsa - lsf), i + 1, 0);
					
				}
				
			}
			break;
		// Walks the vessel's tank list by index k and reads Stability.tanks[k] and
		// Stability.comparts[k] at the same index. Tanks whose midPort or midStbd is 0 are
		// skipped.
		case 2 : //Total Tank
			for (int k = 0; k < myVessel.getTankList().size(); k++) {
				if (Stability.tanks[k].midPort == 0 || Stability.tanks[k].midStbd == 0) {
					continue;
				}
				
				TankInfo TankCust = myVessel.getTankList().get(k);
				
				boolean isUseFrameInTankArrange = TableBasis.getInstance().isUseFrameInTankArrange();
				boolean isUseMidShipInTankArrange = TableBasis.getInstance().isUseMidShipInTankArrange();
				boolean isUseMidShipinFrame = TableBasis.getInstance().isUseMidShipinFrame();
				
				// Three ways to get the extent relative to midship, plotted around y = 269: frame
				// numbers converted to AP distances and then shifted by LBP/2; distances that are
				// already midship-relative; or AP distances shifted by LBP/2. lsp is the forward
				// (upper) edge and lsf the aft (lower) edge.
				if(isUseFrameInTankArrange)
				{	
					float tankStartPos = myCalStabilty.frameToDistanceFromAP(TankCust.getAftDist());
					float tankEndPos = myCalStabilty.frameToDistanceFromAP(TankCust.getFwdDist());
										
					lsp = 269 - (int) (((tankEndPos - (myVessel.getPVesselDTO().getLbp()/2f)) / myVessel.getPVesselDTO().getLbp()) * 528);
					lsf = 269 - (int) (((tankStartPos - (myVessel.getPVesselDTO().getLbp()/2f)) / myVessel.getPVesselDTO().getLbp()) * 528);
					
				}
				else if(isUseMidShipInTankArrange)
				{
					lsp = 269 - (int) (((TankCust.getFwdDist()) / myVessel.getPVesselDTO().getLbp()) * 528);
					lsf = 269 - (int) (((TankCust.getAftDist()) / myVessel.getPVesselDTO().getLbp()) * 528);
			
				}else
				{
					lsp = 269 - (int) (((TankCust.getFwdDist() - (myVessel.getPVesselDTO().getLbp()/2f)) / myVessel.getPVesselDTO().getLbp()) * 528);
					lsf = 269 - (int) (((TankCust.getAftDist() - (myVessel.getPVesselDTO().getLbp()/2f)) / myVessel.getPVesselDTO().getLbp()) * 528);
				}
				
				

				// Clamps the rectangle to the chart's vertical range, 10 to 538.
				if (lsf > 538)
					lsf = 538;
				if (lsp < 10)
					lsp = 10;

				// The horizontal extent is measured leftwards from the axis at x = 110 using the
				// tank's port and starboard mid offsets; the width is the difference between them.
				lst = 110 - TankCust.getMidPrt();
				int tkR = 110 - TankCust.getMidStb();
				int tkWh = tkR - lst;
				int tkHt = (int) lsf - (int) lsp;

				// Outline first (iLf 0), then the fill.
				TankDraw(lst, (int) lsp, tkWh, tkHt, 0, Stability.tanks[k].tankNo);   //'Tank Draw ...

				// Fill height is tkHt·(volume/100), grown upward from the bottom edge lsf. It
				// starts one pixel inside the left outline.
				if (Stability.comparts[k].volume > 0) {
					float pt = Stability.comparts[k].volume / 100;
					double pcnt = (1 - ( lsf * (Stability.comparts[k].volume) / 100 ));
					TankDraw(lst + 1, (int) lsf - (int) (tkHt * pt), tkWh - 1, (int) (tkHt * pt), 1, Stability.tanks[k].tankNo);
					
				}
			}
			break;
		}
	
	}
	/**
	 * iHatch is the 1-based hatch number, drawn at the left edge level with the bar; iOvr 0 gives
	 * green and any other value red. Alpha 150 leaves the curves beneath visible.
	 */
	private void CargoDraw(int cX, int cY, int cW, int cH, int iHatch, int iOvr) {

		Color CTColor = ResourceManager.getColor(128, 192, 128);
		Color CTColor1 = SharedColors.COLOR_WHITE;
		Color CTColor2 = SharedColors.COLOR_RED;
		
		GC CTgc = new GC(TScanvas);
		
		CTgc.setForeground(CTColor1);
		CTgc.drawString(String.valueOf(iHatch), 18, cY +3);
		
		if (iOvr == 0)	CTgc.setBackground(CTColor);
		else CTgc.setBackground(CTColor2);
		
		CTgc.setAlpha(150);
		int width = cW;
		
		// A negative width means the bar lies right of the axis. The rectangle then starts |cW|
		// pixels left of cX, so it still spans from the axis to cX.
		if(cW < 0)
		{
			width = Math.abs(cW);
			CTgc.fillRectangle(cX - width, cY, width, cH);
		}
		else
		{
			CTgc.fillRectangle(cX, cY, cW, cH);
		}
		
		CTgc.fillRectangle(cX, cY, cW, cH);
		CTgc.dispose();
	}
	
	/**
	 * Truncated distances from AP are made midship-relative and matched to the first adjacent bay
	 * pair in the list, for i from 1 to maxBay−2, whose hold LCGs satisfy bay i ≥ xPos > bay i+1.
	 * It returns "-" when no pair matches, and a non-numeric lcgHold throws NumberFormatException.
	 */
	public String GetBayNo(int xLcg) {
		String xRes = "-";
		Bay BayCust = null;
		Bay BayCust1 = null;
		float xPos;
		xPos = xLcg - (myVessel.getPVesselDTO().getLbp() /2f);
		for (int i = 1; i < myVessel.getDVesselDTO().getMaxBay() -1 ; i++)
		{			
			BayCust = myVessel.getBayList().get(i);
			BayCust1 = myVessel.getBayList().get(i + 1);	
			
			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();
			
			// Hold LCGs counted from AP are shifted by LBP/2 so both sides are compared from
			// midship. Example: LBP 200 and xLcg 120 give xPos 20; hold LCGs 125 and 115 become 25
			// and 15, which bracket 20, so the result is "<bay i>-<bay i+1>".
			if(!isUseMidShipInStowageLCG)
			{
				if (xPos <= (Float.parseFloat(BayCust.getLcgHold()) - (myVessel.getPVesselDTO().getLbp() /2f)) && (xPos > (Float.parseFloat(BayCust1.getLcgHold()) - (myVessel.getPVesselDTO().getLbp() /2f)))) {
					xRes = BayCust.getBayNo() + "-" + BayCust1.getBayNo();
					break;
				}
			}
			else
			{
				if (xPos <= Float.parseFloat(BayCust.getLcgHold()) && (xPos > Float.parseFloat(BayCust1.getLcgHold()))) {
					xRes = BayCust.getBayNo() + "-" + BayCust1.getBayNo();
					break;
				}
			}
		}
		return xRes;
	}

	/**
	 * Tank-number bands pick the colour: 0–299 blue, 300s red, 400s magenta, 500s green, 600s
	 * cyan, anything else gray. iLf 1 adds a translucent fill, and the outline is always drawn in
	 * the band colour.
	 */
	private void TankDraw(int ix, int iy, int iwh, int iht, int iLf,  int iTindex)
	{
		int TkIdx = 0;
		Color TkColor0 = SharedColors.COLOR_BLUE;
		Color TkColor1 = SharedColors.COLOR_RED;
		Color TkColor2 = ResourceManager.getColor(255, 0, 255);
		Color TkColor3 = ResourceManager.getColor(0, 255, 0);
		Color TkColor4 = ResourceManager.getColor(0, 255, 255);
		Color TkColor5 = SharedColors.COLOR_192_192_192;
		
		if(iTindex >= 0 && iTindex <= 299)	TkIdx = 0;
		else if(iTindex >= 300 && iTindex <= 399)	TkIdx = 1;
		else if(iTindex >= 400 && iTindex <= 499)	TkIdx = 2;
		else if(iTindex >= 500 && iTindex <= 599)	TkIdx = 3;
		else if(iTindex >= 600 && iTindex <= 699)	TkIdx = 4;
		else TkIdx = 5;
		
		GC CTgc = new GC(TScanvas);
		
		switch (TkIdx) {
		case 0:			
			CTgc.setForeground(TkColor0);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor0);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			break;
		case 1:		
			CTgc.setForeground(TkColor1);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor1);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			
			break;
		case 2:
			CTgc.setForeground(TkColor2);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor2);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			
			break;
		case 3:
			CTgc.setForeground(TkColor3);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor3);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			
			break;
		case 4:
			CTgc.setForeground(TkColor4);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor4);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			
			break;
		case 5:
			CTgc.setForeground(TkColor5);
			
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor5);
				CTgc.fillRectangle(ix, iy, iwh, iht);
			}
			
			break;
		default:
			break;
		
		}
		CTgc.drawRectangle(ix, iy, iwh, iht);
		CTgc.dispose();
	}
	
	private void initialData() {
		Stability.addStabilityListener(this);
	}

	/**
	 * The listener is registered before the first fill, so later result changes reach this view.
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
		// Only unregisters the listener, so Stability no longer calls back into this view.
		Stability.removeStabilityListener(this);
	}

	/**
	 * FillItemData already draws the base chart; the selected overlay is then drawn over a fresh
	 * base. In General mode only the refill happens.
	 */
	@Override
	public void changeStabilityResult() {
		FillItemData();
		
		if (tankLabelSelected) {
			DrawGraph();
			TorsionAdd(2);
		} else if(cargoLabelSelected){
			DrawGraph();
			TorsionAdd(1);
		} 
	}

	@Override
	public void changeTankResult() {
		// Same refresh as for stability results, triggered by tank data changes.
		FillItemData();
		
		if (tankLabelSelected) {
			DrawGraph();
			TorsionAdd(2);
		} else if(cargoLabelSelected){
			DrawGraph();
			TorsionAdd(1);
		} 
	}
	
	/**
	 * Grid 에서 에디터 생성 할때.
	 */
	protected Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, boolean editable) {
		
		// Clamps the column index into range, so 7 on a 4-column grid becomes 3 and −1 becomes 0.
		int col =0;
		if(colIndex<0){
			col = 0;
		}else if(grid.getColumnCount()-1 < colIndex){
			col = grid.getColumnCount()-1;
		}else {
			col = colIndex;
		}
		// The editor grabs the cell width horizontally, with a minimum 20 px narrower than the
		// column.
		int colWidth = grid.getColumn(col).getWidth()-20;
		
		GridEditor editor = new GridEditor(grid);
		editor.grabHorizontal = true;
		editor.grabVertical = false;
		editor.minimumWidth = colWidth;
		editor.minimumHeight = 18;
		editor.verticalAlignment = SWT.CENTER;
		
		Font font = SharedColors.SYSTEM_FONT_9;
		
		if(type==EDIT_TYPE.TEXT){
			StyledText txt = new StyledText(grid, SWT.BORDER);
			txt.setFont(font);
			
			// For read-only text, double clicks and mouse movement move focus to the shell and
			// clear the selection, so the cell shows no caret or highlight.
			if(!editable){
				txt.setEditable(editable);
				
				txt.addMouseListener(new MouseAdapter() {

					@Override
					public void mouseDoubleClick(MouseEvent e) {
						txt.getShell().setFocus();
						txt.clearSelection();
					}
					
				});
				txt.addMouseMoveListener(new MouseMoveListener() {
					
					@Override
					public void mouseMove(MouseEvent e) {
						txt.getShell().setFocus();
						txt.clearSelection();
					}
				});
				
			}
			editor.setEditor(txt, item, col);
			return txt;
		}else if(type==EDIT_TYPE.LABEL){
			Label lb = new Label(grid, SWT.NONE);
			lb.setFont(font);
			editor.setEditor(lb, item, col);
			return lb;
		}
		
		// Types other than TEXT and LABEL get no control, and the GridEditor created above is left
		// without one.
		return null;
	}
	
	
}
