/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PlanVesselPortScheduleListDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
