/*
 * Carries one row of movement figures as text: status, oper, pol, pod, pod2, fpod, por and fe, a
 * move count and weight for each of the 20, 40, Hc, 45 and 2h sizes, several add fields, and kind.
 * Every value is a String with a plain getter and setter and no validation, so whoever does
 * arithmetic on counts or weights must parse them first. The size counts and weights start as "0",
 * and every other field starts null.
 */
package com.evratia.client.report.trdr.obj;

public class TrdrMovement {

		private String status;
		private String oper;
		private String pol;
		private String pod;
		private String pod2;
		private String fpod;
		private String por;
		private String fe;
		
		/**
		 * The move counts get their "0" default here at declaration, while the matching weights
		 * get theirs in the constructor; both run before any setter can, so a new instance has all
		 * ten size fields at "0".
		 */
		private String move20 = "0";
		private String move40 = "0";
		private String moveHc = "0";
		private String move45 = "0";
		private String weight20;
		private String weight40;
		private String weightHc;
		private String weight45;
		
		/**
		 * The add fields and kind have no default and stay null until set, so code that formats
		 * them must handle null, unlike the move and weight fields.
		 */
		private String addTotal;
		private String addAk;
		private String addBb;
		private String addHc;
		private String add45;
		private String kind;
		/**
		 * move2h is declared apart from the other move counts, but it defaults to "0" in the same
		 * way.
		 */
		private String move2h = "0";
		private String weight2h;
	
		/**
		 * Sets each of the five weights, weight2h included, to "0"; field initializers such as
		 * move20 = "0" have already run by the time this body executes.
		 */
		public TrdrMovement(){
			weight20 = "0";
			weight40 = "0";
			weightHc = "0";
			weight45 = "0";
			weight2h = "0";
		}
		
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getOper() {
			return oper;
		}
		public void setOper(String oper) {
			this.oper = oper;
		}
		public String getPol() {
			return pol;
		}
		public void setPol(String pol) {
			this.pol = pol;
		}
		public String getPod() {
			return pod;
		}
		public void setPod(String pod) {
			this.pod = pod;
		}
		public String getPod2() {
			return pod2;
		}
		public void setPod2(String pod2) {
			this.pod2 = pod2;
		}
		public String getFpod() {
			return fpod;
		}
		public void setFpod(String fpod) {
			this.fpod = fpod;
		}
		public String getPor() {
			return por;
		}
		public void setPor(String por) {
			this.por = por;
		}
		public String getFe() {
			return fe;
		}
		public void setFe(String fe) {
			this.fe = fe;
		}
		public String getMove20() {
			return move20;
		}
		/**
		 * Setters store the given string as is, so null, an empty string or non-numeric text
		 * replaces the "0" default and comes back unchanged from the getter.
		 */
		public void setMove20(String move20) {
			this.move20 = move20;
		}
		public String getMove40() {
			return move40;
		}
		public void setMove40(String move40) {
			this.move40 = move40;
		}
		public String getMoveHc() {
			return moveHc;
		}
		public void setMoveHc(String moveHc) {
			this.moveHc = moveHc;
		}
		public String getMove45() {
			return move45;
		}
		public void setMove45(String move45) {
			this.move45 = move45;
		}
		public String getWeight20() {
			return weight20;
		}
		public void setWeight20(String weight20) {
			this.weight20 = weight20;
		}
		public String getWeight40() {
			return weight40;
		}
		public void setWeight40(String weight40) {
			this.weight40 = weight40;
		}
		public String getWeightHc() {
			return weightHc;
		}
		public void setWeightHc(String weightHc) {
			this.weightHc = weightHc;
		}
		public String getWeight45() {
			return weight45;
		}
		public void setWeight45(String weight45) {
			this.weight45 = weight45;
		}
		public String getAddTotal() {
			return addTotal;
		}
		public void setAddTotal(String addTotal) {
			this.addTotal = addTotal;
		}
		public String getAddAk() {
			return addAk;
		}
		public void setAddAk(String addAk) {
			this.addAk = addAk;
		}
		public String getAddBb() {
			return addBb;
		}
		public void setAddBb(String addBb) {
			this.addBb = addBb;
		}
		public String getAddHc() {
			return addHc;
		}
		public void setAddHc(String addHc) {
			this.addHc = addHc;
		}
		public String getAdd45() {
			return add45;
		}
		public void setAdd45(String add45) {
			this.add45 = add45;
		}
		public String getKind() {
			return kind;
		}
		public void setKind(String kind) {
			this.kind = kind;
		}
		public String getMove2h() {
			return move2h;
		}
		public void setMove2h(String move2h) {
			this.move2h = move2h;
		}
		public String getWeight2h() {
			return weight2h;
		}
		public void setWeight2h(String weight2h) {
			this.weight2h = weight2h;
		}
	
	
	
}
