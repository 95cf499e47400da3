/*
 * Service contract implemented by RefrigerationImpl. It covers reads of reefer bay maps, lists and
 * monitoring data, a user login check, and transactional writes for job codes, plug in/out and
 * monitoring checks.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.RefrigerationDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefrigerationService {
	public ArrayList selectMappRow();

	public String selectRefBlkBayDefTier();

	public ArrayList selectMonSummary(HashMap hm);

	/**
	 * The write methods declare Exception because the implementation rethrows the original failure
	 * after rolling back.
	 */
	public int saveChangeJobcode(HashMap hm) throws Exception;

	public ArrayList selectJobCompList(String block, String bay);

	public HashMap selectRowEndDefaultTier(String block, String bay);

	/**
	 * The implementation returns the user name on success, "-1" for an unknown ID and "-2" for a
	 * wrong password.
	 */
	public String userLogin(String userId, String userPwd);

	/**
	 * In the implementation plug is "in", "out" or "all", and any other value yields null.
	 */
	public ArrayList getRefrigerationList(String plug, String block, String bay) throws Exception;

	public int setPlugSave(RefrigerationDomain refrigeration, String plug) throws Exception;

	public ArrayList getBlockList() throws Exception;

	public ArrayList getBayList(String block) throws Exception;

	public ArrayList getMonitoringList(HashMap hm) throws Exception;

	/**
	 * setchktemp is a "@@"/"##"-delimited batch, saved all-or-nothing.
	 */
	public int setMonitoringSave(String setchktemp, String userId) throws Exception;

	/**
	 * 설정값 변경대상 조회 (PDA)
	 * 
	 * @param mgset_state
	 *            설정값 변경대상 완료여부 : RMGSETIO에서 LA_TARIFF 값 ( 0 : 사용전 1 : 사용중 2 : 작업완료
	 *            3 : 작업결과전송 4 : 결과전송실패 5: 설정변경대상 6: 설정변경중
	 * @return
	 * @throws Exception
	 */
	public ArrayList getMGSetIOList(String mgset_state) throws Exception;

	/**
	 * Reefer Setting 시 BayMap에서 사용한다 이때 반드시 CYR_MASTER 에서 LA_TARIFF가 "Y"인 컨테이너가 있는 CY_CELL 값만
	 * 조회
	 * 
	 * @return
	 * @throws Exception
	 */
	public ArrayList getReeferBlockBayList() throws Exception;

}
