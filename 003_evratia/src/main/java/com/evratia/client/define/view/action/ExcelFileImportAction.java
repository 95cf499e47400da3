/*
 * Asks for an .xls file to open and calls the table composite's ImportExcel with that path and the
 * sheet name given at construction. The returned list is kept for getList. If either BiffException
 * or IOException is thrown, the same error is shown and bFlag is cleared so the caller can detect
 * the failure.
 */
package com.evratia.client.define.view.action;

import com.evratia.client.define.common.ui.ProfileTableComposite;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Excel Import Action
 */
public class ExcelFileImportAction extends Action {
	private int style;
	private ProfileTableComposite table1;
	private String sheetName = "";
	/**
	 * Holds the last successful import. It stays null when no import has succeeded.
	 */
	private ArrayList list;
	/**
	 * Begins true and is never set back. The first failed import leaves it false for the rest of
	 * this object's life.
	 */
	private boolean bFlag = true;
	
	public ArrayList getList() {
		return list;
	}
	
	public ExcelFileImportAction(){
		
	}
	
	public ExcelFileImportAction(int style, ProfileTableComposite table, String sheetName){
		this.style = style;
		table1 = table;
		this.sheetName = sheetName;
	}
	
	public boolean getBFlag() {
		return bFlag;
	}
	
	public void run(){
		FileDialog dlg = new FileDialog(table1.getShell(), style);
		String text = "";
		String[] FILTER_NAME = null;
		String[] EXTENSION = null;		
		
		// Only SWT.OPEN gets a title and the .xls filter. Other styles leave both unset.
		switch(style){
			case SWT.OPEN:
				text = "Open Excel File";
				FILTER_NAME = new String[] {"Excel File (*.xls)"};
				EXTENSION = new String[] {"*.xls"};
				break;
		}
		
		dlg.setText(text);
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		
		dlg.open();
		
		// A cancelled dialog returns an empty name, so list and bFlag keep their values.
		if(!dlg.getFileName().equals("")){
			try {
				list = table1.ImportExcel(dlg.getFilterPath() + File.separator + dlg.getFileName(), sheetName);
			} catch (BiffException e) {
				MessageDialog.openError(table1.getShell(), "Excel Import", "Importing failed.");
				bFlag = false;
			} catch (IOException e) {
				MessageDialog.openError(table1.getShell(), "Excel Import", "Importing failed.");
				bFlag = false;
			}
		}
	}
}
