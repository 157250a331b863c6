// Stand-in for Oracle's installer framework: moves @PropertyDef bean properties to and from name-value maps.
package oracle.install.commons.bean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

public class BeanStoreUtils {
  public static void storeAsStringMap(Map<String, Object> map, Object... beans) throws Exception {
    for (Object bean : beans) {
      for (Method m : bean.getClass().getMethods()) {
        PropertyDef def = m.getAnnotation(PropertyDef.class);
        Object value = def == null || m.getParameterCount() > 0 ? null : m.invoke(bean);
        if (value != null && value.getClass().getAnnotation(BeanDef.class) == null) {
          map.put(def.value(), value instanceof Object[] ? String.join(",", (String[]) value) : value.toString());
        }
      }
    }
  }

  public static List<Object> getBeans(Object root) throws Exception {
    List<Object> beans = new ArrayList<>();
    beans.add(root);
    for (Method m : root.getClass().getMethods()) {
      if (m.getParameterCount() == 0 && m.getReturnType().getAnnotation(BeanDef.class) != null) {
        Object child = m.invoke(root);
        if (child != null) {
          beans.addAll(getBeans(child));
        }
      }
    }
    return beans;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void loadFromStringMap(Map<String, String> map, Object... beans) throws Exception {
    for (Object bean : beans) {
      for (Method m : bean.getClass().getMethods()) {
        PropertyDef def = m.getAnnotation(PropertyDef.class);
        if (def == null || !map.containsKey(def.value())) {
          continue;
        }
        String text = map.get(def.value());
        Class<?> type = m.getReturnType();
        Object value = text;
        if (type == boolean.class || type == Boolean.class) {
          value = Boolean.parseBoolean(text);
        } else if (type.isEnum()) {
          value = Enum.valueOf((Class<Enum>) type, text);
        } else if (type == String[].class) {
          value = text.split(",");
        }
        String name = m.getName().substring(m.getName().startsWith("is") ? 2 : 3);
        bean.getClass().getMethod("set" + name, type).invoke(bean, value);
      }
    }
  }
}
