/*
 * Outer controller for the MorleyPlus options tab. The constructor stores the options part and
 * both mode flags. initialize then builds the read, write and set progress-bar actions, all with
 * empty Action bodies. It loads the nested options form, passes it the stored part and flags
 * through SetOptions, and sets the form as the tab content. initialize reads fileable_part,
 * master_mode and on_line, so it depends on the constructor having assigned them first.
 */
package Device.Panel.MorleyPlus.OptionsTab;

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

public class MorleyPlusOptionsTabFXMLDocumentController extends JFileableTabFXMLDocumentController
{
    /**
     * Holds the nested form's controller, taken from its loader after load().
     */
    private MorleyPlusOptionsFXMLDocumentController vision_supra_options_document_controller;
    private final boolean master_mode;
    private final boolean on_line;
    
    public void initialize(URL url, ResourceBundle rb)
    {
        // The base initialize runs first, before the actions and content are set up here.
        super.initialize(url, rb);

        // The empty Action body means starting this read action runs no device-specific work in
        // this class.
        read_progress_bar_action = new JProgressBarAction(progress_bar,
                                                          ResourceBundle.getBundle("Messages/Messages").getString("READING..."))
                                   {
                                        @Override
                                        protected void Action()
                                        {
                                        }
                                   };
        
        write_progress_bar_action = new JProgressBarAction(progress_bar,
                                                           ResourceBundle.getBundle("Messages/Messages").getString("WRITING..."))
                                    {
                                        @Override
                                        protected void Action()
                                        {
                                        }
                                    };
                                    
        // The set action also overrides Stop with an empty body, so stopping it skips the
        // inherited Stop behaviour.
        set_progress_bar_action = new JProgressBarAction(progress_bar,
                                                         ResourceBundle.getBundle("Messages/Messages").getString("SETTING..."))
                                  {
                                      @Override
                                      protected void Action()
                                      {
                                      }
                     
                                      @Override
                                      public void Stop()
                                      {
                                      }
                                  };
        try
        {
            // getResource on the class resolves relative to its package, so the FXML file must sit
            // beside this class in Device/Panel/MorleyPlus/OptionsTab.
            FXMLLoader loader = new FXMLLoader(MorleyPlusOptionsFXMLDocumentController.class.getResource("MorleyPlusOptionsFXMLDocument.fxml"), ResourceBundle.getBundle("Messages/Messages"));
            Parent root = loader.load();
            // getController is non-null only when the nested FXML names its own controller class,
            // and the SetOptions call below depends on that.
            vision_supra_options_document_controller = loader.getController();
            // The constructor is the only place shown that assigns fileable_part, and it always
            // stores a MorleyPlus options part there, so this cast holds.
            vision_supra_options_document_controller.SetOptions((JOptionsConfigurationPart)fileable_part, master_mode, on_line);
            SetContent(root);
        }
        catch (IOException ex)
        {
            // On an IOException the failure is only logged and SetContent is never called, so the
            // tab gets no form.
            Logger.getLogger(MorleyPlusOptionsTabFXMLDocumentController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public MorleyPlusOptionsTabFXMLDocumentController(JOptionsConfigurationPart options,
                                                      JProgressBar progress_bar,
                                                      Stage stage,
                                                      boolean master_mode, 
                                                      boolean on_line)
    {
        super(progress_bar, stage);
        fileable_part = options;
        this.master_mode = master_mode;
        this.on_line = on_line;
    }
}
