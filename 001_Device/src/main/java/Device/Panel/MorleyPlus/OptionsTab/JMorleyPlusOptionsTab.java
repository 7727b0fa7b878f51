/*
 * Builds the options tab for an on-line MorleyPlus panel. It loads the shared fileable FXML layout
 * with the Messages bundle and creates the options controller with its on_line flag set to true.
 * It then hands the loader and the tab to the inherited LoadScene before starting the base tab.
 */
package Device.Panel.MorleyPlus.OptionsTab;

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

public class JMorleyPlusOptionsTab extends JFileableTab
{
    public JMorleyPlusOptionsTab()
    {
        super();
    }
    
    public void Start(Tab options_tab,
                JOptionsConfigurationPart options,
                JProgressBar progress_bar,
                Stage stage,
                boolean master_mode)
    {
        try
        {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/Device/Panel/FileableFXMLDocument.fxml"),
                                               ResourceBundle.getBundle("Messages/Messages"));
            // The last argument, true, is the on_line flag; it makes the nested form show the zone
            // labels.
            controller = new MorleyPlusOptionsTabFXMLDocumentController(options, progress_bar, stage, master_mode, true);
            LoadScene(loader, options_tab);
            super.Start();
        }
        catch (IOException ex)
        {
            // A load failure is only logged, and any step after the one that threw is skipped.
            Logger.getLogger(JMorleyPlusOptionsTab.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
