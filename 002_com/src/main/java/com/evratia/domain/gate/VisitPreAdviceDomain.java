package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Row type its DAO statements return and its services pass on: a pre-advice row (another pre-advice
 * of a truck, GateAdmin.selectAnotherPreAdviceVO).
 */
public class VisitPreAdviceDomain extends PreAdviceDomain implements Serializable {

}
