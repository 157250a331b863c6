// Stand-in for Oracle's installer framework: the Visual C++ runtime step of a Windows home, logged only.
package oracle.install.ivw.common.driver;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;

public class VCRedToolJob extends Job {
  private static final Logger logger = Logger.getLogger(VCRedToolJob.class.getName());
  private final String oracleHome;
  private final List<String> nodes;

  public VCRedToolJob(String oracleHome, List<String> nodes) {
    super("vcred", "Visual C++ runtime");
    this.oracleHome = oracleHome;
    this.nodes = nodes;
  }

  @Override
  public Callable<?> getWork() {
    return () -> {
      logger.info("Visual C++ runtime of " + oracleHome + " on " + nodes + ": nothing to install on this machine");
      setStatus(Status.SUCCEEDED);
      return null;
    };
  }
}
