// Stand-in for Oracle's installer framework: the beans the states share and the pages visited.
package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.List;

public class FlowContext {
  private final List<Object> beans = new ArrayList<>();
  private final List<String> shownStates = new ArrayList<>();

  public Object getBean(Class<?> type) {
    for (Object bean : beans) {
      if (type.isInstance(bean)) {
        return bean;
      }
    }
    return null;
  }

  public void addBean(Object bean) {
    if (bean != null && !beans.contains(bean)) {
      beans.add(bean);
    }
  }

  public boolean isShown(String stateId) {
    return shownStates.contains(stateId);
  }

  void setShown(String stateId) {
    if (!shownStates.contains(stateId)) {
      shownStates.add(stateId);
    }
  }
}
