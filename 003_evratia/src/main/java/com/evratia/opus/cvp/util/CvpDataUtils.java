package com.evratia.opus.cvp.util;

public class CvpDataUtils {
}
