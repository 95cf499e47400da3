/*
 * Prints one page per selected subject showing the whole vessel: each hatch is a box in a two-row
 * grid, with its bay numbers, row and tier labels, hatch-cover marks and slot outlines.
 * PrintAction works out the grid and cell sizes from the printable area and the vessel's maximum
 * hatch, row and tier counts. It then opens a print job and renders a container page, a cargo
 * page, or both. printBayOutline walks the hatch slots three times, setting the shared x and y
 * fields to a box origin before each call to the paint methods, which draw relative to those
 * fields.
 */
package com.evratia.client.define.view.print.operation;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.CntrProperty;
import com.evratia.client.define.view.print.PrintConfig;
import com.evratia.client.define.view.print.PrintSum;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

public class PrintWholeBayOperation {

    /**
     * Origin of the hatch box, or half-box, now being drawn; printBayOutline and printSummary
     * write these and every paint method reads them, so they must be set before each paint call.
     */
    int x;
    int y;
    int hatchWidth;
    int hatchHeight;
    int cellWidth;
    int cellHeight;
    int cellX;
    int cellY;
    int stackMark;
    /**
     * Inner margins of a bay drawing within its half of a hatch box, plus hcoverMargin, the
     * vertical gap left inside each bay for the hatch-cover band.
     */
    int bleftMargin, brightMargin, btopMargin, bbottomMargin, hcoverMargin; // margin
    Vessel vessel;
    PrintConfig config;
    /**
     * rect is the printable area taken from the config; rectBay is one bay's drawing area, given
     * relative to a hatch box origin.
     */
    Rectangle rect, rectBay;
    /**
     * Number of hatch boxes in each of the two grid rows.
     */
    int iRowMax;
    
    /**
     * Holds "CNTR" or "CARGO" while a page is printed; paintSlotInfo writes slot letters only for
     * "CNTR".
     */
    String subject = "";
    String currentPod = "";
    String polPort = "";
    
    public PrintWholeBayOperation(PrintConfig config) {
        this.config = config;
    }

    public void PrintAction() {
        polPort = "";
        this.vessel = DataManager.getMyVessel();
        this.rect = this.config.myArea;
        this.hcoverMargin = 40;
        // With maxHatch 10 this gives 11/2 = 5, and the remainder check below raises it to 6, so
        // the 2*iRowMax boxes always hold the maxHatch+1 slots that printBayOutline can draw when
        // a bridge is present.
        iRowMax = (vessel.getDVesselDTO().getMaxHatch() + 1) / 2;
        // page1
        if ((vessel.getDVesselDTO().getMaxHatch() + 1) % 2 > 0)
            iRowMax = iRowMax + 1;
        // Each box takes 1/iRowMax of the width and half the height; each bay then gets half a
        // box's height.
        hatchWidth = rect.width / iRowMax;
        hatchHeight = rect.height / 2;
        // bay
        bleftMargin = rect.width / 200;
        brightMargin = bleftMargin * 2;
        btopMargin = rect.height / 40;
        bbottomMargin = btopMargin / 2;
        rectBay = new Rectangle(bleftMargin, btopMargin, hatchWidth - bleftMargin - brightMargin, (hatchHeight / 2)
                - btopMargin - bbottomMargin);
        cellWidth = rectBay.width / vessel.getDVesselDTO().getMaxRow();
        // The cover gap is removed before dividing by tiers, e.g. a bay height of 200 with 16
        // tiers gives (200-40)/16 = 10.
        cellHeight = (rectBay.height - hcoverMargin) / vessel.getDVesselDTO().getMaxTier();
        stackMark = cellWidth / 3;
        String jobHeader = this.vessel.getVesselCode();
        // The title is appended directly to the vessel code; target "DIS" gives "General Plan",
        // anything else "Discharging Plan".
        if (this.config.target2.equals("DIS"))
        {
        	jobHeader += "General Plan";
        }
        else{
        	jobHeader += "Discharging Plan";
        }
        // If startJob fails no page is printed, but the printer is still disposed below; otherwise
        // one page is printed per enabled flag, containers first.
        if (this.config.printer.startJob(jobHeader)) {

            	if(this.config.bcntr){
                	subject = "CNTR";
                	StartPrintOnePage();
                }
                if(this.config.bcargo){
                	subject = "CARGO";
                	StartPrintOnePage();
                }
            
            this.config.printer.endJob();
        }

        this.config.printer.dispose();
    }
    
    /**
     * When startPage fails nothing is drawn for this subject and endPage is not called.
     */
    private void StartPrintOnePage(){
          if (this.config.printer.startPage()) {
              printBayOutline();
          this.config.printer.endPage();
    	  }
    }
    
    /**
     * Lays out a legend below the top row of boxes: a totals line from the "TOTAL" entry, then one
     * line per other key in the map's ascending key order, each sumHeight lower than the previous
     * one, with quantities in the third and fourth quarter-width columns.
     */
    private void printSummary(GC gc)
    {
    	TreeMap root = null;
    	x = rect.x;
    	y = rect.y + hatchHeight;
    	int sumHeight = cellHeight*2;
    	
    	int icount = 0;
    	Rectangle sumRect = new Rectangle(x+10,y + sumHeight,30,30);
    	int sumWidth = hatchWidth/4;
    	
    	Iterator ir = root.keySet().iterator();
    	PrintSum sum = (PrintSum) root.get("TOTAL");
		gc.drawText(sum.text,x+10,y+10);
		gc.drawText(String.valueOf(sum.qty20) , x + sumWidth *2,y+10);
		gc.drawText(String.valueOf(sum.qty40) ,x + sumWidth *3 , y+10);

		while(ir.hasNext())
    	{
			String key = ir.next().toString();
			if (key.equals("TOTAL"))
				continue;
    		icount += 1;
    		PrintSum item = (PrintSum) root.get(key);
			String pod = item.text;
	
			if(subject.equals("POD") && config.bcolor && !StringUtils.isEmpty(pod)){
					gc.setBackground(ResourceManager.getColor(255, 255, 255));
					gc.fillRectangle(sumRect.x, (y + (sumHeight * icount)), 
							gc.getFontMetrics().getAverageCharWidth()*3, gc.getFontMetrics().getHeight()+4);
			}
    		gc.setBackground(ResourceManager.getColor(255, 255, 255));
			gc.drawRectangle(sumRect.x, (y + (sumHeight * icount)), 
					gc.getFontMetrics().getAverageCharWidth()*3, gc.getFontMetrics().getHeight()+4);

			// Outside the cargo page a prefix longer than two characters is cut to its first
			// letter, e.g. "REF" becomes "R".
			if(!subject.equals("CARGO"))
			{
				if(item.prefix.length() >2)
					item.prefix = item.prefix.substring(0, 1);	
			}
			// With no prefix, the third character of a longer text is used, e.g. "ABCD" gives "C",
			// while "AB" gives "A".
			if(StringUtils.isEmpty(item.prefix)&& !StringUtils.isEmpty(item.text))
			{
				if(item.text.length() >2){
					item.prefix = item.text.substring(2, 3);
				}
				else{
					item.prefix = item.text.substring(0, 1);
				}
			}			
			
			gc.drawText(item.prefix,sumRect.x + 5, (y + (sumHeight * icount)));
			gc.setForeground(ResourceManager.getColor(0, 0, 0));
			gc.setBackground(ResourceManager.getColor(255, 255, 255));
			
			gc.drawRectangle(sumRect.x, (y + (sumHeight * icount)), 
					gc.getFontMetrics().getAverageCharWidth()*3, gc.getFontMetrics().getHeight()+4);
			
			gc.drawText(getPrefixText(item.text),sumRect.x + sumRect.width *2 + 2, (y + (sumHeight * icount)));
			// Counts are padded against the totals so that the digits line up in each column.
			gc.drawText(setLength(item.qty20 , sum.qty20) , x + sumWidth *2,y+(sumHeight*icount));
			gc.drawText(setLength(item.qty40 , sum.qty40) ,x + sumWidth *3 , y+(sumHeight*icount));
    	}
    }

	/**
	 * Returns the display name of the first code that matches, or the text unchanged when none
	 * does; a null text throws.
	 */
	private String getPrefixText(String text) {
		
		if(text.equals(CntrProperty.CARGO_NORMAL)){
			return CntrProperty.CARGO_NORMAL_NAME;
		}else if(text.equals(CntrProperty.CARGO_EMPTY)){
			return CntrProperty.CARGO_EMPTY_NAME;
		}else if(text.equals(CntrProperty.CARGO_REEFER)){
			return CntrProperty.CARGO_REEFER_NAME;
		}else if(text.equals(CntrProperty.CARGO_BREAKBULK)){
			return CntrProperty.CARGO_BREAKBULK_NAME;
		}else if(text.equals(CntrProperty.CARGO_AWKWARD)){
			return CntrProperty.CARGO_AWKWARD_NAME;
		}else if(text.equals(CntrProperty.CARGO_FRBUNDLE)){
			return CntrProperty.CARGO_FRBUNDLE_NAME;
		}else if(text.equals(CntrProperty.CARGO_DAMAGE)){
			return CntrProperty.CARGO_DAMAGE_NAME;
		}else if(text.equals(CntrProperty.CARGO_HANGER)){
			return CntrProperty.CARGO_HANGER_NAME;
		}else if(text.equals(CntrProperty.CARGO_DANGER)){
			return CntrProperty.CARGO_DANGER_NAME;
		}else if(text.equals(CntrProperty.CARGO_NORMAL)){
			return CntrProperty.CNTR_NORMAL_NAME;
		}else if(text.equals(CntrProperty.CNTR_REEFER)){
			return CntrProperty.CNTR_REEFER_NAME; 
		}else if(text.equals(CntrProperty.CNTR_OPENTOP)){
			return CntrProperty.CNTR_OPENTOP_NAME;
		}else if(text.equals(CntrProperty.CNTR_OPENSIDE)){
			return CntrProperty.CNTR_OPENSIDE_NAME;
		}else if(text.equals(CntrProperty.CNTR_FLATRACK)){
			return CntrProperty.CNTR_FLATRACK_NAME;
		}else if(text.equals(CntrProperty.CNTR_ADJUSTABLE)){
			return CntrProperty.CNTR_ADJUSTABLE_NAME;
		}else if(text.equals(CntrProperty.CNTR_PLATFORM)){
			return CntrProperty.CNTR_PLATFORM_NAME;
		}else if(text.equals(CntrProperty.CNTR_TANK)){
			return CntrProperty.CNTR_TANK_NAME; 
		}else if(text.equals(CntrProperty.SIZE_HIGH)){
			return "Highcubic";
		}else if(text.equals(CntrProperty.SIZE_45FT)){
			return "45FT";
		}
		else{
		     	return text;
		     }
	}
    
    /**
     * For item 7 and sum 125 the loop runs twice, giving "    7"; an item with as many digits as
     * the sum or more is returned as it is.
     */
    private String setLength(int item, int sum) {
		String str = String.valueOf(item);
		String tmp = String.valueOf(sum);
		
		// pad with two spaces per missing digit of the total
		for(int i =str.length();i<tmp.length();i++){
			str = "  " + str;
		}
		
		return str;
	}
    
    private String getHeader() {
    	String header = "";
    	header = "GENERAL STOWAGE STRUCTURE";
		return header;
	}

    /**
     * 
     * @param text
     * @param gc
     * @param rect
     */
    private void printHeader(String text, GC gc, Rectangle rect) {
    	// Draws the title a third of the way across at y 5, then the vessel name and the current
    	// date and time on one line at two thirds of rect.y.
    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd /HH:mm");
		gc.setFont(this.config.headerFont);
		String header = text;
		gc.drawText(header, rect.x + rect.width / 3, 5);
		gc.setFont(this.config.headerFont2);
		header = DataManager.getMyVessel().getPVesselDTO().getVesselName();
		header = "Vessel Name : " + DataManager.getMyVessel().getPVesselDTO().getVesselName();
		// Integer division runs first, so rect.y 100 places this line at 33*2 = 66.
		gc.drawText(header,rect.x, rect.y / 3 * 2);
		header = "";
		gc.drawText(header, rect.x + rect.width / 6 * 4, rect.y / 3 * 2);
		Calendar now = Calendar.getInstance();
		java.sql.Date nowDate = new Date(now.getTimeInMillis());
		header = "Date : "+ formatter.format(nowDate);
		gc.drawText(header, rect.x + rect.width / 8 * 6, rect.y / 3 * 2);
	}

    /**
     * Draws the whole page with a single GC on the printer, which is disposed after the last pass.
     */
    private void printBayOutline() {
        final GC gc = new GC(this.config.printer);
        gc.setLineStyle(SWT.LINE_DOT);
        gc.setLineStyle(SWT.LINE_SOLID);
        gc.drawRectangle(rect);
        printHeader(getHeader(), gc, rect);

        // A bridge position of -1 means no bridge; otherwise bridgePostion is the slot index that
        // shows the bridge image instead of a hatch.
        int bridgePostion = vessel.getDVesselDTO().getBridgePos() + 1;
        boolean isExistBridge = (bridgePostion == 0) ? false : true;
    	boolean isDrawed = false;
        // The bridge takes a grid slot of its own, so each pass loops once more than the hatch
        // count.
        int addLoopCnt = isExistBridge ? 1 : 0;
       
        
        gc.setFont(this.config.wbayBayNoFont);
        // hatch와 bay번호 그리기
        for (int ihatch = 0; ihatch < vessel.getDVesselDTO().getMaxHatch() + addLoopCnt; ihatch++) {
            int temp = iRowMax - 1;
            y = rect.y;
            if (ihatch > temp) {
                // Slots fill the top row right to left, then the bottom row right to left: with
                // iRowMax 6, slot 0 is column 5, slot 5 is column 0, and slot 6 is bottom column
                // 5.
                x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
                y = y + hatchHeight;
            } else
                x = rect.x + (temp - ihatch) * hatchWidth;

            gc.drawRectangle(x, y, hatchWidth, hatchHeight);
            String text = "";

			// The image is centred on the bay area; isDrawed makes every later slot read the hatch
			// one index lower.
			if (isExistBridge && ihatch == bridgePostion) {
				Image imgBridge = ResourceImages.getImage("images/top_2r.gif");
				gc.drawImage(imgBridge, x + rectBay.width / 2 - imgBridge.getImageData().width / 2, y + rectBay.height
						- imgBridge.getImageData().height / 2);
				isDrawed = true;
			}
			else
			{
				// E.g. with the bridge in slot 4, slot 5 shows hatch 4 and slot 6 shows hatch 5.
				int hatchIndex = ihatch;
				if(isDrawed)
					hatchIndex--;
				Hatch hatch = vessel.getHatch(hatchIndex);
				// Only the first and last bays of a hatch are labelled; the last label goes in the
				// lower half of the box.
				for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {	
					if (ibay == hatch.getStartBay()) {
						text = hatch.getBay(ibay).getBayNo();
						gc.drawText(text, x + rectBay.width / 2, y + 3);
					} else if (ibay == hatch.getEndBay()) {
						 text = hatch.getBay(ibay).getBayNo();
						// A hatch of the combined type shows the end bay with the preceding bay's
						// number in brackets.
						if (hatch.getType().equals(hatch.getTYPE_BOTH())) {
							text = text + "(" + hatch.getBay(ibay - 1).getBayNo() + ")";
						}
						
						// These x and y changes last only until the next iteration recomputes the
						// box origin.
						x -= 30;
						y = y + hatchHeight / 2;
						gc.drawText(text, x + rectBay.width / 2, y + 3);
					}
				}
			}
        }
        // Reset so this pass skips the bridge slot and shifts hatch indices exactly as the first
        // pass did.
        isDrawed = false;
        gc.setFont(this.config.wbayRowFont);
        // row,tier 텍스트 선 그리기
        for (int ihatch = 0; ihatch < vessel.getDVesselDTO().getMaxHatch() + addLoopCnt; ihatch++) {
            int temp = iRowMax - 1;
            y = rect.y;
            if (ihatch > temp) {
                x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
                y = y + hatchHeight;
            } else
                x = rect.x + (temp - ihatch) * hatchWidth;

			if (isExistBridge && ihatch == bridgePostion) {
				isDrawed = true;
			}
			else
			{
				int hatchIndex = ihatch;
				if(isDrawed)
					hatchIndex--;
				Hatch hatch = vessel.getHatch(hatchIndex);
				for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
					Bay bay = hatch.getBay(ibay);
					if (ibay == hatch.getStartBay())
						paintRowTierLayout(bay, gc);
					else if (ibay == hatch.getEndBay()) {
						// The last bay's labels sit in the lower half of the box, matching the
						// first pass.
						y += hatchHeight / 2;
						paintRowTierLayout(bay, gc);
					}
				}
			}
        }
        isDrawed = false;
        // CELL 선 그리기, 선 내부 글씨 쓰기
        gc.setFont(this.config.wbayTextFont);
        for (int ihatch = 0; ihatch < vessel.getDVesselDTO().getMaxHatch() + addLoopCnt; ihatch++) {
            int temp = iRowMax - 1;
            y = rect.y;
            if (ihatch > temp) {
                x = rect.x + (temp - ihatch + iRowMax) * hatchWidth;
                y = y + hatchHeight;
            } else
                x = rect.x + (temp - ihatch) * hatchWidth;
            // The top of this hatch's box; each of its bays is placed from it.
            int hatchY = y;
            
			if (isExistBridge && ihatch == bridgePostion) {
				isDrawed = true;
			}
			else
			{
				int hatchIndex = ihatch;
				if(isDrawed)
					hatchIndex--;
				Hatch hatch = vessel.getHatch(hatchIndex);
				for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
					Bay bay = hatch.getBay(ibay);
					// The first bay is drawn in the upper half and any later bay in the lower
					// half.
					y = hatchY + (ibay == hatch.getStartBay() ? 0 : hatchHeight / 2);

		            gc.setBackground(ResourceManager.getColor(0, 0, 0));
					// Each entry equal to 1 becomes a black band a quarter-cell wide at
					// quarter-cell offset i, placed in the cover gap just below tier
					// getMaxHoldTier; with hcoverMargin 40 the band is 13 units high.
					for (int i = 0; i < bay.getGHatchType().length; i++) {
						if (bay.getGHatchType()[i] == Byte.parseByte("1")) {
							gc.fillRectangle(x + (cellWidth / 4) * i + bleftMargin, y + cellHeight
									* bay.getMaxHoldTier() + (hcoverMargin / 3) + btopMargin, cellWidth / 4,
									hcoverMargin / 3);
						}
					}

					// White background restored so slot outlines and text draw on white.
					gc.setBackground(ResourceManager.getColor(255, 255, 255));

					if (ibay == hatch.getStartBay()) {
						paintBayLayout(bay, gc);
					} else {
						// For a combined-type hatch with cell size 4, this bay and the next are
						// merged on one grid, using this bay's cells; this bay's slot is preferred
						// and the next bay's slot fills the gaps.
						if (hatch.getType().equals(hatch.getTYPE_BOTH()) && bay.getCellSize() == 4) {
							Bay bayB = hatch.getBay(ibay + 1);
							for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
								for (int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
									if (bay.getCells()[i][j] > 0) {
										Cell slot = bay.getSlot(i, j);
										Cell slotB = bayB.getSlot(i, j);
										if (slot != null) {
											paintSlotInfo(gc, bay, i, j);
										} else if (slotB != null) {
											paintSlotInfo(gc, bayB, i, j);
										}
									}
								}
							}
						} else if (ibay == hatch.getEndBay() && !hatch.getType().equals(hatch.getTYPE_BOTH())) {
							paintBayLayout(bay, gc);
						}
					}
				}
			}
        }

        gc.dispose();
    }

    /**
     * Rows labelled from getDeckRows go above the bay area, one per row index; rows from
     * getHoldRows go below it, at the quarter-cell offset from getPos that paintSlotInfo uses for
     * tiers at or past getMaxHoldTier.
     */
    private void paintRowTierLayout(Bay bay, GC gc) {
        for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
            if (bay.getDeckRows()[irow] != null) {
                String drowno = bay.getDeckRows()[irow];
                int x2 = x + cellWidth * irow + rectBay.x + 2;
                int y2 = y + rectBay.y - (cellHeight / 3 * 2);

                gc.drawText(drowno, x2, y2);
            }
            if (bay.getHoldRows()[irow] != null) {
                String hrowno = bay.getHoldRows()[irow];
                // getPos counts quarter cells, so a value of 6 places the label 1.5 cells in.
                int x2 = x + cellWidth * bay.getPos()[irow] / 4 + rectBay.x + 2;
                int y2 = y + rectBay.y + rectBay.height + 5;
                gc.drawText(hrowno, x2, y2);
            }
        }

        // slot tier 그리기
        
        for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
            if (bay.getTiers()[itier] != null) {
                String tierno = bay.getTiers()[itier];
                int x2 = x + rectBay.x + rectBay.width + 5;
                int y2 = y + cellHeight * itier + rectBay.y + cellHeight / 3;
                // Tiers at or past getMaxHoldTier are drawn below the cover gap, so their labels
                // move down by the same margin.
                if (itier >= bay.getMaxHoldTier())
                    y2 += hcoverMargin;
                gc.drawText(tierno, x2, y2);
            }
        }

    }
     
    /**
     * 선박의 Bay별 Slot정보를 그리는 메소드
     * 
     * @param bay
     * @param gc
     */
    private void paintBayLayout(Bay bay, GC gc) {
        // Draws every cell whose grid value is positive, going down from the highest tier index
        // within each row; cells of zero or less are left blank.
        for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
            for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
                if (bay.getCells()[irow][itier] > 0) {
                	paintSlotInfo(gc, bay, irow, itier);
                }
            }
        }
    }
       
    /**
     * 선박의 Slot 하나의 정보를 그리는 메소드
     * 
     * @param gc
     * @param bay
     * @param irow
     * @param itier
     */
    private void paintSlotInfo(GC gc, Bay bay, int irow, int itier) {

        try {

                // The tier index grows downward on the page, one cellHeight per tier, from the
                // current origin.
                cellY = y + rectBay.y + cellHeight * itier;
                // The lower part, past the cover gap, is placed by getPos in quarter cells rather
                // than by row index, so it can be offset from the upper rows.
                if (itier >= bay.getMaxHoldTier()) {
                    cellY += hcoverMargin;
                    cellX = x + rectBay.x + cellWidth * (bay.getPos()[irow]) / 4;
                } else
                    cellX = x + rectBay.x + cellWidth * irow;

                gc.drawRectangle(cellX, cellY, cellWidth, cellHeight);
            		
            		// If getSlot returns null this throws after the outline is drawn, so the cell
            		// keeps its rectangle without a letter.
            		String cellType = bay.getSlot(irow, itier).getSlotType();
            		String prefix = "";
            		// On container pages slot types "4", "6" and "3" are marked L, B and R; any
            		// other type, and every cargo-page slot, gets an empty string.
            		if (subject.equals("CNTR")) {
                    	if(cellType.equals("4")){
                    		prefix = "L";
                    	}
                    	if(cellType.equals("6")){
                    		prefix = "B";
                    	}
                    	if(cellType.equals("3")){
                    		prefix = "R";
                    	}
            		}
                    // Both offsets scale with the prefix length, so an empty prefix is drawn at
                    // the cell's exact centre.
                    int fontW = gc.getFontMetrics().getAverageCharWidth()*prefix.length();
                    int fontH = gc.getFontMetrics().getHeight()*prefix.length();
                    gc.drawText(prefix, cellX + cellWidth/2 - fontW/2, cellY + cellHeight/2 - fontH/2);
		    } catch (Exception e) {
			    System.out.println("General Plan Print"+e.getMessage());
			}
    }
}
