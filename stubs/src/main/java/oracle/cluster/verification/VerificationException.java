// Stand-in for Oracle's installer framework: the verification utility failed.
package oracle.cluster.verification;

@SuppressWarnings("serial")
public class VerificationException extends Exception {
  public VerificationException(String message) {
    super(message);
  }
}
