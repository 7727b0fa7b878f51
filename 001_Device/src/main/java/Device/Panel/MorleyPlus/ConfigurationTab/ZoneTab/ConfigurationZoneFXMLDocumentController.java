/*
 * Connects one zone row of a JavaFX configuration form to the shared configuration model.
 * SetConfiguration makes the description field editable and binds its text both ways to the zone
 * string property at the given index, so edits reach the model and model changes reach the field.
 * setDecsription writes into the field, and through that binding the text also reaches the model.
 */
package Device.Panel.MorleyPlus.ConfigurationTab.ZoneTab;

import Device.Panel.MorleyPlus.JOptionsConfigurationPart;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.binding.Bindings;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.util.StringConverter;

public class ConfigurationZoneFXMLDocumentController implements Initializable 
{
    @Override
    public void initialize(URL url, ResourceBundle rb) 
    {
    }
    
    /**
     * Injected by the FXML loader, which matches each fx:id to a field name; these fields stay
     * null until the FXML has been loaded.
     */
    @FXML private ChoiceBox<String> zone_type_choicebox;
    @FXML private CheckBox alarm_for_sc_checkbox;                  
    @FXML private TextField zone_description;
    
    /**
     * Binds the description field to the zone string at index; getZoneString(index) is called
     * twice and must return the same property each time.
     */
    public void SetConfiguration(JOptionsConfigurationPart configuration_part,int index)
    {
        zone_description.setEditable(true);
        
        zone_description.textProperty().bindBidirectional(configuration_part.getZoneString(index));
        
        // Limits the zone description to 20 characters
        Bindings.bindBidirectional
        ( 
            zone_description.textProperty(),
                    
            configuration_part.getZoneString(index),
            
            new StringConverter<String>()
            {
                @Override
                public String fromString(String string)
                {
                    // Field text longer than 20 characters is cut before the model gets it: typing
                    // 25 characters stores only the first 20.
                    if (string.length() > 20)
                    {
                        return (string.substring(0,20));
                    }
                    else
                    {
                        return (string);
                    }
                }

                @Override
                public String toString(String object)
                {
                    // Model values pass to the field unchanged, so a model string longer than 20
                    // characters is shown in full.
                    return (object);
                }
            }
        ); 
    }
    
    public void setDecsription(String data)
    {
        zone_description.setText(data);
    }
}
