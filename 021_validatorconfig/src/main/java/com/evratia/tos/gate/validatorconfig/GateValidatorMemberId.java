/*
 * Holds no state and declares no equals or hashCode, so two instances match only by identity.
 */
package com.evratia.tos.gate.validatorconfig;

import java.io.Serializable;

/**
 * Key of one GateValidatorMember, taken by GateValidatorConfigManager; no caller reads a member of it.
 */
public class GateValidatorMemberId implements Serializable {

	private static final long serialVersionUID = 1L;

}
