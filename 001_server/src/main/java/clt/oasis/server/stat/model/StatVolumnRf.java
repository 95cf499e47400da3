/*
 * Extends StatVolume with int slot counts and float weights for two more sizes, R20 and R40. These
 * extra fields are not folded into the inherited slotTotal or wgtTotal, which hold only what the
 * caller sets.
 */
package clt.oasis.server.stat.model;

public class StatVolumnRf extends StatVolume {

    private int slotR20;
    private int slotR40;
    private float wgtR20;
    private float wgtR40;

    public StatVolumnRf() {
    }

    public int getSlotR20() {
            return slotR20;
    }

    public void setSlotR20(int r) {
            slotR20=r;
    }

    public int getSlotR40() {
            return slotR40;
    }

    public void setSlotR40(int r) {
            slotR40=r;
    }

    public float getWgtR20() {
            return wgtR20;
    }

    public void setWgtR20(float w) {
            wgtR20=w;
    }

    public float getWgtR40() {
            return wgtR40;
    }

    public void setWgtR40(float w) {
            wgtR40=w;
    }

}
