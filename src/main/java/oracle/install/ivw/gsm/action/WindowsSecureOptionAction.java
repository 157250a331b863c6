/*
 * GSM variant of the common Windows secure-option page. execute simply runs the parent's logic,
 * while transition always returns SUCCESS and does not use the parent's routing.
 */
package oracle.install.ivw.gsm.action;

import java.util.logging.Logger;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.UIRef;

@UIRef("WindowsSecureOptionUI")
public class WindowsSecureOptionAction extends
		oracle.install.ivw.common.action.WindowsSecureOptionAction {

	private Logger logger = 
		Logger.getLogger(WindowsSecureOptionAction.class.getName());

    public final Route transition(FlowContext flowContext) {
        return Route.SUCCESS;
    }

  @Override
  public void execute(FlowContext flowContext) 
  {
    super.execute(flowContext);
  }
}
