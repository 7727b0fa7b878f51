/*
 * Base for background tasks that yield a String, giving subclasses the protocol to talk through
 * and the loggable to report to.
 */
package Device;

import Main.JLoggable;

import javafx.concurrent.Task;

public abstract class JCommandTask extends Task<String> {
	protected final JProtocol protocol;
	protected final JLoggable loggable;

	public JCommandTask(JProtocol protocol, JLoggable loggable) {
		this.protocol = protocol;
		this.loggable = loggable;
	}
}
