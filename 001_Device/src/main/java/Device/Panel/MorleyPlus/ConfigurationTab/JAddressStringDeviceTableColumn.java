package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartDeviceDescriptor;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;

// Address String Table Column For Device Descriptors
public class JAddressStringDeviceTableColumn extends TableColumn<JConfigurationPartDeviceDescriptor, String>
{
  // Do Constructor
  public JAddressStringDeviceTableColumn (String text)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <>("address"));

    // Do Set Cell Factory
    this.setCellFactory ((final TableColumn<JConfigurationPartDeviceDescriptor, String> column) ->
    {
      // Do Return New Text Field Table Cell For Return
      return (new TextFieldTableCell <JConfigurationPartDeviceDescriptor, String> ());
    });
  }
}
