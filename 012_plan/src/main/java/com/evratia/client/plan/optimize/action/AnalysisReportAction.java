/*
 * Draws an analysis report either onto an in-memory image shown in a preview dialog or directly
 * onto one printer page, and answers the dialog's zoom and print requests through the
 * PrintListener callbacks. printAction registers this object with PrintBinder, reads the drawing
 * area from the shared PrintConfig, and renders a single page through StartPrintOnePage and
 * printAnalysisReport. In preview mode the image field holds the rendered page, and changeZoom
 * redraws it with the stored line width. print swaps the chosen printer into the config for one
 * job and then restores the previous printer.
 */
package com.evratia.client.plan.optimize.action;

import com.evratia.client.opti.ui.view.SWTImageCanvasAnalysisReport;
import com.evratia.client.plan.print.obj.PrintBinder;
import com.evratia.client.plan.print.obj.PrintListener;
import com.evratia.client.plan.print.view.PreviewImageDialog;
import com.evratia.client.plan.print.view.PrintConfig;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.ui.PlatformUI;

public class AnalysisReportAction implements PrintListener {
	private PrintConfig config;
	private Rectangle rect;
	private PreviewImageDialog preview;
	private Image image;
	private int currentPage = 0;
	/**
	 * Used as the line width for preview drawing only; starts at 8 and is replaced on each
	 * changeZoom call.
	 */
	private int currentZoom = 8;	
	private SWTImageCanvasAnalysisReport report;
	
	@Override
	public void changePage(int page) {
	}

	@Override
	public void changeZoom(int zoom) {
		// The old image is disposed first because printAnalysisReport allocates a new Image on
		// every preview render; preview must already exist from an earlier printAction(true) call.
		currentZoom = zoom;
		if(image!=null)
		image.dispose();
		printAnalysisReport(true);
		preview.setImage(image);		
	}

	@Override
	public void print(Printer print) {
		// Saved so the config points back at its earlier printer after the job, even if printing
		// throws; the passed printer is the one printAction ends and disposes.
		Printer previewPrinter = config.printer;
		config.printer = print;
		try {
			printAction(false);
		} finally {
			config.printer = previewPrinter;
		}
	}
	
	public AnalysisReportAction(PrintConfig config,SWTImageCanvasAnalysisReport report){
		this.config = config;
		this.report = report;
	}
	
	public void printAction(boolean bPreview){
		// Registering before drawing lets the preview dialog's zoom and print callbacks reach this
		// instance.
		PrintBinder.setPrintListener(this);
		rect = config.myArea;
		if(!bPreview)
			config.printer.startJob("");
		StartPrintOnePage(bPreview);
		if(bPreview){
			// The dialog receives the current image; that image is disposed once open returns.
			preview = new PreviewImageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),image,1);
			preview.open();
		}
		if(bPreview && image!=null)
			image.dispose();
		if(!bPreview)
			config.printer.endJob();
         // Runs in both preview and print mode.
         config.printer.dispose();	
	}
		
	private void StartPrintOnePage(boolean bPreview){
		if(!bPreview)
			config.printer.startPage();
		printAnalysisReport(bPreview);
		if(!bPreview)
			config.printer.endPage();
	}
	
	private void printAnalysisReport(boolean bPreview){
		GC gc;
		
		if(bPreview){
			// The image takes the printer's full bounds, so the preview has the page's pixel size;
			// a null device makes SWT use the current display.
			image = new Image(null,config.printer.getBounds().width,config.printer.getBounds().height);
			gc = new GC(image);
		}else
			gc = new GC(config.printer);
		
		if(bPreview)
			gc.setLineWidth(currentZoom);
		
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setLineStyle(SWT.LINE_SOLID);
		// rect is config.myArea as captured in printAction; the report draws its contents inside
		// with fixed arguments.
		gc.drawRectangle(rect);
		report.drawContents(gc,3.2f,400);
		
	    // Only the GC is released here; in preview mode the image outlives it.
	    gc.dispose();
	    
	}
}
