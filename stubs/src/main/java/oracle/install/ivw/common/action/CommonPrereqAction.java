// Stand-in for Oracle's installer framework: runs the product's prerequisite checks when the page is entered.
package oracle.install.ivw.common.action;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.ivw.common.bean.InstallSettings;
import oracle.install.library.util.cvu.CVUHelper;

public abstract class CommonPrereqAction implements Action {
  private List<VerificationTask> tasks = new ArrayList<>();

  public abstract List<VerificationTask> getProductVerificationTasks(FlowContext flowContext) throws VerificationException;

  @Override
  public void execute(FlowContext flowContext) {
    try {
      tasks = getProductVerificationTasks(flowContext);
    } catch (VerificationException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
    for (VerificationTask task : tasks) {
      task.perform();
    }
    flowContext.addBean(this);
  }

  @Override
  public Route transition(FlowContext flowContext) {
    return Route.SUCCESS;
  }

  public List<VerificationTask> getTasks() {
    return tasks;
  }

  public void setCVUVariables(FlowContext flowContext, InstallSettings settings, boolean clientInstall, CVUHelper cvu) throws VerificationException {
    cvu.setVariable("ORACLE_HOME", settings.getOracleHome());
    cvu.setVariable("ORACLE_BASE", settings.getOracleBase());
  }
}
