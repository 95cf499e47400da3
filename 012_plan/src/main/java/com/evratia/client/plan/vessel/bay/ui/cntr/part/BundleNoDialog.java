/*
 * Modal dialog that edits a container's remark as a list of bundled container numbers plus
 * leftover remark text. Building the dialog area runs parserRemarkList, which splits cn.remark
 * into list entries and the remark field. The user adds numbers with Enter or the add button, both
 * through checkBundleInfo, or removes the selected entry. OK rebuilds the combined string, which
 * callers read with getBundleList. setVContainer must be called before open, because building the
 * area reads cn.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.obj.StowValidator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class BundleNoDialog extends Dialog {
	/**
	 * Static, so the last OK result is shared by every instance and stays readable after this
	 * dialog closes.
	 */
	private static String bundleList = "";
	private VContainer cn;
	private String remark;
	
	private List list;
	public Text noText;

	public BundleNoDialog(Shell parentShell, int style) {
		super(parentShell);
		// Whatever style is passed, the setShellStyle override below replaces it with dialog trim
		// and application-modal.
		this.setShellStyle(style);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container 			= (Composite) super.createDialogArea(parent);
		final GridLayout gridLayout 	= new GridLayout();
		gridLayout.numColumns 			= 3;
		container.setLayout(gridLayout);
		
		noText						= new Text(container, SWT.BORDER);
		noText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					checkBundleInfo();
				}
			}
		});
		noText.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		noText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Eleven characters fit one container number: four non-digits followed by seven digits, as
		// the pattern in parserRemarkList expects.
		noText.setTextLimit(11);
		
		Button addButton 			= new Button(container, SWT.NONE);
		addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				checkBundleInfo();
			}
		});
		addButton.setImage(ResourceImages.getImage("add_li.ico"));
		
		Button deleteButton 		= new Button(container, SWT.NONE);
		deleteButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// getSelectionIndex returns -1 when nothing is selected, and the removal is then
				// skipped.
				if(list.getSelectionIndex() > -1) {		
					list.remove(list.getSelectionIndex());
				}
			}
		});
		deleteButton.setImage(ResourceImages.getImage("delete.ico"));
		
		list 						= new List(container, SWT.BORDER);
		list.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		parserRemarkList();
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(170, 250);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Bundle No");
	}
	
	public void setVContainer(VContainer cn) {
		this.cn = cn;
	}
	
	public String getBundleList() {
		return bundleList;
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Items are joined by commas, then a comma and the remark are added, and the result is cut
		// to 70 characters. Items ABCU1234567 and DEFU7654321 with remark KEEP DRY give
		// "ABCU1234567,DEFU7654321,KEEP DRY". An empty list yields the remark alone.
		if(buttonId == IDialogConstants.OK_ID) {
			bundleList = "";
			
			for(int i=0; i<list.getItemCount(); i++) {
				if(i > 0) bundleList += ",";
				
				bundleList += list.getItem(i);
			}
			
			if(list.getItemCount() > 0) bundleList += ",";
			
			bundleList += this.remark;
			
			if(bundleList.length() > 70) bundleList = bundleList.substring(0, 70);
		}
		
		super.buttonPressed(buttonId);
	}
	
	// splits the remark into bundle container numbers (listed) and the remaining remark text
	private void parserRemarkList() {
		this.remark = "";
		String[] rmk = cn.remark.replace("/", ",").replace(";", ",").split(",");		
		
		// A comma, slash or semicolon in the original remark enables per-token parsing.
		if(cn.remark.indexOf(",") > -1 || cn.remark.indexOf("/") > -1 || cn.remark.indexOf(";") > -1) {
			for(int i=0; i<rmk.length; i++) {
				// Spaces are removed before matching, so "ABCU 1234567" is listed as
				// "ABCU1234567"; \D accepts any non-digit, not only letters.
				if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
					list.add(rmk[i].replace(" ", ""));					
				}else{
					// Non-matching tokens are rejoined with commas, so slashes and semicolons in
					// the kept remark come back as commas.
					if(!StringUtils.isEmpty(this.remark)) this.remark += ",";
					this.remark += rmk[i];
				}
			}
		} else {
			// Without a separator the single token is listed when it is a container number, and
			// otherwise kept as the remark.
			if(rmk[0].matches("\\D{4}\\d{7}")) {
				// This branch matches without first stripping spaces, so a spaced number such as
				// "ABCU 1234567" is kept as the remark.
				list.add(rmk[0].replace(" ", ""));
			} else {
				this.remark = rmk[0];
			}
		}
	}
	
	@Override
	protected void setShellStyle(int newShellStyle) {
		super.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
	}	
	
	private void checkBundleInfo() {
		if(StringUtils.isEmpty(noText.getText())) return;
		
		// StowValidator checks the trimmed, upper-cased text against cn; a non-null message means
		// the number is rejected.
		String error = StowValidator.checkContainerNo(noText.getText().trim().toUpperCase(), cn);
		
		if(error != null) {
			MessageDialog dlg = new MessageDialog(getShell(), "Container Detail", null, error, MessageDialog.INFORMATION, new String[]{"OK"}, 0);
		
			// Once the message is dismissed with OK, the text is selected and focused so the user
			// can retype it.
			if(dlg.open() == 0) {
				noText.selectAll();
				noText.setFocus();
			}
		} else {
			list.add(noText.getText().trim().toUpperCase());
			noText.setText("");
		}
	}
}
