/*
 * Draws the whole vessel's stowage structure onto a scrollable SWT canvas: a grid of hatches, each
 * with its bay numbers, row and tier labels, hatch cover bars and one rectangle per slot marked
 * with a short type letter. Each paint calls initPlanConfig to rebuild margins, the drawing area
 * and fonts from magni. It then calls PrintAction, which derives hatch and cell sizes from the
 * vessel's dimensions and draws. The drawing helpers share the x and y fields as the current hatch
 * origin, so they must run inside printBayOutline after it sets them. The + and - keys and Ctrl
 * with the mouse wheel change magni and trigger a repaint.
 */
package com.evratia.client.define.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

public class AllBayView extends AbstractView  {
	
	public static final String ID = "com.evratia.client.define.view.AllBayView";
	public static final String TITLE = "All Bay View";
	
    
	/**
	 * Scale factor for every size in the drawing; ZoomIn and ZoomOut change it, and initPlanConfig
	 * derives the margins, the area and the fonts from it.
	 */
	public  float  magni     	= 15f;   // magnification [1:magni]

    public int leftMargin     ;		
	public int rightMargin    ;		
	public int topMargin      ;		
	public int bottomMargin   ;	

	/**
	 * Drawing area rebuilt by initPlanConfig; PrintAction copies it into rect and splits it into
	 * hatch cells.
	 */
	public Rectangle myArea   	;
 
	
    public  Font      bayTextFont;
    public  Font      bayRowFont;
	
	public  Font      wbayTextFont;
	public  Font      propertyFont;			
	public  Font      wbayBayNoFont;
	public  Font      wbayRowFont;
	public  Font      headerFont;
	public  Font      headerFont2;
	public  Font      textFont;
	public  Font      textsFont;
	
	public ToolBar toolBar;

	public Canvas canvas;
	public Composite parent;
	
	public ScrolledComposite scrollComp;
	
	/**
	 * Origin of the hatch being drawn; printBayOutline sets it for each hatch and moves y down for
	 * a hatch's later bays, and the paint helpers read it.
	 */
	int x   ;
	int y    ;
	int hatchWidth    ;
	int hatchHeight    ;	
	/**
	 * Size of one slot, derived in PrintAction from the bay area and the vessel's maximum row and
	 * tier counts.
	 */
	int cellWidth    ;
	int cellHeight   ;
	int cellX   ;
	int cellY    ;
	int stackMark    ;
	int bleftMargin    ;
	int brightMargin    ;
	int btopMargin   ;
	int bbottomMargin    ;
	/**
	 * Vertical gap between the two tier bands where the hatch cover is drawn; PrintAction sets it
	 * to 40.
	 */
	int hcoverMargin ;
	
	public Printer    printer ;

	Point origin = new Point(0,0); 
	
	Vessel vessel ;
	
	Rectangle rect ;	
	Rectangle rectBay;
	
	/**
	 * Number of hatch columns per grid row; the hatches fill two rows.
	 */
	int iRowMax;
	
	/**
	 * Selects the slot prefixes in paintSlotInfo; only "CNTR" produces letters.
	 */
	String subject = "CNTR" ;
	
	String currentPod = "";
	String polPort= "";
	
    @Override
    public void createPartControl(Composite parent) {
    	
    	this.parent = parent;
    	parent.setBackground(ResourceColor.WHITE);
    	
    	parent.setLayout(new GridLayout(1, false));
    	    	
    	Composite comp = new Composite(parent, SWT.LEFT);
    	comp.setBackground(ResourceColor.WHITE);
    	GridData gd = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
    	comp.setLayoutData(gd);
    	
        scrollComp = new ScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        scrollComp.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}			
			@Override
			public void mouseDown(MouseEvent e) {
				// Gives the canvas focus on a click so its key listener receives + and -.
				canvas.setFocus();
			}			
			@Override
			public void mouseDoubleClick(MouseEvent e) {	
			}
		});
        
        canvas = new Canvas(scrollComp, SWT.NONE);
        scrollComp.setContent(canvas);
        canvas.setSize(10, 10);
        canvas.setLayout(new FillLayout(SWT.HORIZONTAL));
        canvas.setBackground(ResourceColor.WHITE);
        
        scrollComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		canvas.addPaintListener(new PaintListener(){
            public void paintControl(PaintEvent e){
                	// The config is rebuilt on every paint, so margins and fonts always match the
                	// current magni before anything is drawn.
                	initPlanConfig(0, magni) ;      
            		PrintAction(e.gc);
            		
            		// Sized after drawing to 1.2 times the area so the scrolled composite offers
            		// room for the current zoom; at magni 15 the area is 3750 by 2100, which gives
            		// 4500 by 2520.
            		canvas.setSize( (int)(myArea.width * 1.2), (int)(myArea.height * 1.2) );
            }
        });	
		
		
        canvas.addKeyListener(new KeyListener() {
	        public void keyPressed(KeyEvent e){} 
	        public void keyReleased(KeyEvent e)	{
				// Compares the typed character, not the key code, so + and - work on whichever key
				// produces them.
				String ch = e.character + "";
				if( "+".equals(ch))	
				{
					ZoomIn() ;
				}
				else if( "-".equals(ch) ) 
				{
					ZoomOut() ;
				}
	        	
	        }
        });

        scrollComp.addMouseWheelListener(new MouseWheelListener() {
			@Override
			public void mouseScrolled(MouseEvent e) {
				// An equality test means Ctrl must be the only modifier held; Ctrl+Shift with the
				// wheel does nothing here.
				if(e.stateMask == SWT.CTRL)
				{
					if( e.count > 0) 
					{
						ZoomIn() ;
					}
					else if(e.count < 0) 
					{
						ZoomOut() ;
					}
				}
			}
		});
    }
		
	
	@Override
	public void ZoomOut() {
		// Steps shrink as magni falls: from 15 it drops by 1 per call down to 10, then by 0.5 down
		// to 5.5. At 5.5 or below it only shows an error, yet it still reconfigures and redraws.
		if( magni>5.5 ) 
		{
			if( magni > 40 )       magni -= 4 ;
			else if( magni > 20 )  magni -= 2 ;
			else if( magni > 10 )  magni -= 1 ;
			else                   magni -= 0.5 ;
		}
		else 
		{
			MessageDialog.openError(canvas.getShell(), "error", "It is minimum size.");
		}
		
        initPlanConfig(0, magni) ;
        canvas.redraw();
    }

	@Override
    public void ZoomIn() {
        // The bound is checked before the step is added, so 78 becomes 82. From 40 the step is 2,
        // because 40 is not above 40, which gives 42.
        if( magni<80 ) 
        {
        	if( magni > 40 ) magni += 4 ;
        	else if( magni > 20 ) magni += 2 ;
        	else if( magni > 10 ) magni += 1 ;
        	else if( magni > 3 ) magni += 0.5 ;
        	else magni += 0.2 ;
        }
        else 
		{
			MessageDialog.openError(canvas.getShell(), "error", "It is maximum size.");
		}

        initPlanConfig(0, magni) ;
        canvas.redraw();
    } 
          
    public void initPlanConfig(int itype, float magnification) 
    {     	
    	// UI component initialization
    	this.leftMargin   = 20 ;
		this.rightMargin  = 50;
		// Uses the field magni rather than the parameter; callers pass magni, so both hold the
		// same value.
		this.topMargin    = (int)(magni * 2.5) ;
		this.bottomMargin = 0  ;   
		// The area grows linearly with zoom: magni 15 gives width 15*5*50 = 3750 and height
		// 15*4*35 = 2100, placed at (40, 74).
		this.myArea  = new Rectangle ( leftMargin*2, topMargin*2, (int)(magnification*5*50),(int)(magnification*4*35)) ;
		FontData fontData;
		Font font;
		
		// Most text fonts are magnification/1.5 points, which is 10 at magni 15. The two header
		// fonts below use 1.5 times magni and magni itself (22 and 15).
		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.bayTextFont  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.bayRowFont  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magnification), SWT.NONE);
		fontData = font.getFontData()[0];
		this.wbayBayNoFont= ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.wbayRowFont = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magni*1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.headerFont  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magni), SWT.NONE);
		fontData = font.getFontData()[0];
		this.headerFont2  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.textFont    = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.textsFont    = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());

		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.wbayTextFont  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		font = ResourceManager.getFont("Arial", (int)(magnification/1.5), SWT.NONE);
		fontData = font.getFontData()[0];
		this.propertyFont  = ResourceManager.getFont(fontData.getName(), fontData.getHeight(), fontData.getStyle());
	} 	

	public void PrintAction (GC gc) {
		
		polPort = "" ;
		
		// Relies on DataManager already holding a vessel; the vessel is read again on every paint.
		vessel = DataManager.getMyVessel() ;

		rect = myArea ;
		
		hcoverMargin = 40;
		// Ceiling of (maxHatch+1)/2: 9 hatches plus one slot give 5 columns, and 10 hatches give
		// 6. The extra slot leaves room for the bridge tile.
		iRowMax = (vessel.getDVesselDTO().getMaxHatch()+1) / 2 ;
		if (((vessel.getDVesselDTO().getMaxHatch()+1) % 2) > 0)	
			iRowMax += 1;
			
		// Trace at magni 15 with maxHatch 9: hatchWidth is 3750/5 = 750 and hatchHeight is 1050.
		// Each hatch holds two bays stacked in halves of 525.
		hatchWidth = rect.width / iRowMax ;
		hatchHeight = rect.height / 2 ;
		
		bleftMargin = rect.width / 200 ;
		brightMargin = bleftMargin*2 ;
		btopMargin = rect.height / 40 ;
		bbottomMargin = btopMargin / 2 ;
				
		// Bay area relative to the hatch origin: margins of 18 left, 36 right, 52 top and 26
		// bottom give 696 by 447 in the trace above.
		rectBay = new Rectangle( (bleftMargin), btopMargin,
				hatchWidth - bleftMargin - brightMargin,
				(hatchHeight/2) - btopMargin - bbottomMargin ); 
		
		cellWidth = rectBay.width / (vessel.getDVesselDTO().getMaxRow());
		// hcoverMargin is subtracted first so the cover gap fits; with 447 and 10 tiers, each cell
		// is 40 high.
		cellHeight = (rectBay.height - hcoverMargin) / vessel.getDVesselDTO().getMaxTier();
		
		stackMark = cellWidth / 3 ;
		
		String jobHeader;
		jobHeader = vessel.getVesselCode() ;

		jobHeader = jobHeader + "Discharging Plan";
		StartPrintOnePage(gc);
    }
	
    private void StartPrintOnePage(GC gc) {
		printBayOutline(gc);		
	}
    
    private String getHeader() {
    	String header = "";
    		header = "GENERAL STOWAGE STRUCTURE";

    	return header;
    }
    
	/**
	 * Positions scale with rect: the title sits at a third of the width on y 5. The vessel name
	 * and the date sit on y rect.y/3*2, which is 48 when rect.y is 74, and the date starts three
	 * quarters of the way across.
	 */
	private void printHeader(String text, GC gc, Rectangle rect) {
		String header = "";

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd /HH:mm");

		gc.setFont(headerFont);
		header = text;
		gc.drawText(header, rect.x + rect.width / 3, 5);

		gc.setFont(headerFont2);

			header = DataManager.getMyVessel().getPVesselDTO().getVesselName() ;  
		
    	header = "Vessel Name : " + DataManager.getMyVessel().getPVesselDTO().getVesselName() ; 
		gc.drawText(header, rect.x, rect.y / 3 * 2);
		

    	header = "" ;
		gc.drawText(header, rect.x+rect.width/6*4, rect.y / 3 * 2);

		Calendar now = Calendar.getInstance();
		java.sql.Date  nowDate = new java.sql.Date( now.getTimeInMillis() ); 
		
		header = "Date : " + formatter.format(nowDate); 
		gc.drawText(header, rect.x+rect.width/8*6, rect.y / 3 * 2);
	}

	private void printBayOutline(GC gc) {
		
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.drawRectangle(rect);
		
		printHeader(getHeader(), gc, rect);
		
		// A getBridgePos() of -1 means no bridge; otherwise grid slot bridgePos+1 shows the bridge
		// image.
		int bridgePostion = vessel.getDVesselDTO().getBridgePos()+1;
		boolean isExistBridge = (bridgePostion == 0) ? false : true;
		boolean isDrawed =false;
		
		// With a bridge, the loop visits one extra slot so every hatch is still drawn after the
		// bridge takes a place.
		int addLoopCnt = isExistBridge ? 1 : 0;
		
		gc.setFont(wbayBayNoFont);
		
		// Three passes cover the same grid: bay numbers first, then row and tier labels, then
		// hatch covers and slots. Each pass recomputes x and y in the same way.
		for( int ihatch=0; ihatch<vessel.getDVesselDTO().getMaxHatch()+addLoopCnt ; ihatch++ ) {
			int temp = iRowMax-1;
			y = rect.y;
			// Slots fill the first row from right to left, then the second row from right to left.
			// With iRowMax 5, index 0 lands in column 4, index 4 in column 0, and index 5 back in
			// column 4, one hatchHeight lower.
			if (ihatch > temp) {
				x = rect.x + ((temp - ihatch +iRowMax) * hatchWidth);
				y = y+hatchHeight;
			} else {
				x = rect.x + ((temp - ihatch) * hatchWidth);
			}
			gc.drawRectangle(x, y, hatchWidth, hatchHeight);
			
			if(!isExistBridge || ihatch != bridgePostion) 
			{
				int hatchIndex = ihatch;
				// After the bridge slot, the grid index runs one ahead of the hatch index: with
				// bridgePos 5 the bridge takes slot 6, and slot 7 shows hatch 6.
				if(isDrawed)
					hatchIndex--;
				
				Hatch hatch = vessel.getHatch(hatchIndex);
				for( int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++ ) {
					
					String text = "";
					if( ibay == hatch.getStartBay() ) {
						text = hatch.getBay(ibay).getBayNo();
						// The start bay number is centred over the top half of the hatch.
						gc.drawText(text, x+(rectBay.width/2), y+3);
						
					}else if( ibay == hatch.getEndBay() ) {
						text = hatch.getBay(ibay).getBayNo();
						// For TYPE_BOTH hatches, the end bay label also shows the preceding bay
						// number in parentheses.
						if(hatch.getType().equals(hatch.getTYPE_BOTH())) {
							text += "("+hatch.getBay(ibay-1).getBayNo()+")";
						}
						// x and y are fields; this shift moves the end bay label into the lower
						// half and is overwritten when the next slot recomputes them.
						x -= 30;
						y += hatchHeight/2;	
						
						// The 100/magni offset shrinks as zoom grows: about 6.7 pixels at magni
						// 15.
						gc.drawText(text, (int)(x+(rectBay.width/2)+(100.0f/magni)), y+3);
					}
				}
			
			} else {
				Image imgBridge = ResourceImages.getImage("images/top_2r.gif");
				// The image is centred horizontally on the bay area and vertically on its bottom
				// edge.
				gc.drawImage( imgBridge, (x+(rectBay.width/2)-(imgBridge.getImageData().width/2)) 
										, (y+rectBay.height-(imgBridge.getImageData().height/2)) );
				isDrawed = true;
			}	
		}

		isDrawed =false;
		gc.setFont(wbayRowFont);
		for( int ihatch=0; ihatch<vessel.getDVesselDTO().getMaxHatch()+addLoopCnt ; ihatch++ ) { 
			
			int temp = iRowMax-1;
			y = rect.y;
			if (ihatch > temp) {
				x = rect.x + ((temp - ihatch +iRowMax) * hatchWidth);
				y = y+hatchHeight;
			} else {
				x = rect.x + ((temp - ihatch) * hatchWidth);
			}
			
			if(!isExistBridge || ihatch != bridgePostion) 
			{
				int hatchIndex = ihatch;
				if(isDrawed)
					hatchIndex--;
				
				Hatch hatch = vessel.getHatch(hatchIndex);

				for( int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++ ) {
					Bay bay = hatch.getBay(ibay);
					if( ibay == hatch.getStartBay() ) {
						paintRowTierLayout(bay, gc);
					
					}else if( ibay == hatch.getEndBay() ) {
						// End bay labels go in the lower half of the hatch.
						y += hatchHeight/2;
						paintRowTierLayout(bay, gc);
					}
				}
			
			} else {
				isDrawed = true;
			}	
		}
				
		isDrawed =false;
		gc.setFont(wbayTextFont);
		for( int ihatch=0; ihatch<vessel.getDVesselDTO().getMaxHatch()+addLoopCnt ; ihatch++ ) {
			
			int temp = iRowMax-1;
			y = rect.y;
			if (ihatch > temp) {
				x = rect.x + ((temp - ihatch +iRowMax) * hatchWidth);
				y = y+hatchHeight;
			} else {
				x = rect.x + ((temp - ihatch) * hatchWidth);
			}
			
			if(!isExistBridge || ihatch != bridgePostion) 
			{
				int hatchIndex = ihatch;
				if(isDrawed)
					hatchIndex--;

				Hatch hatch = vessel.getHatch(hatchIndex);
				for( int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++ ) {
					Bay bay = hatch.getBay(ibay);

					// Cover bars are drawn with a black background, which is then reset to white
					// before the slots are drawn.
					gc.setBackground(ResourceManager.getColor(0, 0, 0));
					drawHatchCover(gc, bay);
					
					gc.setBackground(ResourceManager.getColor(255, 255, 255));
					
					if( ibay == hatch.getStartBay() ) {
						paintBayLayout(bay, gc);
						
					}else{
						// Every bay after the start bay moves y down by another half hatch.
						y += hatchHeight/2;	
						// For a TYPE_BOTH hatch with cell size 4, this bay and the next are drawn
						// as one. A cell uses this bay's slot when it has one, and the next bay's
						// otherwise. The end bay of another hatch is drawn alone, as the print does.
						if (hatch.getType().equals(hatch.getTYPE_BOTH()) && bay.getCellSize() == 4) {
							
							Bay bayB = hatch.getBay(ibay+1);
							for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
								for (int j=bay.getEndTier(); j>=bay.getStartTier(); j--) {
									if (bay.getCells()[i][j] > 0 || bayB.getCells()[i][j] > 0) {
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
			}else {
				isDrawed = true;
			}	
		}			
	}

	/**
	 * Draws one black bar for each hatch cover pair, then the marks for each getGHatchType entry
	 * on it. Positions are in quarter-cell units, so with cellWidth 40 a cover from 4 to 12 spans
	 * x offsets 40 to 120.
	 */
	private void drawHatchCover(GC gc, Bay bay) {
		
		int iStart, iEnd ;
		int X1, X2, Y;
		
		for( int i=0; i<bay.getHatchCoverCnt(); i++ ) 
		{
			iStart = bay.getHatchCoverPos()[i*2] ;
			iEnd   = bay.getHatchCoverPos()[i*2+1] ;
			
			X1 = (cellWidth * iStart / 4) + x + rectBay.x ;
			X2 = (cellWidth * iEnd   / 4) + x + rectBay.x ;
			
			// The bar sits just past the last tier below getMaxHoldTier, inside the hcoverMargin
			// gap that pushes later tiers down; its height is hcoverMargin/3, which is 13 pixels.
			Y = (cellHeight * bay.getMaxHoldTier()) + y + hcoverMargin / 3 +  btopMargin ;  
			gc.setBackground(ResourceManager.getColor(0, 0, 0));
			gc.fillRectangle(X1, Y, X2-X1, hcoverMargin / 3 );
			gc.setBackground(ColorConstants.white);
			
			// Type 3 marks are filled white at the top of the bar and type 2 marks 4 pixels lower;
			// entry j maps to quarter position j-1.
			for(int j=0; j<bay.getGHatchType().length; j++) 
			{
				if(bay.getGHatchType()[j] == 3) 
				{
					gc.fillRectangle(x + rectBay.x + ((cellWidth * (j-1)) / 4), 
									Y, 
									(cellWidth / 4),
									hcoverMargin / 4);
					
				}else if(bay.getGHatchType()[j] == 2) {
					
					gc.fillRectangle(x + rectBay.x + ((cellWidth * (j-1)) / 4), 
									Y + ((hcoverMargin / 3) / 4)+1, 
									(cellWidth / 4),
									hcoverMargin / 4);
				}
			}
		}

	}

	/**
	 * Labels one bay: getDeckRows numbers go above the bay on the cellWidth*irow grid, getHoldRows
	 * numbers go below it at getPos() quarter-cell offsets, and tier numbers go to its right. Null
	 * entries get no label.
	 */
	private void paintRowTierLayout(Bay bay, GC gc) {
		
		for( int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++ ) {
			if( bay.getDeckRows()[irow] != null )  {
				String drowno = bay.getDeckRows()[irow];
				int x2 = x+(cellWidth*irow)+rectBay.x + 2 ;  
				int y2 = y+rectBay.y - (cellHeight/3*2) ;   
				gc.drawText(drowno, x2, y2);
			}
			
			if( bay.getHoldRows()[irow] != null )  {
				
				String hrowno = bay.getHoldRows()[irow];
				int x2 = x+(cellWidth*bay.getPos()[irow]/4)+rectBay.x+2 ;  
				int y2 = y+rectBay.y + rectBay.height + 3 ;   
				gc.drawText(hrowno, x2, y2);
			}
		}

		for( int itier=bay.getStartTier(); itier<=bay.getEndTier(); itier++ ) {
			if( bay.getTiers()[itier] != null )  {
				String tierno = bay.getTiers()[itier];
				int x2 = x + rectBay.x + rectBay.width + 5;   
				int y2 = y+(cellHeight*itier)+rectBay.y + (cellHeight/3) ;  
				
				// Tiers at or beyond getMaxHoldTier sit below the cover gap, so their labels shift
				// by the same hcoverMargin as their cells.
				if( itier >= bay.getMaxHoldTier() ) y2 = y2 + hcoverMargin ;     
				gc.drawText(tierno, x2, y2);
			}
		}

	}
	
	/**
	 * Visits rows left to right and tiers from the highest index down; only entries of getCells()
	 * above zero are painted.
	 */
	private void paintBayLayout(Bay bay, GC gc) {		
		
		for( int irow=bay.getStartRow(); irow<=bay.getEndRow(); irow++ )
		{
			for( int itier=bay.getEndTier(); itier>=bay.getStartTier(); itier-- ) {
				if( bay.getCells()[irow][itier] > 0 ) 
				{
					paintSlotInfo(gc, bay, irow, itier);
				}
			}
		}
	}

	private void paintSlotInfo(GC gc, Bay bay, int irow, int itier) {
		
		try {		
				// The same split as the labels: tiers below getMaxHoldTier use cellWidth*irow, and
				// later tiers add hcoverMargin and use quarter-cell offsets from getPos().
				cellY = y + rectBay.y + (cellHeight * itier);
				if( itier >= bay.getMaxHoldTier() )
				{
					cellY += hcoverMargin ;
					cellX  = x+rectBay.x+(cellWidth*bay.getPos()[irow]/4);
				}
				else 
				{
					cellX = x+rectBay.x+(cellWidth*irow) ;
				}
				
				gc.drawRectangle( cellX, cellY, cellWidth, cellHeight );
							
				// Needs a slot at this position: a null slot or type throws and is caught below,
				// which skips only this cell's text after its rectangle is drawn.
				String cellType = bay.getSlot(irow, itier).getSlotType();
				
				String prefix = "" ;
				
				// Slot type codes 4, 6 and 3 map to L, B and R; any other type draws an empty
				// string.
				if( subject.equals("CNTR"))
				{
					if( cellType.equals("4"))
					{
						prefix = "L";
					}
					if( cellType.equals("6"))
					{
						prefix = "B";
					}
					if( cellType.equals("3"))
					{
						prefix = "R";
					}   		
				}
				else 
				if( subject.equals("CARGO"))
				{
					
				}
				
				// Centres the prefix using the average character width times the number of
				// letters.
				int fontW = gc.getFontMetrics().getAverageCharWidth() * (prefix.length());
				int fontH = gc.getFontMetrics().getHeight() * (prefix.length());				
				gc.drawText(prefix, cellX + (cellWidth/2) - (fontW/2),
									cellY + (cellHeight/2) - (fontH/2));  			
			}
		catch (Exception e) {
			// Errors are printed and swallowed, so one bad slot does not stop the rest of the
			// paint.
			System.out.println("General Plan Print" + e.getMessage());
		}
	}
	
	private void getData(ProfileTableComposite allowableGrid2) {
	}

	@Override
	public void changeVesselCode() {
		getData();
	}

	@Override
	public void selectHatch(int iHatch) {
		

	}

	@Override
	public void addTableItemAction() {
		

	}

	@Override
	public void delTableItemAction() {
		

	}

	@Override
	public void dispose() {


	}

	private void createAllowableTable(final Composite parent) {
		
	}

	private void getData() {
		
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// Redraws and refocuses so key presses reach the canvas after the view is activated.
		canvas.redraw();
		canvas.setFocus();
	}

	@Override
	public void excelAction() {
		

	}

	@Override
	public void CSVAction() {
		

	}

	@Override
	public void excelImportAction() {
		

	}

	@Override
	public void CSVImportAction() {
		

	}

	@Override
	public void printAction() {
		

	}

	@Override
	public boolean saveAction() {
		// Reports success without saving anything.
		return true;
	}

	@Override
	public void clearAction() {
		

	}

	@Override
	public void closeAction() {
		// Hides this view on its page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		

	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		
		
	}

}
