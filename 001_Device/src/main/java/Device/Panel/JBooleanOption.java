/*
 * A boolean property that follows one field of a response. The field counts as true only when it
 * equals 1, and GetParameter writes the value back as 1 or 0. A listener copies each change of the
 * response binding into the property, and the property can also be set directly.
 */
package Device.Panel;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class JBooleanOption extends SimpleBooleanProperty
{             
    public JBooleanOption(StringProperty response, 
                          int offset, int size) 
    {        
        response_binding = new BooleanBinding()
        {
            {
                bind(response);
            }
            
            @Override
            protected boolean computeValue()
            {
                try
                {
                    return response.getValueSafe().substring(offset, offset + size).equalsIgnoreCase(TRUE_PARAMETER);
                }
                catch(IndexOutOfBoundsException e)
                {
                    // A response too short for the field reads as false.
                    return false;
                }
            }            
        };
                  
        response_binding.addListener(new ChangeListener<Boolean>() 
        {
            @Override
            public void changed(ObservableValue ov, Boolean t, Boolean t1) 
            {
                // This fires only when the binding's result changes, so a new response carrying
                // the same bit leaves a local edit in place.
                setValue(t1);     
            } 
        });                 
        // A response that already holds the field gives the starting value
        setValue(response_binding.get());
    }
    
    private final BooleanBinding response_binding;      
    private static final String TRUE_PARAMETER = "1";
    private static final String FALSE_PARAMETER = "0";
            
    public String GetParameter()
    {
        if(this.getValue())
        {
            return TRUE_PARAMETER;
        }
        
        return FALSE_PARAMETER;
    }
}
