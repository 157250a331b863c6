// Stand-in for Oracle's installer framework: lists the root scripts of a setup job for the user to run.
package oracle.install.driver.oui;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

public class RootScriptJob extends Job {
  private static final Logger logger = Logger.getLogger(RootScriptJob.class.getName());
  private final SetupJob setupJob;
  private final boolean executeScripts;
  private final String message;

  public RootScriptJob(SetupJob setupJob) {
    this(setupJob, "Execute Root Scripts", null, false, null);
  }

  public RootScriptJob(SetupJob setupJob, String description, Object options, boolean executeScripts, String message) {
    super("rootScripts", description);
    this.setupJob = setupJob;
    this.executeScripts = executeScripts;
    this.message = message;
  }

  @Override
  public Callable<?> getWork() {
    return () -> {
      setStatus(Status.INPROGRESS);
      OiifmIRootShInfo[] scripts = getRootScripts();
      if (scripts.length > 0) {
        StringBuilder text = new StringBuilder(message == null ? "" : message + "\n");
        for (OiifmIRootShInfo script : scripts) {
          text.append("As a root user, run: ").append(script.getRootShLocation()).append(" on the nodes: ")
            .append(String.join(", ", script.getNodeList())).append('\n');
        }
        System.out.print(text);
        logger.info(text.toString());
        Application.showMessage(getDescription(), text.toString(), JOptionPane.INFORMATION_MESSAGE);
      }
      setStatus(Status.SUCCEEDED);
      return null;
    };
  }

  public OiifmIRootShInfo[] getRootScripts() {
    return setupJob.getRootScripts();
  }

  public boolean isExecuteRootScripts() {
    return executeScripts;
  }

  public String getCustomRootScriptMessage() {
    return message;
  }
}
