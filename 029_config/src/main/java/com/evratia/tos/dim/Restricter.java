package com.evratia.tos.dim;

/**
 * A restriction on objects of type T, as HkFilterOfferer hands filters out; no caller uses a member of it.
 */
public interface Restricter<T> {
}
