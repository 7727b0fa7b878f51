/*
 * Runs the online jobs end to end against one panel process on the first SERIAL_PORTS link, shared
 * by every test along with one main window. Connect opens the connection and Disconnect tears it
 * down. Buttons are fired with Later and their dialogs are answered in the expected order, so each
 * test leaves the window connected and idle for the next. The log the Download button fills is
 * replaced by a JMorleyPlusLog whose SaveAs writes to a temporary file, so the tests can read both
 * the .log and the .csv that saving produces. A test that reconnects elsewhere must restore the
 * first connection before it ends.
 */
package Device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Device.Panel.MorleyPlus.JConfigurationPartDeviceDescriptor;
import Device.Panel.MorleyPlus.JConfigurationPartOutput;
import Device.Panel.MorleyPlus.Log.JMorleyPlusLog;

import Main.JFxThread;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs 6, 7, 8 and 10 on a connected panel stand-in, through the main window's buttons: read,
 * write, set the clock and download the event log.
 */
public class JOnLineMorleyPlusJobsTest
{
    private static JPanelStandInProcess panel;
    private static Stage stage;
    /**
     * Holds the content of the Configuration tab from the latest connection; Connect replaces it,
     * and the lookups below search under it.
     */
    private static Parent tab;
    /**
     * The overridden SaveAs writes to this path; a test may point it elsewhere for a while to make
     * saving fail.
     */
    private static File saved_log;

    @BeforeAll
    static void Connect() throws Exception
    {
        // The process starts with 3 devices and 4 outputs, and ReadShowsWhatThePanelHolds expects
        // exactly that many addresses.
        panel = new JPanelStandInProcess(0, "PL1-PANEL", JPanelStandInProcess.PASSWORD, 3, 4);
        saved_log = File.createTempFile("events", ".log");
        saved_log.deleteOnExit();
        // Saving also writes a .csv next to the .log, so that file is registered for deletion as
        // well.
        new File(saved_log.getPath().replace(".log", ".csv")).deleteOnExit();
        stage = JFxThread.ShowMainWindow();
        JFxThread.Run(() ->
        {
            // the log the Download button fills, saved to a file behind the save dialog
            JOnLineDevice.log = new JMorleyPlusLog(stage)
            {
                @Override
                protected void SaveAs()
                {
                    try
                    {
                        // Reflection sets JLog's private file field and calls its private Save, so
                        // saving happens without a file dialog. Wrapping the exception turns a
                        // missing field or method into a test failure.
                        Field file = JLog.class.getDeclaredField("file");
                        file.setAccessible(true);
                        file.set(this, saved_log);
                        Method save = JLog.class.getDeclaredMethod("Save");
                        save.setAccessible(true);
                        save.invoke(this);
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            };
        });
        Connect(JPanelStandInProcess.PASSWORD);
    }

    /** Connects with the password given and takes the Configuration tab that the connection opens. */
    private static void Connect(String password) throws Exception
    {
        // Keeps the previous tab so that the loop below waits for a different one rather than
        // accepting the one still on screen.
        Parent old_tab = tab;
        JFxThread.Run(() -> ((PasswordField) stage.getScene().getRoot().lookup("#password_field")).setText(password));
        JFxThread.Later(((ToggleButton) stage.getScene().getRoot().lookup("#connect_button"))::fire);
        // Whenever a tab from an earlier connection exists, the connect fire is expected to ask
        // first whether changes may be lost, and that question must be answered before the new tab
        // can appear.
        if (old_tab != null)
        {
            assertEquals("Changes will be lost. Do you want to continue?|", JFxThread.AnswerDialog());
        }
        TabPane tabs = (TabPane) stage.getScene().getRoot().lookup("#tab_pane");
        // Clearing tab makes the loop run at least once. It then polls up to 200 × 50 ms until tab
        // 0 holds content other than old_tab, and tab stays null if none appears.
        tab = null;
        for (int tries = 0; tab == null && tries < 200; tries++)
        {
            Thread.sleep(50);
            tab = JFxThread.Call(() -> tabs.getTabs().isEmpty() || tabs.getTabs().get(0).getContent() == old_tab ? null : (Parent) tabs.getTabs().get(0).getContent());
        }
    }

    @AfterAll
    static void Disconnect() throws Exception
    {
        // Disconnects before closing the stage, then closes the panel process so its link is gone
        // before other test classes run.
        JFxThread.Run(() ->
        {
            ((ToggleButton) stage.getScene().getRoot().lookup("#connect_button")).fire();
            stage.close();
        });
        panel.close();
    }

    private static Parent Configuration() throws Exception
    {
        // The configuration editor sits inside the tab's scroll pane, and every lookup below
        // starts from its content.
        return (Parent) JFxThread.Call(() -> ((ScrollPane) tab.lookup("#scroll_pane")).getContent());
    }

    private static TextField Zone(int zone) throws Exception
    {
        // Zones are TitledPanes in grid order, so index 0 is zone 1 and index 15 is zone 16; each
        // pane's content is that zone's TextField.
        return (TextField) ((TitledPane) ((GridPane) Configuration().lookup("#zones_grid_pane")).getChildren().get(zone)).getContent();
    }

    private static void Read() throws Exception
    {
        // Read first asks whether edits may be discarded and then reports completion, so both
        // dialogs are answered in that order.
        JFxThread.Later(((Button) tab.lookup("#read_button"))::fire);
        assertEquals("Changes will be lost. Do you want to continue?|", JFxThread.AnswerDialog());
        assertEquals("Read completed.|", JFxThread.AnswerDialog());
    }

    /** Downloads the log with the Download button and gives the lines of the .log file saved. */
    private static List<String> Events() throws Exception
    {
        // Both files are deleted first, so a non-empty .csv can only come from this download, and
        // waiting on it covers the .log too.
        File csv = new File(saved_log.getPath().replace(".log", ".csv"));
        saved_log.delete();
        csv.delete();
        JFxThread.Later(((Button) stage.getScene().getRoot().lookup("#download_button"))::fire);
        // the .csv is closed last
        for (int tries = 0; tries < 200 && csv.length() == 0; tries++)
        {
            Thread.sleep(50);
        }
        return Files.readAllLines(saved_log.toPath());
    }

    @Test
    void ReadShowsWhatThePanelHolds() throws Exception
    {
        Read();
        TableView<JConfigurationPartOutput> outputs = (TableView<JConfigurationPartOutput>) Configuration().lookup("#outputs_table_view");
        TableView<JConfigurationPartDeviceDescriptor> devices = (TableView<JConfigurationPartDeviceDescriptor>) Configuration().lookup("#device_description_view");
        // These lists follow from the 3 devices and 4 outputs the panel process was started with,
        // in panel order.
        assertEquals(List.of("SN1", "SN2", "1102a", "1103a"), outputs.getItems().stream().map(output -> output.addressProperty().get()).toList());
        assertEquals(List.of("1S1", "1S2", "1S3"), devices.getItems().stream().map(device -> device.addressProperty().get()).toList());
        assertEquals("1", devices.getItems().get(0).zonesProperty().get());
        // A zone name that has just been read is expected to be empty.
        assertEquals("", JFxThread.Call(Zone(0)::getText));
    }

    @Test
    void WriteLeavesThePanelHoldingTheEdits() throws Exception
    {
        Read();
        TableView<JConfigurationPartOutput> outputs = (TableView<JConfigurationPartOutput>) Configuration().lookup("#outputs_table_view");
        TableView<JConfigurationPartDeviceDescriptor> devices = (TableView<JConfigurationPartDeviceDescriptor>) Configuration().lookup("#device_description_view");
        TextField zone_1 = Zone(0);
        TextField zone_2 = Zone(1);
        TextField zone_16 = Zone(15);
        JFxThread.Run(() ->
        {
            zone_1.setText("Hall");
            zone_16.setText("Plant room");
            // The edits touch zone names, an output's evacuation flag and its zone 2 value, and a
            // device's description and zones, so the final Read checks every kind of field.
            outputs.getItems().get(2).setEvacuation(true);
            outputs.getItems().get(3).zone_2Property().set(JConfigurationPartOutput.JZoneValue.MATRIX_FULL_ACTIVATION);
            devices.getItems().get(1).device_descriptionProperty().set("Kitchen");
            devices.getItems().get(1).zonesProperty().set("2");
        });
        JFxThread.Later(((Button) tab.lookup("#write_button"))::fire);
        // Write raises no discard question, only its completion dialog.
        assertEquals("Write completed.|", JFxThread.AnswerDialog());

        // after a Read, zone 2 is written beside zone 1 without zone 1 being retyped
        Read();
        JFxThread.Run(() -> zone_2.setText("Stairs"));
        JFxThread.Later(((Button) tab.lookup("#write_button"))::fire);
        assertEquals("Write completed.|", JFxThread.AnswerDialog());

        // The controls fetched before the first Read are reused here, so the test expects each
        // Read to refresh them in place.
        Read();
        assertEquals("Hall", JFxThread.Call(zone_1::getText));
        assertEquals("Stairs", JFxThread.Call(zone_2::getText));
        assertEquals("Plant room", JFxThread.Call(zone_16::getText));
        assertTrue(outputs.getItems().get(2).isEvacuation());
        assertEquals(JConfigurationPartOutput.JZoneValue.MATRIX_FULL_ACTIVATION, outputs.getItems().get(3).zone_2Property().get());
        assertEquals("Kitchen", devices.getItems().get(1).device_descriptionProperty().get());
        assertEquals("2", devices.getItems().get(1).zonesProperty().get());
    }

    @Test
    void SetClockAndDownloadTheEventLog() throws Exception
    {
        // The first download gives the current event count; the first record's line is expected to
        // start with 0000.
        List<String> before = Events();
        assertTrue(before.get(0).startsWith("0000"));

        // Run returns once the click is handled. The loop then waits up to 100 × 50 ms for the
        // progress indicator to hide, which the test takes as the end of the clock set.
        JFxThread.Run(((Button) tab.lookup("#set_button"))::fire);
        for (int tries = 0; tries < 100 && JFxThread.Call(() -> stage.getScene().getRoot().lookup("#progress_indicator").isVisible()); tries++)
        {
            Thread.sleep(50);
        }
        List<String> after = Events();
        // Setting the clock must add exactly one event, and it must show in both the .log and the
        // .csv line counts.
        assertEquals(before.size() + 1, after.size());
        assertEquals(before.size() + 1, Files.readAllLines(new File(saved_log.getPath().replace(".log", ".csv")).toPath()).size());
        // GetEL takes a zero-based index while the number it prints is one-based: with 5 lines,
        // GetEL(4) must start with 5, today's date and a time.
        String last = JFxThread.Call(() -> ((Device.Panel.Log.JPanelLog) JOnLineDevice.log).GetEL(after.size() - 1));
        assertTrue(last.matches(after.size() + " " + LocalDate.now() + " [0-9:]+ Date time change"), last);
        // The first entry is expected to be the power-up record.
        assertTrue(JFxThread.Call(() -> ((Device.Panel.Log.JPanelLog) JOnLineDevice.log).GetEL(0)).endsWith("Power up"));
    }

    @Test
    void ADownloadGoesOverTheNewConnectionAndAFailedSaveIsReported() throws Exception
    {
        Events();
        File kept = saved_log;
        // Saving to a file in a directory that does not exist must fail and surface as the
        // could-not-be-saved dialog.
        saved_log = new File(kept.getParentFile(), "missing/events.log");
        JFxThread.Later(((Button) stage.getScene().getRoot().lookup("#download_button"))::fire);
        assertEquals("null|The log could not be saved.", JFxThread.AnswerDialog());
        // The path is restored before reconnecting so that later downloads save normally again.
        saved_log = kept;

        // the same log downloads from a panel of another password after a new connection
        try (JPanelStandInProcess other = new JPanelStandInProcess(1, "PL1-OTHER", "87654321", 2, 3))
        {
            // Disconnects from the first panel, then connects with the second process's own
            // password on link 1.
            JFxThread.Run(((ToggleButton) stage.getScene().getRoot().lookup("#connect_button"))::fire);
            Connect("87654321");
            assertTrue(Events().get(0).startsWith("0000"));
            JFxThread.Run(((ToggleButton) stage.getScene().getRoot().lookup("#connect_button"))::fire);
        }
        // Reconnects to the first panel, leaving the shared window as the other tests expect it.
        Connect(JPanelStandInProcess.PASSWORD);
    }
}
