/*
 * Menu action that runs an ExcelSaveAll export with isExcel set to false, the CSV variant.
 */
package com.evratia.client.define.action;

import org.eclipse.jface.action.Action;

public class ExportAllCSVAction extends Action {

    public ExportAllCSVAction() {
    }

    @Override
    public void run() {
        super.run();

        // 將所有檔案取出進行轉換
        ExcelSaveAll exa = new ExcelSaveAll();
        exa.isExcel = false;
        exa.run();
    }
}
