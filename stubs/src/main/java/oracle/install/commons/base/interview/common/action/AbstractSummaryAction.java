// Stand-in for Oracle's installer framework: builds the summary and saves the response file.
package oracle.install.commons.base.interview.common.action;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.commons.bean.xml.XmlBeanStoreFormatRegistry;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;

public abstract class AbstractSummaryAction implements Action {
  private static final Logger logger = Logger.getLogger(AbstractSummaryAction.class.getName());

  @Override
  public void execute(FlowContext flowContext) {
    buildSummary(flowContext);
  }

  protected abstract void buildSummary(FlowContext flowContext);

  protected boolean isTraversableStateId(FlowContext flowContext, String stateId) {
    return flowContext.isShown(stateId);
  }

  protected void saveResponseFile(FlowContext flowContext, String path) {
    try {
      Map<String, Object> values = new HashMap<>();
      BeanStoreUtils.storeAsStringMap(values, BeanStoreUtils.getBeans(SetupDriver.getInstance().getSetupBean()).toArray());
      XmlBeanStoreFormatRegistry.getInstance().getDefaultFormat().save(values, new File(path));
      logger.info("Response file saved: " + path);
    } catch (Exception e) {
      logger.log(Level.WARNING, "Could not save the response file " + path, e);
      System.out.println("[WARNING] Could not save the response file " + path + ": " + e.getMessage());
    }
  }

  @Override
  public Route transition(FlowContext flowContext) {
    return Route.SUCCESS;
  }
}
