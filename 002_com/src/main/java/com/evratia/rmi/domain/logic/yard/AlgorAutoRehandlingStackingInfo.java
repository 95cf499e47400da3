/*
 * Represents one row/tier slot in a bay as a scored candidate place for a container. Callers set a
 * rank with computeRank or computeAdjacentRank and a penalty with computePenalty; getScore adds
 * the two. Both rank methods read the target container's commodity, and the penalty checks scan
 * the occupied slots under this one through bayInfo.getMatrix. Two shared instances, NULL and
 * DEAD, mark special slots and are recognised by identity.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorAutoRehandleBayDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;

import java.util.HashMap;

public class AlgorAutoRehandlingStackingInfo {

	private int row;

	private int tier;

	/**
	 * Set only by the two rank methods; it stays 0 until one of them runs.
	 */
	private int rank;

	/**
	 * Reset and rebuilt on each computePenalty call.
	 */
	private int penalty;

	private AlgorAutoRehandleContDomain contInfo;

	/**
	 * Sentinel compared by reference in isNull; its getRow and getTier always report -1.
	 */
	public static final AlgorAutoRehandlingStackingInfo NULL = new AlgorAutoRehandlingStackingInfo();

	/**
	 * Second sentinel, checked by identity in isDead; it is built like NULL, so its stored row and
	 * tier are also -1.
	 */
	public static final AlgorAutoRehandlingStackingInfo DEAD = new AlgorAutoRehandlingStackingInfo();

	// 기본생성자
	public AlgorAutoRehandlingStackingInfo() {
		this.row = (-1);
		this.tier = (-1);
	}

	// 생성자
	public AlgorAutoRehandlingStackingInfo(int row, int tier) {
		this.row = row;
		this.tier = tier;
	}

	// 생성자
	public AlgorAutoRehandlingStackingInfo(AlgorAutoRehandleContDomain contInfo) {
		// The container's location must parse in the fixed 10-character layout; row and tier are
		// taken from it and the container record is kept for the penalty checks.
		AlgorAutoRehandlingLocationInfo loc = AlgorAutoRehandlingLocationInfo.parse(contInfo.getLocation());
		this.setContInfo(contInfo);
		this.setRow(loc.getRow());
		this.setTier(loc.getTier());
	}

	// NULL 인 경우
	public boolean isNull() {
		return (this == NULL);
	}

	// DEAD 인 경우
	public boolean isDead() {
		return (this == DEAD);
	}

	public AlgorAutoRehandleContDomain getContInfo() {
		return this.contInfo;
	}

	public void setContInfo(AlgorAutoRehandleContDomain value) {
		this.contInfo = value;
	}

	public int getRow() {
		return this.isNull() ? (-1) : row;
	}

	public void setRow(int value) {
		this.row = value;
	}

	public int getTier() {
		return this.isNull() ? (-1) : tier;
	}

	public void setTier(int value) {
		this.tier = value;
	}

	// RANK
	public int getRank() {
		return this.rank;
	}

	// PENALTY
	public int getPenalty() {
		return this.penalty;
	}

	// SCORE
	public int getScore() {
		return this.rank + this.penalty;
	}

	// PRINT
	public String toString() {
		if (this.isNull()) {
			return "null";
		} else if (this.isDead()) {
			return "dead";
		} else {
			return "(" + this.row + "," + this.tier + ")";
		}
	}

	/**
	 * Ranks by row distance from the target, so slots closer to the target rank lower. On the side
	 * away from the preferred direction the distance gets numRows added. Example: 6 rows, target
	 * row 3, not reversed: row 1 ranks 2, row 5 ranks 2+6=8. The top tier adds numRows*5*20, which
	 * is 600 for 6 rows. If the target's commodity starts with "R", each tier above 1 adds 5000.
	 */
	public void computeAdjacentRank(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandlingStackingInfo target,
			boolean isRowReverse) {
		int numRows = bayInfo.getNumRows();
		int topTierScore = 0;
		int topPenalty = 20;
		int reeferPenalty = 5000;

		if (isRowReverse == false) {
			if ((target.getRow() - this.getRow()) >= 0) {
				this.rank = Math.abs(target.getRow() - this.getRow());
			} else {
				this.rank = Math.abs(target.getRow() - this.getRow()) + numRows;
			}
		} else {
			if ((target.getRow() - this.getRow()) > 0)
				this.rank = Math.abs(target.getRow() - this.getRow()) + numRows;
			else
				this.rank = Math.abs(target.getRow() - this.getRow());
		}

		if (this.getTier() == bayInfo.getNumTiers()) {
			topTierScore = numRows * 5;
			this.rank += (topTierScore * topPenalty);
		}

		// Reads the first character of the target's commodity, so an empty commodity throws here.
		if ("R".equals(target.getContInfo().getContCommodity().substring(0, 1))) {
			this.rank += ((this.getTier() - 1) * reeferPenalty);
		}
	}

	/**
	 * 
	 * @param rule
	 *            이동규칙 값(X방향 가중치, Y 방향 가중치)
	 */
	public void computeRank(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandlingStackingInfo target,
			HashMap<String, String> rule, boolean isRowReverse) {
		// Rank is startRow plus a weighted row offset plus a weighted tier offset. The defaults
		// weigh a row at 3 and a tier at 1. Example: startRow 1, startTier 1, row 4, tier 2 gives
		// 1+3*3+1*1=11. Reversed with 6 rows it uses 6-4=2, giving 1+2*3+1=8.
		int startRow = bayInfo.getStartRow();
		int startTier = bayInfo.getStartTier();
		int numRows = bayInfo.getNumRows();
		int topTierScore = 0;
		int topPenalty = 20;
		int reeferPenalty = 5000;

		if (rule == null) {
			int rowScore = 3;
			int tierScore = 1;

			if (isRowReverse == false) {
				this.rank = startRow + ((this.getRow() - startRow) * rowScore) + ((this.getTier() - startTier) * tierScore);
			} else {
				this.rank = startRow + ((numRows - this.getRow()) * rowScore) + ((this.getTier() - startTier) * tierScore);
			}
		} else {
			// A non-null rule must hold integer text under "rowScore" and "tierScore"; a missing
			// key makes parseInt fail.
			if (isRowReverse == false) {
				this.rank = startRow + ((this.getRow() - startRow) * Integer.parseInt(rule.get("rowScore")))
						+ ((this.getTier() - startTier) * Integer.parseInt(rule.get("tierScore")));
			} else {
				this.rank = startRow + ((numRows - this.getRow()) * Integer.parseInt(rule.get("rowScore")))
						+ ((this.getTier() - startTier) * Integer.parseInt(rule.get("tierScore")));
			}
		}

		// Top-tier surcharge scales with bay size: 6 rows, 5 tiers and startTier 1 add 6*4*20=480.
		if (this.getTier() == bayInfo.getNumTiers()) {
			topTierScore = bayInfo.getNumRows() * (bayInfo.getNumTiers() - startTier);
			this.rank += (topTierScore * topPenalty);
		}

		if ("R".equals(target.getContInfo().getContCommodity().substring(0, 1))) {
			this.rank += ((this.getTier() - 1) * reeferPenalty);
		}
	}

	/**
	 * Each condition that holds adds its weight. The default weights are 500 VVD timing, 500
	 * planned, 400 class, 300 policy and 200 mixed VVD. With penaltySet, "penalty1" to "penalty4"
	 * are multiplied by 100 ("3" gives 300), while the planned factor stays at 500.
	 */
	public void computePenalty(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandlingStackingInfo target,
			HashMap<String, String> penaltySet, HashMap<String, String> mixedPolicy) {

		this.penalty = 0;

		if (penaltySet == null) {
			if (isTimeFactorVvd(bayInfo, target.getContInfo()))
				this.penalty += 500;
			if (isTimeFactorPlanned(bayInfo, target.getContInfo()))
				this.penalty += 500;
			if (isClassType(bayInfo, target.getContInfo()))
				this.penalty += 400;
			if (unEqualsPolicy(mixedPolicy, bayInfo, target.getContInfo()))
				this.penalty += 300;
			if (isMixedVvd(bayInfo))
				this.penalty += 200;
		} else {
			if (isTimeFactorVvd(bayInfo, target.getContInfo()))
				this.penalty += (Integer.parseInt(penaltySet.get("penalty1")) * 100);
			if (isTimeFactorPlanned(bayInfo, target.getContInfo()))
				this.penalty += 500;
			if (isClassType(bayInfo, target.getContInfo()))
				this.penalty += (Integer.parseInt(penaltySet.get("penalty2")) * 100);
			if (unEqualsPolicy(mixedPolicy, bayInfo, target.getContInfo()))
				this.penalty += (Integer.parseInt(penaltySet.get("penalty3")) * 100);
			if (isMixedVvd(bayInfo))
				this.penalty += (Integer.parseInt(penaltySet.get("penalty4")) * 100);
		}
	}

	/**
	 * isTimeFactorVvd : 시간요소VVD
	 * 
	 * @param AlgorAutoRehandleBayDomain
	 *            bayInfo
	 * @param AlgorAutoRehandleContDomain
	 *            tCont
	 * @return boolean
	 */
	private boolean isTimeFactorVvd(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandleContDomain tCont) {
		// 이동 대상 0Tier 제외
		for (int t1 = this.getTier() - 1; t1 >= 1; t1--) {
			// Bay Stack Get
			AlgorAutoRehandlingStackingInfo stack = bayInfo.getMatrix(this.getRow(), t1);

			// Scans the occupied slots below this one in the same row, from tier-1 down to tier 1,
			// and stops with false at the first empty slot. The other stack checks use the same
			// scan.
			if (stack.getContInfo() == null)
				return false;

			// Only a lower container with a plan sequence counts. It triggers when the target has
			// no GC sequence, a different GC number, the same GC sequence but a smaller plan
			// sequence below, or a smaller GC sequence below.
			if (stack.getContInfo().getPlanSeq() > 0) {
				// 기존재치된 컨테이너가 반출계획이 잡혀있고 새로 들어온 컨테이너가 계획이 잡혀있지 않는 경우
				if (tCont.getPlanGcSeq() == 0 && stack.getContInfo().getPlanSeq() > 0) {
					return true;
				}

				if (!stack.getContInfo().getPlanGcNo().equals(tCont.getPlanGcNo())) {
					return true;
				}

				if (stack.getContInfo().getPlanGcSeq() == tCont.getPlanGcSeq()) {
					if (stack.getContInfo().getPlanSeq() < tCont.getPlanSeq())
						return true;
				} else if (stack.getContInfo().getPlanGcSeq() < tCont.getPlanGcSeq()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * isTimeFactorPlanned : 시간요소계획 존재여부
	 * 
	 * @param AlgorAutoRehandleBayDomain
	 *            bayInfo
	 * @param AlgorAutoRehandleContDomain
	 *            tCont
	 * @return boolean
	 */
	private boolean isTimeFactorPlanned(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandleContDomain tCont) {

		// 이동 대상 0Tier 제외
		for (int t1 = this.getTier() - 1; t1 >= 1; t1--) {
			// Bay Stack Get
			AlgorAutoRehandlingStackingInfo stack = bayInfo.getMatrix(this.getRow(), t1);

			if (stack.getContInfo() == null)
				return false;

			// Any lower container whose situation is "QYY" or "QYG" triggers this factor.
			if ("QYY".equals(stack.getContInfo().getSituation()) || "QYG".equals(stack.getContInfo().getSituation())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * isClassType : IZ / XZ / YZ CLASS
	 * 
	 * @param AlgorAutoRehandleBayDomain
	 *            bayInfo
	 * @param AlgorAutoRehandleContDomain
	 *            tCont
	 * @return boolean
	 */
	private boolean isClassType(AlgorAutoRehandleBayDomain bayInfo, AlgorAutoRehandleContDomain tCont) {

		String tContClass = null;

		// Converted once outside the loop; each lower container's class group is then compared
		// with it.
		tContClass = toClassConvert(tCont.getContClass());

		// 이동 대상 0Tier 제외
		for (int t1 = this.getTier() - 1; t1 >= 1; t1--) {
			// Bay Stack Get
			AlgorAutoRehandlingStackingInfo stack = bayInfo.getMatrix(this.getRow(), t1);

			if (stack.getContInfo() == null)
				return false;

			if (!(toClassConvert(stack.getContInfo().getContClass())).equals(tContClass))
				return true;

		}

		return false;
	}

	/**
	 * toClassConvert : contClass to class group (IZ / YZ / XZ)
	 */
	private String toClassConvert(String contClass) {

		// Groups "II" and "TI" as IZ and "YI" and "YY" as YZ; any other value, including an empty
		// one, becomes XZ, and a null class throws.
		if (contClass.equals("II") || contClass.equals("TI")) {
			return "IZ";
		} else if (contClass.equals("YI") || contClass.equals("YY")) {
			return "YZ";
		} else {
			return "XZ";
		}
	}

	/**
	 * unEqualsPolicy : 적재제한 사항 확인
	 * 
	 * @param HashMap
	 *            policy
	 * @param AlgorAutoRehandleBayDomain
	 *            bayInfo
	 * @param AlgorAutoRehandleContDomain
	 *            tCont
	 * @return boolean
	 */
	private boolean unEqualsPolicy(HashMap<String, String> policy, AlgorAutoRehandleBayDomain bayInfo,
			AlgorAutoRehandleContDomain tCont) {

		float wgtTlrn = 0.0f;
		String bayImdg = null;
		String contImdg = null;

		// With no policy map this check never adds a penalty.
		if (policy == null)
			return false;

		// 이동 대상 0Tier 제외
		for (int t1 = this.getTier() - 1; t1 >= 1; t1--) {
			// Bay Stack Get
			AlgorAutoRehandlingStackingInfo stack = bayInfo.getMatrix(this.getRow(), t1);

			// Each attribute whose policy key is "N" must match between every lower container and
			// the target; the first mismatch returns true.
			if (stack.getContInfo() == null)
				return false;

			// POD
			if ("N".equals(policy.get("dischargePort"))) {
				if (!stack.getContInfo().getContPod().equals(tCont.getContPod()))
					return true;
			}

			// TYPE
			if ("N".equals(policy.get("contType"))) {
				if (!stack.getContInfo().getContType().equals(tCont.getContType()))
					return true;
			}

			// HICUBIC
			if ("N".equals(policy.get("hicubic"))) {
				if (!toNullString(stack.getContInfo().getContHicubic()).equals(toNullString(tCont.getContHicubic())))
					return true;
			}

			// IMDG
			if ("N".equals(policy.get("imdg"))) {
				bayImdg = toNullString(stack.getContInfo().getContImdg());
				contImdg = toNullString(tCont.getContImdg());
				// Unequal IMDG values pass only when both are non-empty and share the first
				// character: "3.1" and "3.2" pass, while "3.1" against an empty value fails.
				if (!bayImdg.equals(contImdg)) {
					bayImdg = toNullString(stack.getContInfo().getContImdg());
					contImdg = toNullString(tCont.getContImdg());
					if (bayImdg.length() > 0 && contImdg.length() > 0) {
						if (!bayImdg.substring(0, 1).equals(contImdg.substring(0, 1)))
							return true;
					} else {
						return true;
					}
				}
			}

			// STATUS
			if ("N".equals(policy.get("statusFm"))) {
				if (!stack.getContInfo().getContStatus().equals(tCont.getContStatus()))
					return true;
			}

			// VESSEL
			if ("N".equals(policy.get("vvd"))) {
				if (!toNullString(stack.getContInfo().getOutVvd()).equals(toNullString(tCont.getOutVvd())))
					return true;
			}

			// WEIGHT
			wgtTlrn = Float.parseFloat(policy.get("wgtTlrn"));

			// "wgtTlrn" is parsed on every tier, so the key must be present; a tolerance of 0 or
			// less disables the weight check, otherwise a gap above it fails.
			if (wgtTlrn > 0.0) {
				if (Math.abs(stack.getContInfo().getContWeight() - tCont.getContWeight()) > wgtTlrn) {
					return true;
				}

			}
		}

		return false;
	}

	/**
	 * isMixedVvd : Stack Vvd Mixed CHECK
	 * 
	 * @param AlgorAutoRehandleBayDomain
	 *            bayInfo
	 * @return boolean
	 */
	private boolean isMixedVvd(AlgorAutoRehandleBayDomain bayInfo) {

		for (int t1 = this.getTier() - 1; t1 >= 1; t1--) {
			// Bay Stack Get
			AlgorAutoRehandlingStackingInfo stack = bayInfo.getMatrix(this.getRow(), t1);

			if (stack.getContInfo() == null)
				return false;

			// Compares each occupied lower container with every slot beneath it down to tier 0,
			// skipping empty ones, so any two different outbound VVDs in the stack trigger the
			// penalty.
			for (int t2 = t1 - 1; t2 >= 0; t2--) {
				// Bay Other Container Stack Get
				AlgorAutoRehandlingStackingInfo otherStack = bayInfo.getMatrix(this.getRow(), t2);

				// 상단 컨테이너와 같은 BAY에 2개이상의 BOKING VESSEL이 들어 있을 경우 PENALTY 적용
				if (otherStack.getContInfo() != null) {
					if (!equalsVvd(stack.getContInfo(), otherStack.getContInfo()))
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * A null VVD is treated as empty text, so two containers without a VVD count as equal.
	 */
	private boolean equalsVvd(AlgorAutoRehandleContDomain c1, AlgorAutoRehandleContDomain c2) {
		return toNullString(c1.getOutVvd()).equals(toNullString(c2.getOutVvd()));
	}

	/** toNullString() : NULL STRING TO EMPTY STRING CHANGE */
	public String toNullString(String value) {
		// Lets the string comparisons above call equals without a null check.
		if (value == null) {
			value = "";
		}
		return value;
	}

}
