/*
 * Extends the weight-group table with one size type, group, full/empty code and weight. Each of
 * these four is a plain get/set string, so a single object carries both one weight entry and the
 * inherited per-lane table.
 */
package clt.oasis.server.code.model;

public class WgtGroupPort extends WgtGroup {

    private String sztp;
    private String group;
    private String fe;
    private String weight;

    /**
     * Declared with a void return, this is an ordinary method that does nothing. Instances come
     * from the implicit no-argument constructor, which runs WgtGroup().
     */
    public void WgtGroupPort() {
    }

    public String getSztp() {
        return sztp;
    }

    public void setSztp(String sztp) {
        this.sztp = sztp;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getFe() {
        return fe;
    }

    public void setFe(String fe) {
        this.fe = fe;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
