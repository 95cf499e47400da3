package com.evratia.client.edi.controller.delegate;

import com.evratia.client.common.service.plan.VesselModelController;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.BayPlanDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 선박모형데이터와 관련하여 처리하기 위한 클래스
 */
public class VesselDelegate {

	/**
	 * The vessel model is static, so every holder of this singleton sees the vessel from the most
	 * recent getInstance call.
	 */
	private static VesselDelegate SINGLETON = new VesselDelegate();
	private static Vessel vessel = null;
	private static String currentVsl = "";
	private static VesselModelController controller = new VesselModelController();
	public static VesselDelegate getInstance(String vsl_cd) {

		// The vessel is reloaded only when the code changes; an empty current code always reloads.
		if (NullChecker.isNullOrEmpty(currentVsl) || !currentVsl.equals(vsl_cd)) {
			currentVsl = vsl_cd;
			vessel = VesselModelController.getVessel(vsl_cd);
		}

		return SINGLETON;
	}

	/**
	 * overstow double pick처리 때문에 3, 2, 2 Type 셀번호로 변환해주기 위한 메서드<br>
	 * @param masterCellId 기존의 Cell Id
	 * @param slotDir 갑판/미갑판, 좌현/우현 정보
	 * @param slotNo double pick처리로 인해 변경되어야 하는 Cell번호
	 * @return String 3,2,2 Type의 셀 번호
	 */
	public String getDimCellId(String masterCellId, String slotDir, int slotNo) {
		// The cell id has one leading character, with bay at 1-2, row at 3-4 and tier from 5. The
		// result holds indexes, not names, in bay, tier, row order: bay 5, tier 3, row 12 gives
		// "0050312".
		Bay bayDTO = vessel.getBay(masterCellId.substring(1,3));
		//double pick으로 변경해야 하는 셀번호
		int bayNo = bayDTO.getBayIdx();
		int tierNo = bayDTO.getTierIdx(masterCellId.substring(5));
		int rowNo = bayDTO.getRowIdx(masterCellId.substring(3,5),tierNo);

		return formatString(bayNo,3)+formatString(tierNo,2)+formatString(rowNo,2);
	}

	/**
	 * overstow double pick처리 때문에 3, 2, 2 Type 셀번호로 변환해주기 위한 메서드<br>
	 * @param masterCellId 기존의 Cell Id
	 * @param slotDir 갑판/미갑판, 좌현/우현 정보
	 * @param slotNo double pick처리로 인해 변경되어야 하는 Cell번호
	 * @return String 3,2,2 Type의 셀 번호
	 */
	public String getDimCell(String masterCellId, String slotDir, int slotNo) {
		Bay bayDTO = vessel.getBay(masterCellId.substring(1,3));
		//double pick으로 변경해야 하는 셀번호
		String bayNo = masterCellId.substring(1,3);
		String rowNo = masterCellId.substring(3,5);
		String tierNo = masterCellId.substring(5);

		// PORT or STARBOARD shifts the row by slotNo positions, HEIGHT shifts the tier, and any
		// other direction keeps the cell. The result is bay, row, tier, e.g. bay "01", row "02",
		// tier "84" gives "0010284".
		if("PORT".equals(slotDir) || "STARBOARD".equals(slotDir)) {
			int tierIdx = bayDTO.getTierIdx(tierNo);
			rowNo = getRowName(bayDTO,rowNo,tierIdx,slotNo,slotDir);
		} else if("HEIGHT".equals(slotDir)) {
			tierNo = getTierName(bayDTO, masterCellId.substring(5),slotNo);
		}

		return formatString(bayNo,3)+formatString(rowNo,2)+formatString(tierNo,2);
	}

	/**
	 * vt_bay_plan 리스트에 오버 슬롯 여부를 넣어주고 리스트를 반환한다<br>
	 * @param reportDTO vt_bay_plan의 리스트값
	 * @param planDTO vt_bay_plan DTO
	 * @param dimCellId 3,2,2 타입의 cellId
	 * @param masterCellID overstow 처리할 대상의 cellId
	 * @return List vt_bay_plan의 리스트값
	 */
	@SuppressWarnings("rawtypes")
	public List getMasterCell(List reportDTO, BayPlanDTO planDTO, String dimCellId, String masterCellID) {

		//변경 대상이 다른 Bay의 Cell일 경우 처리할 필요가 없다.
		if(!dimCellId.substring(0,2).equals(masterCellID.substring(1, 3))) return reportDTO;
		//dim cell의 Bay 정보를 가져온다.
		Bay bayDTO = vessel.getBay(dimCellId.substring(0,2));
		//오버 슬롯 대상 cell의 처리대상 정보를 가져온다.
		if (bayDTO != null) {
			// dimCellId is read as bay 0-1, row 2-3, tier 4-5. masterCellID is read as in
			// getDimCell, with one leading character.
			int dimRows = bayDTO.getRowIdx(dimCellId.substring(2,4), bayDTO.getTierIdx(dimCellId.substring(4,6)));
			int dimTier = bayDTO.getTierIdx(dimCellId.substring(4,6));
			int masterRows = bayDTO.getRowIdx(masterCellID.substring(3, 5), bayDTO.getTierIdx(masterCellID.substring(5,7)));
			int masterTier = bayDTO.getTierIdx(masterCellID.substring(5,7));

			//List에 오버 슬롯 정보를 담아온다.
			reportDTO = getMasterOverSlot(reportDTO, masterCellID, dimRows, dimTier, masterRows, masterTier);
		} else {
			// Without a bay model all indexes are 0, so no over-slot counter changes.
			reportDTO = getMasterOverSlot(reportDTO, masterCellID, 0, 0, 0, 0);
		}

		return reportDTO;
	}

	/**
	 * vt_bay_plan 리스트에 오버 슬롯 여부를 넣어주고 리스트를 반환한다<br>
	 * @param reportDTO vt_bay_plan의 리스트값
	 * @param key double pick으로 변환 된 대상의 Cell
	 * @param dimRows double pick으로 변환 된 대상의 Row
	 * @param dimTier doulbe pick으로 변환 된 대상의 Tier
	 * @param masterRows 오버슬롯할 기존 대상의 Row
	 * @param masterTier 오버슬롯할 기존 대상의 Tier
	 * @return list 수정된 vt_bay_plan의 리스트값
	 */
	@SuppressWarnings("rawtypes")
	private List getMasterOverSlot(List reportDTO, String key, int dimRows, int dimTier, int masterRows, int masterTier) {
		if (reportDTO.size() == 0) return reportDTO;

		BayPlanDTO dto = null;
		boolean found = false;

		for(int i =0; i < reportDTO.size(); i++){
			dto = (BayPlanDTO)reportDTO.get(i);
			// key.substring(1,7) is used as a regular expression, and the loop stops at the first
			// matching entry.
			if(dto.getKey().matches(key.substring(1,7))){
				found = true;
				break;
			}
		}
		if(!found) return reportDTO;

		// Each counter is raised only from empty or 0 to 1, so repeated calls never push it past
		// 1. Port applies when the dim row index is lower, starboard when it is higher, and height
		// when the dim tier is lower.
		if((NullChecker.isNullOrEmpty(dto.over_slotp) ||
				StringUtils.nvl(dto.over_slotp, 0)==0) && dimRows < masterRows) {
			dto.over_slotp = String.valueOf(StringUtils.nvl(dto.over_slotp, 0)+1);
		}
		if((NullChecker.isNullOrEmpty(dto.over_slots) ||
				StringUtils.nvl(dto.over_slots, 0)==0) && dimRows > masterRows) {
			dto.over_slots = String.valueOf(StringUtils.nvl(dto.over_slots, 0)+1);
		}

		if((NullChecker.isNullOrEmpty(dto.over_sloth) ||
				StringUtils.nvl(dto.over_sloth, 0)==0) && dimTier < masterTier) {
			dto.over_sloth = String.valueOf(StringUtils.nvl(dto.over_sloth, 0)+1);
		}

		return reportDTO;
	}

	/**
	 * 사용되는 자리수 만큼 자릿수가 맞지 않은 숫자를 0으로 채우는 메서드
	 * @param value
	 * @param format
	 * @return String
	 */
	private static String formatString(int value, int format) {
		// Left-pads with zeros and returns longer values unchanged, e.g. (7,3) gives "007" and
		// (1234,3) gives "1234".
		String str = "0";
		String valueStr = String.valueOf(value);
		while (valueStr.length() < format) {
			valueStr = str + valueStr;
		}
		return valueStr;
	}

	/**
	 * 사용되는 자리수 만큼 자릿수가 맞지 않은 String을 0으로 채우는 메서드
	 * @param value
	 * @param format
	 * @return String
	 */
	private static String formatString(String value, int format) {
		String str = "0";

		// null is treated as "", so (null,2) gives "00".
		if(value == null) {
			value = "";
		}

		while (value.length() < format) {
			value = str + value;
		}
		return value;
	}

	/**
	 * Uses deck rows when the tier is on deck, otherwise hold rows. PORT moves slot entries toward
	 * index 0 and STARBOARD away from it. A shift past either end throws
	 * ArrayIndexOutOfBoundsException, and an unknown row gives "00".
	 */
	private String getRowName(Bay bayDTO, String sRowNo, int iTierIdx, int slot, String ps) {
		if(bayDTO.bDeck(iTierIdx)) {
			for(int i=0;i<bayDTO.getDeckRows().length;i++) {
				if(bayDTO.getDeckRows()[i] != null && bayDTO.getDeckRows()[i].equals(sRowNo)) {
					if("PORT".equals(ps)) {
						return bayDTO.getDeckRows()[i-slot];
					} else if("STARBOARD".equals(ps)) {
						return bayDTO.getDeckRows()[i+slot];
					}
				}
			}
		} else {
			for(int i=0;i<bayDTO.getHoldRows().length;i++) {
				if(bayDTO.getHoldRows()[i] != null && bayDTO.getHoldRows()[i].equals(sRowNo)) {
					if("PORT".equals(ps)) {
						return bayDTO.getHoldRows()[i-slot];
					} else if("STARBOARD".equals(ps)) {
						return bayDTO.getHoldRows()[i+slot];
					}
				}
			}
		}
		return "00";
	}

	/**
	 * The new tier is slotNo entries before the given tier in the tier array. An unknown tier
	 * gives "00", and a shift below index 0 throws ArrayIndexOutOfBoundsException.
	 */
	private String getTierName(Bay bayDTO, String sTierNo, int slotNo) {
		for(int i=0;i<bayDTO.getTiers().length;i++) {
			if(bayDTO.getTiers()[i] != null && bayDTO.getTiers()[i].equals(sTierNo)) {
				return bayDTO.getTiers()[i-slotNo];
			}
		}
		return "00";
	}


	 /**vessel data의 tankList중 tankname 하나씩 구분해서 tankNameList에 add하는 메서드
	 * @return ArrayList tankNameList 선박의 탱크 정보
	 */
	 public ArrayList<String>  getTankNameList() {
		 // Adds one name per tank, in tank list order.
		 ArrayList<String> tankNameList = new ArrayList<String>();

		 	for(int i = 0; i < vessel.getTankList().size(); i++) {
		 		String tankName = vessel.getTankList().get(i).getTkName();
		 		tankNameList.add(tankName);
			}
		 	return tankNameList;
	 }

}
