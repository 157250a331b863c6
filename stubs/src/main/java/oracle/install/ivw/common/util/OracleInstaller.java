// Stand-in for Oracle's installer framework: starts an installer program: app config, arguments, setup driver, beans, flow.
package oracle.install.ivw.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.bean.xml.XmlBeanStoreFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreFormatRegistry;
import oracle.install.commons.flow.Flow;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Wizard;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.interview.common.util.PrereqExecutor;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.ivw.common.driver.CommonConfigLogHandler;
import oracle.install.library.util.InstallHelper;

public class OracleInstaller extends Application {
  private PrereqExecutor prereqExecutor;
  private final List<String> switches = new ArrayList<>();
  private final Map<String, Class<?>> views = new HashMap<>();
  private String[] args;

  protected void init() {
  }

  public void startup(String appConfig, String flowConfig, String... args) {
    this.args = args;
    try {
      Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(getClass().getResource(appConfig).toString()).getDocumentElement();
      labelBundle = config.getAttribute("labels");
      switches.addAll(Arrays.asList(config.getElementsByTagName("switches").item(0).getTextContent().trim().split("\\s+")));
      NodeList list = config.getElementsByTagName("view");
      for (int i = 0; i < list.getLength(); i++) {
        Class<?> view = Class.forName(((Element) list.item(i)).getAttribute("class"));
        views.put(view.getAnnotation(ViewDef.class).id(), view);
      }
      Logger root = Logger.getLogger("");
      for (Handler h : root.getHandlers()) {
        root.removeHandler(h);
      }
      list = config.getElementsByTagName("logHandler");
      root.addHandler(list.getLength() > 0 ? (Handler) Class.forName(((Element) list.item(0)).getAttribute("class"))
        .getDeclaredConstructor().newInstance() : new CommonConfigLogHandler("InstallActions", "installActions"));
      try {
        processArguments(new ArrayList<>(Arrays.asList(args)));
      } catch (IllegalArgumentException e) {
        System.out.println(e.getMessage());
        System.out.println("Usage: " + System.getProperty("application.commandline.toolName", "runInstaller") + " ["
          + String.join("] [", switches) + "] [NAME=value ...]");
        shutdown(CommonExitStatus.FAILURE);
      }
      run();
      FlowContext context = new FlowContext();
      BeanStoreUtils.getBeans(SetupDriver.getInstance().getSetupBean()).forEach(context::addBean);
      if (isCommandLineSwitchEnabled("-executePrereqs")) {
        shutdown(prereqExecutor.execute(context) ? CommonExitStatus.SUCCESS : CommonExitStatus.FAILURE);
      }
      Flow flow = new Flow(getClass().getResource(flowConfig), views, context, getResource(labelBundle));
      if (isCommandLineSwitchEnabled("-silent")) {
        shutdown(flow.runSilent() ? CommonExitStatus.SUCCESS : CommonExitStatus.FAILURE);
      } else {
        new Wizard(flow).start();
      }
    } catch (Exception e) {
      ExceptionManager.handle(e);
      shutdown(CommonExitStatus.FAILURE);
    }
  }

  protected void run() {
    try {
      SetupDriver driver = SetupDriver.getInstance();
      driver.processCommandLine(args);
      driver.load();
      String responseFile = CommandLineArgumentHandler.getInstance().getArgumentValue("responseFile");
      if (responseFile != null) {
        XmlBeanStoreFormat format = XmlBeanStoreFormatRegistry.getInstance().getDefaultFormat();
        Map<String, String> values = format.load(new File(responseFile).getAbsoluteFile());
        InstallHelper.setResponseFileValues(values);
        BeanStoreUtils.loadFromStringMap(format.toRaw(values), BeanStoreUtils.getBeans(driver.getSetupBean()).toArray());
      }
      loadCmdLineVarsToBean(driver.getSetupBean());
    } catch (Exception e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  protected void processArguments(List<String> args) throws IllegalArgumentException {
    for (int i = 0; i < args.size(); i++) {
      String arg = args.get(i);
      int eq = arg.indexOf('=');
      if (arg.startsWith("-") && switches.contains(arg)) {
        String next = i + 1 < args.size() ? args.get(i + 1) : "-";
        CommandLineArgumentHandler.getInstance().setArgument(arg.substring(1), next.startsWith("-") || next.contains("=") ? null : args.get(++i));
      } else if (eq > 0 && !arg.startsWith("-")) {
        InstallHelper.setCommandLineValue(arg.substring(0, eq), arg.substring(eq + 1));
      } else {
        throw new IllegalArgumentException("Unknown argument: " + arg);
      }
    }
    String home = System.getProperty("ORACLE_HOME");
    if (home != null && InstallHelper.getCommandLineValue("ORACLE_HOME") == null) {
      InstallHelper.setCommandLineValue("ORACLE_HOME", home);
    }
  }

  protected void loadCmdLineVarsToBean(Object bean) {
    try {
      XmlBeanStoreFormat format = XmlBeanStoreFormatRegistry.getInstance().getDefaultFormat();
      BeanStoreUtils.loadFromStringMap(format.toRaw(InstallHelper.getCommandLineValues()), BeanStoreUtils.getBeans(bean).toArray());
    } catch (Exception e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  protected void setPrereqExecutor(PrereqExecutor executor) {
    prereqExecutor = executor;
  }
}
