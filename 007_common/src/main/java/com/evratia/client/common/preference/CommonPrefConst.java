/*
 * Holds preference key constants, currently the key for the plan cell font size.
 */
package com.evratia.client.common.preference;

public class CommonPrefConst {
  /**Navi Plan 셀의 폰트 크기 설정 정보*/
  public static final String PLAN_FONT_CELL = "plan.font.cell";
  
}
