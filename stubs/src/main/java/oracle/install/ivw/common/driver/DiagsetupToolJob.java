// Stand-in for Oracle's installer framework: creates the diagnostic base <ORACLE_BASE>/diag.
package oracle.install.ivw.common.driver;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;

public class DiagsetupToolJob extends Job {
  private final String oracleBase;

  public DiagsetupToolJob(String oracleHome, String oracleBase, Object nodes, Object options) {
    super("diagsetup", "Setup Oracle Base");
    this.oracleBase = oracleBase;
  }

  @Override
  public Callable<?> getWork() {
    return () -> {
      setStatus(Status.INPROGRESS);
      Files.createDirectories(new File(oracleBase, "diag").toPath());
      setStatus(Status.SUCCEEDED);
      return null;
    };
  }
}
