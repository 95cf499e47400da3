/*
 * Helpers for the pattern view that turn hatch numbers and indices into display codes, check
 * whether a bay has any cell from its highest hold tier up, and sort or log simulation plan
 * patterns. One shared instance is made on first use and keeps no fields, so each result depends
 * only on the arguments.
 */
package com.evratia.client.plan.vessel.bay.ui.util;

import com.evratia.client.common.exception.WrongHatchCoverPropertyException;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PatternViewUtil {
	private static final Logger log = Logger.getLogger(PatternViewUtil.class);

	private static PatternViewUtil instance = null;

	/**
	 * Created on the first call and returned unchanged on every later call.
	 */
	public static PatternViewUtil getInstance() {
		if (instance == null)
			instance = new PatternViewUtil();

		return instance;
	}

	/**
	 * Left-pads the hatch code with zeros to three digits; a null or empty code gives "000".
	 * 
	 * @param hatchCd
	 * @return
	 */
	public String getHatchCd(String hatchCd) {
		String result = "";
		if (NullChecker.isNullOrEmpty(hatchCd)) result = "000";
		else {
			// For example "7" becomes "007" and "12" becomes "012"; codes of three or more
			// characters pass through unchanged.
			if (hatchCd.length() == 1) result = "00" + hatchCd;
			else if (hatchCd.length() == 2) result = "0" + hatchCd;
			else
				result = hatchCd;
		}
		return result;
	}

	/**
	 * Counts 0, 1 and 3 share the P, C1, S mapping, 2 gives P and S, and 4 adds C2; an index out
	 * of range throws with an empty message, while a count below 0 or above 4 returns an empty
	 * string without throwing.
	 */
	public String getHatchCoverCode(int count, int hatchIndex) throws WrongHatchCoverPropertyException {
		String code = "";
		if (count == 0 || count == 1) {
			if (hatchIndex == 0) code = "P";
			else if (hatchIndex == 1) code = "C1";
			else if (hatchIndex == 2) code = "S";
			else throw new WrongHatchCoverPropertyException(code);

		} else if (count == 2) {
			if (hatchIndex == 0) code = "P";
			else if (hatchIndex == 1) code = "S";
			else throw new WrongHatchCoverPropertyException(code);
		} else if (count == 3) {
			if (hatchIndex == 0) code = "P";
			else if (hatchIndex == 1) code = "C1";
			else if (hatchIndex == 2) code = "S";
			else throw new WrongHatchCoverPropertyException(code);
		} else if (count == 4) {
			if (hatchIndex == 0) code = "P";
			else if (hatchIndex == 1) code = "C1";
			else if (hatchIndex == 2) code = "C2";
			else if (hatchIndex == 3) code = "S";
			else throw new WrongHatchCoverPropertyException(code);
		}

		return code;
	}

	/**
	 * Only 0 and 1 are accepted; any other value throws with an empty message.
	 */
	public String getHatchVpsnCode(int vpsn) throws WrongHatchCoverPropertyException {
		String code = "";
		if (vpsn == 0) code = "ON";
		else if (vpsn == 1) code = "UN";
		else throw new WrongHatchCoverPropertyException(code);

		return code;
	}

	/**
	 * Returns 2 as soon as any row has a slot with a non-empty cell id between the highest hold
	 * tier and endTier, both included, and 1 otherwise, including when the range holds no slots.
	 */
	public int getHoldDeckCnt(Bay bay) {
		int cnt = 1;
		for (int iRow = bay.getStartRow(); iRow <= bay.getEndRow(); iRow++) {
			for (int iTier = bay.getMaxHoldTier(); iTier <= bay.getEndTier(); iTier++) {
				if (bay.getSlot(iRow, iTier) != null) {
					if (!NullChecker.isNullOrEmpty(bay.getSlot(iRow, iTier).getCellId())) {
						cnt = 2;
						return cnt;
					}
				}
			}
		}
		return cnt;
	}

	/**
	 * Selection sort in place, ascending by hatch code read as an integer; null or empty codes
	 * count as 0 and a non-numeric code throws NumberFormatException. For example codes "3", "",
	 * "1" become "", "1", "3". Equal codes may not keep their input order, because a swap can move
	 * an earlier item past its equals.
	 */
	public void sortPatterns(ArrayList<SimulationPlanDomain> items) {
		SimulationPlanDomain tmp = null;
		SimulationPlanDomain min = null;
		int minIndex = -1;
		for (int i = 0; i < items.size(); i++) {
			minIndex = i;
			min = items.get(i);
			for (int j = i + 1; j < items.size(); j++) {
				if (Integer.parseInt(NullChecker.fixNullOrEmpty(min.getHtchCd(), "0")) > Integer.parseInt(NullChecker.fixNullOrEmpty(items.get(j).getHtchCd(), "0"))) {
					min = items.get(j);
					minIndex = j;
				}
			}

			// swap
			tmp = items.get(minIndex);
			items.set(minIndex, items.get(i));
			items.set(i, tmp);
		}
	}

	public void printPatternData(List<SimulationPlanDomain> patternList) {
		for (SimulationPlanDomain pattern : patternList)
			printPatternData(pattern);
	}

	/**
	 * Logs one INFO line per pattern with the model version id, plan POL and POD codes, bay code
	 * and hatch cover code, separated by commas.
	 */
	public void printPatternData(SimulationPlanDomain pattern) {
		log.info(pattern.getMdlVerId() + "," + pattern.getPlnPolCd() + "," + pattern.getPlnPodCd() + ","
				+ pattern.getBayCd() + "," + pattern.getHtchCvrCd());
	}

	public void printPatternData(PatternEditPart ep) {
		printPatternData(ep.getModel().getPattern());
	}

}
