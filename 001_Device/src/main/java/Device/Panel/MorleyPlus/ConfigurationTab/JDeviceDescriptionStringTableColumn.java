package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartDeviceDescriptor;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.converter.DefaultStringConverter;

// Editable Device Description String Table Column
public class JDeviceDescriptionStringTableColumn extends TableColumn<JConfigurationPartDeviceDescriptor, String>
{
  // Do Constructor
  public JDeviceDescriptionStringTableColumn (String text)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Editable
    this.setEditable (true);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <>("device_description"));

    // Do Set Cell Factory
    this.setCellFactory (TextFieldTableCell.forTableColumn (new DefaultStringConverter()));

    // Do Set On Edit Commit
    this.setOnEditCommit ((final TableColumn.CellEditEvent<JConfigurationPartDeviceDescriptor, String> event) ->
    {
      // Do Get Configuration Part Name
      final JConfigurationPartDeviceDescriptor jConfigPartName = (JConfigurationPartDeviceDescriptor)event.getRowValue();

      // Do Set Device Description
      jConfigPartName.set_device_description (event.getNewValue ());
    });
  }
}
