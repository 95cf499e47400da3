/*
 * Lets the user pick schedule heads for the vessel in SelectVvd.vsl within an ETA range, and adds
 * the checked ones to the shared TrdrModels.rdrHead list. createDialogArea works out a default
 * range from the last head's departure (or the current date), fetches rows through
 * TrdrManagerServer into the result field and shows them in a checkbox table. The search button
 * fetches again with the dates chosen in the two DateTime widgets. On OK, buttonPressed maps each
 * checked row by index back to result and hands it to inputData, which inserts it in arrival
 * order.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AddScheduleDialog extends Dialog {
	private static Logger log = Logger.getLogger(AddScheduleDialog.class);
    private DateTime todate;
    private DateTime fromdate;
    /**
     * Rows from the last fetch; buttonPressed reads it by table index, so it must stay the
     * viewer's current input.
     */
    private ArrayList result;
    private Table table;
	private TableViewer tv;
	/**
	 * Pattern inputData uses to parse the arrival strings it compares, and convSked2Head uses to
	 * format schedule times.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public AddScheduleDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 5;
        container.setLayout(gridLayout);

		// The range anchors on the last head in TrdrModels.rdrHead; with an empty list or a blank
		// departure it stays on the current date.
		ArrayList list = TrdrModels.rdrHead;
        Date date = new Date();
        if(list.size() > 0) {
        	com.evratia.server.trdr.domain.RdrHead rh = (com.evratia.server.trdr.domain.RdrHead)list.get(list.size()-1);
        	if(!StringUtils.isEmpty(rh.getDeparture())){
        		// Departure is read as yyyy-MM-dd from fixed positions 0-4, 5-7 and 8-10; a
        		// shorter or differently laid-out string throws from substring or parseInt.
        		date.setYear(Integer.parseInt((rh.getDeparture().substring(0, 4))) - 1900);
        		date.setMonth(Integer.parseInt((rh.getDeparture().substring(5, 7)))-1);
        		date.setDate(Integer.parseInt((rh.getDeparture().substring(8, 10))));
        	}
        }
        
		String y =  String.valueOf(date.getYear() + 1900);
	       String m = String.valueOf(date.getMonth());
	       if(m.length() == 1)    m = "0"+m;
	       String d = String.valueOf(date.getDate());
	       if(d.length() == 1)    d = "0"+d;
	       // The start month is the zero-based getMonth index shifted back two: an index of 4
	       // gives month string 02 in the same year, while an index of 1 gives 11 in the previous
	       // year.
	       if(Integer.parseInt(m) <= 2){
	    	   y = String.valueOf(Integer.parseInt(y) - 1);
	    	   m = String.valueOf(Integer.parseInt(m) + 10);
	    	   if(m.length() == 1)    m = "0"+m;
	       }else{
	    	   m = String.valueOf(Integer.parseInt(m) - 2);
	    	   if(m.length() == 1)    m = "0"+m;
	       }
	       java.sql.Date fromdate = java.sql.Date.valueOf(y+"-"+m+"-"+d);
	       
	       // The end of the range is the anchor date itself, with getMonth plus one giving the
	       // calendar month.
	       y =  String.valueOf(date.getYear() + 1900);
	       m = String.valueOf(date.getMonth()+1);
	       if(m.length() == 1)    m = "0"+m;
	       d = String.valueOf(date.getDate());
	       if(d.length() == 1)    d = "0"+d;
	       
	       java.sql.Date todate = java.sql.Date.valueOf(y+"-"+m+"-"+d);
	       
		// The first query runs once, when the dialog opens and before any widget exists, so the
		// table can be filled as soon as it is built.
		result = (ArrayList)TrdrManagerServer.getInstance().getVslSkedHead(SelectVvd.vsl,"","",fromdate,todate);
		
        final Label etaLabel_1 = new Label(container, SWT.NONE);
        etaLabel_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.BOLD));
        etaLabel_1.setText("ETA");

        this.fromdate = new DateTime(container, SWT.NONE);
        this.fromdate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NONE));
        // SWT DateTime and java.util.Date both use zero-based months, so getMonth passes straight
        // through to setMonth.
        this.fromdate.setYear(fromdate.getYear() + 1900);
        this.fromdate.setMonth(fromdate.getMonth());
        this.fromdate.setDay(fromdate.getDate());

        final Label etaLabel_2 = new Label(container, SWT.NONE);
        etaLabel_2.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.BOLD));
        etaLabel_2.setText(" ~");

        this.todate = new DateTime(container, SWT.NONE);
        this.todate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NONE));
        this.todate.setYear(todate.getYear() + 1900);
        this.todate.setMonth(todate.getMonth());
        this.todate.setDay(todate.getDate());


        final Button button = new Button(container, SWT.NONE);
        button.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
        button.addSelectionListener(new SelectionAdapter() {
          public void widgetSelected(SelectionEvent e) {
              // Applies the same two-month back shift to the start picker as the initial load;
              // java.sql.Date.valueOf accepts one-digit month and day fields, so no zero padding
              // is needed here.
              String y = String.valueOf(AddScheduleDialog.this.fromdate.getYear());
      	       String m = String.valueOf(AddScheduleDialog.this.fromdate.getMonth());
      	       String d = String.valueOf(AddScheduleDialog.this.fromdate.getDay());
      	       
      	       if(Integer.parseInt(m) <= 2){
      	    	   y = String.valueOf(Integer.parseInt(y) - 1);
      	    	   m = String.valueOf(Integer.parseInt(m) + 10);
      	       }else{
      	    	   m = String.valueOf(Integer.parseInt(m) - 2);
      	       }
      	       java.sql.Date fromdate = java.sql.Date.valueOf(y+"-"+m+"-"+d);
      	       y = String.valueOf(AddScheduleDialog.this.todate.getYear());
      	       m = String.valueOf(AddScheduleDialog.this.todate.getMonth() + 1);
      	       d = String.valueOf(AddScheduleDialog.this.todate.getDay());
      	       java.sql.Date todate = java.sql.Date.valueOf(y+"-"+m+"-"+d);
              
              // Result is replaced before the viewer input, so row indexes stay in step with what
              // buttonPressed reads.
              result = (ArrayList)TrdrManagerServer.getInstance().getVslSkedHead(SelectVvd.vsl,"","",fromdate,todate);
              tv.setInput(result);


          }
        });
        button.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        button.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
        
        
        // SWT.CHECK gives each row a checkbox, and that checked state is what buttonPressed reads
        // on OK.
        tv = new TableViewer(container, SWT.BORDER | SWT.CHECK);
        table = tv.getTable();
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NONE));

		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));

		// Column 0, headed C, carries only the checkbox; SkedLabelProvider returns no text for it,
		// and columns 1 to 5 match its switch cases.
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("C");
		
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Voyage");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Dir.");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("PORT");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("ETA");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("ETD");

		// Columns are first packed to their headers, then PORT, ETA and ETD get fixed widths.
		int n = table.getColumnCount();
		for (int i = 0; i < n; i++) {
			table.getColumn(i).pack();
		}

		table.getColumn(3).setWidth(60);
		table.getColumn(4).setWidth(150);
		table.getColumn(5).setWidth(150);

		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new SkedLabelProvider());
		tv.setInput(result);
		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(550, 400);
	}

	@Override
	protected void configureShell(Shell newShell) {
		  newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/RDR_Vessel_schedule2.png"));
		super.configureShell(newShell);
		// Set the title bar text
		newShell.setText("Add Schedule");
	}
	
	/**
	 * Renders RdrHead rows only; any other element type gets null text and default colours.
	 */
	class SkedLabelProvider implements ITableLabelProvider, ITableColorProvider {
		private SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");

	    public Image getColumnImage(Object e, int i)
	    {
	        return null;
	    }

	    public String getColumnText(Object e, int col)
	    {
	    	    	
	    	if(e instanceof com.evratia.server.trdr.domain.RdrHead) {
		    	com.evratia.server.trdr.domain.RdrHead dto = (com.evratia.server.trdr.domain.RdrHead)e;
		        switch(col) 
		        {
			        case 1: return dto.getVoyage();
			        case 2: return dto.getDirect();
			        case 3: return dto.getPort();
			        case 4: return dto.getArrival();
			        case 5: return dto.getDeparture();
		        }
	    	}
	        
	        return null;
	    }

	    public void addListener(ILabelProviderListener ilabelproviderlistener)
	    {
	    }

	    public void dispose()
	    {
	    }

	    public boolean isLabelProperty(Object e, String s)
	    {
	        return false;
	    }

	    public void removeListener(ILabelProviderListener ilabelproviderlistener)
	    {
	    }

	    public Color getBackground(Object e, int col)
	    {
	    	if(e instanceof com.evratia.server.trdr.domain.RdrHead) {
		    	com.evratia.server.trdr.domain.RdrHead dto = (com.evratia.server.trdr.domain.RdrHead)e;
		        switch(col) 
		        {
				    // Only the PORT column is coloured, with the background and foreground looked
				    // up by port code in CodeDataHelper.
				    case 3:  return CodeDataHelper.getPodBackColor(dto.getPort());
		        }
	    	}

	        return null;
	    }

	    public Color getForeground(Object e, int col)
	    {
	    	if(e instanceof com.evratia.server.trdr.domain.RdrHead) {
		    	com.evratia.server.trdr.domain.RdrHead dto = (com.evratia.server.trdr.domain.RdrHead)e;
		        switch(col) 
		        {
				    case 3:  return CodeDataHelper.getPodForeColor(dto.getPort());
		        }
	    	}

	        return null;
	    }
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Assumes table item i shows result element i, which holds only while the viewer keeps
			// the list order without sorting or filtering.
			for(int i = 0; i < table.getItemCount(); i++){
	            if (table.getItem(i).getChecked()) {
	            	inputData((com.evratia.server.trdr.domain.RdrHead)result.get(i));
	            }
			}
		    // OK closes the dialog directly rather than through super.buttonPressed, after every
		    // checked row has been inserted.
		    close();
			return;
		}
		super.buttonPressed(buttonId);
	}
	
	
	@SuppressWarnings("unchecked")
	private void inputData(com.evratia.server.trdr.domain.RdrHead rh) {
		// The departure is copied into the unberth field before the head is inserted.
		if(!StringUtils.isEmpty(rh.getDeparture()))
			rh.setUnberth(rh.getDeparture());
		// A head with an arrival goes before the first existing head whose arrival parses later;
		// heads with no arrival, or later than all others, are appended at the end.
		if(!StringUtils.isEmpty(rh.getArrival())) {
			for(int i = 0; i < TrdrModels.rdrHead.size(); i++) {
				com.evratia.server.trdr.domain.RdrHead hd = (com.evratia.server.trdr.domain.RdrHead)TrdrModels.rdrHead.get(i);
				try {
					// Date.compareTo returns exactly 1 only when the existing arrival is later, so
					// a head with an equal arrival lands after the existing one.
					if(!StringUtils.isEmpty(hd.getArrival()) && formatter.parse(hd.getArrival()).compareTo(formatter.parse(rh.getArrival())) == 1) {
						for(int j = TrdrModels.rdrHead.size(); j < i; j--) {
							com.evratia.server.trdr.domain.RdrHead tmpHead = (com.evratia.server.trdr.domain.RdrHead)TrdrModels.rdrHead.get(j-1);
							TrdrModels.rdrHead.add(j, tmpHead);
						}
						TrdrModels.rdrHead.add(i, rh);
						return;
					}
				} catch (ParseException e) {
					// An unparsable arrival is logged and that entry is skipped; if the new head's
					// own arrival cannot be parsed, every comparison fails and it is appended.
					log.error(e);
				}
			}
		}
		
		TrdrModels.rdrHead.add(rh);
	}
	
	@SuppressWarnings("unused")
	private com.evratia.server.trdr.domain.RdrHead convSked2Head(VslSchedule sked) {
		com.evratia.server.trdr.domain.RdrHead rh = new com.evratia.server.trdr.domain.RdrHead();
		rh.setPort(sked.getPort());
		rh.setCall(String.valueOf(sked.getIndicator()));
		if(sked.getEta() != null)
			rh.setArrival(formatter.format(sked.getEta()));
		if(sked.getEtb() != null)
			rh.setBerth(formatter.format(sked.getEtb()));
		if(sked.getEtd() != null) {
			rh.setUnberth(formatter.format(sked.getEtd()));
			rh.setDeparture(formatter.format(sked.getEtd()));
		}
		rh.setVessel(SelectVvd.rdrSked.getVslCode());
		rh.setVoyage(SelectVvd.rdrSked.getVoyNo());
		rh.setDirect(SelectVvd.rdrSked.getDirection());
		rh.setRegion(SelectVvd.rdrSked.getCode());
		
		return rh;
	}
}
