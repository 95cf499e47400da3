package com.evratia.client.define.util;

/**
 * Null and blank checks of the define part: the widget part's NullChecker carries them.
 */
public class NullChecker extends com.evratia.client.widget.common.util.NullChecker {
}
