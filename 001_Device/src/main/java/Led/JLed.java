/*
 * Drives a node's opacity from a status value. SetDeviceLed binds the status to the device's
 * binding and listens for changes. On each change it either binds the node's opacity to one of the
 * shared blinkers passed in, or unbinds it and fixes it at 1 or 0. The listener fires only on
 * changes, so the status current at bind time is not applied until it changes.
 */
package Led;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;

public class JLed
{
    private final Node node;
    /**
     * Once bound in SetDeviceLed, the property cannot be set directly; JavaFX rejects set() on a
     * bound property.
     */
    protected SimpleObjectProperty<JStatus> status = new SimpleObjectProperty<>();
    
    public JLed(Node node)
    {
        this.node = node;
    }
    
    public enum JStatus
    {
        OFF, SLOW, FAST, ASYMETRIC, FIXED
    };
    
    public void SetDeviceLed(ObjectBinding<JStatus> device_led, JSlowOpacity slow, JFastOpacity fast, JAsymetricOpacity asymetric)
    {
        status.bind(device_led);

        status.addListener(new ChangeListener<JStatus>()
                           {
                               @Override
                               public void changed(ObservableValue ov, JStatus t, JStatus t1)
                               {
                                   // This reads status.getValue(), which equals the new value t1.
                                   switch (status.getValue())
                                   {
                                       case FIXED : 
                                           {
                                               // The opacity is unbound first because setOpacity on
                                               // a bound property throws.
                                               node.opacityProperty().unbind();
                                               node.setOpacity(1);
                                           }
                                           break;
                                       // Calling bind on an already bound property replaces the
                                       // old binding, so switching between blink modes needs no
                                       // unbind.
                                       case ASYMETRIC : node.opacityProperty().bind(asymetric.GetOpacity());
                                           break;
                                       case SLOW : node.opacityProperty().bind(slow.GetOpacity());
                                           break;
                                       case FAST : node.opacityProperty().bind(fast.GetOpacity());
                                           break;
                                       case OFF:
                                       // OFF and any unlisted value fall through to unbind and
                                       // opacity 0.
                                       default:
                                           {
                                               node.opacityProperty().unbind();
                                               node.setOpacity(0);
                                           }
                                           break;
                                   }
                               }
                           });
    }
}
