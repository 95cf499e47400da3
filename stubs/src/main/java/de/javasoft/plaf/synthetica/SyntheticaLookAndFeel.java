// Stand-in for de.javasoft.plaf.synthetica.SyntheticaLookAndFeel, the base look and feel of the
// Synthetica library (served by no registry). Written from its caller (SyntheticaBlackMoonLookAndFeel):
// the constructor loads the given Synth theme file, a resource beside the look-and-feel class.
package de.javasoft.plaf.synthetica;

import java.text.ParseException;

import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel extends SynthLookAndFeel {

    public SyntheticaLookAndFeel(String xmlFile) throws ParseException {
        load(getClass().getResourceAsStream(xmlFile), getClass());
    }
}
