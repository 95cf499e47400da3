/*
 * Asks the user for a line count (prefilled with "10" and checked by a LengthValidator) and also
 * offers a read-only combo for choosing between two row kinds, S or L. The extra label and combo
 * are added under the standard input field. When any button is pressed, buttonPressed copies the
 * combo text before the dialog closes. Callers then read the choice through getValueCombo after
 * open returns.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/* Dialog 닫힐 때 String 값 매핑 */
public class BayplanRowInputDialog extends InputDialog {
	private Combo combo = null;
	private String valueCombo = "";
	
	public BayplanRowInputDialog(Shell parentShell) {
		super(parentShell,"Bay Plan Table",
				"Would you like to enter a few Lines?(1 ~ 999)","10",new LengthValidator());		
	}
	  /**
	   * Create contents of the dialog.
	   * @param parent
	   */
	  @Override
	  protected Control createDialogArea(Composite parent) {
	    // The superclass builds the message label and text field; the type label and combo below
	    // are appended to the same composite, so they appear beneath them.
	    Composite composite = (Composite) super.createDialogArea(parent);
	    
	    getShell().setImage(ResourceImages.getImage("bullet.ico"));
	    
	    Label Label_type = new Label(composite, SWT.NONE);
	    GridData gd_Label_type = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_Label_type.widthHint = 265;
	    Label_type.setLayoutData(gd_Label_type);
	    Label_type.setText("Please SELECT :         [S]Stack,             [L]L/I");
		    
	    combo = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);	  
	    combo.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    		public void widgetSelected(SelectionEvent e) {
	    			// Index 0 is the "S" entry and keeps the bullet icon; choosing the "L" entry
	    			// passes null to ResourceImages instead.
	    			if (combo.getSelectionIndex() == 0) {
	    				getShell().setImage(ResourceImages.getImage("bullet.ico"));
	    			} else {
	    				getShell().setImage(ResourceImages.getImage(null));
	    			}
	    		}
	    });
	    GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_combo.widthHint = 222;
	    combo.setLayoutData(gd_combo);
	    combo.add("S   -   Stack");
	    combo.add("L   -   L/I");

	    // Preselecting index 0 means that pressing OK without touching the combo records "S   -
	    // Stack".
	    combo.select(0);

	    return composite;
	  }
	  
	  @Override
	  protected void buttonPressed(int buttonId) {
	    // The text must be read here, before super.buttonPressed closes the dialog and disposes
	    // the combo.
	    if(buttonId == Window.OK) {	      
	      valueCombo = combo.getText();
	    } else{
	      valueCombo = null;
	    }
	    super.buttonPressed(buttonId);
	  }
	  
	public String getValueCombo() {
		// The first character is the letter code: "S   -   Stack" gives "S" and "L   -   L/I"
		// gives "L".
		return valueCombo.substring(0, 1);
	}
}
