/*
 * An integer property that tracks a hex field of a response. A binding on the response parses the
 * field, and a listener copies each new result into the property, so the value follows the device
 * but can also be set locally or from a choice box. Subclasses change the parsing by overriding
 * ComputeValue. GetParameter and GetParameterInt format the value back as upper-case hex or as
 * decimal.
 */
package Device.Panel;

import javafx.beans.binding.IntegerBinding;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ChoiceBox;

public class JNumberOption extends SimpleIntegerProperty
{    
    public JNumberOption(StringProperty response, 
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
                setValue(t1);
            }
        });                 
    }        
    
    /**
     * Protected so that subclasses can reach the binding that reparses the response.
     */
    protected final IntegerBinding response_binding;
    
    protected int ComputeValue(StringProperty response, int offset, int size)
    {
        // If the response is too short for the field, the value held now is kept, so a partial
        // response does not reset it.
        int rtn = GetLastVal();
        try
        {
            // For example, field 0A parses to 10, and GetParameter turns it back into A.
            rtn = Integer.parseInt(response.getValueSafe().substring(offset, offset + size), 16);
        }
        catch(IndexOutOfBoundsException e)
        {
            rtn = GetLastVal();
        }
        
        return rtn;
    }
    
    /**
     * Returns the property's own current value, which ComputeValue uses as its fallback.
     */
    public int GetLastVal()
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
        // Selecting item 3 sets the value to 3, and clearing the selection sets it to -1.
        choice_box.getSelectionModel().selectedIndexProperty().addListener(new ChangeListener<Number>() 
        {
            @Override
            public void changed(ObservableValue ov, Number t, Number t1) 
            {
                setValue(t1);     
            } 
        });
        
        // Setting the value to 3 selects item 3. Each listener fires only on a real change, which
        // ends the back and forth after one round.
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
