/*
 * Bootstraps the GSM installer. main gets the GSMInstaller instance from Application and calls
 * startup, which hands the application and flow configuration resources to the parent. The
 * constructor runs init, which registers GSMSetupDriver by class name, loads the GSM compatibility
 * matrix, registers the rsp response-file format and sets the help resources and the prerequisite
 * executor. After the parent run has finished, command-line variables are loaded into the GSM
 * install settings when the driver's bean is a GSMSetupBean.
 */
package oracle.install.ivw.gsm.driver;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.bean.xml.PropertyFileFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreFormatRegistry;
import oracle.install.commons.interview.common.util.PrereqExecutor;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.ivw.common.util.OracleInstaller;
import oracle.install.ivw.gsm.action.PrereqAction;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.library.util.CompatibilityMatrix;

public class GSMInstaller extends OracleInstaller {
  public static final String FLOW_CONFIG =
    "/oracle/install/ivw/gsm/resource/gsminstall-flow-config.xml";
  public static final String APPLICATION_CONFIG =
    "/oracle/install/ivw/gsm/resource/application-config.xml";

  public GSMInstaller() {
    super();
    // Called after super(), so the parent's own setup in super.init() runs before the GSM
    // registrations.
    init();
  }

  protected void init() {
    super.init();
    // Register GSM Setup driver
    SetupDriver.registerDriver("oracle.install.ivw.gsm.driver.GSMSetupDriver");
    // Set the system property to supress CCR registration
    System.setProperty("oracle.sysman.ccr.supressregistration", "true");
    CompatibilityMatrix.setRefhostAsStream("/oracle/install/ivw/gsm/resource/comp_matrix.xml");
    XmlBeanStoreFormatRegistry registry = XmlBeanStoreFormatRegistry.getInstance();
    URL xsd =
      GSMInstaller.class.getResource("/oracle/install/ivw/gsm/resource/responsefile/gsminstall_rspfmt_response_schema_v11_2_0.xsd");
    URL raw2extTransformer =
      GSMInstaller.class.getResource("/oracle/install/ivw/gsm/resource/responsefile/rspfmt_raw2ext_transformer_v11_2_0.xsl");
    URL ext2rawTransformer =
      GSMInstaller.class.getResource("/oracle/install/ivw/gsm/resource/responsefile/rspfmt_ext2raw_transformer_v11_2_0.xsl");
    String namespaceURI = "/oracle/install/rspfmt_gsminstall_response_schema_v23.0.0";

    // Combines the namespace, the two XSL transforms and the XSD into a single format, which is
    // registered under the rsp extension.
    XmlBeanStoreFormat rspFormat =
      new PropertyFileFormat(namespaceURI, raw2extTransformer, ext2rawTransformer, xsd);
    registry.registerFileFormat("rsp", rspFormat, true);
    Application.setActiveHelpRegistryResourcePath("oracle.install.ivw.gsm.resource.ContextualHelpResource");
    setPrereqExecutor(new PrereqExecutor(new PrereqAction()));
  }

  public void startup(String... args) {
    super.startup(APPLICATION_CONFIG, FLOW_CONFIG, args);
  }

  protected void run() {
    super.run();
    SetupDriver setupDriver = SetupDriver.getInstance();
    Object setupBean = setupDriver.getSetupBean();
    // Loading is skipped when the bean is of another type or is null, because instanceof is false
    // for null.
    if (setupBean instanceof GSMSetupBean) {
      loadCmdLineVarsToBean(((GSMSetupBean) setupBean).getGSMInstallSettings());
    }
  }

  // The -enableGISupport argument is accepted and discarded before the
  // remaining arguments are processed.
  protected void processArguments(List<String> args) throws IllegalArgumentException {
    // Only the first occurrence is removed, because the loop breaks after it; a repeated flag
    // stays in the list given to super.processArguments. The list must support Iterator.remove.
    Iterator<String> i = args.iterator();
    {
      while (i.hasNext()) {
        String command = i.next();
        if ("-enableGISupport".equals(command)) {
          i.remove();
          break;
        }
      }
      // Process the command line arguments.
      super.processArguments(args);
    }
  }

  public static void main(String[] args) {
    try {
      // Any exception from creating or starting the installer, including a failed cast, goes to
      // ExceptionManager.handle instead of escaping main.
      GSMInstaller installer = (GSMInstaller) Application.getInstance(GSMInstaller.class);
      installer.startup(args);
    } catch (Exception ex) {
      ExceptionManager.handle(ex);
    }
  }
}
