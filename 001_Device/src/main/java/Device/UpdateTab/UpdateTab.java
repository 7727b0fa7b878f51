/*
 * Hosts the update tab. Start loads the FXML with a new controller, puts the loaded node into the
 * given tab and then starts the controller. Restart and Stop forward directly to that controller,
 * so they need Start to have run first.
 */
package Device.UpdateTab;

import Device.JProtocol;
import Device.JUpdatePart;

import Main.JLoggable;
import Main.ProgressBar.JProgressBar;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.Tab;
import javafx.stage.Stage;

public class UpdateTab
{
    protected UpdateTabFXMLDocumentController controller;
    
    public UpdateTab()
    {
    }
    
    public void Start(Tab update_tab_panel, JUpdatePart update_part, JProtocol protocol, JLoggable loggable, JProgressBar progress_bar, Stage stage)
    {
        LoadScene(update_tab_panel, update_part, progress_bar, stage);
        // The controller is assigned before load(), so it is non-null here even when loading
        // failed and was only logged.
        controller.Start();
    }

    public void Restart()
    {
        // Calling Restart before Start leaves controller null and throws NullPointerException.
        controller.Start();
    }

    public void Stop()
    {
        controller.Stop();
    }
     
    protected void LoadScene(Tab status_tab_panel, JUpdatePart update_part, JProgressBar progress_bar, Stage stage)
    {
        try
        {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("UpdateTabFXMLDocument.fxml"), ResourceBundle.getBundle("Messages/Messages"));
            controller = new UpdateTabFXMLDocumentController(progress_bar, stage, update_part);
            // Because the controller is supplied here, the FXML must not also declare
            // fx:controller, or FXMLLoader rejects it during load().
            loader.setController(controller);
            Parent root = loader.load();
            // This runs after load(), so the controller's injected fields and its initialize have
            // already run.
            controller.SetDevice(this, update_part);
            status_tab_panel.setContent(root);
        }
        catch (IOException ex)
        {
            Logger.getLogger(UpdateTab.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
