/*
 * Decodes one panel event-log record, fetched with the S1/R1 exchange, into a readable line. The
 * stored response is a string whose fixed character ranges hold hexadecimal fields, and each Get
 * method cuts out one range and parses it. GetFinalLogString reads the register type first. For
 * event start and end records it reads the event type, sorts it into the device, loop, sounder,
 * unknown-address or zone group, reads only the fields that group needs and passes them to the
 * matching Format method. Anything else is named from the register or event name tables. The
 * export and display methods wrap that line with the inherited date, time and index.
 */
package Device.Panel.MorleyPlus.Log;

import Device.JProtocol;
import Device.Panel.Log.JLedVariableValue;
import Device.Panel.Log.JPanelLogResponse;

import Main.JLoggable;

import java.io.BufferedWriter;
import java.io.IOException;

public class JR1Response extends JPanelLogResponse
{
    /**
     * Character offsets and widths inside the response; each field spans POSITION up to but not
     * including POSITION + SIZE. The fields sit back to back, each position being the previous one
     * plus its size, e.g. 17 + 2 = 19 for the event type.
     */
    private static final int SECONDS_POSITION_P  = 15;
    private static final int SECONDS_SIZE_P     = 2;
    
    private static final int REGISTER_TYPE_POSITION = 17;
    private static final int REGISTER_TYPE_SIZE = 2;
    
    private static final int EVENT_TYPE_POSITION = 19;
    private static final int EVENT_TYPE_SIZE = 4;
    
    private static final int ZONE_POSITION = 23;
    private static final int ZONE_SIZE = 2;
    
    private static final int SOUNDER_INDEX_POSITION = 25;
    private static final int SOUNDER_INDEX_SIZE = 2;
    
    private static final int DEVICE_TYPE_POSITION = 27;
    private static final int DEVICE_TYPE_SIZE = 2;
    
    private static final int INPUT_OUTPUT_INDEX_POSITION = 29;
    private static final int INPUT_OUTPUT_INDEX_SIZE = 2;
    
    private static final int ADDRESS_POSITION = 31;
    private static final int ADDRESS_SIZE = 2;
    
    private static final int LOOP_POSITION = 33;
    private static final int LOOP_SIZE = 2;
    
    /**
     * Titles for the LED variables: 16 zone alarm LEDs, 16 zone fault LEDs, then 16 panel LEDs, 48
     * in all. GetVariableTitle indexes this array directly, so a variable number outside 0..47
     * throws.
     */
    private final   String []                   variable_titles              =
    {
        "LED Z1 ALARM",
        "LED Z2 ALARM",
        "LED Z3 ALARM",
        "LED Z4 ALARM",

        "LED Z5 ALARM",
        "LED Z6 ALARM",
        "LED Z7 ALARM",
        "LED Z8 ALARM",

        "LED Z9 ALARM",
        "LED Z10 ALARM",
        "LED Z11 ALARM",
        "LED Z12 ALARM",

        "LED Z13 ALARM",
        "LED Z14 ALARM",
        "LED Z15 ALARM",
        "LED Z16 ALARM",
        
        
        "LED Z1 FAULT",
        "LED Z2 FAULT",
        "LED Z3 FAULT",
        "LED Z4 FAULT",

        "LED Z5 FAULT",
        "LED Z6 FAULT",
        "LED Z7 FAULT",
        "LED Z8 FAULT",

        "LED Z9 FAULT",
        "LED Z10 FAULT",
        "LED Z11 FAULT",
        "LED Z12 FAULT",

        "LED Z13 FAULT",
        "LED Z14 FAULT",
        "LED Z15 FAULT",
        "LED Z16 FAULT",
        
        
        "LED KEYBOARD",
        "LED SOUNDER SILENCE",
        "LED DELAY",
        "LED BUZZER SILENCE",
        
        "LED ALARM",
        "LED DISABLE",
        "LED TEST",
        "LED SERVICE",

        "LED FAULT",
        "LED EARTH FAULT",
        "LED SOUNDER FAULT",
        "LED POWER FAULT",

        "LED AUXILIARY POWER FAULT",
        "LED EXTERNAL INPUT",
        "LED SYSTEM FAULT",
        "LED EVACUATION"
    };
    
    /**
     * Codes carried in the register type field. Each value equals the constant's declaration
     * position, and GetFinalLogString tests the raw codes 0 and 1 for event start and end.
     */
    public enum JRegisterTypeEnum 
    {
        LOG_EVENT_START_REGISTER_TYPE (0),
        LOG_EVENT_END_REGISTER_TYPE (1),
        LOG_RESET_REGISTER_TYPE  (2),
        LOG_BUZZER_SILENCE_REGISTER_TYPE (3),
        LOG_SOUNDERS_SILENCE_REGISTER_TYPE (4),
        LOG_POWER_UP_REGISTER_TYPE (5),
        LOG_DATE_TIME_CHANGE_REGISTER_TYPE (6),
        LOG_LEVEL_3_ACCESS_REGISTER_TYPE (7),
        LOG_SOUNDERS_REACTIVATION_REGISTER_TYPE (8);
        
        private final int value;

        private JRegisterTypeEnum(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }
    }

    /**
     * Codes carried in the event type field. Each value equals its declaration position, which is
     * what lets the events_Is methods turn a code into a constant with values()[code]. A new
     * constant must keep that match, or those lookups pick the wrong constant.
     */
    public enum JEventTypeEnum 
    {
        EVENTS_LOW_BATTERY_FAULT_TYPE (0),
        EVENTS_MAINS_FAULT_TYPE (1),
        EVENTS_DEVICE_MISSING_FAULT_TYPE (2),
        EVENTS_DEVICE_INTERNAL_FAULT_TYPE (3),
        EVENTS_EVACUATION_ALARM_TYPE (4),
        EVENTS_DEVICE_ALARM_TYPE (5),
        EVENTS_LOOP_COMS_FAULT_TYPE (6),
        EVENTS_LOOP_CIRCUIT_FAULT_TYPE  (7),
        EVENTS_ZONE_DISABLED_TYPE (8),
        EVENTS_SOUNDER_SC_FAULT_TYPE (9),
        EVENTS_SOUNDER_OC_FAULT_TYPE (10),
        EVENTS_DEVICE_DOUBLE_ADDRESS_FAULT_TYPE (11),
        EVENTS_ZONE_TEST_TYPE (12),
        EVENTS_DEVICE_TEST_ALARM_TYPE (13),
        EVENTS_DEVICE_DISABLED_TYPE (14),
        EVENTS_DEVICE_TEST_TYPE (15),
        EVENTS_LOOP_CURRENT_FAULT_TYPE (16),
        EVENTS_INITIALIZING_FAULT_TYPE (17),
        EVENTS_OUT_RANGE_ADDRESS_FAULT_TYPE (18),
        EVENTS_UNKNOWN_ADDRESS_FAULT_TYPE (19),
        EVENTS_FIRMWARE_FAULT_TYPE (20),
        EVENTS_RESISTANCE_FAULT_TYPE (21),
        EVENTS_SOUNDER_TEST_TYPE (22),
        EVENTS_DEVICE_NEW_FAULT_TYPE (23),
        EVENTS_SOUNDER_DISABLED_TYPE (24),
        EVENTS_DEVICE_COMS_FAULT_TYPE  (25),
        EVENTS_AUXILIARY_FAULT_TYPE (26),
        EVENTS_EARTH_FAULT_TYPE (27),
        EVENTS_CHARGER_FAULT_TYPE (28),
        EVENTS_DEFAULT_PASSWORD_NOT_CHANGED_TYPE (29),
        EVENTS_DEVICE_NOT_SUPPORTED_TYPE  (30),
        EVENTS_TPP_MISSING_WORKSTATION (31),
        EVENTS_TPP_LINK_FAILURE (32),
        LOOP_IMPEDANCE_NOT_SAVED (33);
        
        private final int value;

        private JEventTypeEnum(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }
    }

    /**
     * Display names indexed by event code: 34 entries, one per JEventTypeEnum constant in the same
     * order. For example, code 5 gives "Fire alarm".
     */
    private final   String []                   EventTypeNames              =
    {
        "Battery fault",
        "Mains fault",
        "Missing device",
        "Device fault",
        "Evacuation",
        "Fire alarm",
        "COM error",
        "",
        "Disabled",
        "SC",
        "OC",
        "Double address",
        "Test",
        "Test alarm",
        "Disabled",
        "Test",
        "Overcurrent",
        "Loop initialization",
        "@ out range",
        "@ unknown",
        "Firmware fault",
        "Battery Resistence Fault",
        "Test",
        "Unknown device",
        "Disabled",
        "Device Communication Fault",
        "Auxiliary Output Fault",
        "Earth Fault",
        "Charger Fault",
        "Default L3 passcode unchanged",
        "@ unsupported",
        "Remote station missing",
        "Serial comms failure",
        "Loop impedance not saved"
    };

    /**
     * Display names indexed by register type code, parallel to JRegisterTypeEnum. Codes 0 and 1
     * are blank because FormatSystemRegister names start and end records by their event instead.
     */
    private final   String [] RegisterTypeNames =
    {
        "",
        "",
        "Reset",
        "Buzzer silence",
        "Sounders silence",
        "Power up",
        "Date time change",
        "Level 3 access",
        "Sounder Reactivation"
    };
    
    /**
     * Suffix that GetFinalLogString appends to event end records (register type 1).
     */
    final   String                      fault_return                = " return ";
    private final   JLedVariableValue           led_variable_value;
    
    public          JR1Response
    (
        JLedVariableValue led_variable_value
    )
    {
        this.led_variable_value = led_variable_value;
    }
    
    @Override
    public  void            Download(JProtocol protocol,    JLoggable loggable)
    {
        // Sends S1 with an empty payload, expecting an R1 reply, and stores the reply as the
        // response that every getter below parses.
        setResponse(protocol.Send("S1",new String(),"R1",loggable,""));
    }
    
    @Override
    protected   String      GetVariableValue(int variable,  int value)
    {
        // All variables share the single LED converter, so the variable number plays no part in
        // the result.
        return (this.led_variable_value.GetString(value));
    }
    
    @Override
    protected String        GetVariableTitle(int variable)
    {
        return (this.variable_titles[variable]);
    }

    /**
     * Parses the two hex digits at 17..18, so "01" gives 1. Returns Integer.MAX_VALUE when no
     * response is stored or the digits are not hex. A response too short for the range makes
     * substring throw StringIndexOutOfBoundsException, which is not caught here; the same holds
     * for the getters below.
     */
    public  int             GetRegister_type()
    {
        int register_type;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            register_type = Integer.valueOf(getResponse().substring(REGISTER_TYPE_POSITION, REGISTER_TYPE_POSITION + REGISTER_TYPE_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            register_type = Integer.MAX_VALUE;
        }
        
        return(register_type);
    }


    /**
     * Parses the four hex digits at 19..22, so "0005" gives 5, with the same MAX_VALUE fallback.
     */
    public  int             GetEvent_type()
    {
        int event_type;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            event_type = Integer.valueOf(getResponse().substring(EVENT_TYPE_POSITION, EVENT_TYPE_POSITION + EVENT_TYPE_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            event_type = Integer.MAX_VALUE;
        }
        
        return(event_type);
    }

    /**
     * The zone field is zero-based in the response and returned one-based, so "02" gives 3. A null
     * response returns MAX_VALUE directly, but a non-hex field is incremented too and wraps to
     * Integer.MIN_VALUE.
     */
    public  int             GetZone()
    {
        int zone;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            zone = Integer.valueOf(getResponse().substring(ZONE_POSITION, ZONE_POSITION + ZONE_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            zone = Integer.MAX_VALUE;
        }
        
        return(zone + 1);
    }

    /**
     * Zero-based sounder number from 25..26; FormatSounderRegister adds one for display.
     */
    public  int             GetSounderIndex()
    {
        int sounder_index;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            sounder_index = Integer.valueOf(getResponse().substring(SOUNDER_INDEX_POSITION, SOUNDER_INDEX_POSITION + SOUNDER_INDEX_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            sounder_index = Integer.MAX_VALUE;
        }
        
        return(sounder_index);
    }

    public  int             GetDeviceType()
    {
        int device_type;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            device_type = Integer.valueOf(getResponse().substring(DEVICE_TYPE_POSITION, DEVICE_TYPE_POSITION + DEVICE_TYPE_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            device_type = Integer.MAX_VALUE;
        }
        
        return(device_type);
    }

    /**
     * Input/output channel from 29..30; FormatAddress shows 0 as 'a', 1 as 'b' and so on.
     */
    public  int             GetInputOutputIndex()
    {
        int input_output_index;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            input_output_index = Integer.valueOf(getResponse().substring(INPUT_OUTPUT_INDEX_POSITION, INPUT_OUTPUT_INDEX_POSITION + INPUT_OUTPUT_INDEX_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            input_output_index = Integer.MAX_VALUE;
        }
        
        return(input_output_index);
    }

    /**
     * Device address from 31..32, printed without any offset.
     */
    public  int             GetAddress()
    {
        int address;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            address = Integer.valueOf(getResponse().substring(ADDRESS_POSITION, ADDRESS_POSITION + ADDRESS_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            address = Integer.MAX_VALUE;
        }
        
        return(address);
    }

    /**
     * Zero-based loop number from 33..34; the Format methods print loop + 1.
     */
    public  int             GetLoop()
    {
        int loop;
                
        if (getResponse() == null)
        {
            return(Integer.MAX_VALUE);
        }
        try
        {
            loop = Integer.valueOf(getResponse().substring(LOOP_POSITION, LOOP_POSITION + LOOP_SIZE), 16);
        }
        catch (NumberFormatException e)
        {
            loop = Integer.MAX_VALUE;
        }
        
        return(loop);
    }
  
    @Override
    protected final void ExportValues(String date, String time, BufferedWriter writer, String separator,String previous_value) throws IOException
    {
        // Writes the whole record as a single line by passing a blank value and variable 0 to
        // ExportValue.
        this.ExportValue(date, time, writer,"", separator, previous_value, 0);
    }

    @Override
    protected final void ExportValue(String date, String time, BufferedWriter writer,String value, String separator,String previous_value, int variable) throws IOException
    {
        // The date, time, value, previous value and variable arguments are ignored. The line is
        // built from the inherited date, time and index plus the decoded text, joined by the
        // separator: with ";" this gives date;time;index;decoded text.
        writer.write(GetDate());
        writer.write(separator);
        writer.write(GetTime());
        writer.write(separator);
        
        writer.write(String.valueOf(GetIndex()));
        writer.write(separator);
        
        writer.write(GetFinalLogString());
        
        writer.newLine();
    }
    
    @Override
    public final        String          GetFinalLogStringWithDateAndTime()
    {
        String          ans = "";
        
        // The index is shown one-based here, while ExportValue writes the raw index.
        ans += String.valueOf(GetIndex() + 1);
        ans += ' ';
        
        ans += this.GetDate();
        ans += ' ';
               
        ans += this.GetTime();
        ans += ' ';
                
        ans += GetFinalLogString();

        return(ans);
    }

    /**
     * Only start (0) and end (1) records read the event type; any other register type goes
     * straight to FormatSystemRegister with event_type still 0. The five event groups share no
     * codes, so at most one flag is set. Worked example: register 01, event 0005, zone 02, device
     * type 00, loop 00 and address 0C give "Fire alarm Z3 1 S12 return ".
     */
    public String GetFinalLogString()
    {
        String result = "";
        String return_f = "";

        boolean device_event = false;
        boolean loop_event = false;
        boolean sounder_event = false;
        boolean unknown_address_event = false;
        boolean zone_event = false;
        int register_type = 0;
        int event_type = 0;
        int zone = 0;
        int sounder_index = 0;
        int device_type = 0;
        int input_output_index = 0;
        int address = 0;
        int loop = 0;        
        
        register_type = GetRegister_type();
        // End records get the fault_return suffix, which is appended after formatting so it always
        // trails the text.
        if (register_type == 1)
        {
            return_f += fault_return;
        }
        if ((register_type == 0) || (register_type == 1)) //Event start/end
        {
            // The event code must be 0..33, because each events_Is method indexes
            // JEventTypeEnum.values() and throws ArrayIndexOutOfBoundsException otherwise.
            event_type = GetEvent_type();

            //device
            if (events_IsDeviceEvent(event_type))
            {
                device_event = true;
                device_type = GetDeviceType();
                input_output_index = GetInputOutputIndex();
                loop = GetLoop();
                address = GetAddress();
                zone = GetZone();
            }
            //loop
            else if (events_IsLoopEvent(event_type))
            {
                loop_event = true;
                loop = GetLoop();
            }
            //sounder
            else if (events_IsSounderEvent(event_type))
            {
                sounder_event = true;
                sounder_index = GetSounderIndex();
            }
            //unknown address
            else if (events_IsUnknownAddressEvent(event_type))
            {
                unknown_address_event = true;
                device_type = GetDeviceType();
                input_output_index = GetInputOutputIndex();
                loop = GetLoop();
                address = GetAddress();
            }
            //zone
            else if (events_IsZoneEvent(event_type))
            {
                zone_event = true;
                zone = GetZone();
            }
        }

        // Codes outside every group, such as 1 (mains fault), fall through to
        // FormatSystemRegister, which names them from EventTypeNames.
        if (device_event)
        {
            result = FormatDeviceRegister(register_type, event_type, device_type, input_output_index, loop, address, zone);
        }
        else if (loop_event)
        {
            result = FormatLoopRegister(register_type, event_type, loop);
        }
        else if (sounder_event)
        {
            result = FormatSounderRegister(register_type, event_type, sounder_index);
        }
        else if (unknown_address_event)
        {
            result = FormatUnknownAddressRegister(register_type, event_type, device_type, input_output_index, loop, address);
        }
        else if (zone_event)
        {
            result = FormatZoneRegister(register_type, event_type, zone);
        } else
        {
            result = FormatSystemRegister(register_type, event_type);
        }

        result += return_f;

        return result;
    }

    public String GetLogRegisterTypeEnum(int val) { return ""; }

    public String GetLogEventTypeEnum(int val) { return ""; }

    public String FormatDeviceRegister
    (
        int register_type,
        int event_type,
        int device_type,
        int input_output_index,
        int loop,
        int address,
        int zone
    )
    {
        // Example: event 5, zone 3, loop 0, address 12 and device type 0 give "Fire alarm Z3 1
        // S12".
        String result = EventTypeNames[event_type] + " Z" + String.valueOf(zone) + " " + FormatAddress(loop, address, device_type, input_output_index);

        return result;
    }

    /**
     * Prints the loop one-based, then a letter for the device kind, then the address; inputs and
     * outputs also get a channel letter. For example, loop 1, address 7, type 3 and channel 1 give
     * "2 I7b".
     */
    public String FormatAddress(int loop, int address, int device_type, int input_output_index)
    {
        String result;
        switch (device_type)
        {
            case 0: // SENSOR
                result = String.valueOf(loop + 1) + " S" + String.valueOf(address);
                break;

            case 3: // INPUT
                result = String.valueOf(loop + 1) + " I" + String.valueOf(address) + (char) ('a' + input_output_index);
                break;

            case 4: // OUTPUT
                result = String.valueOf(loop + 1) + " O" + String.valueOf(address) + (char) ('a' + input_output_index);
                break;

            default:
                result = String.valueOf(loop + 1) + " M" + String.valueOf(address);
                break;
        }

        return result;
    }

    public String FormatLoopRegister(int register_type, int event_type, int loop)
    {
        // The event type is not used, so every loop-group event, including code 18 ("@ out
        // range"), prints as "Loop fault N"; loop 0 gives "Loop fault 1".
        String result = "Loop fault " + String.valueOf(loop + 1);

        return result;
    }

    public String FormatSounderRegister(int register_type, int event_type, int sounder_index)
    {
        // No spaces are inserted, so sounder 0 with event 9 gives "Sounder1SC".
        String result = "Sounder" + String.valueOf(sounder_index + 1) + EventTypeNames[event_type];

        return result;
    }

    public String FormatUnknownAddressRegister
    (
        int register_type,
        int event_type,
        int device_type,
        int input_output_index,
        int loop,
        int address
    )
    {
        // Name and address are joined without a space: event 19, loop 1, address 5 and type 0 give
        // "@ unknown2 S5".
        String result = EventTypeNames[event_type] + FormatAddress(loop, address, device_type, input_output_index);

        return result;
    }

    public String FormatZoneRegister(int register_type, int event_type, int zone)
    {
        // The zone arrives already one-based from GetZone, so event 8 with zone 4 gives "Disabled
        // Z4".
        String result = EventTypeNames[event_type] + " Z" + String.valueOf(zone);

        return result;
    }

    public String FormatSystemRegister(int register_type, int event_type)
    {
        String description;

        // Start and end records take the event name, and every other register type takes its own
        // name, e.g. 2 gives "Reset". A code above 8 falls outside RegisterTypeNames and throws.
        switch (register_type)
        {
            case 0: description = EventTypeNames[event_type];                break;
            case 1: description = EventTypeNames[event_type];                break;
            default: description = RegisterTypeNames[register_type]; break;
        }

        return description;
    }

    public boolean events_IsLoopEvent(int val)
    {
        // Loop group: codes 6, 7, 16 and 18.
        JEventTypeEnum event_type = JEventTypeEnum.values()[val];
        switch (event_type)
        {
            case EVENTS_LOOP_COMS_FAULT_TYPE:
            case EVENTS_LOOP_CIRCUIT_FAULT_TYPE:
            case EVENTS_LOOP_CURRENT_FAULT_TYPE:
            case EVENTS_OUT_RANGE_ADDRESS_FAULT_TYPE:
                return true;
            default: return false;
        }
    }

    public boolean events_IsSounderEvent(int val)
    {
        // Sounder group: codes 9, 10, 22 and 24.
        JEventTypeEnum event_type = JEventTypeEnum.values()[val];
        switch (event_type)
        {
            case EVENTS_SOUNDER_SC_FAULT_TYPE:
            case EVENTS_SOUNDER_OC_FAULT_TYPE:
            case EVENTS_SOUNDER_TEST_TYPE:
            case EVENTS_SOUNDER_DISABLED_TYPE:
                return true;
            default: return false;
        }
    }

    public boolean events_IsUnknownAddressEvent(int val)
    {
        // Unknown-address group: codes 19 and 30. These read loop and address but no zone.
        JEventTypeEnum event_type = JEventTypeEnum.values()[val];
        switch (event_type)
        {
            case EVENTS_UNKNOWN_ADDRESS_FAULT_TYPE:
                return true;
            case EVENTS_DEVICE_NOT_SUPPORTED_TYPE:
                return true;
            default: return false;
        }
    }

    public boolean events_IsZoneEvent(int val)
    {
        // Zone group: codes 8 and 12.
        JEventTypeEnum event_type = JEventTypeEnum.values()[val];
        switch (event_type)
        {
            case EVENTS_ZONE_DISABLED_TYPE:
            case EVENTS_ZONE_TEST_TYPE:
                return true;
            default: return false;
        }
    }

    public boolean events_IsDeviceEvent(int val)
    {
        // Device group: codes 2, 3, 5, 11, 13, 14, 15, 23 and 25. These are the only events that
        // read both an address and a zone.
        JEventTypeEnum event_type = JEventTypeEnum.values()[val];
        switch (event_type)
        {
            case EVENTS_DEVICE_MISSING_FAULT_TYPE:
                case EVENTS_DEVICE_COMS_FAULT_TYPE:
            case EVENTS_DEVICE_INTERNAL_FAULT_TYPE:
            case EVENTS_DEVICE_ALARM_TYPE:
            case EVENTS_DEVICE_TEST_ALARM_TYPE:
            case EVENTS_DEVICE_DOUBLE_ADDRESS_FAULT_TYPE:
            case EVENTS_DEVICE_DISABLED_TYPE:
            case EVENTS_DEVICE_TEST_TYPE:
            case EVENTS_DEVICE_NEW_FAULT_TYPE:
                return true;
            default: return false;
        }
    }
}
