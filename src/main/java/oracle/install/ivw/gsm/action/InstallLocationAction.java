/*
 * Flow step behind the install-location page, with input checked by InstallLocationValidator.
 * execute does nothing, so the only logic lives in choosing the next route. When the setupWizard
 * system property is true, the flow goes to the setupWizard route. Otherwise getRoute returns
 * SUCCESS on Windows, INVENTORY_YES when a central inventory already exists, and INVENTORY_NO when
 * it does not.
 */
package oracle.install.ivw.gsm.action;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.commons.flow.validation.annotation.ValidatorRef;
import oracle.install.ivw.gsm.validator.InstallLocationValidator;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;

@UIRef("InstallLocationUI")
@ValidatorRef(InstallLocationValidator.class)
public class InstallLocationAction implements Action {
    private static Logger logger = Logger.getLogger(InstallLocationAction.class.getName());

    private static final Route WIN_SECURE_OPTION = new Route("WIN_SECURE_OPTION");
    private static final Route setupWizard = new Route("setupWizard");
    /**
     * Read once when the class loads. It is true only when the property equals "true", ignoring
     * case, and later changes to the property are not seen.
     */
    private static final boolean isGSMSetup = Boolean.getBoolean("oracle.installer.setupWizard");
    
    @Override
    public final void execute(FlowContext flowContext) {
    }

    @Override
    public final Route transition(FlowContext flowContext) {
        if (isGSMSetup) {
            return setupWizard;
        }
        return getRoute(flowContext);
    }

    /**
     * Picks the next route: success on Windows, otherwise depending on whether
     * a central inventory already exists.
     */ 
    public static Route getRoute(FlowContext flowContext) {
            // The Windows check comes first, so the inventory state never affects the route on
            // Windows.
            if ( PlatformInfo.getInstance().isWindows()) {
                logger.log(Level.INFO, "Entering into windows section.");
                return Route.SUCCESS;
            }
            if ( InventoryInfo.getInstance().isInventoryExist()) {
                logger.log(Level.INFO, "InstallLocationAction to INVENTORY_YES");
                return new Route("INVENTORY_YES");
            }                   
            logger.log(Level.INFO, "InstallLocationAction to INVENTORY_NO");
            return new Route("INVENTORY_NO");
    }  

    } // end class
