/*
 * Background body of the PM command: call sends "PM" with the caller's parameters, "IN" and an
 * empty last argument, and returns Send's result unchanged.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusPMTask extends JParametersCommandTask {
    public JMorleyPlusPMTask(JProtocol protocol, JLoggable loggable, String parameters){
       super(protocol, loggable, parameters);
    }
    
    @Override
    protected String call() {
        return protocol.Send("PM", parameters, "IN", loggable,"");
    }   
    
}
