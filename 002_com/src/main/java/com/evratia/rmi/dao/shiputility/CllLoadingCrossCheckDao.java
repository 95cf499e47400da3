/*
 * Declares the data operations behind a CLL loading cross check. Every method takes one
 * CllLoadingCrossCheckDomain except the last, which takes a YardBlockDomain and returns a String.
 * The operations include list queries returning ArrayLists of the same domain type, a count plus
 * insert and update for a change record, and many single-field container updates. Others cover
 * cancel, cutoff, reservation and plan-confirm updates, rehandle list, insert, update and delete,
 * TS container queries, and next-VVD updates for BAPLIE and ship plan rows. Several operations
 * come in pairs whose second member has a PNC suffix.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

/**
 * <pre>
 * (I) interface CllLoadingCrossCheckDao.
 * </pre>
 * 
 */
public interface CllLoadingCrossCheckDao {

	ArrayList<CllLoadingCrossCheckDomain> selectAllCllLoadingList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectCllLoadingStatusList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectCllInYardViewList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectOnlyCllViewList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectNotCllInYardViewList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	/**
	 * The only method returning a primitive count; it takes the same domain type as the insert and
	 * update of the change record declared just below it.
	 */
	int selectEtvColdltchangeCnt(CllLoadingCrossCheckDomain crossCheckDomain);

	void insertEtvColdltchange(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateEtvColdltchange(CllLoadingCrossCheckDomain crossCheckDomain);

	/**
	 * Each of these update methods receives the whole domain and returns void, so callers get no
	 * affected-row count back from them.
	 */
	void updateCycContClass(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContOperator(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContSealNo(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContIso(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContStatus(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContWeight(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContCommodity(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContPod(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContOutVVD(CllLoadingCrossCheckDomain crossCheckDomain);

	void insertCycDatachange(CllLoadingCrossCheckDomain crossCheckDomain);

	void cllCrossCancelUpdate(CllLoadingCrossCheckDomain crossCheckDomain);

	void cllCrossContainerCancelUpdate(
			CllLoadingCrossCheckDomain crossCheckDomain);

	void cllCrossContCutoffDirectUpdate(
			CllLoadingCrossCheckDomain crossCheckDomain);

	void cllCrossCheckReservedUpdate(CllLoadingCrossCheckDomain crossCheckDomain);

	void cllCrossCheckPlanConfirmUpdate(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectCycRehdList(
			CllLoadingCrossCheckDomain crossCheckDomain);

	void insertCycRehandle(CllLoadingCrossCheckDomain crossCheckDomain);

	void insertCycRehandlePNC(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycRehandle(CllLoadingCrossCheckDomain crossCheckDomain);

	void deleteCycRehandle(CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectBaplieTSContainer(
			CllLoadingCrossCheckDomain crossCheckDomain);

	ArrayList<CllLoadingCrossCheckDomain> selectBaplieTSContainerPNC(
			CllLoadingCrossCheckDomain crossCheckDomain);

	void updateCycContFPOD(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateBaplieNextVVD(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateVspNextVVD(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateBaplieNextVVDPNC(CllLoadingCrossCheckDomain crossCheckDomain);

	void updateVspNextVVDPNC(CllLoadingCrossCheckDomain crossCheckDomain);

	/**
	 * The single operation keyed by a YardBlockDomain; it returns a String rather than a list or a
	 * count.
	 */
	String selectEmptyBlockCheck(YardBlockDomain yardBlockDomain);

}
