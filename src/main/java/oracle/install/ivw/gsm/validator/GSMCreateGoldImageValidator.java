/*
 * Checks, before a gold image is built, that a GSM home can serve as its source. validate runs
 * validateGoldImageCreation and turns any ValidationException into an advised error and a failed
 * shutdown. validateGoldImageCreation reads the source home, destination and exclusion list from
 * the command line. It then runs the parent class's checks and asks a GSMCreateGoldImageJob for
 * the computed exclusions used to test the destination. Last, it requires bin/dbSetup.pl under the
 * source home and checks the GoldImageInfo file list for owner mismatches and missing files, which
 * are only logged.
 */
package oracle.install.ivw.gsm.validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.ivw.common.validator.CreateGoldImageValidator;
import oracle.install.ivw.gsm.driver.GSMCreateGoldImageDriver;
import oracle.install.ivw.gsm.driver.job.GSMCreateGoldImageJob;
import oracle.install.ivw.gsm.resource.GSMErrorCode;
import oracle.install.library.util.FileInfo;
import oracle.install.library.util.GoldImageInfo;
import oracle.install.library.util.InventoryInfo;

public class GSMCreateGoldImageValidator extends CreateGoldImageValidator
{

  private static final Logger logger =
    Logger.getLogger(GSMCreateGoldImageValidator.class.getName());

  private static final boolean isWindows =
    PlatformInfo.getInstance().isWindows();


  /**
   * A ValidationException from the checks is not passed on; it is advised to the user and the
   * application shuts down with FAILURE status.
   */
  public void validate(FlowContext flowContext) throws ValidationException
  {
    try
    {
      validateGoldImageCreation(flowContext);
    }
    catch(ValidationException ve)
    {
      ExceptionManager.advise(new DefaultErrorMessage(ve));
      Application application = Application.getInstance();
      application.shutdown(Application.CommonExitStatus.FAILURE);
    }
  }
  public void validateGoldImageCreation(FlowContext context) throws ValidationException
  {
    // The parent's general checks run first, so an exception from them stops all the GSM-specific
    // checks below.
    super.validate(context);
    String sourceHome = null;
    String destinationLocation = null;
    String exclFiles = null;

    CommandLineArgumentHandler cmdLineArgumentHandler =
      CommandLineArgumentHandler.getInstance();
    if(cmdLineArgumentHandler != null)
    {
      if(cmdLineArgumentHandler.isArgumentPassed("sourceHome"))
      {
        sourceHome = cmdLineArgumentHandler.getArgumentValue("sourceHome");
      }
      else
      {
        // Without a sourceHome argument the home falls back to the ORACLE_HOME system property.
        sourceHome = System.getProperty("ORACLE_HOME");
      }
      if(cmdLineArgumentHandler.isArgumentPassed("destinationLocation"))
      {
        destinationLocation = 
          cmdLineArgumentHandler.getArgumentValue("destinationLocation");
      }
      if(cmdLineArgumentHandler.isArgumentPassed("exclFiles"))
      {
        exclFiles = cmdLineArgumentHandler.getArgumentValue("exclFiles");
      }
    }
    String goldImageName = GSMCreateGoldImageDriver.getGoldImageName();
    String goldImagePath = destinationLocation + File.separator +
      goldImageName;


    // The job is built here only so its computed excluded-file list can be passed to the
    // destination check; it is not run in this method.
    GSMCreateGoldImageJob gsmGoldImageJob = 
      new GSMCreateGoldImageJob(sourceHome, destinationLocation, goldImageName,
      exclFiles, null);
    List<String> excludedFiles = gsmGoldImageJob.getComputedExcludedFiles();
    super.validateDestinationLocation(destinationLocation, sourceHome,
      excludedFiles);
    super.validateGoldImageExistence(goldImagePath);

    // A home lacking bin/dbSetup.pl is rejected as not a valid GSM source home, with sourceHome as
    // the message argument.
    File gsmSetupPl = new File(sourceHome + File.separator + "bin" +
      File.separator + "dbSetup.pl");
    if(gsmSetupPl == null || (! gsmSetupPl.exists()))
    {
      throw new ValidationException(
        GSMErrorCode.CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME, new Object[]{sourceHome});
    }

    validateSourceHomeBasicFiles(sourceHome);

  }

  /**
   * Problems found here are logged rather than thrown, so this method does not fail the validation
   * for mismatched owners or missing files.
   */
  private void validateSourceHomeBasicFiles(String oracleHome) throws ValidationException
  {
    CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
    boolean isForce = (cmdLineArgumentHandler != null &&
      cmdLineArgumentHandler.isArgumentPassed("force"));

    GoldImageInfo goldImageInfo = GoldImageInfo.getInstance();
    List<String> files = goldImageInfo.getFilesList();
    //check file ownership
    if(files != null && ! files.isEmpty())
    {
      // Ownership is compared only on non-Windows platforms, against the current user and that
      // user's primary group taken from the inventory.
      if(!isWindows)
      {
        String currentUser = System.getProperty("user.name");
        InventoryInfo inventoryInfo = InventoryInfo.getInstance();
        String gid = inventoryInfo.getPrimaryGroupOfUser(currentUser);
        ArrayList<String> mismatchFiles =
          FileInfo.getFilesWithDifferentOwner(oracleHome, currentUser,
            files, gid);
        if(mismatchFiles != null && !mismatchFiles.isEmpty())
        {
          logger.warning("Mismatch owner files: " + mismatchFiles.toString());
        }   
      }

      //check not existed files
      ArrayList<String> missingFiles = new ArrayList<String>();
      for(String filePath : files)
      {
        // Listed paths are relative to oracleHome, e.g. bin/gdsctl becomes oracleHome/bin/gdsctl
        // before the existence test.
        String fileStr = oracleHome + File.separator + filePath;

        File file = new File(fileStr);
        if(file == null || ! file.exists())
        {
          missingFiles.add(fileStr);
        }
      }

      if(missingFiles != null && !missingFiles.isEmpty()) {
        logger.info("Missing files: ");
        for (String missingFile: missingFiles) {
          logger.info(missingFile);
        }
      }

    }
    else
    {
      // A null or empty list skips both checks and only logs this warning.
      logger.log(Level.WARNING, "Files list is null or empty.");
    }

  }
}
