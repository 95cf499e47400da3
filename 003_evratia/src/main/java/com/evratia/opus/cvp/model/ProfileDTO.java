package com.evratia.opus.cvp.model;

public class ProfileDTO {
}
