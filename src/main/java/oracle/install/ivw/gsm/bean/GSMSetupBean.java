/*
 * Holds the top-level state of the GSM installer: the constructor passes an empty string, a new
 * CentralInventorySettings and null to OracleSetupBean and creates its own GSMInstallSettings.
 * GSMSetupDriver later reads the install settings, central inventory, languages and Windows
 * security settings from this bean to build the OUI session.
 */
package oracle.install.ivw.gsm.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.OracleSetupBean;

@BeanDef("GSMSetupBean")
public class GSMSetupBean extends OracleSetupBean {
    
    /**
     * Created in the constructor, so it is non-null unless setGSMInstallSettings is later called
     * with null.
     */
    private GSMInstallSettings gsmInstallSettings;
    /**
     * No default is chosen, so getInstallOption returns null until setInstallOption is called.
     */
    private InstallOption selectedInstallOption;
    private boolean isSetupWizard = false;
    
    public GSMSetupBean()
    {
        //Pass non-null CentralInventorySettings object to super class
        super("", new CentralInventorySettings(),null);
        gsmInstallSettings = new GSMInstallSettings();
    }    
    
    /**
     * Returns  gsm installSettings
     * @return GSMInstallSettings
     */
    @PropertyDef("GSMInstallSettings")
    public GSMInstallSettings getGSMInstallSettings() {
        return gsmInstallSettings;
    }
    
    /**
     * Sets  gsm InstallSettings
     * @param gsmHome GSMInstallSettings
     */
    public void setGSMInstallSettings(GSMInstallSettings gsmHome) {
        gsmInstallSettings = gsmHome;
    }

    public enum InstallOption {
        GSM_CONFIG, GSM_SWONLY
    }

    /**
     * Exposed under the key oracle_install_gsm_InstallOption with persist set, the same way as the
     * setup-wizard flag below.
     */
    @PropertyDef(value = "oracle_install_gsm_InstallOption", persist = true)
    public InstallOption getInstallOption() {
        return selectedInstallOption;
    }

    public void setInstallOption(InstallOption configType) {
        this.selectedInstallOption = configType;
    }

    @PropertyDef(value = "oracle_install_gsm_isSetupWizard", persist = true)
    public boolean isSetupWizard() {
        return isSetupWizard;
    }

    public void setSetupWizard(boolean isSetupWizard) {
        this.isSetupWizard = isSetupWizard;
    }
}
