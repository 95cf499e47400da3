package com.evratia.client.plan.vessel.imdg.control;

import com.evratia.server.plan.domain.VContainer;

/**
 * A problem about the stowage of a container
 */
public class StowProblem {
	private int category;
	private String description;
	private VContainer cn;
	private String stowage;
	
	/**
	 * Leaves the category at 0 and all reference fields null until the setters are called.
	 */
	public StowProblem(){
		
	}
	
	/**
	 * Constructor that just sets category, description and container
	 * @param category Category of the stow problem
	 * @param description Description of the problem
	 * @param cn VContainer of the problem
	 */
	public StowProblem(int category, String description, VContainer cn){
		this.category = category;
		this.description = description;
		this.cn = cn;
	}
	
	/**
	 * Same as the three-argument constructor, plus the stowage text. The three-argument form
	 * leaves stowage null.
	 */
	public StowProblem(int category, String description, VContainer cn, String stowage){
		this.category = category;
		this.description = description;
		this.cn = cn;
		this.stowage = stowage;
	}
	
	/**
	 * @return the category
	 */
	public int getCategory() {
		// No range is checked; any int set here is returned as given.
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the cn
	 */
	public VContainer getCn() {
		return cn;
	}

	/**
	 * @param cn the container to set
	 */
	public void setCn(VContainer cn) {
		this.cn = cn;
	}

	/**
	 * @return the stowage
	 */
	public String getStowage() {
		return stowage;
	}

	/**
	 * @param stowage the stowage to set
	 */
	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
}
