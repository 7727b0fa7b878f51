/*
 * Base for this panel's status tab. LoadScene fills a tab from the status FXML layout with a new
 * controller, feeds it every log entry, then binds the collected list to the table. Subclasses
 * supply the button actions and report whether they run offline.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.MorleyPlus.Log.JMorleyPlusLog;

import Main.ProgressBar.JProgressBar;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.Tab;
import javafx.stage.Stage;

public abstract class MorleyPlusStatusTab
{    
    protected void LoadScene(Tab status_tab_panel, JMorleyPlusLog morley_plus_log, JProgressBar progress_bar, Stage stage)
    { 
        MorleyPlusStatusTabFXMLDocumentController controller = new MorleyPlusStatusTabFXMLDocumentController(progress_bar, stage);
        try
        {
            FXMLLoader loader = new FXMLLoader(this.getClass().getResource("MorleyPlusStatusTabFXMLDocument.fxml"), ResourceBundle.getBundle("Messages/Messages"));
            loader.setController(controller);
            Parent root = loader.load();
            status_tab_panel.setContent(root);
        }
        catch (IOException ex)
        {
            // A load failure is only logged; the log entries are still passed to the controller
            // afterwards.
            Logger.getLogger(MorleyPlusStatusTab.class.getName()).log(Level.SEVERE, null, ex);
        }
        // logs are added newest first
        int i;
        // With 3 positions, the entries are read at 2, then 1, then 0.
        for (i = 0; i < morley_plus_log.positionsProperty().getSize(); i++)
            controller.AddLog (i, morley_plus_log.GetEL(morley_plus_log.positionsProperty().getSize() - 1 - i));
        // The binding happens once, after all entries have been added.
        controller.AddColumnToTable();
    
    }
    
    protected abstract void buzzer_button_Action();
    
    protected abstract void sounder_button_Action();
 
    protected abstract void evacuation_button_Action();
    
    protected abstract void delay_button_Action();
    
    protected abstract void reset_button_Action();
    
    protected abstract boolean IsOffLine();
}
