// Stand-in for Oracle's installer framework: reports a cluster install exception.
package oracle.install.driver.oui;

import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SRVMInstallExceptionHandler implements Consumer<Exception> {
  private static final Logger logger = Logger.getLogger(SRVMInstallExceptionHandler.class.getName());

  @Override
  public void accept(Exception e) {
    logger.log(Level.SEVERE, "Install exception", e);
    System.out.println("[FATAL] " + e.getMessage());
  }
}
