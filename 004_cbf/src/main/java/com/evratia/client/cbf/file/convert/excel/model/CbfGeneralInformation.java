/*
 * Holds the per-size container counts of one general cargo row on top of the shared pod, operator
 * and weight fields. The KMTC mapper subtracts empty special counts from these fields when the pod
 * and operator match.
 */
package com.evratia.client.cbf.file.convert.excel.model;

public class CbfGeneralInformation extends CbfInformation
{
	private int countOf20feetCargo;
	private int countOf40feetCargo;
	/**
	 * Receives the size codes H, 5 and 3 in the mapper.
	 */
	private int countOfHiCubicCargo;
	private int countOf45feetCargo;
	
	public int getCountOf20feetCargo() {
		return countOf20feetCargo;
	}

	public void setCountOf20feetCargo(int countOf20feetCargo) {
		this.countOf20feetCargo = countOf20feetCargo;
	}

	public int getCountOf40feetCargo() {
		return countOf40feetCargo;
	}

	public void setCountOf40feetCargo(int countOf40feetCargo) {
		this.countOf40feetCargo = countOf40feetCargo;
	}
	
	public int getCountOfHiCubicCargo() {
		return countOfHiCubicCargo;
	}

	public void setCountOfHiCubicCargo(int countOfHiCubicCargo) {
		this.countOfHiCubicCargo = countOfHiCubicCargo;
	}

	public int getCountOf45feetCargo() {
		return countOf45feetCargo;
	} 

	public void setCountOf45feetCargo(int countOf45feetCargo) {
		this.countOf45feetCargo = countOf45feetCargo;
	} 
}
