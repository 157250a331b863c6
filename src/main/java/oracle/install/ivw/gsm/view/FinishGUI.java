/*
 * Supplies the finish page's product description and session label, and both depend on whether the
 * createGoldImage command-line argument was passed. Each method repeats the same check on the
 * CommandLineArgumentHandler singleton. With the argument, it loads a localized gold-image string
 * with a fixed format argument. Without it, it returns the install description or
 * FinishPane.TYPE_INSTALL. Nothing is cached, so each call re-reads the argument and the
 * resources.
 */
package oracle.install.ivw.gsm.view;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.UIPropertyDef;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ResourceURL;
import oracle.install.ivw.common.view.AbstractFinishUI;
import oracle.install.ivw.common.view.FinishPane;

@ViewDef(id = "FinishUI")
@UIPropertyDef(showValidationStatusPanel=false)
public class FinishGUI extends AbstractFinishUI {

	/**
	 * Bundle for the GSM-specific strings used by getProductDescription; getSessionIdentifier
	 * reads the common bundle instead.
	 */
	private static final String resourceName = "oracle.install.ivw.gsm.resource.GSMDialogLabelResID";

	public FinishGUI() {
	}
	
	//Getter function to return the installer/ goldImg desc
	public String getProductDescription(FlowContext fc) 
	{
		String retVal =null;
		
		CommandLineArgumentHandler cmdLineArgumentHandler =
	            CommandLineArgumentHandler.getInstance();
		// A null handler is treated the same as the argument being absent, so the install
		// description is returned.
		if (cmdLineArgumentHandler != null && cmdLineArgumentHandler.isArgumentPassed("createGoldImage")) 
		{
		        // The fixed product name is passed as the format argument to the gold-image
		        // description resource.
		        retVal = Application.getInstance().getProperty(
							ResourceURL.resURL(resourceName,"CREATE_GSM_GOLD_IMAGE_DESC"),
							new Object[]{"Oracle GSM Gold Image"});
		}
		else
		{
		    	  retVal = Application.getInstance().getProperty(
							ResourceURL.resURL(resourceName,"INSTALL_GSM_FINISH_DLG_DESC"));
		}
		 return retVal;
	}
	
	public String getSessionIdentifier(FlowContext flowContext) {
	    String retVal = null;

	    CommandLineArgumentHandler cmdLineArgumentHandler =
	            CommandLineArgumentHandler.getInstance();
		if (cmdLineArgumentHandler != null && cmdLineArgumentHandler.isArgumentPassed("createGoldImage")) 
		{
		    	  retVal =
	                        Application.getInstance().getProperty(
	                                ResourceURL.resURL("oracle.install.ivw.common.resource.CommonDialogLabelResID",
	                                                   "GOLD_IMAGE_COMMON_FINISH_CREATION"),
	                                new Object[]{"Creation"});
		}              
		else
		{
		    	  // Without the argument, the session is identified by the shared install-type
		    	  // constant rather than by a localized string.
		    	  retVal = FinishPane.TYPE_INSTALL;
		}
	    return retVal;
	  }

}
