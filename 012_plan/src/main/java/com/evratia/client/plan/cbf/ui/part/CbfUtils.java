/*
 * Turns a list of Cbf booking rows into grouped PContainer summary entries and decides whether two
 * VContainer models count as the same stowage model. cvrtCbf2Container filters rows by port and
 * operator, copies and derives each row's attributes, and builds a summary label. It then merges
 * the row into the entry for its getOuputKey key, adding quantity and weight per operator.
 * isSameModel needs no other state; it uses a different rule set for normal, flexibag and tank
 * cargo than for the other cargo types. Two static fields hold a schedule and a summary map, which
 * are only read and written through their accessors.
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
import java.util.TreeMap;

public class CbfUtils {

	/**
	 * Static, so one summary map is shared by every caller in the JVM rather than held per
	 * instance.
	 */
	private static TreeMap cbfSummaryMap;
	private static VslSchedule cbfShedule;
	
	/**
	 * Returns entries keyed by getOuputKey; an empty list gives an empty table, and a row that
	 * maps to an existing key is merged into that entry rather than added.
	 */
	public static Hashtable cvrtCbf2Container(ArrayList<Cbf> cbfList, String pod, String oprCd, boolean isInclOper){
		Hashtable<String, PContainer> output = new Hashtable<String, PContainer>();

		for (Cbf cbf : cbfList) {
			// With no oprCd, a row is skipped only when pod is given and differs. With oprCd, it
			// is skipped only when the pod differs and the operator also differs. For example,
			// with pod "X" and oprCd "A", a row with pod "Y" and operator "A" is kept. An empty
			// pod skips nothing.
			if((NullChecker.isNullOrEmpty(oprCd) ?
					(!NullChecker.isNullOrEmpty(pod) && !cbf.getPod().equals(pod)) : 
					(!NullChecker.isNullOrEmpty(pod) && !cbf.getPod().equals(pod) && !cbf.getOperator().equals(oprCd)))
				) {
				continue;
			}
			
			PContainer cntr = new PContainer();
			// Operator is copied only when isInclOper, which matches the key gaining an operator
			// part only in that case.
			if(isInclOper) {
				cntr.setOperator(cbf.getOperator());
			}
			cntr.setPod(cbf.getPod());
			cntr.setSztp(cbf.getSztp());
			cntr.setSztp_iso(SztpConverter.privateConversion(cntr.getSztp(), ""));

			// Type "A5" gets the fixed SIZE_HIGH size; every other type takes its length from the
			// converted ISO code.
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

			if (!NullChecker.isNullOrEmpty(cbf.getHi2())) {
				cntr.setHi2(NullChecker.fixNullString(cbf.getHi2()));
			}
			// The catalog lookup runs even when the UN number is empty, so item may be null; the
			// branches below handle both cases.
			ImdgItem item = ImdgSetFactory.getImdgSet("db").getImdgItem(cbf.getUnno(), "");
			
			String imdg = "";
			// The class comes from the catalog only when a UN number exists and the row has no
			// class of its own (empty string when nothing is found); otherwise the row's class is
			// used.
			if(!NullChecker.isNullOrEmpty(cbf.getUnno()) && NullChecker.isNullOrEmpty(cbf.getDgclass())) {
				imdg = NullChecker.fixNullString(item == null ? null : item.getClassNo());
				cntr.setImdg(imdg);
			}
			else {
				imdg = NullChecker.fixNullString(cbf.getDgclass());
				cntr.setImdg(imdg);
			}
			cntr.setUnno(NullChecker.fixNullString(cbf.getUnno()));
			cntr.setImdg4("");
			
			// Catalog data, when found, takes precedence over the row's own DG fields; the
			// multi-purpose flag is true only when the catalog value is exactly "P".
			if (item != null) {
				cntr.setMp("P".equals(item.getMp()));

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

			// An over-dimension of "0" is stored as empty so the awkward test below treats it as
			// absent; a null dimension leaves the field unset.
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

			// The summary label starts as the cargo type and gains "+"-joined suffixes. For
			// example, a tank with a UN number and FE_E becomes
			// CNTR_TANK2+CARGO_DANGER+CARGO_EMPTY.
			String sumby = cntr.getCargo_type();			
			if (CntrProperty.CNTR_TANK.equals(cntr.getCntr_type())) {
				sumby = CntrProperty.CNTR_TANK2;
				
				if (!NullChecker.isNullOrEmpty(cntr.getUnno())
						|| !NullChecker.isNullOrEmpty(cntr.getImdg())) {
					sumby += "+" + CntrProperty.CARGO_DANGER;
				}
				
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}
			}

			// For dangerous non-tank cargo, a temperature adds the reefer suffix and suppresses
			// the awkward suffix even when over-dimensions are present.
			if (CntrProperty.CARGO_DANGER.equals(cntr.getCargo_type())
					&& !CntrProperty.CNTR_TANK.equals(cntr.getCntr_type())) {
				if (!NullChecker.isNullOrEmpty(cntr.getTemp())) {
					sumby += "+" + CntrProperty.CARGO_REEFER;					
				} else if (!NullChecker.isNullOrEmpty(cntr.getOver_p())
						|| !NullChecker.isNullOrEmpty(cntr.getOver_s())
						|| !NullChecker.isNullOrEmpty(cntr.getOver_h())
						|| !NullChecker.isNullOrEmpty(cntr.getOver_f())
						|| !NullChecker.isNullOrEmpty(cntr.getOver_a())) {
					sumby += "+" + CntrProperty.CARGO_AWKWARD;
				}
				
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}				
			}

			if (CntrProperty.CARGO_REEFER.equals(cntr.getCargo_type())) {
				if (!NullChecker.isNullOrEmpty(cntr.getUnno())) {
					sumby += "+" + CntrProperty.CARGO_DANGER;
				}				
				
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}
			}

			// When either H/I field is set, a label equal to CARGO_NORMAL is replaced by "H/I";
			// any other non-empty label gets "+H/I" appended.
			if (!NullChecker.isNullOrEmpty(cntr.getHi1()) || !NullChecker.isNullOrEmpty(cntr.getHi2())) {

				if (CntrProperty.CARGO_NORMAL.equals(sumby)) {
					sumby = "H/I";
				} else {
					sumby += (NullChecker.isNullOrEmpty(sumby) ? "" : "+H/I");
				}
				
				if (CntrProperty.FE_E.equals(cntr.getFe())) {
					sumby += "+" + CntrProperty.CARGO_EMPTY;
				}				
			}
			cntr.setSumby(sumby);

			String outputKey = getOuputKey(cntr, isInclOper);

			// The first row for a key keeps all its attributes. Later rows only add to the total
			// quantity and to the per-operator quantity and weight, so their weight, flash point
			// and category are not kept.
			PContainer pCntr = output.get(outputKey);

			if (pCntr == null) {
				cntr.addOperQty(cbf.getOperator(), cbf.getIqty());
				cntr.addOperWgt(cbf.getOperator(), cbf.getWeight());

				output.put(outputKey, cntr);
			} else {
				pCntr.setTotalQty(pCntr.getTotalQty() + cntr.getTotalQty());
				pCntr.addOperQty(cbf.getOperator(), cbf.getIqty());

				pCntr.addOperWgt(cbf.getOperator(), cbf.getWeight());

				output.put(outputKey, pCntr);
			}
		}
		
		return output;
	}
	
	
	/**
	 * Joins the grouping fields with "-", so rows that differ only in fields outside this list
	 * (weight, flash point, category) fall into the same entry. Temperature becomes "N" when empty
	 * or "R" plus its value, so "-18" gives "R-18".
	 */
	private static String getOuputKey(PContainer cntr, boolean isInclOper) {
		String key = (new StringBuilder()).append(cntr.getPod()).append("-")
				.append(cntr.getSztp()).append("-").append(cntr.getSztp_iso())
				.append("-").append(cntr.getSize()).append("-").toString();
		key = (new StringBuilder()).append(key).append(cntr.getCargo_type())
				.append("-").append(cntr.getCntr_type()).append("-").append(
						cntr.getCo_loaded()).append("-").append(cntr.getFe())
				.append("-").toString();
		key = (new StringBuilder()).append(key).append(cntr.getHi1()).append(
				"-").append(cntr.getHi2()).append("-").append(cntr.getImdg())
				.append("-").append(cntr.getUnno()).append("-").append(
						cntr.getImdg4()).append("-").toString();
		key = (new StringBuilder()).append(key).append(
				cntr.isMp() ? "Y" : "N").append("-").append(cntr.getPackGroup())
				.append("-").append(cntr.getOver_p()).append("-").append(
						cntr.getOver_s()).append("-").toString();
		key = (new StringBuilder()).append(key).append(cntr.getOver_h()).append(
				"-").append(cntr.getOver_f()).append("-").append(cntr.getOver_a())
				.append("-").append(
						NullChecker.isNullOrEmpty(cntr.getTemp()) ? "N" :
							((new StringBuilder()).append("R").append(cntr.getTemp()).toString()))
				.toString();

		// The operator part comes last, so with isInclOper each operator gets its own entry for
		// otherwise identical containers.
		if (isInclOper) {
			key = (new StringBuilder()).append(key).append("-").append(
					cntr.getOperator()).toString();
		}
		return key;
	}
	
	
	/**
	 * Cargo type and size-type must match before anything else is checked. Every equals call here
	 * runs on a getter result, so those fields must be non-null on the side that is called.
	 */
	public static boolean isSameModel(VContainer cbf, VContainer cntr, boolean isInclOper) {
		if (!cntr.getCargo_type().equals(cbf.getCargo_type())
				|| !cntr.getSztp().equals(cbf.getSztp())) {
			return false;
		}
		
		// Without isInclOper, operators are treated as always equal.
		boolean isEqualOperator = !isInclOper;
		if(isInclOper) {
			isEqualOperator = cntr.getOperator().equals(cbf.getOperator());
		}
		
		// This branch covers every cargo type except normal, flexibag and tank (CNTR_TANK2); they
		// require matching operator, POD, full/empty and both H/I values.
		if (!(CntrProperty.CARGO_NORMAL.equals(cbf.getCargo_type())
				|| CntrProperty.CARGO_FLEXIBAG.equals(cbf.getCargo_type())
				|| CntrProperty.CNTR_TANK2.equals(cbf.getCargo_type()))) {

			if (!isEqualOperator || !(cntr.getPod().equals(cbf.getPod()) && cntr.getFe().equals(cbf.getFe())
					&& cntr.getHi1().equals(cbf.getHi1()) && cntr.getHi2().equals(cbf.getHi2())) ){
				return false;
			}
				
			// With no UN number on either side, equal non-empty trimmed temperatures are enough
			// for a match, whatever the over-dimensions are.
			if (NullChecker.isNullOrEmpty(cntr.getUnno()) && NullChecker.isNullOrEmpty(cbf.getUnno())) {
				if (!NullChecker.isNullOrEmpty(cntr.getTemp()) && !NullChecker.isNullOrEmpty(cbf.getTemp())
						&& cntr.getTemp().trim().equals(cbf.getTemp().trim())) {
					return true;
				}				
				
				// This path runs when neither side has any over-dimension.
				if (NullChecker.isNullOrEmpty(cntr.getOver_p()) && NullChecker.isNullOrEmpty(cntr.getOver_s())
						&& NullChecker.isNullOrEmpty(cntr.getOver_h()) && NullChecker.isNullOrEmpty(cntr.getOver_f())
						&& NullChecker.isNullOrEmpty(cntr.getOver_a()) && NullChecker.isNullOrEmpty(cbf.getOver_p())
						&& NullChecker.isNullOrEmpty(cbf.getOver_s())  && NullChecker.isNullOrEmpty(cbf.getOver_h())
						&& NullChecker.isNullOrEmpty(cbf.getOver_f())  && NullChecker.isNullOrEmpty(cbf.getOver_a())) {
					
					if (cbf.getCargo_type().equals(CntrProperty.CARGO_AWKWARD)) {
						if (NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p())
								&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s()) 
								&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h())
								&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f())
								&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a())) {
							
							return true;
						}
						return false;
	
					} else {
						if (CntrProperty.CARGO_EMPTY.equals(cntr.getCargo_type())
								|| CntrProperty.CARGO_EMPTY.equals(cbf.getCargo_type())
								|| CntrProperty.CARGO_FRBUNDLE.equals(cntr.getCargo_type())
								|| CntrProperty.CARGO_FRBUNDLE.equals(cbf.getCargo_type())) {
							if(cntr.getCargo_type().equals(cbf.getCargo_type())) return true; else return false;
						}else {
							return false;	
						}						
					}
				} else {
					// At least one over-dimension is present, so all five are compared as floats.
					if (NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p())
							&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s())
							&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h())
							&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f())
							&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a()))
						return true;
					
					else return false;
				}
			} else {
				// Dangerous models must agree on class, UN number and co-load. imdg4 counts as "N"
				// when empty, so an empty value and "N" match.
				boolean ret = false;

				ret = cntr.getImdg().equals(cbf.getImdg()) &&
					  cntr.getUnno().equals(cbf.getUnno()) &&
					  cntr.getCo_loaded().equals(cbf.getCo_loaded())
					&& NullChecker.fixNullOrEmpty(cntr.getImdg4(), "N").equals(NullChecker.fixNullOrEmpty(cbf.getImdg4(), "N"));
					
				// Over-dimensions are compared only when either side has one; otherwise the DG
				// match alone decides.
				if (ret) {
					if (!NullChecker.isNullOrEmpty(cntr.getOver_p()) 
							|| !NullChecker.isNullOrEmpty(cntr.getOver_s()) 
							|| !NullChecker.isNullOrEmpty(cntr.getOver_h()) 
							|| !NullChecker.isNullOrEmpty(cntr.getOver_f()) 
							|| !NullChecker.isNullOrEmpty(cntr.getOver_a())
							|| !NullChecker.isNullOrEmpty(cbf.getOver_p())
							|| !NullChecker.isNullOrEmpty(cbf.getOver_s())
							|| !NullChecker.isNullOrEmpty(cbf.getOver_h())
							|| !NullChecker.isNullOrEmpty(cbf.getOver_f())
							|| !NullChecker.isNullOrEmpty(cbf.getOver_a())) {
						if(ret && NullChecker.fixNullStringToZeroFloat(cntr.getOver_p()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_p())
						&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_s()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_s())
						&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_h()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_h())
						&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_f()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_f())
						&& NullChecker.fixNullStringToZeroFloat(cntr.getOver_a()) == NullChecker.fixNullStringToZeroFloat(cbf.getOver_a()))
							return true;
						else  return false;
					} else {
						return ret;
					}
				} else return ret;
			}			
			
		} else {
			// Normal, flexibag and tank models match on POD, size and cargo type, without checking
			// full/empty.
			if (cntr.getPod().equals(cbf.getPod()) 
					&& cntr.getSize().equals(cbf.getSize())
					&& cntr.getCargo_type().equals(cbf.getCargo_type())) {
				
				// A tank model also needs the same size-type, a normal or tank cargo type on cntr,
				// and an equal operator.
				if (CntrProperty.CNTR_TANK.equals(cbf.getCntr_type()) 
						&& (!cbf.getSztp().equals(cntr.getSztp()) || !(CntrProperty.CARGO_NORMAL.equals(cntr.getCargo_type()) 
							|| CntrProperty.CNTR_TANK2.equals(cntr.getCargo_type())) || !isEqualOperator)) {
					return false;
				}
					
				// When the model has no H/I, only the operator decides.
				if (NullChecker.isNullOrEmpty(cbf.getHi1()) && NullChecker.isNullOrEmpty(cbf.getHi2())) {
					return isEqualOperator;
				}

				if (isEqualOperator) {
					// The two H/I fields are concatenated before comparing, so hi1 "A" with empty
					// hi2 matches empty hi1 with hi2 "A".
					return  (NullChecker.fixNullString(cntr.getHi1()) + NullChecker.fixNullString(cntr.getHi2()))
								.equals(NullChecker.fixNullString(cbf.getHi1())
									+ NullChecker.fixNullString(cbf.getHi2()));
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}


	/**
	 * Returns whatever schedule was last set; null until setCbfShedule is called.
	 */
	public static VslSchedule getCbfShedule() {
		return cbfShedule;
	}


	public static void setCbfShedule(VslSchedule cbfShedule) {
		CbfUtils.cbfShedule = cbfShedule;
	}


	/**
	 * Returns the shared map last stored by setCbfSummaryMap, or null before any call.
	 */
	public static TreeMap getCbfSummaryMap() {
		return cbfSummaryMap;
	}


	public static void setCbfSummaryMap(TreeMap cbfSummaryMap) {
		CbfUtils.cbfSummaryMap = cbfSummaryMap;
	}
}
