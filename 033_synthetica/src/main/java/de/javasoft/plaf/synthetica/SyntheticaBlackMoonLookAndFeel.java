/*
 * Defines a Synthetica look and feel variant that builds its theme from one Synth XML file and
 * reports a fixed ID and name.
 */
package de.javasoft.plaf.synthetica;

import java.text.ParseException;

public class SyntheticaBlackMoonLookAndFeel extends SyntheticaLookAndFeel {

    public SyntheticaBlackMoonLookAndFeel() throws ParseException {
        // The superclass receives this relative XML path, so the theme's styling comes from that
        // file.
        super("blackmoon/xml/synth.xml");
    }

    @Override
    public String getID() {
        return "SyntheticaBlackMoonLookAndFeel";
    }

    @Override
    public String getName() {
        return "Synthetica BlackMoon Look and Feel";
    }

}
