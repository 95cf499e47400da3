/*
 * Declares a public class with no fields or methods.
 */
package com.evratia.client.report.constants;

public class StatItems {
}
