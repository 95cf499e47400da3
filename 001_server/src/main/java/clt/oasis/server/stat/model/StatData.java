/*
 * Holds one cell of a statistic addressed by a column item and a row item, with a separate key.
 * Its TEU, box, FEU, weight, average-weight and weight-per-TEU figures are all text. Each value is
 * null until set and is returned exactly as stored.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatData extends BaseObject{
    private String colItem;
    private String rowItem;
    /**
     * Counts and weights are kept as strings exactly as set. No field is parsed, totalled or
     * derived from another, so wgtAvg and wgtPerTeu hold only what the caller computed.
     */
    private String teu;
    private String box;
    private String feu;
    private String weight;
    private String wgtAvg;
    private String wgtPerTeu;
    /**
     * key is independent of colItem and rowItem; nothing here builds it from them.
     */
    private String key;

    public StatData() {
    }

    public String getColItem(){
        return colItem;
    }

    public void setColItem(String colItem){
        this.colItem=colItem;
    }

    public String getRowItem(){
        return rowItem;
    }

    public void setRowItem(String rowItem){
        this.rowItem=rowItem;
    }

    public String getTeu(){
        return teu;
    }

    public void setTeu(String teu){
        this.teu=teu;
    }

    public String getBox(){
        return box;
    }

    public void setBox(String box){
        this.box=box;
    }

    public String getFeu(){
        return feu;
    }

    public void setFeu(String feu){
        this.feu=feu;
    }

    public String getWeight(){
        return weight;
    }

    public void setWeight(String weight){
        this.weight=weight;
    }

    public String getKey(){
        return key;
    }

    public void setKey(String key){
        this.key=key;
    }

    public String getWgtAvg() {
        return wgtAvg;
    }

    public void setWgtAvg(String wgtAvg) {
        this.wgtAvg = wgtAvg;
    }

    public String getWgtPerTeu() {
        return wgtPerTeu;
    }

    public void setWgtPerTeu(String wgtPerTeu) {
        this.wgtPerTeu = wgtPerTeu;
    }
}
