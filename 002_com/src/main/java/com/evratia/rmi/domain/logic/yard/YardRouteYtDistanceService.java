package com.evratia.rmi.domain.logic.yard;

import java.util.HashMap;

/**
 * 야드에서 구역별 거리 정보를 계산하는 Logic 인터페이스(야드 YT이동관련)
 * 입력값 : 출발지, 목적지 Location(Block, Bay)
 * 리턴값 : 이동거리(m),이동Move시간(s),출발지~도착지 이동 경로
 */
public interface YardRouteYtDistanceService {
  /** 
   * 출발지와 목적지(Draft or Real)에 대한 거리 계산(Block, Bay를 통해서 시간 및 거리 계산)
   * @param fromLocation -> 출발지(Block-Bay 또는 Block+Bay)
   * @param toLocation   -> 목적지(Block-Bay 또는 Block+Bay)
   * 
   * return : totalTravelTime(총거리시간,Move시간),totalTravelDistance(총거리(M)),travelpath(이동 경로)
   * @throws Exception
   */
  public HashMap<String, String> getRoutePathDistance(String fromLocation, String toLocation) throws Exception;
}
