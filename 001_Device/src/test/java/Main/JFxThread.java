package Main;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Runs test code on the JavaFX thread, starting the toolkit once.
 */
public final class JFxThread
{
    static
    {
        try
        {
            Platform.startup(() -> {});
        }
        catch (IllegalStateException already_started)
        {
        }
        Platform.setImplicitExit(false);
    }

    public static <T> T Call(Callable<T> callable) throws Exception
    {
        FutureTask<T> task = new FutureTask<>(callable);
        Platform.runLater(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    public static void Run(Runnable runnable) throws Exception
    {
        Call(() -> { runnable.run(); return null; });
    }
}
