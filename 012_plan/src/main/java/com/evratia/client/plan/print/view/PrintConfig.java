/*
 * Holds the printer, page margins, printable area, printer-bound fonts and display flags for a
 * plan printout, plus an ordered list of named filters. initPlanConfig must run before the other
 * drawing members: it picks the printer, sets margins by layout type, derives myArea and creates
 * every font on that printer. printHeader then draws a title, a voyage line and a port/timestamp
 * line above a given rectangle using those fonts. getPrefix tests a container against the filters
 * in list order and returns the first matching filter's name, or the caller's default.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.common.plan.xml.MyFilterItem;
import com.evratia.client.common.util.VContainerUtil;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class PrintConfig {

	public Printer printer;
	
	public int leftMargin;
	public int rightMargin;
	public int topMargin;
	public int bottomMargin;
	
	public Rectangle myArea;
	
	public Font bayTextFont;
	public Font bayRowFont ;
	public Font wbayTextFont ;
	public Font propertyFont ;
	
	public Font prefixFont_6 ;
	public Font prefixFont_5 ;
	public Font prefixFont_4 ;	
	
	public Font wbayBayNoFont;
	public Font wbayRowFont;
	
	public Font headerFont;
	public Font headerFont2;

	public Font textFont;
	public Font textsFont;
	
	public Font f12_normal;
	
	public String target;
	public String target2;
	
	public boolean bpod;
	
	public boolean bcntrSize;
	public boolean bcntrType;
	
	public boolean bcargo;
	public boolean bdelv;
	public boolean bwgrp;
	
	public boolean bcolor;
	public boolean bcolor_loading;
	public boolean bColor_discharging;
	
	private ArrayList<MyFilter> filters = new ArrayList<MyFilter>();
	
	/**
	 * One static instance is shared by all PrintConfig objects; printHeader uses it to format the
	 * current time.
	 */
	public static final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd / HH:mm");

	

	public PrintConfig() {
		
	}
	
	/**
	 * itype picks one of three margin sets (0, 1, 2); any other value leaves the margins as they
	 * were, which is zero on a fresh object. A null printer falls back to a new Printer on the
	 * system default printer data.
	 */
	public void initPlanConfig(int itype , Printer print){
		
		if ( print != null ){
			printer = print;
		} else {
			 PrinterData data = Printer.getDefaultPrinterData();
			 printer = new Printer(data);
		}
		
		// The client area is in printer device units, so the margins below are in those units too.
		Rectangle clientArea = printer.getClientArea();
		
		//컨테이너 사이즈 위치설정 - 인쇄부분
		switch (itype){
			
			case 0 :
				this.leftMargin = 700;
				this.rightMargin = 900;
				// Tall pages (height over 3000) get a 300 top margin, others 200.
				if(clientArea.height > 3000) topMargin = 300;
				else topMargin = 200;
				this.bottomMargin = 300;
			    break;

			case 1 :
				this.leftMargin = 10;
				this.rightMargin = 0;
				if(clientArea.height > 3000) topMargin = 300;
				else topMargin = 200;
				this.bottomMargin = 10;
			     break;
			     
			case 2 :
				this.leftMargin = 10;
				this.rightMargin = 10;
				this.topMargin = 200;
				this.bottomMargin = 100;
			break;
		}
    	
    	// The printable area is the client area minus the margins, e.g. type 0 on a 4000 x 5000
    	// client area gives (700, 300, 2400, 4400).
    	myArea = new Rectangle(leftMargin, topMargin, clientArea.width - leftMargin - rightMargin, clientArea.height - topMargin - bottomMargin);
    	
		// Each font is first built on the default device (null) only to read its FontData, and
		// that name, height and style are then used to create the real font on the printer, so the
		// point size is rendered at printer resolution.
		Font preFont = new Font(null, "Arial", 7,SWT.NONE);
		FontData fontData = preFont.getFontData()[0];
		bayTextFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		preFont = new Font(null, "Arial", 8,SWT.NONE);
		fontData = preFont.getFontData()[0];
		bayRowFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		preFont = new Font(null, "Arial", 8,SWT.NONE);
		fontData = preFont.getFontData()[0];
		wbayBayNoFont = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 3 ,SWT.NONE);
		fontData = preFont.getFontData()[0];
		wbayRowFont = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 16,SWT.NONE);
		fontData = preFont.getFontData()[0];
		headerFont = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 11,SWT.NONE);
		fontData = preFont.getFontData()[0];
		headerFont2 = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 12,SWT.NONE);
		fontData = preFont.getFontData()[0];
		f12_normal = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());		
		
		preFont = new Font(null, "Arial", 8,SWT.NONE);
		fontData = preFont.getFontData()[0];
		textFont = new Font( printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		preFont = new Font( null, "Arial", 7,SWT.NONE);
		fontData = preFont.getFontData()[0];
		textsFont = new Font( printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
		preFont = new Font(null, "Arial", 4 ,SWT.NONE);
		fontData = preFont.getFontData()[0];
		wbayTextFont = new Font(	 printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 4 , SWT.BOLD);
		fontData = preFont.getFontData()[0];
		prefixFont_4 = new Font(	 printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 5 ,SWT.BOLD);
		fontData = preFont.getFontData()[0];
		prefixFont_5 = new Font(printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 6,SWT.BOLD);
		fontData = preFont.getFontData()[0];
		prefixFont_6 = new Font(	 printer,fontData.getName(),fontData.getHeight() , fontData.getStyle());
		
		preFont = new Font(null, "Arial", 4,SWT.NONE);
		fontData = preFont.getFontData()[0];
		propertyFont = new Font( printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
		
	} 
	
	/**
	 * Reads the current schedule and vessel from OasisDataManager, so that state must be set
	 * before printing.
	 */
	public void printHeader(String  text , GC gc, Rectangle rect) {
		
		VslSchedule skd = OasisDataManager.getIndicator();
		
		// header
		gc.setFont(this.headerFont);
		
		String header = text;
		// The title sits 1.5 line heights above rect, e.g. rect.y 300 with a 40-unit line height
		// gives y = 240; a non-positive result is clamped to 5.
		int y = rect.y - (int) (gc.getFontMetrics().getHeight() * 1.5);
		if(y <= 0) y= 5;
		// Centering is approximate: text width is estimated as average char width times character
		// count, not measured.
		gc.drawText(header, rect.x + (rect.width / 2 - (gc.getFontMetrics().getAverageCharWidth() * header.length()) / 2), y );

		gc.setFont(this.headerFont2);
		header = "VVD:" + skd.getVslCode() + " / " + skd.getVoyNo() +" / " + skd.getDirection() ;
		
		header += "   [ "+OasisDataManager.getMyVessel().getPVesselDTO().getVesselName()+" ]";
		
		// The voyage line starts at a fixed x of 200 and sits one line height plus 2 above rect.
		gc.drawText(header, 200, (rect.y - gc.getFontMetrics().getHeight() - 2));
		
		Calendar now = Calendar.getInstance();
		Date date =  new Date(now.getTimeInMillis());

		
		// The port part is dropped when the port is empty or the literal "NONE"; the bracketed
		// timestamp is appended in either case.
		if(NullChecker.isNullOrEmpty(OasisDataManager.getIndicator().getPort()) || "NONE".equals(OasisDataManager.getIndicator().getPort())){
			header = "";
		}else {
			header = "PORT: " + OasisDataManager.getIndicator().getPort() + " ";
		}
		
		header += "[ " + formatter.format(date)+" ]";
		// Right-aligned by subtracting the measured text width from the rect's right edge.
		gc.drawText(header, rect.x + rect.width - gc.stringExtent(header).x, rect.y - gc.getFontMetrics().getHeight() - 2);	
		
	}	
	
	/**
	 * Empty input yields 0; other non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static int getParseInteger(String str){
		if (StringUtils.isEmpty(str))
			return 0;
		return Integer.parseInt(str);
	}

	public ArrayList<MyFilter> getFilters() {
		return filters;
	}

	/**
	 * Stores the caller's list itself, so later changes to it by either side are seen by both.
	 */
	public void setFilters(ArrayList<MyFilter> filters) {
		this.filters = filters;
	}
	
	public void addFilter(MyFilter filter) {
		filters.add(filter);
	}	
	
	/**
	 * With no filters the default prefix is returned unchanged.
	 */
	public String getPrefix(VContainer cn, String prefix){
		if ( filters.size() == 0) return prefix;

		for ( int i = 0 ; i < filters.size() ; i ++){
			MyFilter filter = filters.get(i);
			
			boolean bMatch = true;
			
			// condition alway 'and' : All item's condition is matched!
			for ( int j = 0 ; j< filter.getFilters().size() ; j ++){
				MyFilterItem filterItem = filter.getFilters().get(j);
						
				// Each item reads one container property as a string and compares it to the item's
				// value using the numeric condition code.
				String target = VContainerUtil.getPropertyValue(cn , filterItem.getProperty());
				String value = filterItem.getValue();
				//Operator ( Condition) 0 (=) , 1 (!=) , 2 (>) , 3 (<), 4(>=) , 5 (<=) , 6 (LIKE), 7 (LIKE%) , 8 (%LIKE)				
				switch ( filterItem.getCondition()){
					case 0 : //=
						// Equality and inequality ignore case, while the LIKE variants below are
						// case-sensitive.
						if ( ! target.equalsIgnoreCase(value)) bMatch = false;
						break;
					case 1: //!=
						if ( target.equalsIgnoreCase(value)) bMatch = false;
						break;
					case 2: // > 						
						// Numeric conditions parse both sides, e.g. condition 2 with target "25"
						// and value "20": 25 <= 20 is false, so the item still matches.
						if (getParseInteger(target) <= getParseInteger(value)) bMatch = false;
						break;
						
					case 3:  //<					
						if (getParseInteger(target) >= getParseInteger(value)) bMatch = false;
						break;
									
					case 4 : // >= 					
						if (getParseInteger(target) < getParseInteger(value)) bMatch = false;
						break;
									
					case 5:  //<=
						if (getParseInteger(target) > getParseInteger(value)) bMatch = false;
						break;					

						
					case 6:  //like (%)
						if (! target.contains(value)) bMatch = false;
						break;
						
					case 7: // like (.. %)
						if (! target.startsWith(value)) bMatch = false;
						break;
						
					case 8: // like (%..)
						if (! target.endsWith(value)) bMatch = false;
						break;
					
					// Unknown condition codes leave bMatch untouched, so they never reject a
					// container.
					default :					
				}
				
			} // for matching all condition 
			
			// The first fully matching filter wins, so list order decides which name is used when
			// several match.
			if (bMatch) return filter.getName();
			
		} // for each filters
		
		
		return prefix;
	}
}
