// Stand-in for Aladdin.Hasp, the Java API of the Aladdin HASP dongle (served by no registry).
// Written from its caller (008 core.util.SecurityManager): there is no device here, so it always
// reports no key: every call leaves a non-zero error status.
package Aladdin;

public class Hasp {

    /** status left by every call: no key is attached */
    public static final int KEY_NOT_FOUND = 7;

    private int lastError = KEY_NOT_FOUND;

    /**
     * Ignores the feature id, which the library's Hasp logs in to.
     */
    public Hasp(long feature) {
    }

    public boolean login(String vendorCode) {
        lastError = KEY_NOT_FOUND;
        return false;
    }

    public boolean logout() {
        lastError = KEY_NOT_FOUND;
        return false;
    }

    public int getLastError() {
        return lastError;
    }
}
