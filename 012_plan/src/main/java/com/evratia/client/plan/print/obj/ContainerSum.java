/*
 * Mutable holder for one summary row of print output: five string keys (pol, pod, oper, size, fe),
 * plus unit counts and weights for the 20, 40, 4h and 45 groups with f and e variants of each, a
 * few extra unit counters and two totals. The class does no arithmetic of its own; callers fill
 * the fields through the setters and read them back through the getters. SumLoading sets every
 * numeric field to zero, so an instance can be reused for a new row while its keys stay in place.
 */
package com.evratia.client.plan.print.obj;

public class ContainerSum {

	/**
	 * String keys that identify the row; SumLoading leaves them untouched.
	 */
	private String pol;
	private String pod;
	private String oper;
	private String size;
	private String fe;
	/**
	 * Count and weight pairs for the 20, 40, 4h and 45 groups, each with an f field and an e
	 * field; all weights are whole ints.
	 */
	private int unit20f;
	private int unit20e;
	private int weight20f;
	private int weight20e;
	private int unit40f;
	private int unit40e;
	private int weight40f;
	private int weight40e;
	private int unit4hf;
	private int unit4he;
	private int weight4hf;
	private int weight4he;
	private int unit45f;
	private int unit45e;
	private int weight45f;
	private int weight45e;
	/**
	 * Standalone unit counters Rf, Dg, Bb and Ak, with no weight fields to match.
	 */
	private int unitRf;
	private int unitDg;
	private int unitBb;
	private int unitAk;
	/**
	 * Totals are stored, not derived: nothing here adds the group fields into them, so whoever
	 * sets the groups must also set these. totalWeight is a float, while the group weights are
	 * ints.
	 */
	private int totalUnit;
	private float totalWeight;

	/**
	 * A void method, not a constructor, despite the capital letter, so it runs only when called; a
	 * new instance already starts at zero, so this matters when an instance is reused.
	 */
	public void SumLoading() {
		this.unit20f = 0;
		this.unit20e = 0;
		this.weight20f = 0;
		this.weight20e = 0;
		this.unit40f = 0;
		this.unit40e = 0;
		this.weight40f = 0;
		this.weight40e = 0;
		this.unit4hf = 0;
		this.unit4he = 0;
		this.weight4hf = 0;
		this.weight4he = 0;
		this.unit45f = 0;
		this.unit45e = 0;
		this.weight45f = 0;
		this.weight45e = 0;
		this.unitRf = 0;
		this.unitDg = 0;
		this.unitBb = 0;
		this.unitAk = 0;
		this.totalUnit = 0;
		this.totalWeight = 0f;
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

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getFe() {
		return fe;
	}

	public void setFe(String fe) {
		this.fe = fe;
	}

	public int getUnit20f() {
		return unit20f;
	}

	public void setUnit20f(int unit20f) {
		this.unit20f = unit20f;
	}

	public int getUnit20e() {
		return unit20e;
	}

	public void setUnit20e(int unit20e) {
		this.unit20e = unit20e;
	}

	public int getWeight20f() {
		return weight20f;
	}

	public void setWeight20f(int weight20f) {
		this.weight20f = weight20f;
	}

	public int getWeight20e() {
		return weight20e;
	}

	public void setWeight20e(int weight20e) {
		this.weight20e = weight20e;
	}

	public int getUnit40f() {
		return unit40f;
	}

	public void setUnit40f(int unit40f) {
		this.unit40f = unit40f;
	}

	public int getUnit40e() {
		return unit40e;
	}

	public void setUnit40e(int unit40e) {
		this.unit40e = unit40e;
	}

	public int getWeight40f() {
		return weight40f;
	}

	public void setWeight40f(int weight40f) {
		this.weight40f = weight40f;
	}

	public int getWeight40e() {
		return weight40e;
	}

	public void setWeight40e(int weight40e) {
		this.weight40e = weight40e;
	}

	public int getUnit4hf() {
		return unit4hf;
	}

	public void setUnit4hf(int unit4hf) {
		this.unit4hf = unit4hf;
	}

	public int getUnit4he() {
		return unit4he;
	}

	public void setUnit4he(int unit4he) {
		this.unit4he = unit4he;
	}

	public int getWeight4hf() {
		return weight4hf;
	}

	public void setWeight4hf(int weight4hf) {
		this.weight4hf = weight4hf;
	}

	public int getWeight4he() {
		return weight4he;
	}

	public void setWeight4he(int weight4he) {
		this.weight4he = weight4he;
	}

	public int getUnit45f() {
		return unit45f;
	}

	public void setUnit45f(int unit45f) {
		this.unit45f = unit45f;
	}

	public int getUnit45e() {
		return unit45e;
	}

	public void setUnit45e(int unit45e) {
		this.unit45e = unit45e;
	}

	public int getWeight45f() {
		return weight45f;
	}

	public void setWeight45f(int weight45f) {
		this.weight45f = weight45f;
	}

	public int getWeight45e() {
		return weight45e;
	}

	public void setWeight45e(int weight45e) {
		this.weight45e = weight45e;
	}

	public int getUnitRf() {
		return unitRf;
	}

	public void setUnitRf(int unitRf) {
		this.unitRf = unitRf;
	}

	public int getUnitDg() {
		return unitDg;
	}

	public void setUnitDg(int unitDg) {
		this.unitDg = unitDg;
	}

	public int getUnitBb() {
		return unitBb;
	}

	public void setUnitBb(int unitBb) {
		this.unitBb = unitBb;
	}

	public int getUnitAk() {
		return unitAk;
	}

	public void setUnitAk(int unitAk) {
		this.unitAk = unitAk;
	}

	public int getTotalUnit() {
		return totalUnit;
	}

	public void setTotalUnit(int totalUnit) {
		this.totalUnit = totalUnit;
	}

	public float getTotalWeight() {
		return totalWeight;
	}

	/**
	 * Accepts fractional weights, unlike the per-group weight setters.
	 */
	public void setTotalWeight(float totalWeight) {
		this.totalWeight = totalWeight;
	}

}
