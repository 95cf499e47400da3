package com.evratia.client.plan.stability;

/**
 * The plan's name for the widget part's null helpers: the same checks, one class.
 */
public class NullChecker extends com.evratia.client.widget.common.util.NullChecker {
}
