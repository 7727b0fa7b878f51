/*
 * Turns a detector state number into its label; 0 is STANDBY, and values outside 0 to 4 throw.
 */
package Device.Panel.Log;

public class JDetectorVariableValue implements JVariableValue {

	private static final String[] STRINGS = {"STANDBY", "SHORT CIRCUIT", "OPEN CIRCUIT", "DETECTOR ALARM", "MCP ALARM"};

	@Override
	public String GetString(int value) {
		return STRINGS[value];
	}
}
