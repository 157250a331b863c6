/*
 * Builds the summary page for the GSM install and saves a response file when the user leaves it.
 * buildSummary empties the shared Summary singleton, then fills a global-settings category with
 * disk space and source location, both skipped in setup-wizard mode, followed by Oracle base and
 * home. It adds an inventory category only when no central inventory exists, and a service-user
 * row only on Windows. Beans are fetched by class, so GSMInstallSettings, CentralInventorySettings
 * and, on Windows, WindowsSecureOptionSettings must be registered earlier. Each row gets a state
 * id for jumping back to its page when isTraversableStateId allows it, and an empty id otherwise.
 */
package oracle.install.ivw.gsm.action;

import java.io.File;
import java.text.DecimalFormat;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.base.interview.common.action.AbstractSummaryAction;
import oracle.install.commons.base.summary.Category;
import oracle.install.commons.base.summary.Percentage;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.summary.Variable;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.library.partition.PartitionInfoUnix;
import oracle.install.library.util.FunctionsUtil;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.StageSizeInfo;

public class SummaryAction extends AbstractSummaryAction {
	/**
	 * Formats up to two decimals. readableSpace only applies it to quotients of at least 1, so
	 * 1536/1024 prints as "1.5".
	 */
	private static final DecimalFormat DISK_SPACE_FORMATTER = new DecimalFormat(".##");	
	private static final boolean isGSMSetup = Boolean.getBoolean("oracle.installer.setupWizard");	

    /**
     * Populates Summary object with data required for this page.
     * 
     * @param flowContext
     */
    protected void buildSummary(FlowContext flowContext) {

        GSMInstallSettings installSettings =  (GSMInstallSettings) flowContext.getBean(GSMInstallSettings.class);
        CentralInventorySettings cenInv =  (CentralInventorySettings) flowContext.getBean(CentralInventorySettings.class);        
        
        Application application = Application.getInstance();
        Resource resource = application.getResource("oracle.install.ivw.gsm.resource.GSMDialogLabelResID");
        
        // Initialize summary
        Summary summary = Summary.getInstance();
        // The singleton keeps earlier contents, so clearing it makes a rebuild start empty instead
        // of adding to the old categories.
        summary.clear();
        summary.setTitle("Summary");
        summary.setDescription(application.getName());

        String description = resource.getString("INSTALL_GSM_SUMMARY_GLOBAL_SETTING_CATEGORY",
                                               "Global settings.", new Object[] {});
        Category globalSettingsCategory = new Category("GlobalSettings", description);
        
        summary.addCategory(globalSettingsCategory);

        // In setup-wizard mode there is nothing to copy, so the disk space and source location
        // rows are left out.
        if (!isGSMSetup) {
            
            try {
                
                long reqSpace = 0;
                boolean considerOracleHomeOffset = false;
                // An InstallException from this call or from the partition lookup drops only the
                // disk-space row; the rest of the summary is still built. readableSpace treats the
                // size as megabytes.
                reqSpace = StageSizeInfo.getSize(installSettings.getInstallType().toString(),
                                                 considerOracleHomeOffset);
                
                // The Oracle home may not exist yet, so free space is measured on its nearest
                // existing ancestor directory.
                String oracleHomeFolder = getLastExistingParent(installSettings.getOracleHome());
                long freeSpace = PartitionInfoUnix.getPartitionFreeSpace(oracleHomeFolder);

                // The percentage stays at 100 when free space does not exceed the requirement,
                // which also avoids dividing by zero free space. For example, 2048 required and
                // 8192 free gives round(25.0) = 25.
                int requiredPercentage = 100;
                if (freeSpace > reqSpace) {
                    requiredPercentage = (int) Math.round(100.0 * reqSpace / freeSpace);
                }

                // Despite the variable name, this holds the free space, shown as "available".
                String stringTotalSpace = readableSpace(freeSpace);
                String stringReqSpace = readableSpace(reqSpace);
                String message =
                        resource.getString("INSTALL_GSM_SUMMARY_DISK_SPACE_REQUIRED",
                                           "required {0} available {1}",
                                           new Object[] { stringReqSpace, stringTotalSpace });
                
                description = resource.getString("INSTALL_GSM_SUMMARY_DISK_SPACE", "Disk space",
                                                 new Object[] {});
                globalSettingsCategory.addVariable(new Variable("requiredPercentage", description, new Percentage(requiredPercentage, message)));
            }
            catch (InstallException ie) {
                // Deliberately left blank ...
            }

            
            //-----------------------------------------------------------------
            // Add Source Location Information if this is not a setup wizard run
            //-----------------------------------------------------------------
            String fromLoc = FunctionsUtil.pathify(installSettings.getProductDescriptorLocation());
            description = resource.getString("INSTALL_GSM_SUMMARY_TITLE_SOURCE_LOC", "Source location",
                                             new Object[] {});
            Variable sourceVar = new Variable("Source", description, fromLoc);

            globalSettingsCategory.addVariable(sourceVar);
            
        }
  
        

        //-----------------------------------------------------------------
        // Add Oracle home information
        //-----------------------------------------------------------------
               
        description =
                resource.getString("INSTALL_GSM_SUMMARY_TITLE_ORACLE_BASE",
                                   "Oracle Base:", new Object[] {});
        
        // The base row links back to the getOracleHome state, the same page as the home row.
        Variable oracleBaseVar =
	          new Variable("OracleBase", description, installSettings.getOracleBase(),
	  	                     isTraversableStateId(flowContext, "getOracleHome") ? "getOracleHome" : "");
        globalSettingsCategory.addVariable(oracleBaseVar);
        
        description =
                resource.getString("INSTALL_GSM_SUMMARY_TITLE_ORACLE_HOME",
                                   "Oracle Home name:", new Object[] {});
        Variable oracleHomevar = null;
        // In setup-wizard mode the home row never offers a link back.
        if (isGSMSetup) {
        	oracleHomevar =
				new Variable("OracleHome", description, installSettings.getOracleHome(),"");
        } else {
        	oracleHomevar =
			     new Variable("OracleHome", description, installSettings.getOracleHome(),
			  	                     isTraversableStateId(flowContext, "getOracleHome") ? "getOracleHome" : "");
        }
        globalSettingsCategory.addVariable(oracleHomevar);
        
        //-----------------------------------------------------------------
        // Add Inventory information in category if necessary
        //-----------------------------------------------------------------
        InventoryInfo invInfo = InventoryInfo.getInstance();
        // Inventory rows appear only when no central inventory exists yet.
        if (!invInfo.isInventoryExist()) {
            description =
                    resource.getString("INSTALL_GSM_SUMMARY_INVENTORY_CATEGORY",
                                       "Inventory information", new Object[] {});
            Category inventoryDetail = new Category("inventoryDetail", description);
            summary.addCategory(inventoryDetail);

            description =
                    resource.getString("INSTALL_GSM_SUMMARY_INVENTORY_LOCATION",
                                       "Inventory location.", new Object[] {});
            Variable invLoc =
                    new Variable("invLoc", description, cenInv.getInventoryLocation(),
                                 isTraversableStateId(flowContext,
                                                      "inventoryPage") ? "inventoryPage" :
                                 "");
            inventoryDetail.addVariable(invLoc);


            // Group ownership of the inventory is shown only off Windows.
            if (!PlatformInfo.getInstance().isWindows()) {
                description =
                        resource.getString("INSTALL_GSM_SUMMARY_OPER_GROUP",
                                           "oraInventory group", new Object[] {});
                Variable groupVarOper =
                    new Variable("oper", description, cenInv.getGroupOwnership(),
                                 isTraversableStateId(flowContext,
                                                      "inventoryPage") ? "inventoryPage" :
                                 "");
                inventoryDetail.addVariable(groupVarOper);
            }
        }
                
        //-------------------------------------------------------------------------------------
        // Summary entry for windows service user.
        //------------------------------------------------------------------------------------
        PlatformInfo pInfo = PlatformInfo.getInstance();
        if(pInfo.isWindows()) {
            WindowsSecureOptionSettings secureBean = 
                (WindowsSecureOptionSettings)flowContext.getBean(WindowsSecureOptionSettings.class);
            String serviceUserDescription = 
                resource.getString("ORACLE_SERVICE_USER", "Oracle Service User", new Object[]{});
            String userName = null;
            
            // If the user declined to give an account, the name shown is the built-in local
            // service user.
            if(!secureBean.isDeclineOption())
                userName = secureBean.getUserName();
            else
                userName = Credentials.BuiltinUser.LOCALSERVICE.toString();
            globalSettingsCategory.addVariable(new Variable("serviceUser", 
                                                     serviceUserDescription, 
                                                     userName,
                                                     isTraversableStateId(flowContext, "serviceUser") ? 
                                                        "serviceUser" : ""));
        }
        
    } // buildSummary()

    /**
     * Values below 1024 print as megabytes unchanged, for example 512 becomes "512 MB". Larger
     * values are divided by 1024, so 1536 becomes "1.5 GB".
     */
    private String readableSpace(long space) {
		String stringSpace = "";
		if (space < 1024) {
			stringSpace = space + " MB";
		} else {
			stringSpace = DISK_SPACE_FORMATTER.format(space / 1024f);
			stringSpace = stringSpace + " GB";
		}
		return stringSpace;
	}
	
	/**
	 * Walks up one level per call until it finds a path that exists and is a directory. For
	 * example, with only /u01 existing, "/u01/app/gsm" is tried, then "/u01/app", and "/u01" is
	 * returned.
	 */
	public static String getLastExistingParent(String inputPath) {
		File f = new File(inputPath);
		if((f.exists()) && (f.isDirectory())) {
			return inputPath;
		} else {
			// An existing path that is a plain file also moves on to its parent.
			return getLastExistingParent(f.getParent().toString());
		}		
	}
    @Override
    public final Route transition(FlowContext flowContext) {
        GSMSetupBean setupBean = (GSMSetupBean)flowContext.getBean(GSMSetupBean.class);
        String oracleHome = setupBean.getGSMInstallSettings().getOracleHome();

        // For example, home "/u01/gsm" gives "/u01/gsm/<RESPONSE_FILE_PATH>/gsm_<timestamp>.rsp".
        // The file is saved before the parent picks the route, so it is written whichever route
        // follows.
        String responseFilePath = oracleHome + File.separator + InstallConstants.RESPONSE_FILE_PATH +
                            File.separator + "gsm_" + FunctionsUtil.getTimeStamp() + ".rsp";
        saveResponseFile(flowContext, responseFilePath);
    	return super.transition(flowContext);
    	
    }

} // end class
