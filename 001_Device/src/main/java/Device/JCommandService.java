/*
 * Base for JavaFX services that run a device command and produce its text reply. Whether the
 * service succeeds or fails, the result goes into the bound response property, and the loggable's
 * communications-error flag is set whenever no value came back.
 */
package Device;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Service;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;

public abstract class JCommandService extends Service<String> {
	protected final JProtocol protocol;
	protected final JLoggable loggable;
	protected final StringProperty response;

	public JCommandService(JProtocol protocol, StringProperty response,
			JLoggable loggable) {
		this.protocol = protocol;
		this.response = response;
		this.loggable = loggable;

		// Assign the event handlers for task
		setOnSucceeded(new EventHandler<WorkerStateEvent>() {
			@Override
			public void handle(WorkerStateEvent t) {
				JCommandService.this.OnSucceded();
			}
		});

		setOnFailed(new EventHandler<WorkerStateEvent>() {
			@Override
			public void handle(WorkerStateEvent t) {
				JCommandService.this.OnFailed();
			}
		});
	}

	/**
	 * Runs on the FX application thread after the task returns; a null reply clears the display
	 * and marks a communications error.
	 */
	protected void OnSucceded() {
		String value = getValue();

		// actualiza el valor del display
		response.setValue(value);

		loggable.setComs_error(null == value);
	}

	/**
	 * Reads getValue the same way as on success, so the error flag depends only on whether that
	 * value is null.
	 */
	protected void OnFailed() {
		String value = getValue();

		// actualiza el valor del display
		response.setValue(value);

		loggable.setComs_error(null == value);
	}
}
