package com.evratia.client.plan.common.function;

/**
 * Validation check ids run from 1 to 17 with no gaps or repeats. Interface fields are implicitly
 * public static final.
 */
public interface IValidationIds {
	final int VAL_HC_CLEARANCE = 1; // HC Clearance
	final int VAL_IMDG_SEG = 2; // IMDG Segregation
	final int VAL_RF_POS = 3; // RF Position
	final int VAL_45_POS = 4; // 45 Position
	final int VAL_CBF_VOLUME = 5; // cbf
	final int VAL_VOID_SPACE = 6; // VoidSpace
	final int VAL_CG_CLEARANCE = 7; // CG Clearance
	final int VAL_IRR_STOWAGE = 8; // IRR Stowage
	final int VAL_INCORRET_CNTRNO = 9; // Incorrect CntrNo
	final int VAL_DUP_CNTRNO = 10; // Dup CntrNo
	final int VAL_STACK_WEIGHT = 11; // Stack Weight
	final int VAL_OVER_SLOT = 12; // Over Slot
	final int VAL_HAND_INST = 13; // Handling Instruction
	final int VAL_DECK_2040 = 14; // Deck 20/40
	final int VAL_UNDER_45 = 15; // Under 45
	final int VAL_DG_SEGREGATION = 16; // DG Segregation
	final int VAL_20HC_BALANCE = 17; // 20HC Balance
}
