package com.evratia.domain.property;

import com.evratia.util.NullChecker;

/**
 * Setters store values unchanged, while every getter passes its field through
 * NullChecker.fixNullString. Code in this class that reads a field directly skips that step.
 */
public class TitleDomain {
    
    private String code;
    private String fullName;
    private String shortName;
    private String colorDisplay;
    private String iconDisplay;
    
    public String getCode() {
        return NullChecker.fixNullString(code);
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getFullName() {
        return NullChecker.fixNullString(fullName);
    }
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    public String getShortName() {
        return NullChecker.fixNullString(shortName);
    }
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    public String getColorDisplay() {
        return NullChecker.fixNullString(colorDisplay);
    }
    public void setColorDisplay(String colorDisplay) {
        this.colorDisplay = colorDisplay;
    }
    public String getIconDisplay() {
        return NullChecker.fixNullString(iconDisplay);
    }
    public void setIconDisplay(String iconDisplay) {
        this.iconDisplay = iconDisplay;
    }
}
