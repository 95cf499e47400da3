/*
 * Installs SyntheticaBlackMoonLookAndFeel through UIManager, then checks its id and that a JPanel
 * made after the switch takes the theme's dark background. The finally block restores the
 * cross-platform look and feel so that later tests run under the default.
 */
package de.javasoft.plaf.synthetica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class SyntheticaBlackMoonLookAndFeelTest {

    @Test
    void installedLookAndFeelStylesComponentsFromItsTheme() throws Exception {
        UIManager.setLookAndFeel(new SyntheticaBlackMoonLookAndFeel());
        try {
            assertEquals("SyntheticaBlackMoonLookAndFeel", UIManager.getLookAndFeel().getID());
            assertEquals(new Color(0x1E, 0x1E, 0x23), new JPanel().getBackground());
        } finally {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }
    }
}
