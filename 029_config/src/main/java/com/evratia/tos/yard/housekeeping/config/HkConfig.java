/*
 * Holds no fields; equality is Object's identity, and serializing one writes only its class.
 */
package com.evratia.tos.yard.housekeeping.config;

import java.io.Serializable;

/**
 * A housekeeping config, keyed by service id in HkConfigManager; no caller reads a member of it.
 */
public class HkConfig implements Serializable {

    private static final long serialVersionUID = 1L;

}
