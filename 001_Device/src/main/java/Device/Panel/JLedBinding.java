/*
 * Maps one character of a response to an LED blink state, recomputing whenever the response
 * changes.
 */
package Device.Panel;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.StringProperty;

public class JLedBinding extends ObjectBinding<Led.JLed.JStatus>
{
    private final StringProperty el_response;
    private final int position;
    
    public JLedBinding(StringProperty el_response, 
                       int position)
    {
        super();                     
        this.el_response = el_response; 
        this.position = position;
        
        bind(el_response);
    }
    
    @Override
    protected Led.JLed.JStatus computeValue()
    {    
        try
        {
            // Only the single character at position is read: 1 gives slow, 2 fast, 3 asymmetric
            // and 4 fixed.
            String parameter = el_response.getValueSafe().substring(position, position + 1);        
            if(parameter.equalsIgnoreCase("1"))
            {
                return Led.JLed.JStatus.SLOW;
            }
            else if(parameter.equalsIgnoreCase("2"))
            {
                return Led.JLed.JStatus.FAST;
            }  
            else if(parameter.equalsIgnoreCase("3"))
            {
                return Led.JLed.JStatus.ASYMETRIC;
            }  
            else if(parameter.equalsIgnoreCase("4"))
            {
                return Led.JLed.JStatus.FIXED;
            }            
            // Any other character, such as 0, turns the LED off.
            return Led.JLed.JStatus.OFF;  
        }
        catch(IndexOutOfBoundsException e)
        {
            // A response shorter than position + 1, including an unset one, which getValueSafe
            // reads as empty, also gives OFF.
            return Led.JLed.JStatus.OFF;
        }
    }            
}
