/*
 * Both static methods take a CbfManager and return null; neither reads its argument.
 */
package com.evratia.client.cbf.control;

import java.util.ArrayList;

public class CbfSqlManager {

    public static ArrayList getCbfVolumnWise(CbfManager manager) {
        return null;
    }

    public static ArrayList getCbfSpecialWise(CbfManager manager) {
        return null;
    }

}
