/*
 * A number option parsed like its parent that can push its value to another option.
 */
package Device.Panel;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class JDeviceNumberOption1 extends JNumberOption
{    
    public JDeviceNumberOption1(StringProperty response, 
                                int offset, int size) 
    {  
        super(response, offset, size);   
    }  
    
    public void SetIntValue(JNumberOption rhs)
    {
        // Only later changes are copied into rhs, in one direction; the current value is not
        // copied at once. Each call adds one more listener.
        this.addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
               rhs.setValue(t1);
            }               
        });
    }
}
