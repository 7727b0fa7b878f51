/*
 * Loads a .log file into JMorleyPlusLog through JLog's private file field and Load method, as if
 * the file had been chosen in the dialog. It then builds the offline Status tab from that log and
 * checks its table. Events must be listed newest first, and a file with no valid line must load
 * nothing.
 */
package Device.Panel.MorleyPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Device.JLog;
import Device.Panel.MorleyPlus.Log.JMorleyPlusLog;

import Main.JFxThread;
import Main.ProgressBar.JProgressBar;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Tab;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.Test;

/**
 * Job 11, open a saved log, from behind the file dialog: the file chosen is loaded and its events
 * fill the Status tab.
 */
public class OffLineMorleyPlusStatusTabTest
{
    /**
     * Reflection sets the file that the dialog would have chosen and calls Load directly,
     * returning its boolean result.
     */
    private static boolean LoadChosenFile(JMorleyPlusLog log, String text) throws Exception
    {
        File file = File.createTempFile("events", ".log");
        file.deleteOnExit();
        Files.writeString(file.toPath(), text);

        Field chosen = JLog.class.getDeclaredField("file");
        chosen.setAccessible(true);
        chosen.set(log, file);
        Method load = JLog.class.getDeclaredMethod("Load");
        load.setAccessible(true);
        return (Boolean) load.invoke(log);
    }

    @Test
    void ASavedLogOpensNewestFirst() throws Exception
    {
        JMorleyPlusLog log = new JMorleyPlusLog(null);
        // The two lines are in file order, and the table must show the second one first.
        assertTrue(LoadChosenFile(log,
            "000007E7C0F0A1E05000005020000000C00;00000000\n" +
            "000107E7C0F0A1E06050000000000000000;00010000\n"));

        Tab tab = new Tab();
        TableView<String> events = JFxThread.Call(() ->
        {
            new OffLineMorleyPlusStatusTab().LoadScene(tab, log, new JProgressBar(new ProgressIndicator(), new Label()), null);
            return (TableView<String>) tab.getContent().lookup("#logs_table_view");
        });
        assertEquals(List.of("2 2023-12-15 10:30:06 Power up", "1 2023-12-15 10:30:05 Fire alarm Z3 1 S12"), events.getItems());
    }

    @Test
    void AFileWithNoValidLineOpensNothing() throws Exception
    {
        JMorleyPlusLog log = new JMorleyPlusLog(null);
        assertFalse(LoadChosenFile(log, "no separator here\n"));
        // A failed load is expected to leave the position list empty.
        assertEquals(0, log.getPositions().size());
    }
}
