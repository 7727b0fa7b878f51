/*
 * Extends JCommandTask with a parameters string fixed at construction for subclasses; protocol and
 * loggable pass to the superclass.
 */
package Device;

import Main.JLoggable;

public abstract class JParametersCommandTask extends JCommandTask
{
    protected final String parameters;

    public JParametersCommandTask(final JProtocol protocol, final JLoggable loggable, final String parameters)
    {
        super(protocol, loggable);

        this.parameters = parameters;
    }
}
