/*
 * Checks that the Oracle home named by the ORACLE_HOME system property is fit for a GSM setup from
 * a gold image. validate starts a fresh message list, then checks the home's contents, and then
 * checks that the command-line and response-file ORACLE_HOME values agree with the property. On
 * non-Windows it also requires the current user to be in the inventory's group, and last it fails
 * if the inventory already lists a home at that location. Hard failures throw ValidationException
 * at the first one found. A file-ownership mismatch is only added to the messages, which callers
 * read through getValidationStatusMessages after validate.
 */
package oracle.install.ivw.gsm.validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.StatusMessages;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.gsm.resource.GSMErrorCode;
import oracle.install.library.util.FileInfo;
import oracle.install.library.util.GoldImageInfo;
import oracle.install.library.util.InstallHelper;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;

public class GSMImageValidator implements CompositeValidator
{
  private static final Logger logger =
    Logger.getLogger(GSMImageValidator.class.getName());
  /**
   * Evaluated once when the class loads and reused by every check that differs between Windows and
   * other platforms.
   */
  private static final boolean isWindows =
    PlatformInfo.getInstance().isWindows();
  
  /**
   * Holds the non-fatal messages from the latest validate call; it stays null until validate has
   * run.
   */
  private StatusMessages<ValidationStatusMessage> messages;
  
  /*
   * Return validation error messages
   */
  public StatusMessages<ValidationStatusMessage> 
    getValidationStatusMessages()
  {
    return messages;
  }

  public void validate(FlowContext flowContext) throws ValidationException
  {
    // A new list on each run keeps messages from an earlier run from carrying over.
    messages = new StatusMessages<ValidationStatusMessage>();
    validateGoldImageContent();
    validateOHValue();

    // The inventory group membership check applies only outside Windows.
    if(!isWindows)
    {
      InventoryInfo invInfo = InventoryInfo.getInstance();
      if(invInfo.isInventoryExist()) 
      {
        String invGroup = invInfo.getUnixGroupName();

        // check if the current user is a member of the group same as this
        // inventory's group
        List<String> osGroups = 
          Arrays.asList(InventoryInfo.getInstance().getOSGroups());
        // Membership is an exact string match between the inventory's Unix group name and the
        // user's OS group names.
        if(!osGroups.contains(invGroup))
        {
          String currentUser = System.getProperty("user.name");
          throw new ValidationException(
            CommonErrorCode.NOT_MEMBER_OF_ORAINVENTORY_GROUP, 
            new Object[]{currentUser, invGroup});
        }  
      }
    }

    String oracleHome = System.getProperty("ORACLE_HOME");
    InventoryInfo invInfo = InventoryInfo.getInstance();
    // When the home is already in the inventory, validation always fails: with the
    // invalid-registration error if its marker file is absent, otherwise with the
    // already-registered error.
    if(invInfo.isHomeWithLocationExist(oracleHome)) 
    {
      validateHomeValidRegistration();
      throw new ValidationException(
        GSMErrorCode.GSMSETUP_HOME_ALREADY_REGISTERED, new Object[]{oracleHome});
    }      
  }
  
  /**
   * Treats the home as properly registered when its marker file exists: bin/oracle.key on Windows,
   * otherwise oraInst.loc at the top of the home, for example /u01/gsm/oraInst.loc. It throws if
   * the file is absent and returns normally otherwise.
   */
  private void validateHomeValidRegistration() throws ValidationException
  {
    String oracleHome = System.getProperty("ORACLE_HOME");
    boolean isHomeRegistered = true;
    if(isWindows) {
      //check if bin/oracle.key exist
      File oracleKey = new File(oracleHome + File.separator
      + "bin" + File.separator + "oracle.key");
      if (!oracleKey.exists()) {
        isHomeRegistered = false;
      }
    } else{
      //check if oraInst.loc exist
      File oraInstLoc = new File(oracleHome + File.separator + "oraInst.loc");
      if (!oraInstLoc.exists()) {
        isHomeRegistered = false;
      }
    }

    if (!isHomeRegistered) {
      throw new ValidationException(
        GSMErrorCode.GSMSETUP_INVALID_HOME_REGISTERED, new Object[]{oracleHome});
    }
  }

  
  /**
   * Shows a progress status while it runs and does content checks only when the gold image reports
   * itself as fresh.
   */
  private void validateGoldImageContent() throws ValidationException
  {
    Resource resource = 
      Application.getInstance().getResource("oracle.install.ivw.gsm.resource.GSMDialogLabelResID");
    
    Application.showStatus(resource.getString("verify.goldimage.contents.text",
         "Verifying Oracle home contents...",new Object[] {}));
  
    String oracleHome = System.getProperty("ORACLE_HOME");

    GoldImageInfo goldImageInfo = GoldImageInfo.getInstance();
    boolean isImageFresh = goldImageInfo.isFresh();
    List<String> files = goldImageInfo.getFilesList();

    if(isImageFresh)
    {
      boolean ownershipCheckPassed = true;
      //check file ownership
      if(!isWindows)
      {
        String currentUser = System.getProperty("user.name");
        InventoryInfo inventoryInfo = InventoryInfo.getInstance();
        String gid = inventoryInfo.getPrimaryGroupOfUser(currentUser);
        ArrayList<String> mismatchFiles =
          FileInfo.getFilesWithDifferentOwner(oracleHome, currentUser,
            files, gid);
        // The full mismatch list is logged, but only a bounded form goes into the user-facing
        // message.
        if(mismatchFiles != null && !mismatchFiles.isEmpty())
        {
          logger.warning("Mismatch owner files: " + mismatchFiles.toString());

          String mismatchFilesStr = "";
          // Caps the message at 100 paths plus a "..." marker; with 250 mismatches, for example,
          // the message lists the first 100 and then "...".
          if(mismatchFiles != null && mismatchFiles.size() > 100)
          {
            ArrayList<String> subList = new ArrayList<String>(mismatchFiles.subList(0, 100));
            subList.add("...");
            mismatchFilesStr = subList.toString();
          }
          else
          {
            mismatchFilesStr = mismatchFiles.toString();
          }
          messages.add(new ValidationStatusMessage(
            GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_OWNER_MISMATCH, new Object[]{oracleHome, 
              currentUser, mismatchFilesStr, gid}));
          // A failed ownership check skips the missing-file scan below.
          ownershipCheckPassed =false;
        }
      }

      if(ownershipCheckPassed && files != null && ! files.isEmpty())
      {
        //check not existed files - just log
        ArrayList<String> missingFiles = new ArrayList<String>();
        for(String filePath : files)
        {
          // Entries in the image file list are relative to the Oracle home.
          String fileStr = oracleHome + File.separator + filePath;

          File file = new File(fileStr);
          if(file == null || ! file.exists())
          {
            missingFiles.add(fileStr);
          }
        }
  
        // Missing files are only logged; they add no message and do not fail validation.
        if(missingFiles != null && !missingFiles.isEmpty()) {
          logger.info("Missing files: ");
          for (String missingFile: missingFiles) {
            logger.info(missingFile);
          }
        }
      }
      
    }
    // Clears the status shown at the start of this method.
    Application.hideStatus();
  }

  /**
   * If the property is null or not an existing directory, this only logs and returns, so neither
   * consistency check runs.
   */
  private void validateOHValue() throws ValidationException
  {
    String envOH = System.getProperty("ORACLE_HOME");
    if (envOH == null) {
      logger.warning("The ORACLE_HOME property is null.");
      return;
    }
    File envOHFile = new File(envOH);
    if (envOHFile == null || (!envOHFile.exists()) || (!envOHFile.isDirectory())) {
      logger.warning("The ORACLE_HOME property " + envOH + " is " + 
        "not an existent file or a directory."); 
      return;
    }

    //check consistence with command line property
    boolean isCmdOHCorrect = false;
    String cmdOH = null;
    cmdOH = DriverHelper.getValue("ORACLE_HOME");
    // A blank command-line value is turned into an empty string for the error message and always
    // fails the check below.
    if(cmdOH == null || cmdOH.trim().isEmpty())
    {
      cmdOH = "";
    }
    else
    {
      File cmdOHFile = new File(cmdOH);
      // The comparison is an exact string match, so "/u01/gsm/" does not match "/u01/gsm" even
      // though both name the same directory.
      if(cmdOHFile != null && cmdOHFile.exists() && 
        cmdOHFile.isDirectory() && cmdOH.equals(envOH))
      {
        isCmdOHCorrect = true;
      }
    }
    if(!isCmdOHCorrect)
    {
      throw new ValidationException(
        GSMErrorCode.GSMSETUP_WRONG_CMDLINE_HOME,
        new Object[]{cmdOH, envOH});
    }

    //check consistence with response file property
    boolean isRspOHCorrect = false;
    String rspOH = null;
    rspOH = InstallHelper.getResponseFileValue("ORACLE_HOME");
    // Unlike the command-line value, an absent or blank response-file value is accepted.
    if(rspOH == null || rspOH.trim().isEmpty())
    {
      isRspOHCorrect = true;
    }
    else
    {
      File rspOHFile = new File(rspOH);
      if(rspOHFile != null && rspOHFile.exists() && 
        rspOHFile.isDirectory() && rspOH.equals(envOH))
      {
        isRspOHCorrect = true;
      }
    }
    if(!isRspOHCorrect)
    {
      throw new ValidationException(
        GSMErrorCode.GSMSETUP_WRONG_RSPFILE_HOME,
        new Object[]{rspOH, envOH});
    }
  }
  

}
