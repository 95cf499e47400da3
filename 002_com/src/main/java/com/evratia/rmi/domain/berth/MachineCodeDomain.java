package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * The berth package's MachineCodeDomain: the same row as MachineCodeDomain, whose members it takes, plus the
 * properties that only its own callers read and set (written from them).
 */
public class MachineCodeDomain extends com.evratia.domain.code.MachineCodeDomain implements Serializable {

}
