/*
 * Base device whose Start always adds a localized Status tab to the given pane, keeps it in
 * status_tab_panel and returns true.
 */
package Device;

import Device.Panel.JClosePermissionTab;

import java.util.ResourceBundle;

import javafx.scene.control.TabPane;

public abstract class JCustomDevice {
	protected JClosePermissionTab status_tab_panel;

	public boolean Start(TabPane tab_pane) {
		AddStatusPanel(tab_pane);

		return true;
	}

	protected void AddStatusPanel(TabPane tab_pane) {
		status_tab_panel = new JClosePermissionTab(
				ResourceBundle.getBundle("Messages/Messages").getString("STATUS"));
		tab_pane.getTabs().add(status_tab_panel);
	}
}
