/*
 * Holds one dangerous-goods entry as a set of string fields plus three character tables, and
 * compares two entries to get a segregation code. getSegregationWith and
 * getSegregationExceptSubrisk look up the other item's class, through IMDG.getDgClassIndex, in
 * this item's 20-entry class table. getSegTblWithException swaps in the hold table when this
 * item's segregation codes contain SG26 and it is not on deck. getSegregationWithChemical and
 * getChemicalWithSegregation use numeric segregation groups against an 18-entry table, after
 * isExceptionCase has let certain pairs through with the floor value 48. Each comparison keeps the
 * largest char code it finds.
 */
package com.evratia.client.imdg.model;

import com.evratia.client.common.constants.IMDG;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.widget.common.util.NullChecker;

public class ImdgItem {
	
	private String ID = "";									// <Field Name="ID" Desc="고유번호" />	
	private String unno = "";								// <Field Name="unno" Desc="UNNO" />
	private String classNo = "";									// <Field Name="CLASS" Desc="Class" />
	private String cmptGroup = "";								// <Field Name="CMPT_G" Desc="CompatibilityGroup" />
	private String psn = "";									// <Field Name="PSN" Desc="ProperShippingName" /> 
	private String subRisk1 = "";								// <Field Name="SUBRISK1" Desc="SubRisk1" /> 
	private String subRisk2 = "";								// <Field Name="SUBRISK2" Desc="SubRisk2" /> 
	private String seeSP = "";								// <Field Name="SEE_SP" Desc="Labels" /> 
	private String mp = "";									// <Field Name="MP" Desc="M.P." /> 
	private String packGroup = "";							// <Field Name="PACK_G" Desc="PackGroup" /> 
	private String specialProvisions = "";				// <Field Name="SP" Desc="SpecialProvisions" /> 
	private String limitedQty = "";								// <Field Name="LTD_QTY" Desc="LimitedQuantities" /> 
	private String flashpoint = "";							// Flashpoint 
	private String flashpoint_group = "";
	private String stowageSegregation = "";						// <Field Name="STOW_SEGR" Desc="종류" /> 
	private String extClassNo = "";								// <Field Name="EXT_CLASS" Desc="Ext. Class No" /> 
	private String segregationGroup = "";						// <Field Name="SEGR_G" Desc="Class" /> 
	/**
	 * Class table, filled only by setSegregationTable from a string of exactly 20 characters;
	 * entry n-1 holds the code for the class whose IMDG.getDgClassIndex is n.
	 */
	private char[] segregationTable = new char[20];		// <Field Name="SEGR_TBL" Desc="Class" /> 
	/**
	 * Group table with 18 entries, indexed by segregation group number minus one in the two
	 * chemical comparisons.
	 */
	private char[] segregationTable2 = new char[18];		// <Field Name="SEGR_TBL2" Desc="Class" /> 
	/**
	 * Read instead of segregationTable when getSegTblWithException picks the hold case; replaced
	 * by a copy of the array passed to setSegregationTableForHold.
	 */
	private char[] segregationTableForHold = new char[20];

	private String StowageCategory = "";							// <Field Name="STOWF_CAT" Desc="종류" /> 
	private String foodstuffs = "";								// <Field Name="FOODSTUFFS" Desc="식품" /> 
	private String heatSource = "";								// <Field Name="HEAT_SOURCE" Desc="종류" /> 
	private String clearLiving = "";								// <Field Name="CLEAR_LIVING" Desc="종류" /> 
	private String shadedRadient = "";							// <Field Name="SHADED" Desc="종류" /> 
	private String propertiesObservations = "";				// <Field Name="PROPERTIES" Desc="종류" /> 
	private String portRestrict = "";							// <Field Name="PORT_RSTR" Desc="종류" /> 
	private String lineRestrict = "";							// <Field Name="LINE_RSTR" Desc="종류" /> 
	private String vesselRestrict = "";							// <Field Name="VESSEL_RSTR" Desc="종류" /> 
	private String psaRule = "";									// <Field Name="PSA" Desc="종류" /> 
	private String lpkRule = "";									// <Field Name="LPK" Desc="종류" /> 
	private String cfr49Rule = "";								// <Field Name="CFR49" Desc="종류" /> 
	private String slpaRule = "";								// <Field Name="SLPA" Desc="종류" /> 
	private String packInstr = "";								// <Field Name="PACK_INSTR" Desc="종류" /> 
	private String packProv = "";								// <Field Name="PACK_PROV" Desc="종류" /> 
	private String ibcInstr = "";								// <Field Name="IBC_INSTR" Desc="종류" /> 
	private String ibcProv = "";									// <Field Name="IBC_PROV" Desc="종류" /> 
	private String tankImo = "";									// <Field Name="TANK_IMO" Desc="종류" /> 
	private String tankUn = "";									// <Field Name="TANK_UN" Desc="종류" /> 
	private String tankProv = "";								// <Field Name="TANK_PROV" Desc="종류" /> 
	private String ems = "";										// <Field Name="EMS" Desc="종류" /> 
	private String remark = "";
	private String notMixWithClass1 = "";					// 1등급 위험물 Mixed Stowage 사용 가능여부
	private String cargoType = "";							// MDG 내부 분류용.
	private String sequence = "";
	private String imdgIndiv = "";							// 개별 위험물별 제한사항.
	private String stowageHandling = "";								// 위험물 취급(Handling)근거
	/**
	 * Searched for SG26 by getSegTblWithException and split on '+' into separate codes by
	 * isExceptionCase.
	 */
	private String segregation = "";							// Segregation에서 관리하는 Code
	private String nos = "";
	/**
	 * Defaults to false, so an item whose segregation contains SG26 reads the hold table until
	 * setOnDeck(true) is called.
	 */
	private boolean onDeck;
	
	/**
	 * constructor.
	 */
	public ImdgItem() {
	}	
	
	/**
	 * constructor.
	 */
	public ImdgItem(ImdgSet imdgSet) {
		this.imdgSet = imdgSet;
	}	
	
	/**
	 * constructor.
	 */
	public ImdgItem(ImdgSet imdgSet, String unno) {
		// The ID and the UN number both start as the given unno.
		this.imdgSet = imdgSet;
		this.ID = unno;
		this.unno = unno;
	}	
	

	/**
	 * Returns the largest code this item's class or hold table gives for the target's main class
	 * and, where they apply, its subrisks. Example: if the main class entry is '2' and the
	 * SubRisk1 entry is '3', the result is the char code of '3'.
	 */
	public int getSegregationWith(ImdgItem targetImdg) {
		int segregationValue;
		
		// A non-empty extended class replaces the main class as the lookup key.
		String classTarget = targetImdg.getClassNo().trim();
		if(!NullChecker.isNullOrEmpty(targetImdg.getExtClassNo())) {
			classTarget = targetImdg.getExtClassNo().trim();
		}
		
		char[] segTbl = getSegTblWithException();	// 선적일 경우 Segregation Excepton 중 SG26이 존재하는지 검사한다.
		int segIndex = IMDG.getDgClassIndex(classTarget);
		// A class whose index is below 1 gives the fixed code 88 instead of a table read; the
		// subrisk checks below can still raise it.
		if (segIndex < 1) segregationValue = 88;
		else segregationValue = segTbl[segIndex - 1];
		
		// The target's class is trimmed but this item's classNo is compared as stored, so spaces
		// around it make the subrisks count even for the same class.
		if( NullChecker.isNullOrEmpty( targetImdg.getSubRisk1() ) 
				&& NullChecker.isNullOrEmpty( targetImdg.getSubRisk2() ) 
				&& classTarget.equals(this.classNo) ) {
			// SubRisk 없이 같은 Class 이면 Main Class 값만 사용한다.
		} else {
			segIndex = IMDG.getDgClassIndex(targetImdg.getSubRisk1());
			if (segIndex > 0) {
				// Only a larger char code replaces the current value, so the result is the maximum
				// over the main class and the subrisks.
				int tempIndex = segTbl[segIndex - 1];
				if (segregationValue < tempIndex) segregationValue = tempIndex;
				
				// SubRisk2 는 SubRisk1 이 있을 때만 검사한다.
				segIndex = IMDG.getDgClassIndex(targetImdg.getSubRisk2());
				if (segIndex > 0) {
					tempIndex = segTbl[segIndex - 1];
					if (segregationValue < tempIndex) segregationValue = tempIndex;
				}
			}
		}
		
		return segregationValue;		
	}
	
	/**
	 * SG26 이 있고 갑판 아래(hold)에 적재할 경우 hold용 Segregation 테이블을 사용한다.
	 */
	private char[] getSegTblWithException() {
		// indexOf matches SG26 anywhere in the string, including inside a longer code.
		if( this.segregation.indexOf("SG26") >= 0 && !this.onDeck ) {
			return segregationTableForHold;
		} else {
			return segregationTable;
		}
	}
	
	/**
	 * SubRisk를 계산하지 않는 규칙
	 * @param targetImdg
	 * @return
	 */
	public int getSegregationExceptSubrisk(ImdgItem targetImdg, boolean bOwn) {
		int segregationValue;
		// Unlike getSegregationWith, the main class is not trimmed here; only an extended class
		// is.
		String classTarget = targetImdg.getClassNo();
		if (!NullChecker.isNullOrEmpty(targetImdg.getExtClassNo())) {
			classTarget = targetImdg.getExtClassNo().trim();
		}

		int segIndex = IMDG.getDgClassIndex(classTarget);

		char[] segTbl = getSegTblWithException();
		
		// With bOwn true the code comes from ImdgContent.getExceptSubriskSegregation(this) at the
		// same index; otherwise from this item's class or hold table. The target's subrisks are
		// never read.
		if (segIndex < 1) segregationValue = 88;
		else if (bOwn) segregationValue = ImdgContent.getExceptSubriskSegregation(this)[segIndex - 1];
		else segregationValue = segTbl[segIndex - 1];
		
		return segregationValue;
	}

	/**
	 * Compares the target's segregation groups against this item's 18-entry group table and
	 * returns the largest code found, never less than the floor value 48.
	 */
	public int getSegregationWithChemical(ImdgItem targetImdg) {
		
		if(this.segregationTable2.length < 1)
			return 48;
		
		// Pairs that isExceptionCase accepts return 48 without any table lookup.
		if( this.isExceptionCase(targetImdg) )
			return 48;
		
		int segregationValue = 48;
		
		String segregationGroupStr = targetImdg.getSegregationGroup().trim();
		
		// A non-empty trimmed group string drives the table lookup; an empty one falls to the
		// isSegregationGroup branch.
		if( segregationGroupStr.length() > 0 ) {
			// Splits the same trimmed group string that the emptiness test above used.
			String[] groupStr = segregationGroupStr.split("[+]");

			// Each plus-separated part must parse as an integer, or Integer.valueOf throws
			// NumberFormatException; part 0 is skipped. Example: target group "1+12" reads entries
			// 0 and 11 of this item's table and keeps the larger if it exceeds 48.
			for (int i = 0; i < groupStr.length; i++) {
				int tempIndex = Integer.valueOf(groupStr[i]);
				if (tempIndex > 0) {
					int tempSeg = this.segregationTable2[tempIndex - 1];
					if (segregationValue < tempSeg) segregationValue = tempSeg;
				}				
			}

			// If no group entry beat 48, and ImdgContent.isSegregationGroup(this) holds while this
			// item has no group number, the largest entry of the target's own table is used,
			// skipping codes 88 and 120.
			if (segregationValue == 48) {	
				if( ImdgContent.isSegregationGroup(this) && NullChecker.isNullOrEmpty(this.getSegregationGroup()) ) {	
					char[] groupChars = targetImdg.getSegregationTable2();
					for (int ctc : groupChars) {
						if (segregationValue < ctc && ctc != 88 && ctc != 120 ) segregationValue = ctc;
					}					
				}
			}

			return segregationValue;

		}
		else {
			// Reached only when the target's trimmed group is empty; targets that
			// ImdgContent.isSegregationGroup rejects get 48.
			if(ImdgContent.isSegregationGroup(targetImdg)) {
				
				segregationValue = 48;
				
				// With no group number, this item's whole table is scanned for its largest code,
				// skipping 88 and 120.
				if( NullChecker.isNullOrEmpty(targetImdg.getSegregationGroup()) ) {
					for (int ctc : this.segregationTable2) {
						if (segregationValue < ctc && ctc != 88 && ctc != 120 ) segregationValue = ctc;
					}
				} else {
					if( "0".equals(targetImdg.getSegregationGroup()) ) {
						segregationValue = 48;
					} else {
						// The pattern requires every character to be a digit; numbers from 1 to 18
						// then select that entry of this item's table, and anything else leaves
						// 48.
						String p = "\\d{" + targetImdg.getSegregationGroup().length() + "}";
						if ( targetImdg.getSegregationGroup().matches(p) ) {
							int iSegGroup = NullChecker.fixNullStringToZeroInt(targetImdg.getSegregationGroup());
							if( iSegGroup > 0 && iSegGroup < 19 ) {
								segregationValue = this.getSegregationTable2()[iSegGroup - 1];
							}
						}
					}
				}
				return segregationValue;
			}
		}
		
		return 48;

	}
	/**
	 * 화학물질 Segregation 예외 종류
	 * UN 1444, 1492, 1505 끼리의 조합이거나, 한쪽이 SG35 이고 다른 쪽에 SGG1 계열이 없으면
	 * Segregation 과 상관 없이 No restriction 으로 처리.
	 * @param targetImdg
	 * @return
	 */
	private boolean isExceptionCase(ImdgItem targetImdg) {
		// The first six tests cover every ordered pair of two different numbers among 1444, 1492
		// and 1505; the same number twice is not an exception.
		if( "1492".equals(this.unno) && "1444".equals(targetImdg.unno) )
			return true;
		
		if( "1492".equals(this.unno) && "1505".equals(targetImdg.unno) )
			return true;

		if( "1505".equals(this.unno) && "1444".equals(targetImdg.unno) )
			return true;
		
		if( "1444".equals(this.unno) && "1492".equals(targetImdg.unno) )
			return true;
		
		if( "1505".equals(this.unno) && "1492".equals(targetImdg.unno) )
			return true;
		
		if( "1444".equals(this.unno) && "1505".equals(targetImdg.unno) )
			return true;
		
		// If the target's segregation is exactly SG35, the pair is an exception unless one of this
		// item's plus-separated codes is SGG1 or SGG1A, compared ignoring case.
		boolean isAcid = true;
		if( targetImdg.getSegregation().equals("SG35") ) {
			isAcid = false;
			for( String str : this.getSegregation().split("[+]") ) {
				if( "SGG1".equals(str.toUpperCase()) || "SGG1A".equals(str.toUpperCase()) ) {
					isAcid = true;
					break;
				}
			}	
		} 
		
		if(!isAcid) return true;
		
		// The mirrored test, for this item being exactly SG35, accepts only an exact SGG1 among
		// the target's codes, with no case folding and no SGG1A.
		isAcid = true;
		if( this.getSegregation().equals("SG35") ) {
			isAcid = false;
			for( String str : targetImdg.getSegregation().split("[+]") ) {
				if( "SGG1".equals(str) ) {
					isAcid = true;
					break;
				}
			}	
		}
		
		if(!isAcid) return true;
		
		return false;
	}

	/**
	 * Mirror of getSegregationWithChemical: this item's groups index the target's 18-entry table,
	 * and an empty group on this item returns 48 at once.
	 */
	public int getChemicalWithSegregation(ImdgItem targetImdg) {
		
		if(targetImdg.getSegregationTable2().length < 1)
			return 48;
		
		if( this.isExceptionCase(targetImdg) )
			return 48;
		
		int segIndex, segregationValue = 48;
		
		String segregationGroupStr = this.segregationGroup.trim();
		
		if( segregationGroupStr.length() > 0 ) {
			String[] groupStr = segregationGroupStr.split("[+]");
			for (int i = 0; i < groupStr.length; i++) {
				segIndex = Integer.valueOf(groupStr[i]);
				// Group numbers outside 1 to 18 are skipped instead of read.
				if( segIndex > 0 && segIndex < 19 ) {
					int tempSeg = targetImdg.getSegregationTable2()[segIndex - 1];
					if (segregationValue < tempSeg) segregationValue = tempSeg;
				}
			}

			// If nothing beat 48, the target passes ImdgContent.isSegregationGroup and this item's
			// group is not "0", the target's largest table entry is taken, here without skipping
			// 88 or 120.
			if( segregationValue == 48 ) {
				if( groupStr.length > 0 && ImdgContent.isSegregationGroup(targetImdg) ) {
					// Segregation Group Code가 0인 화학케미칼류는 Group으로 체크하지 않는다.
					if( !"0".equals(segregationGroupStr) ) {
						for( int ctc : targetImdg.getSegregationTable2() ) {
							if( segregationValue < ctc ) segregationValue = ctc;
						}
					}
				}
			}
		} else {
			return 48;
		}
	
		return segregationValue;
	}

	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	
	public void setSubRisk1(String subrisk) {
		this.subRisk1 = subrisk;
	}
	public String getSubRisk1() {
		return subRisk1;
	}
	
	public void setSubRisk2(String subrisk) {
		this.subRisk2 = subrisk;
	}
	public String getSubRisk2() {
		return subRisk2;
	}

	public String getExtClassNo() {
		return extClassNo;
	}
	public void setExtClassNo(String extClassNo) {
		this.extClassNo = extClassNo;
	}

	public void setClearLiving(String clearLiving) {
		this.clearLiving = clearLiving;
	}
	public String getClearLiving() {
		return clearLiving;
	}
	
	public String getCmptGroup() {
		return cmptGroup;
	}
	public void setCmptGroup(String cmptGroup) {
		this.cmptGroup = cmptGroup;
	}
	
	public String getEms() {
		return ems;
	}
	public void setEms(String ems) {
		this.ems = ems;
	}
	
	public String getFoodstuffs() {
		return foodstuffs;
	}
	public void setFoodstuffs(String foodstuffs) {
		this.foodstuffs = foodstuffs;
	}
		
	public void setHeatSource(String heatSource) {
		this.heatSource = heatSource;
	}
	public String getHeatSource() {
		return heatSource;
	}
	
	public String getClassNo() {
		return classNo;
	}
	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}
	
	public String getLimitedQty() {
		return limitedQty;
	}
	public void setLimitedQty(String limitedQty) {
		this.limitedQty = limitedQty;
	}
	
	public String getMp() {
		return mp;
	}
	public void setMp(String mp) {
		this.mp = mp;
	}
	
	public String getPackGroup() {
		return packGroup;
	}
	public void setPackGroup(String packGroup) {
		this.packGroup = packGroup;
	}
	public String getPackInstr() {
		return packInstr;
	}
	public void setPackInstr(String packInstr) {
		this.packInstr = packInstr;
	}
	public String getPackProv() {
		return packProv;
	}
	public void setPackProv(String packProv) {
		this.packProv = packProv;
	}
	public String getPropertiesObservations() {
		return propertiesObservations;
	}
	public void setPropertiesObservations(String propertiesObservations) {
		this.propertiesObservations = propertiesObservations;
	}
	
	public String getPsn() {
		return psn;
	}
	public void setPsn(String psn) {
		this.psn = psn;
	}
	

	public String getSeeSP() {
		return seeSP;
	}
	public void setSeeSP(String seeSP) {
		this.seeSP = seeSP;
	}
	public char[] getSegregationTable() {
		return segregationTable;
	}

	public String getSegregationTableString() {
		String segregationTableString = "";
		
		for( char chr : segregationTable )
			segregationTableString += String.valueOf(chr);

		return segregationTableString;
	}

	/**
	 * Strings not exactly 20 characters long are ignored and the table keeps its old contents; 'X'
	 * and 'x' are stored as '0', so an input starting "X1" stores '0' then '1'.
	 */
	public void setSegregationTable(String segregationTable) {
		if( segregationTable.length() == 20 ) {
			for( int i = 0; i < 20; i ++ ) {
				char temp = segregationTable.charAt(i);
				if( temp == 'X' || temp == 'x' ) temp = '0';
				this.segregationTable[i] = temp;
			}
		}
	}
	

	public char[] getSegregationTable2() {
		return segregationTable2;
	}

	public String getSegregationTable2String() {
		String segregationTableString = "";
		
		for( char chr : segregationTable2 )
			segregationTableString += String.valueOf(chr);

		return segregationTableString;
	}

	/**
	 * Same rule for the group table with length 18: other lengths are ignored, and 'X' or 'x'
	 * become '0'.
	 */
	public void setSegregationTable2(String segregationTable2) {
		if( segregationTable2.length() == 18 ) {
			for( int i = 0; i < 18; i ++ ) {
				char temp = segregationTable2.charAt(i);
				if( temp == 'X' || temp == 'x' ) temp = '0';
				this.segregationTable2[i] = temp;
			}
		}
	}
	public String getSpecialProvisions() {
		return specialProvisions;
	}
	public void setSpecialProvisions(String specialProvisions) {
		this.specialProvisions = specialProvisions;
	}
	
	public String getStowageCategory() {
		return StowageCategory;
	}
	public void setStowageCategory(String stowageCategory) {
		StowageCategory = stowageCategory;
	}
	
	
	public String getStowageSegregation() {
		return this.stowageSegregation;
	}
	public void setStowageSegregation(String stowageSegregation) {
		this.stowageSegregation = stowageSegregation;
	}
	
	public String getTankImo() {
		return tankImo;
	}
	public void setTankImo(String tankImo) {
		this.tankImo = tankImo;
	}
	
	public String getTankUn() {
		return tankUn;
	}
	public void setTankUn(String tankUn) {
		this.tankUn = tankUn;
	}
	
	public String getTankProv() {
		return tankProv;
	}
	public void setTankProv(String tankProv) {
		this.tankProv = tankProv;
	}
	
	
	public String getUnno() {
		return unno;
	}
	public void setUnno(String unno) {
		this.unno = unno;
	}
	

	public String getCfr49Rule() {
		return cfr49Rule;
	}
	public void setCfr49Rule(String cfr49Rule) {
		this.cfr49Rule = cfr49Rule;
	}
	

	public String getFlashpoint() {
		return flashpoint;
	}
	public void setFlashpoint(String flashpoint) {
		this.flashpoint = flashpoint;
	}
	

	public String getIbcInstr() {
		return ibcInstr;
	}
	public void setIbcInstr(String ibcInstr) {
		this.ibcInstr = ibcInstr;
	}
	

	public String getIbcProv() {
		return ibcProv;
	}
	public void setIbcProv(String ibcProv) {
		this.ibcProv = ibcProv;
	}
	

	public String getLineRestrict() {
		return lineRestrict;
	}
	public void setLineRestrict(String lineRestrict) {
		this.lineRestrict = lineRestrict;
	}
	

	public String getLpkRule() {
		return lpkRule;
	}
	public void setLpkRule(String lpkRule) {
		this.lpkRule = lpkRule;
	}
	

	public String getPortRestrict() {
		return portRestrict;
	}
	public void setPortRestrict(String portRestrict) {
		this.portRestrict = portRestrict;
	}
	

	public String getPsaRule() {
		return psaRule;
	}
	public void setPsaRule(String psaRule) {
		this.psaRule = psaRule;
	}
	

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	

	public String getSlpaRule() {
		return slpaRule;
	}
	public void setSlpaRule(String slpaRule) {
		this.slpaRule = slpaRule;
	}
	public String getVesselRestrict() {
		return vesselRestrict;
	}
	public void setVesselRestrict(String vesselRestrict) {
		this.vesselRestrict = vesselRestrict;
	}
	public String getShadedRadient() {
		return shadedRadient;
	}
	public void setShadedRadient(String shadedRadient) {
		this.shadedRadient = shadedRadient;
	}
	

	public String getSegregationGroup() {
		return segregationGroup;
	}
	public void setSegregationGroup(String segreGroup) {
		this.segregationGroup = segreGroup;
	}
	
	/**
	 * Returns "x" for any argument; classNo is not read.
	 */
	public String getClassSegregation(String classNo) {
		return "x";
		
	}
	
	/**
	 * Returns "x" whatever cargoType is.
	 */
	public String getCargoSegregation(String cargoType) {
		return "x";
	}
	
	public String getFlashpoint_group() {
		return flashpoint_group;
	}
	
	public void setFlashpoint_group(String flashpoint_group) {
		this.flashpoint_group = flashpoint_group;
	}
	
	public String getCargoType() {
		return cargoType;
	}
	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
	}	
	
	public String getNotMixWithClass1() {
		return notMixWithClass1;
	}
	public void setNotMixWithClass1(String notMixWithClass1) {
		this.notMixWithClass1 = notMixWithClass1;
	}
	
	public String getSequence() {
		return sequence;
	}
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
	
	public String getImdgIndiv() {
		return imdgIndiv;
	}
	public void setImdgIndiv(String imdgIndiv) {
		this.imdgIndiv = imdgIndiv;
	}
	
	public String getStowageHandling() {
		return stowageHandling;
	}
	public void setStowageHandling(String stowageHandling) {
		this.stowageHandling = stowageHandling;
	}
	
	public String getSegregation() {
		return segregation;
	}
	public void setSegregation(String segregation) {
		this.segregation = segregation;
	}
	
	public String getNos() {
		return nos;
	}
	public void setNos(String nos) {
		this.nos = nos;
	}
	
	public char[] getSegregationTableForHold() {
		return segregationTableForHold;
	}
	/**
	 * Stores a clone, so later writes to the caller's array do not change this item's hold table;
	 * a null argument throws NullPointerException.
	 */
	public void setSegregationTableForHold(char[] segTblHold) {
		
		char[] segTblCopy = segTblHold.clone();
		
		this.segregationTableForHold = segTblCopy;
	}
	
	
	/**
	 * Set only by the constructors that take an ImdgSet; stays null after the no-argument
	 * constructor.
	 */
	private ImdgSet imdgSet;

	public boolean isOnDeck() {
		return onDeck;
	}
	public void setOnDeck(boolean onDeck) {
		this.onDeck = onDeck;
	}
	
}
