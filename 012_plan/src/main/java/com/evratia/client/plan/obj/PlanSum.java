/*
 * Holds nine shared move totals, one each for load, discharge and shift at the F, A and C
 * positions, which OasisBay adds to. initialize sets all nine to zero and also runs once when the
 * class loads.
 */
package com.evratia.client.plan.obj;

public class PlanSum {
    static {
        PlanSum.initialize();
    }

    public static void initialize() {
        BAY_LOAD_F = 0;
        BAY_LOAD_A = 0;
        BAY_LOAD_C = 0;

        BAY_DIS_F = 0;
        BAY_DIS_A = 0;
        BAY_DIS_C = 0;

        BAY_SHIFT_F = 0;
        BAY_SHIFT_A = 0;
        BAY_SHIFT_C = 0;
    }

    public static int BAY_LOAD_F;
    public static int BAY_LOAD_A;
    public static int BAY_LOAD_C;

    public static int BAY_DIS_F;
    public static int BAY_DIS_A;
    public static int BAY_DIS_C;

    public static int BAY_SHIFT_F;
    public static int BAY_SHIFT_A;
    public static int BAY_SHIFT_C;


}
