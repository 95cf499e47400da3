/*
 * setTeam links the player to its group; the weights have getters only and read 0.0 until their
 * private fields are set directly.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One player of a StatOptGroup: its weights in columns 1 to 4, which StatOptGroup.led compares.
 */
public class StatOpt extends BaseObject {

    private StatOptGroup team;
    private float w1, w2, w3, w4;

    public void setTeam(final StatOptGroup team) {
        this.team = team;
    }

    public float getW1() { return w1;}
    public float getW2() { return w2;}
    public float getW3() { return w3;}
    public float getW4() { return w4;}
}
