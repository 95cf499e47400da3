package com.evratia.client.plan.optimize.obj;

/**
 * The basic settings of the optimization code lists (CodeDataManager keeps one).
 */
public class BasicConfig {
}
