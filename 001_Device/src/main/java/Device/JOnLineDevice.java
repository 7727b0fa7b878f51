/*
 * Extends JDevice with what devices reached over a link share: each protocol request and answer is
 * traced into a text area, a fade animation keeps running while the coms_error flag is true, and
 * master mode is chosen from the login password. In master mode Start adds an update panel, and
 * IsConnected reads a value from the device, complements it and installs it as the protocol
 * password; otherwise the subclass decides. The protocol field is never assigned here, so a
 * subclass must set it before IsConnected, Close, AskModel or AskPassword run.
 */
package Device;

import CrLf.JCrLf;

import Device.Panel.JClosePermissionTab;
import Device.Panel.JWarningClosePermissionTab;
import Device.Panel.Log.JPanelLog;
import Device.UpdateTab.UpdateTab;

import Main.JDisconnectable;
import Main.JLoggable;
import Main.ProgressBar.JProgressBar;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;

public abstract class JOnLineDevice extends JDevice implements JLoggable
{
    /**
     * Static, so every device instance shares one log panel; it is not assigned here and must be
     * set before StopDownload runs.
     */
    static protected JPanelLog  log;

    protected final JUpdatePart             update_part;
    protected         boolean               master_mode;
    private   final   String                MASTER_MODE = "master";

    private   final   TextArea              text_area;

    protected         JProtocol             protocol;
    protected         JWarningClosePermissionTab     options_tab_panel;
    protected         JWarningClosePermissionTab     configuration_tab_panel;

    private   final   BooleanProperty       coms_error = new SimpleBooleanProperty();
    public boolean isComs_error()
    {
        return coms_error.get();
    }
    @Override
    public void setComs_error(final boolean value)
    {
        coms_error.set(value);
    }
    public BooleanProperty coms_errorProperty()
    {
        return coms_error;
    }

    protected JClosePermissionTab update_tab_panel;
    protected final UpdateTab     update_tab;

    public JOnLineDevice(TextArea text_area, FadeTransition ft, String password, JDisconnectable disconnectable)
    {
        super();

        // This device is passed both as the device the update part stops and restarts and as its
        // loggable.
        update_part  = new JUpdatePart(this, this, disconnectable);
        update_tab = new UpdateTab();

        // Master mode needs the word in MASTER_MODE in any letter case, e.g. "Master"; a null
        // password throws here.
        master_mode = password.equalsIgnoreCase(MASTER_MODE);

        this.text_area = text_area;

        // Keep blinking while the communication error lasts
        ft.setOnFinished(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                // Checked at the end of each fade, so clearing the flag lets the current fade
                // finish and then stops it.
                if (isComs_error())
                {
                    ft.play();
                }
            }
        });
        coms_error.addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue observable, Boolean old_value, Boolean new_value)
            {
                // Only a change to true starts the fade; stopping is left to the finish handler
                // above.
                if (new_value == true)
                {
                    ft.play();
                }
            }
        });
    }

    public void Start(final TabPane tab_pane, final Stage stage, JProgressBar progress_bar)
    {
        super.Start(tab_pane);

        if (master_mode)
        {
            AddUpdatePanel(tab_pane);
        }
    }

    public abstract void Restart();
    public abstract void RestartDateTime();

    /**
     * Empty here and called by Start only in master mode; a subclass overrides it to add its
     * panel.
     */
    protected void AddUpdatePanel(final TabPane tab_pane)
    {
    }

    protected abstract boolean IsConnectedUserMode();

    protected boolean IsConnected()
    {
        if (master_mode)
        {
            String response = AskPassword();
            if (response != null)
            {
                try
                {
                    // The device answers with the complement of the master password
                    int password = 0xFFFF ^ Integer.valueOf(response, 16).intValue();

                    // For a reply of "F00F", 0xFFFF ^ 0xF00F is 0x0FF0, which %04x pads and
                    // uppercases to "0FF0", so SetPassword always gets the four characters it
                    // needs.
                    protocol.SetPassword(String.format("%04x", password).toUpperCase());
                }
                catch (Exception e)
                {
                    // A non-hex reply, e.g. one containing "G", throws NumberFormatException and
                    // counts as not connected.
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return IsConnectedUserMode();
        }

        return true;
    }

    protected abstract boolean IsPlus();

    public boolean isMaster_mode()
    {
        return master_mode;
    }

    public abstract void Stop();

    public void Close()
    {
        protocol.Close();
    }

    public JProtocol getProtocol()
    {
        return protocol;
    }

    public abstract void Clear(BooleanProperty busy, Stage stage);
    public abstract void Download(BooleanProperty busy, Stage stage);

    public void StopDownload()
    {
        log.StopDownload();
    }

    @Override
    public void ShowRequest(final String request)
    {
        // JavaFX controls must be changed on the FX application thread, so the append is queued
        // with runLater and can be called from any thread.
        Platform.runLater(new Runnable()
        {
            @Override
            public void run()
            {
                text_area.appendText("-> "+request+JCrLf.GetString());
            }
        });
    }
    @Override
    public void ShowAnswer(final String answer)
    {
        Platform.runLater(new Runnable()
        {
            @Override
            public void run()
            {
                text_area.appendText("<- "+answer+JCrLf.GetString());
            }
        });
    }

    protected String AskModel()
    {
        // Uses the full password rather than its first four characters, sends no parameters, and
        // returns the payload after "MO" or null.
        return protocol.SendWithFullPass("SM", new String(), "MO", this, "");
    }

    protected String AskPassword()
    {
        // Sends an empty password field; the payload after "IN" is what IsConnected complements
        // into the new password.
        return protocol.Send("SW", "", new String(), "IN", this, "");
    }
}
