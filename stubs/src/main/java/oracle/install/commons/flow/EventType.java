// Stand-in for Oracle's installer framework: a page is shown the first time (INIT) or again (LOAD).
package oracle.install.commons.flow;

public enum EventType { INIT, LOAD }
