/*
 * Extends JCommandService with a parameters string fixed at construction for subclasses to read;
 * protocol, response and loggable go to the superclass.
 */
package Device;

import Main.JLoggable;

import javafx.beans.property.StringProperty;

public abstract class JParametersCommandService extends JCommandService
{
    protected final String parameters;

    public JParametersCommandService(final JProtocol protocol, final StringProperty response, final JLoggable loggable, final String parameters)
    {
        super(protocol, response, loggable);

        this.parameters = parameters;
    }
}
