/*
 * Checks OasisResourceFilter against patterns read from a preference store: names match
 * case-insensitively with wildcards, "." and dot-names are rejected without a pattern, a later
 * preference value replaces the patterns, and after dispose changes are no longer picked up.
 */
package com.evratia.client.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

class OasisResourceFilterTest {

    /**
     * Dynamic proxy that answers getName and returns null for every other method, so the filter
     * may rely on the name alone.
     */
    private static IResource named(String name) {
        return (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
                (proxy, method, args) -> "getName".equals(method.getName()) ? name : null);
    }

    @Test
    void hiddenPatternsFromThePreferencesRejectAndAChangeReloadsThem() {
        PreferenceStore prefs = new PreferenceStore();
        prefs.setDefault(CorePreferenceConstants.HIDDEN_RESOURCES, "CVS\n*~\n*.bak");
        OasisResourceFilter filter = new OasisResourceFilter(prefs);

        assertTrue(filter.accept(named("plan.xml")));
        assertFalse(filter.accept(named("cvs")));
        assertFalse(filter.accept(named("plan.xml~")));
        assertFalse(filter.accept(named("PLAN.BAK")));
        assertFalse(filter.accept(named(".")));
        assertFalse(filter.accept(named(".project")));

        prefs.setValue(CorePreferenceConstants.HIDDEN_RESOURCES, "*.tmp");
        assertTrue(filter.accept(named("plan.bak")));
        assertFalse(filter.accept(named("x.tmp")));

        // After dispose, setting the list to empty still leaves x.tmp rejected, which shows the
        // old patterns stay in force.
        filter.dispose();
        prefs.setValue(CorePreferenceConstants.HIDDEN_RESOURCES, "");
        assertFalse(filter.accept(named("x.tmp")));
    }
}
