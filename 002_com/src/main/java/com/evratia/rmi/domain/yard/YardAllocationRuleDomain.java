package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Serializable holder for one allocation rule. The numeric fields are Short wrappers, so each one
 * is null until set. A caller that unboxes one into a short before it is set gets a
 * NullPointerException.
 */
public class YardAllocationRuleDomain implements Serializable {
    private String cypAruleClass;
    /**
     * Boxed like the penalty and timecut fields, so null can mark a missing quantity. Callers must
     * check for null before doing arithmetic with it.
     */
    private Short cypAruleMachineqty;
    private Short cypAruleGinDsPenalty;
    private Short cypAruleDsGotPenalty;
    private Short cypAruleDualPenalty;
    private Short cypAruleTimecut;

    /**
     * @return the cypAruleGinDsPenalty
     */
    public Short getCypAruleGinDsPenalty() {
        return cypAruleGinDsPenalty;
    }

    /**
     * @return the cypAruleDsGotPenalty
     */
    public Short getCypAruleDsGotPenalty() {
        return cypAruleDsGotPenalty;
    }

    /**
     * @param cypAruleGinDsPenalty the cypAruleGinDsPenalty to set
     */
    public void setCypAruleGinDsPenalty(Short cypAruleGinDsPenalty) {
        this.cypAruleGinDsPenalty = cypAruleGinDsPenalty;
    }

    /**
     * @param cypAruleDsGotPenalty the cypAruleDsGotPenalty to set
     */
    public void setCypAruleDsGotPenalty(Short cypAruleDsGotPenalty) {
        this.cypAruleDsGotPenalty = cypAruleDsGotPenalty;
    }

    /**
     * @return the cypAruleClass
     */
    public String getCypAruleClass() {
        return cypAruleClass;
    }

    /**
     * @param cypAruleClass the cypAruleClass to set
     */
    public void setCypAruleClass(String cypAruleClass) {
        this.cypAruleClass = cypAruleClass;
    }

    /**
     * @return the cypAruleMachineqty
     */
    public Short getCypAruleMachineqty() {
        return cypAruleMachineqty;
    }

    /**
     * @param cypAruleMachineqty the cypAruleMachineqty to set
     */
    public void setCypAruleMachineqty(Short cypAruleMachineqty) {
        this.cypAruleMachineqty = cypAruleMachineqty;
    }

    /**
     * @return the cypAruleDualPenalty
     */
    public Short getCypAruleDualPenalty() {
        return cypAruleDualPenalty;
    }

    /**
     * @param cypAruleDualPenalty the cypAruleDualPenalty to set
     */
    public void setCypAruleDualPenalty(Short cypAruleDualPenalty) {
        this.cypAruleDualPenalty = cypAruleDualPenalty;
    }

    /**
     * @return the cypAruleTimecut
     */
    public Short getCypAruleTimecut() {
        return cypAruleTimecut;
    }

    /**
     * @param cypAruleTimecut the cypAruleTimecut to set
     */
    public void setCypAruleTimecut(Short cypAruleTimecut) {
        this.cypAruleTimecut = cypAruleTimecut;
    }



}
