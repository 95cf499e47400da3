package com.evratia.client.common.functions.biz;

import java.util.TimeZone;

public class DateConverter {

	/** 시스템시간 (GMT +09:00 형식) */
	public static TimeZone ZONE_SERVER = TimeZone.getTimeZone("Asia/Seoul");

	/** 입력 시간 (user.timezone 기준) */
	public static TimeZone ZONE_LOCAL = TimeZone.getTimeZone(System.getProperty("user.timezone"));
}
