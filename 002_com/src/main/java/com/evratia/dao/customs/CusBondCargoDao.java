package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Bonded cargo data: vessel, MRN, MSN and container records, hold info, inspections and other-bond
 * moves. Most methods take a column map whose keys must match the SQL map. updateBlHoldInfo,
 * updateCycHoldInfo, checkExistData and getCompareInfo take the statement id from the caller, so
 * the same method can run different statements. updateCycContainer returns the number of rows
 * changed, while the check methods reduce a query result to a plain boolean.
 */
public interface CusBondCargoDao {
	/**
	 * VVD 리스트을 가져온다.
	 */
	public Collection getLocalVVD();

	/**
	 * Vessel정보를 수정한다.
	 */
	public void updateVessel(Map<?, ?> map);

	/**
	 * MRN정보를 수정한다.
	 */
	public void updateMRNInfo(Map<?, ?> map);

	/**
	 * MSN정보를 수정한다.
	 */
	public void updateMSNInfo(Map<?, ?> map);

	/**
	 * CNTR정보를 수정한다.
	 */
	public void updateCntrInfo(Map<?, ?> map);

	/**
	 * BL Hold 정보를 저장한다.
	 */
	public void updateBlHoldInfo(Map<?, ?> map, String query);

	/**
	 * Container Hold 정보를 저장한다.
	 */
	public void updateCycHoldInfo(Map<?, ?> map, String query);

	/**
	 * Vessel정보를 수정한다.
	 */
	public void updateVesselVRN(Map<?, ?> map);

	/**
	 * BL정보를 수정한다.
	 */
	public void updateBLNumber(Map<?, ?> map);

	/**
	 * Containe정보를 수정한다.
	 */
	public void updateContNumber(Map<?, ?> map);

	/**
	 * 수작업화물정보를 수정한다.
	 */
	public int updateCycContainer(Map map);

	/**
	 * Other BOND-Truck입출고
	 */
	public void updateEccOthrBond(Map map);

	/**
	 * Other BOND-CY입출고
	 */
	public void updateCysOtherBond(Map map);

	/**
	 * Container정보를 수정한다.
	 */
	public void updateXRayCont(Map map);

	/**
	 * 현품검사정보를 수정한다.
	 */
	public void updateContPoint(Map map);

	/**
	 * 데이터 존재여부를 확인한다.
	 */
	public boolean checkExistData(Map<?, ?> map, String strQueryID);

	/**
	 * VRN정보 존재여부를 확인한다.
	 */
	public boolean checkVesselVRN(Map<?, ?> map);

	/**
	 * Local정보 존재여부를 확인한다.
	 */
	public boolean checkLocal(Map<?, ?> map);

	/**
	 * MRN정보를 추가한다.
	 */
	public void insertMRNNewInfo(Map<?, ?> map);

	/**
	 * MSN정보를 추가한다.
	 */
	public void insertMSNNewInfo(Map<?, ?> map);

	/**
	 * CNTR정보를 추가한다.
	 */
	public void insertCNTRNewInfo(Map<?, ?> map);

	/**
	 * 현품검사정보를 추가한다.
	 */
	public void insertInspction(Map map);

	/**
	 * 현품검사컨테이너정보를 추가한다.
	 */
	public void insertInspectionCont(Map map);

	/**
	 * Vessel정보를 추가한다.
	 */
	public void insertEccOthrBondVsl(HashMap map);

	/**
	 * MRN정보를 삭제한다.
	 */
	public void deleteMRNInfo(Map<?, ?> map);

	/**
	 * MSN정보를 삭제한다.
	 */
	public void deleteMSNInfo(Map<?, ?> map);

	/**
	 * CNTR정보를 삭제한다.
	 */
	public void deleteCNTRInfo(Map<?, ?> map);

	/**
	 * Other Bond 삭제
	 */
	public void deleteOtherBond(Map<?, ?> map);

	/**
	 * EccOthrBond 삭제
	 */
	public void deleteEccOthrBondVVD(Map<?, ?> map);

	/**
	 * 현품검사정보를 삭제한다.
	 */
	public void deleteInspection(Map map);

	/**
	 * 화물처리 리스트를 리턴한다.
	 */
	public ArrayList selectBondCargoList(Map<?, ?> map);

	/**
	 * 신고번호 리스트를 리턴한다.
	 */
	public ArrayList selectDeclareNum(Map<?, ?> map);

	/**
	 * 5IO 번호 리스트를 리턴한다.
	 */
	public ArrayList select5IONum(Map<?, ?> map);

	/**
	 * 주어진 쿼리로 비교 정보를 조회한다.
	 */
	public HashMap getCompareInfo(HashMap map, String strQueryID);

	/**
	 * Local 값을 수정하고 결과를 반환한다.
	 */
	public String cusCallModLocalVal(Map<?, ?> map);

	/**
	 * BL번호 신고 처리를 호출한다.
	 */
	public void callDeclareBlNumber(Map map);

	/**
	 * 컨테이너 상태를 설정한다.
	 */
	public void callSetContStatus(Map map);

	/**
	 * Port2Port 해제 처리를 호출한다.
	 */
	public void callReleasePort2Port(Map map);
}
