/*
 * Modal preferences dialog that shows the carrier ID, the working directory and four derived
 * paths, and on Apply writes settings into the static EDIConstants fields and into a properties
 * file under the working directory. createDialogArea lays out the widgets, then
 * initializeComponent fills them from EDIConstants and addListener wires the checkbox, so both run
 * only after the fields exist. Ticking the checkbox, once the user confirms, derives the import,
 * export, ODF and temp plan paths from the working directory text and calls setEnableButton(false)
 * on those four fields; unticking calls setEnableButton(true). buttonPressed handles the custom
 * Apply button itself and passes Cancel to the JFace base class.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.dialog.component.PathComposite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PreferenceDialog extends Dialog
{
	// constant
	private static final int APPLY_ID = 0x401;
	
	// memeber instance
	private Text 			carrierIdTxt;	
	/**
	 * Path fields are created in createDialogArea; only workTxt gets a starting value, the other
	 * four are filled when the checkbox is confirmed.
	 */
	private PathComposite 	workTxt;
	private Button 			isUseWorkDirChk;
	private PathComposite 	odfTxt;
	private PathComposite 	importTxt;
	private PathComposite 	tempPlanTxt;
	private PathComposite 	exportTxt;
	
	/**
	 * Kept from createButtonsForButtonBar, where it is created as the default button, so pressing
	 * Enter in the dialog triggers Apply.
	 */
	Button applyBtn;
	
	/** logger instance */
    private Log logger = LogFactory.getLog(getClass());	

	public PreferenceDialog(Shell parentShell)
	{
		super(parentShell);
	}
	
	
	@Override
	protected Control createDialogArea(Composite parent) 
    {
		// The base class returns the JFace dialog area; its layout is replaced by a one-column
		// GridLayout so the carrier group and the path group stack vertically.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
		
		Group group = new Group(container, SWT.NONE);
		// Width hint of 150 pixels for the carrier group; its height stays at the preferred size.
		group.setLayoutData(new GridData(150, SWT.DEFAULT));
		GridLayout carrierLayout = new GridLayout();
		carrierLayout.numColumns = 2;
		group.setLayout(carrierLayout);		
		
		Label carrierIdLbl = new Label(group, SWT.NONE);
		carrierIdLbl.setText("Carrier ID : ");
		
		carrierIdTxt = new Text(group, SWT.BORDER);
		GridData gd_carrierIdTxt = new GridData(SWT.FILL, SWT.CENTER, true, false);
		carrierIdTxt.setLayoutData(gd_carrierIdTxt);			
						
		Group pathInformationGroup = new Group(container, SWT.NONE);
		// Two columns: captions on the left, path fields on the right.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		pathInformationGroup.setLayout(gridLayout);
		pathInformationGroup.setText("Path Information");
		
		Label workingDirLabel = new Label(pathInformationGroup, SWT.NONE);
		workingDirLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		workingDirLabel.setText("Working Directory : ");
		
		workTxt = new PathComposite(pathInformationGroup, SWT.NONE, false);
		GridData gd_workTxt = new GridData(SWT.FILL, SWT.CENTER, true, false);
		workTxt.setLayoutData(gd_workTxt);
		
		isUseWorkDirChk = new Button(pathInformationGroup, SWT.CHECK);
		// Spans both columns so the checkbox sits on a row of its own.
		GridData gd_enableSpecificSettingButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		isUseWorkDirChk.setLayoutData(gd_enableSpecificSettingButton);
		isUseWorkDirChk.setText("Use working directory to set following paths");
		
		// Takes the first cell of the next row; the separator below needs both columns, so
		// GridLayout moves it to a fresh row and this row stays empty as spacing.
		new Label(pathInformationGroup, SWT.NONE);  // place holder
		
		Label label = new Label(pathInformationGroup, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));		
					
				
		Label importLbl = new Label(pathInformationGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		importLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));		
		importLbl.setText("Import Path : ");
		
		importTxt = new PathComposite(pathInformationGroup, SWT.NONE, false);
		importTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		
		Label exportLbl = new Label(pathInformationGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		exportLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));		
		exportLbl.setText("Export Path : ");
		
		exportTxt = new PathComposite(pathInformationGroup, SWT.NONE, false);
		exportTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));		
		
		
		Label tempPlanLbl = new Label(pathInformationGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		tempPlanLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));		
		tempPlanLbl.setText("Temp Plan Path : ");
		
		tempPlanTxt = new PathComposite(pathInformationGroup, SWT.NONE, false);
		tempPlanTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));			
		
		
		Label odfPathLbl = new Label(pathInformationGroup, SWT.NONE);
		odfPathLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));		
		odfPathLbl.setText("ODF Path : ");
		
		odfTxt = new PathComposite(pathInformationGroup, SWT.NONE, false);
		GridData gd_odfTxt = new GridData(SWT.FILL, SWT.CENTER, true, false);
		odfTxt.setLayoutData(gd_odfTxt);
		
		// Filling and wiring come after every widget above exists; calling them earlier would
		// dereference null fields.
		initializeComponent();
		addListener();
		
		return container;
    }
	
	public void initializeComponent()
	{		
		// Carrier ID and working directory come from the static EDIConstants values; the checkbox
		// starts unchecked and the four other path fields start empty.
		carrierIdTxt.setText(EDIConstants.CARRIER_ID);
		workTxt.setText(EDIConstants.getWorkingDir());
	}
	
	
	public void addListener()
	{
		Listener listener = new Listener()
        {
            public void handleEvent(Event e)
            {
                switch (e.type)
                {                
                    case SWT.Selection:
                    {                    	
                    	if (e.widget == isUseWorkDirChk)
                    	{
                    		boolean isUsed = isUseWorkDirChk.getSelection();                    		
                    		// A tick only derives paths if the user answers the question with yes;
                    		// on no, the fields and their buttons stay as they were while the box
                    		// remains ticked.
                    		if (isUsed)
                    		{                    			
                    			String msg = EDIMessages.getString("edi.question.use.work.dir");                    			
                    			boolean result = EDIMessageHandler.getMessageResult(msg, null);                    			
                    			if (result)
                    			{
                    				// The working directory text is read at the moment of ticking;
                    				// for example C:\edi on Windows gives C:\edi\storage,
                    				// C:\edi\export, C:\edi\odf and C:\edi\ser, and later edits to
                    				// the working directory are not carried into these fields.
                    				String workDir = workTxt.getText();
                    				importTxt.setText(workDir + File.separator + "storage");
                    				exportTxt.setText(workDir + File.separator + "export");
                    				odfTxt.setText(workDir + File.separator + "odf");
                    				tempPlanTxt.setText(workDir + File.separator + "ser");
                    				
                    				importTxt.setEnableButton(false);
                    				exportTxt.setEnableButton(false);
                    				odfTxt.setEnableButton(false);
                    				tempPlanTxt.setEnableButton(false);
                    			}                    			                 			
                    		}
                    		else
                    		{                    			
                    			// Unticking only re-enables the four fields' buttons; the derived
                    			// paths stay in the fields.
                    			importTxt.setEnableButton(true);
                    			exportTxt.setEnableButton(true);
                    			odfTxt.setEnableButton(true);
                    			tempPlanTxt.setEnableButton(true);                    			
                    		}
                    	}
                  
                        break;
                    }                                       
                }
            }
        };
        
        this.isUseWorkDirChk.addListener(SWT.Selection, listener);				
	}
	
	@Override
	protected void buttonPressed(int buttonId)
	{
		// Apply first copies the UI values into the static EDIConstants fields, so the rest of the
		// client sees them even if the file write below fails.
		if (buttonId == PreferenceDialog.APPLY_ID)
        {
			EDIConstants.CARRIER_ID = carrierIdTxt.getText();			
			EDIConstants.USE_WORK_DIR = isUseWorkDirChk.getSelection();
	    	// setWorkingDir runs before getWorkingDir is used for the stored property and the
	    	// output path, so both use the newly entered directory.
	    	EDIConstants.setWorkingDir(workTxt.getText());	    	
	    	
	    	 try
	         {
	             String configName = EDIConstants.LOCAL_CONFIG_NAME + ".properties";	             
	             // The base properties are read from the classpath through the context class
	             // loader, so any other keys in that resource are kept and only the three keys
	             // below are added or replaced.
	             InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(configName);
	             Properties props = new Properties();
	             props.load(stream);
	             stream.close();
	             
	             //local properties
	             props.put("edi.carrier.id", EDIConstants.CARRIER_ID);
	             props.put("edi.client.home", EDIConstants.getWorkingDir());
	             props.put("edi.use.working.dir", String.valueOf(EDIConstants.USE_WORK_DIR));                
	             // Example: a working directory of C:\edi and a config name of local give
	             // C:\edi/config/local.properties; the config folder must already exist, otherwise
	             // FileOutputStream throws and the catch below runs.
	             OutputStream out = new FileOutputStream(EDIConstants.getWorkingDir() + "/config/" + configName);                 		         
	             // Properties.store writes the header string as a comment line, then a timestamp
	             // comment, then every entry.
	             props.store(out, "################ Project Local Setting ################");	             
	             out.close();
	         }
	         catch (IOException ioEx)
	         {
	        	 // Any IOException from reading or writing is logged and reported with message
	        	 // code 5; the constants set above keep their new values.
	        	 logger.error(ioEx.getMessage());	        	
	        	 EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.wrong.work.dir"));
	         }
			
			// The dialog closes whether or not the file was written.
			close();
        }
		else
		{
			// Cancel goes to JFace, whose cancelPressed closes the dialog with the CANCEL return
			// code.
			super.buttonPressed(buttonId);
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) 
	{		
		// Apply is the default button and no OK button is created, so okPressed is never reached
		// from this button bar.
		applyBtn = createButton(parent, APPLY_ID, "Apply", true);	
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,  false);
	}	
	
	@Override
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText("Preference");
	}
}
