/*
 * Extends JCommandService so that the progress bar action given at construction is stopped when
 * the command succeeds, after the base OnSucceded handling has run first.
 */
package Device;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import javafx.beans.property.StringProperty;

public abstract class JProgressBarActionCommandService extends JCommandService
{
    private final JProgressBarAction   progress_bar_action;

    public JProgressBarActionCommandService(final JProtocol protocol, final StringProperty response, final JLoggable loggable, final JProgressBarAction progress_bar_action)
    {
        super(protocol, response, loggable);

        this.progress_bar_action   = progress_bar_action;
    }

    @Override
    public void OnSucceded()
    {
        super.OnSucceded();

        progress_bar_action.Stop();
    }
}
