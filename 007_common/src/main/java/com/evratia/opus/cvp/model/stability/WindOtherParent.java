/*
 * An empty base type, extended by WindPressAK, WindPressBD, WindPressCB and WindPressTS.
 */
package com.evratia.opus.cvp.model.stability;

public class WindOtherParent {
}
