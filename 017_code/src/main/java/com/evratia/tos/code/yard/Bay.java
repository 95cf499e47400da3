/*
 * Declares no members; all its state and behaviour come from OpusObject.
 */
package com.evratia.tos.code.yard;

import com.evratia.tos.core.model.OpusObject;

public class Bay extends OpusObject {
}
