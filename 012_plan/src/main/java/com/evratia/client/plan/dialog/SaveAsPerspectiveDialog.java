/*
 * Saves the workbench's current perspective under a name that the user types or picks from a list.
 * createDialogArea builds the name field and a tree that loadPerspectiveList fills. Selecting a
 * tree item copies its label into the field, and typing in the field highlights the matching item.
 * The Save button calls savePerspective, which asks before overwriting an existing name, reuses or
 * creates a descriptor cloned from the current perspective, saves the page layout into it, stores
 * palette settings under its id and closes the dialog. The tree listener and the field's verify
 * listener share state through the fromTree flag.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.registry.PerspectiveDescriptor;
import org.eclipse.ui.internal.registry.PerspectiveRegistry;

public class SaveAsPerspectiveDialog extends Dialog {
	private static final String PLAN = "PLAN";
	/**
	 * Together these form the tree label "PLAN (default)". selectItem and the tree listener
	 * convert between that label and the plain name "PLAN".
	 */
	private static final String DEFAULT = " (default)";
	private Composite composite;
	private Tree tree;
	/**
	 * Filled in the same order as the tree items, so index i holds the id of item i.
	 */
	private ArrayList<String> perspectiveIdList = new ArrayList<String>();
	private Label label_1;
	private Label label_2;
	private Text perspText;
	private Button button_ok = null;
	/**
	 * Holds the descriptor used by the most recent save.
	 */
	private IPerspectiveDescriptor newDesc;
	/**
	 * Set only while the tree listener writes to the field. This lets labels with characters the
	 * verify filter rejects, such as spaces, still be copied in.
	 */
	private boolean fromTree = false;
	public SaveAsPerspectiveDialog(Shell parentShell) {
		super(parentShell);
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		composite = (Composite)super.createDialogArea(parent);
		// With a null layout, every child is positioned by its own setBounds call, matching the
		// fixed size from getInitialSize.
		composite.setLayout(null);
		
		tree = new Tree(composite, SWT.BORDER);
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Copies the chosen item's label into the name field; the default item becomes "PLAN".
				String name = ((TreeItem)e.item).getText();
				if ((PLAN + DEFAULT).equals(name)) {
					name = PLAN;
				}
				fromTree = true;
				// The finally block resets the flag even if setText throws, so later typing is
				// filtered again.
				try {
					perspText.setText(name);
				} finally {
					fromTree = false;
				}
			}
		});
		tree.setBounds(10, 148, 304, 228);
		
		Label label = new Label(composite, SWT.NONE);
		label.setBounds(10, 25, 250, 15);
		label.setText("Enter or select a name to save the curent");
		
		label_1 = new Label(composite, SWT.NONE);
		label_1.setBounds(10, 46, 185, 15);
		label_1.setText("perspective as.");
		
		label_2 = new Label(composite, SWT.NONE);
		label_2.setBounds(10, 87, 40, 15);
		label_2.setText("Name: ");
		
		perspText = new Text(composite, SWT.BORDER);
		perspText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Typed or pasted text is accepted only if it is made of letters, digits,
				// underscores or hyphens: "plan-2" passes, but "my plan" is rejected at the space.
				// Deletions arrive as empty text, which matches the pattern, so they always pass.
				e.doit = fromTree || e.text.matches("[\\w-]*");
			}
		});
		perspText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Checks the whole field after each key. A name that exists in the registry but is
				// not listed in the tree finds no item, so the previous selection stays as it was.
				boolean isExist = isExistPerspective(perspText.getText());
				if(isExist){
					selectItem(perspText.getText());
				}else{
					tree.deselectAll();
				}
			}
		});
		// Caps names at 15 characters.
		perspText.setTextLimit(15);
		perspText.setBounds(53, 85, 261, 21);
		perspText.setFocus();
		Label label_3 = new Label(composite, SWT.NONE);
		label_3.setBounds(10, 127, 185, 15);
		label_3.setText("Existing Perspectives:");
		
		// Must run after the tree is created above, because it adds items directly to it.
		loadPerspectiveList();
		
		// Applies the shared font only to direct children of the dialog area. It runs last, so
		// every widget created above is covered.
		for(int i=0; i<composite.getChildren().length; i++) {
			Control cn = composite.getChildren()[i];
			cn.setFont(SharedColors.SYSTEM_FONT_9);
		}
		return composite;
	}
	
	/**
	 * Trims the text and maps "PLAN" to its tree label, then selects the first item whose text is
	 * equal. If nothing matches, the selection is left unchanged.
	 */
	protected void selectItem(String text) {
		String pName = text.trim();
		if(PLAN.equals(pName)){
			pName += DEFAULT;
		}
 		for(int i = 0; i<tree.getItemCount(); i++) {
 			if(tree.getItem(i).getText().equals(pName)) {
 				tree.select(tree.getItem(i));
 				break;
 			}
 		}
	}
	
	/**
	 * Return the initial size of the dialog.
	 */
	protected Point getInitialSize() {
		// The tree ends at y 376, so a height of 465 leaves about 90 pixels below it for the
		// button bar and window frame.
		return new Point(330, 465);
	}
	
	private void savePerspective() {
		// A blank or whitespace-only name just returns focus to the field and keeps the dialog
		// open.
		if (perspText.getText().trim().length() == 0) {
			perspText.setFocus();
			return;
		}
		
		//Ask user if we should overwrite perspective.
		if (isExistPerspective()) {
			String[] buttons = new String[] { IDialogConstants.OK_LABEL,
					IDialogConstants.CANCEL_LABEL };
			MessageDialog d = new MessageDialog(getShell(),
					WorkbenchMessages.SavePerspective_overwriteTitle, null,
					WorkbenchMessages.SavePerspective_singletonQuestion,
					MessageDialog.QUESTION, buttons, 0);
			
			// Any answer other than the first button, including closing the question box, cancels
			// the save.
			if (d.open() != 0) {
				return;
			}
		}

		//Get page.
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = workbenchWindow.getActivePage();

		//Get registry.
		PerspectiveRegistry reg = (PerspectiveRegistry) WorkbenchPlugin
				.getDefault().getPerspectiveRegistry();
		
		// The active page's perspective is the template. It is looked up again by id in the
		// internal registry to get the PerspectiveDescriptor type that createPerspective is
		// passed.
		IPerspectiveDescriptor persp = getCurrentPerspective();
		PerspectiveDescriptor oldDesc = (PerspectiveDescriptor)persp;
		
		IPerspectiveDescriptor description = reg.findPerspectiveWithId(oldDesc.getId());
		
		String name = perspText.getText();
		
		// The lookup uses the exact, untrimmed text as a label. If that name already exists, its
		// descriptor is reused, so the save overwrites it. Otherwise a new descriptor is created
		// from the template, and a null result shows an error and keeps the dialog open.
		newDesc = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithLabel(name);
		if(newDesc == null){
			newDesc = reg.createPerspective(name,
					(PerspectiveDescriptor) description);
			if (newDesc == null) {
				MessageDialog.openError(getShell(),
						WorkbenchMessages.SavePerspective_errorTitle,
						WorkbenchMessages.SavePerspective_errorMessage);
				return;
			}
		}

		//Save.
		page.savePerspectiveAs(newDesc);
		// 저장된 perspective의 palette정보를 저장해준다.
		savePaletteInfo(newDesc.getId());
		// Reached only after both saves; every earlier return leaves the dialog open for another
		// try.
		close();
	}
	
	private void savePaletteInfo(String id)
	{
		// A new controller is made on each call, keyed by the saved perspective's id.
		PalettePerspectiveController mp = new PalettePerspectiveController(id);
		mp.savePaletteInfo();
	}
	
	/**
	 * Reads the field itself. "PLAN" counts as existing without a registry search, and any other
	 * name must equal a registered label exactly, including case.
	 */
	private boolean isExistPerspective(){
		String pName = perspText.getText().trim();
		if(PLAN.equals(pName)){
			return true;
		}
		
		
		IPerspectiveDescriptor persps[] = PlatformUI.getWorkbench()
				.getPerspectiveRegistry().getPerspectives();
		
		int len = persps.length;
		for (int i = 0; i < len; i ++) {
			if(persps[i].getLabel().equals(pName)){
				return true;
			}
		}
		return false;
	}
	
	
	
	
	
	/**
	 * Applies the same test as the field-reading overload to the given label; the key listener
	 * uses this one.
	 */
	private boolean isExistPerspective(String persLabel){
		String pName = persLabel.trim();
		if(PLAN.equals(pName)){
			return true;
		}
		IPerspectiveDescriptor persps[] = PlatformUI.getWorkbench()
				.getPerspectiveRegistry().getPerspectives();
		int len = persps.length;
		for (int i = 0; i < len; i ++) {
			if(persps[i].getLabel().equals(pName)){
				return true;
			}
		}
		return false;
	}
	
	private IPerspectiveDescriptor getCurrentPerspective() {
		// Resolves the active page's perspective id back to the descriptor held by the registry.
		String id = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
		return PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(id);
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Save Perspective As...");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
	}
	
	/**
	 * Lists the plan perspective as the default, plus perspectives whose ids contain neither
	 * "com.evratia.client" nor "org.eclipse" and whose labels do not start with "<".
	 */
	private void loadPerspectiveList() {
		IPerspectiveDescriptor persps[] = PlatformUI.getWorkbench()
				.getPerspectiveRegistry().getPerspectives();
		int len = persps.length;
		IPerspectiveDescriptor perspective =null;
		for (int i = 0; i < len; i ++) {
			perspective = persps[i];
			// The plan perspective is tested first, by exact id, because its id contains
			// "com.evratia.client" and the second test would otherwise drop it. It is shown with
			// the default label rather than its own.
			if("com.evratia.client.plan.perspective.planPerspective".equals(perspective.getId())){
				addToTree(perspective, true);
			}else if(perspective.getId().indexOf("com.evratia.client") < 0 && perspective.getId().indexOf("org.eclipse") < 0 && !perspective.getLabel().startsWith("<")) {
				addToTree(perspective, false);
			}
		}
	}
	
	private void addToTree(IPerspectiveDescriptor perspective, boolean isDefault) {
		TreeItem item= new TreeItem(tree,SWT.NONE);
		item.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
		if(isDefault){
			item.setText(PLAN + DEFAULT);
		}else{
			item.setText(perspective.getLabel());
		}
		// Keeps the id list in step with the tree items.
		perspectiveIdList.add(perspective.getId());
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// id 2 is not handled by Dialog.buttonPressed, so the dialog stays open until savePerspective closes it
		button_ok = createButton(parent, 2, "Save", true);
		button_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e){
				savePerspective();
			}
		});

		// Cancel uses the standard id, so the base dialog closes on it without saving.
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
}
