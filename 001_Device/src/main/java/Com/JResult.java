/*
 * Outcome codes for device operations; Continuar returns true only for OK.
 */
package Com;

public enum JResult {
	OK,
	OPEN_ERROR,
	NO_ANSWER,
	ERROR_COMS,
	UNKNOWN_DEVICE;

	public boolean Continuar() {
		return ((compareTo(OK)) == 0);
	}
}
