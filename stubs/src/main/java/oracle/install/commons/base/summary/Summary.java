// Stand-in for Oracle's installer framework: the summary page's contents.
package oracle.install.commons.base.summary;

import java.util.ArrayList;
import java.util.List;

public class Summary {
  private static final Summary instance = new Summary();
  private final List<Category> categories = new ArrayList<>();
  private String title;
  private String description;

  public static Summary getInstance() {
    return instance;
  }

  public void clear() {
    categories.clear();
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public void addCategory(Category category) {
    categories.add(category);
  }

  public List<Category> getCategories() {
    return categories;
  }
}
