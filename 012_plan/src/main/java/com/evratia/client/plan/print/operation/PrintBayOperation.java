/*
 * Draws ship bay plans onto a printer or into a preview image, one page per entry of a bay-string
 * array. PrintAction sets the layout metrics from the vessel's largest row and tier counts and the
 * configured area. For each bay it calls printBayLayout, which draws the header, row and tier
 * labels and hatch covers, then hands each used cell to paintSlotInfo, or to paintSlotInfoB when
 * two bays print as a pair. In preview mode only the first bay is drawn; the object registers
 * itself with PrintBinder so changePage, changeZoom and print can redraw or rerun the job. The
 * bay, cellX, cellY and text-padding fields are shared state, so each must be set before the
 * methods that read them run.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.obj.OasisWeight;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.print.obj.PrintBinder;
import com.evratia.client.plan.print.obj.PrintListener;
import com.evratia.client.plan.print.view.PreviewImageDialog;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.ui.PlatformUI;

public class PrintBayOperation implements PrintListener {

	/**
	 * Layout metrics in device units. PrintAction sets them once per job, and cellX and cellY hold
	 * the top-left corner of the cell being drawn.
	 */
	int cellWidth;
	int cellHeight;
	int cellX;
	int cellY;
	/**
	 * Inset of the X drawn in occupied empty cells, a quarter of cellWidth.
	 */
	int stackMark;
	int textHeight;
	int textSpace;
	/**
	 * Vertical gap between hold tiers and deck tiers, where the hatch covers are drawn. Tier
	 * labels and deck cells are shifted down by this amount.
	 */
	int hcoverMargin;
	String polPort = "";
	/**
	 * Chooses which labels go above and below the rows: DISP_NO, DISP_WGT or DISP_CM.
	 */
	int type = 0;

	/**
	 * Padding that centres the cell text. printBayLayout computes it after choosing the font, so
	 * the paint methods must run after that step.
	 */
	int xTextSpace;
	int yTextSpace;
	
	Vessel vessel;
	Bay bay;
	PrintConfig config;
	 
	private Rectangle rect;
	
    private PreviewImageDialog preview;
    private Image image = null; 
    
    /**
     * The first two characters of each entry select the bay. A longer entry asks for paired
     * printing.
     */
    private String[] sbays;
    private int currentPage = 0;
    /**
     * Line width used in preview mode, replaced by changeZoom.
     */
    private int currentZoom = 8;
	
	
	public PrintBayOperation(PrintConfig config) {
		
		this.config = config;
		
	}
	
	
	
	/**
	 * Runs the whole job. With bPreview false it prints one page per entry of sbays. With bPreview
	 * true it draws only the first entry into an image and opens the preview dialog, telling it
	 * the page count. The printer in config is disposed at the end in both modes.
	 */
	public void PrintAction(String[] sbays, int type, boolean bPreview){
		
		this.type = type;
		
		this.sbays = sbays;
		// 프린터 실행에 대한 Callback을 받기위해서 추가
		PrintBinder.setPrintListener(this);
		
		// polPort is used in the job title and in the port filters when cells are drawn.
		polPort = OasisDataManager.getIndicator().getPort();
		
		vessel = OasisDataManager.getMyVessel();
		rect = config.myArea;
		
			
		hcoverMargin = 100;
		// Example: rect.width 2000 and maxRow 20 give cellWidth 100. rect.height 1400, less 100
		// and 80, over maxTier 10 gives cellHeight 122. Both maxima must be positive because they
		// are divisors.
		cellWidth = rect.width / vessel.getDVesselDTO().getMaxRow();
		// The 80 held back here matches the +80 offset that paintSlotInfo adds to every cellY.
		cellHeight = (rect.height-hcoverMargin-80) / vessel.getDVesselDTO().getMaxTier();
		stackMark = cellWidth / 4;
		textHeight = cellHeight / 4;
		textSpace = 5;
		
		String jobHeader = vessel.getVesselCode() + "-" +polPort +"-"+"Bay Plan";
		// Only a real print run opens a job and pages on the printer. Preview draws into an Image
		// instead.
		if (!bPreview){
			config.printer.startJob(jobHeader);		
		}
		
		
		
		for ( int i=0 ; i<sbays.length ; i++ ) {	
			if (!bPreview){
				
				config.printer.startPage();
				
			}
			// The entry must have at least two characters or substring throws.
			bay = vessel.getBay(sbays[i].substring(0,2));	
			
			printBayLayout(sbays[i].length()>2, sbays[i], bPreview);

			
			// Preview stops after the first bay. The other pages are drawn on demand through
			// changePage.
			if (bPreview){
				break;
			}
			config.printer.endPage();
		}
		
		if (!bPreview){
			config.printer.endJob();
		}
		
		if (bPreview){
			
            // The dialog receives the image left by the last printBayLayout call.
            preview =  new PreviewImageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), image, sbays.length);
            preview.open();
            
            // The preview image is released once open returns.
            if(image != null){
                image.dispose();
            }
			
		  }

		config.printer.dispose();
		
		
	}
	
	
 	/**
 	 * Creates a GC on a new printer-sized image (preview) or on the printer itself, then draws the
 	 * page in this order: header, row labels, tier labels, hatch covers, and cells. The GC is
 	 * disposed at the end, or early when drawing any cell throws.
 	 */
 	private void printBayLayout(boolean bcombined, String bayNo, boolean bPreview)
	{
		GC gc;
			if (bPreview){
				
				// The image takes the printer's bounds so that page coordinates match in both
				// modes.
				image = new Image(null,  config.printer.getBounds().width,  config.printer.getBounds().height);

				gc = new GC(image);
			}else{
				gc = new GC(config.printer);
			}
		
		
							
		if (bPreview){
			
		gc.setLineWidth(8);
			
		}
		
		String header = "BAY " + bayNo;
		config.printHeader(header, gc, rect);
		
		gc.setFont(config.bayRowFont);
		for(int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++ ) {
			
			if (type == DisplayConst.DISP_NO) {
			// 상단 row
				if (bay.getDeckRows()[irow] != null)
				{
					// Deck row labels sit on the top edge at the centre of the row. For example,
					// irow 3, cellWidth 100 and rect.x 50 give x = 400.
					String drowno = bay.getDeckRows()[irow];
					int x = cellWidth * irow + rect.x +cellWidth/2;
					int y = rect.y;
					gc.drawText(drowno, x, y);
				}
					
				// 하단 row
				if (bay.getHoldRows()[irow] != null)
				{
					String hrowno = bay.getHoldRows()[irow];
					// Hold positions come from getPos in quarter-cell units. A pos of 12 places
					// the label three cells in, below the area at rect.height + 40.
					int x = cellWidth * bay.getPos()[irow]/4 + rect.x +cellWidth/2;
					int y = rect.y + rect.height + 40;
					gc.drawText(hrowno, x, y);
				}	
			} else if (type == DisplayConst.DISP_WGT) {
				// Weight keys have the form bayIdx-row followed by D for deck or H for hold, for
				// example "5-3D".
				String key = String.valueOf(bay.getBayIdx()) + "-" + String.valueOf(irow) + "D";
				OasisWeight oweight = OasisDataManager.getOweight(key);
				int x = cellWidth * irow + rect.x + cellWidth/3;
				int y = rect.y;
				gc.drawText(oweight.getWeight(), x, y);
				
				//Hold
				if (bay.getPos()[irow] > 0) {
					key = String.valueOf(bay.getBayIdx()) + "-" + String.valueOf(irow) + "H";
					oweight = OasisDataManager.getOweight(key);
					x = cellWidth * bay.getPos()[irow]/4 + rect.x +cellWidth/3;
					y = rect.y + rect.height + 40;
					gc.drawText(oweight.getWeight(), x, y);	
				}
			} else if (type == DisplayConst.DISP_CM) {
				// Each value is placed at the next row's position. When that position is 0, it
				// goes one cell past this row's position instead.
				if (irow < bay.getCellGuideClr().length) {
					if (bay.getCellGuideClr()[irow] > 0) {
						String hcellno = String.valueOf(bay.getCellGuideClr()[irow]);
						int x = cellWidth * bay.getPos()[irow+1]/4 + rect.x;
						if (bay.getPos()[irow+1] == 0) {
							x = cellWidth * bay.getPos()[irow]/4 + rect.x + cellWidth;
						}
						int y = rect.y + rect.height + 40;
						gc.drawText(hcellno, x, y);	
					}
				}
			}	
		}
		
		// tier numbers
		for(int itier=bay.getStartTier(); itier<=bay.getEndTier(); itier++ ) {
			if (bay.getTiers()[itier] != null) {
				String tierno = bay.getTiers()[itier];
				int x = rect.x + rect.width + 20;
				int y = cellHeight * itier + rect.y + cellHeight/2;
				// Tiers at or above maxHoldTier shift down by hcoverMargin, the same shift
				// paintSlotInfo gives deck cells.
				if (itier >= bay.getMaxHoldTier()) y += hcoverMargin;
				gc.drawText(tierno, x, y);
			}
		}
		
		// Hatch
		gc.setBackground(SharedColors.COLOR_BLACK);
		// Each hatch entry i fills a quarter-cell column at rect.x + (cellWidth/4)*i. Types 2 and
		// 3 draw the upper or lower quarter strip and flip this toggle. Type 1 draws a half-margin
		// block while the toggle is false and two split strips while it is true. With hcoverMargin
		// 100, that is a 50-high block, or two strips of 24 separated by a gap of 2.
		boolean bHatchType = false;
		for(int i=0 ; i<bay.getGHatchType().length; i++){
			if (bay.getGHatchType()[i] == Byte.parseByte("1") && !bHatchType){
				gc.fillRectangle(rect.x+(cellWidth/4)*i, rect.y+(bay.getMaxHoldTier()*cellHeight)+hcoverMargin, (cellWidth/4), (hcoverMargin/2)	);
			} else if (bay.getGHatchType()[i] == Byte.parseByte("1") && bHatchType){
				gc.fillRectangle(rect.x+(cellWidth/4)*i, rect.y+(bay.getMaxHoldTier()*cellHeight)+hcoverMargin, (cellWidth/4), (hcoverMargin/4)-1	);
				gc.fillRectangle(rect.x+(cellWidth/4)*i, rect.y+(bay.getMaxHoldTier()*cellHeight)+hcoverMargin + (hcoverMargin/4) + 1 , (cellWidth/4), (hcoverMargin/4)-1	);
			} else if (bay.getGHatchType()[i] == Byte.parseByte("2")){				
				gc.fillRectangle(rect.x+(cellWidth/4)*i, rect.y+(bay.getMaxHoldTier()*cellHeight)+hcoverMargin, (cellWidth/4), (hcoverMargin/4)	);
				bHatchType = !bHatchType;
			} else if (bay.getGHatchType()[i] == Byte.parseByte("3")){
				gc.fillRectangle(rect.x+(cellWidth/4)*i, rect.y+(bay.getMaxHoldTier()*cellHeight)+hcoverMargin + (hcoverMargin/4) , (cellWidth/4), (hcoverMargin/4)	);
				bHatchType = !bHatchType;
			}
				
		}
		
		// The background is set to white again so that the text drawn later is not on black.
		gc.setBackground(SharedColors.COLOR_WHITE);
		
		// Wider vessels get smaller fonts: more than 12 rows, 9 to 12, 7 or 8, and 6 or fewer.
		if(OasisDataManager.getMyVessel().getDVesselDTO().getMaxRow() > 12) {
			gc.setFont(config.wbayTextFont);
		}else if(OasisDataManager.getMyVessel().getDVesselDTO().getMaxRow() > 8) {
			gc.setFont(config.prefixFont_6);
		}else if(OasisDataManager.getMyVessel().getDVesselDTO().getMaxRow() > 6) {
			gc.setFont(config.textFont);
		}else {
			gc.setFont(config.f12_normal);
		}
		
		// In preview the outline width follows the zoom; on paper it is 1.
		if (bPreview){
			gc.setLineWidth(currentZoom);
		}else{
			gc.setLineWidth(1);
		}
		
		// Text is assumed to be 11 'O' characters wide and five lines tall. With cellWidth 100 and
		// a char width of 7, xTextSpace = (100-77)/2 = 11. With cellHeight 122 and font height 20,
		// yTextSpace = 22/6 = 3. Both are clamped to 0 when the text overflows.
		xTextSpace = (cellWidth-(gc.getCharWidth('O') *11))/2;	
		yTextSpace = (cellHeight-(gc.getFontMetrics().getHeight()*5))/6;
		if(xTextSpace < 0) xTextSpace = 0;
		if(yTextSpace < 0) yTextSpace = 0;
		// slot 정보 출력
		if (!bcombined || bay.getCellSize() != 4 || bay.getBayIdx() >= bay.getEndBay())
		{
			// single line printing
			for(int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++ ) {
				
				// Tiers are walked from endTier down to startTier, and only cells with a positive
				// value are drawn.
				for(int itier=bay.getEndTier(); itier>=bay.getStartTier(); itier-- ) {
				
					if (bay.getCells()[irow][itier] > 0) {
						try
						{		
							paintSlotInfo(gc, irow, itier);
						}
						catch (Exception e)
						{
							// An exception in one cell ends the page: the GC is disposed and the
							// cells that follow are left undrawn.
							System.out.println( "Bay Pritnt out"+ e.toString());
							gc.dispose();
							return;
						}	
					}
				} 
			} 
		}
		else
		{
			// 2 cell 2line print
			for(int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++ ) {
				
				// Paired mode applies only to combined entries of cell size 4 whose bayIdx is
				// below endBay. Each cell also shows the next bay's slot.
				for(int itier=bay.getEndTier(); itier>=bay.getStartTier(); itier-- ) {
				
					if (bay.getCells()[irow][itier] > 0) {
						try
						{					

						 	paintSlotInfoB(gc, irow, itier);
							
						}
						catch (Exception e)
						{
							// As in single mode, any exception stops drawing this page.
							System.out.println( e.toString());
							gc.dispose();
							return;
						}	
					}
				} 
			} 
		}
		
		gc.dispose();
		
	}
	

	/**
	 * Places the cell, applies the target filter, and then draws either over-stow marks plus five
	 * text lines for a container, or an X for an occupied empty slot. The cell outline is drawn
	 * even when the filter hides the content.
	 */
	private void paintSlotInfo(GC gc, int irow, int itier) {
		PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
		
		// Deck cells use quarter-unit positions from getPos and drop below the hatch gap. Hold
		// cells use the row index directly.
		cellY = cellHeight * itier + rect.y + 80;
		if(itier >= bay.getMaxHoldTier()) {
			cellY += hcoverMargin;
			cellX = (cellWidth * bay.getPos()[irow])/4 + rect.x;
		}else {
			cellX = cellWidth * irow + rect.x;
		}
		
		boolean bpass = true;
		// GET_ALL_AMTCH_POL hides containers whose POL differs from polPort. STATUS_LI hides
		// containers whose status is not LI.
		if (config.target.equals(ContainerManager.GET_ALL_AMTCH_POL)) {
			if ((oslot.getContainer() != null) && (!oslot.getContainer().getPol().equals(polPort))) {
				bpass = false;
			}
		} else if (config.target.equals(CntrProperty.STATUS_LI)) {
			if ((oslot.getContainer() != null) && (!oslot.getContainer().getStatus().equals(CntrProperty.STATUS_LI))) {
				bpass = false;
			}			
		}
		
		if(bpass) {
			if(oslot.getContainer() != null){	
				VContainer ocntr = oslot.getContainer();
							
				// over-stow marks
				if (PrintConfig.getParseInteger(ocntr.over_sloth) == 0) {					 
					if (PrintConfig.getParseInteger(ocntr.over_slotp) > 0) { //P
						gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp)-1)* cellWidth) - cellWidth/2, cellY + cellHeight/3, ((Integer.parseInt(ocntr.over_slotp)-1)*cellWidth) + cellWidth/2, cellHeight/3);
					}
								
					if (PrintConfig.getParseInteger(ocntr.over_slots) > 0) { //S
						gc.drawRectangle(cellX + cellWidth , cellY + cellHeight /3 ,((Integer.parseInt(ocntr.over_slots)-1) * cellWidth) + cellWidth/2, cellHeight/3);
					}				
				}else if (PrintConfig.getParseInteger(ocntr.over_sloth) > 0) {
					// A positive over_sloth raises the rectangle's top by that many cells.
					// over_slotp and over_slots choose how far it reaches to the left and to the
					// right.
					if ((PrintConfig.getParseInteger(ocntr.over_slotp) > 0) && (PrintConfig.getParseInteger(ocntr.over_slots) == 0)){ //P
						gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp)-1) * cellWidth) - cellWidth/2, cellY + cellHeight /3 - (Integer.parseInt(ocntr.over_sloth)*cellHeight),
									Integer.parseInt(ocntr.over_slotp)*cellWidth, cellHeight/3 + (Integer.parseInt(ocntr.over_sloth)*cellHeight));			
					}else if ((PrintConfig.getParseInteger(ocntr.over_slotp) == 0) && (PrintConfig.getParseInteger(ocntr.over_slots) > 0)){ //S
						gc.drawRectangle(cellX + cellWidth/2, cellY + cellHeight /3 - (Integer.parseInt(ocntr.over_sloth)*cellHeight),
								Integer.parseInt(ocntr.over_slots)*cellWidth, cellHeight/3 + (Integer.parseInt(ocntr.over_sloth)*cellHeight));
					}else if ((PrintConfig.getParseInteger(ocntr.over_slotp) > 0) && (PrintConfig.getParseInteger(ocntr.over_slots) > 0)){
						gc.drawRectangle(cellX - ((Integer.parseInt(ocntr.over_slotp)-1) * cellWidth) - cellWidth/2, cellY + cellHeight /3 - (Integer.parseInt(ocntr.over_sloth)*cellHeight),
									(Integer.parseInt(ocntr.over_slots) + Integer.parseInt(ocntr.over_slotp)) *cellWidth, cellHeight/3 + (Integer.parseInt(ocntr.over_sloth)*cellHeight));					
					} else {
						// With neither side set, a narrow bar in the middle third rises upward.
						// For example, over_sloth 2 and cellHeight 122 give a top of cellY-183 and
						// a height of 183.
						gc.drawRectangle(cellX + cellWidth/3, cellY - ((Integer.parseInt(ocntr.over_sloth)-1)*cellHeight) - cellHeight /2,
									cellWidth/3, (Integer.parseInt(ocntr.over_sloth)-1)*cellHeight + (cellHeight/2) );
					}
							
				}		
			
						
				// The first two characters of each port code are dropped. An empty fdest prints as
				// three spaces.
				String pod = ocntr.pod.substring(2);
				String dest = ocntr.fdest.length()>0 ? ocntr.fdest.substring(2) : "   ";
				String pol = ocntr.pol.substring(2);
			
				String cntr = ocntr.container_no;
				String opr = ocntr.operator;
				String fe = ocntr.fe;
			
				String wgt = String.valueOf(ocntr.weight);  
				String sztp = ocntr.sztp;
				String pos = ocntr.stow_position;
			
				gc.drawText(pol+"/"+pod+"/"+dest, cellX + xTextSpace, cellY + yTextSpace);
				gc.drawText(cntr, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 1 + yTextSpace);
				gc.drawText(opr+" / "+fe+" / "+wgt, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 2 + yTextSpace);
				if(!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())) {
					gc.drawText(String.valueOf(ocntr.cargo_type)+" / "+ocntr.getImdg()+"/"+ocntr.getUnno()+" / "+ocntr.getTemp(), 
							cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 3 + yTextSpace);
				}	
			
				gc.drawText(sztp + " / "+pos, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 4 + yTextSpace);
				
			
			} else {
				
				// occupied cells are marked with an X
				if (oslot.isBoccupy()) {
				// Under GET_LI, the X appears only if an adjacent bay holds a container loaded at
				// PlanOption.getPol() in the same row and tier. Cell size 2 checks the next bay;
				// other sizes check the previous bay, then the next.
				boolean occupyPrint = false;
				if (config.target.equals(ContainerManager.GET_LI)) {
					if (oslot.getSlot().getCellSize() == 2) {
						Bay bay2 = OasisDataManager.getObay(bay.getBayIdx()+1).getBay();
						if (bay2.getSlot(irow, itier) != null) {
							PlanSlot oslot2 = OasisDataManager.getOslot(bay2.getSlot(irow, itier));
							if (oslot2 !=null && oslot2.getContainer() != null 
									&& oslot2.getContainer().getPol().equals(PlanOption.getPol())) {
								occupyPrint = true;
							}
						}
					} else {
						Bay bay2 = OasisDataManager.getObay(bay.getBayIdx()-1).getBay();
						if (bay2.getSlot(irow, itier) != null) {
							PlanSlot oslot2 = OasisDataManager.getOslot(bay2.getSlot(irow, itier));
							if (oslot2 !=null && oslot2.getContainer() != null 
									&& oslot2.getContainer().getPol().equals(PlanOption.getPol())) {
								occupyPrint = true;
							}
						}
						if (!occupyPrint) {
							bay2 = OasisDataManager.getObay(bay.getBayIdx()+1).getBay();
							if (bay2.getSlot(irow, itier) != null) {
								PlanSlot oslot2 = OasisDataManager.getOslot(bay2.getSlot(irow, itier));
								if (oslot2 !=null && oslot2.getContainer() != null 
										&& oslot2.getContainer().getPol().equals(PlanOption.getPol())) {
									occupyPrint = true;
								}
							}
						}						
					}
				} else {
					occupyPrint = true;
				}
				
				if (occupyPrint) {
					
					gc.drawLine(cellX+stackMark, cellY+stackMark, cellX+cellWidth-stackMark, cellY+cellHeight-stackMark);
					gc.drawLine(cellX+stackMark, cellY+cellHeight-stackMark, cellX+cellWidth-stackMark, cellY+stackMark);
				
				}				
				}else if(oslot.isBover()){
				
				
				}
			}
			
			
			
			
			
		}
		
		// Slots of type "U" get a dashed outline and all others a solid one.
		if ("U".equals(oslot.getSlot().getSlotType())) {
			gc.setLineStyle(SWT.LINE_DASH);
		}else {
			gc.setLineStyle(SWT.LINE_SOLID);
		}
		gc.drawRectangle(cellX, cellY, cellWidth, cellHeight);
	}
	
	/**
	 * Draws one cell of a bay pair. It shows this bay's container if there is one, otherwise the
	 * container in the same row and tier of the next bay. Nothing is drawn when the next bay has
	 * no cell at that position.
	 */
	private void paintSlotInfoB(GC gc, int irow, int itier) {

    cellY = cellHeight * itier + rect.y + 80;
    if(itier >= bay.getMaxHoldTier()) {
    	cellY += hcoverMargin;
		cellX = (cellWidth * bay.getPos()[irow])/4 + rect.x;
	}else {
		cellX = cellWidth * irow + rect.x;
	}
		// This return comes before the outline, so such cells are left entirely blank.
		Bay bayB = OasisDataManager.getObay(bay.getBayIdx()+1).getBay();
		if (bayB.getCells()[irow][itier] == 0)
			return;
			
		
		Cell slot=bay.getSlot(irow, itier);
    Cell slotB=bayB.getSlot(irow, itier);

    if (slot == null && slotB == null)
    	  return;
    
    PlanSlot oslot = null;
    PlanSlot oslotB = null;
    if (slot != null || slotB != null)
	    {
	    	if (slot != null)
	    		oslot = OasisDataManager.getOslot(slot);
	    	
	    	if (slotB != null)
	    		oslotB = OasisDataManager.getOslot(slotB);
	    	
	    	VContainer ocntr = null;	    	
	      if( oslot != null && oslot.getContainer() != null ){	
		    	ocntr = oslot.getContainer();
			}else if (oslotB != null && oslotB.getContainer() != null){	
		  	ocntr = oslotB.getContainer();
			}
			
			if (ocntr != null)
			{
				boolean bpass = true;
				// Under GET_LI, containers whose POL differs from polPort are hidden, but the
				// outline is still drawn.
				if (config.target.equals(ContainerManager.GET_LI)) {
					if ((!ocntr.getPol().equals(polPort))) {
						bpass = false;
					}			
				}
				if (bpass)
				{
					String pod = ocntr.pod.substring(2);
					String dest = ocntr.fdest.length()>0 ? ocntr.fdest.substring(2) : "   ";
					String pol = ocntr.pol.substring(2);
				
					String cntr = ocntr.container_no;
					String opr = ocntr.operator;
					String fe = ocntr.fe;
				
					String wgt = String.valueOf(ocntr.weight);  
					String sztp = ocntr.sztp;
					String pos = ocntr.stow_position;
				
					gc.drawText(pol+"/"+pod+"/"+dest, cellX + xTextSpace, cellY + yTextSpace);
					gc.drawText(cntr, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 1 + yTextSpace);
					gc.drawText(opr+" / "+fe+" / "+wgt, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 2 + yTextSpace);
					if(!CntrProperty.CARGO_NORMAL.equals(ocntr.getCargo_type())) {
						gc.drawText(String.valueOf(ocntr.cargo_type)+" / "+ocntr.getImdg()+"/"+ocntr.getUnno()+" / "+ocntr.getTemp(), 
								cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 3 + yTextSpace);
					}	
					
					gc.drawText(sztp + " / "+pos, cellX + xTextSpace, cellY + (gc.getFontMetrics().getHeight()+yTextSpace) * 4 + yTextSpace);
				}
				
			} else {
				
				// occupied cells are marked with an X
				boolean boccupy = false;
				if (oslot != null && oslot.isBoccupy()) {
					boccupy = true;
				} else if (oslotB != null && oslotB.isBoccupy()) {
					boccupy = true;
				}
				
				if (boccupy) {
				
					// Even when only the paired slot is occupied, the X depends on this bay's slot
					// having cell size 2.
					if (oslot.getSlot().getCellSize() == 2) {
						gc.drawLine(cellX+stackMark, cellY+stackMark, cellX+cellWidth-stackMark, cellY+cellHeight-stackMark);
						gc.drawLine(cellX+stackMark, cellY+cellHeight-stackMark, cellX+cellWidth-stackMark, cellY+stackMark);
					}
				}
				
			}
			
			
			
			
			// The outline is drawn whenever either bay has a slot here, whether or not any text or
			// X was drawn.
			gc.drawRectangle(cellX,cellY, cellWidth,cellHeight);			
  	}
	    
	}
	
	/**
	 * Redraws the preview for the chosen page. It keeps the current zoom, replaces the disposed
	 * image, and passes the new one to the dialog.
	 */
	@Override
	public void changePage(int page) {
		if(image != null){
            image.dispose();
        }
        currentPage = page;
        bay = vessel.getBay(sbays[page].substring(0,2));	
        printBayLayout(sbays[page].length()>2, sbays[page], true);
        preview.setImage(image);
	}
	/**
	 * Redraws the current preview page using the new zoom as the line width.
	 */
	@Override
	public void changeZoom(int zoom) {
		if(image != null){
            image.dispose();
        }
        currentZoom = zoom;
        bay = vessel.getBay(sbays[currentPage].substring(0,2));	
        printBayLayout(sbays[currentPage].length()>2, sbays[currentPage], true);
        preview.setImage(image);
	}
	/**
	 * Temporarily installs the given printer and reruns the full job on the same bays and display
	 * type. The earlier printer is put back even if printing throws.
	 */
	@Override
	public void print(Printer printer) {		
		Printer previewPrinter = config.printer;
		config.printer = printer;
		try {
			PrintAction(sbays, type, false);
		} finally {
			config.printer = previewPrinter;
		}
	}
	
}
