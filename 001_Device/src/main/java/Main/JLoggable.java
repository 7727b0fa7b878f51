/*
 * Callback interface for showing outgoing requests and incoming answers and for flagging a
 * communication error.
 */
package Main;

public interface JLoggable
{
  public void ShowRequest(String request);
  public void ShowAnswer(String answer);

  public void setComs_error(boolean coms_error);

}
