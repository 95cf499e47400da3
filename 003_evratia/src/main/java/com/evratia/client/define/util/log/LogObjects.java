package com.evratia.client.define.util.log;

/**
 * One access-log line of the define part: the widget part's LogObjects carries its fields.
 */
public class LogObjects extends com.evratia.client.widget.common.util.log.LogObjects {
}
