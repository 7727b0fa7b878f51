/*
 * Controls the configuration tab content. The constructor stores the configuration part and the
 * plus flag, and initialize depends on both. Initialize first wires the base class's read, write
 * and set progress bar actions to that part. It then loads the nested configuration document,
 * hands it the part and the flag, and installs it as the tab content. All three actions run on the
 * shared progress bar, and write and set also receive the stage's window.
 */
package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.JFileableTabFXMLDocumentController;
import Device.Panel.MorleyPlus.JOptionsConfigurationPart;

import Main.ProgressBar.JProgressBar;
import Main.ProgressBar.JProgressBarAction;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.stage.Stage;

// Morley Plus Configuration Tab FXML Document Controller
public class MorleyPlusConfigurationTabFXMLDocumentController extends JFileableTabFXMLDocumentController
{
  // Morley Plus Configurations
  private MorleyPlusConfigurationFXMLDocumentController morley_plus_configuration_document_controller;

  // Declare Fields
  private boolean plus;

  // Initialize Method
  @Override
  public void initialize (URL url, ResourceBundle rb)
  {
    // Do Super Initialize
    super.initialize (url, rb);

    // Do Initialize Progress Bar Actions
    read_progress_bar_action = new JProgressBarAction (progress_bar, ResourceBundle.getBundle ("Messages/Messages").getString ("READING...")) { @Override protected void Action () { MorleyPlusConfigurationTabFXMLDocumentController.this.fileable_part.ReadConfiguration (this); } };
    // The stage's window is looked up each time the action runs, not here, so the stage must have
    // a scene by then.
    write_progress_bar_action = new JProgressBarAction (progress_bar, ResourceBundle.getBundle ("Messages/Messages").getString ("WRITING...")) { @Override protected void Action () { MorleyPlusConfigurationTabFXMLDocumentController.this.fileable_part.WriteConfiguration (this, MorleyPlusConfigurationTabFXMLDocumentController.this.stage.getScene().getWindow()); } };
    // Unlike the read and write actions, stopping a set action always calls RestartDateTime on the
    // part before the base Stop.
    set_progress_bar_action = new JProgressBarAction (progress_bar, ResourceBundle.getBundle ("Messages/Messages").getString ("SETTING...")) { @Override protected void Action () { MorleyPlusConfigurationTabFXMLDocumentController.this.fileable_part.Set (this, MorleyPlusConfigurationTabFXMLDocumentController.this.stage.getScene().getWindow()); } @Override public void Stop() { MorleyPlusConfigurationTabFXMLDocumentController.this.fileable_part.RestartDateTime(); super.Stop(); } };

    // SetConfiguration runs only after load because the nested controller's table, grid and zone
    // controllers exist only once loading finishes. The cast holds because the constructor stores
    // a JOptionsConfigurationPart.
    try
    {
      // Do Load New FXML Classes
      final FXMLLoader loader = new FXMLLoader (MorleyPlusConfigurationFXMLDocumentController.class.getResource ("MorleyPlusConfigurationFXMLDocument.fxml"), ResourceBundle.getBundle ("Messages/Messages"));

      // Do Load Parent
      final Parent load = loader.load ();

      // Do Get Controller
      morley_plus_configuration_document_controller = loader.getController ();

      // Do Set Configuration
      morley_plus_configuration_document_controller.SetConfiguration ((JOptionsConfigurationPart)fileable_part, plus);

      // Do Set Content
      this.SetContent (load);
    }
    catch (IOException ex)
    {
      // On a load failure, SetContent is never reached, so the tab has no content and the error is
      // only logged under the tab class's logger.
      Logger.getLogger (JMorleyPlusConfigurationTab.class.getName ()).log (Level.SEVERE, null, ex);
    }
  }

  // Constructor
  public MorleyPlusConfigurationTabFXMLDocumentController (JOptionsConfigurationPart configuration, JProgressBar progress_bar, Stage stage, boolean plus)
  {
    // Do Super Constructor
    super (progress_bar, stage);

    // Set Fields
    this.fileable_part = configuration; this.plus = plus;
  }
}
