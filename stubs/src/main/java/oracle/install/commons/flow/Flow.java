// Stand-in for Oracle's installer framework: the flow engine: states, conditions, routes, validation; runs -silent straight through.
package oracle.install.commons.flow;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.annotation.ValidatorRef;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.progress.Status;
import oracle.install.ivw.common.view.AbstractFinishUI;
import oracle.install.library.util.PlatformInfo;

public class Flow {
  final Map<String, Element> states = new HashMap<>();
  final String start;
  final FlowContext context;
  final Resource labels;
  private final Map<String, Class<?>> viewClasses;
  private final Map<String, Object> instances = new HashMap<>();

  public Flow(URL config, Map<String, Class<?>> viewClasses, FlowContext context, Resource labels) throws Exception {
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(config.toString()).getDocumentElement();
    NodeList list = root.getElementsByTagName("state");
    for (int i = 0; i < list.getLength(); i++) {
      Element e = (Element) list.item(i);
      states.put(e.getAttribute("id"), e);
    }
    start = root.getAttribute("start");
    this.viewClasses = viewClasses;
    this.context = context;
    this.labels = labels;
  }

  boolean isActive(Element state) {
    switch (state.getAttribute("condition")) {
      case "!setupWizard":
        return !Boolean.getBoolean("oracle.installer.setupWizard");
      case "windows":
        return PlatformInfo.getInstance().isWindows();
      default:
        return true;
    }
  }

  boolean isSetup(Element state) {
    return state != null && "true".equals(state.getAttribute("setup"));
  }

  private Object instance(String key, String className) throws Exception {
    if (className == null || className.isEmpty()) {
      return null;
    }
    if (!instances.containsKey(key)) {
      Class<?> type = viewClasses.containsKey(className) ? viewClasses.get(className) : Class.forName(className);
      instances.put(key, type.getDeclaredConstructor().newInstance());
    }
    return instances.get(key);
  }

  Action action(Element state) throws Exception {
    return (Action) instance(state.getAttribute("id") + ".action", state.getAttribute("action"));
  }

  View view(Element state) throws Exception {
    Action action = action(state);
    String id = state.getAttribute("view");
    if (id.isEmpty() && action != null && action.getClass().getAnnotation(UIRef.class) != null) {
      id = action.getClass().getAnnotation(UIRef.class).value();
    }
    return (View) instance(state.getAttribute("id") + ".view", id);
  }

  void enter(Element state) throws Exception {
    if (isSetup(state)) {
      try {
        SetupDriver.getInstance().setup();
      } catch (Exception e) {
        ExceptionManager.handle(e);
      }
    } else if (action(state) != null) {
      action(state).execute(context);
    }
  }

  List<DefaultErrorMessage> validate(Element state, View view) throws Exception {
    List<DefaultErrorMessage> errors = new ArrayList<>();
    if (view instanceof CompositeValidator) {
      validate((CompositeValidator) view, errors);
      if (!errors.isEmpty()) {
        return errors;
      }
    }
    Action action = action(state);
    String name = state.getAttribute("validator");
    if (name.isEmpty() && action != null && action.getClass().getAnnotation(ValidatorRef.class) != null) {
      name = action.getClass().getAnnotation(ValidatorRef.class).value().getName();
    }
    CompositeValidator validator = (CompositeValidator) instance(state.getAttribute("id") + ".validator", name);
    if (validator != null) {
      validate(validator, errors);
    }
    return errors;
  }

  private void validate(CompositeValidator validator, List<DefaultErrorMessage> errors) {
    try {
      validator.validate(context);
    } catch (ValidationException e) {
      errors.add(new DefaultErrorMessage(e));
    }
    if (validator.getValidationStatusMessages() != null) {
      errors.addAll(validator.getValidationStatusMessages());
    }
  }

  static boolean isFatal(List<DefaultErrorMessage> errors) {
    return errors.stream().anyMatch(e -> e.getSeverity() == Severity.FATAL);
  }

  String next(Element state) throws Exception {
    Route route = isActive(state) && action(state) != null ? action(state).transition(context) : Route.SUCCESS;
    return to(state, route.getName());
  }

  String to(Element state, String route) {
    NodeList routes = state.getElementsByTagName("route");
    for (int i = 0; i < routes.getLength(); i++) {
      Element r = (Element) routes.item(i);
      if ((" " + r.getAttribute("on") + " ").contains(" " + route + " ")) {
        return r.getAttribute("to");
      }
    }
    return null;
  }

  public static boolean isSuccess() {
    Status s = SetupDriver.getInstance().getStatus();
    return s == Status.SUCCEEDED || s == Status.SUCCEEDED_PARTIALLY;
  }

  public boolean runSilent() throws Exception {
    for (String id = start; id != null; id = next(states.get(id))) {
      Element state = states.get(id);
      if (!isActive(state)) {
        continue;
      }
      enter(state);
      Class<?> page = viewClasses.get(state.getAttribute("view"));
      if (page != null && AbstractFinishUI.class.isAssignableFrom(page)) {
        System.out.println(((AbstractFinishUI) view(state)).getFinishText(context));
      }
      List<DefaultErrorMessage> errors = validate(state, null);
      errors.forEach(System.out::println);
      if (isFatal(errors) || !errors.isEmpty() && !"WARNING".equals(System.getProperty("actionable.validation.advisor.severity"))) {
        return false;
      }
    }
    return isSuccess();
  }
}
