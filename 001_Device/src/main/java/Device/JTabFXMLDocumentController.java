/*
 * Base controller for an FXML tab whose read, write and set buttons start progress bar actions and
 * whose load, save and default actions go to a fileable part, all assigned by subclasses. A
 * started flag, switched by Start and Stop, and the shared progress bar's active state gate the
 * read, write and set buttons through bindings made in initialize. Reading asks for confirmation
 * first, since unsaved changes would be lost.
 */
package Device;

import Device.Panel.JFileablePart;

import Main.ProgressBar.JProgressBar;
import Main.ProgressBar.JProgressBarAction;

import java.net.URL;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ScrollPane;
import javafx.stage.Stage;

public abstract class JTabFXMLDocumentController implements Initializable
{
    /**
     * Assigned by subclasses; the read, write and set buttons start these, so each must be set
     * before its button is clicked.
     */
    protected JProgressBarAction     read_progress_bar_action;
    protected JProgressBarAction     write_progress_bar_action;
    protected JProgressBarAction     set_progress_bar_action;

    @FXML
    protected ScrollPane    scroll_pane;

    @FXML
    private Button read_button;
    @FXML
    private Button write_button;

    @FXML
    private Button load_button;
    @FXML
    private Button save_button;
    @FXML
    private Button default_button;

    @FXML
    private Button set_button;

    /**
     * Assigned by subclasses and used by load, save and Default, so it must be set before any of
     * them runs.
     */
    protected       JFileablePart        fileable_part;

    protected final JProgressBar         progress_bar;

    private      final   BooleanProperty started = new SimpleBooleanProperty();

    private boolean isStarted()
    {
        return started.get();
    }
    private void setStarted(boolean value)
    {
        started.set(value);
    }
    protected BooleanProperty startedProperty()
    {
        return started;
    }

    public JTabFXMLDocumentController(final JProgressBar progress_bar, Stage stage)
    {
        super();

        this.progress_bar = progress_bar;
        this.stage = stage;
    }

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        // FXML fields are injected before initialize runs. Each bound button is disabled while the
        // progress bar is active or the tab is not started, so only a started, idle tab enables
        // it; load and save are not bound and stay usable.
        read_button.disableProperty().bind(progress_bar.ActiveProperty().or(startedProperty().not()));
        write_button.disableProperty().bind(progress_bar.ActiveProperty().or(startedProperty().not()));

        set_button.disableProperty().bind(progress_bar.ActiveProperty().or(startedProperty().not()));

        // Hidden, so Default is reached only by calling it directly.
        default_button.setVisible(false);

        started.addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue observable, Boolean old_value, Boolean new_value)
            {
                if (new_value == true)
                {
                }
            }
        });
    }

    public void Start()
    {
        // Enables the bound buttons unless the progress bar is active.
        started.set(true);
    }

    public void Stop()
    {
        started.set(false);
    }

    public void Default()
    {
        fileable_part.Default(stage);
    }

    protected Stage stage;

    @FXML
    void read_button_action(ActionEvent event)
    {
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION,
                "",
                ButtonType.OK, ButtonType.CANCEL);
        alert.initOwner(stage);
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("READ"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("CHANGES WILL BE LOST. DO YOU WANT TO CONTINUE?"));
        // showAndWait blocks until the dialog closes; Cancel or closing the window gives no OK, so
        // reading starts only after OK.
        Optional<ButtonType> result = alert.showAndWait();
        if (result.isPresent() && result.get() == ButtonType.OK)
        {
            read_progress_bar_action.Start();
        }
    }

    @FXML
    void write_button_action(ActionEvent event)
    {
        write_progress_bar_action.Start();
    }

    @FXML
    void set_button_action(ActionEvent event)
    {
        set_progress_bar_action.Start();
    }

    @FXML
    void load_button_action(ActionEvent event)
    {
        fileable_part.Load(stage);
    }

    @FXML
    void save_button_action(ActionEvent event)
    {
        fileable_part.Save(stage);
    }

    @FXML
    void default_button_action(ActionEvent event)
    {
        Default();
    }
}
