package com.evratia.client.imdg.constants;

import com.evratia.client.common.constants.IMDG;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.Activator;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.util.CommonConfig;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.math.NumberUtils;

public class ImdgContent {

  /**
   * These are CLASS_RULES row indices kept as strings, because the version preference is read as a
   * string and parsed to an int.
   */
  public static String IMDG_3612 = "0";
  public static String IMDG_3714 = "1";
  public static String IMDG_3816 = "2";
  public static String IMDG_3918 = "3";
  public static String IMDG_4020 = "4";
  public static String IMDG_4122 = "5";

  /**
   * Every rule must have at least 20 characters, read by position. '*' and 'X' are non-digits:
   * setSegregation turns 'X' into '0', and addSubriskRule lets any digit replace them.
   */
  private static String CLASS_11_RULE = "******4224444442424X";
  private static String CLASS_12_RULE = "******4224444442424X";
  private static String CLASS_15_RULE = "******4224444442424X";

  private static String CLASS_13_RULE = "******4224334442422X";
  private static String CLASS_16_RULE = "******4224334442422X";

  private static String CLASS_14_RULE = "******211222222X422X";

  /**
   * Only row 0 uses the _3612 variants; rows 1 to 5 are identical.
   */
  private static String CLASS_21_3612 = "444442XXX212X22X421X";
  private static String CLASS_21_3714 = "444442XXX212222X421X";


  private static String CLASS_22_RULE = "222221XXX1X1XX1X21XX";
  private static String CLASS_23_RULE = "222221XXX2X2XX2X21XX";

  private static String CLASS_3_3612 = "444442212XX2122X32XX";
  private static String CLASS_3_3714 = "444442212XX2222X32XX";

  private static String CLASS_41_RULE = "4443321XXXX1X12X321X";

  private static String CLASS_42_RULE = "44433221221X1221321X";

  private static String CLASS_43_3612 = "444442XXX1X1X22X221X";
  private static String CLASS_43_3714 = "4444422XX2X1X22X221X";

  private static String CLASS_51_RULE = "4444422XX2122X21312X";

  private static String CLASS_52_RULE = "44444221222222X1322X";

  private static String CLASS_61_RULE = "22222XXXXXX1X11X1XXX";

  private static String CLASS_62_RULE = "4444444223332331X33X";

  private static String CLASS_7_RULE = "222222211222212X3X2X";

  private static String CLASS_8_RULE = "4442221XXX11122X32XX";

  private static String CLASS_9_RULE = "XXXXXXXXXXXXXXXXXXXX";

  public static final String SUB_RISK_NONE = "N";

  /**
   * Chosen once at class load from CommonConfig.dataSourceType; later changes to that setting are
   * not picked up.
   */
  private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);
  /**
   * 고위험물 그룹 list<br>
   */
  private static ArrayList<SystemClassCodeListDomain> segregationGroupList;
  // 행: IMDG 코드 버전 (IMDG_3612 ~ IMDG_4122), 열: DG class index - 1
  private static String CLASS_RULES[][] = {
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3612, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3612, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3612, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE},
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3714, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3714, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3714, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE},
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3714, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3714, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3714, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE},
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3714, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3714, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3714, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE},
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3714, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3714, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3714, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE},
          {CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE, CLASS_21_3714, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_3714, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_3714, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE, CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE}
  };

  /**<pre>
   * CLASS_RULES 배열에서 가져온 정보를 20개의 문자로 나눈다.
   * X 또는 x는 '0'으로 치환한다.
   * </pre>
   *
   * @param segregation CLASS_RULES 배열에서 가져온 각 class별로 되어있는 문자열
   * @return char[] 20개로 나눠진 문자열 배열
   */
  private static char[] setSegregation(String segregation) {
    // A rule shorter than 20 characters throws StringIndexOutOfBoundsException; extra characters
    // are ignored.
    char[] segregationTable = new char[20];

    for(int i = 0; i < 20; i++) {
      char temp = segregation.charAt(i);

      if(temp == 'X' || temp == 'x') {
        temp = '0';
      }

      segregationTable[i] = temp;
    }

    return segregationTable;
  }

  /**<pre>
   * subrisk를 고려하지 않은(1개 Class에 대한) segregation TABLE을 리턴한다.
   * </pre>
   *
   * @param imdg IMDG
   * @return char[] 해당 변수의 segregation
   */
  public static char[] getExceptSubriskSegregation(ImdgItem imdg) {
    // An index of 0 or below has no CLASS_RULES column, so the item's own table is used instead.
    int index = IMDG.getDgClassIndex(imdg.getClassNo());

    if(index > 0) {
      // The version must be 0 to 5, or the row lookup throws ArrayIndexOutOfBoundsException.
      int version = NullChecker.fixNullStringToZeroInt(Activator.getDefault().getPreferences().getString("imdg.code.version"));
      return setSegregation(ImdgContent.CLASS_RULES[version][index - 1]);
    } else {
      return imdg.getSegregationTable();
    }
  }

  /**
   * True when version, read by NullChecker.fixNullStringToZeroInt (null, empty or non-numeric
   * text gives 0), is at least IMDG_3714.
   */
  public static boolean isAtLeast3714(String version) {
    return NullChecker.fixNullStringToZeroInt(version) >= Integer.valueOf(IMDG_3714);
  }

  /**<pre>
   * IMDG 코드 버전이 3714 이상이면 NOS 가 있고
   * SegregationGroup 정보가 없을 때 고위험물이다.
   * (3714 미만은 시스템 고위험물 코드와 대조)
   * </pre>
   *
   * @param imdg IMDG
   * @return boolean 고위험물 여부
   */
  public static boolean isSegregationGroup(ImdgItem imdg) {
    // Versions 1 (IMDG_3714) to 5 use the NOS rule; only version 0 checks the system code list.
    if( //현재 적용버전이 3714 이상이면
      isAtLeast3714(Activator.getDefault().getPreferences().getString("imdg.code.version"))
        ) {
      if( //NOS가 있고 segregationGroup이 없으면 고위험물이다.
        !NullChecker.isNullOrEmpty(imdg.getNos()) && NullChecker.isNullOrEmpty(imdg.getSegregationGroup())
        ) {
        return true;
      }
      return false;
    } else {
      //시스템에서 설정한 고위험물 List와 UNNO 대조함
      for( SystemClassCodeListDomain domain: getSegregationGroupList() ) {
        if(domain.getClssCd().equals(imdg.getUnno())) {
          return true;
        }
      }
    }
    return false;
  }

  /**<pre>
   * UNNO로 IMDG 정보를 조회하여 고위험물 여부를 리턴한다.
   * 조회된 IMDG 정보가 없으면 false를 리턴한다.
   * </pre>
   *
   * @param unno String
   * @return boolean 고위험물 여부
   */
  public static boolean isSegregationGroup(String unno) {
    // Only the UNNO is used for the lookup; a missing item counts as not high-risk.
    ImdgItem imdgItem = imdgSet.getImdgCode(unno, "", "", "");
    if(imdgItem != null) {
      return isSegregationGroup(imdgItem);
    }
    return false;
  }

  /**
   * 고위험물 그룹 list<br>
   * 최초 호출 시 clssTpCd D-001 코드 목록을 조회한다.
   */
  private static ArrayList<SystemClassCodeListDomain> getSegregationGroupList() {
    // The list is loaded on the first call and cached. A null result is queried again on the next
    // call.
    if(segregationGroupList == null) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("clssTpCd", "D-001");
      segregationGroupList = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
    }
    return segregationGroupList;
  }

  /**
   * @param segregationGroupList the segregationGroupList to set
   */
  public static void setSegregationGroupList(ArrayList<SystemClassCodeListDomain> segregationGroupList) {
    // Replaces the cache; passing null forces a reload on the next getSegregationGroupList call.
    ImdgContent.segregationGroupList = segregationGroupList;
  }

  /**<pre>
   * Class와 이 IMDG의 SUB RISK를 고려한 Segregation Table을 리턴한다.
   * </pre>
   *
   * @param imdgItem ImdgItem
   * @return String imdg_item의 segregation_string을 만들어 리턴
   */
  public static String getSegregationTable(ImdgItem imdgItem) {
    // Unlike getExceptSubriskSegregation, this returns the raw rule, with 'X' and '*' left in
    // place.
    int version = NullChecker.fixNullStringToZeroInt(Activator.getDefault().getPreferences().getString("imdg.code.version"));
    int index = IMDG.getDgClassIndex(imdgItem.getClassNo());
    String classRule = "";

    if(index > 0) {
      classRule = ImdgContent.CLASS_RULES[version][index - 1];
    }

    // Sub-risks are merged by taking the per-position maximum, so applying subrisk 1 before
    // subrisk 2 gives the same result as the reverse order.
    if(NullChecker.isNullOrEmpty(imdgItem.getSubRisk1()) == false) {
      classRule = addSubriskRule(classRule, version, imdgItem.getSubRisk1());
    }

    if(NullChecker.isNullOrEmpty(imdgItem.getSubRisk2()) == false) {
      classRule = addSubriskRule(classRule, version, imdgItem.getSubRisk2());
    }

    return classRule;
  }

  /**<pre>
   * Segregation Table에 Subrisk Rule을 적용한다.
   * RULE을 가져와 원래 RULE과 비교해서 높은 숫자로 수정한다.
   * </pre>
   *
   * @param classRule String
   * @param version int
   * @param subrisk String
   * @return String classRule
   */
  private static String addSubriskRule(String classRule, int version, String subrisk) {
    // With no class index, subClass stays empty and classRule comes back unchanged.
    int index = IMDG.getDgClassIndex(subrisk);
    String subClass = "";

    if(index > 0) {
      subClass = CLASS_RULES[version][index - 1];
    }

    // For example, a CLASS_11 base with a CLASS_41 sub-risk gives position 0: '*' vs '4' -> '4',
    // and position 6: '4' vs '1' -> keeps '4'.
    for(int i = 0; i < subClass.length(); i++) {
      String subValue = subClass.substring(i, i + 1);

      // A non-digit in the sub-risk rule never overrides the base.
      if(NumberUtils.isDigits(subValue)) {
        String clsValue = classRule.substring(i, i + 1);

        if(NumberUtils.isDigits(clsValue) == false || (NumberUtils.toInt(subValue) > NumberUtils.toInt(clsValue))) {
          // All three branches replace only character i. Each rebuild trims classRule to the
          // subClass length.
          if(i == 0) {
            classRule = subValue + classRule.substring(1, subClass.length());
          } else if(i == subClass.length() - 1) {
            classRule = classRule.substring(0, subClass.length() - 1) + subValue;
          } else {
            classRule = classRule.substring(0, i) + subValue + classRule.substring(i + 1, subClass.length());
          }
        }
      }
    }
    return classRule;
  }
}
