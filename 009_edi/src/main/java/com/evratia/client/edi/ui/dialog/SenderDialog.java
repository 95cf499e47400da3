/*
 * Dialog for viewing and, when allowed, editing EDI sender records. The list on the left is filled
 * from the SenderListDTO singleton; selecting an entry copies its sender ID and carrier code into
 * the text fields on the right. The Save, Clear and Delete buttons exist only if
 * setCanUpdate(true) was called before the dialog builds its button bar. Save sends the record to
 * EdiManagerServer and then to the local model, and each of the three edit actions, when it
 * completes, reloads the list from the model and empties the fields. buttonPressed builds a
 * SenderDTO from the text fields on every press before checking which button was hit.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.model.SenderListDTO;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.SenderDTO;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SenderDialog extends Dialog
{
	private static Logger log = Logger.getLogger( SenderDialog.class );
	
	// constant
	private static final int CLEAR_ID = 0x403;
	/**
	 * Custom button IDs tested in buttonPressed. UPDATE_ID shares the value 0 with
	 * IDialogConstants.OK_ID; this dialog creates no OK button, so the Save button is the one that
	 * sends it.
	 */
	private static final int DELETE_ID = 0x402;
	private static final int NEW_ID = 0x401;
	private static final int UPDATE_ID = 0x0;
			
	// ui components
    private Text    carrierTxt;
    private Text 	senderTxt;    
    private Label 	carrierLbl;
    private Label 	senderLbl;    
    private List 	senderList;
    
    /** can update? */
    private boolean isCanUpdate;    
    
    
   /**
    * constructor
    * @param parentShell
    */
	public SenderDialog(Shell parentShell)
	{
		super(parentShell);		
	}

	@Override
	protected Control createDialogArea(Composite parent) 
    {		
        // White is set on the parent, container, groups and labels so the whole dialog area shares
        // one background.
        parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Composite container = (Composite) super.createDialogArea(parent);		
        container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));	
        // Null layout: every child is placed by setBounds in pixels, so these bounds and the 425
        // by 226 size in getInitialSize must be changed together.
        container.setLayout(null);       
        
               
        Group senderListGrp = new Group(container, SWT.NONE);        
        senderListGrp.setForeground(ResourceManager.getColor(0, 0, 0));
        senderListGrp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        senderListGrp.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        senderListGrp.setBounds(11, 11, 208, 126);        
        senderListGrp.setText(" Sender List ");
         
        // Without SWT.MULTI the list allows a single selection, so getSelectionIndex identifies
        // the one chosen entry.
        senderList = new List(senderListGrp, SWT.BORDER | SWT.V_SCROLL);
        senderList.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));        
        senderList.setBounds(10, 22, 188, 94);
        
        Group senderInfoGrp = new Group(container, SWT.NONE);
        senderInfoGrp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        senderInfoGrp.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        senderInfoGrp.setText("Sender Information");
        senderInfoGrp.setBounds(225, 11, 184, 126);
                
        senderLbl = new Label(senderInfoGrp, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);        
        senderLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        senderLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        senderLbl.setBounds(10, 23, 55, 15);      
        senderLbl.setText("Sender ID");
        
        carrierLbl = new Label(senderInfoGrp, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);    
        carrierLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        carrierLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        carrierLbl.setBounds(10, 70, 71, 15);        
        carrierLbl.setText("Carrier Code");
        
        senderTxt = new Text(senderInfoGrp,  SWT.BORDER);
        senderTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        senderTxt.setBounds(10, 44, 164, 20);
                
        carrierTxt = new Text(senderInfoGrp,  SWT.BORDER);
        carrierTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        carrierTxt.setBounds(10, 91, 164, 20);
        
        // Filling and wiring run only after senderList and both text fields exist.
        initializeComponent();
        addListener();
        
        return container;
    }
	
	
    private void initializeComponent()
	{	
    	// Items are the sender IDs held by the shared SenderListDTO instance; nothing is fetched
    	// from the server here.
    	final SenderListDTO senderModel = SenderListDTO.getInstance();
    	senderList.setItems(senderModel.getSenderIds());
	}
    
    
    private void addListener()
	{
		Listener listener = new Listener()
        {
            public void handleEvent(Event e)
            {
                switch (e.type)
                {                
                	case SWT.Selection :
                	{
                		SenderDTO senderDTO = null;
                					
                		if (e.widget == senderList)
                		{                			
                			// The selected ID is looked up in the local model, not on the server.
                			senderDTO = SenderListDTO.getInstance().getSender(senderList.getItem(senderList.getSelectionIndex()));
                			
                			// An ID with no matching SenderDTO fills only the ID field, empties
                			// the carrier field and leaves the ID field editable.
                			if (senderDTO == null)
                			{
                				senderTxt.setText(senderList.getItem(senderList.getSelectionIndex()));
                				carrierTxt.setText("");
                				break;
                			}                				
                			
                			senderTxt.setText(senderDTO.senderId);
                			carrierTxt.setText(senderDTO.carrierCode);
                			// For a stored sender the ID field is disabled so the ID cannot be
                			// edited while that record is shown; Clear enables it again.
                			senderTxt.setEnabled(false);
                		}                		                		              	
                		
                		break;   
                	}                                       
                }
            }
        };        
                
        senderList.addListener(SWT.Selection, listener);
	}
	
	@Override
	protected void buttonPressed(int buttonId)
	{
        // Built from the text fields before the button is identified, so Save and Delete act on
        // what the fields show, not on the list selection itself.
        SenderDTO senderDTO = makeSenderByUIInfo();
        
        if (buttonId == SenderDialog.UPDATE_ID)
        {
        	// An empty sender ID stops Save with message code 5 before any confirmation is asked.
        	if (StringUtils.isEmpty(senderDTO.senderId))
        	{
        		EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.empty.partner.id"));
        		return;
        	}
        	        	
        	boolean reply = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.modify"), null);        	
        	// Declining the confirmation leaves fields and list untouched.
        	if (!reply) return;
            
            try
            {
            	senderDTO.senderId = senderTxt.getText();            	                	
            	senderDTO.qualifierId = "";
            	senderDTO.carrierCode = carrierTxt.getText();
            	
                // DB에 업데이트
                EdiManagerServer.getInstance().updateSender(senderDTO);
                // The server is updated first; the local model changes only if that call returns
                // without an exception, so a server failure leaves the list as it was.
                SenderListDTO.getInstance().updateSender(senderDTO);                               
                // 메시지 
                EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.general.success"));                             
                // Reloads the list so a new sender ID appears and empties both fields; the ID
                // field keeps whatever enabled state it had.
                clearDetailsView();                
            }
            catch (Exception e)
            {            	
            	// Failures are logged and shown to the user; the fields are not cleared.
            	SenderDialog.log.error(e);
            	EDIMessageHandler.handleMessage(5, e.toString());
            }
        }      
        else if (buttonId == SenderDialog.CLEAR_ID)
        {
        	// Clear also asks first; a no answer keeps the current field values.
        	boolean reply = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.clear"), null);       	
        	if (!reply) return;
        	
        	senderTxt.setText("");
        	carrierTxt.setText("");
        	// Re-enables the ID field that a list selection may have disabled, so a new sender ID
        	// can be typed.
        	senderTxt.setEnabled(true);
        	clearDetailsView();
        }
        else if (buttonId == SenderDialog.DELETE_ID)
        {        	
        	// The server delete runs only when a list entry is selected, and it deletes the sender
        	// built from the text fields; with nothing selected the completion message still
        	// appears.
        	if (senderList.getSelectionCount() > 0)
        	{  
        		EdiManagerServer.getInstance().deleteSender(senderDTO); 
        	}
        	
            // The question dialog is used here only to show completion; its answer is ignored.
            EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.info.complete"), null);                        
        	// clearDetailsView rebuilds the list from SenderListDTO; this branch calls only the
        	// server and does not change that model itself.
        	clearDetailsView();  
        } 	
        else if (buttonId == IDialogConstants.CLOSE_ID)
        {
        	// Closed here directly because JFace's Dialog.buttonPressed acts only on OK_ID and
        	// CANCEL_ID.
        	this.close();
        }
        else
		{
			super.buttonPressed(buttonId);
		}
	}
	
	private void clearDetailsView()
	{
		senderList.removeAll();
		senderList.setItems(SenderListDTO.getInstance().getSenderIds());
		senderTxt.setText("");
    	carrierTxt.setText("");    	
	}

	/**
	 * @return sender built from the current UI fields
	 */
	private SenderDTO makeSenderByUIInfo()
	{
		SenderDTO senderDTO = new SenderDTO();
		
		 // 현재 선택된 항목 DTO 생성
        senderDTO.senderId = senderTxt.getText();
        senderDTO.qualifierId = "";
        senderDTO.carrierCode = carrierTxt.getText();
        
		return senderDTO;
	}

    
	@Override
	protected void createButtonsForButtonBar(Composite parent) 
	{		
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// isCanUpdate is read once while JFace builds the button bar, so changing it after the
		// dialog opens adds or removes no buttons.
		if (this.isCanUpdate)
		{    		   	
			createButton(parent, SenderDialog.CLEAR_ID, "Clear", false);
			createButton(parent, SenderDialog.UPDATE_ID, "Save", false);			
			createButton(parent, SenderDialog.DELETE_ID, "Delete", false);
		}		
		
		// Close is always present and is the default button.
		createButton(parent, IDialogConstants.CLOSE_ID, "Close", true);
	}
	
	protected Point getInitialSize()
    {
        // Sized to hold the two groups placed with absolute bounds in createDialogArea.
        return new Point(425, 226);
    }		
	
	@Override
	protected void configureShell(Shell newShell) 
	{
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.edi", "icons/16/ManageSender_s.png"));
		super.configureShell(newShell);
		newShell.setText("Manage Sender ");
	}

    /**
     * sets can update
     * @param is_Can_Update 
     */
    public void setCanUpdate(boolean is_Can_Update)
    {
        // Must be called before open for the Clear, Save and Delete buttons to be created.
        this.isCanUpdate = is_Can_Update;
    }  	 
    
}
