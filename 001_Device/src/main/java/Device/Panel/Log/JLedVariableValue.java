/*
 * Turns an LED state number into its blink label; values outside 0 to 5 throw.
 */
package Device.Panel.Log;

public class JLedVariableValue implements JVariableValue {

	private static final String[] STRINGS = {"OFF", "SLOW BLINK", "FAST BLINK", "ASYMMETRIC BLINK", "ON", "INVERTED ASYMMETRIC BLINK"};

	@Override
	public String GetString(int value) {
		return STRINGS[value];
	}
}
