// Stand-in for Oracle's installer framework: the setup bean of the clone driver.
package oracle.install.commons.bean;

import oracle.install.commons.bean.annotation.BeanDef;

@BeanDef("OracleCloneBean")
public class OracleCloneBean {
}
