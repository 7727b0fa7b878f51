/*
 * Base device whose Start adds nothing and returns true; AddStatusPanel creates the Status tab and
 * stores it in status_tab_panel only when called.
 */
package Device;

import Device.Panel.JClosePermissionTab;

import java.util.ResourceBundle;

import javafx.scene.control.TabPane;

public abstract class JDevice {
	protected JClosePermissionTab status_tab_panel;

	public boolean Start(TabPane tab_pane) {
		return true;
	}

	protected void AddStatusPanel(TabPane tab_pane) {
		status_tab_panel = new JClosePermissionTab(
				ResourceBundle.getBundle("Messages/Messages").getString("STATUS"));
		tab_pane.getTabs().add(status_tab_panel);
	}
}
