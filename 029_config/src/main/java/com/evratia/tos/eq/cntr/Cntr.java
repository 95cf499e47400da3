package com.evratia.tos.eq.cntr;

/**
 * A container, the type HkFilterOfferer's restricters apply to; no caller reads a member of it.
 */
public class Cntr {
}
