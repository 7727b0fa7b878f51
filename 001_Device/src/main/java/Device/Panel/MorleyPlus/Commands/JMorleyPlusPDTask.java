/*
 * Background body of the PD command: call sends "PD" with the parameters and "DP", passing the
 * first three parameter characters as the last argument.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

public class JMorleyPlusPDTask extends JParametersCommandTask{
    
    public JMorleyPlusPDTask(JProtocol protocol, JLoggable loggable, String parameters){
       super(protocol, loggable, parameters);
    }
    @Override
    protected String call() {
    // parameters must hold at least three characters or substring throws. For "012XYZ", the last
    // argument is "012".
    return protocol.Send("PD", parameters, "DP", loggable, parameters.substring(0, 3));       
    }         
}
