/*
 * Controls the inner MorleyPlus options form. FXML loading calls initialize first, which fills the
 * relay choice box. The caller then calls SetOptions, which sets label visibility from the mode
 * flags. SetOptions ties the labels and checkboxes to the options part's properties through
 * bidirectional bindings, so a change on either side shows on the other. It also hands the zones
 * label and the relay choice box to the part's own objects.
 */
package Device.Panel.MorleyPlus.OptionsTab;

import Device.Panel.JOptionsConfigurationPart;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;

public class MorleyPlusOptionsFXMLDocumentController implements Initializable
{
    @FXML
    private Label manufacturer_title_label;
    @FXML
    private Label manufacturer_label;
    @FXML
    private Label model_label;
    @FXML
    private Label zones_label;
    @FXML
    private Label zones_title_label;

        /**
         * These four checkboxes are each bound both ways to one fault flag of the options part in
         * SetOptions.
         */
        @FXML
    private CheckBox battery_fault_checkbox;
    @FXML
    private CheckBox enclavadas_fault_checkbox;
    @FXML
    private CheckBox communications_fault_checkbox;
    @FXML
    private CheckBox main_supply_fault_checkbox;

    @FXML
    private ChoiceBox<String> reles_choicebox;

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        // Entry 0 is the localized NONE text and entries 1 to 3 are literal relay numbers, so the
        // index of an entry equals its relay number.
        reles_choicebox.setItems(FXCollections.observableArrayList(ResourceBundle.getBundle("Messages/Messages").getString("NONE"),
                                                                   "1",
                                                                   "2",
                                                                   "3"));
        // Selecting index 0 makes NONE the default until SetChoiceBox takes the box over.
        reles_choicebox.getSelectionModel().select(0);
    }
    
    /**
     * The parameter is typed as the generic Device.Panel options part, but the zones lookup casts
     * it to the MorleyPlus subtype, so any other subtype raises ClassCastException.
     */
    public void SetOptions(JOptionsConfigurationPart options_part,
                           boolean master_mode,
                           boolean on_line)
    {
        // The zone labels show only on line, and the manufacturer labels show only in master mode.
        zones_label.visibleProperty().set(on_line);
        zones_title_label.visibleProperty().set(on_line);

        manufacturer_title_label.setVisible(master_mode);
        manufacturer_label.setVisible(master_mode);

        // Because the binding runs both ways, text the part sets appears in the label, and the
        // label text feeds back into the part.
        manufacturer_label.textProperty().bindBidirectional(options_part.getManufacturer());
        model_label.textProperty().bindBidirectional(options_part.getModel());

        battery_fault_checkbox.selectedProperty().bindBidirectional(options_part.getBatteryFault());
        main_supply_fault_checkbox.selectedProperty().bindBidirectional(options_part.getMainSupplyFault());
        communications_fault_checkbox.selectedProperty().bindBidirectional(options_part.getCommunicationsFault());
        enclavadas_fault_checkbox.selectedProperty().bindBidirectional(options_part.getEnclavadasFault());

        ((Device.Panel.MorleyPlus.JOptionsConfigurationPart)options_part).getZones().SetLabel(zones_label);
        // The choice box is handed to the part's relay object, which decides what it does with the
        // selection.
        options_part.getReles().SetChoiceBox(reles_choicebox);
    }
}
