package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartDeviceDescriptor;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.converter.DefaultStringConverter;

// Zone String Table Column For Device Descriptors
public class JZoneStringDeviceTableColumn extends TableColumn<JConfigurationPartDeviceDescriptor, String>
{
  // Do Constructor
  public JZoneStringDeviceTableColumn (String text)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <> ("zones"));

    // Do Set Cell Factory
    this.setCellFactory (TextFieldTableCell.forTableColumn (new DefaultStringConverter()));

    // Do Set On Edit Commit
    this.setOnEditCommit ((final TableColumn.CellEditEvent<JConfigurationPartDeviceDescriptor, String> event) ->
    {
      // Do Get Configuration Part Name
      final JConfigurationPartDeviceDescriptor jConfigPartName = (JConfigurationPartDeviceDescriptor)event.getRowValue();

      // Do Set Zone
      jConfigPartName.set_zone (event.getNewValue ());
    });
  }
}
