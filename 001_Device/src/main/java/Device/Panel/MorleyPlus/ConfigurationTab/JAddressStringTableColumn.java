package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartOutput;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;

// Address String Table Column For Outputs
public class JAddressStringTableColumn extends TableColumn<JConfigurationPartOutput, String>
{
  // Do Constructor
  public JAddressStringTableColumn (String text)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <>("address"));

    // Do Set Cell Factory
    this.setCellFactory ((final TableColumn<JConfigurationPartOutput, String> column) ->
    {
      // Do Return New Text Field Table Cell For Return
      return (new TextFieldTableCell <JConfigurationPartOutput, String> ());
    });
  }
}
