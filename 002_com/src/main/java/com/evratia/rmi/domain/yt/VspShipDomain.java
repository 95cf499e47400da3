package com.evratia.rmi.domain.yt;

import java.io.Serializable;

/**
 * The yt package's VspShipDomain: the same row as VspShipDomain, whose members it takes, plus the
 * properties that only its own callers read and set (written from them).
 */
public class VspShipDomain extends com.evratia.rmi.domain.shiputility.VspShipDomain implements Serializable {

}
