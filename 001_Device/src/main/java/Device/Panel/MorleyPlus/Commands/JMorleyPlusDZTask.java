/*
 * Background body of the DZ command: call sends "DZ" with the caller's parameters, "IN" and an
 * empty last argument, and returns Send's result unchanged.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusDZTask extends JParametersCommandTask {
    
    public JMorleyPlusDZTask(JProtocol protocol, JLoggable loggable, String parameters){
       super(protocol, loggable, parameters);
    }
    
    @Override
    protected String call() {
        return protocol.Send("DZ", parameters, "IN", loggable,"");
    }   
}
