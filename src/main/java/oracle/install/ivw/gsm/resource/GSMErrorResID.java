/*
 * Holds the message texts for GSMErrorCode; this is the bundle named in that enum's category
 * annotation. Each code has a row keyed by the constant itself for its main message. Where a cause
 * or action exists, it has rows keyed by ResourceKey.cause and ResourceKey.action.
 * GSMSETUP_INVALID_HOME_REGISTERED, GSMSETUP_HOME_ALREADY_REGISTERED and
 * CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME have a message and an action only.
 */
package oracle.install.ivw.gsm.resource;

import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;

/**
 * Messages, causes and actions for the GSM error codes
 */
public class GSMErrorResID extends ApplicationResourceBundle 
{
    /**
     * Returns the shared static table itself on every call. Its keys are Objects rather than
     * strings because rows are keyed by enum constants and by whatever ResourceKey.cause and
     * ResourceKey.action return.
     */
    protected Object[][] getData() 
    {
        return content;
    }


    /**
     * Placeholders are positional, so callers must pass arguments in one fixed order for each
     * code. For the owner mismatch, index 0 is the home, 1 the user, 2 the list of files and 3 the
     * group. Because the message uses {3}, four arguments are needed even though that message
     * skips {2}. For missing files, {0} is the home and {1} is the list. The wrong home and wrong
     * install type codes take the given value as {0} and the expected value as {1}.
     */
    static final Object content[][] = 
    {
        {GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_OWNER_MISMATCH, 
            "There are files in the Oracle GSM home ({0}) which are not owned by the user ({1}) or do not have the primary group ({3})."},
        {ResourceKey.cause(GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_OWNER_MISMATCH), 
            "Following files are not owned by the user ({1}) or do not have the primary group ({3}):\n{2}."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_OWNER_MISMATCH), 
            "Ensure that the files listed above are owned by the user ({1}) and have the primary group ({3})."},

        {GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_MISSING, 
            "The Oracle GSM home software at ({0}) is not complete."},
        {ResourceKey.cause(GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_MISSING), 
            "Following files are missing:\n{1}."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_GOLDIMAGE_FILES_MISSING), 
            "Ensure that the Oracle GSM home at ({0}) includes the files listed above."},

        {GSMErrorCode.GSMSETUP_INVALID_HOME_REGISTERED, 
            "Installer has detected an invalid entry in the central inventory corresponding to Oracle home ({0})."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_INVALID_HOME_REGISTERED), 
            "Choose a different location as Oracle home."},

        {GSMErrorCode.GSMSETUP_WRONG_CMDLINE_HOME, 
            "The Oracle home location provided in the command line is not correct."},
        {ResourceKey.cause(GSMErrorCode.GSMSETUP_WRONG_CMDLINE_HOME), 
            "The Oracle home value set in the command line {0} is not textually the same as {1} (identified by the installer from the GSM Setup command)."},           
        {ResourceKey.action(GSMErrorCode.GSMSETUP_WRONG_CMDLINE_HOME), 
            "Specify the correct Oracle home location through the ORACLE_HOME command line variable. If you do not set it, the Installer will specify the right one."},
            
        {GSMErrorCode.GSMSETUP_WRONG_RSPFILE_HOME, 
            "The Oracle home location provided in the response file is not correct."},
        {ResourceKey.cause(GSMErrorCode.GSMSETUP_WRONG_RSPFILE_HOME), 
             "The GSM Oracle home is the location where the installer is called. The value set in the response file is different ({0}). Expected value: {1}."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_WRONG_RSPFILE_HOME), 
            "It is not required to specify ORACLE_HOME in the response file for GSM installation. Alternatively, set it to the location of the installer ({1})."},
            
        {GSMErrorCode.GSMSETUP_HOME_ALREADY_REGISTERED, 
            "The GSM software home ({0}) is already registered in the central inventory. This tool can only be used in a non-registered GSM home."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_HOME_ALREADY_REGISTERED), 
            "Choose a different location as Oracle home."},
            
        {GSMErrorCode.GSMSETUP_WRONG_CMDLINE_INSTALLTYPE, 
            "The install type provided in the command line is not correct."},
        {ResourceKey.cause(GSMErrorCode.GSMSETUP_WRONG_CMDLINE_INSTALLTYPE), 
            "The install type value set in the command line {0} is not the same as {1} (identified by the installer from the GSM image software)."},
        {ResourceKey.action(GSMErrorCode.GSMSETUP_WRONG_CMDLINE_INSTALLTYPE), 
            "It is not required to specify the install type through the command line."},

        {GSMErrorCode.CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME, 
            "The specified source home path ({0}) does not correspond to a valid Oracle GSM software home."},
        {ResourceKey.action(GSMErrorCode.CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME),
            "Provide a valid Oracle GSM software home as source home."}                
	};
}
