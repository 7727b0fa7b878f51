/*
 * Controller for the status tab layout, attached by MorleyPlusStatusTab through setController.
 * FXMLLoader injects the grid and table fields, then initialize sets up the single log column.
 * Entries collect in datalogs until AddColumnToTable puts them into the table.
 */
package Device.Panel.MorleyPlus;

import Device.JTabFXMLDocumentController;

import Main.ProgressBar.JProgressBar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public class MorleyPlusStatusTabFXMLDocumentController extends JTabFXMLDocumentController
{
    private MorleyPlusStatusTab vision_supra_status_tab;
    
    @FXML
    private GridPane zones_grid_pane;
    
    @FXML
    private TableView<String> logs_table_view;
    @FXML
    private TableColumn<String, String> logs_table_column;

    
    ObservableList<String> datalogs = FXCollections.observableArrayList();

    public MorleyPlusStatusTabFXMLDocumentController(JProgressBar progress_bar, Stage stage)
    {
        super(progress_bar, stage);
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        logs_table_column.setText("Logs");
        logs_table_column.setSortable(false);
        logs_table_column.setEditable(false);
    }
          
    public void AddLog(int index, String data)
    {
        // Each row item is the log text itself, so the column shows the string as it is; the
        // factory is set again on every call.
        logs_table_column.setCellValueFactory(cellData -> new SimpleStringProperty(cellData.getValue()));
        datalogs.add(data);
    }
    
    public void AddColumnToTable()
    {
        logs_table_column.setText("Log Messages");
        // datalogs is observable, so entries added after this call also appear in the table.
        logs_table_view.setItems(datalogs);
    }
}
