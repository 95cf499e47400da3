package com.evratia.util;

/**
 * The string and number helpers of the widget part, under the package that this part imports.
 */
public class CommonUtil extends com.evratia.client.widget.common.util.CommonUtil {
}
