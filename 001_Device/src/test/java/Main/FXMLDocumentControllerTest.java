/*
 * Loads the main window through FXMLDocumentController and checks its start state, the About
 * dialog, the language menu and the remembered panel type. Most checks run inside JFxThread.Call
 * so controls are created and changed on the JavaFX thread. About needs a shown window and a
 * dialog answered from this thread. The remembered type is stored through JPersistent under
 * KEY_DEVICE and put back afterwards.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Persistent.JPersistent;

import java.util.List;
import java.util.ResourceBundle;

import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.MenuBar;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ToggleButton;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * The main window as JMain loads it: start, about, language and the remembered panel type.
 */
public class FXMLDocumentControllerTest
{
    /**
     * Read from the JMain bundle and passed as JPersistent's third argument, so the test reaches
     * the same stored setting as the window.
     */
    private static final String APPLICATION_NAME = ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME");

    private static ChoiceBox<String> Devices(Parent root)
    {
        return (ChoiceBox<String>) root.lookup("#devices_choice_box");
    }

    @Test
    void StartListsThePanelTypesAndConnectWantsAnEightCharacterPassword() throws Exception
    {
        JFxThread.Call(() ->
        {
            Parent root = new FXMLDocumentController().Load();
            assertEquals(List.of("MORLEY PLUS", "LT159", "LT32"), Devices(root).getItems());

            ToggleButton connect = (ToggleButton) root.lookup("#connect_button");
            PasswordField password = (PasswordField) root.lookup("#password_field");
            // The password must be exactly eight characters: an empty field, 7 characters and 9
            // characters all keep Connect disabled, and only 8 enables it.
            assertTrue(connect.isDisabled());
            password.setText("1234567");
            assertTrue(connect.isDisabled());
            password.setText("12345678");
            assertFalse(connect.isDisabled());
            password.setText("123456789");
            assertTrue(connect.isDisabled());
            // Call needs a value to return, so the lambda returns null.
            return null;
        });
    }

    @Test
    void AboutShowsTheDescriptionAndVersion() throws Exception
    {
        Stage stage = JFxThread.ShowMainWindow();
        // The first item of menu 1 is About; it is fired with Later because it opens a dialog.
        JFxThread.Later(() -> ((MenuBar) stage.getScene().getRoot().lookup(".menu-bar")).getMenus().get(1).getItems().get(0).fire());

        assertEquals("Configures fire-alarm control panels over a serial line.|Version 1.0", JFxThread.AnswerDialog());
        JFxThread.Run(stage::close);
    }

    @Test
    void ChoosingALanguageReloadsTheWindow() throws Exception
    {
        JFxThread.Call(() ->
        {
            Scene scene = new Scene(new FXMLDocumentController().Load());
            Parent first = scene.getRoot();
            var languages = ((MenuBar) first.lookup(".menu-bar")).getMenus().get(0).getItems();
            assertEquals("English", languages.get(0).getText());

            // Selecting English, even when it is the current language, must replace the scene root
            // with a newly loaded one that again lists three panel types.
            languages.get(0).fire();
            assertNotSame(first, scene.getRoot());
            assertEquals(3, Devices(scene.getRoot()).getItems().size());
            return null;
        });
    }

    @Test
    void ThePanelTypeChosenIsSelectedAtTheNextStart() throws Exception
    {
        // Reads the current stored type, with MORLEY PLUS as the default, so the finally block can
        // put it back.
        String saved = new JPersistent("KEY_DEVICE", "MORLEY PLUS", APPLICATION_NAME).GetString();
        try
        {
            JFxThread.Call(() ->
            {
                // Each value is read back by a new load, which shows the choice was stored rather
                // than kept in the old controller.
                Devices(new FXMLDocumentController().Load()).setValue("LT32");
                assertEquals("LT32", Devices(new FXMLDocumentController().Load()).getValue());
                Devices(new FXMLDocumentController().Load()).setValue("LT159");
                assertEquals("LT159", Devices(new FXMLDocumentController().Load()).getValue());
                return null;
            });
        }
        finally
        {
            new JPersistent("KEY_DEVICE", "MORLEY PLUS", APPLICATION_NAME).Set(saved);
        }
    }
}
