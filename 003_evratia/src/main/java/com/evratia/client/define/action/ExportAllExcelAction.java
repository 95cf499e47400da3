/*
 * Menu action that runs an ExcelSaveAll export with isExcel set to true, the Excel variant.
 */
package com.evratia.client.define.action;

import org.eclipse.jface.action.Action;

public class ExportAllExcelAction extends Action {

    public ExportAllExcelAction() {
    }

    @Override
    public void run() {
        super.run();

        // 將所有檔案取出進行轉換
        ExcelSaveAll exa = new ExcelSaveAll();
        exa.isExcel = true;
        exa.run();

    }
}
