/*
 * Base for a device panel part whose options and configuration can be read from and written to the
 * device, saved to or loaded from files, and whose clock can be set. Read stores the request
 * parameters in the response property and then starts the given service. Set sends the current
 * local date and time through a new DD service. Load and Save pick a file with a chooser and hand
 * it to the subclass's file methods, while Default loads the subclass's fixed path.
 */
package Device.Panel;

import Device.JCommandService;
import Device.JOnLineDevice;
import Device.Panel.Commands.JPanelDDService;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import java.io.File;
import java.util.Calendar;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.swing.filechooser.FileSystemView;

public abstract class JFileablePart
{
    /**
     * Holds the service started by the latest call to Set; each call replaces it.
     */
    protected JCommandService command_service_1;
    
    protected final JLoggable loggable;
    protected final JOnLineDevice device;
    
    public JFileablePart(JOnLineDevice device, JLoggable loggable)
    {
        this.loggable = loggable;
        this.device = device;
    }
    
    public void Read(String parameters, 
                     StringProperty response,
                     JCommandService command_service)
    {
        // The parameters are stored before start, so they are already in place when the service
        // runs.
        response.setValue(parameters);
        command_service.start(); 
    }
    
    public abstract void ReadOptions(JProgressBarAction progress_bar_action);
    public abstract void ReadConfiguration(JProgressBarAction progress_bar_action);
        
    public abstract void WriteOptions(JProgressBarAction progress_bar_action, Window window);
    public abstract void WriteConfiguration(JProgressBarAction progress_bar_action, Window window);  
    
    public void Set(JProgressBarAction progress_bar_action, Window window)
    {
        // The local clock of the machine running the program is the time that is sent.
        Calendar c = Calendar.getInstance();
        
        StringBuilder parameters = new StringBuilder();         
        // The year takes 4 hex digits. The month takes 1 digit, 1 to C, and needs + 1 because
        // Calendar months start at 0. Day, hour, minute and second take 2 digits each, making 13
        // characters; for example, hour 23 becomes 17 and minute 5 becomes 05.
        parameters.append(String.format("%04X",c.get( Calendar.YEAR))).
                   append(String.format("%01X",(c.get( Calendar.MONTH ) + 1))).
                   append(String.format("%02X",c.get( Calendar.DAY_OF_MONTH ))).
                   append(String.format("%02X",c.get( Calendar.HOUR_OF_DAY ))).
                   append(String.format("%02X",c.get( Calendar.MINUTE ))).
                   append(String.format("%02X",c.get( Calendar.SECOND )));     
        
        // The reply goes to a new property that nothing else here keeps.
        command_service_1 = new JPanelDDService(device.getProtocol(),
                                                new SimpleStringProperty(), 
                                                loggable,
                                                parameters.toString(),
                                                progress_bar_action);        
        command_service_1.start();
    }
    
    public void Load(Stage stage)
    {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("LOAD"));
        fileChooser.getExtensionFilters().add(CreateExtensionFilter());
        // The chooser opens in the platform's default user folder.
        fileChooser.setInitialDirectory(FileSystemView.getFileSystemView().getDefaultDirectory());
        
        File file = fileChooser.showOpenDialog(stage);
        // A cancelled dialog returns null, and then nothing is loaded.
        if(file != null) 
        {
            Load(file);
        }
    }
    
    public void Default(Stage stage)
    {
        // No chooser is shown; the stage argument is not used.
        File file = new File(GetDefaultFilePath());
        Load(file);
    }
    
    public void Save(Stage stage)
    {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("SAVE"));
        fileChooser.getExtensionFilters().add(CreateExtensionFilter());
        fileChooser.setInitialDirectory(FileSystemView.getFileSystemView().getDefaultDirectory());
        
        File file = fileChooser.showSaveDialog(stage);
        // A cancelled dialog returns null, and then nothing is written.
        if(file != null) 
        {
            Save(file);
        }        
    }    
    
    protected abstract FileChooser.ExtensionFilter CreateExtensionFilter();
    
    protected abstract String GetDefaultFilePath();
    
    protected abstract void Load(File file);
    
    protected abstract void Save(File file);
    
    public void RestartDateTime()
    {
        // Delegates to the device.
        device.RestartDateTime();
    }
}
