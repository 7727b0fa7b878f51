/*
 * Parses a fixed-layout hexadecimal log response into an index, a date and a time, and exports
 * changed digits as rows. Subclasses provide the value string, the variable titles and the value
 * text. Parse failures yield MAX_VALUE or the localized UNKNOWN text.
 */
package Device.Panel.Log;

import Device.JLogResponse;

import java.io.BufferedWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ResourceBundle;

public abstract class JPanelLogResponse extends JLogResponse {

	/**
	 * Character offsets and widths in the response, all hexadecimal: index 0-3, year 4-7, month 8,
	 * day 9-10, hour 11-12, minutes 13-14, seconds 15-16.
	 */
	private static final int INDEX_POSITION = 0;
	private static final int INDEX_SIZE = 4;
	private static final int YEAR_POSITION = 4;
	private static final int YEAR_SIZE = 4;
	private static final int MONTH_POSITION = 8;
	private static final int MONTH_SIZE = 1;
	private static final int DAY_POSITION = 9;
	private static final int DAY_SIZE = 2;
	private static final int HOUR_POSITION = 11;
	private static final int HOUR_SIZE = 2;
	private static final int MINUTES_POSITION = 13;
	private static final int MINUTES_SIZE = 2;
	private static final int SECONDS_POSITION = 15;
	private static final int SECONDS_SIZE = 2;



	// The response starts with the log index as hexadecimal digits; MAX_VALUE marks a missing or invalid entry
	@Override
	public int GetIndex() {
		int rtn = 0;
		if (getResponse() == null) rtn = Integer.MAX_VALUE;
		else {
			try {
				// The response must be longer than the four index digits, so a bare index counts
				// as invalid; for example "001A…" gives 0x1A = 26.
				if (getResponse().length() > INDEX_SIZE) rtn = Integer.valueOf(getResponse().substring(INDEX_POSITION, INDEX_SIZE), 16);
				else rtn = Integer.MAX_VALUE;
			} catch (NumberFormatException e) {
				rtn = Integer.MAX_VALUE;
			}
		}
		return rtn;
	}

	public String GetValue() {
		return GetFinalLogStringWithDateAndTime();
	}

	public String GetDate() {
		try {
			int year, month, day;
			LocalDate date;
			// For example year "07E7" gives 2023, month "C" gives 12 and day "1F" gives 31,
			// producing 2023-12-31. A short response, bad digits or an impossible date fall to the
			// catch.
			year = Integer.valueOf(getResponse().substring(YEAR_POSITION, YEAR_POSITION + YEAR_SIZE), 16);
			month = Integer.valueOf(getResponse().substring(MONTH_POSITION, MONTH_POSITION + MONTH_SIZE), 16);
			day = Integer.valueOf(getResponse().substring(DAY_POSITION, DAY_POSITION + DAY_SIZE), 16);
			date = LocalDate.of(year, month, day);
			return date.toString();
		} catch (Exception e) {
			return ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN");
		}
	}

	public String GetTime() {
		try {
			int hour, minutes, seconds;
			LocalTime time;
			// Each field is two hex digits, so "0C1E05" gives 12:30:05; out-of-range parts make
			// LocalTime throw and return UNKNOWN.
			hour = Integer.valueOf(getResponse().substring(HOUR_POSITION, HOUR_POSITION + HOUR_SIZE), 16);
			minutes = Integer.valueOf(getResponse().substring(MINUTES_POSITION, MINUTES_POSITION + MINUTES_SIZE), 16);
			seconds = Integer.valueOf(getResponse().substring(SECONDS_POSITION, SECONDS_POSITION + SECONDS_SIZE), 16);
			time = LocalTime.of(hour, minutes, seconds);
			return time.toString();
		} catch (Exception e) {
			return ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN");
		}
	}

	protected void ExportValues(String date, String time, BufferedWriter writer, String separator, String previous_value) throws IOException {
		String value = GetValue();
		int variable = 0;
		// Each character of the value is one variable's hex digit, and its position gives the
		// variable number passed on.
		for(int index = 0; index < value.length(); index++) {
			ExportValue(date, time, writer, value.substring(index, index + 1), separator, previous_value.substring(index, index + 1), variable++);
		}
	}

	protected void ExportValue(String date, String time, BufferedWriter writer, String value, String separator, String previous_value, int variable) throws IOException {
		// A row is written only when the digit differs, ignoring case, from the same position in
		// the previous value. It holds this response's own date and time, the variable title and
		// its value text.
		if (!value.equalsIgnoreCase(previous_value)) {
			writer.write(GetDate());
			writer.write(separator);
			writer.write(GetTime());
			writer.write(separator);
			writer.write(GetVariableTitle(variable));
			writer.write(separator);
			writer.write(GetVariableValue(variable, Integer.valueOf(value, 16)));
			writer.newLine();
		}
	}

	/**
	 * The base version returns empty, so GetValue is empty and ExportValues writes nothing unless
	 * a subclass overrides this.
	 */
	public String GetFinalLogStringWithDateAndTime() {return "";}

	protected abstract String GetVariableValue(int variable, int value);
	protected abstract String GetVariableTitle(int variable);

}
