/*
 * Base for offline configuration editors, adding options and configuration warning tabs to
 * JDevice. The four-argument Start does nothing here, and IsPlus is left to subclasses.
 */
package Device;

import Device.Panel.JWarningClosePermissionTab;

import Main.ProgressBar.JProgressBar;

import javafx.scene.control.TabPane;
import javafx.stage.Stage;

public abstract class JOffLineConfigurationDevice extends JDevice {
	protected JWarningClosePermissionTab options_tab_panel;
	protected JWarningClosePermissionTab configuration_tab_panel;

	protected abstract boolean IsPlus();

	public void Start(TabPane tab_pane, Stage stage,
			JProgressBar progress_bar, boolean master_file) {
	}
}
