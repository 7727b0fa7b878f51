/*
 * Turns a hex field of a device response into a measured value and flags readings that stray from
 * a running average. A bound string recomputes when the response changes. It parses the field,
 * stores the value and its validity, and formats the value with a template. The owner calls
 * UpdateAverage to add the current valid reading to a window of recent samples. The colour binding
 * and GetValue both rely on IsChange, so an invalid reading, or one outside the average plus or
 * minus margin, shows red and is marked CHANGE.
 */
package Device.Panel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.paint.Color;

public abstract class JAnalogPart
{        
    private final double margin;
    private final String average_template;
    
    SimpleBooleanProperty valid;
    SimpleDoubleProperty value;
    SimpleDoubleProperty average_value;
    /**
     * The average covers at most this many of the latest valid readings.
     */
    private static final int NUM_SAMPLES = 100;
    ArrayList<Double> samples;
    
    private final ObjectBinding<Color> color;
    public ObjectBinding<Color> getColor() { return color; }    
    private final StringBinding value_string;
    
    public StringBinding getValueString() 
    { 
        return value_string; 
    }    
    private final SimpleStringProperty average_value_string;
    public SimpleStringProperty getAverageValueString() 
    { 
        return average_value_string; 
    }       
    
    public JAnalogPart(StringProperty response,
                       int te_index, int size,
                       String template,
                       String average_template,
                       double margin) 
    {
        this.margin = margin;
        this.average_template = average_template;
        
        this.valid = new SimpleBooleanProperty();
        this.value = new SimpleDoubleProperty();
        this.average_value = new SimpleDoubleProperty();
        this.samples = new ArrayList<>();
        
        this.average_value_string = new SimpleStringProperty(ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN"));
        
        // value and valid are set as a side effect of computing this binding. They therefore
        // update only when this binding is evaluated after the response changes.
        this.value_string = new StringBinding()
        {
            {
                bind(response);
            }            
    
            @Override
            protected String computeValue()
            {            
                try
                {
                    String parameter = response.getValueSafe().substring(te_index, te_index + size);
                    // Compute converts the raw integer parsed from the field into the displayed
                    // unit.
                    value.set(Compute(Integer.valueOf(parameter, 16)));
                    valid.set(true);
                    return MessageFormat.format(template, 
                                                String.format("%.2f", value.get()));
                }
                catch(Exception e)
                {
                    // Any failure, such as a response too short for the field or a field that is
                    // not hex, marks the reading invalid. value keeps its previous number.
                    valid.set(false);
                    return ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN");                    
                }        
            }
        };
        
        this.color = new ObjectBinding<Color>()
        {
            {
                // The colour also depends on valid and value, so it refreshes once value_string
                // has been evaluated, and again whenever the average moves.
                bind(valid, value, average_value);
            }
            
            @Override
            protected Color computeValue()
            {   
                if(IsChange())
                {
                    return Color.RED;
                }
                else
                { 
                    return Color.BLACK; 
                }                      
            }     
        };
    } 
    
    public void UpdateAverage()
    {
        if(valid.get())
        {                         
            samples.add(value.get());
            // Dropping the oldest sample keeps the window at NUM_SAMPLES. The sum is rebuilt from
            // every kept sample on each call.
            if(samples.size() > NUM_SAMPLES)
            {
                samples.remove(0);
            }
            double average = 0;
            for(Double sample : samples)
            {
                average += sample;
            }
            // For example, samples 10, 12 and 14 give an average of 12.
            average_value.set(average / samples.size());
            average_value_string.set(MessageFormat.format(average_template,
                                                          String.format("%.2f", average_value.get())));
        }
        else
        {
            // An invalid reading adds no sample. The old samples and average_value are kept, and
            // only the text shows unknown.
            average_value_string.set(ResourceBundle.getBundle("Messages/Messages").getString("UNKNOWN"));
        }
    }
    
    public String GetValue()
    {   
        if(IsChange())
        {
            return String.format("%.2f CHANGE", value.get());
        }
        
        return String.format("%.2f", value.get());        
    }
    
    /**
     * The comparisons are strict. With margin 0.5 and an average of 12, a reading of 12.4 or
     * exactly 12.5 is not a change, but 12.6 or 11.4 is.
     */
    boolean IsChange()
    {
        return !valid.get() ||
               value.get() > (average_value.get() + margin) ||
               (value.get() + margin) < average_value.get();
    }
        
    protected abstract double Compute(int value);        
}
