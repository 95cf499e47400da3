/*
 * Shows the optimization analysis report for the run picked in the plan view, as an image canvas
 * inside a scrolled area, with a toolbar action that prints it. createPartControl reads the voyage
 * key, run id and port once and hands them to the canvas. It then sizes the scrolled content to
 * the canvas and builds the print action before adding it to the toolbar.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.opti.ui.view.SWTImageCanvasAnalysisReport;
import com.evratia.client.plan.optimize.action.AnalysisReportAction;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.SharedColors;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class OptiReportView extends AbstractParentView {
	
	public static final String ID = "com.evratia.client.plan.optimize.view.OptiReportView"; //$NON-NLS-1$

	public static final String HEAD = "Optimization Analysis Report";  //$NON-NLS-1$

	public SWTImageCanvasAnalysisReport imageCanvas;
	
	private Shell shell;
	
	Composite parent;
	Composite backcomposite;

	private String vvd;
	private String runId;
	private String port;
	private PlanView planView;
	
	private Action printAction;
	protected Printer printer;
	
	private PrintConfig config = new PrintConfig();
	
	private Rectangle rect;
	
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		this.parent = parent;
		shell = parent.getShell();
		
		ScrolledComposite parentComp = new ScrolledComposite(parent,SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
		backcomposite = new Composite(parentComp, SWT.NONE);
		backcomposite.setLayout(new FillLayout());
		backcomposite.setBackground(SharedColors.COLOR_WHITE);
		
		// Must run before the canvas is built, since the canvas receives vvd, runId and port in
		// its constructor.
		getReportInfo();
		
		imageCanvas = new SWTImageCanvasAnalysisReport(backcomposite, vvd, runId, port);
		// Width follows the shell and height follows the canvas's own height. The content
		// composite copies this size because ScrolledComposite scrolls only as far as its
		// content's set size.
		imageCanvas.setSize(shell.getSize().x , imageCanvas.getCanvasHeight());
		// One scroll step is a tenth of the canvas height, for example 200 pixels for a 2000-pixel
		// canvas.
		parentComp.getVerticalBar().setIncrement(imageCanvas.getCanvasHeight()/10);
		backcomposite.setSize(imageCanvas.getSize().x, imageCanvas.getSize().y);
		parentComp.setContent(backcomposite);
		
		// Order matters: initializeToolBar adds printAction, which stays null until createActions
		// has run.
		createActions();
		initializeToolBar();
		
		setSelectionListner(parent);
		
	}

	private void getReportInfo() {
		// The run comes from the PlanView of the active page; without one the values stay null and the
		// canvas stays blank. They are read once, so later selections there do not change this report.
		planView = (PlanView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.plan.optimize.view.PlanView");
		if (planView == null) return;
		vvd = planView.getVvd();
		runId = planView.getRunId();
		port = planView.getPort();
		
	}
	
	private void initializeToolBar() {
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		toolBarManager.add(printAction);
	}
	
	private void createActions() {
		printAction = new Action("Print") { //$NON-NLS-1$
			public void run() {
				// Each print uses a new Printer for the current default printer and reinitializes
				// the shared config before the report action prints the canvas.
				PrinterData printerData = Printer.getDefaultPrinterData();
				config.printer = new Printer(printerData);
				config.initPlanConfig(1, config.printer);
		        
		        new AnalysisReportAction(config,imageCanvas).printAction(true);
			}

		};
		printAction.setImageDescriptor(ResourceImages.getImageDescriptor("print.png")); //$NON-NLS-1$
		printAction.setToolTipText("Print"); //$NON-NLS-1$

	}
	
	@Override
	public void setFocus() {
		imageCanvas.setFocus();
	}

	@Override
	public void dispose() {
		// The canvas is disposed before its parent composite, and both before the superclass tears
		// down the view.
		imageCanvas.dispose();
		backcomposite.dispose();
		super.dispose();
	}

}
