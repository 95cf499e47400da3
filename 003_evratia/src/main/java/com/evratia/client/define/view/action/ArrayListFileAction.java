/*
 * Imports or exports a list of records through FileConverter, using a file dialog to choose the
 * path. The title doubles as the sheet name: an empty title means CSV, otherwise Excel with that
 * sheet. SWT.OPEN imports into the list field, and any other style saves inputList. Both
 * directions pass inputList to FileConverter, and errors are shown as dialogs.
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
public class ArrayListFileAction extends Action {
	private int style;
	private String sheetName = "";
	private ArrayList list;
	/**
	 * The empty default is replaced by whatever list the constructor receives.
	 */
	private ArrayList inputList = new ArrayList(0);
	private Shell shell;
	
	/**
	 * The title passed here decides CSV versus Excel in run.
	 */
	public ArrayListFileAction(Shell shell, ArrayList list, String title, int style){
		this.shell = shell;
		inputList = list;
		sheetName = title;
		this.style = style;
	}
	
	public ArrayList getList() {
		return list;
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
		
		// Only SWT.OPEN and SWT.SAVE add a verb to the dialog title.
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
		
		// Cancelling the dialog leaves an empty file name and skips both import and export.
		if(!dlg.getFileName().equals("")){
			if(sheetName.equals("")){
				if(style == SWT.OPEN){
					try {
						// The inner try catches the BiffException that OpenCSVMap declares, and
						// the outer try catches IOException. Both show the same message.
						try {
							list = FileConverter.OpenCSVMap(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, inputList);
						} catch (BiffException e) {
							MessageDialog.openError(shell, "Import CSV", "Importing failed");
						}
					}catch (IOException e) {
						MessageDialog.openError(shell, "Import CSV", "Importing failed");	
					}
				}else {
					try {
						FileConverter.SaveCSVMap(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, inputList);
					}catch (IOException e) {
						MessageDialog.openError(shell, "Export CSV", "Exporting failed");	
					}
				}
			}else {
				if(style == SWT.OPEN){
					try {
						// inputList is passed along on import as well as on export.
						list = FileConverter.OpenExcelMap(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, inputList, sheetName);
					}catch (BiffException e) {
						MessageDialog.openError(shell, "Import Excel", "Importing failed");	
					}catch (IOException e) {
						MessageDialog.openError(shell, "Import Excel", "Importing failed");	
					}
				}else {
					try {
						FileConverter.SaveExcelMap(dlg.getFilterPath() + File.separator + dlg.getFileName(), shell, inputList, sheetName);
					}catch (IOException e) {
						MessageDialog.openError(shell, "Export Excel", "Exporting failed");	
					}
				}
			}
		}
	}
}
