package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartOutput;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.ChoiceBoxTableCell;
import javafx.scene.control.cell.PropertyValueFactory;

// Zone Choice Box Table Column For Outputs
public class JZoneTableColumn extends TableColumn<JConfigurationPartOutput, JConfigurationPartOutput.JZoneValue>
{
  // Do Constructor
  public JZoneTableColumn (String text, int index)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <> ("zone_" + index));

    // Do Set Cell Factory
    this.setCellFactory ((final TableColumn<JConfigurationPartOutput, JConfigurationPartOutput.JZoneValue> column) ->
    {
      // Do Declare Output Zone Values
      final JConfigurationPartOutput.JZoneValue[] zone_values = new JConfigurationPartOutput.JZoneValue[] {
        JConfigurationPartOutput.JZoneValue.MATRIX_NO_ACTIVATION,
        JConfigurationPartOutput.JZoneValue.MATRIX_ZONES_COINCIDENCE_ACTIVATION,
        JConfigurationPartOutput.JZoneValue.MATRIX_FULL_ACTIVATION,
        JConfigurationPartOutput.JZoneValue.MATRIX_POINTS_COINCIDENCE_ACTIVATION,
        JConfigurationPartOutput.JZoneValue.MATRIX_DELAY_ACTIVATION };

      // Do Initiate Choice Box List
      final ChoiceBoxTableCell <JConfigurationPartOutput, JConfigurationPartOutput.JZoneValue> choice_box_table_cell = new ChoiceBoxTableCell <> ();

      // Do Add All Elements
      choice_box_table_cell.getItems ().addAll (zone_values);

      // Do Return New Choice Box Table Cell
      return (choice_box_table_cell);
    });
  }
}
