// Stand-in for Oracle's installer framework: how the root scripts are run (by hand here).
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;

@BeanDef("RootConfigurationSettings")
public class RootConfigurationSettings {
}
