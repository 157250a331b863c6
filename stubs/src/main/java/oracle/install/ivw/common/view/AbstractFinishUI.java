// Stand-in for Oracle's installer framework: the finish page: what ran, whether it succeeded, and the finish action's readme text.
package oracle.install.ivw.common.view;

import java.awt.Component;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.Flow;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.driver.oui.ui.action.AbstractFinishAction;

public abstract class AbstractFinishUI implements View {
  private MultilineLabel text;

  public abstract String getProductDescription(FlowContext flowContext);

  public abstract String getSessionIdentifier(FlowContext flowContext);

  public String getFinishText(FlowContext flowContext) {
    String s = "The " + getProductDescription(flowContext).trim() + " " + getSessionIdentifier(flowContext)
      + (Flow.isSuccess() ? " was successful." : " failed.");
    AbstractFinishAction action = (AbstractFinishAction) flowContext.getBean(AbstractFinishAction.class);
    if (action != null && action.updateSummaryWithReadmeText(flowContext)) {
      s += "\n" + action.getReadmeText(flowContext);
    }
    return s;
  }

  @Override
  public Component getView() {
    if (text == null) {
      text = new MultilineLabel();
    }
    return text;
  }

  @Override
  public void localize(FlowContext flowContext) {
    ((MultilineLabel) getView()).setText(getFinishText(flowContext));
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
  }

  @Override
  public void processInput(FlowContext flowContext) {
  }
}
