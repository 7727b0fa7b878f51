/*
 * Ties one fixed message to a progress bar. Start shows the message before running the subclass's
 * Action, and Stop must be called afterwards to withdraw it.
 */
package Main.ProgressBar;

public abstract class JProgressBarAction
{

    private final JProgressBar progress_bar;
    private final String message;

    public JProgressBarAction(JProgressBar progress_bar, String message)
    {
        this.progress_bar = progress_bar;
        this.message = message;
    }

    public void Start()
    {

        progress_bar.Start(message);
        Action();
    }

    protected abstract void Action();

    public void Stop()
    {
        this.progress_bar.Stop(message);
    }

}
