/*
 * An integer property that follows a hex field of a response through a binding and a listener,
 * like the plain number option but with no choice box link. A response too short for the field
 * reads as 0 instead of keeping the last value. The value can be formatted back as upper-case hex
 * or as decimal.
 */
package Device.Panel;

import javafx.beans.binding.IntegerBinding;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class JLoopNumberOption extends SimpleIntegerProperty
{    
    public JLoopNumberOption(StringProperty response, 
                            int offset, int size) 
    {        
        response_binding = new IntegerBinding()
        {
            {
                bind(response);
            }
            
            @Override
            protected int computeValue()
            {
                return ComputeValue(response, offset, size);
            }            
        };   
                  
        response_binding.addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
                // Copies only changes of the parsed field; local edits stay until the field's
                // value changes.
                setValue(t1);
            }
        });                 
    }        
    
    protected final IntegerBinding response_binding;
    
    protected int ComputeValue(StringProperty response, int offset, int size)
    {
        int rtn = 0;
        try
        {
            // For example, field 0A parses to 10.
            rtn = Integer.valueOf(response.getValueSafe().substring(offset, offset + size), 16);
        }
        catch(IndexOutOfBoundsException e)
        {
            rtn = 0;
        }
        
        return rtn;
    }
    
    public String GetParameter()
    {
        return String.format("%x", getValue()).toUpperCase();
    }   
    
    /**
     * A value of 26 gives 26 here, but 1A from GetParameter.
     */
    public String GetParameterInt()
    {
        return String.format("%d", getValue()).toUpperCase();    
    }
}
