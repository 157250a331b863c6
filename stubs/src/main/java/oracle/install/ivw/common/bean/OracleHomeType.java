// Stand-in for Oracle's installer framework: the kinds of Oracle home.
package oracle.install.ivw.common.bean;

public enum OracleHomeType { Client, Database }
