/*
 * Converts a list of Cbf booking rows into aggregated PContainer entries, and decides whether two
 * VContainers count as the same model. cvrtCbf2Container filters rows by POD and operator, then
 * copies and derives container attributes: ISO size type, size, container type, IMDG data and over
 * dimensions. It builds a SUMBY label and merges rows whose getOuputKey strings are equal by
 * adding their quantities and per-operator quantity and weight. isSameModel applies comparison
 * rules that differ by cargo type. Two static fields hold a schedule and a summary map that every
 * caller reaches through plain accessors.
 */
package com.evratia.client.plan.cbf.ui.part;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

public class CbfUtils {
	/**
	 * Static, so one summary map is shared by every caller of this class; only the accessors at
	 * the end of the class touch it here.
	 */
	private static TreeMap cbfSummaryMap;
	
	private static VslSchedule cbfShedule;

	/**
	 * Returns a table keyed by the getOuputKey string. The first row for each key becomes the
	 * stored PContainer, and later rows with that key only add to its quantities, so attributes
	 * outside the key (weight, flash points, category and the like) come from the first row. An
	 * empty list yields an empty table.
	 */
	public static Hashtable cvrtCbf2Container(ArrayList<Cbf> cbfList, String pod, String oprCd, boolean isInclOper)  {
		Hashtable<String, PContainer> output = new Hashtable<String, PContainer>();
		
		/*******************************************************************
		 * Cbf를 Container 형태로 Converting한다.
		 *******************************************************************/		
		int index = 0;
		Iterator it = cbfList.iterator();
		while (it.hasNext()) {
			Cbf cbf = (Cbf) it.next();
			// With no operator code, a row is skipped only when a POD is given and differs. With
			// an operator code, a row is skipped only when a given POD differs and the operator
			// also differs. For example, pod "A", oprCd "X" and a row with pod "B" and operator
			// "X" is kept.
			if (NullChecker.isNullOrEmpty(oprCd) ? !NullChecker.isNullOrEmpty(pod) && (cbf.getPod().equals(pod) == false)
					: (NullChecker.isNullOrEmpty(pod) == false && cbf.getPod().equals(pod) == false) && cbf.getOperator().equals(oprCd) == false ) {
				continue;
			}

			PContainer cntr = new PContainer();    		
			// Without isInclOper the PContainer operator stays unset and the key omits it, but
			// per-operator totals below still use cbf.getOperator().
			if (isInclOper ) {
				cntr.setOperator(cbf.getOperator());
			}
			cntr.setPod(cbf.getPod());
			cntr.setSztp(cbf.getSztp());

			cntr.setSztp_iso(SztpConverter.privateConversion(cntr.getSztp(), ""));	

			// The "A5" size type gets SIZE_HIGH directly; every other type takes its length from
			// the converted ISO code.
			if ("A5".equals(cntr.getSztp())) {
				cntr.setSize(CntrProperty.SIZE_HIGH);
			} else {
				cntr.setSize(SztpConverter.getLength(cntr.getSztp_iso()));
			}  			

			cntr.setCargo_type(cbf.getCargo());  
			cntr.setCntr_type(SztpConverter.getCntrType(cntr.getSztp_iso()));

			cntr.setCo_loaded(NullChecker.fixNullString(cbf.getCo_loaded()));
			cntr.setFe(cbf.getFe());
			cntr.setHi1(NullChecker.fixNullString(cbf.getHi1()));
			if (NullChecker.isNullOrEmpty(cbf.getHi2()) == false) {
				cntr.setHi2(NullChecker.fixNullString(cbf.getHi2()));
			}
			// The lookup in the "db" IMDG set runs before the UN number is checked for emptiness;
			// item may be null, and both the class choice and the IMDG fields below branch on it.
			ImdgItem item = ImdgSetFactory.getImdgSet("db").getImdgItem(cbf.getUnno(), "");

			// An explicit dgclass always wins. The IMDG item's class number is used only when a UN
			// number exists and dgclass is empty, so unno set with dgclass empty takes
			// item.getClassNo().
			if(!NullChecker.isNullOrEmpty(cbf.getUnno())) {
				if(NullChecker.isNullOrEmpty(cbf.getDgclass())){
					cntr.setImdg(NullChecker.fixNullString(item != null ? item.getClassNo() : null));
				}else{
					cntr.setImdg(NullChecker.fixNullString(cbf.getDgclass()));
				}
			}else{
				cntr.setImdg(NullChecker.fixNullString(cbf.getDgclass()));
			}
			cntr.setUnno(NullChecker.fixNullString(cbf.getUnno()));
			cntr.setImdg4("");
			// When the IMDG item is found, its MP flag ("P" means true), pack group, segregation,
			// stowage category, clear-living and NOS values replace the Cbf's own values.
			// Otherwise the Cbf values are used and stowage handling is blank.
			if (item != null) {
				cntr.setMp("P".equals(item.getMp()) ? true : false);
				cntr.setPackGroup(NullChecker.fixNullString(item.getPackGroup()));
				cntr.setSegGrp(NullChecker.fixNullString(item.getSegregation()));
				cntr.setCategory(NullChecker.fixNullString(item.getStowageCategory()));
				cntr.setClearLiving(NullChecker.fixNullString(item.getClearLiving()));
				cntr.setNos(NullChecker.fixNullString(item.getNos()));
				cntr.setStowage_handling(NullChecker.fixNullString(item.getStowageHandling()));
			} else {
				cntr.setMp(cbf.isMp());
				cntr.setPackGroup(NullChecker.fixNullString(cbf.getPackingGrp()));
				cntr.setSegGrp(NullChecker.fixNullString(cbf.getSegGrp()));
				cntr.setCategory(NullChecker.fixNullString(cbf.getCategory()));
				cntr.setClearLiving(NullChecker.fixNullString(cbf.getClearLiving()));
				cntr.setNos(NullChecker.fixNullString(cbf.getNos()));
				cntr.setStowage_handling("");
			}

			cntr.setFlashPoint(cbf.getFp());
			cntr.setCoFlashpoint(cbf.getCo_fp());

			// "0" means no over dimension and becomes "", so "0" gives "" and "15" stays "15". A
			// null value leaves the setter uncalled.
			String over = "";
			if (cbf.getOvp() != null) {
				over = cbf.getOvp().equals("0") ? "" : cbf.getOvp();
				cntr.setOver_p(over);
			}

			if (cbf.getOvs() != null) {
				over = cbf.getOvs().equals("0") ? "" : cbf.getOvs();
				cntr.setOver_s(over);
			}

			if (cbf.getOvh() != null) {
				over = cbf.getOvh().equals("0") ? "" : cbf.getOvh();
				cntr.setOver_h(over);
			}

			if (cbf.getOvf() != null) {
				over = cbf.getOvf().equals("0") ? "" : cbf.getOvf();
				cntr.setOver_f(over);
			}

			if (cbf.getOva() != null) {
				over = cbf.getOva().equals("0") ? "" : cbf.getOva();
				cntr.setOver_a(over);
			}

			cntr.setOver_acutal(NullChecker.fixNullString(cbf.getOver_acutal()));

			cntr.setTemp(cbf.getTemp());
			cntr.setWeight(cbf.getWeight());
			cntr.setTotalQty(cbf.getIqty());

			/*******************************************************************
			 * SUMBY 값을 설정한다.
			 *******************************************************************/

			String sumby = cntr.getCargo_type();

			// A tank container replaces the cargo type with CNTR_TANK2 and appends CARGO_DANGER
			// when a UN number or IMDG class exists, then CARGO_EMPTY for an empty container. A
			// tank with a UN number that is empty gets CNTR_TANK2+CARGO_DANGER+CARGO_EMPTY.
			if (CntrProperty.CNTR_TANK.equals(cntr.getCntr_type())) {
				sumby = CntrProperty.CNTR_TANK2;

				if (!NullChecker.isNullOrEmpty(cntr.getUnno()) || !NullChecker.isNullOrEmpty(cntr.getImdg())) {
					sumby += "+" + CntrProperty.CARGO_DANGER;
				}

				// Empty 컨테이너이면 EMPTY를 붙인다.
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}
			}

			// Dangerous cargo that is not in a tank gets CARGO_REEFER when a temperature exists.
			// Only without a temperature does any over dimension add CARGO_AWKWARD, so a reefer DG
			// with overs is labelled reefer, not awkward.
			if(CntrProperty.CARGO_DANGER.equals(cntr.getCargo_type()) && !CntrProperty.CNTR_TANK.equals(cntr.getCntr_type()))
			{
				/************DESCRIPTION**************************************************
				 * DANGER 컨테이너에 TEMP가 있으면 REEFER, Over가 있으면 AWKWARD를 붙인다.
				 * ***************************************************************/	
				if(!NullChecker.isNullOrEmpty(cntr.getTemp())){
					sumby += "+" + CntrProperty.CARGO_REEFER;		
				}else if(!NullChecker.isNullOrEmpty(cntr.getOver_p())||
							!NullChecker.isNullOrEmpty(cntr.getOver_s())||
							!NullChecker.isNullOrEmpty(cntr.getOver_h())||
							!NullChecker.isNullOrEmpty(cntr.getOver_f())||
							!NullChecker.isNullOrEmpty(cntr.getOver_a()) ){
					sumby += "+" + CntrProperty.CARGO_AWKWARD;		
				}

				// Empty 컨테이너이면 EMPTY를 붙인다.
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}
			}

			// This branch also runs for a reefer tank, so it appends to the tank label already
			// built above.
			if(CntrProperty.CARGO_REEFER.equals(cntr.getCargo_type()))
			{
				/*******************************************************************
				 * Container에 bay에 plan되면서 REEFER +(DG) 형태를 띄는 경우를 눈으로 
				 * 판별가능하게 설정한다.
				 *******************************************************************/	
				if(!NullChecker.isNullOrEmpty(cntr.getUnno())){
					sumby += "+" + CntrProperty.CARGO_DANGER;		
				}

				// Empty 컨테이너이면 EMPTY를 붙인다.
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}

			}

			// H/I 코드가 있으면 H/I를 붙인다.
			if(!NullChecker.isNullOrEmpty(cntr.getHi1()) || !NullChecker.isNullOrEmpty(cntr.getHi2())){
				// When only one of the HI codes is set, a plain CARGO_NORMAL label is replaced by
				// "H/I". Any other non-empty label gets "+H/I" appended, and an empty label stays
				// empty before CARGO_EMPTY is added.
				if (CntrProperty.CARGO_NORMAL.equals(sumby)) {
					sumby = "H/I";
				} else {
					sumby += NullChecker.isNullOrEmpty(sumby) ? "" : "+H/I";
				}

				// Empty 컨테이너이면 EMPTY를 붙인다.
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}	
			}

			/*******************************************************************
			 * SUMBY 값을 설정한다.
			 * EX) NR, TK+DG, RE, FB
			 *******************************************************************/
			cntr.setSumby(sumby);

			// Rows whose 21 key fields (plus the operator when included) are all equal merge into
			// one entry.
			String outputKey = getOuputKey(cntr, isInclOper);

			//동일한 key가 있으면 Qty와 Weight를 합친다. (PLAN이 동일한 것 끼리 합친다.)
			PContainer pCntr = (PContainer) output.get(outputKey);

			// The new container is stored only for the first row of a key; on later rows it is
			// discarded after its quantity is taken.
			if (pCntr == null ) {
				cntr.addOperQty(cbf.getOperator(), cbf.getIqty());
				cntr.addOperWgt(cbf.getOperator(), cbf.getWeight());
				output.put(outputKey, cntr);
			} else {		
				// Total quantity is summed across rows, while weight is accumulated only per
				// operator through addOperWgt.
				pCntr.setTotalQty(pCntr.getTotalQty() + cntr.getTotalQty());
				pCntr.addOperQty(cbf.getOperator(), cbf.getIqty());
				pCntr.addOperWgt(cbf.getOperator(), cbf.getWeight());
				output.put(outputKey, pCntr);
			}			
		}


		return output;
}

	/******************************************************************
	 * Container 속성을 이어 붙여 집계용 키값을 만든다.
	 ****************************************************************/        
	private static String getOuputKey(PContainer cntr, boolean isInclOper) {
		// The fields are joined with "-" in a fixed order, so changing the order or adding a field
		// changes every key. String concatenation turns a null field into "null" rather than
		// failing.
		String key = cntr.getPod() + "-"											//0 
				+ cntr.getSztp() + "-"					//1
				+ cntr.getSztp_iso() + "-"												//2
				+ cntr.getSize() + "-";									//3

		key += cntr.getCargo_type() + "-"//4
				+ cntr.getCntr_type() + "-"											//5
				+ cntr.getCo_loaded() + "-"									//6
				+ cntr.getFe() + "-";													//7 

		key += cntr.getHi1() + "-"														//8
				+ cntr.getHi2() + "-"     											//9
				+ cntr.getImdg() + "-"													//10
				+ cntr.getUnno() + "-"									//11
				+ cntr.getImdg4() + "-";										//12

		key += (cntr.isMp() ? "Y" : "N" )+ "-"								//13
				+ cntr.getPackGroup() + "-"; 								//14

		key += cntr.getOver_p() + "-"												//15               
				+ cntr.getOver_s() + "-"											//16
				+ cntr.getOver_h() + "-";											//17

		// The temperature field is "N" when empty and "R" plus the raw value otherwise, so "-5"
		// becomes "R-5" and each distinct temperature string keeps rows apart.
		key += cntr.getOver_f() + "-"  												//18
				+ cntr.getOver_a() + "-" 											//19
				+ (NullChecker.isNullOrEmpty(cntr.getTemp()) ? "N" : "R" + cntr.getTemp());	//20

		// The operator is appended last only when isInclOper is set, which splits otherwise equal
		// rows by operator.
		if (isInclOper) {
			key += "-" + cntr.getOperator();
		}

		return key;
	}



	/*****************************************************************
	 * Operator를 같이 분류 할지의 여부를 이용하여
	 * Container가 같은 모델인지의 여부를 리턴한다.
	 * 1. 동일 Type인지를 검사한다. (CT, NR, RE...)
	 * 2. 동일 SIZE인지를 검사한다. (LOCAL CBF.. 한 곳을 향해 간다는 가정 하)
	 ****************************************************************/
	public static boolean isSameModel(VContainer cbf, VContainer cntr, boolean isInclOper) {
		// Cargo type and size type must always match before any cargo-specific rule applies.
		if (!cntr.getCargo_type().equals(cbf.getCargo_type()) || !cntr.getSztp().equals(cbf.getSztp()) ) {
			return false;
		}

		// When the operator is not part of the model, it counts as equal.
		boolean isEqualOperator = !isInclOper;

		if (isInclOper ) {
			isEqualOperator  = cntr.getOperator().equals(cbf.getOperator());
		}

		//Normal, Flexibag, Tank Container에는 HI가 존재하고 AWKWARD가 존재하지 않는다.
		if (CntrProperty.CARGO_NORMAL.equals(cbf.getCargo_type()) 
				|| CntrProperty.CARGO_FLEXIBAG.equals(cbf.getCargo_type())
				|| CntrProperty.CNTR_TANK2.equals(cbf.getCargo_type())
		) {
			// For normal, flexibag and tank cargo, the POD, size and cargo type must also be
			// equal.
			if ((cntr.getPod().equals(cbf.getPod()) 
					&& cntr.getSize().equals(cbf.getSize())
					&& cntr.getCargo_type().equals(cbf.getCargo_type()))){
				// When cbf is a tank container, cntr must be normal or tank cargo and have the
				// same operator, so tank rows of different operators never merge even with equal
				// HI codes.
				if (CntrProperty.CNTR_TANK.equals(cbf.getCntr_type())) {
					if (!cbf.getSztp().equals(cntr.getSztp())) {
						return false;
					} else {
						//TK, N -> N
						//operator가 다르면 hi가 같아도 한 row로 병합되지 않도록 한다. 
						if ((!CntrProperty.CARGO_NORMAL.equals(cntr.getCargo_type()) &&
								!CntrProperty.CNTR_TANK2.equals(cntr.getCargo_type())) ||
								!isEqualOperator) {
							return false;
						}
					}
				}

				//Normal Cargo에 H/I가 없다면, type이 동일하면서 POD, SIZE CATEGORY가 같으면 동일한 모델로 본다
				if (NullChecker.isNullOrEmpty(cbf.getHi1()) && NullChecker.isNullOrEmpty(cbf.getHi2())) { 
					// Without HI codes on cbf, only the operator check decides; cntr's HI codes
					// are not looked at.
					return isEqualOperator;
				}				
				//Otherwise, HI CODE가 동일해야 한다.
				else {
					if (!isEqualOperator) {
						return false;
					} else {
						// HI codes are compared as one concatenated string, so hi1 "A" with hi2 ""
						// equals hi1 "" with hi2 "A".
						return (NullChecker.fixNullString(cntr.getHi1()) + NullChecker.fixNullString(cntr.getHi2())).equals(NullChecker.fixNullString(cbf.getHi1()) + NullChecker.fixNullString(cbf.getHi2()));
					}
				}
			} else {
				return false;
			}
		} else {
			//Operator, POD, FE, HI Code가 다르면 다른 모델.
			if (!isEqualOperator || !cntr.getPod().equals(cbf.getPod()) || !cntr.getFe().equals(cbf.getFe())
					|| !cntr.getHi1().equals(cbf.getHi1()) || !cntr.getHi2().equals(cbf.getHi2())) {
				// For all other cargo types, operator (when included), POD, full/empty and each HI
				// code must match exactly.
				return false;
			}
			//IMDG, CO IMDG, HI Code, POD, SIZE, CATEGORY가 같으면 동일한 모델.
			boolean ret = false;
			// Without UN numbers on either side, temperature and then over dimensions decide.
			if (NullChecker.isNullOrEmpty(cntr.getUnno()) && NullChecker.isNullOrEmpty(cbf.getUnno())) {				
				//TEMP가 있으면 TEMP로 판별
				if (!NullChecker.isNullOrEmpty(cntr.getTemp()) && !NullChecker.isNullOrEmpty(cbf.getTemp())) {
					// Equal trimmed temperatures are enough for a match; unequal ones fall through
					// to the over checks instead of returning false.
					if ( cntr.getTemp().trim().equals(cbf.getTemp().trim())) {
						return true;
					}
				}
				//Normal AWKWARD CARGO 
				if (NullChecker.isNullOrEmpty(cntr.getOver_p()) && NullChecker.isNullOrEmpty(cntr.getOver_s()) &&
						NullChecker.isNullOrEmpty(cntr.getOver_h()) && NullChecker.isNullOrEmpty(cntr.getOver_f()) &&
						NullChecker.isNullOrEmpty(cntr.getOver_a()) &&
						NullChecker.isNullOrEmpty(cbf.getOver_p()) && NullChecker.isNullOrEmpty(cbf.getOver_s()) &&
						NullChecker.isNullOrEmpty(cbf.getOver_h()) && NullChecker.isNullOrEmpty(cbf.getOver_f()) &&
						NullChecker.isNullOrEmpty(cbf.getOver_a())) {
					// With no over values on either side, awkward cargo compares its five over
					// values through fixNullStringToZeroFloat.
					if(cbf.getCargo_type().equals(CntrProperty.CARGO_AWKWARD)){
						if(
								(NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p()))&&
								(NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s()))&&
								(NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h()))&&
								(NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f()))&&
								(NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a()))
						){							
							return true;
						} else {
							return false;
						}
					}else if(CntrProperty.CARGO_EMPTY.equals(cntr.getCargo_type()) || CntrProperty.CARGO_EMPTY.equals(cbf.getCargo_type()) || 
							CntrProperty.CARGO_FRBUNDLE.equals(cntr.getCargo_type()) || CntrProperty.CARGO_FRBUNDLE.equals(cbf.getCargo_type())){
						// This branch returns whether the cargo types are equal for empty or
						// flat-rack bundle cargo; any other cargo type without overs, UN numbers
						// or matching temperature is a different model.
						return cntr.getCargo_type().equals(cbf.getCargo_type());
					} else {
						return false;
					}
				} else {
					// When any over value exists, all five are compared as floats after
					// fixNullStringToZeroFloat rather than as strings.
					if(
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a()))
					){							
						return true;
					} else {
						return false;
					}
				}
			} else {
				// With a UN number on either side, the IMDG class, UN number, co-loaded value and
				// IMDG4 must match, and an empty IMDG4 counts as "N".
				ret = cntr.getImdg().equals( cbf.getImdg()) &&
						cntr.getUnno().equals( cbf.getUnno())  &&
						cntr.getCo_loaded().equals(cbf.getCo_loaded()) &&
						NullChecker.fixNullOrEmpty(cntr.getImdg4(), "N").equals( NullChecker.fixNullOrEmpty(cbf.getImdg4(), "N"))
				;
				// Over가 발생하는 경우 Over 수치도 같아야 같은 Model로 인정한다.
				if (ret && (!NullChecker.isNullOrEmpty(cntr.getOver_p())||!NullChecker.isNullOrEmpty(cntr.getOver_s())||
						!NullChecker.isNullOrEmpty(cntr.getOver_h())||!NullChecker.isNullOrEmpty(cntr.getOver_f())||
						!NullChecker.isNullOrEmpty(cntr.getOver_a())||
						!NullChecker.isNullOrEmpty(cbf.getOver_p())||!NullChecker.isNullOrEmpty(cbf.getOver_s())||
						!NullChecker.isNullOrEmpty(cbf.getOver_h())||!NullChecker.isNullOrEmpty(cbf.getOver_f())||
						!NullChecker.isNullOrEmpty(cbf.getOver_a()))) {
					// When either side has an over value, equal IMDG data also needs all five over
					// values equal as floats.
					if(
							(ret) &&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f()))&&
							(NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a()))
					){
						return true;
					} else {
						return false;
					}
				}
				return ret;
			}
		}				
	}
	
	/**
	 * Plain static accessors, so a value set here is seen by every later caller until it is
	 * replaced.
	 */
	public static VslSchedule getCbfShedule() {
		return cbfShedule;
	}

	public static void setCbfShedule(VslSchedule cbfShedule) {
		CbfUtils.cbfShedule = cbfShedule;
	}

	public static TreeMap getCbfSummaryMap() {
		return cbfSummaryMap;
	}

	public static void setCbfSummaryMap(TreeMap cbfSummaryMap) {
		CbfUtils.cbfSummaryMap = cbfSummaryMap;
	}	
}
