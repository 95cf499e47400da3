/*
 * Defines the EDI ribbon tab: the constructor registers it with the window builder under the name
 * in TabName, and fillRibbonTab, called when the ribbon is created, adds four groups of buttons,
 * each bound to a command id made from ACTION and a handler class name.
 */
package com.evratia.client.edi.tab;

import com.evratia.client.edi.builder.AbstractTabBuilder;
import com.evratia.client.edi.builder.AbstractWindowBuilder;
import com.evratia.client.edi.presentation.RibbonActionFactory;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * The EDI ribbon tab. Each button runs the command whose id is its handler's class name
 * (com.evratia.client.edi.action.*); the folder button opens the send folder, the receive folder
 * or the translation history view from its menu.
 */
public final class ediTabBuilder extends AbstractTabBuilder {

	/**
	 * Same prefix as ShellBuilder uses, so a ribbon button and a menu entry with the same suffix
	 * run the same command.
	 */
	private static final String ACTION = "com.evratia.client.edi.action.";

	public static String TabName = "EDI";

	private final IWorkbenchWindow window;

	public ediTabBuilder(AbstractWindowBuilder shellBuilder) {
		super(shellBuilder, TabName, "com.evratia.client.edi.perspective.ediPerspective");
		// Set after super has registered this builder; fillRibbonTab runs only later, when the
		// window builder creates the ribbon, so window is set by then.
		this.window = shellBuilder.getWindow();
	}

	protected void fillRibbonTab(RibbonTab tab) {
		RibbonGroup file = new RibbonGroup(tab, "EDI File");
		RibbonActionFactory.createButton(file, window, "Open EDI File", "icons/edi/edi_open.png", ACTION + "ActionHandlerOpenEDIFile");
		RibbonActionFactory.createButton(file, window, "Make EDI File", "icons/edi/edi_make.png", ACTION + "ActionHandlerMakeEDIFile");
		RibbonActionFactory.createButton(file, window, "Validate", "icons/edi/edi_validate.png", ACTION + "ActionHandlerValidate");
		RibbonActionFactory.createButton(file, window, "Open Saved Plan", "icons/edi/edi_plan.png", ACTION + "ActionHandlerOpenSavedPlanFile");
		// Only the ribbon offers sending by e-mail; the big-button menu has no such entry.
		RibbonActionFactory.createButton(file, window, "Send by E-Mail", "icons/edi/edi_mail.png", ACTION + "ActionHandlerSendEDIbyEmail");

		RibbonGroup manage = new RibbonGroup(tab, "Management");
		RibbonActionFactory.createButton(manage, window, "Trading Partners", "icons/edi/edi_partner.png", ACTION + "ActionHandlerManageTradingPartners");
		RibbonActionFactory.createButton(manage, window, "Sender", "icons/edi/edi_sender.png", ACTION + "ActionHandlerManageSender");
		RibbonActionFactory.createButton(manage, window, "Contacts", "icons/edi/edi_contact.png", ACTION + "ActionHandlerManageContacts");

		RibbonGroup view = new RibbonGroup(tab, "View");
		// The folder button carries the show-view command, and the sub-buttons below each pass a
		// value with it.
		RibbonButton folder = RibbonActionFactory.createButtonHaveSub(view, window, "EDI Folder", "icons/edi/edi_folder.png", ACTION + "ActionHandlerShowView");
		// Values pair with labels: 1 for the send folder, 2 for the receive folder, 3 for the
		// translation history.
		RibbonActionFactory.createSubButtonView(folder, "EDI Send Folder", "icons/edi/edi_send.png", "1");
		RibbonActionFactory.createSubButtonView(folder, "EDI Receive Folder", "icons/edi/edi_receive.png", "2");
		RibbonActionFactory.createSubButtonView(folder, "Translate History", "icons/edi/edi_history.png", "3");

		RibbonGroup option = new RibbonGroup(tab, "Option");
		RibbonActionFactory.createButton(option, window, "Preference", "icons/edi/edi_preference.png", ACTION + "ActionHandlerPreference");
	}
}
