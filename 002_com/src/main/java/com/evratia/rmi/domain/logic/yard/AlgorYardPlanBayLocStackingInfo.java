package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanBayDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.HashMap;

/**
 * A candidate slot in a bay grid, identified by row and tier, with an optional container. Its
 * placement score is rank + penalty. NULL, DEAD and PLAN are marker instances recognised only by
 * identity, never by field values.
 */
public class AlgorYardPlanBayLocStackingInfo {
	//####################################################################################################
	// 속성 (Field)
	//====================================================================================================
	public final static AlgorYardPlanBayLocStackingInfo	NULL = new AlgorYardPlanBayLocStackingInfo();
	/**
	 * DEAD and PLAN are built with the no-arg constructor, so their row and tier stay -1 unless
	 * someone sets them.
	 */
	public final static AlgorYardPlanBayLocStackingInfo	DEAD = new AlgorYardPlanBayLocStackingInfo();
	public final static AlgorYardPlanBayLocStackingInfo	PLAN = new AlgorYardPlanBayLocStackingInfo();

	//====================================================================================================
	private AlgorAutoRehandleContDomain	contInfo;
	private int				row;
	private int				tier;
	/**
	 * 장치 컨테이너 적용 우선순위를 의미하며, 컨테이너 배치를 위한 가장 기본적인 Rule Score값이다.
	 * "행" 위주의 배치 / "열" 위주의 배치 / ... ...에 따라서 의미하는바가 다르다.
	 */
	private int				rank;
	/**
	 * 컨테이너 관리 규칙에 부합하지 않는 정도를 의미하며, 점수가 높을수록 관리 규칙에 어긋나는 적재 위치임을 의미한다.
	 */
	private int				penalty;

	//####################################################################################################
	// 생성자 (Constructor)
	//====================================================================================================
	//----------------------------------------------------------------------------------------------------
	public AlgorYardPlanBayLocStackingInfo() {
		// -1 marks "no position" and matches what getRow/getTier report for NULL.
		row = -1;
		tier = -1;
	}	
	//----------------------------------------------------------------------------------------------------
	public AlgorYardPlanBayLocStackingInfo(int row, int tier) {
		this.row = row;
		this.tier = tier;
	}	

	//----------------------------------------------------------------------------------------------------
	public AlgorYardPlanBayLocStackingInfo(AlgorAutoRehandleContDomain contInfo) {
		// Row and tier come from parsing the container's location string. Rank and penalty start
		// at 0 until a compute method runs.
		AlgorAutoRehandlingLocationInfo	loc = AlgorAutoRehandlingLocationInfo.parse(contInfo.getLocation());
		
		setContInfo(contInfo);
		setRow(loc.getRow());
		setTier(loc.getTier());
	}

	//####################################################################################################
	// 메소드 (Method)
	//====================================================================================================
	//----------------------------------------------------------------------------------------------------
	public boolean isNull() {
		// Identity check: a separate instance with row -1 and tier -1 is not NULL.
		return (this == NULL);
	}

	//----------------------------------------------------------------------------------------------------
	public boolean isDead() {
		return (this == DEAD);
	}

	//----------------------------------------------------------------------------------------------------
	public boolean isPlan() {
		return (this == PLAN);
	}

	//====================================================================================================
	public AlgorAutoRehandleContDomain getContInfo() {
		return contInfo;
	}

	public void setContInfo(AlgorAutoRehandleContDomain contInfo) {
		this.contInfo = contInfo;
	}

	public int getRow() {
		// NULL always reports -1, even if its row field has been set.
		return isNull() ? -1 : row;
	}

	//----------------------------------------------------------------------------------------------------
	public void setRow(int row) {
		this.row = row;
	}

	//----------------------------------------------------------------------------------------------------
	public int getTier() {
		return isNull() ? -1 : tier;
	}

	//----------------------------------------------------------------------------------------------------
	public void setTier(int tier) {
		this.tier = tier;
	}

	//----------------------------------------------------------------------------------------------------
	public int getRank() {
		return rank;
	}

	//----------------------------------------------------------------------------------------------------
	public int getPenalty() {
		return penalty;
	}

	//----------------------------------------------------------------------------------------------------
	public int getScore() {
		// Rank (placement order) plus penalty (rule violations). A location-match rank of 0 plus
		// no penalty gives 0.
		return rank + penalty;
	}
	
	//----------------------------------------------------------------------------------------------------
	@Override
	public String toString() {
		if (isNull()) {
			return "null";
			
		} else if (isDead()) {
			return "dead";
			
		} else {
			// PLAN falls through here and prints "(-1,-1)" unless its fields were changed.
			return "(" + this.row + "," + this.tier + ")";
		}
	}

	/**
	 * Rehandling을 위한 장치위치 Rank산출 로직
	*/
	public void computeAdjacentRank(AlgorYardPlanBayDomain bayInfo, AlgorYardPlanParamDomain planTarget, YardCypBayDomain allocPlanBay, boolean isRowReverse, int pmaxTier) {
		// Ranks a slot for rehandling, relative to the allocated bay's row range. lrow is added as
		// an offset so rows on the wrong side of the anchor rank behind every row on the right
		// side.
		int	lrow		= bayInfo.getNumRows();
		int	topTierScore = 0;
		int bayMaxTier = 0;
		int reeferPenalty = 5000; //Reefer Tier를 하향 조정할 penalty 산식
		
		// Both early returns leave rank at whatever an earlier call left it.
		if(allocPlanBay == null) return;
		
		if(allocPlanBay.getCypBayFromrow() == 0 || allocPlanBay.getCypBayTorow() == 0)  return;

		if (!isRowReverse) {
			int fromRow = allocPlanBay.getCypBayFromrow();
			// Rows below fromRow get lrow added. With lrow=6 and fromRow=3: row 3 -> 0, row 5 ->
			// 2, row 1 -> 2+6 = 8.
			if ((fromRow - this.getRow()) > 0) {
				this.rank	= Math.abs(fromRow - this.getRow()) + lrow;
			} else {
				this.rank	= Math.abs(fromRow - this.getRow());
			}	
		} else {
			int toRow = allocPlanBay.getCypBayTorow();
			// Reverse order anchors on toRow instead. With toRow=4: row 4 -> 0, row 2 -> 2, row 6
			// -> 2+6 = 8.
			if ((toRow - this.getRow()) >= 0) {
				this.rank	= Math.abs(toRow - this.getRow());
			} else {
				this.rank	= Math.abs(toRow - this.getRow()) + lrow;
			}	
		}
		
		//최대 Tier 적용 여부
		if(pmaxTier > 0) {
			// With a tier cap, tiers above min(cap, numTiers) and the top tier itself get a x100
			// surcharge, added once because of the else-if. Example: lrow=6, numTiers=5 -> 6*4*100
			// = 2400.
			bayMaxTier = Math.min(pmaxTier, bayInfo.getNumTiers()); 
			if(this.getTier() > bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - 1) * 100;
				this.rank += topTierScore;
			} else if(this.getTier() == bayInfo.getNumTiers()) {
				topTierScore = lrow * (bayInfo.getNumTiers() - 1) * 100;
				this.rank += topTierScore;
			}
		} else {
			//일반적인 상황에서 최대 Tier값에만 Penalty점수를 부과한다. (최대 Tier값에는 적재작업의 안정성 측면에서 장치를 하지 않는 것이 유리하다!!)
			bayMaxTier = bayInfo.getNumTiers(); 
			if( this.getTier() == bayMaxTier) {
				// Without a cap, only the top tier is surcharged, at lrow*(numTiers-1). Example:
				// 6*4 = 24.
				topTierScore = lrow * (bayInfo.getNumTiers() - 1);
				this.rank += topTierScore;
			} 	
		}

		//Reefer는 1Tier부터 배치할 수 있도록 하기 위한 룰
		if ("R".equals(planTarget.getCommodity().substring(0, 1))) {
			// Commodity must be non-empty, or substring throws. Each tier above 1 adds 5000: tier
			// 1 -> 0, tier 3 -> 10000.
			this.rank += (this.getTier() - 1) * reeferPenalty;
		}		
	}
	
	
	/**
	 * 장치 계획이 있을 경우는 계획된 구역내에서 Stacking작업 진행
	 * Rehandle을 위한 장치장치 Rank산출 로직
	*/
	public void computeAdjacentRankStack(AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain contTarget, AlgorYardPlanBayRowPair planBayTlc, String bayLocation, boolean isRowReverse) {
		// Same idea as computeAdjacentRank, but anchored on the candidate location (bayLocation)
		// or the planned row pair. Null bayLocation or planBayTlc throws.
		int srow = bayInfo.getStartRow();
		int	lrow = bayInfo.getNumRows();
		int topTierScore = 0;
		int reeferPenalty = 5000; //Reefer Tier를 하향 조정할 penalty 산식
		int outSideScore = 10000; //장치계획된 Row Zone외에 Row Zone에 대한 페널티
		int fromRow = 0;
		int toRow = 0;
		int cRow = 0;
		int bayMaxTier = 0;
		
		if(planBayTlc.planMaxTier == 0) {
			//장치후보 Location이 존재하면 해당 로케이션 반환
			if(bayLocation.length() == 10) {
				cRow = AlgorAutoRehandlingLocationInfo.getRow(bayLocation);
				if (this.row == cRow) {
					// Returning here skips the tier, reefer and outside-zone surcharges, so a slot
					// in the candidate row always ends with rank 0.
					this.rank = 0;
					return;
				}
			}
		}else {
			if(bayLocation.length() == 10) {
				cRow = AlgorAutoRehandlingLocationInfo.getRow(bayLocation);
				//cRow 이하의 로케이션에 Palletizing 장치
				if(this.getTier() <= planBayTlc.planMaxTier) {
					if (this.row == cRow) {
						this.rank = 0;
						return;
					}
				}
			}
		}
		
		//장치계획 Row 방향이 있으면 계획된 from/to Row 적용
		if(planBayTlc.rowDirection != null) {
			// Planned rows are used only when a row direction is present. Otherwise they stay 0
			// and the branches below ignore them.
			fromRow =  planBayTlc.fromRow;
			toRow = planBayTlc.toRow;
		}		
		
		//장치계획 Row SEQ별 순서 적용
		if (!isRowReverse) {
			//장치포인트가 있을 경우 해당 Row 기준
			if(cRow > 0) {
				// Rows at or below cRow rank by distance. Rows above cRow get +lrow. With cRow=4,
				// lrow=6: row 2 -> 2, row 5 -> 1+6 = 7.
				if ((cRow - this.getRow()) >= 0) {
					this.rank	= Math.abs(cRow - this.getRow());
				} else {
					this.rank	= Math.abs(cRow - this.getRow()) + lrow;
				}
			} else {
				if(fromRow > 0 && toRow > 0) {
					if ((fromRow - this.getRow()) > 0) {
						this.rank	= Math.abs(fromRow - this.getRow()) + lrow;
					} else {
						this.rank	= Math.abs(fromRow - this.getRow());
					}
				} else {
					// With no anchor at all, rank is the distance from the bay's start row.
					this.rank	= Math.abs(srow - this.getRow());
				}
			}
		} else {
			if(cRow > 0) {
				// Reversed: rows below cRow get +lrow, and rows at or above rank by distance.
				if ((cRow - this.getRow()) > 0) {
					this.rank	= Math.abs(cRow - this.getRow()) + lrow;
				} else {
					this.rank	= Math.abs(cRow - this.getRow());
				}	
			}else {
				if(fromRow > 0 && toRow > 0) {
					if ((toRow - this.getRow()) >= 0) {
						this.rank	= Math.abs(toRow - this.getRow());
					} else {
						this.rank	= Math.abs(toRow - this.getRow()) + lrow;
					}
				} else {
					// The reversed fallback measures from lrow, the row count, as the far edge.
					this.rank	= Math.abs(lrow - this.getRow());
				}
			}
		}
		
		//최대 Tier 적용 여부
		if(planBayTlc.planMaxTier > 0) {
			// Same cap and top-tier surcharge as computeAdjacentRank, including the (numTiers-1)
			// factor.
			bayMaxTier = Math.min(planBayTlc.planMaxTier, bayInfo.getNumTiers()); 
			if(this.getTier() > bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - 1) * 100;
				this.rank += topTierScore;
			} else if(this.getTier() == bayInfo.getNumTiers()) {
				topTierScore = lrow * (bayInfo.getNumTiers() - 1) * 100;
				this.rank += topTierScore;
			}
		} else {
			//일반적인 상황에서 최대 Tier값에만 Penalty점수를 부과한다. (최대 Tier값에는 적재작업의 안정성 측면에서 장치를 하지 않는 것이 유리하다!!)
			bayMaxTier = bayInfo.getNumTiers(); 
			if(this.getTier() == bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - 1);
				this.rank += topTierScore;
			} 	
		}

		//Reefer는 1Tier부터 배치할 수 있도록 하기 위한 룰
		if ("R".equals(contTarget.getContCommodity().substring(0, 1))) {
			// Same reefer rule, applied to the container being moved. Its commodity must be
			// non-empty.
			this.rank += (this.getTier() - 1) * reeferPenalty;
		}	
		
		//장치계획된 Row Zone외에 위치할 경우 패널티 점수 부과
		if(planBayTlc.fromRow > 0 && planBayTlc.toRow > 0) {
			if(this.row < planBayTlc.fromRow || this.row > planBayTlc.toRow) {
				this.rank = this.rank + outSideScore;
			}
		}
		
	}
	
	
	//----------------------------------------------------------------------------------------------------
	// rule은 다음과 같다. 최대 Tier값(bayInfo.getNumTiers())에만 Penalty점수를 부과한다. 
	// (사실 초기 작업 속도에는 비효율적이다! 하지만 최대 Tier값에는 적재작업의 안정성 측면에서 장치를 하지 않는 것이 유리하다!!) 
	public void computeRank(AlgorYardPlanBayDomain bayInfo, AlgorYardPlanParamDomain planTarget, HashMap<String, String> rule, boolean isRowReverse, int pmaxTier) {
		// Base rank weights the row by rowScore and the tier by tierScore, offset from the bay's
		// start row and tier.
		int	srow		= bayInfo.getStartRow();
		int	stier		= bayInfo.getStartTier();
		int	lrow		= bayInfo.getNumRows();
		int topTierScore = 0;
		int bayMaxTier = 0;
		int reeferPenalty = 5000; //Reefer Tier를 하향 조정할 penalty 산식
		
		if (rule==null) {
			int	rowScore	= 3;	// 행을 기준으로 Stowage 계획을 수립하므로, 행(Row)값에 다른 변수보다 더 Weight를 적용한다.
			int	tierScore	= 1;

			if (!isRowReverse) {
				// Defaults 3 and 1. With srow=1, stier=1, row 3, tier 2: 1 + 2*3 + 1*1 = 8.
				this.rank	= srow + (this.getRow() - srow) * rowScore + (this.getTier() - stier) * tierScore;
			} else {
				// Reversed, with lrow=6, the same slot gives 1 + (6-3)*3 + 1 = 11, so high rows
				// come first.
				this.rank	= srow + (lrow - this.getRow()) * rowScore + (this.getTier() - stier) * tierScore;
			}
			
		} else {			
			if (!isRowReverse) {
				// The rule map must hold integer strings under "rowScore" and "tierScore". A
				// missing key makes parseInt throw.
				this.rank	= srow + (this.getRow() - srow) * Integer.parseInt(rule.get("rowScore")) + (this.getTier() - stier) * Integer.parseInt(rule.get("tierScore"));
			} else {
				this.rank	= srow + (lrow - this.getRow()) * Integer.parseInt(rule.get("rowScore")) + (this.getTier() - stier) * Integer.parseInt(rule.get("tierScore"));
			}
		}
		
		//최대 Tier 적용 여부
		if(pmaxTier > 0) {
			bayMaxTier = Math.min(pmaxTier, bayInfo.getNumTiers()); 
			if(this.getTier() > bayMaxTier) {
				// The surcharge here uses (numTiers - stier), not (numTiers - 1) as in the
				// adjacent variants. Example: lrow=6, numTiers=5, stier=1 -> 2400.
				topTierScore = lrow * (bayInfo.getNumTiers() - stier) * 100;
				this.rank += topTierScore;
			} else if(this.getTier() == bayInfo.getNumTiers()) {
				topTierScore = lrow * (bayInfo.getNumTiers() - stier) * 100;
				this.rank += topTierScore;
			}
		} else {
			//일반적인 상황에서 최대 Tier값에만 Penalty점수를 부과한다. (최대 Tier값에는 적재작업의 안정성 측면에서 장치를 하지 않는 것이 유리하다!!)
			bayMaxTier = bayInfo.getNumTiers(); 
			if( this.getTier() == bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - stier);
				this.rank += topTierScore;
			} 	
		}

		//Reefer는 1Tier부터 배치할 수 있도록 하기 위한 룰
		if ("R".equals(planTarget.getCommodity().substring(0, 1))) {
			this.rank += (this.getTier() - 1) * reeferPenalty;
		}		
	}

	
	/**
	 * 장치 계획이 있을 경우는 계획된 구역내에서 Stacking작업 진행
	 * Transpose Move를 위한 재장치 Rank계산 Method
	 * 장치계획된 Row 구간 밖에 위치할 경우 페널티를 부과한다. 
	*/	
	public void computeRankStack(AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain contTarget, HashMap<String, String> rule, boolean isRowReverse, String bayLocation, AlgorYardPlanBayRowPair planBayTlc) {
		// Transpose-move rank: the computeRank formula plus the candidate-row override and the
		// outside-zone surcharge.
		int	srow		= bayInfo.getStartRow();
		int	stier		= bayInfo.getStartTier();
		int	lrow		= bayInfo.getNumRows();
		int topTierScore = 0;
		int reeferPenalty = 5000; //Reefer Tier를 하향 조정할 penalty 산식
		int outSideScore = 10000; //장치계획된 Row Zone외에 Row Zone에 대한 페널티
		int bayMaxTier = 0;

		if (rule==null) {
			int	rowScore	= 3;	// 행을 기준으로 Stowage 계획을 수립하므로, 행(Row)값에 다른 변수보다 더 Weight를 적용한다.
			int	tierScore	= 1;

			if (!isRowReverse) {
				this.rank	= srow + (this.getRow() - srow) * rowScore + (this.getTier() - stier) * tierScore;
			} else {
				this.rank	= srow + (lrow - this.getRow()) * rowScore + (this.getTier() - stier) * tierScore;
			}
		} else {
			if (!isRowReverse) {
				this.rank	= srow + (this.getRow() - srow) * Integer.parseInt(rule.get("rowScore")) + (this.getTier() - stier) * Integer.parseInt(rule.get("tierScore"));
			} else {
				this.rank	= srow + (lrow - this.getRow()) * Integer.parseInt(rule.get("rowScore")) + (this.getTier() - stier) * Integer.parseInt(rule.get("tierScore"));
			}
		}
		
		//장치후보 Location과 같은 Row이면 최우선 순위 적용
		if(bayLocation.length() == 10) {
			int cRow = AlgorAutoRehandlingLocationInfo.getRow(bayLocation);
			if (this.row == cRow) {
				// Unlike computeAdjacentRankStack there is no return, so the tier, reefer and
				// outside-zone surcharges still add onto this 0.
				this.rank = 0;
			}
		}

		//최대 Tier 적용 여부
		if(planBayTlc.planMaxTier > 0) {
			bayMaxTier = Math.min(planBayTlc.planMaxTier, bayInfo.getNumTiers()); 
			if(this.getTier() > bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - stier) * 100;
				this.rank += topTierScore;
			} else if(this.getTier() == bayInfo.getNumTiers()) {
				topTierScore = lrow * (bayInfo.getNumTiers() - stier) * 100;
				this.rank += topTierScore;
			}
		} else {
			//일반적인 상황에서 최대 Tier값에만 Penalty점수를 부과한다. (최대 Tier값에는 적재작업의 안정성 측면에서 장치를 하지 않는 것이 유리하다!!)
			bayMaxTier = bayInfo.getNumTiers(); 
			if( this.getTier() == bayMaxTier) {
				topTierScore = lrow * (bayInfo.getNumTiers() - stier);
				this.rank += topTierScore;
			} 	
		}

		//Reefer는 1Tier부터 배치할 수 있도록 하기 위한 룰
		if ("R".equals(contTarget.getContCommodity().substring(0, 1))) {
			this.rank += (this.getTier() - 1) * reeferPenalty;
		}
		
		//장치계획된 Row Zone외에 위치할 경우 패널티 점수 부과
		if(planBayTlc.fromRow > 0 && planBayTlc.toRow > 0) {
			// Here the bounds come straight from planBayTlc, whatever the row direction.
			if(this.row < planBayTlc.fromRow || this.row > planBayTlc.toRow) {
				this.rank = this.rank + outSideScore;
			}
		}

	}

	
	//----------------------------------------------------------------------------------------------------
	// Check Items Penalty
	//----------------------------------------------------------------------------------------------------
	// TODO - refactoring -> order? ignore? priority ...
	public void computePenalty(AlgorYardPlanBayDomain bayInfo, AlgorYardPlanParamDomain planTarget, HashMap<String, String> planLoadCont, HashMap<String, String> penaltySet, HashMap<String, String> mixedPolicy) {
		//TODO (1)	Need to Discharge before Target Container => PENALTY 변수<BAY> -> 시간 반영해서 로딩 컨테이너 <- 테너 하부 배치시 페널티 부여
		//TODO (2)	Planned to Load => PENALTY 변수<BAY> -> Y컨테이너 면 Penalty
		//TODO (3)	Class Penalty => (예; VGM을 수행하여서 정상 HEAVY DANGER 영역에 배치한 경우) -> Y컨테이너 위층에 I컨테이너  배치시 Penalty, I컨테이너 위층에 Y컨테이너 배치시 Penalty
		//TODO (4)	Item Mixed Penalty => Bay 성분(아이템) 리스트 구축 -> Target Container의 성분과의 매칭을 통해 특성(Domain index) 추출 -> 페널티 부여
		//  (5)   Same VVD Target Bay

		//----------------------------------------------------------------------------------------------------
		// (1) Need to Discharging => PENALTY 변수<BAY> -> 시간 반영해서 로딩 컨테이너 <- 테너 하부 배치시 페널티 부여
		//----------------------------------------------------------------------------------------------------
		this.penalty	= 0;
		
		// Penalty is reset on every call, so weights never accumulate across calls. Defaults are
		// 500/500/400/300/200.
		if(penaltySet == null) {
			if (this.isTimeFactorVvd(bayInfo, planLoadCont)) 	{ this.penalty += 500; }
			if (this.isTimeFactorPlanned(bayInfo)) 	{ this.penalty += 500; }
			if (this.isClassType(bayInfo, planTarget))			{ this.penalty += 400; }
			if (this.unEqualsPolicy(mixedPolicy, bayInfo, planTarget))	{ this.penalty += 300; }
			if (this.isMixedVvd(bayInfo))				{ this.penalty += 200; }
			
		}else {
			// Configured weights are multiplied by 100, so "3" -> 300. Keys penalty1..penalty4
			// must parse as integers. The planned-situation penalty stays fixed at 500.
			if (this.isTimeFactorVvd(bayInfo, planLoadCont)) 	{ this.penalty += (Integer.parseInt(penaltySet.get("penalty1")) * 100); }
			if (this.isTimeFactorPlanned(bayInfo)) 	{ this.penalty += 500; }
			if (this.isClassType(bayInfo, planTarget))			{ this.penalty += (Integer.parseInt(penaltySet.get("penalty2")) * 100); }
			if (this.unEqualsPolicy(mixedPolicy, bayInfo, planTarget))	{ this.penalty += (Integer.parseInt(penaltySet.get("penalty3")) * 100); }
			if (this.isMixedVvd(bayInfo))				{ this.penalty += (Integer.parseInt(penaltySet.get("penalty4")) * 100); }
		}
		
	}

	//----------------------------------------------------------------------------------------------------
	// Compute penalty for re-stacking
	// TODO - refactor
	public void computePenaltyStack(AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain contTarget, HashMap<String, String> penaltySet, HashMap<String, String> mixedPolicy) {
		//TODO (1) Need to Discharge before Target Container => PENALTY 변수<BAY> -> 시간 반영해서 로딩 컨테이너 <- 테너 하부 배치시 페널티 부여
		//TODO (2) Planned to Load => PENALTY 변수<BAY> -> Y컨테이너 면 Penalty
		//TODO (3) Class Penalty => (예; VGM을 수행하여서 정상 HEAVY DANGER 영역에 배치한 경우) -> Y컨테이너 위층에 I컨테이너  배치시 Penalty, I컨테이너 위층에 Y컨테이너 배치시 Penalty
		//TODO (4) Item Mixed Penalty => Bay 성분(아이템) 리스트 구축 -> Target Container의 성분과의 매칭을 통해 특성(Domain index) 추출 -> 페널티 부여
		//TODO (5) Same VVD Target Bay

		//----------------------------------------------------------------------------------------------------
		// (1) Need to Discharging => PENALTY 변수<BAY> -> 시간 반영해서 로딩 컨테이너 <- 테너 하부 배치시 페널티 부여
		//----------------------------------------------------------------------------------------------------
		this.penalty	= 0;

		if(penaltySet == null) {
			if (this.isTimeFactorVvdStack(bayInfo, contTarget)) 	{ this.penalty += 500; }
			if (this.isTimeFactorPlanned(bayInfo)) 	{ this.penalty += 500; }
			if (this.isClassTypeStack(bayInfo, contTarget))			{ this.penalty += 400; }
			if (this.unEqualsPolicyStack(mixedPolicy, bayInfo, contTarget))	{ this.penalty += 300; }
			if (this.isMixedVvd(bayInfo))				{ this.penalty += 200; }
		}else {
			if (this.isTimeFactorVvdStack(bayInfo, contTarget)) 	{ this.penalty += (Integer.parseInt(penaltySet.get("penalty1")) * 100); }
			if (this.isTimeFactorPlanned(bayInfo)) 	{ this.penalty += 500; }
			if (this.isClassTypeStack(bayInfo, contTarget))			{ this.penalty += (Integer.parseInt(penaltySet.get("penalty2")) * 100); }
			if (this.unEqualsPolicyStack(mixedPolicy, bayInfo, contTarget))	{ this.penalty += (Integer.parseInt(penaltySet.get("penalty3")) * 100); }
			if (this.isMixedVvd(bayInfo))				{ this.penalty += (Integer.parseInt(penaltySet.get("penalty4")) * 100); }
		}
	}	
	
	//----------------------------------------------------------------------------------------------------
	// Check Items Utilities
	//----------------------------------------------------------------------------------------------------
	private boolean isTimeFactorVvd(AlgorYardPlanBayDomain bayInfo, HashMap<String, String> planLoadCont) {
		// Scans downward from the tier below this slot. The first empty slot ends the scan with
		// false, so nothing beneath a gap is examined.
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);

			if(x.getContInfo() == null) { return false; }

			if (x.getContInfo().getPlanSeq() > 0) {					// 로딩 장치인가?
				// With no loading context, any loading container underneath counts as a conflict.
				if (planLoadCont == null) return true;
				
				String planGcSeq =  planLoadCont.get("planGcSeq"); //PLAN_GC_SEQ
				// When a loading container is found, planLoadCont must hold integer strings under
				// "planGcSeq" and "planSeq".
				int planGcSeqNo = Integer.parseInt(planGcSeq);
				
				String planSeq =  planLoadCont.get("planSeq"); //planSeq
				int planSeqNo = Integer.parseInt(planSeq);
				

				if (planGcSeqNo == 0 && x.getContInfo().getPlanGcSeq() > 0) return true;			//0  이고 bay의 PLAN_GC_SEQ이 0이 아니면 True
				if (planLoadCont.get("gcNo") == null) return true;
				if (!x.getContInfo().getPlanGcNo().equals(planLoadCont.get("gcNo")))  return true; //gc information 이 bay의 gc 정보와 다르면 True return
				// True when the container below loads earlier than the target: a lower GC
				// sequence, or the same GC sequence with a lower plan sequence. A different GC
				// number also counts.
				if (x.getContInfo().getPlanGcSeq() == planGcSeqNo) {			//플랜 seq가 같을 경우			
					if (x.getContInfo().getPlanSeq() < planSeqNo) return true; //PlanSeq가 grid Plan Seq보다 작을경우 true
				} else {
					if (x.getContInfo().getPlanGcSeq() < planGcSeqNo) return true;
				}
			}
		}

		return false;
	}

	private boolean isTimeFactorVvdStack(AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain tCont ) {
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			if (x.getContInfo().getPlanSeq() > 0) {					// 로딩 장치인가?
				// Same ordering test, using the container being moved as the reference.
				if (tCont.getPlanGcSeq() == 0 && x.getContInfo().getPlanGcSeq() > 0) return true;
				if (!x.getContInfo().getPlanGcNo().equals(tCont.getPlanGcNo())) return true;
				if ( x.getContInfo().getPlanGcSeq() == tCont.getPlanGcSeq() ) {
				    if ( x.getContInfo().getPlanSeq() < tCont.getPlanSeq() ) return true;
				}else {
					if ( x.getContInfo().getPlanGcSeq() < tCont.getPlanGcSeq() ) return true;
				}	
				
			}
		}

		return false;
	}

	
	private boolean isTimeFactorPlanned(AlgorYardPlanBayDomain bayInfo) {
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			// True if any contiguous container below is in situation "QYY" or "QYG".
			if ("QYY".equals(x.getContInfo().getSituation()) || "QYG".equals(x.getContInfo().getSituation())) {
				return true;
			}
		}

		return false;
	}
	
	//----------------------------------------------------------------------------------------------------
	// 에러 Case로 판명된 Class Type 간 위치 관계
	//----------------------------------------------------------------------------------------------------
	private boolean isClassType(AlgorYardPlanBayDomain bayInfo, AlgorYardPlanParamDomain tParamCont) {
		String	tContClass	= null;

		tContClass = toClassConvert(tParamCont.getContClass());
		
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			//----------------------------------------------------------------------------------------------------
			// XZ 또는 YX <--- Y20GP YX 입력 나옴!!!! -->Y20GP를 YX로 DB에 입력하지 마시오!
			//----------------------------------------------------------------------------------------------------
			if (!toClassConvert(x.getContInfo().getContClass()).equals(tContClass)) {
				return true;
			}
		}

		return false;
	}	


	private boolean isClassTypeStack(AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain tCont) {
		String	tContClass	= null;

		tContClass = toClassConvert(tCont.getContClass());
		
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			//----------------------------------------------------------------------------------------------------
			// XZ 또는 YX <--- Y20GP YX 입력 나옴!!!! -->Y20GP를 YX로 DB에 입력하지 마시오!
			//----------------------------------------------------------------------------------------------------
			if (!toClassConvert(x.getContInfo().getContClass()).equals(tContClass)) {
				return true;
			}
		}

		return false;
	}	
	
	
	private String toClassConvert(String s) {
		// II and TI group to IZ, YI and YY group to YZ, and everything else to XZ. A null class
		// throws.
		if (s.equals("II") || s.equals("TI")) {
			return "IZ";

		} else if (s.equals("YI") || s.equals("YY")) {
			return "YZ";

		} else {
			return "XZ";
		}
	}
	

	//----------------------------------------------------------------------------------------------------
	private boolean unEqualsPolicy(HashMap<String, String> policy, AlgorYardPlanBayDomain bayInfo, AlgorYardPlanParamDomain tParamCont) {
		float	wgtTlrn		= 0;
		String	bayImdg		= null;
		String	contImdg	= null;
		
		// A null policy means no mixing rules. For each key, "N" means that attribute must match
		// the stack below.
		if(policy == null ) return false;

		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			// POD 	
			if ("N".equals(policy.get("dischargePort"))) {
				if (!x.getContInfo().getContPod().equals(tParamCont.getPod())) {
           			return true;
				}
			}

			// 컨테이너 타입
			if ("N".equals(policy.get("contType"))) {
				if (!x.getContInfo().getContType().equals(tParamCont.getContType())) {
					return true;
				}
			}

			// 하이큐빅
			if ("N".equals(policy.get("hicubic"))) {
				if (!toNullString(x.getContInfo().getContHicubic()).equals(toNullString(tParamCont.getHicubic()))) {
					return true;
				}
			}

			// IMDG
			if ("N".equals(policy.get("imdg"))) {
				bayImdg		= toNullString(x.getContInfo().getContImdg());
				contImdg	= toNullString(tParamCont.getImdg());
				
				if (!bayImdg.equals(contImdg)) {
					// Differing IMDG codes are still accepted if both are non-empty and share the
					// first character, so "3.1" with "3.2" passes. An empty code against a
					// non-empty one fails.
					if (bayImdg.length()>0 && contImdg.length()>0) {
						if (!bayImdg.substring(0, 1).equals(contImdg.substring(0, 1))) return true;
						
					} else {
						return true;
					}
				}
			}

			// 장치상태
			if ("N".equals(policy.get("statusFm"))) {
				if (!x.getContInfo().getContStatus().equals(tParamCont.getStatusFm())) {
					return true;
				}
			}

			// 적재 VVD
			if ("N".equals(policy.get("vvd"))) {
				// The target's VVD is rebuilt as "vessel-voyage", or "" if either part is missing,
				// so it can match the stored out-VVD.
				if (!toNullString(x.getContInfo().getOutVvd()).equals(toStringOutVvd(tParamCont))) {
					return true;
				}
			}

			// 중량편차
			
			wgtTlrn = Float.parseFloat(policy.get("wgtTlrn"));
			// "wgtTlrn" must always be present and numeric. Zero or a negative value disables the
			// check. A difference exactly equal to the tolerance passes.
			if (wgtTlrn>0) {
				if (Math.abs(x.getContInfo().getContWeight() - tParamCont.getIntWeight()) > wgtTlrn) {
					return true;
				}
			}
		}

		return false;
	}


	private boolean unEqualsPolicyStack(HashMap<String, String> policy, AlgorYardPlanBayDomain bayInfo, AlgorAutoRehandleContDomain tCont) {
		float	wgtTlrn		= 0;
		String	bayImdg		= null;
		String	contImdg	= null;
		
		if(policy == null ) return false;

		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			// POD 	
			if ("N".equals(policy.get("dischargePort"))) {
				if (!x.getContInfo().getContPod().equals(tCont.getContPod())) {
					return true;
				}
			}

			// 컨테이너 타입
			if ("N".equals(policy.get("contType"))) {
				if (!x.getContInfo().getContType().equals(tCont.getContType())) {
					return true;
				}
			}

			// 하이큐빅
			if ("N".equals(policy.get("hicubic"))) {
				if (!toNullString(x.getContInfo().getContHicubic()).equals(toNullString(tCont.getContHicubic()))) {
					return true;
				}
			}

			// IMDG
			if ("N".equals(policy.get("imdg"))) {
				bayImdg		= toNullString(x.getContInfo().getContImdg());
				contImdg	= toNullString(tCont.getContImdg());
				
				if (!bayImdg.equals(contImdg)) {
					if (bayImdg.length()>0 && contImdg.length()>0) {
						if (!bayImdg.substring(0, 1).equals(contImdg.substring(0, 1))) return true;
						
					} else {
						return true;
					}
				}
			}

			// 장치상태
			if ("N".equals(policy.get("statusFm"))) {
				if (!x.getContInfo().getContStatus().equals(tCont.getContStatus())) {
					return true;
				}
			}

			// 적재 VVD
			if ("N".equals(policy.get("vvd"))) {
				if (!toNullString(x.getContInfo().getOutVvd()).equals(toNullString(tCont.getOutVvd()))) {
					return true;
				}
			}

			// 중량편차
			wgtTlrn = Float.parseFloat(policy.get("wgtTlrn"));
			if (wgtTlrn>0) {
				if (Math.abs(x.getContInfo().getContWeight() - tCont.getContWeight()) > wgtTlrn) {
					return true;
				}
			}
		}

		return false;
	}


	private boolean isMixedVvd(AlgorYardPlanBayDomain bayInfo) {
		for (int t1 = this.getTier()-1; t1 >= 1; t1--) {
			AlgorYardPlanBayLocStackingInfo	x	= bayInfo.getMatrix(this.getRow(), t1);
			
			if(x.getContInfo() == null) { return false; }

			// Each contiguous container below is compared against every occupied slot beneath it,
			// down to tier 0. Gaps are skipped in this inner scan, unlike the outer one.
			for (int t2 = t1-1; t2 >= 0; t2--) {
				AlgorYardPlanBayLocStackingInfo	y	= bayInfo.getMatrix(this.getRow(), t2);

				if (y.getContInfo() != null) {
					if (!equalsVvd(x.getContInfo(), y.getContInfo())) {
						return true;
					}
				}
			}
		}

		return false;
	}
	
	
	private boolean equalsVvd(AlgorAutoRehandleContDomain c1, AlgorAutoRehandleContDomain c2) {
		// Out-VVD on the upper container must be non-null.
		return c1.getOutVvd().equals(c2.getOutVvd());
	}
	
	
	private String toStringOutVvd(AlgorYardPlanParamDomain tParamCont) {
		// A null or empty vessel or voyage yields "", which only matches a stored out-VVD that is
		// null or empty.
		if (tParamCont.getOutVessel()==null || tParamCont.getOutVessel().equals("")) {
			return "";

		} else if (tParamCont.getOutVoyage()==null || tParamCont.getOutVoyage().equals("")) {
			return "";

		} else {
			return tParamCont.getOutVessel() + "-" + tParamCont.getOutVoyage();
		}
	}		
	
	
	public String toNullString(String s) {
		// Lets equals be called on optional fields. null and "" are treated as the same value.
		if (s==null) {
			s = "";
		}

		return s;
	}

}
