/*
 * Builds a workbench preference page from SWT labels, radio buttons and check boxes placed at
 * fixed pixel positions on one composite. Only the three size radios have listeners. Each writes a
 * code into TrdrOption's static size option as soon as it is selected: 0 for "40' Only", 1 for
 * "40' and 45'" and 2 for "40' and 45' and HC". After the widgets are built, createContents reads
 * that option back and sets the radios to match, so the page opens on the stored choice. The check
 * boxes and hidden controls have defaults, but nothing in this page stores their state, and init
 * does no setup.
 */
package com.evratia.client.report.trdr.ui;

import com.evratia.client.report.common.TrdrOption;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class OptionCode extends PreferencePage implements IWorkbenchPreferencePage
{

    /**
     * The constructor is empty; all widgets are created in createContents, which JFace calls when
     * it needs the page's control.
     */
    public OptionCode()
    {
    }
    
    public Control createContents( Composite parent )
    {
    	
        // No layout is set on this composite, so each setBounds call is an absolute pixel
        // position; moving or resizing one widget means adjusting its neighbours by hand.
        Composite composite = new Composite( parent, SWT.NULL );
        
    	   // This label, the two radio buttons after it and the separator at y 358 are all hidden
    	   // with setVisible(false), but they keep their bounds in the 302 to 370 band.
    	   final Label code4Label = new Label(composite, SWT.NONE);
           code4Label.setVisible(false);
           code4Label.setForeground(SWTResourceManager.getColor(0, 0, 255));
           code4Label.setBounds(11, 302, 248, 23);
           code4Label.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD, false, true));
           code4Label.setText("TDR Vessel Condition Preference");

           // All five radio buttons share this composite, so SWT groups them together for user
           // clicks; setSelection calls made in code do not clear the other buttons.
           final Button button = new Button(composite, SWT.RADIO);
           button.setVisible(false);
           button.setBounds(10, 331, 105, 16);
           button.setSelection(true);
           button.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.BOLD));
           button.setText("Database Use");

           final Button button_1 = new Button(composite, SWT.RADIO);
           button_1.setVisible(false);
           button_1.setBounds(210, 331, 133, 16);
           button_1.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.BOLD));
           button_1.setText("Local File Use");

           final Label label_1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
           label_1.setVisible(false);
           label_1.setBounds(0, 358, 515, 12);
           label_1.setText("Label");

           // The blue italic labels head the two sections, which the separator at y 176 divides.
           final Label thisPolLabel_1 = new Label(composite, SWT.NONE);
           thisPolLabel_1.setForeground(SWTResourceManager.getColor(0, 0, 255));
           thisPolLabel_1.setBounds(11, 10, 216, 17);
           thisPolLabel_1.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD, false, true));
           thisPolLabel_1.setText("Summary Item");

           final Label thisPolLabel_3 = new Label(composite, SWT.NONE);
           thisPolLabel_3.setBounds(11, 43, 152, 16);
           thisPolLabel_3.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
           thisPolLabel_3.setText("40' Container Size Option");

           final Label label_1_1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
           label_1_1.setBounds(0, 176, 515, 12);
           label_1_1.setText("Label");

           final Label thisPolLabel_2 = new Label(composite, SWT.NONE);
           thisPolLabel_2.setBounds(11, 194, 200, 21);
           thisPolLabel_2.setForeground(SWTResourceManager.getColor(0, 0, 255));
           thisPolLabel_2.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD, false, true));
           thisPolLabel_2.setText("TDR Display Option");

           // These check boxes start selected and have no listener, and nothing in this page reads
           // their selection, so a change lasts only while the page is open.
           final Button tsCargoSummaryButton = new Button(composite, SWT.CHECK);
           tsCargoSummaryButton.setSelection(true);
           tsCargoSummaryButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           tsCargoSummaryButton.setText("T/S Cargo Summary");
           tsCargoSummaryButton.setBounds(11, 221, 140, 16);

           final Button optionCargoSummaryButton = new Button(composite, SWT.CHECK);
           optionCargoSummaryButton.setSelection(true);
           optionCargoSummaryButton.setBounds(176, 221, 175, 16);
           optionCargoSummaryButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           optionCargoSummaryButton.setText("Optional Cargo Summary");

           final Button addSlotSummaryButton = new Button(composite, SWT.CHECK);
           addSlotSummaryButton.setSelection(true);
           addSlotSummaryButton.setBounds(357, 221, 175, 16);
           addSlotSummaryButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           addSlotSummaryButton.setText("Add Slot Summary");

           final Button temporaryButton = new Button(composite, SWT.CHECK);
           temporaryButton.setSelection(true);
           temporaryButton.setBounds(11, 243, 140, 16);
           temporaryButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           temporaryButton.setText("Temporary Stowage");

           final Button codButton = new Button(composite, SWT.CHECK);
           codButton.setSelection(true);
           codButton.setBounds(176, 243, 140, 16);
           codButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           codButton.setText("COD detail");

           final Button restowageButton = new Button(composite, SWT.CHECK);
           restowageButton.setSelection(true);
           restowageButton.setBounds(357, 243, 140, 16);
           restowageButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           restowageButton.setText("Restowage Detail");

           final Button highcubicButton = new Button(composite, SWT.CHECK);
           highcubicButton.setSelection(true);
           highcubicButton.setBounds(11, 265, 140, 16);
           highcubicButton.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
           highcubicButton.setText("HighCubic Detail");
           
           final Button button_1_1 = new Button(composite, SWT.RADIO);
           // The listener writes 0 to TrdrOption the moment this radio is selected, with no
           // separate apply or OK step.
           button_1_1.addSelectionListener(new SelectionAdapter() {
        	   public void widgetSelected(final SelectionEvent e) {
        		   TrdrOption.setSizeOpt1(0);
        	   }
           });
           button_1_1.setBounds(11, 65, 85, 16);
           button_1_1.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
           button_1_1.setText("40' Only");

           final Button button_1_1_1 = new Button(composite, SWT.RADIO);
           button_1_1_1.addSelectionListener(new SelectionAdapter() {
        	   public void widgetSelected(final SelectionEvent e) {
        		   TrdrOption.setSizeOpt1(1);
        	   }
           });
           button_1_1_1.setBounds(11, 90, 133, 16);
           button_1_1_1.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
           button_1_1_1.setText("40' and 45'");

           final Button button_1_1_1_1 = new Button(composite, SWT.RADIO);
           button_1_1_1_1.addSelectionListener(new SelectionAdapter() {
        	   public void widgetSelected(final SelectionEvent e) {
        		   TrdrOption.setSizeOpt1(2);
        	   }
           });
           // This selected default is overridden by the block below, which sets the radios from
           // the stored option.
           button_1_1_1_1.setSelection(true);
           button_1_1_1_1.setBounds(11, 117, 165, 16);
           button_1_1_1_1.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
           button_1_1_1_1.setText("40' and 45' and HC");
           
           // This check box starts unselected, has no listener, and no code here reads it.
           final Button opGroupButton = new Button(composite, SWT.CHECK);
           opGroupButton.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
           opGroupButton.setText("Summary by Group Operator");
           opGroupButton.setBounds(11, 154, 216, 16);
                      
           // reflect the stored size option in the radio buttons
           if (TrdrOption.getSizeOpt1()==0) {
        	   // A stored 0 selects only "40' Only"; each button is set explicitly because
        	   // setSelection in code does not clear its siblings.
        	   button_1_1.setSelection(true);
        	   button_1_1_1.setSelection(false);
        	   button_1_1_1_1.setSelection(false);
           } else if (TrdrOption.getSizeOpt1()==1) {
        	   button_1_1.setSelection(false);
        	   button_1_1_1.setSelection(true);
        	   button_1_1_1_1.setSelection(false);
           } else {
        	   // The else branch handles 2 and any other value; a stored 5 or -1 shows "40' and
        	   // 45' and HC" selected, while TrdrOption still holds the original number.
        	   button_1_1.setSelection(false);
        	   button_1_1_1.setSelection(false);
        	   button_1_1_1_1.setSelection(true);
           }
           
           // JFace uses the returned composite as the page body.
           return composite;
    }    

	/**
	 * init is empty; the workbench it receives is not stored.
	 */
	@Override
	public void init(IWorkbench workbench) {
	}

}
