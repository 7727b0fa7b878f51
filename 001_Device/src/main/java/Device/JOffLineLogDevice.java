/*
 * Base for offline log viewers; its wider Start ignores the file, slider, label and progress
 * arguments and only adds the Status tab through JCustomDevice.
 */
package Device;

import Main.ProgressBar.JProgressBar;

import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;

public abstract class JOffLineLogDevice extends JCustomDevice {
	public boolean Start(TabPane tab_pane, Stage stage,
			Label file_name_label, Slider index_slider, Label date_label,
			Label time_label, JProgressBar progress_bar) {
		return super.Start(tab_pane);
	}
}
