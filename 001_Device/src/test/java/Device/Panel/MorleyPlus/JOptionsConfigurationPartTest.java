/*
 * Builds JOptionsConfigurationPart objects from a given model response, with no window or panel
 * behind them. One part is saved with edited options, and the file is then loaded into a part with
 * the same response and into one with an empty response. Load must succeed only when the file's
 * device count matches the part's.
 */
package Device.Panel.MorleyPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Main.JFxThread;

import java.io.File;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * The configuration part's file checks (job 9) and its exchanges with a panel.
 */
public class JOptionsConfigurationPartTest
{
    // the model reply's counts: 3 devices and 2 outputs on loop 1
    private static final String MODEL_RESPONSE = "00000300020000000PL1-STANDIN";

    /**
     * first_response is set before MakeOutputObject is called, and the whole build runs on the FX
     * thread because it creates a Stage.
     */
    private static JOptionsConfigurationPart Part(String first_response) throws Exception
    {
        return JFxThread.Call(() ->
        {
            JOptionsConfigurationPart part = new JOptionsConfigurationPart(null, null, null);
            part.first_response = first_response;
            part.MakeOutputObject(new Stage());
            return part;
        });
    }

    /**
     * The options set before Save come back with Load.
     */
    @Test
    void ASavedFileLoadsIntoAPanelOfItsSizeOnly() throws Exception
    {
        File file = File.createTempFile("panel", ".vsc");
        file.deleteOnExit();
        new File(file.getPath().replace(".vsc", ".xml")).deleteOnExit();

        JOptionsConfigurationPart saved = Part(MODEL_RESPONSE);
        // the zone texts as a Read leaves them
        JFxThread.Run(() ->
        {
            // All 16 zone strings are set to empty first, since a fresh part leaves them null, as
            // the last assertion shows.
            for(int zone = 0; zone < 16; zone++)
            {
                saved.getZoneString(zone).set("");
            }
            saved.getZoneString(1).set("Stairs");
            saved.getBatteryFault().set(true);
            saved.getReles().set(3);
        });
        JFxThread.Later(() -> saved.Save(file));
        assertEquals("The configuration was saved.|", JFxThread.AnswerDialog());

        JOptionsConfigurationPart same = Part(MODEL_RESPONSE);
        JFxThread.Later(() -> same.Load(file));
        assertEquals("The configuration was loaded.|", JFxThread.AnswerDialog());
        assertEquals("Stairs", same.getZoneString(1).get());
        assertEquals(true, same.getBatteryFault().get());
        assertEquals(3, same.getReles().get());

        // An empty response gives a part of another size, so Load must refuse the file with that
        // reason and leave zone 2 null.
        JOptionsConfigurationPart offline = Part("");
        JFxThread.Later(() -> offline.Load(file));
        assertEquals("The configuration could not be loaded.|The file holds another number of devices than this panel.", JFxThread.AnswerDialog());
        assertEquals(null, offline.getZoneString(1).get());
    }
}
