/*
 * Customizes the installer's finish step for the GSM flow. When the command line carries
 * createGoldImage, the summary always asks for readme text, and that text gives the gold image
 * path, but only if the image file is actually on disk. Without that argument, both readme methods
 * defer to AbstractFinishAction. The class also reads the Oracle home from the GSMInstallSettings
 * bean in the flow context and builds a timestamped response-file path under it.
 */
package oracle.install.ivw.gsm.action;

import java.io.File;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.Application;
import oracle.install.driver.oui.ui.action.AbstractFinishAction;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.driver.GSMCreateGoldImageDriver;
import oracle.install.library.util.FunctionsUtil;
import oracle.install.library.util.InstallConstants;

public class FinishAction extends AbstractFinishAction {
	/**
	 * @param flowContext.
	 * @return the Oracle home from the install settings.
	 */
	public String getOracleHome(FlowContext flowContext) {
		// The bean must already be registered in the context by class; GSMStartAction registers it
		// from the setup bean.
		GSMInstallSettings installSettings = (GSMInstallSettings) flowContext.getBean(GSMInstallSettings.class);
		return installSettings.getOracleHome();
	}

	@Override
	public boolean updateSummaryWithReadmeText(FlowContext flowContext) {
		CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
		// A null handler or a missing createGoldImage argument both fall through to the parent's
		// decision.
		if (cmdLineArgumentHandler != null && cmdLineArgumentHandler.isArgumentPassed("createGoldImage")) {
			return true;
		}
		return super.updateSummaryWithReadmeText(flowContext);
	}

	@Override
	public String getReadmeText(FlowContext flowContext) {
		CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
		if (cmdLineArgumentHandler != null && cmdLineArgumentHandler.isArgumentPassed("createGoldImage")) {
			String destinationLoc = cmdLineArgumentHandler.getArgumentValue("destinationLocation");
			// For example, destinationLocation "/stage" and image name "gsm.tar" give
			// "/stage/gsm.tar".
			String goldImageName = destinationLoc + File.separator + GSMCreateGoldImageDriver.getGoldImageName();
			// Tar images are compressed unless noTarCompression was passed, so the example above
			// becomes "/stage/gsm.tar.gz".
			if(goldImageName.endsWith(".tar") && (! cmdLineArgumentHandler.isArgumentPassed("noTarCompression"))) {
				goldImageName = goldImageName + ".gz";
			}
			String readmeText = "";
			// If no file exists at that path, the empty string is returned as the readme text.
			if (new File(goldImageName).exists()) {
				readmeText = 
					Application.getInstance()
					.getResource("oracle.install.ivw.common.resource.CommonDialogLabelResID")
					.getString("GOLD_IMAGE_COMMON_FINISH_README_TEXT", "Gold Image location: {0}", new Object[] { goldImageName });
			}
			return readmeText;
		}
		return super.getReadmeText(flowContext);
	}

	public boolean showConfigToolExecutionMsg(FlowContext flowContext) {
                return false;
        }

	public String getResponseFile(String oracleHome) {
		// For example, home "/u01/gsm" yields
		// "/u01/gsm/<RESPONSE_FILE_PATH>/client_<timestamp>.rsp".
		String responseFilePath = oracleHome + File.separator + InstallConstants.RESPONSE_FILE_PATH + File.separator
                + "client_" + FunctionsUtil.getTimeStamp() + ".rsp";

		return responseFilePath;
	}
}
