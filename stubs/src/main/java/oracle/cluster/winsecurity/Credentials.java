// Stand-in for Oracle's installer framework: Windows built-in accounts.
package oracle.cluster.winsecurity;

public class Credentials {
  public enum BuiltinUser {
    LOCALSERVICE("NT AUTHORITY\\LOCAL SERVICE");

    private final String account;

    BuiltinUser(String account) {
      this.account = account;
    }

    @Override
    public String toString() {
      return account;
    }
  }
}
