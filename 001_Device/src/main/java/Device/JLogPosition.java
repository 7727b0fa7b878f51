/*
 * Contract for one log entry: Download reads it from the device and returns its index, Save and
 * Load handle its stored form, and Export writes a CSV row relative to the previous entry.
 */
package Device;

import Main.JLoggable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

public abstract class JLogPosition {
	/**
	 * CSV field separator, shared with the header row that JLog writes.
	 */
	protected static final String SEPARATOR = ";";

	public abstract int Download(JProtocol protocol, JLoggable loggable);

	public abstract void Save(BufferedWriter writer) throws IOException;

	public abstract void Export(BufferedWriter writer,
			JLogPosition previous_position) throws IOException;

	public abstract boolean Load(BufferedReader reader)
			throws IOException;
}
