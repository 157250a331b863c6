// Stand-in for Oracle's installer framework: the cluster context could not start.
package oracle.cluster.util;

@SuppressWarnings("serial")
public class SRVMContextException extends Exception {
}
