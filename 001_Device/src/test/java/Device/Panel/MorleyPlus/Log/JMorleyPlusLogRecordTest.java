/*
 * Checks how one event record string decodes into text: device events, system records, and record
 * lines read from a reader. R1 builds a record from fixed date fields plus the parts each test
 * varies. JR1Response decodes a single record, and JMorleyPlusLogPosition reads whole lines in
 * which a semicolon separates the record from a second field.
 */
package Device.Panel.MorleyPlus.Log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Device.Panel.Log.JLedVariableValue;
import Device.Panel.Log.JVariableValue;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

/**
 * The decoding of one event log record, as a download or a saved .log file gives it.
 */
public class JMorleyPlusLogRecordTest
{
    // index 1, 2023-12-15 10:30:05, then register type, event type, zone, sounder, device type,
    // I/O index, address and loop
    static String R1(String register_type, String event_type, String zone, String device_type, String address)
    {
        // The fields are plain concatenation, so each argument must have exactly the width the
        // layout expects: two hex digits, except four for the event type.
        return "0001" + "07E7" + "C" + "0F" + "0A" + "1E" + "05" + register_type + event_type + zone + "00" + device_type + "00" + address + "00";
    }

    @Test
    void DeviceEventsNameTheirZoneAndAddress()
    {
        JR1Response response = new JR1Response(new JLedVariableValue());

        response.Load(R1("00", "0005", "02", "00", "0C"));
        // Zone field 02 prints as Z3 and address 0C as S12, and GetValue prefixes index 0001 as 2.
        assertEquals("Fire alarm Z3 1 S12", response.GetFinalLogString());
        assertEquals("2 2023-12-15 10:30:05 Fire alarm Z3 1 S12", response.GetValue());

        // an event end is marked as a return
        response.Load(R1("01", "0002", "00", "04", "03"));
        // Device type 04 names the address O3a where type 00 gave an S address.
        assertEquals("Missing device Z1 1 O3a return ", response.GetFinalLogString());
    }

    @Test
    void SystemRecordsNameTheirRegisterType()
    {
        JR1Response response = new JR1Response(new JLedVariableValue());

        response.Load(R1("05", "0000", "00", "00", "00"));
        // For register types 05 and 06 the text comes from the register type alone.
        assertEquals("Power up", response.GetFinalLogString());

        response.Load(R1("06", "0000", "00", "00", "00"));
        assertEquals("Date time change", response.GetFinalLogString());
    }

    @Test
    void LoadReadsOneR1R2Line() throws Exception
    {
        JMorleyPlusLogPosition position = new JMorleyPlusLogPosition(new JLedVariableValue(), new JVariableValue[31]);

        // The reader holds two lines: a valid record followed by ;00010000, then a line with no
        // semicolon.
        BufferedReader reader = new BufferedReader(new StringReader(R1("00", "0005", "02", "00", "0C") + ";00010000\nno separator\n"));

        assertTrue(position.Load(reader));
        assertEquals("2 2023-12-15 10:30:05 Fire alarm Z3 1 S12", position.GetEL());
        assertEquals("2023-12-15", position.GetDate());
        assertEquals("10:30:05", position.GetTime());

        // The line without a separator gives false, and so does the end of input on the next call.
        assertFalse(position.Load(reader));
        assertFalse(position.Load(reader));
    }
}
