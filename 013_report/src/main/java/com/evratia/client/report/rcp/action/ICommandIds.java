package com.evratia.client.report.rcp.action;

/**
 *  RCP에서 os input key event 발생시 event Command 명을 호출하기 위한 Report Command 명 선언 
 **/
public interface ICommandIds {

    /**
     * These are used as action definition ids, so they must match declared command ids.
     */
    public static final String CMD_OPEN_VIEW = "planning.file.action.OpenView";
    public static final String CMD_OPEN_EDITOR = "planning.file.action.OpenEditor";


}
