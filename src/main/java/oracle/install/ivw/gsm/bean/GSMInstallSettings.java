package oracle.install.ivw.gsm.bean;

import java.util.Map;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.ivw.common.bean.InstallSettings;

@BeanDef("GSMInstallSettings")
public class GSMInstallSettings extends InstallSettings {
    private String gsmLocation = "";
    private String gsmHomeName = "";
    /**The installation type selected by a user, it can be complete or typical*/
    private InstallType installType = InstallType.Complete;

    private String configurationType = "";
    private String[] allHomes;
    private String[] upgradableHomes;
    private Map<String, String[]> componentDependencyMap; //this variable holds the map for a Oracle Home as a key and its dependent features as a value.

    public enum InstallType {
        Complete, Typical
    }

    @PropertyDef("INSTALL_TYPE")
    public InstallType getInstallType() {
        return installType;
    }

    public void setInstallType(InstallType installType) {
        this.installType = installType;
    }

    public Map<String, String[]> getComponentDependencyMap() {
        return componentDependencyMap;
    }

    public void setComponentDependencyMap(Map<String, String[]> map) {
        componentDependencyMap = map;
    }

    @PropertyDef(value = "oracle_install_gsm_AllHomes", persist = true)
    public String[] getAllHomes() {
        return allHomes;
    }
    
    public void setAllHomes(String[] homes) {
        allHomes =homes;
    }
        
}
