package com.evratia.client.core;

import org.eclipse.ui.splash.AbstractSplashHandler;

/**
 * Splash handler that a client plugin registers with AbstractPlugin.setSplashHandler.
 */
public abstract class OasisSplashHandler extends AbstractSplashHandler {
}
