// Stand-in for Oracle's installer framework: with -executePrereqs, runs and prints the prerequisite checks only.
package oracle.install.commons.interview.common.util;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.FlowContext;
import oracle.install.ivw.common.action.CommonPrereqAction;

public class PrereqExecutor {
  private final CommonPrereqAction action;

  public PrereqExecutor(CommonPrereqAction action) {
    this.action = action;
  }

  public boolean execute(FlowContext flowContext) {
    action.execute(flowContext);
    boolean passed = true;
    for (VerificationTask task : action.getTasks()) {
      System.out.println(task.getDescription() + ": " + (task.isPassed() ? "PASSED" : "FAILED"));
      if (!task.isPassed()) {
        System.out.println(task.getFailure());
        passed = false;
      }
    }
    return passed;
  }
}
