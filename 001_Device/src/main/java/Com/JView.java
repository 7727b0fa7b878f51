/*
 * Callback that a view implements to learn whether a connection attempt succeeded.
 */
package Com;

public interface JView {
	void ConnectionResult(boolean connected);
}
