/*
 * Holds one summary row as a serializable bean of thirty String fields. There is no numeric type,
 * even for contcount, remain and validTotal. Each field has one getter and one setter that pass
 * the reference straight through, and no field is derived from another. Every field starts null,
 * so an unset row returns null from every getter.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Every field is a String, so default serialization covers them all. No serialVersionUID is
 * declared, so any change to the field set alters the computed identifier and breaks reading
 * between copies of the class that differ.
 */
public class PreadviceSummaryDomain implements Serializable{
	
		private String etgPreVessel;
		
		private String etgPreVoyage;
		
		private String etgPreDischport;
		
		private String isosize;
		
		private String hicubic;
		
		private String etgPreOperator;
		
		private String etgPreCommodity;
		
		private String cyhPreFire;
		
		private String etgPreConttype;
		
		private String etgPreStatus;
		
		/**
		 * A count held as text: summing rows requires parsing first, and Integer.parseInt on the
		 * null from an unset row throws NumberFormatException.
		 */
		private String contcount;
		
		private String cdgPortBcolor;
		
		private String cdgPortFcolor;
		
		private String cdgOperBcolor;
		
		private String cdgOperFcolor;
		
		/**
		 * Also text; the class does not compute it from contcount or validTotal, so it holds only
		 * what was last set.
		 */
		private String remain;
		
		private String vsbVoyOutService;
		
		private String towGroupV;
		
		/**
		 * The cypPlan fields sit beside etgPre fields with similar names but are separate slots.
		 * Setting one never fills the other, so a row can hold different vessel or voyage values
		 * in each.
		 */
		private String cypPlanLane;
		
		private String cypPlanVessel;
		
		private String cypPlanVoyage;
		
		private String cypPlanDischport;
		
		private String cypPlanIsolength;
		
		private String cypPlanHicubic;
		
		/**
		 * The group fields are stored beside hicubic, etgPreCommodity, cyhPreFire and
		 * etgPreConttype, but nothing copies or derives a value between them.
		 */
		private String groupHiCu;
		
		private String cypPlanOperator;
		
		private String groupCommodity;
		
		private String groupFire;
		
		private String groupConttype;
		
		private String validTotal;

		/**
		 * The first fifteen fields list all their getters first and their setters after, in the
		 * same order; later fields pair each getter with its setter.
		 */
		public String getEtgPreVessel() {
			return etgPreVessel;
		}

		public String getEtgPreVoyage() {
			return etgPreVoyage;
		}

		public String getEtgPreDischport() {
			return etgPreDischport;
		}

		public String getIsosize() {
			return isosize;
		}

		public String getHicubic() {
			return hicubic;
		}

		public String getEtgPreOperator() {
			return etgPreOperator;
		}

		public String getEtgPreCommodity() {
			return etgPreCommodity;
		}

		public String getCyhPreFire() {
			return cyhPreFire;
		}

		public String getEtgPreConttype() {
			return etgPreConttype;
		}

		public String getEtgPreStatus() {
			return etgPreStatus;
		}

		public String getContcount() {
			return contcount;
		}

		public String getCdgPortBcolor() {
			return cdgPortBcolor;
		}

		public String getCdgPortFcolor() {
			return cdgPortFcolor;
		}

		public String getCdgOperBcolor() {
			return cdgOperBcolor;
		}

		public String getCdgOperFcolor() {
			return cdgOperFcolor;
		}

		public void setEtgPreVessel(String etgPreVessel) {
			this.etgPreVessel = etgPreVessel;
		}

		public void setEtgPreVoyage(String etgPreVoyage) {
			this.etgPreVoyage = etgPreVoyage;
		}

		public void setEtgPreDischport(String etgPreDischport) {
			this.etgPreDischport = etgPreDischport;
		}

		public void setIsosize(String isosize) {
			this.isosize = isosize;
		}

		public void setHicubic(String hicubic) {
			this.hicubic = hicubic;
		}

		public void setEtgPreOperator(String etgPreOperator) {
			this.etgPreOperator = etgPreOperator;
		}

		public void setEtgPreCommodity(String etgPreCommodity) {
			this.etgPreCommodity = etgPreCommodity;
		}

		public void setCyhPreFire(String cyhPreFire) {
			this.cyhPreFire = cyhPreFire;
		}

		public void setEtgPreConttype(String etgPreConttype) {
			this.etgPreConttype = etgPreConttype;
		}

		public void setEtgPreStatus(String etgPreStatus) {
			this.etgPreStatus = etgPreStatus;
		}

		public void setContcount(String contcount) {
			this.contcount = contcount;
		}

		public void setCdgPortBcolor(String cdgPortBcolor) {
			this.cdgPortBcolor = cdgPortBcolor;
		}

		public void setCdgPortFcolor(String cdgPortFcolor) {
			this.cdgPortFcolor = cdgPortFcolor;
		}

		public void setCdgOperBcolor(String cdgOperBcolor) {
			this.cdgOperBcolor = cdgOperBcolor;
		}

		public void setCdgOperFcolor(String cdgOperFcolor) {
			this.cdgOperFcolor = cdgOperFcolor;
		}

		public String getRemain() {
			return remain;
		}

		public void setRemain(String remain) {
			this.remain = remain;
		}

		public String getTowGroupV() {
			return towGroupV;
		}

		public void setTowGroupV(String towGroupV) {
			this.towGroupV = towGroupV;
		}

		public String getCypPlanLane() {
			return cypPlanLane;
		}

		public void setCypPlanLane(String cypPlanLane) {
			this.cypPlanLane = cypPlanLane;
		}

		public String getCypPlanVessel() {
			return cypPlanVessel;
		}

		public void setCypPlanVessel(String cypPlanVessel) {
			this.cypPlanVessel = cypPlanVessel;
		}

		public String getCypPlanVoyage() {
			return cypPlanVoyage;
		}

		public void setCypPlanVoyage(String cypPlanVoyage) {
			this.cypPlanVoyage = cypPlanVoyage;
		}

		public String getCypPlanDischport() {
			return cypPlanDischport;
		}

		public void setCypPlanDischport(String cypPlanDischport) {
			this.cypPlanDischport = cypPlanDischport;
		}

		public String getCypPlanIsolength() {
			return cypPlanIsolength;
		}

		public void setCypPlanIsolength(String cypPlanIsolength) {
			this.cypPlanIsolength = cypPlanIsolength;
		}

		public String getCypPlanHicubic() {
			return cypPlanHicubic;
		}

		public void setCypPlanHicubic(String cypPlanHicubic) {
			this.cypPlanHicubic = cypPlanHicubic;
		}

		public String getGroupHiCu() {
			return groupHiCu;
		}

		public void setGroupHiCu(String groupHiCu) {
			this.groupHiCu = groupHiCu;
		}

		public String getCypPlanOperator() {
			return cypPlanOperator;
		}

		public void setCypPlanOperator(String cypPlanOperator) {
			this.cypPlanOperator = cypPlanOperator;
		}

		public String getGroupCommodity() {
			return groupCommodity;
		}

		public void setGroupCommodity(String groupCommodity) {
			this.groupCommodity = groupCommodity;
		}

		public String getGroupFire() {
			return groupFire;
		}

		public void setGroupFire(String groupFire) {
			this.groupFire = groupFire;
		}

		public String getGroupConttype() {
			return groupConttype;
		}

		public void setGroupConttype(String groupConttype) {
			this.groupConttype = groupConttype;
		}

		public String getValidTotal() {
			return validTotal;
		}

		public void setValidTotal(String validTotal) {
			this.validTotal = validTotal;
		}

		/**
		 * vsbVoyOutService is declared among the early fields, but its accessors come last. Like
		 * every other field, it is a String that starts null.
		 */
		public String getVsbVoyOutService() {
			return vsbVoyOutService;
		}

		public void setVsbVoyOutService(String vsbVoyOutService) {
			this.vsbVoyOutService = vsbVoyOutService;
		}
}
