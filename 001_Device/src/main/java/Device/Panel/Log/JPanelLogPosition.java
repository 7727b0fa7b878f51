/*
 * Log entry built from two panel responses: the first supplies EL text, date and time, and the
 * second supplies ES text. Download fetches both in order, and Save and Load keep both on one line
 * split by SEPARATOR. Subclasses must assign r1_response and r2_response before any method runs.
 */
package Device.Panel.Log;

import Device.JLogPosition;
import Device.JProtocol;

import Main.JLoggable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

public abstract class JPanelLogPosition extends JLogPosition {

	protected JPanelLogResponse r1_response;
	protected JPanelLogResponse r2_response;

	@Override
	public int Download(JProtocol panel, JLoggable main) {
		r1_response.Download(panel, main);
		r2_response.Download(panel, main);
		// An invalid second response (MAX_VALUE) wins so the caller sees the entry as bad, even
		// when the first was valid.
		if (r2_response.GetIndex() == Integer.MAX_VALUE) return r2_response.GetIndex();
		return r1_response.GetIndex();
	}

	@Override
	public void Save(BufferedWriter writer) throws IOException {
		r1_response.Save(writer);
		writer.write(SEPARATOR);
		r2_response.Save(writer);
		writer.newLine();
	}

	@Override
	public void Export(BufferedWriter writer, JLogPosition previous_position) throws IOException {
		r1_response.ExportValues("8/8/23", "12:12", writer, SEPARATOR, "Test");
		r2_response.ExportValues("8/8/23", "12:12", writer, SEPARATOR, "test2");
	}

	@Override
	public boolean Load(BufferedReader reader) throws IOException {
		int separator_index;
		String line;
		line = reader.readLine();
		if (line == null) return false;
		// Only the first separator splits the line, so any later separators stay in the second
		// part.
		separator_index = line.indexOf(SEPARATOR);
		if (separator_index == -1) return false;
		try {
			r1_response.Load(line.substring(0, separator_index));
			r2_response.Load(line.substring(separator_index + 1));
		} catch (IndexOutOfBoundsException e) {return false;}
		return true;
	}

	public String GetEL() {
		return r1_response.GetValue();
	}

	public String GetES() {
		return r2_response.GetValue();
	}

	public String GetDate() {
		return r1_response.GetDate();
	}

	public String GetTime() {
		return r1_response.GetTime();
	}

}
