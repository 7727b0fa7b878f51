/*
 * Background body of the DP command: call sends "DP" with the caller's parameters, "IN" and an
 * empty last argument, and returns Send's result as the task value.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusDPTask extends JParametersCommandTask {
    
    public JMorleyPlusDPTask(JProtocol protocol, JLoggable loggable, String parameters){
       super(protocol, loggable, parameters);
    }
    
    @Override
    protected String call() {
        return protocol.Send("DP", parameters, "IN", loggable,"");
    }   
}
