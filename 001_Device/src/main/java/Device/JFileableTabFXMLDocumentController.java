/*
 * Tab controller base that adds SetContent, which places a loaded root into the inherited
 * scroll_pane.
 */
package Device;

import Main.ProgressBar.JProgressBar;

import javafx.scene.Parent;
import javafx.stage.Stage;

public abstract class JFileableTabFXMLDocumentController extends JTabFXMLDocumentController {
	public JFileableTabFXMLDocumentController(JProgressBar progress_bar, Stage stage) {
		super(progress_bar, stage);		
	}

	protected void SetContent(Parent root) {
		scroll_pane.setContent(root);
	}
}
