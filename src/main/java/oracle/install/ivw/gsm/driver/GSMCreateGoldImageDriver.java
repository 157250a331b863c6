/*
 * Builds the progress job that creates a gold image archive of a home. prepareJob reads the source
 * home, destination and excluded-files arguments from the command line and wraps one
 * GSMCreateGoldImageJob in a CompositeJob. getGoldImageName works out the archive file name once
 * from the name and format arguments. It caches that name in a static field, so every instance and
 * every later call share the first result.
 */
package oracle.install.ivw.gsm.driver;

import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.ivw.gsm.driver.job.GSMCreateGoldImageJob;
import oracle.install.library.util.FunctionsUtil;

public class GSMCreateGoldImageDriver{
    private ProgressUI<Void> progressUI;
    /**
     * Holds the cached image name with its extension; it stays null until getGoldImageName first
     * runs.
     */
    private static String goldImageName;
    
    public GSMCreateGoldImageDriver(ProgressUI<Void> progressUI){
        this.progressUI = progressUI;
    }
    
    /**
     * This method returns job for Gold Image Creation
     * @throws SetupDriverException
     * @return CompositeJob for Gold Image Creation
     */
   
    public CompositeJob prepareJob() throws SetupDriverException{
        CompositeJob job = new CompositeJob();
    
        String sourceHome = null;
        String destinationLocation = null;
        String exclFiles = null;
        // This local shadows the static field. The name is resolved before the other arguments are
        // read.
        String goldImageName = getGoldImageName();
                        
        CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        // With no handler, all three paths stay null, including sourceHome, which then gets no
        // ORACLE_HOME fallback.
        if(cmdLineArgumentHandler!=null) {
            
            if(cmdLineArgumentHandler.isArgumentPassed("sourceHome")) {
                sourceHome = cmdLineArgumentHandler.getArgumentValue("sourceHome");
            }
            else {
                sourceHome = System.getProperty("ORACLE_HOME");
            }
            if(cmdLineArgumentHandler.isArgumentPassed("destinationLocation")) {
                destinationLocation = cmdLineArgumentHandler.getArgumentValue("destinationLocation");
            }
            if(cmdLineArgumentHandler.isArgumentPassed("exclFiles")) {
                exclFiles = cmdLineArgumentHandler.getArgumentValue("exclFiles");        
            }    
        }
    
      // destinationLocation and exclFiles are passed as null when their arguments were not given.
      job.add(new GSMCreateGoldImageJob(sourceHome, destinationLocation, goldImageName, exclFiles, progressUI));    

      return job;
    }

   /**
    * This method provides the GoldImage name which will be used to create the GoldImage
    * @return GoldImage Name
    */
    public static String getGoldImageName() {
        // Once set, the cached value is returned unchanged, even if the arguments differ later.
        if (goldImageName == null) {
            String timestamp = FunctionsUtil.getTimeStamp();
            String ext = ".zip";
            
            CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
            if(cmdLineArgumentHandler!=null) {
                if(cmdLineArgumentHandler.isArgumentPassed("name")) {
                    goldImageName = cmdLineArgumentHandler.getArgumentValue("name");
                    // A known extension is stripped so the format extension can be added later.
                    // For example, "img.tar.gz" becomes "img", and with no format argument it ends
                    // as "img.zip".
                    if(goldImageName.endsWith(".zip"))
                        goldImageName = goldImageName.substring(0, goldImageName.lastIndexOf(".zip"));
                    else if(goldImageName.endsWith(".tar"))
                        goldImageName = goldImageName.substring(0, goldImageName.lastIndexOf(".tar"));
                    else if(goldImageName.endsWith(".tar.gz"))
                        goldImageName = goldImageName.substring(0, goldImageName.lastIndexOf(".tar.gz"));
                }
                if(cmdLineArgumentHandler.isArgumentPassed("format")) {
                    String format = cmdLineArgumentHandler.getArgumentValue("format");
                    // The match ignores case, and any value other than zip or tar keeps the
                    // default ".zip".
                    if(format.equalsIgnoreCase("zip"))
                        ext = ".zip";
                    else if(format.equalsIgnoreCase("tar"))
                        ext = ".tar";
                }
            }
            
            // With no name argument, for example, the result is "gsm_home_" plus the timestamp
            // plus ".zip".
            if(goldImageName == null)
                goldImageName = "gsm_home_" + timestamp;
            
            goldImageName = goldImageName + ext;
        }
    
        return goldImageName;
    }  
}
