/*
 * Displays a modal waiting window of 400 by 300 pixels that holds a message label and a smooth
 * progress bar. The bar is advanced by item index and the window closes itself at the final item.
 * The calls go in this order: open, then setTotalSize, then repeated setSelection calls;
 * setTotalSize with zero closes the window right away instead. Message text is fetched by code
 * from ConfigurationFileHandler, can be rewritten with chgTarget and chgValue, and is replaced by
 * a fixed text when empty.
 */
package com.evratia.client.widget.common;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.config.ini.ConfigurationFileHandler;
import com.evratia.client.widget.common.domain.property.MessageDomain;
import com.evratia.client.widget.common.util.NullChecker;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class UpdateCheckerProgressBar {

	private Shell shell = null;
	private ProgressBar bar = null;
	private Display display = null;

	private int totalSize;
	private Label label = null;
	private MessageDomain msgDomain = null;

	public UpdateCheckerProgressBar(Display display) {
		this.display = display;
	}

	public UpdateCheckerProgressBar(Display display, String msgCode) {
		this.display = display;
		msgDomain = new MessageDomain();
		// getMessageDomain returns an empty domain for an unknown code rather than null.
		msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
	}

	public UpdateCheckerProgressBar(Display display, String msgCode, String[] chgTarget, String[] chgValue) {
		this.display = display;
		msgDomain = new MessageDomain();
		msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		msgDomain.setMsgContent(msgDomain.getChgMsgContent(chgTarget, chgValue));
	}

	public void open() {
		try {
			shell = new Shell(display, SWT.APPLICATION_MODAL);
			shell.setSize(400, 300);
			shell.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/general/waiting.png"));

			Toolkit tk = Toolkit.getDefaultToolkit();
			Dimension di = tk.getScreenSize();

			shell.setLocation((int) (di.getWidth() - 400) / 2, (int) (di.getHeight()) / 3);

			bar = new ProgressBar(shell, SWT.SMOOTH);
			bar.setBounds(10, 270, 380, 20);
			bar.setSelection(1);

			label = new Label(shell, SWT.NONE);
			// A null background restores the default system color.
			label.setBackground(null);

			FontData fd = new FontData("Arial", 8, SWT.NORMAL);
			Font font = new Font(null, fd);
			label.setFont(font);

			label.setText(getProgressMessage());
			label.setBounds(10, 250, 380, 15);
			shell.open();
		} catch (Exception e) {
			// On a failure during setup, focus goes to the parent of the active shell before the
			// half-built window is closed.
			display.getActiveShell().getParent().forceFocus();
			shell.close();
		}

	}

	public void setSelection(int value) {

		try {
			if (totalSize - 1 == value) {
				bar.setSelection(100);
				display.getActiveShell().getParent().forceFocus();
				shell.close();
			} else {
				shell.setFocus();
				// Float division keeps the fraction: value 1 of totalSize 3 gives 33.33, which
				// rounds to 33.
				int index =  Math.round(value / (float)totalSize * 100);
				label.setText(getProgressMessage() + " ( " + index + "% )");
				bar.setSelection(index);
			}
		} catch (Exception e) {
			shell.close();
		}
	}

	public void setTotalSize(int value) {

		if (value == 0) {
			shell.close();
		} else {
			totalSize = value;
		}

	}

	public void close(){
		if(shell != null && !shell.isDisposed()){shell.close();}
	}

	/**
	 * Reports true both before open, while shell is still null, and after the window has closed.
	 */
	public boolean isDisposed(){
		if(shell != null && !shell.isDisposed()){
			return false;
		}else{
			return true;
		}
	}

	public String getProgressMessage() {

		// Falls back to "In Processing..." when no message code was given or the loaded content is
		// empty.
		if (msgDomain != null && !"".equals(NullChecker.fixNullString(msgDomain.getMsgContent()))) {
			return msgDomain.getMsgContent();
		} else {
			return "In Processing...";
		}

	}

	public Shell getShell() {
		return shell;
	}

	public ProgressBar getProgressBar() {
		return bar;
	}

	public Label getLabel() {
		return label;
	}

}
