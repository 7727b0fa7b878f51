/*
 * Forwards Start, Stop and Default to the tab controller. A subclass must set controller before
 * calling any of them, or LoadScene.
 */
package Device;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.Tab;

public class JFileableTab {
	protected JTabFXMLDocumentController controller;

	public void Start() {
		controller.Start();
	}

	public void Stop() {
		controller.Stop();
	}

	public void Default() {
		controller.Default();
	}

	protected void LoadScene(FXMLLoader loader, Tab options_tab)
			throws IOException {
		// Has to come before load, so that the FXML is wired to this controller while it loads.
		loader.setController(controller);
		Parent root = loader.load();
		options_tab.setContent(root);
	}
}
