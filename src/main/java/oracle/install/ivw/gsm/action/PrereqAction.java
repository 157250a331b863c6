/*
 * Supplies the prerequisite-check tasks for the GSM install, whose results PrereqValidator checks.
 * getProductVerificationTasks first pushes the install settings into the shared CVUHelper through
 * setCVUVariables. It then points the helper at the prereq XML for the single-instance database
 * type and asks it for that type's tasks.
 */
package oracle.install.ivw.gsm.action;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.PreReqType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.commons.flow.validation.annotation.ValidatorRef;
import oracle.install.commons.interview.common.validator.PrereqValidator;
import oracle.install.ivw.common.action.CommonPrereqAction;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.library.util.cvu.CVUHelper;

@UIRef("PrereqUI")
@ValidatorRef(PrereqValidator.class)
public class PrereqAction extends CommonPrereqAction {
	
    private static final Logger logger = Logger.getLogger(PrereqAction.class.getName());
	
	public List<VerificationTask> getProductVerificationTasks(FlowContext flowContext) throws VerificationException {
	    
		List<VerificationTask> tasks = null;

		CVUHelper cvu = CVUHelper.getInstance();
		// The variables must be set before the tasks are requested so the checks see this
		// install's settings.
		setCVUVariables(flowContext, cvu);

		//passing explicitly.
		try {
		    // Any exception here is swallowed. The helper keeps whatever prereq file it already
		    // had, and the tasks are still fetched.
		    String defaultFile = CVUHelper.getPrereqXML();
		    cvu.setPreReqXmlFile(PreReqType.PREREQ_SI_DB_INST, defaultFile);
		    logger.log(Level.INFO, "In PrereqAction: CVU PREREQ LOCATION  set to: " + defaultFile);
		} catch (Exception e) {
		    // do nothing...
		}

		tasks = cvu.getPreReqTasksForSIDBInst();		
		
		return tasks;
	}
	
	public void setCVUVariables(FlowContext flowContext, CVUHelper cvu) throws VerificationException {
	    // The install settings come from the GSMSetupBean; GSMStartAction registers that same
	    // nested object as a separate bean too.
	    GSMSetupBean gsmSetupBean = (GSMSetupBean) flowContext.getBean(GSMSetupBean.class);
	    GSMInstallSettings gsmInstallSettings = gsmSetupBean.getGSMInstallSettings();
	    
	    // The parent receives true as its client-install flag.
	    boolean bSet_CLIENT_INSTALL = true;
	    super.setCVUVariables(flowContext, gsmInstallSettings, bSet_CLIENT_INSTALL, cvu);
		
	}
}
