package com.evratia.client.define.util;

/**
 * Date and time texts of the define part: the widget part's DateTimeUtil carries them.
 */
public class DateTimeUtil extends com.evratia.client.widget.common.util.DateTimeUtil {
}
