package com.evratia.client.plan.common.constants;

/*
----------------------------------?? FILE NAMING ?? ----------------------------------   
1. Common ??       : prefix not use
2. Cellmapping Const    : prefix OM_ (ex. OM_TEST)
3. Snpupdate Const      : prefix SU_ (ex. SU_TEST)
4. Common To Cellmapping,Snpupdate Const      : prefix CS_ (ex. CS_TEST)
5. Only Client Const    : prefix POSC_ (ex. POSC_TEST)
6. Only Server Const    : prefix POSS_ (ex. POSS_TEST)
7. Common To Client,Server : prefix CS_ (ex. CS_TEST)
-----------------------------------------------------------------------------------
*/

public class ImdgConst {

  //imdg type 
  public final static String TYPE_CLASS           = "C";    //class
  /**
   * Codes are unique only within their group: "U" is also AREA_UNDER_DECK and CARGO_SOLUTION, so
   * compare against the right group.
   */
  public final static String TYPE_UNNO            = "U";    //un-no

  public final static String TYPE_PERMISSION      = "P";    //permission

  public final static String NONE                 = "N";    //none

  //FP
  public final static String FP_BELOW_23          = "A";   //below 23
  /**
   * A, B and C follow the bands in the comments: below 23, 23 to 61, above 61.
   */
  public final static String FP_BETWEEN_23_61     = "B";   //23-61
  public final static String FP_UP_61             = "C";   //up-61

  //AREA (On Deck, Under Deck)
  public final static String AREA_WHOLE           = "W";   //whole of ship(area a+b)
  /**
   * W stands for the union of U and O, so a check for the whole ship must accept both.
   */
  public final static String AREA_UNDER_DECK      = "U";   //under deck persons(area a)
  public final static String AREA_ON_DECK         = "O";   //on deck persons(area b)

  //CARGO
  public final static String CARGO_LIQUID         = "L";   //liquid
  public final static String CARGO_SOLID          = "S";   //solid
  public final static String CARGO_SOLUTION       = "U";   //solution
  public final static String CARGO_GAS            = "G";   //gas

  //CNTR
  public final static String CNTR_CLOSE           = "T";   //close
  /**
   * "O" is also AREA_ON_DECK; only the field being compared tells them apart.
   */
  public final static String CNTR_OPEN            = "O";   //open

}
