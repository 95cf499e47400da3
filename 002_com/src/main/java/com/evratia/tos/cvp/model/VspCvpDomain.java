package com.evratia.tos.cvp.model;

/**
 * A vessel profile as the CVP planner hands it (table VSP_CVP); the same members as the ship utility's.
 */
public class VspCvpDomain extends com.evratia.tos.dto.shiputility.model.VspCvpDomain {
}
