/*
 * Holds the raw SD command reply and derives a displayable panel date and time from it. The reply
 * is read as fixed-width hexadecimal fields for year, month, day, hour, minutes and seconds, and
 * the binding recomputes whenever the reply changes.
 */
package Device.Panel;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ResourceBundle;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class JStatusPart
{
	//Fecha y hora del panel
	//Posiciones y tamaños
	private static final int YEAR_POSITION=0,YEAR_SIZE=4,MONTH_POSITION=4,MONTH_SIZE=1,DAY_POSITION=5,DAY_SIZE=2,HOUR_POSITION=7,HOUR_SIZE=2,MINUTES_POSITION=9,MINUTES_SIZE=2,SECONDS_POSITION=11,SECONDS_SIZE=2;
	//Comando SD
	private final StringProperty sd_response=new SimpleStringProperty();
	
	//Getters
	public StringProperty getSd_response()
	{
		return sd_response;
	}
	public StringBinding getDate_time()
	{
		return date_time;
	}
	//Fecha y hora
	private final StringBinding date_time=new StringBinding()
	{
		{
			bind(sd_response);
		}
		protected String computeValue()
		{
			try
			{
				int year,month,day;
				int hour,minutes,seconds;
				
				//Fecha
				year=Integer.valueOf(sd_response.getValueSafe().substring(YEAR_POSITION,YEAR_POSITION+YEAR_SIZE),16);
				// The month is a single hex digit, so 1 to 9 and A to C cover months 1 to 12.
				month=Integer.valueOf(sd_response.getValueSafe().substring(MONTH_POSITION,MONTH_POSITION+MONTH_SIZE),16);
				day=Integer.valueOf(sd_response.getValueSafe().substring(DAY_POSITION,DAY_POSITION+DAY_SIZE),16);
				
				// LocalDate.of rejects out-of-range values, such as day field 1F (31) in a 30-day
				// month, which falls into the catch below.
				LocalDate date=LocalDate.of(year,month,day);
				//Hora
				hour=Integer.valueOf(sd_response.getValueSafe().substring(HOUR_POSITION,HOUR_POSITION+HOUR_SIZE),16);
				minutes=Integer.valueOf(sd_response.getValueSafe().substring(MINUTES_POSITION,MINUTES_POSITION+MINUTES_SIZE),16);
				seconds=Integer.valueOf(sd_response.getValueSafe().substring(SECONDS_POSITION,SECONDS_POSITION+SECONDS_SIZE),16);
				LocalTime time=LocalTime.of(hour,minutes,seconds);
				
				// Seconds are range-checked by LocalTime.of but left out of the HH:mm output.
				return date.format(DateTimeFormatter.ISO_LOCAL_DATE)+" "+time.format(DateTimeFormatter.ofPattern("HH:mm"));
			}
			catch(Exception ex)
			{
				// Any failure, including a null or too-short reply, returns the localized UNKNOWN
				// text.
				return ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN");
			}
		}
	};
}
