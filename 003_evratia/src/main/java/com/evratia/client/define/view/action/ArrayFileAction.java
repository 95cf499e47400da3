/*
 * Opens a file dialog, then reads or writes a two-dimensional table through FileConverter. An
 * empty sheet name selects CSV; any other value selects Excel with that sheet name. SWT.OPEN
 * imports the chosen file into the list field, and any other style exports the values array. Read
 * and write failures are shown in an error dialog. Callers read the result through getList after
 * run returns.
 */
package com.evratia.client.define.view.action;

import com.evratia.client.define.util.FileConverter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * CSV/Excel import and export action
 */
public class ArrayFileAction extends Action {
	private int style;
	private String[][] values;
	private String sheetName = "";
	private Shell shell;
	/**
	 * Set only by a successful import. It stays null, or keeps the previous result, after a
	 * cancel, an export or a failed read.
	 */
	private ArrayList list;
	
	public ArrayList getList() {
		return list;
	}
	
	/**
	 * Leaves sheetName empty, so run would pick CSV mode. Shell and values stay null.
	 */
	public ArrayFileAction(){
		
	}
	public ArrayFileAction(Shell shell, int style, String[][] values, String sheetName){
		this.sheetName = sheetName;
		this.values = values;
		this.style = style;
		this.shell = shell;
	}
	
	public void run(){
		FileDialog dlg = new FileDialog(shell, style);
		String text = "";
		String[] FILTER_NAME = null;
		String[] EXTENSION = null;		
		
		if(sheetName.equals("")){
			text = "CSV File";
			FILTER_NAME = new String[] {"CSV File (*.CSV)"};
			EXTENSION = new String[] {"*.CSV"};
		}else{
			text = "Excel File";
			FILTER_NAME = new String[] {"Excel File (*.xls)"};
			EXTENSION = new String[] {"*.xls"};
		}
		
		// Adds the verb to the dialog title. Any other style leaves only "CSV File" or "Excel
		// File".
		switch(style){
			case SWT.OPEN:
				text = "Open "+text; break;
			case SWT.SAVE:
				text = "Save "+text; break;
		}
		
		dlg.setText(text);
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		
		dlg.open();
		
		// A cancelled dialog leaves the file name empty, so nothing is read or written.
		if(!dlg.getFileName().equals("")){
			if(sheetName.equals("")){
				if(style == SWT.OPEN){
					try {
						// Folder and file name are joined with the platform's separator.
						list = FileConverter.OpenCSVArray(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell);
					}catch (IOException e) {
						MessageDialog.openError(shell, "Import CSV", "Importing failed");	
					}
				}else {
					try {
						FileConverter.SaveCSVArray(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, values);
					}catch (IOException e) {
						MessageDialog.openError(shell, "Export CSV", "Exporting failed");	
					}
				}
			}else {
				if(style == SWT.OPEN){
					try {
						// The sheet name given at construction is passed to the Excel reader.
						list = FileConverter.OpenExcelArray(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, sheetName);
					}catch (BiffException e) {
						MessageDialog.openError(shell, "Import Excel", "Importing failed");	
					}catch (IOException e) {
						MessageDialog.openError(shell, "Import Excel", "Importing failed");	
					}
				}else {
					try {
						FileConverter.SaveExcelArray(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, values, sheetName);
					}catch (IOException e) {
						MessageDialog.openError(shell, "Export Excel", "Exporting failed");	
					}
				}
			}
		}
	}
}
