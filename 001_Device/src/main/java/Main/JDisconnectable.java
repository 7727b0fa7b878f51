/*
 * Single-method callback that lets other code end the current connection; the main controller
 * implements it.
 */
package Main;

public interface JDisconnectable
{
  public void Disconnect();
}
