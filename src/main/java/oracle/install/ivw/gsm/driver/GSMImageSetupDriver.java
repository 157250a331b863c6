/*
 * Runs an image-based GSM install. load sets process-wide system properties, the environment and
 * bean defaults. setup then builds a composite job and runs its child jobs one after another in
 * the calling thread. prepareJob either hands off to a gold-image creation driver or assembles
 * this sequence: a hidden clone-driver load job, the clone setup job, and a hidden unload job; on
 * Windows, a VC redistributable job; a wizard load job; and finally the superclass's configuration
 * jobs, filtered. The load and unload jobs share one clone driver. Many steps pass values to each
 * other through System properties, so the order of the jobs matters.
 */
package oracle.install.ivw.gsm.driver;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.install.InstallException;
import oracle.cluster.util.SRVMContext;
import oracle.cluster.util.SRVMContextException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.VerificationException;
import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriverEvent;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.bean.OracleCloneBean;
import oracle.install.commons.system.filemgmt.FileSystem;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ProxyFactory;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.ResourceURL;
import oracle.install.commons.util.StringUtils;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.JobHelper;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.Status;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.driver.oui.OUITimeLogHandler;
import oracle.install.driver.oui.RootScriptJob;
import oracle.install.driver.oui.SRVMInstallExceptionHandler;
import oracle.install.driver.oui.SessionDetails;
import oracle.install.driver.oui.SetupJob;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.driver.OracleCloneDriver;
import oracle.install.ivw.common.driver.VCRedToolJob;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.ivw.gsm.resource.GSMDialogLabelResID;
import oracle.install.lcm.managers.InstallManager;
import oracle.install.library.util.FileInfo;
import oracle.install.library.util.GoldImageInfo;
import oracle.install.library.util.GoldImageUtil;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.MachineInfo;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.WinHelper;
import oracle.install.library.util.cvu.CVUHelper;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressPhases;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;

/**
 * Setup driver for the image based GSM installation.
 */
public class GSMImageSetupDriver extends GSMSetupDriver
{
  private static final String CLASS_NAME = GSMImageSetupDriver.class.getName();

  private static final Logger logger = Logger.getLogger(CLASS_NAME);

  /**
   * One clone driver shared by the load job, the unload job and prepareGsmSetupJob, which takes
   * the clone SetupJob from its prepareJob result.
   */
  private OracleCloneDriver cloneDelegate;

  /**
   * Evaluated once, when the class is loaded. It decides whether the VC redistributable job is
   * added and whether virtual-user home names are derived.
   */
  private static final boolean isWindows = PlatformInfo.getInstance().isWindows();

  public GSMImageSetupDriver()
  {
    // Prepare the setup Bean
    this.setupBean = new GSMSetupBean();

    /*
     * Create the clone driver
     */
    this.cloneDelegate = new OracleCloneDriver();
    // The clone driver gets its own bean here, so that prepareJob and load can be called on it
    // later without further setup.
    this.cloneDelegate.setSetupBean(new OracleCloneBean());
  }

  /**
   * Loads the driver and initializes the setup environment.
   */
  @Override
  public void load() throws SetupDriverException
  {
    // indicate that process is started
    String msg = Application.getInstance().getString(
      ResourceURL.resURL(GSMDialogLabelResID.class.getName(), "GsmSetupWizard.starting.message"),
      "Launching Oracle GSM Setup Wizard...\n", new Object[0]);

    // The start message goes both to the console and to the log, before any initialisation that
    // could fail.
    System.out.println(msg);
    logger.info(msg);

    logger.entering(CLASS_NAME, "load");

    if (!Application.isCommandLineSwitchEnabled("-silent"))
    {
      
    }

    // Registered early so that any InstallException raised later in the session goes to
    // SRVMInstallExceptionHandler.
    ExceptionManager.getInstance().addExceptionHandler(InstallException.class, new SRVMInstallExceptionHandler());

    // Validation severity: silent with -lenientInstallMode gives WARNING, plain silent gives
    // FATAL, and GUI mode gives WARNING.
    if (Application.isCommandLineSwitchEnabled("-silent"))
    {
      if (Application.isCommandLineSwitchEnabled("-lenientInstallMode"))
      {
        System.setProperty("actionable.validation.advisor.severity", "WARNING");
      }
      else
      {
        // Default severity is FATAL
        System.setProperty("actionable.validation.advisor.severity", "FATAL");
      }
    }
    else
    {
      // Its always WARNING for GUI mode
      System.setProperty("actionable.validation.advisor.severity", "WARNING");
    }

    // register the proxy mappings
    URL fileURL = getProxyMappingsURL();
    ProxyFactory proxyFactory = ProxyFactory.getInstance();
    try
    {
      // The mapping file comes from the inherited getProxyMappingsURL. An IOException here aborts
      // load as DRIVER_INIT_FAILED.
      proxyFactory.registerProxies(fileURL);
    }
    catch (IOException e)
    {
      throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED, new Object[0]);
    }

    if (Application.isCommandLineSwitchEnabled("-printtime"))
           Application.getInstance().addApplicationProgressListener(OUITimeLogHandler.getInstanse());  

    /*
     * Read ORACLE_HOME and ORACLE_BASE
     */
    String OHloc  = System.getProperty("ORACLE_HOME");
    // ORACLE_HOME is read from a Java system property, while ORACLE_BASE is read from the
    // installer environment.
    String oBase = OiipgEnvironment.getEnv("ORACLE_BASE");

    boolean setOB = false;
    // A null ORACLE_BASE and one that is only whitespace are both treated as unset.
    if ( oBase == null || oBase.trim().length() == 0)
    {
      setOB = true;
    }    

    if (setOB)
    {
      // ORACLE_BASE is pointed at the GSM config log location only for the length of the
      // SRVMContext init. An init failure is logged and load carries on.
      OiipgEnvironment.setEnv("ORACLE_BASE", GSMConfigLogHandler.getLogLocation());
      logger.info("After setting: ORACLE_BASE = " + OiipgEnvironment.getEnv("ORACLE_BASE"));
      try
      {
        SRVMContext.getInstance().init();
      }
      catch (SRVMContextException scex)
      {
        logger.log(Level.SEVERE, "Exception occurred in SRVMContextException.", scex);
      }
      finally
      {
        // Runs in finally, so ORACLE_BASE is emptied again even when init fails and the temporary
        // value does not outlive this block.
        OiipgEnvironment.setEnv("ORACLE_BASE", "", false , true);
        logger.info("After re-setting: ORACLE_BASE = " + OiipgEnvironment.getEnv("ORACLE_BASE"));
      }
    }

    // If an inventory already exists, the bean's inventory location and Unix group are prefilled
    // from it. On a clean machine the bean keeps its own defaults.
    if (!InstallManager.getInventory().isCleanMachine()) {
      ((GSMSetupBean) this.setupBean).getCentralInventory().setInventoryLocation(InstallManager.getInventory().getDefaultInventory());
      ((GSMSetupBean) this.setupBean).getCentralInventory().setGroupOwnership(InstallManager.getInventory().getUnixGroup());
    }

    // The CVU framework home is ORACLE_HOME. If the CV_DESTLOC environment variable is set, it is
    // passed as the destination; otherwise the FRAMEWORK_HOME path type is used.
    if (DriverHelper.isCVUEnabled())
    {
      String frameworkHome = OHloc;

      logger.log(Level.INFO, "ORACLE_HOME=" + OHloc);
      logger.log(Level.INFO, "fwhome=" + frameworkHome);
      try
      {
        CVUHelper cvu = CVUHelper.getInstance();

        String CV_DESTLOC= System.getenv("CV_DESTLOC");
        if  (CV_DESTLOC != null)
          cvu.setFrameworkHome(frameworkHome, CV_DESTLOC);
        else
          cvu.setFrameworkHome(frameworkHome, ClusterVerification.PathType.FRAMEWORK_HOME);


        // With no prereq XML registered for GSM_INST, the path falls back to
        // <home>/cv/cvdata/cvu_prereq.xml. For example, home /u01/gsm gives
        // /u01/gsm/cv/cvdata/cvu_prereq.xml.
        String cvuPrereqPath = CVUHelper.getPreReqXML(CVUHelper.VerifyType.GSM_INST);
        if (cvuPrereqPath ==null)
          cvuPrereqPath = frameworkHome + File.separator + "cv" + 
            File.separator + "cvdata" + File.separator + "cvu_prereq.xml";

        System.setProperty("oracle.install.cvu.prereq_xml_loc", 
          cvuPrereqPath + "");
        logger.log(Level.INFO, "Setting oracle.install.cvu.prereq_xml_loc as: " + cvuPrereqPath);
      }
      catch (VerificationException e)
      {
        // A VerificationException is handed to ExceptionManager and does not stop load.
        ExceptionManager.handle(e);
      }
    }

    String hostName = PlatformInfo.getInstance().getFullHostName();
    ((GSMSetupBean) this.setupBean).setOracleHostName(hostName);

    System.setProperty("oracle.installer.sessionType", "Install");

    // set the oracle.installer.oui_loc property properly if not already set

    String ouiLocProperty = System.getProperty("oracle.installer.oui_loc");
    // Set only when absent, so a value supplied from outside wins here. CloneDriverLoadJob later
    // overwrites it unconditionally.
    if (ouiLocProperty == null)
    {
      System.setProperty("oracle.installer.oui_loc", OHloc + File.separator + "oui");
    }

    // The inherited installSettings field is pointed at the bean's GSM install settings at the end
    // of load, after the bean has been filled in.
    this.installSettings = ((GSMSetupBean) this.setupBean).getGSMInstallSettings();

    logger.exiting(CLASS_NAME, "load");
  }

  /**
   * Unloads the instance.
   */
  public void unload() throws SetupDriverException {
    logger.entering(CLASS_NAME, "unload");
    super.unload();
    logger.exiting(CLASS_NAME, "unload");
  }

  /**
   * Prepares and runs the setup jobs.
   * 
   * @throws SetupDriverException 
   */
  public void setup() throws SetupDriverException
  {
    // The composite is calibrated before its child list is read, so the weights logged below are
    // the calibrated ones.
    logger.entering(CLASS_NAME, "setUp");

    // 1. prepare the job
    CompositeJob oJob = prepareJob();

    // 2. calibrate
    oJob.calibrate();

    // 3. get list
    List<Job> jobs = oJob.getJobs();

    // 4. register execution status change listener
    oJob.addPropertyChangeListener("Job.status", new PropertyChangeListener() {

      public void propertyChange(PropertyChangeEvent evt) {
        Object source = evt.getSource();

        // Only status changes of the composite itself are turned into SetupDriverEvents. Status
        // changes of child jobs are ignored here.
        if (source == oJob)
        {
          GSMImageSetupDriver.this.fireSetupDriverEvent(new SetupDriverEvent(GSMImageSetupDriver.this, oJob.getStatus()));
        }
      }

    });

    // 5.load progress handlers if a progress UI is configured
    if (progressUI != null)
    {
      Object owner = progressUI.getOwner();
      // Progress handlers need an AWT Component as owner. Any other owner skips them but still
      // updates the progress model.
      if (owner instanceof Component)
      {
        loadHandlers((Component)owner);
      }

      // ProgressModel is updated with CompositeJob
      ProgressModel progressModel = this.progressUI.getProgressModel();
      if (progressModel != null)
      {
        // The model is cleared first, so it then tracks only this one composite job.
        progressModel.clear();
        progressModel.setCompositeJobs(new CompositeJob[] { oJob });
      }
    }

    // register silent progress listener
    if (Application.isCommandLineSwitchEnabled("-silent"))
    {
      loadSilentHandlers();

    }

    // validate open connections to central inventory
    assertCentralInventoryNotLocked();

    logger.log(Level.INFO, "-----------Job Distribution------------"); //$NON-NLS-1$
    for (Job job : jobs)
    {
      logger.log(Level.INFO, "{0} : {1}", new Object[] { job.getDescription(), Float.valueOf(job.getActualWeightage()) }); //$NON-NLS-1$
    }
    logger.log(Level.INFO, "---------------------------------------"); //$NON-NLS-1$

    // Iterate through the list and process each job
    for (int i = 0; i < jobs.size(); i++)
    {
      Job job = jobs.get(i);
      // startTime stays 0 unless FINEST logging is on. The timing lines are logged at INFO but
      // only appear under that FINEST check.
      long startTime = 0L;
      Object jobID = job.getId();
      try
      {
        // logging job time if level is finest
        if (logger.isLoggable(Level.FINEST))
        {
          Date date = JobHelper.getDateTime();
          logger.log(Level.INFO, "Job :" + jobID + "[ Start Time : " + JobHelper.dateFormat.format(date) + "]");

          startTime = date.getTime();
        }

        // The value returned by call is ignored. The outcome is read from the job's status below.
        job.getWork().call();
      }
      catch (Exception e)
      {
        job.handleException(e);
      }
      finally
      {
        // logging job time if level is finest
        if (logger.isLoggable(Level.FINEST))
        {
          Date date = JobHelper.getDateTime();
          logger.log(Level.INFO, "Job : " + jobID + "[ End Time : " + JobHelper.dateFormat.format(date) + "]");

          long endTime = date.getTime();
          // Elapsed time uses integer division. For example, 2500 ms is logged as 2 seconds.
          logger.log(Level.INFO, "Job : " + jobID + " - Time Elapsed : " + (endTime - startTime) / 1000L + "seconds.");
        }
      }

      // if job is not success
      Status s = job.getStatus();
      logger.finest("Job:" + job.getDescription() + " completed with the status:" + s);
      if ((s != Status.SUCCEEDED) && (s != Status.SUCCEEDED_PARTIALLY))
      {
        if (job.isRequired())
          break;
      }
    }
    logger.finest(JobHelper.getJobTreeAsString(oJob));
    logger.exiting(CLASS_NAME, "setUp");
  }

  /**
   * Renames the clone setup job from resources. Inside it, only composites with id "clone" are
   * searched, and their install-phase subjob is relabelled. Null or empty lists are skipped.
   */
  private void updateCloneJobsDescription(SetupJob cloneSetupJob)
  {
    if (cloneSetupJob != null)
    {
      cloneSetupJob.setDescription(Application.getInstance().getString(
        ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID", "setup.description"),
        "Oracle Database Global Service Manager Installation", new Object[0]));

      List<Job> jobs = cloneSetupJob.getJobs();
      if ((jobs != null) && (!jobs.isEmpty()))
      {
        Resource resource = Application.getInstance().getResource(GSMDialogLabelResID.class.getName());
        for (Job job : jobs)
        {
          if ((job != null) && (job instanceof CompositeJob) && (job.getId().equals("clone")))
          {
            List<Job> subJobs = ((CompositeJob)job).getJobs();
            if ((subJobs != null) && (!subJobs.isEmpty()))
            {
              for (Job subJob : subJobs)
              {
                // Subjobs are matched by id against OiifrProgressPhases.INSTALL_PHASE, not by
                // description.
                if (subJob.getId().equals(OiifrProgressPhases.INSTALL_PHASE))
                {
                  subJob.setDescription(resource.getString("GsmSetupWizard.setupJob.install.copy.text", "Prepare",
                    new Object[0]));
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Prepare job for execution
   * 
   * @throws SetupDriverException
   */
  protected CompositeJob prepareJob() throws SetupDriverException
  {

    logger.entering(CLASS_NAME, "prepareJob");

    CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();

    // When createGoldImage is passed, the gold-image driver's job replaces the whole install
    // sequence, and the inventory property below is not set.
    if ((cmdLineArgumentHandler != null) && (cmdLineArgumentHandler.isArgumentPassed("createGoldImage")))
    {
      GSMCreateGoldImageDriver createGoldImageDriver = new GSMCreateGoldImageDriver(this.progressUI);
      return createGoldImageDriver.prepareJob();
    }

    // creating the composite job for GSM Installer
    CompositeJob gsmSetupJob = new CompositeJob();

    CentralInventorySettings cinventory = ((GSMSetupBean)this.setupBean).getCentralInventory();
    String invLoc = cinventory.getInventoryLocation();
    // publish the picked inventory location as a system property
    System.setProperty("oracle.installer.inventory_location", invLoc);
    logger.log(Level.INFO, "oracle.installer.inventory_location="
      + System.getProperty("oracle.installer.inventory_location"));

    prepareGsmSetupJob(gsmSetupJob);

    logger.exiting(CLASS_NAME, "prepareJob");

    return gsmSetupJob;
  }
  
  private void prepareGsmSetupJob(CompositeJob gsmSetupJob) throws SetupDriverException
  {
    // The superclass's configuration jobs are built first. Below, they are filtered and appended
    // after the clone jobs.
    CompositeJob gsmConfigJob = super.prepareJob();

    // Kept outside the loop so the root script job can use it.
    SetupJob cloneSetupJob = null;

    logger.finest("Preparing clone job.");
    CompositeJob cloneJob = this.cloneDelegate.prepareJob();

    // Only SetupJob children of the clone job are used; each is wrapped by a hidden, zero-weight
    // load job and unload job. Other clone children are dropped.
    for (Job cJob : cloneJob.getJobs())
    {

      if (cJob instanceof SetupJob)
      {
        // Create Clone Driver Load Job

        CloneDriverLoadJob cdLoadJob = new CloneDriverLoadJob(this.cloneDelegate, ((GSMSetupBean) this.setupBean).getCentralInventory().getInventoryLocation());
        // The load job captures the bean's inventory location at build time, not at run time.
        cdLoadJob.setHidden(true);
        cdLoadJob.setWeightage(0.0F);
        gsmSetupJob.add(cdLoadJob, true);
        
        // If the clone job holds more than one SetupJob, the last one is kept for the root script
        // job below.
        cloneSetupJob = (SetupJob)cJob;
        logger.finest("Updating clone job's session details.");
        // The session details come from getGSMDetails, which also computes ORACLE_HOME_NAME and,
        // for a Windows virtual user, the home user name.
        cloneSetupJob.setSessionDetails(getGSMDetails(false));
        cloneSetupJob.setWeightage(0.05F);

        updateCloneJobsDescription(cloneSetupJob);

        gsmSetupJob.add(cloneSetupJob, true);

        CloneDriverUnLoadJob cdUnloadJob = new CloneDriverUnLoadJob(this.cloneDelegate);
        cdUnloadJob.setHidden(true);
        cdUnloadJob.setWeightage(0.0F);
        gsmSetupJob.add(cdUnloadJob, true);
      }
    }

    // The node list holds only the local machine.
    List<String> nodes = new ArrayList<String>() ;
    nodes.add(getLocalMachineName());

    if (isWindows) {
      String oracleHome = ((GSMSetupBean) this.setupBean).getGSMInstallSettings().getOracleHome();

      VCRedToolJob vcRedToolJob = new VCRedToolJob(oracleHome, nodes);
      vcRedToolJob.setHidden(true);
      vcRedToolJob.setWeightage(0.0F);
      // Added without the second flag that the other add calls pass.
      gsmSetupJob.add(vcRedToolJob);
    }
    
    // Create Wizard Load Job

    ConfigWizardDriverLoadJob cwdLoadJob = new ConfigWizardDriverLoadJob();
    // Zero weight, so this job does not affect progress calibration.
    cwdLoadJob.setWeightage(0.0F);
    gsmSetupJob.add(cwdLoadJob, true);

    // Of the configuration jobs, GSMSetupJob instances are never copied. A RootScriptJob is
    // replaced by a GSMImageRootScriptJob only when no inventory exists; otherwise it is dropped.
    // Every other job is appended in its original order.
    for (Job cwJob : gsmConfigJob.getJobs())
    {

      if ((cwJob instanceof GSMSetupDriver.GSMSetupJob) || (cwJob instanceof RootScriptJob))
      {
        if ((cwJob instanceof RootScriptJob) && (!InventoryInfo.getInstance().isInventoryExist()))
        {
          RootScriptJob rootScriptJob = (RootScriptJob)cwJob;

          // cloneSetupJob may still be null if the clone job had no SetupJob.
          // GSMImageRootScriptJob then falls back to the default inventory location.
          GSMImageRootScriptJob gsmImageRootScriptJob = null;

          // Replace the root script job with one based on the clone job's root scripts
          gsmImageRootScriptJob = new GSMImageRootScriptJob(cloneSetupJob, rootScriptJob.getDescription(),
            rootScriptJob.isExecuteRootScripts(), rootScriptJob.getCustomRootScriptMessage());
          gsmImageRootScriptJob.setWeightage(0.05F);

          gsmSetupJob.add(gsmImageRootScriptJob, true);
        }
      }
      else gsmSetupJob.add(cwJob, true);
    }

    logger.log(Level.FINEST, "Completed GSM Configuration jobs preparation.");

  }

   /**
    * Builds on the superclass's session details and always treats the local machine as the only
    * node, whatever isMultiNode is.
    */
   public SessionDetails getGSMDetails(boolean isMultiNode) throws SetupDriverException
   {
 
     try
     {
       SessionDetails sd = super.getGSMDetails(isMultiNode);
       List<String> nodes = new ArrayList<String>() ;
       nodes.add(getLocalMachineName());
       
       setOracleHomeName(sd, nodes);
       if (isWindows)
       {
         // The virtual-user name is derived from ORACLE_HOME and ORACLE_HOME_NAME. It is written
         // both to the session variables and to the security bean, so both hold the same name.
         WindowsSecureOptionSettings winSecurityBean = ((GSMSetupBean) this.setupBean).getWindowsSecureOptionSettings();
         // Set the Oracle home user name for a virtual user.
         if ((winSecurityBean != null) && (winSecurityBean.isVirtualUser()))
         {
           String oracleHomeName = sd.getVariableMap().get("ORACLE_HOME_NAME").toString();
           if (oracleHomeName != null)
           {
             String ora_home_username = WinHelper.getVirtualHomeUserName(sd.getVariableMap().get("ORACLE_HOME").toString(), 
               oracleHomeName);
             sd.getVariableMap().put("oracle_install_OracleHomeUserName", ora_home_username);
             winSecurityBean.setUserName(ora_home_username);
           }
         }
       }
       return sd;
     }
     catch (SetupDriverException sdex)
     {
       logger.log(Level.SEVERE, "SetupDriveException while computing CRS session details.", sdex);
       // The exception is logged and rethrown unchanged.
       throw sdex;
     }
   }

   /**
    * setupMode is not used; single-node GSM details are always returned.
    */
   public SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException
   {
     return getGSMDetails(false);
   }

   public String getLocalMachineName() {
    return MachineInfo.getInstance().getLocalMachineName();
  }

   private void setOracleHomeName(SessionDetails sessionDetails, List<String> nodes)
   {
     // A home name preset on the command line takes priority over any computed one.
     oracle.install.driver.oui.InventoryInfo invInfo = oracle.install.driver.oui.InventoryInfo.getInstance();
     String presetHomeName = invInfo.getPresetHomeName();
     if (presetHomeName != null)
     {
       logger.info("setting ORACLE_HOME_NAME=" + presetHomeName + ". Passed from command line");
       sessionDetails.getVariableMap().put("ORACLE_HOME_NAME", presetHomeName);
     }
     else
     {
       List<String> remoteNodes = new ArrayList<String>();
       // Only nodes that are not the local host count as remote. With the single local node that
       // getGSMDetails passes in, remoteNodes stays empty.
       if ((nodes != null) && (!nodes.isEmpty()))
       {
         for (String node : nodes)
         {
           if (!MachineInfo.getInstance().isLocalHost(node)) {
             remoteNodes.add(node);
           }
         }
       }
       // The prefix uses the major version. For example, major 19 gives "OraGSM19Home", which is
       // passed to computeOracleHomeName together with the remote nodes.
       String homeNamePrefix = "OraGSM" + InstallConstants.VERSION.getMajor() + "Home";

       String oracleHomeName = invInfo.computeOracleHomeName(remoteNodes, homeNamePrefix);

       logger.info("Computed ORACLE_HOME_NAME = " + oracleHomeName);
       sessionDetails.getVariableMap().put("ORACLE_HOME_NAME", oracleHomeName);
     }
   }


       

  /**
   * A hidden job that runs just before the clone SetupJob. It sets the installer location
   * properties, marks a fresh gold image as cloned, removes META-INF, moves JRE aside, and then
   * loads the shared clone driver with the inventory location.
   */
  class CloneDriverLoadJob extends Job implements Callable<Void>
  {
    private final String CLASS_NAME = CloneDriverLoadJob.class.getName();

    private final Logger logger = Logger.getLogger(CLASS_NAME);

    private String inventoryLoc;

    private OracleCloneDriver cloneDelegate;

    public CloneDriverLoadJob(OracleCloneDriver cloneDriver, String inventoryLoc) throws SetupDriverException
    {
      super("Load Clone Driver", "This job loads the clone driver");
      this.cloneDelegate = cloneDriver;
      this.inventoryLoc = inventoryLoc;
    }

    public Callable<?> getWork()
    {
      return this;
    }

    public Void call() throws Exception
    {
      this.logger.entering(CLASS_NAME, "call");
      setStatus(Status.INPROGRESS);
      String home = System.getProperty("ORACLE_HOME");

       // The properties are set before the clone driver's load in the same call.
       setupProperties(home);

      GoldImageInfo goldImageInfo = GoldImageInfo.getInstance();
      // The image is marked as cloned only while it is still fresh.
      boolean isImageFresh = goldImageInfo.isFresh();

      if (isImageFresh) {
        GoldImageUtil goldImageUtil = GoldImageUtil.getInstance();
        goldImageUtil.markAsCloned();
      }
      
      // delete META-INF directory from the home if present
      File metaInfDir = new File(home,"META-INF");
      if (metaInfDir.exists())
        FileInfo.deleteDir(metaInfDir.getAbsolutePath(), true);
     // An IOException from the JRE move leaves call before the clone driver is loaded. setup's
     // loop then hands it to this job's handleException.
     backupJRE(home);
      // load clone driver
      this.cloneDelegate.setInventoryLoc(this.inventoryLoc);
      try
      {
        this.cloneDelegate.load();
      }
      catch (SetupDriverException sdex)
      {
        this.logger.log(Level.SEVERE, "SetupDriverException occurred in oracle clone driver load method.", sdex);
        throw sdex;
      }
      // silentLogs is set to false only after the clone driver loaded successfully.
      System.setProperty("oracle.installer.silentLogs", Boolean.FALSE.toString());

      setStatus(Status.SUCCEEDED);

      this.logger.exiting(CLASS_NAME, "call");

      return null;
    }

    /**
     * Moves the JRE directory of the home to JRE.bak, replacing any existing backup
     * 
     * @param home
     * @throws IOException 
     */
    private void backupJRE(String home) throws IOException {
      File jreFile = null;
      try {
        jreFile = new File(home + File.separator + "JRE");
      } catch (NullPointerException e) {
        logger.log(Level.FINEST,
          "Could not check if the JRE location exists.", e);
      }
      // Nothing is moved when there is no JRE directory or when JRE is a symbolic link. For
      // example, home /u01/gsm renames /u01/gsm/JRE to /u01/gsm/JRE.bak.
      if (jreFile == null || !jreFile.exists() || Files.isSymbolicLink(jreFile.toPath())) { return;}

      File jreFileBak = null;
      try {
        jreFileBak = new File(home + File.separator + "JRE.bak");
      } catch (NullPointerException e) {
        logger.log(Level.FINEST,
          "Could not check if the JRE backup location exists.", e);
      }
      if (jreFileBak == null) {
        return;
      }

      if (jreFileBak.exists()) {
        logger.log(Level.INFO, "JRE.bak already exists.");
        // createTempFile creates an empty JRE_*.bak file in the home. The old backup replaces that
        // file and is then deleted, which frees the JRE.bak name.
        File tmpFile = File.createTempFile("JRE_", ".bak", new File(home));
        Files.move(jreFileBak.toPath(), tmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
          FileSystem.delete(tmpFile);
      }
      logger.log(Level.INFO, String.format("Moving %s into %s", jreFile.getPath(), jreFileBak.getPath()));
      Files.move(jreFile.toPath(), jreFileBak.toPath(), StandardCopyOption.REPLACE_EXISTING);

    }

    /**
     * @param home
    */
    private void setupProperties(String home) {
      // oui location
      File ouiLoc = new File(home, "oui");
      File startupLoc = new File(ouiLoc, "bin");
      // This overwrites the oui_loc value set in load, pointing it at <home>/oui, with
      // <home>/oui/bin as the startup location.
      System.setProperty("oracle.installer.oui_loc", ouiLoc.getAbsolutePath());
      System.setProperty("oracle.installer.startup_location",
        startupLoc.getAbsolutePath());

      // Only for non-next-gen installs: the parameter file is <home>/clone/clone_oraparam.ini and
      // clean-up on exit is turned off.
      if (!InstallManager.isNextGen()) {
        // paramFile location
        File fParamFile = new File(home, "clone" + File.separator + "clone_oraparam.ini");
        System.setProperty("oracle.installer.paramFile", fParamFile.getAbsolutePath());
        System.setProperty("oracle.installer.cleanUpOnExit", "false");
      }
    }
  }

  /**
   * A hidden job that runs just after the clone SetupJob. It unloads the shared clone driver,
   * disposes the installer, and sets sessionType to Install for the jobs that follow.
   */
  class CloneDriverUnLoadJob extends Job implements Callable<Void>
  {
    private final String CLASS_NAME = CloneDriverUnLoadJob.class.getName();

    private final Logger logger = Logger.getLogger(CLASS_NAME);

    private OracleCloneDriver cloneDelegate;

    public CloneDriverUnLoadJob(OracleCloneDriver cloneDriver) throws SetupDriverException
    {
      super("UnLoad Clone Driver", "This job unloads the clone driver");
      this.cloneDelegate = cloneDriver;
    }

    public Callable<?> getWork()
    {
      return this;
    }

    public Void call() throws Exception
    {
      this.logger.entering(CLASS_NAME, "call");
      setStatus(Status.INPROGRESS);
      try
      {
        boolean isSetupWizard = true;
        // true is passed as the isSetupWizard flag to the clone driver's unload.
        this.cloneDelegate.unload(isSetupWizard);
      }
      catch (SetupDriverException sdex)
      {
        this.logger.log(Level.SEVERE, "SetupDriverException occurred in oracle clone driver unload method.", sdex);
        // The unload failure is logged and rethrown, so the dispose and property steps below are
        // skipped.
        throw sdex;
      }

      // dispose installer
      InstallManager.getInstaller().dispose();

      System.setProperty("oracle.installer.sessionType", "Install");

      setStatus(Status.SUCCEEDED);

      this.logger.exiting(CLASS_NAME, "call");

      return null;
    }
  }

  /**
   * Runs before the configuration jobs; its only effect is to set sessionType to Install once
   * more.
   */
  class ConfigWizardDriverLoadJob extends Job implements Callable<Void>
  {
    private final String CLASS_NAME = ConfigWizardDriverLoadJob.class.getName();

    private final Logger logger = Logger.getLogger(CLASS_NAME);

    public Callable<?> getWork()
    {
      return this;
    }

    public Void call() throws Exception
    {
      this.logger.entering(CLASS_NAME, "call");
      setStatus(Status.INPROGRESS);

      System.setProperty("oracle.installer.sessionType", "Install");

      setStatus(Status.SUCCEEDED);

      this.logger.exiting(CLASS_NAME, "call");

      return null;
    }
  }
 /**
  * A root script job whose orainstRoot.sh script and nodes come from the clone setup job, with the
  * inventory location as fallback.
  */
 class GSMImageRootScriptJob extends RootScriptJob
  {     
    private SetupJob cloneSetupJob;
  
    private Logger logger = Logger.getLogger(GSMImageRootScriptJob.class.getName());
  
    public GSMImageRootScriptJob(SetupJob cloneSetupJob , String description, boolean executeScripts, String message)
    {
      // null is passed to the superclass for the third argument; the scripts are supplied by the
      // getRootScripts override instead.
      super(cloneSetupJob, description, null ,executeScripts, message);
      this.cloneSetupJob = cloneSetupJob;
    }
    
    /**
     * Windows always gets an empty array. Otherwise at most one entry is built, for
     * orainstRoot.sh; other clone root scripts are not included.
     */
    public OiifmIRootShInfo[] getRootScripts()
    {
      List<OiifmIRootShInfo> finalRootScriptList = new ArrayList<OiifmIRootShInfo>();
      
      if (!PlatformInfo.getInstance().isWindows())
      {
        String oraInstScript = null;
        List<String> nodeList = new ArrayList<String>();
        
        if (this.cloneSetupJob != null)
        {
          OiifmIRootShInfo[] cloneRootScripts = cloneSetupJob.getRootScripts();
          if (cloneRootScripts != null)
          {
            for (OiifmIRootShInfo cloneRootScript : cloneRootScripts)
            {
              if (cloneRootScript != null)
              {
                String rootScriptName = cloneRootScript.getRootShLocation();
                String[] nodes = cloneRootScript.getNodeList();           
                
                // The first clone script whose location contains orainstRoot.sh supplies the
                // script and its nodes, and the search stops there.
                if (rootScriptName.contains("orainstRoot.sh"))
                {
                  oraInstScript = rootScriptName;
                  nodeList.addAll(Arrays.asList(nodes));
                  break;
                }
              }
            }
          }
        }
        
        // Without a clone match, the script defaults to <default inventory>/orainstRoot.sh with no
        // nodes yet. For example, /u01/oraInventory gives /u01/oraInventory/orainstRoot.sh.
        if (oraInstScript == null)
        {
          this.logger.log(Level.INFO, "Script orainstRoot.sh is null, will be determined with the inventory location.");          
          String invLoc = InventoryInfo.getInstance().getDefaultInventoryLoc();
          
          String oraInstScriptName  = "orainstRoot.sh"; 
          
          this.logger.log(Level.INFO, "Inventory location: " + invLoc);
          this.logger.log(Level.INFO, "orainst root script name: " + oraInstScriptName);
          
          oraInstScript = invLoc + File.separator + oraInstScriptName;
        }
        
        this.logger.log(Level.INFO, "Script orainstRoot.sh location: " + oraInstScript);
    
        // When no inventory exists yet, the local host is put first in the list, unless a
        // case-insensitive match is already present.
        if (!InventoryInfo.getInstance().isInventoryExist())
        {
          String localhostname = MachineInfo.getInstance().getLocalMachineName();
          if (!StringUtils.containsIgnoreCase(nodeList, localhostname))
          {
            nodeList.add(0, localhostname);  
          }
        }
  
        // An entry is only added when there are nodes. So with an existing inventory and no clone
        // match, the array is empty.
        if (nodeList.size() > 0)
          finalRootScriptList.add(new OiifmRootShInfo(oraInstScript, nodeList.toArray(new String[0])));
  
        String localhostname = MachineInfo.getInstance().getLocalMachineName();
        nodeList.add(localhostname);
        
      }
      return finalRootScriptList.toArray(new OiifmRootShInfo[0]);
    }
  }
 
  // Adds the '-clone' argument for next generation installs.
  public void processCommandLine(String... args) {
    // For next-gen installs, -clone is appended before the superclass parses the arguments.
    if (InstallManager.isNextGen()) {
      args = StringUtils.addElement(args, "-clone");
    }
    super.processCommandLine(args);
  }
}
