package com.evratia.server.edi.constants;

/**
 * The server's EDI constants under the name the client imports.
 */
public class EDIConstants extends clt.oasis.server.edi.constants.EDIConstants {
}
