/*
 * Background body of the SR command: sends "SR" with an empty parameter string and "IN", and
 * returns Send's result.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusSRTask extends JCommandTask {
    
    public JMorleyPlusSRTask(JProtocol protocol, JLoggable loggable){
       super(protocol, loggable);
    }
    
    @Override
    protected String call() {
        return protocol.Send("SR", new String(),"IN", loggable,"");
    }   
}
