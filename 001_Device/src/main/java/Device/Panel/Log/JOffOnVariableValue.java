/*
 * Turns 0 or 1 into OFF or ON; other values throw.
 */
package Device.Panel.Log;

public class JOffOnVariableValue implements JVariableValue {

	private static final String[] STRINGS = {"OFF", "ON"};

	@Override
	public String GetString(int value) {
		return STRINGS[value];
	}

}
