/*
 * Has an empty body, so it inherits everything from OpusObject.
 */
package com.evratia.tos.code.yard;

import com.evratia.tos.core.model.OpusObject;

public class Block extends OpusObject {
}
