/*
 * Flow action whose execute does nothing; on transition it marks the flow's GSMSetupBean as a
 * setup-wizard run, when one exists, then hands routing to InstallLocationAction.
 */
package oracle.install.ivw.gsm.action;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.ivw.gsm.bean.GSMSetupBean;

public class GSMImageAction implements Action { 
    private static Logger logger = Logger.getLogger(GSMImageAction.class.getName());

    @Override
    public final void execute(FlowContext flowContext) {}

    @Override
    public final Route transition(FlowContext flowContext) {
    	logger.log(Level.INFO, "GSMImage Actions.transition called");

    	GSMSetupBean  gsmSetupBean = (GSMSetupBean) flowContext.getBean(GSMSetupBean.class);
        // If no bean is registered, the flag is skipped and routing still goes ahead.
        if (gsmSetupBean != null) {
        	gsmSetupBean.setSetupWizard(true);
        }
        // The flag is set before this call, so the routing step is reached with it already in
        // place.
        return InstallLocationAction.getRoute(flowContext);
    }
}
