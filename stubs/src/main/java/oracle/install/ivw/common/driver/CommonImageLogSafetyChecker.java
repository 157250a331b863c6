// Stand-in for Oracle's installer framework: says where the session's log is when the program ends.
package oracle.install.ivw.common.driver;

public class CommonImageLogSafetyChecker implements Runnable {
  public CommonImageLogSafetyChecker(String logDirPrefix) {
  }

  @Override
  public void run() {
    System.out.println("The log of this session is at: " + CommonConfigLogHandler.getLogLocation());
  }
}
