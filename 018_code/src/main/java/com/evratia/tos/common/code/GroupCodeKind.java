/*
 * Two-value kind stored in a CommonGroupCode's groupCodeKind field.
 */
package com.evratia.tos.common.code;

public enum GroupCodeKind {
    USER, SYSTEM
}
