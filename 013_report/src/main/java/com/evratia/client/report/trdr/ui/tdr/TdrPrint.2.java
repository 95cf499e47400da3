/*
 * Prints a terminal departure report on an SWT Printer, with all figures read from static state in
 * TrdrModels and SelectVvd and from plugin preferences. CommandPrint stores the printer and calls
 * TdrPrint, which opens the print job, works out page margins from the printer's DPI and trim, and
 * hands a single GC to draw. draw writes numbered sections from top to bottom and hands each table
 * to a getTable* helper. Layout runs through shared fields: yLoc is a vertical cursor that draw
 * and the helpers move forward, xCol and yCol size the cells, and drawNextPage starts a new page
 * and resets yLoc whenever a position passes bottomMargin. Slot figures come from
 * changeSlotModel2, getVoidSt and getAddSlot, and getVoidSt caches each computed slot count back
 * onto its container object.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.common.TrdrUtils;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrSummary;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/**
 * Holds layout state for one print run in instance fields. A Printer must be supplied through
 * CommandPrint before every run, because TdrPrint disposes the printer it used once the job ends.
 */
public class TdrPrint
{
	/**
	 * Only getDateFormat writes to this logger, when a date string fails to parse.
	 */
	private static Logger log = Logger.getLogger(TdrPrint.class);
	/**
	 * Counts pages opened by draw itself. Page breaks made in drawNextPage do not change it, so it
	 * rises by exactly one per call of draw.
	 */
	private int PageCnt = 0;	
	/**
	 * Vertical cursor in printer pixels, shared by every method. draw sets it, each table helper
	 * adds yCol per row it draws, and drawNextPage puts it back to topMargin after a page break.
	 */
	private int yLoc;
	/**
	 * Line height taken from the GC's font metrics. It is the step between text lines, and
	 * multiples of 1.5 or 2 of it give the gaps before headings.
	 */
	private int ySpc;
	/**
	 * One fifth of ySpc, added to the top edge of a cell so its text sits inside the box. For
	 * example, a ySpc of 50 pixels gives an inset of 10.
	 */
	private int ySpcSpell;
	/**
	 * Width unit for table columns. draw recomputes it as a multiple of the width of "O" before
	 * each group of tables, so the font selected at that moment and the multiplier both decide how
	 * wide the columns are.
	 */
	private int xCol;
	/**
	 * Row height of every table cell. It is set once from ySpc in the section 1 setup and is not
	 * changed after that.
	 */
	private int yCol;
	/**
	 * Number of size columns in each group of the summary tables, worked out as 6 minus the stored
	 * preference. A stored "0" gives 6, "3" gives 3 and "4" gives 2, and the summary tables have
	 * branches only for 6, 3 and 2. The value is read when the object is built, so a non-numeric
	 * preference makes Integer.parseInt throw and the constructor fail.
	 */
	private int option =  6 - Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
	
	
	  /**
	   * Set by CommandPrint just before TdrPrint runs. TdrPrint disposes it whether or not the job
	   * started.
	   */
	  Printer printer; 
	  /* sizing variables */ 
	  int pageWidth, pageHeight; 
	  /**
	   * Margins in printer pixels, set in TdrPrint. topMargin is where each page begins drawing,
	   * and bottomMargin is the limit that drawNextPage tests before it breaks the page.
	   */
	  int leftMargin, rightMargin, topMargin, bottomMargin; 
	  int cellSpacing = 5;
	  /**
	   * A plain method with a void return, not a constructor, so it runs only when CommandPrint
	   * calls it. If startJob returns false, nothing is drawn, but the printer is still disposed
	   * at the end.
	   */
	  public void TdrPrint() { 
		    /* Start the print job. */
		    if (printer.startJob("Printing test data")) {
		      /* 
		       * The print job was not canceled. 
		       * Compute page margins by taking into account the printer trim 
		       * and a one inch margin. 
		       */ 
		      Rectangle trim = printer.computeTrim(0, 0, 0, 0);
		      // The DPI is the number of pixels in one inch, so adding it to the trim offset puts
		      // each margin one inch inside the edge of the paper, measured in the printer's own
		      // pixels.
		      Point dpi = printer.getDPI(); 
		      Rectangle clientArea = printer.getClientArea();
		      leftMargin = dpi.x + trim.x; // one inch from left side of paper
		      // The right and bottom margins count back one inch from the far edge of the client
		      // area and allow for trim. For example, a width of 4800, a DPI of 600 and zero trim
		      // give 4200.
		      rightMargin = clientArea.width - dpi.x + trim.x + trim.width; // one inch from right side of paper
		      topMargin = dpi.y + trim.y; // one inch from top edge of paper
		      bottomMargin = clientArea.height - dpi.y + trim.y + trim.height; // one inch from bottom edge of paper
		      /* Determine the page width and height. */ 
		      pageWidth = clientArea.width;
		      pageHeight = clientArea.height;
		      // The left margin is halved after the one-inch value is computed. For example, 600
		      // dpi with a trim.x of -30 gives 570, then 285, so text starts about half an inch
		      // in.
		      leftMargin = leftMargin/2;
		      // One GC serves every page of the job. It is disposed before endJob, and the printer
		      // is disposed last, so no drawing may happen after this block.
		      GC gc = new GC(printer); 
		      draw(gc); 
		      gc.dispose();
		      printer.endJob();
		    } 
		    /* 
		     * Cleanup graphics resources used in printing 
		     */
		    printer.dispose();
	
		  }
	  /**
	   * Draws the whole report. It opens the first page, writes sections one to ten in a fixed
	   * order, and closes the last page, while drawNextPage closes and opens pages in between. It
	   * must run inside a started job with no page open, and it depends on printer, margins and
	   * pageWidth having been set by TdrPrint.
	   */
	  public void draw(GC gc) {
		  
		  SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		  CodeModels md = new CodeModels();
		  // Turns the raw inbound and outbound summary lists into CodeModels whose entries the
		  // summary table helpers read as TdrSumModels.
		  TdrSumView ts = new TdrSumView(); 
		  ArrayList al;
		  
		  Date today = new Date();
		  TdrHead hd = TrdrModels.tdrHead;
		  TmlPerfermance tp = TrdrModels.tdrTml;
		  // Formats the Commenced and Completed times in the server time zone from DateConverter,
		  // not in the local zone of this machine.
		  SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  fm.setTimeZone(DateConverter.ZONE_SERVER);
		  
		  int i, j, index;
		  
		  this.getTotalMovement();
		  
		  // Opens the first page. Every later page is opened inside drawNextPage, and whichever
		  // page is open at the end is closed by the endPage call that ends this method.
		  printer.startPage();
		  
		  this.PageCnt++;
		  
		  // 1. Title
	
		  Font font = new Font(null, "Courier New", 14, SWT.BOLD|SWT.ITALIC);
		  // Read before the title font is selected, so this height belongs to whatever font the GC
		  // holds at this moment.
		  ySpc = gc.getFontMetrics().getHeight();
		  FontData fontData = font.getFontData()[0]; 
		    Font printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		    gc.setFont(printerFont);
		  String string = "TERMINAL DEPARTURE REPORT"; 
		  Point strBnd =gc.textExtent(string, SWT.DRAW_TRANSPARENT); 
		  // Centres the title across the page. For example, a page width of 4800 and a text width
		  // of 1200 put the string at x = 2400 - 600 = 1800.
		  gc.drawString(string,pageWidth/2 - strBnd.x/2, topMargin);
		  yLoc = topMargin + ySpc;
		  
		  //Title----------------------------------
		  
		  
		  
		  font = new Font(null, "Arial", 7, SWT.NORMAL);
		  // Measured while the 14-point title font is still selected, because the Arial font is
		  // only set a few lines below. Row height yCol, the inset ySpcSpell and the column unit
		  // xCol all follow the title font's size.
		  ySpc = gc.getFontMetrics().getHeight();
		  ySpcSpell = ySpc/5;
		  // Section 1 and section 2 tables use twelve widths of "O" as the column unit.
		  xCol = gc.stringExtent("O").x * 12;
		  yCol = ySpc; 
		  ySpcSpell = ySpc/5;
		  
		  fontData = font.getFontData()[0]; 
		  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		  gc.setFont(printerFont);
		   
		  yLoc += ySpc;
		  
		  // Joins the static vessel, voyage, direction and port values from SelectVvd with the
		  // terminal code from tdrHead to make the heading line.
		  string = "VVD : " + SelectVvd.vsl + SelectVvd.voy + SelectVvd.dir + "     PORT : " + SelectVvd.port;
		  string += "     Terminal : " +TrdrModels.tdrHead.getTmlcd();
		  gc.drawString(string, leftMargin, yLoc);
		  
		  string = "Report Date :";
		  // An empty message date falls back to today's date in yyyy/MM/dd form. Any other value
		  // is printed as the stored string.
		  if(StringUtils.isEmpty(TrdrModels.tdrHead.getMessageDate())){
			  string += date.format(today);
		  }else{
			  string += TrdrModels.tdrHead.getMessageDate();
		  }
		  strBnd =gc.textExtent(string, SWT.DRAW_TRANSPARENT);
		  // Right-aligned, ending one xCol before the page width.
		  gc.drawString(string, pageWidth - strBnd.x-xCol, yLoc);
		  yLoc += ySpc*2;
		  
		  
		  
		  
		  
		  // "1. ARR/DEP TIME AND CONDITION" start
		  string = "1. ARR/DEP TIME AND CONDITION";
		  gc.drawString(string, leftMargin+0, yLoc);
		  yLoc += ySpc;
		  string = "1) Condition";
		  gc.drawString(string, leftMargin+10, yLoc);
		  yLoc += ySpc;
		 
		  // Draws the section 1 grid. i is the column (0 for labels, 1 for Arrival, 2 for
		  // Departure) and j is the row from 0 to 15, where row 0 holds only the column titles.
		  // Each cell's top-left corner is at leftMargin+20+xCol*i, yLoc+yCol*j.
		  for(i=0;i<3;i++){
			  
			  //Status Colume
			  
			  if(i==1){
				  gc.drawString("Arrival", leftMargin+20+xCol*i+xCol/3, yLoc + ySpcSpell); 
			  }else if(i==2){
				  gc.drawString("Departure", leftMargin+20+xCol*i+xCol/3, yLoc + ySpcSpell); 
			  }
			  
			  for(j=0;j<16;j++){
				  // Builds merged label cells. In column 0, rows 1 and 4 get boxes three rows tall
				  // and rows 2, 5 and 6 get no box of their own, so "Draft" and "R.O.B.(TON)" each
				  // sit in one tall cell while their sub-labels appear beside them.
				  if( i  == 0 && (j==1 || j==4 )){
					  gc.drawRectangle(leftMargin+20+xCol*i, yLoc + yCol*j, xCol, yCol*3);
				  }else if( i != 0 || (j!=2 && j!=5 && j!=6 )){
					  // In row 11 the label box is two columns wide and the Arrival column draws
					  // no box there, so the supply label stretches across that cell and only
					  // Departure shows a value.
					  if(i==0 && j==11 ){
						  gc.drawRectangle(leftMargin+20+xCol*i, yLoc + yCol*j, xCol*2, yCol);
					  }else if(i!=1 || j!=11){
						  gc.drawRectangle(leftMargin+20+xCol*i, yLoc + yCol*j, xCol, yCol);
					  }
				  }
				  if (i == 0) {
					  //Status Row
					  switch (j) {
					  case 1: 
						  // Sub-labels sit at a fixed offset of 400 printer pixels, not in xCol
						  // units, so they do not move when the column unit changes.
						  gc.drawString("Draft", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  gc.drawString("FWD", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 2:
						  gc.drawString("AFT", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 3:
						  gc.drawString("Ballast(TON)", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 4:
						  gc.drawString("R.O.B.(TON)", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  gc.drawString("F/O", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 5:
						  gc.drawString("F/W", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 6:
						  gc.drawString("D/O", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 7:
						  gc.drawString("Bunker Supply", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 8:
						  gc.drawString("F/W Supply", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 9:
						  gc.drawString("Low Sulphur", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  gc.drawString("F/O", leftMargin + 400, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 10:
						  gc.drawString("D/O", leftMargin + 400, yLoc + yCol*j + ySpcSpell);					  
						  break;
					  case 11:
						  gc.drawString("Supply Low Sulphur  F/O D/O", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;			
					  case 12:
						  gc.drawString("D.W.T.(TON)", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 13:
						  gc.drawString("DISPL.(TON)", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 14:
						  gc.drawString("Stability(GM)", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 15:
						  gc.drawString("Tug Boat", leftMargin + 30, yLoc + yCol*j + ySpcSpell);
						  break;
					  }
				  }
				  //Arrival
				  else if( i == 1){
					  // Arrival values are drawn 50 pixels inside their column. Row 11 has no case
					  // here, which leaves the space under the wide label empty.
					  switch(j){
					  case 1 : gc.drawString(hd.getArrDraftFwd(),  leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 2 : gc.drawString(hd.getArrDraftAft(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 3 : gc.drawString(hd.getArrBallast(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 4 : gc.drawString(hd.getArrRobFo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 5 : gc.drawString(hd.getArrRobFw(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 6 : gc.drawString(hd.getArrRobDo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 7 : gc.drawString(hd.getArrBunker(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 8 : gc.drawString(hd.getArrFw(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 9 : gc.drawString(hd.getArrLowFo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 10 : gc.drawString(hd.getArrLowDo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 12 : gc.drawString(hd.getArrDwt(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 13 : gc.drawString(hd.getArrDispl(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 14 : gc.drawString(hd.getArrGm(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 15 : gc.drawString(hd.getArrTug(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  }
				  }
				  else if( i == 2){
					  switch(j){
					  case 1 : gc.drawString(hd.getDepDraftFwd(),  leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 2 : gc.drawString(hd.getDepDraftAft(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 3 : gc.drawString(hd.getDepBallast(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 4 : gc.drawString(hd.getDepRobFo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 5 : gc.drawString(hd.getDepRobFw(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 6 : gc.drawString(hd.getDepRobDo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 7 : gc.drawString(hd.getDepBunker(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 8 : gc.drawString(hd.getDepFw(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 9 : gc.drawString(hd.getDepLowFo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 10 : gc.drawString(hd.getDepLowDo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  // This row prints two header values separated by one space.
					  case 11 : gc.drawString(hd.getLowFo()+" "+hd.getLowDo(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 12 : gc.drawString(hd.getDepDwt(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 13 : gc.drawString(hd.getDepDispl(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 14 : gc.drawString(hd.getDepGm(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  case 15 : gc.drawString(hd.getDepTug(), leftMargin + xCol*i + 50, yLoc + yCol*j + ySpcSpell); break;
					  }
				  }
			  }
		  }
		  
		  // Moves the cursor past all sixteen rows of the grid, since the grid itself is drawn
		  // relative to a fixed yLoc and never moves the cursor.
		  yLoc += yCol*16;
		  yLoc += ySpc;
		  string = "2. Port Log";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  yLoc += ySpc;
		  string = "1) Terminal Working (YYYYMMDD/HHMM)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  string = "Commenced :";
		  gc.drawString(string, leftMargin + 40, yLoc);
		  
		  // A null time leaves the value blank, while the label is still printed.
		  if(tp.getCommance() != null){
			  gc.drawString(fm.format(tp.getCommance()), leftMargin + 40 + xCol, yLoc);
		  }
		  
		  string = "Completed :";
		  gc.drawString(string, leftMargin + 40 + xCol*2, yLoc);
		  if(tp.getComplete()!=null){
			  gc.drawString(fm.format(tp.getComplete()), leftMargin + 40 + xCol*3, yLoc);
		  }
		  
		  yLoc += ySpc;
		  string = "2) Working Hours (HH:MM)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  string = "Gross Working Hours :";
		  gc.drawString(string, leftMargin + 40, yLoc);
		  // Every working-hours figure from tp goes through getFormatTime, which reads the value
		  // as milliseconds.
		  gc.drawString(getFormatTime(tp.getGrossWork()), leftMargin + 40 + xCol, yLoc);
		  
		  string = "Gross Gang Hours :";
		  gc.drawString(string, leftMargin + 40 + xCol*2, yLoc);
		  gc.drawString(getFormatTime(tp.getGrossGang()), leftMargin + 40 + xCol*3, yLoc);
		  
		  yLoc += ySpc;
		  string = "Net Working Hours :";
		  gc.drawString(string, leftMargin + 40, yLoc);
		  gc.drawString(getFormatTime(tp.getNetWork()), leftMargin + 40 + xCol*1, yLoc);
		  
		  string = "Net Gang Hours :";
		  gc.drawString(string, leftMargin + 40 + xCol*2, yLoc);
		  gc.drawString(getFormatTime(tp.getNetGang()), leftMargin + 40 + xCol*3, yLoc);
		  
		  yLoc += ySpc;
		  string = "Lose Time By G/CRANE :";
		  gc.drawString(string, leftMargin + 40, yLoc);
		  gc.drawString(getFormatTime(tp.getLostWork()), leftMargin + 40 + xCol*1, yLoc);
		 
		  yLoc += ySpc;
		  string = "3) Total Container Handling Movement :";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  // A negative movement on tp hides the number but keeps the label. The number shown comes
		  // from TdrCaculation, not from tp.
		  if(tp.getMovement() >=0){
			  gc.drawString(Integer.toString(TdrCaculation.getTotalMovement()), leftMargin + 40 + (int)(xCol*1.5), yLoc);
		  }
		  
		  
		  yLoc += ySpc;
		  string = "4) Productivity (unit per hour)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  // "#.#" prints at most one decimal and drops a zero fraction, so 25.0 prints as "25" and
		  // 25.5 as "25.5".
		  DecimalFormat df = new DecimalFormat("#.#"); 
		  yLoc += ySpc;
		  // Draws a 3 by 3 productivity grid. Column 0 holds the row labels, column 1 is Net and
		  // column 2 is Gross; row 0 holds the titles, row 1 is Terminal and row 2 is Per G/C.
		  for(i=0;i<3;i++){
			  
			  //Status Colume
			  
			  if(i==1){
				  gc.drawString("Net", leftMargin+20+xCol*i+xCol/3, yLoc + ySpcSpell);
			  }else if(i==2){
				  gc.drawString("Gross", leftMargin+20+xCol*i+xCol/3, yLoc + ySpcSpell);
			  }
			  
			  for(j=0;j<3;j++){
				  gc.drawRectangle(leftMargin+20+xCol*i, yLoc + yCol*j, xCol, yCol);
				  if (i == 0) {
					  //Status Row
					  switch (j) {
					  case 1: 
						  gc.drawString("Terminal", leftMargin + 30 + xCol*i, yLoc + yCol*j + ySpcSpell);
						  break;
					  case 2:
						  gc.drawString("Per G/C", leftMargin + 30 + xCol*i, yLoc + yCol*j + ySpcSpell);
						  break;		  
					  }
				  }
				  //Net
				  else if( i == 1){
					  switch(j){
					  case 1 : gc.drawString(df.format(TrdrUtils.roundF(tp.getTmlNet(),1)),  leftMargin + 50 + xCol*i, yLoc + yCol*j + ySpcSpell); break;
					  case 2 : gc.drawString(df.format(TrdrUtils.roundF(tp.getGcNet(),1)),  leftMargin + 50 + xCol*i, yLoc + yCol*j + ySpcSpell); break;
					  
					  }
				  }
				  else if( i == 2){
					  switch(j){
					  case 1 : gc.drawString(df.format(TrdrUtils.roundF(tp.getTmlGross(),1)),  leftMargin + 50 + xCol*i, yLoc + yCol*j + ySpcSpell); break;
					  case 2 : gc.drawString(df.format(TrdrUtils.roundF(tp.getGcGross(),1)),  leftMargin + 50 + xCol*i, yLoc + yCol*j + ySpcSpell); break;
					  }
				  }
			  }
		  }
		  // Moves past the three grid rows. From here on, drawNextPage checks positions, because
		  // content further down can cross bottomMargin.
		  yLoc += yCol*3;
		  drawNextPage(printer,yLoc);
		  yLoc += ySpc;
		  string = "5) Hatch Cover Handle :";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  drawNextPage(printer,yLoc);
		  // Hatch and box handling text is drawn only when it is non-empty, one xCol from the left
		  // margin, on the same line as its label.
		  if(!StringUtils.isEmpty(hd.getTmlHatch()))gc.drawString(hd.getTmlHatch(), leftMargin + xCol, yLoc);
		  drawNextPage(printer,yLoc);
		  yLoc += ySpc;
		  string = "6) Con Box Handle :";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  drawNextPage(printer,yLoc);
		  if(!StringUtils.isEmpty(hd.getTmlCon())) gc.drawString(hd.getTmlCon(), leftMargin + xCol, yLoc);
		  
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = "3. Inbound Cargo Summary";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "1) Discharged Cargo Summary";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  //Start SubTitle-----------------------------
		  font = new Font(null, "Arial", 5, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
			  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
			  gc.setFont(printerFont);
					   
		  yLoc += ySpc;
		  xCol = gc.stringExtent("O").x * 4;
		  // The heading is printed in any case, but the summary table is drawn only when the
		  // converted model has at least one entry. getTableTdrSum moves yLoc itself.
		  md = ts.changeInSumModel(TrdrModels.tdrInSum);
		  if(md.getSize() > 0) getTableTdrSum(md, gc);
		  
		  
		  // Numbers the inbound subsections after the fixed "1)". Each optional subsection takes
		  // the next number only when it is shown. With transshipment off and 45FT on, the numbers
		  // run Break Bulk 2, Awkward 3, Reefer 4, 45FT 5, Dangerous 6 and Damaged 7.
		  index = 2;
		  // The same preference key decides whether a transshipment summary appears, both here in
		  // section 3 and again in section 4.
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.ts")){	  
			  
			  font = new Font(null, "Arial", 7, SWT.NORMAL);
			  fontData = font.getFontData()[0]; 
			  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
			  gc.setFont(printerFont);
			  
			  // The gap before each subsection is one and a half lines, cut to an int. For
			  // example, a ySpc of 45 gives 67.
			  yLoc += (int)(ySpc*1.5);
			  drawNextPage(printer,yLoc);
			  string = String.valueOf(index++) + ") Transshipment Cargo Summary";
			  gc.drawString(string, leftMargin + 10, yLoc);
			  
			  //SubTitle
			  font = new Font(null, "Arial", 5, SWT.NORMAL);
			  fontData = font.getFontData()[0]; 
				  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
				  gc.setFont(printerFont);
			  yLoc += ySpc;
			  md = ts.changeInSumModel(TrdrModels.tdrInTrans);
			  if(md.getSize() > 0) getTableTdrSum(md, gc);
		  }
		  //SubTitle
		  font = new Font(null, "Arial", 7, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
		  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		  gc.setFont(printerFont);
		  drawNextPage(printer,yLoc);
		  // Back to 7 points, with xCol at five "O" widths. Every detail table below lays out its
		  // columns from this width until another section resets it.
		  xCol = gc.stringExtent("O").x * 5;
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Break Bulk Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrInBb;
		  // The heading is always printed. The count line and the table appear only for a
		  // non-empty list, and the detail helper moves yLoc past its header row and one row per
		  // item.
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailBB(al, gc);
		     }
		  
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Awkward Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrInAk;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailAK(al, gc);
		     }
		  
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Reefer Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  // The reefer list steps down one and a half lines before its count line, where the other
		  // subsections step down one line.
		  yLoc += (int)(ySpc*1.5);
		  al = TrdrModels.tdrInRf;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailRF(al, gc);
		     }
		  
		  // This preference switches on the 45FT detail in both the inbound and the outbound
		  // sections.
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.hc")){
			  yLoc += (int)(ySpc*1.5);
			  drawNextPage(printer,yLoc);
			  string = String.valueOf(index++) + ") 45FT Cargo Detail";
			  gc.drawString(string, leftMargin + 10, yLoc);
			  
			  yLoc += ySpc;
			  al = TrdrModels.tdrIn45;
			  if(al.size()>0){
				  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
				  // 45FT and Damaged lists go through the generic six-column table, which casts
				  // each element to TrdrDetail.
				  getTableTdrDetail(al, gc);
			  }
		  }
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Dangerous Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrInDg;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailDg(al, gc);
		     }
		  
		  
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Damaged Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrInDm;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
		     }
		  
		  
		  
		  //Section.4 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = "4. Outbound Cargo Summary";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  //Main
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "1) Main Trade Cargo Summary";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  //SubTitle
		  font = new Font(null, "Arial", 5, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
			  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
			  gc.setFont(printerFont);
					   
		  // The outbound summary has an extra POD column compared with the inbound one, and its
		  // unit is 3.8 "O" widths rather than 4, cut to an int.
		  xCol = (int)(gc.stringExtent("O").x * 3.8);
		  yLoc += ySpc;
		  md = ts.changeOutSumModel(TrdrModels.tdrOutMainSum);
		  if(md.getSize() > 0) getTableTdrSum2(md, gc);
		  
		  //Inter Port
		  font = new Font(null, "Arial", 7, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
		  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		  gc.setFont(printerFont);
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = "2) Inter Port Cargo Summary";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  //SubTitle
		  font = new Font(null, "Arial", 5, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
		  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		  gc.setFont(printerFont);
				  
		  yLoc += ySpc;
		  md = ts.changeOutSumModel(TrdrModels.tdrOutIntSum);
		  if(md.getSize() > 0) getTableTdrSum2(md, gc);
		  // Set to 3 because Main Trade and Inter Port always hold numbers 1 and 2. With every
		  // option on, the numbers run Transshipment 3, Break Bulk 4, Awkward 5, Reefer 6, 45FT 7,
		  // Dangerous 8, Optional 9 and Damaged 10.
		  index = 3;
		  
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.ts")){	  
			  
			  font = new Font(null, "Arial", 7, SWT.NORMAL);
			  fontData = font.getFontData()[0]; 
			  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
			  gc.setFont(printerFont);
			  
			  
			  yLoc += (int)(ySpc*1.5);
			  drawNextPage(printer,yLoc);
			  string = String.valueOf(index++) + ") Transshipment Cargo Summary";
			  gc.drawString(string, leftMargin + 10, yLoc);
			  
			  //SubTitle
			  font = new Font(null, "Arial", 5, SWT.NORMAL);
			  fontData = font.getFontData()[0]; 
				  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
				  gc.setFont(printerFont);
			  yLoc += ySpc;
			  md = ts.changeOutSumModel(TrdrModels.tdrOutTrans);
			  if(md.getSize() > 0) getTableTdrSum2(md, gc);
		  }
		  
		  
		  font = new Font(null, "Arial", 7, SWT.NORMAL);
		  fontData = font.getFontData()[0]; 
		  printerFont = new Font(printer, fontData.getName(),fontData.getHeight(), fontData.getStyle());
		  gc.setFont(printerFont);
		  
		  // Detail tables in the outbound section go back to five "O" widths at 7 points.
		  xCol = gc.stringExtent("O").x * 5;
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Break Bulk Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOutBb;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailBB(al, gc);
		     }
		  
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Awkward Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOutAk;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailAK(al, gc);
		     }
		  
		  
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Reefer Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOutRf;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailRF(al, gc);
		     }
		  
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.hc")){
			  yLoc += (int)(ySpc*1.5);
			  drawNextPage(printer,yLoc);
			  string = String.valueOf(index++) + ") 45FT Container Detail";
			  gc.drawString(string, leftMargin + 10, yLoc);
			  
			  yLoc += ySpc;
			  al = TrdrModels.tdrOut45;
			  if(al.size()>0){
				  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
				  getTableTdrDetail(al, gc);
			  }
		  }
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Danagerous Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOutDg;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailDg(al, gc);
		     }
		  
		  //Optional cargo
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.option")){  
		  
		  	yLoc += (int)(ySpc*1.5);
		  	drawNextPage(printer,yLoc);
		  	string = String.valueOf(index++) + ") Optional Cargo Detail";
		  	gc.drawString(string, leftMargin + 10, yLoc);
		  	
		  }
		  
		  yLoc += (int)(ySpc*1.5);
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ") Damaged Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOutDm;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
		     }
		  
		  
	
		  //Section.5 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = "5. Mishandled Cargo Detail";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  //Main
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "1) Short Landed Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  // Each of the four lists of mishandled cargo uses the generic detail table. After a
		  // table there is one extra line of space before the next heading.
		  al = TrdrModels.tdrShortLandMisHndl;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
			  yLoc += ySpc;
		     }
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "2) Over Landed Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOverLandMisHndl;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
			  yLoc += ySpc;
		     }
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "3) Short Loaded Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrShortLoadMisHndl;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
			  yLoc += ySpc;
		     }
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "4) Over Loaded Cargo Detail";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  al = TrdrModels.tdrOverLoadMisHndl;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
			  yLoc += ySpc;
		     }
		  
		  
		  
		  //Section.6 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = "6. Cargo Transshipment Cargo Detail";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  //Main
		  yLoc += ySpc;
		  // Section 6 has no subsections. Its count and table come straight from tdrTransship.
		  al = TrdrModels.tdrTransship;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
		     }
		  
		  
		  
		  //Section.7 Start ---------------------------------------------------------------------------------------------------------------------
		  index = 7;
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.add")){
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ". Additional Slot Used By Break Bulk/Awkward Cargo (TEU)";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  // Seven "O" widths, set only when this section is enabled. Section 8's slot table then
		  // inherits whichever xCol the last executed block left: 7 here, or 5 from the temporary
		  // cargo block or the outbound detail setup.
		  xCol = gc.stringExtent("O").x * 7;
		  
		  
		  
		  yLoc += ySpc;
		  
		  if(TrdrModels.tdrOutVoidSt.size()>0){
				  // getTableAkBb draws its own header, operator rows and total row, and moves yLoc
				  // down itself.
				  getTableAkBb(gc);
		  }
		  
		  }
		  
		  //Start Temp
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.temp")){
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ". Temporary Cargo Detail";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  yLoc += ySpc;
		  xCol = gc.stringExtent("O").x * 5;
		  al = TrdrModels.tdrOutTemp;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetail(al, gc);
		  }
		  }
		  
		  
		  
		//Start Change Of Destination
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.cod")){
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ". Change of Destination Detail";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  yLoc += ySpc;
		  al = TrdrModels.tdrCod;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailCod(al, gc);
		  }
		  }
		  
		//Start Restow Cargo
		  if(Activator.getDefault().getPreferences().getBoolean("booleanPreference.restow")){
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ". Restowed Cargo Detail";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  yLoc += ySpc;
		  al = TrdrModels.tdrShift;
		  if(al.size()>0){
			  gc.drawString("Container Count : " + Integer.toString(al.size()), leftMargin + 10, yLoc);
			  getTableTdrDetailRestow(al, gc);
		  }
		  }
		  
		  
		  //Section.8 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) +". Slot/Weight Utilization at Vessel Port";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  //Main
		  //Slot Utilization
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "1) Slot Utilization Summary (TEU)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Main Trade Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  // Tests the bottom of the six-row table before drawing, so the whole table moves to a
		  // new page if it would cross the margin. The heading just above can stay on the previous
		  // page.
		  if(TrdrModels.tdrOutMainSlot.size()>0){
				  drawNextPage(printer,yLoc + ySpc*6);  
				  // changeSlotModel2 returns one entry per operator, followed by a blank entry and
				  // a TTL entry. getTableSlotUtil does not move yLoc, so the caller adds six rows
				  // afterwards.
				  getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutMainSlot), gc, "MAIN");
				  yLoc += yCol*6;
		  }
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Inter Port Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  if(TrdrModels.tdrOutIntSlot.size()>0){
				  drawNextPage(printer,yLoc + ySpc*6);  
				  getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutIntSlot), gc, "INTER");
				  yLoc += yCol*6;
		  }
		  
		  
		  //Weight Utilization
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "2) Weight Utilization Summary (TON)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Main Trade Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  
		  // Weight tables use seven "O" widths and five rows. The space reserved and the cursor
		  // step below both match those five rows.
		  xCol = gc.stringExtent("O").x * 7;
		  
		  if(TrdrModels.tdrOutMainSlot.size()>0){
			  drawNextPage(printer,yLoc + ySpc*5); 
			  getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutMainSlot), gc, "MAIN");
			  yLoc += yCol*5;
		  }
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Inter Port Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  if(TrdrModels.tdrOutIntSlot.size()>0){
				  drawNextPage(printer,yLoc + ySpc*5);  
				  getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutIntSlot), gc, "INTER");
				  yLoc += yCol*5;
		  }  
		  drawNextPage(printer,yLoc);
		  
		  
		//Section.9 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) +". Slot/Weight Utilization at the Departure";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  //Main
		  //Slot Utilization
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "1) Slot Utilization Summary (TEU)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Main Trade Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  // The departure slot tables use five "O" widths, where the vessel-port slot tables
		  // inherit their width from earlier sections.
		  xCol = gc.stringExtent("O").x * 5;
		  if(TrdrModels.tdrOutMainSt.size()>0){
			  drawNextPage(printer,yLoc + ySpc*6); 
			  getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutMainSt), gc, "MAIN");
			  yLoc += yCol*6;
			  }
		  drawNextPage(printer,yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Inter Port Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  if(TrdrModels.tdrOutIntSt.size()>0){
			  drawNextPage(printer,yLoc + ySpc*6); 
			  getTableSlotUtil(changeSlotModel2(TrdrModels.tdrOutIntSt), gc, "INTER");
			  yLoc += yCol*6;
		  }
		  drawNextPage(printer,yLoc);
		  
		  //Weight Utilization
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "2) Weight Utilization Summary (TON)";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  drawNextPage(printer,yLoc);
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Main Trade Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  
		  drawNextPage(printer,yLoc);
		  yLoc += ySpc;
		  xCol = gc.stringExtent("O").x * 7;
		  if(TrdrModels.tdrOutMainSt.size()>0){
			  drawNextPage(printer,yLoc + ySpc*5); 
			  getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutMainSt), gc, "MAIN");
			  yLoc += yCol*5;
		  }
		  drawNextPage(printer,yLoc);
		  
		  yLoc += ySpc;
		  drawNextPage(printer,yLoc);
		  string = "-Inter Port Cargo-";
		  gc.drawString(string, leftMargin + 10, yLoc);
		  yLoc += ySpc;
		  if(TrdrModels.tdrOutIntSt.size()>0){
			  drawNextPage(printer,yLoc + ySpc*5);   
			  getTableWgtUtil(changeSlotModel2(TrdrModels.tdrOutIntSt), gc, "INTER");
			  yLoc += yCol*5;
		  }
		  drawNextPage(printer,yLoc);
		  
		  
		  
		//Section.10 Start ---------------------------------------------------------------------------------------------------------------------
		  yLoc += ySpc*2;
		  drawNextPage(printer,yLoc);
		  string = String.valueOf(index++) + ". Other Information";
		  gc.drawString(string, leftMargin + 0, yLoc);
		  
		  if(!StringUtils.isEmpty(TrdrModels.tdrHead.getTmlRemark())){
			  yLoc += ySpc;
			  // Splits the remark on CR LF pairs, and each piece gets its own line with a
			  // page-break check. Text separated only by LF stays one piece and is drawn as a
			  // single string.
			  String[] token = TrdrModels.tdrHead.getTmlRemark().split("\r\n");
			  for(i=0;i<token.length;i++){
				  yLoc += ySpc;
				  drawNextPage(printer,yLoc);
				  gc.drawString(token[i], leftMargin +10, yLoc);
			  }
		  }
		  
		  
		  // Closes the page still open at the end. Every earlier page was closed by drawNextPage.
		  printer.endPage();
	  	}
	  
	  /**
	   * Draws a transposed table: each model entry is a column and the rows are fixed. Column i=0
	   * holds the titles, 1 to size-2 are operators read from entry i-1, size-1 is the gap left by
	   * the blank entry, and size is Total. With two operators the size is 4: i=1 and 2 are
	   * operators, i=3 is skipped, and i=4 is Total.
	   */
	  private void getTableSlotUtil(CodeModels md, GC gc, String kind){
    	  String str = "";
    	  TdrSlotModels tm = new TdrSlotModels();
    	  int i,j;
    	  int fQty = 0, eQty = 0, aQty = 0, tQty = 0;
    	  String title = "Main ";
    	  
    	  if("INTER".equals(kind)){
    		  title = "Inter ";
    	  }
    	   
    	  for(i=0;i<md.getSize()+1;i++){
    		  // Only operator columns fetch a model. The blank entry and the TTL entry at the end
    		  // of the list are never read.
    		  if(i>0 && i < md.getSize()-1){
    			  tm = (TdrSlotModels) md.getArrayList().get(i-1);
    		  }
    		  
    		  for(j=0;j<6;j++){
    			  
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "Operator"; break;
    				  	case 1 : str = title + "Trade(Full)"; break;
    				  	case 2 : str = title + "Trade(Empty)"; break;
    				  	case 3 : str = "Additional Slot(AK/BB)"; break;
    				  	case 5 : str = "Sub Total"; break;
    				  
    				  }
    				  // Row 4 gets neither a label nor a box, which leaves a visual gap between
    				  // Additional Slot and Sub Total in a six-row block.
    				  if(j != 4){
    					  gc.drawString(str, leftMargin + 12+xCol*i, yLoc + yCol*j + ySpcSpell );
    				  }
    			  }
    			  else if(i>0 && i < md.getSize()-1){
    				  switch(j){
    				  	case 0 : str = tm.oper; break;
    				  	case 1 : str = Integer.toString(tm.fQty); fQty += tm.fQty; break;
    				  	case 2 : str = Integer.toString(tm.eQty); eQty += tm.eQty; break;
    				  	case 3 : str = Integer.toString(tm.aQty); aQty += tm.aQty; break;
    				  	case 5 : str = Integer.toString(tm.tQty); tQty += tm.tQty; break;
    				  }
    				  if(j != 4){
    					  // The title column is four xCol wide, so operator column i starts at
    					  // xCol*(i+3). Column 1 therefore begins at 4*xCol, right after the
    					  // titles. Numbers are left-padded to four characters.
    					  gc.drawString(getSpaceStr(str,4), leftMargin + 12+xCol*(i+3), yLoc + yCol*j + ySpcSpell );
    				  }
    			  }else if(i == md.getSize()){
    				  switch(j){
    				  	case 0 : str = "Total"; break;
    				  	case 1 : str = Integer.toString(fQty); break;
    				  	case 2 : str = Integer.toString(eQty); break;
    				  	case 3 : str = Integer.toString(aQty); break;
    				  	case 5 : str = Integer.toString(tQty); break;
    				  }
    				  if(j != 4){
    					  gc.drawString(getSpaceStr(str,4), leftMargin + 12+xCol*(i+3), yLoc + yCol*j + ySpcSpell );
    				  }
    			  }
    			  
    			  // Column size-1 is the gap for the blank entry, so it gets no boxes, and row 4
    			  // gets none in any column.
    			  if(j != 4 && i != md.getSize()-1){
    				  if(i==0){
    					  gc.drawRectangle(leftMargin+10+xCol*i, yLoc + yCol*j, xCol*4, yCol);
    				  }else{
    					  gc.drawRectangle(leftMargin+10+xCol*(i+3), yLoc + yCol*j, xCol, yCol);
    				  }
    			  }
    		  }
    		}
      }
	  
	  /**
	   * Uses the same transposed scheme as getTableSlotUtil, with five rows, where row 3 is the
	   * blank gap. The title column is two xCol wide, so data columns start at xCol*(i+1).
	   */
	  private void getTableWgtUtil(CodeModels md, GC gc, String kind){
		  // "#0.0" always shows one decimal and a leading zero, so 0 prints as "0.0" and 12.34 as
		  // "12.3". Padding to seven characters right-aligns the figures.
		  DecimalFormat df = new DecimalFormat("#0.0");
    	  String str = "";
    	  TdrSlotModels tm = new TdrSlotModels();
    	  int i,j;
    	  String title = "Main ";
    	  
    	  float fWgt = 0, eWgt = 0, tWgt = 0;
    	  
    	  if("INTER".equals(kind)){
    		  title = "Inter ";
    	  }
    	   
    	  for(i=0;i<md.getSize()+1;i++){
    		  if(i>0 && i < md.getSize()-1){
    			  tm = (TdrSlotModels) md.getArrayList().get(i-1);
    		  }
    		  
    		  for(j=0;j<5;j++){
    			  
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "Operator"; break;
    				  	case 1 : str = title + "Trade(Full)"; break;
    				  	case 2 : str = title + "Trade(Empty)"; break;
    				  	case 4 : str = "Sub Total"; break;
    				  
    				  }
    				  if(j != 3){
    					  gc.drawString(str, leftMargin + 12+xCol*i, yLoc + yCol*j + ySpcSpell );
    				  }
    			  }
    			  else if(i>0 && i < md.getSize()-1){
    				  switch(j){
    				  	case 0 : str = tm.oper; break;
    				  	case 1 : str = df.format(tm.fWgt); fWgt += tm.fWgt; break;
    				  	case 2 : str = df.format(tm.eWgt); eWgt += tm.eWgt; break;
    				  	case 4 : str = df.format(tm.tWgt); tWgt += tm.tWgt; break;
    				  }
    				  if(j != 3){
    					  gc.drawString(getSpaceStr(str,7), leftMargin + 12+xCol*(i+1), yLoc + yCol*j + ySpcSpell );
    				  }
    			  }else if(i == md.getSize()){
    				  switch(j){
    				  	case 0 : str = "Total"; break;
    				  	case 1 : str = df.format(fWgt); break;
    				  	case 2 : str = df.format(eWgt); break;
    				  	case 4 : str = df.format(tWgt); break;
    				  }
    				  if(j != 3){
    					  gc.drawString(getSpaceStr(str,7), leftMargin + 12+xCol*(i+1), yLoc + yCol*j + ySpcSpell );
    				  }
    			  }
    			  
    			  if(j != 3 && i != md.getSize()-1 ){
    				  if(i==0){
    					  gc.drawRectangle(leftMargin+10+xCol*i, yLoc + yCol*j, xCol*2, yCol);
    				  }else{
    					  gc.drawRectangle(leftMargin+10+xCol*(i+1), yLoc + yCol*j, xCol, yCol);
    				  }
    			  }
    		  }
    		}
      }
	  
	  
	
	  
	  /**
	   * Re-formats a timestamp string with the yyyy-MM-dd HH:mm:ss pattern, which has no field
	   * after the seconds. An empty input gives "". Input that fails to parse is logged and also
	   * gives "".
	   */
	  private String getDateFormat(String date){
		  if(StringUtils.isEmpty(date)){
			  return "";
		  }

		  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		  SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  try {
			  return fm2.format(formatter.parse(date));
		  } catch (ParseException e) {
			  log.error(e);
		  }
		  return "";
	  }
	  
	  /**
	   * Folds TrdrSummary rows into one TdrSlotModels per operator, then appends a blank entry and
	   * a "TTL" entry for the table helpers. For example, the rows (A,P1,F,3), (A,P1,E,2),
	   * (A,P2,F,1), (B,P1,F,4) give A with full 4, empty 2 and added slots
	   * getVoidSt(A,P1)+getVoidSt(A,P2), then B with full 4 plus getVoidSt(B,P1).
	   */
	  private CodeModels changeSlotModel2(ArrayList md){
	    	  CodeModels ms = new CodeModels();
	    	  TrdrSummary su = new TrdrSummary();
	    	  TdrSlotModels ts = new TdrSlotModels();
	    	  
	    	  String oper1 = "";
	    	  String oper2 = "";
	    	  String pod1 = "";
	    	  String pod2 = "";
	    	  int fQty = 0, eQty = 0, aQty = 0, tQty = 0;
	    	  float fWgt = 0, eWgt = 0, tWgt = 0;
	    	  
	    	  for(int i=0;i<md.size();i++){
	    		  su = (TrdrSummary) md.get(i);
	    		  oper1 = su.getOper().toString();
	    		  pod1 = su.getPod();
	    		  
	    		  // An operator change closes the current model. Its figures are added to the
	    		  // running grand totals, and it is added to the result before a fresh model
	    		  // starts.
	    		  if(!oper1.equals(oper2) && !"".equals(oper2)){
	    			  fQty += ts.fQty;
	    			  eQty += ts.eQty;
	    			  aQty += ts.aQty;
	    			  fWgt += ts.fWgt;
	    			  eWgt += ts.eWgt;
	    			  tQty += ts.tQty;
	    			  tWgt += ts.tWgt;
	    			  ms.addChild(ts);
	    			  ts = new TdrSlotModels();
	    		  }
	    		  
	    		  ts.oper = su.getOper();
	    		  
	    		  // Added slots are counted each time the operator or POD differs from the row
	    		  // before. Rows must be ordered so that each operator/POD pair is contiguous,
	    		  // otherwise getVoidSt adds that pair's slots again.
	    		  if(!oper1.equals(oper2) || !pod1.equals(pod2)){
	    			  int addSlot = getVoidSt(oper1, pod1);
	    			  ts.aQty += addSlot;
	    			  ts.tQty += addSlot;
	    		  }
	    		  
	    		  // "F" and "R" rows both go into the full figures and "E" into empty. Rows of any
	    		  // other type add nothing, not even to the totals.
	    		  if("F".equals(su.getType()) ){
	    			  ts.fQty += su.getQty();
	    			  ts.fWgt += su.getWgt();
	    			  ts.tQty += su.getQty();
	    			  ts.tWgt += su.getWgt();
	    		  }else if("E".equals(su.getType()) ){
	    			  ts.eQty += su.getQty();
	    			  ts.eWgt += su.getWgt();
	    			  ts.tQty += su.getQty();
	    			  ts.tWgt += su.getWgt();
	    		  }else if("R".equals(su.getType()) ){
	    			  ts.fQty += su.getQty();
	    			  ts.fWgt += su.getWgt();
	    			  ts.tQty += su.getQty();
	    			  ts.tWgt += su.getWgt();
	    		  }
	    		  
	
	    		  oper2 = su.getOper().toString();
	    		  pod2 = su.getPod();
	    	  }
	    	  
	    	  // Skipped for an empty input list, and the result is then an empty model. Otherwise
	    	  // the last operator is flushed, then a blank entry and a TTL entry are added. The
	    	  // TTL entry carries the grand quantities and the full and empty weights.
	    	  if(!"".equals(oper2)){
	    		  fQty += ts.fQty;
	    		  eQty += ts.eQty;
    			  aQty += ts.aQty;
    			  fWgt += ts.fWgt;
    			  eWgt += ts.eWgt;
    			  tQty += ts.tQty;
    			  tWgt += ts.tWgt;
    			  ms.addChild(ts);
    			  
    			  ts = new TdrSlotModels();
    			  
    			  
    			  
    			  ts = new TdrSlotModels();
    			  ms.addChild(ts);
    			  
    			  ts = new TdrSlotModels();
    			  ts.oper = "TTL";
    			  ts.fQty = fQty;
    			  ts.eQty = eQty;
    			  ts.aQty = aQty;
    			  ts.tQty = tQty;
    			  ts.fWgt = fWgt;
    			  ts.eWgt = eWgt;
    			  ms.addChild(ts);
    		   }
	    	  
	    	  return ms;
	      }
	  
	   /**
	    * Adds the t20, t40, t45 and t4h counts from the inbound "TTL" row and from the "TOTAL"
	    * rows of the outbound main and inter summaries, then adds one for each restow. For
	    * example, inbound 17, main 20, inter 3 and four restows give 44.
	    */
	   public int getTotalMovement() {
	    	  
	    	  TdrSumModels tm = new TdrSumModels();
	    	  CodeModels md = new CodeModels();
	    	  
	    	 
	    	  //In
	    	  int total = 0;
	    	  TdrSumView tv = new TdrSumView(); 
	    	  md = tv.changeInSumModel(TrdrModels.tdrInSum);
	    	  
	    	 
	    	  for(int i=0;i<md.getSize();i++){
	    		  
	    		  tm = (TdrSumModels) md.getArrayList().get(i);
	    		  
	    		  if("TTL".equals(tm.oper)){
	    			  total += tm.t20 + tm.t40 + tm.t45 + tm.t4h;
	    		  }
	    	  }
	    	  
	    	 //Out        
	    	  md = tv.changeOutSumModel(TrdrModels.tdrOutMainSum);
	    	  for(int i=0;i<md.getSize();i++){
	    		  
	    		  tm = (TdrSumModels) md.getArrayList().get(i);
	    		  
	    		  if("TOTAL".equals(tm.oper)){
	    			  total += tm.t20 + tm.t40 + tm.t45 + tm.t4h;
	    		  }
	    	  }
	    	  
	    	  md = tv.changeOutSumModel(TrdrModels.tdrOutIntSum);
	    	  for(int i=0;i<md.getSize();i++){
	    		  tm = (TdrSumModels) md.getArrayList().get(i);
	    		  if("TOTAL".equals(tm.oper)){
	    			  total += tm.t20 + tm.t40 + tm.t45 + tm.t4h;
	    		  }
	    	  }
	    	  // Each entry in tdrShift counts as one movement.
	    	  total += TrdrModels.tdrShift.size();
	    	  
	    	  
	    	  return total;
	      }
	  
	  /**
	   * Draws the inbound summary grid. Row 0 holds group titles (Full, Empty, Reefer, Total,
	   * Weight), row 1 holds size labels, and rows 2 and up are entries md.get(i-2). Column 0 is
	   * the operator, followed by five groups of option columns, giving option*5+1 columns.
	   */
	  private void getTableTdrSum(CodeModels md, GC gc){
    	  DecimalFormat df = new DecimalFormat("#.#"); 
    	  String str = "";
    	  TdrSumModels tm = new TdrSumModels();
    	  int i,j;
    	   
    	  // Each row first moves yLoc down one yCol and checks for a page break, so every row is
    	  // drawn at its new cursor position.
    	  for(i=0;i<md.getSize()+2;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  
    		  if(i>1){
    			  tm = (TdrSumModels) md.getArrayList().get(i-2);
    		  }
    		  
    		  for(j=0;j<option*5+1;j++){
    			  
    			  if(i==0){
    				  // Group titles fall on the first column of each group. With option 3 that is
    				  // j=1, 4, 7, 10 and 13, and (j+2)/3 gives the groups 1 to 5, from Full to
    				  // Weight.
    				  if(j>0 && (j+(option-1)) % option == 0){
    					  //Status Row
    					  switch((j+(option-1)) / option){
    					  	case 1 : str = "Full"; break;
    					  	case 2 : str = "Empty"; break;
    					  	case 3 : str = "Reefer"; break;
    					  	case 4 : str = "Total"; break;
    					  	case 5 : str = "Weight"; break;
    					  }
    				  
    					  gc.drawString(str, leftMargin + xCol*j + xCol + str.length()/2, yLoc + ySpcSpell);
    				  }
    			  }
    			  else if(i==1 && j>0) {
    				  
    				  // Weight columns are wider than count columns. For option 6 each weight
    				  // column after the first shifts right by 0.4 xCol per step, and for options
    				  // 3 and 2 by a third of xCol.
    				  int xSpace = 0;
    				  if(option == 6 && j>24){
    					  xSpace = (int)(xCol * 0.4) * (j-25);
    				  }else if(option == 3 && j>12){
    					  xSpace = xCol / 3 * (j-13);
    				  }else if(option == 2 && j>8){
    					  xSpace = xCol / 3 * (j-9);
    				  }
    				  
    				  
    				  
    					  // With option 6, j%6 gives the order 20, 2H, 40, 4H, 45, 53 within each
    					  // group, matching the six data fields per group below. Options 3 and 2
    					  // merge sizes into fewer columns.
    					  if(option == 6){
    						  switch(j % option){
						  		case 0 : gc.drawString("53", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 2 : gc.drawString("2H", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 3 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 4 : gc.drawString("4H", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 5 : gc.drawString("45", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
    						  }
    					  }if(option == 3){
    						  switch(j % option){
						  		case 0 : gc.drawString("45", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 2 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
    						  }
    					  }if(option == 2){
    						  switch(j % option){
						  		case 0 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace, yLoc + ySpcSpell); break;
    						  }
    					  }
    				  
    			  }
    			  else if(i>1 && !"".equals(tm.oper)) {
    				  if(option == 6){
    					  switch(j){
    					  	case 0 : str = tm.oper; break;
						  	case 1 : str = Integer.toString(tm.f20); break;
						  	case 2 : str = Integer.toString(tm.f2h); break;
						  	case 3 : str = Integer.toString(tm.f40); break;
						  	case 4 : str = Integer.toString(tm.f4h); break;
						  	case 5 : str = Integer.toString(tm.f45); break;
						  	case 6 : str = Integer.toString(tm.fdw+tm.fdx); break;
						  	
						  	case 7 : str = Integer.toString(tm.e20); break;
						  	case 8 : str = Integer.toString(tm.e2h); break;
						  	case 9 : str = Integer.toString(tm.e40); break;
						  	case 10 : str = Integer.toString(tm.e4h); break;
						  	case 11 : str = Integer.toString(tm.e45); break;
						  	case 12 : str = Integer.toString(tm.edw+tm.edx); break;
						  	
						  	case 13 : str = Integer.toString(tm.r20); break;
						  	case 14 : str = Integer.toString(tm.r2h); break;
						  	case 15 : str = Integer.toString(tm.r40); break;
						  	case 16 : str = Integer.toString(tm.r4h); break;
						  	case 17 : str = Integer.toString(tm.r45); break;
						  	case 18 : str = Integer.toString(tm.rdw+tm.rdx); break;
						  	
						  	case 19 : str = Integer.toString(tm.t20); break;
						  	case 20 : str = Integer.toString(tm.t2h); break;
						  	case 21 : str = Integer.toString(tm.t40); break;
						  	case 22 : str = Integer.toString(tm.t4h); break;
						  	case 23 : str = Integer.toString(tm.t45); break;
						  	case 24 : str = Integer.toString(tm.tdw+tm.tdx); break;
						  	
						  	case 25 : str = df.format(tm.w20); break;
						  	case 26 : str = df.format(tm.w2h); break;
 						  	case 27 : str = df.format(tm.w40); break;
						  	case 28 : str = df.format(tm.w4h); break;
						  	case 29 : str = df.format(tm.w45); break;
						  	case 30 : str = df.format(tm.wdw + tm.wdx); break;
    					  }
    					  // Weight values are padded to six characters and counts to four, and the
    					  // weight columns carry the same extra shift as their headers.
    					  if(j > 24){
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +(int)(xCol * 0.4) * (j-25), yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j, yLoc + ySpcSpell );
        				  }
    				  }else if(option == 3){
    					  switch(j){
    					  	case 0 : str = tm.oper; break;
						  	case 1 : str = Integer.toString(tm.f20+tm.f2h); break;
						  	case 2 : str = Integer.toString(tm.f40+tm.f4h); break;
						  	case 3 : str = Integer.toString(tm.f45); break;
						  	
						  	case 4 : str = Integer.toString(tm.e20+tm.e2h); break;
						  	case 5 : str = Integer.toString(tm.e40+tm.e4h); break;
						  	case 6 : str = Integer.toString(tm.e45); break;
						  	
						  	case 7 : str = Integer.toString(tm.r20+tm.r2h); break;
						  	case 8 : str = Integer.toString(tm.r40+tm.r4h); break;
						  	case 9 : str = Integer.toString(tm.r45); break;

						  	case 10 : str = Integer.toString(tm.t20+tm.t2h); break;
						  	case 11 : str = Integer.toString(tm.t40+tm.t4h); break;
						  	case 12 : str = Integer.toString(tm.t45); break;

						  	
						  	case 13 : str = df.format(tm.w20+tm.w2h); break;
						  	case 14 : str = df.format(tm.w40+tm.w4h); break;
						  	case 15 : str = df.format(tm.w45); break;
						  	
    					  }
    					  if(j > 12){
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +xCol / 3 * (j-13), yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j, yLoc + ySpcSpell );
        				  }
    				  }else if(option == 2){
    					  switch(j){
    					  	case 0 : str = tm.oper; break;
						  	case 1 : str = Integer.toString(tm.f20+tm.f2h); break;
						  	case 2 : str = Integer.toString(tm.f40+tm.f4h+tm.f45); break;
						  	
						  	case 3 : str = Integer.toString(tm.e20+tm.e2h); break;
						  	case 4 : str = Integer.toString(tm.e40+tm.e4h+tm.e45); break;
						  	
						  	case 5 : str = Integer.toString(tm.r20+tm.r2h); break;
						  	case 6 : str = Integer.toString(tm.r40+tm.r4h+tm.r45); break;

						  	case 7 : str = Integer.toString(tm.t20+tm.t2h); break;
						  	case 8 : str = Integer.toString(tm.t40+tm.t4h+tm.t45); break;

						  	
						  	case 9 : str = df.format(tm.w20+tm.w2h); break;
						  	case 10 : str = df.format(tm.w40+tm.w4h+tm.w45); break;
						  	
    					  }
    					  if(j > 8){
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +xCol / 3 * (j-9), yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j, yLoc + ySpcSpell );
        				  }
    				  }
    					  
    			  }
    			  
    			  
    			  
    			  
    			  //Table Draw Area
    			  if(i == 0){
    				  // Group title boxes span option columns. For option 6 with xCol 40, the
    				  // Weight box is (int)(56)*6 = 336 wide, matching six weight columns of 56.
    				  if(j > 0 && (j+(option-1)) % option == 0){
        				  if(option == 6 && j > 24){
        					  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, (int)(xCol*1.4)*option, yCol);
        				  }else if(option == 3 && j > 12){
        					  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*4/3*option, yCol);
        				  }else if(option == 2 && j > 8){
        					  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*4/3*option, yCol);
        				  }else{
        					  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*option, yCol);
        				  }
    				  }
    				  else if(j == 0){
        				  // The OPR box is two rows tall and row 1 draws no box in column 0, so
        				  // OPR reads as one merged cell over both header rows.
        				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol , yCol*(j+2));
        				  gc.drawString("OPR",leftMargin + 21 + xCol*j, yLoc + ySpcSpell);
        			  }
    			  }
    			  else if(option == 6 && j > 24 && i != md.getSize() ){
    				  gc.drawRectangle(leftMargin+10+xCol*j+(int)(xCol*0.4) * (j-25), yLoc, (int)(xCol*1.4), yCol);
				  }else if(option == 3 && j > 12  ){
					  gc.drawRectangle(leftMargin+10+xCol*j+xCol / 3 * (j-13), yLoc, xCol*4/3, yCol);
				  }else if(option == 2 && j > 8 ){
    				  gc.drawRectangle(leftMargin+10+xCol*j+xCol / 3 * (j-9), yLoc, xCol*4/3, yCol);
    			  }else if((j != 0 || i != 1) && i != md.getSize()){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			      			  
    			  
    			  
    		  }
    		}
      }
	  
	  /**
	   * Draws the outbound version of the summary grid. It adds a POD column, giving option*5+2
	   * columns. OPR and POD are each 4/3 xCol wide, so every later column is shifted right by 2/3
	   * xCol to stay aligned.
	   */
	  private void getTableTdrSum2(CodeModels md, GC gc){
    	  DecimalFormat df = new DecimalFormat("#.#"); 
    	  String str = "";
    	  TdrSumModels tm = new TdrSumModels();
    	  int i,j;
    	   
    	  for(i=0;i<md.getSize()+2;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  
    		  if(i>1){
    			  tm = (TdrSumModels) md.getArrayList().get(i-2);
    		  }
    		  
    		  for(j=0;j<option*5+2;j++){
       
    			  if(i==0){
    				  // Group titles start at j=2. With option 6 they fall at j=2, 8, 14, 20 and
    				  // 26, and (j+4)/6 gives groups 1 to 5.
    				  if(j>1 && (j+(option-2)) % option == 0){
    					  //Status Row
    					  switch((j+(option-2)) / option){
    					  	case 1 : str = "Full"; break;
    					  	case 2 : str = "Empty"; break;
    					  	case 3 : str = "Reefer"; break;
    					  	case 4 : str = "Total"; break;
    					  	case 5 : str = "Weight"; break;
    					  }
    				  
    					  gc.drawString(str, leftMargin + xCol*j + xCol + str.length(), yLoc + ySpcSpell);
    				  }
    			  }
    			  else if(i==1 && j>1) {
    				  int xSpace = 0;
    				  if(option == 6 && j>24){
    					  xSpace = (int)(xCol * 0.4) * (j-25);
    				  }else if(option == 3 && j>13){
    					  xSpace = xCol * 2/3 * (j-14);
    				  }else if(option == 2 && j>9){
    					  xSpace = xCol * 2/3 * (j-10);
    				  }
    				  
    				  
    					  if(option == 6){
    						  // For option 6, (j-1)%6 puts "20" at j=2 and "53" at j=7, lining the
    						  // labels up with the data fields that start at column 2.
    						  switch((j-1) % option){
						  		case 0 : gc.drawString("53", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 2 : gc.drawString("2H", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 3 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 4 : gc.drawString("4H", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 5 : gc.drawString("45", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
    						  }
    					  }
    					  if(option == 3){
    						  switch(j % option){
						  		case 0 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("45", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 2 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
    						  }
    					  }if(option == 2){
    						  switch(j % option){
						  		case 0 : gc.drawString("20", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
						  		case 1 : gc.drawString("40", leftMargin + 23+xCol*j + xSpace + xCol * 2/3, yLoc + ySpcSpell); break;
    						  }
    					  }
    					  
    			  }
    			  else if(i>1 && !"".equals(tm.oper)) {
    				  if(option == 6){
    					  switch(j){
    					  	case 0 : str = tm.oper; break;
    					  	case 1 : str = tm.pod; break;
						  	case 2 : str = Integer.toString(tm.f20); break;
						  	case 3 : str = Integer.toString(tm.f2h); break;
						  	case 4 : str = Integer.toString(tm.f40); break;
						  	case 5 : str = Integer.toString(tm.f4h); break;
						  	case 6 : str = Integer.toString(tm.f45); break;
						  	case 7 : str = Integer.toString(tm.fdw+tm.fdx); break;
						  	
						  	case 8 : str = Integer.toString(tm.e20); break;
						  	case 9 : str = Integer.toString(tm.e2h); break;
						  	case 10 : str = Integer.toString(tm.e40); break;
						  	case 11 : str = Integer.toString(tm.e4h); break;
						  	case 12 : str = Integer.toString(tm.e45); break;
						  	case 13 : str = Integer.toString(tm.edw+tm.edx); break;
						  	
						  	case 14 : str = Integer.toString(tm.r20); break;
						  	case 15 : str = Integer.toString(tm.r2h); break;
						  	case 16 : str = Integer.toString(tm.r40); break;
						  	case 17 : str = Integer.toString(tm.r4h); break;
						  	case 18 : str = Integer.toString(tm.r45); break;
						  	case 19 : str = Integer.toString(tm.rdw+tm.rdx); break;
						  	
						  	case 20 : str = Integer.toString(tm.t20); break;
						  	case 21 : str = Integer.toString(tm.t2h); break;
						  	case 22 : str = Integer.toString(tm.t40); break;
						  	case 23 : str = Integer.toString(tm.t4h); break;
						  	case 24 : str = Integer.toString(tm.t45); break;
						  	case 25 : str = Integer.toString(tm.tdw+tm.tdx); break;
						  	
						  	case 26 : str = df.format(tm.w20); break;
						  	case 27 : str = df.format(tm.w2h); break;
 						  	case 28 : str = df.format(tm.w40); break;
						  	case 29 : str = df.format(tm.w4h); break;
						  	case 30 : str = df.format(tm.w45); break;
						  	case 31 : str = df.format(tm.wdw + tm.wdx); break;
    					  }
    					  // The two key columns start at 10 and 10+4/3 xCol and are each 4/3 wide,
    					  // so together they end at 8/3 xCol. Column 2 starts at 2 xCol + 2/3
    					  // xCol, which is the same point.
    					  if(j < 2){
    						  gc.drawString(getSpaceStr(str,5), leftMargin + 15 + xCol*4/3*j, yLoc + ySpcSpell ); 
    					  }
    					  else if(j > 25){
        					  // Weight text is shifted right by 0.4 xCol per column counted from
        					  // j-24.
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +(int)(xCol * 0.4) * (j-24), yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j + xCol * 2/3, yLoc + ySpcSpell );
        				  }
    				  }else if(option == 3){
    					  switch(j){
    					  
    					  	case 0 : str = tm.oper; break;
    					  	case 1 : str = tm.pod; break;
						  	case 2 : str = Integer.toString(tm.f20+tm.f2h); break;
						  	case 3 : str = Integer.toString(tm.f40+tm.f4h); break;
						  	case 4 : str = Integer.toString(tm.f45); break;
						  	
						  	case 5 : str = Integer.toString(tm.e20+tm.e2h); break;
						  	case 6 : str = Integer.toString(tm.e40+tm.e4h); break;
						  	case 7 : str = Integer.toString(tm.e45); break;
						  	
						  	case 8 : str = Integer.toString(tm.r20+tm.r2h); break;
						  	case 9 : str = Integer.toString(tm.r40+tm.r4h); break;
						  	case 10 : str = Integer.toString(tm.r45); break;

						  	case 11 : str = Integer.toString(tm.t20+tm.t2h); break;
						  	case 12 : str = Integer.toString(tm.t40+tm.t4h); break;
						  	case 13 : str = Integer.toString(tm.t45); break;

						  	
						  	case 14 : str = df.format(tm.w20+tm.w2h); break;
						  	case 15 : str = df.format(tm.w40+tm.w4h); break;
						  	case 16 : str = df.format(tm.w45); break;
						  	
    					  }
    					  if(j < 2){
    						  gc.drawString(getSpaceStr(str,5), leftMargin + 15 + xCol*4/3*j, yLoc + ySpcSpell ); 
    					  }
    					  else if(j > 13){
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +xCol * 2/3 * (j-14) + xCol * 2/3, yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j + xCol * 2/3, yLoc + ySpcSpell );
        				  }
    				  }else if(option == 2){
    					  switch(j){
    					  
    					  	case 0 : str = tm.oper; break;
    					  	case 1 : str = tm.pod; break;
						  	case 2 : str = Integer.toString(tm.f20+tm.f2h); break;
						  	case 3 : str = Integer.toString(tm.f40+tm.f4h+tm.f45); break;
						  	
						  	case 4 : str = Integer.toString(tm.e20+tm.e2h); break;
						  	case 5 : str = Integer.toString(tm.e40+tm.e4h+tm.e45); break;
						  	case 6 : str = Integer.toString(tm.r20+tm.r2h); break;
						  	case 7 : str = Integer.toString(tm.r40+tm.r4h+tm.r45); break;
						  	
						  	case 8 : str = Integer.toString(tm.t20+tm.t2h); break;
						  	case 9 : str = Integer.toString(tm.t40+tm.t4h+tm.t45); break;
						  	case 10 : str = df.format(tm.w20+tm.w2h); break;
						  	case 11 : str = df.format(tm.w40+tm.w4h+tm.w45); break;
						  	
    					  }
    					  if(j < 2){
    						  gc.drawString(getSpaceStr(str,5), leftMargin + 15 + xCol*4/3*j, yLoc + ySpcSpell ); 
    					  }
    					  else if(j > 9){
        					  gc.drawString(getSpaceStr(str,6), leftMargin + 15 + xCol*j +xCol * 2/3 * (j-10) + xCol * 2/3, yLoc + ySpcSpell );
        				  }else{
        					  gc.drawString(getSpaceStr(str,4), leftMargin + 15 + xCol*j + xCol * 2/3, yLoc + ySpcSpell );
        				  }
    				  }
    			  }
    			  
    			  
    			  
    			  
    			  //Table Draw Area
    			  if(i == 0){
    				  // Group title boxes start after the 2/3 xCol shift. For option 3 or 2 the
    				  // Weight box is 5/3 xCol times option wide, matching the widened weight
    				  // cells.
    				  if(j > 1 && (j+(option-2)) % option == 0){
        				  if(option == 6 && j > 24){
        					  gc.drawRectangle(leftMargin+10+xCol*j + xCol * 2/3, yLoc, (int)(xCol*1.4)*(j-25)*option, yCol);
        				  }else if(option == 3 && j > 13){
        					  gc.drawRectangle(leftMargin+10+xCol*j + xCol * 2/3, yLoc, xCol*5/3*option, yCol);
        				  }else if(option == 2 && j > 9){
        					  gc.drawRectangle(leftMargin+10+xCol*j + xCol * 2/3, yLoc, xCol*5/3*option, yCol);
        				  }else{
        					  gc.drawRectangle(leftMargin+10+xCol*j + xCol * 2/3, yLoc, xCol*option, yCol);
        				  }
    				  }
    				  else if(j == 0){
        				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*4/3 , yCol*2);
        				  gc.drawString("OPR",leftMargin + 21 + xCol*j, yLoc + ySpcSpell);
        			  }else if(j == 1){
        				  gc.drawRectangle(leftMargin+10+xCol*j + xCol/3, yLoc, xCol*4/3 , yCol*2);
        				  gc.drawString("POD",leftMargin + 21 + xCol*j + xCol / 3, yLoc + ySpcSpell);
        			  }
    			  }
    			  else if(!(j < 2 && i == 1) && (i != md.getSize() || "".equals(tm.oper))){
    				  if(option == 6 && j > 25 && (!"".equals(tm.oper) || i < 2)){
    					  gc.drawRectangle(leftMargin+10+xCol*(j+1)+(int)(xCol*0.4) * (j-27) + 6, yLoc, (int)(xCol*1.4), yCol);
    				  }else if(option == 3 && j > 13  && !"".equals(tm.oper)  ){
    					  gc.drawRectangle(leftMargin+10+xCol*j+xCol * 2/3 * (j-14) + xCol * 2/3, yLoc, xCol*5/3, yCol);
    				  }else if(option == 2 && j > 9 && !"".equals(tm.oper)  ){
    					  gc.drawRectangle(leftMargin+10+xCol*j+xCol * 2/3 * (j-10) + xCol * 2/3, yLoc, xCol*5/3, yCol);
    				  }else 
    					  if(j < 2 && !"".equals(tm.oper)){
    					  gc.drawRectangle(leftMargin+10+xCol*j + xCol/3 * j, yLoc, xCol*4/3, yCol);
    				  }else if(!"".equals(tm.oper) || i < 2){
    					  gc.drawRectangle(leftMargin+10+xCol*j + xCol * 2/3, yLoc, xCol, yCol);
    				  }
    			  }
    			
    			   			  
    			  
    			  
    		  }
    		}
      }
	  
	  /**
	   * Treats the value as milliseconds and prints whole minutes, a colon, and the leftover
	   * seconds in two digits. For example, 3,725,000 gives 62 minutes with 5,000 left over, so
	   * "62:05". For non-negative input the seconds are under 60, so the final "00" branch is
	   * reached only for negative remainders.
	   */
	  private String getFormatTime(long value){
		  String time = "";
		  time = Long.toString(value / 60000);
		  value -= Long.parseLong(time) * 60000l;
		  
		  if(Integer.toString((int)(value / 1000)).length() == 1){
			  time += ":0" + Integer.toString((int)(value / 1000));
		  }else if(Integer.toString((int)(value / 1000)).length() == 2){
			  time += ":" + Integer.toString((int)(value / 1000));
		  }else{
			  time += ":00";
		  }
		  
		  return time;
	  }
	  
	  /**
	   * Draws a header row and one row per TrdrVoidWork, each row moving yLoc down first. Cntr No
	   * is two columns wide and Weight is one and a half wide, so with xCol 100 the boxes start at
	   * 10, 110, 210, 310, 510, 610, 760 and 860.
	   */
	  private void getTableTdrDetailBB(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrVoidWork td = new TrdrVoidWork();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrVoidWork) al.get(i-1);
    		  }
    		  for(j=0;j<11;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  	case 6 : str = "OVF"; break;
    				  	case 7 : str = "OVA"; break;
    				  	case 8 : str = "OVP"; break;
    				  	case 9 : str = "OVS"; break;
    				  	case 10 : str = "OVH"; break;
    				  
    				  }
    				  if(j > 5){
    					  // Header text past Weight shifts left by one pixel per character, a
    					  // rough way of centring it in its box.
    					  gc.drawString(str, leftMargin + xCol*(j+1)+xCol -str.length(), yLoc + ySpcSpell);
    				  }else if(j > 3){
    					  gc.drawString(str, leftMargin + xCol*(j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
    				  }else{
    					  gc.drawString(str, leftMargin + xCol*j + xCol/2-str.length(), yLoc + ySpcSpell);
    				  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	
    				  	case 6 : str = td.getOvf(); break;
    				  	case 7 : str = td.getOva(); break;
    				  	case 8 : str = td.getOvp(); break;
    				  	case 9 : str = td.getOvs(); break;
    				  	case 10 : str = td.getOvh(); break;
    				  }
    				  if(j > 5){
        				  gc.drawString(str, leftMargin +  xCol*(j+1)+xCol -str.length(), yLoc + ySpcSpell);
        			  }else if(j > 3){
        				  gc.drawString(str, leftMargin +  xCol*(j+1)+xCol/2-str.length(), yLoc + ySpcSpell);
        			  }else{
        				  // The first four data columns are left-aligned 12 pixels from the column
        				  // start. Columns after those follow the shifted positions of their
        				  // boxes.
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  // Column 3 is double width, so columns 4 and 5 use j+1. Columns after 5 use
    			  // j+1.5 to clear the wider Weight box.
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  gc.drawRectangle(leftMargin+(int)(10+xCol*(j+1.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Same layout as the break bulk table, with three trailing columns drawn from TrdrVoid. Text
	   * from column 6 on is offset by half an xCol past its j+1 position.
	   */
	  private void getTableTdrDetailAK(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrVoid td = new TrdrVoid();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrVoid) al.get(i-1);
    		  }
    		  for(j=0;j<9;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  	case 6 : str = "OVP"; break;
    				  	case 7 : str = "OVS"; break;
    				  	case 8 : str = "OVH"; break;
    				  
    				  
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	
    				  	case 6 : str = td.getOvp(); break;
    				  	case 7 : str = td.getOvs(); break;
    				  	case 8 : str = td.getOvh(); break;
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  gc.drawRectangle(leftMargin+(int)(10+xCol*(j+1.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Left-pads with spaces to the given length. Null becomes "" and longer strings are returned
	   * unchanged. For example, ("12", 4) gives "  12".
	   */
	  private String getSpaceStr(String str, int length){
		  
		  if(str == null) str = "";
		  
		  for(int i=str.length();i<length;i++){
			  str = " " + str;
		  }
		  return str;
	  }
	  
	  /**
	   * Reefer detail table with seven columns. The last column shows the temperature padded to
	   * four characters.
	   */
	  private void getTableTdrDetailRF(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrRf td = new TrdrRf();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrRf) al.get(i-1);
    		  }
    		  for(j=0;j<7;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  	case 6 : str = "Temp"; break;
    				 
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	
    				  	// A missing temperature prints as " 0C".
    				  	case 6 : if(td.getTemp()==null){ str = getSpaceStr("0C",4);}
    				  			 else{ str = getSpaceStr(td.getTemp(),4);} break;
    				 
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  gc.drawRectangle(leftMargin+(int)(10+xCol*(j+1.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Dangerous cargo table with IMDG and UN No columns. Data in columns 4 and up starts half a
	   * column in, minus one pixel per character.
	   */
	  private void getTableTdrDetailDg(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrDg td = new TrdrDg();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrDg) al.get(i-1);
    		  }
    		  for(j=0;j<8;j++){
    			  
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  	case 6 : str = "IMDG"; break;
    				  	case 7 : str = "UN No"; break;
    				  
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	
    				  	case 6 : str = td.getImdg(); break;
    				  	case 7 : str = td.getUnNo(); break;
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+ (int)(xCol/2) -str.length() , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+ (int)(xCol/2) -str.length() , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  gc.drawRectangle(leftMargin+(int)(10+xCol*(j+1.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Generic six-column table used for 45FT, damaged, mishandled, transshipment and temporary
	   * cargo lists. Every element must be a TrdrDetail.
	   */
	  private void getTableTdrDetail(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrDetail td = new TrdrDetail();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrDetail) al.get(i-1);
    		  }
    		  for(j=0;j<6;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Change-of-destination table. A null value leaves its cell empty, but the cell's box is
	   * still drawn.
	   */
	  private void getTableTdrDetailCod(ArrayList al, GC gc){
    	  String str = "";
    	  TrdrCod td = new TrdrCod();
    	  int i,j;
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  td = (TrdrCod) al.get(i-1);
    		  }
    		  for(j=0;j<7;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	case 6 : str = "COD"; break;
    				  	
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = td.getOper(); break;
    				  	case 1 : str = td.getPol(); break;
    				  	case 2 : str = td.getPod(); break;
    				  	case 3 : str = td.getCntrno(); break;
    				  	case 4 : str = td.getSztp(); break;
    				  	case 5 : str = td.getWeight(); break;
    				  	case 6 : str = td.getCod(); break;
    				  	
    				  }
    				  if(str != null){
    					  if(j == 4 || j == 5){
        					  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        				  }else if(j > 5){
        					  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+30 , yLoc + ySpcSpell);
        				  }else{
        					  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        				  }
    				  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  gc.drawRectangle(leftMargin+(int)(10+xCol*(j+1.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Restow table over VContainer entries. It shows the weight with at most one decimal, the
	   * From and To positions, the shift type joined to its reason, then account and party.
	   */
	  private void getTableTdrDetailRestow(ArrayList al, GC gc){
    	  String str = "";
    	  VContainer cntr = new VContainer();
    	  int i,j;
    	  DecimalFormat df = new DecimalFormat("#.#"); 
    	   
    	  for(i=0;i<al.size()+1;i++){
    		  yLoc += yCol;
    		  drawNextPage(printer,yLoc);
    		  if(i>0){
    			  cntr = (VContainer) al.get(i-1);
    		  }
    		  for(j=0;j<11;j++){
    			  if(i==0){
    				  //Status Row
    				  switch(j){
    				  	case 0 : str = "OPR"; break;
    				  	case 1 : str = "POL"; break;
    				  	case 2 : str = "POD"; break;
    				  	case 3 : str = "Cntr No"; break;
    				  	case 4 : str = "SZTP"; break;
    				  	case 5 : str = "Weight"; break;
    				  	
    				  	case 6 : str = "From"; break;
    				  	case 7 : str = "To"; break;
    				  	case 8 : str = "Reason"; break;
    				  	case 9 : str = "Acc."; break;
    				  	case 10 : str = "Party"; break;

    				  	
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+20 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + xCol*j+30, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  else if(i>0){
    				  
    				  
    				  switch(j){
    				  	case 0 : str = cntr.getOperator(); break;
    				  	case 1 : str = cntr.getPol(); break;
    				  	case 2 : str = cntr.getPod(); break;
    				  	case 3 : str = cntr.getContainer_no(); break;
    				  	case 4 : str = cntr.getSztp(); break;
    				  	case 5 : str = df.format(cntr.getWeight()); break;
    				  	
    				  	case 6 : str = cntr.getPre_position(); break;
    				  	case 7 : str = cntr.getStow_position(); break;
    				  	case 8 : str = cntr.getShift_type() + cntr.getShift_rsn(); break;
    				  	case 9 : str = cntr.getShift_acct(); break;
    				  	case 10 : str = cntr.getShift_resp(); break;
    				  	
    				  }
    				  if(j == 4 || j == 5){
        				  gc.drawString(str, leftMargin + xCol*(j+1)+30 , yLoc + ySpcSpell);
        			  }else if(j > 5){
        				  gc.drawString(str, leftMargin + (int)(xCol*0.5) + xCol*(j+1)+15 , yLoc + ySpcSpell);
        			  }else{
        				  gc.drawString(str, leftMargin + 12+xCol*j, yLoc + ySpcSpell);
        			  }
    				  
    			  }
    			  
    			  if(j==3){
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol*2, yCol);
    			  }else if(j==4){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, xCol, yCol);
    			  }else if(j==5){
    				  gc.drawRectangle(leftMargin+10+xCol*(j+1), yLoc, (int)(xCol*1.5), yCol);
    			  }else if(j>5){
    				  // Same x as the other tables' j+1.5 layout, computed as j+1 plus half an
    				  // xCol cut to an int.
    				  gc.drawRectangle(leftMargin+(10+xCol*(j+1) + (int)(xCol*0.5)), yLoc, xCol, yCol);
    			  }else{
    				  gc.drawRectangle(leftMargin+10+xCol*j, yLoc, xCol, yCol);
    			  }
    			  
    		  }
    		}
      }
	  
	  /**
	   * Draws a matrix of added slots with operators as rows and PODs as columns, plus row and
	   * column totals. Slots from A/P1=2, A/P2=1, B/P1=3 give rows A: 2, 1 | 3 and B: 3, blank |
	   * 3, then TOTAL: 5, 1 | 6. Column order follows Hashtable iteration, which is the same on
	   * every pass because pods is not changed after it is built.
	   */
	  private int  getTableAkBb(GC gc){
		  Hashtable opers = new Hashtable();
		  Hashtable pods = new Hashtable();
		  Hashtable operSlot = new Hashtable();
		  Hashtable podSlot;
		  Hashtable sum = new Hashtable();
		  int i, j, k, slot, xSum, sumValue;
		  String key, str;
		  Iterator keys;
		  VContainer cntr;
		  j = 0;
		  xSum = 0;
		  k = 0;
		  
		  sumValue = 0;
		  
		  // Builds sets of operators and PODs, and for each operator a map from POD to its slot
		  // count as a string. Repeated containers overwrite the same value, because getVoidSt
		  // totals the whole pair each time.
		  for(i=0;i<TrdrModels.tdrOutVoidSt.size();i++){
			  slot = 0;
			  podSlot = new Hashtable();
			  cntr = (VContainer) TrdrModels.tdrOutVoidSt.get(i);
			  opers.put(cntr.getOperator(), true);
			  pods.put(cntr.getPod(), true);
			  
			  
			  // Both branches store the same slot count. The else branch only reuses the
			  // operator's existing POD map so that earlier PODs are kept.
			  if(operSlot.get(cntr.getOperator()) == null){
				  slot = getVoidSt(cntr.getOperator(), cntr.getPod());
				  podSlot.put(cntr.getPod(),String.valueOf(slot));
			  }else{
				  podSlot = (Hashtable) operSlot.get(cntr.getOperator());
				  slot = getVoidSt(cntr.getOperator(), cntr.getPod());
				  podSlot.put(cntr.getPod(),String.valueOf(slot));
			  }
			  operSlot.put(cntr.getOperator(), podSlot);
		  }
		  
		  keys = opers.keySet().iterator();
		  while(keys.hasNext()){
			  xSum = 0;
			  
			  // Draws the header row once, before the first operator: "POD", each POD code, then
			  // "TOTAL", with k counting columns.
			  if(j==0){
				  key = "POD";
				  gc.drawString(key, leftMargin + xCol*k + 50, yLoc + yCol*j + ySpcSpell );
				  gc.drawRectangle(leftMargin+20+xCol*k, yLoc + yCol*j, xCol, yCol);
				  
				  Iterator keys2 = pods.keySet().iterator();
				  
				  while(keys2.hasNext()){
					  k++;
					  key = (String) keys2.next();
					  gc.drawString(key, leftMargin + xCol*k + 50, yLoc + yCol*j + ySpcSpell );
					  gc.drawRectangle(leftMargin+20+xCol*k, yLoc + yCol*j, xCol, yCol);
				  }
				  
				  key = "TOTAL";
				  gc.drawString(key, leftMargin + xCol*(k+1) + xCol/4 - key.length(), yLoc + ySpcSpell );
				  gc.drawRectangle(leftMargin+20+xCol*(k+1), yLoc, xCol, yCol);
				  j=0;
			  }
			  
			  key = (String) keys.next();
			  k=0;
			j++;
			// Each operator row moves the cursor one row down and checks for a page break before
			// drawing.
			yLoc += yCol;
			drawNextPage(printer,yLoc);
			  Iterator keys2 = pods.keySet().iterator();
			  while(keys2.hasNext()){
			  			  
				  String key2 = (String) keys2.next();
				  
				  if(k==0){
					  gc.drawString(key, leftMargin + xCol*k + 50, yLoc + ySpcSpell );
					  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
				  }
				  k++;

				  str = "";
				  
				  // An operator with no entry for this POD leaves the cell blank and adds nothing
				  // to the row total.
				  podSlot = (Hashtable) operSlot.get(key);
				  if(podSlot != null){
					  if(!StringUtils.isEmpty((String) podSlot.get(key2)))str = (String) podSlot.get(key2);
				  }
				  
				  gc.drawString(str, leftMargin + xCol*k + 50, yLoc + ySpcSpell );
				  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
				  
				  if(!StringUtils.isEmpty(str)){
					  xSum += Integer.parseInt(str);
					  if(sum.get(key2) == null) sumValue = Integer.parseInt(str);
					  else{
						  sumValue = Integer.parseInt(str) + Integer.parseInt((String) sum.get(key2));
					  }
				  }else{
					  // keep the running column total when this operator has no slot for the POD
					  sumValue = sum.get(key2) == null ? 0 : Integer.parseInt((String) sum.get(key2));
				  }
				  
				  // Column totals are stored as strings keyed by POD. Every operator row writes
				  // one for each POD, so the totals row finds a value for each.
				  sum.put(key2, String.valueOf(sumValue));
				  
				  
			  }
			  
			  // The row total goes one column past the last POD.
			  k = k + 1;
			  gc.drawString(String.valueOf(xSum), leftMargin + xCol*k + xCol/4 - String.valueOf(xSum).length(), yLoc + ySpcSpell );
			  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
			  k=0;
			  
			  
		  }
		  
		  xSum =0;
		  j++;
		  // The totals row moves down one row without a page-break check. It then prints each
		  // POD's column sum and a grand total built from them.
		  keys = pods.keySet().iterator();
		  yLoc += yCol;
		  while(keys.hasNext()){
			  key = (String) keys.next();
			  
			  if(k==0){
					str = "TOTAL";
					  gc.drawString(str, leftMargin + xCol*k + xCol/4 - str.length(), yLoc + ySpcSpell );
					  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
				  }
			  
			  k++;
			  str = (String) sum.get(key);
			  gc.drawString(str, leftMargin + xCol*k + xCol/4 - str.length(), yLoc + ySpcSpell );
			  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
			  xSum += Integer.parseInt(str);
			  
		  }
		  
		  k = k + 1;
		  gc.drawString(String.valueOf(xSum), leftMargin + xCol*k + xCol/4 - String.valueOf(xSum).length(), yLoc + ySpcSpell );
		  gc.drawRectangle(leftMargin+20+xCol*k, yLoc, xCol, yCol);
		  
		// Returns the number of operator rows plus one for the totals row.
		return j;
		  
	  }
	  
	  /**
	   * Totals added slots over the void-stow containers matching both operator and POD. Each
	   * container's count is worked out once and stored on it through setOver_acutal, and later
	   * calls reuse it. A stored value of zero or less is recomputed.
	   */
	  private int getVoidSt(String oper, String pod){
		  ArrayList list = TrdrModels.tdrOutVoidSt;
		  VContainer cntr = new VContainer();
		  int value = 0;
		  int slot = 0;
		  
		  for(int i=0;i<list.size();i++){
			  cntr = (VContainer) list.get(i);
			  if(cntr.getOperator().equals(oper) && cntr.getPod().equals(pod)){
				  // A non-numeric stored value makes Integer.parseInt throw.
				  if(StringUtils.isEmpty(cntr.getOver_acutal()) || Integer.parseInt(cntr.getOver_acutal()) <= 0){
					  
					  slot = Integer.parseInt(this.getAddSlot(cntr));
					  value += slot;
					  cntr.setOver_acutal(String.valueOf(slot));
				  }else{
					  value += Integer.parseInt(cntr.getOver_acutal());
				  }
			  }
		  }
		return value;
		  
	  }
	  
	  /**
	   * Works out the extra slots a container occupies from its over_slot fields. x adds the slots
	   * and slotp values, y is sloth, and z adds slotf and slota. For a size "4" container with
	   * only slots=1, x+y+z=1 gives 2, doubled to 4, minus its own 2, leaving 2.
	   */
	  private String getAddSlot(VContainer cntr){
		  int slot = 1;
		  int x = 0, y = 0, z = 0;
		  
		  if(!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())){
			  x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		  }else if(!StringUtils.isEmpty(cntr.getOver_slots())){
			  x = Integer.parseInt(cntr.getOver_slots());
		  }else if(!StringUtils.isEmpty(cntr.getOver_slotp())){
			  x = Integer.parseInt(cntr.getOver_slotp());
		  }
		  
		  if(!StringUtils.isEmpty(cntr.getOver_sloth())){
			  y = Integer.parseInt(cntr.getOver_sloth());
		  }
		  if(!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())){
			  z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		  }else if(!StringUtils.isEmpty(cntr.getOver_slotf())){
			  z = Integer.parseInt(cntr.getOver_slotf());
		  }else if(!StringUtils.isEmpty(cntr.getOver_slota())){
			  z = Integer.parseInt(cntr.getOver_slota());
		  }
		  
		  // Picks the footprint by which dimensions are positive. When all three are positive, or
		  // for any single pair, it multiplies (n+1) terms. Only the x-and-y branch and the
		  // single-sum branch double the result for a size other than "2".
		  if(x*y*z > 0){
			  slot = (x+1)*(y+1)*(z+1);
		  }else if(x * y > 0 ){
			  slot = (x+1) * (y+1);
			  if(!"2".equals(cntr.getSize())) slot = slot*2;
		  }else if(x * z >0 ){
			  slot = (x+1)*(z+1);
		  }else if(y * z > 0){
			  slot = (y+1)*(z+1);
		  }else if(x+y+z > 0){
			  slot = x+y+z+1;
			  		  
		  	if(!"2".equals(cntr.getSize())) slot = slot*2;
		  }
		  
		  //Subtract the container's own slots
		  if(!"2".equals(cntr.getSize())){
			  slot = slot - 2;
			  if(slot < 0) slot = 0;
		  }else{
			  slot = slot - 1;
		  }
		  
		  return String.valueOf(slot);
	  }
	  
	  /**
	   * Groups SlotUtil rows per operator like changeSlotModel2, but adds added slots once per
	   * operator change, matched by POL through getVoidStPol.
	   */
	  private CodeModels changeSlotModel(ArrayList md, String pol){
    	  CodeModels ms = new CodeModels();
    	  SlotUtil su = new SlotUtil();
    	  TdrSlotModels ts = new TdrSlotModels();
    	  
    	  String oper1 = "";
    	  String oper2 = "";
    	  String pod1 = "";
    	  String pod2 = "";
    	  int fQty = 0, eQty = 0, aQty = 0, tQty = 0;
    	  float fWgt = 0, eWgt = 0, tWgt = 0;
    	  
    	  for(int i=0;i<md.size();i++){
    		  su = (SlotUtil) md.get(i);
    		  oper1 = su.getOper().toString();
    		  
    		  if(!oper1.equals(oper2) && !"".equals(oper2)){
    			  fQty += ts.fQty;
    			  eQty += ts.eQty;
    			  aQty += ts.aQty;
    			  fWgt += ts.fWgt;
    			  eWgt += ts.eWgt;
    			  tQty += ts.tQty;
    			  tWgt += ts.tWgt;
    			  ms.addChild(ts);
    			  ts = new TdrSlotModels();
    		  }
    		  
    		  ts.oper = su.getOper();
    		  
    		  if(!oper1.equals(oper2)){
    			  int addSlot = getVoidStPol(pol,oper1);
    			  ts.aQty += addSlot;
    			  ts.tQty += addSlot;
    		  }
    		  
    		  if("F".equals(su.getType()) ){
    			  // The full and empty quantities and weights take the row's values instead of
    			  // adding to them, while tQty and tWgt keep adding. With two "F" rows for one
    			  // operator, fQty therefore shows only the second row.
    			  ts.fQty = su.getSlotQty();
    			  ts.fWgt = su.getSlotWgt();
    			  ts.tQty += su.getSlotQty();
    			  ts.tWgt += su.getSlotWgt();
    		  }else if("E".equals(su.getType()) ){
    			  ts.eQty = su.getSlotQty();
    			  ts.eWgt = su.getSlotWgt();
    			  ts.tQty += su.getSlotQty();
    			  ts.tWgt += su.getSlotWgt();
    		  }
    		  
    		  oper2 = su.getOper().toString();
    		  
    	  }
    	  if(!"".equals(oper2)){
    		  fQty += ts.fQty;
    		  eQty += ts.eQty;
			  aQty += ts.aQty;
			  fWgt += ts.fWgt;
			  eWgt += ts.eWgt;
			  tQty += ts.tQty;
			  tWgt += ts.tWgt;
			  ms.addChild(ts);
			  
			  ts = new TdrSlotModels();
			  
			  ts = new TdrSlotModels();
			  ms.addChild(ts);
			  
			  ts = new TdrSlotModels();
			  ts.oper = "TTL";
			  ts.fQty = fQty;
			  ts.eQty = eQty;
			  ts.aQty = aQty;
			  ts.tQty = tQty;
			  ts.fWgt = fWgt;
			  ts.eWgt = eWgt;
			  ms.addChild(ts);
		   }
    	  
    	  return ms;
      }
	  
	  /**
	   * Adds getAddSlot for every void-stow container matching the POL and operator. Unlike
	   * getVoidSt, it neither reads nor writes the cached over_acutal value.
	   */
	  private int getVoidStPol(String pol, String oper){
		  ArrayList list = TrdrModels.tdrOutVoidSt;
		  VContainer cntr = new VContainer();
		  int value = 0;
		  
		  for(int i=0;i<list.size();i++){
			  cntr = (VContainer) list.get(i);
			  if(cntr.getPol().equals(pol) && cntr.getOperator().equals(oper)){
				  value += Integer.parseInt(this.getAddSlot(cntr));
			  }
		  }
		return value;
		  
	  }
	  
	  
      /**
       * Entry point for printing. It stores the printer, then runs the whole job synchronously
       * through TdrPrint.
       */
      public void CommandPrint(Printer printer){
    	  
    	this.printer = printer;
    	TdrPrint();
    	   		   		
      }
      /**
       * Breaks the page when y is below bottomMargin, then sets the shared yLoc to topMargin
       * whatever y was. Callers can pass a future position, such as the bottom of a table, so the
       * break happens before any of that block is drawn.
       */
      private void drawNextPage(Printer printer, int y) {
	        if (y > bottomMargin) {
	          printer.endPage();
	          printer.startPage();
	          yLoc = topMargin;
	        }
	  }
}
