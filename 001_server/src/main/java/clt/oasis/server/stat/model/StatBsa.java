/*
 * Holds one row of figures keyed by operator and vvd: a bsa value, three quantities (qty, qty45,
 * qtyHc) and addSlot. Every value is a String that is stored and returned exactly as given, with
 * no parsing, checking or defaults, so callers convert text to numbers themselves.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatBsa extends BaseObject{
    private String operator;
    private String vvd;
    private String bsa;
    /**
     * The quantity fields stay null until set, because none of them has an initializer.
     */
    private String qty;
    private String qty45;
    private String qtyHc;
    private String addSlot;

    public void StatBsa(){
    }

    public String getOperator(){
        return operator;
    }

    public void setOperator(String operator) {
        this.operator=operator;
    }

    public String getVvd(){
        return vvd;
    }

    public void setVvd(String vvd){
        this.vvd=vvd;
    }

    public String getBsa(){
        return bsa;
    }

    public void setBsa(String bsa){
        this.bsa=bsa;
    }

    public String getQty(){
        return qty;
    }

    public void setQty(String qty){
        this.qty=qty;
    }

    public String getQty45(){
        return qty45;
    }

    public void setQty45(String qty45){
        this.qty45=qty45;
    }

    public String getQtyHc(){
        return qtyHc;
    }

    public void setQtyHc(String qtyHc){
        this.qtyHc=qtyHc;
    }

    public String getAddSlot(){
        return addSlot;
    }
    public void setAddSlot(String addSlot){
        this.addSlot=addSlot;
    }

}
