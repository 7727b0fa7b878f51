/*
 * Finishes a device update. Start stores the progress bar action and stops the device. End, the
 * JUpdatable callback, either restarts the device or tells the user to power-cycle it and then
 * disconnects, and in both cases stops that action. Start must run before End, since the action is
 * stored only in Start.
 */
package Device;

import Main.JDisconnectable;
import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import java.io.File;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.Alert;
import javafx.scene.control.ProgressIndicator;
import javafx.stage.Stage;

public class JUpdatePart implements JUpdatable
{
    static String OPEN_OK_RESULT = "OK";

    private   JProgressBarAction progress_bar_action;
    private   final JOnLineDevice online_device;
    private   JCommandService command_service;
    protected final JLoggable loggable;

    private final SimpleStringProperty response = new SimpleStringProperty();
    private final JDisconnectable disconnectable;

    public JUpdatePart(final JOnLineDevice online_device, final JLoggable loggable, final JDisconnectable disconnectable)
    {
        this.online_device   = online_device;
        this.loggable            = loggable;
        this.disconnectable = disconnectable;
    }

    public void Start(final Stage stage, final JProgressBarAction progress_bar_action, ProgressIndicator progress_indicator, File file)
    {
        this.progress_bar_action = progress_bar_action;

        online_device.Stop();
    }

    @Override
    public void End()
    {
        // Only a response of "OK" in any case, e.g. "ok", restarts the device; null or any other
        // text takes the power-cycle path.
        if (response.getValue() == null || !response.getValue().equalsIgnoreCase(OPEN_OK_RESULT))
        {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setHeaderText(null);
            alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("UPDATE"));
            alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("SWITCH OFF AND ON THE DEVICE"));
            alert.showAndWait();

            disconnectable.Disconnect();
        }
        else
        {
            online_device.Restart();
        }

        progress_bar_action.Stop();
    }
}
