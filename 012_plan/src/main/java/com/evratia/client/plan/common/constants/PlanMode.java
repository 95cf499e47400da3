package com.evratia.client.plan.common.constants;

/**
 * Modes run 0 to 8 with no gaps; a new mode needs an unused value such as 9 to avoid colliding
 * with an existing one.
 */
public interface PlanMode {

  public final static int MODE_PLAN = 0;        //plan

  public final static int MODE_SHIFT = 1;       //shift

  public final static int MODE_COD = 2;         //cod

  public final static int MODE_EMPTY_COD = 3;   //empty cod

  public final static int MODE_MOVE = 4;        //move

  public final static int MODE_INQUIRY = 5;     //inquiry
  
  public final static int MODE_CLL = 6;         //cll

  public final static int MODE_CBF_PLAN = 7;    //cbf plan
  
  public final static int MODE_CBF_COPY = 8;    //cbf copy

}
