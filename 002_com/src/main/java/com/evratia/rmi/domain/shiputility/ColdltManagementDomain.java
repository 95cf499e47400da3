package com.evratia.rmi.domain.shiputility;

import com.evratia.rmi.domain.ship.ColdltContDomain;

/**
 * A container of a vessel call's COLDLT (loading list, table ETV_CCLL) as its management edits it.
 */
public class ColdltManagementDomain extends ColdltContDomain {

}
