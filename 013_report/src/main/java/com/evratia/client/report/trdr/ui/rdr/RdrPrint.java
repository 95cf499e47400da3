/*
 * Prints a region departure report for one vessel call through an SWT Printer. CommandPrint stores
 * the printer and runs RdrPrint, which opens a job, derives margins from the printer's DPI and
 * trim, and hands one GC to draw. draw lays out thirteen numbered sections from top to bottom,
 * reading static data held on TrdrModels, SelectVvd.rdrSked and CodeDataHelper.operator, and calls
 * a private table method for most sections. The fields yLoc, xCol, yCol, ySpc and ySpcSpell act as
 * a shared cursor and grid: draw sets the column width before each table, the table methods move
 * yLoc down as they draw rows, and drawNextPage starts a new page and resets yLoc to topMargin
 * once a position passes bottomMargin. Most tables filter rows by operator with one rule: a row
 * passes when rdrOper's size equals rdrOperMap.getDoSize(), or when rdrOperMap.isCheck accepts its
 * operator code.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.common.RdrPrinter;
import com.evratia.client.report.trdr.obj.RdrBsa;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.OasisCode;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/**
 * Layout state lives in instance fields that draw and the table methods both read and write, so
 * one instance carries the cursor through a whole print.
 */
public class RdrPrint {

    /**
     * Used for the rate columns of the H/C and 45FT table; the pattern prints exactly one decimal
     * digit.
     */
    DecimalFormat df = new DecimalFormat("#0.0C");
	/**
	 * One-decimal format for weights: 12.34 prints as "12.3" and 7 as "7.0". The reefer detail and
	 * weight utilization tables share it.
	 */
	DecimalFormat df2 = new DecimalFormat("#0.0");
    RdrCaculation rdrCal = new RdrCaculation();
    private int PageCnt = 0;
    /**
     * Shared layout grid: yLoc is the current vertical position, ySpc the line spacing, yCol the
     * table row height (draw sets it equal to ySpc), xCol the column width that draw resets before
     * each table, and ySpcSpell a one-fifth-row offset that lowers text inside its cell.
     */
    private int yLoc, ySpc, ySpcSpell, xCol, yCol;
    /**
     * Number of size sub-columns per group in getTableTdrSum, derived from the choicePreference
     * preference: a stored "0" gives 5, "2" gives 3 and "3" gives 2, the three widths that method
     * lays out. It is read once when the object is built, and a non-numeric preference makes
     * parseInt throw during construction.
     */
    private int option = 5 - Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
    /**
     * Set by CommandPrint before RdrPrint runs; page calls and the printer-side fonts all use it.
     */
    Printer printer;
    
    int pageWidth;
    int pageHeight;
    /**
     * Margins are in printer pixels and are filled in by RdrPrint before draw runs; drawNextPage
     * compares positions against bottomMargin, while the right-aligned report date is placed from
     * pageWidth.
     */
    int leftMargin; 
    int rightMargin; 
    int topMargin;    
    int bottomMargin; 
    int cellSpacing = 5;
    
    /**
     * Runs one print job: margins are computed and draw is called only when startJob succeeds, and
     * the printer is disposed in either case, so a Printer passed to CommandPrint cannot be used
     * again afterwards.
     */
    public void RdrPrint(){
        if (printer.startJob("Printing test data")) {
            // computeTrim(0, 0, 0, 0) gives the unprintable border around the client area, with x
            // and y at or below zero; adding it to the one-inch DPI offsets measures margins from
            // the paper edge rather than from the printable area.
            Rectangle trim = printer.computeTrim(0, 0, 0, 0);
            Point dpi = printer.getDPI();
            Rectangle clientArea = printer.getClientArea();
            // One inch (dpi.x pixels) in from the paper's left edge, corrected by the trim.
            leftMargin = dpi.x + trim.x; 
            rightMargin = clientArea.width - dpi.x + trim.x + trim.width;
            topMargin = dpi.y + trim.y;
            // One inch above the bottom paper edge: at 300 DPI, a client height of 3300 and no
            // trim it is 3000, and drawNextPage breaks the page once a row position passes it.
            bottomMargin = clientArea.height - dpi.y + trim.y + trim.height;
			pageWidth = clientArea.width;
			pageHeight = clientArea.height;
			// Halves the left margin, so at 300 DPI with no trim it goes from 300 to 150 pixels,
			// about half an inch.
			leftMargin /= 2;
            // A single GC draws all pages; startPage and endPage inside draw and drawNextPage
            // split the output, and the GC is disposed only after draw returns.
            GC gc = new GC(printer);
            draw(gc);
            gc.dispose();
            printer.endJob();
        }
        printer.dispose();
    }
    /**
     * Draws the whole report in one pass, opening the first page itself and closing the last one
     * at the end; in between, drawNextPage may close and open pages as yLoc grows. Section order
     * is fixed and each section reads the static fields on TrdrModels, so those must be loaded
     * before printing or the first null list stops the print with an exception.
     */
    public void draw(GC gc){
        
     
    	SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
        CodeModels md = new CodeModels();
  		Date today = new Date();        
    	printer.startPage();
        PageCnt++;
        // Fonts are described on the display (null device) and then re-created on the printer from
        // the same FontData, so their point size is rendered at printer resolution.
        Font font = new Font(null, "Courier New", 14, SWT.BOLD|SWT.ITALIC);
        // Read before the title font is set, so this first spacing follows whatever font the GC
        // held at that moment.
        ySpc = gc.getFontMetrics().getHeight();
        FontData fontData = font.getFontData()[0];
        Font printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
    	gc.setFont(printerFont);
        String str = "REGION DEPARTURE REPORT";
    	Point strBnd = gc.textExtent(str, SWT.DRAW_MNEMONIC);
        // Centers the title: half the page width minus half the measured text width.
        gc.drawString(str, pageWidth/2 - strBnd.x /2, topMargin);
        yLoc = topMargin + ySpc;
		font = new Font(null, "Arial", 7, SWT.NORMAL);
        // Read after the 14-point title font was set and before the body font is, so ySpc, yCol
        // and ySpcSpell follow the title font's height for the rest of the report; xCol below is
        // measured with the same font.
        ySpc = gc.getFontMetrics().getHeight();
		xCol = gc.stringExtent("O").x * 6;		
		yCol = ySpc;
		// One fifth of a row, added to text positions so text sits a little below the top edge of
		// its cell rectangle.
		ySpcSpell = ySpc / 5;     
        fontData = font.getFontData()[0];
        printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
        gc.setFont(printerFont);         
        
        yLoc += ySpc;
        VslSchedule sked = SelectVvd.rdrSked;
        // VVD is vessel code, voyage number and direction run together; the schedule comes from
        // SelectVvd.rdrSked, which has to be set before printing.
        str  = "VVD : "+sked.getVslCode()+sked.getVoyNo()+sked.getDirection()+"     PORT : "+sked.getPort();
        gc.drawString(str, leftMargin, yLoc);
        str  = "Report Date :";
        // The message date wins; when it is empty the current date is printed as yyyy/MM/dd.
        if(!StringUtils.isEmpty(TrdrModels.rdrNextPort.getMessageDate())){
	        str+=TrdrModels.rdrNextPort.getMessageDate();
        }else{
        	str+=date.format(today);
        }        
        strBnd = gc.textExtent(str, SWT.DRAW_MNEMONIC);
        // Right-aligned against pageWidth, one xCol (six "O" widths of the title font) in from the
        // edge.
        gc.drawString(str, pageWidth-strBnd.x - xCol , yLoc);
        yLoc += ySpc*2;
        
       str  = "1. Vessel Movement (YYYYMMDD/HHMM)";
       gc.drawString(str, leftMargin + 10, yLoc);

       // Each RdrHead is one row of the vessel movement table; the table is drawn column by
       // column, not row by row.
       ArrayList hd = TrdrModels.rdrHead;      
       yLoc+=ySpc;
       // Walks the five columns (Port, Arrival, Berthing, Unberthing, Departure); for each it
       // draws the header text and then the cells of every head in that column.
       for(int i=0;i<5;i++){
    	   
    	   // Columns are fifteen "O" widths wide.
    	   xCol = gc.stringExtent("O").x * 15;		
    	   if(i == 0)
        	   gc.drawString("Port",leftMargin + 40 + xCol * i, yLoc + ySpcSpell);
    	   else if(i == 1)
    		   gc.drawString("Arrival",leftMargin + 24 + xCol * i, yLoc + ySpcSpell);
    	   else if(i == 2)
    		   gc.drawString("Berthing",leftMargin + 24 + xCol * i , yLoc + ySpcSpell);
    	   else if(i == 3)
    		   gc.drawString("Unberthing",leftMargin + 24 + xCol * i, yLoc + ySpcSpell);
    	   else if(i == 4)
    		   gc.drawString("Departure",leftMargin + 24 + xCol * i, yLoc + ySpcSpell);
    	   
           for(int j=0;j<hd.size();j++){
        	   // Rectangle j frames the cell one row above row j's text: rectangle 0 holds the
        	   // header and row j's text goes at yCol*(j+1). The extra rectangle after this loop
        	   // closes the last data row, so two heads give each column three boxes, and no heads
        	   // give header texts with no boxes.
        	   gc.drawRectangle(leftMargin + xCol * i, yLoc + yCol*j, xCol, yCol);
        	   if(i==0){
        		   if(((RdrHead) hd.get(j)).getPort() != null)
        			   gc.drawString(((RdrHead) hd.get(j)).getPort(), leftMargin + 40 + xCol * i, yLoc+yCol*(j+1)+ySpcSpell);
        	   }else if(i==1){
        		   // Timestamps pass through getDateFormat, which drops a fractional-second part;
        		   // a null field leaves its cell empty.
        		   if(((RdrHead) hd.get(j)).getArrival() != null)
        			   gc.drawString(getDateFormat(((RdrHead) hd.get(j)).getArrival()), leftMargin + 24 + xCol * i, yLoc+yCol*(j+1)+ySpcSpell);
        	   }else if(i==2){
        		   if(((RdrHead) hd.get(j)).getBerth() != null)
        			   gc.drawString(getDateFormat(((RdrHead) hd.get(j)).getBerth()), leftMargin + 24 + xCol * i, yLoc+yCol*(j+1)+ySpcSpell);
        	   }else if(i==3){
        		   if(((RdrHead) hd.get(j)).getUnberth() != null)
        			   gc.drawString(getDateFormat(((RdrHead) hd.get(j)).getUnberth()), leftMargin + 24 + xCol * i, yLoc+yCol*(j+1)+ySpcSpell);
        	   }else if(i==4){
        		   if(((RdrHead) hd.get(j)).getDeparture() != null)
        			   gc.drawString(getDateFormat(((RdrHead) hd.get(j)).getDeparture()), leftMargin + 24 + xCol * i, yLoc+yCol*(j+1)+ySpcSpell);
        	   }
           }
           if(hd.size()>0)
        	   gc.drawRectangle(leftMargin + xCol * i, yLoc + yCol*hd.size(), xCol, yCol);
       }       
       
       // The header plus hd.size() rows start at yLoc, so yCol*hd.size() reaches the last row; two
       // more lines of space follow before section 2.
       yLoc = yLoc + yCol*hd.size() + ySpc*2; 

       str  = "2. ETA Next Port :";
       gc.drawString(str, leftMargin + 10, yLoc);
       if(!StringUtils.isEmpty(TrdrModels.rdrNextPort.getNextPort()))
    	   gc.drawString(TrdrModels.rdrNextPort.getNextPort(), leftMargin + 20 + gc.getFontMetrics().getAverageCharWidth() * str.length() , yLoc);
       yLoc += ySpc;
       str  = "(CANAL)";
       gc.drawString(str, leftMargin + 75, yLoc);
       if(!StringUtils.isEmpty(TrdrModels.rdrNextPort.getCanal()))
    	   gc.drawString(TrdrModels.rdrNextPort.getCanal(), leftMargin + 75 + gc.getFontMetrics().getAverageCharWidth() * str.length() , yLoc);

 	  yLoc += ySpc*2;
       str  = "3. Onboard Cargo Summary";
       gc.drawString(str, leftMargin + 10, yLoc);
       
       font = new Font(null, "Arial", 6, SWT.NORMAL);
       fontData = font.getFontData()[0];
       printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
       gc.setFont(printerFont);  
       // Five "O" widths of the 6-point font; setRdrSum gets one and a half of these per column
       // and half a row height per line.
       xCol = gc.stringExtent("O").x * 5; 
       int operNo = 0;
      
       // rdrSum maps an operator code to its list of summary rows; a null map is replaced by an
       // empty one, so both passes below draw nothing.
       Hashtable ht = TrdrModels.rdrSum;
       if(ht==null) ht = new Hashtable();
       // First pass: operators in the order of CodeDataHelper.operator, numbered from 1 and
       // skipping any whose summary model is empty. RdrPrinter.setRdrSum draws the table and
       // returns the y position after it, which becomes yLoc.
       for(int i=0;i<CodeDataHelper.operator.size();i++){        	
       	String key = ((OasisCode) CodeDataHelper.operator.get(i)).getCode();
       	if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(key)){
           	md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
           	if(md.getSize()>0){
           		operNo++;
           		yLoc+=ySpc;
           		str = Integer.toString(operNo) +") Operator : " + key;
           		gc.drawString(str, leftMargin + 10, yLoc);
           		yLoc+=ySpc;
           		md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
           		if(md.getSize()>0){
           			yLoc = RdrPrinter.setRdrSum(md, gc, yLoc, (int)(xCol*1.5), yCol/2, 2, leftMargin, topMargin, bottomMargin, printer);
           		}
           	}
       	}
       }
       
       // Second pass: operator codes present in rdrSum but missing from CodeDataHelper.operator,
       // printed after the known ones with the numbering continued. Only isCheck decides here,
       // without the size shortcut, and the header is drawn before the summary's size is checked.
       // Hashtable key order is unspecified, so these operators come out in no particular order.
       Iterator keys = ht.keySet().iterator();
   	   while(keys.hasNext()){
    	   	boolean exist = false;
    	   	String key = (String) keys.next();
    	   	if(TrdrModels.rdrOperMap.isCheck(key)){
    	    	for(int i=0;i<CodeDataHelper.operator.size();i++){
    	        	if(((OasisCode) CodeDataHelper.operator.get(i)).getCode().equals(key)){
    	        		exist=true;
    	        		break;
    	        	}
    	       	}
    	    	if(!exist){

                   	operNo++;
                   	yLoc+=ySpc;
                   	str = Integer.toString(operNo) +") Operator : " + key;
                   	gc.drawString(str, leftMargin + 10, yLoc);
                   	yLoc+=ySpc;
                   	md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
                   	if(md.getSize()>0){
                   		yLoc = RdrPrinter.setRdrSum(md, gc, yLoc, (int)(xCol*1.5), yCol/2, 2, leftMargin, topMargin, bottomMargin, printer);
                   	}    		
    	    	}
    	   	}
	   }

       // Back to the 7-point body font for sections 4 onward.
       font = new Font(null, "Arial", 7, SWT.NORMAL);
       fontData = font.getFontData()[0];
       printerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
       gc.setFont(printerFont);  

       yLoc+= ySpc*2;
       // drawNextPage before a heading breaks the page when yLoc has already passed bottomMargin,
       // so the heading starts at the top of a new page instead.
       drawNextPage(printer, yLoc);
       str  = "4. Additional Slots Used BY Break Bulk/Awkward Cargo Summary(TEU)";
       gc.drawString(str, leftMargin + 10, yLoc);
       xCol = gc.stringExtent("O").x *7;       
       yLoc+=ySpc;
       
       drawNextPage(printer, yLoc);
       // The table is drawn only when the awkward or break bulk detail list has entries, but
       // getTableAkBb itself reads rdrOogCntr.
       if(TrdrModels.rdrAk.size()>0 || TrdrModels.rdrBb.size()>0) getTableAkBb(gc);
            	 
       yLoc+= ySpc*2;
       drawNextPage(printer, yLoc);
       str  = "5. Slot/Weight Utilization Summary";
       gc.drawString(str, leftMargin + 10, yLoc);
       
       yLoc+= (int)(ySpc*1.5);
       str  = "1) Slot Utilization Summary(TEU)";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
  	   // Five "O" widths per operator column of the slot table.
  	   xCol = gc.stringExtent("O").x *5;	    
       if(TrdrModels.rdrSlot.size()>0){
    	    // start a new page first if the whole table does not fit
			drawNextPage(printer, yLoc+ySpc*6);
			getTableSlotUtil(RdrCaculation.changeSlotModel(TrdrModels.rdrSlot), gc, "MAIN");
	        // getTableSlotUtil draws rows 0 to 6 at yLoc + yCol*j without moving yLoc, so the
	        // caller steps over those seven rows itself; yCol equals ySpc.
	        yLoc+= ySpc*7; 
       }
	   
	   drawNextPage(printer, yLoc);
       yLoc+=ySpc;
       str  = "2) Weight Utilization Summary(TON)";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
 	   // Ten "O" widths, since the weight columns hold one-decimal tonnages padded to seven
 	   // characters.
 	   xCol = gc.stringExtent("O").x *10;	   
       if(TrdrModels.rdrSlot.size()>0){
    	    // start a new page first if the whole table does not fit
			drawNextPage(printer, yLoc+ySpc*6);
			getTableWgtUtil(RdrCaculation.changeSlotModel(TrdrModels.rdrSlot), gc, "MAIN");
	        // The weight table spans rows 0 to 4 from yLoc and leaves yLoc unchanged; four lines
	        // land on its last row and the next heading adds more space.
	        yLoc+=ySpc*4; 	       	   
       }
	   
	   drawNextPage(printer, yLoc);
       yLoc+= ySpc*2;
   	   str  = "6. OVERSIZED CARGO DETAIL";
       gc.drawString(str, leftMargin + 10, yLoc);
	   
	   drawNextPage(printer, yLoc);
       yLoc+=ySpc;
       str  = "1) Awkward Cargo Detail";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
       xCol = gc.stringExtent("O").x *5;       
       ArrayList al = TrdrModels.rdrAk; 
       if(al.size() >0){
          	// al.size() counts the whole list before operator filtering, so the count is printed
          	// only when the size check lets every operator's rows through.
          	if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()){
        	 gc.drawString("Container Count : "+Integer.toString(al.size()),leftMargin + 10, yLoc );   
        	 }
    		// getTableTdrDetailAK moves yLoc one row down before its header, so the header lands
    		// below the count line.
    		getTableTdrDetailAK(al, gc);
       }
       
       
       yLoc+=ySpc*2;
       drawNextPage(printer, yLoc);
       str  = "2) Break Bulk Cargo Detail";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
       al = TrdrModels.rdrBb; 
       if(al.size() >0){
          	if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()){
        	 gc.drawString("Container Count : "+Integer.toString(al.size()),leftMargin + 10, yLoc );   
        	 }
    		getTableTdrDetailBB(al, gc);
       }
       
       drawNextPage(printer, yLoc);
       yLoc+= (int)(ySpc*1.5);
       str  = "3) H/C and 45FT Detail";
       gc.drawString(str, leftMargin + 10, yLoc);
       // The H/C and 45FT table is built from the slot utilization list rather than a separate
       // detail list.
       al = TrdrModels.rdrSlot; 
       if(al.size() >0){
   	   // Eight "O" widths for the eleven H/C and 45FT columns; five widths are restored right
   	   // after for the reefer tables.
   	   xCol = gc.stringExtent("O").x *8;       		   
    		getTableRdr45HC(al, gc);
    	   xCol = gc.stringExtent("O").x *5;       		   
       }
       
       drawNextPage(printer, yLoc);
       yLoc+= (int)(ySpc*1.5);
       drawNextPage(printer, yLoc);
       str  = "7. Reefer Cargo Detail";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
    
       drawNextPage(printer, yLoc);
       // Ocean reefer cargo: grouped per operator with an empty bound code, so no direction filter
       // applies.
       al = TrdrModels.rdrRf; 
       if(al.size() >0){
    	   getTableIpcRfOcean(al, gc);
       }
       drawNextPage(printer, yLoc);
       yLoc+=ySpc*2;
	   
       str  = "8. Inter Port Reefer Cargo";
       gc.drawString(str, leftMargin + 10, yLoc);
       drawNextPage(printer, yLoc);
       
       // Inter-port reefer cargo, grouped first by direction (each TrdrConstants.BOUND_CODE) and
       // then by operator.
       al = TrdrModels.rdrRfIPC; 
       if(al.size() >0){
    	   getTableIpcRf(al, gc);
       }
	   
	   yLoc+= (int)(ySpc*1.5);
       str  = "9. Dangerous Cargo Detail";
       gc.drawString(str, leftMargin + 10, yLoc);
       yLoc+=ySpc;
       
       // Same count rule as the awkward cargo table.
       al = TrdrModels.rdrDg; 
       if(al.size()>0){
           	if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()){
            	 gc.drawString("Container Count : "+Integer.toString(al.size()),leftMargin + 10, yLoc );   
            	 }
        		getTableTdrDetailDg(al, gc);
       }
       drawNextPage(printer, yLoc);
       yLoc+=ySpc*2;
       str  = "10. Basic Vessel Allocation (TEU/TON)";
       gc.drawString(str, leftMargin + 10, yLoc);
       // rdrBsaTotal is a Hashtable keyed by operator code and is passed to getBsaAllocation as it
       // is.
       if(TrdrModels.rdrBsaTotal.size()>0)
    	   getBsaAllocation(TrdrModels.rdrBsaTotal, gc);
       drawNextPage(printer, yLoc);
       yLoc+=ySpc*2;
       str  = "11. Slot Release (TEU/TON)";
       gc.drawString(str, leftMargin + 10, yLoc);
       if(TrdrModels.rdrBsaRelease.size()>0){
    	   yLoc+=ySpc;
    	   getBsaRelease(TrdrModels.rdrBsaRelease, gc);       
       }
       drawNextPage(printer, yLoc);
       yLoc+=ySpc*2;
       str  = "12. Slot Swap (TEU/TON)";
       gc.drawString(str, leftMargin + 10, yLoc);
       if(TrdrModels.rdrBsaSwap.size()>0){
    	   yLoc+=ySpc;
    	   getBsaSwap(TrdrModels.rdrBsaSwap, gc);             	   	   
       }
       drawNextPage(printer, yLoc);
       yLoc+=ySpc*2;
       str  = "13. Other Information";
       gc.drawString(str, leftMargin + 10, yLoc);
       if(!StringUtils.isEmpty(TrdrModels.rdrRemark)){
    	   // Remarks are split on CRLF only, so text with bare LF line ends stays one printed
    	   // line. Each line gets its own row and page check and is drawn at leftMargin without
    	   // the section indent.
    	   String[] token = TrdrModels.rdrRemark.split("\r\n");
    	   for (int i = 0; i < token.length; i++) {    		   
    		   yLoc+=yCol;
    	       drawNextPage(printer, yLoc);
    		   gc.drawString(token[i], leftMargin, yLoc); 
    	   }
       }      
       // Closes the last page; RdrPrint ends the job itself.
       printer.endPage();
    }

    /**
     * Groups reefer containers by POL/POD pair into RdrSumModels, counting them by size code
     * through getSumCount. A pair is found by a linear scan of the rows built so far, so rows keep
     * the order in which each pair first appears, and containers whose operator fails the filter
     * are not counted. Two containers on one POL/POD pair with sizes "2" and "H" give one row with
     * t20 = 1 and t4h = 1.
     */
    private CodeModels getRFcntr(ArrayList list){
    	CodeModels md = new CodeModels();
    	for(int i=0;i<list.size();i++){
    		TrdrRf cntr = (TrdrRf) list.get(i);
 		    if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(cntr.getOper())){
 		          boolean exist = false;
 		          for(int j=0;j<md.getSize();j++){
 		              RdrSumModels sum = (RdrSumModels) md.getArrayList().get(j);
 		              if(sum.pol.equals(cntr.getPol())&&sum.pod.equals(cntr.getPod())){
 		                  getSumCount(sum, cntr);              	   
 		                  exist=true;
 		                  break;
 		              }
 		          }
 		          if(!exist){
 		        	  RdrSumModels sum = new RdrSumModels();
	                  sum.pol=cntr.getPol();
	                  sum.pod=cntr.getPod();
 		        	  getSumCount(sum, cntr);
	                  md.addChild(sum);
 		          }
 	        }
    	}
    	return md;
    }
    /**
     * Adds one to the counter for the container's size code: "2" to t20, "4" to t40, "H" to t4h
     * and "L" to t45. Any other code, or null, is not counted, and t2h is not touched here.
     */
    private static void getSumCount(RdrSumModels sum, TrdrRf cntr){
        
        if("2".equals(cntr.getSize())){
        	sum.t20++;

        }else if("4".equals(cntr.getSize())){
        	sum.t40++;
        	
        }else if("H".equals(cntr.getSize())){
        	sum.t4h++;
        	
        }else if("L".equals(cntr.getSize())){
        	sum.t45++;
        }
    }
    /**
     * Reformats a timestamp of the form yyyy-MM-dd HH:mm:ss.S to the same value without the
     * fractional seconds. An empty string gives "", and text that does not parse comes back
     * unchanged, so an unexpected value still prints instead of stopping the report.
     */
    private String getDateFormat(String date){
    	  if(StringUtils.isEmpty(date)) return "";
    	  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
    	  SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				return fm.format(formatter.parse(date));
				
			} catch (ParseException e) {
				return date;
			}
    }
    /**
     * Builds a map from operator code to a CodeModels of per-POL/POD count rows from VContainer
     * objects. The first container of an operator creates its model with one row; later ones add
     * to the matching POL/POD row or append a new one. No operator filter is applied here, and the
     * reefer tables call RdrCaculation.getIPCcntr, which also takes a bound code.
     */
    private Hashtable getIPCcntr(ArrayList list){
    	Hashtable result = new Hashtable();
    	for(int i=0;i<list.size();i++){
    		VContainer cntr = (VContainer) list.get(i);
    		CodeModels md = (CodeModels) result.get(cntr.getOperator());
    		if(md!=null){
	 		          boolean exist = false;
	 		          for(int j=0;j<md.getSize();j++){
	 		              RdrSumModels sum = (RdrSumModels) md.getArrayList().get(j);
	 		              if(sum.pol.equals(cntr.getPol())&&sum.pod.equals(cntr.getPod())){
	 		                  getSumCount(sum, cntr);              	   
	 		                  exist=true;
	 		                  break;
	 		              }
	 		          }
	 		          if(!exist){
	 		        	  RdrSumModels sum = new RdrSumModels();
		                  sum.pol=cntr.getPol();
		                  sum.pod=cntr.getPod();
	 		        	  getSumCount(sum, cntr);
		                  md.addChild(sum);
	 		          }
    		}else{
    			md = new CodeModels();
  		        RdrSumModels sum = new RdrSumModels();
                sum.pol=cntr.getPol();
                sum.pod=cntr.getPod();
    		    getSumCount(sum, cntr);
                md.addChild(sum);
    		    result.put(cntr.getOperator(), md);
             }
    	}
    	return result;
    }       
    /**
     * Same size-code mapping as the TrdrRf overload, for VContainer.
     */
    private void getSumCount(RdrSumModels sum, VContainer cntr){
        
        if("2".equals(cntr.getSize())){
        	sum.t20++;

        }else if("4".equals(cntr.getSize())){
        	sum.t40++;
        	
        }else if("H".equals(cntr.getSize())){
        	sum.t4h++;
        	
        }else if("L".equals(cntr.getSize())){
        	sum.t45++;
        }
    }            
    
	/**
	 * Prints inter-port reefer cargo one direction at a time: BOUND_CODE and BOUND_NAME are read
	 * with the same index, so they must match in length and order. A direction with no containers
	 * prints nothing, not even its banner. Operator numbering restarts at 1 for each direction,
	 * and operators follow Hashtable key order rather than any sort.
	 */
	private void getTableIpcRf(ArrayList cntrs, GC gc){
	    	   
		   for(int i=0;i<TrdrConstants.BOUND_CODE.length;i++){
			   Hashtable ht = RdrCaculation.getIPCcntr(cntrs, TrdrConstants.BOUND_CODE[i]);
			   int no = 0;
			   if(ht.size()>0){
				   yLoc+=yCol;
				   gc.drawString("<< "+TrdrConstants.BOUND_NAME[i]+" >>", leftMargin + 20, yLoc );
			   	   yLoc+=yCol;
			   }
		       Iterator keys = ht.keySet().iterator();
		       while(keys.hasNext()){
		     	   String key = (String) keys.next();
		    	   // By De Morgan this is the usual filter: the size check passes or isCheck
		    	   // accepts the key.
		    	   if(!(TrdrModels.rdrOper.size()!=TrdrModels.rdrOperMap.getDoSize() && !TrdrModels.rdrOperMap.isCheck(key))){
		    		   no++;
		    		   gc.drawString(Integer.toString(no)+") Operator : "+key,leftMargin + 20, yLoc ); 
		    		   // Per operator: the size summary, a one-row gap, the container detail list
		    		   // for the same direction, and another gap.
		    		   getTableRdrRFsum((CodeModels)ht.get(key), gc);
		    		   yLoc+=yCol;
		    		   getTableRdrRFdetail(cntrs, key, gc, TrdrConstants.BOUND_CODE[i]);
		    		   yLoc+=yCol;
		    	   }
		       }
			}
	   }	   
	   /**
	    * Same steps as getTableIpcRf for ocean reefer cargo, with an empty bound code, so no
	    * direction filter applies and no banner is drawn.
	    */
	   private void getTableIpcRfOcean(ArrayList cntrs, GC gc){
			   Hashtable ht = RdrCaculation.getIPCcntr(cntrs, "");
			   
			   int no = 0;
		       Iterator keys = ht.keySet().iterator();
		       while(keys.hasNext()){
		     	   String key = (String) keys.next();
		    	   if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(key))){
		    		   no++;
		    		   gc.drawString(Integer.toString(no)+") Operator : "+key,leftMargin + 20, yLoc ); 
		    		   getTableRdrRFsum((CodeModels)ht.get(key), gc);
		    		   yLoc+=yCol;
		    		   getTableRdrRFdetail(cntrs, key, gc, "");
		    		   yLoc+=yCol;
		    	   }
		       }
			
	   }

	   /**
	    * Repeats the ocean reefer listing for the operators that pass the filter, handing "" as
	    * the bound code to the four-argument overload.
	    */
	   private void getTableRdrRFdetail(ArrayList cntrs, String oper, GC gc){
		   Hashtable ht = RdrCaculation.getIPCcntr(cntrs, "");
		   int no = 0;
		   Iterator keys = ht.keySet().iterator();
		   while(keys.hasNext()){
		 	   String key = (String) keys.next();
		    	   if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(key)){
		    		   no++;
		    		   gc.drawString(Integer.toString(no)+") Operator : "+key,leftMargin + 20, yLoc ); 
		    		   getTableRdrRFsum((CodeModels)ht.get(key), gc);
		    		   yLoc+=yCol;
		    		   getTableRdrRFdetail(cntrs, key, gc, "");
		    		   yLoc+=yCol;
		    	   }
		       }
 
	   }
	   /**
	    * Collects the containers of one operator, and of one direction when boundCode is not
	    * empty, and prints them with getTableRdrRF. TrdrRf elements are first copied into a new
	    * VContainer; any other element is cast to VContainer, which throws ClassCastException if
	    * it is not one.
	    */
	   private void getTableRdrRFdetail(ArrayList cntrs, String oper, GC gc, String boundCode){
		   ArrayList list = new ArrayList();
		   VContainer cntr;
			for(int i=0;i<cntrs.size();i++){
    			if(cntrs.get(i) instanceof TrdrRf){
    				cntr = new VContainer();
    				cntr.setOperator(((TrdrRf)cntrs.get(i)).getOper());
    				cntr.setPol(((TrdrRf)cntrs.get(i)).getPol());
    				cntr.setPod(((TrdrRf)cntrs.get(i)).getPod());
    				cntr.setKey(((TrdrRf)cntrs.get(i)).getCntrno());
    				cntr.setSztp(((TrdrRf)cntrs.get(i)).getSztp());
    				// A six-character position is split into two-character bay, row and tier; any
    				// other length leaves those fields unset.
    				if(((TrdrRf)cntrs.get(i)).getPosition().length()==6){
    					cntr.setBay(((TrdrRf)cntrs.get(i)).getPosition().substring(0,2));
    					cntr.setRow(((TrdrRf)cntrs.get(i)).getPosition().substring(2,4));
    					cntr.setTier(((TrdrRf)cntrs.get(i)).getPosition().substring(4,6));
    				}
    				// The weight has to be numeric text: parseFloat throws on null or non-numeric
    				// input, which stops the whole print.
    				cntr.setWeight(Float.parseFloat(((TrdrRf)cntrs.get(i)).getWeight()));
    				cntr.setTemp(((TrdrRf)cntrs.get(i)).getTemp());
    			}else{
    				cntr = (VContainer) cntrs.get(i);
    			}
		   		// An empty boundCode accepts any direction; the operator code has to match
		   		// exactly.
		   		if((StringUtils.isEmpty(boundCode) || boundCode.equals(cntr.getDirection())) && cntr.getOperator().equals(oper)) {		   			
		   			list.add(cntr);
		   	    }
		   }
		   getTableRdrRF(list, gc);
		   
	   }	
	   /**
	    * Draws the size summary for one operator: a header row, one row per POL/POD entry of md
	    * and a TOTAL row, in seven columns of one and a half xCol each. yLoc moves down one row,
	    * with a page check, before each row and ends on the TOTAL row. Cells fold the counters
	    * together: 20 = t20+t2h, 40 = t40+t4h+t45, HC = t4h, 45 = t45, TOTAL = all five; t20=2,
	    * t40=1, t4h=3, t45=1 prints 2, 5, 3, 1, 7.
	    */
	   private void getTableRdrRFsum(CodeModels md, GC gc){
		   TdrSumModels sum = new TdrSumModels();
		   // md.getSize()+2 passes: i = 0 is the header, 1 to size are the rows md[i-1], and
		   // size+1 is the total.
		   for(int i=0;i<md.getSize()+2;i++){
		       yLoc+=yCol;
		       drawNextPage(printer, yLoc);
		       for(int j=0;j<7;j++){		       		    	   
			       if(i==0 ){
						switch (j) {
						case 0:
				        	gc.drawString("POL", leftMargin + 30+ (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        		break;
						case 1:
				        	gc.drawString("POD", leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 2:
				        	gc.drawString("20", leftMargin + 32 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 3:
				        	gc.drawString("40", leftMargin + 32 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 4:
				        	gc.drawString("HC", leftMargin + 32 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 5:
				        	gc.drawString("45", leftMargin + 32 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 6:
				        	gc.drawString("TOTAL", leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						}
		           }else if(i == md.getSize()+1){
		        	   switch (j) {
					    case 0:
				        	gc.drawString("TOTAL", leftMargin + 23+xCol , yLoc + ySpcSpell); 
				        	break;
						case 2:						
				        	gc.drawString(getSpaceStr(String.valueOf(sum.t20),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell); 
				        	break;
						case 3:						
				        	gc.drawString(getSpaceStr(String.valueOf(sum.t40),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell); 
				        	break;
						case 4:						
				        	gc.drawString(getSpaceStr(String.valueOf(sum.t4h),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell); 
				        	break;
						case 5:						
				        	gc.drawString(getSpaceStr(String.valueOf(sum.t45),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell); 
				        	break;
						case 6:						
				        	// Adds the accumulated 20 and 40 column totals. The 40 total already
				        	// contains HC and 45, so they are not added again.
				        	gc.drawString(getSpaceStr(String.valueOf(sum.t20+sum.t40),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell); 
				        	break;	        	
					   }

		           }else{
		           if(i>0){
		        	   RdrSumModels tm = (RdrSumModels) md.getArrayList().get(i-1);
						switch (j) {
						case 0:
				        	gc.drawString(tm.pol, leftMargin + 23 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 1:
				        	gc.drawString(tm.pod, leftMargin + 23 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 2:
				        	
				        	// sum accumulates while the data rows are drawn, so the TOTAL row has
				        	// to come after them; it adds the same folded values that the row
				        	// cells show.
				        	sum.t20+=tm.t20+tm.t2h;
				    		gc.drawString(getSpaceStr(String.valueOf(tm.t20+tm.t2h),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 3:
				        	sum.t40+=tm.t40+tm.t4h+tm.t45;
				    		gc.drawString(getSpaceStr(String.valueOf(tm.t40+tm.t4h+tm.t45),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 4:
				        	sum.t4h+=tm.t4h;

				    		gc.drawString(getSpaceStr(String.valueOf(tm.t4h),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 5:
				        	sum.t45+=tm.t45;
				    		gc.drawString(getSpaceStr(String.valueOf(tm.t45),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						case 6:
				    		gc.drawString(getSpaceStr(String.valueOf(tm.t20+tm.t40+tm.t4h+tm.t45+tm.t2h),3), leftMargin + 30 + (int)(xCol*1.5) * j, yLoc + ySpcSpell);
				        	break;
						}
		        	   
		           }
		           }
			       // In the TOTAL row the first rectangle is two columns wide to hold the label.
			       if(i==	md.getSize()+1 && j == 0){
					   gc.drawRectangle(leftMargin + 10+ (int)(xCol*1.5) * (j), yLoc+ySpcSpell, (int)(xCol*1.5) * 2, yCol);
			       }else if(i==	md.getSize()+1 && j == 1){
			    	   // the TOTAL cell of column 0 spans this column
			       }else{
			    	   gc.drawRectangle(leftMargin + 10 + (int)(xCol*1.5) * j, yLoc+ySpcSpell, (int)(xCol*1.5), yCol);	       	   
			       }
		       }	
		   }	   
		   
	   }

	   /**
	    * Left-pads with spaces to at least length characters so numbers end at the same place
	    * inside fixed-x cells: ("7", 3) gives "  7" and ("0C", 4) gives "  0C". Longer strings
	    * come back unchanged and null is treated as empty.
	    */
	   private String getSpaceStr(String str, int length){
		   if(str==null)
			   str = "";
	       for(int i=str.length();i<length;i++ ){

		      str =  " "+str;
	       }
	       
		   return str;
	   }
	   /**
	    * Draws the slot release table in four columns two xCol wide (From, To, TEU, WEIGHT). Each
	    * passing release moves yLoc down one row with a page check before it is drawn. The header
	    * is drawn at the current yLoc during the first element's iteration, and only when that
	    * element passes the filter.
	    */
	   private void getBsaRelease(ArrayList list, GC gc){
		   String str = "";
		   for(int i=0;i<list.size();i++){
			   BsaRelease release =(BsaRelease) list.get(i);
		        // Java evaluates && before ||: a row passes when the size check passes, or when
		        // isCheck accepts both its from and to operators.
		        if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(release.getOperator()) 
		        		&& TrdrModels.rdrOperMap.isCheck(release.getOperTo())){			   
				   if(i==0){
					   for(int j=0;j<4;j++){
						   switch (j) {
						   case 0:
							   str="From";
							   break;
						   case 1:
							   str="To";
							   break;
						   case 2:
							   str="TEU";
							   break;
						   case 3:
							   str="WEIGHT";
							   break;
						   }			   
						   // Text x is the column start plus half a column, minus the character
						   // count in pixels, which moves longer texts slightly left.
						   gc.drawString(str, leftMargin +xCol*j*2+xCol/2-str.length(), yLoc + ySpcSpell);				   
						   gc.drawRectangle(leftMargin+5+xCol*j*2,yLoc,xCol*2,yCol);
					   }			
				   }
				   yLoc+=yCol;
				   drawNextPage(printer, yLoc);				   
				   for(int j=0;j<4;j++){
					   switch (j) {
					   case 0:
						   str=release.getOperator();
						   break;
					   case 1:
						   str=release.getOperTo();
						   break;
					   case 2:
						   str=release.getSlot();
						   break;
					   case 3:
						   str=release.getWeight();
						   break;
					   }					   
					   gc.drawString(str, leftMargin +xCol*j*2+xCol/2-str.length(), yLoc + ySpcSpell);		   
					   gc.drawRectangle(leftMargin+5+xCol*j*2,yLoc,xCol*2,yCol);
				   }			

		        }
		   }
	   }
	   /**
	    * Draws the slot swap table with a two-row header: From and To each span two sub-columns
	    * (Operator, VVD), and TEU and WEIGHT are two rows tall. yLoc is moved onto the second
	    * header row with one page check; after that each passing swap adds one row without a
	    * further page check.
	    */
	   private void getBsaSwap(ArrayList list, GC gc){
		   String str = "";
		   str="From";
		   gc.drawString(str, leftMargin +xCol+xCol/2-str.length(), yLoc + ySpcSpell);				   
		   gc.drawRectangle(leftMargin+5,yLoc,xCol*4,yCol);
		   str = "Operator";
		   gc.drawString(str, leftMargin +xCol/2-str.length(), yLoc+yCol + ySpcSpell);				   
		   gc.drawRectangle(leftMargin+5,yLoc+yCol,xCol*2,yCol);
		   str = "VVD";
		   gc.drawString(str, leftMargin +xCol*2+xCol/2-str.length(), yLoc+yCol + ySpcSpell);				   		   
		   gc.drawRectangle(leftMargin+5+xCol*2,yLoc+yCol,xCol*2,yCol);
		   str="To";
		   gc.drawString(str, leftMargin +xCol*5+xCol/2-str.length(), yLoc + ySpcSpell);				   
		   gc.drawRectangle(leftMargin+5+xCol*4,yLoc,xCol*4,yCol);
		   str = "Operator";
		   gc.drawString(str, leftMargin +xCol*4+xCol/2-str.length(), yLoc+yCol + ySpcSpell);				   		   
		   gc.drawRectangle(leftMargin+5+xCol*4,yLoc+yCol,xCol*2,yCol);
		   str = "VVD";
		   gc.drawString(str, leftMargin +xCol*6+xCol/2-str.length(), yLoc+yCol + ySpcSpell);				   		   
		   gc.drawRectangle(leftMargin+5+xCol*6,yLoc+yCol,xCol*2,yCol);
		   str = "TEU";
		   gc.drawString(str, leftMargin +xCol*8+xCol/2-str.length(), yLoc+yCol/2 + ySpcSpell);				   		   
		   gc.drawRectangle(leftMargin+5+xCol*8,yLoc,xCol*2,yCol*2);
		   str = "WEIGHT";
		   gc.drawString(str, leftMargin +xCol*10+xCol/2-str.length(), yLoc+yCol/2 + ySpcSpell);				   		   
		   gc.drawRectangle(leftMargin+5+xCol*10,yLoc,xCol*2,yCol*2);
		   yLoc +=yCol;
		   drawNextPage(printer, yLoc);
		   for(int i=0;i<list.size();i++){
			   BsaSwap swap = (BsaSwap) list.get(i);
		        // Same && before || evaluation as in getBsaRelease.
		        if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(swap.getOperator()) 
		        		&& TrdrModels.rdrOperMap.isCheck(swap.getOperTo())){			   
				   
				   yLoc+=yCol;
				   for(int j=0;j<6;j++){
					   switch (j) {
					   case 0:
						   str=swap.getOperator();
						   break;
					   case 1:
						   // VVD cells join vessel, voyage and direction, as in the page header.
						   str=swap.getVessel()+swap.getVoyage()+swap.getDirection();
						   break;
					   case 2:
						   str=swap.getOperTo();
						   break;
					   case 3:
						   str=swap.getVslTo()+swap.getVoyTo()+swap.getDirTo();
						   break;
					   case 4:
						   str=swap.getSlot();
						   break;
					   case 5:
						   str=swap.getWeight();
						   break;
					   }					   
					   gc.drawString(str, leftMargin +xCol*j*2+xCol/2-str.length(), yLoc + ySpcSpell);		   
					   gc.drawRectangle(leftMargin+5+xCol*j*2,yLoc,xCol*2,yCol);
				   }			
		        }
		   }
	   }

	   /**
	    * Rows are drawn at yLoc + yCol*j, and yLoc is left on the last row, on the page it is
	    * drawn on.
	    */
	   private void getBsaAllocation(Hashtable ht, GC gc){
		   String str = "";
		   BsaTotal bsa = new BsaTotal();
		   // j counts data rows on the current page and sets each row's offset yCol*j from yLoc;
		   // it returns to 0 when a row crosses bottomMargin, so the next row starts at the new
		   // page's topMargin.
		   int j=0;
		   // The header row sits one line below the section heading; data rows start one more line
		   // down.
		   yLoc+=ySpc;
		   drawNextPage(printer, yLoc);
		   for(int i=0;i<9;i++){
			   switch (i) {
			   case 0:
				   str="Oper";
				   break;
			   case 1:
				   str="BSA TEU";
				   break;
			   case 2:
				   str="RELEASE";
				   break;
			   case 3:
				   str="SWAP TEU";
				   break;
			   case 4:
				   str="TOTAL TEU";
				   break;
			   case 5:
				   str="BSA WGT";
				   break;
			   case 6:
				   str="RELEASE";
				   break;
			   case 7:
				   str="SWAP WGT";
				   break;
			   case 8:
				   str="TOTAL WGT";
				   break;
			   }		   
			   // Nine header columns, each two xCol wide.
			   gc.drawString(str, leftMargin + xCol*i*2+xCol/2-str.length(), yLoc + ySpcSpell);		   
			   gc.drawRectangle(leftMargin +5+xCol*i*2,yLoc+yCol*j,xCol*2,yCol);
		   }
		   drawNextPage(printer, yLoc);
		   yLoc+=ySpc;
		   drawNextPage(printer, yLoc);
		   Iterator keys = ht.keySet().iterator();
	       while(keys.hasNext()){
	     	   String key = (String) keys.next();
	    	   // Operators come out in Hashtable key order, not sorted.
	    	   if(TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(key)){
		    		bsa = (BsaTotal)ht.get(key);
				   for(int i=0;i<9;i++){
					   switch (i) {
					   case 0:
						   str=bsa.getOperator();
						   break;
					   case 1:
						   str=bsa.getBsa();
						   break;
					   case 2:
						   str=bsa.getRelease();
						   break;
					   case 3:
						   str=bsa.getSwap();
						   break;
					   case 4:
						   str=bsa.getTotalTeu();
						   break;
					   case 5:
						   str=bsa.getBsaWeight();
						   break;
					   case 6:
						   str=bsa.getReleaseWeight();
						   break;
					   case 7:
						   str=bsa.getSwapWeight();
						   break;
					   case 8:
						   str=bsa.getTotalWeight();
						   break;
					   }		   
					   gc.drawString(str, leftMargin + xCol*i*2+xCol/2-str.length(), yLoc + yCol*j + ySpcSpell);		   
					   gc.drawRectangle(leftMargin +5+xCol*i*2,yLoc+yCol*j,xCol*2,yCol);
				   }
				   j++;
				   int yNext = yLoc + yCol*j;
				   // The next row's position is checked rather than yLoc, because rows are offset
				   // from yLoc instead of moving it; on a break drawNextPage resets yLoc to
				   // topMargin, and the same test clears j.
				   drawNextPage(printer, yNext);
				   if(yNext > bottomMargin) j = 0;
	    	   }
	       }
	       // With three rows on one page j is 3 and yLoc moves down two rows. With no passing
	       // operator j is 0 and yLoc moves one row up, back onto the header line.
	       yLoc+=yCol*(j-1);
	   }
	   
	   /**
	    * Draws the high cube and 45-foot table. The first loop merges consecutive SlotUtil entries
	    * with the same operator into one row, summing slotHc and slot45, so the list has to be
	    * grouped by operator: A, A, B gives two rows but A, B, A gives three. Then come a header,
	    * one row per merged operator that has a BsaAllocation and passes the filter, and a TOTAL
	    * row; the return value is the row count with header and total, or 0 for an empty list.
	    */
	   private int getTableRdr45HC(ArrayList list, GC gc){
		   ArrayList result = new ArrayList();
		   
		   SlotUtil su = new SlotUtil();
		   SlotUtil slot = new SlotUtil();
		   
		   String oper1 = "";
		   String oper2 = "";
		   int q45 = 0;
		   int qHC = 0;
		   
		   RdrBsa ttl = new RdrBsa();
		   
		   for(int i=0;i<list.size();i++){
			   su = (SlotUtil) list.get(i);
			   oper1 = su.getOper();
			   
			   // An operator change stores the previous operator's running totals before this
			   // entry is added.
			   if(!"".equals(oper2) && !oper1.equals(oper2)){
				   slot.setOper(oper2);
				   slot.setSlot45(q45);
				   slot.setSlotHc(qHC);
				   result.add(slot);
				   slot = new SlotUtil();
				   q45 = 0;
				   qHC = 0;
			   }
			   q45 += su.getSlot45();
			   qHC += su.getSlotHc();				   
			   oper2 = su.getOper();
		   }
		   
		   
		   // The last operator's totals are stored after the loop; an empty list draws nothing.
		   if(list.size()>0){
			   slot.setOper(oper2);
			   slot.setSlot45(q45);
			   slot.setSlotHc(qHC);
			   result.add(slot);		   

			   yLoc+=yCol;
			   BsaAllocation bsa = null;
			   
			   String str = "";
			   
			   // i = 0 is the header; i from 1 reads merged row i-1.
			   for(int i=0;i<result.size()+1;i++){
				   drawNextPage(printer, yLoc);
				   str = "";
				   q45 = 0;
				   qHC = 0;
				   for(int j=0;j<11;j++){
					   if(i == 0){
						    switch (j) {
						    case 0:
						     str = "OPER";
						      break;
						    case 1:
						     str = "HC LOAD";
						      break;
						    case 2:
						     str = "HC BSA";
						      break;
						    case 3:
						     str = "HC O/R";
						      break;
						    case 4:
						     str = "HC TTL";
						      break;
						    case 5:
						     str = "45 LOAD";
						      break;
						    case 6:
						     str = "45 BSA";
						      break;
						    case 7:
						     str = "45U/R(F)";
						      break;
						    case 8:
						     str = "45O/R(F)";
						      break;
						    case 9:
						     str = "45FT TTL";
						      break;
						    case 10:
						     str = "ADD TTL";
						      break;
						    }
						   
						    gc.drawString(str,leftMargin +20+ xCol*j, yLoc + ySpcSpell);
						    gc.drawRectangle(leftMargin +10+ xCol*j, yLoc, xCol, yCol);
					   }else{
						   su = (SlotUtil) result.get(i-1);
						   // getBsa returns the first allocation of that operator; an operator
						   // without one is not drawn.
						   bsa = getBsa(su.getOper());
						    if(bsa!=null && (TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(bsa.getOperator()))){

							    switch (j) {
							    case 0:
							     str = su.getOper();
							      break;
							    case 1:
							     str = String.valueOf(su.getSlotHc());
							     // ttl keeps column totals as strings through getTotal, so a null
							     // or "null" starting value counts as missing.
							     ttl.setAddSlotHc(getTotal(ttl.getAddSlotHc(), str));
							      break;
							    case 2:
							    	// A total rate of "V" prints 0 for HC BSA, and the same rule
							    	// zeroes 45FT TTL in column 9; those zeros are not added to
							    	// the totals.
							    	if(bsa!=null&&!"V".equals(bsa.getTotalRate())){
							    		str = String.valueOf(bsa.getQtyHc());
								        ttl.setQtyHc(getTotal(ttl.getQtyHc(), str));
							        }else{
									    str = "0";
							    	}
							    	break;
							    case 3:
							    	if(bsa!=null){
							    		// Rates are formatted by df, which appends a literal C, so
							    		// 1.5 prints as "1.5C". An empty rate prints as "0.0C".
							    		str = df.format(StringUtils.isEmpty(bsa.getRateHc()) ? 0f : Float.parseFloat(bsa.getRateHc()));
							    	}else{
							    		str = "";
							    	}
							    	break;
							    case 4:
							    	if(bsa!=null){
							    		// qHC and q45 are reset at the top of each row and set in
							    		// columns 4 and 9, so ADD TTL in column 10 sums this row's
							    		// values only; a "V" rate leaves q45 at 0.
							    		qHC = RdrCaculation.getAddSlotHC(bsa.getOperator(), su.getSlotHc(), TrdrModels.rdrHc.size());
							    		str = String.valueOf(qHC);							        	
								        ttl.setTotalHc(getTotal(ttl.getTotalHc(), str));							        	
							    	}else{
							    		str = "";
							    	}							    	
							      break;
							    case 5:
							     str = String.valueOf(su.getSlot45());
							     ttl.setAddSlot45(getTotal(ttl.getAddSlot45(), str));							        
							     break;
							    case 6:
							    	if(bsa!=null){
							    		str = String.valueOf(bsa.getQty45());
									    ttl.setQty45(getTotal(ttl.getQty45(), str));							        
							    	}else{
							    		str = "";
							    	}							    	
							     break;
							    case 7:
							    	if(bsa!=null){
							    		str = df.format(StringUtils.isEmpty(bsa.getRateUnder45()) ? 0f : Float.parseFloat(bsa.getRateUnder45()));
							    	}else{
							    		str = "";
							    	}							    	
							     break;
							    case 8:
							    	if(bsa!=null){
							    		str = df.format(StringUtils.isEmpty(bsa.getRateOver45()) ? 0f : Float.parseFloat(bsa.getRateOver45()));
							    	}else{
							    		str = "";
							    	}							    	
							     break;
							    case 9:
						    		if(bsa!=null && !"V".equals(bsa.getTotalRate())){
						    			q45 = RdrCaculation.getAddSlot45(bsa.getOperator(), su.getSlot45(), TrdrModels.rdr45.size());
								    	str = String.valueOf(q45);
								        ttl.setTotal45(getTotal(ttl.getTotal45(), str));
							        }else{
									    str = "0";
							    	}
								    break;
							    case 10:
							     str = String.valueOf(qHC+q45);
							     break;
							    }

							    gc.drawString(getSpaceStr(str, 6),leftMargin +30+ xCol*j, yLoc + ySpcSpell);
							    gc.drawRectangle(leftMargin +10+ xCol*j, yLoc, xCol, yCol);
						    }
						   
					   }

				   }
				   // yLoc moves down after the header and after each row whose operator isCheck
				   // accepts.
				   if(i==0 ||( bsa!=null && TrdrModels.rdrOperMap.isCheck(bsa.getOperator() ) )){
					   yLoc+=yCol;
				   }
			   }
			   yLoc+=yCol;
			   drawNextPage(printer, yLoc);
			   for(int j=0;j<11;j++){
				   str ="";
				    switch (j) {
				    case 0:
				     str = "TOTAL";
				      break;
				    case 1:
				     str = String.valueOf(ttl.getAddSlotHc());
				      break;
				    case 2:
				     str = String.valueOf(ttl.getQtyHc());
				      break;
				    case 4:
				     str = ttl.getTotalHc();
				      break;
				    case 5:
				     str = String.valueOf(ttl.getAddSlot45());
				      break;
				    case 6:
				     str = String.valueOf(ttl.getQty45());
				      break;
				    case 9:
				     str = String.valueOf(ttl.getTotal45());
				      break;
				    case 10:
					     str = getTotal(ttl.getTotalHc(), ttl.getTotal45());
					     break;
				    }
				    // The total getters may return null or the text "null", and both print blank;
				    // the rate columns 3, 7 and 8 have no case and stay blank.
				    if(str==null || "null".equals(str)) str = "";
				    gc.drawString(getSpaceStr(str, 6),leftMargin +30+ xCol*j, yLoc + ySpcSpell);
				    gc.drawRectangle(leftMargin +10+ xCol*j, yLoc, xCol, yCol);
			   }
			   
			   return result.size()+2;
		   }else{
			   return 0;
		   }
	   }
	   
	   /**
	    * Adds two integer strings, treating null, the text "null" and empty as missing: ("3", "4")
	    * gives "7", (null, "4") gives "4", and two missing values give "0". Text that is not an
	    * integer makes parseInt throw.
	    */
	   private String getTotal(String a, String b){
		   
		   String c=null;
		   
		   if(a!=null && "null".equals(a)) a = null;
		   if(b!=null && "null".equals(b)) b = null;

		   if(!StringUtils.isEmpty(a) && !StringUtils.isEmpty(b)){
			   c = String.valueOf(Integer.parseInt(a)+Integer.parseInt(b));
		   }else if(!StringUtils.isEmpty(a) && StringUtils.isEmpty(b)){
			   c = a;
		   }else if(StringUtils.isEmpty(a) && !StringUtils.isEmpty(b)){
			   c = b;
	       }else{
			   c = "0";
		   }
		   
		   return c;
		   
	   }
	   /**
	    * Linear search of TrdrModels.rdrBsa for the first allocation with exactly this operator
	    * code; null when none matches.
	    */
	   private BsaAllocation getBsa(String oper){
		   
		   BsaAllocation bsa;
		   for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {		   
			   bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			   if(bsa.getOperator().equals(oper)){
				   return bsa;
			   }
		   }
		   return null;
	   }
	   /**
	    * Extra TEU slots for high cube boxes above the BSA high cube quantity: excess = qHc -
	    * qtyHc, result = round((excess*rate - excess)*2). With qtyHc "10", rate "1.5" and qHc 14
	    * the excess is 4, 4*1.5 - 4 = 2, and the result is 4. It returns 0 for a null allocation,
	    * no load, an empty quantity or rate, or a load within the quantity.
	    */
	   private int getAddSlotHc(BsaAllocation bsa, int qHc){
		   int slot = 0;
		   if(bsa==null) return slot;
		   if(qHc>0 && !StringUtils.isEmpty(bsa.getQtyHc()) 
				   && !StringUtils.isEmpty(bsa.getRateHc()) && Integer.parseInt(bsa.getQtyHc())<qHc)
			   slot = Math.round(((qHc-Integer.parseInt(bsa.getQtyHc()))*Float.parseFloat(bsa.getRateHc())
					   -(qHc-Integer.parseInt(bsa.getQtyHc())))*2);
		   return slot;
	   }
	   /**
	    * Extra slots for 45-foot boxes: each loaded box costs (rateUnder45 - 1)*2 and each box
	    * over qty45 costs (rateOver45 - 1)*2 more, rounded at the end. With q45 5, qty45 "3",
	    * under "1.2" and over "1.5": a = 5, b = 2, (6-5)*2 + (3-2)*2 = 4. It returns 0 when there
	    * is no load or qty45 is empty or not positive; both rate strings have to parse as numbers.
	    */
	   private int getAddSlot45(BsaAllocation bsa, int q45){
		   int slot = 0;
		   if(bsa==null) return slot;
		   if(q45>0 && !StringUtils.isEmpty(bsa.getQty45()) && Integer.parseInt(bsa.getQty45())>0){
			   int a = q45;
			   int b = 0;
			   if(Integer.parseInt(bsa.getQty45())<q45)
				   b = q45 - Integer.parseInt(bsa.getQty45());
			   
			   slot+= Math.round(
					   (a*Float.parseFloat(bsa.getRateUnder45())-a)*2+
					   (b*Float.parseFloat(bsa.getRateOver45())-b)*2);
		   }
		   return slot;
	   }	   
	   
	   /**
	    * Draws a seven-column container detail table with no operator filter: a header row, then
	    * one row per TrdrDetail. yLoc moves down one row with a page check before each row and
	    * ends on the last one.
	    */
	   private void getTableTdrDetail(ArrayList al, GC gc) {
		   String str = "";
		   TrdrDetail td = new TrdrDetail();
		   for(int i=0;i<al.size()+1;i++){
			   yLoc+=yCol;
			   drawNextPage(printer, yLoc);
			   if(i>0){
				   td = (TrdrDetail) al.get(i-1);
		    	   
			   }
			   for(int j=0;j<7;j++){
				    if(i == 0 ){
					    switch (j) {
					    case 0:
					     str = "OPR";
					      break;
					    case 1:
					     str = "POL";
					      break;
					    case 2:
					     str = "POD";
					      break;
					    case 3:
					     str = "Cntr No";
					      break;
					    case 4:
					     str = "SZTP";
					      break;
					    case 5:
					     str = "Position";
					      break;
					    case 6:
					     str = "Weight";
					      break;
					    }

					    
					    if (j == 4 || j == 5){
						    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
					    }else if(j == 6){
						    gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1) + xCol/2-str.length(), yLoc + ySpcSpell);
						}else if(j > 6){
						    gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/2-str.length(), yLoc + ySpcSpell);
					    }else{
						   gc.drawString(str, leftMargin+12 + xCol * j , yLoc + ySpcSpell);
				       }

				    	
				    }    else if(i > 0){
				    	switch (j) {
				    	case 0:
				    		str = td.getOper();
				    		break;
				    	case 1:
				    		str = td.getPol();
				    		break;
				    	case 2:
				    		str = td.getPod();
				    		break;
				    	case 3:
				    		str = td.getCntrno();
				    		break;
				    	case 4:
				    		str = td.getSztp();
				    		break;
				    	case 5:
				    		str = td.getPosition();
				    		break;
				    	case 6:
				    		str = td.getWeight();
				    		break;
				    	}
				    	if(j == 4 || j == 5){
				    		gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
					    }else if(j == 6){
				    		gc.drawString(str, leftMargin+(int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
						}else if(j > 6){
						    gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/2-str.length(), yLoc + ySpcSpell);
				    	}else{
						   gc.drawString(str, leftMargin+12 + xCol * j , yLoc + ySpcSpell);				    		
				    	}
				    
				    }
				   // Cells run edge to edge from leftMargin+10: columns 0 to 2 take one xCol each,
				   // Cntr No starts at 3xCol and spans two, SZTP at 5xCol, Position at 6xCol
				   // spanning one and a half, Weight at 7.5xCol. That is why columns after Cntr No
				   // use xCol*(j+1) and Weight adds another half; with xCol 50, Weight starts
				   // 10+375 = 385 pixels in.
				   if(j==3)
					   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
				   else if(j==4)
					   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);   		
				   else if(j==5)
					   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);   		
				   else if(j==6)
					   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc, (int)(xCol*1.5), yCol);   		
				   else
					   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
			   }
		   }	   	   		
	 }	   	  	   		
	   /**
	    * Awkward cargo version of the detail table: thirteen columns, adding the five
	    * overdimension values and the VOID slot count, with rows filtered by operator.
	    */
	   private void getTableTdrDetailAK(ArrayList al, GC gc) {
		   String str = "";
		   TrdrVoid td = new TrdrVoid();
		   for(int i=0;i<al.size()+1;i++){	              
			   
			   if(i>0){
				   td = (TrdrVoid) al.get(i-1);
		    	   
			   }

		       // The i <= 0 test short-circuits, so the header row is drawn without consulting the
		       // filter, even when every data row is filtered out.
		       if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper()))){
				   yLoc+=yCol;
				   drawNextPage(printer, yLoc);
				   for(int j=0;j<13;j++){
					    if(i == 0 ){
						    switch (j) {
						    case 0:
						     str = "OPR";
						      break;
						    case 1:
						     str = "POL";
						      break;
						    case 2:
						     str = "POD";
						      break;
						    case 3:
						     str = "Cntr No";
						      break;
						    case 4:
						     str = "SZTP";
						      break;
						    case 5:
						     str = "Position";
						      break;
						    case 6:
						     str = "Weight";
						      break;
						    case 7:
						     str = "OVF";
						      break;
						    case 8:
						     str = "OVA";
						      break;
						    case 9:
						     str = "OVP";
						      break;
						    case 10:
						     str = "OVS";
						      break;
						    case 11:
						     str = "OVH";
						      break;
						    case 12:
						     str = "VOID";
						      break;
						    }

						    if (j == 4 || j == 5)
							    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/4-str.length(), yLoc + ySpcSpell);
							else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 5){
									gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/4-str.length(), yLoc + ySpcSpell);									
								}else{
									gc.drawString(str, leftMargin +12+ xCol * j, yLoc + ySpcSpell);
								}	
							}
					    	
					    }    else if(i > 0){
					    	switch (j) {
					    	case 0:
					    		str = td.getOper();
					    		break;
					    	case 1:
					    		str = td.getPol();
					    		break;
					    	case 2:
					    		str = td.getPod();
					    		break;
					    	case 3:
					    		str = td.getCntrno();
					    		break;
					    	case 4:
					    		str = td.getSztp();
					    		break;
					    	case 5:
					    		str = td.getPosition();
					    		break;
					    	case 6:
					    		str = td.getWeight();
					    		break;
					    	case 7:
					    		str = td.getOvf();
					    		break;
					    	case 8:
					    		str = td.getOva();
					    		break;
					    	case 9:
					    		str = td.getOvp();
					    		break;
					    	case 10:
					    		str = td.getOvs();
					    		break;
					    	case 11:
					    		str = td.getOvh();
					    		break;
					    	case 12:
					    		str = td.getSlot();
					    		break;
					    	}
					    	if(j == 4 || j == 5){
						    	gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
							}else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
							    	gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/2-str.length(), yLoc + ySpcSpell);
								}else{
								   gc.drawString(str, leftMargin+12 + xCol * j, yLoc + ySpcSpell);
								}
					    	}
					    
					    }
					   // Weight ends at 9xCol, so the columns after it sit at xCol*(j+2): OVF at
					   // 9xCol, then one xCol each.
					   if(j==3)
						   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
					   else if(j==4){
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
					   }else if(j==5)
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);   		
					   else if(j==6)
						   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc, (int)(xCol*1.5), yCol);
					   else if(j>6)
						   gc.drawRectangle(leftMargin + (10+xCol * (j+2)), yLoc, xCol, yCol);   		   		
					   else
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol);
				   }
			   }
		   }	   	   		
	 }	   	  
	   
	   /**
	    * Break bulk version: the awkward table's columns without VOID, twelve in all, with the
	    * same operator filter.
	    */
	   private void getTableTdrDetailBB(ArrayList al, GC gc) {
		   String str = "";
		   TrdrVoidWork td = new TrdrVoidWork();
		   for(int i=0;i<al.size()+1;i++){
		       
			   if(i>0){
				   td = (TrdrVoidWork) al.get(i-1);
		    	   
			   }
		       if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper()))){
				   yLoc+=yCol;
				   drawNextPage(printer, yLoc);
				   for(int j=0;j<12;j++){
					    if(i == 0 ){
						    switch (j) {
						    case 0:
						     str = "OPR";
						      break;
						    case 1:
						     str = "POL";
						      break;
						    case 2:
						     str = "POD";
						      break;
						    case 3:
						     str = "Cntr No";
						      break;
						    case 4:
						     str = "SZTP";
						      break;
						    case 5:
						     str = "Position";
						      break;
						    case 6:
						     str = "Weight";
						      break;
						    case 7:
						     str = "OVF";
						      break;
						    case 8:
						     str = "OVA";
						      break;
						    case 9:
						     str = "OVP";
						      break;
						    case 10:
						     str = "OVS";
						      break;
						    case 11:
						     str = "OVH";
						      break;
						    }

						    
						    if (j == 4 || j == 5)
							    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/4-str.length(), yLoc + ySpcSpell);
							else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 5){
									gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/4-str.length(), yLoc + ySpcSpell);									
								}else{
									gc.drawString(str, leftMargin +12+ xCol * j, yLoc + ySpcSpell);
								}	
							}
					    	
					    }    else if(i > 0){
					    	switch (j) {
					    	case 0:
					    		str = td.getOper();
					    		break;
					    	case 1:
					    		str = td.getPol();
					    		break;
					    	case 2:
					    		str = td.getPod();
					    		break;
					    	case 3:
					    		str = td.getCntrno();
					    		break;
					    	case 4:
					    		str = td.getSztp();
					    		break;
					    	case 5:
					    		str = td.getPosition();
					    		break;
					    	case 6:
					    		str = td.getWeight();
					    		break;
					    	case 7:
					    		str = td.getOvf();
					    		break;
					    	case 8:
					    		str = td.getOva();
					    		break;
					    	case 9:
					    		str = td.getOvp();
					    		break;
					    	case 10:
					    		str = td.getOvs();
					    		break;
					    	case 11:
					    		str = td.getOvh();
					    		break;
					    	}
					    	if(j == 4 || j == 5){
						    	gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
							}else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
							    	gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/2-str.length(), yLoc + ySpcSpell);
								}else{
								   gc.drawString(str, leftMargin+12 + xCol * j, yLoc + ySpcSpell);
								}
					    	}
					    }
					   if(j==3)
						   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
					   else if(j==4){
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
					   }else if(j==5)
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);   		
					   else if(j==6)
						   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc, (int)(xCol*1.5), yCol);
					   else if(j>6)
						   gc.drawRectangle(leftMargin + (10+xCol * (j+2)), yLoc, xCol, yCol);   		   		
					   else
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol);
				   }
			   }
		   }	   	   		
	 }
	   
	   /**
	    * Draws the reefer container rows passed in, which the caller has already filtered, in
	    * eight columns ending with Temp. Headers and the SZTP, Position and Weight values are
	    * centered with the font's average character width: a six-character text in a 100-pixel
	    * column with a 10-pixel average starts 50 - 30 = 20 pixels in. Rectangles here are lowered
	    * by ySpcSpell like the text.
	    */
	   private void getTableRdrRF(ArrayList al, GC gc) {
		   String str = "";
			int strLength = gc.getFontMetrics().getAverageCharWidth();
		   VContainer cntr = new VContainer();
		   for(int i=0;i<al.size()+1;i++){
			   yLoc+=yCol;
			   drawNextPage(printer, yLoc);
			   if(i>0){
				   cntr = (VContainer) al.get(i-1);
		    	   
			   }
			   for(int j=0;j<8;j++){
				    if(i == 0 ){
					    switch (j) {
					    case 0:
					     str = "OPR";
					      break;
					    case 1:
					     str = "POL";
					      break;
					    case 2:
					     str = "POD";
					      break;
					    case 3:
					     str = "Cntr No";
					      break;
					    case 4:
					     str = "SZTP";
					      break;
					    case 5:
					     str = "Position";
					      break;
					    case 6:
					     str = "Weight";
					      break;
					    case 7:
						     str = "Temp";
						      break;						    	
					    }

					    if (j == 4 || j == 5)
						    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length()*strLength/2, yLoc + ySpcSpell);
						else{
							if(j==6){
							    gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length()*strLength/2, yLoc + ySpcSpell);								
							}else if(j>6){
							    gc.drawString(str, leftMargin + xCol*1 + xCol * (j+1) + xCol/3, yLoc + ySpcSpell);																	
							}else{
								gc.drawString(str, leftMargin+xCol*j+xCol/2-str.length()*strLength/2, yLoc + ySpcSpell);	
							}
					    	
						}
				    	
				    }else if(i > 0){
				    	switch (j) {
				    	case 0:
				    		str = cntr.getOperator();
				    		break;
				    	case 1:
				    		str = cntr.getPol();
				    		break;
				    	case 2:
				    		str = cntr.getPod();
				    		break;
				    	case 3:
				    		str = cntr.getKey();
				    		break;
				    	case 4:
				    		str = cntr.getSztp();
				    		break;
				    	case 5:
				    		// Position is rebuilt from the bay, row and tier that
				    		// getTableRdrRFdetail split out.
				    		str = cntr.getBay()+cntr.getRow()+cntr.getTier();
				    		break;
				    	case 6:
				    		str = String.valueOf(cntr.getWeight());
				    		break;
				    	case 7:
				    		// A missing temperature prints as 0C, padded to four characters like
				    		// real values.
				    		if(cntr.getTemp()==null){
					    		str = getSpaceStr("0C", 4);
				    		}else{
					    		str = getSpaceStr(cntr.getTemp(), 4);
				    		}
				    		break;
				    	}
				    	if(j == 4 || j == 5){
					    	gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length()*strLength/2, yLoc + ySpcSpell);
						}else{
							if(j==6){
								gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length()*strLength/2, yLoc + ySpcSpell);							
							}else if(j>6){
								gc.drawString(str, leftMargin + xCol*1 + xCol * (j+1) + xCol/3, yLoc + ySpcSpell);																	
							}else{
							   gc.drawString(str, leftMargin +12+ xCol * j, yLoc + ySpcSpell);
							}
					    }
				    }
				   if(j==3)
					   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc + ySpcSpell, xCol*2, yCol);
				   else if(j==4)
					   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc + ySpcSpell, xCol, yCol);   		
				   else if(j==5)
					   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc + ySpcSpell, (int)(xCol*1.5), yCol);   		
				   else if(j==6)
					   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc + ySpcSpell, (int)(xCol*1.5), yCol);   		
				   else if(j>6)
					   gc.drawRectangle(leftMargin + (10+xCol * (j+2)), yLoc + ySpcSpell, xCol, yCol);   		   		
				   else
					   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc + ySpcSpell, xCol, yCol);
			   }
		   }	   	   		
	 }	
	   /**
	    * Reefer detail from TrdrRf rows with the operator filter; weights show one decimal, so
	    * "12.34" prints as 12.3 and an empty weight as 0.0, while a non-numeric weight makes
	    * parseFloat throw.
	    */
	   private void getTableTdrDetailRF(ArrayList al, GC gc) {
		   String str = "";
		   TrdrRf td = new TrdrRf();
		   for(int i=0;i<al.size()+1;i++){
		       
			   if(i>0){
				   td = (TrdrRf) al.get(i-1);
		    	   
			   }
		       if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper()))){
				   yLoc+=yCol;
				   drawNextPage(printer, yLoc);
				   for(int j=0;j<8;j++){
					    if(i == 0 ){
						    switch (j) {
						    case 0:
						     str = "OPR";
						      break;
						    case 1:
						     str = "POL";
						      break;
						    case 2:
						     str = "POD";
						      break;
						    case 3:
						     str = "Cntr No";
						      break;
						    case 4:
						     str = "SZTP";
						      break;
						    case 5:
						     str = "Position";
						      break;
						    case 6:
						     str = "Weight";
						      break;
						    case 7:
						     str = "Temp";
						      break;
						    }

						    
						    if (j == 4 || j == 5)
							    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/4-str.length(), yLoc + ySpcSpell);
							else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
									gc.drawString(str, leftMargin+ (int)(xCol*1.5) + xCol * (j+1) -xCol/3-str.length(), yLoc + ySpcSpell);									
								}else{
									gc.drawString(str, leftMargin +12+ xCol * j, yLoc + ySpcSpell);
								}	
							}
					    	
					    }    else if(i > 0){
					    	switch (j) {
					    	case 0:
					    		str = td.getOper();
					    		break;
					    	case 1:
					    		str = td.getPol();
					    		break;
					    	case 2:
					    		str = td.getPod();
					    		break;
					    	case 3:
					    		str = td.getCntrno();
					    		break;
					    	case 4:
					    		str = td.getSztp();
					    		break;
					    	case 5:
					    		str = td.getPosition();
					    		break;
					    	case 6:
					    		str = td.getWeight();
					    		if(StringUtils.isEmpty(str)){
					    			str = "0.0";
					    		}else{
					    			str = df2.format(Float.parseFloat(str));
					    		}
					    		break;
					    	case 7:
					    		if(td.getTemp()==null){
						    		str = getSpaceStr("0C", 4);
					    		}else{
						    		str = getSpaceStr(td.getTemp(), 4);
					    		}
					    		break;
					    	}
					    	
					    	if(j == 4 || j == 5){
						    	gc.drawString(str, leftMargin + xCol * (j+1)+xCol/4-str.length(), yLoc + ySpcSpell);
							}else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
							    	gc.drawString(str, leftMargin+ (int)(xCol*1.5) + xCol * (j+1) -xCol/3-str.length(), yLoc + ySpcSpell);
								}else{
								   gc.drawString(str, leftMargin+12 + xCol * j, yLoc + ySpcSpell);
								}
					    	}
					    }
					   if(j==3)
						   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
					   else if(j==4){
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
					   }else if(j==5)
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);   		
					   else if(j==6)
						   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc, (int)(xCol*1.5), yCol);
					   else if(j>6)
						   gc.drawRectangle(leftMargin + (10+xCol * (j+2)), yLoc, (int)(xCol*1.5), yCol);   		   		
					   else
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol);
				   }
			   }
		   }	   	   		
	 }	   	  	   		

	   /**
	    * Dangerous cargo version: the seven common columns plus IMDG class and UN number, with the
	    * operator filter.
	    */
	   private void getTableTdrDetailDg(ArrayList al, GC gc) {
		   String str = "";
		   TrdrDg td = new TrdrDg();
		   for(int i=0;i<al.size()+1;i++){
		       
			   if(i>0){
				   td = (TrdrDg) al.get(i-1);
		    	   
			   }
		       if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper()))){
				   yLoc+=yCol;
				   drawNextPage(printer, yLoc);
				   for(int j=0;j<9;j++){
					    if(i == 0 ){
						    switch (j) {
						    case 0:
						     str = "OPR";
						      break;
						    case 1:
						     str = "POL";
						      break;
						    case 2:
						     str = "POD";
						      break;
						    case 3:
						     str = "Cntr No";
						      break;
						    case 4:
						     str = "SZTP";
						      break;
						    case 5:
						     str = "Position";
						      break;
						    case 6:
						     str = "Weight";
						      break;
						    case 7:
						     str = "IMDG";
						      break;
						    case 8:
						     str = "UN No";
						      break;
						   
						    }

						    
						    if (j == 4 || j == 5)
							    gc.drawString(str, leftMargin + xCol * (j+1)+xCol/4-str.length(), yLoc + ySpcSpell);
							else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
									gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) + xCol/4-str.length(), yLoc + ySpcSpell);									
								}else{
									gc.drawString(str, leftMargin +12+ xCol * j, yLoc + ySpcSpell);
								}	
							}
					    	
					    }    else if(i > 0){
					    	switch (j) {
					    	case 0:
					    		str = td.getOper();
					    		break;
					    	case 1:
					    		str = td.getPol();
					    		break;
					    	case 2:
					    		str = td.getPod();
					    		break;
					    	case 3:
					    		str = td.getCntrno();
					    		break;
					    	case 4:
					    		str = td.getSztp();
					    		break;
					    	case 5:
					    		str = td.getPosition();
					    		break;
					    	case 6:
					    		str = td.getWeight();
					    		break;
					    	case 7:
					    		str = td.getImdg();
					    		break;
					    	case 8:
					    		str = td.getUnNo();
					    		break;
					    	}
					    	if(j == 4 || j == 5){
						    	gc.drawString(str, leftMargin + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
							}else{
								if(j == 6){
									gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol * (j+1)+xCol/2-str.length(), yLoc + ySpcSpell);									
								}else if(j > 6){
							    	gc.drawString(str, leftMargin+ xCol*1 + xCol * (j+1) +xCol/4-str.length(), yLoc + ySpcSpell);
								}else{
								   gc.drawString(str, leftMargin+12 + xCol * j, yLoc + ySpcSpell);
								}
					    	}
					    }
					   if(j==3)
						   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*2, yCol);
					   else if(j==4){
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, xCol, yCol);
					   }else if(j==5)
						   gc.drawRectangle(leftMargin + 10 + xCol * (j+1), yLoc, (int)(xCol*1.5), yCol);   		
					   else if(j==6)
						   gc.drawRectangle(leftMargin + (int)(10+xCol * (j+1.5)), yLoc, (int)(xCol*1.5), yCol);
					   else if(j>6)
						   gc.drawRectangle(leftMargin + (10+xCol * (j+2)), yLoc, xCol, yCol);   		   		
					   else
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol);
				   }
			   }
		   }	   	   		
	 }
	   
	   /**
	    * Draws the slot utilization table transposed: rows are measures (Operator, Full, Empty,
	    * Additional Slot, Add Slot(45/HC), a blank row 5, Sub Total) and operators are columns. It
	    * draws at yLoc + yCol*j and does not move yLoc. The label column is three xCol wide, so
	    * the first operator column, with index 1, starts at xCol*(index+2); running totals collect
	    * from the drawn columns and fill the Total column.
	    */
	   private void getTableSlotUtil(CodeModels md, GC gc, String kind) {
		   String str = "";
		   TdrSlotModels tm = new TdrSlotModels();
		   int fQty = 0;
		   int eQty = 0;
		   int aQty = 0;
		   int hQty = 0;
		   int tQty = 0;
		   String title = "Main ";
		   if("INTER".equals(kind)){
			   title = "Inter ";
		   }
		   int index = 0;
		   for(int i=0;i<md.getSize()+1;i++){
			   // Entries are read into tm only for i from 1 to md.getSize()-2, and operator cells
			   // are drawn only while i is below md.getSize()-1.
			   if(i>0 && i < md.getSize()-1){
			       tm = (TdrSlotModels) md.getArrayList().get(i-1);			       
			   }
			   if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(tm.oper))){
				   for(int j=0;j<7;j++){
					    if(index == 0 ){
					    	
						    switch (j) {
						    case 0:
						     str = "Operator";
						      break;
						    case 1:
						     str = title+"Trade(Full)";
						      break;
						    case 2:
						     str = title+"Trade(Empty)";
						      break;
						    case 3:
						     str = "Additional Slot";
						      break;
						    case 4:
						     str = "Add Slot(45/HC)";
						      break;
						    case 6:
						     str = "Sub Total";
						      break;
						    }

						    if(j!=5)
							    gc.drawString(str, leftMargin + 30+ xCol * i , yLoc + yCol * j + ySpcSpell);
					    	
					    } else if(index > 0 && i < md.getSize()-1){
					    	switch (j) {
					    	case 0:
					    		str = tm.oper;
					    		break;
					    	case 1:
					    		str = Integer.toString(tm.fQty);
					    		fQty+=tm.fQty;
					    		break;
					    	case 2:
					    		str = Integer.toString(tm.eQty);
					    		eQty+=tm.eQty;
					    		break;
					    	case 3:
					    		str = Integer.toString(tm.aQty);
					    		aQty+=tm.aQty;
					    		break;
					    	case 4:
					    		str = Integer.toString(tm.hcQty);
					    		hQty+=tm.hcQty;
					    		break;
					    	case 6:
					    		str = Integer.toString(tm.tQty);	
					    		tQty+=tm.tQty;
					    		break;
					    	}
					    	if(j!=5)
						    	gc.drawString(getSpaceStr(str, 4), leftMargin + 30+ xCol * (index+2) , yLoc + yCol * j + ySpcSpell);
					    }
					   
					   if(j!=5&&i<md.getSize()-1){
						   if(index==0)
							   gc.drawRectangle(leftMargin + 30 + xCol * index , yLoc + yCol * j, xCol*3, yCol); 
						   else
						       gc.drawRectangle(leftMargin + 30 + xCol * (index+2), yLoc + yCol  * j, xCol, yCol);
					   }
				   }
				   index++;
			   }else{
				   if(i==md.getSize()-2||i==md.getSize()){
				   		 index++;
				   }
			   }
		 }	   	   		
		   // The Total column is placed from the final index value.
		   for(int j=0;j<7;j++){
			    switch (j) {
			    case 0:
			     str = "Total";
			      break;
			    case 1:
			     str = Integer.toString(fQty);
			      break;
			    case 2:
			     str = Integer.toString(eQty);
			      break;
			    case 3:
			     str = Integer.toString(aQty);
			      break;
			    case 4:
			     str = Integer.toString(hQty);
			      break;
			    case 6:
			     str = Integer.toString(tQty);
			      break;
			    }

			    if(j!=5){
				    gc.drawString(getSpaceStr(str, 4), leftMargin + 30+ xCol * (index+1) , yLoc + yCol * j + ySpcSpell);			    	
					gc.drawRectangle(leftMargin + 30 + xCol * (index+1), yLoc + yCol * j, xCol, yCol); 
			    }
		   }
	 }
	   /**
	    * Weight counterpart of getTableSlotUtil: rows Operator, Full and Empty tonnage, a blank
	    * row 3 and Sub Total, with a label column two xCol wide and operator columns at
	    * xCol*(index+1). Weights print with one decimal, padded to seven characters.
	    */
	   private void getTableWgtUtil(CodeModels md, GC gc, String kind) {
		   String str = "";
		   TdrSlotModels tm = new TdrSlotModels();
		   float fWgt = 0;
		   float eWgt = 0;
		   float tWgt = 0;
		   String title = "Main ";
		   if("INTER".equals(kind)){
			   title = "Inter ";
		   }		   
		   int index = 0;
		   for(int i=0;i<md.getSize()+1;i++){
			   if(i>0 && i < md.getSize()-1){
			       tm = (TdrSlotModels) md.getArrayList().get(i-1);			       
			   }
			   if(i <= 0 || (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(tm.oper))){
				   for(int j=0;j<5;j++){
		
					    if(i == 0 ){
						    switch (j) {
						    case 0:
						     str = "Operator";
						      break;
						    case 1:
						     str = title+"Trade(Full)";
						      break;
						    case 2:
						     str = title+"Trade(Empty)";
						      break;
						    case 4:
						     str = "Sub Total";
						      break;
						    }

						    if(j!=3)
							    gc.drawString(str, leftMargin + 30+ xCol * index , yLoc + yCol * j + ySpcSpell);
					    	
					    } else if(index > 0 && i < md.getSize()-1){
					    	switch (j) {
					    	case 0:
					    		str = tm.oper;
					    		break;
					    	case 1:
					    		str = df2.format(tm.fWgt);
					    		fWgt+=tm.fWgt;
					    		break;
					    	case 2:
					    		str = df2.format(tm.eWgt);
					    		eWgt+=tm.eWgt;
					    		break;
					    	case 4:
					    		str = df2.format(tm.tWgt);
					    		tWgt+=tm.tWgt;
					    		break;					    				    		
					    	}
					    	if(j!=3)
						    	gc.drawString(getSpaceStr(str, 7), leftMargin + 30 + xCol * (index+1) , yLoc + yCol * j + ySpcSpell);
					    }
					   
					   if(j!=3&&i <md.getSize()-1){
						   if(i == 0 )
							   gc.drawRectangle(leftMargin + 30 + xCol * index , yLoc + yCol * j, xCol*2, yCol); 
						   else
						       gc.drawRectangle(leftMargin + 30 + xCol * (index+1), yLoc + yCol  * j, xCol, yCol);
					   }
				   }
		           index++;
			   }else{
				   if(i==md.getSize()-2||i==md.getSize()){
				   		 index++;
				   }
			   }
		 }	   	   		
			   for(int j=0;j<5;j++){
				    switch (j) {
				    case 0:
				     str = "Total";
				      break;
				    case 1:
				     str = df2.format(fWgt);
				      break;
				    case 2:
				     str = df2.format(eWgt);
				      break;
				    case 4:
				     str = df2.format(tWgt);
				      break;
				    }

				    if(j!=3){
				    	gc.drawString(getSpaceStr(str, 7), leftMargin + 30 + xCol * index , yLoc + yCol * j+ySpcSpell); 
						gc.drawRectangle(leftMargin + 30 + xCol * index, yLoc + yCol * j, xCol, yCol); 
				    }
			   }
	 }
		/**
		 * Ends the current page and opens a new one once y is past bottomMargin, then puts yLoc at
		 * topMargin. Only yLoc changes, so a caller holding a position derived from the old yLoc,
		 * such as yLoc + yCol*j, has to recompute it. Passing yLoc plus a table's height breaks
		 * before the table instead of inside it.
		 */
		private void drawNextPage(Printer printer, int y){
			
			if(y > bottomMargin) {			
				printer.endPage();			
				printer.startPage();
				yLoc = topMargin;
				
			}
		}
	   /**
	    * Draws an operator by POD matrix of additional slots from rdrOogCntr: one row per checked
	    * operator, one column per POD, a TOTAL column per row and a TOTAL row per POD. When every
	    * operator row is drawn, the returned j is the row count plus one.
	    */
	   private int getTableAkBb(GC gc) {
		   
	       Hashtable opers = new Hashtable();
		   Hashtable pods = new Hashtable();
		   Hashtable slots;
		   Hashtable operSlot = new Hashtable();
		   String key;
		   String key2;
		   String str;
		   Hashtable sum = new Hashtable();
		   int xSum = 0;
		   int sumValue = 0;
		   int j=0;
		   int k=0;
		   // Builds operSlot, operator to (POD to slot count as text), summing the slots of
		   // containers with the same operator and POD: slots "2" and "3" for one pair store "5".
		   // Only isCheck decides here, without the size shortcut.
		   for(int i=0;i<TrdrModels.rdrOogCntr.size();i++){
			   int slot = 0;
			   slots = new Hashtable();
			   TrdrVoid cntr = (TrdrVoid) TrdrModels.rdrOogCntr.get(i);
			   if(TrdrModels.rdrOperMap.isCheck(cntr.getOper())){
				   opers.put(cntr.getOper(), true);
				   pods.put(cntr.getPod(), true);	
				   
				   if(operSlot.get(cntr.getOper())==null){
					   slots.put(cntr.getPod(), cntr.getSlot());
				   }else{				   
					   slots = (Hashtable) operSlot.get(cntr.getOper());
					   if(slots.get(cntr.getPod())==null){
						   slots.put(cntr.getPod(), cntr.getSlot());				   
					   }else{
						   // Slot strings have to be integers; parseInt throws otherwise.
						   slot = Integer.parseInt((String) slots.get(cntr.getPod())) + Integer.parseInt(cntr.getSlot());
						   slots.put(cntr.getPod(), String.valueOf(slot));				   
					   }
				   }
				   operSlot.put(cntr.getOper(), slots);			   
			   }
		   }
		   drawNextPage(printer, yLoc);
	       Iterator keys = opers.keySet().iterator();
	       while(keys.hasNext()){
	   			slots = null;
	           xSum = 0;
	   			// The header row is drawn on the first pass through the operator loop, before any
	   			// operator row moves yLoc.
	   			if(j==0){
	    			   key2 = "POD"; 
	    			   gc.drawString(key2, leftMargin + xCol * k + xCol/2-key2.length(), yLoc + ySpcSpell);
	    			   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);             			
	    			   // The header and the data rows iterate the same pods table, which is not
	    			   // changed in between, so the POD cells stay under their headers.
	    			   Iterator keys2 = pods.keySet().iterator();
	    			   while(keys2.hasNext()){
	    				   k++;
	    				   key2 = (String) keys2.next();					   						
	    				   gc.drawString(key2, leftMargin + xCol * k+xCol/4-key2.length(), yLoc + ySpcSpell);
	    				   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);		               
	    	            }           			   
	    			   key2 = "TOTAL";
	    			   gc.drawString(key2, leftMargin + xCol * (k+1)+xCol/4-key2.length(), yLoc + ySpcSpell);
	    			   gc.drawRectangle(leftMargin + 20 + xCol * (k+1), yLoc, xCol, yCol);
	    			   j=0;	    						
	    		}
	     	    key = (String) keys.next();
	     	    k=0;
	    		if(TrdrModels.rdrOperMap.isCheck(key)){
	    			j++;
	            
					   yLoc+=yCol;
					   drawNextPage(printer, yLoc);             
    			   	   Iterator keys2 = pods.keySet().iterator();
    			   	   str = "";
    		           while(keys2.hasNext()){
    			   		   key2 = (String) keys2.next();
    			   		   // The operator name goes into column 0 just before the row's first POD
    			   		   // cell.
    			   		   if(k == 0){
		    			   	   gc.drawString(key, leftMargin + xCol * k+xCol/4-key.length(), yLoc + ySpcSpell);
		    			   	   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);		               
    			   	      }   
    			   	   
    			   	   k++;
    			   	   str = "";
    			   	   slots = (Hashtable) operSlot.get(key);
    			   	    
    			   	   if(slots!=null && !StringUtils.isEmpty((String) slots.get(key2))){
    			   		   str = (String) slots.get(key2);    			   		   
    			   	   }
		    			   gc.drawString(str, leftMargin + xCol * k+xCol/4-str.length(), yLoc + ySpcSpell);
		    			   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);        	    	           
		    				   // A non-empty cell adds to the row total xSum and to the POD's
		    				   // column total in sum; an empty cell still stores the current
		    				   // column total, or 0, so the TOTAL row finds an entry for every
		    				   // POD.
		    				   if(!StringUtils.isEmpty(str)){
        					   xSum+=Integer.parseInt(str);
       					     		        					   
        					   if(sum.get(key2)==null)
        						   sumValue = Integer.parseInt(str);						   
        					   else
        						   sumValue = Integer.parseInt(str) + Integer.parseInt((String) sum.get(key2));						   						   
        					   
        				   }else{
        					   sumValue = sum.get(key2)==null ? 0 : Integer.parseInt((String) sum.get(key2));
        				   }
		        			   sum.put(key2, String.valueOf(sumValue));
    			   	   }
    			   	   k++;
				   		gc.drawString(String.valueOf(xSum), leftMargin + xCol * k+xCol/4-String.valueOf(xSum).length(), yLoc + ySpcSpell);
		    			gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);	    			   	   
    			   	   k=0;	
    			   	   
    		           	}else if(j==0){
    		           		j++;
    		           	}
			 }
	       xSum = 0;
	       j++;
		   yLoc+=yCol;
           // sum is empty only when no operator row was drawn; the TOTAL row then shows the label
           // and empty cells.
           if(sum.size()==0 ){    			   
    			   key = "TOTAL";
    			   gc.drawString(key, leftMargin + xCol * k+xCol/4-key.length(), yLoc + ySpcSpell);
    			   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
    			   
    			   Iterator keys2 = pods.keySet().iterator();
			       while(keys2.hasNext()){
			    	   k++;
			    	   key2 = (String) keys2.next();
					   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);		               
		            }        
			   gc.drawRectangle(leftMargin + 20 + xCol * (k+1), yLoc, xCol, yCol);			   
		   }else{			   

			   drawNextPage(printer, yLoc);
			   keys = pods.keySet().iterator();
			   str ="";
		       while(keys.hasNext()){
		     	   key = (String) keys.next();				 
		    	   if(k==0){
		    			   key2 = "TOTAL";
		    			   gc.drawString(key2, leftMargin + xCol * k+xCol/4-key2.length(), yLoc + ySpcSpell);
		    			   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
		    	   }
       			   k++;
		    	   str = (String) sum.get(key);
	    		   gc.drawString(str, leftMargin + xCol * k+xCol/4-str.length(), yLoc + ySpcSpell);
		    	   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);   
        		   xSum+=Integer.parseInt(str);
		       }		       
			   k++;
			   gc.drawString(String.valueOf(xSum), leftMargin + xCol * k+xCol/4-String.valueOf(xSum).length(), yLoc + ySpcSpell);
			   gc.drawRectangle(leftMargin + 20 + xCol * k, yLoc, xCol, yCol);
		   }
		   
		   return j;
	   }	   
	 /**
	  * Draws a POL/POD cargo summary with option*4+2 columns: POL, POD, then four groups (Full,
	  * Empty, Total, Weight) of option size sub-columns each. Row 0 holds the group labels, row 1
	  * the size labels, and rows from 2 read md[i-2]. With option 5 the groups start at columns 2,
	  * 7, 12 and 17 with sizes 20, 2H, 40, 4H, 45; with option 3 they start at 2, 5, 8 and 11,
	  * folding 2H into 20 and 4H into 40.
	  */
	 private void getTableTdrSum(CodeModels md, GC gc) {
	   // This local format hides the field df: weights print with at most one decimal and no
	   // trailing zero, 12.0 as "12" and 12.34 as "12.3".
	   DecimalFormat df = new DecimalFormat("#.#");
		   String str = "";
		   String pol = "";
		   String pol2 = "";
		   RdrSumModels tm = new RdrSumModels();
		   for(int i=0;i<md.getSize()+2;i++){
		       yLoc+=yCol;
		          	   
		       drawNextPage(printer, yLoc);
		       if(i>1){
		    	   
		           tm = (RdrSumModels) md.getArrayList().get(i-2);
			     	
		       }
		       pol = tm.pol;
		       
		       for(int j=0;j<option*4+2;j++){		       		    	   
		       
			       if(i==0 ){
		        	   // A group starts where j + option - 2 is a multiple of option, and the
		        	   // quotient picks the label: for option 5, j = 7 gives 10/5 = 2, Empty.
		        	   if(j>0 && ( (j+(option-2) ) % option ==0 ) ){
		        		   switch ( (j+(option-2) )/option ) {
		        		   case 1:
		        			   str = "Full";
		        			   break;
		        		   case 2:
		        			   str = "Empty";
		        			   break;
		        		   case 3:
		        			   str = "Total";
		        			   break;
		        		   case 4:
		        			   str = "Weight";
		        			   break;
		        		   }			        	   
			        	   gc.drawString(str, leftMargin + xCol * j+xCol +str.length()/2, yLoc + ySpcSpell);				        	   
		        	   }
		           }else if(i==1){
		        	   if(j>1){
			        	   if(option==5){
					    	   // (j-1) % option maps a column to its size: for option 5, j = 2
					    	   // gives 1 (20) and j = 6 gives 0 (45), matching the f20 to f45
					    	   // order of the data rows.
					    	   switch ((j-1) % option) {
							    case 0:
									gc.drawString("45", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 1:
									gc.drawString("20", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 2:
									gc.drawString("2H", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 3:
									gc.drawString("40", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 4:
									gc.drawString("4H", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
					    	   }
			        	   }else if(option==3){
					    	   switch ((j-1) % option) {
							    case 0:
									gc.drawString("45", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 1:
									gc.drawString("20", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 2:
									gc.drawString("40", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
					    	   }			        		   
			        	   }else if(option==2){
					    	   switch ((j-1) % option) {
							    case 0:
									gc.drawString("40", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
							    case 1:
									gc.drawString("20", leftMargin + 23 + xCol * j, yLoc + ySpcSpell);
							      break;
					    	   }			        		   
			        	   }			        	   

		        	   }
		           }else if(i>1 && tm.pol != null && tm.pod != null && i!=md.getSize() && ( j!=0 || !pol.equals(pol2) ) ){
		        	   if(option == 5){
		        		   switch (j) {
		        			case 0:
		        	        	str = tm.pol;
		        	        	break;
		        			case 1:
		        	        	str = tm.pod;
		        	        	break;
		        			case 2:
		        	        	str = Integer.toString(tm.f20);
		        	        	break;
		        			case 3:
		        	        	str = Integer.toString(tm.f2h);
		        	        	break;
		        			case 4:
		        	        	str = Integer.toString(tm.f40);
		        	        	break;
		        			case 5:
		        	        	str = Integer.toString(tm.f4h);
		        	        	break;
		        			case 6:
		        	        	str = Integer.toString(tm.f45);
		        	        	break;
		        			case 7:
		        	        	str = Integer.toString(tm.e20);			        			
		        	        	break;
		        			case 8:
		        	        	str = Integer.toString(tm.e2h);
		        	        	break;
		        			case 9:
		        	        	str = Integer.toString(tm.e40);
		        	        	break;
		        			case 10:
		        	        	str = Integer.toString(tm.e4h);
		        	        	break;
		        			case 11:
		        	        	str = Integer.toString(tm.e45);			        			
		        	        	break;
		        			case 12:
		        	        	str = Integer.toString(tm.t20);			        			
		        	        	break;
		        			case 13:
		        	        	str = Integer.toString(tm.t2h);
		        	        	break;
		        			case 14:
		        	        	str = Integer.toString(tm.t40);
		        	        	break;
		        			case 15:
		        	        	str = Integer.toString(tm.t4h);
		        	        	break;
		        			case 16:
		        	        	str = Integer.toString(tm.t45);			        			
		        	        	break;
		        			case 17:
		        	        	str = df.format(tm.w20);			        			
		        	        	break;
		        			case 18:
		        	        	str = df.format(tm.w2h);
		        	        	break;
		        			case 19:
		        	        	str = df.format(tm.w40);
		        	        	break;
		        			case 20:
		        	        	str = df.format(tm.w4h);
		        	        	break;
		        			case 21:
		        	        	str = df.format(tm.w45);			        			
		        				break;
		        			}
		        			
		        			// Weight columns (j above 16 for option 5, above 10 for option 3) are
		        			// padded to six characters, counts to four.
		        			if(j>16){
		        				gc.drawString(getSpaceStr(str, 6), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);				        			
		        			}else{
		        				gc.drawString(getSpaceStr(str, 4), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);
		        			}		        		   
		        	   }else if(option == 3){
		        		   switch (j) {
		        			case 0:
		        	        	str = tm.pol;
		        	        	break;
		        			case 1:
		        	        	str = tm.pod;
		        	        	break;
		        			case 2:
		        	        	str = Integer.toString(tm.f20 + tm.f2h);
		        	        	break;
		        			case 3:
		        	        	str = Integer.toString(tm.f40 + tm.f4h);
		        	        	break;
		        			case 4:
		        	        	str = Integer.toString(tm.f45);
		        	        	break;
		        			case 5:
		        	        	str = Integer.toString(tm.e20 + tm.e2h);			        			
		        	        	break;
		        			case 6:
		        	        	str = Integer.toString(tm.e40 + tm.e4h);
		        	        	break;
		        			case 7:
		        	        	str = Integer.toString(tm.e45);			        			
		        	        	break;
		        			case 8:
		        	        	str = Integer.toString(tm.t20 + tm.t2h);
		        	        	break;
		        			case 9:
		        	        	str = Integer.toString(tm.t40 + tm.t4h);
		        	        	break;
		        			case 10:
		        	        	str = Integer.toString(tm.t45);			        			
		        	        	break;
		        			case 11:
		        	        	str = df.format(tm.w20 + tm.w2h);
		        	        	break;
		        			case 12:
		        	        	str = df.format(tm.w40 + tm.w4h);
		        	        	break;
		        			case 13:
		        	        	str = df.format(tm.w45);			        			
		        	        	break;
		        			}
		        			if(j>10){
		        				gc.drawString(getSpaceStr(str, 6), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);			        			
		        			}else{
		        				gc.drawString(getSpaceStr(str, 4), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);			        				
		        			}		        		   
		        	   }else if(option == 2){
		        		   switch (j) {
		        			case 0:
		        	        	str = tm.pol;
		        	        	break;
		        			case 1:
		        	        	str = tm.pod;
		        	        	break;
		        			case 2:
		        	        	str = Integer.toString(tm.f20 + tm.f2h);
		        	        	break;
		        			case 3:
		        	        	str = Integer.toString(tm.f40 + tm.f4h + tm.f45);
		        	        	break;
		        			case 5:
		        	        	str = Integer.toString(tm.e20 + tm.e2h);			        			
		        	        	break;
		        			case 6:
		        	        	str = Integer.toString(tm.e40 + tm.e4h + tm.e45);
		        	        	break;
		        			case 8:
		        	        	str = Integer.toString(tm.t20 + tm.t2h);
		        	        	break;
		        			case 9:
		        	        	str = Integer.toString(tm.t40 + tm.t4h + tm.t45);
		        	        	break;
		        			case 11:
		        	        	str = df.format(tm.w20 + tm.w2h);
		        	        	break;
		        			case 12:
		        	        	str = df.format(tm.w40 + tm.w4h + tm.w45);
		        	        	break;
		        			}
		        			if(j>10){
		        				gc.drawString(getSpaceStr(str, 6), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);			        			
		        			}else{
		        				gc.drawString(getSpaceStr(str, 4), leftMargin + 15 + xCol * j, yLoc + ySpcSpell);			        				
		        			}		        		   
		        	   }
		           }
			       if(i==0 ){
			    	   if(j>1 && ( (j+(option-2) ) % option ==0 ) ){
						   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol*option, yCol);   		   			       
			    	   }else if(j == 0){
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol * (j+2));
						   gc.drawString("POL", leftMargin + 21 + xCol * j, yLoc + yCol/2);			    		   
			    	   }else if(j == 1){
						   gc.drawRectangle(leftMargin + 10 + xCol * j , yLoc, xCol, yCol * (j+2));
						   gc.drawString("POD", leftMargin + 21 + xCol * j, yLoc + yCol/2);			    		   			    		   
			    	   }
			       }else{
			    	   if( !((j == 0 && i == 1) || (j == 1 && i == 1) ) && i!=md.getSize())
							   gc.drawRectangle(leftMargin + 10 + xCol * j, yLoc, xCol, yCol);
			    	   
			       }
		       }	
		       // pol2 keeps this row's POL for the next row's comparison.
		       pol2 = tm.pol;
		   }	   	   		
	 }
	   /**
	    * Entry point: stores the printer and runs the job. The printer is disposed when the job
	    * finishes, so each print needs a new Printer.
	    */
	   public void CommandPrint(Printer printer){
		   this.printer = printer;
		   RdrPrint();
	   }
}
