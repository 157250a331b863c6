// Stand-in for Oracle's installer framework: how grave an error code is.
package oracle.install.commons.util.exception;

public enum Severity { WARNING, FATAL }
