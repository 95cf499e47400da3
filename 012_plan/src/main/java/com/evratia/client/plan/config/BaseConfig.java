package com.evratia.client.plan.config;

/**
 * The "baseConfig" bean of properties/applicationContext.xml, handed out by ContextFactory.
 */
public class BaseConfig {
}
