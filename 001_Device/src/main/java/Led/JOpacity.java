/*
 * Runs an endless blink on a private Circle whose opacity property others bind to. Each cycle
 * fades in over 50 ms, holds, fades out over 50 ms and holds again. Playback starts in the
 * constructor, and subclasses set the two hold durations afterwards.
 */
package Led;

import javafx.animation.Animation;
import javafx.animation.FadeTransition;
import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.beans.property.DoubleProperty;
import javafx.scene.Node;
import javafx.scene.shape.Circle;
import javafx.util.Duration;

public class JOpacity
{
    private final Node node;
    private final int TRANSITION_TIME = 50;
    protected final PauseTransition on_pause;
    protected final PauseTransition off_pause;
    private final SequentialTransition sequential_transition;
    
    public JOpacity()
    {
        // The circle is never added to a scene; it serves only as the source of an animated
        // opacity value.
        node = new Circle();

        FadeTransition on_fade_transition = new FadeTransition(Duration.millis(TRANSITION_TIME));
        
        on_fade_transition.setCycleCount(1);
        on_fade_transition.setFromValue(0);
        on_fade_transition.setToValue(1);
        
        // The pause is created with no duration, so it keeps the PauseTransition default until a
        // subclass sets one.
        on_pause = new PauseTransition();
        
        FadeTransition off_fade_transition = new FadeTransition(Duration.millis(TRANSITION_TIME));
        
        off_fade_transition.setCycleCount(1);
        off_fade_transition.setFromValue(1);
        off_fade_transition.setToValue(0);
        
        off_pause = new PauseTransition();
        
        // Passing node here makes it the target of both fades, because the fades were built
        // without a node.
        sequential_transition = new SequentialTransition(node,
                                                         on_fade_transition,
                                                         on_pause,
                                                         off_fade_transition,
                                                         off_pause);
        sequential_transition.setCycleCount(Animation.INDEFINITE);
        sequential_transition.playFromStart();
    }
    
    /**
     * Returns the live opacity property, which JLed binds to, rather than a snapshot of its value.
     */
    DoubleProperty GetOpacity()
    {
        return node.opacityProperty();
    }
}
