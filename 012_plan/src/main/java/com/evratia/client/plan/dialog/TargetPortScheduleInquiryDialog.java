/*
 * Builds a titled dialog for looking up target port schedules, with a vessel combo, an ETD start
 * and end date pair, and a grid of eight fixed-width columns. createDialogArea lays these out in a
 * four-column container below the JFace title area. The vessel combo accepts typed text only when
 * each character encodes to one byte, and converts it to upper case. The button bar holds OK and
 * Cancel, and the window opens at a fixed size.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.plan.SharedColors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class TargetPortScheduleInquiryDialog extends TitleAreaDialog {
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	
	/**
	 * Widgets kept as fields so code outside createDialogArea can reach the vessel, date range and
	 * grid.
	 */
	private Combo combo_vessel = null;
	private DateTime dateTime_sdate = null;
	private DateTime dateTime_edate = null;
	private GridTableViewer gridTableViewer = null;

	public TargetPortScheduleInquiryDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * TitleAreaDialog builds its title area before it calls this method, so the title set here
	 * shows above the form.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle("Target Port Schedule Inquiry");
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		// Four columns carry the rows below: label plus combo spanning three; label, start date,
		// "~", end date; a separator and the grid each spanning all four.
		container.setLayout(new GridLayout(4, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label_vessel = new Label(container, SWT.NONE);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		label_vessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_vessel.setText("Vessel");
		
		combo_vessel = new Combo(container, SWT.NONE);
		combo_vessel.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// The byte length, in the platform's default charset, equals the character count
				// only when every character is one byte. For example, pasting "ab1" becomes "AB1",
				// while text with a multi-byte character is rejected whole through doit = false.
				if(e.text.getBytes().length == e.text.length() ){
					e.text = e.text.toUpperCase();
				}else{
					e.doit = false;
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int keyCode = e.keyCode;
			}
		});
		combo_vessel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int len = combo_vessel.getText().trim().length();
			}
		});
		// Spans three columns so the combo fills the rest of the first row after its label.
		GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_combo_vessel.widthHint = 215;
		combo_vessel.setLayoutData(gd_combo_vessel);
		
		Label label_etd = new Label(container, SWT.NONE);
		label_etd.setBackground(SharedColors.COLOR_WHITE);
		label_etd.setFont(SharedColors.SYSTEM_FONT_9);
		label_etd.setText("ETD");
		
		// DROP_DOWN gives a calendar popup; without a set value, both pickers start at the current
		// date.
		dateTime_sdate = new DateTime(container, SWT.BORDER | SWT.DROP_DOWN );
		GridData gd_dateTime_sdate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_sdate.widthHint = 110;
		dateTime_sdate.setLayoutData(gd_dateTime_sdate);
		
		Label label_init = new Label(container, SWT.NONE);
		label_init.setText("~");
		
		dateTime_edate = new DateTime(container, SWT.BORDER  | SWT.DROP_DOWN);
		GridData gd_dateTime_edate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_edate.widthHint = 110;
		dateTime_edate.setLayoutData(gd_dateTime_edate);
		// Months are zero-based, so this moves the end date one month past the start, keeping the
		// day and year. For example, start month 2 (March) gives end month 3 (April).
		dateTime_edate.setMonth(dateTime_sdate.getMonth() + 1);
		
		Label label_line = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		// Only a vertical scroll bar is requested, so the column widths decide whether every
		// column fits across.
		gridTableViewer = new GridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		
		GridViewerColumn gridViewerColumn_Vessel = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Vessel  = gridViewerColumn_Vessel.getColumn();
		gridColumn_Vessel.setResizeable(false);
		gridColumn_Vessel.setWidth(70);
		gridColumn_Vessel.setText("Vessel");
		gridColumn_Vessel.setHeaderRenderer(headerRenderer);
		gridColumn_Vessel.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_Voyage = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Voyage  = gridViewerColumn_Voyage.getColumn();
		gridColumn_Voyage.setResizeable(false);
		gridColumn_Voyage.setWidth(80);
		gridColumn_Voyage.setText("Voyage");
		gridColumn_Voyage.setHeaderRenderer(headerRenderer);
		gridColumn_Voyage.setCellRenderer(cellRenderer);	
		
		GridViewerColumn gridViewerColumn_EW = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_EW  = gridViewerColumn_EW.getColumn();
		gridColumn_EW.setResizeable(false);	
		gridColumn_EW.setWidth(40);		
		gridColumn_EW.setText("E/W");
		gridColumn_EW.setHeaderRenderer(headerRenderer);
		gridColumn_EW.setCellRenderer(cellRenderer);	
		
		GridViewerColumn gridViewerColumn_POL = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_POL  = gridViewerColumn_POL.getColumn();
		gridColumn_POL.setResizeable(false);
		gridColumn_POL.setWidth(90);
		gridColumn_POL.setText("POL");
		gridColumn_POL.setHeaderRenderer(headerRenderer);
		gridColumn_POL.setCellRenderer(cellRenderer);	
		
		GridViewerColumn gridViewerColumn_Lane = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Lane  = gridViewerColumn_Lane.getColumn();
		gridColumn_Lane.setResizeable(false);
		gridColumn_Lane.setWidth(70);
		gridColumn_Lane.setText("Lane");
		gridColumn_Lane.setHeaderRenderer(headerRenderer);
		gridColumn_Lane.setCellRenderer(cellRenderer);	
		
		GridViewerColumn gridViewerColumn_ETA = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_ETA  = gridViewerColumn_ETA.getColumn();
		gridColumn_ETA.setResizeable(false);
		gridColumn_ETA.setWidth(130);
		gridColumn_ETA.setText("ETA");
		gridColumn_ETA.setHeaderRenderer(headerRenderer);
		gridColumn_ETA.setCellRenderer(cellRenderer);	
		
		GridViewerColumn gridViewerColumn_ETD = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_ETD  = gridViewerColumn_ETD.getColumn();
		gridColumn_ETD.setResizeable(false);
		gridColumn_ETD.setWidth(130);
		gridColumn_ETD.setText("ETD");
		gridColumn_ETD.setHeaderRenderer(headerRenderer);
		gridColumn_ETD.setCellRenderer(cellRenderer);	
		
		// A header-less 50-pixel column that pads the right edge of the grid.
		GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Space  = gridViewerColumn_Space.getColumn();
		gridColumn_Space.setResizeable(false);
		gridColumn_Space.setWidth(50);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);	
		
		// The viewer expects an array or collection as input, and each element becomes one row.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so Enter closes the dialog with OK_ID; Cancel returns
		// CANCEL_ID.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, used instead of the size computed from the widgets.
		return new Point(650, 500);
	}
}
