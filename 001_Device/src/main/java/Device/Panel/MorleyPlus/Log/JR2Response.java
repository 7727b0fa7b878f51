/*
 * Holds one S2/R2 reply for a panel log position and labels its 31 variables. Titles and value
 * converters are parallel arrays indexed by variable number: 0..15 are relays, 16..17 sounders, 18
 * the buzzer and 19..30 zones, matching the converter table filled in JMorleyPlusLog.
 */
package Device.Panel.MorleyPlus.Log;

import Device.JProtocol;
import Device.Panel.Log.JPanelLogResponse;
import Device.Panel.Log.JVariableValue;

import Main.JLoggable;

import java.io.BufferedWriter;
import java.io.IOException;

public class JR2Response extends JPanelLogResponse
{
    /**
     * Each index here must line up with the same slot in variable_values; a variable number
     * outside 0..30 throws.
     */
    private final   String []                   variable_titles              =
    {
        "RELAY0",
        "RELAY1",

        "RELAY2",
        "RELAY3",

        "RELAY4",
        "RELAY5",

        "RELAY6",
        "RELAY7",

        "RELAY8",
        "RELAY9",
        "RELAYa",
        "RELAYb",

        "RELAYc",
        "RELAYd",
        "RELAYe",
        "RELAYf",
        
        "SOUNDER1",
        "SOUNDER2",
        
        "BUZZER",

        "Z1",
        "Z2",
        "Z3",
        "Z4",
        
        "Z5",
        "Z6",
        "Z7",
        "Z8",
        
        "Z9",
        "Z10",
        "Z11",
        "Z12"
    };
    
    private final   JVariableValue []           variable_values;
    
    public          JR2Response
    (
        JVariableValue [] variable_values
    )
    {
        this.variable_values = variable_values;
    }
    
    @Override
    public  void            Download(JProtocol protocol,    JLoggable loggable)
    {
        // Sends S2 with an empty payload, expecting an R2 reply, and keeps the reply as this
        // response.
        setResponse(protocol.Send("S2",new String(),"R2",loggable,""));
    }
    
    @Override
    protected   String      GetVariableValue(int variable,  int value)
    {
        // Picks the converter stored for this slot, so relay values go through the off/on
        // converter and zone values through the detector converter.
        return (this.variable_values[variable].GetString(value));
    }
    
    @Override
    protected String        GetVariableTitle(int variable)
    {
        return (this.variable_titles[variable]);
    }
    
    @Override
    protected void ExportValues(String date, String time, BufferedWriter writer, String separator,String previous_value) throws IOException
    {
    }

    @Override
    protected void ExportValue(String date, String time, BufferedWriter writer,String value, String separator,String previous_value, int variable) throws IOException
    {
    }
}
