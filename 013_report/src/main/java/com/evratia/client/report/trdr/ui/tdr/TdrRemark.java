/*
 * Edits the terminal remark of TrdrModels.tdrHead in a text dialog, and tdrHead must be set before
 * the dialog opens. The current remark is loaded when the dialog area is built. OK stores the text
 * back on tdrHead, reshaped by removeSpace only when it is longer than 1000 characters, then fires
 * a TDR refresh. Cancel closes without changing anything.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that edits the terminal remark of the TDR head held in TrdrModels.tdrHead.
 */
public class TdrRemark extends Dialog {
	
	private StyledText remarkText;
	
	public TdrRemark(Shell parentShell) {
		super(parentShell);
	}
	 
	@Override
	protected Control createDialogArea(Composite parent) {
		// JFace's default dialog area is a composite with a grid layout, so the label and text
		// below stack in one column.
		final Composite container = (Composite) super.createDialogArea(parent);
         
         
	    Label otherInformationremarkLabel = new Label(container, SWT.NONE);
	    otherInformationremarkLabel.setLayoutData(new GridData());
	    otherInformationremarkLabel.setText("Other Information (Remark)");
	         
	    remarkText = new StyledText(container, SWT.BORDER | SWT.V_SCROLL);
	    remarkText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
	    // Typing is allowed up to 4000 characters, but OK cuts the stored text to 1000.
	    remarkText.setTextLimit(4000);
	    final GridData gd_remarkText = new GridData(GridData.FILL_BOTH);
	    remarkText.setLayoutData(gd_remarkText);
	    
	    // An empty or missing remark leaves the text blank.
	    if(!StringUtils.isEmpty(TrdrModels.tdrHead.getTmlRemark()))
	    	remarkText.setText(TrdrModels.tdrHead.getTmlRemark());
	         
	    return container;
	}

	/**
	 * Strips trailing whitespace from each CRLF line, ends every line with CRLF, then keeps at
	 * most 1000 characters. For example, "ab  \r\n c " becomes "ab\r\n c\r\n". A blank line keeps
	 * only its CRLF.
	 */
	private String removeSpace(String remark) {
		
		// split drops trailing empty strings, so trailing blank lines vanish: "a\r\n\r\n" gives
		// one element and comes back as "a\r\n". LF-only breaks are not split and stay inside a
		// line.
		String[] rmk = remark.split("\r\n");
		
		String rRmk = "";
		for (int i = 0; i < rmk.length; i++) {
			
			// Scans back from the last character to the first non-blank one and keeps everything
			// up to it; a line of only blanks appends nothing.
			for (int j = rmk[i].length(); j > 0; j--) {
				if(!StringUtils.isEmpty(rmk[i].substring(j - 1, j).trim())) {
					rRmk += rmk[i].substring(0, j);
					break;
				}
			}
			
			if(i < rmk.length)
				rRmk += "\r\n";
		}
		
		// The cut can fall in the middle of a line.
		if(rRmk.length() > 1000)
			rRmk = rRmk.substring(0,1000);
		
		return rRmk;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL,false);
	}
	
    @Override
	protected Point getInitialSize() {
        return new Point(500, 375);
	}
    
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("TDR Remark");
		
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/tag_red.png"));
	} 
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Cancel closes without touching tdrHead.
		if (buttonId == Dialog.CANCEL) {
			close();
		} 
		else if (buttonId == Dialog.OK) {
			// Text of 1000 characters or fewer is stored exactly as typed.
			if(remarkText.getText().length() > 1000) {
				// The reshaped text is written back into the widget, because the next step stores
				// whatever the widget holds.
				remarkText.setText(removeSpace(remarkText.getText()));
			}
			
			TrdrModels.tdrHead.setTmlRemark(remarkText.getText());
			
			// The remark is stored first, so the refreshed report shows the new text.
			ReflectReportEvent.refrectTdr();
			
			close();
		}
		else {
            // Other button IDs get the default Dialog handling.
            super.buttonPressed(buttonId);
        }
	}
}
