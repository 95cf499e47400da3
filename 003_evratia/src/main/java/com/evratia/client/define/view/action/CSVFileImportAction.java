/*
 * Asks for a CSV file to open and passes its full path to the table composite's ImportCSV. The
 * returned list is kept for getList. On IOException, an error is shown and bFlag becomes false so
 * the caller can tell the import failed.
 */
package com.evratia.client.define.view.action;

import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.message.Messages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * CSV Import Action
 */
public class CSVFileImportAction extends Action {
	private int style;
	private ProfileTableComposite table1;
	private String sheetName = "";
	/**
	 * Null until an import succeeds. A cancel or a failure leaves the earlier value.
	 */
	private ArrayList list;
	/**
	 * Starts true and is only ever set to false. Once an import fails, it stays false for later
	 * runs of the same instance.
	 */
	private boolean bFlag = true;
	
	public ArrayList getList() {
		return list;
	}
	
	public CSVFileImportAction(){
		
	}
	
	public CSVFileImportAction(int style, ProfileTableComposite table){
		this.style = style;
		table1 = table;
	}
	
	public boolean getBFlag() {
		return bFlag;
	}
	
	public void run(){
		FileDialog dlg = new FileDialog(table1.getShell(), style);
		String text = "";
		String[] FILTER_NAME = null;
		String[] EXTENSION = null;		
		
		// Only SWT.OPEN sets a title and the CSV filter. Other styles get an empty title and null
		// filters.
		switch(style){
			case SWT.OPEN:
				text = "Open CSV File";
				FILTER_NAME = new String[] {"CSV File (*.CSV)"};
				EXTENSION = new String[] {"*.CSV"};
				break;
		}
		
		dlg.setText(text);
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		
		dlg.open();
		
		// A cancelled dialog changes neither list nor bFlag.
		if(!dlg.getFileName().equals("")){
			try {
				list = table1.ImportCSV(dlg.getFilterPath() + File.separator + dlg.getFileName());
			}catch (IOException e) {
				MessageDialog.openError(table1.getShell(), "CSV Import", Messages.CSVFileImportAction_8);
				bFlag = false;
			}
		}
	}
}
