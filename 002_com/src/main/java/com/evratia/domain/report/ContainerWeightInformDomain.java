/*
 * Carries one container's weight comparison for a report: vessel, voyage, arrival, container
 * number and size, three float weights, two float differences, a booking number, a customer name
 * and an RMGC number. It only stores values and computes no difference from the weights, so
 * whoever builds the row decides how they relate. A row is filled either by the 13-argument
 * constructor or by the no-argument constructor and setters.
 */
package com.evratia.domain.report;

public class ContainerWeightInformDomain {
	
	private String vessel;     
	private String voyage;     
	private String arrival;    
	private String container_no;    
	private String container_size;  
	/**
	 * The weights and differences are floats, which hold whole numbers exactly only up to
	 * 16,777,216 and keep about seven significant digits beyond that.
	 */
	private float weight_c;      
	private float weight_b;      
	private float weight_s;      
	private float differ_cs;     
	private float differ_bs;     
	private String booking_no;      
	private String customer_nm;     
	private String rmgc_no;   
	    
    /**
     * Leaves the String fields null and every float at 0.0.
     */
    public ContainerWeightInformDomain() {
    }
    
    /**
     * Assigns the arguments in declaration order. The five floats sit side by side, so a swapped
     * weight or difference still compiles and goes unnoticed.
     */
    public ContainerWeightInformDomain(String vessel, String voyage, String arrival, String container_no,
    		String container_size, float weight_c, float weight_b, float weight_s, 
    		float differ_cs, float differ_bs, String booking_no, String customer_nm, String rmgc_no) {
        this.vessel = vessel;     
        this.voyage = voyage;     
        this.arrival = arrival;    
        this.container_no = container_no;    
        this.container_size = container_size;  
        this.weight_c = weight_c;      
        this.weight_b = weight_b;      
        this.weight_s = weight_s;      
        this.differ_cs = differ_cs;     
        this.differ_bs = differ_bs;     
        this.booking_no = booking_no;      
        this.customer_nm = customer_nm;     
        this.rmgc_no = rmgc_no;   
    }

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getArrival() {
		return arrival;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	public String getContainer_no() {
		return container_no;
	}

	public void setContainer_no(String container_no) {
		this.container_no = container_no;
	}

	public String getContainer_size() {
		return container_size;
	}

	public void setContainer_size(String size) {
		this.container_size = size;
	}

	public float getWeight_c() {
		return weight_c;
	}

	/**
	 * Setting a weight does not touch differ_cs or differ_bs, which keep whatever was last
	 * assigned.
	 */
	public void setWeight_c(float weight_c) {
		this.weight_c = weight_c;
	}

	public float getWeight_b() {
		return weight_b;
	}

	public void setWeight_b(float weight_b) {
		this.weight_b = weight_b;
	}

	public float getWeight_s() {
		return weight_s;
	}

	public void setWeight_s(float weight_s) {
		this.weight_s = weight_s;
	}

	public float getDiffer_cs() {
		return differ_cs;
	}

	public void setDiffer_cs(float differ_cs) {
		this.differ_cs = differ_cs;
	}

	public float getDiffer_bs() {
		return differ_bs;
	}

	public void setDiffer_bs(float differ_bs) {
		this.differ_bs = differ_bs;
	}

	public String getBooking_no() {
		return booking_no;
	}

	public void setBooking_no(String booking_no) {
		this.booking_no = booking_no;
	}

	public String getCustomer_nm() {
		return customer_nm;
	}

	public void setCustomer_nm(String customer_nm) {
		this.customer_nm = customer_nm;
	}

	public String getRmgc_no() {
		return rmgc_no;
	}

	public void setRmgc_no(String rmgc_no) {
		this.rmgc_no = rmgc_no;
	}
    
    
}
