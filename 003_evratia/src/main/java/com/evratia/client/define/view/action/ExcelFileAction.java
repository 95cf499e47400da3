/*
 * Asks for an .xls file to save to and calls the table composite's convertExcel with that path and
 * the stored sheet name. An IOException is reported in an error dialog instead of propagating.
 */
package com.evratia.client.define.view.action;

import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.message.Messages;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Excel Export Action
 */
public class ExcelFileAction extends Action {
	private int style;
	private ProfileTableComposite table1;
	/**
	 * Passed unchanged to convertExcel as the name of the sheet to write.
	 */
	private String sheetName = "";
	
	public ExcelFileAction(int style, ProfileTableComposite table, String sheetName){
		this.style = style;
		table1 = table; 
		this.sheetName = sheetName;
	}
	
	public void run(){
		FileDialog dlg = new FileDialog(table1.getShell(), style);
		String text = "";
		String[] FILTER_NAME = null;
		String[] EXTENSION = null;		
		
		// Only SWT.SAVE configures the title and the .xls filter. Any other style leaves them
		// empty or null.
		switch(style){			
			case SWT.SAVE:
				text = "Save XLS File";
				FILTER_NAME = new String[] {"Excel File (*.xls)"};
				EXTENSION = new String[] {"*.xls"};
				break;
		}
		
		dlg.setText(text);
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		
		dlg.open();
		
		// Nothing is written when the dialog is cancelled and returns an empty file name.
		if(!dlg.getFileName().equals("")){
			try {
				// Folder and file name are joined with the platform's separator.
				table1.convertExcel(dlg.getFilterPath() + File.separator + dlg.getFileName(), sheetName);
			}catch (IOException e) {
				MessageDialog.openError(table1.getShell(), "Excel Export", Messages.ExcelFileAction_8);	
			}
		}
	}
}
