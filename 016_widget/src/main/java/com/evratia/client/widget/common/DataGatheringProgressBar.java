/*
 * Shows a modal 400x300 waiting window with a message label above a progress bar, and closes it by
 * itself once the last item is reported. A caller calls open, then setTotalSize with the item
 * count, then setSelection with each zero-based item index. The label text comes from
 * getProgressMessage, which uses a message loaded through ConfigurationFileHandler by code, or a
 * fixed fallback. Any exception while building or updating the window closes the shell.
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

public class DataGatheringProgressBar {

	private Shell shell = null;
	private ProgressBar bar = null;
	private Display display = null;

	/**
	 * Item count set by setTotalSize; it stays 0 until then, so it must be set before setSelection
	 * is called.
	 */
	private int totalSize;
	private Label label = null;
	private MessageDomain msgDomain = null;

	public DataGatheringProgressBar(Display display) {
		this.display = display;
	}

	public DataGatheringProgressBar(Display display, String msgCode) {
		this.display = display;
		msgDomain = new MessageDomain();
		msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
	}

	public DataGatheringProgressBar(Display display, String msgCode, String[] chgTarget, String[] chgValue) {
		this.display = display;
		msgDomain = new MessageDomain();
		msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		// The looked-up content is replaced by the result of getChgMsgContent, built from
		// chgTarget and chgValue.
		msgDomain.setMsgContent(msgDomain.getChgMsgContent(chgTarget, chgValue));
	}

	public void open() {
		try {
			shell = new Shell(display, SWT.APPLICATION_MODAL);
			shell.setSize(400, 300);
			shell.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/general/waiting.png"));

			Toolkit tk = Toolkit.getDefaultToolkit();
			Dimension di = tk.getScreenSize();

			// Centers the window horizontally and puts its top at a third of the screen height; on
			// a 1920x1080 screen this gives (760, 360).
			shell.setLocation((int) (di.getWidth() - 400) / 2, (int) (di.getHeight()) / 3);

			bar = new ProgressBar(shell, SWT.SMOOTH);
			bar.setBounds(10, 270, 380, 20);
			bar.setSelection(1);

			label = new Label(shell, SWT.NONE);
			label.setBackground(null);

			FontData fd = new FontData("Arial", 8, SWT.NORMAL);
			Font font = new Font(null, fd);
			label.setFont(font);

			label.setText(getProgressMessage());
			label.setBounds(10, 250, 380, 15);
			shell.open();
		} catch (Exception e) {
			display.getActiveShell().getParent().forceFocus();
			shell.close();
		}

	}

	public void setSelection(int value) {

		try {
			// The index totalSize - 1 is the last item, so it fills the bar and closes the window;
			// for totalSize 10 that is value 9.
			if (totalSize - 1 == value) {
				bar.setSelection(100);
				display.getActiveShell().getParent().forceFocus();
				shell.close();
			} else {
				shell.setFocus();
				// Percent of items done: with totalSize 10 and value 4, 4 / 10.0 * 100 rounds to
				// 40, shown as "( 40% )".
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

	public boolean isDisposed(){
		if(shell != null && !shell.isDisposed()){
			return false;
		}else{
			return true;
		}
	}

	public String getProgressMessage() {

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
