/*
 * Workbench action that prepares an e-mail of an EDI file for a trading partner. run asks the user
 * to pick a partner id from PartnerListDTO. It gathers the e-mail address of each of that
 * partner's contacts and opens a MailPanel with those addresses. A blank subject and body are
 * filled in. If the partner has no contacts, an error message is shown and no panel opens.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.ui.dialog.ComboPromptBox;
import com.evratia.client.edi.ui.dialog.component.MailPanel;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.server.edi.domain.ContactDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public class EMailAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction{
	private IWorkbenchWindow window = null;

	private static final String ID = "com.evratia.client.edi.ui.action.EMailAction";

	public EMailAction(final IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("Send EDI file by E-Mail...");
		setImageDescriptor(ImageUtils.imageRegistry.getDescriptor(ImageUtils.IMG_EMAIL));
		// Registered here and removed in dispose, so the listener lives exactly as long as the
		// action.
		window.getSelectionService().addSelectionListener(this);
	}
	
	public void run() {
		// Built before the partner prompt, so it exists even when the method returns early for
		// lack of contacts.
		MailPanel mailComponent = new MailPanel(window.getShell(), SWT.NONE);
		
		String title = "Select Partner";
		String comboDesc = "Partners : ";
		String guideLineStr = "Please, select a partner. and then OK button.";
		String[] targetArr = PartnerListDTO.getInstance().getPartnerIds();
		
		ComboPromptBox promptBox = new ComboPromptBox(window.getShell(),title,comboDesc,guideLineStr,targetArr);
		// Returns the id chosen from targetArr, which is then used as the lookup key for the
		// partner.
		String partner = promptBox.openPromptBox();
		
		TradingPartnerDTO partnerDTO = PartnerListDTO.getInstance().getPartner(partner);
		List contactList = partnerDTO.contactList;
		// A null or empty contact list ends the run with an error message instead of an empty
		// address list.
		if(contactList==null || contactList.size()==0){
			EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.notfound.email.addr"));
			return;
		}else{
			Iterator iter = contactList.iterator();
			ContactDTO contact = null;
			// One entry per contact, in list order. Duplicate addresses are kept, and they are
			// added as stored on each ContactDTO.
			List addressList = new ArrayList();
			while(iter.hasNext()){
				contact = (ContactDTO)iter.next();
				addressList.add(contact.email);
			}
			
			mailComponent.setAddressList(addressList);
			// Subject and body are set to a single space, not left empty.
			mailComponent.setSubject(" ");
			mailComponent.setBody(" ");
			mailComponent.open();
		}
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}
}
