/*
 * Holds one converted file's name, source path, target path and success flag. ConvertResultDialog
 * reads the name, path and flag to build one grid row.
 */
package com.evratia.client.define.convert;

import java.io.Serializable;

public class ConvertResultListDomain implements Serializable {

    private String sFileName = null;
    private String sFilePath = null;
    private String sTargetPath = null;
    /**
     * Defaults to false, so an entry whose setSuccess is never called appears under Failure.
     */
    private boolean isSuccess;

    public String getsFileName() {
        return sFileName;
    }

    public void setsFileName(String sFileName) {
        this.sFileName = sFileName;
    }

    public String getsFilePath() {
        return sFilePath;
    }

    public void setsFilePath(String sFilePath) {
        this.sFilePath = sFilePath;
    }

    public String getsTargetPath() {
        return sTargetPath;
    }

    public void setsTargetPath(String sTargetPath) {
        this.sTargetPath = sTargetPath;
    }

    public boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
