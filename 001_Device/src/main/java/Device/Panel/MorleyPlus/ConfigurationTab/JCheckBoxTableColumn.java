package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartOutput;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.CheckBoxTableCell;
import javafx.scene.control.cell.PropertyValueFactory;

// Check Box Table Column For Outputs
public class JCheckBoxTableColumn extends TableColumn<JConfigurationPartOutput, Boolean>
{
  // Do Constructor
  public JCheckBoxTableColumn (String text, String property)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <> (property));

    // Do Set Cell Factory
    this.setCellFactory ((final TableColumn<JConfigurationPartOutput, Boolean> column) ->
    {
      // Do Return New Table Cell
      return (new CheckBoxTableCell <JConfigurationPartOutput, Boolean> ());
    });
  }
}
