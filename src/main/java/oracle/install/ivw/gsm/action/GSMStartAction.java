/*
 * Seeds the flow context with the GSM setup beans and picks the first route. execute takes the
 * setup bean from the setup driver singleton and registers it along with its central inventory,
 * Windows secure-option, install and root configuration beans. Later actions can then look each of
 * these up by class. transition sends the flow to the createGoldImage route when that argument is
 * on the command line, and to SUCCESS otherwise.
 */
package oracle.install.ivw.gsm.action;

import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.ivw.gsm.driver.GSMSetupDriver;

public class GSMStartAction implements Action {
	  
    private String scratchPathLoc = System.getProperty("oracle.installer.scratchPath");
    private static final Logger logger = Logger.getLogger(GSMStartAction.class.getName());

    @Override
    public final void execute(FlowContext flowContext) {
        // The cast assumes the running SetupDriver singleton is the GSM driver; any other driver
        // type throws ClassCastException.
        GSMSetupDriver setupDriver = (GSMSetupDriver) SetupDriver.getInstance();
        GSMSetupBean setupBean = setupDriver.getSetupBean();
                
        flowContext.addBean(setupBean);
        flowContext.addBean(setupBean.getCentralInventory());
        flowContext.addBean(setupBean.getWindowsSecureOptionSettings());
        flowContext.addBean(setupBean.getGSMInstallSettings());  
        flowContext.addBean(setupBean.getRootConfigurationSettings()); 
        
    }

    @Override
    public final Route transition(FlowContext flowContext) {
    	// A null handler means no arguments can be checked, so the default route is taken.
    	CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        if (cmdLineArgumentHandler != null && cmdLineArgumentHandler.isArgumentPassed("createGoldImage")) {
            return new Route("createGoldImage");
        }
        return Route.SUCCESS;
    }
}
