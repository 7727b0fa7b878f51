/*
 * JavaFX entry point that builds the main window from the controller's FXML and closes the AWT
 * splash screen once the window is shown. It also works out the per-machine application data
 * folder for the host OS.
 */
package Main;

import java.awt.SplashScreen;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class JMain extends Application 
{ 
  @Override
  public void start(Stage stage)  throws IOException
  {     
    SplashScreen splash = SplashScreen.getSplashScreen();
    
    stage.setTitle
    (
      ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME")
    );
    
    // app icon
    stage.getIcons().add(new Image(this.getClass().getResourceAsStream("resources/icon.png")));

    // The scene root comes from FXML loaded with the localized Messages bundle.
    Scene scene = new Scene(new FXMLDocumentController().Load());

    stage.setScene(scene);
    stage.setMinHeight(480);
    stage.setMinWidth(640); 
        
    stage.show();
  
    // The splash is closed only after stage.show(), so it stays up while the UI loads;
    // getSplashScreen returns null when none was configured.
    if((splash != null) && splash.isVisible())
    {                 
      splash.close();
    }    
  }

  public static void main(String[] args)
  {
    launch(args);
  }
     
  /**
   * Example: on OS X with vendor V and application A this gives "/Library/Application
   * Support/V/A"; elsewhere it gives ALLUSERSPROFILE + separator + V + separator + A.
   */
  public static String GetAppFolderName()
  {    
    if(IsOSX())
    {
      return
      (        
        "/Library/Application Support/" 
        +         
        ResourceBundle.getBundle("Main/resources/JMain").getString("VENDOR NAME")  
        +
        File.separator
        +
        ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME")
      );
    }
    
    String prefix = System.getenv("ALLUSERSPROFILE");
      
    // On XP, the last folder name of APPDATA is inserted between ALLUSERSPROFILE and the vendor
    // name.
    if(IsXP())
    {
      // XP: append the last folder name of APPDATA
      prefix += File.separator + new File(System.getenv("APPDATA")).getName(); 
    }

    return
    (
      prefix
      +
      File.separator
      +
      ResourceBundle.getBundle("Main/resources/JMain").getString("VENDOR NAME")      
      +
      File.separator
      +
      ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME")
    );  
  }
         
  /**
   * Matches on the "OS X" substring of os.name; IsXP likewise matches "XP".
   */
  public static boolean IsOSX()
  {    
    return(System.getProperty("os.name").contains("OS X"));        
  }

  public static boolean IsXP()
  {    
    return(System.getProperty("os.name").contains("XP"));        
  }
}
