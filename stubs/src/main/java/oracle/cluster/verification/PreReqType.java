// Stand-in for Oracle's installer framework: the kinds of prerequisite check sets.
package oracle.cluster.verification;

public enum PreReqType { PREREQ_SI_DB_INST }
