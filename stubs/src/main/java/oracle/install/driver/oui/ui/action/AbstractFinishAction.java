// Stand-in for Oracle's installer framework: the finish state; its readme text closes the finish page.
package oracle.install.driver.oui.ui.action;

import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;

public abstract class AbstractFinishAction implements Action {
  public abstract String getOracleHome(FlowContext flowContext);

  public abstract boolean showConfigToolExecutionMsg(FlowContext flowContext);

  @Override
  public void execute(FlowContext flowContext) {
    flowContext.addBean(this);
  }

  @Override
  public Route transition(FlowContext flowContext) {
    return Route.SUCCESS;
  }

  public boolean updateSummaryWithReadmeText(FlowContext flowContext) {
    return true;
  }

  public String getReadmeText(FlowContext flowContext) {
    String text = "Oracle home: " + getOracleHome(flowContext);
    return showConfigToolExecutionMsg(flowContext) ? text + "\nThe configuration tools have run." : text;
  }
}
