// Stand-in for Oracle's installer framework: each failed prerequisite check is an error.
package oracle.install.commons.interview.common.validator;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.action.CommonPrereqAction;

public class PrereqValidator implements CompositeValidator {
  private final StatusMessages<ValidationStatusMessage> messages = new StatusMessages<>();

  @Override
  public void validate(FlowContext flowContext) {
    messages.clear();
    for (VerificationTask task : ((CommonPrereqAction) flowContext.getBean(CommonPrereqAction.class)).getTasks()) {
      if (!task.isPassed()) {
        messages.add(task.getFailure());
      }
    }
  }

  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return messages;
  }
}
