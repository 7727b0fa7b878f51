/*
 * Opens the offline MorleyPlus editor as the Configuration button does, then checks its two tabs,
 * a save and load round trip of a zone name, and how a zone field reacts to a selection. The
 * constructor runs anew for each test. It starts the editor with Later, answers the two
 * load-failure dialogs its tabs raise when no default file exists, and reaches the private options
 * part by reflection.
 */
package Device.Panel.MorleyPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Main.JFxThread;
import Main.ProgressBar.JProgressBar;

import java.io.File;
import java.lang.reflect.Field;

import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * Job 12: the Configuration button's offline editor, with its Save and Load behind their file
 * dialogs.
 */
public class JOffLineConfigurationMorleyPlusTest
{
    private final TabPane tab_pane;
    private final JOptionsConfigurationPart part;
    private final ScrollPane configuration;

    /**
     * Starts the offline editor as the Configuration button does.
     */
    public JOffLineConfigurationMorleyPlusTest() throws Exception
    {
        // A Stage must be created on the JavaFX application thread, so every control here is built
        // through JFxThread.Call.
        tab_pane = JFxThread.Call(TabPane::new);
        Stage stage = JFxThread.Call(Stage::new);
        JOffLineConfigurationMorleyPlus device = JFxThread.Call(() -> new JOffLineConfigurationMorleyPlus(stage));
        // Start is queued with Later because it raises dialogs that this thread must answer next.
        JFxThread.Later(() -> device.Start(tab_pane, stage, new JProgressBar(new ProgressIndicator(), new Label()), false));

        // each tab first looks for the default file, which is absent here
        assertEquals("The configuration could not be loaded.|", JFxThread.AnswerDialog());
        assertEquals("The configuration could not be loaded.|", JFxThread.AnswerDialog());

        // Reflection reads the private field so the tests can change zone strings through the
        // model and call Save and Load directly.
        Field field = JOffLineConfigurationMorleyPlus.class.getDeclaredField("options_configuration_part");
        field.setAccessible(true);
        part = (JOptionsConfigurationPart) field.get(device);
        // Tab 1 is Configuration, and its scroll pane holds the editor the tests search.
        configuration = JFxThread.Call(() -> (ScrollPane) tab_pane.getTabs().get(1).getContent().lookup("#scroll_pane"));
    }

    @Test
    void TheOfflineTabsOpenAndASavedConfigurationLoadsBack() throws Exception
    {
        JFxThread.Run(() ->
        {
            assertEquals("Options", tab_pane.getTabs().get(0).getText());
            assertEquals("Configuration", tab_pane.getTabs().get(1).getText());
        });
        TableView<?> outputs = (TableView<?>) configuration.getContent().lookup("#outputs_table_view");
        // With no panel behind it, the offline editor is expected to list two outputs.
        assertEquals(2, outputs.getItems().size());

        File file = File.createTempFile("offline", ".vsc");
        file.deleteOnExit();
        // Saving writes an .xml next to the .vsc, so both files are removed on exit.
        new File(file.getPath().replace(".vsc", ".xml")).deleteOnExit();

        // Hall is set through the model; after Save the zone is cleared, so only Load can bring
        // Hall back.
        JFxThread.Run(() -> part.getZoneString(0).set("Hall"));
        // Save and Load each end in a dialog, so they run with Later and the dialog is answered on
        // this thread.
        JFxThread.Later(() -> part.Save(file));
        assertEquals("The configuration was saved.|", JFxThread.AnswerDialog());

        JFxThread.Run(() -> part.getZoneString(0).set(""));
        JFxThread.Later(() -> part.Load(file));
        assertEquals("The configuration was loaded.|", JFxThread.AnswerDialog());
        assertEquals("Hall", JFxThread.Call(() -> part.getZoneString(0).get()));
    }

    /**
     * Selecting text in a zone field leaves the zone whole, and text typed over a selection
     * replaces exactly that selection.
     */
    @Test
    void ASelectionInAZoneFieldKeepsItsText() throws Exception
    {
        GridPane zones = (GridPane) configuration.getContent().lookup("#zones_grid_pane");
        TextField zone = (TextField) ((TitledPane) zones.getChildren().get(0)).getContent();
        JFxThread.Run(() ->
        {
            zone.setText("Office");
            // selectRange(2, 5) selects fic, and the selection alone must not change the bound
            // zone string. replaceSelection then swaps those three characters: Of plus Garage plus
            // e gives OfGaragee.
            zone.selectRange(2, 5);
            assertEquals("Office", zone.getText());
            assertEquals("Office", part.getZoneString(0).get());
            zone.replaceSelection("Garage");
            assertEquals("OfGaragee", part.getZoneString(0).get());
        });
    }
}
