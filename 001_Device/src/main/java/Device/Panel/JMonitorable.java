/*
 * Shows a fault icon for a circuit, based on one character of a status response. The fault binding
 * reads the character at offset. Two bindings derived from it decide whether the icon is visible
 * and which image it shows. SetPanel passes both to the parent's AddImage, so a change in the
 * response flows through fault to the icon.
 */
package Device.Panel;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.StringProperty;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;

public class JMonitorable extends JPanelable
{   
    private final ObjectBinding<JFaultValue> fault;
    
    protected final BooleanBinding fault_visible;
    private final ObjectBinding<Image> fault_image; 
    
    public JMonitorable(StringProperty es_response, int offset)
    {
        fault = new ObjectBinding<JFaultValue>()
        {
            {
                bind(es_response);
            }
                        
            @Override
            protected JFaultValue computeValue()
            {  
                try
                {
                    // Only the one character at offset matters: 1 gives CC, 2 gives CA.
                    String parameter = es_response.getValueSafe().substring(offset,offset + 1);

                    if(parameter.equalsIgnoreCase("1"))
                    {
                        return JFaultValue.CC;
                    }
                    else if(parameter.equalsIgnoreCase("2"))
                    {
                        return JFaultValue.CA;
                    }

                    return JFaultValue.NONE;
                }
                catch(IndexOutOfBoundsException e)
                {
                    // A response too short to reach offset counts as no fault.
                    return JFaultValue.NONE;
                }
            }
        }; 
        
        fault_visible = new BooleanBinding()
        {
            {
                bind(fault);
            }
                        
            @Override
            protected boolean computeValue()
            {                  
                return fault.getValue() != JFaultValue.NONE;
            }
        };                                        
        
        fault_image = new ObjectBinding<Image>()
        {
            {
                bind(fault);
            }
            
            @Override
            protected Image computeValue()
            {    
                // CC shows the short-circuit image. CA and NONE both map to the open-circuit
                // image, but with NONE the icon is hidden by fault_visible.
                switch(fault.getValue())
                {
                    case CC:
                        // A new Image is built on each fault change, loaded from a resources
                        // folder relative to this class's package.
                        return new Image(getClass().getResource("resources/short_circuit.png").toString());
                    default:
                        return new Image(getClass().getResource("resources/open_circuit.png").toString());
                }
            }
        };

    }
    
    public void SetPanel(VBox vbox)
    {
        AddImage(vbox, fault_image, fault_visible);
    }
    
    public enum JFaultValue
    {
        NONE,
        CC,
        CA
    }
}
