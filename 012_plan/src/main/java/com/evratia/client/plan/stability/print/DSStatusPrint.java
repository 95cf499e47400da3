/*
 * Prints a one-page displacement and stability report for a vessel on the printer chosen in
 * StabilityPrintDialog. CommandPrint copies header values and the static results held by Stability
 * into this object's fields, then calls DSStatusPrint(), which opens the print job and hands the
 * page GC to draw. draw lays out everything in fixed layout units on a 770 x 1130 page: title,
 * vessel and condition lines, a three-pair weight/draft/hydrostatics table, a dynamic-stability
 * table against fixed IMO figures, and a GZ chart. The private draw and measure helpers share the
 * xRate field, which multiplies every coordinate and font size to reach printer pixels.
 */
package com.evratia.client.plan.stability.print;

import com.evratia.client.common.util.DateUtil;
import com.evratia.client.plan.print.view.StabilityPrintDialog;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/**
 * Each instance holds one report snapshot, so CommandPrint must run before draw for the fields to
 * hold real values; PageCnt keeps counting across repeated prints on the same instance.
 */
public class DSStatusPrint {
    private String vesselCode;
    private String voyageNo;
    private String vesselName;
    private String portCode;

    /**
     * Free text supplied by the caller and printed after "Condition :".
     */
    private String condition;
    private double displacement;
    private double lightShip;
    private double constant;
    private double cargo;
    private double hwgt;
    private double dwgt;
    private double tanktotal;
    private double eqdraft;
    private double fdraft;
    private double adraft;
    private double mdraft;
    private double trim;
    /**
     * Heeling is stored already formatted, angle plus direction, because it mixes a number and a
     * text.
     */
    private String heeling;
    private double lcb;
    private double lcf;
    private double mtc;
    private double lcg;
    private double kmt;
    private double vcg;
    /**
     * Holds KMT minus KG, printed under the "GGo" label.
     */
    private double ggo;
    private double rad30;
    private double radfa;
    private double radb;
    private double ygr30;
    private double maxangle;
    private double gom;

    /**
     * Printer pixels per layout unit, set in DSStatusPrint() from the DPI; it stays 0 until then.
     */
    private int xRate;

    Vessel   myVessel;
    Stability myStability;

    /**
     * Incremented on every draw call and printed as the page number.
     */
    private int PageCnt;

    /**
     * Prints the status page on the selected printer.
     */

    public void DSStatusPrint() {
    	
        // The default printer data is only a template; its name is replaced by the one picked in
        // the print dialog before the Printer is built.
        PrinterData data = Printer.getDefaultPrinterData();

       
       data.name = StabilityPrintDialog.currentPrinterName;
       
        Printer printer = new Printer(data);
        // If startJob returns false nothing is drawn, but the printer is still disposed below.
        if (printer.startJob("Printing test data")) {    // the string is the job name - shows up in the printer's job list
            Rectangle trim = printer.computeTrim(0, 0, 0, 0); // get the trim pixels from printer to top left corner of paper
            // Only the horizontal DPI sets xRate, by integer division: 300 dpi gives 3 and 250 dpi
            // gives 2, so the layout is scaled by a whole number.
            Point dpi = printer.getDPI();     // get the printer DPI - 72 pixels per inch on most platforms, higher on most printers

            // scale factor from layout units to printer pixels
            xRate  =     dpi.x / 100;

            // The GC is bound to the printer, so draw renders straight onto the page.
            GC gc = new GC(printer);
            // When startPage fails, the page is skipped but the job is still ended.
            if (printer.startPage()) {
                draw(gc, dpi, trim);
                printer.endPage();
            }
            // The GC is disposed before the job ends, and the printer last, after both.
            gc.dispose();
            printer.endJob();
        }
        printer.dispose();

       
    }

    /**
     * This method sets values.<br>
     * 
     * @param     sConditions  : conditions
     * @param     sVessel      : vessel DTO
     * @param     sVoyage      : voyage
     * @param     sPort        : port
     * @param     sStability   : stability
     */

    public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability) {
    	
        // These format objects are local; draw builds its own with the same patterns.
        DecimalFormat fmt  = (DecimalFormat)NumberFormat.getInstance();
        DecimalFormat fmt2 = (DecimalFormat)NumberFormat.getInstance();

        fmt  = new DecimalFormat("####0.00");
        fmt2 = new DecimalFormat("######0.0");

               
        // Set Vessel and Stability
        myVessel    = sVessel;
        // The Stability argument is kept only here; the values below are read from static fields
        // of the Stability class, so they show whatever the stability calculation last stored
        // there.
        myStability = sStability;

        // Set header and status values
        condition  = sConditions;
        // getPVesselDTO() must return a non-null object or the vessel name lookup throws before
        // anything prints.
        vesselCode = myVessel.getVesselCode();
        vesselName = myVessel.getPVesselDTO().getVesselName();
        voyageNo   = sVoyage;
        portCode   = sPort;
        displacement = Stability.displacement;
        lightShip  = Stability.weightOfLightShip;
        constant   = Stability.weightOfConstant;
        cargo      = Stability.cargoWeight;
        hwgt       = Stability.weightOfCargoHold;
        dwgt       = Stability.weightOfCargoDeck;
        tanktotal  = Stability.tankWeights;
        eqdraft    = Stability.draftEQ;
        fdraft     = Stability.draftFP;
        adraft     = Stability.draftAP;
        mdraft     = Stability.draftMid;
        trim       = Stability.trims;

        // Two decimals plus direction: an angle of 3.456 gives "3.46 deg. " followed by the
        // direction text.
        heeling    = fmt.format(Stability.heelingAngle) + " deg. " + Stability.heelingDirection;

        lcb        = Stability.LCB;
        lcf        = Stability.LCF;
        mtc        = Stability.MTC;
        lcg        = Stability.LCG;
        kmt        = Stability.KMT;
        vcg        = Stability.KG;
        // Derived rather than copied: KMT 12.40 and KG 10.90 give 1.50.
        ggo        = Stability.KMT - Stability.KG;
        
        // Get GZ To 30 Curve Area
        rad30      = Stability.area0to30;
        radfa      = Stability.area0to40;
        radb       = Stability.area30to40;        
        // Index 30 of the per-angle GZ table; draw later reads indices 0 to 69, so the table must
        // hold at least 70 entries.
        ygr30      = Stability.GZforEachAngles[30];
        maxangle   = Stability.angleForMaxGZ;
        gom        = Stability.GM;
        //Print DS Status
        
        DSStatusPrint(); 
       
        
    }

    /**
     * This method adapts this printout to a window's gc.<br>
     * 
     * @param     gc    : gc of the object
     */
    
    public void draw(GC gc) {
        // Passes an empty DPI and trim; coordinates are still multiplied by the current xRate,
        // which stays 0 until DSStatusPrint() has set it.
        draw(gc, new Point(0,0), new Rectangle(0,0,0,0));
    }
    
    /**
     * Lays out the whole page in layout units; every draw and line helper multiplies by xRate,
     * while the arrange helpers measure text with an unscaled 14-point font so their offsets stay
     * in layout units too.
     */
    public void draw(GC gc, Point dpi, Rectangle trim){
    	
    	// Layout-unit page size; with 30-unit margins the client area comes out 710 wide and 1070
    	// high.
    	int pageWidth  = 770;
        int pageHeight = 1130;
        
        int leftMarginPage = 30;
        int topMarginPage  = 30;
        int bottomMarginPage = 30;

        //Sets Margin
        int topMargin      = 15; //Spaces Top Margin
        int cellSpacing    = 5;
                
        
        DecimalFormat fmt  = (DecimalFormat)NumberFormat.getInstance();
        DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();
        DecimalFormat fmt2 = (DecimalFormat)NumberFormat.getInstance();
        
        fmt  = new DecimalFormat("####0.00");
        fmt1 = new DecimalFormat("######0.0");
        fmt2 = new DecimalFormat("####0.000");

        
        // Counted before drawing so the first page prints as "Page : 1".
        PageCnt++;
        //Sets Client Area
        Rectangle clientRect = new Rectangle (leftMarginPage,topMarginPage,
        		pageWidth - leftMarginPage - topMarginPage, 
        		pageHeight - topMarginPage - bottomMarginPage );  
               
        //Sets Main Title to DS Status Print 
        Font h1Fnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
        gc.setFont(h1Fnt);
        String title        = "Displacement/Stability Status";
        Point titleBnd      = gc.textExtent(title, SWT.DRAW_MNEMONIC);
        // The title is centred on the client width measured from x 0: a 300-unit title gives x =
        // (710 - 300) / 2 = 205.
        Rectangle titleRect = new Rectangle((clientRect.width - titleBnd.x)/2, clientRect.y, titleBnd.x, titleBnd.y);
        
        //Draws DS Status Title String
        drawTitle(gc, title, titleRect.x, titleRect.y);
        
        //Sets Text Font
        Font h2Fnt= ResourceManager.getFont("Times", 14, SWT.NORMAL);
        // Set unscaled so the metrics below give a row height in layout units.
        gc.setFont(h2Fnt);
        
        //Gets Text Height 
        FontMetrics fm = gc.getFontMetrics();
        // to Make CellHeight
        int strHeight   = fm.getHeight();
        
        // One row is the text height plus 5 above and 5 below; a 17-unit font height gives 27.
        int cellHeight = strHeight + cellSpacing * 2;
        
        //Sets Vessel and Voyage No String
        String vslStr  = "Vessel/Voyage : "+ vesselCode + "/" + voyageNo + "(" + vesselName + ")";
        // Fixed run of spaces that pushes the port text to the right of the vessel text on the
        // same line.
        String padding = "                            ";
        String portStr = "Port : "+ portCode;
        
        Rectangle vslRect = new Rectangle( clientRect.x, 
									        titleRect.y + titleRect.height + topMargin, 
									        clientRect.width, 
									        cellHeight);
        // The vessel line has no frame; only the condition line below is boxed.
        drawText(gc, vslStr + padding + portStr, vslRect.x+cellSpacing, vslRect.y+cellSpacing);
        
        String cndStr = "Condition : " + condition;
        // Starts 4 units above the bottom of the vessel row, so the two rows overlap slightly.
        Rectangle conRect = new Rectangle(clientRect.x, 
				vslRect.y + vslRect.height - 4, 
				clientRect.width, 
				cellHeight);
        drawRectangle(gc, conRect);
        drawText(gc, cndStr, conRect.x + cellSpacing, conRect.y + cellSpacing);
    
        String disLbl		 = "Displacement :";
        String lgtShipLbl	 = "Light Ship :";
        String constantLbl	 = "Constant :";
        String cargoLbl      = "Cargo :";
        String holdDeckLbl	 = "Hold/Deck :";
        String tankLbl		 = "Tank :";
        
        // Weights use one decimal: 12345.67 prints as "12345.7".
        String disLbl2		 = fmt1.format(displacement);
        String lgtShipLbl2	 = fmt1.format(lightShip);
        String constantLbl2  = fmt1.format(constant);
        String cargoLbl2     = fmt1.format(cargo);
        String holdDeckLbl2  = fmt1.format(hwgt) + "/" + fmt1.format(dwgt);
        String tankLbl2		 = fmt1.format(tanktotal);
        
        String draftEqLbl	 = "Draft Equivalent :" ;
        String foreLbl		 = "Fore :"   ;        
        String afterLbl		 = "After :"  ;       
        String meanLbl		 = "Mean :"   ;        
        String trimLbl		 = "Trim :"   ;        
        String heelingLbl	 = "Heeling :";
       
        // Drafts and trim use two decimals with a metre suffix.
        String draftEqLbl2   = fmt.format(eqdraft) + " M";         
        String foreLbl2      = fmt.format(fdraft) + " M";        
        String afterLbl2	 = fmt.format(adraft) + " M";        
        String meanLbl2		 = fmt.format(mdraft) + " M";        
        String trimLbl2		 = fmt.format(this.trim) + " M";        
        String heelingLbl2	 = heeling;
        
        String lcbLbl		 = "LCB :";
        String lcfLbl		 = "LCF :";
        String mtcLbl		 = "MTC :";
        String lcgLbl		 = "LCG :";
        String kmtLbl		 = "KMT :";
        String vcgLbl        = "VCG :";
        String ggoLbl		 = "GGo :";

        String lcbLbl2		 = fmt.format(lcb);
        String lcfLbl2		 = fmt.format(lcf);
        String mtcLbl2	     = fmt.format(mtc);
        String lcgLbl2	     = fmt.format(lcg);
        String kmtLbl2	     = fmt.format(kmt);
        String vcgLbl2		 = fmt.format(vcg);
        String ggoLbl2		 = fmt.format(ggo);
        
        
        //Label and value columns
        String[][] labelData =
                {
                 {disLbl,  lgtShipLbl,   constantLbl, cargoLbl,  holdDeckLbl, tankLbl },
                 {disLbl2, lgtShipLbl2,  constantLbl2,cargoLbl2, holdDeckLbl2,tankLbl2},
                 {draftEqLbl,foreLbl,afterLbl,meanLbl,trimLbl, heelingLbl },
                 { draftEqLbl2, foreLbl2, afterLbl2, meanLbl2, trimLbl2, heelingLbl2 },
                 { lcbLbl, lcfLbl, mtcLbl, lcgLbl, kmtLbl, vcgLbl, ggoLbl }, 
                 { lcbLbl2, lcfLbl2, mtcLbl2, lcgLbl2, kmtLbl2, vcgLbl2, ggoLbl2 }        
                };
        
	   //Draws Rect.
	   Rectangle disRect = new Rectangle(clientRect.x, 
					      conRect.y + conRect.height + topMargin - 8, 
					      clientRect.width, 
					      cellHeight * 7);
	   drawRectangle(gc, disRect);
	   // xFlag switches the geometry of the value columns: 0 while the first label column is
	   // drawn, 1 after any later label column, so only the first value column uses the
	   // sixth-width cells.
	   int xFlag =0;
	   int xPos =0,yPos=0;

	  
        // With the 710-unit table, a sixth is 118 and a quarter is 177 units wide.
        int cellWidthOfDisRect1 = disRect.width/6;
        int cellWidthOfDisRect2 = disRect.width/4;

        //Displays Data
        for(int i = 0; i < labelData.length; i++) {
        	// Each row i of labelData is printed as one vertical column and j is the line within
        	// it; the last pair has seven entries, which is why the box is seven rows high.
        	for(int j = 0; j < labelData[i].length; j++) {                        	    	
        		
        		// Displacement labels
    			if(i == 0) {   			
    				// Right-aligned within the first sixth of the width, then shifted 5 units left
    				// so labels end just before the value column.
    				Point SortLoc= arrangeToRight(gc, new Point(cellWidthOfDisRect1, cellHeight), 1, 1, labelData[i][j]);
                    TdrawText(gc, labelData[i][j],  
				  disRect.x + cellWidthOfDisRect1 * i + SortLoc.x - cellSpacing,
				  disRect.y + cellHeight * j            + SortLoc.y);    
                    // Reset here so the first value column, drawn next, uses the sixth-width
                    // geometry.
                    xFlag=0;
        		} 
    			// Value columns
    		else if(i % 2 == 1) {
    			Point SortLoc;
    			if (xFlag==0) {
    			    // arrangeToLeft returns x = 3 for a single cell, so the value starts 3 - 5 = 2
    			    // units left of the column edge; for i = 1 that is 30 + 118 - 2 = 146.
    			    SortLoc= arrangeToLeft(gc, new Point(cellWidthOfDisRect1, cellHeight), 1, 1, labelData[i][j]);
                    xPos =  disRect.x + cellWidthOfDisRect1*i + SortLoc.x-cellSpacing;        		
    			}else{
    				SortLoc= arrangeToLeft(gc, new Point(cellWidthOfDisRect2, cellHeight), 1, 1, labelData[i][j]);
    				// (i + 2) / 2 picks the quarter: i = 3 gives quarter 2 (x = 30 + 354 - 2 =
    				// 382), i = 5 gives quarter 3 (x = 559).
    				xPos =  disRect.x + cellWidthOfDisRect2*((i+2) / 2) + SortLoc.x-cellSpacing;
    			}

                yPos = disRect.y+ cellHeight * j  + SortLoc.y;                         

                TdrawText(gc, labelData[i][j], xPos,yPos);         
                } else { 
    				// Even columns after the first right-align their labels in the quarter before
    				// their values: i = 2 ends at the first quarter line, i = 4 ends at three
    				// quarters, each less 5 units.
    				Point SortLoc= arrangeToRight(gc, new Point(cellWidthOfDisRect2, cellHeight), 1, 1, labelData[i][j]);
                    TdrawText(gc, labelData[i][j],  
				  disRect.x + cellWidthOfDisRect2 *  (i / 2)  + SortLoc.x - cellSpacing,
				  disRect.y + cellHeight * j                  + SortLoc.y);           
                    // From here on, value columns use the quarter-width geometry.
                    xFlag=1;
                }
        	}
	   }		         
        
        //Sets String of Dynamic
        String sAreaLbl = "Dynamic Stability Area";
        
        //Draws DynamicString        
        Rectangle sAreaRect = new Rectangle( clientRect.x, disRect.y + disRect.height + topMargin, clientRect.width, cellHeight);

        drawText(gc, sAreaLbl, sAreaRect.x + cellSpacing, sAreaRect.y + cellSpacing );
               
        String chkItemLbl = "Check Item";
        String area1Lbl  = "Area(0 to 30)";
        String area2Lbl  = "Area(0 to 40)";
        String area3Lbl  = "Area(30 to 40)"; 
        String gzLbl       = "GZ to 30";
        String angleGZLbl  = "Angle of max GZ";
        String gomLbl      = "GoM";
        String actualLbl  ="Actual";

        // Areas and GZ at 30 use three decimals, the angle and GoM use two.
        String actualVal1  = fmt2.format(rad30);
        String actualVal2  = fmt2.format(radfa);
        String actualVal3  = fmt2.format(radb);
        String actualVal4  = fmt2.format(ygr30);
        String actualVal5  = fmt.format(maxangle);
        String actualVal6  = fmt.format(gom);
        String imoLbl      = "IMO Criteria";  
        // The criteria column is fixed text; no comparison with the actual values is made here.
        String r055Lbl    = ">= 0.055 m-rad";
        String r090Lbl    = ">= 0.090";
        String r030Lbl    = ">= 0.030";
        String r20Lbl      = ">= 0.20 M";
        String r25Lbl      = ">= 25.0 deg";
        String r150Lbl    = ">= 0.150 M";
        
        //Check item, actual and criteria columns
        String[][] sAreaData = {
                {chkItemLbl, area1Lbl,  area2Lbl,  area3Lbl, gzLbl, angleGZLbl, gomLbl},   
                {actualLbl, actualVal1,  actualVal2,  actualVal3,actualVal4,actualVal5, actualVal6 },
                {imoLbl, r055Lbl,  r090Lbl, r030Lbl, r20Lbl, r25Lbl, r150Lbl},
            };

        //Draws Dynamic Area Data    
       Rectangle sAreaDataRect = new Rectangle( clientRect.x, sAreaRect.y + sAreaRect.height + topMargin, clientRect.width, cellHeight*7);
       drawRectangle(gc, sAreaDataRect);
 
       // Three equal columns of 236 units: check item, actual value, criterion.
       int cellWidthOfSAreaRect = sAreaDataRect.width/3;

       // Horizontal rule under the header row, one row height down.
       drawLine(gc, 
               sAreaDataRect.x, 
               sAreaDataRect.y + cellHeight, 
               sAreaDataRect.x + sAreaDataRect.width, 
               sAreaDataRect.y + cellHeight);
       drawLine(gc, 
               sAreaDataRect.x + cellWidthOfSAreaRect, 
               sAreaDataRect.y, 
               sAreaDataRect.x + cellWidthOfSAreaRect,
               sAreaDataRect.y + sAreaDataRect.height);
       
       drawLine(gc, 
               sAreaDataRect.x + cellWidthOfSAreaRect*2,
               sAreaDataRect.y, 
               sAreaDataRect.x + cellWidthOfSAreaRect*2, 
               sAreaDataRect.y + sAreaDataRect.height);
       
 
       // As in the first table, each sAreaData row is one printed column and j the line; all text
       // is centred except criteria values, which are left-aligned 3 units inside their cell.
       for(int i = 0; i < sAreaData.length; i++) {
           for(int j = 0; j < sAreaData[i].length; j++) {                        
               Point textLoc;
               if(i == 2) {  
                   if(j == 0) {
                       textLoc = arrangeToCenter(gc, new Point(cellWidthOfSAreaRect, cellHeight), 1, 1, sAreaData[i][j]);
                   } else {
                       textLoc= arrangeToLeft(gc, new Point(cellWidthOfSAreaRect, cellHeight), 1, 1, sAreaData[i][j]);
                   }
               } else {
                   textLoc = arrangeToCenter(gc, new Point(cellWidthOfSAreaRect, cellHeight), 1, 1, sAreaData[i][j]);
               }
             
               drawText(gc, sAreaData[i][j],  
                       sAreaDataRect.x + cellWidthOfSAreaRect * i + textLoc.x,
                       sAreaDataRect.y + cellHeight * j + textLoc.y );                 
           }
       }
        
       //Display Line Graph
       //Display GZ
       Rectangle ChartStabilityRect = new Rectangle(clientRect.x, sAreaDataRect.y + sAreaDataRect.height + topMargin, clientRect.width , cellHeight*12);
        // Twelve rows high to hold the chart, whose plot box reaches 290 units down plus labels
        // below.
        drawRectangle(gc, ChartStabilityRect);
        
        //Draws Graph
        DecimalFormat Gfmt = (DecimalFormat)NumberFormat.getInstance();
         Gfmt = new DecimalFormat("#0.0");


        // Plot origin is (x1, y2), the bottom-left corner; x2 - x1 = 280 and y2 - y1 = 240 match
        // the box drawn below.
        int x1=180 + ChartStabilityRect.x;
        int x2=460 + ChartStabilityRect.x;
        int y1=50  + ChartStabilityRect.y;
        int y2=290 + ChartStabilityRect.y;
        int dx1,dy1,dx2,dy2;
        
        // xs is units per 10 degrees, so each degree is 4 units; ys is units per horizontal grid
        // line.
        int xs=40;
        int ys=40;
        // Vertical scale in units per metre: the top grid line, 5 * ys = 200 units up, stands for
        // GetFixNumber(GM + 0.9) metres; if that yields 2.0, grintv is 100 and grid labels run 0.4
        // to 2.0.
        float grintv=ys*5/calCommon.GetFixNumber(Stability.GM + 0.9);
        // Metres per grid line, used only for the axis labels.
        float grdata=(float)calCommon.GetFixNumber(Stability.GM + 0.9) /5f;
        
                
        
        // Draw Rectangle
        dx1 = x1;
        dy1 = y1;
        dx2 = 280; //x2-x1;
        dy2 = 240; //y2-y1;
        // The plot box is drawn with fixed size rather than the x2 - x1 and y2 - y1 differences,
        // which give the same 280 by 240.
        Rectangle CanavsRect = new Rectangle(dx1,dy1,dx2,dy2);
        drawRectangle(gc, CanavsRect);
        
        // Draw 'GZ(M)'
        GdrawText(gc, "GZ(M)", dx1-20, dy1-20);

        // Draw 'Angle of ship's inclination in degree'
        GdrawText(gc, "Angle of ship's inclination in degree", x1+50,y2+20);
        
        // Draw X,Y Scale certain Length
        // draw X Scale
        for (int i=1; i<=7; i++) {
            // Tick i sits at 40 * i units right of the origin and is labelled i * 10 degrees; tick
            // 7 lands on the box's right edge, so it gets a label but no dotted line.
            dx1=i*xs+x1;
            dy1=y1+1;
            dx2=i*xs+x1;
            dy2=y2;
            if (i<7){
                gc.setLineStyle(SWT.LINE_DOT);
                drawLine(gc, dx1,dy1,dx2,dy2);
            }
            // Line style is reset each pass so later solid lines are not left dotted.
            gc.setLineStyle(SWT.LINE_SOLID);
            GdrawText(gc, String.valueOf(i*10), dx1-5,dy2+2);
        }
        
        // draw Y Scale
        for (int i=1; i<=5; i++){
            dx1=x1+1;
            // Grid line i is i * 40 units up, labelled i * grdata metres with one decimal.
            dy1=y2-i*ys;
            dx2=x2;
            dy2=y2-i*ys;
            gc.setLineStyle(SWT.LINE_DOT);
            drawLine(gc, dx1,dy1,dx2,dy2);
            gc.setLineStyle(SWT.LINE_SOLID);
            GdrawText(gc, String.valueOf(Gfmt.format(i*grdata)), dx1-20,dy2-5);
        }
        
             
        
        // Draw Line Graph
        dx1=x1;
        dy1=y2;
        // Plots GZ for 0 to 69 degrees, one point per degree at x1 + 4i; the line starts at the
        // origin.
        for (int i=0; i<70; i++){
            // Negative GZ entries are skipped, so the line jumps straight from the last
            // non-negative point to the next one.
            if( Stability.GZforEachAngles[i] >= 0 ){
                dx2=x1+i*xs/10;
                // The pixel y is truncated to an int after scaling; GZ 1.2 with grintv 100 sits
                // 120 units above the baseline.
                dy2=(int)(y2-Stability.GZforEachAngles[i]*grintv);
                drawLine(gc, dx1,dy1,dx2,dy2);
                dx1=dx2;
                dy1=dy2;
            }
        }

        // Draw Curve(Integration)
        float ds=0;
        dx1=x1;
        dy1=y2;
        // Second curve: the running sum of each non-negative GZ divided by 50, plotted on the same
        // vertical scale; ten degrees of GZ 0.5 raise it by 0.1.
        for (int i=0; i<70; i++){
            if( Stability.GZforEachAngles[i] >= 0 ){
                ds=ds+Stability.GZforEachAngles[i]/50;
                dx2=x1+i*xs/10;
                dy2=(int)(y2-ds*grintv);
                drawLine(gc, dx1,dy1,dx2,dy2);
                dx1=dx2;
                dy1=dy2;
            }
        }

        // Draw Max GZ Position
        int mxpos1 = (int)(x1+xs*Stability.angleForMaxGZ/10f);
        // Vertical marker from the maximum GZ down to the baseline; an angle of 35 puts it 140
        // units right of the origin.
        int mxpos2 = (int)(y2-Stability.maxGZ*grintv);
        dx1=mxpos1;
        dy1=mxpos2;
        dx2=mxpos1;
        dy2=y2;
        drawLine(gc, dx1,dy1,dx2,dy2);
        
        // Draw 'Angle of Max GZ
        dx1=mxpos1-17;
        dy1=mxpos2-11;
        GdrawText(gc, String.valueOf(Stability.angleForMaxGZ), dx1,dy1);

        
        // Draw GoM Line
        dx1=x1;
        dy1=y2;
        // x1 + 40 * 5.73 truncates to x1 + 229, about 57 degrees on the 4-units-per-degree axis;
        // the line rises from the origin to height GM, then drops back to the baseline.
        dx2=(int)(x1+xs*5.73);
        dy2=(int)(y2-Stability.GM*grintv);
        drawLine(gc, dx1,dy1,dx2,dy2);
        dx1=dx2;
        dy1=dy2;
        dx2=(int)(x1+xs*5.73);
        dy2=y2;
        drawLine(gc, dx1,dy1,dx2,dy2);
        
        //Draws Bottom Line 
        gc.setLineWidth(2);
        // The rule sits one row plus 5 units above the page height; its 2-pixel width is not
        // scaled by xRate and is reset to 1 afterwards.
        Rectangle BotRect = new Rectangle(clientRect.x, pageHeight - ( cellHeight + cellSpacing ) , clientRect.width , cellHeight );
        drawLine(gc, BotRect.x, BotRect.y, BotRect.x+BotRect.width, BotRect.y);
        gc.setLineWidth(1);
        
        
        //Draws Date & Page
        String nowDate  = DateUtil.format2(new Date()); 
        
        // The date text comes from DateUtil for the moment of drawing.
        String BotStr1="Date : " + nowDate;
        String BotStr2="Page : " + String.valueOf(PageCnt) ;
        
        xPos = clientRect.x;
        // The footer text starts one row height above the page height, just below the rule.
        yPos = pageHeight - cellHeight;
          
        TdrawText(gc, BotStr1, xPos,yPos);         

        // Right-aligned across the whole client width, so the page number ends at the right
        // margin.
        Point Loc= arrangeToRight(gc, new Point(clientRect.width, clientRect.height), 1, 1, BotStr2);
        TdrawText(gc, BotStr2, clientRect.x + Loc.x, yPos); 
}
    
    /**
     * It displays a main title.<br>
     * 
     * @param     gc    : gc of the object
     * @param     str   : string
     * @param     x     : x coordinate
     * @param     y     : y coordinate  
     */

    private void drawTitle(GC gc, String str, int x, int y) {
    	// Title font size and position are both multiplied by xRate; positions arrive in layout
    	// units.
    	Font font= ResourceManager.getFont("Times", 20 * xRate, SWT.BOLD);
        gc.setFont(font);
        // Unlike the other text helpers, a null string is not replaced here.
        gc.drawText(str, x*xRate, y*xRate);
    }

    
    /**
     * It displays a text.<br>
     *
     * @param     gc    : gc of the object
     * @param     str   : string
     * @param     x     : x coordinate
     * @param     y     : y coordinate  
     */

    private void drawText(GC gc, String str, int x, int y) {
    	// 14-point body text; the font size is scaled by xRate along with the position.
    	Font font= ResourceManager.getFont("Times", 14 * xRate, SWT.NORMAL);
        gc.setFont(font);
        // A null string prints as nothing rather than throwing.
        if(str==null)
        	str="";
        gc.drawText(str, x*xRate, y*xRate);
    }

    
    /**
     * It displays a text.<br>
     *
     * @param     gc    : gc of the object
     * @param     str   : string
     * @param     x     : x coordinate
     * @param     y     : y coordinate  
     */

    private void TdrawText(GC gc, String str, int x, int y) {
    	// 12-point text used for table cells and the footer.
    	Font font= ResourceManager.getFont("Times", 12 * xRate, SWT.NORMAL);
        gc.setFont(font);
        if(str==null)
        	str="";
        gc.drawText(str, x*xRate, y*xRate);
    }

    
    /**
     * It displays a graph text.<br>
     *
     * @param     gc    : gc of the object
     * @param     str   : string
     * @param     x     : x coordinate
     * @param     y     : y coordinate  
     */

    private void GdrawText(GC gc, String str, int x, int y) {
    	// 8-point text used for chart labels and scale numbers.
    	Font font= ResourceManager.getFont("Times", 8 * xRate, SWT.NORMAL);
        gc.setFont(font);
        if(str==null)
        	str="";
        gc.drawText(str, x*xRate, y*xRate);
    }

    /**
     * It draws a rectangle.<br>
     *
     * @param     gc    : gc of the object
     * @param     rect  : Rectangle
     */

    private void drawRectangle(GC gc, Rectangle rect) {
    	// Scales origin and size alike, so a 710-unit wide box at xRate 3 spans 2130 pixels.
    	Rectangle after = new Rectangle(rect.x*xRate, rect.y*xRate, rect.width*xRate, rect.height*xRate);
        gc.drawRectangle(after);
    }
    
    
    /**
     * It draws a line.<br>
     *
     * @param     gc    : gc of the object
     * @param     x1    : start point x
     * @param     y1    : start point y
     * @param     x2    : end point x
     * @param     y2    : end point y 
     */

    private void drawLine(GC gc,int x1,int y1,int x2,int y2) {
    	// Both end points are scaled; line width and style are left as the caller set them.
    	gc.drawLine(x1*xRate, y1*xRate, x2*xRate, y2*xRate);
    }
    
    
    /**
     * This method calculates the center of a string.<br>
     *
     * @return Point
     */

    private Point arrangeToCenter(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
    	// Sets an unscaled 14-point font before measuring, so extents come back in layout units;
    	// the caller's next draw helper sets its own font again.
    	Font font= ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(font);

    	Point strBnd = gc.textExtent(str);
        // Offsets centre the text in a cell of mergeX by mergeY cells: a 100-wide text in a
        // 236-wide cell gives x = 68.
        return new Point((cellSize.x*mergeX - strBnd.x) / 2, (cellSize.y*mergeY - strBnd.y) / 2);
    }

    
    /**
     * This method calculates the right of a string.<br>
     *
     * @return Point
     */

    private Point arrangeToRight(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
    	Font font= ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(font);

        Point strBnd = gc.textExtent(str);
        // x leaves the text flush with the right edge of the merged cell; a 60-wide text in a
        // 118-wide cell gives 58, and y is centred as in arrangeToCenter.
        return new Point(cellSize.x*mergeX - strBnd.x, (cellSize.y*mergeY - strBnd.y) / 2);
    }
    
    
    /**
     * This method is to arrange to the left of a string.<br>
     *
     * @return Point
     */

    private Point arrangeToLeft(GC gc, Point cellSize, int mergeX, int mergeY, String str) {
    	Font font= ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(font);
       
        Point strBnd = gc.textExtent(str);
        // The text width is not used for x: with mergeX 1 the offset is always 3, and for wider
        // merges it starts 3 units into the last cell.
        return new Point((mergeX - 1)* cellSize.x  + 3, (cellSize.y*mergeY - strBnd.y) / 2);
    }

}
