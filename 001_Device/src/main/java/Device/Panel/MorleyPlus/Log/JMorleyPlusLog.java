/*
 * Builds the panel log for this panel type and supplies the value converters that its log
 * positions use. The constructor creates one LED converter, one off/on converter and one detector
 * converter. It then fills a 31-slot table that maps each variable number of the second response
 * to one of those converters. CreatePosition gives every new position the same LED converter and
 * the same table instance, so all positions share these converters and none owns a copy.
 */
package Device.Panel.MorleyPlus.Log;

import Device.JLogPosition;
import Device.Panel.Log.JDetectorVariableValue;
import Device.Panel.Log.JLedVariableValue;
import Device.Panel.Log.JOffOnVariableValue;
import Device.Panel.Log.JPanelLog;
import Device.Panel.Log.JVariableValue;

import javafx.stage.Stage;

public class JMorleyPlusLog extends JPanelLog
{
    private final   JLedVariableValue                   led_variable_value;
    private final   JOffOnVariableValue                 off_on_variable_value;
    private final   JDetectorVariableValue              detector_variable_value;

    private final   JVariableValue []                   variable_values;
    
    public          JMorleyPlusLog(Stage stage)
    {
        super(stage);

        this.led_variable_value = new JLedVariableValue();
        this.off_on_variable_value = new JOffOnVariableValue();
        this.detector_variable_value = new JDetectorVariableValue();

        // Slot order follows the titles in JR2Response. Slots 0..15 (relays) use off/on, 16..18
        // (two sounders and the buzzer) use the LED converter, and 19..30 (zones) use the detector
        // converter. The size of 31 matches the 31 titles there, and a variable number with no
        // slot here would throw.
        this.variable_values = new JVariableValue[31];

        this.variable_values[0]=this.off_on_variable_value;
        this.variable_values[1]=this.off_on_variable_value;
        this.variable_values[2]=this.off_on_variable_value;
        this.variable_values[3]=this.off_on_variable_value;
        this.variable_values[4]=this.off_on_variable_value;
        this.variable_values[5]=this.off_on_variable_value;
        this.variable_values[6]=this.off_on_variable_value;
        this.variable_values[7]=this.off_on_variable_value;
        this.variable_values[8]=this.off_on_variable_value;
        this.variable_values[9]=this.off_on_variable_value;
        this.variable_values[10]=this.off_on_variable_value;
        this.variable_values[11]=this.off_on_variable_value;
        this.variable_values[12]=this.off_on_variable_value;
        this.variable_values[13]=this.off_on_variable_value;
        this.variable_values[14]=this.off_on_variable_value;
        this.variable_values[15]=this.off_on_variable_value;

        this.variable_values[16]=this.led_variable_value;
        this.variable_values[17]=this.led_variable_value;
        this.variable_values[18]=this.led_variable_value;

        this.variable_values[19]=this.detector_variable_value;
        this.variable_values[20]=this.detector_variable_value;
        this.variable_values[21]=this.detector_variable_value;
        this.variable_values[22]=this.detector_variable_value;
        this.variable_values[23]=this.detector_variable_value;
        this.variable_values[24]=this.detector_variable_value;
        this.variable_values[25]=this.detector_variable_value;
        this.variable_values[26]=this.detector_variable_value;
        this.variable_values[27]=this.detector_variable_value;
        this.variable_values[28]=this.detector_variable_value;
        this.variable_values[29]=this.detector_variable_value;
        this.variable_values[30]=this.detector_variable_value;
    }
    
    @Override
    protected       JLogPosition                CreatePosition()
    {
        // The R1 side gets only the LED converter, because JR1Response sends every one of its
        // variables through that converter.
        return (new JMorleyPlusLogPosition
        (
            this.led_variable_value,
            
            this.variable_values
        ));
    }
}
