/*
 * Distinct integer command ids for the flickering modes, numbered 50 through 58. Each flickering
 * action subclass passes one of them to setCommandId.
 */
package com.evratia.client.plan.general.execute;

public interface IFlickeringCommandIds {
	int CMD_FLICKERING_REMARK = 50;
	int CMD_FLICKERING_RESTOW = 51;
	int CMD_FLICKERING_AK_BB = 52; 
	int CMD_FLICKERING_RF_CARGO = 53; 
	int CMD_FLICKERING_RF_RECEPT = 54; 
	int CMD_FLICKERING_HICUBE = 55; 
	int CMD_FLICKERING_45 = 56; 
	int CMD_STOP_FLICKERING = 57;
	int CMD_FLICKERING_DG_CARGO = 58;
}
