/*
 * Background body of the SP command: sends "SP" with an empty parameter string and "EP", and
 * returns Send's result.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusSPTask extends JCommandTask {
    
    public JMorleyPlusSPTask(JProtocol protocol, JLoggable loggable){
       super(protocol, loggable);
    }
    
    @Override
    protected String call() {
        return protocol.Send("SP", new String(),"EP", loggable,"");
    }   
}
