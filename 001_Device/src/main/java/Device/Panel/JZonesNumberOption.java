package Device.Panel;

import javafx.beans.property.StringProperty;
import javafx.scene.control.Label;

/**
 * The number of zones read from a hex response field, shown in a label.
 */
public class JZonesNumberOption extends JNumberOption
{    
    /**
     * Passes the response and the offset and size of the field within it on to the number option.
     */
    public JZonesNumberOption(StringProperty response, 
                              int offset, int size) 
    {  
        super(response, offset, size);   
    }  
    
    /**
     * The label follows the value from now on.
     */
    public void SetLabel(Label label)
    {
        // The text becomes bound, so setting it elsewhere afterwards throws, and a second call
        // replaces the earlier binding.
        label.textProperty().bind(asString());
    }
}
