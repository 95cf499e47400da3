/*
 * Holds no fields; serializing one writes only its class, and instances compare by identity.
 */
package com.evratia.tos.yard.boundary.restriction.group;

import java.io.Serializable;

/**
 * A yard boundary restriction group, as the managers pass it; no caller reads a member of it.
 */
public class YardBoundaryRestrictionGroup implements Serializable {

    private static final long serialVersionUID = 1L;

}
