package com.evratia.tos.core.model;

/**
 * Base class of the TOS model objects (Bay, Block, Row); it adds no members.
 */
public class OpusObject implements IOpusObject {
}
