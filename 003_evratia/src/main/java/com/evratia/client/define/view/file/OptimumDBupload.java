/*
 * Turns the vessel model held by DataManager into rows for the OptiDao insert methods, one table
 * per button. createPartControl captures the vessel, its code, its bay count and a bridge
 * threshold, builds the buttons and status labels at fixed bounds, and only then calls
 * createActions, which creates the number format every handler uses. Each database handler walks
 * the bays in list order, reads their deck and hold rows or cells, formats bay, hatch, row and
 * tier numbers with that format and passes them to the DAO under the vessel code. The
 * cell-scanning helpers take the row number from characters 2–3 of a cell id and stop at the first
 * cell of another row once they have found a match, so only the first run of a row's cells is
 * counted. No handler reads another's results, so the buttons can be pressed in any order.
 */
package com.evratia.client.define.view.file;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.constant.ResourceFont;
import com.evratia.client.define.common.jdbc.dao.OptiDao;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * Eclipse view that rebuilds per-vessel O_ tables from the vessel held by DataManager. Each button
 * deletes that vessel's rows in one table and inserts them again. The label to its right changes
 * from "0" to "Ok" when the handler returns, though some handlers leave "0" after an error.
 */
public class OptimumDBupload extends ViewPart {

	/**
	 * Builds no widgets; the workbench calls createPartControl later, and that is where the fields
	 * below get their values.
	 */
	public OptimumDBupload() {
	}
	
	public static final String ID = "com.evratia.client.define.view.file.OptimumDBupload";

	/**
	 * Status labels, one per button, placed at x=170 on the same y as their button; handlers write
	 * "Ok" or "0" into them.
	 */
	private Label lblHatch;
	private Label lblHcover;
	private Label lblBay;
	private Label lblStack;
	private Label lblSCapa;
	private Label lblSClear;
	private Label lblHold;
	private Label lblSStack;
	private Label lblTier;
	private Label lblIMDG;
	
	/**
	 * Vessel code read once in createPartControl; every delete and insert is keyed by it.
	 */
	private String	Vslcd;
	/**
	 * Filled only by hatchInformation, one [hatch, bay] pair per bay; no other method reads it.
	 */
	private String[][] iHatch;
	/**
	 * Threshold for hatch numbers: hatch numbers above it are written one higher in the hatch and
	 * hatch cover tables, and bayInformation compares hatch indexes against it.
	 */
	private int iBridge;
	/**
	 * Bay count taken when the view opens; the loops use it as the bay bound even if myVessel is
	 * later reloaded.
	 */
	private int bayCount;
	/**
	 * Null until createActions runs; every handler formats numbers through it.
	 */
	private TDecimalFormat df;
	/**
	 * Vessel every handler reads; set in createPartControl and replaced only by imdgRestrict.
	 */
	private Vessel myVessel;
	/**
	 * One DAO instance is shared by all handlers for deletes and inserts.
	 */
	OptiDao oDo = new OptiDao();
	
	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
	
		// Read once when the view is built; later changes to DataManager are seen only after
		// imdgRestrict reloads this field.
		myVessel = DataManager.getMyVessel();
		this.Vslcd = myVessel.getVesselCode();
		this.bayCount = myVessel.getBayList().size();
		// Bridge position plus the hatch number of the first bay. Example: bridge position 6 and
		// first hatch "1" give 7. A non-numeric hatch number throws here, and the view part is not
		// created.
		this.iBridge = myVessel.getDVesselDTO().getBridgePos() + Integer.parseInt(myVessel.getBay(0).getHatchNo());
				
		// No layout is set, so every control relies on its absolute setBounds values.
		Composite container = new Composite(parent, SWT.NONE);
		container.setFont(ResourceFont.NOMAL_NONE);
		container.setBackground(ResourceColor.WHITE);
		
		//Hatch Cover Information
		Button btnHcoverInformation = new Button(container, SWT.NONE);
		// Listeners call their handler directly on the SWT UI thread, so the view does not respond
		// until the database work of that handler ends.
		btnHcoverInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				hatchCoverInformation();
			}
		});
		btnHcoverInformation.setFont(ResourceFont.NOMAL_NONE);
		btnHcoverInformation.setBounds(10, 38, 154, 21);
		btnHcoverInformation.setText("HCover Information");
		
		
		//Bay Information
		Button btnBayInformation = new Button(container, SWT.NONE);
		btnBayInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bayInformation();
			}
		});
		btnBayInformation.setFont(ResourceFont.NOMAL_NONE);
		btnBayInformation.setBounds(10, 66, 154, 21);
		btnBayInformation.setText("Bay Information");
		
		Button btnStackInformation = new Button(container, SWT.NONE);
		btnStackInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				stackInformation();
			}
		});
		btnStackInformation.setFont(ResourceFont.NOMAL_NONE);
		btnStackInformation.setBounds(10, 94, 154, 21);
		btnStackInformation.setText("Stack Information");
				
		//Stack Capacity
		Button btnStackCapacity = new Button(container, SWT.NONE);
		btnStackCapacity.setFont(ResourceFont.NOMAL_NONE);
		btnStackCapacity.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				stackCapacity();
			}
		});
		btnStackCapacity.setBounds(10, 122, 154, 21);
		btnStackCapacity.setText("Stack Capacity");
				
		// Stack Clearance
		Button btnStackClearance = new Button(container, SWT.NONE);
		btnStackClearance.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				stackClearance();
			}
		});
		btnStackClearance.setFont(ResourceFont.NOMAL_NONE);
		btnStackClearance.setBounds(10, 149, 154, 21);
		btnStackClearance.setText("Stack Clearance");
				
		//Hold Infomation
		Button btnHoldInformation = new Button(container, SWT.NONE);
		btnHoldInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				holdInformation();
			}
		});
		btnHoldInformation.setFont(ResourceFont.NOMAL_NONE);
		btnHoldInformation.setBounds(10, 177, 154, 21);
		btnHoldInformation.setText("Hold Information");
				
		//SStack Information
		Button btnSstackInformation = new Button(container, SWT.NONE);
		btnSstackInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sStackInformation();
			}
		});
		btnSstackInformation.setFont(ResourceFont.NOMAL_NONE);
		btnSstackInformation.setBounds(10, 205, 154, 21);
		btnSstackInformation.setText("SStack Information");
				
		//Tier Information
		Button btnTierInformation = new Button(container, SWT.NONE);
		btnTierInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tierInformation();
			}
		});
		btnTierInformation.setFont(ResourceFont.NOMAL_NONE);
		btnTierInformation.setBounds(10, 233, 154, 21);
		btnTierInformation.setText("Tier Information");
				
		// Every label starts as "0"; createActions sets "0" again on all ten.
		lblHatch = new Label(container, SWT.NONE);
		lblHatch.setAlignment(SWT.RIGHT);
		lblHatch.setFont(ResourceFont.NOMAL_NONE_13);
		lblHatch.setBounds(170, 11, 61, 21);
		lblHatch.setText("0");
		
		// Created after the other buttons but positioned on the top row at y=11, beside lblHatch.
		Button btnHatchInformation = new Button(container, SWT.NONE);
		btnHatchInformation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				hatchInformation();
			}
		});
		btnHatchInformation.setFont(ResourceFont.NOMAL_NONE);
		btnHatchInformation.setBounds(10, 11, 154, 21);
		btnHatchInformation.setText("Hatch Information");
		
		lblHcover = new Label(container, SWT.NONE);
		lblHcover.setText("0");
		lblHcover.setFont(ResourceFont.NOMAL_NONE_13);
		lblHcover.setAlignment(SWT.RIGHT);
		lblHcover.setBounds(170, 38, 61, 21);
		
		lblBay = new Label(container, SWT.NONE);
		lblBay.setText("0");
		lblBay.setFont(ResourceFont.NOMAL_NONE_13);
		lblBay.setAlignment(SWT.RIGHT);
		lblBay.setBounds(170, 66, 61, 21);
		
		lblStack = new Label(container, SWT.NONE);
		lblStack.setText("0");
		lblStack.setFont(ResourceFont.NOMAL_NONE_13);
		lblStack.setAlignment(SWT.RIGHT);
		lblStack.setBounds(170, 94, 61, 21);
		
		lblSCapa = new Label(container, SWT.NONE);
		lblSCapa.setText("0");
		lblSCapa.setFont(ResourceFont.NOMAL_NONE_13);
		lblSCapa.setAlignment(SWT.RIGHT);
		lblSCapa.setBounds(170, 122, 61, 21);
		
		lblSClear = new Label(container, SWT.NONE);
		lblSClear.setText("0");
		lblSClear.setFont(ResourceFont.NOMAL_NONE_13);
		lblSClear.setAlignment(SWT.RIGHT);
		lblSClear.setBounds(170, 149, 61, 21);
		
		lblHold = new Label(container, SWT.NONE);
		lblHold.setText("0");
		lblHold.setFont(ResourceFont.NOMAL_NONE_13);
		lblHold.setAlignment(SWT.RIGHT);
		lblHold.setBounds(170, 177, 61, 21);
		
		lblSStack = new Label(container, SWT.NONE);
		lblSStack.setText("0");
		lblSStack.setFont(ResourceFont.NOMAL_NONE_13);
		lblSStack.setAlignment(SWT.RIGHT);
		lblSStack.setBounds(170, 205, 61, 21);
		
		lblTier = new Label(container, SWT.NONE);
		lblTier.setText("0");
		lblTier.setFont(ResourceFont.NOMAL_NONE_13);
		lblTier.setAlignment(SWT.RIGHT);
		lblTier.setBounds(170, 233, 61, 21);
		
		Button btnImdgRestrict = new Button(container, SWT.NONE);
		btnImdgRestrict.setFont(ResourceFont.NOMAL_NONE);
		btnImdgRestrict.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				imdgRestrict();
			}
		});
		btnImdgRestrict.setBounds(10, 260, 154, 21);
		btnImdgRestrict.setText("IMDG Restrict");
		
		lblIMDG = new Label(container, SWT.NONE);
		lblIMDG.setFont(ResourceFont.NOMAL_NONE_13);
		lblIMDG.setAlignment(SWT.RIGHT);
		lblIMDG.setBounds(170, 260, 61, 21);
		lblIMDG.setText("0");
		// Must come after the labels exist, because createActions writes to all ten, and before
		// any click, because it creates df.
		createActions();
		initializeToolBar();
		initializeMenu();
	}

	/**
	 * Builds one [hatch, bay] pair per bay, then deletes the vessel's rows in O_HATCH_INFORMATION
	 * and inserts the whole array in one call.
	 */
	private void hatchInformation() {
				
		// A new array on each click, sized to the bay count read when the view opened.
		iHatch = new String[bayCount][2];
		
		try {
			for (int i = 0; i < bayCount; i++) {
				// Hatch numbers above iBridge are shifted by one. Example: with iBridge 7, hatch
				// "8" is formatted from 9, while hatch "7" stays 7.
				if (Integer.parseInt(myVessel.getBay(i).getHatchNo()) > iBridge) {
					iHatch[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getHatchNo()) + 1);
					iHatch[i][1] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
				} else {
					iHatch[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getHatchNo()));
					iHatch[i][1] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
				}
	
			}
			// Delete record in O_HATCH_INFORMATION
			oDo.deleteTableRecord("O_HATCH_INFORMATION", Vslcd);

			// The delete above runs only after every bay's numbers parsed, so a parse failure
			// leaves the existing rows as they were.
			oDo.insertHatchInfo(Vslcd, iHatch);
		} catch (Exception ex) {
			// The exception message is read and dropped. The label is reset to 0 and not set to Ok.
			ex.getMessage();
			lblHatch.setText("0");
			return;
		}
		
		// Indicate records inserted into O_HATCH_INFORMATION
		lblHatch.setText("Ok");
	}
	
	/**
	 * Finds, for hatch cover segment xCnt (1-based), the deck and hold row index ranges to use for
	 * the hatch that starts at bay rBay. Returns [deck start, deck end, hold start, hold end, next
	 * bay index]. hatchCoverInformation uses the ranges and resumes its bay loop at the fifth
	 * value.
	 */
	private int[] StarttoEnd(int rBay, int xCnt) {		
		int[] aSE = new int[5];
		int xSRow = 0, xSRow1 = 0, maxBay = 0, maxBay1 = 0;
		int iHC =Integer.parseInt(myVessel.getBay(rBay).getHatchNo());
		// The search window holds at most four bays. Example: rBay 2 and bayCount 10 give xEnd 6,
		// so bays 2 to 5 are checked; with bayCount 4, only bays 2 and 3.
		int xEnd = Math.min(rBay + 4, bayCount);
		aSE[4] = xEnd;
		for (int idx = rBay; idx < xEnd; idx++) {
			if(Integer.parseInt(myVessel.getBay(idx).getHatchNo()) == iHC){	
				// getShiftStartDeck()[xCnt - 1] is a row position for this segment; the deck row
				// stored there, parsed as a number, decides which bay supplies the range. The bay
				// with the largest value wins, and a later bay with an equal value does not
				// replace it because the test is strict. Null entries are skipped.
				if(myVessel.getBay(idx).getDeckRows()[myVessel.getBay(idx).getShiftStartDeck()[xCnt - 1]] != null){
					if (xSRow < Integer.parseInt(myVessel.getBay(idx).getDeckRows()[myVessel.getBay(idx).getShiftStartDeck()[xCnt - 1]])) {
						xSRow = Integer.parseInt(myVessel.getBay(idx).getDeckRows()[myVessel.getBay(idx).getShiftStartDeck()[xCnt - 1]]);
					maxBay = idx;
					}
				}
				// Same choice for the hold, made separately, so deck and hold ranges can come from
				// different bays of the hatch.
				if(myVessel.getBay(idx).getHoldRows()[myVessel.getBay(idx).getShiftStartHold()[xCnt - 1]] != null){
					if (xSRow1 < Integer.parseInt(myVessel.getBay(idx).getHoldRows()[myVessel.getBay(idx).getShiftStartHold()[xCnt - 1]])) {
						xSRow1 = Integer.parseInt(myVessel.getBay(idx).getHoldRows()[myVessel.getBay(idx).getShiftStartHold()[xCnt - 1]]);	
						maxBay1 = idx;
					}
				}
			} else {
				// The first bay in the window that has another hatch number ends the search. The
				// caller resumes its bay loop at that index.
				aSE[4] = idx;
				break;
			}
		}
		// The start and end positions are taken from the winning bays at the same segment index
		// xCnt - 1.
		aSE[0] = myVessel.getBay(maxBay).getShiftStartDeck()[xCnt - 1];
		aSE[1] = myVessel.getBay(maxBay).getShiftEndDeck()[xCnt - 1];
		aSE[2] = myVessel.getBay(maxBay1).getShiftStartHold()[xCnt - 1];
		aSE[3] = myVessel.getBay(maxBay1).getShiftEndHold()[xCnt - 1];
		return aSE;
	}
	
	/**
	 * Deletes the vessel's O_HCOVER_INFORMATION rows first, then inserts one row per covered deck
	 * ("ON") or hold ("UN") row, labelled by cover piece. The labels depend on the bay's hatch
	 * cover count.
	 */
	private void hatchCoverInformation() {
		
		int Hidx = 99;
		int[] xSEnd = new int[5];
		
		try {			
			// Delete table O_HCOVER_INFORMATION
			oDo.deleteTableRecord("O_HCOVER_INFORMATION", Vslcd);
			
			for (int i = 0; i < bayCount; i++) {
				// Read before the switch so that every case uses the raw hatch number; each case
				// adds one itself when it is above iBridge.
				Hidx = Integer.parseInt(myVessel.getBay(i).getHatchNo());
				// Counts other than 0 to 4 match no case: nothing is inserted for that bay and i
				// is not moved forward.
				switch (myVessel.getBay(i).getHatchCoverCnt()) {
					case 0:
						if (Hidx > iBridge){
							Hidx++;
						}
						// A count of 0 writes every non-empty deck row of this bay as one "C1"
						// piece, writes no hold rows and does not skip the following bays.
						for (int j = 0; j < myVessel.getBay(i).getDeckRows().length; j++){						
							if (!NullChecker.isNullOrEmpty(myVessel.getBay(i).getDeckRows()[j])) {
								oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
							}
						}			
						break;
					case 1:
						// One cover piece "C1" spans the hatch. The deck and hold ranges come from
						// segment 1 of the bay StarttoEnd picks.
						xSEnd = StarttoEnd(i, 1);
						if (Hidx > iBridge) {
							Hidx++;
						}
						// Row numbers are read from bay i's arrays at the chosen positions, even
						// when the range came from another bay of the hatch. A null entry in the
						// range makes parseInt throw NumberFormatException, and the catch sets the
						// label to "0".
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						// Lets the loop's i++ land on the first bay of the next hatch. Example:
						// xSEnd[4] = 6 sets i to 5, and the next iteration handles bay 6, so bays
						// already covered by this hatch are not written twice.
						i = xSEnd[4] - 1;
						break;
					case 2:
						// Two pieces: segment 1 is written as "P1" and segment 2 as "S1", each
						// with its own StarttoEnd call.
						xSEnd = StarttoEnd(i, 1);
						if (Hidx > iBridge) {
							Hidx++;
						}						
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						// Called again with segment 2 so the "S1" ranges come from that segment's
						// start and end positions. Its xSEnd[4] matches the first call's because
						// it depends only on the hatch numbers.
						xSEnd = StarttoEnd(i, 2);						
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						i = xSEnd[4] - 1;
						break;
					case 3:
						// Three pieces: segments 1, 2 and 3 are written as "P1", "C1" and "S1".
						xSEnd = StarttoEnd(i, 1);
						if (Hidx > iBridge){
							Hidx++;
						}
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}						
						xSEnd = StarttoEnd(i, 2);
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}						
						xSEnd = StarttoEnd(i, 3);
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						i = xSEnd[4] - 1;
						break;
					case 4:
						// Four pieces: segments 1 to 4 are written as "P1", "C1", "C2" and "S1".
						xSEnd = StarttoEnd(i, 1);
						if (Hidx > iBridge) {
							Hidx++;
						}

						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "P1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						
						xSEnd = StarttoEnd(i, 2);
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						xSEnd = StarttoEnd(i, 3);
										
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C2", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "C2", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						xSEnd = StarttoEnd(i, 4);
						for (int j = xSEnd[0]; j <= xSEnd[1]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "ON", df.format(Integer.parseInt(myVessel.getBay(i).getDeckRows()[j])));
						}
						for (int j = xSEnd[2]; j <= xSEnd[3]; j++){
							oDo.insertHcoverInfo(Vslcd, df.format(Hidx), "S1", "UN", df.format(Integer.parseInt(myVessel.getBay(i).getHoldRows()[j])));
						}
						
						// Last case, so no break is needed; i jumps past this hatch as in the
						// other cases.
						i = xSEnd[4] - 1;
				}/////////End switch
			}	////////End for loop	
		} catch (Exception ex) {
			ex.getMessage();
			lblHcover.setText("0");
			return;
		}
		
		// Indicate records inserted into O_HCOVER_INFORMATION
		lblHcover.setText("Ok");
	}

	/**
	 * Classifies each bay as "FBAY", "CBAY" or "ABAY" by comparing its hatch index with its
	 * neighbours'. The whole array is built before the table is touched.
	 */
	private void bayInformation() {
				
		String[][] oBinfo = new String[bayCount][2];
		
		int xHcnt;
		
		try {
			for (int i = 0; i < bayCount; i++) {
				// Uses the hatch index, not the hatch number that the other handlers parse.
				xHcnt = myVessel.getBay(i).getHatchIdx();
	
				// The first bay has no previous neighbour: it is "FBAY" when the next bay shares
				// its hatch index; otherwise it falls to the lone-bay rule.
				if (i == 0) {
					if (xHcnt == myVessel.getBay(i + 1).getHatchIdx()) {
						oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
						oBinfo[i][1] = "FBAY";
					} else {
						if (myVessel.getBay(i).getBaySize().equals("20")) {
							if (xHcnt < iBridge) {
								oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
								oBinfo[i][1] = "FBAY";
							} else {
								oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
								oBinfo[i][1] = "ABAY";
							}
						} else {
							oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
							oBinfo[i][1] = "CBAY";
						}
					}
				} else if (i == bayCount - 1) {
					// The last bay has no next neighbour: it is "ABAY" when the previous bay
					// shares its hatch index; otherwise it falls to the lone-bay rule.
					if (xHcnt == myVessel.getBay(i - 1).getHatchIdx()) {
						oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
						oBinfo[i][1] = "ABAY";
					} else {
						if (myVessel.getBay(i).getBaySize().equals("20")) {
							if (xHcnt < iBridge) {
								oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
								oBinfo[i][1] = "FBAY";
							} else {
								oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
								oBinfo[i][1] = "ABAY";
							}
						} else {
							oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
							oBinfo[i][1] = "CBAY";
						}
					}
				} else if (xHcnt == myVessel.getBay(i - 1).getHatchIdx()
						&& xHcnt == myVessel.getBay(i + 1).getHatchIdx()) {
					// Same hatch index on both sides. Example: indexes 3, 3, 3 classify as FBAY,
					// CBAY, ABAY in that order.
					oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
					oBinfo[i][1] = "CBAY";
				} else if (xHcnt == myVessel.getBay(i - 1).getHatchIdx()
						&& xHcnt != myVessel.getBay(i + 1).getHatchIdx()) {
					oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
					oBinfo[i][1] = "ABAY";
				} else if (xHcnt != myVessel.getBay(i - 1).getHatchIdx()
						&& xHcnt == myVessel.getBay(i + 1).getHatchIdx()) {
					oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
					oBinfo[i][1] = "FBAY";
				} else {
					// Lone bay in its hatch: a bay of size "20" is "FBAY" when its hatch index is
					// below iBridge and "ABAY" otherwise; any other size is "CBAY". Example: index
					// 4, size "20", iBridge 7 gives FBAY.
					if (myVessel.getBay(i).getBaySize().equals("20")) {
						if (xHcnt < iBridge) {
							oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
							oBinfo[i][1] = "FBAY";
						} else {
							oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
							oBinfo[i][1] = "ABAY";
						}
					} else {
						oBinfo[i][0] = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
						oBinfo[i][1] = "CBAY";
					}
				}			
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblBay.setText("0");
			return;
		}
		
		// These calls run only when every bay was classified.
		oDo.deleteTableRecord("O_BAY_INFORMATION", Vslcd);
		// Neither call is inside the try, so an exception from the DAO leaves the method with the
		// label unchanged.
		oDo.insertBayInfo(Vslcd, oBinfo);
		lblBay.setText("Ok");
	}

	/**
	 * Deletes the vessel's O_STACK_INFORMATION rows first. Then, for every deck row and every hold
	 * row with a row number, it writes the stack codes that match the highest slot type found
	 * among that row's cells.
	 */
	private void stackInformation() {
		
		String xRow = "";
		int xStype = 0;
		List Rlist = null;
		Row arrRow = null;
		
		try {			
			// Delete table O_STACK_INFORMATION
			oDo.deleteTableRecord("O_STACK_INFORMATION", Vslcd);
			for (int i = 0; i < bayCount; i++) {		
				// The row list is fetched again on each pass; only element j of it is used.
				for (int j = 0; j < myVessel.getBay(i).getDeckRowList().size(); j++) {			
					Rlist = myVessel.getBay(i).getDeckRowList();
					arrRow = (Row) Rlist.get(j);
					if (!NullChecker.isNullOrEmpty(arrRow.getRowNo())) {
						xRow = arrRow.getRowNo();
						// Zero means no cell of this row had a positive slot type, and such rows
						// get no stack rows.
						xStype = getMaxCelltype("D", i, Integer.parseInt(xRow));
						if (xStype > 0) {
							cellTypeByStack("ON", myVessel.getBay(i).getBayNo(), myVessel.getBay(i).getBaySize(), xRow, xStype);
						}
					}
				}
				Rlist = null;
				arrRow = null;
				// Same pass over the hold, with "H" cells and "UN" rows.
				for (int j = 0; j < myVessel.getBay(i).getHoldRowList().size(); j++) {				
					Rlist = myVessel.getBay(i).getHoldRowList();
					arrRow = (Row) Rlist.get(j);
					if (!NullChecker.isNullOrEmpty(arrRow.getRowNo())) {
						xRow = arrRow.getRowNo();
						xStype = getMaxCelltype("H", i, Integer.parseInt(xRow));
						if (xStype > 0) {
							cellTypeByStack("UN", myVessel.getBay(i).getBayNo(), myVessel.getBay(i).getBaySize(), xRow, xStype);
						}
					}
				}									
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblStack.setText("0");
			return;
		}		
		// Indicate stack information inserted
		lblStack.setText("Ok");
	}
	/**
	 * @category Stack Information - Collect maximum cell slot type of a row
	 * @param rDH
	 * @param rBay
	 * @param rowno
	 * @return maxType
	 */
	private int getMaxCelltype(String rDH, int rBay, int rowno) {
		int maxType = 0;
		int xCnt = 0;
		List xCell = null;		
		// Cells of one row are expected next to each other: the scan stops at the first cell of
		// another row, but only after the maximum has risen at least once. Example: a row whose
		// cells have slot types "1", "3", "1" returns 3.
		if (rDH.equals("D")) {
			xCell = myVessel.getBay(rBay).getDeckCellList();			
			for (int i = 0; i < myVessel.getBay(rBay).getDeckCellList().size(); i++) {
				Cell DC = (Cell) xCell.get(i);
				if (!DC.getCellId().isEmpty()) {
					// Characters 2–3 of the cell id are read as the row number; an id shorter than
					// 4 characters throws StringIndexOutOfBoundsException.
					if (rowno == Integer.parseInt(DC.getCellId().substring(2, 4))) {
						if (maxType < Integer.parseInt(DC.getSlotType())) {
							maxType = Integer.parseInt(DC.getSlotType());
							// Counts increases of the maximum, not cells; while it is 0, cells of
							// other rows do not end the scan.
							xCnt++;
						}
					} else {
						if (xCnt > 0) {
							return maxType;
						}
					}
				}
			}
		} else {
			xCell = myVessel.getBay(rBay).getHoldCellList();
			for (int i = 0; i < myVessel.getBay(rBay).getHoldCellList().size(); i++) {
				Cell HC = (Cell) xCell.get(i);
				if (!HC.getCellId().isEmpty()) {
					if (rowno == Integer.parseInt(HC.getCellId().substring(2, 4))) {
						if (maxType < Integer.parseInt(HC.getSlotType())) {
							maxType = Integer.parseInt(HC.getSlotType());
							xCnt++;
						}
					} else {
						if (xCnt > 0) {
							// break here has the same effect as the return in the deck branch,
							// since maxType is returned right after the loop.
							break;
						}
					}
				}
			}
		}
		return maxType;
	}

	/**
	 * @category Stack Information - Free Stack, Reefer Stack, Hatch Cover Stack
	 * @param rDH
	 * @param rBay
	 * @param rBSize
	 * @param rRow
	 * @param rCtype
	 */
	private void cellTypeByStack(String rDH, String rBay, String rBSize, String rRow, int rCtype) {
		// Maps a slot type to stack codes: 1 gives dry codes, 3 adds the "R" codes, and 4 and 6
		// add the "7" codes. A bay of size "20" gets "D2"/"R2" for types 1 and 3 and nothing for
		// types 4 and 6. Types not listed insert nothing.
		switch (rCtype) {
		case 1:
			if (rBSize.equals("20")) {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D2");
			} else {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D5");
			}
			break;
			
		case 3:
			if (rBSize.equals("20")) {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D2");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R2");
			} else {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D5");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R5");
			}
			break;
			
		case 4:
			if (!rBSize.equals("20")) {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D5");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D7");
			}
			break;
			
		case 6:
			if (!rBSize.equals("20")) {
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D5");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "D7");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R4");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R5");
				oDo.insertStackInfo(Vslcd, rDH, df.format(Integer.parseInt(rBay)), df.format(Integer.parseInt(rRow)), "R7");
			}
			break;
		}
	}
	
	/**
	 * Deletes the vessel's O_STACK_CAPACITY rows first, then writes one row per deck or hold row
	 * that has weight and at least one cell. Each row carries the cell count, the hatch cover and
	 * reefer capacities, a remark flag, weight/10 and a hatch type flag.
	 */
	private void stackCapacity() {
		
		List xDList = null;
		List xHList = null;
		int xCapa = 0, xRFcapa = 0, xHCcapa = 0, xWT = 0;
		Row xRow = null;
		String xEX = "", xNC = "", xRowno = "", xBayno = "";
		
		try {
			// Delete table O_STACK_CAPACITY
			oDo.deleteTableRecord("O_STACK_CAPACITY", Vslcd);

			for (int i = 0; i < bayCount; i++) {				
				for (int j = 0; j < myVessel.getBay(i).getDeckRowList().size(); j++) {
					xDList = myVessel.getBay(i).getDeckRowList();
					xRow = (Row) xDList.get(j);

					// Rows with weight 0 are skipped; a weight that is not a number throws, and
					// the label becomes "0".
					if (Integer.parseInt(xRow.getWeight()) > 0) {
						xBayno = df.format(Integer.parseInt(xRow.getBayNo()));
						xRowno = df.format(Integer.parseInt(xRow.getRowNo()));
						// Three counts for the same row: all cells, reefer cells, and the hatch
						// cover capacity.
						xCapa = maxCapacity("D", i, Integer.parseInt(xRow.getRowNo()));
						xRFcapa = maxCapacity("D", i, Integer.parseInt(xRow.getRowNo()), "R");
						xHCcapa = maxCapacity("D", i, Integer.parseInt(xRow.getRowNo()), "H");
						
						// The hatch cover capacity never exceeds the cell count. Example: 7 cells
						// and a cover value of 8 store 7.
						if (xCapa < xHCcapa) {
							xHCcapa = xCapa;
						}						
						// "Y" unless some cell of the row has slot size "3".
						xEX = exNonCvtCapacity("D", i, Integer.parseInt(xRow.getRowNo()));
						// Integer division drops the last digit. Example: weight "245" stores 24.
						xWT = Integer.parseInt(xRow.getWeight()) / 10;
						// "Y" only for bays whose hatch type is "X"; otherwise an empty string.
						if (myVessel.getBay(i).getHatchType().equals("X")) {
							xNC = "Y";
						} else {
							xNC = "";
						}
						// A row whose id matches no cell counts 0 and is not written.
						if (xCapa > 0) {
							oDo.insertStackCapacity(Vslcd, "ON", xBayno, xRowno, xCapa, xHCcapa, xRFcapa, xEX, xWT, xNC);
						}
					}
				}
				for (int j = 0; j < myVessel.getBay(i).getHoldRowList().size(); j++) {
					xHList = myVessel.getBay(i).getHoldRowList();
					xRow = (Row) xHList.get(j);
					if (Integer.parseInt(xRow.getWeight()) > 0) {
						xBayno = df.format(Integer.parseInt(xRow.getBayNo()));
						xRowno = df.format(Integer.parseInt(xRow.getRowNo()));
						xCapa = maxCapacity("H", i, Integer.parseInt(xRow.getRowNo()));
						xRFcapa = maxCapacity("H", i, Integer.parseInt(xRow.getRowNo()), "R");
						xHCcapa = maxCapacity("H", i, Integer.parseInt(xRow.getRowNo()), "H");
						if (xCapa < xHCcapa) {
							xHCcapa = xCapa;
						}
						xEX = exNonCvtCapacity("H", i, Integer.parseInt(xRow.getRowNo()));
						xWT = Integer.parseInt(xRow.getWeight()) / 10;
						if (myVessel.getBay(i).getHatchType().equals("X")) {
							xNC = "Y";
						} else {
							xNC = "";
						}
						if (xCapa > 0) {
							oDo.insertStackCapacity(Vslcd, "UN", xBayno, xRowno, xCapa, xHCcapa, xRFcapa, xEX, xWT, xNC);
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblSCapa.setText("0");
			return;
		}
		// Indicate stack capacity inserted
		lblSCapa.setText("Ok");
	}
	
	/**
	 * @category Stack Capacity - Collect MAX Stack Capacity
	 * @param rDH
	 * @param rBay
	 * @param rRow
	 * @return rCapa
	 */
	private int maxCapacity(String rDH, int rBay, int rRow) {
		
		// Counts the cells whose id carries row rRow, stopping at the first cell of another row
		// once one was counted. Example: five cells of row 4 in a row, then one of row 6, give 5.
		// A row with no cells scans the whole list and gives 0.
		int rCapa = 0;
		List xList = null;
		Cell xCell = null;
		
		if (rDH.equals("D")) {
			for (int t = 0; t < myVessel.getBay(rBay).getDeckCellList().size(); t++) {
				xList = myVessel.getBay(rBay).getDeckCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						rCapa++;
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (rCapa > 0) {
								return rCapa;
							}
						}
					}
				}
			}
		} else {
			for (int t = 0; t < myVessel.getBay(rBay).getHoldCellList().size(); t++) {
				xList = myVessel.getBay(rBay).getHoldCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						rCapa++;
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (rCapa > 0) {
								break;
							}
						}
					}
				}
			}
		}		
		return rCapa;
	}
	
	/**
	 * @category Stack Capacity - Collecting Reefer ("R") or Hatch Cover Maximum Stack
	 * @param rDH
	 * @param rBay
	 * @param rRow
	 * @param rRH
	 * @return rCapa
	 */
	private int maxCapacity(String rDH, int rBay, int rRow, String rRH) {
		
		int rCapa = 0;
		List xList = null;
		Cell xCell = null;
		
		// "R" counts reefer cells; any other rRH value gives the hatch cover capacity.
		if (rDH.equals("D")) {
			if (rRH.equals("R")) {
				for (int t = 0; t < myVessel.getBay(rBay).getDeckCellList().size(); t++) {
					xList = myVessel.getBay(rBay).getDeckCellList();
					xCell = (Cell) xList.get(t);
					if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
						if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							// Only slot types "3" and "6" count as reefer. The scan stops at
							// another row only after one reefer cell was found; otherwise it
							// continues to the end of the list without counting more.
							if (xCell.getSlotType().equals("3") || xCell.getSlotType().equals("6")) {
								rCapa++;
							}
						} else {
							if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
								if (rCapa > 0) {
									return rCapa;
								}
							}
						}
					}
				}
			} else{
				// On deck, the hatch cover capacity is the full cell count for bays of size "40"
				// and 0 for every other size.
				if (myVessel.getBay(rBay).getBaySize().equals("40")) {
					rCapa = maxCapacity("D", rBay, rRow);
				} else {
					rCapa = 0;
				}
			}
		} else {
			if (rRH.equals("R")) {
				for (int t = 0; t < myVessel.getBay(rBay).getHoldCellList().size(); t++) {
					xList = myVessel.getBay(rBay).getHoldCellList();
					xCell = (Cell) xList.get(t);
					if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
						if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (xCell.getSlotType().equals("3") || xCell.getSlotType().equals("6")) {
								rCapa++;
							}
						} else {
							if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
								if (rCapa > 0) {
									return rCapa;
								}
							}
						}
					}
				}
			} else {
				// In the hold, the clearance is divided by 30.3 and truncated, and the array is
				// indexed by the row number itself. Example: a clearance of 250 gives 8.25, stored
				// as 8.
				rCapa = (int)(myVessel.getBay(rBay).getHatchCoverClr()[rRow] / 30.3f);
			}
		}		
		return rCapa;
	}
	
	/**
	 * @category Stack Capacity - Remarks data
	 * @param rDH
	 * @param rBay
	 * @param rRow
	 * @return rData
	 */
	private String exNonCvtCapacity(String rDH, int rBay, int rRow) {
		
		// Scans the row's cells for one with slot size "3" and returns "" if it finds one,
		// otherwise "Y". A row with no cells therefore returns "Y".
		String rData = "";
		List xList = null;
		Cell xCell = null;
		boolean xEx = false;
		
		if (rDH.equals("D")) {
			for (int t = 0; t < myVessel.getBay(rBay).getDeckCellList().size(); t++) {
				xList = myVessel.getBay(rBay).getDeckCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						// The first matching cell ends the scan.
						if (xCell.getCellSlotSize().equals("3")) {
							xEx = true;
							break;
						}
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (xEx) {
								break;
							}
						}
					}
				}
			}
		} else {
			
			for (int t = 0; t < myVessel.getBay(rBay).getHoldCellList().size(); t++) {
				xList = myVessel.getBay(rBay).getHoldCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						if (xCell.getCellSlotSize().equals("3")) {
							xEx = true;
							break;
						}
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (xEx){
								break;
							}
						}
					}
				}
			}
		}
		
		if (xEx) {
			rData = "";
		} else {
			rData = "Y";
		}	
		return rData;
	}
	
	/**
	 * @category - Stack Special Stack - Collecting Maximum rows for low and high of the stack with size [20-40-L]
	 * @param rDH
	 * @param rBay
	 * @param rRow
	 * @return rLoHi
	 */
	private int[] lowHighCapacity(String rDH, int rBay, int rRow) {
		
		// For one row, returns tier distances as [dry low, dry high, reefer low, reefer high, "7"
		// low, "7" high]. Slot types "1", "3", "4" and "6" feed the dry pair; "3" and "6" feed the
		// reefer pair; "4" and "6" feed the "7" pair. Other types are ignored.
		List xList = null;
		Cell xCell = null;
		int[] rLoHi = new int[6];
		int xDTier = 0, xCntDL = 0, xCntDH = 0, xCntRL = 0, xCntRH = 0, xCnt7L = 0, xCnt7H = 0;
		int xIni = 0, xIniR = 0, xIni7 = 0;
		
		if (rDH.equals("D")) {
			for (int t = 0; t < myVessel.getBay(rBay).getDeckCellList().size(); t++) {
				// Distances are measured from the deck tier count, recomputed for each cell.
				xDTier = myVessel.getBay(rBay).getDeckTierList().size();
				xList = myVessel.getBay(rBay).getDeckCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						// On deck, the first matching cell sets the high value and each later one
						// overwrites the low value, so low comes from the last cell. Example: 6
						// deck tiers and cells at tierIdx 1, 2, 3 give high 5 and low 3. With a
						// single matching cell, low stays 0.
						if (xCell.getSlotType().equals("1")) {
							if (xIni <= 0) {
								xCntDH = xDTier - xCell.tierIdx;
								xIni++;
							} else {
								xCntDL = xDTier - xCell.tierIdx;
							}
						} else if (xCell.getSlotType().equals("3")) {
							if (xIni <= 0) {
								xCntDH = xDTier - xCell.tierIdx;
								xIni++;
							} else {
								xCntDL = xDTier - xCell.tierIdx;

							}
							if (xIniR <= 0) {
								xCntRH = xDTier - xCell.tierIdx;
								xIniR++;
							} else {
								xCntRL = xDTier - xCell.tierIdx;
							}
						} else if (xCell.getSlotType().equals("4")) {
							if (xIni <= 0) {
								xCntDH = xDTier - xCell.tierIdx;
								xIni++;
							} else {
								xCntDL = xDTier - xCell.tierIdx;
							}
							if (xIni7 <= 0) {
								xCnt7H = xDTier - xCell.tierIdx;
								xIni7++;
							} else {
								xCnt7L = xDTier - xCell.tierIdx;
							}
						} else if (xCell.getSlotType().equals("6")) {

							if (xIni <= 0) {

								xCntDH = xDTier - xCell.tierIdx;
								xIni++;
							} else {
								xCntDL = xDTier - xCell.tierIdx;

							}
							if (xIniR <= 0) {
								xCntRH = xDTier - xCell.tierIdx;
								xIniR++;
							} else {
								xCntRL = xDTier - xCell.tierIdx;
							}

							if (xIni7 <= 0) {
								xCnt7H = xDTier - xCell.tierIdx;
								xIni7++;
							} else {
								xCnt7L = xDTier - xCell.tierIdx;
							}
						}
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							// Stops at the first cell of another row once any pair was started;
							// resetting the flags here has no effect after the break.
							if (xIni > 0 || xIniR > 0 || xIni7 > 0) {
								xIni = 0;
								xIniR = 0;
								xIni7 = 0;
								break;
							}
						}
					}
				}
			}
		} else {

			for (int t = 0; t < myVessel.getBay(rBay).getHoldCellList().size(); t++) {
				// Hold tiers start one position below the deck tier count
				xDTier = myVessel.getBay(rBay).getDeckTierList().size() - 1;
				xList = myVessel.getBay(rBay).getHoldCellList();
				xCell = (Cell) xList.get(t);
				if (!NullChecker.isNullOrEmpty(xCell.getCellId())) {
					if (rRow == Integer.parseInt(xCell.getCellId().substring(2, 4))) {
						if (xCell.getSlotType().equals("1")) {
							if (xIni <= 0) {
								// The hold reverses the roles: the first matching cell sets low
								// and later cells overwrite high, measured upward from xDTier.
								// Example: 6 deck tiers (xDTier 5) and cells at tierIdx 6, 7, 8
								// give low 1 and high 3.
								xCntDL = xCell.tierIdx - xDTier;
								xIni++;
							} else {
								xCntDH = xCell.tierIdx - xDTier;
							}
						} else if (xCell.getSlotType().equals("3")) {
							if (xIni <= 0) {
								xCntDL = xCell.tierIdx - xDTier;
								xIni++;
							} else {
								xCntDH = xCell.tierIdx - xDTier;

							}
							if (xIniR <= 0) {
								xCntRL = xCell.tierIdx - xDTier;
								xIniR++;
							} else {
								xCntRH = xCell.tierIdx - xDTier;
							}
						} else if (xCell.getSlotType().equals("4")) {
							if (xIni <= 0) {
								xCntDL = xCell.tierIdx - xDTier;
								xIni++;
							} else {
								xCntDH = xCell.tierIdx - xDTier;
							}
							if (xIni7 <= 0) {
								xCnt7L = xCell.tierIdx - xDTier;
								xIni7++;
							} else {
								xCnt7H = xCell.tierIdx - xDTier;
							}
						} else if (xCell.getSlotType().equals("6")) {

							if (xIni <= 0) {

								xCntDL = xCell.tierIdx - xDTier;
								xIni++;
							} else {
								xCntDH = xCell.tierIdx - xDTier;

							}
							if (xIniR <= 0) {
								xCntRL = xCell.tierIdx - xDTier;
								xIniR++;
							} else {
								xCntRH = xCell.tierIdx - xDTier;
							}

							if (xIni7 <= 0) {
								xCnt7L = xCell.tierIdx - xDTier;
								xIni7++;
							} else {
								xCnt7H = xCell.tierIdx - xDTier;
							}
						}
					} else {
						if (rRow != Integer.parseInt(xCell.getCellId().substring(2, 4))) {
							if (xIni > 0 || xIniR > 0 || xIni7 > 0) {
								xIni = 0;
								xIniR = 0;
								xIni7 = 0;
								break;
							}
						}
					}
				}
			}
		}

		// Pairs that no cell touched stay 0; sStackInformation reads a low value of 0 as the pair
		// being absent.
		rLoHi[0] = xCntDL;
		rLoHi[1] = xCntDH;
		rLoHi[2] = xCntRL;
		rLoHi[3] = xCntRH;
		rLoHi[4] = xCnt7L;
		rLoHi[5] = xCnt7H;
		return rLoHi;
	}
	
	/**
	 * @category Hold Information - Collect Hold data
	 */
	private void holdInformation() {
		// Builds one [hold, hatch] pair per bay, recording the bays where the hold or hatch number
		// changes from the previous bay. Bays repeating both keep a null entry. Example: bays with
		// hold/hatch 1/1, 1/1, 1/2, 2/3 fill entries 0, 2 and 3 and leave entry 1 null.
		int xHdno = 0;
		int xHcno = 0;
		String[][] arrBay = new String[bayCount][2];
		
		try {	
			for (int i = 0; i < bayCount; i++) {
				// The first bay sets the running hold and hatch; only here is a hatch above
				// iBridge raised by one.
				if (i == 0) {
					xHdno = Integer.parseInt(myVessel.getBay(i).getHoldNo());
					xHcno = Integer.parseInt(myVessel.getBay(i).getHatchNo());
					if (xHcno > iBridge) {
						xHcno++;

					}
					arrBay[i][0] = df.format(xHdno);
					arrBay[i][1] = df.format(xHcno);
				
				} else if (xHdno == Integer.parseInt(myVessel.getBay(i).getHoldNo())
						&& xHcno != Integer.parseInt(myVessel.getBay(i).getHatchNo())) {
					// Same hold, new hatch: the running hatch number becomes this bay's number and
					// is written unchanged.
					xHcno = Integer.parseInt(myVessel.getBay(i).getHatchNo());
					if (xHcno > iBridge) {
						arrBay[i][0] = df.format(xHdno);
						arrBay[i][1] = df.format(xHcno);
					} else {
						arrBay[i][0] = df.format(xHdno);
						arrBay[i][1] = df.format(xHcno);
					}
				} else if (xHdno != Integer.parseInt(myVessel.getBay(i).getHoldNo())) {
					// New hold: both running numbers are taken from this bay.
					xHdno = Integer.parseInt(myVessel.getBay(i).getHoldNo());
					xHcno = Integer.parseInt(myVessel.getBay(i).getHatchNo());
					if (xHcno > iBridge) {
						arrBay[i][0] = df.format(xHdno);
						arrBay[i][1] = df.format(xHcno);
					} else {
						arrBay[i][0] = df.format(xHdno);
						arrBay[i][1] = df.format(xHcno);
					}
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblHold.setText("0");
			return;
		}
		// Runs only when every bay parsed, outside the try, so a DAO exception leaves the method
		// with the label unchanged.
		oDo.deleteTableRecord("O_HOLD_INFORMATION", Vslcd);
		oDo.insertHoldInfo(Vslcd, arrBay);
		
		// Indicate records inserted into O_HOLD_INFORMATION
		lblHold.setText("Ok");
	}

	/**
	 * @category To check stack clearance
	 */
	private void stackClearance() {
		
		// Deletes the vessel's O_STACK_CLEARANCE rows first, then writes one "UN" row per hold row
		// with a row number. Each row carries that row's hatch clearance type and the cell guide
		// clearances on its two sides.
		String xRowno = "";
		String xBayno = "";
		int HClear = 0, PCellClear = 0, SCellClear = 0;		
		List xHold = null;
		Row xRow = null;
		
		try {
			// Delete table O_STACK_CLEARANCE
			oDo.deleteTableRecord("O_STACK_CLEARANCE", Vslcd);

			// Only hold rows are written; deck rows are not read.
			for (int i = 0; i < bayCount; i++) {
				xBayno = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
				xHold = myVessel.getBay(i).getHoldRowList();
				for (int j = 0; j < myVessel.getBay(i).getHoldRowList().size(); j++) {
					
					xRow = (Row) xHold.get(j);
					if (!NullChecker.isNullOrEmpty(xRow.getRowNo())) {
						xRowno = df.format(Integer.parseInt(xRow.getRowNo()));
						// Both clearance arrays are indexed by the row's position j in the hold
						// row list, not by its row number.
						HClear = myVessel.getBay(i).getGHatchClearType()[j];
						PCellClear = myVessel.getBay(i).getCellGuideClr()[j];
						// Reads position j+1, so the cell guide array needs one more entry than
						// the hold row list; a shorter array throws, and the label becomes "0".
						SCellClear = myVessel.getBay(i).getCellGuideClr()[j+1];
						
						oDo.insertStackClear(Vslcd, "UN", xBayno, xRowno, HClear, PCellClear, SCellClear);
					}
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblSClear.setText("0");
			return;
		}
		
		// Indicate records inserted into O_STACK_CLEARANCE
		lblSClear.setText("Ok");
	}
	
	//----- SStack Information
	private void sStackInformation() {
		
		// Deletes the vessel's O_SSTACK_INFORMATION rows first, then writes tier ranges per stack
		// code for each deck and hold row, using lowHighCapacity for the numbers.
		String xRowno = "", xBayno = "", CSize = "";
		int[] rLH = new int[6];	
		List xDeck = null, xHold = null;
		Row xRow = null, xRow1 = null;
		
		try {
			// Delete table O_SSTACK_INFORMATION
			oDo.deleteTableRecord("O_SSTACK_INFORMATION", Vslcd);
			for (int i = 0; i < bayCount; i++) {
				xBayno = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
				CSize = myVessel.getBay(i).getBaySize();
				xDeck = myVessel.getBay(i).getDeckRowList();
				for (int j = 0; j < myVessel.getBay(i).getDeckRowList().size(); j++) {
					xRow1 = (Row) xDeck.get(j);
					if (!NullChecker.isNullOrEmpty(xRow1.getRowNo())) {
						// Low values decide which codes exist, and high values are written beside
						// them. A deck row with only one dry cell has low 0 and gets no rows.
						rLH = lowHighCapacity("D", i, Integer.parseInt(xRow1.getRowNo()));
						xRowno = df.format(Integer.parseInt(xRow1.getRowNo()));
						// Bays of size "20" use only the dry and reefer pairs. The two tests
						// exclude each other, so "D2" is written once.
						if (CSize.equals("20")) {
							if (rLH[0] > 0 && rLH[2] == 0) {
														
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D2", rLH[0], rLH[1]);
							}
							if (rLH[0] > 0 && rLH[2] > 0) {
								
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D2", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R2", rLH[2], rLH[3]);
							}
						} else {
							// The four tests cover each mix of reefer and "7" pairs and exclude
							// each other, so each code is written at most once per row. Rows whose
							// dry low is 0 match none of them.
							if (rLH[0] > 0 && rLH[2] == 0 && rLH[4] == 0) {
								
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D5", rLH[0], rLH[1]);
							}
							if (rLH[0] > 0 && rLH[2] > 0 && rLH[4] == 0) {
								
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R4", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R5", rLH[2], rLH[3]);
							}
							if (rLH[0] > 0 && rLH[2] == 0 && rLH[4] > 0) {
								
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D7", rLH[4], rLH[5]);
							}
							if(rLH[0] > 0 && rLH[2] > 0 && rLH[4] > 0){
								
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R4", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R5", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "D7", rLH[4], rLH[5]);
								oDo.insertSStackInfo(Vslcd, "ON", xBayno, xRowno, "R7", rLH[4], rLH[5]);
							}
						}
					}
				}
				// Harmless, since the hold loop assigns a new array before reading it.
				rLH = null;		
				xHold = myVessel.getBay(i).getHoldRowList();
				for (int j = 0; j < myVessel.getBay(i).getHoldRowList().size(); j++) {				
					xRow = (Row) xHold.get(j);
					if (!NullChecker.isNullOrEmpty(xRow.getRowNo())) {
						// Hold rows follow the same decision table, with hold distances and "UN".
						rLH = lowHighCapacity("H", i, Integer.parseInt(xRow.getRowNo()));
						xRowno = df.format(Integer.parseInt(xRow.getRowNo()));
						if (CSize.equals("20")) {
							if (rLH[0] > 0 && rLH[2] == 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D2", rLH[0], rLH[1]);
							}
							if (rLH[0] > 0 && rLH[2] > 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D2", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R2", rLH[2], rLH[3]);
							}
						} else {
							if (rLH[0] > 0 && rLH[2] == 0 && rLH[4] == 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D5", rLH[0], rLH[1]);
							}
							if (rLH[0] > 0 && rLH[2] > 0 && rLH[4] == 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R4", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R5", rLH[2], rLH[3]);
							}
							if (rLH[0] > 0 && rLH[2] == 0 && rLH[4] > 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D7", rLH[4], rLH[5]);
							}
							if (rLH[0] > 0 && rLH[2] > 0 && rLH[4] > 0) {
								
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D4", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D5", rLH[0], rLH[1]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R4", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R5", rLH[2], rLH[3]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "D7", rLH[4], rLH[5]);
								oDo.insertSStackInfo(Vslcd, "UN", xBayno, xRowno, "R7", rLH[4], rLH[5]);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblSStack.setText("0");
			return;
		}
		
		// Indicate records inserted into O_SSTACK_INFORMATION
		lblSStack.setText("Ok");
	}
	
	/**
	 * @category Tier Information - Find all ON/UN Deck Tier Slots with special stacks
	 */
	private void tierInformation() {
		
		// Deletes the vessel's O_TIER_INFORMATION rows first, then writes stack codes for every
		// deck ("ON") and hold ("UN") cell that has an id.
		String xBayno = "",  xRowno = "", xTierno = "";
		List xList = null, xHlist = null;
		Cell xCell = null;
		
		try {

			// Delete table O_TIER_INFORMATION
			oDo.deleteTableRecord("O_TIER_INFORMATION", Vslcd);
		
			for (int i = 0; i < bayCount; i++) {

				xBayno = df.format(Integer.parseInt(myVessel.getBay(i).getBayNo()));
				xList = myVessel.getBay(i).getDeckCellList();
				// Every cell with an id is passed on; tierSummary decides by slot type which rows
				// it writes.
				for (int t = 0; t < myVessel.getBay(i).getDeckCellList().size(); t++) {
					xCell = (Cell) xList.get(t);
					if (NullChecker.isNullOrEmpty(xCell.getCellId())) {
						continue;
					}
					// Characters 2–3 of the id give the row and 4–5 the tier. Example: an id whose
					// characters 2–5 are "0482" gives row 4 and tier 82, each formatted with df.
					xRowno = df.format(Integer.parseInt(xCell.getCellId().substring(2, 4)));
					xTierno = df.format(Integer.parseInt(xCell.getCellId().substring(4, 6)));
					tierSummary("ON", myVessel.getBay(i).getBaySize(), xCell.getSlotType(), xBayno, xRowno, xTierno);
				}
				
				xHlist = myVessel.getBay(i).getHoldCellList();
			
				for (int t = 0; t < myVessel.getBay(i).getHoldCellList().size(); t++) {
					xCell = (Cell) xHlist.get(t);
					if (NullChecker.isNullOrEmpty(xCell.getCellId())) {
						continue;
					}
					xRowno = df.format(Integer.parseInt(xCell.getCellId().substring(2, 4)));
					xTierno = df.format(Integer.parseInt(xCell.getCellId().substring(4, 6)));

					tierSummary("UN", myVessel.getBay(i).getBaySize(), xCell.getSlotType(), xBayno, xRowno, xTierno);
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			lblTier.setText("0");
			return;
		}
		lblTier.setText("Ok");
	}
	
	/**
	 * @category Tier Information - Insert the stack types of one tier slot by slot type and bay size
	 * @param rDH
	 * @param rSize
	 * @param rSType
	 * @param rBay
	 * @param rRow
	 * @param rTier
	 */
	private void tierSummary(String rDH, String rSize, String rSType, String rBay, String rRow, String rTier) {
		// Same code table as cellTypeByStack, except that types 4 and 6 write their codes for
		// every bay size, "20" included. A slot type that is not a number throws, and
		// tierInformation sets the label to "0"; other numeric types write nothing.
		switch (Integer.parseInt(rSType)) {
		case 1:		
			if (rSize.equals("20")) {
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D2");
			} else {			
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D5");
			}
			break;

		case 3:			
			if (rSize.equals("20")) {
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D2");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R2");
			} else {
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D5");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R5");
			}
			break;

		case 4:
		
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D5");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D7");
			break;
		
		case 6:
		
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D5");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "D7");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R4");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R5");
				oDo.insertTierInfo(Vslcd, rDH, rBay, rRow, rTier, "R7");
			break;
		
		}
	}

	/**
	 * Reloads the vessel from DataManager and touches no table.
	 */
	private void imdgRestrict() {

		try {
			// Only myVessel changes; Vslcd, bayCount and iBridge keep the values computed when the
			// view was built.
			myVessel = DataManager.getMyVessel();
		} catch (Exception ex) {
			ex.getMessage();
		}
		// Reached even when the reload threw, because the catch does not return.
		lblIMDG.setText("Ok");
	}
	/**
	 * Initialize the number format and reset the status labels.
	 */
	private void createActions() {
		
		// Pattern passed to every handler's number formatting; handlers that run before this line
		// would fail on a null df.
		this.df = new TDecimalFormat("000");
		lblTier.setText("0");
		lblSStack.setText("0");
		lblHold.setText("0");
		lblSClear.setText("0");
		lblSCapa.setText("0");
		lblStack.setText("0");
		lblBay.setText("0");
		lblHcover.setText("0");
		lblHatch.setText("0");
		lblIMDG.setText("0");
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// The manager is fetched and not used; no toolbar items are added.
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		// Same for the menu: no menu items are added.
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
	}

	/**
	 * Sets no control's focus when the view is activated.
	 */
	@Override
	public void setFocus() {
	}
}
