/*
 * A long property that tracks a hex field of a response. A binding on the response parses the
 * field, and a listener copies each new result into the property, so the value follows the device
 * but can also be edited locally. No starting copy is made, so the value stays 0 until the parsed
 * field first changes. GetParameter and GetParameterInt format the value back as upper-case hex or
 * as decimal, and SetChoiceBox links it both ways to a choice box's selected index.
 */
package Device.Panel;

import javafx.beans.binding.LongBinding;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ChoiceBox;

public class JLongNumberOption extends SimpleLongProperty
{    
    public JLongNumberOption(StringProperty response, 
                            int offset, int size) 
    {        
        response_binding = new LongBinding()
        {
            {
                bind(response);
            }   
            
            @Override
            protected long computeValue()
            {
                return ComputeValue(response, offset, size);
            }            
        };   
                  
        response_binding.addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
                setValue(t1);
            }
        });                 
    }        
    
    protected final LongBinding response_binding;
    
    protected long ComputeValue(StringProperty response, int offset, int size)
    {
        // If the response is too short for the field, the value held now is returned, so a partial
        // response does not reset it.
        long rtn = GetLastVal();
        try
        {
            // For example, field 1F4 parses to 500.
            rtn = Long.parseLong(response.getValueSafe().substring(offset, offset + size), 16);
        }
        catch(IndexOutOfBoundsException e)
        {
            rtn = GetLastVal();
        }
        
        return rtn;
    }
    
    public long GetLastVal()
    {
        return get();
    }
    
    public String GetParameter()
    {
        return String.format("%x", getValue()).toUpperCase();
    }   
    
    public String GetParameterInt()
    {
        return String.format("%d", getValue()).toUpperCase();    
    }
    
    public void SetChoiceBox(ChoiceBox<String> choice_box)
    { 
        // Selecting item 2 sets the value to 2, and clearing the selection sets it to -1.
        choice_box.getSelectionModel().selectedIndexProperty().addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
                setValue(t1);     
            } 
        });
        
        // Setting the value to 2 selects item 2. Each listener fires only on a real change, so the
        // two updates stop after one round.
        this.addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
                choice_box.getSelectionModel().select(t1.intValue());
            } 
        });
    }
}
