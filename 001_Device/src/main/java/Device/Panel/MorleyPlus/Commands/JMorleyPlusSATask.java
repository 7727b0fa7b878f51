/*
 * Background body of the SA command: call sends "SA" with the parameters and "MA", passing the
 * first parameter character as the last argument.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusSATask extends JParametersCommandTask {
    
    public JMorleyPlusSATask(JProtocol protocol, JLoggable loggable, String parameters){
       super(protocol, loggable, parameters);
    }
    
   @Override
    protected String call() {
    // parameters must not be empty or substring throws. For "3XYZ", the last argument is "3".
    return protocol.Send("SA", parameters, "MA", loggable, parameters.substring(0, 1));       
    }        
}
