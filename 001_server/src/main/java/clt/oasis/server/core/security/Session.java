/*
 * Serializable, and javax.security.auth.Subject is Serializable too, so a Session can be written
 * out with its Subject; the setters replace either field at any time.
 */
package clt.oasis.server.core.security;

import java.io.Serializable;

import javax.security.auth.Subject;

/**
 * A logged-in user's Subject and last-access time, kept by SessionManager.
 */
public class Session implements Serializable {
    private static final long serialVersionUID = 1L;

    private Subject subject;
    private long lastAccess;

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }
}
