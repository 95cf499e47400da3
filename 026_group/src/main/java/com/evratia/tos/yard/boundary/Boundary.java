/*
 * Holds no fields, so its instances compare only by identity.
 */
package com.evratia.tos.yard.boundary;

import java.io.Serializable;

/**
 * A yard boundary, as CateHavingRestricter holds it; no caller reads a member of it.
 */
public class Boundary implements Serializable {

    private static final long serialVersionUID = 1L;

}
