/*
 * Builds an SWT panel for entering a vessel schedule: vessel, voyage, direction, port, lane, a
 * one-digit call indicator, and a save type of LI, Final, Empty Final or Other. The constructor
 * fills the vessel combo from DataHelper or the code server. It fills the direction and Other
 * combos from system class codes, which getClassItems also caches in clssMap. setCurretSchedule
 * copies the schedule held by OasisDataManager into the widgets. updateSelectedPlan validates the
 * widgets, builds a new VslSchedule from them and stores it in both DataHelper and
 * OasisDataManager.
 */
package com.evratia.client.plan.stability.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class TankItemComposite extends Composite {
	
	/**
	 * Used only by initEachCodes to record a failed vessel lookup.
	 */
	private static Logger log = Logger.getLogger(TankItemComposite.class);
	
	private Text indicatorText;
    public Button typeempty;

    public Button typefinal;

    public Button typeli;

    public Text voyage;

    public Combo direction;

    public CLabel port;

    public CLabel lane;
    
    public Combo vessel;
    
    /**
     * Reloaded from OasisDataManager on each updateSelectedPlan call; it supplies the colors, ETA
     * and ETD carried into the new schedule.
     */
    public VslSchedule currentSkd;

    private ComboViewer comboViewer_selectedVessel;
    public Button btnOther;
    public Combo cboOther;
	private ComboViewer comboViewer;
	public CLabel lblOther;
	/**
	 * Keyed by class type code ("C-009", "P-004"), holding the code list getClassItems fetched;
	 * the Other combo's listener reads the "P-004" entry to turn a chosen description back into
	 * its code.
	 */
	private HashMap clssMap = new HashMap();

	public TankItemComposite(Composite parent, int style) {
		super(parent, style);
		Group group = new Group(this, SWT.NONE);
		group.setBounds(0, 0, 358, 105);
		
		CLabel VesselCodeLabel = new CLabel(group, SWT.CENTER | SWT.BORDER);
		VesselCodeLabel.setForeground(SharedColors.COLOR_WHITE);
		VesselCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		VesselCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
		VesselCodeLabel.setBounds(10, 15, 85, 23);
		VesselCodeLabel.setText("Vessel code");
		
		CLabel vesselCodeLabel_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_1.setBounds(187, 15, 85, 23);
		vesselCodeLabel_1.setText("Voyage");
		
		CLabel vesselCodeLabel_2 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_2.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_2.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_2.setBounds(187, 43, 85, 23);
		vesselCodeLabel_2.setText("Port");
		
		CLabel VesselCodeLabel_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		VesselCodeLabel_1.setForeground(SharedColors.COLOR_WHITE);
		VesselCodeLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		VesselCodeLabel_1.setBackground(SharedColors.COLOR_128_128_128);
		VesselCodeLabel_1.setBounds(10, 43, 85, 23);
		VesselCodeLabel_1.setText("Direction");
		
		CLabel vesselCodeLabel_1_1 = new CLabel(group, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_1_1.setForeground(SharedColors.COLOR_WHITE);
		vesselCodeLabel_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		vesselCodeLabel_1_1.setBackground(SharedColors.COLOR_128_128_128);
		vesselCodeLabel_1_1.setBounds(187, 72, 85, 23);
		vesselCodeLabel_1_1.setText("Lane");

		comboViewer_selectedVessel = new ComboViewer(group, SWT.BORDER | SWT.FLAT);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());

		vessel = comboViewer_selectedVessel.getCombo();
		vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vessel.setBounds(97, 15, 75, 23);
		vessel.setText("KRPUS");
		// Must run after comboViewer_selectedVessel exists, because it sets that viewer's input.
		initEachCodes();
		vessel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Any key other than Enter opens the drop-down list; Enter moves focus to voyage,
				// which is assigned later in this constructor but exists by the time a key event
				// arrives.
				if (e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					vessel.setListVisible(true);
				} else {
					voyage.setFocus();
				}
			}
		});
		vessel.addVerifyListener(new VerifyListener() {

			public void verifyText(VerifyEvent e) {
				// Upper-cases typed or pasted text before it is inserted, so vessel codes are
				// entered in capitals.
				e.text = e.text.toString().toUpperCase();
			}

		});
		
		lane = new CLabel(group, SWT.CENTER | SWT.BORDER);
		lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		lane.setBounds(275, 72, 75, 23);
		lane.setText("KRPUS");
		
		port = new CLabel(group, SWT.CENTER | SWT.BORDER);
		port.setFont(SharedColors.SYSTEM_FONT_9_B);
		port.setBounds(275, 43, 75, 23);
		port.setText("KRPUS");
		
		direction = new Combo(group, SWT.READ_ONLY);
		direction.setFont(SharedColors.SYSTEM_FONT_9);
		direction.setBounds(97, 43, 75, 23);
		// Items are the "C-009" class descriptions; setCurretSchedule and updateSelectedPlan both
		// treat the first character of an item as the direction code.
		direction.setItems(getClassItems("C-009"));
		
		voyage = new Text(group, SWT.BORDER);
		voyage.addVerifyListener(new VerifyListener() {
			
			
			public void verifyText(VerifyEvent e) {
				// Accepts only digits; the empty string also matches, so deletions are still
				// allowed.
				e.doit = e.text.matches("[\\d]*");
			}

			
		});
		voyage.setTextLimit(5);
		voyage.setFont(SharedColors.SYSTEM_FONT_9);
		voyage.setBounds(275, 15, 75, 23);
		
		CLabel indicatorCodeLabel = new CLabel(group, SWT.CENTER | SWT.BORDER);
        indicatorCodeLabel.setBounds(10, 73, 85, 23);
		indicatorCodeLabel.setForeground(SharedColors.COLOR_WHITE);
		indicatorCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		indicatorCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
		indicatorCodeLabel.setText("Call IND.");
		
		
        indicatorText = new Text(group, SWT.BORDER);
        indicatorText.addVerifyListener(new VerifyListener() {
			
			
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}

			
		});
		indicatorText.setBounds(98, 72, 75, 23);
		// One digit only, so the indicator ranges from 0 to 9.
		indicatorText.setTextLimit(1);
        indicatorText.setFont(SharedColors.SYSTEM_FONT_9);
        
		

		// Moves through the fields row by row, left then right: vessel, voyage, direction, port,
		// indicator, lane, with each caption label listed before its input.
		group.setTabList(new Control[] {VesselCodeLabel, vessel, vesselCodeLabel_1, voyage, VesselCodeLabel_1, direction, vesselCodeLabel_2, port, indicatorCodeLabel, indicatorText, vesselCodeLabel_1_1, lane});
		
		
		Group typeGroup = new Group(this, SWT.NONE);
		typeGroup.setBounds(0, 109, 358, 70);
		typeGroup.setText("Save Type");
		typeGroup.setFont(SharedColors.SYSTEM_FONT_9);
		
		typeli = new Button(typeGroup, SWT.RADIO);
		typeli.setFont(SharedColors.SYSTEM_FONT_9_B);
		typeli.setBounds(10, 20, 40, 16);
		typeli.setText(" LI");

		typefinal = new Button(typeGroup, SWT.RADIO | SWT.LEFT);
		typefinal.setFont(SharedColors.SYSTEM_FONT_9_B);
		typefinal.setBounds(96, 20, 50, 16);
		typefinal.setText(" Final");

		typeempty = new Button(typeGroup, SWT.RADIO);
		typeempty.setFont(SharedColors.SYSTEM_FONT_9_B);
		typeempty.setBounds(187, 20, 92, 16);
		typeempty.setText(" Empty Final");

        btnOther = new Button(typeGroup, SWT.RADIO);
        btnOther.setText("Other");
        btnOther.setFont(SharedColors.SYSTEM_FONT_9_B);
        btnOther.setBounds(10, 45, 53, 16);
		
		// No content provider is set; the items are filled directly with setItems below.
		comboViewer = new ComboViewer(typeGroup, SWT.READ_ONLY);
		cboOther = comboViewer.getCombo();
		cboOther.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Picking an Other entry clears the three save-type radios and selects Other.
				// lblOther then shows the code whose description matches the chosen text, or stays
				// blank if none matches. This relies on the "P-004" list being cached in clssMap
				// by the setItems call further down.
				typeli.setSelection(false);
				typefinal.setSelection(false);
				typeempty.setSelection(false);
				btnOther.setSelection(true);
				lblOther.setText("");
				ArrayList<SystemClassCodeListDomain> list = (ArrayList)clssMap.get("P-004");
				for(int i=0; i<list.size(); i++) {
					if(cboOther.getText().equals(list.get(i).getClssDesc())) {
						lblOther.setText(list.get(i).getClssCd());
						break;
					}
				}
			}
		});
		
        cboOther.setFont(SharedColors.SYSTEM_FONT_9_B);
        cboOther.setBounds(150, 42, 198, 23);
        cboOther.setItems(getClassItems("P-004"));
        
        lblOther = new CLabel(typeGroup, SWT.CENTER | SWT.BORDER);
        lblOther.setText("");
        lblOther.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblOther.setBounds(69, 42, 75, 23);

        DataHelper.getInstance();
	}

	
	/**
	 * Queries the class codes of the given type, passing the current time as crntDt. It caches the
	 * returned list in clssMap under the type and returns the descriptions in the same order. For
	 * example, a list of three codes yields a three-element array, and an empty list yields an
	 * empty array.
	 */
	private String[] getClassItems(String clssTpCd) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clssTpCd", clssTpCd);

        long nowDate = System.currentTimeMillis();
        map.put("crntDt", new Date(nowDate));

        ArrayList<SystemClassCodeListDomain> list = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
        clssMap.put(clssTpCd, list);
        int size = list.size();
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = list.get(i).getClssDesc();
        }
        return result;
    }
	
	/**
	 * Prefers the vessel list already held by DataHelper. When that list is null or empty, it
	 * fetches the whole list from the server with an empty filter. Any exception is logged and
	 * leaves the combo unfilled. The drop-down shows at most 5 rows, but only when there are more
	 * than 5 vessels.
	 */
	private void initEachCodes() {
        try {
        	ArrayList<VesselCodeListDomain> vesselModel = DataHelper.getAllVessel();

        	if(vesselModel == null || vesselModel.size() == 0) {
        		vesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(new HashMap());
        	}
        	comboViewer_selectedVessel.setInput(vesselModel);
        	if (vessel.getItemCount() > 5) {
        		vessel.setVisibleItemCount(5);
        	}
        }
        catch (Exception e) {
        	log.error(e);
        }
	}
	
    /**
     * Fills the widgets from the schedule held by OasisDataManager; with no schedule, nothing
     * changes.
     */
    protected void setCurretSchedule() {
        VslSchedule schedule = OasisDataManager.getIndicator();

        if (schedule == null)
            return;
        vessel.setText(schedule.getVslCode());
        if (schedule.getVoyNo() != null)
            voyage.setText(initVoyage(schedule.getVoyNo()));
        else
            voyage.setText("");
        // A port of "NONE" leaves the label blank. Otherwise the label shows the ISO port from
        // DataHelper when one exists, else the raw port, colored with that port's POD colors.
        if (!schedule.getPort().matches("NONE")) {
            String pol = DataHelper.getInstance().getIsoPort(schedule.getPort());
            if (pol != null) {
                port.setText(pol);
                port.setBackground(DataHelper.getPodBackColor(pol));
                port.setForeground(DataHelper.getPodForeColor(pol));
            }
            else {
                port.setText(schedule.getPort());
                port.setBackground(DataHelper.getPodBackColor(schedule.getPort()));
                port.setForeground(DataHelper.getPodForeColor(schedule.getPort()));
            }
        }
        else {
            port.setText("");
        }
        lane.setText(schedule.getLane());
        if (schedule.getDirection() != null) {
            // Selects the first item whose first character equals the direction code, for example
            // "E" against an item starting with "E"; with no match the selection stays as it was.
            for (int i = 0; i < direction.getItemCount(); i++) {
                if (schedule.getDirection().equals(direction.getItem(i).substring(0, 1))) {
                    direction.select(i);
                    break;
                }
            }
        }
        
		// Writes 1 back into the shared schedule object itself when its indicator is 0, not just
		// into the text field.
		if(schedule.getIndicator() == 0) schedule.setIndicator(1);
		indicatorText.setText(String.valueOf(String.valueOf((schedule.getIndicator()))));
		
		// Only sets a selection, and only for the first true flag in the order LI, Final, Empty
		// Final; the other radios are not cleared here.
		if (schedule.isLiplan()) {
            typeli.setSelection(true);
        } else if (schedule.isFinalplan()) {
            typefinal.setSelection(true);
        } else if (schedule.isEfinalplan()) {
            typeempty.setSelection(true);
        }
    }

    /**
     * Removes every E, W, N and S, trims the result, then left-pads it with zeros to 4 characters.
     * For example, "12E" becomes "12" and then "0012". A longer result such as "12345" is returned
     * unchanged.
     */
    private String initVoyage(String voyno) {
        String voyage = voyno.replace("E", "").replace("W", "").replace("N", "").replace("S", "");
        voyage = voyage.trim();
        for (int i = voyage.length(); i < 4; i++)
            voyage = (new StringBuilder("0")).append(voyage).toString();

        return voyage;
    }
    
	/**
	 * Vessel, voyage, direction, port and the indicator must be non-blank. The save type is not
	 * checked.
	 */
	private boolean canUploadPlan() {
		if(vessel.getText().trim().length() <= 0) {
			return false;
		}
		if(voyage.getText().trim().length() <= 0) {
			return false;
		}
		if(direction.getText().trim().length() <= 0) {
			return false;
		}
		if(port.getText().trim().length() <= 0) {
			return false;
		}
		if(indicatorText.getText().trim().length() <= 0) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * On a failed check, shows the "plan.error.item.missing" message and returns false. Otherwise
	 * it builds a fresh VslSchedule from the widgets, publishes it and returns true.
	 */
	protected boolean updateSelectedPlan(boolean bDBcheck) {
		if(!canUploadPlan()) {
			PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
			return false;
		} else {
			currentSkd = OasisDataManager.getIndicator();
			VslSchedule indicator = new VslSchedule();
			indicator.setVslCode(vessel.getText());
			indicator.setVoyNo(voyage.getText());
			// The text field allows 5 digits, but only 4 are stored: "12345" becomes "1234".
			if (indicator.getVoyNo().length() > 4)
				indicator.setVoyNo(indicator.getVoyNo().substring(0, 4));
			indicator.setPort(port.getText());
			// The verify listener and the non-blank check leave a single digit here, so the parsed
			// value is between 0 and 9.
			indicator.setIndicator(Integer.parseInt(indicatorText.getText()));
			// Keeps only the leading character of the chosen direction item, the same code
			// setCurretSchedule matches on.
			indicator.setDirection(direction.getText().substring(0, 1));
			// When Other is selected, none of these branches runs, so no code is set and the
			// status below stays empty.
			if (typeli.getSelection()) {
				indicator.setCode(CntrProperty.SKD_STATUS_LI);
			} else if (typefinal.getSelection()) {
				indicator.setCode(CntrProperty.SKD_STATUS_FINAL);
			} else if (typeempty.getSelection()) {
				indicator.setCode(CntrProperty.SKD_STATUS_EFINAL);
			}
			
	        indicator.setLiplan(typeli.getSelection());
			indicator.setFinalplan(typefinal.getSelection());
			indicator.setEfinalplan(typeempty.getSelection());
			indicator.setLane(lane.getText());
			if (currentSkd != null) {
				indicator.setBackColor(currentSkd.getBackColor());
				indicator.setForeColor(currentSkd.getForeColor());
				indicator.setEta(currentSkd.getEta());
				indicator.setEtd(currentSkd.getEtd());
			}
			// Each later check overrides an earlier one, so if several flags were true, Empty
			// Final would win, then LI, then Final.
			String status="";
			if(indicator.isFinalplan()) status = CntrProperty.SKD_FINAL;
			if(indicator.isLiplan()) status = CntrProperty.SKD_LI;
			if(indicator.isEfinalplan()) status = CntrProperty.SKD_EFINAL;
			indicator.setStatus(status);
			// Without a current schedule, or when it has no colors, the colors are taken from the
			// POD colors of the entered port.
			if (currentSkd == null || currentSkd.getBackColor() == null)
				indicator.setBackColor(ColorConverter.toColor(DataHelper.getPodBackColor(indicator.getPort())));
			if (currentSkd == null || currentSkd.getForeColor() == null)
				indicator.setForeColor(ColorConverter.toColor(DataHelper.getPodForeColor(indicator.getPort())));
			// Both stores receive the same new object, DataHelper first, then OasisDataManager.
			DataHelper.setIndicator(indicator);	// update DataHelper
			OasisDataManager.setIndicator(indicator);
		}
		return true;
	}
	
	/**
	 * Only delegates to Composite; child widgets are disposed by SWT with this composite.
	 */
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * The empty override turns off SWT's subclassing check for this class.
	 */
	protected void checkSubclass() {
	}
	
}
