/*
 * Shows a modal search form whose vessel, lane, VVD, port and period values become the data
 * options for a new contents view. createContents builds the widgets, then Init fills the vessel,
 * lane and port combos with codes fetched from the stats server. Each text entry accepts only
 * input whose characters take one byte each, and upper-cases it. On OK the filters are stored
 * through the plugin Activator, a view counter is bumped, and a new ContentsView instance opens
 * with that counter as its secondary id; the dialog closes only when this succeeds.
 */
package com.evratia.client.stats.dialog;

import com.evratia.client.core.service.stats.StatsManagerServer;
import com.evratia.client.stats.Activator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.stats.domain.LaneCodeListDomain;
import com.evratia.server.stats.domain.PortCodeListDomain;
import com.evratia.server.stats.domain.VesselCodeListDomain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SearchReportDialog extends Dialog {

	protected Object result;
	protected Shell shell_Report;
	private Text text_vvd;
	private DateTime dateTime_perio1;
	private DateTime dateTime_perio2;
	private Combo combo_port;
	private Combo combo_lane;
	private Combo combo_vessel;
	
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Hashtable<String, String> mVessel = new Hashtable<String, String>();
	private Hashtable<String, String> mLane = new Hashtable<String, String>();
	private Hashtable<String, String> mport = new Hashtable<String, String>();

	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public SearchReportDialog(Shell parent, int style) {
		// Widgets are built later by open, not here.
		super(parent, style);
		setText("SWT Dialog");
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Widgets are created and the combos loaded before the shell opens. The loop then blocks
		// until OK or Cancel disposes the shell.
		createContents();
		shell_Report.open();
		shell_Report.layout();
		Display display = getParent().getDisplay();
		while (!shell_Report.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell_Report = new Shell(getParent(), getStyle());
		shell_Report.setSize(400, 168);
		Utils.centerDialogOnScreen(shell_Report);
		shell_Report.setText("Report");
		// Four columns: vessel and lane share the first row, and VVD and port the second. The
		// period row holds the start date, a tilde label and the end date.
		shell_Report.setLayout(new GridLayout(4, false));
		
		Label label_vessel = new Label(shell_Report, SWT.NONE);
		label_vessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_vessel.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_vessel.setText("VESSEL");
		
		combo_vessel = new Combo(shell_Report, SWT.NONE);
		combo_vessel.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// String.getBytes uses the platform default charset, so the byte count equals the
				// character count only when every inserted character encodes to one byte. Such
				// text, for example ab, is upper-cased to AB; any wider character rejects the
				// whole insertion.
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toUpperCase();
				}else{
					e.doit = false;
					return;
				}
			}
		});
		combo_vessel.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_vessel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_lane = new Label(shell_Report, SWT.NONE);
		label_lane.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_lane.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_lane.setText("LANE");
		
		combo_lane = new Combo(shell_Report, SWT.NONE);
		combo_lane.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// Same single-byte check and upper-casing as the vessel combo.
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toUpperCase();
				}else{
					e.doit = false;
					return;
				}
			}
		});
		combo_lane.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_lane.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_vvd = new Label(shell_Report, SWT.NONE);
		label_vvd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_vvd.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_vvd.setText("VVD");
		
		text_vvd = new Text(shell_Report, SWT.BORDER);
		text_vvd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// Same rule for the VVD text, so codes typed here arrive upper-cased.
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toUpperCase();
				}else{
					e.doit = false;
					return;
				}
			}
		});
		text_vvd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		text_vvd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_port = new Label(shell_Report, SWT.NONE);
		label_port.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_port.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_port.setText("PORT");
		
		combo_port = new Combo(shell_Report, SWT.NONE);
		combo_port.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// Same rule for the port combo.
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toUpperCase();
				}else{
					e.doit = false;
					return;
				}
			}
		});
		combo_port.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_port.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_perio = new Label(shell_Report, SWT.NONE);
		label_perio.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_perio.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_perio.setText("PER.IO");
		
		dateTime_perio1 = new DateTime(shell_Report, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_perio1.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dateTime_perio1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The start picker keeps today's month and day but moves back one year. The default period
		// therefore runs from a year ago to today, where the end picker starts by default.
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting as yyyy-MM-dd and splitting on hyphens puts the year in the first part.
		String[] adate = format.format(date).split("-");
		dateTime_perio1.setYear(Integer.valueOf(adate[0])-1);
		
		Label lblNewLabel_5 = new Label(shell_Report, SWT.NONE);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblNewLabel_5.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("~");
		
		dateTime_perio2 = new DateTime(shell_Report, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_perio2.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dateTime_perio2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Composite composite_btn = new Composite(shell_Report, SWT.NONE);
		GridData gd_composite_btn = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		// The button strip spans all four columns. Its buttons are placed by fixed bounds because
		// the composite has no layout.
		gd_composite_btn.heightHint = 17;
		composite_btn.setLayoutData(gd_composite_btn);
		
		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				System.out.println("Select Ok");
				try{
					HashMap<String, Object> map = new HashMap<String, Object>();
					// Period ends are converted with the year shifted by 1900. DateTime and
					// java.util.Date both count months from zero, so month and day pass through
					// unchanged.
					map.put("etaStDt", new Date((dateTime_perio1.getYear()-1900), dateTime_perio1.getMonth(), dateTime_perio1.getDay()));
					map.put("etaEndDt", new Date((dateTime_perio2.getYear()-1900), dateTime_perio2.getMonth(), dateTime_perio2.getDay()));
					// An empty combo or VVD field is sent as an empty string, since Init leaves no
					// item selected.
					map.put("vslCd", combo_vessel.getText());
					map.put("slanCd", combo_lane.getText());
					map.put("vvdCd", text_vvd.getText());
					map.put("portCd", combo_port.getText());

					// The filter map is stored in the Activator before the view is shown. The
					// counter is raised first so each search opens under a new secondary id rather
					// than reusing an existing ContentsView; mode 1 activates the view.
					Activator.setPivotDataModelOption(map);
					
					int nViewPart = Activator.getnViewPart();
					Activator.setnViewPart(++nViewPart);
					window.getActivePage().showView("com.evratia.client.stats.view.ContentsView", Integer.toString(Activator.getnViewPart()), 1);
					
				}catch(Exception ex){
					// On failure the error is shown and the handler returns early, so the dialog
					// stays open.
					MessageHandler.openMessage(window, ex.getMessage(), "ERROR");
					return;
				}
				System.out.println(" :: print " + Activator.getPivotDataModelOption());
				// Reached only after the view opened without an exception.
				shell_Report.close();
			}
		});
		btn_ok.setBounds(216, 10, 76, 25);
		btn_ok.setText("Ok");
		
		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell_Report.close();
			}
		});
		btn_cancel.setBounds(298, 10, 76, 25);
		btn_cancel.setText("Cancel");
		
		Init();
	}
	
	/**
	 * Fetches the three code lists with an empty parameter map, so no filter is passed. Each code
	 * is added at its list index, which keeps the server's order.
	 */
	private void Init(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		try{
			ArrayList<VesselCodeListDomain> vesselCodeList = StatsManagerServer.getInstance().SelectVesselCodeList(map);
	    	ArrayList<LaneCodeListDomain> laneCodeList = StatsManagerServer.getInstance().SelectLaneCodeList(map);
	    	ArrayList<PortCodeListDomain> portCodeList = StatsManagerServer.getInstance().SelectPortCodeList(map);
	    	
	    	
			for(int x=0; x<vesselCodeList.size(); x++) {
				VesselCodeListDomain vesselCodeListDomain = vesselCodeList.get(x);
				combo_vessel.add(vesselCodeListDomain.getVslCd(), x);
			}
			for(int x=0; x<laneCodeList.size(); x++) {
				LaneCodeListDomain laneCodeListDomain = laneCodeList.get(x);
				combo_lane.add(laneCodeListDomain.getLaneCd(), x);
			}
			for(int x=0; x<portCodeList.size(); x++) {
				PortCodeListDomain portCodeListDomain = portCodeList.get(x);
				combo_port.add(portCodeListDomain.getPortCd(), x);
			}
			
			// select(-1) leaves each combo with no selection and empty text, so no filter is
			// chosen by default.
			combo_lane.select(-1);
			combo_vessel.select(-1);
			combo_port.select(-1);
		}catch(Exception e) {
			// If a fetch or fill fails, the error is shown and the dialog still opens with
			// whatever items were added before the failure.
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}
}
