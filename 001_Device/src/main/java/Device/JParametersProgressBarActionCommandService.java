/*
 * Adds a parameters string, fixed at construction and readable by subclasses, to
 * JProgressBarActionCommandService; protocol, response, loggable and the progress bar action are
 * handed to that superclass unchanged.
 */
package Device;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import javafx.beans.property.StringProperty;

public abstract class JParametersProgressBarActionCommandService extends JProgressBarActionCommandService
{
    protected final String parameters;

    public JParametersProgressBarActionCommandService(final JProtocol protocol, final StringProperty response, final JLoggable loggable, final String parameters, final JProgressBarAction progress_bar_action)
    {
        super(protocol, response, loggable, progress_bar_action);

        this.parameters = parameters;
    }
}
