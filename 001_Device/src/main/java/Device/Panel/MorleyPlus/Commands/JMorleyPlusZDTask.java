/*
 * Background body of the ZD command: sends "ZD" with the parameters, expects "ZD", and passes the
 * first parameter character as the last argument.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusZDTask extends JParametersCommandTask{
    
    public JMorleyPlusZDTask(JProtocol protocol, JLoggable loggable, String parameters){
        super(protocol,loggable,parameters);        
    }
    
    @Override
    protected String call() {
    // parameters must not be empty or substring throws. For "5ABC", the last argument is "5".
    return protocol.Send("ZD", parameters,"ZD", loggable, parameters.substring(0,1)); 
    }
    
}
