package Main;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Runs test code on the JavaFX thread, starting the toolkit once.
 */
public final class JFxThread
{
    static
    {
        try
        {
            // Platform.startup throws IllegalStateException when the toolkit is already running,
            // so each test class can load this without a second start failing.
            Platform.startup(() -> {});
        }
        catch (IllegalStateException already_started)
        {
        }
        // Keeps the toolkit alive after the last window closes; otherwise later tests' runLater
        // calls would never run.
        Platform.setImplicitExit(false);
    }

    public static <T> T Call(Callable<T> callable) throws Exception
    {
        FutureTask<T> task = new FutureTask<>(callable);
        Platform.runLater(task);
        // Waits at most 60 seconds; a timeout throws TimeoutException, and an exception from the
        // callable arrives wrapped in ExecutionException.
        return task.get(60, TimeUnit.SECONDS);
    }

    public static void Run(Runnable runnable) throws Exception
    {
        Call(() -> { runnable.run(); return null; });
    }

    /**
     * Shows the main window as JMain does, on a stage of its own.
     */
    public static Stage ShowMainWindow() throws Exception
    {
        return Call(() ->
        {
            Stage stage = new Stage();
            stage.setScene(new Scene(new FXMLDocumentController().Load()));
            stage.show();
            return stage;
        });
    }

    /**
     * Waits for the next dialog the program shows, answers it with OK and gives its header and
     * content as "header|content".
     */
    public static String AnswerDialog() throws Exception
    {
        // 300 polls 100 ms apart give the dialog about 30 seconds to appear.
        for(int tries = 0; tries < 300; tries++)
        {
            String text = Call(() ->
            {
                for(Window window : Window.getWindows())
                {
                    if(window.isShowing() && window.getScene() != null && window.getScene().getRoot() instanceof DialogPane)
                    {
                        DialogPane dialog = (DialogPane) window.getScene().getRoot();
                        ((Button) dialog.lookupButton(ButtonType.OK)).fire();
                        // A missing header or content appears as "null" in the result.
                        return dialog.getHeaderText() + "|" + dialog.getContentText();
                    }
                }
                return null;
            });
            if(text != null)
            {
                return text;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog was shown");
    }

    /**
     * Starts the action on the JavaFX thread without waiting, for actions that show a dialog.
     */
    public static void Later(Runnable action)
    {
        // Call would block here until the dialog closes, leaving no thread free to call
        // AnswerDialog.
        Platform.runLater(action);
    }
}
