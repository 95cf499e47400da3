package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;
import clt.oasis.server.utils.StringUtils;

/**
 * Model Item Bean class for BsaTotal
 */
public class BsaTotal extends BaseObject {
	/**
	 * Every count and weight is kept as text and is parsed only by the two total methods. usedTeu,
	 * usedWeight and teu_wgt take no part in those totals.
	 */
	private String operator;
	private String bsa;
	private String release;
	private String swap;
	private String totalTeu;
	private String bsaWeight;
	private String releaseWeight;
	private String swapWeight;
	private String totalWeight;
	private String usedTeu;
	private String usedWeight;
	private String teu_wgt;
	private String bsa_type;
	private String ratio_type;

	/**
	 * Numeric fields start as "0" so setTotalTeu and setTotalWeight can parse them straight away.
	 * operator starts empty, and bsa_type and ratio_type start as "F" and "T".
	 */
	public BsaTotal() {
		operator = "";
		bsa = "0";
		release = "0";
		swap = "0";
		totalTeu = "0";
		bsaWeight = "0";
		releaseWeight = "0";
		swapWeight = "0";
		totalWeight = "0";
		usedTeu = "0";
		usedWeight = "0";
		teu_wgt = "0";
		bsa_type = "F";
		ratio_type = "T";
	}

	/**
	 * @return the operator
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * @param operator the operator to set
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * @return the bsa
	 */
	public String getBsa() {
		return bsa;
	}

	/**
	 * @param bsa the bsa to set
	 */
	public void setBsa(String bsa) {
		this.bsa = bsa;
	}

	/**
	 * @return the release
	 */
	public String getRelease() {
		return release;
	}

	/**
	 * @param release the release to set
	 */
	public void setRelease(String release) {
		this.release = release;
	}

	/**
	 * @return the swap
	 */
	public String getSwap() {
		return swap;
	}

	/**
	 * @param swap the swap to set
	 */
	public void setSwap(String swap) {
		this.swap = swap;
	}

	/**
	 * @return the totalTeu
	 */
	public String getTotalTeu() {
		return totalTeu;
	}

	/**
	 * @param totalTeu the totalTeu to set
	 */
	public void setTotalTeu(String totalTeu) {
		this.totalTeu = totalTeu;
	}

	/**
	 * @return the bsaWeight
	 */
	public String getBsaWeight() {
		return bsaWeight;
	}

	/**
	 * @param bsaWeight the bsaWeight to set
	 */
	public void setBsaWeight(String bsaWeight) {
		this.bsaWeight = bsaWeight;
	}

	/**
	 * @return the releaseWeight
	 */
	public String getReleaseWeight() {
		return releaseWeight;
	}

	/**
	 * @param releaseWeight the releaseWeight to set
	 */
	public void setReleaseWeight(String releaseWeight) {
		this.releaseWeight = releaseWeight;
	}

	/**
	 * @return the swapWeight
	 */
	public String getSwapWeight() {
		return swapWeight;
	}

	/**
	 * @param swapWeight the swapWeight to set
	 */
	public void setSwapWeight(String swapWeight) {
		this.swapWeight = swapWeight;
	}

	/**
	 * @return the totalWeight
	 */
	public String getTotalWeight() {
		return totalWeight;
	}

	/**
	 * @param totalWeight the totalWeight to set
	 */
	public void setTotalWeight(String totalWeight) {
		this.totalWeight = totalWeight;
	}

	/**
	 * @return the usedTeu
	 */
	public String getUsedTeu() {
		return usedTeu;
	}

	/**
	 * @param usedTeu the usedTeu to set
	 */
	public void setUsedTeu(String usedTeu) {
		this.usedTeu = usedTeu;
	}

	/**
	 * @return the usedWeight
	 */
	public String getUsedWeight() {
		return usedWeight;
	}

	/**
	 * @param usedWeight the usedWeight to set
	 */
	public void setUsedWeight(String usedWeight) {
		this.usedWeight = usedWeight;
	}

	
	/**
	 * Adds bsa, release and swap to the current totalTeu rather than replacing it, so each call
	 * adds them again. Example: totalTeu "0", bsa "10", release "5", swap "3" gives "18", and a
	 * second call gives "36".
	 */
	public void setTotalTeu() {
		int total = 0;
		// A value that isEmpty rejects counts as 0. Any other text must be a whole number, or
		// Integer.parseInt throws NumberFormatException; "12.5" is rejected too. Sums past
		// Integer.MAX_VALUE wrap to negative.
		if(!StringUtils.isEmpty(totalTeu)) {
			total = Integer.parseInt(totalTeu);
		} else {
			total = 0;
		}
		
		if(!StringUtils.isEmpty(bsa)) {
			total += Integer.parseInt(bsa);
		}
		if(!StringUtils.isEmpty(release)) {
			total += Integer.parseInt(release);
		}
		if(!StringUtils.isEmpty(swap)) {
			total += Integer.parseInt(swap);
		}

		totalTeu = String.valueOf(total);
	}
	
	/**
	 * Accumulates the same way as setTotalTeu, but with float. Example: totalWeight "0", bsaWeight
	 * "12.5", releaseWeight "2", swapWeight "0" gives "14.5", and calling again gives "29.0".
	 */
	public void setTotalWeight() {
		float total = 0;
		if(!StringUtils.isEmpty(totalWeight)) {
			total = Float.parseFloat(totalWeight);
		} else {
			total = 0;
		}
		
		if(!StringUtils.isEmpty(bsaWeight)) {
			total += Float.parseFloat(bsaWeight);
		}
		if(!StringUtils.isEmpty(releaseWeight)) {
			total += Float.parseFloat(releaseWeight);
		}
		if(!StringUtils.isEmpty(swapWeight)) {
			total += Float.parseFloat(swapWeight);
		}

		// String.valueOf(float) always writes a decimal point, so the default "0" becomes "0.0"
		// after one call. Values of ten million or more come out as "1.0E7" style, and float keeps
		// only about seven significant digits.
		totalWeight = String.valueOf(total);
	}

	/**
	 * @return the bsa_type
	 */
	public String getBsa_type() {
		return bsa_type;
	}

	/**
	 * @param bsa_type the bsa_type to set
	 */
	public void setBsa_type(String bsa_type) {
		this.bsa_type = bsa_type;
	}

	/**
	 * @return the ratio_type
	 */
	public String getRatio_type() {
		return ratio_type;
	}

	/**
	 * @param ratio_type the ratio_type to set
	 */
	public void setRatio_type(String ratio_type) {
		this.ratio_type = ratio_type;
	}

	/**
	 * @return the teu_wgt
	 */
	public String getTeu_wgt() {
		return teu_wgt;
	}

	/**
	 * @param teu_wgt the teu_wgt to set
	 */
	public void setTeu_wgt(String teu_wgt) {
		this.teu_wgt = teu_wgt;
	}

}
