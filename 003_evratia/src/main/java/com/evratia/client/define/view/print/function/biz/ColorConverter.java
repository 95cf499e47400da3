/*
 * Converts between SWT colors and a "{r,g,b}" text form, so a color can be kept as a string and
 * rebuilt later. The string parser scans once, character by character, and hands the three parsed
 * components to ResourceManager for the Color object. The reverse method writes the same shape, so
 * its output parses back to the same components.
 */
package com.evratia.client.define.view.print.function.biz;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.graphics.Color;

public class ColorConverter {

    /**
     * 설명 : "{r,g,b}" 문자열 -> Color변환처리
     * @param color
     * @return
     */
    public static Color toColor(String color) {
        // Components not found in the string stay 0, so "{5}" gives red 0, green 0 and blue 5.
        int bindex = 0;
        int gindex = 0;
        int rindex = 0;
        // Counts the commas seen so far: 0 before red, 1 before green, 2 before blue; any later
        // comma matches no branch.
        int allLoop = 0;
        // Start of the number being read, moved past each '{' and ','.
        int firstIndex = 0;

        for (int i = 0; i < color.length(); i++) {
            if (color.substring(i, i + 1).equals("{")) {
                firstIndex = i + 1;
            } else if (color.substring(i, i + 1).equals(",") && allLoop == 0) {
                allLoop = 1;
                // Example: "{12,34,56}" gives red 12 here, green 34 at the next comma and blue 56
                // at '}'.
                rindex = Integer.parseInt(color.substring(firstIndex, i));
                firstIndex = i + 1;
            } else if (color.substring(i, i + 1).equals(",") && allLoop == 1) {
                allLoop = 2;
                gindex = Integer.parseInt(color.substring(firstIndex, i));
                firstIndex = i + 1;
            } else if (color.substring(i, i + 1).equals("}")) {
                // The text between the last counted comma and '}' must be a single integer, so a
                // space or a fourth value makes parseInt throw.
                bindex = Integer.parseInt(color.substring(firstIndex, i));
            }
        }

        return ResourceManager.getColor(rindex, gindex, bindex);
    }

    /**
     * 설명 : Color -> "{r,g,b}" 문자열변환처리
     * @param _color
     * @return
     */
    public static String toColor(Color _color) {
        // The "{r,g,b}" form that toColor(String) reads (Color.toString() also carries the alpha part).
        return "{" + _color.getRed() + "," + _color.getGreen() + "," + _color.getBlue() + "}";
    }
}
