package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Row type its DAO statements return and its services pass on; no caller in the server reads or
 * sets a member of it yet.
 */
public class GradeDomain implements Serializable {

}
