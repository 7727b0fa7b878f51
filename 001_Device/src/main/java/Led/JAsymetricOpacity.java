/*
 * Asymmetric blink: 950 ms hold on and 1950 ms hold off, plus two 50 ms fades, gives a 3000 ms
 * cycle.
 */
package Led;

import javafx.util.Duration;

public class JAsymetricOpacity extends JOpacity
{
    private final int ASYMETRIC_ON_TIME = 950;
    private final int ASYMETRIC_OFF_TIME = 1950;
    
    public JAsymetricOpacity()
    {
        super();
        on_pause.setDuration(Duration.millis(ASYMETRIC_ON_TIME));
        off_pause.setDuration(Duration.millis(ASYMETRIC_OFF_TIME));
    }
}
