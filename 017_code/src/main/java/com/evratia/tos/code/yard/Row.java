/*
 * Adds nothing of its own; OpusObject supplies all fields and methods.
 */
package com.evratia.tos.code.yard;

import com.evratia.tos.core.model.OpusObject;

public class Row extends OpusObject {
}
