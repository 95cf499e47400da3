package com.evratia.rmi.domain.shiputility;

import com.evratia.rmi.domain.ship.ColdltContDomain;

/**
 * A container of a vessel call's COLDLT (loading list, table ETV_CCLL).
 */
public class EtvColdltDomain extends ColdltContDomain {

}
