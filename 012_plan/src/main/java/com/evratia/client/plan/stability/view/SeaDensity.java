/*
 * Lets the user set the global sea-water density used by the stability calculation. createContents
 * builds a fixed-size dialog with a gauge image on the left. The right side holds an editable
 * field, a read-only display of the current density, and two image labels that act as Apply and
 * Close. setDensity parses the field, accepts only 0.95 to 1.05 inclusive, stores the value in
 * Stability.seawaterDensity and re-runs the tank calculation, also updating the old-logic data
 * when that mode is on. Rejected input selects the field text and reveals a red range notice,
 * which the next key press hides.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.stability.old.logic.calStabilityOld;
import com.evratia.client.widget.ResourceManager;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SeaDensity extends Dialog
{
	private Label buttonConvert;
	private Label buttonClose;
	
	protected int mx, my;
	protected boolean moving;
	
	private int type;
	
	private DecimalFormat fmt1;
	private StyledText txtSD;
	
	/**
	 * This is fetched in createContents, so setDensity can only run after the contents exist.
	 */
	private calStability myStability;
	/**
	 * This is only set, from StabilityManagerOld, when old logic is active at the moment a density
	 * is applied.
	 */
	private calStabilityOld mycalStability;
	private final Color COLOR_255_50_50 = ResourceManager.getColor(255,  50,  50);
	protected Object result;
	protected Shell shell;
	private Label labelGauge;
	
	private StyledText label2;
	
	private Label label;
    private Label lblValidValue;
    private Label lblFormTo;
	
	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public SeaDensity(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public SeaDensity(Shell parentShell , int style) {
		super(parentShell);  
		this.type = type;
	}

	/**
	 * Open the dialog
	 * @return the result
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}
	
	/**
	 * Create contents of the dialog
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan","icons/Stability/Stability_Density_SetSeaWater_s.png"));
		// The location is set before the size, placing the top-left corner at half the parent's
		// width and height.
		shell.setLocation(getParent().getSize().x / 2, getParent().getSize().y / 2);
		shell.setSize(276, 226);
		shell.setText("Set sea water density ");
		shell.setBackground(ResourceManager.getColor(210, 210, 212));
		
		myStability = StabilityManager.getcalStability();
		
		// Two columns with no margins or spacing make the gauge panel and the form panel touch.
		// The right panel has no layout, so its children are placed by absolute bounds.
		GridLayout gl_shell = new GridLayout(2, false);
		gl_shell.verticalSpacing = 0;
		gl_shell.marginHeight = 0;
		gl_shell.horizontalSpacing = 0;
		gl_shell.marginWidth = 0;
		shell.setLayout(gl_shell);
		
		
		Composite leftComp = new Composite(shell, SWT.NONE); 
		leftComp.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_leftComp = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_leftComp.widthHint = 88;
		leftComp.setLayoutData(gd_leftComp);
		
		labelGauge = new Label(leftComp, SWT.NONE);
		labelGauge.setLocation(15, 26);
		labelGauge.setSize(66, 138);
		labelGauge.setFont(SharedColors.SYSTEM_FONT_9);
		labelGauge.setBackground(SharedColors.COLOR_WHITE);
		labelGauge.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/plan/button/stab/etc/stability_set-seawater-density_img.png"));
		
		
		
		Composite rightComp = new Composite(shell, SWT.NONE);
		GridData gd_rightComp = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_rightComp.widthHint = 184;
		gd_rightComp.heightHint = 197;
		rightComp.setLayoutData(gd_rightComp);
	
		rightComp.setBackground(SharedColors.COLOR_WHITE);
		
		txtSD = new StyledText(rightComp, SWT.RIGHT | SWT.BORDER);
	
		txtSD.setText("1.0250");
		txtSD.setBounds(26, 68, 55, 19);
		// Any key press hides the range notice, and Enter applies the value the same way the Apply
		// label does.
		txtSD.addKeyListener(new KeyListener() {
			
			public void keyReleased(KeyEvent e) {
				arrangeImage();
			}

			public void keyPressed(KeyEvent e) {
				noticeVisible(false);
				if(e.character=='\r'){
					setDensity();
				}
				
			}
		});
		
		// The check runs on the inserted text only, so a deletion (empty text) always passes and a
		// paste containing any other character is rejected whole.
		txtSD.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\-0-9-\\'.']*"); // only digits, '-', '.' and quotes
			}
		});
		
		Label ktm3Label = new Label(rightComp, SWT.NONE);
		ktm3Label.setFont(SharedColors.SYSTEM_FONT_9);
		ktm3Label.setBounds(111, 68, 34, 15);
		ktm3Label.setText("kt/m3");
		ktm3Label.setBackground(SharedColors.COLOR_WHITE);
		
		
		// This replaces the placeholder set above with the density currently in effect, so 1.025
		// shows as "1.025".
		txtSD.setText(String.valueOf(Stability.seawaterDensity)); 
		
		buttonConvert = new Label(rightComp, SWT.NONE);
		buttonConvert.setSize(20,15);
		buttonClose = new Label(rightComp, SWT.NONE);

		buttonConvert.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/Apply.png"));
		buttonClose.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/bt_close.png"));
		
		buttonConvert.setLocation(10, 160);
        buttonClose.setLocation(90, 160);
		
        buttonConvert.setCursor(ResourceManager.getCursor( SWT.CURSOR_HAND ));
		buttonClose.setCursor(ResourceManager.getCursor( SWT.CURSOR_HAND ));

		// pack sizes each label to its image, overriding the 20 by 15 size given above.
		buttonConvert.pack();
		buttonClose.pack();
		
		
		// The field is disabled, so it only displays the density last applied. fmt1 shows three
		// decimals, so 1.02 appears as 1.020.
		label2 = new StyledText(rightComp, SWT.BORDER);
		label2.setEnabled(false);
		label2.setAlignment(SWT.RIGHT);
	    fmt1  = new DecimalFormat("###0.000");
        label2.setText(fmt1.format(Stability.seawaterDensity));

        label2.setFont(SharedColors.SYSTEM_FONT_9);
        label2.setBackground(SharedColors.COLOR_WHITE);
        label2.setBounds(26, 29, 55, 19);
        label2.setForeground(SharedColors.COLOR_150_150_150);

		
	    label = new Label(rightComp, SWT.NONE);
        label.setText("kt/m3");
        label.setFont(SharedColors.SYSTEM_FONT_9);
        label.setBackground(SharedColors.COLOR_WHITE);
        label.setBounds(111, 29, 34, 15);
		
		{	// Notice
			lblValidValue = new Label(rightComp, SWT.NONE);
			lblValidValue.setText("Valid value :");
			lblValidValue.setFont(SharedColors.SYSTEM_FONT_9);
			lblValidValue.setBackground(SharedColors.COLOR_WHITE);
			lblValidValue.setBounds(10, 100, 87, 15);
			lblValidValue.setForeground(COLOR_255_50_50);
			
			lblFormTo = new Label(rightComp, SWT.NONE);
			lblFormTo.setText("from 0.95 to 1.05");
			lblFormTo.setFont(SharedColors.SYSTEM_FONT_9);
			lblFormTo.setBackground(SharedColors.COLOR_WHITE);
			lblFormTo.setBounds(60, 121, 98, 15);
			lblFormTo.setForeground(COLOR_255_50_50);
		}
        
        
        // Apply fires on mouse press, while Close fires on release.
        buttonConvert.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				setDensity();
			}
		});
        
        buttonClose.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				shell.close();
			}
		});
        
        // The notice starts hidden and is shown only when setDensity rejects a value.
        noticeVisible(false);
	}
	
	private void setDensity() {
		float xswg;
		// Text the verify filter lets through can still fail to parse, such as "1..0" or "-". That
		// path is handled the same way as an out-of-range value.
		try {
			xswg = Float.parseFloat(txtSD.getText());
		} catch (NumberFormatException e) {
			txtSD.setSelection(0, txtSD.getText().length());
			noticeVisible(true);
			return;
		}
		// The bounds are inclusive: typed 1.05 parses to the same float as 1.05F and is accepted.
		// Values such as 1.06, 0.9 or any negative number go to the notice branch.
		if(xswg >= 0.95F && xswg <= 1.05F){
			// The shared value is stored before calTankChange is called. The old-logic state gets
			// the same value only when isOldLogic returns true.
			Stability.seawaterDensity = xswg;
			
			myStability.calTankChange();
		
			if(OasisDataManager.isOldLogic()){
				mycalStability = StabilityManagerOld.getcalStability();
				StabilityOld.swg = xswg;
				mycalStability.calTankChange();
			}
			
			// The read-only display changes only after a successful apply, and the edit field
			// keeps what was typed.
			label2.setText(fmt1.format(Stability.seawaterDensity));
		} else {
			txtSD.setSelection(0, txtSD.getText().length());
			noticeVisible(true);
		}
	}
	
	private void noticeVisible(boolean b) {
		lblFormTo.setVisible(b);
		lblValidValue.setVisible(b);
	}

	private void arrangeImage() {
		
	}
}
