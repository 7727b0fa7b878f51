package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.ConfigurationTab.ZoneTab.ConfigurationZoneFXMLDocumentController;
import Device.Panel.MorleyPlus.JConfigurationPartDeviceDescriptor;
import Device.Panel.MorleyPlus.JConfigurationPartOutput;
import Device.Panel.MorleyPlus.JOptionsConfigurationPart;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.GridPane;

// Morley Plus Configuration FXML Document Controller
public class MorleyPlusConfigurationFXMLDocumentController implements Initializable
{
  // Declare Fields With FXML Reference
  @FXML
  private ChoiceBox <String> battery_resistance_choicebox;
  /**
   * The fields below are injected by name from the FXML document and are null if an id there does
   * not match.
   */
  @FXML
  private ChoiceBox <String> digital_input_choicebox;
  @FXML
  private ChoiceBox <String> primary_delay_choicebox;
  @FXML
  private ChoiceBox <String> secondary_delay_choicebox;
  @FXML
  private ChoiceBox <String> digital_input_level_choicebox;
  @FXML
  private CheckBox sounder_reactivation_checkbox;
  @FXML
  private CheckBox disabled_off_checkbox;
  @FXML
  private CheckBox two_alarm_zones_delay_off_checkbox;
  @FXML
  private CheckBox diode_and_capacitor_supervision_checkbox;
  @FXML
  private ChoiceBox <String> earth_fault_level_choicebox;
  @FXML
  private GridPane zones_grid_pane;
  @FXML
  private TableView<JConfigurationPartOutput> outputs_table_view;
  @FXML
  private TableColumn<JConfigurationPartOutput, String> output_table_column;
  @FXML
  private TableView<JConfigurationPartDeviceDescriptor> device_description_view;
  @FXML
  private TableColumn<JConfigurationPartDeviceDescriptor, String> device_description_table_column;

  // Declare Private Constants Fields
  private static final int NUM_ZONES_ROWS = 4;
  /**
   * Rows times columns gives the sixteen zone panes that both loops here assume.
   */
  private static final int NUM_ZONES_COLUMNS = 4;

  // Declare Zone Configuration Controllers
  private ConfigurationZoneFXMLDocumentController[] zone_configuration_controllers;

  // Set Configuration
  public void SetConfiguration (JOptionsConfigurationPart configuration_part, boolean plus)
  {
    // Do Initial Configuration Loop
    for (int index = 0; index < 16; index++)
      zone_configuration_controllers[index].SetConfiguration (configuration_part, index);

	  // Sounder 2 is listed only when plus is true, so the outputs table has one sounder row fewer
	  // otherwise.
	  final ObservableList<JConfigurationPartOutput> outputs_data;

    // Do Initiate Outputs Data
    if (plus)
      outputs_data = FXCollections.observableArrayList (configuration_part.getSounder_1(), configuration_part.getSounder_2());
    else
      outputs_data = FXCollections.observableArrayList (configuration_part.getSounder_1());

    // Do Add Remaining Relays
    for (int index = 2; index < (configuration_part.getTotalOutputLoop1Val() + configuration_part.getTotalOutputLoop2Val()); index++)
      outputs_data.add (configuration_part.getRelay (index));

    // Stays null when the part has no device descriptors, and the device view then keeps whatever
    // items it had.
    ObservableList<JConfigurationPartDeviceDescriptor> device_descriptor_data = null;

    // Declare Device Descriptor List To Try To Get
    if (configuration_part.getDeviceDescriptorLength() > 0)
    {
      // Do Initiate New Observable List
      device_descriptor_data = FXCollections.observableArrayList(configuration_part.getDeviceDescriptor (0));

      // Do Add Remaining Values When Exists
      if (configuration_part.getDeviceDescriptorLength() > 1)
        for (int index = 1; index < configuration_part.getDeviceDescriptorLength(); index++)
          device_descriptor_data.add (configuration_part.getDeviceDescriptor (index));
    }

    // Do Set Cell Value Factories
    output_table_column.setCellValueFactory (new PropertyValueFactory <> ("name"));

    // Do Set Hidden
    output_table_column.setVisible (false);

    // Do Set Cell Value Factories
    device_description_table_column.setCellValueFactory (new PropertyValueFactory <> ("name"));

    // Do Set Hidden
    device_description_table_column.setVisible (false);

    // Do Initiate Evacuation Table Column
    final JCheckBoxTableColumn evacuation_table_column = new JCheckBoxTableColumn(ResourceBundle.getBundle ("Messages/Messages").getString ("EVACUATION"), "evacuation");

    // Do Initiate Address Table Column
    final JAddressStringTableColumn     address_table_column = new JAddressStringTableColumn     (ResourceBundle.getBundle ("Messages/Messages").getString ("ADDRESS"));
    // Address columns are created once per table because a column instance can belong to only one
    // table view.
    final JAddressStringDeviceTableColumn            address_table_column_device = new JAddressStringDeviceTableColumn            (ResourceBundle.getBundle ("Messages/Messages").getString ("ADDRESS"));
    final JZoneStringDeviceTableColumn               zone_table_column_device = new JZoneStringDeviceTableColumn               (ResourceBundle.getBundle ("Messages/Messages").getString ("ZONE"));
    final JDeviceDescriptionStringTableColumn device_description_string_table_column = new JDeviceDescriptionStringTableColumn (ResourceBundle.getBundle ("Messages/Messages").getString ("DEVICE"));

    // Do Set Editable States Of Device Columns
    address_table_column_device.setEditable (false);
    // The table view itself must also be editable for these edit commits to fire.
    device_description_string_table_column.setEditable (true);
    zone_table_column_device.setEditable (true);

    // Do Initiate Fault Table Column
    final JFaultTableColumn fault_table_column = new JFaultTableColumn (ResourceBundle.getBundle ("Messages/Messages").getString ("FAULT"));

    // Do Initiate Zone Table Columns
    final JZoneTableColumn[] zones_table_columns = new JZoneTableColumn [16];

    // Do Initiate Zone Table Columns
    for (int index = 0; index < 16; index++)
      zones_table_columns[index] = new JZoneTableColumn (ResourceBundle.getBundle ("Messages/Messages").getString ("ZONE " + String.valueOf (index + 1)), (index + 1));

    // Do Add All Columns
    outputs_table_view.getColumns ().addAll (address_table_column, fault_table_column, evacuation_table_column);

    // Do Add All Zones Columns
    outputs_table_view.getColumns ().addAll (zones_table_columns);

    // Do Set Items Into  Table View
    outputs_table_view.setItems (outputs_data);

    // Do Add Columns To Device Description View
    device_description_view.getColumns().addAll (address_table_column_device, zone_table_column_device, device_description_string_table_column);

    // Do Set Items Into Device Description View
    if (null != device_descriptor_data) device_description_view.setItems (device_descriptor_data);
  }

  // Initialize
  @Override
  public void initialize (URL url, ResourceBundle rb)
  {
    // Do Initiate Configuration Zone Fxml Document Controllers
    zone_configuration_controllers = new ConfigurationZoneFXMLDocumentController [16];

    // Do Add Configuration Zone Controllers Descriptions
    for (int row_index = 0, index = 0; row_index < NUM_ZONES_ROWS; row_index++)
      for (int column_index = 0; column_index < NUM_ZONES_COLUMNS; column_index++, index++)
      {
        // Index runs row by row, so zone 5 (index 4) sits in row 1, column 0.
        try
        {
          // Do Load Morley Configuration Fxml Document Loader Controller
          final FXMLLoader loader  = new FXMLLoader (ConfigurationZoneFXMLDocumentController.class.getResource ("ConfigurationZoneFXMLDocument.fxml"), ResourceBundle.getBundle ("Messages/Messages"));

          // Do Load Parent And Get Controller
          final Parent load = loader.load();

          // Do Set Configuration Fxml Document Controller
          zone_configuration_controllers[index] = loader.getController();

          // Do Set Text Into Titled Pane
          ((TitledPane)load).setText (ResourceBundle.getBundle ("Messages/Messages").getString ("ZONE") + " " + String.valueOf (index + 1));

          // Do Add Loader
          zones_grid_pane.add (load, column_index, row_index);
        }
        catch (IOException ex)
        {
          // A pane that fails to load leaves its controller slot null, and SetConfiguration would
          // then throw on that zone.
          Logger.getLogger (JMorleyPlusConfigurationTab.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
  }
}
