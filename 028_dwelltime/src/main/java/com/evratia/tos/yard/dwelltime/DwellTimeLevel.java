/*
 * Holds no state beyond its fixed serialVersionUID, so equality and hashing stay Object's, by
 * identity.
 */
package com.evratia.tos.yard.dwelltime;

import java.io.Serializable;

/***************************************************************************************************
 * A dwell time level, as DwellTimeLevelManager passes it; no caller reads a member of it.
 */
public class DwellTimeLevel implements Serializable {

    private static final long serialVersionUID = 1L;

}
