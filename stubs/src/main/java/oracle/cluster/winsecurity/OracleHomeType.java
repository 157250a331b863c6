// Stand-in for Oracle's installer framework: the kinds of Windows Oracle home.
package oracle.cluster.winsecurity;

public enum OracleHomeType { Client, Database }
