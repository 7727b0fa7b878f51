/*
 * Main window controller for connecting to a device chosen from a list. It connects to a live
 * device, or opens stored logs and configurations offline, and shows the result as tabs. Buttons
 * start progress-bar actions, and those actions flip shared BooleanProperty flags (connected,
 * downloading, clearing, open, shown). Listeners on those flags start, stop, restart and close the
 * device. Bindings on the same flags enable and disable the controls. Setting shown to false is
 * the common way to wipe the tab pane before any new view is loaded.
 */
package Main;

import Com.JCom;

import Device.JConnect;
import Device.JDevices;
import Device.JOffLineConfigurationDevice;
import Device.JOffLineLogDevice;
import Device.JOnLineDevice;
import Device.Panel.JClosePermissionTab;

import Main.ProgressBar.JProgressBar;
import Main.ProgressBar.JProgressBarAction;

import Persistent.JPersistent;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Slider;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.util.Duration;

/**
 * Implements JDisconnectable so that JConnect, which receives this controller, can force a
 * disconnect through Disconnect().
 */
public class FXMLDocumentController implements Initializable, JDisconnectable
{
  /**
   * The connect button is enabled only when the password is exactly this long: 7 or 9 characters
   * keep it disabled, 8 enable it.
   */
  private final static int PASSWORD_LENGTH = 8; 

  /**
   * One-second fade of the coms error image from opaque to transparent, run once; it is handed to
   * JConnect.
   */
  FadeTransition ft;
    
  private JProgressBarAction connect_progress_bar_action;
  private JProgressBarAction download_progress_bar_action;
  private JProgressBarAction clear_progress_bar_action;
  private JProgressBar progress_bar;
      
  /**
   * Set only by a successful connect; the bindings and listeners that use it run only while
   * connected is true.
   */
  JOnLineDevice on_line_device = null;
  JOffLineLogDevice off_line_log_device;
  JOffLineConfigurationDevice off_line_configuration_device;

  /**
   * True while a live device is open; its listener starts or stops and closes on_line_device.
   */
  final BooleanProperty connected = new SimpleBooleanProperty();

  /**
   * Handed to on_line_device.Download, so the listener's false branch runs whenever that flag
   * returns to false.
   */
  private final BooleanProperty downloading = new SimpleBooleanProperty(); 

  private final BooleanProperty clearing = new SimpleBooleanProperty(); 
  
  private final BooleanProperty open = new SimpleBooleanProperty();  
  
  private final BooleanProperty shown = new SimpleBooleanProperty();  
    
  @FXML
  private Button download_button;  
  
  @FXML
  private Button clear_button;  
    
  @FXML
  private Button open_button;
  
  @FXML
  private Button configuration_button;
  
  @FXML
  TextArea log_text_area;
  
  @FXML
  private TabPane tab_pane;
      
  @FXML
  private Label file_name_label;
  
  @FXML
  private ImageView brand_image_view;
  
  @FXML
  ChoiceBox<String> devices_choice_box;
  
  @FXML
  ToggleButton connect_button;

  private final static String DEFAULT_DEVICE = JDevices.MORLEY_PLUS.getName();  
    
  /**
   * Stores the last selected device name under KEY_DEVICE, scoped by the application name, so the
   * choice survives restarts.
   */
  public JPersistent previous_device = new JPersistent
  (
    "KEY_DEVICE",
    DEFAULT_DEVICE,
    ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME")
  );
      
  final JCom com = new JCom();
    
  @FXML
  private VBox connected_vbox; 
  
  @FXML
  PasswordField password_field; 
  
  @FXML
  private Slider log_slider;  
  
  @FXML
  BorderPane root;
  
  @FXML
  private Label date_label;
  
  @FXML
  private Label time_label;   
     
  @FXML
  private VBox log_info_panel;  
  
  @FXML
  private Menu language_menu;  

  HashMap<String, Locale> languages; 
  
  @FXML
  private ProgressIndicator progress_indicator;
    
  @FXML
  private Label progress_label;
  
  @FXML    
  private ImageView coms_error_image;
    
  @FXML
  private Menu about_menu;
    
  @FXML
  private MenuItem about_menu_item;

  @FXML
  private ToggleButton console_toggle_button;

  @Override
  public void initialize(URL url, ResourceBundle rb) 
  {

    ft = new FadeTransition(Duration.millis(1000), coms_error_image);
    ft.setFromValue(1.0);
    ft.setToValue(0.0);     
    ft.setCycleCount(1);
    ft.setAutoReverse(false);          
      
    progress_bar = new JProgressBar(progress_indicator, progress_label);       

    languages = new HashMap<>(); 

    // hard coded supported languages
    languages.put("English", Locale.ENGLISH);
    
    // With the toggle hidden, the log text area stays hidden unless something else selects the
    // toggle.
    console_toggle_button.setVisible(false);
    
    // Choosing a language sets the default Locale and rebuilds the whole scene root from FXML so
    // every bundle string is reloaded; shown is cleared first so the old tabs are dropped.
    for(String string : languages.keySet() )
    {
      MenuItem menu_item = new MenuItem(string);
      
      menu_item.setOnAction(new EventHandler<ActionEvent>()
      {
        @Override
        public void handle(ActionEvent event)
        {
          shown.setValue(Boolean.FALSE);

          Locale.setDefault(languages.get(((MenuItem) event.getSource()).getText()));
          
          try
          {
            root.getScene().setRoot(Load());  
          }
          catch(IOException e)
          {
          }
        }
      });

      language_menu.getItems().add(menu_item);
    }

    // Items are added in JDevices.values() order, so a selected index maps straight back to
    // JDevices.values()[index] in the actions below.
    for(JDevices device : JDevices.values())
    {
      devices_choice_box.getItems().add(device.getName());
    }

    // Falls back to the first device when the saved name is no longer one of the listed devices.
    if( devices_choice_box.getItems().contains(previous_device.GetString()) )
    {
      devices_choice_box.setValue(previous_device.GetString());
    }
    else
    {
      devices_choice_box.getSelectionModel().select(0);
    }
    
    devices_choice_box.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>()
    {
      @Override
      public void changed(ObservableValue ov, String value, String new_value)
      {
        previous_device.Set(new_value);
      }
    });
    
    devices_choice_box.disableProperty().bind(connected);
            
    language_menu.disableProperty().bind(connected);

    // Bound managed to visible on these nodes so hidden ones also give up their layout space.
    log_text_area.visibleProperty().bind(connected.and(console_toggle_button.selectedProperty()));
     
    log_text_area.managedProperty().bind(log_text_area.visibleProperty());
    
    log_slider.managedProperty().bind(log_slider.visibleProperty());
    
    log_info_panel.managedProperty().bind(log_info_panel.visibleProperty());

    file_name_label.managedProperty().bind(file_name_label.visibleProperty());

    download_button.disableProperty().bind(connected.not());

    // Clear is enabled only when connected, idle and the device is in master mode.
    clear_button.disableProperty().bind(
      new BooleanBinding()
      {        
        { bind(connected, progress_bar.ActiveProperty()); }

        @Override
        protected boolean computeValue()
        {
          // The connected test comes first so on_line_device, still null before any connect, is
          // not touched while disconnected.
          return(!connected.getValue() || progress_bar.ActiveProperty().getValue() || !on_line_device.isMaster_mode());
        }
      }
    );
    
    open_button.disableProperty().bind(connected);
 
    configuration_button.disableProperty().bind(connected);
    
    // Once an offline log opens, shown is raised to true, keeping the two flags in step.
    open.addListener(new ChangeListener<Boolean>()
    {
      @Override
      public void changed(ObservableValue observable, Boolean oldValue, Boolean newValue)
      {
        if( newValue )
        {
          shown.setValue(true);
        }
      }
    });

    // Dropping shown to false clears all tabs and resets open, so each new view starts on an empty
    // tab pane.
    shown.addListener(new ChangeListener<Boolean>()
    {
      @Override
      public void changed(ObservableValue observable, Boolean oldValue, Boolean newValue)
      {
        if(!newValue)
        {
          tab_pane.getTabs().clear();

          open.setValue(false);
        }
      }
    });
    
    connect_progress_bar_action = new JProgressBarAction
    (
      progress_bar,
      ResourceBundle.getBundle("Messages/Messages").getString("CONNECTING...")
    )
    {              
      @Override
      protected void Action()
      {           
        // Builds the connect task for the device at the selected index, with the typed password,
        // the log area, the fade and this controller as the disconnect target.
        final JConnect connect = new JConnect
        (
          JDevices.values()[devices_choice_box.getSelectionModel().getSelectedIndex()],
          password_field.getText(),
          log_text_area,
          ft,
          com,
          FXMLDocumentController.this,
          root.getScene().getWindow()
        );
                                        
        connect.setOnSucceeded(new EventHandler<WorkerStateEvent>()
        {
          @Override
          public void handle(WorkerStateEvent t)
          {                   
            // An empty result means nothing was found: show an error and untoggle the button.
            // Otherwise the user picks a device through Select, and a null pick also untoggles.
            if(connect.getValue().isEmpty())
            {          
              Alert alert = new Alert(Alert.AlertType.ERROR);
    
              alert.initOwner(root.getScene().getWindow());
    
              alert.setHeaderText(null);
    
              alert.setTitle
              (
                ResourceBundle.getBundle("Messages/Messages").getString("CONNECT")
              );
              
              alert.setContentText
              (
                String.format
                (
                  ResourceBundle.getBundle("Messages/Messages").getString("NOT FOUND")
                )
              );
    
              alert.showAndWait();

              connect_button.setSelected(false);    
            }          
            else
            {
              on_line_device = connect.Select(root.getScene().getWindow());

              if(on_line_device == null)
              {        
                connect_button.setSelected(false);    
              }

              else
              {
                connected.setValue(Boolean.TRUE);
              }          
            }          
                            
            // Stops the connect progress action on every outcome, found or not.
            Stop();
          }
        });
        
        connect.start();                
      }        
    };  
          
    connected.addListener(new ChangeListener<Boolean>()
    {
      @Override
      public void changed(ObservableValue observable, Boolean oldValue, Boolean newValue)
      {
        if(newValue)
        {
          // Clearing shown first empties the tab pane before the device adds its own tabs.
          shown.setValue(false);
      
          on_line_device.Start
          (
            tab_pane,
            (Stage)root.getScene().getWindow(),
            progress_bar
          );
               
          connect_button.setText
          (
            ResourceBundle.getBundle("Messages/Messages").getString("DISCONNECT")
          );
          
          shown.setValue(true);
        }
        else
        {          
          // Stop comes before Close so the device halts its work before it is shut.
          on_line_device.Stop();
                   
          on_line_device.Close();
          
          connect_button.setText
          (
            ResourceBundle.getBundle("Messages/Messages").getString("CONNECT")
          );

          connect_button.setSelected(false);
        }
      }
    }
    );
    download_progress_bar_action = new JProgressBarAction
    (
      progress_bar,
      ResourceBundle.getBundle("Messages/Messages").getString("DOWNLOADING...")
    )
    {
      @Override
      protected void Action()
      {
        on_line_device.Download
        (
          downloading,
          (Stage)root.getScene().getWindow()
        );
      }
    };
   
    downloading.addListener(new ChangeListener<Boolean>()
    {
      @Override
      public void changed(ObservableValue observable, Boolean oldValue, Boolean newValue)
      {
        if( newValue )
        {
          download_button.setGraphic
          (
            new ImageView
            (
              new Image(getClass().getResource("resources/stop.png").toString())
            )
          );

          // Live device activity is stopped for the download and resumed with Restart when
          // downloading turns false.
          on_line_device.Stop();
          
          download_progress_bar_action.Start();
        }
        else 
        {
          download_button.setGraphic
          (
            new ImageView
            (
              new Image(getClass().getResource("resources/download.png").toString())
            )
          );

          download_progress_bar_action.Stop();
          
          on_line_device.Restart();
        }
      }
    });
  
    clear_progress_bar_action = new JProgressBarAction
    (
      progress_bar,
      ResourceBundle.getBundle("Messages/Messages").getString("CLEARING...")
    )
    {      
      @Override
      protected void Action()
      {        
        on_line_device.Clear
        (
          clearing,
          (Stage)root.getScene().getWindow()
        );       
      }
    };
      
    clearing.addListener(new ChangeListener<Boolean>()
    {            
      @Override
      public void changed(ObservableValue observable, Boolean oldValue, Boolean newValue)
      {        
        // Mirrors the download flow: pause the live device, run the clear action, then restart
        // once clearing turns false.
        if( newValue )
        {
          on_line_device.Stop();      
                       
          clear_progress_bar_action.Start();     
        }
        else
        {
          clear_progress_bar_action.Stop();                    
            
          on_line_device.Restart();
        }
      }
    });
                                     
    log_slider.setTooltip(new Tooltip());
          
    // connecting requires a password of exactly PASSWORD_LENGTH characters
    connect_button.disableProperty().bind
    (
      progress_bar.ActiveProperty().or
      
        (
          Bindings.createBooleanBinding
          (
            () -> password_field.getText().length() < PASSWORD_LENGTH,
            password_field.textProperty()
          )
        )
        
      .or
       
        (
          Bindings.createBooleanBinding
          (
            () -> password_field.getText().length() > PASSWORD_LENGTH,
            password_field.textProperty()
          )
        )
    );
  }

  @FXML
  private void connect_button_action(ActionEvent event)
  {
    // The same toggle both connects and disconnects, depending on the current state.
    if( connected.getValue() )
    {
      Disconnect();
    }
    else
    {
      boolean needs_warning = false;
      
      ObservableList<Tab> tabs = tab_pane.getTabs(); 
       
      for(int index = 0; index < tabs.size(); index++)
      {
        // Every tab is expected to be a JClosePermissionTab; any tab with unsaved changes asks for
        // confirmation before its view is replaced.
        if(((JClosePermissionTab)tabs.get(index)).NeedsCloseWarning())
        {
          needs_warning = true;
        }
      } 
     
      if(needs_warning)
      {
        Alert alert = new Alert
        (
          Alert.AlertType.CONFIRMATION,
          "",
          ButtonType.OK, ButtonType.CANCEL
        );
  
        alert.initOwner(root.getScene().getWindow());
  
        alert.setTitle
        (
          ResourceBundle.getBundle("Messages/Messages").getString("CONNECT")
        );
          
        alert.setHeaderText
        (
          ResourceBundle.getBundle("Messages/Messages").getString
          (
            "CHANGES WILL BE LOST. DO YOU WANT TO CONTINUE?"
          )
        );

        Optional<ButtonType> result = alert.showAndWait(); 

        // Only OK continues; Cancel or closing the dialog leaves needs_warning set, so no connect
        // starts.
        if(result.isPresent() && result.get() == ButtonType.OK)
        {                         
          needs_warning = false;
        }
      }

      if(!needs_warning)    
      {
        connect_progress_bar_action.Start();
      }
    }
  }

  @FXML
  private void open_action(ActionEvent event)
  {    
    shown.setValue(false);    
    
    // Creates an offline log device of the selected type; Start reports whether a log was actually
    // loaded.
    off_line_log_device = JDevices.values()[devices_choice_box.getSelectionModel().getSelectedIndex()].CreateOffLineLogDevice();
    
    if
    (
      off_line_log_device.Start
      (
        tab_pane,
        (Stage)root.getScene().getWindow(),
        file_name_label,
        log_slider,
        date_label,
        time_label,
        progress_bar
      )
    )
    {
      // Success raises open, which in turn raises shown; failure wipes any partial tabs.
      open.setValue(Boolean.TRUE);
    }
    else
    {
      tab_pane.getTabs().clear();  
    }   
  }
  
  @FXML
  private void configuration_action(ActionEvent event)
  {
    shown.setValue(false);
    
    off_line_configuration_device = JDevices.values()[devices_choice_box.getSelectionModel().getSelectedIndex()].CreateOffLineConfigurationDevice(root.getScene().getWindow());
       
    off_line_configuration_device.Start
    (
      tab_pane,
      (Stage)root.getScene().getWindow(),
      progress_bar,
      false
    );
    
    shown.setValue(Boolean.TRUE);
  }

  @FXML
  private void clear_action(ActionEvent event)
  {    
    Alert alert = new Alert
    (
      Alert.AlertType.CONFIRMATION,
      "",
      ButtonType.OK, ButtonType.CANCEL
    );
    
    alert.initOwner(root.getScene().getWindow());
    
    alert.setTitle
    (
      ResourceBundle.getBundle("Messages/Messages").getString("CLEAR LOG")
    );

    alert.setHeaderText
    (
      ResourceBundle.getBundle("Messages/Messages").getString
      (
        "DO YOU WANT TO CLEAR LOG?"
      )
    );

    Optional<ButtonType> result = alert.showAndWait(); 

    // Confirmation only raises clearing; the clearing listener does the actual work.
    if(result.isPresent() && result.get() == ButtonType.OK)
    {               
      clearing.setValue(true);      
    }
   }
  
  @FXML
  private void download_action(ActionEvent event)
  {
    // While a download runs, the same button asks the device to stop it instead of starting
    // another.
    if( downloading.getValue() )
    {
      on_line_device.StopDownload(); 
    }
    else
    {
      downloading.setValue(true); 
    }
  }  
     
  @FXML
  private void next_button_action(ActionEvent event)
  {     
    log_slider.increment();
  }

  @FXML
  private void previous_button_action(ActionEvent event)
  {     
    log_slider.decrement();
  }

  /**
   * Loads the main FXML with the Messages bundle of the current default Locale, which is how a
   * language change takes effect.
   */
  public Parent Load() throws IOException
  {    
    return(FXMLLoader.load
    (
      getClass().getResource("FXMLDocument.fxml"),
      ResourceBundle.getBundle("Messages/Messages")
    ));
  }
  
  @FXML    
  private void AboutMenuItemAction(ActionEvent event)
  {
    Alert alert = new Alert
    (
      Alert.AlertType.INFORMATION
    );          
  
    alert.initOwner(root.getScene().getWindow());
    
    alert.setTitle
    (
      ResourceBundle.getBundle("Messages/Messages").getString("ABOUT")
    );
    
    alert.setHeaderText
    (
      ResourceBundle.getBundle("Main/resources/JMain").getString("DESCRIPTION")
    );
    
    // Combines the localized VERSION label with the application's own VERSION value, separated by
    // a space.
    alert.setContentText
    (
      ResourceBundle.getBundle("Messages/Messages").getString("VERSION")
      +
      " "
      +
      ResourceBundle.getBundle("Main/resources/JMain").getString("VERSION")
      
    );

    alert.showAndWait();    
  }
  
  @Override
  public void Disconnect()
  {
    // Setting connected to false makes its listener stop and close the device and reset the
    // button.
    connected.setValue(Boolean.FALSE);     
  }

}
