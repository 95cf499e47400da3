/*
 * Holds relative icon image paths as constants; interface fields are implicitly public static
 * final, so code reads them without an instance.
 */
package com.evratia.client.imdg.constants;

public interface IImageKeys {

    // Icons
    public String NEW = "icons/new.gif";
    public String SAVE = "icons/save.png";
    public String SAVE_AS = "icons/save_as.gif";
    public String SEARCH = "icons/search.gif";
    public String SEGREGATION = "icons/segregation.gif";

    public String IMPORT = "icons/import.gif";
}
