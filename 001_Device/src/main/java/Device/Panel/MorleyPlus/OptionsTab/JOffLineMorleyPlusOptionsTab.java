/*
 * Builds the options tab for a MorleyPlus configuration edited off line. It uses the same layout
 * and controller as the on-line tab, but passes on_line as false and finishes with Default() in
 * place of the base Start().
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

public class JOffLineMorleyPlusOptionsTab extends JFileableTab
{
    public JOffLineMorleyPlusOptionsTab()
    {
        super();
    }
    
    public void Start(Tab options_tab,
                JOptionsConfigurationPart options,
                JProgressBar progress_bar,
                Stage stage,
                boolean master_file)
    {
        try
        {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/Device/Panel/FileableFXMLDocument.fxml"),
                                               ResourceBundle.getBundle("Messages/Messages"));
            // master_file fills the master_mode slot, which controls whether the manufacturer
            // labels are shown; false here hides the zone labels.
            controller = new MorleyPlusOptionsTabFXMLDocumentController(options, progress_bar, stage, master_file, false);
            LoadScene(loader, options_tab);
            // This call to Default() is the step that differs from the on-line tab, which calls
            // super.Start() instead.
            Default();
        }
        catch (IOException ex)
        {
            // If loading throws, the error is only logged and Default() is not reached.
            Logger.getLogger(JOffLineMorleyPlusOptionsTab.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
