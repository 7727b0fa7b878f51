/*
 * Gives each panel log position its two responses: JR1Response for the S1 event record, built on
 * the LED converter, and JR2Response for the S2 variables, built on the shared converter table.
 */
package Device.Panel.MorleyPlus.Log;

import Device.Panel.Log.JLedVariableValue;
import Device.Panel.Log.JPanelLogPosition;
import Device.Panel.Log.JVariableValue;

public class JMorleyPlusLogPosition extends JPanelLogPosition
{
    public JMorleyPlusLogPosition
    (
        JLedVariableValue led_variable_value,

        JVariableValue [] variable_values
    )
    {
        this.r1_response = new JR1Response(led_variable_value);
        this.r2_response = new JR2Response(variable_values);
    }
}
