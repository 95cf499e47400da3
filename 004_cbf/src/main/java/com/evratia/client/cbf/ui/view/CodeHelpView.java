/*
 * Builds a read-only legend that pairs short code strings with their meaning and an icon, grouped
 * into four collapsible sections: cargo type, container size, container type and planning mode.
 * createPartControl builds a scrolled area that holds an ExpandBar, creates one bordered composite
 * per section, stores it in a field and hands it to the matching attatch method, which sets that
 * composite's grid and fills it with labels in row order. Code cells show bold white text on a
 * dark gray fill, and description cells are bordered labels with an image from ResourceImages. The
 * fonts and colors come from instance fields that are set when the view object is constructed, so
 * they are ready before any widget is built. No label in the shown code gets a listener; after the
 * content is packed and placed in the scroller, the method ends by calling three setup hooks and
 * setSelectionListner on the parent.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;

/**
 * The content is fixed once createPartControl has run. The four section composites are kept in
 * fields because each attatch method sets its layout through the field rather than through its
 * parameter.
 */
public class CodeHelpView extends AbstractParentView {

	/**
	 * The widget tree is view parent, then ScrolledComposite, then container, then ExpandBar, then
	 * one composite per section. The steps run in order: build every section, pack the container,
	 * hand it to the scroller, then run the hooks, so that the packed size includes every label.
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		// FillLayout stretches the single ScrolledComposite child over the whole view area, and
		// the scroller then decides when scroll bars are needed.
		parent.setLayout(new FillLayout());

		// Both scroll bars are allowed. The scroller shows the container at the size it has after
		// the pack call below, so a view smaller than that size scrolls instead of clipping.
		final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));

		Composite container = new Composite(parentComp, SWT.NONE);
		GridData gd_container = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		// The container asks for 292 pixels of width, 24 more than the ExpandBar's 268-pixel hint;
		// this leaves room for the 2-pixel grid margins on each side.
		gd_container.widthHint = 292;
		container.setLayoutData(gd_container);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));

		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginWidth = 2;
		gl_container.marginHeight = 2;
		container.setLayout(gl_container);

		ExpandBar expandBar = new ExpandBar(container, SWT.NONE);
		expandBar.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		GridData gd_expandBar = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// The ExpandBar asks for 581 pixels of height. The four item bodies alone take 480 of
		// these (145 + 95 + 145 + 95), and the rest goes to the item headers and the 1-pixel
		// spacing.
		gd_expandBar.heightHint = 581;
		gd_expandBar.widthHint = 268;
		expandBar.setLayoutData(gd_expandBar);
		expandBar.setFont(font_10);
		expandBar.setSpacing(1);

		// Each item has a fixed body height that is not measured from its content. If rows are
		// added to a section, its height here must be raised or the last rows are cut off.
		ExpandItem ExpandItem_CargoType = new ExpandItem(expandBar, SWT.NONE);
		ExpandItem_CargoType.setExpanded(true);
		ExpandItem_CargoType.setHeight(145);
		ExpandItem_CargoType.setText("Cargo Type");

		// ExpandItem.setControl requires a control whose parent is the ExpandBar itself, so each
		// section composite is created on expandBar. It is also assigned to its field before
		// attatchCargoType runs, because that method lays out the field.
		composite_CargoType = new Composite(expandBar, SWT.BORDER);
		composite_CargoType.setBackground(color_1);

		ExpandItem_CargoType.setControl(composite_CargoType);
		attatchCargoType(composite_CargoType);

		// filler cells for the grid
		new Label(composite_CargoType, SWT.NONE);

		// This is the second filler cell. Cargo Type holds 9 code/description pairs, which is 18
		// cells in a 4-column grid: four full rows plus 2 cells in a fifth row. This label and the
		// one above bring that row to 4 cells.
		new Label(composite_CargoType, SWT.NONE);

		ExpandItem ExpandItem_ContainerSize = new ExpandItem(expandBar, SWT.NONE);
		ExpandItem_ContainerSize.setExpanded(true);
		ExpandItem_ContainerSize.setHeight(95);
		ExpandItem_ContainerSize.setText("Container Size");

		composite_ContainerSize = new Composite(expandBar, SWT.BORDER);
		composite_ContainerSize.setBackground(color_1);
		ExpandItem_ContainerSize.setControl(composite_ContainerSize);
		attatchContainerSize(composite_ContainerSize);

		// Container Size has 5 pairs, and the last description spans 2 columns, so it uses 11
		// cells: two full rows plus 3 cells. This one filler completes the third row.
		new Label(composite_ContainerSize, SWT.NONE);

		ExpandItem ExpandItem_ContainerType = new ExpandItem(expandBar, SWT.NONE);
		ExpandItem_ContainerType.setExpanded(true);
		ExpandItem_ContainerType.setHeight(145);
		ExpandItem_ContainerType.setText("Container Type");

		composite_ContainerType = new Composite(expandBar, SWT.BORDER);
		composite_ContainerType.setBackground(color_1);

		ExpandItem_ContainerType.setControl(composite_ContainerType);
		attatchCntrType(composite_ContainerType);

		// Container Type has 9 pairs, and the last description spans 2 columns, so it uses 19
		// cells: four full rows plus 3 cells. One filler completes the fifth row.
		new Label(composite_ContainerType, SWT.NONE);

		ExpandItem ExpandItem_PlanningMode = new ExpandItem(expandBar, SWT.NONE);
		ExpandItem_PlanningMode.setExpanded(true);
		ExpandItem_PlanningMode.setHeight(95);
		ExpandItem_PlanningMode.setText("Planning Mode");

		composite_PlanningMode = new Composite(expandBar, SWT.BORDER);
		composite_PlanningMode.setBackground(color_1);

		ExpandItem_PlanningMode.setControl(composite_PlanningMode);
		// Planning Mode needs no filler: its 6 description labels in 2 columns fill exactly 3
		// rows.
		attatchPlanningMode(composite_PlanningMode);

		// pack must come after every section is filled, because the scroller uses this computed
		// size as the scrollable content size.
		container.pack();

		parentComp.setContent(container);

		// These hooks run only after the widget tree is complete. Their bodies in this class are
		// empty.
		createActions();
		initializeToolBar();
		initializeMenu();

		// This is called last and is given the outer view parent, not the scroller or the
		// container.
		setSelectionListner(parent);
	}

	/**
	 * This method sets the layout on the field composite_ContainerType and creates the labels on
	 * the parameter. It therefore relies on the caller passing that same composite after assigning
	 * the field. The 4-column grid holds two code/description pairs per row, and cells are placed
	 * strictly in creation order.
	 */
	private void attatchCntrType(Composite composite) {
		GridLayout gl_composite_ContainerType = new GridLayout(4, false);
		gl_composite_ContainerType.marginLeft = 7;
		composite_ContainerType.setLayout(gl_composite_ContainerType);

		CLabel normal = new CLabel(composite, SWT.CENTER);
		GridData gd_normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first row carries width hints: 25 for code cells and 90 for descriptions.
		// Because GridLayout sizes each column to its widest cell, these hints set the minimum
		// width for the whole column.
		gd_normal.widthHint = 25;
		normal.setLayoutData(gd_normal);
		normal.setFont(font_9B);
		normal.setForeground(color_2);
		normal.setBackground(color_3);
		normal.setText(CntrProperty.CNTR_NORMAL);
		// The code cell's tooltip is the word "General" rather than the code string itself, unlike
		// the other code cells here, whose tooltip repeats their text.
		normal.setToolTipText("General");

		CLabel nomaldesc = new CLabel(composite, SWT.BORDER);
		GridData gd_nomaldesc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_nomaldesc.widthHint = 90;
		nomaldesc.setLayoutData(gd_nomaldesc);
		nomaldesc.setFont(font_9);
		nomaldesc.setImage(ResourceImages.getImage("plan/status/ContainerType_General_16.png"));
		nomaldesc.setText("General");
		nomaldesc.setToolTipText("General");

		CLabel rf = new CLabel(composite, SWT.CENTER);
		GridData gd_rf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_rf.widthHint = 25;
		rf.setLayoutData(gd_rf);
		rf.setForeground(color_2);
		rf.setFont(font_9B);
		rf.setBackground(color_3);
		rf.setText(CntrProperty.CNTR_REEFER);
		rf.setToolTipText(CntrProperty.CNTR_REEFER);

		CLabel rfdesc = new CLabel(composite, SWT.BORDER);
		GridData gd_rfdesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_rfdesc.widthHint = 90;
		rfdesc.setLayoutData(gd_rfdesc);
		rfdesc.setFont(font_9);
		rfdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Reefer_16.png"));
		rfdesc.setText("Reefer");
		rfdesc.setToolTipText("Reefer");

		CLabel fr = new CLabel(composite, SWT.CENTER);
		// Later rows have no width hint and take their width from the column set by the first row.
		fr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		fr.setForeground(color_2);
		fr.setFont(font_9B);
		fr.setBackground(color_3);
		fr.setText(CntrProperty.CNTR_FLATRACK);
		fr.setToolTipText(CntrProperty.CNTR_FLATRACK);

		CLabel frdesc = new CLabel(composite, SWT.BORDER);
		frdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		frdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Flat_Rack_16.png"));

		frdesc.setFont(font_9);
		frdesc.setText("Flat Rack");
		frdesc.setToolTipText("Flat Rack");

		CLabel pf = new CLabel(composite, SWT.CENTER);
		pf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		pf.setForeground(color_2);
		pf.setFont(font_9B);
		pf.setBackground(color_3);
		pf.setText(CntrProperty.CNTR_OPENTOP);
		pf.setToolTipText(CntrProperty.CNTR_OPENTOP);

		CLabel pfdesc = new CLabel(composite, SWT.BORDER);
		pfdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		pfdesc.setFont(font_9);
		pfdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Open_Top_16.png"));
		pfdesc.setText("Open Top");
		pfdesc.setToolTipText("Open Top");

		CLabel ot = new CLabel(composite, SWT.CENTER);
		ot.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ot.setForeground(color_2);
		ot.setFont(font_9B);
		ot.setBackground(color_3);
		ot.setText(CntrProperty.CNTR_PLATFORM);
		ot.setToolTipText(CntrProperty.CNTR_PLATFORM);

		CLabel otdesc = new CLabel(composite, SWT.BORDER);
		otdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		otdesc.setFont(font_9);
		otdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Plat_Form_16.png"));
		otdesc.setText("Plat Form");
		otdesc.setToolTipText("Plat Form");

		CLabel tank = new CLabel(composite, SWT.CENTER);
		tank.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		tank.setForeground(color_2);
		tank.setFont(font_9B);
		tank.setBackground(color_3);
		tank.setText(CntrProperty.CNTR_TANK);
		tank.setToolTipText(CntrProperty.CNTR_TANK);

		CLabel tankdesc = new CLabel(composite, SWT.BORDER);
		tankdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		tankdesc.setFont(font_9);
		tankdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Tank_16.png"));
		tankdesc.setText("Tank");
		tankdesc.setToolTipText("Tank");

		CLabel os = new CLabel(composite, SWT.CENTER);
		os.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		os.setForeground(color_2);
		os.setFont(font_9B);
		os.setBackground(color_3);
		os.setText(CntrProperty.CNTR_OPENSIDE);
		os.setToolTipText(CntrProperty.CNTR_OPENSIDE);

		CLabel osdesc = new CLabel(composite, SWT.BORDER);
		osdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		osdesc.setFont(font_9);
		osdesc.setImage(ResourceImages.getImage("plan/status/ContainerType_Open_Side_16.png"));
		osdesc.setText("Open Side");
		osdesc.setToolTipText("Open Side");

		CLabel fr1 = new CLabel(composite, SWT.CENTER);
		fr1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		fr1.setForeground(color_2);
		fr1.setFont(font_9B);
		fr1.setBackground(color_3);
		fr1.setText(CntrProperty.CNTR_VENTILAT);
		fr1.setToolTipText(CntrProperty.CNTR_VENTILAT);

		CLabel frdesc1 = new CLabel(composite, SWT.BORDER);
		frdesc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		frdesc1.setFont(font_9);
		frdesc1.setImage(ResourceImages.getImage("plan/status/ContainerType_Ventilated_16.png"));
		frdesc1.setText("Ventilated");
		frdesc1.setToolTipText("Ventilated");

		CLabel fr2 = new CLabel(composite, SWT.CENTER);
		fr2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		fr2.setForeground(color_2);
		fr2.setFont(font_9B);
		fr2.setBackground(color_3);
		fr2.setText(CntrProperty.CNTR_SUPERRACK);
		fr2.setToolTipText(CntrProperty.CNTR_SUPERRACK);

		CLabel frdesc2 = new CLabel(composite, SWT.BORDER);
		// The Super Rack description spans columns 3 and 4 of the fifth row, which is why
		// createPartControl adds only one filler label after this section.
		GridData gd_frdesc = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		frdesc2.setLayoutData(gd_frdesc);
		frdesc2.setFont(font_9);
		frdesc2.setImage(ResourceImages.getImage("plan/status/ContainerType_Super_Rack_16.png"));
		frdesc2.setText("Super Rack");
		frdesc2.setToolTipText("Super Rack");
	}

	/**
	 * This method, like the others, lays out the field composite_ContainerSize rather than the
	 * parameter, so the field must already hold the same composite. It fills five pairs in a
	 * 4-column grid, and the last description is widened to two columns.
	 */
	private void attatchContainerSize(Composite composite) {
		GridLayout gl_composite_ContainerSize = new GridLayout(4, false);
		gl_composite_ContainerSize.marginLeft = 7;
		composite_ContainerSize.setLayout(gl_composite_ContainerSize);
		CLabel h20 = new CLabel(composite, SWT.CENTER);
		// In this section the first code cell fills its column horizontally, while the second code
		// cell is left-aligned. Both have the same 25-pixel width hint.
		GridData gd_h20 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_h20.widthHint = 25;
		h20.setLayoutData(gd_h20);
		h20.setForeground(color_2);
		h20.setFont(font_9B);
		h20.setBackground(color_3);
		h20.setText(CntrProperty.LENGTH_2);
		h20.setToolTipText(CntrProperty.LENGTH_2);

		CLabel h20desc = new CLabel(composite, SWT.BORDER);
		GridData gd_h20desc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_h20desc.widthHint = 90;
		h20desc.setLayoutData(gd_h20desc);
		h20desc.setFont(font_9);
		h20desc.setImage(ResourceImages.getImage("plan/status/ContainerSize_Normal_16.png"));
		h20desc.setText("Normal");
		h20desc.setToolTipText("Normal");

		CLabel hh = new CLabel(composite, SWT.CENTER);
		GridData gd_hh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_hh.widthHint = 25;
		hh.setLayoutData(gd_hh);
		hh.setForeground(color_2);
		hh.setFont(font_9B);
		hh.setBackground(color_3);
		hh.setText(CntrProperty.LENGTH_H);
		hh.setToolTipText(CntrProperty.LENGTH_H);

		CLabel hhdesc = new CLabel(composite, SWT.BORDER);
		GridData gd_hhdesc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_hhdesc.widthHint = 90;
		hhdesc.setLayoutData(gd_hhdesc);
		hhdesc.setText("High Cubic");
		hhdesc.setImage(ResourceImages.getImage("plan/status/ContainerSize_High_Cubic_16.png"));
		hhdesc.setFont(font_9);
		hhdesc.setToolTipText("High Cubic");

		CLabel h45 = new CLabel(composite, SWT.CENTER);
		h45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		h45.setForeground(color_2);
		h45.setFont(font_9B);
		h45.setBackground(color_3);
		// This code cell shows the literal "5" instead of a CntrProperty constant, so it does not
		// change if that class's codes change.
		h45.setText("5");
		h45.setToolTipText("5");

		CLabel h45desc = new CLabel(composite, SWT.BORDER);
		h45desc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		h45desc.setFont(font_9);
		h45desc.setImage(ResourceImages.getImage("plan/status/ContainerSize_45_16.png"));
		h45desc.setText("45'");
		h45desc.setToolTipText("45'");

		CLabel h53 = new CLabel(composite, SWT.CENTER);
		h53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		h53.setForeground(color_2);
		h53.setFont(font_9B);
		h53.setBackground(color_3);
		h53.setText(CntrProperty.LENGTH_W);
		h53.setToolTipText(CntrProperty.LENGTH_W);

		CLabel h53desc = new CLabel(composite, SWT.BORDER);
		h53desc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		h53desc.setFont(font_9);
		h53desc.setImage(ResourceImages.getImage("plan/status/ContainerSize_53_16.png"));
		h53desc.setText("53'");
		h53desc.setToolTipText("53'");

		CLabel h53h = new CLabel(composite, SWT.CENTER);
		h53h.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		h53h.setForeground(color_2);
		h53h.setFont(font_9B);
		h53h.setBackground(color_3);
		h53h.setText(CntrProperty.LENGTH_X);
		h53h.setToolTipText(CntrProperty.LENGTH_X);

		CLabel h53hdesc = new CLabel(composite, SWT.BORDER);
		// Spanning 2 columns puts "53' High Cubic" in columns 3 and 4 of the third row, with one
		// grid cell left for the filler label in createPartControl.
		h53hdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		h53hdesc.setFont(font_9);
		h53hdesc.setImage(ResourceImages.getImage("plan/status/ContainerSize_53High_Cubic_16.png"));
		h53hdesc.setText("53' High Cubic");
		h53hdesc.setToolTipText("53' High Cubic");
	}

	/**
	 * This method lays out the field composite_CargoType and fills nine pairs in a 4-column grid.
	 * That count leaves a half row at the end, which createPartControl fills with two blank
	 * labels.
	 */
	private void attatchCargoType(Composite composite) {
		GridLayout gl_composite_CargoType = new GridLayout(4, false);
		gl_composite_CargoType.marginLeft = 7;
		composite_CargoType.setLayout(gl_composite_CargoType);

		CLabel normal = new CLabel(composite, SWT.CENTER);
		GridData gd_normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_normal.widthHint = 25;
		normal.setLayoutData(gd_normal);
		normal.setForeground(color_2);
		normal.setFont(font_9B);
		normal.setBackground(color_3);
		normal.setText(CntrProperty.CARGO_NORMAL);
		normal.setToolTipText(CntrProperty.CARGO_NORMAL);

		CLabel normaldesc = new CLabel(composite, SWT.BORDER);
		// In this section the description cells fill their row vertically (SWT.FILL). In the other
		// sections they are only centered, so here the bordered descriptions match the height of
		// the tallest cell in their row.
		GridData gd_normaldesc = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_normaldesc.widthHint = 90;
		normaldesc.setLayoutData(gd_normaldesc);
		normaldesc.setFont(font_9);
		normaldesc.setImage(ResourceImages.getImage("plan/status/CargoType_Normal_16.png"));
		normaldesc.setText("Normal");
		normaldesc.setToolTipText("Normal");

		CLabel empty = new CLabel(composite, SWT.CENTER);
		empty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		empty.setForeground(color_2);
		empty.setFont(font_9B);
		empty.setBackground(color_3);
		empty.setText(CntrProperty.CARGO_EMPTY);
		empty.setToolTipText(CntrProperty.CARGO_EMPTY);

		CLabel emptydesc = new CLabel(composite, SWT.BORDER);
		GridData gd_emptydesc = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_emptydesc.widthHint = 90;
		emptydesc.setLayoutData(gd_emptydesc);
		emptydesc.setFont(font_9);
		emptydesc.setImage(ResourceImages.getImage("plan/status/CargoType_empty_16.png"));
		emptydesc.setText("Empty");
		emptydesc.setToolTipText("Empty");

		CLabel reefer = new CLabel(composite, SWT.CENTER);
		reefer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		reefer.setForeground(color_2);
		reefer.setFont(font_9B);
		reefer.setBackground(color_3);
		reefer.setText(CntrProperty.CARGO_REEFER);
		reefer.setToolTipText(CntrProperty.CARGO_REEFER);

		CLabel reeferdesc = new CLabel(composite, SWT.BORDER);
		reeferdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		reeferdesc.setFont(font_9);
		reeferdesc.setImage(ResourceImages.getImage("plan/status/CargoType_reefer_16.png"));
		reeferdesc.setText("Reefer");
		reeferdesc.setToolTipText("Reefer");

		CLabel dg = new CLabel(composite, SWT.CENTER);
		dg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		dg.setForeground(color_2);
		dg.setFont(font_9B);
		// The dangerous-cargo code cell requests its own 106/106/106 color instead of using the
		// color_3 field. Since the RGB values are the same, it renders identically to the other
		// code cells.
		dg.setBackground(ResourceManager.getColor(106, 106, 106));
		dg.setText(CntrProperty.CARGO_DANGER);
		dg.setToolTipText(CntrProperty.CARGO_DANGER);

		CLabel dgdesc = new CLabel(composite, SWT.BORDER);
		dgdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		dgdesc.setFont(font_9);
		dgdesc.setImage(ResourceImages.getImage("plan/status/CargoType_dangerous_16.png"));
		dgdesc.setText("Dangerous");
		dgdesc.setToolTipText("Dangerous");

		CLabel ak = new CLabel(composite, SWT.CENTER);
		ak.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ak.setForeground(color_2);
		ak.setFont(font_9B);
		ak.setBackground(color_3);
		ak.setText(CntrProperty.CARGO_AWKWARD);
		ak.setToolTipText(CntrProperty.CARGO_AWKWARD);

		CLabel akdesc = new CLabel(composite, SWT.BORDER);
		akdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		akdesc.setFont(font_9);
		akdesc.setImage(ResourceImages.getImage("plan/status/CargoType_awkward_16.png"));
		akdesc.setText("Awkward");
		akdesc.setToolTipText("Awkward");

		CLabel bb = new CLabel(composite, SWT.CENTER);
		bb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		bb.setForeground(color_2);
		bb.setFont(font_9B);
		bb.setBackground(color_3);
		bb.setText(CntrProperty.CARGO_BREAKBULK);
		bb.setToolTipText(CntrProperty.CARGO_BREAKBULK);

		CLabel bbdesc = new CLabel(composite, SWT.BORDER);
		bbdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		bbdesc.setFont(font_9);
		bbdesc.setImage(ResourceImages.getImage("plan/status/CargoType_BreakBulk_16.png"));
		bbdesc.setText("Break bulk");
		bbdesc.setToolTipText("Break bulk");

		CLabel dm = new CLabel(composite, SWT.CENTER);
		dm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		dm.setForeground(color_2);
		dm.setFont(font_9B);
		dm.setBackground(color_3);
		dm.setText(CntrProperty.CARGO_DAMAGE);
		dm.setToolTipText(CntrProperty.CARGO_DAMAGE);

		CLabel dmdesc = new CLabel(composite, SWT.BORDER);
		dmdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		dmdesc.setFont(font_9);
		dmdesc.setImage(ResourceImages.getImage("plan/status/CargoType_damage_16.png"));
		dmdesc.setText("Damage");
		dmdesc.setToolTipText("Damage");

		CLabel bd = new CLabel(composite, SWT.CENTER);
		bd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		bd.setForeground(color_2);
		bd.setFont(font_9B);
		bd.setBackground(color_3);
		bd.setText(CntrProperty.CARGO_FRBUNDLE);
		bd.setToolTipText(CntrProperty.CARGO_FRBUNDLE);

		CLabel bddesc = new CLabel(composite, SWT.BORDER);
		bddesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		bddesc.setFont(font_9);
		bddesc.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));
		bddesc.setText("Bundle");
		bddesc.setToolTipText("Bundle");

		CLabel hg = new CLabel(composite, SWT.CENTER);
		hg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		hg.setForeground(color_2);
		hg.setFont(font_9B);
		hg.setBackground(color_3);
		hg.setText(CntrProperty.CARGO_HANGER);
		hg.setToolTipText(CntrProperty.CARGO_HANGER);

		CLabel hgdesc = new CLabel(composite, SWT.BORDER);
		hgdesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		hgdesc.setFont(font_9);
		hgdesc.setImage(ResourceImages.getImage("plan/status/CargoType_hanger_16.png"));
		hgdesc.setText("Hanger");
		hgdesc.setToolTipText("Hanger");
	}

	/**
	 * This section lays out the field composite_PlanningMode with a 2-column grid. It has
	 * description cells only and no code cells, so each row holds two modes.
	 */
	private void attatchPlanningMode(Composite composite) {
		GridLayout gl_composite_PlanningMode = new GridLayout(2, false);
		gl_composite_PlanningMode.marginLeft = 7;
		composite_PlanningMode.setLayout(gl_composite_PlanningMode);

		CLabel plandesc = new CLabel(composite, SWT.BORDER);
		GridData gd_plandesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The first row sets 120-pixel width hints for both columns. Later rows fill those columns
		// horizontally.
		gd_plandesc.widthHint = 120;
		plandesc.setLayoutData(gd_plandesc);
		plandesc.setFont(font_9);
		plandesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_Plan_16.png"));
		plandesc.setText("Plan");
		plandesc.setToolTipText("Plan");

		CLabel shiftingdesc = new CLabel(composite, SWT.BORDER);
		GridData gd_shiftingdesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_shiftingdesc.widthHint = 120;
		shiftingdesc.setLayoutData(gd_shiftingdesc);
		shiftingdesc.setFont(font_9);
		shiftingdesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_Shifting_16.png"));
		shiftingdesc.setText("Shifting");
		shiftingdesc.setToolTipText("Shifting");

		CLabel reeferdesc = new CLabel(composite, SWT.BORDER);
		reeferdesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		reeferdesc.setFont(font_9);
		reeferdesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_COD_16.png"));
		reeferdesc.setText("COD");
		reeferdesc.setToolTipText("COD");

		CLabel empty_coddesc = new CLabel(composite, SWT.BORDER);
		empty_coddesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		empty_coddesc.setFont(font_9);
		empty_coddesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_Empty_COD_16.png"));
		empty_coddesc.setText("Empty COD");
		empty_coddesc.setToolTipText("Empty COD");

		CLabel movedesc = new CLabel(composite, SWT.BORDER);
		movedesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		movedesc.setFont(font_9);
		movedesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_Move_16.png"));
		movedesc.setText("Move");
		movedesc.setToolTipText("Move");

		CLabel Inquirydesc = new CLabel(composite, SWT.BORDER);
		Inquirydesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		Inquirydesc.setFont(font_9);
		Inquirydesc.setImage(ResourceImages.getImage("plan/status/PlanningMode_Inquiry_16.png"));
		Inquirydesc.setText("Inquiry");
		Inquirydesc.setToolTipText("Inquiry");
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {

	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {

	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
	}

	@Override
	public void setFocus() {
	}

	/**
	 * The shared font and color fields are instance initializers. They run when the view is
	 * constructed, before the workbench calls createPartControl, even though they are declared at
	 * the end of the class.
	 */
	private final Font font_9B = SharedColors.SYSTEM_FONT_9_B;
	private final Font font_9 = SharedColors.SYSTEM_FONT_9;
	private final Font font_10 = SharedColors.SYSTEM_FONT_10;
	/**
	 * Light gray background for the four section composites.
	 */
	private final Color color_1 = ResourceManager.getColor(240, 240, 240);
	/**
	 * White text for every code cell.
	 */
	private final Color color_2 = ResourceManager.getColor(SWT.COLOR_WHITE);
	/**
	 * Dark gray fill for the code cells; the dangerous-cargo cell requests the same RGB
	 * separately.
	 */
	private final Color color_3 = ResourceManager.getColor(106, 106, 106);
	public static final String HEAD = "Abbreviation";
	/**
	 * The value equals this class's fully qualified name.
	 */
	public static final String ID = "com.evratia.client.cbf.ui.view.CodeHelpView";
	/**
	 * Assigned in createPartControl before attatchCargoType is called, and read by that method to
	 * set the grid layout.
	 */
	private Composite composite_CargoType;
	/**
	 * Assigned before attatchContainerSize is called, and used there as the target of setLayout.
	 */
	private Composite composite_ContainerSize;
	/**
	 * Assigned before attatchCntrType is called, and used there as the target of setLayout.
	 */
	private Composite composite_ContainerType;
	/**
	 * Assigned before attatchPlanningMode is called, and used there as the target of setLayout.
	 */
	private Composite composite_PlanningMode;

}
