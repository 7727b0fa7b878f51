/*
 * Starts the offline variant of the configuration tab. It uses the same loader, document and
 * controller as the online tab, but after loading the scene it calls Default instead of the base
 * class Start.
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

// Off Line Morley Plus Configuration Tab
public class JOffLineMorleyPlusConfigurationTab extends JFileableTab
{
  // Start Configuration Tab
  public void Start (Tab configuration_tab, final JOptionsConfigurationPart configuration, JProgressBar progress_bar, Stage stage, boolean plus)
  {
    // The controller is created before LoadScene because its initialize method needs the stored
    // configuration and plus flag. A true plus flag makes the outputs table list two sounder rows
    // instead of one.
    try
    {
      // Do Load Morley FXML Document
      final FXMLLoader loader = new FXMLLoader (getClass().getResource ("/Device/Panel/FileableFXMLDocument.fxml"), ResourceBundle.getBundle ("Messages/Messages"));

      // Do Set Controller
      controller = new MorleyPlusConfigurationTabFXMLDocumentController (configuration, progress_bar, stage, plus);

      // Do Load Scene
      LoadScene (loader, configuration_tab);

      // Do Set Default
      Default ();
    }
    catch (IOException ex)
    {
      // Errors are only logged, so the caller gets no sign that the tab failed to load.
      Logger.getLogger (JOffLineMorleyPlusConfigurationTab.class.getName ()).log (Level.SEVERE, null, ex);
    }
  }
}
