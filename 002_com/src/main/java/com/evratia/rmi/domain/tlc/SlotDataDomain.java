package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class SlotDataDomain implements Serializable {

    public String contno;
	public int conttype; //1: Normal, 2:Reefer, 3:Open top, 4:Flat rack, 5:Tank
	public int height; //1:Normal, 2:Hicube
	public int doorDir; //1:xxxA, 2:xxxB --- 1:Normal, 2:Reverse
	public int weight;

	/**
	 * -1 marks type and height as not yet set; doorDir starts at 1, not -1.
	 */
	public SlotDataDomain() {
		contno = "";
		conttype = -1;
		height = -1;
		doorDir = 1;
		weight = 0;
	}
}
