package com.evratia.opus.cvp.functions.vesselopen.constants;

public class CVPConstants {
}
