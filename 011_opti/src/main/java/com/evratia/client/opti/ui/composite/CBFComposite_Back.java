/*
 * Builds a white, form-styled panel with two rows of vessel, voyage, lane and port inputs and an
 * Apply button, above a Nebula grid whose columns sit in collapsible groups. The constructor
 * creates every widget in a fixed order, because the 12-column GridLayout places children by
 * creation order. It then wires a JFace viewer to the grid and fills it once from setInput().
 * setInput() asks ModelManagerServer for ModelCbfListDomain records for one fixed model version id
 * and the current time. On failure it reports the error in a dialog over the workbench window
 * captured when the object was built.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.others.CBFLabelProvider;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.opti.domain.ModelCbfListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Composite holding the input controls and the grouped grid; all setup runs in the constructor,
 * and the only later work is the single data fetch it triggers.
 */
public class CBFComposite_Back extends Composite {
	/**
	 * Created from the display of the calling thread, so an instance must be constructed on the
	 * SWT UI thread; it adapts each child to the form look and is disposed together with this
	 * composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private GridTableViewer gridTableViewer_cbf;
	/**
	 * Read once during field initialization, before the constructor body runs; setInput() uses it
	 * as the parent for error messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Text text_Voyage;

	/**
	 * Creation order is layout order here: GridLayout fills cells left to right, so each blank
	 * Label below is a placeholder that moves the next control into the intended column.
	 */
	public CBFComposite_Back(Composite parent, int style) {
		super(parent, style);
		setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Ties the toolkit's lifetime to this composite, so the toolkit's resources are released
		// when this composite is disposed.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// Set before adapt(this), because adapt copies the toolkit's current background onto the
		// composite; reversing the two lines would leave the default background.
		toolkit.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// Twelve columns of unequal width; the first row holds the Vessel label, vessel combo,
		// spacer, Voyage label, voyage text and voyage combo in cells 1 to 6, Apply in cell 7,
		// then five placeholders.
		setLayout(new GridLayout(12, false));
		
		Label label_Vessel = new Label(this, SWT.NONE);
		GridData gd_label_Vessel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_Vessel.widthHint = 41;
		label_Vessel.setLayoutData(gd_label_Vessel);
		toolkit.adapt(label_Vessel, true, true);
		label_Vessel.setText("Vessel");
		
		Combo combo_vessel = new Combo(this, SWT.NONE);
		GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_vessel.widthHint = 65;
		combo_vessel.setLayoutData(gd_combo_vessel);
		toolkit.adapt(combo_vessel);
		toolkit.paintBordersFor(combo_vessel);
		
		// Three-space label that occupies column 3 as a gap between the vessel combo and the
		// Voyage label.
		Label label_space = new Label(this, SWT.NONE);
		toolkit.adapt(label_space, true, true);
		label_space.setText("   ");
		
		Label label_Voyage = new Label(this, SWT.NONE);
		label_Voyage.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(label_Voyage, true, true);
		label_Voyage.setText("Voyage");
		
		text_Voyage = new Text(this, SWT.BORDER);
		toolkit.adapt(text_Voyage, true, true);
		
		Combo combo_Voyage = new Combo(this, SWT.NONE);
		GridData gd_combo_Voyage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_Voyage.widthHint = 31;
		combo_Voyage.setLayoutData(gd_combo_Voyage);
		toolkit.adapt(combo_Voyage);
		toolkit.paintBordersFor(combo_Voyage);
		
		// verticalSpan of 2 makes Apply also occupy column 7 of the second row, so that row needs
		// one cell fewer from its own children.
		Button btn_Apply = new Button(this, SWT.NONE);
		btn_Apply.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		toolkit.adapt(btn_Apply, true, true);
		btn_Apply.setText("Apply");
		// These five placeholders fill columns 8 to 12, so the Lane label starts the second row.
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		
		// Second row: the Lane label takes column 1 and the lane combo column 2.
		Label label_lane = new Label(this, SWT.NONE);
		toolkit.adapt(label_lane, true, true);
		label_lane.setText("Lane");
		
		Combo combo_2 = new Combo(this, SWT.NONE);
		combo_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(combo_2);
		toolkit.paintBordersFor(combo_2);
		// Placeholder for column 3, keeping the Port label in line with the Voyage label above it.
		new Label(this, SWT.NONE);
		
		Label lblPort = new Label(this, SWT.NONE);
		lblPort.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblPort, true, true);
		lblPort.setText("Port");
		
		// Spans columns 5 and 6, ending right before column 7, which Apply already holds from the
		// first row.
		Combo combo_3 = new Combo(this, SWT.NONE);
		combo_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(combo_3);
		toolkit.paintBordersFor(combo_3);
		// Five placeholders fill columns 8 to 12; without them the separator would not start on a
		// fresh row.
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		
		// Spans all 12 columns and grabs horizontal space, so it draws a full-width line between
		// the inputs and the grid.
		Label label_line = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 12, 1));
		toolkit.adapt(label_line, true, true);
		
		gridTableViewer_cbf = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);
		// With hash lookup the viewer finds the row for an element through a hash table, so equals
		// and hashCode of ModelCbfListDomain decide which objects count as the same row.
		gridTableViewer_cbf.setUseHashlookup(true);
		Grid grid_cbf = gridTableViewer_cbf.getGrid();
		// Spans all 12 columns and grabs space both ways, so the grid takes everything left below
		// the separator.
		grid_cbf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 12, 1));
		grid_cbf.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Needed to show both the group headers and the column headers under them.
		grid_cbf.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_cbf);
		
		// Columns get indices in creation order across all groups: POD is 0, D2 F is 1, D2 E is 2,
		// and so on; the cell indexes in the row added near the end refer to this order.
		GridColumn gridColumn_POD = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_POD.setAlignment(SWT.CENTER);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(80);
		
		// SWT.TOGGLE lets the user collapse the group; expanded, columns with detail true show,
		// and collapsed, only columns with summary true show, so F and E appear while expanded and
		// Sum[F + E] alone when collapsed.
		GridColumnGroup gridColumnGroup_D2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D2.setExpanded(true);
		gridColumnGroup_D2.setText("D2");
		
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(60);
		
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(60);
		
		// Width 120 equals the 60 + 60 of F and E, so collapsing the group swaps columns without
		// changing the group's width.
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setText("Sum[F + E]");
		summaryColumn_D2.setWidth(120);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);

		// Same pattern as D2: two 60-pixel detail columns and a 120-pixel summary column.
		GridColumnGroup gridColumnGroup_D4 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D4.setExpanded(true);
		gridColumnGroup_D4.setText("D4");
		
		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(60);

		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(60);
		
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setText("Sum[F + E]");
		summaryColumn_D4.setWidth(120);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);		
		
		GridColumnGroup gridColumnGroup_D5 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D5.setExpanded(true);
		gridColumnGroup_D5.setText("D5");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(60);
		
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(60);
		
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setText("Sum[F + E]");
		summaryColumn_D5.setWidth(120);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);	
		
		GridColumnGroup gridColumnGroup_D7 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D7.setExpanded(true);
		gridColumnGroup_D7.setText("D7");
		
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(60);
		
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(60);
		
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setText("Sum[F + E]");
		summaryColumn_D7.setWidth(120);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);		
		
		// Follows the D groups' pattern, with R2 and R5 as the detail columns; its summary column
		// carries the same Sum[F + E] heading.
		GridColumnGroup gridColumnGroup_Reefer = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_Reefer.setExpanded(true);
		gridColumnGroup_Reefer.setText("Reefer");
		
		GridColumn gridColumn_R2 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R2.setAlignment(SWT.CENTER);
		gridColumn_R2.setResizeable(false);
		gridColumn_R2.setSummary(false);
		gridColumn_R2.setText("R2");
		gridColumn_R2.setWidth(60);
		
		GridColumn gridColumn_R5 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R5.setAlignment(SWT.CENTER);
		gridColumn_R5.setResizeable(false);
		gridColumn_R5.setSummary(false);
		gridColumn_R5.setText("R5");
		gridColumn_R5.setWidth(60);
		
		GridColumn summaryColumn_Reefer = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		summaryColumn_Reefer.setAlignment(SWT.CENTER);
		summaryColumn_Reefer.setText("Sum[F + E]");
		summaryColumn_Reefer.setWidth(120);
		summaryColumn_Reefer.setResizeable(false);
		summaryColumn_Reefer.setDetail(false);
		summaryColumn_Reefer.setSummary(true);
		
		// Three 50-pixel detail columns add up to 150, matching the 150-pixel Sum[Cargo Type]
		// column shown when the group is collapsed.
		GridColumnGroup gridColumnGroup_CargoType = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType.setExpanded(true);
		gridColumnGroup_CargoType.setText("Dangerous Cargo");
		
		GridColumn gridColumn_CargoType_D2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D2.setText("D2");
		gridColumn_CargoType_D2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D2.setResizeable(false);
		gridColumn_CargoType_D2.setSummary(false);
		gridColumn_CargoType_D2.setWidth(50);
		
		GridColumn gridColumn_CargoType_D4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D4.setText("D4");
		gridColumn_CargoType_D4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D4.setResizeable(false);
		gridColumn_CargoType_D4.setSummary(false);
		gridColumn_CargoType_D4.setWidth(50);
		
		GridColumn gridColumn_CargoType_D5 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D5.setText("D5");
		gridColumn_CargoType_D5.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D5.setResizeable(false);
		gridColumn_CargoType_D5.setSummary(false);
		gridColumn_CargoType_D5.setWidth(50);
		
		GridColumn summaryColumn_CargoType = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		summaryColumn_CargoType.setAlignment(SWT.CENTER);
		summaryColumn_CargoType.setText("Sum[Cargo Type]");
		summaryColumn_CargoType.setWidth(150);
		summaryColumn_CargoType.setResizeable(false);
		summaryColumn_CargoType.setDetail(false);
		summaryColumn_CargoType.setSummary(true);

		// Six 50-pixel detail columns, O2 through BB/BN, add up to 300, the width of this group's
		// summary column.
		GridColumnGroup gridColumnGroup_CargoType2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType2.setExpanded(true);
		gridColumnGroup_CargoType2.setText("Awkward Cargo(Cargo Type)");
		
		GridColumn gridColumn_O2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O2.setAlignment(SWT.CENTER);
		gridColumn_O2.setResizeable(false);
		gridColumn_O2.setSummary(false);
		gridColumn_O2.setText("O2");
		gridColumn_O2.setWidth(50);
		
		GridColumn gridColumn_O4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O4.setAlignment(SWT.CENTER);
		gridColumn_O4.setResizeable(false);
		gridColumn_O4.setSummary(false);
		gridColumn_O4.setText("O4");
		gridColumn_O4.setWidth(50);
		
		GridColumn gridColumn_F2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F2.setAlignment(SWT.CENTER);
		gridColumn_F2.setResizeable(false);
		gridColumn_F2.setSummary(false);
		gridColumn_F2.setText("F2");
		gridColumn_F2.setWidth(50);
		
		GridColumn gridColumn_F4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F4.setAlignment(SWT.CENTER);
		gridColumn_F4.setResizeable(false);
		gridColumn_F4.setSummary(false);
		gridColumn_F4.setText("F4");
		gridColumn_F4.setWidth(50);
		
		GridColumn gridColumn_A2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_A2.setAlignment(SWT.CENTER);
		gridColumn_A2.setResizeable(false);
		gridColumn_A2.setSummary(false);
		gridColumn_A2.setText("A2");
		gridColumn_A2.setWidth(50);
		
		GridColumn gridColumn_BB_BN = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_BB_BN.setAlignment(SWT.CENTER);
		gridColumn_BB_BN.setResizeable(false);
		gridColumn_BB_BN.setSummary(false);
		gridColumn_BB_BN.setText("BB/BN");
		gridColumn_BB_BN.setWidth(50);
		
		GridColumn summaryColumn_CargoType1 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		summaryColumn_CargoType1.setAlignment(SWT.CENTER);
		summaryColumn_CargoType1.setText("Sum[F + E]");
		summaryColumn_CargoType1.setWidth(300);
		summaryColumn_CargoType1.setResizeable(false);
		summaryColumn_CargoType1.setDetail(false);
		summaryColumn_CargoType1.setSummary(true);

		// Created without SWT.TOGGLE, so this group cannot be collapsed and its single D2/D4
		// column stays visible.
		GridColumnGroup gridColumnGroup_H_I = new GridColumnGroup(grid_cbf, SWT.NONE);
		gridColumnGroup_H_I.setText("H/I");
		
		GridColumn gridColumn_H_I_D2_D4 = new GridColumn(gridColumnGroup_H_I, SWT.NONE);
		gridColumn_H_I_D2_D4.setAlignment(SWT.CENTER);
		gridColumn_H_I_D2_D4.setResizeable(false);
		gridColumn_H_I_D2_D4.setSummary(false);
		gridColumn_H_I_D2_D4.setText("D2/D4");
		gridColumn_H_I_D2_D4.setWidth(50);
		
		// Added straight to the grid, not through the viewer: by creation order it puts an empty
		// string in the POD column, "Q" in D2 F and "P" in D2 E.
		GridItem TitleItem = new GridItem(grid_cbf, SWT.NONE);
		TitleItem.setText(0, "");
		TitleItem.setText(1, "Q");
		TitleItem.setText(2, "P");
	
		// Both providers must be in place before the input is set, because assigning input makes
		// the viewer ask the content provider for elements; ArrayContentProvider turns the list
		// into one row per element and treats a null input as no rows.
		gridTableViewer_cbf.setContentProvider(new ArrayContentProvider());
		gridTableViewer_cbf.setLabelProvider(new CBFLabelProvider());
		// The only load of data; nothing in this class refreshes the grid afterwards, and the
		// Apply button has no listener.
		gridTableViewer_cbf.setInput(setInput());

	}
	
	/**
	 * Builds a two-entry request map and passes it to ModelManagerServer.ModelCbfList, returning
	 * the resulting list for use as the viewer input.
	 */
	private ArrayList<ModelCbfListDomain> setInput() {
		// Fixed model version id, so every instance queries the same version whatever is chosen in
		// the inputs.
		String ID = "R101124009";
		ArrayList<ModelCbfListDomain> domains_CBF = null;
		
		try {
			HashMap<String, Object> map = new HashMap<>();
			map.put("mdlVerId", ID);
			// A new Date per call, so the request carries the moment the composite was
			// constructed.
			map.put("crntDt", new Date());
			domains_CBF = ModelManagerServer.getInstance().ModelCbfList(map);
		} catch (Exception e) {
			System.err.println(e);
			MessageHandler.openMessage(window, e.getLocalizedMessage(), "ERROR");
		}
		
		// Null when the server call threw, otherwise exactly the list the server returned.
		return domains_CBF;
	}
}
