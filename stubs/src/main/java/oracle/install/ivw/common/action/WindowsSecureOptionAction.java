// Stand-in for Oracle's installer framework: the Oracle home user page; without a user name the built-in account is taken.
package oracle.install.ivw.common.action;

import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.library.util.GenericValidation;

public class WindowsSecureOptionAction implements Action {
  @Override
  public void execute(FlowContext flowContext) {
    WindowsSecureOptionSettings bean = (WindowsSecureOptionSettings) flowContext.getBean(WindowsSecureOptionSettings.class);
    if (GenericValidation.isEmpty(bean.getUserName())) {
      bean.setDeclineOption(true);
    }
  }

  @Override
  public Route transition(FlowContext flowContext) {
    return Route.SUCCESS;
  }
}
