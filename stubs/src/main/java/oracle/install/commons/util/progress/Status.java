// Stand-in for Oracle's installer framework: the state of a job.
package oracle.install.commons.util.progress;

public enum Status { NOT_EXECUTED, INPROGRESS, SUCCEEDED, SUCCEEDED_PARTIALLY, FAILED }
