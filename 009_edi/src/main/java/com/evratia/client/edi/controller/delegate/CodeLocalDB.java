/*
 * Declares an empty public class in the delegate package, with no fields, methods or behavior.
 */
package com.evratia.client.edi.controller.delegate;

public class CodeLocalDB {
}
