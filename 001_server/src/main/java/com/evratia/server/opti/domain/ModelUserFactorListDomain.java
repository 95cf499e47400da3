/*
 * A serializable type with no state of its own beyond its fixed serial version.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelUserFactorListDomain implements Serializable {

	/**
	 * Fixed so that recompiling the class keeps its serialized form readable.
	 */
	private static final long serialVersionUID = 1L;
}
