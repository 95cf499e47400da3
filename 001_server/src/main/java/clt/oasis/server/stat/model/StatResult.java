/*
 * Keeps string values in a two-level Hashtable, indexed first by row code and then by column code.
 * A row's inner table is created on its first write. Lookups return an empty string for a null
 * code or a missing row or cell.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Hashtable;

public class StatResult extends BaseObject{

    private Hashtable result = new Hashtable();

    public StatResult() {

    }

    /**
     * Hashtable rejects null keys and values, so a null rowCode, colCode or value throws
     * NullPointerException. Writing the same cell again replaces the earlier value.
     */
    public void setResult(String rowCode, String colCode, String value) {
        Hashtable rowCodeHt= (Hashtable)result.get(rowCode);
        if (rowCodeHt == null) {
            Hashtable colCodeHt = new Hashtable();
            colCodeHt.put(colCode, value);
            result.put(rowCode, colCodeHt);
        }
        else {
            rowCodeHt.put(colCode,value);
        }
    }

    public String getResult(String rowCode, String colCode) {
        if (rowCode==null || colCode==null) return "";
        else {
            Hashtable rowCodeHt= (Hashtable)result.get(rowCode);
            if (rowCodeHt==null) return "";
            else {
                String str=(String)rowCodeHt.get(colCode);
                if (str==null) return "";
                else return str;
            }
        }
    }

    /**
     * Returns the live outer table, so changes made through it alter this object.
     */
    public Hashtable getResult() {
        return result;
    }
}
