package com.evratia.rmi.domain.shiputility;

/**
 * A vessel's stowage row (table VSP_STOWAGE): the members of the define program's stowage row, which
 * uploads these rows.
 */
public class VspStowageDomain extends com.evratia.tos.dto.shiputility.model.VspStowageDomain {

}
