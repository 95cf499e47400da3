/*
 * Holds no fields, so two instances are equal only when identical.
 */
package com.evratia.tos.eq.cntr.cate;

import java.io.Serializable;

/**
 * A container category, as CateHavingRestricter holds it; no caller reads a member of it.
 */
public class Cate implements Serializable {

	private static final long serialVersionUID = 1L;

}
