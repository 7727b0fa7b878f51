/*
 * Controls the update tab. The start button opens a chooser for .bin files and keeps the chosen
 * file. It then starts a progress-bar action whose Action passes the stage, the action itself, the
 * progress indicator and the file to the update part. The button is enabled only when the tab is
 * started and no progress bar is active.
 */
package Device.UpdateTab;

import Device.JTabFXMLDocumentController;
import Device.JUpdatePart;

import Main.ProgressBar.JProgressBar;
import Main.ProgressBar.JProgressBarAction;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressIndicator;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.swing.filechooser.FileSystemView;

public class UpdateTabFXMLDocumentController extends JTabFXMLDocumentController
{
    /**
     * Written by the chooser before the action starts and read later inside Action, so it must be
     * set before Start() is called.
     */
    File file;
    private static final String FILE_EXTENSION = "*.bin";
    private JProgressBarAction update_progress_bar_action;
    
    @FXML
    private Button start_button;

    @FXML
    private ProgressIndicator update_progress_indicator;

    private final JUpdatePart update_part;
    
    public UpdateTabFXMLDocumentController(JProgressBar progress_bar, Stage stage, JUpdatePart update_part)
    {
        super(progress_bar, stage);
        this.update_part = update_part;
    }

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        update_progress_bar_action = new JProgressBarAction(progress_bar,
                                                            ResourceBundle.getBundle("Messages/Messages").getString("UPDATING..."))
                                     {
                                         @Override
                                         protected void Action()
                                         {
                                             // Here this is the anonymous progress-bar action, not
                                             // the controller.
                                             update_part.Start(stage, this, update_progress_indicator, file);
                                         }
                                     };
        
        
        // For example, a started tab with an idle progress bar gives false or false, so the button
        // is enabled; a busy progress bar disables it.
        start_button.disableProperty().bind(progress_bar.ActiveProperty().or(startedProperty().not()));
    }
    
    public void SetDevice(UpdateTab update_tab, JUpdatePart update_part)
    {
    }
    
    @FXML
    void start_button_action(ActionEvent event)
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("LOAD"));
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(ResourceBundle.getBundle("Messages/Messages").getString("BINARY"), FILE_EXTENSION));
        // The dialog opens in the default directory reported by Swing's FileSystemView.
        fileChooser.setInitialDirectory(FileSystemView.getFileSystemView().getDefaultDirectory());
        file = fileChooser.showOpenDialog(stage);
        // showOpenDialog returns null when the dialog is cancelled, and then no update is started.
        if (file != null)
            update_progress_bar_action.Start();
    }
}
