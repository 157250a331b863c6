// Stand-in for Oracle's installer framework: what a flow state does on entry and which route it takes.
package oracle.install.commons.flow;

public interface Action {
  void execute(FlowContext flowContext);

  Route transition(FlowContext flowContext);
}
