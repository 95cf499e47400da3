package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardRouteYtDistanceDao;
import com.evratia.rmi.domain.yard.AlgorRouteMoveDistanceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.util.CommonUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 야드에서 구역별 거리 정보를 계산하는 Logic Imple 클래스(YT Move Distance)
 * 
 * @see YardRouteYtDistanceService
 */
public class YardRouteYtDistanceImpl implements YardRouteYtDistanceService {
  /**
   * Injected through the setter; every lookup below goes through it, so it must be set before
   * getRoutePathDistance is called.
   */
  private YardRouteYtDistanceDao yardRouteYtDistanceDao;
  
  public void setYardRouteYtDistanceDao(YardRouteYtDistanceDao yardRouteYtDistanceDao) {
    this.yardRouteYtDistanceDao = yardRouteYtDistanceDao;
  }

  /**
   * 출발지와 목적지(Draft or Real)에 대한 거리 계산
   * return : totalTravelTime(총거리시간,Move시간),totalTravelDistance(총거리(M)),travelpath(이동경로)
   */
  public HashMap<String, String> getRoutePathDistance(String fromLocation, String toLocation) throws Exception {
    // The terminal code is fixed here, so the distance config is always read for this one
    // terminal.
    String terminalCode = "TML_CY";             // 터미널코드(1-Terminal)
    // ********************************************************************************
    // 파라메타 체크 및 계산을 위한 변수 초기화
    // ********************************************************************************
    String fromBlock = "", fromBay = "";        // 출발지 Block, Bay(Draft형태)
    String toBlock = "", toBay = "";            // 목적지 Block, Bay(Draft형태)
    int fromBayInt = 0, toBayInt = 0;           // 출발지, 목적지 Bay = TYPE-2(Real형태(Bay의 2단위를 기반으로 계산))
    double ytMoveMeter = 0;                     // YT Move속도
    double bayMeter = 0;                        // BayMeter
    
    String fromNode = "", toNode = "";          // Block별 Node
    String fromVirtual = "", toVirtual = "";    // Block별 Virtual Node
    String travelTime = "", travelPath = ""; // 이동 소요 시간, 이동 경로
    String travelDistance = "";    // 이동 거리
    String fromBayDistance = "";    // 출발지 Block의 Bay 거리
    int fromNodeBayInt = 0;             // 출발지, 목적지 Route 경로에서의 Bay 수
    int totalTravelTime = 0;        // 총 소요시간(경로된 시간)
    double totalTravelDistance = 0.0;     // 총 소요거리(경로된 거리)(m)
    
    // *****************************************************************************************
    // 1. 파라메타(FROM_LOCATION/TO_LOCATION) 재설정
    //    처리를 위한 재설정 -> From/To(Block, Bay, Bay(TYPE-2))
    // *****************************************************************************************
    // 1.1 From Location에서 Block, Bay 분리("Block-Bay" 형태 또는 Block 2자리 + Bay 2자리 형태)
    // 1.2 To   Location에서 Block, Bay 분리("Block-Bay" 형태 또는 Block 2자리 + Bay 2자리 형태)
    if (StringHandler.getDelimCount(fromLocation, "-") > 0) {
      fromBlock = StringHandler.getPieceStr(fromLocation, "-", 0);
      fromBay = StringHandler.getPieceStr(fromLocation, "-", 1);
      // Bay numbers are halved and rounded half up to get the Type-2 bay, e.g. "07" gives 3.5 -> 4
      // and "06" gives 3; a non-numeric bay throws NumberFormatException.
      fromBayInt = (int)Math.round(Integer.parseInt(fromBay) / 2.0);                    // 출발지 Bay Real Number 기반 Type-2변환
    } else {
      fromLocation = NullChecker.fixNullString(fromLocation);
      // Only the first four characters are used, two for block and two for bay, e.g. "A105" gives
      // block "A1" and bay 3; anything after them is ignored.
      if (fromLocation.length() > 3) {
        fromBlock = fromLocation.substring(0,2);
        fromBay = fromLocation.substring(2,4);
        fromBayInt = (int)Math.round(Integer.parseInt(fromBay) / 2.0);                    // 출발지 Bay Real Number 기반 Type-2변환
      } else {
        // Block-only input leaves the Type-2 bay at 0, so the bay arithmetic below treats it as
        // bay 0.
        fromBlock = fromLocation;
        fromBay = "";
      }
    }
    
    if (StringHandler.getDelimCount(toLocation, "-") > 0) {
      toBlock = StringHandler.getPieceStr(toLocation, "-", 0);
      toBay = StringHandler.getPieceStr(toLocation, "-", 1);
      toBayInt = (int)Math.round(Integer.parseInt(toBay) / 2.0);                    // 목적지 Bay Real Number 기반 Type-2변환
    } else {
      toLocation = NullChecker.fixNullString(toLocation);
      if (toLocation.length() > 3) {
        toBlock = toLocation.substring(0,2);
        toBay = toLocation.substring(2,4);
        toBayInt = (int)Math.round(Integer.parseInt(toBay) / 2.0);                    // 목적지 Bay Real Number 기반 Type-2변환
      } else {
        toBlock = NullChecker.fixNullString(toLocation);
        toBay = "";
      }
    }

    // *****************************************************************************************
    // 2. 속도 및 Bay Meter Setting(자원내 구역간 이동을 하기 위한 Parameter처리)
    // *****************************************************************************************
    // YT 이동속도 및 Bay METER setting    
    HashMap<String, Double> rMap = getDistanceConfig(terminalCode);
    // Both keys are always put by getDistanceConfig, so unboxing here never meets a missing value.
    ytMoveMeter = rMap.get("ytMoveMeter");
    bayMeter = rMap.get("bayMeter");

    // *********************************************************************************************
    // 3. 최종 이동경로 기준 시간 및 거리계산 조건
    //    3.1 Block이 동일하고 ToBay >= FromBay일 경우 -> Bay 수 = ToBay-FromBay
    //    3.2 그 외의 경우 -> Node간 Route 거리 조회
    //    3.3 최종값 -> Bay 수 = FromBayDistance-FromBay+ToBay (Virtual Node일 경우 ToBay), 총거리 = Bay 수 * BayMeter + Route 거리
    // *********************************************************************************************
    // 3.1 Block이 동일하고 ToBay >= FromBay일 경우 -> Bay 수 = ToBay-FromBay
    if (fromBlock.equals(toBlock) && toBayInt >= fromBayInt) {
      
      // 경로 데이타 생성
      travelPath = toString(fromBlock, toBlock);
      // Only forward moves within one block take this shortcut; a move to a lower bay in the same
      // block falls through to the route lookup.
      fromNodeBayInt = toBayInt - fromBayInt;              // 야드거리
      totalTravelDistance =  bayMeter * fromNodeBayInt;   // Bay Meter기반 총거리
      
      totalTravelDistance = CommonUtil.getRound(totalTravelDistance, 2);
      if (totalTravelDistance > 0) {
        // Time is distance over speed, truncated to whole seconds, e.g. 3 bays * 6.6 = 19.8 m /
        // 6.9 = 2.87 -> 2.
        totalTravelTime = (int)(totalTravelDistance / ytMoveMeter);                // YT Move Time(초단위) = TotalDistance / ytMoveMeter
      } else {
        totalTravelTime = 0;
      }
      
      HashMap<String, String> distanceMap = new HashMap<String, String>();
      distanceMap.put("totalTravelTime", Integer.toString(totalTravelTime));      // 총 소요 시간(초단위)
      distanceMap.put("totalTravelDistance", Double.toString(totalTravelDistance));        // 총 거리(M)
      distanceMap.put("travelPath", travelPath);                                  // 이동 경로

      return distanceMap;
    } else {
      // 3.2 그 외의 경우 -> Node간 Route 거리 조회
      HashMap<String, String> dMap = getFromNodeToNodePathDistance(fromBlock, toBlock);    // 축적거리를 가져오기 위한 
      fromNode = dMap.get("fromNode");
      fromVirtual = dMap.get("fromVirtual");
      toNode = dMap.get("toNode");
      toVirtual = dMap.get("toVirtual");
      travelTime = dMap.get("travelTime");              // 이동 소요 시간(초단위)
      travelDistance = dMap.get("travelDistance");      // 이동 거리
      travelPath = dMap.get("travelPath");              // 이동 경로
      
      HashMap<String, String> distanceMap = new HashMap<String, String>();
      // An empty fromNode means no usable route row; the default time and distance are returned as
      // they are, with no bay distance added.
      if ("".equals(fromNode)) {
        // Route 정보가 없으면 기본값 그대로 사용
        distanceMap.put("totalTravelTime", travelTime);
        distanceMap.put("totalTravelDistance", travelDistance);
        distanceMap.put("travelPath", travelPath);
      } else {
        // 3.3 최종값 -> Bay 수 * BayMeter + Route 거리
        if (!fromVirtual.equals("V")) {                 // Virtual Node가 아닐 경우
          fromBayDistance = yardRouteYtDistanceDao.getFromBayDistance(fromBlock);           // 현재 Block의 MAX Bay 정보 
          // Bays left to the end of the start block plus bays into the target block, e.g. max 20,
          // from 5, to 3 gives 18.
          fromNodeBayInt = Integer.parseInt(fromBayDistance) - fromBayInt + toBayInt;      // 출발 Block 잔여 Bay 수 + 목적지 Bay 수
        } else {  // Virtual Node일 경우 목적지 Bay 수만 계산
          fromNodeBayInt = toBayInt;
        }
        
        // The route row's own travel time is never read; time is recomputed from this total
        // distance.
        totalTravelDistance = (bayMeter * fromNodeBayInt) + Double.parseDouble(travelDistance);        // 총거리(m)
        totalTravelDistance = CommonUtil.getRound(totalTravelDistance, 2);
        if (totalTravelDistance > 0) {
          totalTravelTime = (int)(totalTravelDistance / ytMoveMeter);                // YT Move Time(초단위) = TotalDistance / ytMoveMeter
        } else {
          totalTravelTime = 0;
        }      
        // 최종 값 HASHMAP담기
        distanceMap.put("totalTravelTime", Integer.toString(totalTravelTime));        // 총 소요 시간(초단위)
        distanceMap.put("totalTravelDistance", Double.toString(totalTravelDistance));          // 총 거리(M, meter)
        distanceMap.put("travelPath", travelPath);                                    // 이동 경로
      }
      
      return distanceMap;
    }
  }
  
  /**
   * Speed and bay length come from the config only when exactly one row is returned; zero or
   * several rows fall back to 6.9 and 6.6.
   */
  private HashMap<String, Double> getDistanceConfig(String terminalCode) {
    double ytMoveMeter = 0, bayMeter = 0;

    HashMap<String, Double> dMap = new HashMap<String, Double>();
    // YT거리계산를 위한 정보 가져오기
    ArrayList<YardAllocationStrategyDomain> meterList = yardRouteYtDistanceDao.getMoveDistance(terminalCode);
    if (meterList.size() == 1) {
       YardAllocationStrategyDomain y = meterList.get(0);
       ytMoveMeter = Double.valueOf(y.getCypAplanYtmoveMeter()).doubleValue();
       bayMeter = y.getCypAplanBayMeter();
    } else {   // 설정값이 1건이 아니면 기본값 적용
       ytMoveMeter = 6.9;
       bayMeter = 6.6;
    }    
    
    dMap.put("ytMoveMeter", ytMoveMeter);
    dMap.put("bayMeter", bayMeter);

    return dMap;
    
  }
  
  /**
   * Every key is always put. travelTime is only filled in the fallback, which runs when the lookup
   * does not return exactly one row.
   */
  private HashMap<String, String> getFromNodeToNodePathDistance(String fromBlock, String toBlock) {
    String fromNode = "", toNode = "";          // Block별 Node
    String fromVirtual = "", toVirtual = "";    // Block별 Virtual Node
    String travelTime = "", travelDistance = "";  // 이동 소요 시간, 거리
    String travelPath = "";                       // 이동 경로
    
    HashMap<String, String> dMap = new HashMap<String, String>();
    
    // Get From Node To Node Path Distance
    ArrayList<AlgorRouteMoveDistanceDomain> dList = yardRouteYtDistanceDao.getFromToNodeDistance(fromBlock, toBlock);
    if (dList.size() == 1) {
      AlgorRouteMoveDistanceDomain d = dList.get(0);
      fromNode = d.getFromNode();
      fromVirtual = d.getFromVirtual();
      toNode = d.getToNode();
      toVirtual = d.getToVirtual();
      travelDistance = d.getTravelDistance();
      travelPath = d.getTravelPath();
    } else {
      // 엔티티가 1개가 아니라면 에러로 판단하고 기본값(Default값 적용-120초, 1000M거리, Path값 설정)
      travelPath = toString(fromBlock, toBlock);
      travelTime = "120";
      travelDistance = "1000";
    }
    
    dMap.put("fromNode", fromNode);
    dMap.put("fromVirtual", fromVirtual);
    dMap.put("toNode", toNode);
    dMap.put("toVirtual", toVirtual);
    dMap.put("travelTime", travelTime);
    dMap.put("travelDistance", travelDistance);
    dMap.put("travelPath", travelPath);
    
    return dMap;
  }
  
  /**
   * This is a two-argument overload, not Object.toString; it builds a path label such as "A1->B2".
   */
  private String toString(String fromBlock, String toBlock) {
    StringBuilder travelPath = new StringBuilder();
    travelPath.append(fromBlock);
    travelPath.append("->");
    travelPath.append(toBlock);
    
    return travelPath.toString();
  }
}
