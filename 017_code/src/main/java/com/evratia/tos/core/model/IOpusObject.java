package com.evratia.tos.core.model;

/**
 * Common type of the TOS model objects (IMessage, ITitle); it declares no members.
 */
public interface IOpusObject {
}
