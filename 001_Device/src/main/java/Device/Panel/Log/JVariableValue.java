/*
 * Maps a numeric variable value to its display text for log export.
 */
package Device.Panel.Log;

public interface JVariableValue {
	public String GetString(int value);
}
