// Stand-in for Oracle's installer framework: the GUI wizard: step name, page, messages, status line, Back / Next / Install / Cancel, progress.
package oracle.install.commons.flow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.w3c.dom.Element;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Application.CommonExitStatus;
import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;

@SuppressWarnings("serial")
public class Wizard extends JFrame {
  private final Flow flow;
  private final List<Element> history = new ArrayList<>();
  private final JLabel step = new JLabel();
  private final JPanel page = new JPanel(new BorderLayout());
  private final MultilineLabel messages = new MultilineLabel();
  private final JLabel status = new JLabel(" ");
  private final JButton back = new JButton("< Back");
  private final JButton next = new JButton("Next >");
  private final JButton install = new JButton("Install");
  private final JButton cancel = new JButton("Cancel");
  private boolean finished;

  public Wizard(Flow flow) {
    super(flow.labels.getString("wizard.titleBar.wizardName", "Installer"));
    this.flow = flow;
    step.setFont(step.getFont().deriveFont(Font.BOLD, 16f));
    step.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    page.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    messages.setForeground(Color.RED);
    JPanel center = new JPanel(new BorderLayout());
    center.add(page, BorderLayout.CENTER);
    center.add(messages, BorderLayout.SOUTH);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (JButton b : List.of(back, next, install, cancel)) {
      buttons.add(b);
    }
    JPanel south = new JPanel(new BorderLayout());
    south.add(status, BorderLayout.NORTH);
    south.add(buttons, BorderLayout.SOUTH);
    add(step, BorderLayout.NORTH);
    add(center, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    back.addActionListener(e -> back());
    next.addActionListener(e -> next());
    install.addActionListener(e -> next());
    cancel.addActionListener(e -> close());
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        close();
      }
    });
    setSize(820, 580);
    Application.setStatusLine(s -> SwingUtilities.invokeLater(() -> status.setText(s.isEmpty() ? " " : s)));
  }

  public void start() {
    SwingUtilities.invokeLater(() -> {
      setLocationRelativeTo(null);
      setVisible(true);
      forward(flow.start);
    });
  }

  private void forward(String id) {
    try {
      for (; id != null; id = flow.next(flow.states.get(id))) {
        Element state = flow.states.get(id);
        if (!flow.isActive(state)) {
          continue;
        }
        if (flow.isSetup(state)) {
          setup(state);
          return;
        }
        flow.enter(state);
        View view = flow.view(state);
        if (view != null) {
          history.add(state);
          show(state, view);
          return;
        }
        if (!accept(flow.validate(state, null))) {
          return;
        }
      }
    } catch (Exception e) {
      error(e);
    }
  }

  private void show(Element state, View view) {
    String id = state.getAttribute("id");
    view.onEvent(flow.context, flow.context.isShown(id) ? EventType.LOAD : EventType.INIT);
    flow.context.setShown(id);
    view.localize(flow.context);
    finished = state.getElementsByTagName("route").getLength() == 0;
    boolean beforeSetup = flow.isSetup(flow.states.get(flow.to(state, Route.SUCCESS.getName())));
    page(id, view.getView());
    back.setEnabled(history.size() > 1 && !finished);
    next.setEnabled(!finished && !beforeSetup);
    install.setEnabled(beforeSetup);
    cancel.setText(finished ? "Close" : "Cancel");
    cancel.setEnabled(true);
  }

  private void page(String id, java.awt.Component component) {
    step.setText(flow.labels.getString(id + ".name", id));
    page.removeAll();
    page.add(component);
    messages.setText("");
    page.revalidate();
    page.repaint();
  }

  private void back() {
    history.remove(history.size() - 1);
    Element state = history.get(history.size() - 1);
    try {
      show(state, flow.view(state));
    } catch (Exception e) {
      error(e);
    }
  }

  private void next() {
    Element state = history.get(history.size() - 1);
    try {
      View view = flow.view(state);
      view.processInput(flow.context);
      if (accept(flow.validate(state, view))) {
        forward(flow.next(state));
      }
    } catch (Exception e) {
      error(e);
    }
  }

  private boolean accept(List<DefaultErrorMessage> errors) {
    String text = errors.stream().map(Object::toString).collect(Collectors.joining("\n"));
    messages.setText(text);
    if (errors.isEmpty() || Flow.isFatal(errors)) {
      return errors.isEmpty();
    }
    return JOptionPane.showConfirmDialog(this, text + "\n\nDo you want to continue?", getTitle(),
      JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
  }

  private void setup(Element state) {
    JProgressBar bar = new JProgressBar();
    bar.setStringPainted(true);
    JTextArea log = new JTextArea();
    log.setEditable(false);
    JPanel panel = new JPanel(new BorderLayout(0, 8));
    panel.add(bar, BorderLayout.NORTH);
    panel.add(new JScrollPane(log), BorderLayout.CENTER);
    page(state.getAttribute("id"), panel);
    for (JButton b : List.of(back, next, install, cancel)) {
      b.setEnabled(false);
    }
    ProgressModel model = new ProgressModel();
    SetupDriver.getInstance().setProgressUI(new ProgressUI<Void>() {
      public Object getOwner() {
        return Wizard.this;
      }

      public ProgressModel getProgressModel() {
        return model;
      }
    });
    Application.getInstance().addApplicationProgressListener(e -> SwingUtilities.invokeLater(() -> {
      Job job = (Job) e.getSource();
      if (!job.isHidden() && e.getNewValue() != Status.INPROGRESS) {
        log.append(job + "\n");
      }
      int done = 0;
      int all = 0;
      for (CompositeJob composite : model.getCompositeJobs()) {
        for (Job j : composite.getJobs()) {
          all++;
          done += j.getStatus() == Status.NOT_EXECUTED || j.getStatus() == Status.INPROGRESS ? 0 : 1;
        }
      }
      bar.setValue(all == 0 ? 0 : 100 * done / all);
    }));
    new Thread(() -> {
      try {
        flow.enter(state);
      } catch (Exception e) {
        ExceptionManager.handle(e);
      }
      SwingUtilities.invokeLater(() -> {
        bar.setValue(100);
        try {
          forward(flow.next(state));
        } catch (Exception e) {
          error(e);
        }
      });
    }).start();
  }

  private void error(Exception e) {
    ExceptionManager.handle(e);
    JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
  }

  private void close() {
    if (finished) {
      Application.getInstance().shutdown(Flow.isSuccess() ? CommonExitStatus.SUCCESS : CommonExitStatus.FAILURE);
    } else if (JOptionPane.showConfirmDialog(this, "Do you want to quit the installation?", getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
      Application.getInstance().shutdown(CommonExitStatus.FAILURE);
    }
  }
}
