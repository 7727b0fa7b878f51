/*
 * Slow blink: two equal 500 ms holds plus two 50 ms fades give an 1100 ms cycle.
 */
package Led;

import javafx.util.Duration;

public class JSlowOpacity extends JOpacity
{
    private final int SLOW_TIME = 500;

    public JSlowOpacity()
    {
        super();
        on_pause.setDuration(Duration.millis(SLOW_TIME));
        off_pause.setDuration(Duration.millis(SLOW_TIME));
    }
}
