/*
 * Flow view that wraps one InstallTypesPane and moves the install type between it and the
 * GSMInstallSettings bean. On the INIT event it pushes the bean's type into the pane's radio
 * buttons. processInput copies the selected type back into the bean and logs it. The pane is built
 * once in the constructor, and getView returns that same instance each time.
 */
package oracle.install.ivw.gsm.view;

import java.awt.Component;
import java.util.logging.Logger;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;

@ViewDef(id="InstallTypesUI")
public class InstallTypesGUI implements View{

  private static final Logger logger = Logger.getLogger(InstallTypesGUI.class.getName());

  private InstallTypesPane view;

  public InstallTypesGUI() {
    view = new InstallTypesPane();
  }

  public Component getView() {
    return view;
  }

  public void localize(FlowContext flowContext) {
    view.localize();
  }

  public void onEvent(FlowContext flowContext, EventType eventType) {
    GSMInstallSettings installSettings =
      (GSMInstallSettings)flowContext.getBean(GSMInstallSettings.class);

    // Only INIT pre-selects a button; every other event type leaves the pane as the user set it.
    if (eventType == EventType.INIT) {
      GSMInstallSettings.InstallType type = installSettings.getInstallType();

      view.setInstallType(type);
    }
  }

  public void processInput(FlowContext flowContext) {

    GSMInstallSettings installSettings =
      (GSMInstallSettings)flowContext.getBean(GSMInstallSettings.class);

    GSMInstallSettings.InstallType installType = view.getInstallType();
    // The bean is overwritten with whatever the radio group shows at the time processInput is
    // called.
    installSettings.setInstallType(installType);
    
    logger.info("GSM Install Type set in InstallTypeUI is : " + installType);
  }

}
