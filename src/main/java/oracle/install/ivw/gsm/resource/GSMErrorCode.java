/*
 * Declares the GSM installer's error codes as enum constants. The category annotation files them
 * under type INS and names GSMErrorResID as the bundle for their texts. Each constant's own
 * annotation gives its numeric id and severity.
 */
package oracle.install.ivw.gsm.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Error code for Instgsm
 */
@ErrorCodeCategory(
   type = "INS",
   resourceBundle = "oracle.install.ivw.gsm.resource.GSMErrorResID",
   helpId = "oracle.install.ivw.gsm.GSMErrorCode.helpId",
   hintId = "oracle.install.ivw.gsm.GSMErrorCode.hintId"  )
public enum GSMErrorCode implements ErrorCode
{
    //GSMSetup.
    @ErrorCodeDef(id = "60100", severity = Severity.WARNING)
    GSMSETUP_INVALID_HOME_REGISTERED,

    @ErrorCodeDef(id = "60101", severity = Severity.FATAL)
    GSMSETUP_GOLDIMAGE_FILES_OWNER_MISMATCH,

    @ErrorCodeDef(id = "60102", severity = Severity.WARNING)
    GSMSETUP_GOLDIMAGE_FILES_MISSING,

    @ErrorCodeDef(id = "60103", severity = Severity.FATAL)
    GSMSETUP_WRONG_CMDLINE_HOME,
    
    @ErrorCodeDef(id = "60104", severity = Severity.FATAL)
    GSMSETUP_WRONG_RSPFILE_HOME,

    @ErrorCodeDef(id = "60105", severity = Severity.FATAL)
    GSMSETUP_HOME_ALREADY_REGISTERED,	
	
	/**
	 * Setup codes run from 60100 to 60106 in declaration order. The gold-image code below uses
	 * 60150, so the ids in between are unused here.
	 */
	@ErrorCodeDef(id = "60106", severity = Severity.FATAL)
    GSMSETUP_WRONG_CMDLINE_INSTALLTYPE,
    
    //  CreateGoldImage

    @ErrorCodeDef(id = "60150", severity = Severity.FATAL)
    CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME;
};
