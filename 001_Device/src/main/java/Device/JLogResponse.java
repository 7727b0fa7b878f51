/*
 * Holds one log reply text in a property: Download fills it from the device, Load sets it from
 * stored text, and Save writes it unchanged, with no line ending added.
 */
package Device;

import Main.JLoggable;

import java.io.BufferedWriter;
import java.io.IOException;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public abstract class JLogResponse {
	private final StringProperty response = new SimpleStringProperty();

	protected String getResponse() {
		return response.get();
	}

	protected void setResponse(String value) {
		response.set(value);
	}

	private StringProperty responseProperty() {
		return response;
	}

	public abstract void Download(JProtocol protocol, JLoggable loggable);

	public void Save(BufferedWriter writer) throws IOException {
		// A null response, which is the case before any Download or Load, makes write throw
		// NullPointerException.
		writer.write(getResponse());
	}

	public abstract int GetIndex();

	public void Load(String load_response) {
		setResponse(load_response);
	}
}
