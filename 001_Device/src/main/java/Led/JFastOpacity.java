/*
 * Fast blink: two equal 250 ms holds plus two 50 ms fades give a 600 ms cycle.
 */
package Led;

import javafx.util.Duration;

public class JFastOpacity extends JOpacity
{
    private final int FAST_TIME = 250;

    public JFastOpacity()
    {
        super();
        on_pause.setDuration(Duration.millis(FAST_TIME));
        off_pause.setDuration(Duration.millis(FAST_TIME));
    }
}
