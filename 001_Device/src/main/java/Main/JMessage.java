/*
 * Small application-modal, undecorated, fixed-size window that shows one text message above a
 * localized OK button that closes it.
 */
package Main;

import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class JMessage extends Stage
{  
  public JMessage(String message)
  {
    // Application-modal, so other windows of the application take no input while this one is open.
    initModality(Modality.APPLICATION_MODAL);
    
    initStyle(StageStyle.UNDECORATED);
  
    setResizable(false);
         
    VBox vbox = new VBox();
  
    setScene(new Scene(vbox));

    Button button = new Button
    (
      ResourceBundle.getBundle("Messages/Messages").getString("OK.")
    );

    button.setOnAction(new EventHandler<ActionEvent>()
    {
      @Override
      public void handle(ActionEvent event)
      {
        close();
      }
    });                   

    // The message text sits above the button, centred with 5 pixels of padding on every side.
    vbox.getChildren().addAll(new Text(message), button);
   
    vbox.setAlignment(Pos.CENTER);
        
    vbox.setPadding(new Insets(5));
  
    close();
  }
}
