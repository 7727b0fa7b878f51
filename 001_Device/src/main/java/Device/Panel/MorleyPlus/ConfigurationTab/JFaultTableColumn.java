package Device.Panel.MorleyPlus.ConfigurationTab;

import Device.Panel.MorleyPlus.JConfigurationPartOutput;

import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.ChoiceBoxTableCell;
import javafx.scene.control.cell.PropertyValueFactory;

// Fault Choice Box Table Column For Outputs
public class JFaultTableColumn extends TableColumn<JConfigurationPartOutput, JConfigurationPartOutput.JFaultValue>
{
  // Do Constructor
  public JFaultTableColumn (String text)
  {
    // Do Call Super With Text
    super (text);

    // Do Set Sortable Into False
    this.setSortable (false);

    // Do Set Cell Value Factory
    this.setCellValueFactory (new PropertyValueFactory <> ("fault"));

    // Do Set Cell Factory
    this.setCellFactory ((final TableColumn<JConfigurationPartOutput, JConfigurationPartOutput.JFaultValue> column) ->
    {
      // Do Declare Output Fault
      final JConfigurationPartOutput.JFaultValue[] fault_values = new JConfigurationPartOutput.JFaultValue[] {
        JConfigurationPartOutput.JFaultValue.MATRIX_DISABLED_ACTIVATION,
        JConfigurationPartOutput.JFaultValue.MATRIX_FAULT_ACTIVATION,
        JConfigurationPartOutput.JFaultValue.MATRIX_FAULT_OR_DISABLED_ACTIVATION,
        JConfigurationPartOutput.JFaultValue.MATRIX_NO_FAULT_DISABLE_ACTIVATION };

      // Do Initiate Choice Box List
      final ChoiceBoxTableCell <JConfigurationPartOutput, JConfigurationPartOutput.JFaultValue> choice_box_table_cell = new ChoiceBoxTableCell <> ();

      // Do Add All Elements
      choice_box_table_cell.getItems ().addAll (fault_values);

      // Do Return New Choice Box Table Cell
      return (choice_box_table_cell);
    });
  }
}
