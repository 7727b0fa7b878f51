/*
 * Exercises the main window's Connect toggle against panel processes started on the links listed
 * in SERIAL_PORTS. Each test types a password, queues a fire of Connect, then checks the outcome.
 * Success means one Configuration tab and a Disconnect label. A wrong password or model must bring
 * the not-found dialog, and two answering panels must bring a port choice. A fresh main window is
 * shown before each test and closed after it.
 */
package Device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Main.JFxThread;

import javafx.scene.control.PasswordField;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleButton;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Job 5: Connect probes the ports of SERIAL_PORTS for a panel of the chosen type, here panel
 * stand-ins.
 */
public class JConnectTest
{
    private Stage stage;
    private ToggleButton connect;
    private TabPane tabs;

    @BeforeEach
    void Start() throws Exception
    {
        stage = JFxThread.ShowMainWindow();
        connect = (ToggleButton) stage.getScene().getRoot().lookup("#connect_button");
        tabs = (TabPane) stage.getScene().getRoot().lookup("#tab_pane");
    }

    @AfterEach
    void Stop() throws Exception
    {
        JFxThread.Run(stage::close);
    }

    /**
     * The password is set synchronously, but fire is queued with Later so the test thread stays
     * free to answer any dialog the connection raises.
     */
    private void Connect(String password) throws Exception
    {
        JFxThread.Run(() -> ((PasswordField) stage.getScene().getRoot().lookup("#password_field")).setText(password));
        JFxThread.Later(connect::fire);
    }

    /**
     * Connecting finishes in the background, so this polls up to 200 times at 50 ms intervals,
     * about ten seconds, for both signs of success read on the FX thread. It returns false if they
     * never appear together.
     */
    private boolean WaitConnected() throws Exception
    {
        for (int tries = 0; tries < 200; tries++)
        {
            if (JFxThread.Call(() -> tabs.getTabs().size() == 1 && connect.getText().equals("Disconnect")))
            {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    void APanelThatAnswersIsConnectedAndDisconnected() throws Exception
    {
        try (JPanelStandInProcess panel = new JPanelStandInProcess(0, "PL1-PANEL", JPanelStandInProcess.PASSWORD, 2, 3))
        {
            Connect(JPanelStandInProcess.PASSWORD);
            assertTrue(WaitConnected());
            assertEquals("Configuration", JFxThread.Call(() -> tabs.getTabs().get(0).getText()));

            // Run is used here rather than Later because disconnecting is expected to raise no
            // dialog; afterwards the toggle must read Connect and be unselected.
            JFxThread.Run(connect::fire);
            assertEquals("Connect", JFxThread.Call(connect::getText));
            assertFalse(JFxThread.Call(connect::isSelected));
        }
    }

    @Test
    void NoPanelIsFoundWithAWrongPasswordOrAnotherModel() throws Exception
    {
        try (JPanelStandInProcess panel = new JPanelStandInProcess(0, "PL1-PANEL", JPanelStandInProcess.PASSWORD, 2, 3))
        {
            Connect("87654321");
            // A wrong password with a matching model, and then the right password with another
            // model, must each end in the same not-found dialog.
            assertEquals("null|No panel was found.", JFxThread.AnswerDialog());
        }
        try (JPanelStandInProcess panel = new JPanelStandInProcess(0, "LT32-PANEL", JPanelStandInProcess.PASSWORD, 2, 3))
        {
            Connect(JPanelStandInProcess.PASSWORD);
            assertEquals("null|No panel was found.", JFxThread.AnswerDialog());
        }
        // After both failures the toggle must have fallen back to unselected.
        assertFalse(JFxThread.Call(connect::isSelected));
    }

    @Test
    void TwoPanelsBringThePortChoice() throws Exception
    {
        try (JPanelStandInProcess first = new JPanelStandInProcess(0, "PL1-PANEL", JPanelStandInProcess.PASSWORD, 2, 3);
             JPanelStandInProcess second = new JPanelStandInProcess(1, "PL1-PANEL", JPanelStandInProcess.PASSWORD, 2, 3))
        {
            Connect(JPanelStandInProcess.PASSWORD);
            // With two answering panels the port choice comes first; answering it picks one port,
            // and the connection then completes.
            assertEquals("More than one panel was found.|Select port:", JFxThread.AnswerDialog());
            assertTrue(WaitConnected());
            JFxThread.Run(connect::fire);
        }
    }
}
