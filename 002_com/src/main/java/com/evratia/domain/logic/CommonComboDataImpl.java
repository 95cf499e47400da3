/*
 * Service that turns a numeric selector into one of many CommonComboDataDao lookups, each
 * returning a list of CommonComboDataDomain rows for filling a combo box. A caller passes a
 * parameter map and a code. getListComboData picks the matching DAO query, hands it the map and
 * returns its list as is. Menu lists, the current date and a millisecond time string are also
 * forwarded straight to the DAO. The DAO must be injected through the setter before any call, and
 * this class holds no other state.
 */
package com.evratia.domain.logic;

import com.evratia.dao.CommonComboDataDao;
import com.evratia.domain.CommonComboDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class CommonComboDataImpl implements CommonComboDataService {
	/**
	 * Shared by every method; it is set once through setCommonComboDataDao and never replaced
	 * inside this class.
	 */
	private CommonComboDataDao commonComboDataDao;

	public void setCommonComboDataDao(CommonComboDataDao commonComboDataDao) {
		this.commonComboDataDao = commonComboDataDao;
	}

	/**
	 * Passes the map through untouched; the element type of the result is whatever the DAO
	 * returns.
	 */
	public ArrayList getMenuList(HashMap arg) throws DataAccessException {
		return commonComboDataDao.getMenuList(arg);
	}

	/**
	 * Dispatches on gubun alone and never reads arg itself: for example, gubun 7 runs
	 * getListOperator(arg) and gubun 998 runs getCommonCode(arg). Each case assigns ary once and
	 * breaks, so exactly one query runs per call. Any code without a case, including 35, 36 and
	 * the values from 66 to 996, reaches default, and the method then returns null rather than an
	 * empty list, so callers must check for null.
	 */
	public ArrayList<CommonComboDataDomain> getListComboData(HashMap arg,int gubun) throws DataAccessException {
		// Stays null unless a case below replaces it; this null is what an unknown gubun returns.
		ArrayList<CommonComboDataDomain> ary = null;
		switch(gubun) {
			case 1: { //getListCommodity
				//화물 COMBO 매핑
				ary = commonComboDataDao.getListCommodity(arg);
				} break;
			case 2: { //getListISOHeight
				//ISO 높이(Height)
				ary = commonComboDataDao.getListISOHeight(arg);
				} break;
			case 3: { //getListISOLength
				//ISO 길이(Length)
				ary = commonComboDataDao.getListISOLength(arg);
				} break;
			case 4: { //getListISOType
				//ISO Type COMBO 매핑
				ary = commonComboDataDao.getListISOType(arg);
				} break;
			case 5: { //getListContType
				ary = commonComboDataDao.getListContType(arg);
				} break;
			case 6: { //getListLane
				ary = commonComboDataDao.getListLane(arg);
				} break;
			case 7: { //getListOperator
				//선사 COMBO 매핑
				ary = commonComboDataDao.getListOperator(arg);
				} break;
			case 8: { //getListFullEmpty
				ary = commonComboDataDao.getListFullEmpty(arg);
				} break;
			case 9: { //getListClass
				ary = commonComboDataDao.getListClass(arg);
				} break;
			case 10: { //getListMachine
				ary = commonComboDataDao.getListMachine(arg);
				} break;
			case 11: { //getListMachineType
				//차량Type
				ary = commonComboDataDao.getListMachineType(arg);
				} break;
			case 12: { //getListFireCode
				//위험물 fire code
				ary = commonComboDataDao.getListFireCode(arg);
				} break;
			case 13: { //getListPackingGroup
				ary = commonComboDataDao.getListPackingGroup(arg);
				} break;
			case 14: { //getListVoyage
				ary = commonComboDataDao.getListVoyage(arg);
				} break;
			case 15: { //getListVesselOperator
				ary = commonComboDataDao.getListVesselOperator(arg);
				} break;
			case 16: { //getListVesselPort
				ary = commonComboDataDao.getListVesselPort(arg);
				} break;
			case 17: { //getListBlock
				ary = commonComboDataDao.getListBlock(arg);
				} break;
			case 18: { //getListBay
				ary = commonComboDataDao.getListBay(arg);
				} break;
			case 19: { //getListSenderID
				ary = commonComboDataDao.getListSenderID(arg);
				} break;
			case 20: { //getListCarrier
				ary = commonComboDataDao.getListCarrier(arg);
				} break;
			case 21: { //getListShipper
				ary = commonComboDataDao.getListShipper(arg);
				} break;
			case 22: { //getListBroken
				ary = commonComboDataDao.getListBroken(arg);
				} break;
			case 23: { //getListVessel
				ary = commonComboDataDao.getListVessel(arg);
				} break;
			case 24: { //getVesselVoyageInYear
				ary = commonComboDataDao.getVesselVoyageInYear(arg);
				} break;
			case 25: { //getContainerISO
				ary = commonComboDataDao.getContainerISO(arg);
				} break;
			case 26: { //getDamageType
				ary = commonComboDataDao.getDamageType(arg);
				} break;
			case 27: { //getListHandCautionCode
				ary = commonComboDataDao.getListHandCautionCode(arg);
				} break;
			case 28: { //getListCdmOrderCode
				ary = commonComboDataDao.getListCdmOrderCode(arg);
				} break;
			case 29: { //getBerVoyageYear
				ary = commonComboDataDao.getBerVoyageYear(arg);
				} break;
			case 30: { //getBerVoyage
				ary = commonComboDataDao.getBerVoyage(arg);
				} break;
			case 31: { //getListPod
				ary = commonComboDataDao.getListPod(arg);
				} break;
			case 32: { //getListTerminal
				ary = commonComboDataDao.getListTerminal(arg);
				} break;
			case 33: { //getListMRN
				ary = commonComboDataDao.getListMRN(arg);
				} break;
			case 34: { //getListJobBay
				ary = commonComboDataDao.getListJobBay(arg);
				} break;
			case 37: { //getListType
				ary = commonComboDataDao.getListType(arg);
				} break;
			case 38: { //getListGC
				ary = commonComboDataDao.getListGC(arg);
				} break;
			case 39: { //getListVslBay
				ary = commonComboDataDao.getListVslBay(arg);
				} break;
			case 40: { //getListGrade
				//등급
				ary = commonComboDataDao.getListGrade(arg);
				} break;
			case 41: { //getListColorPgMenu
				ary = commonComboDataDao.getListColorPgMenu(arg);
				} break;
			case 42: { //getListTmlCY
				ary = commonComboDataDao.getListTmlCY(arg);
				} break;
			case 43: { //getListBerthNo
				ary = commonComboDataDao.getListBerthNo(arg);
				} break;
			case 44: { //getListPlanner
				ary = commonComboDataDao.getListPlanner(arg);
				} break;
			case 45: { //getLikePOD
				ary = commonComboDataDao.getLikePOD(arg);
				} break;
			case 46: { //getPointClass
				ary = commonComboDataDao.getPointClass(arg);
				} break;
			case 47: { //getJobStop
				// 작업중지유형
				ary = commonComboDataDao.getJobStop(arg);
				} break;
			case 48: { //getRDT
				// RDT유형
				ary = commonComboDataDao.getRDT(arg);
				} break;
			case 49: { //getVslCode
				// Vessel Code
				ary = commonComboDataDao.getVslCode(arg);
				} break;
			case 50: { //getCountryCode
				// Country Code
				ary = commonComboDataDao.getCountryCode(arg);
				} break;
			case 51: { //getHoldCode
				// Hold Code
				ary = commonComboDataDao.getHoldCode(arg);
				} break;
			case 52: { //getDamgePart1
				ary = commonComboDataDao.getDamgePart1(arg);
				} break;
			case 53: { //getDamgePart2
				ary = commonComboDataDao.getDamgePart2(arg);
				} break;
			case 54: { //getMGSetCode
				// mgset Code
				ary = commonComboDataDao.getMGSetCode(arg);
				} break;
			case 55: { //getPortByLane
				//lane별 포트조회
				ary = commonComboDataDao.getPortByLane(arg);
				} break;
			case 56: { //getOperaotrColor
				//선사코드 색상 조회
				ary = commonComboDataDao.getOperaotrColor(arg);
				} break;
			case 57: { //getPortColor
				//항구코드 색상 조회
				ary = commonComboDataDao.getPortColor(arg);
				} break;
			case 58: { //getLaneGroup
				//lane별 port그룹
				ary = commonComboDataDao.getLaneGroup(arg);
				} break;
			case 59: { //getListVesselOperatorNotAll
				//선사코드 조회
				ary = commonComboDataDao.getListVesselOperatorNotAll(arg);
				} break;
			// Cases 60, 61, 62, 64 and 65 call DAO methods that take no arguments, so any filter
			// values in arg are ignored for these lists.
			case 60: { //getSealPlaceCode
				//SEALING PLACE
				ary = commonComboDataDao.getSealPlaceCode();
				} break;
			case 61: { //getDamageGradeCode
				//DAMAGE GRADE
				ary = commonComboDataDao.getDamageGradeCode();
				} break;
			case 62: { //getGateNo
				ary = commonComboDataDao.getGateNo();
				} break;
			case 63: { //getEcoCode
				ary = commonComboDataDao.getEcoCode(arg);
				} break;
			case 64: { //getSwappingReason
				ary = commonComboDataDao.getSwappingReason();
				} break;
			case 65: { //getContainerSize
				ary = commonComboDataDao.getContainerSize();
				} break;
			// The two codes near 1000 sit outside the 1 to 65 range used by the other lookups; 997
			// calls getItemCode and 998 calls getCommonCode, and both pass arg through.
			case 997 : { //getCommonItemCode
				//COMBO 매핑
				ary = commonComboDataDao.getItemCode(arg);
				} break;
			case 998 : { //getCommonCode
				//COMBO 매핑
				ary = commonComboDataDao.getCommonCode(arg);
				} break;
			// Reached for any unlisted gubun; nothing is logged or thrown, and ary stays null.
			default:
				break;
		}

		return ary;
	}

    /**
     * Returns the DAO's date string unchanged; its format is decided by the DAO, not here.
     */
    public String getDate() {
    	return commonComboDataDao.getDate();
    }

    /**
     * Forwarded like getDate; the value comes from the DAO, and this class reads no clock of its
     * own.
     */
    public String getDbMilliTime() {
    	return commonComboDataDao.getDbMilliTime();
    }
}
