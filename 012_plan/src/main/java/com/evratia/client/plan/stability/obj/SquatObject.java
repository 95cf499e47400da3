package com.evratia.client.plan.stability.obj;

import java.util.ArrayList;

/**
 * Holds ship and waterway particulars, computes squat for each whole speed step, and finds the
 * speed at which squat uses up the clearance left above the minimum keel margin.
 */
public class SquatObject 
{
	////////////////////////////////// Ship Information
	private float draftAtAP;
	private float draftAtFP;
	private float draftAtMid;
	private float breadth;
	private float blockCoefficient;
	private float serviceSpeed;
	private float minKeelClearance;
	private float waterDepth;
	private float canalDepth;
	private float canalWidth;
	private float channelDepth;
	private float channelWidth;
	private float natualDepth;
	private ArrayList<Double> resultList = new ArrayList<Double>();
	private int optionID = 0;
	private float depthDifference;
	private float allowMaxSpeed;
	
	/**
	@return the draftAtAP
	*/
	public float getDraftAtAP() {
		return draftAtAP;
	}
	/**
	@param draftAtAP
	the draftAtAP to set
	*/
	public void setDraftAtAP(float draftAtAP) {
		this.draftAtAP = draftAtAP;
	}
	/**
	@return the draftAtFP
	*/
	public float getDraftAtFP() {
		return draftAtFP;
	}
	/**
	@param draftAtFP
	the draftAtFP to set
	*/
	public void setDraftAtFP(float draftAtFP) {
		this.draftAtFP = draftAtFP;
	}
	/**
	@return the draftAtMid
	*/
	public float getDraftAtMid() {
		return draftAtMid;
	}
	/**
	@param draftAtMid
	the draftAtMid to set
	*/
	public void setDraftAtMid(float draftAtMid) {
		this.draftAtMid = draftAtMid;
	}
	/**
	@return the breadth
	*/
	public float getBreadth() {
		return breadth;
	}
	/**
	@param breadth
	the breadth to set
	*/
	public void setBreadth(float breadth) {
		this.breadth = breadth;
	}
	/**
	@return the blockCoefficient
	*/
	public float getBlockCoefficient() {
		return blockCoefficient;
	}
	/**
	@param blockCoefficient
	the blockCoefficient to set
	*/
	public void setBlockCoefficient(float blockCoefficient) {
		this.blockCoefficient = blockCoefficient;
	}
	/**
	@return the serviceSpeed
	*/
	public float getServiceSpeed() {
		return serviceSpeed;
	}
	/**
	@param serviceSpeed
	the serviceSpeed to set
	*/
	public void setServiceSpeed(float serviceSpeed) {
		this.serviceSpeed = serviceSpeed;
	}
	/**
	@return the minKeelClearance
	*/
	public float getMinKeelClearance() {
		return minKeelClearance;
	}
	/**
	@param minKeelClearance
	the minKeelClearance to set
	*/
	public void setMinKeelClearance(float minKeelClearance) {
		this.minKeelClearance = minKeelClearance;
	}
	/**
	@return the waterDepth
	*/
	public float getWaterDepth() {
		return waterDepth;
	}
	/**
	@param waterDepth
	the waterDepth to set
	*/
	public void setWaterDepth(float waterDepth) {
		this.waterDepth = waterDepth;
	}
	/**
	@return the canalDepth
	*/
	public float getCanalDepth() {
		return canalDepth;
	}
	/**
	@param canalDepth
	the canalDepth to set
	*/
	public void setCanalDepth(float canalDepth) {
		this.canalDepth = canalDepth;
	}
	/**
	@return the canalWidth
	*/
	public float getCanalWidth() {
		return canalWidth;
	}
	/**
	@param canalWidth
	the canalWidth to set
	*/
	public void setCanalWidth(float canalWidth) {
		this.canalWidth = canalWidth;
	}
	/**
	@return the channelDepth
	*/
	public float getChannelDepth() {
		return channelDepth;
	}
	/**
	@param channelDepth
	the channelDepth to set
	*/
	public void setChannelDepth(float channelDepth) {
		this.channelDepth = channelDepth;
	}
	/**
	@return the channelWidth
	*/
	public float getChannelWidth() {
		return channelWidth;
	}
	/**
	@param channelWidth
	the channelWidth to set
	*/
	public void setChannelWidth(float channelWidth) {
		this.channelWidth = channelWidth;
	}
	/**
	@return the natualDepth
	*/
	public float getNatualDepth() {
		return natualDepth;
	}
	/**
	@param natualDepth
	the natualDepth to set
	*/
	public void setNatualDepth(float natualDepth) {
		this.natualDepth = natualDepth;
	}
	/**
	@return the optionID
	*/
	public int getOptionID() {
		return optionID;
	}
	/**
	@param optionID
	the optionID to set
	*/
	public void setOptionID(int optionID) {
		this.optionID = optionID;
		// The depth difference is recomputed from the current depths, drafts and block
		// coefficient. calculate() recomputes it again, so values set after the option are still
		// used.
		this.setCurrentDepth();
	}

	// Picks the depth matching the selected option (0 = open water, 1 = canal, 2 = channel)
	private void setCurrentDepth() {
		// An option other than 0, 1 or 2 leaves the depth at 0, so the difference becomes minus
		// the chosen draft.
		float currentDepth = 0;
		switch (optionID) {
		case 0:
			currentDepth = waterDepth;
			break;
		case 1:
			currentDepth = canalDepth;
			break;
		case 2:
			currentDepth = channelDepth;
			break;
		default:
			break;
		}

		setDepthDifference(currentDepth);
	}
	/**
	@param currentDepth
	*/
	private void setDepthDifference(float currentDepth) {
		float value;
		// 0.7F widened to double is just below 0.7, so a stored 0.7F fails this test and reaches
		// the equality branch, which takes the deeper of the two drafts.
		if (this.blockCoefficient > 0.7) {
			value = currentDepth - this.draftAtFP;
		} else if (this.blockCoefficient == 0.7F) {
			if (this.draftAtFP >= this.draftAtAP) {
				value = currentDepth - this.draftAtFP;
			} else {
				value = currentDepth - this.draftAtAP;
			}
		} else {
			value = currentDepth - this.draftAtAP;

		}
		this.depthDifference = value;
	}
	/**
	@return the depthDifference
	*/
	public float getDepthDifference() {
		return depthDifference;
	}

	public ArrayList<Double> getResultList() {
		return resultList;
	}

	// Computes the squat for each whole speed from 1 up to floor(serviceSpeed) + 1
	public void calculate() {
		// For example, serviceSpeed 14.6 gives floor 14 + 1 = 15 entries for speeds 1..15, so list
		// index k holds speed k + 1.
		int term = (int) (Math.floor(this.serviceSpeed) + 1);
		this.resultList.clear();
		// The depth difference must be current before calculateMaxAllowSpeed reads it at the end.
		this.setCurrentDepth();

		switch (optionID) {
		case 0:
			for (int i = 1; i <= term; i++) {
				// Open water, canal and channel all use draftAtMid as set.
				// Squat = Cb/30 * V^2.08 * (As/(A - As))^(2/3), where As = breadth * mid draft and
				// A = depth * breadth * (7.7 + 20(1 - Cb)^2). For breadth 32, Cb 0.7, depth 15 and
				// V 10, this gives As 140, A 4560 and a squat of about 0.28.
				double tmp = this.breadth * this.draftAtMid;
				double tmp2 = this.waterDepth
						* this.breadth
						* (7.7 + 20 * Math
								.pow(1 - this.blockCoefficient, 2));
				double tmp3 = tmp2 - tmp;
				double tmp4 = tmp / tmp3;
				// The float literal is widened to double and approximates 2/3.
				double tmp5 = Math.pow(tmp4, 0.6666667F);
				double result = ((this.blockCoefficient / 30) * Math.pow(i,
						2.08) * tmp5);

				this.resultList.add(result);
			}
			break;
		case 1:
			for (int i = 1; i <= term; i++) {
				double tmp = this.breadth * this.draftAtMid;
				// In a canal the waterway area is the canal depth times the canal width.
				double tmp2 = (this.canalDepth * this.canalWidth) - tmp;
				double tmp3 = tmp / tmp2;
				double tmp4 = Math.pow(tmp3, 0.6666667F);
				double result = ((this.blockCoefficient / 30) * Math.pow(i,
						2.08) * tmp4);
				this.resultList.add(result);
			}
			break;
		case 2:
			for (int i = 1; i <= term; i++) {
				double tmp = this.breadth * this.draftAtMid;
				// The part dredged below natural depth counts at channel width. Natural depth
				// counts at the same effective width used for open water.
				double tmp2 = (this.channelDepth - this.natualDepth)
						* this.channelWidth;
				double tmp3 = this.natualDepth
						* this.breadth
						* (7.7 + 20 * Math
								.pow(1 - this.blockCoefficient, 2));
				double tmp4 = tmp2 + tmp3 - tmp;
				double tmp5 = tmp / tmp4;
				double tmp6 = Math.pow(tmp5, 0.6666667F);
				double result = ((this.blockCoefficient / 30) * Math.pow(i,
						2.08) * tmp6);
				this.resultList.add(result);
			}
			break;
		default:
			break;
		}

		this.calculateMaxAllowSpeed();
	};

	// Interpolates the speed at which the squat reaches the available clearance
	private void calculateMaxAllowSpeed() {
		// The value stays 0 when the squat at the highest speed does not exceed the clearance.
		this.allowMaxSpeed = 0;
		// This is the clearance the squat may consume before the minimum keel clearance is
		// reached.
		float diff = this.depthDifference - this.minKeelClearance;
		if (diff < this.getMaxSquat()) {
			double squat = 0;

			double prev = 0;
			double current = 0;
			for (int i = 0; i < this.resultList.size(); i++) {
				
				squat = this.resultList.get(i);
				
				if (squat > diff){
					prev = i > 0 ? this.resultList.get(i-1) : 0;
					current = this.resultList.get(i);
					
					// Because current > diff, the denominator equals current - prev. For example,
					// diff 0.5 between 0.4 at i-1 = 4 (speed 5) and 0.6 at i = 5 (speed 6) gives
					// 5 + 0.5 = 5.5.
					this.allowMaxSpeed = (float)((diff-prev)/(diff-prev+Math.abs(diff-current)));
					this.allowMaxSpeed = i+this.allowMaxSpeed ;
					return;	
				}
			}
		}
	}
	/**
	@return the allowMaxSpeed
	*/
	public float getAllowMaxSpeed() {
		return allowMaxSpeed;
	}

	/**
	@return the squat at the highest calculated speed
	*/
	public double getMaxSquat() {
		// Requires a non-empty list. On an empty one, get(-1) throws IndexOutOfBoundsException.
		int length = this.resultList.size();
		return this.resultList.get(length - 1);
	}

	public String getDraftPosition() {
		// AFT or FWD is reported only when the deeper end matches the coefficient side. Every
		// other case, including Cb exactly 0.7F, reports EVEN.
		if (this.blockCoefficient > 0.7 && this.draftAtAP > this.draftAtFP) {
			return "AFT";
		} else if (this.blockCoefficient < 0.7F
				&& this.draftAtFP > this.draftAtAP) {
			return "FWD";
		} else {
			return "EVEN";
		}
	}

	public String getTrimmingInformation() {
		// Uses the same thresholds as setDepthDifference: FORWARD matches the forward draft,
		// AFTWARD matches the aft draft.
		if (this.blockCoefficient > 0.7) {
			return "FORWARD";
		} else if (this.blockCoefficient == 0.7F) {
			return "SINKAGE";
		} else {
			// default
			return "AFTWARD";
		}
	}
}
