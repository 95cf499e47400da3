/*
 * Prints a one-page displacement and stability report for a single vessel condition on an SWT
 * printer. CommandPrint copies the vessel identity and the current values of Stability's static
 * fields into instance fields, then calls DSStatusPrint, which opens the printer named in
 * StabilityPrintDialog and passes a printer GC to draw. draw lays the page out in fixed logical
 * units on a 770 by 1130 grid, top to bottom: title, vessel and condition lines, a weights, drafts
 * and hydrostatics table, a criteria table, a GZ chart and a date and page footer. Every drawing
 * helper multiplies coordinates, and three of them also font sizes, by xRate. DSStatusPrint sets
 * xRate from the printer DPI before draw runs. The arrange helpers change the GC font as a side
 * effect of measuring text.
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
 * Holds a snapshot of one condition's values in fields, so the values CommandPrint captures are
 * the ones draw later prints.
 */
public class DSStatusPrint {
	
	private String              vesselCode;
	private String              voyageNo;
	private String              vesselName;
	private String              portCode;	
	private String              condition;
	/**
	 * Weight values printed by draw with one decimal. The drafts, trim and hydrostatic values
	 * below are printed with two.
	 */
	private double              displacement;
	private double              lightShip;
    private double              constant;
    private double              cargo;
    private double              hwgt;
    private double              dwgt;
    private double              tanktotal;
    private double              eqdraft;
    private double              fdraft;
    private double              adraft;
    private double              mdraft;
    private double              trim;
    /**
     * Already formatted text, not a number, because CommandPrint joins the angle and the direction
     * into one string.
     */
    private String              heeling;
    private double              lcb;
    private double              lcf;
    private double              mtc;
    private double              lcg;
    private double              kmt;
    private double              vcg;
    /**
     * Derived in CommandPrint as KMT minus KG rather than read from Stability.
     */
    private double              ggo;   
    private double 				rad30;   		// area(0 to 30) Actural 
    private double 				radfa; 			// area(0 to 40) Actural
    private double 				radb; 			// area(30 to 40) Actural
    private double 				ygr30; 			// Gnd 30 Actural    
    private double				maxangle;   	// Angle of Max Gz Actural
    private double				gom;       		// GoM Actural    	
    
    private int                 xRate; // 해상도에 의한, 출력물과 디스플레이상에 보여지는 화면의 픽셀수를 맞추기위한 배수 장치의 DPI 값에 따라 변경된다. 

    Vessel                    myVessel;     
    Stability                 myStability;
    
    /**
     * Incremented at the start of every draw call and never reset, so repeated draws on one
     * instance print page 1, 2, 3 and so on.
     */
    private int                 PageCnt;

    /**
     * Has a void return type, so it is an ordinary method and not a constructor. Creating the
     * object prints nothing. Printing happens only when CommandPrint calls this method after
     * filling the fields.
     */
    public void DSStatusPrint() {

        // Starts from the default printer settings and replaces only the printer name with the one
        // chosen in StabilityPrintDialog.
        PrinterData data = Printer.getDefaultPrinterData();
        data.name = StabilityPrintDialog.currentPrinterName;

        Printer printer = new Printer(data);
        // If startJob returns false, no page is drawn, but the printer is still disposed below.
        if (printer.startJob("Printing test data")) {
            // The trim rectangle is passed to draw as clientArea. draw does not read it, and the
            // layout uses fixed logical coordinates.
            Rectangle clientArea = printer.computeTrim(0, 0, 0, 0);
            Point dpi = printer.getDPI();
            // Integer division truncates the result. A 300 DPI printer gives 3 and a 150 DPI
            // printer gives 1, so every logical unit becomes that many device pixels in the
            // helpers.
            xRate = (dpi.x / 100);
            GC gc = new GC(printer);
            // Exactly one page is produced per job, and it holds the whole report.
            if (printer.startPage()) {
                draw(gc, dpi, clientArea);
                printer.endPage();
            }
            // The GC is disposed before the job ends, and the printer is disposed last because the
            // GC was created on it.
            gc.dispose();
            printer.endJob();
        }
        printer.dispose();
    }

 
    /**
     * Captures everything draw needs into fields and then starts printing. The numeric values come
     * from Stability's static fields, not from the sStability object passed in, which is only
     * stored in myStability.
     */
    public void CommandPrint(String sConditions, Vessel sVessel, String sVoyage, String sPort, Stability sStability) {

    	DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance();

		// These assignments replace the instances obtained above. df gives two decimals, for
		// example 3.456 becomes 3.46, and df2 gives one.
		df = new DecimalFormat("####0.00");
		df2 = new DecimalFormat("######0.0");

		
    	myVessel = sVessel;
    	myStability = sStability;     	
    	
    	condition = sConditions;
		vesselCode = myVessel.getVesselCode();
		vesselName = myVessel.getPVesselDTO().getVesselName();
		voyageNo = sVoyage;		
		portCode = sPort;
		displacement = Stability.displacement;
		lightShip = Stability.weightOfLightShip;
	    constant =  Stability.weightOfConstant;
	    cargo = Stability.cargoWeight; 
	    hwgt = Stability.weightOfCargoHold; 
	    dwgt = Stability.weightOfCargoDeck; 
	    tanktotal = Stability.tankWeights;			
		eqdraft = Stability.draftEQ;	
        fdraft = Stability.draftFP;
        adraft = Stability.draftAP;
        mdraft = Stability.draftMid;
        trim = Stability.trims;
        // Builds text such as 1.50 deg. followed by the heelingDirection value. Only the angle is
        // formatted.
        heeling = df.format(Stability.heelingAngle) + " deg. " + Stability.heelingDirection;  
	    lcb = Stability.LCB;
        lcf = Stability.LCF;
        mtc = Stability.MTC;
        lcg = Stability.LCG;
        kmt = Stability.KMT;
        vcg = Stability.KG;
        // For example, KMT 12.40 and KG 10.10 give 2.30, which is printed later as GGo.
        ggo = Stability.KMT-Stability.KG;
        rad30 = Stability.area0to30; 		// area(0 to 30) Actural 
        radfa = Stability.area0to40; 		// area(0 to 40) Actural
        radb = Stability.area30to40; 		// area(30 to 40) Actural
        // Reads the entry at index 30, so GZforEachAngles needs at least 31 entries. The chart in
        // draw reads indexes up to 69.
        ygr30 = Stability.GZforEachAngles[30]; 		// Gnd 30 Actural    
        maxangle = Stability.angleForMaxGZ;   	// Angle of Max Gz Actural
        gom = Stability.GM;      // GoM Actural        
		// Opens the printer and draws the page, using the fields set just above.
		DSStatusPrint() ;
    }    
    /**
     * Convenience overload. draw never reads its dpi or clientArea arguments, so the zero point
     * and rectangle have no effect. Scaling depends only on the current xRate.
     */
    public void draw(GC gc) {
        draw(gc, new Point(0, 0), new Rectangle(0, 0, 0, 0));
    }

    /**
     * Works in logical units. Each section's y position is computed from the bottom of the section
     * above it plus a gap, so resizing one block moves every block below it. All numbers on the
     * page come from the fields set by CommandPrint and from Stability's static fields.
     */
    public void draw(GC gc, Point dpi, Rectangle clientArea) {

        /* Magic numbers! */
        int LogoWidth= 770, LogoHeight = 1130;

        // With the 770 by 1130 logical page, these margins give a report box at (30, 30) that is
        // 710 wide and 1070 high.
        int FrontMarginX = 30, RearMarginX = 0,	FrontMarginY = 30, RearMarginY = 30;       // 페이지 마진 설정값
        int DealingPart = 15;                           				// 영역 사이의 간격(픽셀)
        int dealedGap = 5;                                              // 셀 안쪽 여백(픽셀)
        
 		
        // 캔버스의 최대 좌표위치에 의한, 프린터 장치가 인식하는 캔버스의 가로, 세로폭 이며
        //  바스크린 해상도에 상관없는 클라이언트 좌표계로 설정한다.	
        
    	DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat df3 = (DecimalFormat) NumberFormat.getInstance();
		
		df = new DecimalFormat("####0.00");
		df2 = new DecimalFormat("######0.0");
		df3 = new DecimalFormat("####0.000");

		// Counts pages before drawing, so the footer of the first page reads Page : 1.
		PageCnt++;
		
		// 성적서 외곽좌표 및 사각형 설정부분

        Rectangle RefPointPreSet = new Rectangle(FrontMarginX,
        										 FrontMarginY,
        										 LogoWidth - FrontMarginX - FrontMarginY, 
        										 LogoHeight - RearMarginY - FrontMarginY   // 성적서 한장의 직사각형 범위 좌표값
                                                );
        Font bigFnt;
        Font mdFnt;

        // The title is measured with this 20-point normal font. drawTitle then draws it in bold at
        // 20 times xRate, so the measured width only approximates the drawn one.
        bigFnt = ResourceManager.getFont("Times", 20, SWT.NORMAL);
        gc.setFont(bigFnt);

        String Text = "Displacement/Stability Status";                   //원하는 문자열을 대입한다.
        Point HeaderExtent = gc.textExtent(Text, SWT.DRAW_MNEMONIC);   // Text를 출력 할 수있는 문자열의 가로와 높이를 저장하고있는 Point객체를 리턴하는 함수이다.

        // Centers within the box width without adding the box's x offset. A 400-unit wide title
        // gives (710 - 400) / 2 = 155.
        int HeaderBound_X = (RefPointPreSet.width - HeaderExtent.x) / 2;                     // 영역의 넓이와 문자열 길이를 이용해서 타이틀을 가로 중앙에 위치시킨다.
		int HeaderBound_Y =  RefPointPreSet.y;    // 타이틀의 y시작 좌표값

        Rectangle TitleBound = new Rectangle(HeaderBound_X, // 창의 넓이에 따른 중앙에 타이틀 문자열을 위치하기 위한 X시작 좌표값
                HeaderBound_Y,                                                   // 주어진 전체 영역에서 y시작 좌표값
                HeaderExtent.x,                                                  // 출력할 수 있는 문자열의 가로 길이이다.
                HeaderExtent.y);                                                 // 출력할 수 있는 분자열의 높이값이며 한줄의 문자열을 출력할 때 필요한 세로값이다.

        drawTitle(gc, Text, TitleBound.x, TitleBound.y);                                    // 페이지 타이틀(20pt Times 굵은 글꼴)이 들어갈 좌표를 지정해준다.

        mdFnt = ResourceManager.getFont("Times", 14, SWT.NORMAL);
        gc.setFont(mdFnt);
        FontMetrics fMetrics = gc.getFontMetrics(); 		                     // Text를 출력할 수 있는 크기, 폰트 등을 저장하고 있는 FontMetrics 객체를 불러온다.
        int TextHeight = fMetrics.getHeight();                               // 출력할 수 있는 문자열의 세로길이이다.  
        // If the 14-point font height is 16, each table row becomes 16 + 2 * 5 = 26 units tall.
        // All rows below use this height.
        int tHeight = TextHeight + dealedGap * 2;                                // 셀 높이 (문자열 높이 + 위아래 여백)


        String aString = "Vessel/Voyage : " + vesselCode + "/" + voyageNo + "(" + vesselName+")";
        String bBlank = "                            ";
        String aString1 = "Port : " + portCode;

        // Only text is drawn for this row. No border is drawn around VslRect.
        Rectangle VslRect = new Rectangle(RefPointPreSet.x,
        								  TitleBound.y + TitleBound.height + DealingPart,
        								  RefPointPreSet.width,
                                          tHeight);

        String totStr = aString + bBlank + aString1;
        drawText(gc, totStr, VslRect.x + dealedGap, VslRect.y + dealedGap);

        //---------------------------------------------------------------------------------------		

	    String aString2 = "Condition : " + condition;
	    
	    // Starts 4 units above the bottom of the vessel row, so the condition box sits tight under
	    // the vessel line.
	    Rectangle conRect = new Rectangle(RefPointPreSet.x, 
	                                      VslRect.y   			 // - 만들어놓은 사각형의 누적된 좌표 를 더해준다. 
                                          + VslRect.height
                                          - 4,
                                          RefPointPreSet.width, 
                                          tHeight);
	    
	    drawRectangle(gc, conRect);
	    drawText(gc, aString2, conRect.x + dealedGap, conRect.y + dealedGap);
		 
	    //---------------------------------------------------------------------------------------				          
			    
        String dis = "Displacement :";
        String ligS = "Light Ship :";
        String constt = "Constant :";
        String cargo_t = "Cargo :" ; 
        String holddeck_t = "Hold/Deck :";
        String tank_t = "Tank :";
        
		String disp = df2.format(displacement);
		String ligSt = df2.format(lightShip);
		String constVal = df2.format(constant);
		String cargoVal = df2.format(cargo);
		String holdVal = df2.format(hwgt) + "/" + df2.format(dwgt); 
		String tankVal = df2.format(tanktotal);
		
	    String dra = "Draft Equivalent :";
	    String fota = "Fore :";
	    String afdra = "After :";
	    String mead = "Mean :";
	    String trm = "Trim :";
	    String heel = "Heeling :";
	    String draVal = df.format(eqdraft) + " M";
	    String rforVal = df.format(fdraft) + " M";
	    String aftVal = df.format(adraft) + " M";
	    String meaVal = df.format(mdraft) + " M";
	    String trmVal = df.format(trim) + " M";
	    String heelVal = heeling;	    
		
	    String lcb = "LCB :";
	    String lcf = "LCF :";
	    String mtc = "MTC :";
	    String lcg = "LCG :";
	    String kmt = "KMT :";
	    String vcg = "VCG :";
	    String ggo = "GGo :";
	    // this is needed because local label strings such as lcb shadow the numeric fields of the
	    // same names.
	    String lcbVar = df.format(this.lcb);
	    String lcfVar = df.format(this.lcf);
	    String mtcVar = df.format(this.mtc);
	    String lcgVar = df.format(this.lcg);
	    String kmtVar = df.format(this.kmt);
	    String vcgVar = df.format(this.vcg);
	    String ggoVar = df.format(this.ggo);	    
	    	   
	    
	    // The outer index picks a horizontal column group and the inner index picks the row. Even
	    // indexes hold labels and the next odd index holds their values. The last pair has seven
	    // entries, which is why DisRect is seven rows tall.
	    String [][] disStaCont = {{dis , ligS ,constt , cargo_t ,holddeck_t, tank_t}, // 실제 데이터값 출력부분
                                  {disp, ligSt    ,constVal     , cargoVal ,    holdVal    , tankVal    },
	    		                  {dra, fota ,afdra , mead ,trm       , heel}, 
                                  {draVal      , rforVal  ,aftVal , meaVal ,trmVal     , heelVal    },
                                  {lcb , lcf     ,mtc , lcg ,kmt, vcg,ggo},
                                  {lcbVar, lcfVar,mtcVar , lcgVar ,kmtVar    , vcgVar,ggoVar}
                                 }; 
	    
	    // 첫 두 열은 6등분한 셀 폭, 나머지 열은 4등분한 셀 폭을 기준으로 배치한다.
        //---Display Box Setting ---------------------------------------------------------------------------------------

		int x = 0; 

        // Placed DealingPart minus 8 units, which is 7, below the condition box, and sized to
        // seven rows.
        Rectangle DisRect = new Rectangle(RefPointPreSet.x, 
                                          conRect.y
                                          + conRect.height
                                          + DealingPart - 8,
                                          RefPointPreSet.width, 
                                          tHeight * 7
                                         );
        
        drawRectangle(gc, DisRect);
        
        // With a width of 710, tempDist1 is 118 and tempDist2 is 177.
        int tempDist1 = DisRect.width / 6 ;   // - 전체 직사각형을 6개로 나눈값을 셀값으로 설정
        int tempDist2 = DisRect.width / 4 ;   // - 전체 직사각형을 4개로 나눈값을 셀값으로 설정
		
	    int stPx = 0; // 텍스트의 출력 위치를 저장한다.
        int stPy = 0;
		
        
        // Each string's row is its inner index j, and it is centered vertically in that row by the
        // y offset from the arrange helper. Its x position depends on whether i is 0, odd or even.
        for (int i = 0; i < disStaCont.length; i++) {
            for (int j = 0; j < disStaCont[i].length; j++) {         		

                if ( i == 0 ) {
                	
                	// The first label column is right-aligned in a one-sixth cell. With width 710
                	// the text ends at 30 + 118 - 5 = 143.
                	Point getPoint = arrangeToRight( gc, 
                							         new Point(tempDist1, tHeight),   // - 셀사이즈를 지정 
                							         1, 1, 
                							         disStaCont[i][j]
                		                           );
                	
                	stPx = DisRect.x + tempDist1 * i + getPoint.x - dealedGap;
                	stPy = DisRect.y + tHeight * j + getPoint.y;
                	
                	TdrawText(gc, disStaCont[i][j] , stPx , stPy );
                	// Resets the flag so that the odd column right after index 0 uses the
                	// one-sixth grid.
                	x = 0;
                }else if(i % 2 == 1){
                	
                	Point getPoint;
                	
                	// x is 0 only for index 1, because every even index from 2 upward sets x to 1
                	// before the next odd index.
                	if ( x == 0 ) {
                		
                		getPoint = arrangeToLeft( gc, 
                							      new Point(tempDist1, tHeight),
                							      1, 1, 
                							      disStaCont[i][j]
                							     );
                	
                		// arrangeToLeft returns 3, so values start at 30 + 118 + 3 - 5 = 146, just
                		// right of the first labels.
                		stPx = DisRect.x + tempDist1 * i + getPoint.x - dealedGap;                    		

                	}else{
                		
                		getPoint = arrangeToLeft( gc, 
                						   new Point(tempDist2, tHeight), 
                					       1, 1, 
                					       disStaCont[i][j]
                					      );                    		
                		
                		// For index 3, (3 + 2) / 2 = 2 gives 30 + 354 - 2 = 382. For index 5 the
                		// multiplier is 3, giving 559.
                		stPx = DisRect.x + tempDist2 * ((i + 2)/2) + getPoint.x - dealedGap;
                	}
                	
                	stPy = DisRect.y + tHeight * j + getPoint.y;                    	

                	TdrawText(gc , disStaCont[i][j] , stPx , stPy);
                	
                }else{                
                	                	

                	Point getPoint = arrangeToRight(gc,                			                                		
                							new Point(tempDist2, tHeight),
                							1, 1, 
                							disStaCont[i][j]
                		                      );     
                	
                	// For index 2, 2 / 2 = 1, so the label is right-aligned in the second quarter
                	// and ends at 30 + 177 + 177 - 5 = 379. Index 4 ends at 556.
                	stPx = DisRect.x + tempDist2 * (i /2)  + getPoint.x - dealedGap;
                	stPy = DisRect.y + tHeight * j + getPoint.y;
                               	
                	TdrawText(gc , disStaCont[i][j] , stPx , stPy);                    	
               	
                	// Marks that later odd columns belong to the quarter grid.
                	x = 1;
                }                
            }
        }


        //---------------------------------------------------------------------------------------

        int borderRectHeightOfAdd = 0;
               
        // State_Area_Table_Setting

        String sAreaTitle = "Dynamic Stability Area";
		
        // A heading line only. Like the vessel row, it gets text but no border.
        Rectangle sAreaRect = new Rectangle(RefPointPreSet.x,
                                            DisRect.y + DisRect.height + DealingPart,
                                            RefPointPreSet.width, 
                                            tHeight + borderRectHeightOfAdd
                                           );


        drawText(gc, sAreaTitle, sAreaRect.x + dealedGap, sAreaRect.y + dealedGap);
	    
	    // Check Item_Area_Table_Setting_Data	
        int sAreaDealingPart = 7;
        
	    String chk = "Check Item";
	    String a030 = "Area(0 to 30)";
	    String a040 = "Area(0 to 40)";
	    String a3040 = "Area(30 to 40)";
	    String g30 = "GZ to 30";
	    String mgz = "Angle of max GZ";
	    String gom = "GoM";
	    String act = "Actual";
	    // Areas and the GZ at 30 are printed with three decimals. The angle of maximum GZ and GoM
	    // use two decimals.
	    String act_a030 = df3.format(rad30);
	    String act_a040 = df3.format(radfa);
	    String act_a3040 = df3.format(radb);
	    String act_g30 = df3.format(ygr30);
	    String act_mgz = df.format(maxangle);
	    // this.gom is needed because the local label string gom shadows the field.
	    String act_gom = df.format(this.gom);
	    String imo = "IMO Criteria";
	    String imo_a030 = ">= 0.055 m-rad";
	    String imo_a040 = ">= 0.090";
	    String imo_a3040 = ">= 0.030";
	    String imo_g30 = ">= 0.20 M";
	    String imo_mgz = ">= 25.0 deg";
	    String imo_gom = ">= 0.150 M";
	    

		// Each inner array is one column (Check Item, Actual, IMO Criteria), and the inner index
		// is the row. All three columns have seven entries.
		String [][] sAreaCont = {
				 					{ chk, a030 , a040 , a3040 , g30, mgz, gom}
				 				   ,{act, act_a030 , act_a040 , act_a3040 , act_g30, act_mgz, act_gom}
				 				   ,{imo, imo_a030, imo_a040 , imo_a3040 , imo_g30, imo_mgz, imo_gom}
				 	            };


        // Seven rows tall, matching the seven entries per column, plus borderRectHeightOfAdd,
        // which is 0 here.
        Rectangle sAreaDataRect = new Rectangle(  RefPointPreSet.x,
                                                  sAreaRect.y + sAreaRect.height + DealingPart,
                                                  RefPointPreSet.width, 
                                                  tHeight * sAreaDealingPart + borderRectHeightOfAdd
                                                );



        drawRectangle(gc, sAreaDataRect);

        // 710 / 3 gives 236, with the remaining 2 units falling into the last column.
        int sAreatempDist = sAreaDataRect.width / 3 ;   // - 전체 직사각형을 3개로 나눈값을 셀값으로 설정
        
        // 머리글 행 아래 구분선
        drawLine( gc,
                	sAreaDataRect.x,
               		sAreaDataRect.y + tHeight,
                	sAreaDataRect.x + sAreaDataRect.width,
                	sAreaDataRect.y + tHeight
               );

	      // This line and the next split the box into three columns at one third and two thirds of
	      // the width.
	      drawLine( gc,
	     		   sAreaDataRect.x + sAreatempDist * 1, 
	     		   sAreaDataRect.y,
	              sAreaDataRect.x + sAreatempDist * 1,
	              sAreaDataRect.y + sAreaDataRect.height
	             );    
	      
	     drawLine( gc,
				 sAreaDataRect.x + sAreatempDist * 2, 
				 sAreaDataRect.y,
				 sAreaDataRect.x + sAreatempDist * 2,
				 sAreaDataRect.y + sAreaDataRect.height
				 );
	      	    
        // Draws each cell at column i times the column width and row j times the row height,
        // adding the alignment offset.
        for (int i = 0; i < sAreaCont.length; i++) {
            for (int j = 0; j < sAreaCont[i].length; j++) {
            	
            	Point getPoint;
            	
            	// In the IMO column, the header is centered and the criteria are left-aligned 3
            	// units in. The other two columns are fully centered.
            	if(i == 2){
            		if( j == 0)
                		getPoint = arrangeToCenter(gc, 
                                                   new Point(sAreatempDist, tHeight), 
                                                   1, 1, 
                                                   sAreaCont[i][j]
                                                  );
                    else getPoint = arrangeToLeft(gc, 
                                                  new Point(sAreatempDist, tHeight), 
                                                  1,1,
                                                  sAreaCont[i][j]
                                                 );

            		
            	}else{
            		getPoint = arrangeToCenter(gc, 
                        					   new Point(sAreatempDist, tHeight), 
                        					   1, 1, 
                        					   sAreaCont[i][j]
                                              );	
            		
            	}

                drawText(gc, 
                         sAreaCont[i][j],  
                         sAreaDataRect.x + sAreatempDist * i + getPoint.x,  
                         sAreaDataRect.y + tHeight * j + getPoint.y
                        );             		 
            }
        }	        

        //---------------------------------------------------------------------------------------

        Rectangle ChartStabilityRect =  new Rectangle( RefPointPreSet.x,            	 					  
        											   sAreaDataRect.y + sAreaDataRect.height + DealingPart,
        											   RefPointPreSet.width, 
                                                       tHeight * 12
                                                     );

        // Frame for the chart, twelve rows tall. The plot inside is placed by fixed offsets from
        // its top-left corner.
        drawRectangle(gc, ChartStabilityRect);
        
        // Switches df to one decimal for the GZ axis labels. It is no longer used for the
        // two-decimal figures above.
        df = (DecimalFormat) NumberFormat.getInstance();
        df = new DecimalFormat("#0.0");            // - 데시멀화 formating 변수 설정		
        
        
        // The plot origin is at borderLeft and borderBottom. borderBottom minus borderTop is 240,
        // which is six 40-unit grid steps.
        int borderLeft = 180 + ChartStabilityRect.x;
        
		int borderTop = 50 + ChartStabilityRect.y;
        int borderBottom = 290 + ChartStabilityRect.y;

		
        int gridPitch_X = 40;
	    int gridPitch_Y = 40;
	    
        int Yn         = 5;
  	    int Xn         = 7;
		int NumberOfGz = 70;        
    	// Logical units per metre of GZ. The integer 200, for five 40-unit steps, is divided by
    	// calCommon.GetFixNumber(GM + 0.9), called F here. If F is 2.0, one metre is 100 units.
    	float yWorkOrder = ((gridPitch_Y)*Yn)/ calCommon.GetFixNumber( Stability.GM + 0.9  );    	
    	// Metres per grid step, F / 5. With F = 2.0, the five horizontal lines are labelled 0.4 to
    	// 2.0.
    	float yDataInput = calCommon.GetFixNumber( Stability.GM + 0.9 )/5.0f;
    	
				
    	int X1,Y1,X2,Y2;
    	
		X1 = borderLeft;
		Y1 = borderTop;
		X2 = 280; 
		Y2 = 240;
		
		// 가이드 라인 제작
        Rectangle CanavsRect = new Rectangle( X1,Y1,X2,Y2 );
		drawRectangle(gc, CanavsRect);
		
		GdrawText(gc, "GZ(M)", X1 - 20, Y1 - 20);
		GdrawText(gc, "Angle of ship's inclination in degree", borderLeft + 50, borderBottom + 20);		
		
		// Each 40-unit step is labelled col * 10 degrees, so the angle axis runs at 4 units per
		// degree up to 70.
		for (int col = 1 ; col <= 7 ; col++) {	
			   
			   X1 = ( col * gridPitch_X ) + borderLeft;
			   Y1 = borderTop + 1;	
			   X2=  ( col * gridPitch_X ) + borderLeft;
			   Y2 = borderBottom;
			   // Column 7 falls on the frame's right edge, so only its label is drawn. The style
			   // is reset to solid after each dotted line.
			   if(col < 7){
			   		gc.setLineStyle(SWT.LINE_DOT);
			   		drawLine( gc, X1, Y1, X2, Y2 );
			   }
			   gc.setLineStyle(SWT.LINE_SOLID);		   			   
			   GdrawText(gc, String.valueOf(col*10), X1 - 5, Y2+2);
		 }

		 for(int h = 1 ;h <= 5 ;h++){
			   
			   X1 = borderLeft+1;
			   // Line h sits h steps above the baseline. h = 1 gives borderTop + 200, which is 40
			   // above borderBottom.
			   Y1 = borderTop + ((6-h) * gridPitch_Y);
			   X2 = borderLeft + ( Xn * gridPitch_X );
			   Y2 = borderTop + ((6-h) * gridPitch_Y);				
			   gc.setLineStyle(SWT.LINE_DOT);
			   drawLine( gc , X1 , Y1 , X2 , Y2);
			   
			   gc.setLineStyle(SWT.LINE_SOLID);
			   // The label value at h steps is h * yDataInput, which matches the height h * 40 /
			   // yWorkOrder in metres.
			   GdrawText(gc , df.format(h * yDataInput) , X1-20 , Y2-5);
		 }
		 
		 //-- GZ 곡선 그리기
		 
		 X1 = borderLeft;
		 Y1 = borderBottom;

		 // Joins consecutive points starting from the origin, one point per array index from 0 to
		 // 69.
		 for(int q = 0 ; q < NumberOfGz ;q++){
			 
			// Negative GZ entries are skipped, so the line jumps from the last non-negative point
			// straight to the next one.
			if(Stability.GZforEachAngles[q] >= 0){
		     
				// q * 40 / 10 is 4 units per index, matching the 10 degrees per 40 units axis.
				// Index 30 lands at the 30 label.
				X2 = borderLeft + (q*gridPitch_Y/10);
				
				Y2 = (int) (borderBottom - Stability.GZforEachAngles[q] * yWorkOrder);				
			    drawLine(gc , X1 ,  Y1 ,X2 ,Y2 );
			    X1 = X2;
			    Y1 = Y2;			    
			}
									 
		 }
		 
		 // 누적 GZ 곡선 그리기
		 float ds = 0; 
		 
		 X1 = borderLeft;
		 Y1 = borderBottom;
		 
		 // Plots a running sum of the non-negative GZ entries divided by 50, on the same vertical
		 // scale as the GZ curve.
		 for(int q = 0 ; q < NumberOfGz ;q++){
			 
			if(Stability.GZforEachAngles[q] >= 0){
				// For example, entries 0.1, 0.2 and 0.3 give ds values of 0.002, 0.006 and 0.012.
				ds = ds+Stability.GZforEachAngles[q]/50;
				X2 = borderLeft + (q*gridPitch_Y/10);
				Y2 = (int) (borderBottom - ds * yWorkOrder);		
				drawLine(gc,X1,Y1,X2,Y2);
				X1 = X2;
				Y1 = Y2;			    
			 }
			 
		 }   	     	  
		
		// Position of the GZ peak, from angleForMaxGZ at 4 units per degree and maxGZ on the
		// vertical scale. A vertical line drops from it to the baseline.
		int mxpos01 = (int) (Stability.angleForMaxGZ * gridPitch_X / 10.0f + borderLeft);
		int mxpos02 = (int) (borderBottom - Stability.maxGZ * yWorkOrder);				
		X1 = mxpos01;
		Y1 = mxpos02;
	    X2 = mxpos01;
	    Y2 = borderBottom;		 		 		 
		drawLine(gc,X1,Y1,X2,Y2);

		X1 = mxpos01-17;
	    Y1 = mxpos02-11;	    
	    
	    // Prints the raw double angle just above and left of the peak, without formatting.
	    GdrawText(gc, String.valueOf(Stability.angleForMaxGZ), X1, Y1);
		
	    //---- GM 선 그리기
	    
		X1 = borderLeft;
		Y1 = borderBottom;
		// 5.73 steps is 57.3 degrees on the axis, about one radian. The line rises to GM at that
		// angle, and the cast drops the fractional 0.2 units.
		X2 = ( int ) ( borderLeft + gridPitch_X * 5.73 );  // 반올림 하지 않고 절삭한다.
		Y2 = (int) (borderBottom - Stability.GM * yWorkOrder);	
						
		drawLine( gc , X1 ,  Y1 ,X2 ,Y2 );
		X1 = X2;
		Y1 = Y2;
		// Same x as above, so this second segment drops vertically from the GM point to the
		// baseline.
		X2 = (int)( borderLeft + gridPitch_X * 5.73 );		
		Y2 = (int)borderBottom ;

	    drawLine( gc,X1,Y1,X2,Y2);

        // Only the footer rule uses width 2. It is reset to 1 afterwards so later drawing is
        // unaffected.
        gc.setLineWidth(2);              // Bottom 영역 선 넓이 설정
        // The y position is 1130 minus the row height and 5, so the rule sits in the bottom margin
        // below the 1100 edge of the report box.
        Rectangle BotRect = new Rectangle(RefPointPreSet.x,
					                      LogoHeight - ( tHeight + dealedGap * 1 ),
					                      RefPointPreSet.width, 
					                      tHeight
                                         );
		
					    
		drawLine(gc,
							         BotRect.x,
							         BotRect.y,
							         BotRect.x + BotRect.width,
							         BotRect.y
							        );
        gc.setLineWidth(1);  

      Date dt = new Date();
      String nowDate = DateUtil.format2(dt);		

      String BotStr1 = "Date : " + nowDate;
      String BotStr2 = "Page : " + String.valueOf(PageCnt);
		
      int xposByTPZ = RefPointPreSet.x;
      // Footer text starts tHeight above the page bottom, 5 units below the rule.
      int yposByTPZ = LogoHeight - tHeight;

      TdrawText(gc, BotStr1, xposByTPZ, yposByTPZ);	

      // Only the x offset is used. With width 710, the page text ends at 30 + 710 = 740, the right
      // edge of the report box.
      Point fPoint = arrangeToRight( gc, 
						      new Point((RefPointPreSet.width), RefPointPreSet.height),
						      1, 1, 
						      BotStr2
		                     );
      TdrawText(gc, 
                BotStr2, 
                RefPointPreSet.x + fPoint.x, 
                yposByTPZ
               );
    }

	    // Page TiTLE Setting ----------------------------------
	    private void drawTitle(GC gc, String str , int x , int y){

	        // Bold at 20 times xRate. Unlike the other text helpers, it draws str without
	        // replacing null.
	        Font TitFont = ResourceManager.getFont("Times", 20*xRate, SWT.BOLD);
	        gc.setFont(TitFont);
	        gc.drawText(str, x*xRate, y*xRate);			
	    }

	    // MiddleSize Text Init Setting ------------------------------------
	    private void drawText(GC gc, String str, int x, int y) {
	        // 14-point text, scaled by xRate for both font size and position.
	        Font smFnt = ResourceManager.getFont("Times", 14*xRate, SWT.NORMAL);
	        gc.setFont(smFnt);
	        // Replacing null lets a missing field value print as blank instead of reaching
	        // gc.drawText.
	        if (str == null)
	            str = "";
	        gc.drawText(str, x*xRate, y*xRate);
	    }
	    
	    // Basic Text Init Setting ------------------------------------
	    private void TdrawText(GC gc, String str, int x, int y) {
	        // 12-point variant used for table cells and the footer. Otherwise the same as
	        // drawText.
	        Font TextFont = ResourceManager.getFont("Times", 12*xRate, SWT.NORMAL);
	        gc.setFont(TextFont);
	        if (str == null)
	            str = "";
	        gc.drawText(str, x*xRate, y*xRate);
	    }
	        
	    
	 // SmallText Init Setting ------------------------------------
	    private void GdrawText(GC gc, String str, int x, int y) {
	        // 8-point variant used for chart axis labels and the peak angle.
	        Font gTextFont = ResourceManager.getFont("Times", 8*xRate, SWT.NORMAL);
	        gc.setFont(gTextFont);
	        if (str == null)
	            str = "";
	        gc.drawText(str, x*xRate, y*xRate);
	    }
	    
	    
		// Row별 Rectangle Function--------------------------
		private void drawRectangle(GC gc, Rectangle rect) {
			
			
		       // Scales every component, so a logical rectangle (30, 30, 710, 1070) with xRate 3
		       // becomes (90, 90, 2130, 3210) device pixels.
		       Rectangle aftReSizeRectangle = new Rectangle(rect.x*xRate, 
					   rect.y*xRate,
					   rect.width*xRate, 
					   rect.height*xRate);
	
		        gc.drawRectangle(aftReSizeRectangle);
		}
		
		//Line Function--------------------------------------------    
	    private void drawLine(GC gc, int x1, int y1, int x2, int y2) {
	    	
	    	// Both endpoints are scaled by xRate. Callers pass logical units, just as they do to
	    	// the text helpers.
	    	gc.drawLine( x1*xRate, y1*xRate, x2*xRate, y2*xRate);
	    }
	          
	
	    /**
	     * Returns offsets that center str in a cell of cellX by cellY units. A 236 by 26 cell and
	     * a 100 by 16 string give (68, 5).
	     */
	    private Point arrangeToCenter(GC gc, Point rect, int cellX, int cellY, String str) {
	        Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
	        gc.setFont(font);
	        Point strBnd = gc.textExtent(str);
	        return new Point((cellX * rect.x - strBnd.x) / 2, (cellY * rect.y - strBnd.y) / 2);
	    }

	    /**
	     * The x offset makes the text end at the right edge of the cell. A 177-wide cell and a
	     * 60-wide string give 117.
	     */
	    private Point arrangeToRight(GC gc, Point rect, int cellX, int cellY, String str) {
	        Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
	        gc.setFont(font);
	        Point strBnd = gc.textExtent(str);
	        return new Point((cellX * rect.x - strBnd.x),
	                         (cellY * rect.y - strBnd.y) / 2);
	    }

	    /**
	     * Ignores the text width. With cellX 1 the x offset is always 3, and only y is centered
	     * from the measured height.
	     */
	    private Point arrangeToLeft(GC gc, Point rect, int cellX, int cellY, String str) {
	        Font font = ResourceManager.getFont("Times", 14, SWT.NORMAL);
	        gc.setFont(font);
	        Point strBnd = gc.textExtent(str);
	        return new Point((cellX-1) * rect.x + 3, (cellY * rect.y - strBnd.y) / 2);
	    }	    
}
