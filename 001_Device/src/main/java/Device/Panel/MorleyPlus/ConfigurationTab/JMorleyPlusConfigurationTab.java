/*
 * Starts the online configuration tab. It builds an FXML loader for the shared fileable panel
 * document with the Messages bundle, creates a configuration tab controller for the given
 * configuration part, loads the scene into the supplied tab, and then runs the base class Start
 * routine.
 */
package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.JFileableTab;
import Device.Panel.MorleyPlus.JOptionsConfigurationPart;

import Main.ProgressBar.JProgressBar;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.Tab;
import javafx.stage.Stage;

// Morley Plus Configuration Tab
public class JMorleyPlusConfigurationTab extends JFileableTab
{
  // Start Configuration Tab
  public void Start (Tab configuration_tab, JOptionsConfigurationPart configuration, JProgressBar progress_bar, Stage stage, boolean plus)
  {
    // The controller is built before LoadScene because its initialize method reads the
    // configuration and plus flag, which only its constructor stores.
    try
    {
      // Do Load Morley FXML Document
      final FXMLLoader loader = new FXMLLoader (getClass().getResource ("/Device/Panel/FileableFXMLDocument.fxml"), ResourceBundle.getBundle ("Messages/Messages"));

      // Do Set Controller
      controller = new MorleyPlusConfigurationTabFXMLDocumentController (configuration, progress_bar, stage, plus);

      // Do Load Scene
      LoadScene (loader, configuration_tab);

      // Do Start Super
      super.Start ();
    }
    catch (IOException ex)
    {
      // Failures are only logged at SEVERE level, and Start returns normally.
      Logger.getLogger (JMorleyPlusConfigurationTab.class.getName ()).log (Level.SEVERE, null, ex);
    }
  }
}
