// Stand-in for Oracle's installer framework: an error code, an enum constant carrying @ErrorCodeDef.
package oracle.install.commons.util.exception;

public interface ErrorCode {
  String name();
}
